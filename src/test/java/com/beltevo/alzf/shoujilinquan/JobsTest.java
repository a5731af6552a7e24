package com.beltevo.alzf.shoujilinquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.QiyeDetailFragment;
import com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.ZhaopinFragment;
import com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.ZhiweiDetailFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Job seekers on the job board: jobs home, a job and its company, resumes, applying, collecting, reporting, my records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class JobsTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppTestSupport.startBackend();
    }

    static List<String> texts(Activity a) {
        return AppTestSupport.visibleTexts(a.getWindow().getDecorView());
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the screen the activity asked for last, as Android would. */
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void waitText(Activity a, String text) throws Exception {
        try {
            AppTestSupport.waitFor(() -> texts(a).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + texts(a));
        }
    }

    /** Clicks the row of a list that shows the text. */
    static void clickRow(RecyclerView list, String text) throws Exception {
        AppTestSupport.waitFor(() -> row(list, text) != null);
        row(list, text).performClick();
    }

    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppTestSupport.visibleTexts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void jobsHomeShowsCountsHotJobsCompaniesPeopleAndOpensJobAndCompany() throws Exception {
        Activity home = start(ZhaopinFragment.class, new Intent());
        waitText(home, "临泉科技有限公司");
        waitText(home, "张三");
        List<String> t = texts(home);
        assertTrue(t.contains("Android开发") && t.contains("销售代表"));
        assertTrue(((TextView) home.findViewById(R.id.tv_qiyeNum)).getText().toString().matches("\\d+"));
        // The recommended jobs below the header; open one.
        RecyclerView jobs = (RecyclerView) home.findViewById(R.id.rv_workhome_data);
        jobs.scrollToPosition(2);
        clickRow(jobs, "Android开发工程师");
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
        company.findViewById(R.id.rl_gongsiZhiwei).performClick();
        waitText(company, "销售代表");
    }
}
