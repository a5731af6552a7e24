/*
 * Shows a payment-success message with two ways on. Continue shopping, order review and the back
 * key all call ActivityManager's finishAllActivityExceptOne with MainActivity. Order review then
 * starts an order list with "index" 1, choosing OrderWMActivity when the intent's "isWM" flag is
 * true and OrderAllActivity otherwise.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.utils.ActivityManager;
import com.beltevo.alzf.shoujilinquan.utils.IntentUtils;

public class PaymentSuccessActivity extends BaseActvity implements View.OnClickListener {

    @BindView(R.id.btn_order_review)
    Button btn_order_review;
    @BindView(R.id.btn_continue_shopping)
    Button btn_continue_shopping;
    @BindView(R.id.tv_text)
    TextView tv_text;
    /**
     * Read once in initView, this decides which order list order review opens.
     */
    boolean isWM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_success);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        isWM = IntentUtils.getBoolean(this, "isWM");
        String text = "恭喜您，订单支付<font color='#f97400'>成功</font>";
        // Html.fromHtml renders the font tag, so only the last word is colored.
        tv_text.setText(Html.fromHtml(text));
        btn_order_review.setOnClickListener(this);
        btn_continue_shopping.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_continue_shopping:
                ActivityManager.getInstance().finishAllActivityExceptOne(MainActivity.class);
                break;
            case R.id.btn_order_review:
                // Both branches close activities before starting the list and pass the same
                // bundle; only the target class differs.
                if (isWM) {
                    ActivityManager.getInstance().finishAllActivityExceptOne(MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 1);
                    startActivity(OrderWMActivity.class, bundle);
                } else {
                    ActivityManager.getInstance().finishAllActivityExceptOne(MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 1);
                    startActivity(OrderAllActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // super is not called, so the default back handling, which would finish only this
        // activity, does not run here.
        ActivityManager.getInstance().finishAllActivityExceptOne(MainActivity.class);
    }
}
