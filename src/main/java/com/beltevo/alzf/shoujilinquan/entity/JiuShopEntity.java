/*
 * Holds a shop's listing data as strings plus up to three sample goods, set only through a chain
 * of four constructors. Each larger constructor calls the next smaller one and then assigns one
 * more goods slot, so slot 1 is assigned before slot 2 and slot 2 before slot 3, and slots no
 * constructor reaches stay null. getManjian picks which of the two threshold fields to report from
 * shopActivity.
 */
package com.beltevo.alzf.shoujilinquan.entity;

/**
 * A shop of the hotel list with up to three sample goods (goods fields stay null when absent).
 * shopActivity is the offer type: "2" full-reduction (over manjian, less jianshaomoney),
 * "3" discount (over zhekouManjian, jianshaomoney tenths).
 */
public class JiuShopEntity {
    private String shopId;
    private String shopImage;
    private String shopNmae;
    private String shopActivity;
    private String shopScore;
    private String shopXiaoliange;
    private String shopJuli;
    private String shopQisong;
    private String shopPeisong;
    /**
     * Threshold reported by getManjian whenever shopActivity is anything other than "3", null
     * included.
     */
    private String manjian;
    /**
     * Used instead of manjian only when shopActivity is exactly "3"; otherwise getManjian ignores
     * it.
     */
    private String zhekouManjian;
    private String jianshaomoney;
    private String title;
    private String goodsImage1;
    private String goodsImage2;
    private String goodsImage3;
    private String goodsName1;
    private String goodsName2;
    private String goodsName3;
    private String goodsXiao1;
    private String goodsXiao2;
    private String goodsXiao3;
    private String goodsCost1;
    private String goodsCost2;
    private String goodsCost3;

    /**
     * Base constructor: sets every shop field and leaves all goods fields null; each other
     * constructor reaches it through this() calls.
     */
    public JiuShopEntity(String shopId, String shopImage, String shopNmae, String shopActivity, String shopScore,
                         String shopXiaoliange, String shopJuli, String shopQisong, String shopPeisong, String manjian,
                         String zhekouManjian, String jianshaomoney, String title) {
        this.shopId = shopId;
        this.shopImage = shopImage;
        this.shopNmae = shopNmae;
        this.shopActivity = shopActivity;
        this.shopScore = shopScore;
        this.shopXiaoliange = shopXiaoliange;
        this.shopJuli = shopJuli;
        this.shopQisong = shopQisong;
        this.shopPeisong = shopPeisong;
        this.manjian = manjian;
        this.zhekouManjian = zhekouManjian;
        this.jianshaomoney = jianshaomoney;
        this.title = title;
    }

    /**
     * Slot 1 arguments come per goods, as image, name, xiao, cost; the two- and three-goods
     * constructors group them by kind instead.
     */
    public JiuShopEntity(String shopId, String shopImage, String shopNmae, String shopActivity, String shopScore,
                         String shopXiaoliange, String shopJuli, String shopQisong, String shopPeisong, String manjian,
                         String zhekouManjian, String jianshaomoney, String title,
                         String goodsImage1, String goodsName1, String goodsXiao1, String goodsCost1) {
        // Delegating first keeps the shop assignments in one place; this() must be the first
        // statement, so the goods slot is set after it.
        this(shopId, shopImage, shopNmae, shopActivity, shopScore, shopXiaoliange, shopJuli, shopQisong, shopPeisong,
                manjian, zhekouManjian, jianshaomoney, title);
        this.goodsImage1 = goodsImage1;
        this.goodsName1 = goodsName1;
        this.goodsXiao1 = goodsXiao1;
        this.goodsCost1 = goodsCost1;
    }

