package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

// One item of the "msg" list of the answer of shop_mall_type.
public class GoodsTypeBean {
    /**
     * Each list item is parsed into this class on its own, so it has no code field.
     */
    private String id;
    private String type_name;

    public String getId() {
        return id;
    }

    public String getType_name() {
        return type_name;
    }
}
