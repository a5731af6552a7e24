/*
 * Robolectric tests of the job-seeker side of the job board: the jobs home, job and company pages,
 * resumes, applying, collecting, reporting and the user's records. ZhaopinFragment,
 * ZhiweiDetailFragment and QiyeDetailFragment are activities here and are started directly by
 * start(). next() builds each following screen from the intent the previous one recorded. Helpers
 * find views by exact text and wait on the main looper through AppTestSupport.waitFor, since lists
 * and toasts arrive after network answers. The tests rely on the seed: user 1001 has one resume,
 * user 1002 none, and uid 0 gets the login prompt.
 */
package com.beltevo.alzf.shoujilinquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.QiyeDetailFragment;
import com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.ZhaopinFragment;
import com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.ZhiweiDetailFragment;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.beltevo.alzf.shoujilinquan.ui.activity.IssueSuccesActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.AddJianliActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.JubaoActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.MyqiuzhiActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.QueryAllPersonalJianliActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job seekers on the job board: jobs home, a job and its company, resumes, applying, collecting, reporting, my records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class JobsTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppTestSupport.startBackend();
    }

    /** Each test has its own Application; MyApplication keeps the first one it saw, so point it at this test's. */
    @Before
    public void application() {
        MyApplication.myApplication = (MyApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Does not idle; callers wrap it in waitFor, which runs the main looper between checks.
     */
    static List<String> texts(Activity a) {
        return AppTestSupport.visibleTexts(a.getWindow().getDecorView());
    }

    /**
     * setup() takes the activity through create, start and resume before returning it.
     */
    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the screen the activity asked for last, as Android would. */
    static Activity next(Activity from) {
        // Consumes the oldest intent recorded on from's shadow, so several next() calls on one
        // screen take its starts in order. The class is loaded by its name and built with that
        // same intent, so the extras arrive. from must have started something.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void waitText(Activity a, String text) throws Exception {
        // On timeout the error is replaced by one listing the texts shown, which tells what the
        // screen had instead.
        try {
            AppTestSupport.waitFor(() -> texts(a).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + texts(a));
        }
    }

    /** Clicks the row of a list that shows the text. */
    static void clickRow(RecyclerView list, String text) throws Exception {
        // The row is looked up again after the wait because the condition's result is not kept.
        AppTestSupport.waitFor(() -> row(list, text) != null);
        row(list, text).performClick();
    }

    /** The view showing exactly this text under root (a button, a switch, a label). */
    static View view(View root, String text) {
        // Unlike visibleTexts this ignores isShown, so a hidden view with the text matches too;
        // the first depth-first match is returned, or null.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View v = view(((android.view.ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Clicks the label's view, or the nearest parent that listens (a row holding the label). */
    static void click(Activity a, String text) throws Exception {
        // Waits until some view has the text, then climbs to the nearest ancestor with a click
        // listener; when none has one, the topmost view is clicked.
        AppTestSupport.waitFor(() -> view(a.getWindow().getDecorView(), text) != null);
        View v = view(a.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    static View row(RecyclerView list, String text) {
        // RecyclerView children are only the rows laid out now, so a row off screen is not found
        // until it is scrolled into view.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppTestSupport.visibleTexts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void jobsHomeShowsCountsHotJobsCompaniesPeopleAndOpensJobAndCompany() throws Exception {
        Activity home = start(ZhaopinFragment.class, new Intent());
        // Waits on a company and a person, which arrive with the home's requests, before reading
        // the rest of the texts.
        waitText(home, "临泉科技有限公司");
        waitText(home, "张三");
        List<String> t = texts(home);
        assertTrue(t.contains("Android开发") && t.contains("销售代表"));
        // tv_qiyeNum must hold digits only: a bare count with no label around it.
        assertTrue(((TextView) home.findViewById(R.id.tv_qiyeNum)).getText().toString().matches("\\d+"));
        // The recommended jobs below the header; open one.
        RecyclerView jobs = (RecyclerView) home.findViewById(R.id.rv_workhome_data);
        // Scrolling to position 2 lays that row out so clickRow can find it.
        jobs.scrollToPosition(2);
        clickRow(jobs, "Android开发工程师");
        // next(home) takes the start the row's click recorded; the company page below is taken
        // from the same home the same way.
        Activity job = next(home);
        assertTrue(job instanceof ZhiweiDetailFragment);
        waitText(job, "薪资待遇：6000-9000元/月");
        assertTrue(texts(job).contains("五险一金,双休"));
        // Its company tab.
        ((android.support.design.widget.TabLayout) job.findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitText(job, "临泉县人民路1号");
        // A famous company from the home opens its page with its open positions.
        clickRow((RecyclerView) home.findViewById(R.id.rv_mingqi), "临泉科技有限公司");
        Activity company = next(home);
        assertTrue(company instanceof QiyeDetailFragment);
        waitText(company, "公司信誉：优秀,值得信赖");
        // The company's positions then appear on this same screen, so no new activity is read.
        company.findViewById(R.id.rl_gongsiZhiwei).performClick();
        waitText(company, "销售代表");
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Picks the item of the list popup that the row opens. */
    static void pick(Activity a, int row, int item) {
        // Presses the row, takes the newest popup and clicks the item, passing its index as both
        // position and id.
        a.findViewById(row).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView().findViewById(R.id.lv_issue_all);
        list.performItemClick(null, item, item);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void writeAndEditMyResumeShowOrHideItAndEmptyFieldsAreRefused() throws Exception {
        AppTestSupport.loggedInAs(1, "测试用户");
        Activity home = start(ZhaopinFragment.class, new Intent());
        ((android.support.design.widget.TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // After tab 1 is selected, the resume entry is waited for, since it exists only once that
        // tab's view has been built.
        AppTestSupport.waitFor(() -> home.findViewById(R.id.rl_jianli) != null);
        home.findViewById(R.id.rl_jianli).performClick();
        Activity mine = next(home);
        assertTrue(mine instanceof QueryAllPersonalJianliActivity);
        mine.findViewById(R.id.tv_right).performClick();
        Activity form = next(mine);
        assertTrue(form instanceof AddJianliActivity);
        // Saving an empty form is refused synchronously, starting with the name.
        form.findViewById(R.id.btn_baocun).performClick();
        assertEquals("名字不能为空额！", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_jianliName, "王小明");
        form.findViewById(R.id.rb_nv).performClick();
        form.findViewById(R.id.rl_birthday).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so updateDate(1998, 4, 20) is 20 May, which the edit form
        // shows as "1998-5-20" further down.
        date.updateDate(1998, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 4 and 2 are positions in each row's popup list; the save that follows must then stop at
        // the missing job type.
        pick(form, R.id.rl_mostXueli, 4);
        pick(form, R.id.rl_workyears, 2);
        form.findViewById(R.id.btn_baocun).performClick();
        assertEquals("职位类别不能为空额！", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.rl_zhiweiType).performClick();
        View types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The job-type popup holds a RecyclerView, so its row is clicked by text rather than by
        // position.
        clickRow((RecyclerView) types.findViewById(R.id.rv_all_zhiwei), "会计");
        type(form, R.id.et_foverZhiwei, "出纳");
        pick(form, R.id.rl_foverMoney, 4);
        // The ten-digit 1380000111 is refused on save; the eleven-digit 13800001111 typed
        // afterwards passes.
        type(form, R.id.et_aboutPhome, "1380000111");
        type(form, R.id.et_aboutEmail, "wxm@qq.com");
        form.findViewById(R.id.tv_seeother).performClick();
        form.findViewById(R.id.btn_shiyong).performClick();
        type(form, R.id.et_jiangliMingcheng, "会计求职");
        form.findViewById(R.id.btn_baocun).performClick();
        assertEquals("请输入正确的电话号码额！", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_aboutPhome, "13800001111");
        form.findViewById(R.id.btn_baocun).performClick();
        // The save finishes only after the backend answers, so the test waits for a started screen
        // before taking it with next(form).
        AppTestSupport.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Activity done = next(form);
        assertTrue(done instanceof IssueSuccesActivity);
        assertTrue(texts(done).contains("简历信息完善成功！"));
        // My resumes list it, shown; hide it, then edit it.
        Activity list = start(QueryAllPersonalJianliActivity.class, new Intent());
        // Pressing the shown-state label hides the resume; the toast and the changed label confirm
        // it.
        click(list, "已显示");
        AppTestSupport.waitFor(() -> "已成功隐藏简历！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(texts(list).contains("已隐藏"));
        click(list, "修改我的简历");
        Activity edit = next(list);
        // The edit form fills its fields from the backend, so the test waits on the job-type field
        // before reading the others.
        AppTestSupport.waitFor(() -> "会计".equals(text(edit, R.id.et_zhiweiType)));
        assertEquals("王小明", text(edit, R.id.et_jianliName));
        assertEquals("1998-5-20", text(edit, R.id.et_birthday));
        type(edit, R.id.et_jianliName, "王晓明");
        edit.findViewById(R.id.btn_baocun).performClick();
        AppTestSupport.waitFor(() -> shadowOf(edit).peekNextStartedActivity() != null);
        assertTrue(texts(next(edit)).contains("简历信息修改成功！"));
        Activity again = start(QueryAllPersonalJianliActivity.class, new Intent());
        waitText(again, "王晓明");
        // The age label is the current year minus 1998, computed from the clock at run time.
        assertTrue(texts(again).contains((java.time.Year.now().getValue() - 1998) + "岁"));
    }

    static Activity job(String id, String company) {
        // A job detail screen takes the job id as zhiweiid and the company id as gongsiid.
        return start(ZhiweiDetailFragment.class, new Intent().putExtra("zhiweiid", id).putExtra("gongsiid", company));
    }

    static void toast(String text) throws Exception {
        // Passes as soon as the latest toast has the text, so a same-text toast left from an
        // earlier step would satisfy it too.
        AppTestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void applyWithMyResumeListsInMyApplicationsOnce() throws Exception {
        AppTestSupport.loggedInAs(1001, "张三");
        Activity job = job("1002", "1001");
        waitText(job, "周末促销员");
        job.findViewById(R.id.tv_btn_shenqing).performClick();
        // The resume chooser is a dialog whose rows load later; the test waits for the resume's
        // name and presses the label's parent, which handles the press.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppTestSupport.waitFor(() -> view(dialog, "张三的简历") != null);
        ((View) view(dialog, "张三的简历").getParent()).performClick();
        toast("简历投递成功");
        // A second application with the same resume is refused by the backend, so the records list
        // it once.
        job.findViewById(R.id.tv_btn_shenqing).performClick();
        View again = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppTestSupport.waitFor(() -> view(again, "张三的简历") != null);
        ((View) view(again, "张三的简历").getParent()).performClick();
        toast("您已经申请过该职位了");
        // 我的求职 -> 应聘记录 lists it with the resume used.
        Activity my = start(MyqiuzhiActivity.class, new Intent());
        // The header count confirms the seeded resume before the records list is opened.
        waitText(my, "我已创建了简历：1个");
        click(my, "应聘记录");
        Activity records = next(my);
        waitText(records, "周末促销员");
        assertTrue(texts(records).contains("张三的简历"));
    }

    @Test
    public void applyingNeedsLoginAndAResume() throws Exception {
        // uid 0 with an empty name is treated as logged out: the press shows its toast at once and
        // starts LoginActivity.
        AppTestSupport.loggedInAs(0, "");
        Activity job = job("1000", "1000");
        waitText(job, "Android开发工程师");
        job.findViewById(R.id.tv_btn_shenqing).performClick();
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        assertTrue(next(job) instanceof com.beltevo.alzf.shoujilinquan.ui.activity.LoginActivity);
        // Logging in as 1002 takes effect on the same screen without a restart; with no resume,
        // the press answers with a toast and opens the resume form.
        AppTestSupport.loggedInAs(1002, "李四");
        job.findViewById(R.id.tv_btn_shenqing).performClick();
        toast("您还没有简历额");
        Activity form = next(job);
        assertTrue(form instanceof AddJianliActivity);
    }

    @Test
    public void collectAJobListsItInMyCollectionsAndCollectingAgainRemovesIt() throws Exception {
        AppTestSupport.loggedInAs(1001, "张三");
        Activity job = job("1001", "1000");
        waitText(job, "销售代表");
        assertTrue(texts(job).contains("薪资待遇：面议"));
        // The collect control toggles: its label follows each answer, and the job appears in the
        // collections list opened from the my-records screen.
        job.findViewById(R.id.tv_fabu_collect).performClick();
        toast("收藏成功");
        assertEquals("已收藏", text(job, R.id.tv_fabu_collect));
        Activity my = start(MyqiuzhiActivity.class, new Intent());
        click(my, "职位收藏");
        Activity collected = next(my);
        waitText(collected, "销售代表");
        job.findViewById(R.id.tv_fabu_collect).performClick();
        toast("已取消收藏");
        assertEquals("收藏", text(job, R.id.tv_fabu_collect));
    }

    @Test
    public void reportAJobChecksTypeContentAndPhone() throws Exception {
        AppTestSupport.loggedInAs(1001, "张三");
        Activity job = job("1000", "1000");
        waitText(job, "Android开发工程师");
        job.findViewById(R.id.tv_jubao).performClick();
        Activity report = next(job);
        assertTrue(report instanceof JubaoActivity);
        assertTrue(texts(report).contains("Android开发工程师"));
        // Missing parts are refused synchronously in order: report type, then content, then phone
        // format.
        report.findViewById(R.id.btn_jubao).performClick();
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        report.findViewById(R.id.tv_jubao2).performClick();
        report.findViewById(R.id.btn_jubao).performClick();
        assertEquals("请输入举报的具体内容", ShadowToast.getTextOfLatestToast());
        type(report, R.id.et_jjubaoContentr, "该职位早已招满");
        // A five-digit phone is refused; the eleven-digit number typed next passes.
        type(report, R.id.et_phone, "12345");
        report.findViewById(R.id.btn_jubao).performClick();
        assertEquals("请输入正确的手机格式", ShadowToast.getTextOfLatestToast());
        type(report, R.id.et_phone, "13800001001");
        report.findViewById(R.id.btn_jubao).performClick();
        // As with saving a resume, success shows on the screen started after the answer.
        AppTestSupport.waitFor(() -> shadowOf(report).peekNextStartedActivity() != null);
        assertTrue(texts(next(report)).contains("举报成功"));
    }

    @Test
    public void myInvitationsWhoViewedMeAndRefreshingMyResume() throws Exception {
        AppTestSupport.loggedInAs(1001, "张三");
        Activity my = start(MyqiuzhiActivity.class, new Intent());
        waitText(my, "我已创建了简历：1个");
        my.findViewById(R.id.tv_shuaxin).performClick();
        toast("简历刷新成功！");
        click(my, "面试邀请");
        Activity invites = next(my);
        waitText(invites, "职位：Android开发工程师");
        // The invitation row is clicked by its company name and opens a detail with the time and
        // the note.
        clickRow((RecyclerView) invites.findViewById(R.id.rv_workhome_data), "临泉科技有限公司");
        Activity invite = next(invites);
        waitText(invite, "2024-05-10 14:00");
        assertTrue(texts(invite).contains("请携带简历"));
        // my is still alive and its recorded starts are taken in order, so this next(my) gets the
        // screen opened by this click.
        click(my, "谁看过我");
        waitText(next(my), "临泉科技有限公司");
    }

    @Test
    public void partTimeJobsToTheLastPageAndTalentsFilteredByEducation() throws Exception {
        Activity home = start(ZhaopinFragment.class, new Intent());
        click(home, "兼职职位");
        Activity partTime = next(home);
        waitText(partTime, "周末促销员");
        assertTrue(texts(partTime).contains("120元/天"));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) partTime.findViewById(R.id.refreshLayout)).autoLoadMore();
        assertEquals("已经到底啦！", ShadowToast.getTextOfLatestToast());
        // The home is still alive after the part-time list opened, so it can be pressed again and
        // its next start read.
        click(home, "人才简历");
        Activity talents = next(home);
        waitText(talents, "张三");
        talents.findViewById(R.id.tv_xueli).performClick();
        android.support.v7.app.AlertDialog choose = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Item 6 of the education dialog leaves no resumes and sets the label checked below; item
        // 5 brings the seeded person back.
        choose.getListView().performItemClick(null, 6, 6);
        waitText(talents, "暂无简历");
        assertEquals("硕士及以上", text(talents, R.id.tv_xueli));
        talents.findViewById(R.id.tv_xueli).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 5, 5);
        waitText(talents, "张三");
    }
}
