/*
 * Declares no fields, constructors or methods, so instances carry no data.
 */
package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

public class MerchandiseInfo {
}
