/*
 * Reads the image twice: first only its size, to pick a power-of-two sample, then its pixels at
 * that sample. It turns the result upright from the EXIF orientation and writes a JPEG. If the
 * decode fails nothing is written; if the write fails the error is printed. Crop errors are shown
 * as a toast.
 */
package com.beltevo.alzf.shoujilinquan.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.beltevo.alzf.shoujilinquan.MyApplication;

import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoUtil {
    /** Longest side, in pixels, an uploaded picture is scaled down to. */
    private static final int MAX_SIDE = 1280;

    /**
     * Writes srcPath as a JPEG of the given quality to targetPath, scaled down to MAX_SIDE and
     * turned upright by its EXIF orientation. srcPath and targetPath may be the same file.
     */
    public static void compressImage(String srcPath, String targetPath, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Only outWidth and outHeight are filled here. For an unreadable file they are -1, so the
        // loop stays at 1 and the next decode returns null.
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        // Doubles the sample while one more halving would still leave the longest side at least
        // MAX_SIDE. Example: a 4000 px side stops at sample 2 (2000 px), since 4000/4 = 1000 <
        // 1280. The result can therefore be almost twice MAX_SIDE.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return;
        }
        // EXIF is read from the source before targetPath, possibly the same file, is overwritten.
        int degrees = readRotation(srcPath);
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            // filter true smooths the rotated pixels; a turn of 90 or 270 swaps width and height.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        try {
            FileOutputStream out = new FileOutputStream(targetPath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static int readRotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // A file whose EXIF cannot be read is treated as upright.
            return 0;
        }
    }

    /** Tells the user why cropping failed. */
    public static void handleCropError(Throwable cropError) {
        // Falls back to a fixed message when there is no error or no message.
        String msg = cropError != null && cropError.getMessage() != null ? cropError.getMessage() : "裁剪图片失败";
        ToastUtil.showText(MyApplication.getContext(), msg);
    }
}
