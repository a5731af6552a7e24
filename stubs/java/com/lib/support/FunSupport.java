/* Stand-in for the camera SDK (FunSDK, not served): a device; init is recorded, listeners can be registered, no devices are found. */
package com.lib.support;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FunSupport {
    private static FunSupport instance;

    Context context;
    final List<OnFunDeviceListener> deviceListeners = new ArrayList<>();

    public static synchronized FunSupport getInstance() {
        if (instance == null) {
            instance = new FunSupport();
        }
        return instance;
    }

    public void init(Context ctx) {
        context = ctx;
    }

    public void registerOnFunDeviceListener(OnFunDeviceListener listener) {
        if (!deviceListeners.contains(listener)) {
            deviceListeners.add(listener);
        }
    }

    public void removeOnFunDeviceListener(OnFunDeviceListener listener) {
        deviceListeners.remove(listener);
    }
}