    /**
     * Arguments here are grouped by kind (image1, image2, name1, name2 and so on), unlike the
     * one-goods form; passing them per goods compiles but scrambles the slots.
     */
    public JiuShopEntity(String shopId, String shopImage, String shopNmae, String shopActivity, String shopScore,
                         String shopXiaoliange, String shopJuli, String shopQisong, String shopPeisong, String manjian,
                         String zhekouManjian, String jianshaomoney, String title,
                         String goodsImage1, String goodsImage2, String goodsName1, String goodsName2,
                         String goodsXiao1, String goodsXiao2, String goodsCost1, String goodsCost2) {
        // Reorders the grouped slot 1 arguments into the per-goods order of the one-goods
        // constructor, which sets slot 1, then slot 2 is set here.
        this(shopId, shopImage, shopNmae, shopActivity, shopScore, shopXiaoliange, shopJuli, shopQisong, shopPeisong,
                manjian, zhekouManjian, jianshaomoney, title, goodsImage1, goodsName1, goodsXiao1, goodsCost1);
        this.goodsImage2 = goodsImage2;
        this.goodsName2 = goodsName2;
        this.goodsXiao2 = goodsXiao2;
        this.goodsCost2 = goodsCost2;
    }

    /**
     * Same grouping by kind as the two-goods form, with three of each kind.
     */
    public JiuShopEntity(String shopId, String shopImage, String shopNmae, String shopActivity, String shopScore,
                         String shopXiaoliange, String shopJuli, String shopQisong, String shopPeisong, String manjian,
                         String zhekouManjian, String jianshaomoney, String title,
                         String goodsImage1, String goodsImage2, String goodsImage3,
                         String goodsName1, String goodsName2, String goodsName3,
                         String goodsXiao1, String goodsXiao2, String goodsXiao3,
                         String goodsCost1, String goodsCost2, String goodsCost3) {
        // Builds slots 1 and 2 through the two-goods constructor, so a three-goods shop passes
        // through all four constructors before slot 3 is set.
        this(shopId, shopImage, shopNmae, shopActivity, shopScore, shopXiaoliange, shopJuli, shopQisong, shopPeisong,
                manjian, zhekouManjian, jianshaomoney, title, goodsImage1, goodsImage2, goodsName1, goodsName2,
                goodsXiao1, goodsXiao2, goodsCost1, goodsCost2);
        this.goodsImage3 = goodsImage3;
        this.goodsName3 = goodsName3;
        this.goodsXiao3 = goodsXiao3;
        this.goodsCost3 = goodsCost3;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopImage() {
        return shopImage;
    }

    public String getShopNmae() {
        return shopNmae;
    }

    public String getShopActivity() {
        return shopActivity;
    }

    public String getShopScore() {
        return shopScore;
    }

    public String getShopXiaoliange() {
        return shopXiaoliange;
    }

    public String getShopJuli() {
        return shopJuli;
    }

    public String getShopQisong() {
        return shopQisong;
    }

    /** The order amount the offer starts from; a discount shop has its own threshold. */
    public String getManjian() {
        // The constant-first equals keeps a null shopActivity from throwing and falls back to
        // manjian. Example: activity "3" with zhekouManjian "50" and manjian "30" gives "50";
        // activity "2" gives "30".
        return "3".equals(shopActivity) ? zhekouManjian : manjian;
    }

    public String getJianshaomoney() {
        return jianshaomoney;
    }

    public String getGoodsImage1() {
        return goodsImage1;
    }

    public String getGoodsImage2() {
        return goodsImage2;
    }

    public String getGoodsImage3() {
        return goodsImage3;
    }

    public String getGoodsName1() {
        return goodsName1;
    }

    public String getGoodsName2() {
        return goodsName2;
    }

    public String getGoodsName3() {
        return goodsName3;
    }

    public String getGoodsXiao1() {
        return goodsXiao1;
    }

    public String getGoodsXiao2() {
        return goodsXiao2;
    }

    public String getGoodsXiao3() {
        return goodsXiao3;
    }

    public String getGoodsCost1() {
        return goodsCost1;
    }

    public String getGoodsCost2() {
        return goodsCost2;
    }

    public String getGoodsCost3() {
        return goodsCost3;
    }
}
