/*
 * Fills ChatActivity's view fields from a Butter Knife view source and clears them again. The
 * constructor looks up each view by id, in order, and stores it on the target. unbind may be
 * called once: it nulls the same eight fields and then drops the target reference.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.chat;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.ui.view.chat.list.DropDownListView;
import com.beltevo.alzf.shoujilinquan.utils.chat.keyboard.XhsEmoticonsKeyBoard;

public class ChatActivity_ViewBinding<T extends ChatActivity> implements Unbinder {
  protected T target;

  public ChatActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing view, or one of another type, makes findRequiredViewAsType throw with the quoted
    // field description, so the constructor never completes.
    target.lvChat = finder.findRequiredViewAsType(source, R.id.lv_chat, "field 'lvChat'", DropDownListView.class);
    target.ekBar = finder.findRequiredViewAsType(source, R.id.ek_bar, "field 'ekBar'", XhsEmoticonsKeyBoard.class);
    target.jmui_return_btn  = finder.findRequiredViewAsType(source, R.id.jmui_return_btn, "field 'jmui_return_btn'", ImageButton.class);
    target.rl_goods  = finder.findRequiredViewAsType(source, R.id.rl_goods, "field 'rl_goods'", RelativeLayout.class);
    target.iv_goods  = finder.findRequiredViewAsType(source, R.id.iv_goods, "field 'iv_goods'", ImageView.class);
    target.tv_name  = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price  = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);

    // The button is looked up under id btn_sends, not btn_send. The id and the field name differ.
    target.btn_send  = finder.findRequiredViewAsType(source, R.id.btn_sends, "field 'btn_send'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvChat = null;
    target.ekBar = null;
    target.jmui_return_btn = null;
    target.rl_goods = null;
    target.iv_goods = null;
    target.tv_name = null;
    target.tv_price = null;
    target.btn_send = null;

    this.target = null;
  }
}
