/*
 * Lets a user enter or edit a company profile, with a logo and up to six pictures, and submit it
 * to the server as one multipart upload. onCreate reads a company id and an update flag from the
 * launching intent; in update mode show_qiyeInfo fetches the stored record and fills the form
 * first. Each picture slot goes through showPopuwindow, onActivityResult and getTargetPath, which
 * compress the chosen image into a cache file named fbr1.png to fbr7.png and record the slot
 * number in integerList. On submit, addqiyeyangzheng checks the fields in order, and addqiye then
 * sends the text fields together with the files rebuilt from integerList. Company size and company
 * type share one popup list, and the index field tells its click listener which of the two is
 * being chosen.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.MyApplication;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.GongsiDetailBeen;
import com.beltevo.alzf.shoujilinquan.ui.activity.IssueSuccesActivity;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.ui.view.SelectPhotoPopupWindow;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitFactory;
import com.beltevo.alzf.shoujilinquan.utils.DialogUtils;
import com.beltevo.alzf.shoujilinquan.utils.FileUtils;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.PhotoUtil;
import com.beltevo.alzf.shoujilinquan.utils.PopupWindowUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.TakePhotoUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.beltevo.alzf.shoujilinquan.viewholder.GlideRoundTransform;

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

/**
 * Acts as the click listener for the form controls and as the popup binder that PopupWindowUtils
 * calls with the inflated list layout.
 */
