package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

// Answer of mall_search (type "1"), shop_search: the same goods list as HomeLikeBean.
public class SearchGoodsBean extends HomeLikeBean {
}
