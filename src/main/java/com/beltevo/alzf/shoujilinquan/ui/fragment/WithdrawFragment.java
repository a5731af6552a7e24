/*
 * Checks the typed amount against three rules in order and shows a toast at the first one broken:
 * not empty, above zero, and not above the host's balance. The balance is read from
 * BalanceActivity on each click, so a value the host updates after this fragment is created still
 * counts.
 */
package com.beltevo.alzf.shoujilinquan.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseFrament;
import com.beltevo.alzf.shoujilinquan.ui.activity.BalanceActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.WithdrawActivity;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;

/**
 * Withdrawal amount entry inside BalanceActivity: an amount above zero and within the host's
 * balance opens WithdrawActivity with "money" and "balance".
 */
public class WithdrawFragment extends BaseFrament implements View.OnClickListener {
    @BindView(R.id.et_withdraw)
    EditText et_withdraw;
    @BindView(R.id.btn_withdraw)
    Button btn_withdraw;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_withdraw, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        btn_withdraw.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String money = et_withdraw.getText().toString().trim();
        // Requires the host to be a BalanceActivity; the cast fails for any other activity.
        String balance = ((BalanceActivity) getActivity()).balance;
        if (money.length() == 0) {
            ToastUtil.showText(getActivity(), "请输入提现金额");
        } else if (Double.parseDouble(money) <= 0) {
            ToastUtil.showText(getActivity(), "提现金额必须大于0");
        } else if (balance == null || Double.parseDouble(money) > Double.parseDouble(balance)) {
            ToastUtil.showText(getActivity(), "余额不足");
        } else {
            Bundle bundle = new Bundle();
            // Both values go on as strings, with money trimmed but otherwise as typed, so "20" is
            // passed rather than 20.0.
            bundle.putString("money", money);
            bundle.putString("balance", balance);
            startActivity(WithdrawActivity.class, bundle, getActivity());
        }
    }
}
