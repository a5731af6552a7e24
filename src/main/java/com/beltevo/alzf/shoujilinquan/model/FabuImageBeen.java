package com.beltevo.alzf.shoujilinquan.model;

/**
 * A picture of a published item.
 */
public class FabuImageBeen {
}
