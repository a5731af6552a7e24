/* Stand-in for the camera SDK (FunSDK, not served): the SDK message handed to device callbacks. */
package com.lib;

public class MsgContent {
}
