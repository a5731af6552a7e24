/*
 * Binds one shop's block of an order-confirmation RecyclerView: shop name, delivery mode, coupon
 * text, remark, delivery-fee text and, for entries flagged isLjgm, a quantity stepper for the
 * first item. The user picks a delivery mode, a shop coupon and a point deduction from bottom
 * PopupWindows. Each choice is written into the ShoppingTrolleyInfo at `position` of the shared
 * list and reported through the XDDChangeNumber callback, so setChangeNumber must run before
 * setData. Popup item taps are applied 300 ms later: a Timer thread posts message 1 (coupon) or 2
 * (delivery) to `handler`. The point paths cast `context` to XDDActivity.
 */
package com.beltevo.alzf.shoujilinquan.viewholder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.MyApplication;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.CouponAdapter;
import com.beltevo.alzf.shoujilinquan.adapter.DistributionAdapter;
import com.beltevo.alzf.shoujilinquan.adapter.ReceiveAdapter;
import com.beltevo.alzf.shoujilinquan.adapter.XDDSPAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.DistributionInfo;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ReceiveInfo;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShoppingListInfo;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShoppingTrolleyInfo;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.YHQInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.DPYHQBean;
import com.beltevo.alzf.shoujilinquan.interfaces.XDDChangeNumber;
import com.beltevo.alzf.shoujilinquan.ui.activity.XDDActivity;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.ActivityManager;
import com.beltevo.alzf.shoujilinquan.utils.LogUtil;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.beltevo.alzf.shoujilinquan.utils.WindowManagerUtils;
import com.beltevo.alzf.shoujilinquan.utils.recyclerview.MyItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Response;

/**
 * One shared click listener serves the row's views, the quantity dialog's buttons and every
 * popup's cancel button, dispatching on view id in onClick.
 */
public class XDDViewHolder extends BaseViewHolder<ShoppingTrolleyInfo> implements View.OnClickListener {

    private TextView tv_shop_name;
    private RecyclerView rv_xdd_sp;
    private TextView tv_peisongfei;
    private TextView tv_yhq_price;
    private EditText et_beizhu;
    private RelativeLayout rl_shuliang;
    private TextView tv_jian;
    private TextView tv_jia;
    private TextView tv_number;
    private TextView tv_coupon;
    private RelativeLayout rl_distribution;
    private RelativeLayout rl_coupon;
    private RelativeLayout rl_integral;

    private EditText et_dialog_number;
    private TextView tv_dialog_minus;
    private TextView tv_dialog_plus;
    /**
     * Current quantity of the first shopping item, used by the row stepper and the edit dialog. It
     * is kept between 1 and allNumber by the click and dialog handlers.
     */
    private int number;
    /**
     * Upper bound for `number`, read from the first item in setData. It is distinct from the
     * allNumber() method, which sums quantities over all items.
     */
    private int allNumber;

    private TextView tv_integral;

    private TextView tv_df;

    /**
     * Each popup field holds the most recent window of its kind, so btn_cancel and the handler can
     * reach it after the show method returns.
     */
    PopupWindow receiCouponPopupWindow;//领取优惠券
    PopupWindow couponPopupWindow;
    PopupWindow distributionPopupWindow;
    PopupWindow integralPopupWindow;

    private RadioButton rb_integral_no;
    private RadioButton rb_integral_yes;
    private RecyclerView rv_coupon;
    private RecyclerView rv_distribution;
    private RecyclerView rv_receive_coupon;
    XDDSPAdapter adapter;
    CouponAdapter couponAdapter;
    DistributionAdapter distributionAdapter;
    ReceiveAdapter receiveAdapter;

    /**
     * Replaced by setData with the list the outer adapter binds. Every getter and setter below
     * goes through data.get(position), so changes land in that shared list.
     */
    List<ShoppingTrolleyInfo> data = new ArrayList<>();

    /**
     * Receives quantity, delivery fee, coupon and point changes. It is dereferenced inside
     * setData, through setDF, so it must be set before the first bind.
     */
    public XDDChangeNumber changeNumber;

    int position;

    Gson gson = new Gson();

