package com.beltevo.alzf.shoujilinquan.utils.chat.imagepicker;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * Declares how an image at a file path is drawn into an ImageView at a given width and height, and
 * how cached images are cleared from memory. Implementers must be Serializable.
 */
public interface ImageLoader extends Serializable {
    void displayImages(Activity activity, String path, ImageView imageView, int width, int height);
    void clearMemoryCache();
}
