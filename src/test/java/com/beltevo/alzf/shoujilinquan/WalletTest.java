/*
 * Runs the wallet, withdrawal, points, red packet, inviter, member, orange tree and about screens
 * end to end under Robolectric. A backend is started once for the class, and each test first logs
 * in as a seeded user. Helpers start an activity from key/value extras and follow whatever
 * activity the app started last by building that intent's target. They also poll the visible texts
 * of a window, or the latest toast, until the expected values appear. Each test chains these
 * steps: click, take the next activity, type, click again, then check a toast or the screen.
 */
package com.beltevo.alzf.shoujilinquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.ui.activity.*;
import com.beltevo.alzf.shoujilinquan.ui.fragment.MyFragment;
import com.gartaza.im.updata.UpdataUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;

import cn.sharesdk.framework.Platform;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/** Wallet and member screens as user 700 of seed/wallet.json (withdrawals as user 701). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class WalletTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppTestSupport.startBackend();
    }

    @Before
    public void user() {
        // Each test runs in a new application, as in a new process; MyApplication keeps the first one.
        MyApplication.myApplication = (MyApplication) RuntimeEnvironment.getApplication();
        // Tests that act as user 701 or 702 call loggedInAs again, which overrides this login.
        AppTestSupport.loggedInAs(700, "钱包用户");
        // Both fields are static, so they are set to 0 here rather than left holding whatever an
        // earlier test produced.
        MyFragment.is_superior = 0;
        MyFragment.level = 0;
    }

    /**
     * Reads kv as alternating keys and values. For example, ("balance", "300.00", "type", 1) puts
     * a string extra balance=300.00 and an int extra type=1. A value that is not Integer or
     * Boolean is cast to String, so any other type throws ClassCastException. An odd-length kv
     * fails when reading kv[i + 1].
     */
    private static <T extends Activity> T start(Class<T> c, Object... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Integer) b.putInt((String) kv[i], (Integer) kv[i + 1]);
            else if (kv[i + 1] instanceof Boolean) b.putBoolean((String) kv[i], (Boolean) kv[i + 1]);
            else b.putString((String) kv[i], (String) kv[i + 1]);
        }
        // setup() drives the activity through create, start and resume before it is returned, so
        // its views exist and its first requests are already sent.
        return Robolectric.buildActivity(c, AppTestSupport.bundleIntent(c, b)).setup().get();
    }

    private static Intent nextIntent() {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each call
        // consumes one started activity and returns null once none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Activity next() throws Exception {
        Intent i = nextIntent();
        // Builds the class the intent names and passes the same intent, so the new screen gets its
        // extras. If nothing was started, i is null and this throws.
        return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
    }

    private static void waitShows(Activity a, String... texts) throws Exception {
        waitShows(a, false, texts);
    }

    /** Waits for every text on the screen; with frames the clock moves on one frame at a time. */
    private static void waitShows(Activity a, boolean frames, String... texts) throws Exception {
        try {
            AppTestSupport.waitFor(() -> {
                // With frames set, each poll moves the main looper on 17 ms, about one 60 fps
                // frame, instead of idling it fully.
                if (frames) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
                // Joining with "|" and then testing for a substring means an expected text may
                // match part of a longer one; for example "+2" is found inside "+2.0".
                String all = String.join("|", AppTestSupport.visibleTexts(a.getWindow().getDecorView()));
                for (String t : texts) if (!all.contains(t)) return false;
                return true;
            });
        } catch (AssertionError e) {
            // When waiting gives up, the error lists what was visible instead of only reporting a
            // timeout.
            throw new AssertionError("screen shows " + AppTestSupport.visibleTexts(a.getWindow().getDecorView()));
        }
    }

    private static void waitToast(String text) throws Exception {
        // Compares only the latest toast, so a matching toast that was followed by another one
        // does not count.
        AppTestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        // performClick runs the listener at once, which is why the tests can assert a validation
        // toast on the very next line.
        a.findViewById(id).performClick();
    }

    private static void clickItem(Activity a, int list, int position) throws Exception {
        RecyclerView rv = (RecyclerView) a.findViewById(list);
        // Rows appear only after the adapter is filled and laid out; until then
        // findViewHolderForAdapterPosition returns null.
        AppTestSupport.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void confirmDialogThenSuccess() throws Exception {
        // Presses the positive button of the most recent alert dialog, which is the confirm dialog
        // opened by the preceding click.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Each poll consumes one started intent, so any activity started before SuccessActivity is
        // dropped from the queue here.
        AppTestSupport.waitFor(() -> {
            Intent i = nextIntent();
            return i != null && i.getComponent().getClassName().equals(SuccessActivity.class.getName());
        });
    }

    @Test
    public void balanceStatementAndDetails() throws Exception {
        BalanceActivity a = start(BalanceActivity.class, "balance", "300.00");
        // The balance shown is the extra passed in, with ￥ in front.
        waitShows(a, "￥300.00");
        click(a, R.id.tv_right); // 流水
        Activity s = next();
        waitShows(s, "充值", "支付邻里鲜果店", "邻里鲜果店\t\t退款");
        ListView lv = (ListView) s.findViewById(R.id.lv_balance_statement);
        // The oldest record's type is none the screen names: it takes no label from the one above.
        View oldest = lv.getChildAt(lv.getCount() - 1);
        assertEquals("", ((TextView) oldest.findViewById(R.id.tv_text)).getText().toString());
        // Clicks position 0 directly, without waiting for a new row, because the list has already
        // been drawn by the waitShows above.
        lv.performItemClick(lv.getChildAt(0), 0, 0); // the newest, the refund
        waitShows(next(), "退款", "收款方式", "+8.50", "D20240503001");
    }

    @Test
    public void rechargeChecksTheAmountAndEndsUnpaid() throws Exception {
        click(start(BalanceActivity.class, "balance", "300.00"), R.id.btn_chongzhi);
        Activity c = next();
        // Clicking with an empty field, then with "0", checks both amount toasts before any
        // request is sent.
        click(c, R.id.btn_chongzhi);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        type(c, R.id.et_money, "0");
        click(c, R.id.btn_chongzhi);
        assertEquals("充值金额不能为0", ShadowToast.getTextOfLatestToast());
        type(c, R.id.et_money, "50");
        click(c, R.id.btn_chongzhi);
        waitToast("支付失败"); // Alipay stand-in: never paid, so nothing is booked
        // After the payment fails the button is enabled again, so the user can try once more.
        assertTrue(c.findViewById(R.id.btn_chongzhi).isEnabled());
    }

    @Test
    public void withdrawToANewAlipayAccount() throws Exception {
        AppTestSupport.loggedInAs(701, "邻居小王");
        WithdrawalActivity w = start(WithdrawalActivity.class, "balance", "200.00", "type", 1); // as BalanceActivity opens it
        waitShows(w, "请选择支付宝账号");
        type(w, R.id.et_money, "50");
        click(w, R.id.btn_confirm);
        assertEquals("请选择账号", ShadowToast.getTextOfLatestToast());
        // The pick intent is kept so that, at the end, the list's result can be delivered back to
        // w as the reply to that same request.
        click(w, R.id.rl_check);
        Intent pick = nextIntent();
        // The controller is kept, not only the activity, so the list can be paused and resumed
        // later.
        ActivityController<WithdrawalListActivity> list = Robolectric.buildActivity(WithdrawalListActivity.class, pick).setup();
        click(list.get(), R.id.btn_add);
        Activity add = next();
        click(add, R.id.btn_confirm);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_name, "邻居小王");
        type(add, R.id.et_phone, "13800000701");
        type(add, R.id.et_ali_no, "xiaowang@example.com");
        type(add, R.id.et_ID_card, "110101199003074515");
        click(add, R.id.btn_confirm);
        // This ID number differs from the accepted one only in its last character, which is the
        // check character.
        assertEquals("身份证校验码错误，不是合法的身份证号码", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_ID_card, "110101199003074514");
        click(add, R.id.btn_confirm);
        AppTestSupport.waitFor(add::isFinishing);
        // Pause then resume makes the list ask the backend again, so the newly added account shows
        // up.
        list.pause().resume(); // back on the list, which asks again
        clickItem(list.get(), R.id.rv_withdrawal, 0);
        // Robolectric does not pass results between separately built activities, so the list's
        // result intent is handed to w by hand.
        shadowOf(w).receiveResult(pick, Activity.RESULT_OK, shadowOf(list.get()).getResultIntent());
        waitShows(w, "邻居小王", "xiaowang@example.com");
        type(w, R.id.et_money, "300");
        click(w, R.id.btn_confirm);
        // 300 is more than the 200.00 balance passed in, so the request is refused before any
        // dialog opens.
        assertEquals("可提现金额不足", ShadowToast.getTextOfLatestToast());
        type(w, R.id.et_money, "50");
        click(w, R.id.btn_confirm);
        confirmDialogThenSuccess();
        click(w, R.id.tv_right); // 提现记录
        waitShows(next(), "支付宝", "50.00", "提现中");
    }

    @Test
    public void failedWithdrawalShowsItsReason() throws Exception {
        // isBonus false selects the wallet's withdrawal records rather than the bonus ones; row 0
        // failed and row 1 went to a bank card.
        Activity r = start(WithdrawalRecordActivity.class, "isBonus", false);
        clickItem(r, R.id.rv_withdrawal_record, 0);
        waitShows(next(), "20.00", "qianbao@example.com", "提现失败", "支付宝账号与姓名不符");
        // One made to the bank card is shown as such.
        clickItem(r, R.id.rv_withdrawal_record, 1);
        waitShows(next(), "80.00", "银行卡", "6222020200112233446", "提现成功");
    }

    @Test
    public void bankCardIsCheckedByTheCardService() throws Exception {
        AppTestSupport.loggedInAs(701, "邻居小王");
        // type 2 opens the bank card form; edit false opens it for a new entry rather than for
        // changing one.
        Activity add = start(WithdrawalAddActivity.class, "type", 2, "edit", false);
        type(add, R.id.et_name, "邻居小王");
        type(add, R.id.et_ID_card, "110101199003074514");
        type(add, R.id.et_bank, "中国建设银行");
        type(add, R.id.et_open_bank, "临泉支行");
        type(add, R.id.et_bank_no, "6217001234567890121");
        click(add, R.id.btn_confirm);
        // The card number is checked remotely, so the toast is awaited instead of asserted at
        // once.
        waitToast("银行卡号不正确");
        // Differs from the refused number only in its last digit.
        type(add, R.id.et_bank_no, "6217001234567890122");
        click(add, R.id.btn_confirm);
        AppTestSupport.waitFor(add::isFinishing);
        // A new list of type 2 loads from the backend, so the added card appearing there shows it
        // was saved.
        waitShows(start(WithdrawalListActivity.class, "type", 2), "6217001234567890122");
    }

    @Test
    public void pointsFlowFromTheMyTab() throws Exception {
        // index 4 opens the my tab. Its fragment's views are created after setup returns, so the
        // test waits for them.
        MainActivity m = start(MainActivity.class, "index", 4);
        AppTestSupport.waitFor(() -> m.findViewById(R.id.ll_integral) != null);
        click(m, R.id.ll_integral);
        Activity p = next();
        waitShows(p, "登入领取", "支付邻里鲜果店", "-20");
        ((SmartRefreshLayout) p.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        assertEquals("已经到底啦！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void redPacketOnceADayLandsInMyCoupons() throws Exception {
        Activity h = start(HongBaoActivity.class);
        click(h, R.id.tv_chai);
        // The red packet's result appears in a popup window rather than a new activity.
        AppTestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("满100减10", ((TextView) popup.findViewById(R.id.tv_money)).getText().toString());
        // A second open on the same day is refused.
        click(h, R.id.tv_chai);
        waitToast("今天已经领过红包了，明天再来吧");
        popup.findViewById(R.id.tv_chakan).performClick();
        waitShows(next(), "￥10元优惠券", "(满100元可用)", "￥3元优惠券");
    }

    @Test
    public void inviterIsAskedForFirstAndThenShown() throws Exception {
        Activity d = start(DHMActivity.class, "is_superior", 0);
        // Each of these positions opens its screen only after the inviter is confirmed, since
        // is_superior was passed as 0.
        clickItem(d, R.id.rv_earnings, 0);
        assertEquals("请先确认上级是否正确？", ShadowToast.getTextOfLatestToast());
        clickItem(d, R.id.rv_earnings, 6);
        Activity t = next();
        click(t, R.id.btn_sure);
        assertEquals("店主工号不能为空", ShadowToast.getTextOfLatestToast());
        // 700 is the logged-in user's own id from user(), so it is refused.
        type(t, R.id.et_tuijianma, "700");
        click(t, R.id.btn_sure);
        waitToast("不能填写自己的工号");
        type(t, R.id.et_tuijianma, "1");
        click(t, R.id.btn_sure);
        waitToast("推荐成功！");
        // After the inviter is saved, the app moves on to a screen showing that inviter's details.
        waitShows(next(), "测试用户", "店主工号：1", "联系号码：13800000001");
    }

    @Test
    public void teamAndBonusDetails() throws Exception {
        Activity d = start(DHMActivity.class);
        clickItem(d, R.id.rv_earnings, 1);
        Activity t = next();
        waitShows(t, "姓名:邻居小王", "会员1人", "状态:已激活", "姓名:邻居小李");
        ((TabLayout) t.findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitShows(t, "姓名:小王的朋友", "上级推荐人:701");
        // d is still the first screen, so another of its entries can be opened without starting it
        // again.
        clickItem(d, R.id.rv_earnings, 3);
        waitShows(next(), "客户佣金", "+80.00", "伯乐佣金", "Id:703");
    }

    @Test
    public void bonusWithdrawalToTheBankCard() throws Exception {
        clickItem(start(DHMActivity.class), R.id.rv_earnings, 5);
        Activity b = next();
        waitShows(b, "我的收益", "￥120.00", "待入账佣金：30.00");
        click(b, R.id.btn_withdrawal);
        click(next(), R.id.tv_bank);
        Activity w = next();
        waitShows(w, "6222020200112233446", "最小单笔提现金额1.0元");
        // 0.5 is under the 1.0 minimum and 200 is over the 120.00 balance; both are refused before
        // the confirm dialog.
        type(w, R.id.et_money, "0.5");
        click(w, R.id.btn_confirm);
        assertEquals("单笔提现金额最少1.0元", ShadowToast.getTextOfLatestToast());
        type(w, R.id.et_money, "200");
        click(w, R.id.btn_confirm);
        assertEquals("可提现金额不足", ShadowToast.getTextOfLatestToast());
        type(w, R.id.et_money, "100");
        // The fee text updates as the amount is typed: 100 shows 0.1, and the record later shows
        // it as 0.10.
        waitShows(w, "额外扣除手续费0.1元");
        click(w, R.id.btn_confirm);
        confirmDialogThenSuccess();
        click(w, R.id.tv_right); // 提现记录
        Activity r = next();
        clickItem(r, R.id.rv_withdrawal_record, 0);
        waitShows(next(), "100.00", "银行卡", "6222020200112233446", "0.10", "提现中");
    }

    /** The my tab's 村卖匠 for a user who has an inviter, once the my tab has its answer. */
    private static Activity distributionOfAnInvitedUser(int uid, String name) throws Exception {
        AppTestSupport.loggedInAs(uid, name);
        MainActivity m = start(MainActivity.class, "index", 4);
        // The name followed by "(" shows the header has its answer, so the rows below it belong to
        // this user.
        waitShows(m, name + "(");
        clickItem(m, R.id.rv_my, 1); // the first entry under the header
        return next();
    }

    @Test
    public void invitationCodeAndPresentAreShared() throws Exception {
        clickItem(distributionOfAnInvitedUser(701, "邻居小王"), R.id.rv_earnings, 0);
        Activity i = next();
        AppTestSupport.waitFor(() -> ((ImageView) i.findViewById(R.id.iv_code)).getDrawable() != null);
        // Records the count before clicking so the new share's index is known: with 3 earlier
        // entries, the new one is at index 3.
        int shared = ShareAction.SHARED.size();
        click(i, R.id.rl_fenxiang);
        assertTrue(ShareAction.SHARED.get(shared).getMedia().toUrl().endsWith("/invite?on_id=701"));
        Activity p = start(PresentActivity.class);
        AppTestSupport.waitFor(() -> ((ImageView) p.findViewById(R.id.QR_code)).getDrawable() != null);
        click(p, R.id.iv_circle_friend);
        // Reads the text of the latest share recorded by the platform.
        assertEquals("邻居小王邀请您加入手机临泉，店主工号701", Platform.SHARED.get(Platform.SHARED.size() - 1).values.get("text"));
    }

    @Test
    public void activationLeadsToTheMemberArea() throws Exception {
        clickItem(distributionOfAnInvitedUser(702, "邻居小李"), R.id.rv_earnings, 2); // not activated yet
        Activity a = next();
        waitShows(a, "未激活会员", "激活会员");
        click(a, R.id.tv_btn);
        assertEquals(MemberAreaActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void orangeTreePickAndItsWater() throws Exception {
        // The oranges swing forever: frames run only as the clock is moved on, one at a time.
        ShadowChoreographer.setPaused(true);
        try {
            Activity t = start(OrangeTreeActivity.class);
            waitShows(t, true, "待成熟:4", "可使用:6");
            click(t, R.id.iv_orange_2);
            waitShows(t, true, "可使用:8", "+2");
            waitShows(start(OrangeActivity.class), true, "收取桔子", "+2.0", "-3.0");
        } finally {
            // Unpausing in finally keeps the paused choreographer from holding up frames in later
            // tests, even when this test fails.
            ShadowChoreographer.setPaused(false);
        }
    }

    @Test
    public void aboutVersionAndUpdateCheck() throws Exception {
        waitShows(start(AboutMyActivity.class), "关于我们", "手机临泉");
        waitShows(start(AboutOrangeActivity.class), "关于桔子", "当前版本：2.1.6");
        Activity v = start(VersionIntroducedActivity.class);
        waitShows(v, "版本介绍", "新版本上线");
        // Starts the update check by hand from this screen; the dialog's title names the version
        // offered.
        UpdataUtil.updata(v);
        AppTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("是否升级到2.2.0版本？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The stand-in has no such APK: the download reports the error and opens no installer.
        ShadowToast.reset();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for either an error toast or a started activity, so the two assertions below
        // decide which of the two happened.
        AppTestSupport.waitFor(() -> ShadowToast.getLatestToast() != null || shadowOf(v).peekNextStartedActivity() != null);
        assertNull(shadowOf(v).getNextStartedActivity());
        assertEquals("404 Not Found", ShadowToast.getTextOfLatestToast());
    }
}
