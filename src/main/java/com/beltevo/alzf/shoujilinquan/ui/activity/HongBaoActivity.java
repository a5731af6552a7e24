/*
 * Lets the user open a red envelope: tapping tv_chai posts an add request to get_envelope with the
 * user's uid, and a reply with a msg fills full, amount and type and opens a popup showing the
 * offer. The popup dims the current activity window while open and restores it on dismiss. The
 * activity is the click listener for its own views and for the popup's tv_chakan, which routes on
 * type, while tv_ck always opens YHQActivity.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.entity.jsonbean.HongBaoBean;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.ActivityManager;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.beltevo.alzf.shoujilinquan.utils.WindowManagerUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class HongBaoActivity extends BaseActvity implements View.OnClickListener {

    @BindView(R.id.tv_chai)
    TextView tv_chai;
    @BindView(R.id.tv_ck)
    TextView tv_ck;
    @BindView(R.id.toolbar)
    MyToolbar toolbar;

    /**
     * Set only by a successful get_envelope reply; showPopupWindow and the tv_chakan branch read
     * them, so they stay null until then.
     */
    String full;
    String amount;
    String type;

    Gson gson = new Gson();
    /**
     * Replaced by each showPopupWindow call.
     */
    PopupWindow popupWindow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hong_bao);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        toolbar.setMainTitle("天天拆红包  领现金").setBackgroundColors(getResources().getColor(R.color.white)).setLeftImage(R.drawable.back).setLeftTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_chai.setOnClickListener(this);
        tv_ck.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_ck.getPaint().setAntiAlias(true);
        tv_ck.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_chai:
                getResult();
                // The button stays disabled until a reply arrives, so repeated taps do not send
                // repeated requests. It is enabled again in succeed, in error once the msg field
                // parses, and in failure and jsonFail.
                tv_chai.setEnabled(false);
                break;
            // This id belongs to the popup view, which gets this activity as its listener in
            // showPopupWindow; type "0" opens YHQActivity, any other value opens DHMActivity.
            case R.id.tv_chakan:
                if (type.equals("0")) {
                    IntentUtils.startActivity(YHQActivity.class);
                }else {
                    IntentUtils.startActivity(DHMActivity.class);
                }
                break;
            case R.id.tv_ck:
                IntentUtils.startActivity(YHQActivity.class);
                break;

        }

    }

    /**
     * Body for get_envelope: the fixed action add and the stored uid turned into a string.
     */
    private HashMap<String, String> setBody() {
        HashMap<String, String> body = new HashMap<>();
        body.put("actiontype","add");
        body.put("uid",""+ SharedPreferencesUtils.getUid(this));
        return body;
    }

    private void getResult() {
        Log.e("get_envelope",gson.toJson(setBody()));
        APIUtil.getResult("get_envelope", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                // Retrofit hands the body over as a plain Object, so it is written back to JSON
                // and parsed again as HongBaoBean.
                HongBaoBean hongBaoBean = gson.fromJson(gson.toJson(response.body()),new TypeToken<HongBaoBean>(){}.getType());
                // The popup opens only when msg is present; in either case the button is enabled
                // again below.
                if (hongBaoBean.getMsg() != null && !hongBaoBean.getMsg().equals("")) {
                    full = hongBaoBean.getMsg().getFull();
                    amount = hongBaoBean.getMsg().getAmount();
                    type = hongBaoBean.getMsg().getType();
                    showPopupWindow();
                }
                tv_chai.setEnabled(true);
            }

            @Override
            public void error(Response<Object> response) {
                Log.e("get_envelope",gson.toJson(response.body()));
                try {
                    // Shows the server's msg text to the user as a toast.
                    String msg = new JSONObject(gson.toJson(response.body())).getString("msg");
                    ToastUtil.showText(HongBaoActivity.this,msg);
                    tv_chai.setEnabled(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(Throwable t) {
                Log.e("get_envelope",String.valueOf(t.getMessage()));
                tv_chai.setEnabled(true);
            }

            @Override
            public void jsonFail(Exception e) {
                Log.e("get_envelope",String.valueOf(e.getMessage()));
                tv_chai.setEnabled(true);
            }
        });
    }

    /**
     * Builds a popup from popup_hongbao showing the offer text from full and amount, sized from
     * the screen with integer division first: on 1080 by 1920 pixels the width is 1080 / 4 * 3 =
     * 810 and the height is 1920 / 11 * 6 = 174 * 6 = 1044.
     */
    public void showPopupWindow() {
        View popup = LayoutInflater.from(this).inflate(R.layout.popup_hongbao,null);
        ImageView iv_image = (ImageView) popup.findViewById(R.id.iv_image);
        TextView tv_money = (TextView) popup.findViewById(R.id.tv_money);
        TextView tv_chakan = (TextView) popup.findViewById(R.id.tv_chakan);
        tv_chakan.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_chakan.getPaint().setAntiAlias(true);
        tv_chakan.setOnClickListener(this);

        tv_money.setText("满"+full+"减"+amount);
        int width = WindowManagerUtils.getWidth(this) / 4 * 3;
        int height = WindowManagerUtils.getHeight(this) / 11 * 6;
        popupWindow = new PopupWindow(popup,width,height);

        // Lowers the alpha of the activity that ActivityManager reports as current to 0.4 with
        // FLAG_DIM_BEHIND, so the page behind the popup looks dimmed; onDismiss sets the alpha
        // back to 1.
        WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow().getAttributes();
        lp.alpha = 0.4f;
        ActivityManager.getInstance().currentActivity().getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);

        //设置弹出窗体可点击
        popupWindow.setTouchable(true);
        // A focusable popup takes key events, so the back key closes the popup first.
        popupWindow.setFocusable(true);
        //点击外部消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ActivityManager.getInstance().currentActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                ActivityManager.getInstance().currentActivity().getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ActivityManager.getInstance().currentActivity().getWindow().setAttributes(lp);
            }
        });
        popupWindow.showAtLocation(popup, Gravity.CENTER,0, 0);
    }
}
