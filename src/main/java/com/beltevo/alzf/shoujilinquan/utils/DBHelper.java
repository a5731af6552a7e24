/*
 * Stores per-user records in a local LitePal database through DataSupport: two kinds of cart rows,
 * saved products, saved shops, search history and headlines, each tagged with a uid. Every add
 * method first runs its matching find method on the record's key columns. It then either skips the
 * insert (both carts, headlines) or deletes the old rows (products, shops, search text) before
 * saving a new copy with uid set. Find, delete and update methods share the same where strings per
 * entity, so column names written in those strings must stay in step across all of them.
 */
package com.beltevo.alzf.shoujilinquan.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.beltevo.alzf.shoujilinquan.MyApplication;
import com.beltevo.alzf.shoujilinquan.entity.sqlbean.HeadlineInfo;
import com.beltevo.alzf.shoujilinquan.entity.sqlbean.SPSaveBean;
import com.beltevo.alzf.shoujilinquan.entity.sqlbean.SearchHistoryBean;
import com.beltevo.alzf.shoujilinquan.entity.sqlbean.ShopSaveBean;
import com.beltevo.alzf.shoujilinquan.entity.sqlbean.ShoppingTrolleyBean;
import com.beltevo.alzf.shoujilinquan.entity.sqlbean.ShoppingTrolleyDataBean;

import java.util.List;

import org.litepal.crud.DataSupport;

public class DBHelper {
    /**
     * Adds a cart row only when none exists for the same uid, shopId, spId, jtGuigeId1 and
     * jtGuigeId2, so one product with a different jtGuigeId2 becomes its own row.
     */
    public static void addShoppingTrolleyDataBean(String uid, ShoppingTrolleyDataBean shoppingTrolleyDataBean1) {
        List<ShoppingTrolleyDataBean> shoppingTrolleyDataBeanList = findShoppingTrolleyDataBean(uid, shoppingTrolleyDataBean1.getShopId(), shoppingTrolleyDataBean1.getSpId(), shoppingTrolleyDataBean1.getJtGuigeId1(), shoppingTrolleyDataBean1.getJtGuigeId2());
        if (shoppingTrolleyDataBeanList.size() == 0) {
            // Fields are copied onto a new bean, and uid comes from the parameter, not from the
            // argument.
            ShoppingTrolleyDataBean shoppingTrolleyDataBean = new ShoppingTrolleyDataBean();
            shoppingTrolleyDataBean.setUid(uid);
            shoppingTrolleyDataBean.setShopId(shoppingTrolleyDataBean1.getShopId());
            shoppingTrolleyDataBean.setShopName(shoppingTrolleyDataBean1.getShopName());
            shoppingTrolleyDataBean.setShopUrl(shoppingTrolleyDataBean1.getShopUrl());
            shoppingTrolleyDataBean.setSpId(shoppingTrolleyDataBean1.getSpId());
            shoppingTrolleyDataBean.setSpName(shoppingTrolleyDataBean1.getSpName());
            shoppingTrolleyDataBean.setSpUrl(shoppingTrolleyDataBean1.getSpUrl());
            shoppingTrolleyDataBean.setAllNumber(shoppingTrolleyDataBean1.getAllNumber());
            shoppingTrolleyDataBean.setDelPrice(shoppingTrolleyDataBean1.getDelPrice());
            shoppingTrolleyDataBean.setPrice(shoppingTrolleyDataBean1.getPrice());
            shoppingTrolleyDataBean.setNumber(shoppingTrolleyDataBean1.getNumber());
            shoppingTrolleyDataBean.setJtGuigeId1(shoppingTrolleyDataBean1.getJtGuigeId1());
            shoppingTrolleyDataBean.setJtGuigeName1(shoppingTrolleyDataBean1.getJtGuigeName1());
            shoppingTrolleyDataBean.setJtGuigeId2(shoppingTrolleyDataBean1.getJtGuigeId2());
            shoppingTrolleyDataBean.setJtGuigeName2(shoppingTrolleyDataBean1.getJtGuigeName2());
            shoppingTrolleyDataBean.setScore(shoppingTrolleyDataBean1.getScore());
            shoppingTrolleyDataBean.setSatisfyNum(shoppingTrolleyDataBean1.getSatisfyNum());
            shoppingTrolleyDataBean.setDeliveryMoney(shoppingTrolleyDataBean1.getDeliveryMoney());
            shoppingTrolleyDataBean.setSatisfyMoney(shoppingTrolleyDataBean1.getSatisfyMoney());
            shoppingTrolleyDataBean.setSatisfyType(shoppingTrolleyDataBean1.getSatisfyType());
            shoppingTrolleyDataBean.save();

            LogUtil.e("ssssssssssssssss" + new Gson().toJson(shoppingTrolleyDataBean));
            // The success toast shows only after an insert; when a match exists the else branch
            // shows "已添加" and nothing is saved.
            ToastUtil.showText(MyApplication.getContext(), "添加成功");
        } else
            ToastUtil.showText(MyApplication.getContext(), "已添加");

    }

