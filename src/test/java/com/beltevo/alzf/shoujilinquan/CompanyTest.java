/*
 * Robolectric tests run the job board's company side against a backend that is started once per
 * class, using helpers from JobsTest to start screens, follow started activities, and fill and
 * click forms. Each test first signs in as a backend user through AppTestSupport.loggedInAs, then
 * drives forms whose submits finish asynchronously. done() waits for the screen a submit starts
 * and returns it, so its texts can show the success message. photo() answers the album picker with
 * a generated PNG, so image fields can be filled without a gallery. The @Before step points the
 * app's static application at each test's new Application before any screen is built.
 */
package com.beltevo.alzf.shoujilinquan;

import static com.beltevo.alzf.shoujilinquan.JobsTest.click;
import static com.beltevo.alzf.shoujilinquan.JobsTest.clickRow;
import static com.beltevo.alzf.shoujilinquan.JobsTest.next;
import static com.beltevo.alzf.shoujilinquan.JobsTest.pick;
import static com.beltevo.alzf.shoujilinquan.JobsTest.start;
import static com.beltevo.alzf.shoujilinquan.JobsTest.text;
import static com.beltevo.alzf.shoujilinquan.JobsTest.texts;
import static com.beltevo.alzf.shoujilinquan.JobsTest.toast;
import static com.beltevo.alzf.shoujilinquan.JobsTest.type;
import static com.beltevo.alzf.shoujilinquan.JobsTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.AddQiyeActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.AllworkMesageActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.JianzhiworkMessageActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.MyZhaopinMangerActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.PersonalJianliActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.QiyeDetailFragment;
import com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.QueryMygongsiActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.ZhaopinFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Companies on the job board: profile with photos, full- and part-time posts, open/close, received resumes, a person, inviting. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CompanyTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppTestSupport.startBackend();
    }

    /**
     * Runs before each test, because screens read the app's static application and each test has a
     * new one.
     */
    @Before
    public void application() {
        MyApplication.myApplication = (MyApplication) RuntimeEnvironment.getApplication();
    }

    /** Picks a photo from the album for the picture view, as the album app would answer. */
    static void photo(Activity a, int view) throws Exception {
        a.findViewById(view).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.btn_album_photo).performClick();
        Intent album = shadowOf(a).getNextStartedActivity();
        File png = new File(a.getCacheDir(), "album" + view + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // An 8×8 bitmap is enough for an image. PNG is lossless, so the quality value 100 has
            // no effect.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    static Activity done(Activity form) throws Exception {
        // peekNextStartedActivity does not consume the intent, so next(form) can still read it
        // once the submit has started a screen.
        AppTestSupport.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        return next(form);
    }

    @Test
    public void postingAsksForTheCompanyFirstThenTheProfileWithPhotosIsCreatedAndEdited() throws Exception {
        AppTestSupport.loggedInAs(2, "鲜果店主");
        Activity home = start(ZhaopinFragment.class, new Intent());
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(4).select();
        // Tab 4 opens the user's company page, which shows the no-company message for a user who
        // has none yet.
        waitText(next(home), "您还没有添加企业");
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).select();
        click(home, "发布全职招聘");
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && AppTestSupport.visibleTexts(
                ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("尊敬的用户，您还没有完善企业信息，请先去完善企业信息！"));
        android.app.AlertDialog ask = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The idle lets the dialog's click run to its end, so the form's start is recorded before
        // next(home) reads it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Activity form = next(home);
        assertTrue(form instanceof AddQiyeActivity);
        form.findViewById(R.id.btn_submitMsg).performClick();
        // Validation runs in form order: an empty name is rejected first, then a missing company
        // type, with one toast per submit.
        assertEquals("公司名称不能为空额！", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_gongsiName, "鲜果配送有限公司");
        form.findViewById(R.id.btn_submitMsg).performClick();
        assertEquals("请选择公司类型！", ShadowToast.getTextOfLatestToast());
        pick(form, R.id.rl_gongsiType, 1);
        type(form, R.id.et_gongsiHangye, "零售");
        pick(form, R.id.rl_gongsiGuimo, 0);
        type(form, R.id.et_gongsiAddress, "临泉县南京路8号");
        type(form, R.id.et_gongsiJianjie, "本地水果配送企业，为居民提供新鲜水果上门服务。");
        type(form, R.id.et_gongsiPhone, "13800000002");
        type(form, R.id.et_gongsiPerson, "陈店长");
        type(form, R.id.et_gongsiEmail, "xg@qq.com");
        // Only the logo and the first album slot get pictures here. The page below must show
        // exactly one album photo.
        photo(form, R.id.iv_gongsilogo);
        photo(form, R.id.iv_picture1);
        form.findViewById(R.id.btn_submitMsg).performClick();
        assertTrue(texts(done(form)).contains("企业信息完善成功！"));
        // 我的企业 shows it; its page shows one album photo; edit it.
        Activity mine = start(QueryMygongsiActivity.class, new Intent());
        waitText(mine, "鲜果配送有限公司");
        mine.findViewById(R.id.btn_seeQiye).performClick();
        Activity page = next(mine);
        assertTrue(page instanceof QiyeDetailFragment);
        waitText(page, "临泉县南京路8号");
        assertTrue(page.findViewById(R.id.iv_auble1).isShown());
        assertFalse(page.findViewById(R.id.iv_auble2).isShown());
        assertFalse(texts(page).contains("暂无相册"));
        mine.findViewById(R.id.btn_updateQiye).performClick();
        Activity edit = next(mine);
        // The form is typed into only after it has loaded the saved name, so the typed name is not
        // replaced by the loaded one.
        AppTestSupport.waitFor(() -> "鲜果配送有限公司".equals(text(edit, R.id.et_gongsiName)));
        type(edit, R.id.et_gongsiName, "鲜果配送公司");
        // Two album photos without a new logo: each goes to its own slot, the logo stays.
        photo(edit, R.id.iv_picture1);
        photo(edit, R.id.iv_picture2);
        edit.findViewById(R.id.btn_submitMsg).performClick();
        assertTrue(texts(done(edit)).contains("企业信息修改成功！"));
        Activity edited = start(QueryMygongsiActivity.class, new Intent());
        waitText(edited, "鲜果配送公司");
        edited.findViewById(R.id.btn_seeQiye).performClick();
        Activity album = next(edited);
        waitText(album, "临泉县南京路8号");
        assertTrue(album.findViewById(R.id.iv_auble2).isShown());
    }

    /** Picks a position category from the category popup of a post form. */
    static void category(Activity form, String name) throws Exception {
        // Opens the position-category popup and clicks the row with the given name in its list.
        form.findViewById(R.id.rl_zhiweiType).performClick();
        View types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        clickRow((RecyclerView) types.findViewById(R.id.rv_all_zhiwei), name);
    }

    @Test
    public void postFullAndPartTimeJobsListThemAndCloseAndReopenOne() throws Exception {
        // This user already has a company, so the full-time post form opens without the company
        // prompt.
        AppTestSupport.loggedInAs(1003, "泉城物流HR");
        Activity home = start(ZhaopinFragment.class, new Intent());
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).select();
        click(home, "发布全职招聘");
        AppTestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Activity full = next(home);
        full.findViewById(R.id.btn_rightFabu).performClick();
        // A submit with no category is rejected before any other field is checked.
        assertEquals("请选择职位类别额！", ShadowToast.getTextOfLatestToast());
        category(full, "会计");
        type(full, R.id.et_minMoney, "4000");
        type(full, R.id.et_maxMoney, "5000");
        type(full, R.id.et_zhiweiTitle, "物流会计");
        type(full, R.id.et_zhiwei_reNum, "1");
        pick(full, R.id.rl_xueli, 5);
        pick(full, R.id.rl_workyears, 3);
        type(full, R.id.et_aboutPhone, "1380000100");
        type(full, R.id.et_workaboutPerson, "赵主管");
        type(full, R.id.et_workaddress, "临泉县城南物流园");
        type(full, R.id.et_gongsiJianjie, "负责物流园区的日常账务处理");
        full.findViewById(R.id.btn_rightFabu).performClick();
        // A ten-digit phone is rejected. The eleven-digit one typed next is accepted.
        assertEquals("请输入正确的联系电话号码！", ShadowToast.getTextOfLatestToast());
        type(full, R.id.et_aboutPhone, "13800001003");
        full.findViewById(R.id.btn_rightFabu).performClick();
        assertTrue(texts(done(full)).contains("全职发布成功！"));
        click(home, "发布兼职招聘");
        AppTestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Activity part = next(home);
        category(part, "服务员");
        type(part, R.id.et_zhiweiTitle, "仓库理货员");
        type(part, R.id.et_zhiwei_reNum, "3");
        type(part, R.id.et_gongsiJianjie, "周末仓库货物整理与搬运");
        type(part, R.id.et_gongzi, "一百");
        part.findViewById(R.id.btn_rightFabu).performClick();
        // A wage written in characters is rejected. Digits are accepted on the next try.
        assertEquals("请输入规范正确的工资！", ShadowToast.getTextOfLatestToast());
        type(part, R.id.et_gongzi, "150");
        pick(part, R.id.rl_jiesuan, 0);
        type(part, R.id.et_aboutPhone, "13800001003");
        type(part, R.id.et_aboutPerson, "赵主管");
        type(part, R.id.et_workAddress, "临泉县城南物流园");
        part.findViewById(R.id.btn_rightFabu).performClick();
        assertTrue(texts(done(part)).contains("兼职招聘发布成功！"));
        // Both list on the jobs home lists.
        waitText(start(AllworkMesageActivity.class, new Intent()), "物流会计");
        waitText(start(JianzhiworkMessageActivity.class, new Intent()), "仓库理货员");
        // My posts; close the full-time one: it leaves the jobs list; reopen it.
        Activity posts = start(MyZhaopinMangerActivity.class, new Intent());
        waitText(posts, "物流会计");
        assertTrue(texts(posts).contains("仓库理货员"));
        RecyclerView mine = (RecyclerView) posts.findViewById(R.id.rl_vipReview);
        JobsTest.row(mine, "物流会计").findViewById(R.id.tv_update_stuas).performClick();
        // The toast alone does not prove the row changed. The next steps redraw the row and check
        // its status text.
        toast("您已成功关闭该职位！");
        // Drawn again, as on a scroll back, the row keeps the new state.
        mine.getAdapter().notifyDataSetChanged();
        // notifyDataSetChanged requests a layout. Waiting until none is pending means the rows are
        // bound again before the row is read.
        AppTestSupport.waitFor(() -> !mine.isLayoutRequested());
        View row = JobsTest.row(mine, "物流会计");
        assertTrue(AppTestSupport.visibleTexts(row).contains("状态:已停止招聘"));
        Activity jobs = start(AllworkMesageActivity.class, new Intent());
        // Waiting for another known post first means the list has loaded, so the absence of the
        // closed post is a real result.
        waitText(jobs, "Android开发工程师");
        assertFalse(texts(jobs).contains("物流会计"));
        // The row view found before the redraw is reused to reopen the post. A new jobs screen
        // then lists it again.
        row.findViewById(R.id.tv_update_stuas).performClick();
        toast("您已成功开启该职位！");
        waitText(start(AllworkMesageActivity.class, new Intent()), "物流会计");
        // Edit it.
        JobsTest.row(mine, "物流会计").findViewById(R.id.tv_update_zhiwei).performClick();
        // Editing starts a form that is pre-filled from the post, including its category shown as
        // its type.
        Activity edit = next(posts);
        AppTestSupport.waitFor(() -> "物流会计".equals(text(edit, R.id.et_zhiweiTitle)));
        assertEquals("会计", text(edit, R.id.et_gongsiType));
        type(edit, R.id.et_zhiweiTitle, "物流主管会计");
        edit.findViewById(R.id.btn_rightFabu).performClick();
        assertTrue(texts(done(edit)).contains("全职发布修改成功！"));
        waitText(start(AllworkMesageActivity.class, new Intent()), "物流主管会计");
    }

    @Test
    public void receivedResumeOpensThePersonWhoIsCollectedViewedAndInvited() throws Exception {
        // This user is a company with a post that has one application.
        AppTestSupport.loggedInAs(1000, "临泉科技HR");
        Activity posts = start(MyZhaopinMangerActivity.class, new Intent());
        posts.findViewById(R.id.rl_gongsiZhiwei).performClick();
        // The first filter lists posts that failed review, with the reason shown.
        waitText(posts, "原因:联系电话无法接通");
        // The second filter brings back the list whose row reports the received resume.
        posts.findViewById(R.id.rl_gongsiMsg).performClick();
        waitText(posts, "Android开发工程师");
        View row = JobsTest.row((RecyclerView) posts.findViewById(R.id.rl_vipReview), "Android开发工程师");
        assertTrue(AppTestSupport.visibleTexts(row).contains("已有1人投递，点击查看>>"));
        row.findViewById(R.id.tv_gognsi).performClick();
        Activity received = next(posts);
        clickRow((RecyclerView) received.findViewById(R.id.rl_vipReview), "张三");
        Activity person = next(received);
        assertTrue(person instanceof PersonalJianliActivity);
        waitText(person, "Android开发");
        assertTrue(texts(person).contains("诚信正直,责任心强"));
        // Collecting shows a toast and changes the button's label.
        person.findViewById(R.id.tv_jianli_collect).performClick();
        toast("收藏成功");
        assertEquals("已收藏", text(person, R.id.tv_jianli_collect));
        click(person, "查看联系方式");
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitText(person, "13800001001");
        click(person, "邀请面试");
        Activity invite = next(person);
        waitText(invite, "临泉科技有限公司");
        invite.findViewById(R.id.btn_inviteview).performClick();
        // An empty position is the first field the invite form rejects.
        assertEquals("请输入面试职位", ShadowToast.getTextOfLatestToast());
        type(invite, R.id.et_mianshiZhiwei, "高级Android开发");
        type(invite, R.id.et_minashiTime, "2024-06-01 09:30");
        type(invite, R.id.et_mianshiAddress, "临泉县人民路1号3楼");
        type(invite, R.id.et_mianshiPerson, "王经理");
        type(invite, R.id.et_mianshiPhone, "13800001000");
        invite.findViewById(R.id.btn_inviteview).performClick();
        // The success text is read on the screen started after the submit.
        assertTrue(texts(done(invite)).contains("面试邀请成功，增加信誉1积分！"));
        // The person finds it among the interview invitations.
        AppTestSupport.loggedInAs(1001, "张三");
        Intent mine = new Intent().putExtra("type", "mianshi");
        waitText(start(com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.QueryMyinviteviewActivity.class, mine), "职位：高级Android开发");
    }

    @Test
    public void onlyCompaniesSeeContacts() throws Exception {
        // This user is not a company. After the confirm dialog, a toast refuses the contact and no
        // phone number appears.
        AppTestSupport.loggedInAs(1002, "李四");
        Activity person = start(PersonalJianliActivity.class, new Intent().putExtra("personId", "1000"));
        waitText(person, "张三");
        click(person, "查看联系方式");
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        toast("您还不是企业，暂无法查看别人的联系方式额！");
        assertFalse(texts(person).contains("13800001001"));
    }
}
