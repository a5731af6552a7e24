/*
 * Screen for filing a complaint against an order or for sending general feedback; the mode comes
 * from the "type" value in the launching intent. On a press of the submit button, onClick checks
 * that both input fields are non-empty and copies them into fields. getResult then sends those
 * fields, together with any order id, as the "orderComplaint" request through APIUtil. A success
 * closes the screen after a toast. A server error shows a dialog that closes the screen when
 * confirmed.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.ui.view.ActionBarView;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.TextJustification;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class FeedbackActivity extends BaseActvity implements View.OnClickListener {
    @BindView(R.id.actionBar)
    ActionBarView actionBarView;
    @BindView(R.id.et_feedback)
    EditText et_feedback;
    @BindView(R.id.et_feedback_phone)
    EditText et_feedback_phone;
    @BindView(R.id.btn_feedback)
    Button btn_feedback;
    @BindView(R.id.tv_feedback_text)
    TextView tv_feedback_text;
    /**
     * 1 means a complaint about an order, which also reads orderid; 2 means general feedback. Any
     * other value leaves the action bar and explanatory text as the layout sets them.
     */
    int type;
    /**
     * A single map kept for the life of the activity; each submit overwrites the same three keys
     * instead of building a new map.
     */
    HashMap<String, String> body = new HashMap<>();
    String orderid;
    String tousuinfo;
    String phone;
    Gson gson = new Gson();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        APIUtil.init(this);
        initView();
    }
    
    private void initView(){
        Intent intent=getIntent();
        // The intent must carry a "bundle" extra; without it, getBundleExtra returns null and this
        // line throws.
        type = intent.getBundleExtra("bundle").getInt("type");
        if(type==1){
            actionBarView.initActionBar(true,"申诉");
            tv_feedback_text.setText("我们知道我们的业务还不成熟，还有许多需要改进的地方，所以我们需要您的吐槽来帮助我们发现问题，您的意见是我们前进的动力");
            orderid = intent.getBundleExtra("bundle").getString("orderid");
        }else if(type==2){
            actionBarView.initActionBar(true,"意见反馈");
            tv_feedback_text.setText("我们知道我们的业务还不成熟，还有许多需要改进的地方，所以我们需要您的吐槽来帮助我们发现问题，您的意见是我们前进的动力");
        }

        btn_feedback.setOnClickListener(this);
    }
    //文本两端对齐
    private void textAlignment(){
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        double width = dm.widthPixels;
        tv_feedback_text.setLineSpacing(0, (float) 1.5);
        tv_feedback_text.setTextSize((float) 8*(float)width/320);
        TextJustification.justify(tv_feedback_text,tv_feedback_text.getWidth());
    }

    /**
     * In feedback mode (type 2), orderid is never set, so the request carries a null "orderid"
     * value.
     */
    private HashMap<String,String> setBody(){
        body.put("orderid",orderid);
        body.put("tousuinfo",tousuinfo);
        body.put("phone",phone);
        return body;
    }

    private void getResult(){
        //发起网络请求
        APIUtil.getResult("orderComplaint",setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                Log.e("orderComplaint",gson.toJson(response.body()));
                // contexts comes from BaseActvity.
                ToastUtil.makeText(contexts,"提交成功！");
                finish();
            }

            @Override
            public void error(Response<Object> response) {
                try {
                    // The response body is serialized back to JSON text so that org.json can read
                    // it. If it has no "msg" key, getString throws JSONException, which is only
                    // printed, and no dialog appears.
                    JSONObject jsonObject=new JSONObject(gson.toJson(response.body()));
                    String msg = jsonObject.getString("msg");
                    new AlertDialog.Builder(FeedbackActivity.this)
                            .setTitle("手机临泉")//标题
                            .setMessage("你已经提交过了，请不要重复提交！")//内容
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .show();//显示
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Network failures and JSON parse failures do nothing here, so the screen stays open
            // with the typed text intact.
            @Override
            public void failure(Throwable t) {

            }

            @Override
            public void jsonFail(Exception e) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.btn_feedback:
                //提交按钮
                if(et_feedback.getText().toString().length()==0){
                    ToastUtil.makeText(FeedbackActivity.this,"内容不能为空");
                } else if(et_feedback_phone.getText().toString().length()==0){
                    ToastUtil.makeText(FeedbackActivity.this,"电话号码不能为空");
                }else{
                    // Both fields must be set before getResult, because setBody reads them when it
                    // builds the request.
                    tousuinfo = et_feedback.getText().toString();
                    phone = et_feedback_phone.getText().toString();
                    getResult();
                }
                break;
        }
    }
}
