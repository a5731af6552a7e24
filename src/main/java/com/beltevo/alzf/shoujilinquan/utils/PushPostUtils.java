/*
 * Declares a class with no fields or methods of its own.
 */
package com.beltevo.alzf.shoujilinquan.utils;

public class PushPostUtils {
}
