/*
 * A mutable goods record with a getter and a setter for every field. It implements Serializable,
 * so it can travel in a serialized form; this works because every field is a String. Setters store
 * values exactly as given, with no null or format checks.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.io.Serializable;

// Built by OrderAllViewHolder and passed in a Bundle to OrderDetailsActivity.
public class GoodsBeanX implements Serializable {
    /**
     * Any field added later must also be serializable, or serialization will fail at runtime.
     */
    private String id;
    private String name;
    /**
     * number is a String, so parse it before multiplying by the price; for example, "2" and "9.5"
     * give 19.0.
     */
    private String number;
    private String status;
    private String details_img1;
    /**
     * The price, original price and stock are strings, so parse each one before doing arithmetic.
     */
    private String details_price;
    private String details_original_price;
    private String details_stock;
    /**
     * Two property ids and two type names sit in numbered fields rather than a list, so more than
     * two cannot be stored.
     */
    private String property_id1;
    private String property_id2;
    private String type_name1;
    private String type_name2;

    public String getId() {
        return id;
    }

    /**
     * Stores the id as given; null is accepted.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        // No check ties number to details_stock, so an amount above the stock is not rejected
        // here.
        this.number = number;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDetails_img1() {
        return details_img1;
    }

    public void setDetails_img1(String details_img1) {
        this.details_img1 = details_img1;
    }

    public String getDetails_price() {
        return details_price;
    }

    public void setDetails_price(String details_price) {
        // Keeps the text unchanged, so a value with a currency sign will fail a later numeric
        // parse.
        this.details_price = details_price;
    }

    public String getDetails_original_price() {
        return details_original_price;
    }

    public void setDetails_original_price(String details_original_price) {
        this.details_original_price = details_original_price;
    }

    public String getDetails_stock() {
        return details_stock;
    }

    public void setDetails_stock(String details_stock) {
        this.details_stock = details_stock;
    }

    public String getProperty_id1() {
        return property_id1;
    }

    public void setProperty_id1(String property_id1) {
        this.property_id1 = property_id1;
    }

    public String getProperty_id2() {
        return property_id2;
    }

    public void setProperty_id2(String property_id2) {
        this.property_id2 = property_id2;
    }

    public String getType_name1() {
        return type_name1;
    }

    public void setType_name1(String type_name1) {
        this.type_name1 = type_name1;
    }

    public String getType_name2() {
        return type_name2;
    }

    public void setType_name2(String type_name2) {
        this.type_name2 = type_name2;
    }
}
