/*
 * Extends SDK_FishEyeFrame with a camera byte and seven reserved bytes, and treats two instances
 * as equal when their camera bytes match.
 */
package com.lib.sdk.struct;

public class SDK_FishEyeFrameCM extends SDK_FishEyeFrame {
    public byte st_0_camera;
    public byte[] st_1_resv = new byte[7];

    @Override
    public boolean equals(Object o) {
        if (null != o && o instanceof SDK_FishEyeFrameCM) {
            SDK_FishEyeFrameCM f = (SDK_FishEyeFrameCM) o;
            // Reserved bytes and inherited fields are not compared here.
            if (st_0_camera == f.st_0_camera) {
                return true;
            }
        }
        return false;
    }
}
