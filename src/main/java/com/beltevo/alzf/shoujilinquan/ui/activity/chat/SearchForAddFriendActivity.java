/*
 * Lets the user look up a chat account by name and send it a friend request through the JMessage
 * SDK. A search hides the result panel and queries the user info. On response code 0 it writes the
 * returned user name into mSearch_name and shows the panel, and the add button then reads that
 * text view as the invitee. Both callbacks pass non-zero codes to HandleResponseCode.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseChatActivity;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.beltevo.alzf.shoujilinquan.utils.chat.HandleResponseCode;

import cn.jpush.im.android.api.ContactManager;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

/**
 * Finds a chat user by name and sends them a friend request; an unknown name gets the SDK's
 * answer as HandleResponseCode tells it.
 */
public class SearchForAddFriendActivity extends BaseChatActivity {


    private LinearLayout mSearch_result;
    private Button mBtn_search;
    private EditText mEt_searchUser;
    private ImageView mIv_clear;
    private Button mSearch_addBtn;
    private TextView mSearch_name;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_for_add_friend);
        mSearch_result = (LinearLayout) findViewById(R.id.search_result);
        mBtn_search = (Button) findViewById(R.id.btn_search);
        mEt_searchUser = (EditText) findViewById(R.id.et_searchUser);
        mIv_clear = (ImageView) findViewById(R.id.iv_clear);
        mSearch_addBtn = (Button) findViewById(R.id.search_addBtn);
        mSearch_name = (TextView) findViewById(R.id.search_name);
        // Clearing empties the query and hides the result panel, so no earlier match stays on
        // screen.
        mIv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEt_searchUser.setText("");
                mSearch_result.setVisibility(View.GONE);
            }
        });
        mBtn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is hidden before querying, so a failed lookup leaves no earlier result
                // showing.
                mSearch_result.setVisibility(View.GONE);
                // The typed name is trimmed. An input of only spaces becomes an empty name passed
                // to the SDK.
                JMessageClient.getUserInfo(mEt_searchUser.getText().toString().trim(), new GetUserInfoCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage, UserInfo info) {
                        if (responseCode == 0) {
                            // The add button later sends this text, so it takes the SDK's user
                            // name rather than the typed query.
                            mSearch_name.setText(info.getUserName());
                            mSearch_result.setVisibility(View.VISIBLE);
                        } else {
                            HandleResponseCode.onHandle(SearchForAddFriendActivity.this, responseCode, false);
                        }
                    }
                });
            }
        });
        mSearch_addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The invitee is whatever mSearch_name holds, which is the last user found
                // successfully. The app key is the inherited TARGET_APP_KEY, and the reason is
                // left empty.
                ContactManager.sendInvitationRequest(mSearch_name.getText().toString(), TARGET_APP_KEY, "", new BasicCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage) {
                        // Code 0 means the request call succeeded, and the user sees a
                        // confirmation toast.
                        if (responseCode == 0) {
                            ToastUtil.showText(SearchForAddFriendActivity.this, "好友请求已发送");
                        } else {
                            HandleResponseCode.onHandle(SearchForAddFriendActivity.this, responseCode, false);
                        }
                    }
                });
            }
        });
    }

}
