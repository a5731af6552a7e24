/*
 * Screen where the user files an after-sale refund request for items of one order, or views a
 * request that already exists. The intent's "type" picks the mode: 1 builds an editable form from
 * items passed in the intent, and 3 loads the saved request from the server, shows it read-only
 * and offers a section to escalate to the platform by phone and QQ. The RecyclerView wraps the
 * item adapter with a header holding the shop name and a footer holding the form, and the adapter
 * reports quantity edits through changed, which recomputes the totals. Photos go from a tapped
 * slot through a camera/album popup and onActivityResult into a compressed cache file named after
 * that slot. Confirm then sends the form and those files as one multipart request. The progress
 * dialog is opened by the body-building methods and closed in the request callbacks.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.adapter.OrderSPAdapter;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShoppingListInfo;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.AfterSaleBean;
import com.beltevo.alzf.shoujilinquan.interfaces.ChangeAfterNumber;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.ui.view.SelectPhotoPopupWindow;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitFactory;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.CheckAPKUtils;
import com.beltevo.alzf.shoujilinquan.utils.DialogUtils;
import com.beltevo.alzf.shoujilinquan.utils.FileUtils;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.LogUtil;
import com.beltevo.alzf.shoujilinquan.utils.ManageUtils;
import com.beltevo.alzf.shoujilinquan.utils.PhoneUtils;
import com.beltevo.alzf.shoujilinquan.utils.PhotoUtil;
import com.beltevo.alzf.shoujilinquan.utils.TakePhotoUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.beltevo.alzf.shoujilinquan.utils.recyclerview.HeaderAndFooterWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 售后申请
 */

