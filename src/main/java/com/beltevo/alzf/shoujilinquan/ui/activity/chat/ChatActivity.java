/*
 * Shows one JMessage single conversation as a plain two-line list and sends text into it. onCreate
 * reads the extras, opens the conversation and fills the list. Each send builds a text message on
 * that conversation, hands it to JMessageClient and re-reads the conversation, so messages holds
 * only the text messages after every refresh. The adapter reads messages directly, and targetId
 * decides which side each row is aligned to.
 */
package com.beltevo.alzf.shoujilinquan.ui.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.bumptech.glide.Glide;
import com.beltevo.alzf.shoujilinquan.MyApplication;
import com.beltevo.alzf.shoujilinquan.R;
import com.beltevo.alzf.shoujilinquan.base.BaseActvity;
import com.beltevo.alzf.shoujilinquan.ui.view.chat.list.DropDownListView;
import com.beltevo.alzf.shoujilinquan.utils.ToastUtil;
import com.beltevo.alzf.shoujilinquan.utils.chat.keyboard.XhsEmoticonsKeyBoard;

import java.util.ArrayList;
import java.util.List;

/**
 * Single chat with the user given by the "targetId" extra: lists the conversation's text messages
 * and sends the text typed in the keyboard bar. With "isSP" true a goods card (extras "url",
 * "name", "price") is shown, and its button sends the goods as a message.
 */
public class ChatActivity extends BaseActvity implements View.OnClickListener {

    @BindView(R.id.lv_chat)
    DropDownListView lvChat;
    @BindView(R.id.ek_bar)
    XhsEmoticonsKeyBoard ekBar;
    @BindView(R.id.jmui_return_btn)
    ImageButton jmui_return_btn;
    @BindView(R.id.rl_goods)
    RelativeLayout rl_goods;
    @BindView(R.id.iv_goods)
    ImageView iv_goods;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.btn_sends)
    Button btn_send;

    /**
     * User name of the other side; it is also compared against each message's sender to place
     * rows.
     */
    String targetId;
    String name, price;
    Conversation conversation;
    /**
     * Filled only by refresh(). The adapter reads it directly, so it must be changed on the UI
     * thread and followed by notifyDataSetChanged.
     */
    List<Message> messages = new ArrayList<>();
    ChatAdapter adapter = new ChatAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        targetId = intent.getStringExtra(MyApplication.TARGET_ID);
        setTitle(intent.getStringExtra(MyApplication.CONV_TITLE));
        // The conversation is opened before refresh() below, which reads from it.
        conversation = Conversation.createSingleConversation(targetId);
        lvChat.setAdapter(adapter);
        // Loads the stored history right away, independent of the goods card set up below.
        refresh();

        if (intent.getBooleanExtra("isSP", false)) {
            name = intent.getStringExtra("name");
            price = intent.getStringExtra("price");
            rl_goods.setVisibility(View.VISIBLE);
            // Glide loads the image URL into iv_goods asynchronously. name and price are kept in
            // fields because the goods button sends them later.
            Glide.with(this).load(intent.getStringExtra("url")).into(iv_goods);
            tv_name.setText(name);
            tv_price.setText("￥" + price);
        } else {
            // Without isSP the card is hidden, and name and price stay null.
            rl_goods.setVisibility(View.GONE);
        }
        jmui_return_btn.setOnClickListener(this);
        btn_send.setOnClickListener(this);
        // The keyboard bar's send button and btn_send share this listener; onClick tells them
        // apart by object identity.
        ekBar.getBtnSend().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == jmui_return_btn) {
            finish();
        } else if (v == btn_send) {
            // Sends a two-line text such as "Phone case\n￥19.9". That text is never empty, so
            // sendText always goes ahead.
            sendText(name + "\n￥" + price);
        } else if (v == ekBar.getBtnSend()) {
            EditText et = ekBar.getEtChat();
            // Input is trimmed first, so whitespace-only input is not sent and stays in the box.
            // The box is cleared only when a message actually went out.
            if (sendText(et.getText().toString().trim())) {
                et.setText("");
            }
        }
    }

    /**
     * Returns false for null or empty text without touching the conversation. Returns true once
     * the message has been handed to JMessageClient.
     */
    private boolean sendText(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        Message message = conversation.createSendTextMessage(text);
        // The callback is attached before sendMessage so the result is reported. A non-zero code
        // shows a toast with the response message; the list is not refreshed again.
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                if (responseCode != 0) {
                    ToastUtil.makeText(ChatActivity.this, "发送失败：" + responseMessage);
                }
            }
        });
        JMessageClient.sendMessage(message);
        // Re-reads the conversation immediately, without waiting for the send result.
        refresh();
        return true;
    }

    private void refresh() {
        // Rebuilds the list from scratch each time, so repeated calls leave no duplicates. Only
        // TextContent messages are kept, which is what lets getView cast every content to
        // TextContent.
        messages.clear();
        for (Message message : conversation.getAllMessage()) {
            if (message.getContent() instanceof TextContent) {
                messages.add(message);
            }
        }
        adapter.notifyDataSetChanged();
        // Scrolls the list to its last row.
        lvChat.setSelection(adapter.getCount() - 1);
    }

    // One row per text message: sender above the text; the other side's messages on the left, ours on the right.
    class ChatAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Message getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the JMessage message id as the row id.
            return getItem(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses recycled rows; both TextViews are rewritten below, so no stale text survives.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
            }
            Message message = getItem(position);
            UserInfo from = message.getFromUser();
            // A message counts as received only when its sender's user name equals targetId. A
            // message without a sender is labelled "我" and aligned like our own.
            boolean received = from != null && from.getUserName().equals(targetId);
            TextView tvFrom = (TextView) convertView.findViewById(android.R.id.text1);
            TextView tvText = (TextView) convertView.findViewById(android.R.id.text2);
            tvFrom.setText(from == null ? "我" : from.getUserName());
            tvText.setText(((TextContent) message.getContent()).getText());
            // START for the other side, END for ours; both lines of the row get the same gravity.
            int gravity = received ? Gravity.START : Gravity.END;
            tvFrom.setGravity(gravity);
            tvText.setGravity(gravity);
            return convertView;
        }
    }
}
