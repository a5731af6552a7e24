/* Stand-in for the camera SDK (FunSDK, not served): base of the fish-eye frame structs. */
package com.lib.sdk.struct;

public class SDK_FishEyeFrame {
}
