/*
 * Starts the system camera or the image picker through the given activity, then turns the result
 * into a local file path and shows it in an ImageView. startCamera and openAlbum both store the
 * activity in a field that getPhotoPath(Uri) reads, so one of them must run before a content uri
 * is resolved. Whatever the source, the picture reaches the screen through displayImage, which
 * reads only the bounds first and then decodes at a power-of-two reduction.
 */
package com.beltevo.alzf.shoujilinquan.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;

import com.beltevo.alzf.shoujilinquan.utils.chat.imagepicker.util.ProviderUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Camera and album picking for the upload screens. The camera answers with request code 1 and
 * writes to the cache file named by startCamera; the album answers with request code 2.
 */
public class TakePhotoUtils {
    private static final int CAMERA = 1;
    private static final int ALBUM = 2;
    /**
     * Set by startCamera and openAlbum; getPhotoPath(Uri) uses it for the content resolver and the
     * cache location.
     */
    private Activity activity;

    public void startCamera(Activity activity, String targetName) {
        this.activity = activity;
        File file = FileUtils.getInternalCacheDirectory(activity, targetName);
        // The camera app gets a FileProvider content uri instead of a raw path, and the read and
        // write grant flags below let it write through that uri.
        Uri uri = FileProvider.getUriForFile(activity, ProviderUtil.getFileProviderName(activity), file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, CAMERA);
    }

    public void openAlbum(Activity activity) {
        this.activity = activity;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, ALBUM);
    }

    /** Path of the picture the album returned. */
    public String getPhotoPath(Intent data) {
        return getPhotoPath(data.getData());
    }

    /** A file path for uri: file uris as they are, content uris copied into the cache first. */
    public String getPhotoPath(Uri uri) {
        // A file uri already names a readable path; any other uri, such as a content uri from the
        // picker, is streamed into a cache file under the fixed name album_pick.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File copy = FileUtils.getInternalCacheDirectory(activity, "album_pick");
        try {
            InputStream in = activity.getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(copy);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return copy.getPath();
    }

    public void display(boolean isCamera, ImageView imageView, String path) {
        if (isCamera) {
            showCameraPhoto(imageView, new File(path));
        } else {
            displayImage(path, imageView);
        }
    }

    public void showCameraPhoto(ImageView imageView, File file) {
        displayImage(file.getPath(), imageView);
    }

    /** Shows the picture at path, decoded no larger than the view needs. */
    public void displayImage(String path, ImageView imageView) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Before layout the view's width is 0, so at least 200 px is targeted. The sample doubles
        // while the halved width still reaches the target: a 3000 px wide image in a 720 px view
        // tests 1500, then 750, then stops at 375, so sample is 4 and the bitmap decodes 750 px
        // wide.
        int want = Math.max(imageView.getWidth(), 200);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= want) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // If the file cannot be decoded, the view keeps its current image.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
