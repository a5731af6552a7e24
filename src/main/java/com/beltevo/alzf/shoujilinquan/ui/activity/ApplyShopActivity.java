/*
 * Runs the screen where a user applies to become a shop or a wholesaler, and shows or edits an
 * earlier application. initView picks one of three modes from the intent and saved state: a new
 * form, an editable resubmission, or a read-only view filled by getSQResult. Each picked photo is
 * compressed into an internal cache file sq1.png to sq6.png, and its slot index is recorded in
 * integerList. The shop-type picker calls getResult, which drills down through categories inside
 * one popup list. Submitting runs isCheck, then getLatLng geocodes the address, and on success
 * upLoad sends the text fields with setBody and the recorded images with setFile and setPart as
 * one multipart request.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.ApplyShopXQBean;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.FeiLeiBean;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.ui.view.SelectPhotoPopupWindow;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitFactory;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.ActivityManager;
import com.beltevo.alzf.shoujilinquan.utils.AddressUtils;
import com.beltevo.alzf.shoujilinquan.utils.DialogUtils;
import com.beltevo.alzf.shoujilinquan.utils.FileUtils;
import com.beltevo.alzf.shoujilinquan.utils.IDCardUtils;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.PhoneUtils;
import com.beltevo.alzf.shoujilinquan.utils.PhotoUtil;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.TakePhotoUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//申请商家
public class ApplyShopActivity extends BaseActvity implements View.OnClickListener {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.iv_image1)
    ImageView iv_image1;
    @BindView(R.id.iv_image2)
    ImageView iv_image2;
    @BindView(R.id.iv_image3)
    ImageView iv_image3;
    @BindView(R.id.iv_image4)
    ImageView iv_image4;
    @BindView(R.id.iv_image5)
    ImageView iv_image5;
    @BindView(R.id.iv_image6)
    ImageView iv_image6;
    @BindView(R.id.btn_shenqing)
    Button btn_shenqing;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_yyzz)
    EditText et_yyzz;
    @BindView(R.id.et_wsxkz)
    EditText et_wsxkz;
    @BindView(R.id.et_spltz)
    EditText et_spltz;
    @BindView(R.id.et_sfzzm)
    EditText et_sfzzm;
    @BindView(R.id.et_jieshao)
    EditText et_jieshao;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_leixing)
    TextView tv_leixing;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    /**
     * 1 applies as a shop and 2 as a wholesaler; it sets the title, the is_wholesalers flag sent
     * to the server, and which shop flag is saved after a successful upload.
     */
    private int types;

    TakePhotoUtils photoUtils = new TakePhotoUtils();
    Intent intent2;
    /**
     * Tells display whether the current image came from the camera or the album; it is saved in
     * onSaveInstanceState so it survives the activity being recreated while the camera is in
     * front.
     */
    boolean isCamera;
    /**
     * Cache file name for the image slot being picked, sq1.png to sq6.png; onActivityResult and
     * getTargetPath use it to know which slot and which file the result belongs to.
     */
    String targetPathName;

    String imagePath;
    Gson gson = new Gson();
    /**
     * flnames, flids and flCategory are parallel lists, so index i in each describes the same shop
     * type; getResult refills all three together and the popup list shows flnames.
     */
    List<String> flnames = new ArrayList<>();
    List<String> flids = new ArrayList<>();
    List<Integer> flCategory = new ArrayList<>();
    PopupWindow popupWindow;
    SelectPhotoPopupWindow selectPhotoPopupWindow;
    ListView listView;
    ArrayAdapter adapter;
    private String title;


    /**
     * Snapshot of the form taken when the submit button is pressed; setBody and getLatLng read
     * these, not the views.
     */
    String shopname;
    String shoptype;
    String phone;
    String business;
    String health;
    String food;
    String id_positive;
    String introduce;
    String address;
    String longitude;
    String latitude;
    String is_wholesalers;
    String address_details;
    /**
     * Last shop-type list returned by getResult.
     */
    FeiLeiBean feiLeiBean;
    String shop_exit;
    /**
     * Image slot numbers 1 to 6 in the order they were first picked, with no duplicates (see
     * isExis); setFile and setPart follow this order.
     */
    List<Integer> integerList = new ArrayList<>();
    /**
     * status, fail_reason and shopType come from getSQResult and are passed to the audit-status
     * screen; they stay null until that request returns.
     */
    String status;
    String fail_reason;
    String shopType;
    GeocodeSearch geocodeSearch;

    /**
     * The saved values must be restored before any onActivityResult runs, because the camera
     * result only finds its file through targetPathName.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            targetPathName = savedInstanceState.getString("targetPathName");
            isCamera = savedInstanceState.getBoolean("isCamera");
        }
        setContentView(R.layout.activity_apply_shop);
        ButterKnife.bind(this);
        intent2 = getIntent();
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("targetPathName", targetPathName);
        outState.putBoolean("isCamera", isCamera);
    }

    /**
     * Sets the mode from the intent extras; a types value other than 1 or 2 leaves title and
     * is_wholesalers null.
     */
    private void initView() {
        btn_shenqing.setVisibility(View.VISIBLE);
        types = IntentUtils.getInt(this, "types");
        if (types == 1) {
            title = "申请商家";
            is_wholesalers = "0";
        } else if (types == 2) {
            title = "申请批发商";
            is_wholesalers = "1";
        }
        toolbar.setMainTitle(title)
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        // "0" means no earlier application and the form starts empty; otherwise the "update" extra
        // decides between resubmission and read-only.
        shop_exit = IntentUtils.getString(this, "shop_exit");

        // The contact phone is fixed to the number saved in SharedPreferences and cannot be edited
        // on this screen.
        et_phone.setEnabled(false);
        et_phone.setFocusable(false);

        phone = SharedPreferencesUtils.getPhone(this);
        et_phone.setText(phone);
        if (shop_exit.equals("0")) {
            iv_image1.setOnClickListener(this);
            iv_image2.setOnClickListener(this);
            iv_image3.setOnClickListener(this);
            iv_image4.setOnClickListener(this);
            iv_image5.setOnClickListener(this);
            iv_image6.setOnClickListener(this);
            btn_shenqing.setOnClickListener(this);
            tv_address.setOnClickListener(this);
            tv_leixing.setOnClickListener(this);
        } else if ("100".equals(IntentUtils.getString(this, "update"))) {
            getSQResult();
            et_address.setEnabled(true);
            et_jieshao.setEnabled(true);
            et_sfzzm.setEnabled(true);
            et_spltz.setEnabled(true);
            et_wsxkz.setEnabled(true);
            et_yyzz.setEnabled(true);
            et_name.setEnabled(true);
            btn_shenqing.setVisibility(View.VISIBLE);
            btn_shenqing.setText("重新申请");
            iv_image1.setOnClickListener(this);
            iv_image2.setOnClickListener(this);
            iv_image3.setOnClickListener(this);
            iv_image4.setOnClickListener(this);
            iv_image5.setOnClickListener(this);
            iv_image6.setOnClickListener(this);
            btn_shenqing.setOnClickListener(this);
            tv_address.setOnClickListener(this);
            tv_leixing.setOnClickListener(this);
        } else {
            btn_shenqing.setVisibility(View.GONE);
            // The right toolbar button opens the audit screen with the status values that
            // getSQResult fills in; if pressed before that request returns, they are sent as null.
            toolbar.setRightTitleText("审核状态").setRightTitleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("status", status);
                    bundle.putString("fail_reason", fail_reason);
                    bundle.putString("shopType", shopType);
                    IntentUtils.startActivity(AuditShopActivity.class, bundle);
                }
            });
            et_address.setEnabled(false);
            et_jieshao.setEnabled(false);
            et_sfzzm.setEnabled(false);
            et_spltz.setEnabled(false);
            et_wsxkz.setEnabled(false);
            et_yyzz.setEnabled(false);
            et_name.setEnabled(false);
            getSQResult();
        }
    }

    /**
     * Turns the typed address into coordinates and is the second step of a submit; upLoad runs
     * only from the success branch here.
     */
    private void getLatLng() {
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                // Success needs result code 1000 and at least one address; only the first match's
                // coordinates are used, stored as text such as "31.2" from the double plus "".
                if (i == 1000 && geocodeResult.getGeocodeAddressList() != null && !geocodeResult.getGeocodeAddressList().isEmpty()) {
                    latitude = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude() + "";
                    longitude = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude() + "";
                    upLoad();
                    Log.e("eeeeee1", "12121212121");
                } else {
                    btn_shenqing.setEnabled(true);
                    DialogUtils.dismiss();
                    ToastUtil.showText(ApplyShopActivity.this, "申请失败");
                }
            }
        });


        // The search text joins the picked region and the detailed address; the region text alone
        // is also passed as the query's city argument.
        GeocodeQuery query = new GeocodeQuery(address + address_details, address);
        geocodeSearch.getFromLocationNameAsyn(query);

    }


    /**
     * Offers camera or album for the slot whose file name is targetName.
     */
    public void showPopuwindow(final String targetName) {

        selectPhotoPopupWindow = new SelectPhotoPopupWindow(this, new SelectPhotoPopupWindow.SelectPhotoPopupWindowListener() {
            @Override
            public void onClickCameraPhoto() {

                // The camera writes straight to the named file, so both flags are stored here and
                // onActivityResult can find the image later.
                isCamera = true;
                targetPathName = targetName;
                photoUtils.startCamera(ApplyShopActivity.this, targetName);
            }

            @Override
            public void onClickAlbumPhoto() {
                // The album path leaves targetPathName as onClick set it, so the result still
                // lands in the right slot.
                isCamera = false;
                photoUtils.openAlbum(ApplyShopActivity.this);
            }
        });
        selectPhotoPopupWindow.showPopupWindow();


    }


    /**
     * Routes every click on the form; the listeners are attached only in the new and resubmit
     * modes set up in initView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_shenqing:
                // Fields are read only after validation passes, so a failed check leaves the
                // earlier snapshot unchanged.
                if (isCheck()) {
                    shopname = et_name.getText().toString();
                    business = et_yyzz.getText().toString();
                    health = et_wsxkz.getText().toString();
                    food = et_spltz.getText().toString();
                    id_positive = et_sfzzm.getText().toString();
                    introduce = et_jieshao.getText().toString();
                    address = tv_address.getText().toString();
                    address_details = et_address.getText().toString();
                    // The button stays disabled and the dialog stays up until getLatLng fails or
                    // upLoad gets a response or failure, which blocks a double submit.
                    btn_shenqing.setEnabled(false);
                    DialogUtils.showDialog(this);
                    getLatLng();
                }
                break;
            // Each image view maps to a fixed cache file name, so picking the same slot again
            // overwrites that slot's file.
            case R.id.iv_image1:
                targetPathName = "sq1.png";
                showPopuwindow(targetPathName);

                break;
            case R.id.iv_image2:
                targetPathName = "sq2.png";
                showPopuwindow(targetPathName);
                break;
            case R.id.iv_image3:
                targetPathName = "sq3.png";
                showPopuwindow(targetPathName);
                break;
            case R.id.iv_image4:
                targetPathName = "sq4.png";
                showPopuwindow(targetPathName);
                break;
            case R.id.iv_image5:
                targetPathName = "sq5.png";
                showPopuwindow(targetPathName);
                break;
            case R.id.iv_image6:
                targetPathName = "sq6.png";
                showPopuwindow(targetPathName);
                break;
            case R.id.tv_leixing:
                // With category still -1 this loads the top-level types and opens the picker
                // popup.
                getResult();
                break;
            case R.id.tv_address:
                // The address picker writes its result straight into tv_address, which isCheck and
                // onClick later read.
                AddressUtils addressUtils = new AddressUtils();
                addressUtils.setAddress(tv_address, this);
                break;
        }

    }

    /**
     * Returns true if i is already listed; otherwise it appends i and returns false. Picking slots
     * 3, 1, then 3 again leaves [3, 1].
     */
    private boolean isExis(List<Integer> integers, int i) {

        for (int j = 0; j < integers.size(); j++) {
            int is = integers.get(j);
            if (i == is) {
                return true;
            }
        }
        integers.add(i);
        return false;
    }

    /**
     * Checks fields in a fixed order and stops at the first problem, so only one toast shows per
     * press. The health and food licence fields are not checked.
     */
    private boolean isCheck() {
        boolean is = true;

        if (et_name.getText().length() == 0) {
            ToastUtil.showText(this, "请输入店铺名称");
            is = false;
        } else if (tv_leixing.getText().length() == 0) {
            ToastUtil.showText(this, "请选择店铺类型");
            is = false;
        } else if (tv_address.getText().length() == 0) {
            ToastUtil.showText(this, "请选择地址");
            is = false;
        } else if (et_address.getText().length() == 0) {
            ToastUtil.showText(this, "请输入您的详细地址");
            is = false;
        } else if (et_phone.getText().length() == 0) {
            ToastUtil.showText(this, "请输入联系方式");
            is = false;
        } else if (et_yyzz.getText().length() == 0) {
            ToastUtil.showText(this, "请输入营业执照");
            is = false;
        } else if (et_sfzzm.getText().length() == 0) {
            ToastUtil.showText(this, "请输入身份证号");
            is = false;
        } else if (et_jieshao.getText().length() == 0) {
            ToastUtil.showText(this, "请输入店铺介绍");
            is = false;
        } else if (!PhoneUtils.isMobileNO(et_phone.getText().toString())) {
            ToastUtil.showText(this, "请输入正确的电话号码");
            is = false;
        } else {
            try {
                // IDCardValidate returns an empty string for a valid number and a message
                // otherwise; that message is shown as is. A ParseException is only printed and
                // leaves the result true.
                if (!IDCardUtils.IDCardValidate(et_sfzzm.getText().toString()).equals("")) {
                    ToastUtil.showText(this, IDCardUtils.IDCardValidate(et_sfzzm.getText().toString()));
                    is = false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return is;
    }


    /**
     * Full path of the named file in the app's internal cache directory.
     */
    private String targetPath(String targetPathName) {
        return FileUtils.getInternalCacheDirectory(this, targetPathName).getPath();
    }

    /**
     * Builds and shows the shop-type list at the bottom of the screen; the same popup is reused
     * while drilling down into subcategories.
     */
    public void showPopupWindow() {
        View popupWindowView = LayoutInflater.from(this)
                .inflate(R.layout.popupwind_issue_all, null);
        listView = (ListView) popupWindowView
                .findViewById(R.id.lv_issue_all);
        Log.e("flnames", gson.toJson(flnames));
        adapter = new ArrayAdapter(this, R.layout.item_popupwindow_issue_all, flnames);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A category of 0 marks a type with no children, so it is chosen: the label and
                // shoptype are set, and the popup closes.
                if (flCategory.get(position) == 0) {
                    tv_leixing.setText(flnames.get(position));
                    shoptype = flids.get(position);
                    category = -1;
                    popupWindow.dismiss();

                } else {
                    // Any other category opens a level below: the id and category become the
                    // parent that setTypeBody sends, and getResult refreshes this same adapter
                    // instead of opening a new popup.
                    shoptype = flids.get(position);
                    category = flCategory.get(position);
                    getResult();
                }

            }
        });
        popupWindow = new PopupWindow(popupWindowView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //使popupWindow背景变暗
        WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow().getAttributes();
        // Alpha 0.4 dims the current activity window behind the popup; onDismiss puts it back to
        // 1.
        lp.alpha = 0.4f;
        ActivityManager.getInstance().currentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);
        popupWindow.setTouchable(true);
        // 设置此参数获得焦点，否则无法点击
        popupWindow.setFocusable(true);
        // With a background drawable and outside touches enabled, a tap outside the list closes
        // the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();  //更新位置

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                ActivityManager.getInstance().currentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);
                // Resetting category here makes the next open of the picker start again from the
                // top-level list.
                category = -1;

            }

        });
        popupWindow.showAtLocation(popupWindowView, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Each result leads to getTargetPath, which copies the image into the slot named by
     * targetPathName.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // The camera result has no data to read; the image is already at the target cache
                // path.
                if (resultCode == RESULT_OK) {

                    imagePath = targetPath(targetPathName);
                    getTargetPath(imagePath);
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {

                    // An album result gives its image location through the returned intent, which
                    // photoUtils resolves to a file path.
                    imagePath = photoUtils.getPhotoPath(data);
                    getTargetPath(imagePath);

                }
                break;
            case UCrop.REQUEST_CROP:
                // After a crop, the image path comes from the output Uri; a crop error goes to
                // PhotoUtil and no slot is changed.
                if (resultCode == RESULT_OK) {
                    final Uri resultUri = UCrop.getOutput(data);
                    imagePath = photoUtils.getPhotoPath(resultUri);
                    getTargetPath(imagePath);


                } else if (resultCode == UCrop.RESULT_ERROR) {
                    final Throwable cropError = UCrop.getError(data);
                    PhotoUtil.handleCropError(cropError);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Camera images are shown from the File object and album images by path.
     */
    private void display(boolean isCamera, ImageView imageView, String tPath) {
        if (isCamera) {

            photoUtils.showCameraPhoto(imageView, new File(tPath));
        } else {
            photoUtils.displayImage(tPath, imageView);
        }
    }

    /**
     * Compresses the source image at quality 50 into the slot's cache file, records the slot in
     * integerList, and shows the new file in the matching view.
     */
    private void getTargetPath(String imagePath) {
        String tPath = targetPath(targetPathName);
        PhotoUtil.compressImage(imagePath, tPath, 50);


        switch (targetPathName) {

            case "sq1.png":
                isExis(integerList, 1);
                // Memory and disk caching are skipped because each slot always reuses the same
                // file name; a cached copy would keep showing the old image after a new pick. Slot
                // 1 is shown only through Glide, while slots 2 to 6 also call display first.
                Glide.with(this).load(tPath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv_image1);
                break;
            case "sq2.png":
                isExis(integerList, 2);
                display(isCamera, iv_image2, tPath);
                Glide.with(this).load(tPath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv_image2);
                break;
            case "sq3.png":
                isExis(integerList, 3);
                display(isCamera, iv_image3, tPath);
                Glide.with(this).load(tPath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv_image3);
                break;
            case "sq4.png":
                isExis(integerList, 4);
                display(isCamera, iv_image4, tPath);
                Glide.with(this).load(tPath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv_image4);
                break;
            case "sq5.png":
                isExis(integerList, 5);
                display(isCamera, iv_image5, tPath);
                Glide.with(this).load(tPath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv_image5);
                break;
            case "sq6.png":
                isExis(integerList, 6);
                display(isCamera, iv_image6, tPath);
                Glide.with(this).load(tPath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv_image6);
                break;
        }


    }

    /**
     * Each text value is sent as its own multipart part; joining with "" turns a null field into
     * the text "null" rather than failing.
     */
    private HashMap<String, RequestBody> setBody() {
        HashMap<String, RequestBody> body = new HashMap<>();
        int uid = SharedPreferencesUtils.getUid(this);
        body.put("uid", RequestBody.create(MediaType.parse("multipart/form-data"), uid + ""));
        body.put("shopname", RequestBody.create(MediaType.parse("multipart/form-data"), shopname));
        body.put("phone", RequestBody.create(MediaType.parse("multipart/form-data"), phone + ""));
        body.put("business", RequestBody.create(MediaType.parse("multipart/form-data"), business + ""));
        body.put("health", RequestBody.create(MediaType.parse("multipart/form-data"), health + ""));
        body.put("food", RequestBody.create(MediaType.parse("multipart/form-data"), food + ""));
        body.put("id_positive", RequestBody.create(MediaType.parse("multipart/form-data"), id_positive + ""));
        body.put("introduce", RequestBody.create(MediaType.parse("multipart/form-data"), introduce + ""));
        body.put("shoptype", RequestBody.create(MediaType.parse("multipart/form-data"), shoptype + ""));
        body.put("address_details", RequestBody.create(MediaType.parse("multipart/form-data"), address_details + ""));
        body.put("address", RequestBody.create(MediaType.parse("multipart/form-data"), address + ""));
        body.put("longitude", RequestBody.create(MediaType.parse("multipart/form-data"), longitude + ""));
        body.put("latitude", RequestBody.create(MediaType.parse("multipart/form-data"), latitude + ""));
        body.put("is_wholesalers", RequestBody.create(MediaType.parse("multipart/form-data"), is_wholesalers + ""));
        Log.e("shoptypes", shoptype + "");
        return body;
    }

    /**
     * Pairs the i-th file with the i-th entry of integerList to name its part. With integerList
     * [3, 1] and both files present, the parts are img3 from sq3.png and img1 from sq1.png.
     */
    private List<MultipartBody.Part> setPart(List<File> files) {
        List<MultipartBody.Part> partList = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            RequestBody listSize = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i));
            MultipartBody.Part parts = MultipartBody.Part.createFormData("img" + integerList.get(i),
                    files.get(i).getName(), listSize);
            partList.add(parts);

        }

        return partList;
    }

    /**
     * Collects the cache files for the recorded slots, skipping any file that does not exist.
     */
    private List<File> setFile() {

        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < integerList.size(); i++) {
            // file order follows integerList so each part gets its own image index
            File file = new File(FileUtils.getInternalCacheDirectory(this, "sq" + integerList.get(i) + ".png").getPath());
            if (file.exists()) {

                fileList.add(file);
            }
        }
        return fileList;
    }

    /**
     * -1 means the top-level type list; any other value is the category of the parent type being
     * browsed and is sent with its id.
     */
    int category = -1;

    /**
     * At the top level the request has no parameters; one level down it carries the parent id and
     * category.
     */
    private HashMap<String, String> setTypeBody() {
        HashMap<String, String> body = new HashMap<>();
        if (category != -1) {
            body.put("id", shoptype);
            body.put("category", category + "");
        }
        return body;
    }

    /**
     * Fetches one level of shop types and replaces the three parallel lists. At the top level it
     * opens a new popup; one level down it only refreshes the adapter that is already showing.
     */
    private void getResult() {
        Log.e("gson", gson.toJson(setTypeBody()));

        APIUtil.getResult("mall_shop_type", setTypeBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("mall_shop_typesss", gson.toJson(response.body()));
                feiLeiBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<FeiLeiBean>() {
                }.getType());
                flnames.clear();
                flids.clear();
                flCategory.clear();
                Log.e("mall_shop_type", gson.toJson(feiLeiBean));
                // An empty result still clears the lists but neither opens nor refreshes the
                // popup. The error, failure and JSON callbacks below do nothing, so the user sees
                // no message.
                if (feiLeiBean.getMsg().size() != 0) {
                    for (int i = 0; i < feiLeiBean.getMsg().size(); i++) {
                        flnames.add(feiLeiBean.getMsg().get(i).getName());
                        flids.add(feiLeiBean.getMsg().get(i).getId());
                        flCategory.add(feiLeiBean.getMsg().get(i).getCategory());
                    }
                    if (category == -1) {
                        showPopupWindow();
                    } else {
                        adapter.notifyDataSetChanged();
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
     * Sends one multipart request built from setBody and the files from setFile and setPart; it
     * runs only after getLatLng has filled latitude and longitude.
     */
    private void upLoad() {
        final Gson gson = new Gson();
        RetrofitFactory.getInstance().upload(setBody(), setPart(setFile())).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                try {
                    Log.e("upLoad", "请求的URL=" + call.request().url().toString() + "\n" + "返回的=" + gson.toJson(response.body()));
                    JSONObject jsonObject = new JSONObject(gson.toJson(response.body()));
                    // Server code "1" saves the shop flag as "1", with the second value "0" for a
                    // shop or "1" for a wholesaler depending on types.
                    if (jsonObject.getString("code").equals("1")) {
                        if (types == 1) {
                            SharedPreferencesUtils.setshopExit(ApplyShopActivity.this, "1", "0");
                        } else if (types == 2) {
                            SharedPreferencesUtils.setshopExit(ApplyShopActivity.this, "1", "1");

                        }
                        // The success toast and the jump to MainActivity at index 4 happen only
                        // when the message matches exactly; another message with code "1" just
                        // stays on this screen.
                        if ("上传成功".equals(jsonObject.getString("msg"))) {
                            ToastUtil.showText(ApplyShopActivity.this, "上传成功！我们会尽快为您完成审核！");
                            Bundle bundle = new Bundle();
                            bundle.putInt("index", 4);
                            startActivity(MainActivity.class, bundle);
                        }
                    } else {
                        ToastUtil.showText(ApplyShopActivity.this, jsonObject.getString("msg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs on every response, whether it was accepted, rejected or could not be
                // read, so the button and dialog are always restored.
                btn_shenqing.setEnabled(true);
                DialogUtils.dismiss();
                Log.e("eeeeee", "12121212121");
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.e("orderAppraise", String.valueOf(t.getMessage()));
                btn_shenqing.setEnabled(true);

                DialogUtils.dismiss();
            }
        });
    }

    /**
     * The status request only needs the saved user id.
     */
    HashMap<String, String> setXQBody() {
        HashMap<String, String> body = new HashMap<>();
        int uid = SharedPreferencesUtils.getUid(this);
        body.put("uid", uid + "");
        return body;
    }

    /**
     * Loads the user's existing application and fills the form from the first record; an empty
     * list leaves the form as it is.
     */
    private void getSQResult() {


        APIUtil.getResult("mall_shop_status", setXQBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                ApplyShopXQBean applyShopXQBean = gson.fromJson(gson.toJson(response.body()), new TypeToken<ApplyShopXQBean>() {
                }.getType());
                if (applyShopXQBean.getMsg().size() != 0) {
                    et_name.setText(applyShopXQBean.getMsg().get(0).getShopname());
                    tv_leixing.setText(applyShopXQBean.getMsg().get(0).getContent());
                    // Keeping the stored type id lets a resubmission send the old type without
                    // opening the picker again.
                    shoptype = applyShopXQBean.getMsg().get(0).getTypeid();
                    tv_address.setText(applyShopXQBean.getMsg().get(0).getAddress());
                    et_address.setText(applyShopXQBean.getMsg().get(0).getAddress_details());
                    et_phone.setText(applyShopXQBean.getMsg().get(0).getPhone());
                    et_yyzz.setText(applyShopXQBean.getMsg().get(0).getBusiness());
                    et_wsxkz.setText(applyShopXQBean.getMsg().get(0).getHealth());
                    et_spltz.setText(applyShopXQBean.getMsg().get(0).getFood());
                    et_sfzzm.setText(applyShopXQBean.getMsg().get(0).getId_positive());
                    et_jieshao.setText(applyShopXQBean.getMsg().get(0).getIntroduce());
                    // These show the server's image URLs and do not touch integerList, so a
                    // resubmission uploads only images picked again on this screen.
                    Glide.with(ApplyShopActivity.this).load(applyShopXQBean.getMsg().get(0).getImg1()).error(R.mipmap.one).placeholder(R.mipmap.one).into(iv_image1);
                    Glide.with(ApplyShopActivity.this).load(applyShopXQBean.getMsg().get(0).getImg2()).error(R.mipmap.one).placeholder(R.mipmap.one).into(iv_image2);
                    Glide.with(ApplyShopActivity.this).load(applyShopXQBean.getMsg().get(0).getImg3()).error(R.mipmap.one).placeholder(R.mipmap.one).into(iv_image3);
                    Glide.with(ApplyShopActivity.this).load(applyShopXQBean.getMsg().get(0).getImg4()).error(R.mipmap.one).placeholder(R.mipmap.one).into(iv_image4);
                    Glide.with(ApplyShopActivity.this).load(applyShopXQBean.getMsg().get(0).getImg5()).error(R.mipmap.one).placeholder(R.mipmap.one).into(iv_image5);
                    Glide.with(ApplyShopActivity.this).load(applyShopXQBean.getMsg().get(0).getImg6()).error(R.mipmap.one).placeholder(R.mipmap.one).into(iv_image6);
                    // Kept for the audit-status button in read-only mode.
                    status = applyShopXQBean.getMsg().get(0).getStatus();
                    fail_reason = applyShopXQBean.getMsg().get(0).getFail_reason();
                    shopType = applyShopXQBean.getMsg().get(0).getIs_wholesalers();
                    Log.e("getIs_wholesalersl", applyShopXQBean.getMsg().get(0).getIs_wholesalers()+"");
                }
            }

            // The error, failure and JSON callbacks do nothing, so the form and status fields keep
            // their earlier values.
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
}
