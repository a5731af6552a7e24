package com.beltevo.alzf.shoujilinquan.ui.activity.chat;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseChatActivity;

/**
 * Declares its views as plain fields, so nothing here fills them; onCreate only sets the layout.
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
        // Views of this layout exist only after this call, so any lookup must follow it.
        setContentView(R.layout.activity_search_for_add_friend);


    }

}
