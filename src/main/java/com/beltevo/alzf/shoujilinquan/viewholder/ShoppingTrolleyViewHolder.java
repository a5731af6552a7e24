/*
 * Binds one shop in the cart and keeps the shop and product check states consistent. Each bind
 * builds a fresh RVShoppingListAdapter for the shop's products and listens to it: a product check
 * decides whether the shop is checked, and a quantity change is passed to the database helper.
 * After any change, report walks every shop and sends CheckedChanged the number of checked shops
 * and the rounded money of all checked products.
 */
package com.beltevo.alzf.shoujilinquan.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.RVShoppingListAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShoppingListInfo;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShoppingTrolleyInfo;
import com.beltevo.alzf.shoujilinquan.interfaces.CheckedChanged;
import com.beltevo.alzf.shoujilinquan.interfaces.OnClickPosition;
import com.beltevo.alzf.shoujilinquan.utils.DBHelper;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;

import java.util.List;

/**
 * One shop's group in the cart: a shop check box that checks all its products, and the product
 * list. Every change reports the number of checked shops and the money of all checked products.
 */
public class ShoppingTrolleyViewHolder extends BaseViewHolder<ShoppingTrolleyInfo> {
    private CheckBox cb_shop;
    private ImageView iv_shop;
    private TextView tv_shop_name;
    private RecyclerView rv_shopping_list;
    private CheckedChanged checkedChanged;

    public ShoppingTrolleyViewHolder(View itemView) {
        super(itemView, 0);
        cb_shop = itemView.findViewById(R.id.cb_shop);
        iv_shop = itemView.findViewById(R.id.iv_shop);
        tv_shop_name = itemView.findViewById(R.id.tv_shop_name);
        rv_shopping_list = itemView.findViewById(R.id.rv_shopping_list);
    }

    public void setCheckedChanged(CheckedChanged checkedChanged) {
        this.checkedChanged = checkedChanged;
    }

    @Override
    public void setData(final List<ShoppingTrolleyInfo> data, int position) {
        final ShoppingTrolleyInfo shop = data.get(position);
        final List<ShoppingListInfo> items = shop.getShoppingListInfoList();
        tv_shop_name.setText(shop.getShopName());
        Glide.with(context).load(shop.getShopUrl()).placeholder(R.mipmap.one).error(R.mipmap.one).into(iv_shop);

        // A new adapter per bind means its listeners always close over this bind's shop and list.
        ManageUtils.setVerticalManage(rv_shopping_list, 1);
        final RVShoppingListAdapter adapter = new RVShoppingListAdapter(items);
        adapter.setCheckedChanged(new CheckedChanged() {
            @Override
            public void onCheckedNumber(int number) {
                // The shop counts as checked only when all of its products are.
                shop.setChecked(number == items.size());
                // Redrawing the box this way leaves the products' own check states as they are.
                setShopBox(shop, items, adapter, data);
                report(data);
            }

            // Ignored because report recomputes money across all shops, not this shop alone.
            @Override
            public void onCheckMoney(double money) {
            }
        });
        adapter.setOnClickPosition(new OnClickPosition() {
            @Override
            public void onPosition(int type, int position) {
                // The row's model already carries the new quantity, which is passed with the user,
                // shop, product and spec ids to DBHelper.updataShoppingTrolley.
                ShoppingListInfo item = items.get(position);
                DBHelper.updataShoppingTrolley("" + SharedPreferencesUtils.getUid(context), shop.getShopID(),
                        item.getId(), item.getJtGuigeId1(), item.getJtGuigeId2(), "" + item.getNumber());
                report(data);
            }
        });
        rv_shopping_list.setAdapter(adapter);
        // Drawn last, so the box shows the shop's stored state for this bind.
        setShopBox(shop, items, adapter, data);
    }

    // Shows the shop's state without firing; a tap then checks or clears all of its products.
    private void setShopBox(final ShoppingTrolleyInfo shop, final List<ShoppingListInfo> items,
                            final RVShoppingListAdapter adapter, final List<ShoppingTrolleyInfo> data) {
        cb_shop.setOnCheckedChangeListener(null);
        cb_shop.setChecked(shop.isChecked());
        cb_shop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                shop.setChecked(b);
                // Every product follows the shop box, and notifyDataSetChanged redraws the product
                // rows before the totals are reported.
                for (ShoppingListInfo item : items) {
                    item.setChecked(b);
                }
                adapter.notifyDataSetChanged();
                report(data);
            }
        });
    }

    private void report(List<ShoppingTrolleyInfo> data) {
        if (checkedChanged == null) {
            return;
        }
        int shops = 0;
        double money = 0;
        for (ShoppingTrolleyInfo shop : data) {
            if (shop.isChecked()) {
                shops++;
            }
            // Money counts checked products in every shop, including shops whose box is clear
            // because only some of their products are checked.
            for (ShoppingListInfo item : shop.getShoppingListInfoList()) {
                if (item.isChecked()) {
                    money += item.getNumber() * item.getPrice();
                }
            }
        }
        // The first value is the count of checked shops, not of products.
        checkedChanged.onCheckedNumber(shops);
        // Rounds to cents: 19.999 becomes 1999.9, rounds to 2000 and returns 20.0.
        checkedChanged.onCheckMoney(Math.round(money * 100) / 100.0);
    }
}
