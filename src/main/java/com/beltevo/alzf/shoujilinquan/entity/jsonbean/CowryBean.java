package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

// Answer of shop_goods: the same goods list as BBBean.
public class CowryBean extends BBBean {
}
