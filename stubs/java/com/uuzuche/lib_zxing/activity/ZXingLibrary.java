/* Stand-in for the lib_zxing library (not served): display set-up for the camera scanner view,
 * which the stand-in CaptureActivity does not have, so there is nothing to set up. */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {

    public static void initDisplayOpinion(Context context) {
    }
}
