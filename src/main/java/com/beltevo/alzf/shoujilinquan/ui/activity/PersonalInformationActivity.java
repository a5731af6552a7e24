/*
 * Shows the signed-in user's account page: avatar, nickname and a masked phone number, all read
 * from a Bundle the caller passes in, plus rows that open the nickname, password, phone and
 * payment-code screens. A new avatar is picked through a popup that starts the camera or the
 * album. The result then runs through onActivityResult, then getTargetPath, which compresses the
 * picture into the cache file head.png, then upLoad, which posts it with uid, type and actiontype
 * fields. targetPathName, isCamera and the integers list are the state shared along that chain;
 * the first two are saved with the instance state so a recreated activity can finish it. The exit
 * button clears notifications, the chat login and saved login preferences before returning to
 * login.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;

import com.google.gson.Gson;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.other.CircleTransform;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.ui.view.SelectPhotoPopupWindow;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitFactory;
import com.beltevo.alzf.shoujilinquan.utils.ActivityManager;
import com.beltevo.alzf.shoujilinquan.utils.FileUtils;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.PhotoUtil;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.TakePhotoUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.beltevo.alzf.shoujilinquan.utils.chat.SharePreferenceManager;
import com.squareup.picasso.Picasso;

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

public class PersonalInformationActivity extends BaseActvity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.image_head_portrait)
    ImageView image_head_portrait;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_bind_phone)
    TextView tv_bind_phone;
    @BindView(R.id.btn_exit)
    Button btn_exit;
    @BindViews({R.id.rl_image_head_portrait, R.id.rl_username, R.id.rl_edit_password, R.id.rl_bind_phone, R.id.rl_payment_code})
    List<RelativeLayout> relativeLayoutList;
    SelectPhotoPopupWindow selectPhotoPopupWindow;
    /**
     * True when the last picture came from the camera, false for the album; it is passed to
     * photoUtils.display to choose how the compressed file is shown.
     */
    boolean isCamera;
    /**
     * targetPathName is the cache file name the picked picture is compressed into; this code only
     * ever sets it to "head.png".
     */
    String targetPathName, imagePath;
    /**
     * Indexes of pictures picked so far; isExis stores each value once, and setFile adds one file
     * per entry.
     */
    List<Integer> integers = new ArrayList<>();
    TakePhotoUtils photoUtils = new TakePhotoUtils();
    Gson gson = new Gson();
    /**
     * Reused for every upload; only setRequestBody writes to it and it overwrites the same three
     * keys, so the map never grows past three entries.
     */
    HashMap<String, RequestBody> requestBodyHashMap = new HashMap<>();
    String imageUrl, userName, phone;
    int uid;
    /**
     * Request code for ChangeNameActivity, kept apart from 1 and 2, which onActivityResult treats
     * as camera and album results.
     */
    static final int USERNAME = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the photo state saved in onSaveInstanceState, since the activity can be
        // recreated while the camera or album is in front.
        if (savedInstanceState != null) {
            targetPathName = savedInstanceState.getString("targetPathName");
            isCamera = savedInstanceState.getBoolean("isCamera");
        }
        setContentView(R.layout.activity_personal_information);
        // Views must be bound before initView touches them, and initData must run first because
        // initView reads imageUrl, userName and phone.
        ButterKnife.bind(this);
        APIUtil.init(this);
        initData();
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("targetPathName", targetPathName);
        outState.putBoolean("isCamera", isCamera);
    }

    private void initView() {
        toolbar.setMainTitle("我的账户").setLeftImage(R.drawable.back).
                setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // imageUrl must be non-null here; an empty string skips loading and keeps the layout's
        // image. Picasso crops the picture round and shows login_head while loading or on error.
        if (imageUrl.length() > 0) {
            Picasso.with(this).load(imageUrl).transform(new CircleTransform()).placeholder(R.drawable.login_head).error(R.drawable.login_head).into(image_head_portrait);
        }
        tv_username.setText(userName);
        // Masks the number by keeping the first two characters and everything from index 7, e.g.
        // 13812345678 becomes 13****5678; a phone shorter than 7 characters makes substring throw.
        phone = phone.substring(0, 2) + "****" + phone.substring(7);
        tv_bind_phone.setText(phone);
        // Every row routes to onClick, which switches on the view id, so the list order does not
        // matter here.
        for (int i = 0; i < relativeLayoutList.size(); i++) {
            relativeLayoutList.get(i).setOnClickListener(this);
        }
        btn_exit.setOnClickListener(this);
    }

    private void initData() {
        Intent intent = getIntent();
        // The launching intent must carry a Bundle under "bundle"; without it getBundleExtra
        // returns null and each of these calls throws.
        imageUrl = intent.getBundleExtra("bundle").getString("imageUrl");
        userName = intent.getBundleExtra("bundle").getString("userName");
        phone = intent.getBundleExtra("bundle").getString("phone");
        uid = intent.getBundleExtra("bundle").getInt("uid");
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.rl_image_head_portrait:
                // Registers index 1 so that setFile later yields the head.png file for the upload.
                isExis(integers, 1);
                targetPathName = "head.png";
                showPopuwindow(targetPathName);
                //选择头像
                break;
            case R.id.rl_username:
                //会员昵称
                Intent intent = new Intent(this, ChangeNameActivity.class);
                intent.putExtra("uid", uid);
                intent.putExtra("userName", userName);
                // The new name comes back through onActivityResult under USERNAME.
                startActivityForResult(intent, USERNAME);
                break;
            case R.id.rl_edit_password:
                //修改密码
                Bundle bundle = new Bundle();
                bundle.putBoolean("isRetrievePassword", false);
                IntentUtils.startActivity(EditPasswordActivity.class, bundle);
                break;
            case R.id.rl_bind_phone:
                //绑定手机
                startActivity(BindPhoneActivity.class);
                break;
            case R.id.rl_payment_code:
                //收款码
                startActivity(EditPaymentCodeActivity.class);
                break;
            case R.id.btn_exit:
                new AlertDialog.Builder(this).setTitle(getString(R.string.app_name))
                        .setMessage("是否确定退出")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                cancelNotification();
                                Logout();
                                startActivity(LoginActivity.class);
                                SharedPreferencesUtils.setLogin(PersonalInformationActivity.this, "", false, 0);
                                SharedPreferencesUtils.setPassShop(PersonalInformationActivity.this, false);
                                SharedPreferencesUtils.setshopExit(PersonalInformationActivity.this, null, null);
                                ActivityManager.getInstance().finishAllActivity();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                }).show();
                break;
        }
    }

    public void cancelNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.cancelAll();
    }

    public void Logout() {
        // Acts only when a chat user is signed in: caches its name and, if present, its avatar
        // file path through SharePreferenceManager before logging out of the chat client.
        final UserInfo userInfo = JMessageClient.getMyInfo();
        if (null != userInfo) {
            SharePreferenceManager.setCachedUsername(userInfo.getUserName());
            File file = userInfo.getAvatarFile();
            if (null != file) {
                SharePreferenceManager.setCachedAvatarPath(file.getAbsolutePath());
            }
            JMessageClient.logout();
        }
    }

    /**
     * Fills the shared map with the text fields the avatar upload sends: uid, type "1" and
     * actiontype "edit", each as a multipart/form-data body; repeated calls replace the same keys.
     */
    private HashMap<String, RequestBody> setRequestBody() {
        requestBodyHashMap.put("uid", RequestBody.create(
                MediaType.parse("multipart/form-data"), uid + ""));
        requestBodyHashMap.put("type", RequestBody.create(
                MediaType.parse("multipart/form-data"), "1"));
        requestBodyHashMap.put("actiontype", RequestBody.create(
                MediaType.parse("multipart/form-data"), "edit"));
        return requestBodyHashMap;
    }

    /**
     * Wraps each existing file as a multipart part named "file" that carries its own file name;
     * missing files are skipped, so an empty or all-missing list yields no parts.
     */
    private List<MultipartBody.Part> setPart(List<File> fileList) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < fileList.size(); i++) {
            if (fileList.get(i).exists()) {
                RequestBody requestFile =
                        RequestBody.create(
                                MediaType.parse("multipart/form-data"),
                                fileList.get(i));
                MultipartBody.Part body =
                        MultipartBody.Part.createFormData("file", fileList.get(i).getName(), requestFile);
                parts.add(body);
            }
        }
        return parts;
    }

    /**
     * Compresses the source picture at quality 50 into the cache file named by targetPathName,
     * then for head.png shows it and starts the upload; any other name is only compressed. For a
     * camera shot the source and target are the same cache path.
     */
    private void getTargetPath(String imagePath) {
        String targetPath = targetPath(targetPathName);
        PhotoUtil.compressImage(imagePath, targetPath, 50);
        switch (targetPathName) {
            case "head.png":
                photoUtils.display(isCamera, image_head_portrait, targetPath);
                upLoad();
                break;
        }
    }

    private List<File> setFile() {
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < integers.size(); i++) {
            // Every entry maps to the same cache file head.png rather than to its index; since
            // isExis only ever stores 1, the list holds at most one file.
            File file = new File(FileUtils.getInternalCacheDirectory(this, "head.png").getPath());
            if (file.exists()) {
                fileList.add(file);
            }
        }
        return fileList;
    }

    private void upLoad() {
        // setRequestBody runs twice, once for the log and once for the request; both fill the same
        // map, so the request carries the same three fields.
        Log.e("gson", gson.toJson(setRequestBody()));
        RetrofitFactory.getInstance().uploadHead(setRequestBody(), setPart(setFile()))
                .enqueue(new retrofit2.Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            // Re-serializes the body with Gson and parses it as JSON to read code
                            // and msg; a missing key throws JSONException, which is only printed.
                            JSONObject jsonObject = new JSONObject(gson.toJson(response.body()));
                            String status = jsonObject.getString("code");
                            // Both "1" and "1.0" count as success, so a numeric code written with
                            // a decimal after Gson serialization still passes.
                            if (!status.equals("1") && !status.equals("1.0")) {
                                String msg = jsonObject.getString("msg");
                                ToastUtil.showText(PersonalInformationActivity.this, msg);
                            } else {
                                ToastUtil.showText(PersonalInformationActivity.this, "更新成功");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        // Network or conversion failures are only logged; the user sees no
                        // message.
                        Log.e("t111111", String.valueOf(t.getMessage()));
                    }
                });

    }

    /**
     * Each call builds a new popup. The chosen source sets isCamera before starting, and
     * targetName is the file the camera writes to, which onActivityResult case 1 reads back from
     * the same cache path.
     */
    public void showPopuwindow(final String targetName) {
        // 实例化SelectPhotoPopupWindow
        selectPhotoPopupWindow = new SelectPhotoPopupWindow(this,
                new SelectPhotoPopupWindow.SelectPhotoPopupWindowListener() {

                    @Override
                    public void onClickCameraPhoto() {
                        isCamera = true;
                        photoUtils.startCamera(PersonalInformationActivity.this, targetName);
                    }

                    @Override
                    public void onClickAlbumPhoto() {
                        isCamera = false;
                        photoUtils.openAlbum(PersonalInformationActivity.this);
                    }
                });
        // 显示窗口
        selectPhotoPopupWindow.showPopupWindow();
    }

    /**
     * Resolves the full path of the named file inside the app's internal cache directory through
     * FileUtils.
     */
    private String targetPath(String name) {
        String path = FileUtils.getInternalCacheDirectory(this, name).getPath();
        return path;
    }

    /**
     * Linear search for index: adds it when absent and returns whether it was already there. With
     * integers [1], isExis(integers, 1) returns true and leaves the list unchanged.
     */
    private boolean isExis(List<Integer> integers, int index) {
        boolean isExis = false;
        for (int i = 0; i < integers.size(); i++) {
            if (index == integers.get(i)) {
                isExis = true;
                break;
            }
        }
        if (!isExis) {
            integers.add(index);
        }
        return isExis;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // camera result
            case 1:
                if (resultCode == RESULT_OK) {
                    // The camera wrote into the cache file named by targetPathName, so that path
                    // is the source; this depends on targetPathName surviving recreation.
                    imagePath = targetPath(targetPathName);
                    getTargetPath(imagePath);
                }
                break;
            // album result
            case 2:
                if (resultCode == RESULT_OK) {
                    imagePath = photoUtils.getPhotoPath(data);
                    getTargetPath(imagePath);
                }
                break;
            // new nickname from ChangeNameActivity
            case USERNAME:
                if (resultCode == RESULT_OK) {
                    // Keeps the field in step with the screen, so a later nickname edit starts
                    // from the new name.
                    userName = data.getStringExtra("userName");
                    tv_username.setText(userName);
                }
                break;
        }
    }
}
