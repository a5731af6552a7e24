/*
 * Callback for a tapped emoticon, with its action type and whether it is the delete button.
 */
package com.beltevo.alzf.shoujilinquan.utils.chat.keyboard.interfaces;

public interface EmoticonClickListener<T> {
    void onEmoticonClick(T emoticonBean, int actionType, boolean isDelBtn);
}
