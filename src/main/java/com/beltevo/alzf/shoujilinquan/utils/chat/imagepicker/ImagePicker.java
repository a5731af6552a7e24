/*
 * Holds one shared instance whose setters record the loader, camera, crop and selection options of
 * the chat image picker.
 */
package com.beltevo.alzf.shoujilinquan.utils.chat.imagepicker;

import com.beltevo.alzf.shoujilinquan.utils.chat.imagepicker.view.CropImageView;

/**
 * App-wide settings of the chat image picker, set once by MyApplication.
 */
public class ImagePicker {
    /**
     * Created lazily by getInstance; the synchronized method makes concurrent first calls share
     * one object.
     */
    private static ImagePicker instance;

    private ImageLoader imageLoader;
    private boolean showCamera;
    private boolean crop;
    private boolean saveRectangle;
    private int selectLimit;
    /**
     * Crop box shape, RECTANGLE or CIRCLE.
     */
    private CropImageView.Style style;
    private int focusWidth;
    private int focusHeight;
    private int outPutX;
    private int outPutY;

    /**
     * Private, so getInstance is the only way to obtain one.
     */
    private ImagePicker() {
    }

    /**
     * Every caller gets the same object, so settings made at start-up are the ones later readers
     * see.
     */
    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    /**
     * Replaces any earlier loader; as with every setter here, the last call wins.
     */
    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    /** false keeps a circular crop. */
    public void setSaveRectangle(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    /** Crop box size in px. */
    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    /** Size of the saved image in px. */
    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }
}
