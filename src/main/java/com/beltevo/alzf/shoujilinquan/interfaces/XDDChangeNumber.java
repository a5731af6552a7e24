/*
 * Callback set that pushes a count, an integral value with its position, and two money amounts,
 * each paired with an integer total.
 */
package com.beltevo.alzf.shoujilinquan.interfaces;

public interface XDDChangeNumber {
    void setNumber(int number);

    void setIntegral(int integral, int position);

    void setDfMoney(double dfMoney, int totalPrice);

    void setCouponMoney(double couponMoney, int totalPrice);
}
