/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

public class OrderSpInfo {
}