    /**
     * Returns every cart row of this user, or an empty list when there are none; the logs print
     * the uid and the row count.
     */
    public static List<ShoppingTrolleyDataBean> findAllShoppingTrolley(String uid) {
        List<ShoppingTrolleyDataBean> shoppingTrolleyDataBeanList = DataSupport.where("uid=?", uid).find(ShoppingTrolleyDataBean.class);
        Log.e("uid", uid);
        Log.e("uid", shoppingTrolleyDataBeanList.size() + "sss");
        return shoppingTrolleyDataBeanList;
    }

    /**
     * The placeholders bind in argument order, so shopID must come before spId and the two jtGuige
     * ids.
     */
    public static List<ShoppingTrolleyDataBean> findShoppingTrolleyDataBean(String uid, String shopID, String spId, String jtGuigeId1, String jtGuigeId2) {
        List<ShoppingTrolleyDataBean> shoppingTrolleyInfoList = DataSupport.where("uid=? and shopId=? and spId=? and jtGuigeId1=? and jtGuigeId2=?", uid, shopID, spId, jtGuigeId1, jtGuigeId2).find(ShoppingTrolleyDataBean.class);
        return shoppingTrolleyInfoList;
    }

    public static void delShoppingTrolley(String uid, String shopID, String spId, String jtGuigeId1, String jtGuigeId2) {
        // Uses the same five-column key as the lookup, so it removes exactly what
        // addShoppingTrolleyDataBean would have matched.
        DataSupport.deleteAll(ShoppingTrolleyDataBean.class, "uid=? and shopId=? and spId=? and jtGuigeId1=? and jtGuigeId2=?", uid, shopID, spId, jtGuigeId1, jtGuigeId2);
    }

    public static void updataShoppingTrolley(String uid, String shopID, String spId, String jtGuigeId1, String jtGuigeId2, String number) {
        // Only number is set on a blank bean, so updateAll writes that one column to every
        // matching row and leaves the other columns as they were.
        ShoppingTrolleyDataBean shoppingTrolleyDataBean = new ShoppingTrolleyDataBean();
        shoppingTrolleyDataBean.setNumber(number);
        shoppingTrolleyDataBean.updateAll("uid=? and shopId=? and spId=? and jtGuigeId1=? and jtGuigeId2=?", uid, shopID, spId, jtGuigeId1, jtGuigeId2);

    }

    /**
     * Re-adding an existing product deletes the old rows and saves a new one, so name, price, url
     * and fk take the new values.
     */
    public static void addSP(String uid, SPSaveBean spSaveBean1) {
        List<SPSaveBean> spSaveBeanList = findSP(uid, spSaveBean1.getId());
        if (spSaveBeanList.size() != 0) {
            deleteSP(uid, spSaveBean1.getId());
        }

        SPSaveBean spSaveBean = new SPSaveBean();
        spSaveBean.setUid(uid);
        spSaveBean.setName(spSaveBean1.getName());
        spSaveBean.setPrice(spSaveBean1.getPrice());
        spSaveBean.setUrl(spSaveBean1.getUrl());
        spSaveBean.setFk(spSaveBean1.getFk());
        spSaveBean.setId(spSaveBean1.getId());
        spSaveBean.save();


    }

    /**
     * Returns all saved products of the user, in whatever order the query yields.
     */
    public static List<SPSaveBean> findAllSP(String uid) {
        List<SPSaveBean> spSaveBeanList = DataSupport.where("uid=?", uid).find(SPSaveBean.class);
        return spSaveBeanList;
    }

    public static List<SPSaveBean> findSP(String uid, String id) {
        List<SPSaveBean> spSaveBeanList = DataSupport.where("uid=? and spId=?", uid, id).find(SPSaveBean.class);
        return spSaveBeanList;
    }

    public static void deleteSP(String uid, String id) {
        DataSupport.deleteAll(SPSaveBean.class, "uid=? and spId=?", uid, id);
    }

