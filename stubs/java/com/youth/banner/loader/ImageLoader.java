/* Stand-in for the Banner 1.4 library (not served): fills one page's ImageView from an item of setImages. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
