/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

public class ShopXQBean {
}
