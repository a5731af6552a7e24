/*
 * Binds one cart product row and turns its controls into updates of the shared ShoppingListInfo
 * list. The check box writes the item's checked flag and reports to CheckedChanged the count and
 * total money of the checked items in the whole list. The minus and plus views change the quantity
 * in the model and on screen, then report the change type and position to OnClickPosition. Both
 * listeners are optional and are read when a control is used, not when the row is bound.
 */
package com.beltevo.alzf.shoujilinquan.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShoppingListInfo;
import com.beltevo.alzf.shoujilinquan.interfaces.CheckedChanged;
import com.beltevo.alzf.shoujilinquan.interfaces.OnClickPosition;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;

import java.util.List;

/**
 * One product in a shop's cart group: check box, picture, name, chosen spec, price and a
 * minus/plus quantity control kept between 1 and the product's maximum.
 */
public class ShoppingTrolleyListViewHolder extends BaseViewHolder<ShoppingListInfo> {
    /**
     * Type codes sent to OnClickPosition with a quantity change.
     */
    public static final int TYPE_MINUS = 1;
    public static final int TYPE_PLUS = 2;

    private CheckBox checkbox;
    private ImageView iv_image;
    private TextView tv_name, tv_guige, tv_price, tv_jian, tv_number, tv_jia;
    private CheckedChanged checkedChanged;
    private OnClickPosition onClickPosition;

    public ShoppingTrolleyListViewHolder(View itemView) {
        super(itemView, 0);
        checkbox = itemView.findViewById(R.id.checkbox);
        iv_image = itemView.findViewById(R.id.iv_image);
        tv_name = itemView.findViewById(R.id.tv_name);
        tv_guige = itemView.findViewById(R.id.tv_guige);
        tv_price = itemView.findViewById(R.id.tv_price);
        tv_jian = itemView.findViewById(R.id.tv_jian);
        tv_number = itemView.findViewById(R.id.tv_number);
        tv_jia = itemView.findViewById(R.id.tv_jia);
    }

    public void setCheckedChanged(CheckedChanged checkedChanged) {
        this.checkedChanged = checkedChanged;
    }

    public void setOnClickPosition(OnClickPosition onClickPosition) {
        this.onClickPosition = onClickPosition;
    }

    /**
     * Supplies the context that Glide and the quantity-limit toast use.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void setData(final List<ShoppingListInfo> data, final int position) {
        final ShoppingListInfo info = data.get(position);
        Glide.with(context).load(info.getUrl()).placeholder(R.mipmap.one).error(R.mipmap.one).into(iv_image);
        tv_name.setText(info.getName());
        // Spec names are joined with a space and trimmed, so a missing first name gives just the
        // second: null and Red show as Red.
        String guige = (info.getJtGuigeName1() == null ? "" : info.getJtGuigeName1())
                + (info.getJtGuigeName2() == null ? "" : " " + info.getJtGuigeName2());
        tv_guige.setText(guige.trim());
        tv_price.setText("￥" + info.getPrice());
        tv_number.setText("" + info.getNumber());

        // The listener is dropped while the recycled box is set, so binding reports nothing.
        checkbox.setOnCheckedChangeListener(null);
        checkbox.setChecked(info.isChecked());
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The flag is stored on the model first, so the loop below counts this row's new
                // state.
                info.setChecked(b);
                if (checkedChanged != null) {
                    int number = 0;
                    double money = 0;
                    for (ShoppingListInfo item : data) {
                        if (item.isChecked()) {
                            number++;
                            // Money is quantity times unit price: a checked row of 2 at 9.5 plus
                            // an unchecked row gives number 1 and money 19.0.
                            money += item.getNumber() * item.getPrice();
                        }
                    }
                    checkedChanged.onCheckedNumber(number);
                    checkedChanged.onCheckMoney(money);
                }
            }
        });
        tv_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Minus does nothing at 1, so the quantity never falls below one.
                if (info.getNumber() > 1) {
                    changeNumber(info, info.getNumber() - 1, TYPE_MINUS, position);
                }
            }
        });
        tv_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAllNumber is the upper limit; at the limit the user gets a toast instead of a
                // change.
                if (info.getNumber() < info.getAllNumber()) {
                    changeNumber(info, info.getNumber() + 1, TYPE_PLUS, position);
                } else {
                    ToastUtil.showText(context, "该商品最多购买" + info.getAllNumber() + "件");
                }
            }
        });
    }

    private void changeNumber(ShoppingListInfo info, int number, int type, int position) {
        // Only the model, the number text and the OnClickPosition listener are updated; the
        // checked totals are not recomputed here.
        info.setNumber(number);
        tv_number.setText("" + number);
        if (onClickPosition != null) {
            onClickPosition.onPosition(type, position);
        }
    }
}
