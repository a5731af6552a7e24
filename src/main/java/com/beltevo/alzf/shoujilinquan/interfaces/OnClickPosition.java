/*
 * Callback that passes two ints, a type and a position, to its implementer.
 */
package com.beltevo.alzf.shoujilinquan.interfaces;

public interface OnClickPosition {
    void onPosition(int type, int position);

}
