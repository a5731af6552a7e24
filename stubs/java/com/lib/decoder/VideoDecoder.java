/* Stand-in for the camera SDK (FunSDK, not served): the hardware-decoding video view; shows nothing here. */
package com.lib.decoder;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class VideoDecoder extends GLSurfaceView {

    public VideoDecoder(Context context) {
        super(context);
    }
}
