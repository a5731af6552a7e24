/* Stand-in for the camera SDK (FunSDK, not served): a camera device; none is ever found here. */
package com.lib.support.models;

public class FunDevice {
}
