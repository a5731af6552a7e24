/*
 * Declares UpLoadView, an empty class with no fields or methods.
 */
package com.beltevo.alzf.shoujilinquan.ui.view;

public class UpLoadView{
}
