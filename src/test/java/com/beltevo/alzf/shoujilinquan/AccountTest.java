/*
 * Robolectric tests that drive the account screens against a real backend, started once for the
 * class. Helpers find views by id, type or click, and use waitFor to wait for each asynchronous
 * answer to show as a toast, a finishing activity or changed text. Activities the app starts are
 * caught from the shadow application and built with setup by next. Checks the screen cannot show
 * are made by asking the backend directly over HTTP, at the base URL from the
 * shoujilinquan.baseurl system property; the SMS codes come from there too.
 */
package com.beltevo.alzf.shoujilinquan;

import static com.beltevo.alzf.shoujilinquan.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.ui.activity.EditPasswordActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.GVRPActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.LoginActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.MainActivity;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/** Register, log in, retrieve the password, and the account screen of the My tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Runs once before any test, so every test shares one backend and its seed users.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppTestSupport.startBackend();
    }

    /** MyApplication keeps the first Application it sees, and Robolectric makes one a test. */
    @Before
    public void currentApplication() {
        MyApplication.myApplication = (MyApplication) RuntimeEnvironment.getApplication();
    }

    /** The msg of an action asked directly (null when refused), e.g. the SMS code the user would read. */
    private static String backend(String action, String query) throws Exception {
        // A plain GET of the action plus the query; the \A delimiter makes Scanner return the
        // whole body as one token.
        try (InputStream in = new URL(System.getProperty("shoujilinquan.baseurl")
                + "/index.php?action=" + action + "&" + query).openStream()) {
            JSONObject o = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            // A code other than "1" gives null; msg may be an object or an array and is returned
            // as its JSON text.
            return o.getString("code").equals("1") ? o.get("msg").toString() : null;
        }
    }

    private static String smsCode(String phone) throws Exception {
        // Polls until a code has been recorded for the phone, then asks once more to return it.
        waitFor(() -> backend("stub_last_sms", "phone=" + phone) != null);
        return backend("stub_last_sms", "phone=" + phone);
    }

    private static Activity next() throws Exception {
        // Takes the next activity the app started and builds it.
        return next(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static Activity next(Intent intent) throws Exception {
        // The class is looked up from the intent's component name, and setup creates, starts and
        // resumes it with that intent.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    private static Activity login() throws Exception {
        return next(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    private static void type(Object in, int id, String text) {
        // type and click accept either an Activity, whose decor view is searched, or any View,
        // such as a fragment's root.
        View root = in instanceof Activity ? ((Activity) in).getWindow().getDecorView() : (View) in;
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static void click(Object in, int id) {
        View root = in instanceof Activity ? ((Activity) in).getWindow().getDecorView() : (View) in;
        root.findViewById(id).performClick();
    }

    private static void toast(String text) throws Exception {
        // Waits until the latest toast has exactly this text; earlier toasts do not count.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** For answers that change nothing on screen. */
    private static void settle() throws Exception {
        long end = System.currentTimeMillis() + 1500;
        // waitFor serves only as a clock here, giving background answers about 1.5 s to land.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private static View fragment(Activity login) {
        // The current fragment in login_frame; switching tabs replaces it, so it is looked up
        // again each time.
        return ((FragmentActivity) login).getSupportFragmentManager().findFragmentById(R.id.login_frame).getView();
    }

    /** The register tab, filled in up to the code: the phone's code is asked for. */
    private static View registerForm(Activity login, String name, String phone) throws Exception {
        click(login, R.id.tv_register);
        // The tab switch is not immediate, so the test waits for the register button before
        // filling in the form.
        waitFor(() -> fragment(login).findViewById(R.id.btn_register) != null);
        View form = fragment(login);
        type(form, R.id.et_user, name);
        type(form, R.id.et_phone, phone);
        click(form, R.id.btn_verification);
        toast("验证码已发送");
        type(form, R.id.et_password, "abc123");
        type(form, R.id.et_password_reconfirm, "abc123");
        click(form, R.id.checkbox);
        return form;
    }

    /** LoginFragment's password login; true when the login is kept. */
    private static boolean passwordLogin(String phone, String password) throws Exception {
        View form = fragment(login());
        type(form, R.id.et_user, phone);
        type(form, R.id.et_password, password);
        // Reset so the wait below sees this login's toast, not one left from earlier.
        ShadowToast.reset();
        click(form, R.id.btn_login);
        // Any toast ends the wait; the login state is then read from SharedPreferencesUtils.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return SharedPreferencesUtils.isLogin(RuntimeEnvironment.getApplication());
    }

    private static Activity myTab(String name) throws Exception {
        Bundle bundle = new Bundle();
        // Index 4 opens MainActivity on the My tab; the wait ends when the user line shows the
        // name followed by "(普通会员)".
        bundle.putInt("index", 4);
        Activity main = next(AppTestSupport.bundleIntent(MainActivity.class, bundle));
        waitFor(() -> main.findViewById(R.id.tv_user) != null
                && ((TextView) main.findViewById(R.id.tv_user)).getText().toString().equals(name + "(普通会员)"));
        return main;
    }

    /** The account screen, from the settings entry of the My tab, of a seed user. */
    private static Activity account(int uid, String name) throws Exception {
        // Called before myTab so the My tab shows this seed user's name.
        AppTestSupport.loggedInAs(uid, name);
        click(myTab(name), R.id.tv_set);
        return next();
    }

    @Test
    public void registerWithSmsCodeThenLogInAndMyTabShowsTheUser() throws Exception {
        // Clicking btn_qiandao in a fresh MainActivity leads to the login screen, which next
        // builds.
        click(next(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)), R.id.btn_qiandao);
        Activity login = next();
        View form = registerForm(login, "新用户", "13900000301");
        click(form, R.id.tv_GVRP);
        // The agreement screen is built from the intent it was started with, checked, then torn
        // down.
        ActivityController<GVRPActivity> agreement = Robolectric.buildActivity(GVRPActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        assertTrue(((TextView) agreement.get().findViewById(R.id.tv_text)).getText().toString().startsWith("手机临泉用户注册协议"));
        agreement.pause().stop().destroy();
        type(form, R.id.et_verification, smsCode("13900000301"));
        type(form, R.id.et_invitation, "700");
        click(form, R.id.btn_register);
        toast("注册成功，请登入");
        // A successful registration finishes the login screen instead of logging in, so a separate
        // password login follows.
        assertTrue(login.isFinishing());
        assertTrue(passwordLogin("13900000301", "abc123"));
        assertEquals("登陆成功Success", ShadowToast.getTextOfLatestToast());
        myTab("新用户");
        // The invitation code reached the backend: the new user has an inviter.
        assertTrue(backend("personal_center", "uid=" + SharedPreferencesUtils.getUid(RuntimeEnvironment.getApplication()))
                .contains("\"is_superior\":1"));
    }

    @Test
    public void registerRefusesEmptyPhoneAndWrongCode() throws Exception {
        Activity login = login();
        click(login, R.id.tv_register);
        waitFor(() -> fragment(login).findViewById(R.id.btn_register) != null);
        click(fragment(login), R.id.btn_verification);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        View form = registerForm(login, "错码用户", "13900000302");
        // Any code but the real one: "222222" if the real code is "111111", otherwise "111111".
        type(form, R.id.et_verification, smsCode("13900000302").equals("111111") ? "222222" : "111111");
        click(form, R.id.btn_register);
        toast("验证码错误");
        // After a refused registration the backend still does not know the phone.
        assertFalse(passwordLogin("13900000302", "abc123"));
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordLoginRefusesEmptyFieldsAndWrongPassword() throws Exception {
        assertFalse(passwordLogin("", ""));
        assertEquals("用户名和密码不能为空", ShadowToast.getTextOfLatestToast());
        // A seed phone with a wrong password is refused with its own message, different from the
        // one for an unknown phone.
        assertFalse(passwordLogin("13800000300", "wrong1"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsCodeLoginMakesAndKeepsTheLogin() throws Exception {
        Activity login = login();
        type(login, R.id.et_phone, "13900000303");
        click(login, R.id.btn_yanzhengma);
        // A phone seen for the first time is asked for an invitation code.
        waitFor(() -> login.findViewById(R.id.relativeLayout).getVisibility() == View.VISIBLE);
        type(login, R.id.et_yanzhengma, smsCode("13900000303"));
        // The code login's own button, not LoginFragment's above it.
        click(login.findViewById(R.id.relativeLayout).getParent(), R.id.btn_login);
        // The code login finishes LoginActivity, opens MainActivity and keeps the phone as the
        // login.
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        assertEquals("13900000303", SharedPreferencesUtils.getPhone(RuntimeEnvironment.getApplication()));
        myTab("13900000303");
    }

    @Test
    public void retrievePasswordBySmsThenLogInWithTheNewOne() throws Exception {
        click(fragment(login()), R.id.tv_retrieve_password);
        Activity retrieve = next();
        // Without a phone number no code is asked for, and the button stays usable.
        click(retrieve, R.id.btn_verification);
        assertTrue(retrieve.findViewById(R.id.btn_verification).isEnabled());
        type(retrieve, R.id.et_phone, "13800000301");
        click(retrieve, R.id.btn_verification);
        type(retrieve, R.id.et_verification, smsCode("13800000301"));
        click(retrieve, R.id.btn_next);
        // Waiting for the finish first makes next pick up the edit screen that the retrieve screen
        // started.
        waitFor(retrieve::isFinishing);
        Activity edit = next();
        assertTrue(edit instanceof EditPasswordActivity);
        type(edit, R.id.et_new_password, "654321");
        type(edit, R.id.et_reconfirm_new_password, "654321");
        click(edit, R.id.btn_confirm);
        waitFor(edit::isFinishing);
        assertTrue(passwordLogin("13800000301", "654321"));
    }

    @Test
    public void changePasswordRefusesAWrongOldOne() throws Exception {
        // Seed user 302 logs in with 13800000302; its old password here is 123456.
        click(account(302, "改密码用户"), R.id.rl_edit_password);
        Activity edit = next();
        type(edit, R.id.et_old_password, "000000");
        type(edit, R.id.et_new_password, "abcdef");
        type(edit, R.id.et_reconfirm_new_password, "abcdef");
        click(edit, R.id.btn_confirm);
        toast("修改失败");
        type(edit, R.id.et_old_password, "123456");
        click(edit, R.id.btn_confirm);
        toast("修改成功");
        assertTrue(edit.isFinishing());
        assertTrue(passwordLogin("13800000302", "abcdef"));
    }

    @Test
    public void bindAnotherPhoneWithItsSmsCode() throws Exception {
        click(account(303, "绑手机用户"), R.id.rl_bind_phone);
        Activity bind = next();
        type(bind, R.id.et_bind_phone, "13900000304");
        click(bind, R.id.btn_verification);
        String code = smsCode("13900000304");
        // A wrong code first: settle gives the answer time to arrive, and the backend must still
        // hold the old phone.
        type(bind, R.id.et_verification, code.equals("111111") ? "222222" : "111111");
        click(bind, R.id.btn_bind);
        settle();
        assertTrue(backend("personal_center", "uid=303").contains("13800000303"));
        type(bind, R.id.et_verification, code);
        click(bind, R.id.btn_bind);
        waitFor(() -> backend("personal_center", "uid=303").contains("13900000304"));
        click(myTab("绑手机用户"), R.id.tv_set);
        // The bound phone is shown masked, keeping only the first three and last four digits.
        assertEquals("13****0304", ((TextView) next().findViewById(R.id.tv_bind_phone)).getText().toString());
    }

    @Test
    public void setThenChangeThePaymentCode() throws Exception {
        Activity account = account(304, "支付码用户");
        // No code yet: any old one sets it; after that the old one must be right.
        String[][] tries = {{"000000", "111111"}, {"000000", "333333"}, {"111111", "222222"}};
        for (String[] t : tries) {
            click(account, R.id.rl_payment_code);
            Activity edit = next();
            type(edit, R.id.et_old_password, t[0]);
            type(edit, R.id.et_new_password, t[1]);
            type(edit, R.id.et_reconfirm_new_password, t[1]);
            click(edit, R.id.btn_confirm);
            settle();
            assertEquals(!t[1].equals("333333"), edit.isFinishing());
        }
    }

    @Test
    public void changeUserNameShowsOnMyTab() throws Exception {
        Activity account = account(305, "改名用户");
        click(account, R.id.rl_username);
        // The rename screen is started for a result, so its intent is taken from the account
        // activity's shadow.
        Intent rename = shadowOf(account).getNextStartedActivityForResult().intent;
        Activity change = next(rename);
        click(change, R.id.btn_save);
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_name, "新名字");
        click(change, R.id.btn_save);
        waitFor(change::isFinishing);
        // The rename result is handed back by hand, and the account screen shows the new name from
        // it.
        shadowOf(account).receiveResult(rename, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        assertEquals("新名字", ((TextView) account.findViewById(R.id.tv_username)).getText().toString());
        waitFor(() -> backend("personal_center", "uid=305").contains("新名字"));
        myTab("新名字");
    }

    @Test
    public void changeAvatarFromTheAlbum() throws Exception {
        Activity account = account(306, "换头像用户");
        click(account, R.id.rl_image_head_portrait);
        // The album entry sits in the popup that the avatar row opens.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.btn_album_photo);
        Intent pick = shadowOf(account).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picked = new File(account.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A 40 by 40 PNG written to the cache is returned as the album's pick.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(account).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        toast("更新成功");
        // The brackets around the answer are stripped so it parses as one object; the logo URL
        // must then serve at least one byte.
        String logo = new JSONObject(backend("personal_center", "uid=306").replaceAll("^\\[|\\]$", "")).getString("logo");
        try (InputStream in = new URL(logo).openStream()) {
            assertTrue(in.read() >= 0);
        }
    }

    @Test
    public void logOutFromTheAccountScreen() throws Exception {
        Activity account = account(300, "账户测试");
        click(account, R.id.btn_exit);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(account.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        assertFalse(SharedPreferencesUtils.isLogin(RuntimeEnvironment.getApplication()));
        // After logout the stored uid reads 0.
        assertEquals(0, SharedPreferencesUtils.getUid(RuntimeEnvironment.getApplication()));
    }
}
