/*
 * Reads the order amount and id from the launching intent and shows the amount. On confirm it
 * posts uid, orderid, money and the trimmed reason through the shared Retrofit client. The button
 * stays disabled until either callback runs. A success code closes the screen; any other outcome
 * leaves it open with a toast.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitFactory;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Refund request for an order: shows the amount ("money") and sends the reason with "orderid"
 * to the takeaway refund endpoint.
 */
public class RefundActivity extends BaseActvity implements View.OnClickListener {

    private MyToolbar toolbar;
    private TextView tv_money;
    private EditText et_why;
    private Button btn_confirm;
    /**
     * Both are set once from intent extras in onCreate. money is only displayed and sent back as
     * text and is never parsed as a number.
     */
    String money, orderid;
    /**
     * Turns the untyped response body back into JSON text so org.json can read its fields.
     */
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        toolbar = (MyToolbar) findViewById(R.id.toolbar);
        tv_money = (TextView) findViewById(R.id.tv_money);
        et_why = (EditText) findViewById(R.id.et_why);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        money = IntentUtils.getString(this, "money");
        orderid = IntentUtils.getString(this, "orderid");
        toolbar.setMainTitle("申请退款")
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        tv_money.setText("退款金额：￥" + money);
        btn_confirm.setOnClickListener(this);
    }

    /**
     * uid becomes a String through concatenation, whatever type getUid returns. The reason is
     * trimmed exactly as onClick checks it, so the validated text is the text that gets sent.
     */
    private HashMap<String, String> setBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("uid", SharedPreferencesUtils.getUid(this) + "");
        body.put("orderid", orderid);
        body.put("money", money);
        body.put("remarks", et_why.getText().toString().trim());
        return body;
    }

    @Override
    public void onClick(View view) {
        // A reason made only of spaces trims to length 0, so it is refused like an empty one.
        if (et_why.getText().toString().trim().length() == 0) {
            ToastUtil.showText(this, "请填写退款原因");
            return;
        }
        // Stops a second tap from queuing a duplicate request. Both onResponse and onFailure turn
        // the button back on.
        btn_confirm.setEnabled(false);
        RetrofitFactory.getInstance().post_wmtuikuan(setBody()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                btn_confirm.setEnabled(true);
                try {
                    // Gson reads an Object body as maps whose numbers are doubles. A JSON code of
                    // 1 therefore comes back as 1.0, and getString returns "1.0". That is why the
                    // next check accepts both "1" and "1.0".
                    JSONObject jsonObject = new JSONObject(gson.toJson(response.body()));
                    String code = jsonObject.getString("code");
                    if (code.equals("1") || code.equals("1.0")) {
                        ToastUtil.showText(RefundActivity.this, "退款申请已提交");
                        finish();
                    } else {
                        // Shows the server's msg when present, otherwise the generic failure text.
                        ToastUtil.showText(RefundActivity.this, jsonObject.optString("msg", "退款申请失败"));
                    }
                } catch (JSONException e) {
                    // Reached when the body has no "code" field or is not a JSON object. A null
                    // body serialises to "null", which JSONObject also rejects.
                    ToastUtil.showText(RefundActivity.this, "退款申请失败");
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Covers transport errors and conversion failures. No request is retried.
                btn_confirm.setEnabled(true);
                ToastUtil.showText(RefundActivity.this, "网络错误");
            }
        });
    }
}
