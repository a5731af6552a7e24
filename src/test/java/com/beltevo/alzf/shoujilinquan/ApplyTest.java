/*
 * Robolectric tests that drive the shop application form, its review screen, the user's
 * recruitment posts and the poverty-relief fragment against the backend AppTestSupport starts.
 * Each test stores a login in preferences, opens a screen with a bundle and presses views by their
 * shown text. AppTestSupport.waitFor runs the main looper until a network answer appears, and each
 * following screen is built from the intent the app recorded. ShadowGeocodeSearch.fix decides
 * whether the geocode step gets a location, and setUp resets it and the app's statics before every
 * test. From the seed, user 2 already has a passed shop and user 900 a refused application.
 */
package com.beltevo.alzf.shoujilinquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.beltevo.alzf.shoujilinquan.ui.activity.ApplyJobActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.ApplyShopActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.ApplyShopCheckActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.AuditShopActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.MainActivity;
import com.beltevo.alzf.shoujilinquan.ui.fragment.PovertyReliefFragment;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.Scanner;

/** Shop application and its review, my recruitment posts, the poverty-relief page. */
@RunWith(RobolectricTestRunner.class)
// Legacy graphics: native BitmapFactory.decodeFile (PhotoUtil) needs java.io opened to Robolectric.
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = AppTestSupport.ShadowGeocodeSearch.class,
        instrumentedPackages = "com.amap.api.services.geocoder")
public class ApplyTest {

    /**
     * Toast of a submitted application; tests wait for it because the form gives no other sign
     * that the upload finished.
     */
    private static final String SENT = "上传成功！我们会尽快为您完成审核！";

    /**
     * startBackend is synchronized and starts a server only while the base-URL property is unset,
     * so all test classes of the run share one server.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppTestSupport.startBackend();
    }

    @Before
    public void setUp() throws Exception {
        // A fresh fix so the form's address geocodes; the refusal test nulls it midway, and this
        // line restores it for the next test.
        AppTestSupport.ShadowGeocodeSearch.fix = new LatLonPoint(33.06, 115.26);
        // Statics outlive the test before, as in one process: point them at this test's application.
        MyApplication.myApplication = (MyApplication) RuntimeEnvironment.getApplication();
        // ToastUtil's static toast field is emptied by reflection, for the same reason as the
        // application pointer, so no toast from the previous test's application carries over.
        java.lang.reflect.Field toast = com.beltevo.alzf.shoujilinquan.utils.ToastUtil.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
    }

    /** A user logged in as LoginFragment keeps them (with the phone the form shows). */
    private static void login(int uid, String phone) {
        // loggedInAs stores only the uid and a user name; the phone is stored separately because
        // the form copies it into et_phone, as the first test asserts.
        AppTestSupport.loggedInAs(uid, "user" + uid);
        SharedPreferencesUtils.setPhone(RuntimeEnvironment.getApplication(), phone);
    }

    /** Starts the screen of that class that the app asked for. */
    private static <T extends Activity> T next(Class<T> cls) {
        // Consumes started intents in order and skips those without a component or for another
        // class, so skipped starts are lost; it fails with "no X started" once the queue is empty.
        // setup() takes the screen through create, start and resume before returning it.
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("no " + cls.getSimpleName() + " started", intent);
        } while (intent.getComponent() == null || !cls.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * kv holds string pairs, key then value: open(ApplyShopActivity.class, "types", 0,
     * "shop_exit", "1", "update", "200") builds types=0, shop_exit="1", update="200" under the
     * "bundle" extra. An odd kv length throws ArrayIndexOutOfBoundsException at kv[i + 1].
     */
    private static <T extends Activity> T open(Class<T> cls, String key, int value, String... kv) {
        Bundle b = new Bundle();
        b.putInt(key, value);
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        return Robolectric.buildActivity(cls, AppTestSupport.bundleIntent(cls, b)).setup().get();
    }

    /** Presses the view showing the text (or the nearest parent that reacts); false when not shown. */
    private static boolean click(View root, String text) {
        // The first shown TextView in depth-first order with exactly this text wins. The climb
        // stops at the first view with a click listener, or at the view whose parent is not a
        // View. The result is what performClick returns, so a press nobody handles counts as
        // false.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            View v = root;
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
            return v.performClick();
        }
        // The instanceof test in the loop condition ends a non-matching leaf at once with false,
        // which lets callers retry inside waitFor until a list has loaded.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (click(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static boolean shows(Activity a, String text) {
        return AppTestSupport.visibleTexts(a.getWindow().getDecorView()).contains(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Position of the entry in the latest popup's list (-1: not there yet). */
    private static int entry(String name) {
        // A null popup or list means none has opened yet; entries are compared with equals, so the
        // list items must be the name strings themselves.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup == null ? null : (ListView) popup.getContentView().findViewById(R.id.lv_issue_all);
        for (int i = 0; list != null && i < list.getCount(); i++) if (name.equals(list.getItemAtPosition(i))) return i;
        return -1;
    }

    /** Fills the form; the type is picked in its popup (a category opens its children). */
    private static void fill(ApplyShopActivity form, String name, String idNumber) throws Exception {
        type(form, R.id.et_name, name);
        // Opens the type popup. The loop waits for each entry because the child list appears only
        // after the category is picked, and the latest popup is looked up again for each pick.
        form.findViewById(R.id.tv_leixing).performClick();
        for (String type : new String[]{"餐饮美食", "快餐小吃"}) {
            AppTestSupport.waitFor(() -> entry(type) >= 0);
            ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.lv_issue_all)).performItemClick(null, entry(type), 0);
        }
        // The region picker (AddressUtils) lists the citys.json asset of the addresses issue; this is its choice.
        ((TextView) form.findViewById(R.id.tv_address)).setText("安徽省阜阳市临泉县");
        type(form, R.id.et_address, "城关镇人民路1号");
        type(form, R.id.et_yyzz, "91341221MA2T000001");
        // idNumber comes from the caller so a test can pass one whose last digit fails the check:
        // "…1232" is refused where "…1231" passes.
        type(form, R.id.et_sfzzm, idNumber);
        type(form, R.id.et_jieshao, "现做小吃");
    }

