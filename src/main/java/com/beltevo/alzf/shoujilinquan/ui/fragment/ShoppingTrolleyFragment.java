/*
 * Shows the signed-in user's shopping cart. Rows read from the local database are grouped into one
 * ShoppingTrolleyInfo per shop, each holding its ShoppingListInfo items, and the RecyclerView
 * adapter is built on that same grouped list. All shops and items start checked, and the
 * select-all box and the adapter's CheckedChanged callbacks keep the box, the check flags and the
 * displayed total in step. The delete and collect buttons remove checked items from the database
 * and the list, then drop shops left empty. Checkout copies the checked items per shop into
 * shoppingTrolleyInfos and passes them, with the total, to XDDActivity.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.beltevo.alzf.shoujilinquan.MyApplication;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.RVShoppingTrolleyAdapter;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShoppingListInfo;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShoppingTrolleyInfo;
import com.beltevo.alzf.shoujilinquan.entity.sqlbean.ShoppingTrolleyDataBean;
import com.beltevo.alzf.shoujilinquan.interfaces.CheckedChanged;
import com.beltevo.alzf.shoujilinquan.ui.activity.XDDActivity;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.DBHelper;
import com.beltevo.alzf.shoujilinquan.utils.DensityUtil;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.LogUtil;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.recyclerview.MyItemDecoration;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

//购物车
public class ShoppingTrolleyFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.rv_shopping_trolley)
    RecyclerView rv_shopping_trolley;
    @BindView(R.id.cb_all)
    CheckBox cb_all;
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    @BindView(R.id.tv_all_money)
    TextView tv_all_money;
    @BindView(R.id.rl_delete)
    RelativeLayout rl_delete;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.btn_shoucang)
    Button btn_shoucang;
    @BindView(R.id.btn_delete)
    Button btn_delete;


    RVShoppingTrolleyAdapter adapter;
    /**
     * Cart rows grouped by shop. The adapter is built on this same list, so removals and flag
     * changes made here show after notifyDataSetChanged.
     */
    List<ShoppingTrolleyInfo> shoppingTrolleyInfoList = new ArrayList<>();
    /**
     * Raw rows for the user from the database, one per goods and spec pair; read once in setData.
     */
    List<ShoppingTrolleyDataBean> shoppingTrolleyDataBeanList;
    Gson gson = new Gson();
    /**
     * Rebuilt by getCheckedSP on each checkout tap and passed to XDDActivity; it is cleared first
     * so repeated taps do not pile up.
     */
    List<ShoppingTrolleyInfo> shoppingTrolleyInfos = new ArrayList<>();//选中的
    /**
     * US symbols make the decimal separator a dot, so the formatted text can be fed back to
     * Double.parseDouble in setAllMoney; a locale with a comma separator would make that parse
     * throw.
     */
    DecimalFormat df = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));//保留两位小数

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping_trolley, container, false);
        // Assigns the @BindView fields; they are null until this runs, so initView may only be
        // called afterwards.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views exist when listeners and data are set up.
        initView();
    }

    private void initView() {
        toolbar.setMainTitle("购物车")
                .setRightTitleText("管理").setRightTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between the two labels; in the second state the delete/collect panel
                // rl_delete is shown.
                if (toolbar.getRightText().equals("管理")) {
                    toolbar.setRightTitleText("完成");
                    rl_delete.setVisibility(View.VISIBLE);
                } else if (toolbar.getRightText().equals("完成")) {
                    toolbar.setRightTitleText("管理");
                    rl_delete.setVisibility(View.GONE);
                }
            }
        });
        tv_btn.setOnClickListener(this);
        // Data is loaded before the adapter is built, so the adapter starts with the filled list.
        setData();
        ManageUtils.setVerticalManage(rv_shopping_trolley, LinearLayoutManager.VERTICAL);
        adapter = new RVShoppingTrolleyAdapter(shoppingTrolleyInfoList);
        adapter.setCheckedChanged(new CheckedChanged() {
            @Override//单选按钮数目时触发
            public void onCheckedNumber(int number) {
                // The listener is detached while the box is set in code; otherwise setChecked
                // would run checkedAll and force every item to the box state, undoing a single
                // item change. The number is compared with the shop count, e.g. with 2 shops, 1
                // unchecks the box and 2 checks it.
                cb_all.setOnCheckedChangeListener(null);
                if (number < shoppingTrolleyInfoList.size()) {
                    cb_all.setChecked(false);
                } else {
                    cb_all.setChecked(true);
                }
                // Reattaches the same select-all behavior as the listener set in initView.
                setOnCheck(cb_all);
            }

            @Override//选中时总金额发生改变
            public void onCheckMoney(double allMoney) {
                // The adapter's total is shown as passed, without the two-place formatting.
                tv_all_money.setText("￥" + allMoney);
            }
        });
        rv_shopping_trolley.setAdapter(adapter);
        rv_shopping_trolley.addItemDecoration(new MyItemDecoration(DensityUtil.dip2px(getContext(), 6), R.color.backgroundGray));
        // Set before the listener is attached, so this first check fires no callback; it matches
        // the all-checked state built in setData.
        cb_all.setChecked(true);
        cb_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override//全选中被点击
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Flags are set first so setAllMoney sums the new state, then setCheckedAll
                // redraws the list.
                checkedAll(b);
                tv_all_money.setText("￥" + setAllMoney());
                setCheckedAll(b);//商铺前的单选按钮
            }
        });
        // Every item starts checked, so this first total covers the whole cart.
        tv_all_money.setText("￥" + setAllMoney());
        btn_delete.setOnClickListener(this);
        btn_shoucang.setOnClickListener(this);
    }

    private void setOnCheck(CheckBox checkBox) {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override//全选中被点击
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                checkedAll(b);
                tv_all_money.setText("￥" + setAllMoney());
                setCheckedAll(b);//商铺前的单选按钮
            }
        });
    }

    private void setData() {
        // Rows are looked up by the stored uid turned into a string.
        shoppingTrolleyDataBeanList = DBHelper.findAllShoppingTrolley("" + SharedPreferencesUtils.getUid(MyApplication.context));
        Log.e("shoppingTrolley", gson.toJson(shoppingTrolleyDataBeanList));
        setShopIds();//获取商铺ID
        setSpIdList();//添加商品
        // An empty cart hides relativeLayout; nothing here makes it visible again.
        if (shoppingTrolleyInfoList.size() == 0) {
            relativeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one group per distinct shop id in first-seen order, copying shop name, picture and
     * satisfy/delivery values from that shop's first row; later rows of the same shop add nothing.
     * Example: rows for shops A, B, A give groups A then B. The cost grows with rows times groups.
     */
    private void setShopIds() {//获取商铺ID
        for (int i = 0; i < shoppingTrolleyDataBeanList.size(); i++) {
            boolean found = false;
            for (int j = 0; j < shoppingTrolleyInfoList.size(); j++) {
                if (shoppingTrolleyInfoList.get(j).getShopID().equals(shoppingTrolleyDataBeanList.get(i).getShopId())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                ShoppingTrolleyInfo shoppingTrolleyInfo = new ShoppingTrolleyInfo();
                shoppingTrolleyInfo.setShopID(shoppingTrolleyDataBeanList.get(i).getShopId());
                shoppingTrolleyInfo.setShopName(shoppingTrolleyDataBeanList.get(i).getShopName());
                shoppingTrolleyInfo.setShopUrl(shoppingTrolleyDataBeanList.get(i).getShopUrl());
                shoppingTrolleyInfo.setChecked(true);
                shoppingTrolleyInfo.setSatisfyType(shoppingTrolleyDataBeanList.get(i).getSatisfyType());
                shoppingTrolleyInfo.setSatisfyNum(shoppingTrolleyDataBeanList.get(i).getSatisfyNum());
                shoppingTrolleyInfo.setSatisfyMoney(shoppingTrolleyDataBeanList.get(i).getSatisfyMoney());//最低满足
                shoppingTrolleyInfo.setDeliveryMoney(shoppingTrolleyDataBeanList.get(i).getDeliveryMoney());//起送费
                shoppingTrolleyInfoList.add(shoppingTrolleyInfo);
            }
        }
    }

    /**
     * Fills each group with its own rows as ShoppingListInfo items, all checked. Price, del price
     * and counts are stored as strings and parsed here; a value that is not a number throws and
     * stops setup.
     */
    private void setSpIdList() {//添加商品
        LogUtil.e(new Gson().toJson(shoppingTrolleyDataBeanList));
        for (int j = 0; j < shoppingTrolleyInfoList.size(); j++) {
            List<ShoppingListInfo> shoppingListInfoList = new ArrayList<>();
            for (int i = 0; i < shoppingTrolleyDataBeanList.size(); i++) {
                if (shoppingTrolleyDataBeanList.get(i).getShopId().equals(shoppingTrolleyInfoList.get(j).getShopID())) {
                    ShoppingListInfo shoppingListInfo = new ShoppingListInfo.Builder()
                            .setId(shoppingTrolleyDataBeanList.get(i).getSpId())
                            .setName(shoppingTrolleyDataBeanList.get(i).getSpName())
                            .setPrice(Double.parseDouble(shoppingTrolleyDataBeanList.get(i).getPrice()))
                            .setDelPrice(Double.parseDouble(shoppingTrolleyDataBeanList.get(i).getDelPrice()))
                            .setAllNumber(Integer.parseInt(shoppingTrolleyDataBeanList.get(i).getAllNumber()))
                            .setNumber(Integer.parseInt(shoppingTrolleyDataBeanList.get(i).getNumber()))
                            .setUrl(shoppingTrolleyDataBeanList.get(i).getSpUrl())
                            .setJtGuigeId1(shoppingTrolleyDataBeanList.get(i).getJtGuigeId1())
                            .setJtGuigeId2(shoppingTrolleyDataBeanList.get(i).getJtGuigeId2())
                            .setJtGuigeName1(shoppingTrolleyDataBeanList.get(i).getJtGuigeName1())
                            .setJtGuigeName2(shoppingTrolleyDataBeanList.get(i).getJtGuigeName2())
                            .setDelPrice(Double.parseDouble(shoppingTrolleyDataBeanList.get(i).getDelPrice()))
                            .setScore(shoppingTrolleyDataBeanList.get(i).getScore())
                            .setChecked(true).build();
                    shoppingListInfoList.add(shoppingListInfo);
                }
            }
            shoppingTrolleyInfoList.get(j).setShoppingListInfoList(shoppingListInfoList);
        }
    }

    /**
     * Sets only the shop flags, then redraws the list; item flags are set by checkedAll.
     */
    private void setCheckedAll(boolean isCheck) {//全选中被点击
        for (ShoppingTrolleyInfo shoppingTrolleyInfo : shoppingTrolleyInfoList) {
            shoppingTrolleyInfo.setChecked(isCheck);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets each shop flag and every item flag without redrawing.
     */
    private void checkedAll(boolean isCheck) {//全选中被点击
        for (int i = 0; i < shoppingTrolleyInfoList.size(); i++) {
            shoppingTrolleyInfoList.get(i).setChecked(isCheck);
            for (int j = 0; j < shoppingTrolleyInfoList.get(i).getShoppingListInfoList().size(); j++) {
                shoppingTrolleyInfoList.get(i).getShoppingListInfoList().get(j).setChecked(isCheck);
            }
        }
    }

    /**
     * Sums number times price over checked items, then rounds to two places by formatting and
     * parsing back. Example: 3 items at 3.333 give 9.999, formatted "10.00", returned 10.0, which
     * callers show as "￥10.0".
     */
    private double setAllMoney() {//总金额
        double allMoney = 0;
        for (int i = 0; i < shoppingTrolleyInfoList.size(); i++) {
            for (int j = 0; j < shoppingTrolleyInfoList.get(i).getShoppingListInfoList().size(); j++) {
                if (shoppingTrolleyInfoList.get(i).getShoppingListInfoList().get(j).isChecked()) {
                    int number = shoppingTrolleyInfoList.get(i).getShoppingListInfoList().get(j).getNumber();
                    double price = shoppingTrolleyInfoList.get(i).getShoppingListInfoList().get(j).getPrice();
                    allMoney = allMoney + (number * price);
                }
            }
        }
        return Double.parseDouble(df.format(allMoney));
    }

    /**
     * Deletes each checked item from the database by uid, shop id, goods id and both spec ids, so
     * the same goods with other specs stay, and removes it from its group; emptied shops are left
     * for delShop.
     */
    private void delChecked() {//删除选中的对象
        for (int i = 0; i < shoppingTrolleyInfoList.size(); i++) {
            for (int j = 0; j < shoppingTrolleyInfoList.get(i).getShoppingListInfoList().size(); j++) {
                if (shoppingTrolleyInfoList.get(i).getShoppingListInfoList().get(j).isChecked()) {
                    DBHelper.delShoppingTrolley("" + SharedPreferencesUtils.getUid(MyApplication.getContext()),
                            shoppingTrolleyInfoList.get(i).getShopID(), shoppingTrolleyInfoList.get(i).getShoppingListInfoList().get(j).getId()
                            , shoppingTrolleyInfoList.get(i).getShoppingListInfoList().get(j).getJtGuigeId1()
                            , shoppingTrolleyInfoList.get(i).getShoppingListInfoList().get(j).getJtGuigeId2());//删除数据库商品
                    shoppingTrolleyInfoList.get(i).getShoppingListInfoList().remove(j);
                    // Steps back after the removal so the item that slid into index j is checked
                    // too; with two checked items, j goes 0, -1, 0 and both are removed.
                    j--;
                }
            }
        }
    }

    /**
     * Sends one add-collection request per checked item with collect type "1". It must run before
     * delChecked, which removes these items. Requests are asynchronous and only a successful
     * response is logged.
     */
    private void collectChecked() {//收藏选中的商品
        for (int i = 0; i < shoppingTrolleyInfoList.size(); i++) {
            for (int j = 0; j < shoppingTrolleyInfoList.get(i).getShoppingListInfoList().size(); j++) {
                if (shoppingTrolleyInfoList.get(i).getShoppingListInfoList().get(j).isChecked()) {
                    HashMap<String, String> body = new HashMap<>();
                    body.put("actiontype", "add");
                    body.put("collectid", shoppingTrolleyInfoList.get(i).getShoppingListInfoList().get(j).getId());
                    body.put("collecttype", "1");
                    body.put("uid", "" + SharedPreferencesUtils.getUid(MyApplication.getContext()));
                    APIUtil.getResult("mall_collection", body, new RetrofitInterface() {
                        @Override
                        public void succeed(Response<Object> response) {
                            Log.e("mall_collection", gson.toJson(response.body()));
                        }

                        @Override
                        public void error(Response<Object> response) {

                        }

                        @Override
                        public void failure(Throwable t) {

                        }

                        @Override
                        public void jsonFail(Exception e) {

                        }
                    });
                }
            }
        }
    }

    /**
     * Drops groups whose item list is empty, stepping the index back like delChecked; it runs
     * after delChecked so shops emptied by a delete disappear.
     */
    private void delShop() {//删除装有空对象的商铺
        for (int i = 0; i < shoppingTrolleyInfoList.size(); i++) {
            if (shoppingTrolleyInfoList.get(i).getShoppingListInfoList().size() == 0) {
                shoppingTrolleyInfoList.remove(i);
                i--;
            }
        }
    }

    /**
     * For each shop, gathers its checked items into a new group carrying the shop's id, name,
     * picture and satisfy/delivery values; shops with no checked item are left out. The items are
     * the same objects as in the cart list.
     */
    private void getCheckedSP() {//跳转结算
        shoppingTrolleyInfos.clear();
        for (int i = 0; i < shoppingTrolleyInfoList.size(); i++) {
            List<ShoppingListInfo> shoppingListInfoList = new ArrayList<>();
            for (int j = 0; j < shoppingTrolleyInfoList.get(i).getShoppingListInfoList().size(); j++) {
                if (shoppingTrolleyInfoList.get(i).getShoppingListInfoList().get(j).isChecked()) {
                    shoppingListInfoList.add(shoppingTrolleyInfoList.get(i).getShoppingListInfoList().get(j));
                }
            }
            ShoppingTrolleyInfo shoppingTrolleyInfo = new ShoppingTrolleyInfo();
            shoppingTrolleyInfo.setShoppingListInfoList(shoppingListInfoList);
            shoppingTrolleyInfo.setShopUrl(shoppingTrolleyInfoList.get(i).getShopUrl());
            shoppingTrolleyInfo.setShopName(shoppingTrolleyInfoList.get(i).getShopName());
            shoppingTrolleyInfo.setShopID(shoppingTrolleyInfoList.get(i).getShopID());

            shoppingTrolleyInfo.setDeliveryMoney(shoppingTrolleyInfoList.get(i).getDeliveryMoney());//起送费
            shoppingTrolleyInfo.setSatisfyMoney(shoppingTrolleyInfoList.get(i).getSatisfyMoney());//最低满足
            shoppingTrolleyInfo.setSatisfyNum(shoppingTrolleyInfoList.get(i).getSatisfyNum());
            shoppingTrolleyInfo.setSatisfyType(shoppingTrolleyInfoList.get(i).getSatisfyType());

            // This order price is summed over the shop's checked items only, and is not
            // rounded.
            shoppingTrolleyInfo.setDdPrice(setDpPrice(shoppingListInfoList) + "");
            if (shoppingTrolleyInfo.getShoppingListInfoList().size() != 0) {

                shoppingTrolleyInfos.add(shoppingTrolleyInfo);
            }
        }

    }

    /**
     * Returns the sum of number times price over the list, or 0 for an empty list.
     */
    private double setDpPrice(List<ShoppingListInfo> shoppingListInfoList) {
        double ddprice = 0;

        for (int i = 0; i < shoppingListInfoList.size(); i++) {
            ddprice = ddprice + shoppingListInfoList.get(i).getNumber() * shoppingListInfoList.get(i).getPrice();
        }
        return ddprice;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                //删除选中
                delChecked();
                delShop();
                // Redraws the list and shows the total of what remains.
                adapter.notifyDataSetChanged();
                tv_all_money.setText("￥" + setAllMoney());
                break;
            // Collects the checked goods, then removes them as delete does.
            case R.id.btn_shoucang:
                collectChecked();
                //删除选中
                delChecked();
                delShop();
                adapter.notifyDataSetChanged();
                tv_all_money.setText("￥" + setAllMoney());
                break;
            case R.id.tv_btn://结算
                getCheckedSP();
                Bundle bundle = new Bundle();
                // The field holds an ArrayList, so the cast to Serializable holds.
                bundle.putSerializable("shoppingTrolleyInfos", (Serializable) shoppingTrolleyInfos);
                // The total is recomputed and rounded here, while each group's order price is not.
                // With nothing checked, the list is empty, the total is 0.0, and the activity
                // still starts.
                bundle.putDouble("allMoney", setAllMoney());
                bundle.putString("youhui", "cartbuy");
                IntentUtils.startActivity(XDDActivity.class, bundle);
                break;
        }
    }
}
