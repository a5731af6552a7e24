/*
 * Drives a screen that either publishes a new listing, with optional photos, tags and ride
 * details, or shows an existing listing in a detail mode. In detail mode the owner can edit the
 * listing, and any other user can pay to reveal the masked contact fields. Startup is a chain of
 * network calls: the template response shapes the form, its success starts the subcategory
 * request, and that success calls setStatus, which picks publish or detail mode and requests the
 * fee. The text of btn_fabu then acts as the state that onClick matches on, and payload fields are
 * copied from the inputs just before setBody reads them. Payment runs through a popup and then
 * either a balance request or an Alipay result delivered to mHandler. A shared confirmation dialog
 * finally calls getAddResult.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.IssuePhotoAdapter;
import com.beltevo.alzf.shoujilinquan.adapter.TagAdapter;
import com.beltevo.alzf.shoujilinquan.alipay.PayResult;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.IssuePhotoInfo;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.TagInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.AliBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.IssueBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.IssueOtherFLBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.IssuePayBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.IssueTemplateBean;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.ui.view.PassWordPopupWindow;
import com.beltevo.alzf.shoujilinquan.ui.view.SelectPhotoPopupWindow;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitFactory;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.ActivityManager;
import com.beltevo.alzf.shoujilinquan.utils.AliPayUtil;
import com.beltevo.alzf.shoujilinquan.utils.FileUtils;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.LogUtil;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.PhoneUtils;
import com.beltevo.alzf.shoujilinquan.utils.PhotoUtil;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.TakePhotoUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.beltevo.alzf.shoujilinquan.utils.WindowManagerUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IssueOtherActivity extends BaseActvity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;
    @BindView(R.id.rv_tag)
    RecyclerView rv_tag;
    @BindView(R.id.rg_sex)
    RadioGroup rg_sex;
    @BindView(R.id.rg_shenfen)
    RadioGroup rg_shenfen;
    @BindView(R.id.tv_shenfen)
    TextView tv_shenfen;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.rb_nan)
    RadioButton rb_nan;
    @BindView(R.id.rb_nv)
    RadioButton rb_nv;
    @BindView(R.id.rb_geren)
    RadioButton rb_geren;
    @BindView(R.id.rb_shangjia)
    RadioButton rb_shangjia;
    @BindView(R.id.rl_fagui)
    RelativeLayout rl_fagui;
    @BindView(R.id.cb_fagui)
    CheckBox cb_fagui;
    @BindView(R.id.btn_fabu)
    Button btn_fabu;
    @BindView(R.id.tv_fenlei)
    TextView tv_fenlei;
    @BindView(R.id.tv_riding_number)
    TextView tv_riding_number;
    @BindView(R.id.et_riding_time)
    EditText et_riding_time;
    @BindView(R.id.et_riding_number)
    EditText et_riding_number;
    @BindView(R.id.et_start)
    EditText et_start;
    @BindView(R.id.et_end)
    EditText et_end;
    @BindView(R.id.ll_riding)
    LinearLayout ll_riding;
    @BindView(R.id.rl_fenlei)
    RelativeLayout rl_fenlei;
    @BindView(R.id.rl_shenfen)
    RelativeLayout rl_shenfen;
    @BindView(R.id.rl_price)
    RelativeLayout rl_price;
    @BindView(R.id.tv_type_name)
    TextView tv_type_name;
    @BindView(R.id.tv_xgms)
    TextView tv_xgms;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.et_jieshao)
    EditText et_jieshao;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.ll_image)
    LinearLayout ll_image;

    //发布所需参数
    int uid;
    /**
     * Publish payload read by setBody. onClick and the edit toggle copy these from the inputs
     * right before a request, and getXQResult fills several of them from the server in detail
     * mode. type holds the chosen subcategory name, not its id. It is set to "0" when the category
     * row is tapped while flnames is empty.
     */
    String type, name, amount, shop_description, contacts, phone, address, gender, type_name_id, classification_id, destination, departure, travel_time, travel_number;
    /**
     * 0 stands for 个人 (rb_geren) and 1 for 商家 (rb_shangjia), both when read from the radio group
     * and when shown in tv_shenfen.
     */
    int identity;
    /**
     * isXQ comes from the launching bundle and selects detail mode. isXG is true only while the
     * owner has editing switched on, and isMy marks the listing as the viewer's own. Tag and
     * category taps are ignored while isXQ is true and isXG is false.
     */
    boolean isXQ, isXG, isMy;
    String instructions;

    //判断是否需要价格时用到
    int attributes;

    //图片选择setDialog
    SelectPhotoPopupWindow selectPhotoPopupWindow;

    //当前图片地址
    String imagePath;

    //图片名称
    String targetPathName;

    //调用相机相册

    boolean isCamera;

    //调用相机相册工具类
    TakePhotoUtils photoUtils = new TakePhotoUtils();
    //状态标签

    List<TagInfo> tagInfoList = new ArrayList<>();
    TagAdapter tagAdapter;

    //图片列表
    List<IssuePhotoInfo> issuePhotoInfoList = new ArrayList<>();
    IssuePhotoAdapter photoAdapter;

    Intent intent;
    //分类选择弹窗
    PopupWindow popupWindow;
    ListView listView;
    ArrayAdapter adapter;
    Gson gson = new Gson();
    String toolbarName;

    //分类名称和id
    List<String> flnames = new ArrayList<>();
    List<String> flids = new ArrayList<>();

    //判断哪几张照片有图片
    List<Integer> integerList = new ArrayList<>();
    /**
     * Set from the template response. classification 1 or 2 shows the ride section, makes its four
     * inputs mandatory in isCheck and adds them to setBody. with_category and with_price equal to
     * 1 show their rows and make that input required.
     */
    int classification, with_category, with_price;

    //支付弹窗
    PopupWindow popupWindowPay;
    //支付方式
    private RadioButton rb_balance, rb_alipay, rb_WeChat;
    private TextView tv_confirm;
    /**
     * issueMoney is the publishing fee (amountType "1") and lookOverMoney the fee for revealing
     * contact data (amountType "2"); both are parsed in getAmountResult. cost comes from the same
     * response and is the limit for balance payment. price is reassigned by setPrice on every
     * payment confirm and sent by setPayBody.
     */
    double issueMoney, lookOverMoney, cost, price;
    /**
     * fbid is the listing id used for get_product and for the edit upload. amountType is set in
     * setStatus before the fee request and decides which fee field is filled and what follows a
     * successful payment.
     */
    String fbid, amountType;
    private static final int SDK_PAY_FLAG = 1001;
    String trade_no;
    /**
     * Used to hide the soft keyboard after category and publish taps, so the popups are not
     * covered.
     */
    private InputMethodManager imm;
    /**
     * Created lazily the first time publishing must be confirmed, then reused by onClick, mHandler
     * and getPayResult. Its positive button calls getAddResult, which reads the payload fields at
     * click time, so a reused dialog always sends the current values.
     */
    private AlertDialog comfirmDialog;

    /**
     * Receives the Alipay result that AliPayUtil posts with what set to SDK_PAY_FLAG and a result
     * map in obj, which PayResult wraps. Any other message is ignored.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(IssueOtherActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        Log.e("resultInfo", resultInfo);
                        AliBean aliBean = gson.fromJson(resultInfo, new TypeToken<AliBean>() {
                        }.getType());
                        // The synchronous result info is parsed as JSON to read the trade number.
                        // For a publishing payment, publishing is then confirmed; for a reveal
                        // payment, the stored contact values are written into the inputs.
                        trade_no = aliBean.getAlipay_trade_app_pay_response().getTrade_no();
                        if (amountType.equals("1")) {
                            if (comfirmDialog == null) {
                                comfirmDialog = new AlertDialog.Builder(IssueOtherActivity.this).setTitle("温馨提示").setMessage("确认发布此信息吗？").setNegativeButton("取消", null).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        getAddResult();
                                    }
                                }).create();
                            }
                            comfirmDialog.show();
                        } else {
                            // getXQResult keeps the real phone and address in these fields while
                            // the inputs show asterisks, so writing them back here reveals them
                            // once payment is done.
                            et_phone.setText(phone);
                            et_address.setText(address);
                        }

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // Any status other than "9000" or "8000" shows a failure toast, and
                        // nothing is published or revealed.
                        Toast.makeText(IssueOtherActivity.this, "支付中", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(IssueOtherActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
            // Returning false leaves the message unconsumed by this callback, which has no effect
            // on the flow because all work is done above.
            return false;
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // targetPathName and isCamera are restored because the activity can be recreated while the
        // camera or gallery is in front. Case 1 of onActivityResult rebuilds the photo file from
        // targetPathName, so losing it would make the taken photo unreachable.
        if (savedInstanceState != null) {
            targetPathName = savedInstanceState.getString("targetPathName");
            isCamera = savedInstanceState.getBoolean("isCamera");
        }
        setContentView(R.layout.activity_issue_other);
        ButterKnife.bind(this);
        initView();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved in pair with the restore in onCreate.
        outState.putString("targetPathName", targetPathName);
        outState.putBoolean("isCamera", isCamera);
    }

    /**
     * Every read goes through getBundleExtra("bundle"), so the launching intent must carry that
     * bundle. getTemplate starts the startup chain here, and the rest of the mode setup happens
     * later in setStatus.
     */
    private void initView() {
        uid = SharedPreferencesUtils.getUid(this);
        intent = getIntent();
        isXQ = intent.getBundleExtra("bundle").getBoolean("isXQ");
        type_name_id = intent.getBundleExtra("bundle").getString("type_name_id");
        classification_id = intent.getBundleExtra("bundle").getString("classification_id");
        attributes = intent.getBundleExtra("bundle").getInt("attributes");

        getTemplate();
        toolbar.setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_fabu.setOnClickListener(this);

        // Default choices, so identity and gender receive a value in onClick even if the user
        // never touches either radio group.
        rb_geren.setChecked(true);
        rb_nan.setChecked(true);
        tv_fenlei.setOnClickListener(this);
        iv_image.setOnClickListener(this);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        ManageUtils.setVerticalManage(rv_tag, 3);
        tagAdapter = new TagAdapter(tagInfoList);
        rv_tag.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new BaseViewHolder.OnViewClickListener() {
            @Override
            public void onViewClick(View v, int position) {
                // When a detail view is not in editing, the tap does nothing. Otherwise the tap
                // flips the tag's check flag, and tag() later joins the checked names into
                // instructions.
                if (isXQ && !isXG) {
                } else {
                    if (tagInfoList.get(position).isCheck()) {
                        tagInfoList.get(position).setCheck(false);
                    } else {
                        tagInfoList.get(position).setCheck(true);
                    }
                    tagAdapter.notifyDataSetChanged();
                }
            }
        });

        ManageUtils.setVerticalManage(rv_photo, 3);
        photoAdapter = new IssuePhotoAdapter(issuePhotoInfoList);
        rv_photo.setAdapter(photoAdapter);
        rv_photo.setNestedScrollingEnabled(false);
        rv_photo.setFocusableInTouchMode(false);
        rv_tag.setNestedScrollingEnabled(false);
        rv_tag.setFocusableInTouchMode(false);
    }

    /**
     * Called only from the success of getClassResult, so the template flags, the tags and flnames
     * are already loaded. Detail mode loads the listing, locks every input, swaps the radio groups
     * for plain text and hides the terms row and the publish button.
     */
    private void setStatus(boolean isXQ) {
        if (isXQ) {
            // fbid must be set before getXQResult, because setXQBody reads it.
            fbid = intent.getBundleExtra("bundle").getString("id");
            isMy = intent.getBundleExtra("bundle").getBoolean("isMy");
            ll_image.setVisibility(View.GONE);
            getXQResult();
            et_price.setEnabled(false);
            et_phone.setEnabled(false);
            et_name.setEnabled(false);
            et_address.setEnabled(false);
            et_jieshao.setEnabled(false);
            et_title.setEnabled(false);
            et_riding_time.setEnabled(false);
            et_riding_number.setEnabled(false);
            et_start.setEnabled(false);
            et_end.setEnabled(false);
            tv_sex.setVisibility(View.VISIBLE);
            rg_sex.setVisibility(View.GONE);
            tv_shenfen.setVisibility(View.VISIBLE);
            rg_shenfen.setVisibility(View.GONE);
            rl_fagui.setVisibility(View.GONE);
            btn_fabu.setVisibility(View.GONE);
            // The terms row is hidden in detail mode, so it is pre-checked so that isCheck can
            // pass when the owner saves edits.
            cb_fagui.setChecked(true);
            toolbar.setMainTitle("详情");
            if (isMy) {
                // The owner gets a toggle on the right toolbar text. "修改" unlocks the inputs and
                // restores both radio groups from identity and gender. "完成" validates, copies the
                // form into the payload fields, updates the display texts and sends getXGResult.
                // If isCheck fails, the screen stays in editing mode with "完成" still shown.
                toolbar.setRightTitleText("修改").setRightTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (toolbar.getRightText().equals("修改")) {
                            isXG = true;
                            toolbar.setRightTitleText("完成");
                            et_price.setEnabled(true);
                            et_phone.setEnabled(true);
                            et_name.setEnabled(true);
                            et_address.setEnabled(true);
                            et_jieshao.setEnabled(true);
                            et_title.setEnabled(true);
                            et_riding_time.setEnabled(true);
                            et_riding_number.setEnabled(true);
                            et_start.setEnabled(true);
                            et_end.setEnabled(true);
                            tv_shenfen.setVisibility(View.GONE);
                            rg_shenfen.setVisibility(View.VISIBLE);
                            tv_sex.setVisibility(View.GONE);
                            rg_sex.setVisibility(View.VISIBLE);
                            if (identity == 0) {
                                rb_geren.setChecked(true);
                            } else {
                                rb_shangjia.setChecked(true);
                            }
                            // gender comes from getXQResult, so the detail must have loaded before
                            // editing starts. Any value other than "男" selects rb_nv.
                            if (gender.equals("男")) {
                                rb_nan.setChecked(true);
                            } else {
                                rb_nv.setChecked(true);
                            }
                        } else {
                            if (isCheck()) {
                                isXG = false;
                                toolbar.setRightTitleText("修改");
                                et_price.setEnabled(false);
                                et_phone.setEnabled(false);
                                et_name.setEnabled(false);
                                et_address.setEnabled(false);
                                et_jieshao.setEnabled(false);
                                et_title.setEnabled(false);
                                et_riding_time.setEnabled(false);
                                et_riding_number.setEnabled(false);
                                et_start.setEnabled(false);
                                et_end.setEnabled(false);
                                tv_shenfen.setVisibility(View.VISIBLE);
                                rg_shenfen.setVisibility(View.GONE);
                                tv_sex.setVisibility(View.VISIBLE);
                                rg_sex.setVisibility(View.GONE);

                                name = et_title.getText().toString();
                                amount = et_price.getText().toString();
                                shop_description = et_jieshao.getText().toString();
                                contacts = et_name.getText().toString();
                                phone = et_phone.getText().toString();
                                address = et_address.getText().toString();
                                travel_time = et_riding_time.getText().toString().trim();
                                travel_number = et_riding_number.getText().toString().trim();
                                departure = et_start.getText().toString().trim();
                                destination = et_end.getText().toString().trim();
                                // identity and gender are re-derived from the radio buttons so
                                // that the texts shown after saving match what setBody sends.
                                if (rb_geren.isChecked()) {
                                    identity = 0;
                                    tv_shenfen.setText("个人");
                                } else {
                                    tv_shenfen.setText("商家");
                                    identity = 1;
                                }
                                if (rb_nan.isChecked()) {
                                    gender = "男";
                                    tv_sex.setText(gender);
                                } else {
                                    gender = "女";
                                    tv_sex.setText(gender);
                                }
                                instructions = tag();
                                getXGResult();

                            }

                        }
                    }
                });
            } else {
                // Non-owners see the button labelled issue_btn. getAmountResult may append the
                // reveal fee, and onClick matches that exact label to open payment.
                btn_fabu.setVisibility(View.VISIBLE);
                btn_fabu.setText(getString(R.string.issue_btn));
                amountType = "2";
                getAmountResult();
            }
        } else {
            // Publish mode: the title is built from toolbarName plus "发布", the right toolbar text
            // opens IssueKnowActivity, and the publishing fee is requested with amountType "1".
            toolbarName = intent.getBundleExtra("bundle").getString("toolbarName");
            toolbar.setMainTitle(toolbarName + "发布").setLeftImage(R.drawable.back).setRightTitleText("发布须知").setRightTitleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.startActivity(IssueKnowActivity.class);
                }
            });
            amountType = "1";
            getAmountResult();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_fenlei:
                // The picker opens only when subcategories exist and the screen is not a locked
                // detail view. With no subcategories, tapping the row sets type to "0", which
                // setBody then sends as the category.
                if (flnames.size() != 0) {
                    if (isXQ && !isXG) {
                    } else {
                        showPopupWindow();
                    }
                } else {
                    type = "0";
                }

                imm.hideSoftInputFromWindow(tv_fenlei.getWindowToken(), 0);
                break;
            case R.id.iv_image:

                // The next free photo slot is the number of recorded slots plus one. For example,
                // two saved photos give size 2 and the name fbo3.png. With six recorded slots no
                // case matches and nothing opens. The same name is later the compressed cache file
                // that setFile uploads.
                switch (integerList.size()) {
                    case 0:
                        targetPathName = "fbo" + 1 + ".png";
                        showPopuwindow(targetPathName);
                        break;
                    case 1:
                        targetPathName = "fbo" + 2 + ".png";
                        showPopuwindow(targetPathName);
                        break;
                    case 2:
                        targetPathName = "fbo" + 3 + ".png";
                        showPopuwindow(targetPathName);
                        break;
                    case 3:
                        targetPathName = "fbo" + 4 + ".png";
                        showPopuwindow(targetPathName);
                        break;
                    case 4:
                        targetPathName = "fbo" + 5 + ".png";
                        showPopuwindow(targetPathName);
                        break;
                    case 5:
                        targetPathName = "fbo" + 6 + ".png";
                        showPopuwindow(targetPathName);
                        break;

                }
                break;
            case R.id.btn_fabu:
                // Branches on the button's current label, which getAmountResult or setStatus
                // wrote. A plain issue_btn label means revealing is free, so the stored phone and
                // address are shown at once.
                if (btn_fabu.getText().toString().equals(getString(R.string.issue_btn))) {
                    et_phone.setText(phone);
                    et_address.setText(address);
                } else if (btn_fabu.getText().toString().equals(getString(R.string.issue_btn) + ",需支付" + lookOverMoney + "元")) {
                    showPopupWindowPay();
                } else if (btn_fabu.getText().toString().equals("发布")) {
                    if (isCheck()) {
                        name = et_title.getText().toString();
                        amount = et_price.getText().toString();
                        shop_description = et_jieshao.getText().toString();
                        contacts = et_name.getText().toString();
                        phone = et_phone.getText().toString();
                        address = et_address.getText().toString();
                        travel_time = et_riding_time.getText().toString().trim();
                        travel_number = et_riding_number.getText().toString().trim();
                        // departure is trimmed like the other ride fields; the repeated toString
                        // has no effect on the value.
                        departure = et_start.getText().toString().toString().trim();
                        destination = et_end.getText().toString().trim();
                        if (rb_geren.isChecked()) {
                            identity = 0;
                        } else {
                            identity = 1;
                        }
                        if (rb_nan.isChecked()) {
                            gender = "男";
                        } else {
                            gender = "女";
                        }
                        // Checked tags become one comma-separated string; see tag() for its exact
                        // shape.
                        instructions = tag();
                        if (comfirmDialog == null) {
                            comfirmDialog = new AlertDialog.Builder(IssueOtherActivity.this).setTitle("温馨提示").setMessage("确认发布此信息吗？").setNegativeButton("取消", null).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getAddResult();
                                }
                            }).create();
                        }
                        comfirmDialog.show();
                    }
                } else if (btn_fabu.getText().toString().equals("发布,需支付" + issueMoney + "元")) {
                    if (isCheck()) {
                        name = et_title.getText().toString();
                        amount = et_price.getText().toString();
                        shop_description = et_jieshao.getText().toString();
                        contacts = et_name.getText().toString();
                        phone = et_phone.getText().toString();
                        address = et_address.getText().toString();
                        travel_time = et_riding_time.getText().toString().trim();
                        travel_number = et_riding_number.getText().toString().trim();
                        departure = et_start.getText().toString().trim();
                        destination = et_end.getText().toString().trim();
                        if (rb_geren.isChecked()) {
                            identity = 0;
                        } else {
                            identity = 1;
                        }
                        if (rb_nan.isChecked()) {
                            gender = "男";
                        } else {
                            gender = "女";
                        }
                        instructions = tag();
                        showPopupWindowPay();
                    }
                }
                imm.hideSoftInputFromWindow(btn_fabu.getWindowToken(), 0);
                break;
        }
    }


    /**
     * Returns true and leaves the list unchanged if index is already present. Otherwise it appends
     * index and returns false. Callers use it only to record a slot number once; with [1,2], index
     * 2 keeps [1,2], while index 3 gives [1,2,3].
     */
    private boolean isExis(List<Integer> list, int index) {
        boolean flag = false;
        for (int i = 0; i < list.size(); i++) {
            if (index == list.get(i)) {
                flag = true;
                return flag;
            } else {
                flag = false;
            }
        }

        list.add(index);
        return flag;
    }

    /**
     * Checks run in a fixed order, the first failure shows its toast, and the result is true only
     * when every check passes. Category is required only if none is chosen, subcategories exist
     * and with_category is 1. Price is skipped when attributes is 4 or with_price is not 1. The
     * introduction needs at least 10 characters. The ride checks run only after all common checks
     * pass, and only for classification 1 or 2.
     */
    private boolean isCheck() {
        boolean isCheck = false;
        if (et_title.getText().length() == 0) {
            ToastUtil.showText(this, "请输入标题");
        } else if (tv_fenlei.getText().length() == 0 && flnames.size() != 0 && with_category == 1) {
            ToastUtil.showText(this, "请选择分类");
        } else if (et_price.getText().length() == 0 && attributes != 4 && with_price == 1) {
            ToastUtil.showText(this, "请输入价格");
        } else if (et_jieshao.getText().length() < 10) {
            ToastUtil.showText(this, "介绍至少10个字");
        } else if (et_address.getText().length() == 0) {
            ToastUtil.showText(this, "请输入地址");
        } else if (et_name.getText().length() == 0) {
            ToastUtil.showText(this, "请输入您的姓名");
        } else if (et_phone.getText().length() == 0) {
            ToastUtil.showText(this, "请输入您的手机号");
        } else if (!PhoneUtils.isMobileNO(et_phone.getText().toString())) {
            ToastUtil.showText(this, "手机号有误");
        } else if (!cb_fagui.isChecked()) {
            ToastUtil.showText(this, "请阅读条款");
        } else if (classification == 1 || classification == 2) {
            if (et_riding_time.getText().length() == 0) {
                ToastUtil.showText(this, "请输入您的乘车时间");
            } else if (et_riding_number.getText().length() == 0) {
                ToastUtil.showText(this, "请输入人数");
            } else if (et_start.getText().length() == 0) {
                ToastUtil.showText(this, "请输入您的出发地");
            } else if (et_end.getText().length() == 0) {
                ToastUtil.showText(this, "请输入您的目的地");
            } else {
                isCheck = true;
            }
        } else {
            isCheck = true;
        }
        return isCheck;
    }

    /**
     * isCamera records which source was picked so it can be saved across recreation. The camera is
     * handed targetName, and onActivityResult case 1 later locates the taken photo by that same
     * name in the internal cache directory.
     */
    public void showPopuwindow(final String targetName) {
        selectPhotoPopupWindow = new SelectPhotoPopupWindow(this, new SelectPhotoPopupWindow.SelectPhotoPopupWindowListener() {
            @Override
            public void onClickCameraPhoto() {
                isCamera = true;
                photoUtils.startCamera(IssueOtherActivity.this, targetName);
            }

            @Override
            public void onClickAlbumPhoto() {
                isCamera = false;
                photoUtils.openAlbum(IssueOtherActivity.this);
            }
        });
        selectPhotoPopupWindow.showPopupWindow();
    }


    /**
     * A new list and popup are built on every call from the current flnames. Picking an item
     * writes the name into tv_fenlei and into type, then dismisses the popup.
     */
    public void showPopupWindow() {
        View popup = LayoutInflater.from(this).inflate(R.layout.popupwind_issue_all, null);
        listView = (ListView) popup.findViewById(R.id.lv_issue_all);
        adapter = new ArrayAdapter<String>(this, R.layout.item_popupwindow_issue_all, flnames);
        listView.setAdapter(adapter);

        listView.setSelection(0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_fenlei.setText(flnames.get(position));
                type = flnames.get(position);
                popupWindow.dismiss();

            }
        });
        popupWindow = new PopupWindow(popup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The current activity window is dimmed to alpha 0.4 while the popup shows, and the
        // dismiss listener resets alpha to 1. Setting a background drawable together with
        // outside-touchable lets a tap outside close the popup.
        WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow().getAttributes();
        lp.alpha = 0.4f;
        ActivityManager.getInstance().currentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                ActivityManager.getInstance().currentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);
            }
        });
        popupWindow.showAtLocation(popup, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Inflated anew on each call, with balance preselected. The radio buttons and tv_confirm are
     * kept in fields so that the confirm listener can read the current choice.
     */
    public void showPopupWindowPay() {
        View popup = LayoutInflater.from(this).inflate(R.layout.popup_pay, null);
        RadioGroup group = (RadioGroup) popup.findViewById(R.id.rg_pay);
        rb_balance = (RadioButton) popup.findViewById(R.id.rb_balance);
        rb_alipay = (RadioButton) popup.findViewById(R.id.rb_alipay);
        rb_WeChat = (RadioButton) popup.findViewById(R.id.rb_WeChat);
        rb_balance.setChecked(true);
        TextView tv_cancel = (TextView) popup.findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) popup.findViewById(R.id.tv_confirm);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowPay.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setPrice runs first so that price matches the fee of the current mode. If price
                // exceeds cost the method returns before dismissing, so the popup stays open; an
                // equal amount is allowed. The password popup's dismiss callback starts
                // getPayResult.
                setPrice();
                if (rb_balance.isChecked()) {
                    if (price > cost) {
                        ToastUtil.showText(IssueOtherActivity.this, "余额不足");
                        return;
                    } else {
                        PassWordPopupWindow passWordPopupWindow = new PassWordPopupWindow(IssueOtherActivity.this, new PassWordPopupWindow.PassWordPopupWindowListener() {
                            @Override
                            public void dismiss() {
                                //密码框消失后调用支付接口
                                getPayResult();
                            }
                        });
                        passWordPopupWindow.showPopupWindow(SharedPreferencesUtils.getPaymentPassword(IssueOtherActivity.this));
                    }

                } else if (rb_alipay.isChecked()) {
                    // Alipay gets the price and mHandler, and its result comes back later as an
                    // SDK_PAY_FLAG message.
                    AliPayUtil.getPay(IssueOtherActivity.this, price, mHandler);
                } else if (rb_WeChat.isChecked()) {
                    ToastUtil.showText(IssueOtherActivity.this, "待开放");
                }
                popupWindowPay.dismiss();
            }
        });

        // Integer division happens before the multiplication: a width of 1080 gives 360 * 2 = 720,
        // and 1000 gives 333 * 2 = 666.
        int width = WindowManagerUtils.getWidth(this) / 3 * 2;

        popupWindowPay = new PopupWindow(popup, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow().getAttributes();
        lp.alpha = 0.4f;
        ActivityManager.getInstance().currentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);
        popupWindowPay.setTouchable(true);
        popupWindowPay.setFocusable(true);
        popupWindowPay.setBackgroundDrawable(new BitmapDrawable());
        popupWindowPay.setOutsideTouchable(true);
        popupWindowPay.update();
        popupWindowPay.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                ActivityManager.getInstance().currentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);
            }
        });
        popupWindowPay.showAtLocation(popup, Gravity.CENTER, 0, 0);
    }

    /**
     * amountType "1" takes the publishing fee and "2" the reveal fee. Any other value leaves price
     * as it was. The value is stored in the field because setPayBody reads price, not the return
     * value.
     */
    private double setPrice() {
        if (amountType.equals("1")) {
            price = issueMoney;
        } else if (amountType.equals("2")) {
            price = lookOverMoney;
        }

        return price;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 reads the photo from the cache file named by targetPathName, and code 2 reads the
        // path from the returned intent. Results that are not RESULT_OK, and any other request
        // code, are ignored.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    //拍照返回，图片已保存到目标路径
                    imagePath = targetPath(targetPathName);
                    getTargetPath(imagePath);
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    //返回图片路径
                    imagePath = photoUtils.getPhotoPath(data);
                    getTargetPath(imagePath);
                }
                break;
        }
    }

    private String targetPath(String targetPathName) {
        String path = FileUtils.getInternalCacheDirectory(IssueOtherActivity.this, targetPathName).getPath();
        return path;
    }

    private IssuePhotoInfo setIssuePhoteInfo(String path) {
        IssuePhotoInfo issuePhotoInfo = new IssuePhotoInfo();
        issuePhotoInfo.setPath(path);
        return issuePhotoInfo;
    }


    /**
     * 压缩图片，并显示图片
     */

    private void getTargetPath(String imagePath) {
        // The picked image is compressed at quality 50 into the cache file named targetPathName,
        // which is what setFile uploads. The photo list shows the original imagePath; for a camera
        // photo the two paths are the same file. Each case records its slot number and refreshes
        // the list, and the sixth slot also hides the add-photo area.
        String targetPath = targetPath(targetPathName);
        PhotoUtil.compressImage(imagePath, targetPath, 50);
        switch (targetPathName) {
            case "fbo1.png":
                isExis(integerList, 1);
                issuePhotoInfoList.add(setIssuePhoteInfo(imagePath));
                photoAdapter.notifyDataSetChanged();
                break;
            case "fbo2.png":
                isExis(integerList, 2);

                issuePhotoInfoList.add(setIssuePhoteInfo(imagePath));
                photoAdapter.notifyDataSetChanged();
                break;
            case "fbo3.png":
                isExis(integerList, 3);
                issuePhotoInfoList.add(setIssuePhoteInfo(imagePath));
                photoAdapter.notifyDataSetChanged();
                break;
            case "fbo4.png":
                isExis(integerList, 4);

                issuePhotoInfoList.add(setIssuePhoteInfo(imagePath));
                photoAdapter.notifyDataSetChanged();
                break;
            case "fbo5.png":
                isExis(integerList, 5);

                issuePhotoInfoList.add(setIssuePhoteInfo(imagePath));
                photoAdapter.notifyDataSetChanged();
                break;
            case "fbo6.png":
                isExis(integerList, 6);

                issuePhotoInfoList.add(setIssuePhoteInfo(imagePath));
                photoAdapter.notifyDataSetChanged();
                ll_image.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Starts with a leading comma, appends each checked name followed by a comma, then drops the
     * first character. Checked tags A and B give ",A,B," and then "A,B,". With nothing checked the
     * result is "".
     */
    private String tag() {
        //特征
        String name = ",";
        for (int i = 0; i < tagInfoList.size(); i++) {
            if (tagInfoList.get(i).isCheck()) {
                name += tagInfoList.get(i).getName() + ",";
            }
        }

        return name.substring(1, name.length());
    }

    /**
     * Same two ids as setFLBody. This body is logged and then built again for the request.
     */
    private HashMap<String, String> setTemplate() {
        HashMap<String, String> body = new HashMap<>();
        body.put("type_name_id", type_name_id);
        body.put("classification_id", classification_id);
        return body;
    }

    /**
     * 获取模版信息
     */
    private void getTemplate() {
        // The release_template response configures the form: the category row and its label, the
        // price row, the description label, the tag list and the ride section. The error, failure
        // and jsonFail callbacks are empty, so the startup chain goes on only through succeed.
        LogUtil.e("ssss" + gson.toJson(setTemplate()));
        APIUtil.getResult("release_template", setTemplate(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                LogUtil.e("ssss" + gson.toJson(response.body()));
                IssueTemplateBean issueTemplateBean = gson.fromJson(gson.toJson(response.body()), IssueTemplateBean.class);
                with_category = issueTemplateBean.getMsg().getWith_category();
                with_price = issueTemplateBean.getMsg().getWith_price();
                if (issueTemplateBean.getMsg().getWith_category() == 1) {
                    rl_fenlei.setVisibility(View.VISIBLE);
                    tv_type_name.setText(issueTemplateBean.getMsg().getCategory_name() + ":");
                }
                // The subcategory request, and with it setStatus, starts only from this success
                // branch.
                getClassResult();
                if (issueTemplateBean.getMsg().getWith_price() == 1) {
                    rl_price.setVisibility(View.VISIBLE);
                }

                tv_xgms.setText(issueTemplateBean.getMsg().getDescription_name());
                // Tags are added unchecked in server order. setSelected can mark only tags that
                // are already in tagInfoList when the detail response is handled.
                if (issueTemplateBean.getMsg().getCheck_content().size() != 0) {
                    rv_tag.setVisibility(View.VISIBLE);
                    for (int i = 0; i < issueTemplateBean.getMsg().getCheck_content().size(); i++) {
                        TagInfo tagInfo = new TagInfo();
                        tagInfo.setName(issueTemplateBean.getMsg().getCheck_content().get(i).getCheck_content_name());
                        tagInfo.setCheck(false);
                        tagInfoList.add(tagInfo);
                    }
                    tagAdapter.notifyDataSetChanged();
                }

                classification = issueTemplateBean.getMsg().getClassification();
                // Other classification values leave ll_riding as it is and skip the ride checks in
                // isCheck and the ride fields in setBody.
                switch (classification) {
                    case 1:
                        ll_riding.setVisibility(View.VISIBLE);
                        tv_riding_number.setText("乘车人数");
                        break;
                    case 2:
                        ll_riding.setVisibility(View.VISIBLE);
                        tv_riding_number.setText("可乘人数");

                        break;
                }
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

    /**
     * amountType must be set by setStatus before this body is built. The uid is read again from
     * preferences rather than taken from the uid field.
     */
    private HashMap<String, String> setAmountBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("type", amountType);
        body.put("uid", SharedPreferencesUtils.getUid(this) + "");
        return body;
    }

    private HashMap<String, String> setXQBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("id", fbid);
        return body;
    }

    private HashMap<String, String> setFLBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("classification_id", classification_id);
        body.put("type_name_id", type_name_id);

        return body;
    }

    /**
     * price is sent as a double string, for example "5.0".
     */
    private HashMap<String, String> setPayBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("uid", SharedPreferencesUtils.getUid(this) + "");
        body.put("price", price + "");

        return body;
    }

    /**
     * 发布所需要的字段
     */

    private HashMap<String, RequestBody> setBody(boolean isXG) {
        // Every value is sent as a multipart/form-data text part. Fields built by string
        // concatenation turn a null into the text "null", for example a type that was never set.
        // terms is always "1", because isCheck requires the checkbox. The ride parts are added
        // only for classification 1 or 2, and id only for an edit.
        HashMap<String, RequestBody> bodyHashMap = new HashMap<>();
        bodyHashMap.put("uid", RequestBody.create(MediaType.parse("multipart/form-data"), "" + uid));
        bodyHashMap.put("name", RequestBody.create(MediaType.parse("multipart/form-data"), name));
        bodyHashMap.put("type", RequestBody.create(MediaType.parse("multipart/form-data"), "" + type));
        bodyHashMap.put("amount", RequestBody.create(MediaType.parse("multipart/form-data"), "" + amount));
        bodyHashMap.put("shop_description", RequestBody.create(MediaType.parse("multipart/form-data"), shop_description + ""));
        bodyHashMap.put("contacts", RequestBody.create(MediaType.parse("multipart/form-data"), contacts + ""));
        bodyHashMap.put("phone", RequestBody.create(MediaType.parse("multipart/form-data"), phone + ""));
        bodyHashMap.put("identity", RequestBody.create(MediaType.parse("multipart/form-data"), identity + ""));
        bodyHashMap.put("gender", RequestBody.create(MediaType.parse("multipart/form-data"), gender + ""));
        bodyHashMap.put("instructions", RequestBody.create(MediaType.parse("multipart/form-data"), instructions + ""));
        bodyHashMap.put("address", RequestBody.create(MediaType.parse("multipart/form-data"), address + ""));
        bodyHashMap.put("terms", RequestBody.create(MediaType.parse("multipart/form-data"), 1 + ""));
        bodyHashMap.put("classification_id", RequestBody.create(MediaType.parse("multipart/form-data"), classification_id + ""));
        bodyHashMap.put("type_name_id", RequestBody.create(MediaType.parse("multipart/form-data"), type_name_id + ""));
        if (classification == 1 || classification == 2) {
            bodyHashMap.put("travel_time", RequestBody.create(MediaType.parse("multipart/form-data"), "" + travel_time));
            bodyHashMap.put("travel_number", RequestBody.create(MediaType.parse("multipart/form-data"), "" + travel_number));
            bodyHashMap.put("departure", RequestBody.create(MediaType.parse("multipart/form-data"), "" + departure));
            bodyHashMap.put("destination", RequestBody.create(MediaType.parse("multipart/form-data"), "" + destination));
        }
        if (isXG) {
            bodyHashMap.put("id", RequestBody.create(MediaType.parse("multipart/form-data"), fbid + ""));
        }

        return bodyHashMap;
    }

    /**
     * Part names follow position in fileList, so files from slots 1 and 2 become img1 and img2. A
     * file that no longer exists is skipped, but the numbering of later parts is not shifted.
     */
    private List<MultipartBody.Part> setPart(List<File> fileList) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < fileList.size(); i++) {
            if (fileList.get(i).exists()) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), fileList.get(i));
                MultipartBody.Part body = MultipartBody.Part.createFormData("img" + (i + 1), fileList.get(i).getName(), requestFile);
                parts.add(body);
            }
        }
        return parts;
    }


    /**
     * Maps each recorded slot number to its cache file fbo<n>.png in recording order and keeps
     * only files that exist, so a slot whose compression left no file is not uploaded.
     */
    private List<File> setFile() {
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < integerList.size(); i++) {
            File file = new File(FileUtils.getInternalCacheDirectory(IssueOtherActivity.this, "fbo" + String.valueOf(integerList.get(i)) + ".png").getPath());
            Log.e("file", file.getName());
            if (file.exists()) {
                fileList.add(file);
            }
        }
        return fileList;
    }

    /**
     * 发布支付
     */
    private void getPayResult() {
        // Sends uid and price to release_pay. On success, a publishing payment asks for
        // confirmation before getAddResult, while a reveal payment fills in the stored phone and
        // address and hides the button. Error and failure responses are only logged.
        APIUtil.getResult("release_pay", setPayBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("release_pay", gson.toJson(response.body()));
                if (amountType.equals("1")) {
                    if (comfirmDialog == null) {
                        comfirmDialog = new AlertDialog.Builder(IssueOtherActivity.this).setTitle("温馨提示").setMessage("确认发布此信息吗？").setNegativeButton("取消", null).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getAddResult();
                            }
                        }).create();
                    }
                    comfirmDialog.show();
                } else {
                    et_phone.setText(phone);
                    et_address.setText(address);
                    btn_fabu.setVisibility(View.GONE);

                }
            }

            @Override
            public void error(Response<Object> response) {
                Log.e("release_pay", gson.toJson(response.body()));
            }

            @Override
            public void failure(Throwable t) {
                Log.e("release_pay", String.valueOf(t.getMessage()));
            }

            @Override
            public void jsonFail(Exception e) {
                Log.e("release_pay", String.valueOf(e.getMessage()));
            }
        });
    }

    /**
     * Only the first message element is used, and nothing happens when the list is empty. The
     * amount text is parsed as a double; zero yields a label without a fee, which onClick treats
     * as the free path. For example, "0" gives 0.0 and the label "发布".
     */
    private void getAmountResult() {
        APIUtil.getResult("get_release_amount", setAmountBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                IssuePayBean issuePayBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<IssuePayBean>() {
                }.getType());

                if (issuePayBean.getMsg().size() != 0) {
                    // cost is taken from the same element and is the limit that the balance
                    // payment in showPopupWindowPay checks price against.
                    cost = issuePayBean.getMsg().get(0).getCost();

                    if (amountType.equals("1")) {
                        issueMoney = Double.parseDouble(issuePayBean.getMsg().get(0).getAmount());
                        if (issueMoney != 0) {
                            btn_fabu.setText("发布" + ",需支付" + issueMoney + "元");
                        } else {
                            btn_fabu.setText("发布");
                        }

                    } else if (amountType.equals("2")) {
                        lookOverMoney = Double.parseDouble(issuePayBean.getMsg().get(0).getAmount());
                        if (lookOverMoney != 0) {
                            btn_fabu.setText(getString(R.string.issue_btn) + ",需支付" + lookOverMoney + "元");
                        } else {
                            btn_fabu.setText(getString(R.string.issue_btn));
                        }

                    }
                }

            }

            @Override
            public void error(Response<Object> error) {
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
     * Fills the form from the first element of the get_product response. The type text "null"
     * shows 无分类 instead. Phone and address stay masked with asterisks unless isMy, while the real
     * values are kept in the phone and address fields for a later reveal.
     */
    private void getXQResult() {
        APIUtil.getResult("get_product", setXQBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("get_product", gson.toJson(response.body()));
                IssueBean issueBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<IssueBean>() {
                }.getType());
                if (issueBean.getMsg().size() != 0) {

                    et_title.setText(issueBean.getMsg().get(0).getName());
                    String types = issueBean.getMsg().get(0).getType();
                    Log.e("type", types);
                    if (!types.equals("null")) {
                        Log.e("type", types + "111");
                        tv_fenlei.setText(types);
                    } else {
                        Log.e("type", types + "111222");
                        tv_fenlei.setText("无分类");

                    }
                    et_price.setText(issueBean.getMsg().get(0).getAmount());

                    et_jieshao.setText(issueBean.getMsg().get(0).getShop_description());

                    et_name.setText(issueBean.getMsg().get(0).getContacts());

                    et_riding_number.setText(issueBean.getMsg().get(0).getTravel_number());
                    et_riding_time.setText(issueBean.getMsg().get(0).getTravel_time());
                    et_start.setText(issueBean.getMsg().get(0).getDeparture());
                    et_end.setText(issueBean.getMsg().get(0).getDestination());
                    identity = issueBean.getMsg().get(0).getIdentity();
                    // The listing's own ids replace the ones from the launching bundle, so an edit
                    // upload targets the listing's category.
                    classification_id = issueBean.getMsg().get(0).getClassification_id();
                    type_name_id = issueBean.getMsg().get(0).getType_name_id();
                    gender = issueBean.getMsg().get(0).getGender();
                    if (identity == 0) {

                        tv_shenfen.setText("个人");
                    } else {

                        tv_shenfen.setText("商家");

                    }
                    tv_sex.setText(gender);
                    type = issueBean.getMsg().get(0).getType();

                    address = issueBean.getMsg().get(0).getAddress();
                    phone = issueBean.getMsg().get(0).getPhone();
                    instructions = issueBean.getMsg().get(0).getInstructions();
                    if (isMy) {
                        et_address.setText(address);
                        et_phone.setText(phone);
                    } else {
                        et_address.setText("**********");
                        et_phone.setText("**********");

                    }
                    // Each non-null, non-empty image value img1 to img6 is added as a photo entry
                    // in that order. These entries are not added to integerList, so setFile does
                    // not upload them.
                    if (issueBean.getMsg().get(0).getImg1() != null && !issueBean.getMsg().get(0).getImg1().isEmpty()) {
                        issuePhotoInfoList.add(setIssuePhoteInfo(issueBean.getMsg().get(0).getImg1()));
                    }
                    if (issueBean.getMsg().get(0).getImg2() != null && !issueBean.getMsg().get(0).getImg2().isEmpty()) {
                        issuePhotoInfoList.add(setIssuePhoteInfo(issueBean.getMsg().get(0).getImg2()));
                    }
                    if (issueBean.getMsg().get(0).getImg3() != null && !issueBean.getMsg().get(0).getImg3().isEmpty()) {
                        issuePhotoInfoList.add(setIssuePhoteInfo(issueBean.getMsg().get(0).getImg3()));
                    }
                    if (issueBean.getMsg().get(0).getImg4() != null && !issueBean.getMsg().get(0).getImg4().isEmpty()) {
                        issuePhotoInfoList.add(setIssuePhoteInfo(issueBean.getMsg().get(0).getImg4()));
                    }
                    if (issueBean.getMsg().get(0).getImg5() != null && !issueBean.getMsg().get(0).getImg5().isEmpty()) {
                        issuePhotoInfoList.add(setIssuePhoteInfo(issueBean.getMsg().get(0).getImg5()));
                    }
                    if (issueBean.getMsg().get(0).getImg6() != null && !issueBean.getMsg().get(0).getImg6().isEmpty()) {
                        issuePhotoInfoList.add(setIssuePhoteInfo(issueBean.getMsg().get(0).getImg6()));
                    }
                    // Java's split drops trailing empty strings, so "A,B," from tag() gives
                    // ["A","B"].
                    String[] tags = instructions.split(",");
                    setSelected(tags);
                    photoAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void error(Response<Object> error) {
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
     * Compares every tag with every piece and checks those with an exact name match. Pieces with
     * no matching tag are ignored, and tags that are already checked stay checked.
     */
    private void setSelected(String[] tags) {
        for (int j = 0; j < tagInfoList.size(); j++) {
            for (int i = 0; i < tags.length; i++) {
                if (tagInfoList.get(j).getName().equals(tags[i])) {
                    tagInfoList.get(j).setCheck(true);
                }
            }
        }
        Log.e("gson", gson.toJson(tagInfoList));
        tagAdapter.notifyDataSetChanged();
    }

    /**
     * flnames and flids are filled in parallel, in response order, so index i in each belongs to
     * the same subcategory. An empty result shows 无分类. setStatus is called in both cases, but only
     * from succeed.
     */
    private void getClassResult() {
        Log.e("type_name_id", gson.toJson(setFLBody()));
        APIUtil.getResult("get_subcategory", setFLBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("\u00a0type_name_id111", response.body().toString());
                IssueOtherFLBean issueOtherFLBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<IssueOtherFLBean>() {
                }.getType());
                if (issueOtherFLBean.getMsg().size() != 0) {
                    for (int i = 0; i < issueOtherFLBean.getMsg().size(); i++) {
                        flnames.add(issueOtherFLBean.getMsg().get(i).getSubcategory());
                        flids.add(issueOtherFLBean.getMsg().get(i).getId());
                    }
                } else {
                    tv_fenlei.setText("无分类");

                }
                setStatus(isXQ);
            }

            @Override
            public void error(Response<Object> error) {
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
     * Uploads the edited fields with id, plus any files recorded in integerList. A code of "1"
     * shows a success toast, and any other code shows the server's msg. A body that cannot be read
     * as JSON is only printed.
     */
    private void getXGResult() {

        RetrofitFactory.getInstance().uploadfbxg(setBody(true), setPart(setFile())).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                Log.e("orderAppraise", gson.toJson(response.body()));
                try {
                    JSONObject jsonObject = new JSONObject(gson.toJson(response.body()));
                    String status = jsonObject.getString("code");
                    // The body is turned back into JSON by Gson, so a numeric code can appear as
                    // "1.0" instead of "1". Both forms count as success.
                    if (status.equals("1") || status.equals("1.0")) {
                        ToastUtil.showText(IssueOtherActivity.this, "修改成功");
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtil.showText(IssueOtherActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.e("orderAppraise", String.valueOf(t.getMessage()));

            }
        });

    }


    /**
     * 发布信息
     */

    private void getAddResult() {
        // setBody(false) is built once for the log and again for the request, with the same field
        // values. On success, IssueSuccesActivity opens with a title and the type "other", and the
        // cached photo files are deleted. Otherwise the server's msg is shown.
        Log.e("orderAppraise22", gson.toJson(setBody(false)));
        RetrofitFactory.getInstance().uploadfb(setBody(false), setPart(setFile())).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                Log.e("orderAppraise22", gson.toJson(response.body()));
                try {
                    JSONObject jsonObject = new JSONObject(gson.toJson(response.body()));
                    String status = jsonObject.getString("code");
                    if (status.equals("1") || status.equals("1.0")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", getString(R.string.success_issue));
                        bundle.putString("type", "other");
                        IntentUtils.startActivity(IssueSuccesActivity.class, bundle);
                        deleAllFile();
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtil.showText(IssueOtherActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.e("orderAppraise11", String.valueOf(t.getMessage()));

            }
        });
    }

    /**
     * Deletes fbo1.png to fbo6.png whatever integerList holds, so leftover photos from this
     * listing are not uploaded with a later one. integerList itself is not cleared here.
     */
    private void deleAllFile() {
        for (int i = 0; i < 6; i++) {
            File file = new File(FileUtils.getInternalCacheDirectory(IssueOtherActivity.this, "fbo" + (i + 1) + ".png").getPath());
            if (file.exists()) {
                file.delete();
            }
        }
    }
}
