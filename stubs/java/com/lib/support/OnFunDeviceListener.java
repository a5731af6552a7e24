/* Stand-in for the camera SDK (FunSDK, not served): device list and status callbacks. */
package com.lib.support;

import com.lib.support.models.FunDevice;

public interface OnFunDeviceListener {
    void onDeviceListChanged();

    void onDeviceStatusChanged(FunDevice funDevice);

    void onDeviceAddedSuccess();

    void onDeviceAddedFailed(Integer errCode);

    void onDeviceRemovedSuccess();

    void onDeviceRemovedFailed(Integer errCode);

    void onAPDeviceListChanged();

    void onLanDeviceListChanged();
}
