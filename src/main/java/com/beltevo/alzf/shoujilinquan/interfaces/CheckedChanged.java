/*
 * Callback that reports a checked count as an int and a money amount as a double.
 */
package com.beltevo.alzf.shoujilinquan.interfaces;

public interface CheckedChanged {
    void onCheckedNumber(int number);

    void onCheckMoney(double money);

}
