/*
 * Holds one goods entry: a name, prices, an image, two spec id/name pairs and a count. Every value
 * is stored as a String, with no conversion or checks.
 */
package com.beltevo.alzf.shoujilinquan.entity.jsonbean;

public class GoodsOBean {
    private String goodName; //商品名字
    /**
     * price and number are Strings, so arithmetic needs parsing first, for example
     * Integer.parseInt("3") for number. Both are null until set.
     */
    private String price; //商品总价
    private String original_price; //商品原价
    private String goodsid;

    private String url; //图片

    /**
     * These id/name pairs have the same shape as jtGuigeId1/jtGuigeName1 and
     * jtGuigeId2/jtGuigeName2 in ShoppingListInfo, but nothing here links the two classes.
     */
    private String guigeId1; //规格id
    private String guigeId2; //规格id
    private String guigeName1;
    private String guigeName2;
    private String number;

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getGuigeId1() {
        return guigeId1;
    }

    public void setGuigeId1(String guigeId1) {
        this.guigeId1 = guigeId1;
    }

    public String getGuigeId2() {
        return guigeId2;
    }

    public void setGuigeId2(String guigeId2) {
        this.guigeId2 = guigeId2;
    }

    public String getGuigeName1() {
        return guigeName1;
    }

    public void setGuigeName1(String guigeName1) {
        this.guigeName1 = guigeName1;
    }

    public String getGuigeName2() {
        return guigeName2;
    }

    public void setGuigeName2(String guigeName2) {
        this.guigeName2 = guigeName2;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
