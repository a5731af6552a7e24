/*
 * Groups dishes under a section title. Both fields start null and are filled only through setters,
 * so getOrderFoodRightInfoList returns null until a list is set.
 */
package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

import java.util.List;

/**
 * A menu section: its title and its dishes.
 */
public class OrderFoodRightTypeInfo {
    private String type;
    private List<OrderFoodRightInfo> orderFoodRightInfoList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<OrderFoodRightInfo> getOrderFoodRightInfoList() {
        return orderFoodRightInfoList;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through the
     * getter.
     */
    public void setOrderFoodRightInfoList(List<OrderFoodRightInfo> orderFoodRightInfoList) {
        this.orderFoodRightInfoList = orderFoodRightInfoList;
    }
}
