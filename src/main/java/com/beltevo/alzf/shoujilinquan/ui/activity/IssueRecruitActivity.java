/*
 * Shows a form for publishing a recruitment or job-seeking post, or, when the launching bundle
 * asks for it, the details of an existing post that its owner can edit and other users can pay to
 * unmask. initView reads the bundle and starts loading the industry list, then setStatus chooses
 * between the publish form and the detail view and calls getAmountResult, which asks the server
 * for the publishing or viewing price and rewrites btn_fabu's text to match. onClick branches on
 * that text: it validates with isCheck, copies the inputs into shared String fields, and then
 * either confirms and calls add or opens the pay popup. The balance and AliPayUtil payment paths
 * both end in the same confirm dialog or in revealing the stored contact details. Photos picked
 * through SelectPhotoPopupWindow are compressed into numbered cache files, and integerList keeps
 * their slot numbers for the multipart upload that add or upResult sends.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.app.AlertDialog;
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.beltevo.alzf.shoujilinquan.adapter.TagAdapter;
import com.beltevo.alzf.shoujilinquan.alipay.PayResult;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.base.BaseViewHolder;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.TagInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.AliBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.IssueOtherFLBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.IssuePayBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.RecruitBean;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.ui.view.SelectPhotoPopupWindow;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitFactory;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.ActivityManager;
import com.beltevo.alzf.shoujilinquan.utils.AliPayUtil;
import com.beltevo.alzf.shoujilinquan.utils.FileUtils;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.PhoneUtils;
import com.beltevo.alzf.shoujilinquan.utils.PhotoUtil;
import com.beltevo.alzf.shoujilinquan.utils.PopupWindowUtils;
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

/**
 * Acts both as the click listener for the form views and as PopupWindowUtils.BindView for the
 * shared pick-list popup, so one onClick switch and one bind method handle every tappable view.
 */
