/*
 * Callback interface that delivers one integer value to its implementer.
 */
package com.beltevo.alzf.shoujilinquan.interfaces;

public interface ChangeAfterNumber {
    void changed(int number);
}
