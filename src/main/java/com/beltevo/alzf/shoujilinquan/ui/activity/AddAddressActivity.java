/*
 * Screen that adds a delivery address or, in edit mode, saves changes to one, deletes it or makes
 * it the default. initView reads the mode and any prefilled values from the Intent. onClick
 * validates the form with checked and copies the fields into shared state (name, phone, address,
 * ssq, actiontype). For add and edit it first geocodes the region plus street text with the AMap
 * GeocodeSearch; the asynchronous callback stores latitude and longitude and then posts the add or
 * edit body to the shoppingaddress endpoint. Delete and set-default skip geocoding and post only
 * uid, actiontype and id.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.Gson;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.AddressUtils;
import com.beltevo.alzf.shoujilinquan.utils.DialogUtils;
import com.beltevo.alzf.shoujilinquan.utils.LogUtil;
import com.beltevo.alzf.shoujilinquan.utils.PhoneUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * 添加地址
 */
public class AddAddressActivity extends BaseActvity implements View.OnClickListener {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.rl_xiugai)
    RelativeLayout rl_xiugai;
    @BindView(R.id.tv_del)
    TextView tv_del;
    @BindView(R.id.btn_nomal)
    Button btn_nomal;
    @BindView(R.id.btn_x_save)
    Button btn_x_save;

    private InputMethodManager imm;
    /**
     * Passed to AddressUtils when the region picker opens; its callback reads msg.what but does
     * nothing with it and returns false, leaving the message to the Handler's default handling.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int what = msg.what;
            return false;
        }
    });
    /**
     * Read from the "type" extra with a default of 0; any other value leaves both the add button
     * and the edit panel visible, with no fields prefilled.
     */
    int type; //1添加  2修改
    Gson gson=new Gson();

    int uid;
    /**
     * Snapshot of the form taken on each save click; the request bodies and the result Intent read
     * these fields rather than the views, and actiontype decides which request the geocode
     * callback sends.
     */
    String name, phone, address, ssq, actiontype, address_id;
    /**
     * Set only in add mode from the "isXD" extra; when true, a successful add parses the new id
     * and returns the address to the caller through setResult.
     */
    boolean isXD;
    /**
     * Stored as strings by the geocode callback before any add or edit body is built; they stay
     * null until a geocode succeeds.
     */
    String latitude, longitude;
    GeocodeSearch geocodeSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        uid = SharedPreferencesUtils.getUid(this);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        // Add mode hides the edit panel (delete, set default, save changes) and keeps only the add
        // button.
        if (type == 1) {
            //添加
            isXD = intent.getBooleanExtra("isXD", false);
            toolbar.setMainTitle("添加地址");
            rl_xiugai.setVisibility(View.GONE);
        } else if (type == 2) {
            //修改
            toolbar.setMainTitle("管理地址");
            btn_save.setVisibility(View.GONE);
            // In edit mode address_id comes from the "id" extra and is the id that edit, delete
            // and set-default send.
            name = intent.getStringExtra("name");
            phone = intent.getStringExtra("phone");
            address = intent.getStringExtra("address");
            ssq = intent.getStringExtra("ssq");
            address_id = intent.getStringExtra("id");

            et_name.setText(name);
            et_address.setText(address);
            et_phone.setText(phone);
            tv_address.setText(ssq);
        }

        toolbar.setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_address.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        tv_del.setOnClickListener(this);
        btn_nomal.setOnClickListener(this);
        btn_x_save.setOnClickListener(this);
    }

    private void getLatLng() {

        // A new GeocodeSearch and listener are created on each call, so every save click issues
        // its own query.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                // The case the code treats as a successful parse is result code 1000 with at least
                // one match; only the first match's coordinates are used.
                if (i == 1000 && !geocodeResult.getGeocodeAddressList().isEmpty()) {
                    //解析成功
                    latitude = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude() + "";
                    longitude = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude() + "";

                    // actiontype was set in onClick before geocoding started, so it picks between
                    // the add and the edit request.
                    if (actiontype.equals("add")) {
                        getAddReult();
                    } else if (actiontype.equals("edit")) {
                        getEditReult();
                    }
                } else {
                    // On a failed lookup no request is sent; the dialog is dismissed and the add
                    // button re-enabled so the user can try again.
                    DialogUtils.dismiss();
                    btn_save.setEnabled(true);
                    ToastUtil.showText(AddAddressActivity.this, "添加失败");
                }
            }
        });

        // The query text is the picked region followed directly by the street detail, with no
        // separator, and the region is also passed as the city; for example ssq "Region X" and
        // address "5 Main St" give "Region X5 Main St".
        GeocodeQuery query=new GeocodeQuery(ssq+address,ssq);
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Set-default and delete use the id from the Intent, so they need no validation or
            // geocoding.
            case R.id.btn_nomal: //设为默认
                actiontype = "set";
                getReult();
                break;
            // Saving changes goes through validation and geocoding like an add, but the callback
            // sends the edit body, which carries address_id.
            case R.id.btn_x_save: //保存
                if (checked()) {
                    actiontype = "edit";
                    name = et_name.getText().toString();
                    phone = et_phone.getText().toString();
                    address = et_address.getText().toString();
                    ssq = tv_address.getText().toString();

                    getLatLng();
                }
                break;
            case R.id.btn_save:
                //添加
                if (checked()) {
                    actiontype = "add";
                    name = et_name.getText().toString();
                    phone = et_phone.getText().toString();
                    address = et_address.getText().toString();
                    ssq = tv_address.getText().toString();
                    // Kept disabled until the request ends or geocoding fails, so a second tap
                    // cannot send a second add.
                    btn_save.setEnabled(false);
                    getLatLng();
                }

                break;
            case R.id.tv_address:
                //选择地址
                imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);//关闭键盘
                imm.hideSoftInputFromWindow(AddAddressActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                // AddressUtils writes the picked region into tv_address, which later becomes ssq
                // and the "city" field.
                new AddressUtils().setAddress(tv_address, this, handler);
                break;
            case R.id.tv_del: //删除
                actiontype = "del";
                getReult();
                break;
        }
    }

    /**
     * Rules run in a fixed order and only the first failing one shows a toast; the mobile format
     * check comes last, so an empty phone reports a missing number rather than an invalid one.
     * Returns true only when every rule passes.
     */
    private boolean checked() {
        if (et_name.getText().length() == 0) {
            ToastUtil.showText(this, "请输入收货人");
        } else if (et_phone.getText().length() == 0) {
            ToastUtil.showText(this, "请输入手机号");
        } else if (tv_address.getText().toString().equals("")) {
            ToastUtil.showText(this, "请选择城市");
        } else if (et_address.getText().length() == 0) {
            ToastUtil.showText(this, "请输入详细地址");
        } else if (!PhoneUtils.isMobileNO(et_phone.getText().toString())) {
            ToastUtil.showText(this, "请输入正确的手机号");
        } else {
            return true;
        }
        return false;
    }

    /**
     * Add body: uid re-read from preferences, the form snapshot, and the coordinates from the
     * geocode callback.
     */
    private HashMap<String, String> setAddBody() {
        HashMap<String, String> body = new HashMap<>();
        uid = SharedPreferencesUtils.getUid(this);
        body.put("uid", uid + "");
        body.put("actiontype", actiontype);
        body.put("name", name);
        body.put("phone", phone);
        body.put("city", ssq);
        body.put("address", address);
        body.put("lat", latitude);
        body.put("lng", longitude);

        return body;
    }

    /**
     * Same fields as the add body plus the id of the address being changed.
     */
    private HashMap<String, String> setEditBody() {
        HashMap<String, String> body = new HashMap<>();
        uid = SharedPreferencesUtils.getUid(this);
        body.put("uid", uid + "");
        body.put("actiontype", actiontype);
        body.put("name", name);
        body.put("phone", phone);
        body.put("city", ssq);
        body.put("address", address);
        body.put("id", address_id);
        body.put("lat", latitude);
        body.put("lng", longitude);

        return body;
    }

    /**
     * Minimal body for set-default and delete: only uid, actiontype and the address id.
     */
    private HashMap<String, String> setBody() {
        HashMap<String, String> body = new HashMap<>();
        uid = SharedPreferencesUtils.getUid(this);
        body.put("uid", uid + "");
        body.put("actiontype", actiontype);    //set :: 设为默认 del :: 删除
        body.put("id", address_id);    //地址id

        return body;
    }

    private void getReult() {
        // setBody is called twice here, once for the log and once for the request; each call
        // builds a fresh map and reads uid again.
        Log.e("gson",gson.toJson(setBody()));

        // Every success closes the screen whether the action was set-default or delete; errors are
        // only logged and the screen stays open.
        APIUtil.getResult("shoppingaddress", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                if (actiontype.equals("set")) {
                    finish();
                } else {
                    finish();
                }
            }

            @Override
            public void error(Response<Object> response) {
                Log.e("shoppingaddress", gson.toJson(response.body()));
            }

            @Override
            public void failure(Throwable t) {
                Log.e("mycollect", String.valueOf(t.getMessage()));
            }

            @Override
            public void jsonFail(Exception e) {
                Log.e("mycollect", String.valueOf(e.getMessage()));
            }
        });
    }

    /**
     * Sends the edit request; success closes the screen, and errors are only logged.
     */
    private void getEditReult() {

        APIUtil.getResult("shoppingaddress", setEditBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                finish();
            }

            @Override
            public void error(Response<Object> response) {
                Log.e("shoppingaddress", gson.toJson(response.body()));
            }

            @Override
            public void failure(Throwable t) {
                Log.e("mycollect", String.valueOf(t.getMessage()));
            }

            @Override
            public void jsonFail(Exception e) {
                Log.e("mycollect", String.valueOf(e.getMessage()));
            }
        });
    }

    private void getAddReult() {
        LogUtil.e("lat"+gson.toJson(setAddBody()));

        APIUtil.getResult("shoppingaddress", setAddBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                // With isXD the new address id is taken from the "msg" field of the response body,
                // and the caller receives the region and street joined into one "address" extra.
                if (isXD) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        address_id = jsonObject.getString("msg");

                        Log.e("msg", address_id);

                        Intent data = new Intent();
                        data.putExtra("name", name);
                        data.putExtra("phone", phone);
                        data.putExtra("address", ssq + address);
                        data.putExtra("addressId", address_id);
                        setResult(RESULT_OK, data);
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    finish();
                }
                // These lines still run after finish(), because finish() does not stop the current
                // method.
                btn_save.setEnabled(true);
                ToastUtil.showText(AddAddressActivity.this, "添加成功");
            }

            @Override
            public void error(Response<Object> response) {
                Log.e("shoppingaddress", gson.toJson(response.body()));
                // Re-enabled on error and failure so the user can retry the add.
                btn_save.setEnabled(true);
            }

            @Override
            public void failure(Throwable t) {
                Log.e("mycollect", String.valueOf(t.getMessage()));
                btn_save.setEnabled(true);
            }

            @Override
            public void jsonFail(Exception e) {
                Log.e("mycollect", String.valueOf(e.getMessage()));
            }
        });
    }
}
