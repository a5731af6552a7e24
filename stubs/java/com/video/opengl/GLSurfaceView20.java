/* Stand-in for the camera SDK (FunSDK, not served): the software-decoding video view; shows nothing here. */
package com.video.opengl;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class GLSurfaceView20 extends GLSurfaceView {

    public GLSurfaceView20(Context context) {
        super(context);
    }
}
