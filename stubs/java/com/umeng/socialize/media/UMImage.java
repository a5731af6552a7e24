/* Stand-in for Umeng share (not served): an image to share, from a URL or from bytes. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public enum CompressStyle { SCALE, QUALITY }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private final String url;
    private final byte[] data;

    public UMImage(Context context, String url) {
        this.url = url;
        this.data = null;
    }

    public UMImage(Context context, byte[] data) {
        this.url = null;
        this.data = data;
    }

    public String asUrlImage() {
        return url;
    }

    public byte[] asBinImage() {
        return data;
    }
}
