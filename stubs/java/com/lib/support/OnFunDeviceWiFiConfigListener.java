/* Stand-in for the camera SDK (FunSDK, not served): a device got its Wi-Fi settings. */
package com.lib.support;

import com.lib.support.models.FunDevice;

public interface OnFunDeviceWiFiConfigListener {
    void onDeviceWiFiConfigSetted(FunDevice funDevice);
}
