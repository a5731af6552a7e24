/*
 * Robolectric tests drive the app's publishing screens end to end against the backend that
 * AppTestSupport starts once for the class. A click that launches a screen only records an Intent
 * on the application shadow, so the tests read that Intent back and build the named activity
 * themselves, checking that its class matches. Popups, alert dialogs and toasts are read through
 * Robolectric shadows. AppTestSupport.waitFor polls until data loaded from the backend has reached
 * the views. The user is set with AppTestSupport.loggedInAs before any screen is built, so each
 * screen reads the right account.
 */
package com.beltevo.alzf.shoujilinquan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.entity.adapterbean.IssuePhotoInfo;
import com.beltevo.alzf.shoujilinquan.ui.activity.FabuDeatilActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.IssueActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.IssueAllActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.IssueKnowActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.IssueOtherActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.IssueRecruitActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.IssueSuccesActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

/** Publishing info and recruitment posts, my posts, a listing's detail, the FBD tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PublishTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppTestSupport.startBackend();
    }

    /** Each test is a fresh process: MyApplication keeps the first application it saw. */
    @Before
    public void freshProcess() {
        // Assigning here, before any test body builds an activity, replaces the kept instance with
        // the application Robolectric created for this test.
        MyApplication.myApplication = (MyApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Each call removes and returns the oldest recorded started Intent, and returns null once the
     * queue is empty, so an Intent can be read only once.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits until the screen is started, passing over other intents started meanwhile. */
    private static Intent waitStarted(Class<?> cls) throws Exception {
        // A one-element array lets the lambda store its match, since a lambda cannot assign a
        // local variable.
        Intent[] found = new Intent[1];
        AppTestSupport.waitFor(() -> {
            // Each poll drains the whole queue: Intents for other screens are discarded, and if
            // several Intents for cls arrive, the last one is kept.
            for (Intent i = nextStarted(); i != null; i = nextStarted()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * The class check makes a click that opened a different screen fail here instead of building
     * the wrong activity; setup() then runs the lifecycle up to a resumed, visible activity.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Builds the Intent with AppTestSupport.bundleIntent, so the class check in the Intent
     * overload always passes here.
     */
    private static <T extends Activity> T start(Class<T> cls, Bundle bundle) {
        return start(cls, AppTestSupport.bundleIntent(cls, bundle));
    }

    private static void text(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * Works for any TextView, including EditText and Button fields, since both extend TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * getDeclaredField looks only at the runtime class itself, so a field declared in a superclass
     * throws NoSuchFieldException.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Lays the list out and clicks its row. */
    private static void clickRow(RecyclerView rv, int position) {
        // A RecyclerView binds no view holders until it is measured and laid out; 1080 px wide
        // exactly and up to 4000 px tall binds enough rows, and a position outside the bound rows
        // makes findViewHolderForAdapterPosition return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static View popup(int id) {
        // Returns null while no popup has been shown, which lets waitFor poll for a popup to
        // appear.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null ? null : popup.getContentView().findViewById(id);
    }

    /** Picks a row of the list in the popup shown last. */
    private static void pick(int position) {
        ((ListView) popup(R.id.lv_issue_all)).performItemClick(null, position, position);
    }

    private static void confirm() {
        // Idling the main looper runs work posted by the button handler before the test goes on.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses the album and hands the screen the picture the gallery would return. */
    private static void pickPhoto(Activity a) throws Exception {
        // The album button starts the gallery for a result; the request is taken back and answered
        // with a file URI, as a gallery would answer.
        popup(R.id.btn_album_photo).performClick();
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        File picture = new File(a.getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40 x 30 bitmap keeps the file small; PNG is lossless, so the quality value of 100
            // is ignored.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /**
     * Sets the address, name and phone and checks cb_fagui, so that in the refusal test only the
     * title, category and introduction remain to fail.
     */
    private static void fillContact(Activity form) {
        text(form, R.id.et_address, "幸福路2号");
        text(form, R.id.et_name, "王先生");
        text(form, R.id.et_phone, "13800000001");
        ((CheckBox) form.findViewById(R.id.cb_fagui)).setChecked(true);
    }

    private static RecyclerView loaded(Activity a, int id, int rows) throws Exception {
        RecyclerView rv = (RecyclerView) a.findViewById(id);
        // The count must reach at least rows, so a list with more items than expected also passes.
        AppTestSupport.waitFor(() -> rv.getAdapter().getItemCount() >= rows);
        return rv;
    }

    @Test
    public void publishInfoPostWithPhotoFromHomeTabThenOpenItInMyPosts() throws Exception {
        // Publishes an info post with a photo from the home tab, then finds it under the my tab
        // and checks that the served photo matches the one uploaded, byte for byte.
        AppTestSupport.loggedInAs(1, "测试用户");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btn_fabu).performClick();
        IssueAllActivity all = start(IssueAllActivity.class, nextStarted());
        clickRow(loaded(all, R.id.rv_issue_all, 4), 1);          // 房屋租售 -> 出租 / 出售
        AppTestSupport.waitFor(() -> popup(R.id.lv_issue_all) != null);
        pick(0);
        IssueOtherActivity form = start(IssueOtherActivity.class, nextStarted());
        // The form fills its toolbar action and button text after loading; for this user the
        // button reads "发布" with no fee.
        AppTestSupport.waitFor(() -> text(form, R.id.tv_right).equals("发布须知") && text(form, R.id.btn_fabu).equals("发布"));
        text(form, R.id.et_title, "阳光两居室出租");
        form.findViewById(R.id.tv_fenlei).performClick();
        pick(1);
        text(form, R.id.et_price, "2000");
        text(form, R.id.et_jieshao, "南北通透两居室，家电齐全，随时入住。");
        clickRow((RecyclerView) form.findViewById(R.id.rv_tag), 0);
        form.findViewById(R.id.iv_image).performClick();
        pickPhoto(form);
        // fbo1.png is the copy the form wrote from the picked picture; its bytes are kept to
        // compare with what the server later serves.
        byte[] photo = Files.readAllBytes(new File(form.getCacheDir(), "fbo1.png").toPath());
        fillContact(form);
        form.findViewById(R.id.btn_fabu).performClick();
        confirm();
        assertEquals("发布成功", text(start(IssueSuccesActivity.class, waitStarted(IssueSuccesActivity.class)), R.id.tv_name));

        Bundle tab = new Bundle();
        tab.putInt("index", 4);
        // Index 4 opens the my tab, whose ll_fabu row leads to the list of this user's posts.
        start(MainActivity.class, tab).findViewById(R.id.ll_fabu).performClick();
        RecyclerView mine = loaded(start(IssueActivity.class, nextStarted()), R.id.rv_issue, 1);
        AppTestSupport.waitFor(() -> AppTestSupport.visibleTexts(mine).contains("阳光两居室出租"));
        // The last row is clicked because that is where the list places the new post.
        clickRow(mine, mine.getAdapter().getItemCount() - 1);
        IssueOtherActivity detail = start(IssueOtherActivity.class, nextStarted());
        AppTestSupport.waitFor(() -> text(detail, R.id.et_title).equals("阳光两居室出租"));
        // pick(1) on tv_fenlei earlier chose this classification, so the detail shows it back.
        assertEquals("合租", text(detail, R.id.tv_fenlei));
        List<IssuePhotoInfo> photos = (List<IssuePhotoInfo>) field(detail, "issuePhotoInfoList");
        assertEquals(1, photos.size());
        // Reading the stored URL one byte at a time and comparing the arrays shows the upload
        // reached the server unchanged.
        try (InputStream in = new URL(photos.get(0).getPath()).openStream()) {
            ByteArrayOutputStream served = new ByteArrayOutputStream();
            for (int b; (b = in.read()) >= 0; ) served.write(b);
            assertArrayEquals(photo, served.toByteArray());
        }
    }

    /** The form IssueAllActivity opens for a category with no classifications (二手闲置). */
    private static IssueOtherActivity secondHandForm(String button) throws Exception {
        // Builds the Intent IssueAllActivity would send; the expected button text differs by user,
        // so waiting on it also waits for the fee state to load.
        Bundle b = new Bundle();
        b.putString("toolbarName", "二手闲置");
        b.putString("type_name_id", "201");
        b.putString("classification_id", "0");
        b.putInt("attributes", 3);
        IssueOtherActivity form = start(IssueOtherActivity.class, b);
        AppTestSupport.waitFor(() -> text(form, R.id.tv_right).equals("发布须知") && text(form, R.id.btn_fabu).equals(button));
        return form;
    }

    @Test
    public void emptyTitleNoCategoryOrShortTextIsRefused() throws Exception {
        // Checks run in order: empty title first, then a missing category, then an introduction
        // shorter than ten characters ("八成新" has three).
        AppTestSupport.loggedInAs(1, "测试用户");
        IssueOtherActivity form = secondHandForm("发布");
        fillContact(form);
        form.findViewById(R.id.btn_fabu).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        text(form, R.id.et_title, "旧书桌");
        form.findViewById(R.id.btn_fabu).performClick();
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.tv_fenlei).performClick();
        pick(1);
        text(form, R.id.et_price, "30");
        text(form, R.id.et_jieshao, "八成新");
        form.findViewById(R.id.btn_fabu).performClick();
        assertEquals("介绍至少10个字", ShadowToast.getTextOfLatestToast());
        // No confirm dialog appears, so a refused form never reaches the publish step.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // tv_right ("发布须知") opens the publishing rules screen.
        form.findViewById(R.id.tv_right).performClick();
        assertEquals(IssueKnowActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void shopOwnerPaysToPublishAndAnUnpaidPostIsNotPublished() throws Exception {
        // User 2 is charged 5.0 to publish; the first attempt with the default method fails for
        // lack of balance, and the second, with Alipay chosen, fails to pay.
        AppTestSupport.loggedInAs(2, "鲜果店主");
        IssueOtherActivity form = secondHandForm("发布,需支付5.0元");
        text(form, R.id.et_title, "店里旧冰柜转让");
        form.findViewById(R.id.tv_fenlei).performClick();
        pick(1);
        text(form, R.id.et_price, "300");
        text(form, R.id.et_jieshao, "双门冷藏冰柜，用了两年，制冷正常。");
        fillContact(form);
        form.findViewById(R.id.btn_fabu).performClick();
        popup(R.id.tv_confirm).performClick();                    // balance 0.00
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.btn_fabu).performClick();
        ((RadioButton) popup(R.id.rb_alipay)).setChecked(true);
        popup(R.id.tv_confirm).performClick();
        AppTestSupport.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Without a successful payment no confirm dialog is shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        RecyclerView mine = loaded(Robolectric.buildActivity(IssueActivity.class).setup().get(), R.id.rv_issue, 1);
        // Only the user's earlier post is listed, shown as title, price, date and the withdraw
        // button, so the unpaid post was never created.
        assertEquals("[临街铺面出租, 3000, 2026-12-02, 撤销]", AppTestSupport.visibleTexts(mine).toString());
    }

    @Test
    public void deleteMyPost() throws Exception {
        AppTestSupport.loggedInAs(1, "测试用户");
        // Waiting for the title also ensures the rows have been laid out before getChildAt(0) is
        // used.
        RecyclerView mine = loaded(Robolectric.buildActivity(IssueActivity.class).setup().get(), R.id.rv_issue, 1);
        AppTestSupport.waitFor(() -> AppTestSupport.visibleTexts(mine).contains("九成新自行车转让"));
        int before = mine.getAdapter().getItemCount();
        // Withdraws the first row shown, which the count taken above lets the test verify as
        // exactly one fewer.
        mine.getChildAt(0).findViewById(R.id.btn_delfabu).performClick();
        confirm();
        AppTestSupport.waitFor(() -> "您已经成功撤销掉该条发布！".equals(ShadowToast.getTextOfLatestToast()));
        // After withdrawing, the screen starts IssueActivity again, and the new list is awaited
        // with one item fewer.
        RecyclerView after = loaded(start(IssueActivity.class, nextStarted()), R.id.rv_issue, before - 1);
        assertEquals(before - 1, after.getAdapter().getItemCount());
        assertFalse(AppTestSupport.visibleTexts(after).contains("九成新自行车转让"));
    }

    /**
     * Opens post 820 as its detail view; isMy chooses between the owner's view and another user's
     * view.
     */
    private static IssueRecruitActivity recruitment(boolean isMy) throws Exception {
        Bundle b = new Bundle();
        b.putString("classification_id", "3");
        b.putString("type_name_id", "203");
        b.putBoolean("isXQ", true);
        b.putBoolean("isMy", isMy);
        b.putString("id", "820");
        IssueRecruitActivity a = start(IssueRecruitActivity.class, b);
        // startsWith matches both the original title and the edited "招聘收银员（晚班）".
        AppTestSupport.waitFor(() -> text(a, R.id.et_title).startsWith("招聘收银员"));
        return a;
    }

    @Test
    public void publishAndEditRecruitmentPostsOthersSeeTheContactForAFee() throws Exception {
        AppTestSupport.loggedInAs(1, "测试用户");
        IssueAllActivity all = Robolectric.buildActivity(IssueAllActivity.class).setup().get();
        clickRow(loaded(all, R.id.rv_issue_all, 4), 2);          // 招聘求职 -> 招聘 / 求职
        AppTestSupport.waitFor(() -> popup(R.id.lv_issue_all) != null);
        pick(0);
        IssueRecruitActivity form = start(IssueRecruitActivity.class, nextStarted());
        // zphys being set shows the option lists have loaded, so the pickers below have rows to
        // pick.
        AppTestSupport.waitFor(() -> field(form, "zphys") != null);
        for (int id : new int[]{R.id.tv_zphy, R.id.tv_guimo, R.id.tv_gsxz, R.id.tv_xinzi, R.id.tv_xlyq, R.id.tv_gznx}) {
            form.findViewById(id).performClick();
            // Each picker gets its second row, so every required choice is filled.
            pick(1);
        }
        text(form, R.id.et_title, "招聘理货员");
        text(form, R.id.et_company, "邻里便利店");
        text(form, R.id.et_jieshao, "负责货架整理和补货，早晚两班可选。");
        fillContact(form);
        form.findViewById(R.id.btn_fabu).performClick();
        confirm();
        waitStarted(IssueSuccesActivity.class);

        IssueRecruitActivity mine = recruitment(true);
        // The owner sees the phone number the form was filled with.
        assertEquals("13800000001", text(mine, R.id.et_phone));
        mine.findViewById(R.id.tv_right).performClick();        // 修改
        text(mine, R.id.et_title, "招聘收银员（晚班）");
        mine.findViewById(R.id.tv_right).performClick();        // 完成
        AppTestSupport.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reopening the post shows the edited title, so the change was stored and not only shown.
        assertEquals("招聘收银员（晚班）", text(recruitment(true), R.id.et_title));

        AppTestSupport.loggedInAs(2, "鲜果店主");
        // Another user sees a masked phone number and no edit action, and the button offers the
        // contact for 1.0.
        IssueRecruitActivity other = recruitment(false);
        assertEquals("**********", text(other, R.id.et_phone));
        assertEquals("", text(other, R.id.tv_right));
        AppTestSupport.waitFor(() -> text(other, R.id.btn_fabu).equals("查看联系方式,需支付1.0元"));
    }

    @Test
    public void listingDetailShowsTheContactOnRequestAndItsPhotos() throws Exception {
        Bundle b = new Bundle();                                  // as SecondViewHolder passes a listing
        b.putString("title", "临街铺面出租");
        b.putString("riaojian", "");
        b.putString("userName", "鲜果店主");
        b.putString("userPhone", "13800000002");
        b.putString("userID", "1");
        // Six image URLs under the base URL from the shoujilinquan.baseurl system property give
        // the detail its photos.
        for (int i = 1; i <= 6; i++) b.putString("fabuImage" + i, System.getProperty("shoujilinquan.baseurl") + "/upload/" + i + ".jpg");
        FabuDeatilActivity detail = start(FabuDeatilActivity.class, b);
        // Before the confirm dialog the contact name is masked; confirming reveals the name and
        // the role "商家".
        assertEquals("联系人：****", text(detail, R.id.tv_userName));
        detail.findViewById(R.id.btn_seePerson).performClick();
        confirm();
        assertEquals("联系人：鲜果店主", text(detail, R.id.tv_userName));
        assertEquals("身份：商家", text(detail, R.id.tv_userID));
        detail.findViewById(R.id.iv_image1).performClick();
        // Clicking the first image opens a dialog whose pager holds all six images.
        assertEquals(6, ((ViewPager) ShadowDialog.getLatestDialog().findViewById(R.id.mViewPager)).getAdapter().getCount());
    }

    @Test
    public void fbdTabShowsAndLeadsToTheCart() throws Exception {
        // Index 1 opens the FBD tab; its cart icon starts MainActivity again with index 3 in a
        // "bundle" extra, which StartTest shows to open the cart tab.
        Bundle tab = new Bundle();
        tab.putInt("index", 1);
        MainActivity main = start(MainActivity.class, tab);
        AppTestSupport.waitFor(() -> AppTestSupport.visibleTexts(main.getWindow().getDecorView()).contains("扶贫超市"));
        main.findViewById(R.id.iv_shopping_trolley).performClick();
        assertEquals(3, nextStarted().getBundleExtra("bundle").getInt("index"));
    }
}
