/*
 * Validates the typed amount, disables the button and hands the amount, together with mHandler, to
 * AliPayUtil. mHandler reacts to an SDK_PAY_FLAG message by re-enabling the button and, only for
 * status 9000, calling getResult, which sends the booking request and reports each outcome by
 * toast. onClick stores amount and setBody reads it later, when the booking is sent.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.alipay.PayResult;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.APIUtil;
import com.beltevo.alzf.shoujilinquan.utils.APIUtils.RetrofitInterface;
import com.beltevo.alzf.shoujilinquan.utils.AliPayUtil;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * Balance top-up: the entered amount is paid with Alipay and, once paid, booked with
 * "mall_recharge" (typeid "2" is Alipay, as in ChongZhiActivity).
 */
public class RechargeFragment extends Fragment implements View.OnClickListener {
    /**
     * mHandler ignores any message whose what is not this value.
     */
    private static final int SDK_PAY_FLAG = 1001;

    @BindView(R.id.et_recharge)
    EditText et_recharge;
    @BindView(R.id.btn_recharge)
    Button btn_recharge;
    /**
     * The trimmed text from the last click, kept as typed; for example, " 10.5 " becomes "10.5".
     * setBody sends this string rather than a parsed number.
     */
    String amount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        APIUtil.init(getActivity());
        btn_recharge.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        amount = et_recharge.getText().toString().trim();
        if (amount.length() == 0) {
            ToastUtil.showText(getActivity(), "请输入充值金额");
        } else if (Double.parseDouble(amount) == 0) {
            ToastUtil.showText(getActivity(), "充值金额不能为0");
        } else {
            // Stays disabled until mHandler gets the pay result, so a second tap cannot start
            // another payment in the meantime.
            btn_recharge.setEnabled(false);
            AliPayUtil.getPay(getActivity(), Double.parseDouble(amount), mHandler);
        }
    }

    private HashMap<String, String> setBody() {
        HashMap<String, String> body = new HashMap<>();
        // getUid gives a number, which is turned into its decimal string; for example, 42 becomes
        // "42".
        body.put("uid", "" + SharedPreferencesUtils.getUid(getActivity()));
        body.put("amount", amount);
        body.put("typeid", "2");
        return body;
    }

    /**
     * Called from mHandler only after status 9000, so the payment has gone through whenever this
     * runs. That is why failure and jsonFail tell the user to contact support.
     */
    private void getResult() {
        APIUtil.getResult("mall_recharge", setBody(), new RetrofitInterface() {
            @Override
            public void succeed(Response<Object> response) {
                ToastUtil.showText(getActivity(), "充值成功");
            }

            @Override
            public void error(Response<Object> response) {
                ToastUtil.showText(getActivity(), "充值失败");
            }

            @Override
            public void failure(Throwable t) {
                ToastUtil.showText(getActivity(), "支付成功，但充值未到账，请联系客服");
            }

            @Override
            public void jsonFail(Exception e) {
                ToastUtil.showText(getActivity(), "支付成功，但充值未到账，请联系客服");
            }
        });
    }

    /**
     * Handler(Callback) binds to the Looper of the thread that creates the fragment, normally the
     * main thread, which lets handleMessage touch the button and show toasts.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        @SuppressWarnings("unchecked")
        public boolean handleMessage(Message msg) {
            // The button comes back for both outcomes. msg.obj must be the result Map that
            // PayResult reads, or the cast fails.
            if (msg.what == SDK_PAY_FLAG) {
                btn_recharge.setEnabled(true);
                // "9000" means paid; only then is the top-up booked.
                if (TextUtils.equals(new PayResult((Map<String, String>) msg.obj).getResultStatus(), "9000")) {
                    getResult();
                } else {
                    ToastUtil.showText(getActivity(), "支付失败");
                }
            }
            // Returning false lets Handler.handleMessage run as well, and that method does nothing
            // here because the Handler is not subclassed.
            return false;
        }
    });
}
