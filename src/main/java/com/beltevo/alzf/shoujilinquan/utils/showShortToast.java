/*
 * Declares a class with no fields or methods; nothing in it shows a toast.
 */
package com.beltevo.alzf.shoujilinquan.utils;

public class showShortToast {
}
