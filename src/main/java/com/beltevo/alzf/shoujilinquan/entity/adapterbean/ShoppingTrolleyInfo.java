/*
 * Models one shop's group in the cart: shop identity and status, order and delivery text, discount
 * and coupon amounts, and the ShoppingListInfo items under it. It has only the default constructor
 * and plain accessors, with no logic linking fields, so a total such as cost is not recomputed
 * when the items or their prices change. Money appears both as Strings and as doubles, so callers
 * convert between the two. Because this class and ShoppingListInfo both implement Serializable, a
 * shop group with its items can be written with Java serialization if the list implementation is
 * serializable.
 */
package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

import java.io.Serializable;
import java.util.List;

public class ShoppingTrolleyInfo implements Serializable {

    /**
     * satisfyType, is_fpd, status and is_distribution are plain ints. No constants or checks here
     * limit their values, so their meaning rests with the code that sets and reads them.
     */
    private int satisfyType;  //个人优惠类型
    /**
     * These amounts are doubles, unlike the String amounts below. A String such as "12.50" must go
     * through Double.parseDouble, which throws NullPointerException on null and
     * NumberFormatException on text like "abc".
     */
    private double satisfyMoney; //个人优惠满多少金额
    private double deliveryMoney;  //个人优惠减多少金额
    private double realDfMoney;    //实发金额
    private int is_fpd;  //是否有打包费


    private int ddScore;  //订单所需积分
    private String remark;  //备注
    private String peiSongfei;  //配送费
    private String peiSongFangShi;  //配送方式
    private String peiSongFangShiId;  //配送方式ID
    private String orderNumber;
    /**
     * comyhq and yhqMoney are separate fields of different types. Setting one never updates the
     * other, so the two can disagree.
     */
    private String comyhq; //优惠券金额
    private double yhqMoney;  //优惠券金额
    private String yhqText;  //优惠券文本显示
    private String cost;  //商品总价
    private String ddPrice;   //订单总价
    private String yhq;   //综合优惠
    private String orderid;   //订单号
    private boolean isLjgm;  //是否立即购买
    /**
     * Stored apart from each item's own isChecked, and nothing here keeps the two in step. A
     * checked shop can hold only unchecked items.
     */
    private boolean isChecked; //当前店铺是否被选中
    private String shopUrl;   //店铺图片
    private int status;   //店铺状态
    private String shopID; //店铺ID
    private String shopName;  //店铺NAME
    /**
     * Null until setShoppingListInfoList is called, so check for null before iterating.
     */
    private List<ShoppingListInfo> shoppingListInfoList;  //商品列表

    private int satisfyNum;

    private int is_distribution; //该店铺是否允许配送

    public String getComyhq() {
        return comyhq;
    }

    public void setComyhq(String comyhq) {
        this.comyhq = comyhq;
    }

    public int getIs_distribution() {
        return is_distribution;
    }

    public void setIs_distribution(int is_distribution) {
        this.is_distribution = is_distribution;
    }

    public double getRealDfMoney() {
        return realDfMoney;
    }

    public void setRealDfMoney(double realDfMoney) {
        this.realDfMoney = realDfMoney;
    }

    public int getSatisfyType() {
        return satisfyType;
    }

    public void setSatisfyType(int satisfyType) {
        this.satisfyType = satisfyType;
    }

    public double getDeliveryMoney() {
        return deliveryMoney;
    }

    public void setDeliveryMoney(double deliveryMoney) {
        this.deliveryMoney = deliveryMoney;
    }

    public double getSatisfyMoney() {
        return satisfyMoney;
    }

    public void setSatisfyMoney(double satisfyMoney) {
        this.satisfyMoney = satisfyMoney;
    }

    public int getSatisfyNum() {
        return satisfyNum;
    }

    public void setSatisfyNum(int satisfyNum) {
        this.satisfyNum = satisfyNum;
    }

    public int getIs_fpd() {
        return is_fpd;
    }

    public void setIs_fpd(int is_fpd) {
        this.is_fpd = is_fpd;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getDdScore() {
        return ddScore;
    }

    public void setDdScore(int ddScore) {
        this.ddScore = ddScore;
    }

    public double getYhqMoney() {
        return yhqMoney;
    }

    public void setYhqMoney(double yhqMoney) {
        this.yhqMoney = yhqMoney;
    }

    public String getPeiSongFangShiId() {
        return peiSongFangShiId;
    }

    public void setPeiSongFangShiId(String peiSongFangShiId) {
        this.peiSongFangShiId = peiSongFangShiId;
    }

    public String getYhqText() {
        return yhqText;
    }

    public void setYhqText(String yhqText) {
        this.yhqText = yhqText;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public boolean isLjgm() {
        return isLjgm;
    }

    public void setLjgm(boolean ljgm) {
        isLjgm = ljgm;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getDdPrice() {
        return ddPrice;
    }

    public void setDdPrice(String ddPrice) {
        this.ddPrice = ddPrice;
    }

    public String getPeiSongFangShi() {
        return peiSongFangShi;
    }

    public void setPeiSongFangShi(String peiSongFangShi) {
        this.peiSongFangShi = peiSongFangShi;
    }

    public String getPeiSongfei() {
        return peiSongfei;
    }

    public void setPeiSongfei(String peiSongfei) {
        this.peiSongfei = peiSongfei;
    }

    public String getYhq() {
        return yhq;
    }

    public void setYhq(String yhq) {
        this.yhq = yhq;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getShopID() {
        return shopID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * Returns the stored list itself, so removing an item through it changes this shop's contents
     * directly.
     */
    public List<ShoppingListInfo> getShoppingListInfoList() {
        return shoppingListInfoList;
    }

    public void setShoppingListInfoList(List<ShoppingListInfo> shoppingListInfoList) {
        this.shoppingListInfoList = shoppingListInfoList;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

}
