/*
 * Callback that hands over one map from Integer keys to Integer values.
 */
package com.beltevo.alzf.shoujilinquan.interfaces;

import java.util.HashMap;

public interface PopupWindowDismissListener {
    void data(HashMap<Integer, Integer> buyNum);
}
