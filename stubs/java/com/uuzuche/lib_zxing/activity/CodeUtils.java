/* Stand-in for the lib_zxing library (not served): the scan result keys and QR code images,
 * drawn from zxing core's QRCodeWriter (com.google.zxing:core). */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class CodeUtils {

    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;

    /** A black-on-white QR code of text, with logo (may be null) drawn at a fifth of the size in the middle. */
    public static Bitmap createImage(String text, int w, int h, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, w, h, hints);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        if (logo != null) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            int lw = w / 5;
            int lh = h / 5;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect((w - lw) / 2, (h - lh) / 2, (w + lw) / 2, (h + lh) / 2), null);
        }
        return bitmap;
    }
}
