/*
 * Binds one ordered item from a ShoppingListInfo list into a row: image, name, price,
 * struck-through old price, quantity, spec text and, for after-sale items, a refund count. Tapping
 * that count opens a dialog whose plus and minus buttons step a working count between 0 and the
 * item's quantity. Confirming writes a clamped value back into the item and passes it to
 * changeAfterNumber. setData stores the list and position so the dialog can read and update the
 * same item. setChangeAfterNumber must be called before the user confirms, because the confirm
 * handler calls the listener directly.
 */
package com.beltevo.alzf.shoujilinquan.viewholder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beltevo.alzf.shoujilinquan.MyApplication;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShoppingListInfo;
import com.beltevo.alzf.shoujilinquan.interfaces.ChangeAfterNumber;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 我的订单部分详情中商品的ViewHolder
 */
public class OrderSPViewHolder extends BaseViewHolder<ShoppingListInfo> {
    private TextView tv_tuihuai, tv_name, tv_number, tv_price, tv_del_price, tv_specification,tv_after_sale_number;
    private ImageView iv_image;
    private InputMethodManager imm;// 获取软键盘管理器
    private LinearLayout ll_after_sale_number;
    /**
     * The list and index from the last setData call; showEditNumberDialog reads and writes the
     * item at data.get(position).
     */
    private List<ShoppingListInfo> data = new ArrayList<>();
    private int position;
    private EditText et_dialog_number;
    private TextView tv_dialog_minus, tv_dialog_plus;// 弹出框中 减号和加号

    ChangeAfterNumber changeAfterNumber;

    /**
     * num is the dialog's working refund count and number is its upper bound, the item's ordered
     * quantity; both are reloaded each time the dialog opens.
     */
    int num, number;// 用于控制加减操作