public class AfterSaleActivity extends BaseActvity implements View.OnClickListener, ChangeAfterNumber {
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.rv_after_sale)
    RecyclerView rv_after_sale;

    /**
     * These views are looked up by hand in setHeadView and setFootView, not bound by ButterKnife,
     * because they live in the header and footer layouts inflated for the list wrapper; they stay
     * null until initView has built those views.
     */
    private TextView tv_shop_name;
    private ImageView iv_picture1;
    private ImageView iv_picture2;
    private ImageView iv_picture3;
    private ImageView iv_picture4;
    private ImageView iv_picture5;
    private ImageView iv_picture6;
    TextView tv_official_QQ;
    TextView tv_official_phone;

    private EditText et_why;
    private EditText et_shop_remarks;
    private EditText et_phone;
    private EditText et_QQ;

    private LinearLayout ll_shop_remarks;
    private LinearLayout ll_image_1;
    private LinearLayout ll_image_2;
    private LinearLayout ll_after;
    private TextView tv_after_sale_money;
    private TextView tv_all_number;
    private Button btn_confirm;
    Button btn_apply_platform;
    SelectPhotoPopupWindow selectPhotoPopupWindow;
    String shopName;
    String imagePath;
    /**
     * Refund amount computed by setFoot: the sum of price times chosen quantity, capped at
     * allMoney.
     */
    double afterMoney;
    /**
     * Total chosen quantity across all items, set by setFoot; checked refuses to submit while it
     * is 0.
     */
    int allNumber;
    /**
     * Order total from the intent, as a string; only set when type is 1, and setFoot parses it as
     * the cap for afterMoney.
     */
    String allMoney;
    OrderSPAdapter adapter;
    /**
     * Saved across recreation so the camera/album result is still displayed the right way if the
     * activity was destroyed while the other app was open.
     */
    boolean isCamera;
    /**
     * Cache file name of the photo slot being filled, "afterSale1.jpg" to "afterSale6.jpg";
     * getTargetPath uses it both as the output path and to decide which slot the result belongs
     * to.
     */
    String targetPathName;
    HeaderAndFooterWrapper headerAndFooterWrapper;
    /**
     * 1 means a new application built from intent data; 3 means an existing request loaded from
     * the server and shown read-only.
     */
    int type;
    List<ShoppingListInfo> shoppingListInfoList = new ArrayList<>();
    TakePhotoUtils photoUtils = new TakePhotoUtils();
    /**
     * Slot numbers (1 to 6) that have received a photo, each recorded once by isExis; checked
     * requires at least one entry and setFile uses its size.
     */
    List<Integer> integers = new ArrayList<>();
    /**
     * Sent as the "actiontype" form field of the multipart submission; the platform escalation in
     * setAfterBody sends "2" instead.
     */
    int actiontype;
    Gson gson = new Gson();
    String orderid;
    private String phone;
    private String qq;
    /**
     * Shown in the official contact lines and used by the dial and QQ chat actions.
     */
    private static final String PHONE = "4000000000";
    private static final String QQ = "123456789";
    /**
     * Refund reason, read from et_why just before afterSale builds the request.
     */
    String remarks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sale);
        ButterKnife.bind(this);
        // Restores the slot name and source of a pending photo; without it a result arriving after
        // recreation would have no target file to write to.
        if (savedInstanceState != null) {
            targetPathName = savedInstanceState.getString("targetPathName");
            isCamera = savedInstanceState.getBoolean("isCamera");
        }
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("targetPathName", targetPathName);
        outState.putBoolean("isCamera", isCamera);
    }

    private void initView() {
        // Both extras are read for every mode; orderid is the "id" sent by all three requests.
        type = IntentUtils.getInt(this, "type");
        orderid = IntentUtils.getString(this, "orderid");
        if (type == 1) {
            actiontype = 1;
            // Unchecked cast of the serialized item list passed in the "data" extra.
            shoppingListInfoList = (List<ShoppingListInfo>) IntentUtils.getSerializable(this, "data");
            setShoppingListInfoList();
            allMoney = IntentUtils.getString(this, "money");
            shopName = IntentUtils.getString(this, "shopname");
        }
        toolbar.setMainTitle("售后")
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        ManageUtils.setVerticalManage(rv_after_sale, 1);
        adapter = new OrderSPAdapter(shoppingListInfoList);
        headerAndFooterWrapper = new HeaderAndFooterWrapper(adapter);
        // The header reads shopName when it is built, so the intent values must already be loaded;
        // for type 3 it starts empty and is filled after selGroundsForRefunds returns.
        headerAndFooterWrapper.addHeaderView(setHeadView());
        headerAndFooterWrapper.addFootView(setFootView());
        rv_after_sale.setAdapter(headerAndFooterWrapper);
        // Lets the adapter report quantity changes back through changed.
        adapter.setChangeAfterNumber(this);
        // Read-only mode: shows the status and platform sections, hides the submit button, locks
        // the text fields and then loads the saved request.
        if (type == 3) {
            ll_shop_remarks.setVisibility(View.VISIBLE);
            ll_after.setVisibility(View.VISIBLE);
            btn_confirm.setVisibility(View.GONE);
            et_why.setEnabled(false);
            et_shop_remarks.setEnabled(false);
            tv_official_phone.setText("官方售后电话：" + PHONE);
            tv_official_QQ.setText("官方售后QQ：" + QQ);
            selGroundsForRefunds();
        }
    }

    /**
     * Marks every item as part of an after-sale; in type 1 each item is editable and its quantity
     * starts at 0, otherwise the server's quantities are kept and editing is off.
     */
    private void setShoppingListInfoList() {
        for (int i = 0; i < shoppingListInfoList.size(); i++) {
            shoppingListInfoList.get(i).setAfter(true);
            if (type == 1) {
                shoppingListInfoList.get(i).setApply(true);
                shoppingListInfoList.get(i).setAfterNumber(0);
            } else {
                shoppingListInfoList.get(i).setApply(false);
            }
        }

    }

    private View setHeadView() {
        View view = LayoutInflater.from(this).inflate(R.layout.head_after_sale, rv_after_sale, false);
        tv_shop_name = view.findViewById(R.id.tv_shop_name);
        tv_shop_name.setText(shopName);
        return view;
    }

    /**
     * Footer holding the totals, reason, photo slots and both buttons; every clickable view in it
     * is routed to onClick.
     */
    private View setFootView() {
        View view = LayoutInflater.from(this).inflate(R.layout.foot_after_sale, rv_after_sale, false);
        tv_after_sale_money = view.findViewById(R.id.tv_after_sale_money);
        tv_all_number = view.findViewById(R.id.tv_all_number);
        et_why = view.findViewById(R.id.et_why);
        ll_image_1 = view.findViewById(R.id.ll_image_1);
        ll_image_2 = view.findViewById(R.id.ll_image_2);
        iv_picture1 = view.findViewById(R.id.iv_picture1);
        iv_picture2 = view.findViewById(R.id.iv_picture2);
        iv_picture3 = view.findViewById(R.id.iv_picture3);
        iv_picture4 = view.findViewById(R.id.iv_picture4);
        iv_picture5 = view.findViewById(R.id.iv_picture5);
        iv_picture6 = view.findViewById(R.id.iv_picture6);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        ll_shop_remarks = view.findViewById(R.id.ll_shop_remarks);
        et_shop_remarks = view.findViewById(R.id.et_shop_remarks);
        ll_after = view.findViewById(R.id.ll_after);
        et_phone = view.findViewById(R.id.et_phone);
        btn_apply_platform = view.findViewById(R.id.btn_apply_platform);
        et_QQ = view.findViewById(R.id.et_QQ);
        tv_official_QQ = view.findViewById(R.id.tv_official_QQ);
        tv_official_phone = view.findViewById(R.id.tv_official_phone);
        tv_official_QQ.setOnClickListener(this);
        tv_official_phone.setOnClickListener(this);
        btn_apply_platform.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        iv_picture1.setOnClickListener(this);
        iv_picture2.setOnClickListener(this);
        iv_picture3.setOnClickListener(this);
        iv_picture4.setOnClickListener(this);
        iv_picture5.setOnClickListener(this);
        iv_picture6.setOnClickListener(this);
        // At this point afterMoney and allNumber are still 0, so the footer starts as "￥0.0" and
        // "0件商品" until changed runs.
        tv_after_sale_money.setText("￥" + afterMoney);
        tv_all_number.setText(allNumber + "件商品");
        return view;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_apply_platform:
                // Escalation to the platform needs a valid mobile number and a non-empty QQ before
                // the values are captured for setAfterBody.
                if (checkPhone()) {
                    phone = et_phone.getText().toString().trim();
                    qq = et_QQ.getText().toString().trim();
                    getAfter();
                }
                break;
            case R.id.tv_official_phone:
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + PHONE)));
                break;
            case R.id.tv_official_QQ:
                // Opens a QQ chat with the official account only if the QQ package is installed;
                // otherwise shows a toast.
                if (CheckAPKUtils.checkApkExist(this, "com.tencent.mobileqq")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + QQ + "&version=1")));
                } else {
                    ToastUtil.showText(this, "本机未安装QQ应用");
                }
                break;
            case R.id.btn_confirm:
                LogUtil.e("shoppingListInfoList:" + gson.toJson(shoppingListInfoList));
                // The reason is captured only after validation passes, so setRequestBody always
                // sees the current text.
                if (checked()) {
                    remarks = et_why.getText().toString().trim();
                    afterSale();
                }
                break;
            // Each slot sets the file name it will write to before the popup opens; the chosen
            // source then reports back through onActivityResult.
            case R.id.iv_picture1:
                targetPathName = "afterSale1.jpg";
                showPopuwindow(targetPathName);
                break;
            case R.id.iv_picture2:
                targetPathName = "afterSale2.jpg";
                showPopuwindow(targetPathName);
                break;
            case R.id.iv_picture3:
                targetPathName = "afterSale3.jpg";
                showPopuwindow(targetPathName);
                break;
            case R.id.iv_picture4:
                targetPathName = "afterSale4.jpg";
                showPopuwindow(targetPathName);
                break;
            case R.id.iv_picture5:
                targetPathName = "afterSale5.jpg";
                showPopuwindow(targetPathName);
                break;
            case R.id.iv_picture6:
                targetPathName = "afterSale6.jpg";
                showPopuwindow(targetPathName);
                break;
        }
    }

    /**
     * Builds the escalation body and also opens the progress dialog, which each of the four
     * callbacks in getAfter closes.
     */
    private HashMap<String, String> setAfterBody() {
        DialogUtils.showDialog(this);
        HashMap<String, String> body = new HashMap();
        body.put("id", orderid);
        body.put("type", "add");
        body.put("mobile", phone);
        body.put("qq", qq);
        body.put("actiontype", "2");
        return body;
    }

    /**
     * Every outcome closes the dialog; only success opens SuccessActivity, only a server error
     * shows a toast, and the other two fail silently.
     */
    private void getAfter() {
        APIUtil.getResult("afterSale", setAfterBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                DialogUtils.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                IntentUtils.startActivity(SuccessActivity.class, bundle);
            }

            @Override
            public void error(Response<Object> response) {
                DialogUtils.dismiss();
                ToastUtil.showText(AfterSaleActivity.this, "上传失败");
            }

            @Override
            public void failure(Throwable t) {
                DialogUtils.dismiss();
            }

            @Override
            public void jsonFail(Exception e) {
                DialogUtils.dismiss();
            }
        });
    }

    /**
     * Checks run in order and only the first problem is shown: empty phone, phone rejected by
     * PhoneUtils.isMobileNO, then empty QQ.
     */
    private boolean checkPhone() {
        boolean is = false;
        if (et_phone.getText().length() == 0) {
            ToastUtil.showText(this, "请输入手机号");
        } else if (!PhoneUtils.isMobileNO(et_phone.getText().toString().trim())) {
            ToastUtil.showText(this, "手机号有误");
        } else {
            if (et_QQ.getText().length() == 0) {
                ToastUtil.showText(this, "请输入QQ号");
            } else {
                is = true;
            }
        }
        return is;
    }

    /**
     * Order of checks: a quantity must be chosen, a reason entered and at least one photo slot
     * filled; the first failing check's toast is shown.
     */
    private boolean checked() {
        boolean is = false;
        if (allNumber == 0) {
            ToastUtil.showText(this, "请选择退款数量");
        } else if (et_why.getText().length() == 0) {
            ToastUtil.showText(this, "请输入退款原因");
        } else if (integers.size() == 0) {
            ToastUtil.showText(this, "请上传凭证");
        } else {
            is = true;
        }

        return is;
    }

    /**
     * Java evaluates setRequestBody before setPart(setFile()), so the dialog is already open while
     * the files are gathered.
     */
    private void afterSale() {
        RetrofitFactory.getInstance().afterSale(setRequestBody(), setPart(setFile())).enqueue(new retrofit2.Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                DialogUtils.dismiss();
                // HTTP 200 alone is not success: the body is re-serialized to JSON and its "code"
                // must be 1; any other code shows the server's "msg".
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(gson.toJson(response.body()));
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 1);
                            IntentUtils.startActivity(SuccessActivity.class, bundle);
                        } else {
                            ToastUtil.showText(AfterSaleActivity.this, msg);
                        }

                    } catch (JSONException e) {
                        // The dialog was already dismissed at the top of onResponse, so a
                        // malformed body only leaves a stack trace.
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showText(AfterSaleActivity.this, "上传失败");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                DialogUtils.dismiss();
                ToastUtil.showText(AfterSaleActivity.this, t.getMessage());
            }
        });
    }

    /**
     * This also opens the progress dialog. afterSale dismisses it on every response and on
     * failure. The item list is sent as a JSON string in one form
     * field.
     */
    private HashMap<String, RequestBody> setRequestBody() {
        DialogUtils.showDialog(this);
        HashMap<String, RequestBody> requestBodyHashMap = new HashMap<>();
        requestBodyHashMap.put("id", RequestBody.create(MediaType.parse("multipart/form-data"), orderid));
        requestBodyHashMap.put("remarks", RequestBody.create(MediaType.parse("multipart/form-data"), remarks));
        requestBodyHashMap.put("actiontype", RequestBody.create(MediaType.parse("multipart/form-data"), actiontype + ""));
        requestBodyHashMap.put("money", RequestBody.create(MediaType.parse("multipart/form-data"), afterMoney + ""));
        requestBodyHashMap.put("shoppingListInfoList", RequestBody.create(MediaType.parse("multipart/form-data"), gson.toJson(shoppingListInfoList)));
        LogUtil.e("gson" + gson.toJson(shoppingListInfoList));
        Log.e("shoppingListInfoList", "" + gson.toJson(shoppingListInfoList));
        return requestBodyHashMap;
    }

    /**
     * Files that do not exist are skipped; each remaining file becomes a part named by its
     * position, so two files give "img1" and "img2".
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
     * Checks afterSale1.jpg up to afterSaleN.jpg in the cache directory, where N is the number of
     * recorded slots; with three slots filled it looks for files 1 to 3.
     */
    private List<File> setFile() {
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < integers.size(); i++) {
            File file = new File(FileUtils.getInternalCacheDirectory(this, "afterSale" + (i + 1) + ".jpg").getPath());
            if (file.exists()) {
                fileList.add(file);
            }
        }

        return fileList;
    }

    /**
     * targetName goes only to the camera, which writes straight into the slot file; an album pick
     * is copied into that file later by getTargetPath.
     */
    public void showPopuwindow(String targetName) {
        selectPhotoPopupWindow = new SelectPhotoPopupWindow(this, new SelectPhotoPopupWindow.SelectPhotoPopupWindowListener() {
            @Override
            public void onClickCameraPhoto() {
                isCamera = true;
                photoUtils.startCamera(AfterSaleActivity.this, targetName);
            }

            @Override
            public void onClickAlbumPhoto() {
                isCamera = false;
                photoUtils.openAlbum(AfterSaleActivity.this);
            }
        });
        selectPhotoPopupWindow.showPopupWindow();
    }

    /**
     * Full path of a named file in the app's internal cache directory, where every slot image is
     * kept.
     */
    private String targetPath(String name) {
        String path = FileUtils.getInternalCacheDirectory(this, name).getPath();
        return path;
    }

    /**
     * Compresses the chosen image into the current slot's cache file, then shows it, records the
     * slot and reveals the next slot so photos are added in order.
     */
    private void getTargetPath(String imagePath) {
        String targetPath = targetPath(targetPathName);
        PhotoUtil.compressImage(imagePath, targetPath, 50);
        switch (targetPathName) {
            case "afterSale1.jpg":
                iv_picture2.setVisibility(View.VISIBLE);
                isExis(integers, 1);
                photoUtils.display(isCamera, iv_picture1, targetPath);
                break;
            case "afterSale2.jpg":
                iv_picture3.setVisibility(View.VISIBLE);
                isExis(integers, 2);
                photoUtils.display(isCamera, iv_picture2, targetPath);
                break;
            case "afterSale3.jpg":
                iv_picture4.setVisibility(View.VISIBLE);
                // Filling slot 3 also shows the second row of slots, which holds slots 4 to 6.
                ll_image_2.setVisibility(View.VISIBLE);
                isExis(integers, 3);
                photoUtils.display(isCamera, iv_picture3, targetPath);
                break;
            case "afterSale4.jpg":
                iv_picture5.setVisibility(View.VISIBLE);
                isExis(integers, 4);
                photoUtils.display(isCamera, iv_picture4, targetPath);
                break;
            case "afterSale5.jpg":
                iv_picture6.setVisibility(View.VISIBLE);
                isExis(integers, 5);
                photoUtils.display(isCamera, iv_picture5, targetPath);
                break;
            case "afterSale6.jpg":
                isExis(integers, 6);
                photoUtils.display(isCamera, iv_picture6, targetPath);
                break;
        }
    }

    /**
     * Returns true if index is already recorded; otherwise appends it and returns false, so
     * re-picking a slot never adds a duplicate.
     */
    private boolean isExis(List<Integer> integers, int index) {
        boolean is = false;
        for (int i = 0; i < integers.size(); i++) {
            if (index == integers.get(i)) {
                is = true;
                return is;
            }
        }
        integers.add(index);
        return is;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is handled as a capture already written to the slot file, and 2 as a
        // picked image whose path comes from the result intent; cancelled results change nothing.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // For a capture the source and target of the compression are the same slot
                    // file.
                    imagePath = targetPath(targetPathName);
                    getTargetPath(imagePath);
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    imagePath = photoUtils.getPhotoPath(data);
                    getTargetPath(imagePath);
                }
                break;
        }
    }

    /**
     * Recomputes both totals from the item list. Example: items at price 30 with quantity 2 and
     * price 15 with quantity 1 give allNumber 3 and money 75.
     */
    private void setFoot() {
        int num = 0;
        double money = 0;
        for (int i = 0; i < shoppingListInfoList.size(); i++) {
            num = num + shoppingListInfoList.get(i).getAfterNumber();
            double afterNumberValue = shoppingListInfoList.get(i).getAfterNumber();
            money = money + shoppingListInfoList.get(i).getPrice() * afterNumberValue;
        }
        allNumber = num;
        // Caps the refund at the order total: with allMoney "60" the 75 above becomes afterMoney
        // 60.0; with allMoney "100" it stays 75.0.
        if (money > Double.parseDouble(allMoney)) {
            afterMoney = Double.parseDouble(allMoney);
        } else {
            afterMoney = money;
        }
    }

    /**
     * Builds the lookup body and opens the progress dialog that the selGroundsForRefunds callbacks
     * close.
     */
    private HashMap<String, String> setSelGroundsForRefundBean() {
        DialogUtils.showDialog(this);
        HashMap<String, String> body = new HashMap();
        body.put("id", orderid);
        return body;
    }

    private void selGroundsForRefunds() {
        APIUtil.getResult("selGroundsForRefunds", setSelGroundsForRefundBean(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                try {
                    DialogUtils.dismiss();
                    // The response's "msg" field is itself a JSON string of the saved request, and
                    // its item list is a further JSON string parsed into ShoppingListInfo objects.
                    JSONObject jsonObject = new JSONObject(gson.toJson(response.body()));
                    String msg = jsonObject.getString("msg");
                    LogUtil.e("msg" + msg);
                    AfterSaleBean afterSaleBean = gson.fromJson(msg, AfterSaleBean.class);
                    shoppingListInfoList = gson.fromJson(afterSaleBean.getShoppingListInfoList(), new TypeToken<List<ShoppingListInfo>>() {
                    }.getType());
                    // Runs with type 3, so the loaded items stay read-only and keep their server
                    // quantities.
                    setShoppingListInfoList();
                    String url1 = afterSaleBean.getImg1();
                    String url2 = afterSaleBean.getImg2();
                    String url3 = afterSaleBean.getImg3();
                    String url4 = afterSaleBean.getImg4();
                    String url5 = afterSaleBean.getImg5();
                    String url6 = afterSaleBean.getImg6();
                    // Slot 4 is in the second row, so that row is shown whenever a fourth image
                    // exists.
                    if (url4 != null && !url4.equals("")) {
                        ll_image_2.setVisibility(View.VISIBLE);
                    }
                    // setImage ignores empty URLs, so only slots with a saved image become
                    // visible.
                    setImage(iv_picture1, url1);
                    setImage(iv_picture2, url2);
                    setImage(iv_picture3, url3);
                    setImage(iv_picture4, url4);
                    setImage(iv_picture5, url5);
                    setImage(iv_picture6, url6);
                    et_why.setText(afterSaleBean.getReason());
                    tv_after_sale_money.setText("￥" + afterSaleBean.getMoney());
                    tv_shop_name.setText(afterSaleBean.getShopname());
                    // The count is summed from the loaded items, while the money shown is the
                    // server's value, not recomputed by setFoot.
                    setAllNumber();
                    if (type == 3) {
                        // Maps the status to text: 1 pending, 2 approved, 3 refused by the
                        // merchant with its remarks appended.
                        if (afterSaleBean.getType() == 1) {
                            et_shop_remarks.setText("申请中");
                        } else if (afterSaleBean.getType() == 2) {
                            et_shop_remarks.setText("已通过");
                        } else if (afterSaleBean.getType() == 3) {
                            et_shop_remarks.setText("商家拒绝" + afterSaleBean.getRemarks());
                        }
                    }
                    // The field now points to a newly parsed list, so it is handed to the adapter;
                    // the wrapper is notified because it is the adapter set on the RecyclerView.
                    adapter.setData(shoppingListInfoList);
                    headerAndFooterWrapper.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(Response<Object> response) {
                DialogUtils.dismiss();
                // Shows the raw error body serialized back to JSON.
                ToastUtil.showText(AfterSaleActivity.this, gson.toJson(response.body()));
            }

            @Override
            public void failure(Throwable t) {
                DialogUtils.dismiss();
                ToastUtil.showText(AfterSaleActivity.this, t.getMessage());
            }

            @Override
            public void jsonFail(Exception e) {
                DialogUtils.dismiss();
            }
        });
    }

    /**
     * Displays the total quantity without touching allNumber or afterMoney.
     */
    private void setAllNumber() {
        int num = 0;
        for (int i = 0; i < shoppingListInfoList.size(); i++) {
            num = num + shoppingListInfoList.get(i).getAfterNumber();
        }
        tv_all_number.setText(num + "件商品");
    }

    /**
     * Null or empty URLs leave the slot as it is; the same drawable serves as placeholder and
     * error image.
     */
    private void setImage(ImageView image, String url) {
        if (url != null && !url.equals("")) {
            image.setVisibility(View.VISIBLE);
            Glide.with(this).load(url).placeholder(R.mipmap.one).error(R.mipmap.one).into(image);
        }

    }

    @Override
    public void changed(int number) {
        setFoot();
        tv_after_sale_money.setText("￥" + afterMoney);
        tv_all_number.setText(allNumber + "件商品");
        headerAndFooterWrapper.notifyDataSetChanged();
    }
}
