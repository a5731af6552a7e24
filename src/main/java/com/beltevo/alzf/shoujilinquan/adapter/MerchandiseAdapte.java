/*
 * Declares an empty public class with no fields or methods.
 */
package com.beltevo.alzf.shoujilinquan.adapter;

public class MerchandiseAdapte {

}