    /**
     * Same replace-on-add pattern as addSP, keyed by uid and shopId.
     */
    public static void addShop(String uid, ShopSaveBean shopSaveBean1) {
        List<ShopSaveBean> shopSaveBeanList = findShop(uid, shopSaveBean1.getShopId());
        if (shopSaveBeanList.size() != 0) {
            deleteShop(uid, shopSaveBean1.getShopId());
        }

        ShopSaveBean shopSaveBean = new ShopSaveBean();
        shopSaveBean.setUid(uid);
        shopSaveBean.setName(shopSaveBean1.getName());
        shopSaveBean.setShopId(shopSaveBean1.getShopId());
        shopSaveBean.setUrl(shopSaveBean1.getUrl());
        shopSaveBean.save();
    }

    public static List<ShopSaveBean> findAllShop(String uid) {
        List<ShopSaveBean> shopSaveBeanList = DataSupport.where("uid=? ", uid).find(ShopSaveBean.class);
        return shopSaveBeanList;
    }

    public static List<ShopSaveBean> findShop(String uid, String shopId) {
        List<ShopSaveBean> shopSaveBeanList = DataSupport.where("uid=? and shopId=?", uid, shopId).find(ShopSaveBean.class);
        return shopSaveBeanList;
    }

    public static void deleteShop(String uid, String shopId) {
        DataSupport.deleteAll(ShopSaveBean.class, "uid=? and shopId=?", uid, shopId);
    }

    /**
     * Keeps the history capped. Example with 10 stored terms and a new text "a": the first check
     * finds nothing, the list holds 10, so the text of get(0) is deleted, leaving 9, and saving
     * "a" brings it back to 10. If "a" was already stored, its deletion drops the count to 9 and
     * the cap step does not fire.
     */
    public static void addSearchHistory(String uid, SearchHistoryBean searchHistoryBean1) {
        List<SearchHistoryBean> searchHistoryBeanList = findSearchHistory(uid, searchHistoryBean1.getText());
        if (searchHistoryBeanList.size() != 0) {
            deleteSearchHistory(uid, searchHistoryBean1.getText());
        }

        List<SearchHistoryBean> searchHistoryBeanList1 = findAllSearchHistory(uid);
        if (searchHistoryBeanList1.size() >= 10) {
            // Deletes by text, so every row of this user with that text goes, not just the first
            // row.
            deleteSearchHistory(uid, searchHistoryBeanList1.get(0).getText());
        }

        SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
        searchHistoryBean.setUid(uid);
        searchHistoryBean.setText(searchHistoryBean1.getText());
        searchHistoryBean.save();

    }

    public static List<SearchHistoryBean> findSearchHistory(String uid, String text) {
        List<SearchHistoryBean> searchHistoryBeanList = DataSupport.where("uid=? and text=?", uid, text).find(SearchHistoryBean.class);
        return searchHistoryBeanList;
    }

    public static void deleteSearchHistory(String uid, String text) {
        DataSupport.deleteAll(SearchHistoryBean.class, "uid=? and text=?", uid, text);
    }

    /**
     * There is no order clause, so get(0) in addSearchHistory is simply the first row this query
     * returns.
     */
    public static List<SearchHistoryBean> findAllSearchHistory(String uid) {
        List<SearchHistoryBean> searchHistoryBeanList = DataSupport.where("uid=?", uid).find(SearchHistoryBean.class);
        return searchHistoryBeanList;
    }

    /**
     * Second cart table keyed by uid, shopid and goodid; when a match exists nothing is saved and
     * no toast is shown.
     */
    public static void addShoppingTrolleyBean(String uid, ShoppingTrolleyBean shoppingTrolleyBean1) {
        List<ShoppingTrolleyBean> shoppingTrolleyBeanList = findShoppingTrolleyBean(uid, shoppingTrolleyBean1.getShopid(), shoppingTrolleyBean1.getGoodid());
        if (shoppingTrolleyBeanList.size() == 0) {
            ShoppingTrolleyBean shoppingTrolleyBean = new ShoppingTrolleyBean();
            shoppingTrolleyBean.setUid(uid);
            shoppingTrolleyBean.setGoodid(shoppingTrolleyBean1.getGoodid());
            shoppingTrolleyBean.setShopName(shoppingTrolleyBean1.getShopName());
            shoppingTrolleyBean.setPrice(shoppingTrolleyBean1.getPrice());
            shoppingTrolleyBean.setGoods(shoppingTrolleyBean1.getGoods());
            shoppingTrolleyBean.setPicture(shoppingTrolleyBean1.getPicture());
            shoppingTrolleyBean.setType(shoppingTrolleyBean1.getType());
            shoppingTrolleyBean.setCreatetime(shoppingTrolleyBean1.getCreatetime());
            shoppingTrolleyBean.setHotMerchandise(shoppingTrolleyBean1.getHotMerchandise());
            shoppingTrolleyBean.setMonthly(shoppingTrolleyBean1.getMonthly());
            shoppingTrolleyBean.setSellOut(shoppingTrolleyBean1.isSellOut());
            shoppingTrolleyBean.setRest(shoppingTrolleyBean1.isRest());
            shoppingTrolleyBean.setNumber(shoppingTrolleyBean1.getNumber());
            shoppingTrolleyBean.setMoney(shoppingTrolleyBean1.getMoney());
            shoppingTrolleyBean.setBagcost(shoppingTrolleyBean1.getBagcost());
            shoppingTrolleyBean.setShopid(shoppingTrolleyBean1.getShopid());
            shoppingTrolleyBean.setCount(shoppingTrolleyBean1.getCount());
            shoppingTrolleyBean.save();
            LogUtil.e(new Gson().toJson(shoppingTrolleyBean));
            ToastUtil.showText(MyApplication.getContext(), "添加成功");
        }
    }

