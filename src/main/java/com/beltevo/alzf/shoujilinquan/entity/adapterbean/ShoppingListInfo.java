/*
 * Models one cart line item as a mutable, serializable object that can be filled through the
 * nested Builder or through setters after construction. Builder setters each store a value and
 * return the same Builder, and build() passes that Builder to the public constructor, which copies
 * all nineteen fields across. Anything never set keeps the Java default: null for Strings and the
 * spec list, 0 or 0.0 for numbers, false for flags. After that, the only mutable object the
 * Builder and the item still share is guiGeInfoList.
 */
package com.beltevo.alzf.shoujilinquan.entity.adapterbean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class structure.
 * Adding, removing or retyping a field changes that value, and instances serialized before the
 * change then fail to deserialize with InvalidClassException.
 */
public class ShoppingListInfo implements Serializable {
    private String id;//商品id
    private boolean isChecked;//商品是否选中
    private String name;   //商品名
    private String guige;  //商品规格描述
    /**
     * Both prices are binary doubles, so sums can drift: 0.1 + 0.2 gives 0.30000000000000004.
     * Totals built from price * number may need rounding before they are shown.
     */
    private double delPrice;    //商品删除线价格
    private double price;   //商品价格
    /**
     * Nothing here keeps number within allNumber. The setter and the Builder accept 5 when
     * allNumber is 3, and negative counts as well, so any limit must be enforced by the caller.
     */
    private int number;    //商品数量
    private int score;   //商品所需积分
    private int allNumber;   //商品最大购买数量
    private int monthlySales;   //商品月售
    private String url;    //商品图片连接
    /**
     * Stored and returned as the same list object, not a copy, so edits through getGuiGeInfoList
     * change this item. Serializing the item also requires the list and each GuiGeInfo in it to be
     * serializable, or writeObject throws NotSerializableException.
     */
    private List<GuiGeInfo> guiGeInfoList;//商品规格列表


    /**
     * Two id/name slots that are set independently. Nothing ties an id to its name or requires
     * slot 2 to be filled when slot 1 is.
     */
    private String jtGuigeId1;   //规格id1
    private String jtGuigeId2;   //规格id2
    private String jtGuigeName1;   //规格name1
    private String jtGuigeName2;   //规格name2

    /**
     * Neither setter updates the other, so isAfter can be true while afterNumber is still 0.
     */
    private boolean isAfter; //是否点击了售后
    private int afterNumber;

    private boolean isApply;  //优惠申请

    /**
     * The accessor pair follows the JavaBeans boolean pattern, so bean introspection reports a
     * property named apply rather than isApply; after and checked work the same way.
     */
    public boolean isApply() {
        return isApply;
    }

    public void setApply(boolean apply) {
        isApply = apply;
    }

    public int getAfterNumber() {
        return afterNumber;
    }

    public void setAfterNumber(int afterNumber) {
        this.afterNumber = afterNumber;
    }

    public boolean isAfter() {
        return isAfter;
    }

    public void setAfter(boolean after) {
        isAfter = after;
    }

    public String getJtGuigeId1() {
        return jtGuigeId1;
    }

    public void setJtGuigeId1(String jtGuigeId1) {
        this.jtGuigeId1 = jtGuigeId1;
    }

    public String getJtGuigeId2() {
        return jtGuigeId2;
    }

    public void setJtGuigeId2(String jtGuigeId2) {
        this.jtGuigeId2 = jtGuigeId2;
    }

    public String getJtGuigeName1() {
        return jtGuigeName1;
    }

    public void setJtGuigeName1(String jtGuigeName1) {
        this.jtGuigeName1 = jtGuigeName1;
    }

    public String getJtGuigeName2() {
        return jtGuigeName2;
    }

    public void setJtGuigeName2(String jtGuigeName2) {
        this.jtGuigeName2 = jtGuigeName2;
    }

    public List<GuiGeInfo> getGuiGeInfoList() {
        return guiGeInfoList;
    }

    public void setGuiGeInfoList(List<GuiGeInfo> guiGeInfoList) {
        this.guiGeInfoList = guiGeInfoList;
    }

    public String getGuige() {
        return guige;
    }

    public void setGuige(String guige) {
        this.guige = guige;
    }

    public int getMonthlySales() {
        return monthlySales;
    }

