package com.beltevo.alzf.shoujilinquan.utils.chat.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view of the picker's crop screen; Style is the shape of its crop box.
 */
public class CropImageView extends ImageView {

    /**
     * Shape of the crop box. ImagePicker.setSaveRectangle decides whether a circular crop is saved
     * as a circle.
     */
    public enum Style {
        RECTANGLE, CIRCLE
    }

    public CropImageView(Context context) {
        super(context);
    }

    /**
     * This constructor is used when the view is inflated from XML.
     */
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
