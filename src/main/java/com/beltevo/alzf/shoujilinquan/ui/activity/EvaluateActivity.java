/*
 * Lets a user rate an order with three EvaluateView scores, write text, mark the review anonymous
 * and attach photos, then sends everything as one multipart request. The "isWM" intent extra picks
 * one of two flows for the whole screen: the header request, the score labels, the form field
 * names and the upload endpoint. Picking a photo spans several calls: a tap stores the slot name
 * in targetPathName, the popup starts the camera or the album, and onActivityResult compresses the
 * result into that slot's cache file and reveals the next slot. The slot numbers gathered in
 * integers later decide which cached files are sent.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.ui.view.EvaluateView;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.ui.view.SelectPhotoPopupWindow;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitFactory;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.FileUtils;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.LogUtil;
import com.beltevo.alzf.shoujilinquan.utils.PhotoUtil;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.TakePhotoUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;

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
import retrofit2.Callback;
import retrofit2.Response;

public class EvaluateActivity extends BaseActvity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.iv_shop_picture)
    ImageView iv_shop_picture;
    @BindView(R.id.iv_picture1)
    ImageView iv_picture1;
    @BindView(R.id.iv_picture2)
    ImageView iv_picture2;
    @BindView(R.id.iv_picture3)
    ImageView iv_picture3;
    @BindView(R.id.iv_picture4)
    ImageView iv_picture4;
    @BindView(R.id.iv_picture5)
    ImageView iv_picture5;
    @BindView(R.id.iv_picture6)
    ImageView iv_picture6;
    @BindView(R.id.ll_image_1)
    LinearLayout ll_image_1;
    @BindView(R.id.ll_image_2)
    LinearLayout ll_image_2;
    @BindView(R.id.tv_shop_name)
    TextView tv_shopName;

    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_business_type)
    TextView tv_business_type;
    @BindView(R.id.et_evaluate)
    EditText et_evaluate;
    @BindView(R.id.evaluate1)
    EvaluateView evaluate1;
    @BindView(R.id.evaluate2)
    EvaluateView evaluate2;
    @BindView(R.id.evaluate3)
    EvaluateView evaluate3;
    @BindView(R.id.cb_evaluate)
    CheckBox cb_evaluate;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Read from SharedPreferences only on submit, in initData.
     */
    int uid;
    String shopid;
    String orderid;
    String content;
    String shopName, orderNumber, type, imgUrl;
    /**
     * someone is the anonymous flag, 1 while the checkbox is ticked and 0 otherwise; start1 to
     * start3 are the three scores, copied from the EvaluateViews in initData.
     */
    int someone, start1, start2, start3;
    /**
     * targetPathName is the cache file name, pj1.png to pj6.png, of the slot being filled. It is
     * kept in the saved state so that a result arriving after the activity is recreated still
     * finds its slot.
     */
    String imagePath, targetPathName;
    HashMap<String, String> body = new HashMap<>();
    Gson gson = new Gson();
    boolean isWm;
    /**
     * Shared by every submit: each request-body builder puts its keys into this same map, so a
     * second submit overwrites the values and returns the same instance.
     */
    HashMap<String, RequestBody> requestBodyHashMap = new HashMap<>();
    TakePhotoUtils photoUtils = new TakePhotoUtils();
    /**
     * Slot numbers 1 to 6 that have received a picture, in the order they were first filled, each
     * at most once (see isExis).
     */
    List<Integer> integers = new ArrayList<>();
    SelectPhotoPopupWindow selectPhotoPopupWindow;
    /**
     * Whether the current picture came from the camera. It is passed to display and kept in the
     * saved state together with targetPathName.
     */
    boolean isCamera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the activity is being recreated, for example after the system
        // reclaimed it while the camera was open. Restoring the slot name here lets
        // onActivityResult write into the right file.
        if (savedInstanceState != null) {
            targetPathName = savedInstanceState.getString("targetPathName");
            isCamera = savedInstanceState.getBoolean("isCamera");
        }
        setContentView(R.layout.activity_evaluate);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout, and before initView, which uses them.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("targetPathName", targetPathName);
        outState.putBoolean("isCamera", isCamera);
    }

    private void initView() {
        // All four values come from the launching intent; orderid and shopid later go into the
        // request bodies unchanged.
        shopid = IntentUtils.getString(this, "shopid");
        orderid = IntentUtils.getString(this, "orderid");
        orderNumber = IntentUtils.getString(this, "orderNumber");
        isWm = IntentUtils.getBoolean(this, "isWM");

        tv_order_number.setText("订单号码:" + orderNumber);
        toolbar.setMainTitle("评价")
                .setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // With isWm set, the second score is labelled for delivery and the header comes from
        // shop_name_logo, which also returns the order number; otherwise the header comes from
        // get_evaluate.
        if (isWm) {
            evaluate1.initEvaluate("描述相符");
            evaluate2.initEvaluate("配送评价");
            evaluate3.initEvaluate("商家服务");
            getWMResult();
        } else {
            evaluate1.initEvaluate("描述相符");
            evaluate2.initEvaluate("总体评价");
            evaluate3.initEvaluate("商家服务");
            getResult();
        }
        btn_submit.setOnClickListener(this);
        iv_picture1.setOnClickListener(this);
        iv_picture2.setOnClickListener(this);
        iv_picture3.setOnClickListener(this);
        iv_picture4.setOnClickListener(this);
        iv_picture5.setOnClickListener(this);
        iv_picture6.setOnClickListener(this);
        cb_evaluate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    someone = 1;
                } else {
                    someone = 0;
                }
            }
        });
    }

    /**
     * Copies the current input into fields just before a submit. Both request-body builders read
     * these fields, so this must run first, as onClick does.
     */
    private void initData() {
        uid = SharedPreferencesUtils.getUid(this);
        start1 = evaluate1.getPoint();
        start2 = evaluate2.getPoint();
        start3 = evaluate3.getPoint();
        content = et_evaluate.getText().toString();
    }

    /**
     * 设置请求参数
     */
    private HashMap<String, RequestBody> setRequestBody() {
        // The "" + prefix turns the int fields into text. The three scores go out in view order as
        // description, service and distribution, and actiontype is always add.
        requestBodyHashMap.put("uid", RequestBody.create(MediaType.parse("multipart/form-data"), "" + uid));
        requestBodyHashMap.put("order_id", RequestBody.create(MediaType.parse("multipart/form-data"), orderid));
        requestBodyHashMap.put("anonymous", RequestBody.create(MediaType.parse("multipart/form-data"), "" + someone));
        requestBodyHashMap.put("details", RequestBody.create(MediaType.parse("multipart/form-data"), "" + content));
        requestBodyHashMap.put("description", RequestBody.create(MediaType.parse("multipart/form-data"), "" + start1));
        requestBodyHashMap.put("service", RequestBody.create(MediaType.parse("multipart/form-data"), "" + start2));
        requestBodyHashMap.put("distribution", RequestBody.create(MediaType.parse("multipart/form-data"), "" + start3));
        requestBodyHashMap.put("actiontype", RequestBody.create(MediaType.parse("multipart/form-data"), "add"));
        requestBodyHashMap.put("shopid", RequestBody.create(MediaType.parse("multipart/form-data"), shopid));

        return requestBodyHashMap;
    }

    /**
     * Builds one file part for each existing file, named img1, img2, and so on by position in the
     * list, not by slot number. For pj1.png and pj2.png this gives img1 and img2.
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
     * Compresses the picked image into the slot's own cache file, passing 50 to compressImage. It
     * then records the slot, shows the file in its view and reveals the next slot. Example:
     * filling pj3.png shows iv_picture4 and the second row ll_image_2. With isWm set, filling
     * pj1.png reveals no further slot.
     */
    private void getTargetPath(String imagePath) {
        String targetPath = targetPath(targetPathName);
        PhotoUtil.compressImage(imagePath, targetPath, 50);
        switch (targetPathName) {
            case "pj1.png":
                if (!isWm)
                    iv_picture2.setVisibility(View.VISIBLE);
                isExis(integers, 1);
                photoUtils.display(isCamera, iv_picture1, targetPath);
                break;
            case "pj2.png":
                iv_picture3.setVisibility(View.VISIBLE);
                isExis(integers, 2);
                photoUtils.display(isCamera, iv_picture2, targetPath);
                break;
            case "pj3.png":
                iv_picture4.setVisibility(View.VISIBLE);
                ll_image_2.setVisibility(View.VISIBLE);

                isExis(integers, 3);
                photoUtils.display(isCamera, iv_picture3, targetPath);
                break;
            case "pj4.png":
                iv_picture5.setVisibility(View.VISIBLE);

                isExis(integers, 4);
                photoUtils.display(isCamera, iv_picture4, targetPath);
                break;
            case "pj5.png":
                iv_picture6.setVisibility(View.VISIBLE);

                isExis(integers, 5);
                photoUtils.display(isCamera, iv_picture5, targetPath);
                break;
            case "pj6.png":
                isExis(integers, 6);
                photoUtils.display(isCamera, iv_picture6, targetPath);
                break;
            default:
                break;
        }

    }

    /**
     * Collects pj1.png up to pjN.png from the cache, where N is the number of slots recorded in
     * integers, and keeps only files that exist. With integers [1, 2] it checks pj1.png and
     * pj2.png.
     */
    private List<File> setFile() {
        List<File> fileList = new ArrayList<>();

        for (int i = 0; i < integers.size(); i++) {
            File file = new File(FileUtils.getInternalCacheDirectory(this, "pj" + (i + 1) + ".png").getPath());
            if (file.exists()) {
                fileList.add(file);
            }
        }
        LogUtil.e(fileList.size() + "");
        return fileList;
    }

    /**
     * Sends the evaluation for the non-isWm flow: text fields from setRequestBody and photos from
     * setFile through setPart, in one asynchronous multipart call.
     */
    private void upLoad() {
        Call<Object> objectCall = RetrofitFactory.getInstance().uploadpj(setRequestBody(), setPart(setFile()));
        objectCall.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {

                LogUtil.e(new Gson().toJson(response.message()));
                LogUtil.e(response.code() + "");
                try {
                    // response.body() is an object parsed by Gson, so it is turned back into JSON
                    // text before reading. A null body becomes the text null, which JSONObject
                    // rejects with a JSONException that is caught below.
                    JSONObject jsonObject = new JSONObject(gson.toJson(response.body()));
                    String status = jsonObject.getString("code");
                    // Gson returns numbers parsed into a plain Object as doubles, so a numeric
                    // code 1 reads as 1.0, while a string code reads as 1; both mean success.
                    if (status.equals("1") || status.equals("1.0")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", getString(R.string.success_evaluate));
                        bundle.putString("type", "other");
                        // On success it opens IssueSuccesActivity with the success title and type
                        // other; this screen itself is not finished here.
                        IntentUtils.startActivity(IssueSuccesActivity.class, bundle);
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtil.showText(EvaluateActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // A network failure is only logged; nothing is shown to the user.
                Log.e("t111111", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * 设置请求参数
     */
    private HashMap<String, RequestBody> setWMRequestBody() {
        // Uses the same shared map as setRequestBody, but with the field names this endpoint
        // expects and without actiontype or shopid.
        requestBodyHashMap.put("uid", RequestBody.create(MediaType.parse("multipart/form-data"), "" + uid));
        requestBodyHashMap.put("orderid", RequestBody.create(MediaType.parse("multipart/form-data"), orderid));
        requestBodyHashMap.put("someone", RequestBody.create(MediaType.parse("multipart/form-data"), "" + someone));
        requestBodyHashMap.put("content", RequestBody.create(MediaType.parse("multipart/form-data"), "" + content));
        requestBodyHashMap.put("start1", RequestBody.create(MediaType.parse("multipart/form-data"), "" + start1));
        requestBodyHashMap.put("start2", RequestBody.create(MediaType.parse("multipart/form-data"), "" + start2));
        requestBodyHashMap.put("start3", RequestBody.create(MediaType.parse("multipart/form-data"), "" + start3));
        return requestBodyHashMap;
    }

    private List<MultipartBody.Part> setWMPart(List<File> fileList) {
        List<MultipartBody.Part> parts = new ArrayList<>();

        for (int i = 0; i < fileList.size(); i++) {
            if (fileList.get(i).exists()) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), fileList.get(i));
                // Unlike in setPart, every part here is named file, so several pictures go out
                // under one repeated field name.
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", fileList.get(i).getName(), requestFile);
                parts.add(body);
            }
        }
        return parts;
    }

    /**
     * Counterpart of upLoad for the isWm flow. On success it passes only the title to
     * IssueSuccesActivity, with no type.
     */
    private void upWMLoad() {
        Call<Object> objectCall = RetrofitFactory.getInstance().uploadwmpj(setWMRequestBody(), setWMPart(setFile()));
        objectCall.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {

                LogUtil.e(new Gson().toJson(response.message()));
                LogUtil.e(response.code() + "");
                try {
                    JSONObject jsonObject = new JSONObject(gson.toJson(response.body()));
                    String status = jsonObject.getString("code");
                    if (status.equals("1") || status.equals("1.0")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", getString(R.string.success_evaluate));
                        IntentUtils.startActivity(IssueSuccesActivity.class, bundle);
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtil.showText(EvaluateActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.e("t111111", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Opens the camera or album choice for one slot. The camera is given the slot's file name to
     * write to; the album is not, so the slot is known only from targetPathName when the result
     * comes back. isCamera is set before either one starts.
     */
    public void showPopuwindow(final String targetName) {
        selectPhotoPopupWindow = new SelectPhotoPopupWindow(this, new SelectPhotoPopupWindow
                .SelectPhotoPopupWindowListener() {
            @Override
            public void onClickCameraPhoto() {
                isCamera = true;
                photoUtils.startCamera(EvaluateActivity.this, targetName);
            }

            @Override
            public void onClickAlbumPhoto() {
                isCamera = false;
                photoUtils.openAlbum(EvaluateActivity.this);
            }
        });
        selectPhotoPopupWindow.showPopupWindow();
    }

    /**
     * Resolves a bare file name such as pj1.png to its path in the app's internal cache directory,
     * via FileUtils.
     */
    private String targetPath(String name) {
        String path = FileUtils.getInternalCacheDirectory(this, name).getPath();
        return path;
    }

    /**
     * 设置请求参数
     */
    private HashMap<String, String> setBody() {
        // Both header requests send only the order id, under the key orderId.
        HashMap<String, String> body = new HashMap<>();
        body.put("orderId", orderid);
        return body;
    }

    /**
     * 加载商家名称和logo
     */
    private void getResult() {
        APIUtil.getResult("get_evaluate", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                LogUtil.e(gson.toJson(response.body()));
                JSONObject json;
                String data;
                try {
                    // msg is read as a string and parsed again, which works whether the server
                    // sends it as an object or as JSON text. A missing shop_card or shopname
                    // throws, and the header stays as it was.
                    data = new JSONObject(gson.toJson(response.body())).getString("msg");
                    json = new JSONObject(data);
                    String shop_card = json.getString("shop_card");
                    String shopname = json.getString("shopname");
                    // Picture one stands in as the placeholder and for a failed load. Loaded for the
                    // application, as the answer may come after the screen is left.
                    Glide.with(getApplicationContext()).load(shop_card).error(R.mipmap.one).placeholder(R.mipmap.one).into(iv_shop_picture);
                    tv_shopName.setText("商家名字:" + shopname);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void error(Response<Object> response) {
                // Errors and failures are only logged, and the header stays as it was.
                LogUtil.e(gson.toJson(response.body()));
            }

            @Override
            public void failure(Throwable t) {
                LogUtil.e(String.valueOf(t.getMessage()));
            }

            @Override
            public void jsonFail(Exception e) {
            }
        });
    }

    /**
     * 加载商家名称、logo和订单号
     */
    private void getWMResult() {
        APIUtil.getResult("shop_name_logo", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                LogUtil.e(gson.toJson(response.body()));
                JSONObject json;
                String data;
                try {
                    data = new JSONObject(gson.toJson(response.body())).getString("msg");
                    json = new JSONObject(data);
                    String shoplogo = json.getString("shoplogo");
                    String shopname = json.getString("shopname");
                    // Unlike getResult, this also replaces the order number taken from the intent
                    // with dno from the server.
                    String dno = json.getString("dno");
                    Glide.with(EvaluateActivity.this).load(shoplogo).error(R.mipmap.one).placeholder(R.mipmap.one).into(iv_shop_picture);
                    tv_shopName.setText("商家名字:" + shopname);
                    tv_order_number.setText("订单号码:"+dno);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void error(Response<Object> response) {
                LogUtil.e(gson.toJson(response.body()));
            }

            @Override
            public void failure(Throwable t) {
                LogUtil.e(String.valueOf(t.getMessage()));
            }

            @Override
            public void jsonFail(Exception e) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Submit reads the inputs and picks the endpoint by isWm. A picture tap stores its slot
        // name first, because onActivityResult and getTargetPath rely on targetPathName to know
        // which file and view to fill.
        switch (view.getId()) {
            case R.id.btn_submit:
                initData();
                if (isWm) {
                    upWMLoad();
                } else{
                    upLoad();
                }
                break;
            case R.id.iv_picture1:
                targetPathName = "pj1.png";
                showPopuwindow(targetPathName);
                break;
            case R.id.iv_picture2:

                targetPathName = "pj2.png";
                showPopuwindow(targetPathName);

                break;
            case R.id.iv_picture3:

                targetPathName = "pj3.png";
                showPopuwindow(targetPathName);

                break;
            case R.id.iv_picture4:

                targetPathName = "pj4.png";
                showPopuwindow(targetPathName);

                break;
            case R.id.iv_picture5:

                targetPathName = "pj5.png";
                showPopuwindow(targetPathName);

                break;
            case R.id.iv_picture6:

                targetPathName = "pj6.png";
                showPopuwindow(targetPathName);

                break;
        }
    }

    /**
     * 记录已选图片序号，已存在时返回true
     */
    private boolean isExis(List<Integer> integers, int index) {
        // A linear scan. With integers [1, 2], index 2 returns true and leaves the list unchanged,
        // while index 3 is appended, giving [1, 2, 3].
        for (int i = 0; i < integers.size(); i++) {
            if (index == integers.get(i)) {
                return true;
            }
        }
        integers.add(index);
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick (resultCode not RESULT_OK) changes nothing. For request 1 the
        // image is read back from the slot's own cache file, the name given to startCamera, and
        // compressed onto that same path. For request 2 the path comes from the returned intent
        // through getPhotoPath.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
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
}