    public OrderSPViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        iv_image = itemView.findViewById(R.id.iv_image);
        tv_name = itemView.findViewById(R.id.tv_name);
        tv_price = itemView.findViewById(R.id.tv_price);
        tv_del_price = itemView.findViewById(R.id.tv_del_price);
        tv_number = itemView.findViewById(R.id.tv_number);
        tv_tuihuai = itemView.findViewById(R.id.tv_tuihuai);
        tv_specification = itemView.findViewById(R.id.tv_specification);
        tv_after_sale_number = itemView.findViewById(R.id.tv_after_sale_number);
        ll_after_sale_number = itemView.findViewById(R.id.ll_after_sale_number);
    }


    @Override
    public void setData(List<ShoppingListInfo> data, int position) {
        this.data = data;
        this.position = position;
        Glide.with(MyApplication.getContext()).load(data.get(position).getUrl()).placeholder(R.mipmap.one).error(R.mipmap.one).into(iv_image);
        tv_name.setText(data.get(position).getName());
        tv_price.setText("￥" + data.get(position).getPrice());
        SpannableString spannableString = new SpannableString("￥" + data.get(position).getDelPrice());
        // The span starts at 1 to skip the ￥ sign, so only the digits are struck through. For
        // example, a delPrice of 59.9 gives "￥59.9" (length 5) with the span covering 1..5.
        spannableString.setSpan(new StrikethroughSpan(), 1, ("" + data.get(position).getDelPrice()).length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_del_price.setText(spannableString);
        tv_number.setText("x" + data.get(position).getNumber());
        // Both spec names non-empty shows them joined; only the first non-empty shows it alone.
        // Any other case, including only the second being set, hides the view with INVISIBLE,
        // which keeps its space in the layout.
        if (data.get(position).getJtGuigeName1() != null && data.get(position).getJtGuigeName2() != null //如果说两个规格都不等于null 且不等于""的话
                && !data.get(position).getJtGuigeName1().equals("") && !data.get(position).getJtGuigeName2().equals("")) {
            tv_specification.setText("规格:" + data.get(position).getJtGuigeName1() + data.get(position).getJtGuigeName2());
            tv_specification.setVisibility(View.VISIBLE);
        } else if (data.get(position).getJtGuigeName1() != null &&
                !data.get(position).getJtGuigeName1().equals("") && (data.get(position).getJtGuigeName2() == null || data.get(position).getJtGuigeName2().equals(""))) {
            tv_specification.setText("规格:" + data.get(position).getJtGuigeName1());
            tv_specification.setVisibility(View.VISIBLE);
        } else {
            tv_specification.setVisibility(View.INVISIBLE);
        }
        // GONE removes the after-sale row from the layout entirely, unlike the INVISIBLE used for
        // the spec text.
        if (data.get(position).isAfter()) {
            ll_after_sale_number.setVisibility(View.VISIBLE);
            tv_after_sale_number.setText("" + data.get(position).getAfterNumber());
        } else {
            ll_after_sale_number.setVisibility(View.GONE);
        }
        // Each bind replaces the listener, so it always refers to the list and position passed in
        // this call. The dialog opens only while the item's isApply() is true.
        tv_after_sale_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data.get(position).isApply()) showEditNumberDialog(context);
            }
        });
    }

    /**
     * 弹出对话框编辑输入退款数量
     *
     */
    public void showEditNumberDialog(Context context) {
        // A new dialog view is inflated on every call, and the edit and button fields are rebound
        // to it, so the handlers below always act on the dialog currently showing.
        View view = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.dialog_editnumber, null);
        et_dialog_number = view.findViewById(R.id.et_dialog_number);
        tv_dialog_minus = view.findViewById(R.id.tv_dialog_minus);
        tv_dialog_plus = view.findViewById(R.id.tv_dialog_plus);
        num = data.get(position).getAfterNumber();
        number = data.get(position).getNumber();
        et_dialog_number.setText(num + "");
        // Selecting all on focus makes typed digits replace the current count instead of appending
        // to it.
        et_dialog_number.setSelectAllOnFocus(true);
        tv_dialog_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, with number 3, presses raise num 1→2→3, and a fourth press shows
                // the max-reached toast instead.
                if (num < number) {
                    num++;
                    et_dialog_number.setText(num + "");
                    et_dialog_number.setSelectAllOnFocus(true);
                } else {
                    ToastUtil.showText(context, "该退款商品已到最大退款数量");
                }
            }
        });
        tv_dialog_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count never drops below 0 through the minus button.
                if (num == 0) {
                    ToastUtil.showText(context, "该退款商品数量已为0");
                } else {
                    num--;
                    et_dialog_number.setText(num + "");
                    et_dialog_number.setSelectAllOnFocus(true);
                }
            }
        });
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        new AlertDialog.Builder(context)
                .setView(view)
                .setTitle("退款数量")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        // This local String shadows the int field num. Text typed by hand bypasses
                        // the button limits, so the value is clamped here. Empty text or 0 stores
                        // 0. A value above number stores number, shows that number in the field
                        // and raises a toast: with number 2, typing 5 stores 2. Any other parsed
                        // value is stored as typed.
                        String num = et_dialog_number.getText().toString();
                        if (num.equals("")) {
                            data.get(position).setAfterNumber(0);
                        } else if (Integer.parseInt(num) == 0) {
                            data.get(position).setAfterNumber(0);
                        } else if (Integer.parseInt(num) > OrderSPViewHolder.this.number) {
                            data.get(position).setAfterNumber(OrderSPViewHolder.this.number);
                            et_dialog_number.setText(OrderSPViewHolder.this.number + "");
                            ToastUtil.showText(context, "该商品最多退款" + OrderSPViewHolder.this.number + "件");
                        } else {
                            data.get(position).setAfterNumber(Integer.parseInt(num));
                            et_dialog_number.setText(Integer.parseInt(num) + "");
                        }
                        // imm is assigned before the dialog is shown, so it is set here even
                        // if the user confirms before the timer task runs.
                        imm.hideSoftInputFromWindow(et_dialog_number.getWindowToken(), 0);//强制隐藏键盘
                        // The value reported is the one just stored on the item, so it is the
                        // clamped one, not the raw text.
                        changeAfterNumber.changed(data.get(position).getAfterNumber());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Cancel only hides the keyboard. The item keeps its previous after-sale
                        // count, and the working num is reloaded from the item next time.
                        imm.hideSoftInputFromWindow(et_dialog_number.getWindowToken(), 0);//强制隐藏键盘
                    }
                })
                .setCancelable(false)
                .show();
        // setCancelable(false) above means back presses and outside taps don't close the dialog,
        // so only these two buttons dismiss it.
        et_dialog_number.setFocusable(true);
        // After 300 ms, a Timer thread requests the soft keyboard for the count field. The delay
        // lets the dialog window appear first.
        Timer timer = new Timer();
        timer.schedule(new java.util.TimerTask() {
            @Override
            public void run() {
                // 自动弹出键盘
                imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_dialog_number, InputMethodManager.SHOW_FORCED);
                // 切换键盘显示状态
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }, 300);
    }

    /**
     * Registers the callback that receives the confirmed refund count.
     */
    public void setChangeAfterNumber(ChangeAfterNumber changeAfterNumber) {
        this.changeAfterNumber = changeAfterNumber;
    }
}
