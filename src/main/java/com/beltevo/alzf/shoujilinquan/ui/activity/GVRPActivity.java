/*
 * Shows the registration agreement: the layout is set and views bound, the toolbar gets a title, a
 * back image and a click handler, and the text view shows the fixed agreement held in text.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.ui.view.MyToolbar;

/**
 * Static screen with the registration agreement, opened from the register form.
 */
public class GVRPActivity extends BaseActvity {

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.tv_text)
    TextView tv_text;
    /**
     * The agreement is one string shown as is, so the spacing between clauses comes only from the
     * doubled line breaks inside it.
     */
    String text = "手机临泉用户注册协议\n" +
            "\n" +
            "1、用户注册时应提供真实、准确的手机号码等信息，并对账号下的一切行为负责。\n" +
            "\n" +
            "2、用户应妥善保管账号和密码，因用户保管不当造成的损失由用户自行承担。\n" +
            "\n" +
            "3、用户不得利用本平台发布违反法律法规、侵犯他人权益或虚假的信息。\n" +
            "\n" +
            "4、平台依法保护用户的个人信息，未经用户同意不向第三方提供，法律法规另有规定的除外。\n" +
            "\n" +
            "5、用户违反本协议的，平台有权暂停或终止其账号的使用。\n" +
            "\n" +
            "注册即表示您已阅读并同意本协议。";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gvrp);
        ButterKnife.bind(this);
        // Each toolbar setter returns the toolbar, which lets the three calls chain; the click
        // handler only finishes this activity, returning to the screen below it.
        toolbar.setMainTitle("注册协议")
                .setLeftImage(R.drawable.back)
                .setLeftTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        tv_text.setText(text);
    }
}
