/*
 * Robolectric tests of chat through JMessageClient: contacting a product's seller, both sides of
 * that conversation, and finding a user to add as a friend. chatLogin registers and then signs in
 * a chat user. Each ChatActivity built afterwards shows the conversation as seen by whoever signed
 * in last, so the order of chatLogin calls decides the side. The product page passes the seller's
 * id to ChatActivity under MyApplication.TARGET_ID.
 */
package com.beltevo.alzf.shoujilinquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.ui.activity.ShangPingActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.chat.ChatActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.chat.SearchForAddFriendActivity;
import com.beltevo.alzf.shoujilinquan.utils.chat.keyboard.XhsEmoticonsKeyBoard;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

/** Chat: contact a product's seller, and find a user to add as a friend. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppTestSupport.startBackend();
    }

    /** MyApplication keeps the first Application it sees; each test has its own. */
    @Before
    public void application() {
        MyApplication.myApplication = (MyApplication) RuntimeEnvironment.getApplication();
    }

    /** Signs in to chat as LoginFragment does (registering first; an existing user is fine). */
    private static void chatLogin(final String user) {
        // All chat users share the password from the chat_password resource. The register result
        // is ignored and login runs in its callback either way, so an already registered user
        // still signs in.
        final String password = RuntimeEnvironment.getApplication().getString(R.string.chat_password);
        JMessageClient.register(user, password, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                JMessageClient.login(user, password, new BasicCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage) {
                    }
                });
            }
        });
        // Runs what has been posted to the main looper, so callbacks delivered there finish before
        // the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first, so messages and answers posted to the main looper are on screen before the
     * texts are read.
     */
    private static List<String> texts(Activity a) {
        shadowOf(Looper.getMainLooper()).idle();
        return AppTestSupport.visibleTexts(a.getWindow().getDecorView());
    }

    private static void send(Activity chat, String text) {
        // The text goes into the keyboard bar's input and is sent with its send button, as a user
        // would send it.
        XhsEmoticonsKeyBoard bar = (XhsEmoticonsKeyBoard) chat.findViewById(R.id.ek_bar);
        bar.getEtChat().setText(text);
        bar.getBtnSend().performClick();
    }

    @Test
    public void contactSellerFromProductAndSellerAnswers() throws Exception {
        // The seller's chat user must exist before the buyer contacts it; the buyer signs in last
        // and is the active user.
        chatLogin("138000000021");
        chatLogin("13800000001");
        AppTestSupport.loggedInAs(1, "测试用户");
        Bundle goods = new Bundle();
        goods.putString("goodid", "1");
        final ShangPingActivity product = Robolectric.buildActivity(ShangPingActivity.class,
                AppTestSupport.bundleIntent(ShangPingActivity.class, goods)).setup().get();
        AppTestSupport.waitFor(() -> texts(product).contains("红富士苹果"));
        // tv_kefu starts ChatActivity for the seller's id; the same intent is reused below to
        // reopen the buyer's side.
        product.findViewById(R.id.tv_kefu).performClick();
        Intent intent = shadowOf(product).getNextStartedActivity();
        assertEquals("138000000021", intent.getStringExtra(MyApplication.TARGET_ID));
        Activity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        assertTrue(texts(chat).contains("红富士苹果"));
        // btn_sends sends the product card, which the next check expects as name and price on two
        // lines beside the typed message.
        chat.findViewById(R.id.btn_sends).performClick();
        send(chat, "苹果今天能送吗？");
        assertTrue(texts(chat).containsAll(Arrays.asList("红富士苹果\n￥5.00", "苹果今天能送吗？")));

        // The seller's user opens the same conversation, sees the messages from the buyer and answers.
        chatLogin("138000000021");
        // The seller's side opens the conversation by the buyer's id and must show that id and the
        // buyer's message.
        Intent toBuyer = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        toBuyer.putExtra(MyApplication.TARGET_ID, "13800000001");
        Activity seller = Robolectric.buildActivity(ChatActivity.class, toBuyer).setup().get();
        assertTrue(texts(seller).containsAll(Arrays.asList("13800000001", "苹果今天能送吗？")));
        send(seller, "能，下午送到");
        // Signing in as the buyer again lets the reopened conversation show the seller's answer.
        chatLogin("13800000001");
        Activity again = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        assertTrue(texts(again).containsAll(Arrays.asList("138000000021", "能，下午送到")));
    }

    @Test
    public void findUserByNameAndAdd() {
        // Registers the user to be found, then signs in as another, so the friend request comes
        // from 13800000001.
        chatLogin("13800000002");
        chatLogin("13800000001");
        Activity a = Robolectric.buildActivity(SearchForAddFriendActivity.class).setup().get();
        EditText name = (EditText) a.findViewById(R.id.et_searchUser);
        name.setText("13899999999");
        a.findViewById(R.id.btn_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An unknown name answers with a toast, read after idling; the known name then fills
        // search_name and makes search_result visible.
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        name.setText("13800000002");
        a.findViewById(R.id.btn_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("13800000002", ((TextView) a.findViewById(R.id.search_name)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.search_result).getVisibility());
        a.findViewById(R.id.search_addBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("好友请求已发送", ShadowToast.getTextOfLatestToast());
    }
}