    /**
     * Looks up the row views once. The divider is added here and not in setData because setData
     * runs on every bind, and each addItemDecoration call stacks another decoration.
     */
    public XDDViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        tv_shop_name = itemView.findViewById(R.id.tv_shop_name);
        rv_xdd_sp = itemView.findViewById(R.id.rv_xdd_sp);
        tv_peisongfei = itemView.findViewById(R.id.tv_peisongfei);
        tv_yhq_price = itemView.findViewById(R.id.tv_yhq_price);
        et_beizhu = itemView.findViewById(R.id.et_beizhu);
        rl_shuliang = itemView.findViewById(R.id.rl_shuliang);
        tv_jian = itemView.findViewById(R.id.tv_jian);
        tv_jia = itemView.findViewById(R.id.tv_jia);
        tv_number = itemView.findViewById(R.id.tv_number);
        tv_coupon = itemView.findViewById(R.id.tv_coupon);
        rl_distribution = itemView.findViewById(R.id.rl_distribution);
        rl_coupon = itemView.findViewById(R.id.rl_coupon);
        rl_integral = itemView.findViewById(R.id.rl_integral);
        tv_integral = itemView.findViewById(R.id.tv_integral);
        tv_df = itemView.findViewById(R.id.tv_df);
        rv_xdd_sp.addItemDecoration(new MyItemDecoration(1, R.color.line_dc));

    }

    @Override
    public void setData(final List<ShoppingTrolleyInfo> data, final int position) {
        this.data = data;
        this.position = position;
        rl_distribution.setOnClickListener(this);
        rl_coupon.setOnClickListener(this);
        rl_integral.setOnClickListener(this);
        tv_shop_name.setText(data.get(position).getShopName());
        tv_peisongfei.setText(data.get(position).getPeiSongFangShi());
        tv_yhq_price.setText(data.get(position).getYhqText());
        tv_df.setText(setDF());

        ManageUtils.setVerticalManage(rv_xdd_sp, 1);
        adapter = new XDDSPAdapter(data.get(position).getShoppingListInfoList());
        rv_xdd_sp.setAdapter(adapter);

        // Only entries with isLjgm get the stepper, and it edits getShoppingListInfoList().get(0),
        // so such an entry needs at least one item. Other entries hide the stepper and leave its
        // listeners unset.
        if (data.get(position).isLjgm()) {
            allNumber = data.get(position).getShoppingListInfoList().get(0).getAllNumber();
            number = data.get(position).getShoppingListInfoList().get(0).getNumber();
            tv_number.setText("" + number);
            tv_jia.setOnClickListener(this);
            tv_jian.setOnClickListener(this);
            tv_number.setOnClickListener(this);
            rl_shuliang.setVisibility(View.VISIBLE);
        } else rl_shuliang.setVisibility(View.GONE);

        tv_coupon.setOnClickListener(this);

        // The tag records which position this EditText was last bound to. The watcher compares it
        // with the position it captured, so a watcher left over from an earlier bind does not
        // write into another entry's remark.
        et_beizhu.setText(data.get(position).getRemark());
        et_beizhu.setTag(position);
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("textWatcher", "" + getAdapterPosition());
                // The remark is copied back only when the tag still matches and the field has
                // focus. The bind-time setText above, which runs without focus, therefore does not
                // write the remark back.
                if ((Integer) et_beizhu.getTag() == position && et_beizhu.hasFocus()) {
                    data.get(position).setRemark(et_beizhu.getText().toString());
                }


            }
        };
        et_beizhu.addTextChangedListener(textWatcher);
        et_beizhu.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The watcher is attached only while the field is focused and detached when focus
                // leaves.
                if (hasFocus) {
                    et_beizhu.addTextChangedListener(textWatcher);
                } else {
                    et_beizhu.removeTextChangedListener(textWatcher);
                }
            }
        });


    }

    //优惠券
    List<YHQInfo> couponList = new ArrayList<>();

    //配送方式
    List<DistributionInfo> distributionInfoList = new ArrayList<>();

    //领取优惠券
    List<ReceiveInfo> receiveInfoList = new ArrayList<>();

    //积分
    private int ddScore;

    /**
     * Shrinks the applied points when a newly chosen coupon leaves less payable amount than the
     * points cover. It reads the new coupon value from the argument, because the handler calls it
     * before storing yhqMoney.
     */
    private void setYHQMoney(double yhqMoney) {

        // Example: items total 50, 20 points in use, coupon 40. 50 - 20 = 30 < 40, so points
        // become (int)(50 - 40) = 10 and the label shows 使用10积分. With a coupon of 50 the result is
        // 0 and the label becomes 不使用积分.
        if (getDdMoney() - data.get(position).getDdScore() < yhqMoney) {
            int ddScore = (int) (getDdMoney() - yhqMoney);
            data.get(position).setDdScore(ddScore);
            if (ddScore == 0) {
                tv_integral.setText("不使用积分");
                changeNumber.setIntegral(0, position);
            } else {
                tv_integral.setText("使用" + ddScore + "积分");
                changeNumber.setIntegral(ddScore, position);

            }
        }
    }

    //获取店铺优惠券
    private HashMap<String, String> tyBody() {
        // Request body for shop_get_envelope, which lists the shop's coupons usable for this
        // order. It sends the user id, the entry's order price string and the shop id.
        HashMap<String, String> body = new HashMap<>();
        body.put("uid", "" + SharedPreferencesUtils.getUid(context));
        body.put("price", data.get(position).getDdPrice());
        body.put("shopid", data.get(position).getShopID());
        return body;
    }

    /**
     * Fetches usable coupons and opens the selection popup when there are any. The body is built
     * twice: once for the log line and once for the request.
     */
    private void getDPResult() {
        Log.e("shop_get_envelope", gson.toJson(tyBody()));
        APIUtil.getResult("shop_get_envelope", tyBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("shop_get_envelope", gson.toJson(response.body()));
                couponList.clear();
                // response.body() is an untyped Object, so it is turned back into JSON and parsed
                // into DPYHQBean through a TypeToken.
                DPYHQBean dpyhqBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<DPYHQBean>() {
                }.getType());
                // An empty list shows a toast and no popup. failure and jsonFail do nothing, so a
                // network error gives no feedback.
                if (dpyhqBean.getMsg().size() != 0) {
                    for (int i = 0; i < dpyhqBean.getMsg().size(); i++) {
                        YHQInfo yhqInfo = new YHQInfo.Builder()
                                .setId(dpyhqBean.getMsg().get(i).getId())
                                .setManjian(dpyhqBean.getMsg().get(i).getFull())
                                .setYh(dpyhqBean.getMsg().get(i).getLess_money()).build();
                        couponList.add(yhqInfo);
                    }
                    // Adds a final entry built with no fields set. isSame selects it as the "no
                    // coupon" choice by index size - 1, and handler case 1 treats its null or
                    // empty getYh as a zero discount.
                    couponList.add(new YHQInfo.Builder().build());
                    showCouponPopupWindow();
                } else {
                    ToastUtil.showText(context, "您没有此店铺优惠券");
                }

            }

            @Override
            public void error(Response<Object> response) {
                Log.e("shop_get_envelope111", gson.toJson(response.body()));
                ToastUtil.showText(context, "您没有此店铺优惠券");
            }

            @Override
            public void failure(Throwable t) {

            }

            @Override
            public void jsonFail(Exception e) {

            }
        });
    }

    //获取领取优惠券
    private HashMap<String, String> setShopEnvelope() {
        // Request body for get_shop_envelope with actiontype "get": the coupons the user can still
        // claim from this shop.
        HashMap<String, String> body = new HashMap<>();
        body.put("actiontype", "get");
        body.put("shopid", data.get(position).getShopID());
        body.put("uid", "" + SharedPreferencesUtils.getUid(context));
        return body;
    }

    /**
     * Same response handling as getDPResult, but it fills receiveInfoList and opens the claim
     * popup. The empty-list and error branches show the same toast.
     */
    private void getShopEnvelopeResult() {
        APIUtil.getResult("get_shop_envelope", setShopEnvelope(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("get_shop_envelope", gson.toJson(response.body()));
                receiveInfoList.clear();
                DPYHQBean dpyhqBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<DPYHQBean>() {
                }.getType());
                if (dpyhqBean.getMsg().size() != 0) {
                    for (int i = 0; i < dpyhqBean.getMsg().size(); i++) {
                        ReceiveInfo receiveInfo = new ReceiveInfo();
                        receiveInfo.setId(dpyhqBean.getMsg().get(i).getId());
                        receiveInfo.setManjian(dpyhqBean.getMsg().get(i).getFull());
                        receiveInfo.setYouhui(dpyhqBean.getMsg().get(i).getLess_money());
                        // The validity text is start time and end time joined by "-". The shop id
                        // is copied into each entry alongside the server's status.
                        receiveInfo.setTime(dpyhqBean.getMsg().get(i).getStart_time() + "-" + dpyhqBean.getMsg().get(i).getEnd_time());
                        receiveInfo.setShopid(data.get(position).getShopID());
                        receiveInfo.setStatus(dpyhqBean.getMsg().get(i).getStatus());
                        receiveInfoList.add(receiveInfo);
                    }
                    showReceiCouponPopupWindow();
                } else {
                    ToastUtil.showText(context, "此店铺没有可领取优惠券");
                }
            }

            @Override
            public void error(Response<Object> response) {
                ToastUtil.showText(context, "此店铺没有可领取优惠券");
            }

            @Override
            public void failure(Throwable t) {

            }

            @Override
            public void jsonFail(Exception e) {

            }
        });
    }

    /**
     * Opens a modal dialog for typing the quantity. Its +/- buttons share onClick with the row and
     * change `number` directly, while the OK handler validates the text and applies it.
     */
    public void showEditNumberDialog(Context context) {
        // The layout is inflated with the application context, while the dialog is built with the
        // passed context.
        View view = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.dialog_editnumber, null);

        et_dialog_number = view.findViewById(R.id.et_dialog_number);
        tv_dialog_minus = view.findViewById(R.id.tv_dialog_minus);
        tv_dialog_plus = view.findViewById(R.id.tv_dialog_plus);

        et_dialog_number.setText("" + number);
        et_dialog_number.setSelectAllOnFocus(true);

        tv_dialog_plus.setOnClickListener(this);
        tv_dialog_minus.setOnClickListener(this);

        new AlertDialog.Builder(context).setView(view).setTitle("修改购买数量")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // An empty field or "0" resets to 1. A value above allNumber is clamped,
                        // e.g. allNumber 5 and input 8 gives 5 with the toast 该商品最多购买5件. Other
                        // values are taken as typed.
                        if (et_dialog_number.getText().toString().equals("")) {
                            number = 1;
                            ToastUtil.showText(context, "该商品不能再减少了");
                        } else if (et_dialog_number.getText().toString().equals("0")) {
                            number = 1;
                            ToastUtil.showText(context, "该商品不能再减少了");
                        } else if (Integer.parseInt(et_dialog_number.getText().toString()) > allNumber) {
                            number = allNumber;
                            et_dialog_number.setText("" + number);
                            ToastUtil.showText(context, "该商品最多购买" + number + "件");
                        } else {
                            number = Integer.parseInt(et_dialog_number.getText().toString());
                            et_dialog_number.setText("" + number);
                        }

                        // Applies the new quantity in the same order as the stepper: callback,
                        // first item of the entry, inner adapter refresh, label, then delivery-fee
                        // recomputation, since free delivery may depend on amount or count.
                        tv_number.setText("" + number);
                        changeNumber.setNumber(number);
                        data.get(position).getShoppingListInfoList().get(0).setNumber(number);
                        adapter.notifyDataSetChanged();
                        tv_number.setText("" + number);
                        tv_df.setText(setDF());
                        // imm is assigned only by the timer task below, 300 ms after the dialog is
                        // shown.
                        imm.hideSoftInputFromWindow(et_dialog_number.getWindowToken(), 0);

                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                imm.hideSoftInputFromWindow(et_dialog_number.getWindowToken(), 0);

            }
        }).setCancelable(false).show();

        et_dialog_number.setFocusable(true);

        // The keyboard request is delayed by 300 ms on a Timer thread, giving the dialog time to
        // appear before et_dialog_number asks for input.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //唤出软键盘
                imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_dialog_number, InputMethodManager.SHOW_FORCED);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }, 300);

    }

    /**
     * Set by the dialog's timer task and used by both dialog buttons to hide the keyboard.
     */
    private InputMethodManager imm;

    /**
     * Order amount as the sum of number × price over all items. Example: 2 × 10.5 + 1 × 3 = 24.0.
     */
    private double getDdMoney() {
        double ddprice = 0;
        for (int i = 0; i < data.get(position).getShoppingListInfoList().size(); i++) {
            ddprice += (data.get(position).getShoppingListInfoList().get(i).getNumber()) * (data.get(position).getShoppingListInfoList().get(i).getPrice());
        }
        return ddprice;
    }

    /**
     * Total quantity across all items of the entry, compared against satisfyNum in setDF.
     */
    private int allNumber() {
        int num = 0;
        for (ShoppingListInfo shoppingListInfo : data.get(position).getShoppingListInfoList()) {
            num += shoppingListInfo.getNumber();
        }
        return num;
    }

    /**
     * Builds the delivery-fee label and stores the fee actually charged in realDfMoney, then
     * reports it. Self-pickup (自提) always gives an empty label and no fee.
     */
    private String setDF() {
        String text = null;
        LogUtil.e(gson.toJson(data));
        // With a nonzero delivery fee, satisfyType picks the rule. 1 always charges. 2 waives the
        // fee when the amount reaches satisfyMoney. 3 waives it when the count reaches satisfyNum.
        // 4 waives it when either is reached. Any other type leaves the text null and realDfMoney
        // unchanged.
        if (data.get(position).getDeliveryMoney() != 0) {
            if (data.get(position).getPeiSongFangShi().equals("自提")) {
                text = "";
                data.get(position).setRealDfMoney(0);
            } else {
                switch (data.get(position).getSatisfyType()) {
                    case 1:
                        text = "配送费" + data.get(position).getDeliveryMoney() + "元";
                        data.get(position).setRealDfMoney(data.get(position).getDeliveryMoney());
                        break;
                    case 2:
                        // Example for type 2: satisfyMoney 30, fee 5, amount 24. 24 < 30, so the
                        // label reads 满30元免配送费，配送费5元 and realDfMoney is 5.
                        if (getDdMoney() >= data.get(position).getSatisfyMoney()) {
                            text = "免配送费";
                            data.get(position).setRealDfMoney(0);
                        } else {
                            text = "满" + data.get(position).getSatisfyMoney() + "元免配送费，配送费" + data.get(position).getDeliveryMoney() +
                                    "元";
                            data.get(position).setRealDfMoney(data.get(position).getDeliveryMoney());
                        }
                        break;
                    case 3:
                        if (allNumber() >= data.get(position).getSatisfyNum()) {
                            text = "免配送费";
                            data.get(position).setRealDfMoney(0);
                        } else {
                            text = "满" + data.get(position).getSatisfyNum() + "件免配送费，配送费" + data.get(position).getDeliveryMoney() + "元";
                            data.get(position).setRealDfMoney(data.get(position).getDeliveryMoney());
                        }
                        break;
                    case 4:
                        if (getDdMoney() >= data.get(position).getSatisfyMoney() || allNumber() >= data.get(position).getSatisfyNum()) {
                            text = "免配送费";
                            data.get(position).setRealDfMoney(0);
                        } else {
                            text = "满" + data.get(position).getSatisfyMoney() + "元或满" + data.get(position).getSatisfyNum() +
                                    "件免配送费，配送费" + data.get(position).getDeliveryMoney() + "元";
                            data.get(position).setRealDfMoney(data.get(position).getDeliveryMoney());
                        }
                        break;
                }
            }
        } else {
            // A zero fee means nothing is charged: an empty label for self-pickup, 包邮 otherwise.
            if (data.get(position).getPeiSongFangShi().equals("自提")) {
                text = "";
            } else {
                text = "包邮";
            }
            data.get(position).setRealDfMoney(0);

        }
        // Reported on every call, including the bind path, so the listener always sees the latest
        // realDfMoney.
        changeNumber.setDfMoney(data.get(position).getRealDfMoney(), position);
        LogUtil.e("zzzzzzzzzzzzzzzzzzzzzzzzz1");
        return text;
    }

    /**
     * Shows the claimable-coupon list in a bottom popup with its own adapter. Claiming happens
     * inside ReceiveAdapter.
     */
    private void showReceiCouponPopupWindow() {

        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.popup_receive_coupon, null);
        Button btn_cancel = contentView.findViewById(R.id.btn_cancel);
        rv_receive_coupon = contentView.findViewById(R.id.rv_receive_coupon);
        ManageUtils.setVerticalManage(rv_receive_coupon, 1);

        receiveAdapter = new ReceiveAdapter(receiveInfoList);

        rv_receive_coupon.setAdapter(receiveAdapter);

        btn_cancel.setOnClickListener(this);

        // Height is four fifths of the screen, divided first in integer math: 1920 / 5 * 4 = 1536.
        int height = WindowManagerUtils.getHeight(context) / 5 * 4;

        receiCouponPopupWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.MATCH_PARENT, height);

        // The current activity's window is set to alpha 0.4 while the popup shows. The dismiss
        // listener sets it back to 1, so every way of closing restores the screen.
        WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow()
                .getAttributes();
        lp.alpha = 0.4f;
        ActivityManager.getInstance().currentActivity().getWindow()
                .addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);

        receiCouponPopupWindow.setTouchable(true);
        receiCouponPopupWindow.setFocusable(true);
        // 设置PopupWindow可退出
        receiCouponPopupWindow.setBackgroundDrawable(new BitmapDrawable());// 这样设置才能点击屏幕外dismiss窗口
        receiCouponPopupWindow.setOutsideTouchable(true);
        receiCouponPopupWindow.setSoftInputMode
                (WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        receiCouponPopupWindow.update();

        receiCouponPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow()
                        .getAttributes();
                lp.alpha = 1f;
                ActivityManager.getInstance().currentActivity().getWindow()
                        .addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);
            }
        });
        receiCouponPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Shows the usable-coupon list. A new adapter is made on each open, with the current choice
     * preselected by isSame before it is attached.
     */
    private void showCouponPopupWindow() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.popup_coupon, null);
        Button btn_cancel = contentView.findViewById(R.id.btn_cancel);
        rv_coupon = contentView.findViewById(R.id.rv_coupon);
        ManageUtils.setVerticalManage(rv_coupon, 1);
        couponAdapter = new CouponAdapter(context, couponList);
        isSame();
        rv_coupon.setAdapter(couponAdapter);
        couponAdapter.setOnItemListener(new CouponAdapter.OnItemListener() {
            @Override
            public void onClick(View v, final int pos, YHQInfo yhqInfo) {
                couponAdapter.setDefSelect(pos);
                // The tapped row is highlighted at once. The choice is applied 300 ms later
                // through message 1, because the TimerTask runs on a background thread and the
                // handler applies it on the thread that created it.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Message message = handler.obtainMessage();
                        message.what = 1;
                        message.arg1 = pos;
                        handler.sendMessage(message);
                    }
                }, 300);

            }
        });

        btn_cancel.setOnClickListener(this);

        int height = WindowManagerUtils.getHeight(context) / 5 * 4;

        couponPopupWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.MATCH_PARENT, height);

        WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow()
                .getAttributes();
        lp.alpha = 0.4f;
        ActivityManager.getInstance().currentActivity().getWindow()
                .addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);

        couponPopupWindow.setTouchable(true);
        couponPopupWindow.setFocusable(true);
        // 设置PopupWindow可退出
        couponPopupWindow.setBackgroundDrawable(new BitmapDrawable());// 这样设置才能点击屏幕外dismiss窗口
        couponPopupWindow.setOutsideTouchable(true);
        couponPopupWindow.update();

        couponPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow()
                        .getAttributes();
                lp.alpha = 1f;
                ActivityManager.getInstance().currentActivity().getWindow()
                        .addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);
            }
        });
        couponPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Rebuilds each coupon's display text as 省{yh}元:满{manjian}减{yh}元 and compares it with
     * tv_yhq_price. A match selects that row and returns true. The text 不使用优惠券 selects the
     * trailing empty entry. Anything else selects nothing and returns false.
     */
    private boolean isSame() {
        if (!tv_yhq_price.getText().toString().equals("不使用优惠券")) {
            for (int i = 0; i < couponList.size(); i++) {
                String name = "省" + couponList.get(i).getYh() + "元:满" + couponList.get(i).getManjian()
                        + "减" + couponList.get(i).getYh() + "元";
                if (name.equals(tv_yhq_price.getText().toString().trim())) {
                    couponAdapter.setDefSelect(i);
                    return true;
                }
            }
        } else couponAdapter.setDefSelect(couponList.size() - 1);
        return false;
    }

    /**
     * The most points the items allow, as the sum of number × score. Example: 2 items with score 5
     * and 1 with score 0 give 10.
     */
    private int getMaxIntegral() {
        int maxIntegral = 0;
        for (int i = 0; i < data.get(position).getShoppingListInfoList().size(); i++) {
            int score = data.get(position).getShoppingListInfoList().get(i).getScore();
            maxIntegral += data.get(position).getShoppingListInfoList().get(i).getNumber() * score;
        }
        return maxIntegral;
    }

    /**
     * The points applied when "yes" is picked: the smaller of the user's balance and
     * getMaxIntegral, then capped at the amount minus the coupon, truncated. Example: balance 100,
     * max 30, amount 24, coupon 5 gives 30, then (int)19.0 = 19.
     */
    private void setDdScore() {
        if (((XDDActivity) context).allIntegral > getMaxIntegral()) {
            ddScore = getMaxIntegral();
        } else ddScore = ((XDDActivity) context).allIntegral;
        if (getDdMoney() - data.get(position).getYhqMoney() < ddScore) {
            ddScore = (int) (getDdMoney() - data.get(position).getYhqMoney());
        }
    }

    /**
     * The cap shown in the popup: the amount minus the coupon, truncated, or getMaxIntegral if
     * that is smaller. Unlike setDdScore it does not look at the user's balance.
     */
    private int getUseIntegral() {
        int useIntegral = (getDdMoney() - data.get(position).getYhqMoney()) < getMaxIntegral() ?
                (int) (getDdMoney() - data.get(position).getYhqMoney())
                : getMaxIntegral();
        return useIntegral;
    }

    /**
     * Shows a yes/no choice for points. The yes label shows the balance and getUseIntegral, and
     * the current state is taken from the tv_integral text.
     */
    private void showIntegralPopupWindow() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.popup_integral, null);
        Button btn_cancel = contentView.findViewById(R.id.btn_cancel);
        RadioGroup rg_integral = contentView.findViewById(R.id.rg_integral);
        rb_integral_no = contentView.findViewById(R.id.rb_integral_no);
        rb_integral_yes = contentView.findViewById(R.id.rb_integral_yes);

        String text = "\t\t可用积分" + ((XDDActivity) context).allIntegral + ",最多使用积分" + getUseIntegral();
        rb_integral_yes.setText("是" + text);

        // The initial check is set before the change listener is attached, so preselecting a
        // button does not apply a choice or dismiss the popup.
        if (tv_integral.getText().toString().equals("不使用积分")) {
            rb_integral_no.setChecked(true);
        } else {
            rb_integral_yes.setChecked(true);
            rb_integral_yes.setText("是" + "\t\t已使用积分" + getUseIntegral());
        }
        // ddScore is computed before any selection, so the yes branch applies the value as of when
        // the popup opened.
        setDdScore();

        btn_cancel.setOnClickListener(this);

        rg_integral.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // "No" clears the entry's points and reports 0. "Yes" applies ddScore. Either way
                // the popup closes. Tapping the option that is already checked fires no change.
                if (rb_integral_no.isChecked()) {
                    tv_integral.setText("不使用积分");
                    data.get(position).setDdScore(0);
                    changeNumber.setIntegral(0, position);
                    integralPopupWindow.dismiss();
                } else {
                    data.get(position).setDdScore(ddScore);
                    tv_integral.setText("使用" + ddScore + "积分");
                    changeNumber.setIntegral(ddScore, position);
                    integralPopupWindow.dismiss();
                }

            }
        });

        int height = WindowManagerUtils.getHeight(context) / 5 * 4;

        integralPopupWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.MATCH_PARENT, height);

        WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow()
                .getAttributes();
        lp.alpha = 0.4f;
        ActivityManager.getInstance().currentActivity().getWindow()
                .addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);

        integralPopupWindow.setTouchable(true);
        integralPopupWindow.setFocusable(true);
        // 设置PopupWindow可退出
        integralPopupWindow.setBackgroundDrawable(new BitmapDrawable());// 这样设置才能点击屏幕外dismiss窗口
        integralPopupWindow.setOutsideTouchable(true);
        integralPopupWindow.setSoftInputMode
                (WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        integralPopupWindow.update();

        integralPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow()
                        .getAttributes();
                lp.alpha = 1f;
                ActivityManager.getInstance().currentActivity().getWindow()
                        .addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);
            }
        });


        integralPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Fills the delivery choices with three default DistributionInfo objects. Their labels and ids
     * come from that class, and isSamePS maps them by index 0, 1, 2.
     */
    private void setDistributionInfoList() {
        distributionInfoList.add(new DistributionInfo());
        distributionInfoList.add(new DistributionInfo());
        distributionInfoList.add(new DistributionInfo());

    }

    /**
     * Preselects the row whose index matches the current label: 自提 is 0, 配送 is 1, 快递 is 2. Any
     * other text leaves nothing selected.
     */
    private void isSamePS() {
        String name = tv_peisongfei.getText().toString().trim();
        if (name.equals("自提")) {
            distributionAdapter.setDefSelect(0);
        } else if (name.equals("配送")) {
            distributionAdapter.setDefSelect(1);
        } else if (name.equals("快递")) {
            distributionAdapter.setDefSelect(2);
        }
    }

    private void showDistributionPopupWindow() {
        // The list is cleared before it is refilled, so repeated opens keep exactly three entries.
        distributionInfoList.clear();
        setDistributionInfoList();

        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.popup_distribution, null);
        Button btn_cancel = contentView.findViewById(R.id.btn_cancel);
        rv_distribution = contentView.findViewById(R.id.rv_distribution);
        ManageUtils.setVerticalManage(rv_distribution, 1);
        distributionAdapter = new DistributionAdapter(context, distributionInfoList);
        isSamePS();
        rv_distribution.setAdapter(distributionAdapter);
        distributionAdapter.setOnItemListener(new DistributionAdapter.OnItemListener() {
            @Override
            public void onClick(View v, final int pos, DistributionInfo distributionInfo) {
                // Same deferred flow as the coupon popup, but with message 2.
                distributionAdapter.setDefSelect(pos);
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Message message = handler.obtainMessage();
                        message.what = 2;
                        message.arg1 = pos;
                        handler.sendMessage(message);
                    }
                }, 300);

            }
        });

        btn_cancel.setOnClickListener(this);

        int height = WindowManagerUtils.getHeight(context) / 5 * 4;

        distributionPopupWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.MATCH_PARENT, height);

        WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow()
                .getAttributes();
        lp.alpha = 0.4f;
        ActivityManager.getInstance().currentActivity().getWindow()
                .addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);

        distributionPopupWindow.setTouchable(true);
        distributionPopupWindow.setFocusable(true);
        // 设置PopupWindow可退出
        distributionPopupWindow.setBackgroundDrawable(new BitmapDrawable());// 这样设置才能点击屏幕外dismiss窗口
        distributionPopupWindow.setOutsideTouchable(true);
        distributionPopupWindow.update();

        distributionPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow()
                        .getAttributes();
                lp.alpha = 1f;
                ActivityManager.getInstance().currentActivity().getWindow()
                        .addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);
            }
        });


        distributionPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_jia:
                // The row stepper keeps 1 ≤ number ≤ allNumber. Each accepted step writes to the
                // first item, refreshes the inner list and recomputes the delivery fee, because
                // the fee rules depend on amount and count.
                if (number < allNumber) {
                    number += 1;
                    changeNumber.setNumber(number);
                    data.get(position).getShoppingListInfoList().get(0).setNumber(number);
                    adapter.notifyDataSetChanged();
                    tv_number.setText("" + number);
                    tv_df.setText(setDF());
                } else
                    ToastUtil.showText(context, "该商品不能再增加了");
                break;
            case R.id.tv_jian:
                if (number > 1) {
                    number -= 1;
                    changeNumber.setNumber(number);
                    data.get(position).getShoppingListInfoList().get(0).setNumber(number);
                    adapter.notifyDataSetChanged();
                    tv_number.setText("" + number);
                    tv_df.setText(setDF());
                } else ToastUtil.showText(context, "该商品不能再减少了");
                break;
            // Tapping the number opens the typed-quantity dialog.
            case R.id.tv_number:
                showEditNumberDialog(context);
                break;
            // tv_coupon starts the claim flow (get_shop_envelope), while rl_coupon below starts
            // the choose-a-coupon flow (shop_get_envelope).
            case R.id.tv_coupon:
                getShopEnvelopeResult();
                break;
            // The dialog's +/- change only `number` and the dialog text. The row label and the
            // data are updated when OK is pressed.
            case R.id.tv_dialog_plus:
                if (number < allNumber) {
                    number += 1;
                    et_dialog_number.setText("" + number);
                } else ToastUtil.showText(context, "该商品不能再增加了");
                break;
            case R.id.tv_dialog_minus:
                if (number > 1) {
                    number -= 1;
                    et_dialog_number.setText("" + number);
                } else ToastUtil.showText(context, "该商品不能再减少了");
                break;
            case R.id.rl_coupon:
                getDPResult();
                break;
            case R.id.rl_integral:
                Log.e("data", "" + (getDdMoney() - data.get(position).getYhqMoney()));
                // Points open only when the balance is nonzero, at least one item has a score, and
                // at least 1 remains after the coupon. For example, 24 - 23.5 = 0.5 shows 最少使用1积分.
                if (((XDDActivity) context).allIntegral == 0) {
                    ToastUtil.showText(context, "无可用积分");
                } else if (getMaxIntegral() == 0) {
                    ToastUtil.showText(context, "该店铺所选商品不支持积分抵扣");
                } else if ((getDdMoney() - data.get(position).getYhqMoney()) < 1) {
                    ToastUtil.showText(context, "最少使用1积分");
                } else
                    showIntegralPopupWindow();
                break;
            case R.id.rl_distribution:
                showDistributionPopupWindow();
                break;
            case R.id.btn_cancel:
                // Every popup layout uses the same btn_cancel id, so this branch dismisses each
                // popup created so far, not just the one tapped.
                if (couponPopupWindow != null)
                    couponPopupWindow.dismiss();
                if (distributionPopupWindow != null)
                    distributionPopupWindow.dismiss();
                if (receiCouponPopupWindow != null)
                    receiCouponPopupWindow.dismiss();
                if (integralPopupWindow != null)
                    integralPopupWindow.dismiss();
                break;
        }
    }

    /**
     * Applies popup choices on the thread that built the holder. It runs after the Timer delay,
     * and msg.arg1 carries the tapped index.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Stores the coupon id and label. A non-empty getYh is parsed as the discount
                    // and first trims the points via setYHQMoney. The trailing empty entry sets
                    // the discount to 0.
                    couponPopupWindow.dismiss();
                    data.get(position).setYhq(couponList.get(msg.arg1).getId());
                    data.get(position).setYhqText(couponList.get(msg.arg1).getAllText());
                    Log.e("couponList", couponList.get(msg.arg1).getYh() + "111");
                    if (couponList.get(msg.arg1).getYh() != null && !couponList.get(msg.arg1).getYh().equals("")) {
                        double yhqMoney = Double.parseDouble(couponList.get(msg.arg1).getYh());
                        setYHQMoney(yhqMoney);
                        data.get(position).setYhqMoney(yhqMoney);
                        changeNumber.setCouponMoney(yhqMoney, position);

                    } else {
                        data.get(position).setYhqMoney(0);
                        changeNumber.setCouponMoney(0, position);

                    }

                    tv_yhq_price.setText(couponList.get(msg.arg1).getAllText());
                    break;
                case 2:
                    distributionPopupWindow.dismiss();
                    // Stores the chosen delivery label and id, then recomputes the fee, since
                    // self-pickup zeroes it.
                    data.get(position).setPeiSongFangShi(distributionInfoList.get(msg.arg1).getAllText());
                    data.get(position).setPeiSongFangShiId(distributionInfoList.get(msg.arg1).getId());

                    tv_peisongfei.setText(distributionInfoList.get(msg.arg1).getAllText());
                    tv_df.setText(setDF());

                    break;
            }
            return false;
        }
    });

    /**
     * Must be called before setData. setData reports the delivery fee through this callback during
     * binding.
     */
    public void setChangeNumber(XDDChangeNumber changeNumber) {
        this.changeNumber = changeNumber;
    }
}
