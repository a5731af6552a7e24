/*
 * Assigns the WebView and toolbar of a NewsDetailActivity from views found by id in source, and
 * sets both to null on unbind.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

public class NewsDetailActivity_ViewBinding<T extends NewsDetailActivity> implements Unbinder {
  protected T target;

  public NewsDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the field reference is cleared; the WebView itself is not stopped or destroyed here.
    target.webView = null;
    target.toolbar = null;

    this.target = null;
  }
}
