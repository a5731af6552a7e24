/*
 * Shows the refund status of one record whose id comes from the launching intent. onCreate binds
 * the views, then initView reads the id, sets up the toolbar's back action and a dial button, and
 * sends the request last. The response body is turned back into JSON text with Gson and read with
 * org.json. When code is "1", the msg field is parsed again as its own JSON object, and its type
 * value picks the text shown in tv_why.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitFactory;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReimburseActivity extends BaseActvity {
    String id;
    Gson gson = new Gson();
    /**
     * Number the phone icon puts into a tel: URI, unchanged.
     */
    String tel = "4000000000";
    /**
     * Last status value read from the server; "1", "2" and "3" each set a text, and any other
     * value leaves tv_why as it was.
     */
    String type;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.tv_why)
    TextView tv_why;
    @BindView(R.id.iv_phone)
    ImageView iv_phone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reimburse);
        // Binding has to follow setContentView so the @BindView fields resolve against the
        // inflated layout, and initView uses those fields, so it comes last.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The request body carries only the "id" key; a null id is stored as a null value, which
     * HashMap allows.
     */
    private HashMap<String, String> setBody(String id) {
        HashMap<String, String> body=new HashMap<>();
        body.put("id",id);
        return body;
    }

    private void getSelGroundsForRefunds(String id) {
        // The call is asynchronous; Retrofit on Android delivers the callback on the main thread,
        // which is why tv_why can be set directly there.
        RetrofitFactory.getInstance().getSelGroundsForRefunds(setBody(id)).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                JSONObject jsonObject= null;
                try {
                    // Serialising the body back to JSON text means the body's runtime type does
                    // not matter; getString throws JSONException for a missing key, and the catch
                    // below handles it.
                    jsonObject = new JSONObject(gson.toJson(response.body()));

                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                Log.e("code",code);
                Log.e("msg",msg);
                if (code.equals("1")){
                    // msg holds a nested JSON string, e.g. {"type":"3","remarks":"x"} shows the
                    // rejection prefix followed by x.
                    JSONObject js=new JSONObject(msg);
                    type = js.getString("type");
                    if (type.equals("1")){
                        tv_why.setText("申请中");
                    }else if (type.equals("2")){
                        tv_why.setText("已通过");
                    }else if (type.equals("3")){
                        String remarks=js.getString("remarks");
                        tv_why.setText("商家拒绝:"+remarks);
                    }
                }else if (code.equals("0")){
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

    private void initView() {
        id = IntentUtils.getString(this, "id");
        toolbar.setMainTitle("退款详情")
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        iv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                Intent intent=new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+tel));
                startActivity(intent);
            }
        });
        // The request is sent after the id is read and the views are ready, because the callback
        // writes to tv_why.
        getSelGroundsForRefunds(id);
    }
}