    /** The stored application as the my tab opens it (shop_exit "1": read-only, update "200"). */
    private static ApplyShopActivity stored() throws Exception {
        ApplyShopActivity shown = open(ApplyShopActivity.class, "types", 0, "shop_exit", "1", "update", "200");
        // A non-empty et_name is the sign that the backend's answer has filled the form; with no
        // stored application for the logged-in user this times out.
        AppTestSupport.waitFor(() -> text(shown, R.id.et_name).length() > 0);
        return shown;
    }

    /** Its review state, from the toolbar's "审核状态". */
    private static String state(ApplyShopActivity shown) {
        // Asserts the toolbar text took the press, then builds the AuditShopActivity it started
        // and reads tv_status once, without waiting.
        assertTrue(click(shown.getWindow().getDecorView(), "审核状态"));
        return text(next(AuditShopActivity.class), R.id.tv_status);
    }

    @Test
    public void applyForShopFromMyTabWithPhotoThenSeeItPending() throws Exception {
        login(1, "13800000001");
        MainActivity main = open(MainActivity.class, "index", 4);
        // rv_my fills only after the screen's requests answer, so the click is retried until the
        // row exists and something handles it.
        AppTestSupport.waitFor(() -> click(main.findViewById(R.id.rv_my), "申请店铺"));
        assertTrue(click(next(ApplyShopCheckActivity.class).getWindow().getDecorView(), "申请商家"));
        ApplyShopActivity form = next(ApplyShopActivity.class);
        assertEquals("13800000001", text(form, R.id.et_phone));
        fill(form, "临泉小吃店", "341221199001011231");
        // A photo for the first slot: the screen gets the Intent the gallery returns.
        form.findViewById(R.id.iv_image1).performClick();
        // Choosing the album starts an activity for result, which the receiveResult call below
        // answers.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_album_photo).performClick();
        // A 64x48 PNG in a temp file plays the gallery's picture, so the form has a real file to
        // decode and upload.
        File picture = File.createTempFile("shopfront", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // receiveResult matches the request by the intent the form started and hands it RESULT_OK
        // with the file's Uri.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        form.findViewById(R.id.btn_shenqing).performClick();
        AppTestSupport.waitFor(() -> SENT.equals(ShadowToast.getTextOfLatestToast()));
        // Reads mall_shop_status for uid 1 straight from the backend; the \A delimiter makes the
        // whole body one token, and "/upload/" in it shows the photo reached the server.
        try (Scanner answer = new Scanner(new URL(System.getProperty("shoujilinquan.baseurl")
                + "/index.php?action=mall_shop_status&uid=1").openStream(), "UTF-8")) {
            assertTrue(answer.useDelimiter("\\A").next().contains("/upload/"));
        }
        // Back on the my tab, the shop entry now shows the stored application and its state.
        MainActivity back = next(MainActivity.class);
        AppTestSupport.waitFor(() -> click(back.findViewById(R.id.rv_my), "申请店铺"));
        ApplyShopActivity shown = next(ApplyShopActivity.class);
        AppTestSupport.waitFor(() -> "临泉小吃店".equals(text(shown, R.id.et_name)));
        assertEquals("快餐小吃", text(shown, R.id.tv_leixing));
        assertEquals("平台正在审核", state(shown));
    }

    @Test
    public void refusedApplicationIsEditedAndSentAgain() throws Exception {
        // User 900's seeded application is refused, with a reason line on the review screen;
        // pressing that line opens the form for editing.
        login(900, "13800000900");
        ApplyShopActivity shown = stored();
        assertTrue(click(shown.getWindow().getDecorView(), "审核状态"));
        assertTrue(click(next(AuditShopActivity.class).getWindow().getDecorView(), "审核未通过：营业执照照片不清晰     点击可重新编辑"));
        ApplyShopActivity edit = next(ApplyShopActivity.class);
        // The edit form loads the refused values from the backend before the test types over them.
        AppTestSupport.waitFor(() -> "老王烧烤".equals(text(edit, R.id.et_name)));
        assertEquals("火锅烧烤", text(edit, R.id.tv_leixing));
        type(edit, R.id.et_name, "老王烧烤店");
        assertTrue(click(edit.getWindow().getDecorView(), "重新申请"));
        AppTestSupport.waitFor(() -> SENT.equals(ShadowToast.getTextOfLatestToast()));
        // Reopening the stored application shows whether the new name was saved and the state went
        // back to pending.
        ApplyShopActivity again = stored();
        assertEquals("老王烧烤店", text(again, R.id.et_name));
        assertEquals("平台正在审核", state(again));
    }

    @Test
    public void formRefusesEmptyFieldBadIdNumberNoGeocodeAndAPassedShop() throws Exception {
        login(2, "13800000002");
        // types 1 and shop_exit "0" open an empty form; its checks run before any request, so the
        // first two toasts are asserted without waiting.
        ApplyShopActivity form = open(ApplyShopActivity.class, "types", 1, "shop_exit", "0");
        View send = form.findViewById(R.id.btn_shenqing);
        send.performClick();
        assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast());
        fill(form, "鲜果二店", "341221199001011232");
        send.performClick();
        assertEquals("身份证校验码错误，不是合法的身份证号码", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_sfzzm, "341221199001011231");
        // With no fix the geocode answer carries AMap's network error code, and the form shows its
        // failure toast.
        AppTestSupport.ShadowGeocodeSearch.fix = null;
        send.performClick();
        AppTestSupport.waitFor(() -> "申请失败".equals(ShadowToast.getTextOfLatestToast()));
        // With a location the request reaches the backend, which turns user 2 away because that
        // user's shop has already passed.
        AppTestSupport.ShadowGeocodeSearch.fix = new LatLonPoint(33.06, 115.26);
        send.performClick();
        AppTestSupport.waitFor(() -> "您的店铺已经通过审核".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void passedShopIsKnownOnTheMyTab() throws Exception {
        login(2, "13800000002");
        MainActivity main = open(MainActivity.class, "index", 4);
        // MainActivity stores the passed state in preferences once its request answers; the test
        // waits for that flag before pressing the entry.
        AppTestSupport.waitFor(() -> SharedPreferencesUtils.isPassShop(RuntimeEnvironment.getApplication()));
        // Pressing and reading the toast in one condition retries both until the row is there and
        // the toast has the text.
        AppTestSupport.waitFor(() -> click(main.findViewById(R.id.rv_my), "申请店铺")
                && "您的店铺已经通过审核,请在商户后台登陆查看！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("审核通过", state(stored()));
    }

    @Test
    public void myRecruitmentPostsAreListed() throws Exception {
        login(900, "13800000900");
        // Built without an intent; the list belongs to the logged-in user 900, whose seed has two
        // posts.
        ApplyJobActivity jobs = Robolectric.buildActivity(ApplyJobActivity.class).setup().get();
        RecyclerView list = (RecyclerView) jobs.findViewById(R.id.rv_apply_job);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2 && shows(jobs, "配送员") && shows(jobs, "店员"));
    }

    @Test
    public void povertyReliefPageListsClassesServicesAndGoods() throws Exception {
        // A bare FragmentActivity hosts the fragment under android.R.id.content; commitNow
        // attaches it synchronously, so its views can be looked up on the next lines.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PovertyReliefFragment()).commitNow();
        RecyclerView page = (RecyclerView) host.findViewById(R.id.rv_poverty);
        RecyclerView classes = (RecyclerView) host.findViewById(R.id.rv_poverty_class);
        AppTestSupport.waitFor(() -> classes.getAdapter().getItemCount() == 4 && page.getAdapter().getItemCount() == 2 + 3
                && shows(host, "家政保洁") && shows(host, "农家特产"));
        // visibleTexts sees only laid-out rows, so scrolling to position 4, the last of the five
        // page rows, brings the last row's name and price into view.
        page.scrollToPosition(4);
        AppTestSupport.waitFor(() -> shows(host, "黄岭香米") && shows(host, "￥39.9"));
    }
}
