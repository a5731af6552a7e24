/*
 * Wraps a result made of a code string and a list of goods records. Each record is a MsgBean
 * holding product, pricing, stock, image and spec values. The outer class only carries those two
 * fields; the detail lives in MsgBean, whose members are Strings with plain getters and setters
 * and no conversion or validation. Callers read code, then walk getMsg() record by record and
 * parse any numeric text themselves.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

import java.util.List;

public class GoodsXBean {

    /**
     * code is text, so compare it with equals rather than ==, since two equal Strings need not be
     * the same object.
     */
    private String code;
    /**
     * Null until set. An empty list and null are different cases, so check both before calling
     * msg.get(0).
     */
    private List<MsgBean> msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the stored list itself, so edits through it change this object.
     */
    public List<MsgBean> getMsg() {
        return msg;
    }

    public void setMsg(List<MsgBean> msg) {
        this.msg = msg;
    }

    /**
     * Static nested, so it can be created without a GoodsXBean instance. Every field is a String
     * and starts as null.
     */
    public static class MsgBean {

        /**
         * cost and max_cost are separate Strings, and nothing checks that max_cost is at least
         * cost. Compare them only after parsing, because in text order "9" sorts after "10".
         */
        private String cost;
        /**
         * Images are numbered img1 to img7 as separate fields rather than a list. img7 is declared
         * before img6, which does not affect the accessors. Code that wants every image must call
         * each getter in turn.
         */
        private String img1;
        private String shopid;
        private String id;
        private String name;
        /**
         * sales and stock are text: Integer.parseInt("12") gives 12, while null throws
         * NumberFormatException.
         */
        private String sales;
        private String img2;
        private String img3;
        private String img4;
        private String img5;
        private String max_cost;
        private String mention;
        private String img7;
        /**
         * time is raw text with no parsing, so any date arithmetic needs an explicit format on the
         * caller's side.
         */
        private String time;
        private String img6;
        private String select_product;
        private String type;
        private String stock;
        private String original_price;
        /**
         * delivery_fee is stored per record as text, and nothing here adds it to cost.
         */
        private String delivery_fee;
        /**
         * type_id and typeid are two distinct fields with distinct accessors. Setting one leaves
         * the other null.
         */
        private String type_id;
        private String typeid;
        /**
         * offer_rush and offer_rush_time are stored apart. The time text is neither parsed nor
         * checked against the offer_rush value.
         */
        private String offer_rush;
        private String offer_rush_time;
        /**
         * is_wholesale is a String, not a boolean, so a test must compare text with equals.
         * wholesale_price is kept whatever that flag holds.
         */
        private String wholesale_price;
        private String is_wholesale;
        private String shelf;
        /**
         * The details_ fields echo several plain fields by name, such as id, img1, stock,
         * original_price and shelf. Each has its own accessor, and none falls back to its plain
         * counterpart when null.
         */
        private String details_id;
        private String details_price;
        private String details_wholesale;
        private String details_img1;
        private String details_stock;
        private String details_original_price;
        private String details_original_wholesale;
        private String details_shelf;
        /**
         * mp_id/mp_name and mp2_id/mp2_name form two id/name pairs, and each half is set on its
         * own.
         */
        private String mp_id;
        private String mp_name;
        /**
         * property_id1 goes with type_name1 and property_id2 with type_name2 by suffix only. The
         * class keeps no link between them, and either one may be null independently.
         */
        private String property_id1;
        private String type_name1;
        private String property_id2;
        private String type_name2;
        private String may_like;
        private String mp2_id;
        private String mp2_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getImg1() {
            return img1;
        }

        public void setImg1(String img1) {
            this.img1 = img1;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getMay_like() {
            return may_like;
        }

        public void setMay_like(String may_like) {
            this.may_like = may_like;
        }

        public String getImg2() {
            return img2;
        }

        public void setImg2(String img2) {
            this.img2 = img2;
        }

        public String getImg3() {
            return img3;
        }

        public void setImg3(String img3) {
            this.img3 = img3;
        }

        public String getImg4() {
            return img4;
        }

        public void setImg4(String img4) {
            this.img4 = img4;
        }

        public String getImg5() {
            return img5;
        }

        public void setImg5(String img5) {
            this.img5 = img5;
        }

        public String getImg6() {
            return img6;
        }

        public void setImg6(String img6) {
            this.img6 = img6;
        }

        public String getImg7() {
            return img7;
        }

        public void setImg7(String img7) {
            this.img7 = img7;
        }

        public String getMention() {
            return mention;
        }

        public void setMention(String mention) {
            this.mention = mention;
        }

        public String getDelivery_fee() {
            return delivery_fee;
        }

        public void setDelivery_fee(String delivery_fee) {
            this.delivery_fee = delivery_fee;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getMax_cost() {
            return max_cost;
        }

        public void setMax_cost(String max_cost) {
            this.max_cost = max_cost;
        }

        public String getSelect_product() {
            return select_product;
        }

        public void setSelect_product(String select_product) {
            this.select_product = select_product;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public String getOffer_rush() {
            return offer_rush;
        }

        public void setOffer_rush(String offer_rush) {
            this.offer_rush = offer_rush;
        }

        public String getOffer_rush_time() {
            return offer_rush_time;
        }

        public void setOffer_rush_time(String offer_rush_time) {
            this.offer_rush_time = offer_rush_time;
        }

        public String getWholesale_price() {
            return wholesale_price;
        }

        public void setWholesale_price(String wholesale_price) {
            this.wholesale_price = wholesale_price;
        }

        public String getIs_wholesale() {
            return is_wholesale;
        }

        public void setIs_wholesale(String is_wholesale) {
            this.is_wholesale = is_wholesale;
        }

        public String getShelf() {
            return shelf;
        }

        public void setShelf(String shelf) {
            this.shelf = shelf;
        }

        public String getDetails_id() {
            return details_id;
        }

        public void setDetails_id(String details_id) {
            this.details_id = details_id;
        }

        public String getDetails_price() {
            return details_price;
        }

        public void setDetails_price(String details_price) {
            this.details_price = details_price;
        }

        public String getDetails_wholesale() {
            return details_wholesale;
        }

        public void setDetails_wholesale(String details_wholesale) {
            this.details_wholesale = details_wholesale;
        }

        public String getDetails_img1() {
            return details_img1;
        }

        public void setDetails_img1(String details_img1) {
            this.details_img1 = details_img1;
        }

        public String getDetails_stock() {
            return details_stock;
        }

        public void setDetails_stock(String details_stock) {
            this.details_stock = details_stock;
        }

        public String getDetails_original_price() {
            return details_original_price;
        }

        public void setDetails_original_price(String details_original_price) {
            this.details_original_price = details_original_price;
        }

        public String getDetails_original_wholesale() {
            return details_original_wholesale;
        }

        public void setDetails_original_wholesale(String details_original_wholesale) {
            this.details_original_wholesale = details_original_wholesale;
        }

        public String getDetails_shelf() {
            return details_shelf;
        }

        public void setDetails_shelf(String details_shelf) {
            this.details_shelf = details_shelf;
        }

        public String getProperty_id1() {
            return property_id1;
        }

        public void setProperty_id1(String property_id1) {
            this.property_id1 = property_id1;
        }

        public String getType_name1() {
            return type_name1;
        }

        public void setType_name1(String type_name1) {
            this.type_name1 = type_name1;
        }

        public String getProperty_id2() {
            return property_id2;
        }

        public void setProperty_id2(String property_id2) {
            this.property_id2 = property_id2;
        }

        public String getType_name2() {
            return type_name2;
        }

        public void setType_name2(String type_name2) {
            this.type_name2 = type_name2;
        }

        public String getMp_id() {
            return mp_id;
        }

        public void setMp_id(String mp_id) {
            this.mp_id = mp_id;
        }

        public String getMp_name() {
            return mp_name;
        }

        public void setMp_name(String mp_name) {
            this.mp_name = mp_name;
        }

        public String getMp2_id() {
            return mp2_id;
        }

        public void setMp2_id(String mp2_id) {
            this.mp2_id = mp2_id;
        }

        public String getMp2_name() {
            return mp2_name;
        }

        public void setMp2_name(String mp2_name) {
            this.mp2_name = mp2_name;
        }
    }
}