    /**
     * Lists the user's cart rows for a single shop and logs them as JSON.
     */
    public static List<ShoppingTrolleyBean> findAllShoppingTrolleyBean(String uid, String shopid) {
        List<ShoppingTrolleyBean> shoppingTrolleyDataBeanList = DataSupport.where("uid=? and shopid=?", uid, shopid).find(ShoppingTrolleyBean.class);
        Log.e("uid", uid);
        Log.e("shopping", new Gson().toJson(shoppingTrolleyDataBeanList));
        return shoppingTrolleyDataBeanList;
    }

    public static List<ShoppingTrolleyBean> findShoppingTrolleyBean(String uid, String shopID, String spId) {
        List<ShoppingTrolleyBean> shoppingTrolleyDataBeanList = DataSupport.where("uid=? and shopid=? and goodid=?", uid, shopID, spId).find(ShoppingTrolleyBean.class);
        return shoppingTrolleyDataBeanList;
    }

    /**
     * Removes one product from the user's cart for this shop.
     */
    public static void delShoppingTrolleyBean(String uid, String shopID, String spId) {
        DataSupport.deleteAll(ShoppingTrolleyBean.class, "uid=? and shopid=? and goodid=?", uid, shopID, spId);
    }

    /**
     * Two-argument overload: clears every cart row of the user for this shop.
     */
    public static void delShoppingTrolleyBean(String uid, String shopID) {
        DataSupport.deleteAll(ShoppingTrolleyBean.class, "uid=? and shopid=?", uid, shopID);
    }

    public static void updataShoppingTrolleyBean(String uid, String shopID, String spId, int number) {
        // number is an int here and is written the same way, through updateAll on a blank bean
        // with the same three-column key.
        ShoppingTrolleyBean shoppingTrolleyBean = new ShoppingTrolleyBean();
        shoppingTrolleyBean.setNumber(number);
        shoppingTrolleyBean.updateAll("uid=? and shopid=? and goodid=?", uid, shopID, spId);

    }

    /**
     * Saves a headline once per uid and headlineid; later calls for the same pair change nothing.
     */
    public static void addHeadlineInfo(String uid, HeadlineInfo headlineInfo1) {
        List<HeadlineInfo> headlineInfoList = findHeadlineInfo(uid, headlineInfo1.getHeadlineid());
        if (headlineInfoList.size() == 0) {
            HeadlineInfo headlineInfo = new HeadlineInfo();
            headlineInfo.setUid(uid);
            headlineInfo.setHeadlineid(headlineInfo1.getHeadlineid());
            headlineInfo.setContent(headlineInfo1.getContent());
            headlineInfo.setTime(headlineInfo1.getTime());
            headlineInfo.setTitle(headlineInfo1.getTitle());
            headlineInfo.setUrl(headlineInfo1.getUrl());
            headlineInfo.setWww(headlineInfo1.getWww());
            headlineInfo.setMore_img(headlineInfo1.getMore_img());
            headlineInfo.save();

        }
    }

    public static List<HeadlineInfo> findAllHeadlineInfo(String uid) {
        List<HeadlineInfo> headlineInfoList = DataSupport.where("uid=?", uid).find(HeadlineInfo.class);
        return headlineInfoList;
    }

    public static List<HeadlineInfo> findHeadlineInfo(String uid, String id) {
        List<HeadlineInfo> headlineInfoList = DataSupport.where("uid=? and headlineid=?", uid, id).find(HeadlineInfo.class);
        return headlineInfoList;
    }

    public static void delHeadlineInfo(String uid, String id) {
        DataSupport.deleteAll(HeadlineInfo.class, "uid=? and headlineid=?", uid, id);
    }
}
