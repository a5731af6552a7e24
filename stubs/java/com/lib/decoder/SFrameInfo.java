/* Stand-in for the camera SDK (FunSDK, not served): frame parameters passed to XMediaDec
 * ([1] frame type, [2] sub type, [9]/[10] width/height, [11] frame rate, [15] video type). */
package com.lib.decoder;

public class SFrameInfo {
    public int[] params = new int[16];
}
