/* Stand-in for the camera SDK (FunSDK, not served): result of adding a sub-device. */
package com.lib.support;

import com.lib.MsgContent;
import com.lib.support.models.FunDevice;

public interface OnAddSubDeviceResultListener {
    void onAddSubDeviceFailed(FunDevice funDevice, MsgContent msgContent);

    void onAddSubDeviceSuccess(FunDevice funDevice, MsgContent msgContent);
}
