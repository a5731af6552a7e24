/*
 * Collects and submits a withdrawal account, either an Alipay account (type 1) or a bank card
 * (type 2). In edit mode it first loads the stored record to prefill the form. initView reads the
 * type and edit extras, hides the rows of the other kind and, when editing, switches actiontype to
 * "up" and calls getResult. The confirm click runs isCheck, copies the trimmed inputs into member
 * fields, and only then builds a request body from them. Alipay goes straight to getAliResult,
 * while a bank card is first checked on a worker thread whose verdict reaches handler as message 1
 * or 2, and only 2 leads to getBankResult.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.AliNoBean;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.BankCheckUtils;
import com.beltevo.alzf.shoujilinquan.utils.IDCardUtils;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.PhoneUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;

import java.text.ParseException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class WithdrawalAddActivity extends BaseActvity implements View.OnClickListener {

    /**
     * Set from the "type" extra: 1 means Alipay and 2 means bank card. Any other value leaves the
     * title null and hides nothing, and confirm then sends no request after the common checks.
     */
    private int type;
    /**
     * From the "edit" extra; when true, both submit bodies carry id, actiontype becomes "up" and
     * the stored record is loaded into the form first.
     */
    boolean edit;
    String title;
    /**
     * Read only in edit mode; setBody and both submit bodies rely on it being set before getResult
     * or a confirm click.
     */
    String id;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.ll_ID_card)
    LinearLayout ll_ID_card;
    @BindView(R.id.ll_ali_no)
    LinearLayout ll_ali_no;
    @BindView(R.id.ll_bank)
    LinearLayout ll_bank;
    @BindView(R.id.ll_bank_no)
    LinearLayout ll_bank_no;
    @BindView(R.id.ll_open_bank)
    LinearLayout ll_open_bank;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_ID_card)
    EditText et_ID_card;
    @BindView(R.id.et_ali_no)
    EditText et_ali_no;
    @BindView(R.id.et_bank)
    EditText et_bank;
    @BindView(R.id.et_bank_no)
    EditText et_bank_no;
    @BindView(R.id.et_open_bank)
    EditText et_open_bank;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.rg_bank)
    RadioGroup rg_bank;
    @BindView(R.id.rg_alipay)
    RadioGroup rg_alipay;
    @BindView(R.id.rb_local)
    RadioButton rb_local;
    @BindView(R.id.rb_other)
    RadioButton rb_other;
    @BindView(R.id.rb_personage)
    RadioButton rb_personage;
    @BindView(R.id.rb_company)
    RadioButton rb_company;

    /**
     * Sent as bank_type: 0 when the local radio button is checked, 1 otherwise.
     */
    private int bankType;
    /**
     * Sent as alipay_type: 0 when the personal radio button is checked, 1 otherwise.
     */
    private int alipayType;
    /**
     * Starts as "add" for a new account; initView changes it to "up" when editing, and both
     * request bodies send it as actiontype.
     */
    private String actiontype = "add";
    /**
     * Filled from the inputs only after isCheck passes; setBankBody and setAliBody read these, so
     * they must be assigned before either body is built.
     */
    private String name, id_card, phone, bank, bank_card, account_bank, alipay_account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_add);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        type = IntentUtils.getInt(this, "type");
        edit = IntentUtils.getBoolean(this, "edit");
        if (type == 1) {
            title = "添加支付宝账号";
            ll_bank.setVisibility(View.GONE);
            ll_bank_no.setVisibility(View.GONE);
            ll_open_bank.setVisibility(View.GONE);
            rg_bank.setVisibility(View.GONE);
            // Starts the form on the personal option; since only rb_personage maps to 0, an
            // unchecked group would still send 1.
            rb_personage.setChecked(true);   //个人
        } else if (type == 2) {
            title = "添加银行卡号";
            ll_phone.setVisibility(View.GONE);
            ll_ali_no.setVisibility(View.GONE);
            rg_alipay.setVisibility(View.GONE);
            // Starts the form on the local option; since only rb_local maps to 0, an unchecked
            // group would still send 1.
            rb_local.setChecked(true);   //本地
        }
        toolbar.setMainTitle(title).setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btn_confirm.setOnClickListener(this);

        // id must be read before getResult, because setBody puts it into the lookup request.
        if (edit) {
            id = IntentUtils.getString(this, "id");
            actiontype = "up";
            getResult();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Inputs are copied only after every check has passed, so a failed check leaves
                // the earlier values untouched.
                if (isCheck()) {
                    name = et_name.getText().toString().trim();
                    id_card = et_ID_card.getText().toString().trim();
                    if (type == 2) {
                        bank = et_bank.getText().toString().trim();
                        bank_card = et_bank_no.getText().toString().trim();
                        account_bank = et_open_bank.getText().toString().trim();
                        if (rb_local.isChecked()) {
                            bankType = 0;
                        } else {
                            bankType = 1;
                        }
                        // The card lookup runs off the main thread, and its verdict is not used
                        // here directly. It becomes message 1 (not validated) or 2 (validated) for
                        // handler, which shows the toast or submits on the thread that owns the
                        // views.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                //校验银行卡号，返回是否通过的标识
                                String jsonStr = BankCheckUtils.getCardDetail(bank_card);
                                try {

                                    JSONObject object = new JSONObject(jsonStr);
                                    // If the reply has no boolean "validated", getBoolean throws
                                    // JSONException, which is only printed, so no message is sent
                                    // and the screen stays as it is.
                                    if (object.getBoolean("validated") == false) {
                                        Message message = handler.obtainMessage();
                                        message.what = 1;
                                        handler.sendMessage(message);
                                    } else {
                                        Message message = handler.obtainMessage();
                                        message.what = 2;
                                        handler.sendMessage(message);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();

                    } else if (type == 1) {
                        if (rb_personage.isChecked()) {
                            alipayType = 0;
                        } else {
                            alipayType = 1;
                        }
                        phone = et_phone.getText().toString().trim();
                        alipay_account = et_ali_no.getText().toString().trim();
                        getAliResult();
                    }
                }
                break;
        }
    }

    /**
     * Turns response bodies back into JSON text, for logging and for reading the stored record in
     * getResult.
     */
    Gson gson = new Gson();

    /**
     * Built as the activity is constructed, so it handles messages on the main thread: 1 shows the
     * wrong-card toast and 2 calls getBankResult. Returning false also lets the Handler's own
     * handleMessage run.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:     //银行卡号不准确（验证不通过）
                    ToastUtil.showText(WithdrawalAddActivity.this, "银行卡号不正确");
                    break;
                case 2:     //验证通过
                    getBankResult();
                    break;
            }
            return false;
        }
    });

    /**
     * Builds the bank request from the member fields set in onClick. uid becomes text by prefixing
     * "", bank_type becomes "0" or "1", and id is added only when editing.
     */
    private HashMap<String, String> setBankBody() {
        HashMap<String, String> mBody = new HashMap<>();
        mBody.put("uid", "" + SharedPreferencesUtils.getUid(this));
        mBody.put("actiontype", actiontype);
        mBody.put("name", name);
        mBody.put("id_card", id_card);
        mBody.put("bank", bank);
        mBody.put("bank_card", bank_card);
        mBody.put("account_bank", account_bank);
        mBody.put("bank_type", bankType + "");

        if (edit) {
            mBody.put("id", id);
        }

        return mBody;
    }

    private void getBankResult() {
        // Only the action type is logged; the request body holds personal and card details.
        Log.e("bank", actiontype);
        // Posts to "shop_add_bank"; success shows a toast and closes the screen. Error and failure
        // only log and a JSON failure is ignored, so in those cases the user stays on the form
        // with no message.
        APIUtil.getResult("shop_add_bank", setBankBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                ToastUtil.showText(WithdrawalAddActivity.this, "成功");
                finish();
            }

            @Override
            public void error(Response<Object> response) {
                Log.e("error", gson.toJson(response.body()));
            }

            @Override
            public void failure(Throwable t) {
                Log.e("failure", String.valueOf(t.getMessage()));
            }

            @Override
            public void jsonFail(Exception e) {
            }
        });
    }

    /**
     * Same shape as setBankBody, but with phone, alipay_account and alipay_type in place of the
     * bank fields.
     */
    private HashMap<String, String> setAliBody() {
        HashMap<String, String> mBody = new HashMap<>();
        mBody.put("uid", "" + SharedPreferencesUtils.getUid(this));
        mBody.put("actiontype", actiontype);
        mBody.put("name", name);
        mBody.put("id_card", id_card);
        mBody.put("phone", phone);
        mBody.put("alipay_account", alipay_account);
        mBody.put("alipay_type", alipayType + "");

        if (edit) {
            mBody.put("id", id);
        }
        return mBody;
    }

    private void getAliResult() {
        Log.e("bank", actiontype);
        // Posts to "shop_add_alipay" with the same outcome handling as getBankResult.
        APIUtil.getResult("shop_add_alipay", setAliBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                ToastUtil.showText(WithdrawalAddActivity.this, "成功");
                finish();
            }

            @Override
            public void error(Response<Object> response) {
                Log.e("error", gson.toJson(response.body()));
            }

            @Override
            public void failure(Throwable t) {
                Log.e("failure", String.valueOf(t.getMessage()));
            }

            @Override
            public void jsonFail(Exception e) {
            }
        });
    }

    /**
     * The lookup sends only the record id.
     */
    private HashMap<String, String> setBody() {
        HashMap<String, String> mBody = new HashMap<>();
        mBody.put("id", id);

        return mBody;
    }

    /**
     * Loads the stored account for id and writes it into the form; on error, failure or JSON
     * failure the form stays empty and no message is shown.
     */
    private void getResult() {
        APIUtil.getResult("find_withdraw_account", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                try {
                    // The body is serialized back to JSON and its "msg" value is read with
                    // getString, which yields text for a nested object as well as for a plain
                    // string; that text is then parsed into AliNoBean.
                    String jsonStr = new JSONObject(gson.toJson(response.body())).getString("msg");
                    AliNoBean aliNoBean = gson.fromJson(jsonStr, AliNoBean.class);

                    if (aliNoBean != null) {
                        et_name.setText(aliNoBean.getName());
                        et_ID_card.setText(aliNoBean.getId_card());
                        // Only the inputs of the current type are filled; a stored type of 0
                        // checks the personal or local button, and any other value checks the
                        // company or other one.
                        if (type == 1) {
                            et_phone.setText(aliNoBean.getPhone());
                            et_ali_no.setText(aliNoBean.getAlipay_account());
                            if (aliNoBean.getAlipay_type() == 0) { //个人
                                rb_personage.setChecked(true);
                            } else {
                                rb_company.setChecked(true);
                            }
                        } else if (type == 2) {
                            et_bank.setText(aliNoBean.getBank());
                            et_bank_no.setText(aliNoBean.getBank_card());
                            et_open_bank.setText(aliNoBean.getAccount_bank());
                            if (aliNoBean.getBank_type() == 0) {  //本地
                                rb_local.setChecked(true);
                            } else {
                                rb_other.setChecked(true);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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
     * Checks run in a fixed order and stop at the first failure, which shows its own toast and
     * returns false: name, ID card, then the fields of the current type, then the ID card format.
     * For example, with every Alipay field filled but a phone that PhoneUtils rejects, the
     * phone-format toast shows and the ID card format is never checked.
     */
    private boolean isCheck() {
        boolean check = false;
        if (et_name.getText().length() == 0) {
            ToastUtil.showText(this, "请输入姓名");
        } else if (et_ID_card.getText().length() == 0) {
            ToastUtil.showText(this, "请输入身份证号");
        } else {
            if (type == 1) {
                if (et_phone.getText().length() == 0) {
                    ToastUtil.showText(this, "请输入手机号");
                    return check;
                }
                if (et_ali_no.getText().length() == 0) {
                    ToastUtil.showText(this, "请输入支付宝账号");
                    return check;
                }
                // Phone format is checked only after both phone and account are non-empty.
                if (!PhoneUtils.isMobileNO(et_phone.getText().toString())) {
                    ToastUtil.showText(this, "请输入正确的手机号");
                    return check;
                }
            } else if (type == 2) {
                if (et_bank.getText().length() == 0) {
                    ToastUtil.showText(this, "请输入银行");
                    return check;
                }
                if (et_bank_no.getText().length() == 0) {
                    ToastUtil.showText(this, "请输入银行卡号");
                    return check;
                }
                if (et_open_bank.getText().length() == 0) {
                    ToastUtil.showText(this, "请输入开户行");
                    return check;
                }
            }

            try {
                // Any non-empty text from IDCardValidate counts as an error and becomes the toast,
                // which is why it is called a second time.
                if (!IDCardUtils.IDCardValidate(et_ID_card.getText().toString()).equals("")) {
                    ToastUtil.showText(this, IDCardUtils.IDCardValidate(et_ID_card.getText().toString()));
                    return check;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return true;
        }
        return check;
    }
}