public class IssueRecruitActivity extends BaseActvity implements View.OnClickListener, PopupWindowUtils.BindView {
    @BindView(R.id.toolbar)
    MyToolbar                 toolbar;
    @BindView(R.id.et_title)
    EditText                  et_title;
    @BindView(R.id.et_company)
    EditText                  et_company;
    @BindView(R.id.et_jieshao)
    EditText                  et_jieshao;
    @BindView(R.id.rv_tag)
    RecyclerView              rv_tag;
    @BindView(R.id.iv_image1)
    ImageView                 iv_image1;
    @BindView(R.id.iv_image2)
    ImageView                 iv_image2;
    @BindView(R.id.iv_image3)
    ImageView                 iv_image3;
    @BindView(R.id.iv_image4)
    ImageView                 iv_image4;
    @BindView(R.id.iv_image5)
    ImageView                 iv_image5;
    @BindView(R.id.iv_image6)
    ImageView                 iv_image6;
    @BindView(R.id.et_name)
    EditText                  et_name;
    @BindView(R.id.et_phone)
    EditText                  et_phone;
    @BindView(R.id.tv_zphy)
    TextView                  tv_zphy;//招聘行业
    @BindView(R.id.tv_guimo)
    TextView                  tv_guimo;//公司规模
    @BindView(R.id.tv_gsxz)
    TextView                  tv_gsxz;//公司性质
    @BindView(R.id.tv_xinzi)
    TextView                  tv_xinzi;//薪资
    @BindView(R.id.tv_xlyq)
    TextView                  tv_xlyq;//学历要求
    @BindView(R.id.tv_gznx)
    TextView                  tv_gznx;//工作年限
    /**
     * Label for the education row; it is relabelled "我的学历" when the post is a job-seeking one.
     */
    @BindView(R.id.tv_xl)
    TextView                  tv_xl;
    @BindView(R.id.et_address)
    EditText                  et_address;
    @BindView(R.id.rb_geren)
    RadioButton               rb_geren;
    @BindView(R.id.rb_shangjia)
    RadioButton               rb_shangjia;
    @BindView(R.id.rb_nan)
    RadioButton               rb_nan;
    @BindView(R.id.rb_nv)
    RadioButton               rb_nv;
    @BindView(R.id.cb_fagui)
    CheckBox                  cb_fagui;
    @BindView(R.id.btn_fabu)
    Button                    btn_fabu;
    /**
     * Company name row, hidden for job-seeking posts; isCheck skips the company-name rule in the
     * same cases.
     */
    @BindView(R.id.rl_company)
    RelativeLayout            rl_company;
    /**
     * In read-only detail mode this text shows the identity, and rg_shenfen replaces it only while
     * the owner is editing; tv_sex and rg_sex swap the same way.
     */
    @BindView(R.id.tv_shenfen)
    TextView                  tv_shenfen;
    @BindView(R.id.tv_sex)
    TextView                  tv_sex;
    @BindView(R.id.rg_shenfen)
    RadioGroup                rg_shenfen;
    @BindView(R.id.rg_sex)
    RadioGroup                rg_sex;
    /**
     * Terms row, hidden in detail mode; cb_fagui is pre-checked there so that isCheck can pass
     * when the owner saves an edit.
     */
    @BindView(R.id.rl_fagui)
    RelativeLayout            rl_fagui;
    SelectPhotoPopupWindow    selectPhotoPopupWindow;
    /**
     * Records whether the last photo came from the camera; it is passed to photoUtils.display and
     * survives activity recreation through the saved state.
     */
    boolean                   isCamera;
    TagAdapter                tagAdapter;
    /**
     * The single list shared by tagAdapter, tag() and setSelected; it is created only in setTags,
     * so toggles made in place are what the adapter shows.
     */
    List<TagInfo>             tagInfoList;
    /**
     * One popup, built once in initView, serves all six pick lists; show swaps the adapter of
     * listView inside it.
     */
    PopupWindowUtils          popupWindowUtils = new PopupWindowUtils();
    PopupWindow               popupWindow;
    ListView                  listView;
    /**
     * Stays null until get_subcategory returns a non-empty list, and until then taps on tv_zphy do
     * nothing.
     */
    String[]                  zphys;
    /**
     * These arrays are both the popup adapter content and the lookup bind uses by position, so the
     * row tapped and the text stored always come from the same array.
     */
    String[]                  guimos           = {"20人以下", "20-50人", "50-100人", "100-200人", "200-500人", "500-1000人", "1000-2000人", "2000-3000人", "3000人以上"};
    String[]                  gsxzs            = {"个体户", "私营企业", "合伙企业", "集体企业", "联营企业", "国有企业", "股份合作制企业", "有限责任公司"};
    String[]                  xinzis           = {"面议", "1000元以下", "1000-2000元", "2000-3000元", "3000-5000元", "5000-8000元", "8000-12000元", "12000-20000元", "20000以上"};
    String[]                  xls              = {"不限", "高中", "技校", "中专", "大专", "本科", "硕士", "博士"};
    String[]                  gznxs            = {"不限", "1年以下", "1-2年", "3-5年", "6-7年", "8-9年", "10年以上"};
    /**
     * Benefit tag names; instructions stores the checked names joined by commas, and setSelected
     * matches stored names against these exact strings to restore checks.
     */
    String[]                  fls              = {"五险一金", "包住", "包吃", "双休",
            "年底双薪", "住房补助", "话费补助",
            "交通补助", "加班补助"};
    TakePhotoUtils            photoUtils       = new TakePhotoUtils();
    ArrayAdapter              arrayAdapter;
    /**
     * flnames and flids are filled in parallel by getClassResult, one entry per subcategory, and
     * are appended to rather than cleared.
     */
    List<String>              flnames          = new ArrayList<>();
    List<String>              flids            = new ArrayList<>();
    Gson                      gson             = new Gson();
    /**
     * Slot numbers 1 to 6 of the photos picked, in the order first picked and without repeats
     * (isExis adds each only once); setFile builds the upload file list from it.
     */
    List<Integer>             integerList      = new ArrayList<>();
    /**
     * targetPathName is the cache file name of the slot being filled, for example "fbr3.png"; it
     * decides which ImageView shows the result.
     */
    String                    targetPathName, imagePath;
    Intent                    intent;
    boolean                   isMy, isXQ, isXG;// 是否是自己的发布、是否是详情页、是否处于修改中
    String                    fbid;//发布Id
    /**
     * Which pick list is open, 1 to 6, written by show and read by the listView item listener from
     * bind.
     */
    int                       index;
    /**
     * In detail mode classification_id "3" gives the title 招聘 and "4" gives 求职, and "4" also hides
     * the company row and relaxes the company check.
     */
    String                    classification_id, type_name_id;
    String                    salary, description, instructions, address, contacts,
            phone, working_years, education, title, company_size, company_name,
            industry, company_type, actiontype, gender, toolbarName;//发布信息的各项内容及标题栏名称
    /**
     * identity is 0 or 1 as set from the radio buttons, and it is sent as text in setBody.
     */
    int uid, identity;//发布者身份
    double price, cost, issueMoney, lookOverMoney;//价格，剩余金额，发布需要金额，查看需要金额
    /**
     * amountType "1" means the publishing price and "2" the viewing price; it selects both the
     * server query and what happens after payment. trade_no is filled from a successful AliPayUtil
     * result.
     */
    String amountType, type, trade_no;
    /**
     * Reassigned each time showPopupWindowPay inflates a fresh pay layout.
     */
    private RadioButton   rb_balance, rb_alipay, rb_WeChat;
    private TextView      tv_confirm;
    /**
     * Only messages whose what equals this value are acted on by mHandler.
     */
    private static final int SDK_PAY_FLAG = 1001;
    /**
     * Built lazily by whichever of three paths runs first (free publish, balance payment,
     * AliPayUtil payment) and then reused; every builder wires the positive button to add.
     */
    private android.app.AlertDialog comfirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before setContentView and initView so that an onActivityResult after recreation
        // still knows the slot name and the photo source.
        if (savedInstanceState != null) {
            targetPathName = savedInstanceState.getString("targetPathName");
            isCamera = savedInstanceState.getBoolean("isCamera");
        }
        setContentView(R.layout.activity_issue_recruit);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only these two values are kept here, because onActivityResult needs them to place a
        // camera or album photo if the activity was destroyed while that app was open.
        outState.putString("targetPathName", targetPathName);
        outState.putBoolean("isCamera", isCamera);
    }

    private void initView() {
        // Every read below requires a "bundle" extra on the launching intent; isXQ true selects
        // the detail view of the post whose id is fbid.
        intent = getIntent();
        isXQ = intent.getBundleExtra("bundle").getBoolean("isXQ");
        uid = SharedPreferencesUtils.getUid(this);
        type_name_id = intent.getBundleExtra("bundle").getString("type_name_id");
        classification_id = intent.getBundleExtra("bundle").getString("classification_id");
        fbid = intent.getBundleExtra("bundle").getString("id");
        // The subcategory request is asynchronous, so zphys can still be null when the user first
        // taps the industry row.
        getClassResult();
        // setStatus later sets the left button listener again; both listeners just finish the
        // activity.
        toolbar.setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        setStatus(isXQ);
        // The first photo slot starts hidden, and getTargetPath reveals the next slot each time a
        // slot is filled.
        iv_image1.setVisibility(View.GONE);
        iv_image1.setOnClickListener(this);
        iv_image2.setOnClickListener(this);
        iv_image3.setOnClickListener(this);
        iv_image4.setOnClickListener(this);
        iv_image5.setOnClickListener(this);
        iv_image6.setOnClickListener(this);
        tv_zphy.setOnClickListener(this);
        tv_guimo.setOnClickListener(this);
        tv_gsxz.setOnClickListener(this);
        tv_xinzi.setOnClickListener(this);
        tv_xlyq.setOnClickListener(this);
        tv_gznx.setOnClickListener(this);
        btn_fabu.setOnClickListener(this);
        // The BindView listener is registered before setPopupWindow; listView, which show needs,
        // is assigned only in bind.
        popupWindowUtils.setBindView(this);
        popupWindow = popupWindowUtils.setPopupWindow(this, R.layout.popupwind_issue_all);
        ManageUtils.setVerticalManage(rv_tag, 3);
        // setTags creates tagInfoList and returns that same list, so toggling an item and calling
        // notifyDataSetChanged updates the grid directly.
        tagAdapter = new TagAdapter(setTags());
        rv_tag.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new BaseViewHolder.OnViewClickListener() {
            @Override
            public void onViewClick(View v, int position) {
                // Tags are frozen in detail mode unless the owner has switched to editing (isXG).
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
    }

    /**
     * Rebuilds the tag list from fls with every tag unchecked, replacing any earlier list.
     */
    private List<TagInfo> setTags() {
        tagInfoList = new ArrayList<>();
        for (int i = 0; i < fls.length; i++) {
            TagInfo tagInfo = new TagInfo();
            tagInfo.setName(fls[i]);
            tagInfo.setCheck(false);
            tagInfoList.add(tagInfo);
        }
        return tagInfoList;
    }

    /**
     * Joins checked tag names with a trailing comma; for example, with 包住 and 双休 checked the loop
     * builds ",包住,双休," and the substring drops the first comma to give "包住,双休,". With nothing
     * checked it returns "".
     */
    private String tag() {
        String tags = ",";
        for (int i = 0; i < tagInfoList.size(); i++) {
            if (tagInfoList.get(i).isCheck()) {
                tags += tagInfoList.get(i).getName() + ",";
            }
        }
        return tags.substring(1, tags.length());
    }

    /**
     * Detail mode disables the inputs and replaces the identity and gender groups with plain text,
     * while publish mode sets defaults and the title from toolbarName; both end by querying the
     * price for the matching amountType.
     */
    private void setStatus(boolean isXQ) {
        if (isXQ) {
            // isMy decides whether the toolbar offers editing or the page offers a paid unmask of
            // contact details.
            isMy = intent.getBundleExtra("bundle").getBoolean("isMy");
            Log.e("isMy", isMy + "");
            et_title.setEnabled(false);
            et_company.setEnabled(false);
            et_phone.setEnabled(false);
            et_name.setEnabled(false);
            et_address.setEnabled(false);
            et_jieshao.setEnabled(false);
            tv_shenfen.setVisibility(View.VISIBLE);
            rg_shenfen.setVisibility(View.GONE);
            tv_sex.setVisibility(View.VISIBLE);
            rg_sex.setVisibility(View.GONE);
            rl_fagui.setVisibility(View.GONE);
            btn_fabu.setVisibility(View.GONE);
            // Pre-checked because the terms row is hidden here, otherwise isCheck would reject
            // every save made while editing.
            cb_fagui.setChecked(true);
            // The details arrive asynchronously; getXQResult fills the fields and views when its
            // response succeeds.
            getXQResult();
            // The "详情" title is replaced when classification_id is "3" or "4".
            toolbar.setMainTitle("详情")
                    .setLeftImage(R.drawable.back)
                    .setLeftTitleClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
            if (classification_id.equals("3")) {
                toolbar.setMainTitle("招聘");
            } else if (classification_id.equals("4")) {
                toolbar.setMainTitle("求职");
                tv_xl.setText("我的学历");
                rl_company.setVisibility(View.GONE);
            }

            // Only the owner gets the edit toggle; other viewers get the paid view button in the
            // else branch.
            if (isMy) {
                Log.e("zhixing", "zhixing");
                toolbar.setRightTitleText("修改")
                        .setRightTitleClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The right title text itself holds the mode: "修改" enters editing
                                // and "完成" saves and leaves it.
                                if (toolbar.getRightText().equals("修改")) {
                                    isXG = true;
                                    toolbar.setRightTitleText("完成");
                                    et_company.setEnabled(true);
                                    et_phone.setEnabled(true);
                                    et_name.setEnabled(true);
                                    et_address.setEnabled(true);
                                    et_jieshao.setEnabled(true);
                                    et_title.setEnabled(true);
                                    // Swaps the read-only text views for the radio groups so
                                    // identity and gender become editable.
                                    tv_shenfen.setVisibility(View.GONE);
                                    rg_shenfen.setVisibility(View.VISIBLE);
                                    tv_sex.setVisibility(View.GONE);
                                    rg_sex.setVisibility(View.VISIBLE);
                                } else {
                                    isXG = false;
                                    toolbar.setRightTitleText("修改");
                                    et_company.setEnabled(false);
                                    et_phone.setEnabled(false);
                                    et_name.setEnabled(false);
                                    et_address.setEnabled(false);
                                    et_jieshao.setEnabled(false);
                                    et_title.setEnabled(false);
                                    tv_shenfen.setVisibility(View.VISIBLE);
                                    rg_shenfen.setVisibility(View.GONE);
                                    tv_sex.setVisibility(View.VISIBLE);
                                    rg_sex.setVisibility(View.GONE);
                                    // Leaving edit mode always disables the inputs, but the upload
                                    // runs only if validation passes; on failure the edited values
                                    // stay on screen without being sent.
                                    if (isCheck()) {
                                        // Unlike the publish path, these values are taken without
                                        // trim.
                                        title = et_title.getText().toString();
                                        industry = tv_zphy.getText().toString();
                                        company_name = et_company.getText().toString();
                                        company_size = tv_guimo.getText().toString();
                                        company_type = tv_gsxz.getText().toString();
                                        salary = tv_xinzi.getText().toString();
                                        description = et_jieshao.getText().toString();
                                        instructions = tag();
                                        address = et_address.getText().toString();
                                        contacts = et_name.getText().toString();
                                        phone = et_phone.getText().toString();
                                        working_years = tv_gznx.getText().toString();
                                        education = tv_xlyq.getText().toString();
                                        if (rb_geren.isChecked()) {
                                            identity = 0;//个人
                                        } else {
                                            identity = 1;//商家
                                        }
                                        if (rb_nan.isChecked()) {
                                            gender = "男";
                                        } else {
                                            gender = "女";
                                        }

                                        // Sends through setBody(true), which adds the post id and
                                        // actiontype "up" so the server updates rather than
                                        // creates.
                                        upResult();
                                    }
                                }
                            }
                        });
            } else {
                // A non-owner first sees the plain button text; getAmountResult may then replace
                // it with the viewing price text.
                btn_fabu.setVisibility(View.VISIBLE);
                btn_fabu.setText(getString(R.string.issue_btn));
                amountType = "2";
                getAmountResult();
            }
        } else {
            // Defaults for a new post, so isCheck and the identity/gender branches always find a
            // checked button.
            rb_geren.setChecked(true);
            rb_nan.setChecked(true);
            // toolbarName comes from the bundle and drives the title, the education label and
            // isCheck's company rule.
            toolbarName = intent.getBundleExtra("bundle").getString("toolbarName");
            toolbar.setMainTitle(toolbarName + "发布")
                    .setLeftImage(R.drawable.back)
                    .setRightTitleText("发布须知")
                    .setRightTitleClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtils.startActivity(IssueKnowActivity.class);
                        }
                    });
            if (toolbarName.equals("求职")) {
                tv_xl.setText("我的学历");
                rl_company.setVisibility(View.GONE);
            }
            amountType = "1";
            getAmountResult();
        }
    }

    @Override
    public void onClick(View v) {
        // All form taps route here; btn_fabu's action is chosen by its current text, which
        // getAmountResult or the owner edit flow set earlier.
        switch (v.getId()) {
            case R.id.btn_fabu:
                // Plain issue_btn text means viewing is free, so the stored phone and address
                // replace the masked ones straight away.
                if (btn_fabu.getText().toString().equals(getString(R.string.issue_btn))) {
                    et_phone.setText(phone);
                    et_address.setText(address);
                } else if (btn_fabu.getText().toString().equals(getString(R.string.issue_btn) + ",需支付" + lookOverMoney + "元")) {
                    showPopupWindowPay();
                } else if (btn_fabu.getText().toString().equals("发布")) {
                    if (isCheck()) {
                        title = et_title.getText().toString().trim();
                        industry = tv_zphy.getText().toString().trim();
                        company_name = et_company.getText().toString().trim();
                        company_size = tv_guimo.getText().toString().trim();
                        company_type = tv_gsxz.getText().toString().trim();
                        salary = tv_xinzi.getText().toString().trim();
                        description = et_jieshao.getText().toString().trim();
                        instructions = tag();
                        address = et_address.getText().toString().trim();
                        contacts = et_name.getText().toString().trim();
                        phone = et_phone.getText().toString().trim();
                        working_years = tv_gznx.getText().toString().trim();
                        education = tv_xlyq.getText().toString().trim();
                        if (rb_geren.isChecked()) {
                            identity = 0;//个人
                        } else {
                            identity = 1;//商家
                        }
                        if (rb_nan.isChecked()) {
                            gender = "男";
                        } else {
                            gender = "女";
                        }
                        // Reuses the dialog if a payment path or an earlier tap already built it.
                        if (comfirmDialog == null) {
                            comfirmDialog = new AlertDialog.Builder(this)
                                    .setTitle("温馨提示")
                                    .setMessage("确认发布此信息吗？")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            add();
                                        }
                                    }).create();
                        }
                        comfirmDialog.show();
                    }


                } else if (btn_fabu.getText().toString().equals("发布,需支付" + issueMoney + "元")) {
                    if (isCheck()) {
                        title = et_title.getText().toString().trim();
                        industry = tv_zphy.getText().toString().trim();
                        company_name = et_company.getText().toString().trim();
                        company_size = tv_guimo.getText().toString().trim();
                        company_type = tv_gsxz.getText().toString().trim();
                        salary = tv_xinzi.getText().toString().trim();
                        description = et_jieshao.getText().toString().trim();
                        instructions = tag();
                        address = et_address.getText().toString().trim();
                        contacts = et_name.getText().toString().trim();
                        phone = et_phone.getText().toString().trim();
                        working_years = tv_gznx.getText().toString().trim();
                        education = tv_xlyq.getText().toString().trim();
                        if (rb_geren.isChecked()) {
                            identity = 0;//个人
                        } else {
                            identity = 1;//商家
                        }
                        if (rb_nan.isChecked()) {
                            gender = "男";
                        } else {
                            gender = "女";
                        }
                        showPopupWindowPay();
                    }
                }
                break;
            case R.id.iv_image1:
                // Photo slots are selectable only on the publish form, not in detail mode.
                if (!isXQ) {
                    targetPathName = "fbr1.png";
                    showPopuwindow(targetPathName);
                }
                break;
            case R.id.iv_image2:
                if (!isXQ) {
                    targetPathName = "fbr2.png";
                    showPopuwindow(targetPathName);
                }
                break;
            case R.id.iv_image3:
                if (!isXQ) {
                    targetPathName = "fbr3.png";
                    showPopuwindow(targetPathName);
                }
                break;
            case R.id.iv_image4:
                if (!isXQ) {
                    targetPathName = "fbr4.png";
                    showPopuwindow(targetPathName);
                }
                break;
            case R.id.iv_image5:
                if (!isXQ) {
                    targetPathName = "fbr5.png";
                    showPopuwindow(targetPathName);
                }
                break;
            case R.id.iv_image6:
                if (!isXQ) {
                    targetPathName = "fbr6.png";
                    showPopuwindow(targetPathName);
                }
                break;
            case R.id.tv_zphy:
                // Guards against tapping before the subcategory list has loaded.
                if (zphys != null) {
                    show(1, zphys);
                }
                break;
            case R.id.tv_guimo:
                show(2, guimos);
                break;
            case R.id.tv_gsxz:
                show(3, gsxzs);
                break;
            case R.id.tv_xinzi:
                show(4, xinzis);
                break;
            case R.id.tv_xlyq:
                show(5, xls);
                break;
            case R.id.tv_gznx:
                show(6, gznxs);
                break;
        }
    }

    /**
     * Does nothing in read-only detail mode; otherwise it records which list is open and puts a
     * new adapter over the given array before showing the shared popup.
     */
    private void show(int index, String[] length) {
        if (isXQ && !isXG) {

        } else {
            //1招聘行业2公司规模3公司性质4薪资，5学历要求6工作经验
            this.index = index;
            arrayAdapter = new ArrayAdapter<>(this, R.layout.item_popupwindow_issue_all, length);
            listView.setAdapter(arrayAdapter);
            popupWindowUtils.showPopupWindow(this, popupWindow);
        }
    }

    /**
     * Rules are checked in this order, and the first failure shows its toast and returns false, so
     * only one message appears per tap.
     */
    private boolean isCheck() {
        if (et_title.getText().length() == 0) {
            ToastUtil.showText(this, "请输入标题");
            return false;
        } else if (tv_zphy.getText().length() == 0) {
            ToastUtil.showText(this, "请选择招聘行业");
            return false;
        } else if (et_company.getText().length() == 0 && !classification_id.equals("4") && !"求职".equals(toolbarName)) {
            ToastUtil.showText(this, "请输入您的公司名称");
            return false;
        } else if (tv_guimo.getText().length() == 0) {
            ToastUtil.showText(this, "请选择公司规模");
            return false;
        } else if (tv_gsxz.getText().length() == 0) {
            ToastUtil.showText(this, "请选择公司性质");
            return false;
        } else if (tv_xinzi.getText().length() == 0) {
            ToastUtil.showText(this, "请选择薪资范围");
            return false;
        } else if (tv_xlyq.getText().length() == 0) {
            ToastUtil.showText(this, "请选择学历要求");
            return false;
        } else if (tv_gznx.getText().length() == 0) {
            ToastUtil.showText(this, "请选择工作年限");
            return false;
        } else if (et_jieshao.getText().length() < 10) {
            ToastUtil.showText(this, "介绍至少10个字");
            return false;
        } else if (et_address.getText().length() == 0) {
            ToastUtil.showText(this, "请输入地址");
            return false;
        } else if (et_name.getText().length() == 0) {
            ToastUtil.showText(this, "请输入您的姓名");
            return false;
        } else if (et_phone.getText().length() == 0) {
            ToastUtil.showText(this, "请输入您的手机号");
            return false;
        } else if (!PhoneUtils.isMobileNO(et_phone.getText().toString())) {
            ToastUtil.showText(this, "手机号有误");
            return false;
        } else if (!cb_fagui.isChecked()) {
            ToastUtil.showText(this, "请阅读条款");
            return false;
        }
        return true;
    }

    @Override
    public void bind(View view) {
        listView = (ListView) view.findViewById(R.id.lv_issue_all);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (index) {
                    case 1:
                        tv_zphy.setText(zphys[position]);
                        popupWindow.dismiss();
                        break;
                    case 2:
                        tv_guimo.setText(guimos[position]);
                        popupWindow.dismiss();
                        break;
                    case 3:
                        tv_gsxz.setText(gsxzs[position]);
                        popupWindow.dismiss();
                        break;
                    case 4:
                        tv_xinzi.setText(xinzis[position]);
                        popupWindow.dismiss();
                        break;
                    case 5:
                        tv_xlyq.setText(xls[position]);
                        popupWindow.dismiss();
                        break;
                    case 6:
                        tv_gznx.setText(gznxs[position]);
                        popupWindow.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * A new photo popup is built on every tap; the camera path saves straight to targetName, while
     * the album path gets its target later from targetPathName in onActivityResult.
     */
    public void showPopuwindow(final String targetName) {
        selectPhotoPopupWindow = new SelectPhotoPopupWindow(this, new SelectPhotoPopupWindow.SelectPhotoPopupWindowListener() {
            @Override
            public void onClickCameraPhoto() {
                isCamera = true;
                // 第一步，打开相机
                photoUtils.startCamera(IssueRecruitActivity.this, targetName);
            }

            @Override
            public void onClickAlbumPhoto() {
                isCamera = false;
                // 第一步，打开相册
                photoUtils.openAlbum(IssueRecruitActivity.this);
            }
        });
        selectPhotoPopupWindow.showPopupWindow();
    }

    /**
     * popupwindow支付
     */

    PopupWindow popupWindowPay;

    /**
     * Inflates a fresh pay layout on each call, with balance preselected, and shows it centred
     * over a dimmed window.
     */
    public void showPopupWindowPay() {
        final View popup = LayoutInflater.from(this).inflate(R.layout.popup_pay, null);
        final RadioGroup group = (RadioGroup) popup.findViewById(R.id.rg_pay);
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
                // The price is refreshed from amountType at confirm time rather than when the
                // popup opened.
                setPrice();
                if (rb_balance.isChecked()) {
                    // For example price 5.0 against a cost of 3.0 shows 余额不足, and the early return
                    // skips the dismiss below, so the popup stays open for another choice.
                    if (price > cost) {
                        ToastUtil.showText(IssueRecruitActivity.this, "余额不足");
                        return;
                    } else {
                        getPayResult();
                    }
                } else if (rb_alipay.isChecked()) {
                    // The outcome of this payment is handled later in mHandler, not here.
                    AliPayUtil.getPay(IssueRecruitActivity.this, price, mHandler);
                } else if (rb_WeChat.isChecked()) {
                    ToastUtil.showText(IssueRecruitActivity.this, "待开放");
                }
                // The balance and AliPayUtil paths both close the popup here, and onDismiss
                // restores the window's alpha.
                popupWindowPay.dismiss();
            }
        });

        // Integer division happens first, so a 1000-pixel screen gives 1000 / 3 = 333, times 2 =
        // 666 pixels wide.
        int width = WindowManagerUtils.getWidth(this) / 3 * 2;
        popupWindowPay = new PopupWindow(popup, width, WindowManager.LayoutParams.WRAP_CONTENT);

        // Dims the window of the activity that ActivityManager reports as current to alpha 0.4,
        // and the dismiss listener below sets it back to 1.
        WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow().getAttributes();

        lp.alpha = 0.4f;
        ActivityManager.getInstance().currentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);
        popupWindowPay.setTouchable(true);
        popupWindowPay.setFocusable(true);
        // A background drawable with outside-touchable and focusable lets a tap outside or a back
        // press close the popup.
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
     * Chooses the publishing price for amountType "1" and the viewing price for "2"; any other
     * value leaves price as it was.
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
        // The camera result has no path in data, so its file is rebuilt from targetPathName; the
        // album result's path is read from data by photoUtils.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // 第二步，获取拍照的结果
                    imagePath = targetPath(targetPathName);
                    getTargetPath(imagePath);
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    // 第二步，获取相册的结果
                    imagePath = photoUtils.getPhotoPath(data);
                    getTargetPath(imagePath);
                }
                break;
        }
    }

    /**
     * Compresses the picked image into the cache file for the current slot, records the slot
     * number, shows the next slot and displays the image; for example filling slot 2 adds 2 to
     * integerList once, reveals iv_image3 and shows the photo in iv_image2. Slot 6 has no next
     * slot to reveal.
     */
    private void getTargetPath(String imagePath) {
        String targetPath = targetPath(targetPathName);
        // 第三步，压缩照片
        PhotoUtil.compressImage(imagePath, targetPath, 50);
        // 第四步，显示照片
        switch (targetPathName) {
            case "fbr1.png":
                isExis(integerList, 1);
                iv_image2.setVisibility(View.VISIBLE);
                photoUtils.display(isCamera, iv_image1, targetPath);
                break;
            case "fbr2.png":
                isExis(integerList, 2);
                iv_image3.setVisibility(View.VISIBLE);
                photoUtils.display(isCamera, iv_image2, targetPath);
                break;
            case "fbr3.png":
                isExis(integerList, 3);
                iv_image4.setVisibility(View.VISIBLE);
                photoUtils.display(isCamera, iv_image3, targetPath);
                break;
            case "fbr4.png":
                isExis(integerList, 4);
                iv_image5.setVisibility(View.VISIBLE);
                photoUtils.display(isCamera, iv_image4, targetPath);
                break;
            case "fbr5.png":
                isExis(integerList, 5);
                iv_image6.setVisibility(View.VISIBLE);
                photoUtils.display(isCamera, iv_image5, targetPath);
                break;
            case "fbr6.png":
                isExis(integerList, 6);
                photoUtils.display(isCamera, iv_image6, targetPath);
                break;
        }
    }

    /**
     * Resolves a file name inside the app's internal cache directory through FileUtils, the same
     * location for compressing, displaying and uploading.
     */
    private String targetPath(String name) {
        String path = FileUtils.getInternalCacheDirectory(this, name).getPath();
        return path;
    }

    /**
     * Linear scan; it adds the slot only when it is absent, and returns true when it was already
     * there.
     */
    private boolean isExis(List<Integer> integers, int index) {
        for (int i = 0; i < integers.size(); i++) {
            if (index == integers.get(i)) {
                return true;
            }
        }
        integers.add(index);
        return false;
    }

    /**
     * The price query uses amountType, so amountType must be set before getAmountResult runs.
     */
    private HashMap<String, String> setAmountBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("type", amountType);
        body.put("uid", SharedPreferencesUtils.getUid(this) + "");
        return body;
    }

    /**
     * Sends price as text, for example 5.0 becomes "5.0".
     */
    private HashMap<String, String> setPayBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("uid", SharedPreferencesUtils.getUid(this) + "");
        body.put("price", price + "");
        return body;
    }

    /**
     * Fetches the post identified by fbid from the launching bundle.
     */
    private HashMap<String, String> setXQBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("id", fbid);
        body.put("actiontype", "get");
        return body;
    }

    private void getPayResult() {
        // Balance payment for price; on success amountType "1" leads to the publish confirmation,
        // and any other value reveals the stored contact details and hides the button. The error,
        // failure and jsonFail callbacks do nothing.
        APIUtil.getResult("release_pay", setPayBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                if (amountType.equals("1")) {
                    if (comfirmDialog == null) {
                        comfirmDialog = new AlertDialog.Builder(IssueRecruitActivity.this)
                                .setTitle("温馨提示")
                                .setMessage("确认发布此信息吗？")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        add();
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

            }

            @Override
            public void failure(Throwable t) {

            }

            @Override
            public void jsonFail(Exception e) {

            }
        });

    }

    private void getAmountResult() {
        APIUtil.getResult("get_release_amount", setAmountBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                // Round-trips the untyped body through Gson to turn it into an IssuePayBean.
                IssuePayBean issuePayBean = gson.fromJson(gson.toJson(response.body())
                        , new TypeToken<IssuePayBean>() {
                        }.getType());
                // Only the first entry is used; an empty list leaves cost, the prices and the
                // button text unchanged.
                if (issuePayBean.getMsg().size() != 0) {
                    cost = issuePayBean.getMsg().get(0).getCost();
                    if (amountType.equals("1")) {
                        // For example an amount of "5" parses to 5.0 and the button reads
                        // "发布,需支付5.0元", while "0" gives plain "发布"; onClick later compares against
                        // exactly these texts.
                        issueMoney = Double.parseDouble(issuePayBean.getMsg().get(0).getAmount());
                        if (issueMoney != 0) {
                            btn_fabu.setText("发布,需支付" + issueMoney + "元");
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
     * Loads one post, stores each value in the shared fields and shows it; the fields are what
     * later edits or unmasking reuse.
     */
    private void getXQResult() {
        APIUtil.getResult("recruitment_details", setXQBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("recruitment_details", gson.toJson(response.body()));
                RecruitBean recruitBeat = gson.fromJson(gson.toJson(response.body())
                        , new TypeToken<RecruitBean>() {
                        }.getType());
                if (recruitBeat.getMsg().size() != 0) {
                    title = recruitBeat.getMsg().get(0).getTitle();
                    industry = recruitBeat.getMsg().get(0).getIndustry();
                    company_name = recruitBeat.getMsg().get(0).getCompany_name();
                    company_size = recruitBeat.getMsg().get(0).getCompany_size();
                    company_type = recruitBeat.getMsg().get(0).getCompany_type();
                    salary = recruitBeat.getMsg().get(0).getSalary();
                    description = recruitBeat.getMsg().get(0).getDescription();
                    instructions = recruitBeat.getMsg().get(0).getInstructions();
                    address = recruitBeat.getMsg().get(0).getAddress();
                    contacts = recruitBeat.getMsg().get(0).getContacts();
                    phone = recruitBeat.getMsg().get(0).getPhone();
                    // identity is parsed only from a non-empty value; otherwise it keeps its
                    // previous value, 0 by default, which shows as 个人.
                    if (!(recruitBeat.getMsg().get(0).getIdentity() == null) && !recruitBeat.getMsg().get(0).getIdentity().equals(""))
                        identity = Integer.parseInt(recruitBeat.getMsg().get(0).getIdentity());
                    gender = recruitBeat.getMsg().get(0).getGender();
                    education = recruitBeat.getMsg().get(0).getEducation();
                    working_years = recruitBeat.getMsg().get(0).getWorking_years();
                    et_title.setText(title);
                    tv_zphy.setText(industry);
                    et_company.setText(company_name);
                    tv_guimo.setText(company_size);
                    tv_gsxz.setText(company_type);
                    tv_xinzi.setText(salary);
                    tv_xlyq.setText(education);
                    tv_gznx.setText(working_years);
                    et_jieshao.setText(description);
                    et_name.setText(contacts);
                    // Non-owners see masked address and phone; the real values stay in the fields
                    // so that a later payment or a free view can restore them.
                    if (isMy) {
                        et_address.setText(address);
                        et_phone.setText(phone);
                    } else {
                        et_address.setText("**********");
                        et_phone.setText("**********");
                    }
                    tv_sex.setText(gender);
                    if (gender.equals("男")) {
                        rb_nan.setChecked(true);
                    } else {
                        rb_nv.setChecked(true);
                    }
                    if (identity == 0) {
                        tv_shenfen.setText("个人");
                        rb_geren.setChecked(true);
                    } else {
                        tv_shenfen.setText("商家");
                        rb_shangjia.setChecked(true);
                    }
                    // split drops trailing empty strings, so a stored value like "包住,双休," gives
                    // just the two names.
                    String[] tags = instructions.split(",");
                    setSelected(tags);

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
     * Checks every tag whose name equals a stored name and never unchecks any; stored names not
     * found in fls are ignored.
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
     * Identifies which subcategory list get_subcategory should return for this category.
     */
    private HashMap<String, String> setFLBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("classification_id", classification_id);
        body.put("type_name_id", type_name_id);
        Log.e("flbody", body + "");
        return body;
    }

    /**
     * Builds the text parts of the upload; concatenating with "" turns a null field into the text
     * "null", terms is always "1", and the update flag adds the post id and actiontype "up".
     */
    private HashMap<String, RequestBody> setBody(boolean isXG) {
        HashMap<String, RequestBody> bodyHashMap = new HashMap<>();
        bodyHashMap.put("uid", RequestBody.create(MediaType.parse("multipart/form-data"), uid + ""));
        bodyHashMap.put("title", RequestBody.create(MediaType.parse("multipart/form-data"), title));
        bodyHashMap.put("industry", RequestBody.create(MediaType.parse("multipart/form-data"), industry + ""));
        bodyHashMap.put("company_name", RequestBody.create(MediaType.parse("multipart/form-data"), company_name + ""));
        bodyHashMap.put("company_size", RequestBody.create(MediaType.parse("multipart/form-data"), company_size + ""));
        bodyHashMap.put("company_type", RequestBody.create(MediaType.parse("multipart/form-data"), company_type + ""));
        bodyHashMap.put("salary", RequestBody.create(MediaType.parse("multipart/form-data"), salary + ""));
        bodyHashMap.put("description", RequestBody.create(MediaType.parse("multipart/form-data"), description + ""));
        bodyHashMap.put("instructions", RequestBody.create(MediaType.parse("multipart/form-data"), instructions + ""));
        bodyHashMap.put("address", RequestBody.create(MediaType.parse("multipart/form-data"), address + ""));
        bodyHashMap.put("contacts", RequestBody.create(MediaType.parse("multipart/form-data"), contacts + ""));
        bodyHashMap.put("phone", RequestBody.create(MediaType.parse("multipart/form-data"), phone + ""));
        bodyHashMap.put("identity", RequestBody.create(MediaType.parse("multipart/form-data"), identity + ""));
        bodyHashMap.put("gender", RequestBody.create(MediaType.parse("multipart/form-data"), gender + ""));
        bodyHashMap.put("terms", RequestBody.create(MediaType.parse("multipart/form-data"), "1" + ""));
        bodyHashMap.put("education", RequestBody.create(MediaType.parse("multipart/form-data"), education + ""));
        bodyHashMap.put("working_years", RequestBody.create(MediaType.parse("multipart/form-data"), working_years + ""));
        bodyHashMap.put("classification_id", RequestBody.create(MediaType.parse("multipart/form-data"), classification_id + ""));
        bodyHashMap.put("type_name_id", RequestBody.create(MediaType.parse("multipart/form-data"), type_name_id + ""));
        if (isXG) {
            bodyHashMap.put("id", RequestBody.create(MediaType.parse("multipart/form-data"), fbid + ""));
            bodyHashMap.put("actiontype", RequestBody.create(MediaType.parse("multipart/form-data"), "up"));
        }
        Log.e("body1", uid + "");
        return bodyHashMap;

    }

    /**
     * Parts are numbered by position in fileList, not by slot, for example files from slots 3 and
     * 1 become img1 and img2; files missing at this point are skipped.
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
     * Uses integerList order, that is, the order slots were first filled, and keeps only files
     * that exist.
     */
    private List<File> setFile() {
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < integerList.size(); i++) {
            File file = new File(targetPath("fbr" + integerList.get(i) + ".png"));
            Log.e("file", file.getName());
            if (file.exists()) {
                fileList.add(file);
            }
        }
        return fileList;
    }

    /**
     * setBody and setPart are evaluated again for the request itself, so the logged parts and the
     * sent parts are built separately from the same fields and files.
     */
    private void add() {
        Log.e("Body", gson.toJson(setBody(false)));
        Log.e("Part", gson.toJson(setPart(setFile())));
        RetrofitFactory.getInstance().uploadrecRuitment(setBody(false), setPart(setFile())).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                Log.e("add_recruitment", gson.toJson(response.body()));
                try {
                    JSONObject jsonObject = new JSONObject(gson.toJson(response.body()));
                    String status = jsonObject.getString("code");
                    // The code may come back as "1.0" because a numeric JSON value in the untyped
                    // body is held as a double by Gson and written back as 1.0.
                    if (status.equals("1") || status.equals("1.0")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", getString(R.string.success_issue));
                        bundle.putString("type", "other");
                        // On success it opens IssueSuccesActivity with a title and the type
                        // "other"; any other code shows the server's msg.
                        IntentUtils.startActivity(IssueSuccesActivity.class, bundle);
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtil.showText(IssueRecruitActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.e("add_recruitment", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Sends the owner's edits with the same fields and photos as add but with the update flag, and
     * reports the result only as a toast.
     */
    public void upResult() {
        RetrofitFactory.getInstance().uploadrecXGRuitment(setBody(true), setPart(setFile())).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(gson.toJson(response.body()));
                    String status = jsonObject.getString("code");
                    if (status.equals("1") || status.equals("1.0")) {
                        ToastUtil.showText(IssueRecruitActivity.this, "修改成功");
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtil.showText(IssueRecruitActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }
        });
    }

    /**
     * Fills zphys for the industry pick list from the subcategories of classification_id and
     * type_name_id; zphys is sized to the response, and flnames and flids are appended each time.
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
                    zphys = new String[issueOtherFLBean.getMsg().size()];
                    for (int i = 0; i < issueOtherFLBean.getMsg().size(); i++) {
                        flnames.add(issueOtherFLBean.getMsg().get(i).getSubcategory());
                        flids.add(issueOtherFLBean.getMsg().get(i).getId());
                        zphys[i] = issueOtherFLBean.getMsg().get(i).getSubcategory();
                    }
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
     * Handles payment results posted with SDK_PAY_FLAG, reading msg.obj as the map that PayResult
     * wraps.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(IssueRecruitActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        Log.e("resultInfo", resultInfo);
                        // trade_no is read from the result JSON; after that the branch mirrors the
                        // balance path, except that btn_fabu stays visible after unmasking.
                        AliBean aliBean = gson.fromJson(resultInfo, new TypeToken<AliBean>() {
                        }.getType());
                        trade_no = aliBean.getAlipay_trade_app_pay_response().getTrade_no();
                        if (amountType.equals("1")) {
                            if (comfirmDialog == null) {
                                comfirmDialog = new AlertDialog.Builder(IssueRecruitActivity.this)
                                        .setTitle("温馨提示")
                                        .setMessage("确认发布此信息吗？")
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                add();
                                            }
                                        }).create();
                            }
                            comfirmDialog.show();
                        } else {
                            et_phone.setText(phone);
                            et_address.setText(address);
                        }

                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(IssueRecruitActivity.this, "支付中", Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值判断为支付失败
                            Toast.makeText(IssueRecruitActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                    break;
                }
                default:
                    break;
            }
            // Returning false leaves the message unmarked as handled by this callback.
            return false;
        }
    });
}
