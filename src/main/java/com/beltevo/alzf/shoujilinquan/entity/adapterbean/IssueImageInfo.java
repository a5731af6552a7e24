package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

/**
 * Row of the issue image list; the holder binds nothing from it.
 */
public class IssueImageInfo {
}
