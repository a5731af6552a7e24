/*
 * Shows a balance-withdrawal screen built from the "money" and "balance" strings in the launching
 * intent's "bundle" extra. The user picks a method with two checkboxes that act as a single
 * choice, then enters an account and a phone number in a centered popup. Once both fields are
 * non-empty, a PassWordPopupWindow opens with the stored payment password, and its dismiss
 * callback sends the "dobalance" request assembled by setBody. On success, MainActivity is started
 * with index 3. The fields extract_type, extract_account and extract_phone are shared state: the
 * listeners write them, and setBody reads them, so they must be set before getResult runs.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.ui.view.ActionBarView;
import com.beltevo.alzf.shoujilinquan.ui.view.PassWordPopupWindow;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.beltevo.alzf.shoujilinquan.utils.WindowManagerUtils;

import java.util.HashMap;

import retrofit2.Response;

public class WithdrawActivity extends BaseActvity implements View.OnClickListener{

    @BindView(R.id.actionBar)
    ActionBarView actionBarView;
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.cb_wechat)
    CheckBox cb_wechat;
    @BindView(R.id.cb_alipay)
    CheckBox cb_alipay;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    /**
     * The popup views are created again on each confirm click, and each click overwrites these
     * references.
     */
    private Button btn_confirm_popup;
    private PopupWindow popupWindow;
    private EditText et_number;
    private EditText et_phone;

    Gson gson = new Gson();
    String m;
    /**
     * Starts at 1. Checking cb_alipay at the end of initView keeps it at 1, and each checkbox
     * listener changes it when its box is checked.
     */
    int extract_type = 1 ;
    /**
     * The same map is used for every submit, and setBody overwrites the same six keys each time
     * instead of building a new map.
     */
    HashMap<String,String> body = new HashMap<>();//data数据
    /**
     * Filled only from the popup's text fields, just before the password popup is shown.
     */
    String extract_account;
    String extract_phone;
    String balance;
    String money;
    String ordername;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        // APIUtil is set up with this activity before initView adds the listeners that can later
        // call APIUtil.getResult.
        APIUtil.init(this);
      initView();
    }

    protected void initView() {
        Intent intent = getIntent();
         // The launching intent must carry a Bundle under "bundle". Without it, getString is
         // called on null and throws a NullPointerException. money is sent later as "number".
         money = intent.getBundleExtra("bundle").getString("money");
         balance= intent.getBundleExtra("bundle").getString("balance");
        actionBarView.initActionBar(true,"余额提现");

        ordername = "余额提现";
        tv_order_name.setText("订单名称:"+ordername);
        tv_money.setText("余额:"+balance);
        tv_pay.setText("提现金额:"+money);
        // Each listener acts only when its box becomes checked and then unchecks the other box, so
        // at most one stays checked. Unchecking a box by hand leaves extract_type unchanged.
        cb_wechat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    cb_alipay.setChecked(false);
                    extract_type = 2;
                }
            }
        });
        cb_alipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    cb_wechat.setChecked(false);
                    extract_type = 1;
                }
            }
        });
        btn_confirm.setOnClickListener(this);
        // This runs after both listeners are attached, so the alipay listener fires: it sets
        // extract_type to 1 and clears cb_wechat.
        cb_alipay.setChecked(true);
    }

    /**
     * 提现提交参数
     */
    private HashMap<String,String> setBody(){
        //提现类型（1：支付宝 2：微信）
        body.put("uid",SharedPreferencesUtils.getUid(WithdrawActivity.this)+"");
        body.put("actiontype","extract");
        body.put("number",money);
        // Values are turned into strings with +"", so extract_type 2 becomes "2". The account and
        // phone are read when this method is called.
        body.put("extract_type",extract_type+"");
        body.put("extract_account",extract_account);
        body.put("extract_phone",extract_phone);
        return body;
    }
    /**
     * 获取回调结果
     */
    private void getResult(){
        // Called only from the password popup's dismiss callback, after the account and phone have
        // been stored.
        APIUtil.getResult("dobalance",setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Bundle bundle = new Bundle();
                // MainActivity receives index 3 in its bundle.
                bundle.putInt("index",3);
                startActivity(MainActivity.class,bundle);
            }

            @Override
            public void error(Response<Object> response) {
            }

            @Override
            public void failure(Throwable t) {
            }

            @Override
            public void jsonFail(Exception t) {

            }
        });
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_confirm:

                if(!cb_alipay.isChecked()){
                    ToastUtil.makeText(WithdrawActivity.this,"请选择支付方式");
                }else{
                    // A fresh popup layout is inflated on every click, with no parent view.
                    View popupView = LayoutInflater.from(WithdrawActivity.this).inflate(R.layout.popup_withdraw,null);
                     et_number = (EditText) popupView.findViewById(R.id.et_dialog_number);
                     et_phone = (EditText) popupView.findViewById(R.id.et_phone);

                    btn_confirm_popup = (Button) popupView.findViewById(R.id.btn_confirm_popup);
                    // The popup width is 80% of the screen width, cut to an int; for example, a
                    // 1080-pixel screen gives 864. The height wraps the content.
                    popupWindow = new PopupWindow(popupView,(int) (WindowManagerUtils.getWidth(this) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);

                    btn_confirm_popup.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The popup is dismissed before validation, so popupDismissListener
                            // restores the window alpha before either the toast or the password
                            // popup appears.
                            popupWindow.dismiss();
                            // Both fields must be non-empty. Whitespace counts as content, because
                            // the text is not trimmed.
                            if(et_phone.getText().toString().length()==0 ||
                                    et_number.getText().toString().length()==0){
                                ToastUtil.makeText(WithdrawActivity.this,"账号手机号不能为空");
                            }else{
                                // The field values are saved before the password popup opens, so
                                // setBody can read them when the dismiss callback runs.
                                extract_account = et_number.getText().toString();
                                extract_phone = et_phone.getText().toString();
                                PassWordPopupWindow passWordPopupWindow = new PassWordPopupWindow(WithdrawActivity.this, new PassWordPopupWindow.PassWordPopupWindowListener() {
                                    @Override
                                    public void dismiss() {
                                        getResult();
                                    }
                                });
                                passWordPopupWindow.showPopupWindow(SharedPreferencesUtils.getPaymentPassword(WithdrawActivity.this));
                            }

                        }
                    });
                    // The activity window's alpha drops to 0.4 while the popup is showing, and
                    // popupDismissListener sets it back to 1.0.
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    //设置透明度为0.4
                    lp.alpha = 0.4f;
                    getWindow().addFlags(WindowManager.LayoutParams. FLAG_DIM_BEHIND);
                    getWindow().setAttributes(lp);
                    popupWindow.setTouchable(true);
                    popupWindow.setFocusable(true);
                    // A background drawable is set together with outside touchability so that a
                    // touch outside the popup can dismiss it.
                    popupWindow.setBackgroundDrawable(new BitmapDrawable());
                    popupWindow.setOutsideTouchable(true); // 设置外边可点击
                    popupWindow.update();
                    //添加pop窗口关闭事件
                    popupWindow.setOnDismissListener(new popupDismissListener());
                    popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
                }
                break;
        }
    }
    /**
     * popupWindow关闭时恢复窗口透明度
     */
    class popupDismissListener implements PopupWindow.OnDismissListener{

        @Override
        public void onDismiss() {
            // Reads the current window attributes and sets alpha back to fully opaque.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1.0f;
            getWindow().addFlags(WindowManager. LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp);
        }

    }

}
