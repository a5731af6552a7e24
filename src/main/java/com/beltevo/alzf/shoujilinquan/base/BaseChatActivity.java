package com.beltevo.alzf.shoujilinquan.base;

/**
 * Base of the chat screens (SearchForAddFriendActivity); they share BaseActvity's bookkeeping.
 */
public class BaseChatActivity extends BaseActvity {
}