public class AddQiyeActivity extends BaseActvity implements View.OnClickListener, PopupWindowUtils.BindView {
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.et_gongsiName)
    EditText et_gongsiName;
    @BindView(R.id.rl_gongsiType)
    RelativeLayout rl_gongsiType;
    @BindView(R.id.et_gongsiType)
    TextView et_gongsiType;
    @BindView(R.id.et_gongsiHangye)
    EditText et_gongsiHangye;
    @BindView(R.id.et_gongsiqq)
    EditText et_gongsiqq;
    @BindView(R.id.et_gongsiGuimo)
    TextView et_gongsiGuimo;
    @BindView(R.id.rl_gongsiGuimo)
    RelativeLayout rl_gongsiGuimo;
    @BindView(R.id.et_gongsiAddress)
    EditText et_gongsiAddress;
    @BindView(R.id.et_gongsiJianjie)
    EditText et_gongsiJianjie;
    @BindView(R.id.et_gongsiPerson)
    EditText et_gongsiPerson;
    @BindView(R.id.et_gongsiPhone)
    EditText et_gongsiPhone;
    @BindView(R.id.et_gongsiEmail)
    EditText et_gongsiEmail;
    @BindView(R.id.iv_picture1)
    ImageView iv_image1;
    @BindView(R.id.iv_picture2)
    ImageView iv_image2;
    @BindView(R.id.iv_picture3)
    ImageView iv_image3;
    @BindView(R.id.iv_picture4)
    ImageView iv_image4;
    @BindView(R.id.iv_picture5)
    ImageView iv_image5;
    @BindView(R.id.iv_picture6)
    ImageView iv_image6;
    @BindView(R.id.iv_gongsilogo)
    ImageView iv_gongsilogo;
    @BindView(R.id.btn_submitMsg)
    Button btn_submitMsg;
    @BindView(R.id.ll_image_2)
    LinearLayout ll_image_2;

    Intent intent;
    private String gongsiid;
    private String update_staus;
    PopupWindow popupWindow;
    PopupWindowUtils popupWindowUtils = new PopupWindowUtils();
    SelectPhotoPopupWindow selectPhotoPopupWindow;
    TakePhotoUtils photoUtils = new TakePhotoUtils();
    String targetPathName;
    String imagePath;
    /**
     * Set when the user picks camera or album, and passed to photoUtils.display after the result
     * arrives, so the preview is drawn for the matching source.
     */
    boolean isCamera;
    boolean isXQ;
    boolean isXG;
    List<String> flnames = new ArrayList<>();
    List<String> flids = new ArrayList<>();
    Gson gson = new Gson();
    /**
     * Slot numbers, 1 to 7, that have received a picture in this session, each stored once in the
     * order first picked; setFile turns them back into cache file names at submit time.
     */
    List<Integer> integerList = new ArrayList<>();
    ArrayAdapter arrayAdapter;
    /**
     * 1 while the popup lists company sizes and 2 while it lists company types; show sets it
     * before opening the popup.
     */
    int index;
    ListView listView;
    /**
     * Choices for company size; positions match the ListView rows, so a click at position i copies
     * guimos[i].
     */
    String guimos[] = {"20人以下", "20-50人", "50-100人", "100-200人",
            "200-500人", "500-1000人", "1000-2000人", "2000-3000人", "3000人以上"};
    /**
     * Choices for company type, indexed through the popup the same way as guimos.
     */
    String gsxzs[]={"个体户","私营企业","合伙企业","集体企业","联营企业","国有企业",
    "股份合作制企业","有限责任公司"};
    String fbid;
    /**
     * Kept across submits: each call to requestBodyHashMap overwrites the same keys, and companyId
     * is added only in update mode.
     */
    HashMap<String, RequestBody> bodyHashMap = new HashMap<>();
    /**
     * Sent as the actiontype form field; onCreate switches it to edit in update mode.
     */
    private String actiontype = "add";
    /**
     * Title handed to the success screen; requestBodyHashMap sets it again just before the upload,
     * so that later value is the one shown.
     */
    private String titletype="企业信息完善成功！";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the slot name saved in onSaveInstanceState, so a camera result that arrives
        // after the activity is recreated still lands in the right slot.
        if (savedInstanceState != null) {
            targetPathName = savedInstanceState.getString("targetPathName");
        }
        setContentView(R.layout.activity_add_qiye);
        ButterKnife.bind(this);
        intent = getIntent();
        gongsiid = intent.getStringExtra("gongsiId");
        update_staus = intent.getStringExtra("update_staus");
        // The binder is registered before the popup is built; show relies on listView having been
        // set up in bind.
        popupWindowUtils.setBindView(this);
        popupWindow = popupWindowUtils.setPopupWindow(this, R.layout.popupwind_issue_all);
        toolbar.setMainTitle("完善公司信息").setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        rl_gongsiType.setOnClickListener(this);
        rl_gongsiGuimo.setOnClickListener(this);
        iv_image1.setOnClickListener(this);
        iv_image2.setOnClickListener(this);
        iv_image3.setOnClickListener(this);
        iv_image4.setOnClickListener(this);
        iv_image5.setOnClickListener(this);
        iv_image6.setOnClickListener(this);
        iv_gongsilogo.setOnClickListener(this);
        btn_submitMsg.setOnClickListener(this);
        // Only the exact extra value update turns on edit mode; a missing or different value keeps
        // add mode.
        if ("update".equals(update_staus)) {
            // The loading dialog opened here is closed by show_qiyeInfo's callback on both
            // response and failure.
            DialogUtils.showDialog(this);
            show_qiyeInfo();
            actiontype = "edit";
            btn_submitMsg.setText("确 认 修 改");
            titletype="全职发布修改成功！";
        } else {
            actiontype = "add";
            btn_submitMsg.setText("提 交 信 息");
            titletype="全职发布成功！";
        }
    }

    /**
     * Builds the detail query from the fixed actiontype get and the company id read from the
     * intent, which is null if that extra was absent.
     */
    public HashMap<String, Object> setpBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("actiontype", "get");
        body.put("companyId", gongsiid);
        Log.e("body", body.toString());
        return body;
    }

    public void show_qiyeInfo() {
        RetrofitFactory.getInstance().post_show_gognsiDetail(setpBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // The loading dialog is dismissed on any response or on failure. The
                // form is filled only when msg is present.
                DialogUtils.dismiss();
                if (response.isSuccessful()) {
                    // The body arrives as a generic Object, so Gson serializes it back to JSON and
                    // parses it again into GongsiDetailBeen.
                    GongsiDetailBeen gongsi = gson.fromJson(gson.toJson(response.body()),
                            new TypeToken<GongsiDetailBeen>() {
                            }.getType());
                    Log.e("shouyi1", "" + response);
                    if (gongsi.getMsg() != null) {
                        // Img1 holds the logo; the server's Img2 to Img7 feed iv_image1 to
                        // iv_image6, one position behind, which matches the part names setPart
                        // builds on upload.
                        Glide.with(MyApplication.context)
                                .load(gongsi.getMsg().getImg1())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(R.mipmap.one)
                                .transform(new GlideRoundTransform(MyApplication.context, 2))
                                .into(iv_gongsilogo);
                        et_gongsiName.setText("" + gongsi.getMsg().getName());
                        et_gongsiHangye.setText("" + gongsi.getMsg().getProfession());
                        et_gongsiType.setText("" + gongsi.getMsg().getType());
                        et_gongsiGuimo.setText("" + gongsi.getMsg().getCompany_size());
                        et_gongsiAddress.setText("" + gongsi.getMsg().getAddress());
                        et_gongsiPerson.setText("" + gongsi.getMsg().getLinkman());
                        et_gongsiPhone.setText("" + gongsi.getMsg().getPhone());
                        et_gongsiEmail.setText("" + gongsi.getMsg().getEmail());
                        et_gongsiJianjie.setText(gongsi.getMsg().getIntro());
                        et_gongsiqq.setText(gongsi.getMsg().getCompany_url());
                        // Each picture is compared against a fixed placeholder address; a match
                        // means the slot is empty and its view is hidden, otherwise the image
                        // loads with rounded corners and a fallback drawable on error.
                        if (gongsi.getMsg().getImg2().equals("http://img.exampleNULL")) {
                            ll_image_2.setVisibility(View.GONE);
                        } else {
                            Glide.with(MyApplication.getContext())
                                    .load(gongsi.getMsg().getImg2())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.mipmap.one)
                                    .error(R.mipmap.one)
                                    .transform(new GlideRoundTransform(MyApplication.getContext(), 2))
                                    .into(iv_image1);
                        }
                        if (gongsi.getMsg().getImg3().equals("http://img.exampleNULL")) {
                            iv_image2.setVisibility(View.GONE);
                        } else {
                            iv_image2.setVisibility(View.VISIBLE);
                            Glide.with(MyApplication.getContext())
                                    .load(gongsi.getMsg().getImg3())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.mipmap.one)
                                    .error(R.mipmap.one)
                                    .transform(new GlideRoundTransform(MyApplication.getContext(), 2))
                                    .into(iv_image2);
                        }
                        if (gongsi.getMsg().getImg4().equals("http://img.exampleNULL")) {
                            iv_image3.setVisibility(View.GONE);
                        } else {
                            iv_image3.setVisibility(View.VISIBLE);
                            Glide.with(MyApplication.getContext())
                                    .load(gongsi.getMsg().getImg4())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.mipmap.one)
                                    .error(R.mipmap.one)
                                    .transform(new GlideRoundTransform(MyApplication.getContext(), 2))
                                    .into(iv_image3);
                        }
                        // Img5 fills iv_image4, and ll_image_2 is shown or hidden together with
                        // it.
                        if (gongsi.getMsg().getImg5().equals("http://img.exampleNULL")) {
                            iv_image4.setVisibility(View.GONE);
                            ll_image_2.setVisibility(View.GONE);
                        } else {
                            ll_image_2.setVisibility(View.VISIBLE);
                            iv_image4.setVisibility(View.VISIBLE);
                            Glide.with(MyApplication.getContext())
                                    .load(gongsi.getMsg().getImg5())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.mipmap.one)
                                    .error(R.mipmap.one)
                                    .transform(new GlideRoundTransform(MyApplication.getContext(), 2))
                                    .into(iv_image4);
                        }
                        if (gongsi.getMsg().getImg6().equals("http://img.exampleNULL")) {
                            iv_image5.setVisibility(View.GONE);
                        } else {
                            iv_image5.setVisibility(View.VISIBLE);
                            Glide.with(MyApplication.getContext())
                                    .load(gongsi.getMsg().getImg6())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.mipmap.one)
                                    .error(R.mipmap.one)
                                    .transform(new GlideRoundTransform(MyApplication.getContext(), 2))
                                    .into(iv_image5);
                        }
                        if (gongsi.getMsg().getImg7().equals("http://img.exampleNULL")) {
                            iv_image6.setVisibility(View.GONE);
                        } else {
                            iv_image6.setVisibility(View.VISIBLE);
                            Glide.with(MyApplication.getContext())
                                    .load(gongsi.getMsg().getImg7())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.mipmap.one)
                                    .error(R.mipmap.one)
                                    .transform(new GlideRoundTransform(MyApplication.getContext(), 2))
                                    .into(iv_image6);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                DialogUtils.dismiss();
            }
        });
    }

    @Override
    public void bind(View view) {
        listView = (ListView) view.findViewById(R.id.lv_issue_all);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // index decides which array the clicked position refers to; for example with index
                // 1 and position 2 the size field becomes the third entry of guimos. Any other
                // index leaves both fields and the popup unchanged.
                switch (index) {
                    case 1:
                        et_gongsiGuimo.setText(guimos[i]);
                        popupWindow.dismiss();
                        break;
                    case 2:
                        et_gongsiType.setText(gsxzs[i]);
                        popupWindow.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * A new picker is built on each call. The camera choice writes straight to the cache file
     * named targetName, while the album choice returns the picked file's path through
     * onActivityResult.
     */
    public void showPopuwindow(String targetName) {
        selectPhotoPopupWindow = new SelectPhotoPopupWindow(this, new SelectPhotoPopupWindow.SelectPhotoPopupWindowListener() {

            @Override
            public void onClickCameraPhoto() {
                isCamera = true;
                photoUtils.startCamera(AddQiyeActivity.this, targetName);
            }

            @Override
            public void onClickAlbumPhoto() {
                isCamera = false;
                photoUtils.openAlbum(AddQiyeActivity.this);
            }
        });
        selectPhotoPopupWindow.showPopupWindow();
    }

    /**
     * Stores index before opening so the shared listener in bind knows which field to fill, then
     * replaces the list adapter with the given array.
     */
    private void show(int index, String[] names) {
        if (!isXQ || isXG) {
            this.index = index;
            arrayAdapter = new ArrayAdapter<String>(this, R.layout.item_popupwindow_issue_all, names);
            listView.setAdapter(arrayAdapter);
            popupWindowUtils.showPopupWindow(this, popupWindow);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the current slot name for onCreate to restore.
        super.onSaveInstanceState(outState);
        outState.putString("targetPathName", targetPathName);
    }

    @Override
    public void onActivityResult(int req, int res, Intent data) {
        switch (req) {
            case 1:
                if (res == Activity.RESULT_OK) {
                    imagePath = targetPath(targetPathName);
                    getTargetPath(imagePath);
                }
                break;
            case 2:
                if (res == Activity.RESULT_OK) {
                    imagePath = photoUtils.getPhotoPath(data);
                    getTargetPath(imagePath);
                }
                break;
        }
    }

    /**
     * Resolves a slot file name such as fbr3.png to its full path inside the app's internal cache
     * directory through FileUtils.
     */
    private String targetPath(String name) {
        String path = FileUtils.getInternalCacheDirectory(AddQiyeActivity.this, name).getPath();
        return path;
    }

    /**
     * Compresses the chosen image into the slot's cache file, passing 50 to PhotoUtil, then
     * records the slot and draws the preview. For a camera result imagePath and targetPath name
     * the same file.
     */
    private void getTargetPath(String imagePath) {
        String targetPath = targetPath(targetPathName);
        PhotoUtil.compressImage(imagePath, targetPath, 50);
        // Filling a picture also reveals the next picture view, so slots open one after another:
        // fbr1 makes iv_image2 visible, fbr6 reveals nothing further, and fbr7 is the logo.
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
            case "fbr7.png":
                isExis(integerList, 7);
                photoUtils.display(isCamera, iv_gongsilogo, targetPath);
                break;
        }
    }

    /**
     * Linear search that appends index only when it is absent and returns whether it was already
     * there; picking slot 3 twice leaves a single 3, so that file is uploaded once.
     */
    private boolean isExis(List<Integer> integers, int index) {
        boolean flag = false;
        for (int i = 0; i < integers.size(); i++) {
            if (index == integers.get(i)) {
                flag = true;
                break;
            }
        }
        if (!flag) {
            integers.add(index);
        }
        return flag;
    }

    /**
     * Checks run top to bottom and stop at the first failure with a toast; only when every check
     * passes does the loading dialog open and the upload start. The QQ field is not checked.
     */
    private void addqiyeyangzheng() {
        if (et_gongsiName.getText().toString().isEmpty()) {
            ToastUtil.makeText(this, "公司名称不能为空额！");
        }else if (et_gongsiType.getText().toString().equals("请选择公司类型")){
            ToastUtil.makeText(this,"请选择公司类型！");
        }else if (et_gongsiHangye.getText().toString().isEmpty()) {
            ToastUtil.makeText(this, "公司行业不能为空！");
        }else if (et_gongsiGuimo.getText().toString().equals("请选择公司规模")){
            ToastUtil.makeText(this,"请选择公司规模！");
        }else if (et_gongsiAddress.getText().toString().isEmpty()) {
            ToastUtil.makeText(this, "公司地址不能为空！");
        }else if (et_gongsiJianjie.getText().toString().isEmpty()) {
            ToastUtil.makeText(this, "公司介绍不能为空！");
        }else if (et_gongsiJianjie.getText().toString().length()<20) {
            ToastUtil.makeText(this, "公司介绍不能少于20字！");
        }else if (et_gongsiPhone.getText().toString().isEmpty()) {
            ToastUtil.makeText(this, "联系电话不能为空！");
        } else if (et_gongsiPhone.getText().toString().length()!=11){
            ToastUtil.makeText(this,"请输入正确的联系电话！");
        } else if (et_gongsiPerson.getText().toString().isEmpty()) {
            ToastUtil.makeText(this, "联系人不能为空！");
        } else if (et_gongsiEmail.getText().toString().isEmpty()) {
            ToastUtil.makeText(this, "邮箱不能为空！");
        } else {
            DialogUtils.showDialog(this);
            addqiye();
        }
    }

    /**
     * Fills bodyHashMap with each form value as a plain form-data part, using the "" + prefix to
     * turn every value into a String. isXG chooses between the current actiontype and the fixed
     * value up.
     */
    private HashMap<String, RequestBody> requestBodyHashMap(boolean isXG) {
        // In update mode the company id is sent so the server edits that record; titletype is
        // reset here in both modes, and this value reaches the success screen.
        if ("update".equals(update_staus)) {
            bodyHashMap.put("companyId", RequestBody.create(MediaType.parse("multipart/form-data"), gongsiid));
            titletype="企业信息修改成功！";
        }else {
            titletype="企业信息完善成功！";
        }
        bodyHashMap.put("uid", RequestBody.create(MediaType.parse("multipart/form-data"), "" + SharedPreferencesUtils.getUid(this)));
        bodyHashMap.put("name", RequestBody.create(MediaType.parse("multipart/form-data"), "" + et_gongsiName.getText().toString()));
        bodyHashMap.put("company_size", RequestBody.create(MediaType.parse("multipart/form-data"), "" + et_gongsiGuimo.getText().toString()));
        bodyHashMap.put("linkman", RequestBody.create(MediaType.parse("multipart/form-data"), "" + et_gongsiPerson.getText().toString()));
        bodyHashMap.put("address", RequestBody.create(MediaType.parse("multipart/form-data"), "" + et_gongsiAddress.getText().toString()));
        bodyHashMap.put("profession", RequestBody.create(MediaType.parse("multipart/form-data"), "" + et_gongsiHangye.getText().toString()));
        bodyHashMap.put("type", RequestBody.create(MediaType.parse("multipart/form-data"), "" + et_gongsiType.getText().toString()));
        bodyHashMap.put("company_url", RequestBody.create(MediaType.parse("multipart/form-data"), "" + et_gongsiqq.getText().toString()));
        bodyHashMap.put("intro", RequestBody.create(MediaType.parse("multipart/form-data"), "" + et_gongsiJianjie.getText().toString()));
        bodyHashMap.put("phone", RequestBody.create(MediaType.parse("multipart/form-data"), "" + et_gongsiPhone.getText().toString()));
        bodyHashMap.put("email", RequestBody.create(MediaType.parse("multipart/form-data"), "" + et_gongsiEmail.getText().toString()));
        if (isXG) {
            bodyHashMap.put("actiontype", RequestBody.create(MediaType.parse("multipart/form-data"), actiontype));
        } else {
            bodyHashMap.put("actiontype", RequestBody.create(MediaType.parse("multipart/form-data"), "up"));
        }
        Log.e("uid", actiontype + "===" + gongsiid);
        return bodyHashMap;
    }

    private List<MultipartBody.Part> setPart(List<File> fileList) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < fileList.size(); i++) {
            // Files that no longer exist are skipped.
            if (fileList.get(i).exists()) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), fileList.get(i));
                // Part names come from the slot in the file name, whatever order the pictures were
                // picked in: the logo (fbr7) is img1 and fbr1 to fbr6 are img2 to img7.
                int slot = Integer.parseInt(fileList.get(i).getName().replaceAll("\\D", ""));
                // For example fbr3.png strips to 3 and 3 % 7 + 1 names the part img4, while
                // fbr7.png gives 7 % 7 + 1 = 1.
                MultipartBody.Part body = MultipartBody.Part.createFormData("img" + (slot % 7 + 1), fileList.get(i).getName(), requestFile);
                parts.add(body);
            }
        }
        return parts;
    }

    /**
     * Rebuilds the cache file for each recorded slot, in the order the slots were first picked,
     * and keeps only those present on disk; a slot whose compressed file is missing is left out.
     */
    private List<File> setFile() {
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < integerList.size(); i++) {
            File file = new File(FileUtils.getInternalCacheDirectory(AddQiyeActivity.this, "fbr" + String.valueOf(integerList.get(i)) + ".png").getPath());
            Log.e("file", file.getName());
            if (file.exists()) {
                fileList.add(file);
            }
        }
        return fileList;
    }

    /**
     * Called with true, so the actiontype sent is the add or edit value chosen in onCreate.
     */
    private void addqiye() {
        RetrofitFactory.getInstance().uploadqiye(requestBodyHashMap(true), setPart(setFile())).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // A body without "code", or a failed status without "msg", throws here. The
                // stack trace is printed and the loading dialog is dismissed.
                try {
                    JSONObject jsonObject = new JSONObject(gson.toJson(response.body()));
                    String status = jsonObject.getString("code");
                    // Gson reads untyped JSON numbers as doubles, so a numeric code of 1 comes
                    // back as 1.0 after the round trip; both spellings count as success.
                    if (status.equals("1") || status.equals("1.0")) {
                        DialogUtils.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", titletype);
                        bundle.putString("type", "addqiye");
                        // On success the result screen is opened with the title and the addqiye
                        // type tag; this activity itself is not finished here.
                        IntentUtils.startActivity(IssueSuccesActivity.class, bundle);
                    } else {
                        DialogUtils.dismiss();
                        String msg = jsonObject.getString("msg");
                        ToastUtil.showText(AddQiyeActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    DialogUtils.dismiss();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Network or conversion failures only log the message and close the dialog; the
                // user sees no toast.
                Log.e("add_recruitment", String.valueOf(t.getMessage()));
                DialogUtils.dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Picture views other than the logo open the picker only while isXQ is false; the logo and
        // the submit button ignore that flag.
        switch (view.getId()) {
            case R.id.btn_submitMsg:
                addqiyeyangzheng();
                break;
            case R.id.iv_gongsilogo:
                targetPathName = "fbr7.png";
                showPopuwindow(targetPathName);
                break;
            case R.id.iv_picture1:
                if (!isXQ) {
                    targetPathName = "fbr1.png";
                    showPopuwindow(targetPathName);
                }
                break;
            case R.id.iv_picture2:
                if (!isXQ) {
                    targetPathName = "fbr2.png";
                    showPopuwindow(targetPathName);
                }

                break;
            case R.id.iv_picture3:
                if (!isXQ) {
                    targetPathName = "fbr3.png";
                    showPopuwindow(targetPathName);
                }
                // ll_image_2 is made visible on every tap of the third picture view, even when no
                // picker opens.
                ll_image_2.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_picture4:
                if (!isXQ) {
                    targetPathName = "fbr4.png";
                    showPopuwindow(targetPathName);
                }
                break;
            case R.id.iv_picture5:
                if (!isXQ) {
                    targetPathName = "fbr5.png";
                    showPopuwindow(targetPathName);
                }
                break;
            case R.id.iv_picture6:
                if (!isXQ) {
                    targetPathName = "fbr6.png";
                    showPopuwindow(targetPathName);
                }
                break;
            // Size and type share one popup, told apart by the index 1 or 2 passed to show.
            case R.id.rl_gongsiGuimo:
                show(1,guimos);
                break;
            case R.id.rl_gongsiType:
                show(2,gsxzs);
                break;
        }
    }
}