    public void setMonthlySales(int monthlySales) {
        this.monthlySales = monthlySales;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getDelPrice() {
        return delPrice;
    }

    public void setDelPrice(double delPrice) {
        this.delPrice = delPrice;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getAllNumber() {
        return allNumber;
    }

    public void setAllNumber(int allNumber) {
        this.allNumber = allNumber;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Reads the Builder's values at the moment of the call, so later Builder setter calls do not
     * reach this instance. Edits to the shared guiGeInfoList do reach it.
     */
    public ShoppingListInfo(Builder builder) {
        id = builder.id;
        isChecked = builder.isChecked;
        name = builder.name;

        price = builder.price;
        delPrice = builder.delPrice;
        number = builder.number;
        allNumber = builder.allNumber;
        url = builder.url;
        guige = builder.guige;
        monthlySales = builder.monthlySales;

        guiGeInfoList = builder.guiGeInfoList;

        jtGuigeId1 = builder.jtGuigeId1;
        jtGuigeId2 = builder.jtGuigeId2;
        jtGuigeName1 = builder.jtGuigeName1;
        jtGuigeName2 = builder.jtGuigeName2;

        score = builder.score;

        isAfter = builder.isAfter;

        afterNumber = builder.afterNumber;

        isApply = builder.isApply;
    }


    /**
     * Reusable: each build() call returns a separate item with the current values. For example,
     * setNumber(1).build() followed by setNumber(2).build() gives two items with numbers 1 and 2.
     */
    public static class Builder {

        private String id;//商品id
        private boolean isChecked;//商品是否选中
        private String name;   //商品名
        private double delPrice;    //商品删除线价格
        private double price;   //商品价格
        private int number;    //商品数量
        private int score;   //商品所需积分
        private int allNumber;   //商品最大购买数量
        private String url;    //商品图片连接
        private String guige;  //商品规格描述
        private int monthlySales;   //商品月售
        private List<GuiGeInfo> guiGeInfoList;//商品规格列表

        private String jtGuigeId1;   //规格id1
        private String jtGuigeId2;   //规格id2

        private String jtGuigeName1;   //规格name1
        private String jtGuigeName2;   //规格name2

        private boolean isAfter;  //是否点击售后

        private int afterNumber;

        private boolean isApply;  //优惠申请


        public Builder setApply(boolean apply) {
            isApply = apply;
            return this;
        }

        public Builder setAfterNumber(int afterNumber) {
            this.afterNumber = afterNumber;
            return this;
        }

        public Builder setAfter(boolean after) {
            isAfter = after;
            return this;
        }

        public Builder setScore(int score) {
            this.score = score;
            return this;
        }

        public Builder setJtGuigeId1(String jtGuigeId1) {
            this.jtGuigeId1 = jtGuigeId1;
            return this;
        }

        public Builder setJtGuigeId2(String jtGuigeId2) {
            this.jtGuigeId2 = jtGuigeId2;
            return this;
        }

        public Builder setJtGuigeName1(String jtGuigeName1) {
            this.jtGuigeName1 = jtGuigeName1;
            return this;
        }

        public Builder setJtGuigeName2(String jtGuigeName2) {
            this.jtGuigeName2 = jtGuigeName2;
            return this;
        }

        public Builder setGuiGeInfoList(List<GuiGeInfo> guiGeInfoList) {
            this.guiGeInfoList = guiGeInfoList;
            return this;
        }

        public Builder setGuige(String guige) {
            this.guige = guige;
            return this;
        }

        public Builder setMonthlySales(int monthlySales) {
            this.monthlySales = monthlySales;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setChecked(boolean checked) {
            isChecked = checked;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setPrice(double price) {
            this.price = price;
            return this;
        }

        public Builder setDelPrice(double delPrice) {
            this.delPrice = delPrice;
            return this;
        }

        public Builder setNumber(int number) {
            this.number = number;
            return this;
        }

        public Builder setAllNumber(int allNumber) {
            this.allNumber = allNumber;
            return this;
        }

        /**
         * Creates a new instance on every call with no validation. An untouched Builder yields an
         * item whose id and name are null and whose price is 0.0.
         */
        public ShoppingListInfo build() {
            return new ShoppingListInfo(this);
        }
    }
}
