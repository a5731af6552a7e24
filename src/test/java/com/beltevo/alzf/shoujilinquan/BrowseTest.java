/*
 * Robolectric tests drive the app's browsing screens against a backend that is started once per
 * class, and check what each screen lists, sorts, pages and remembers. Most tests start from
 * home(), then follow each click with next(), which reads the intent the click started and builds
 * that activity from it. Loads finish asynchronously, so checks wait on visible texts or adapter
 * counts rather than asserting at once. Screens that depend on location need fix(), which feeds a
 * GPS location into the shadow LocationManager after a listener has registered. The @Before step
 * must run before any activity is built, so that the app's static application points at this
 * test's Application.
 */
package com.beltevo.alzf.shoujilinquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.content.DialogInterface;
import android.os.Looper;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.ui.activity.BrowsingHistoryActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.HeadlineActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.HeadlineCommentActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.IntegralActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.LoginActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.MainActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.MemberAreaActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.NearShopActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.NotificationCenterActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.NotificationContentActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.MoreActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.SDActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.SPActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.SecondMoreActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.TCActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.WMActivity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.SearchXActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.SearchingActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.SecondActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.zhaopin.ZhaopinFragment;
import com.beltevo.alzf.shoujilinquan.ui.fragment.HomeFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Browsing from the home tab: categories, lists, search, headlines, notices, history, scan. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BrowseTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppTestSupport.startBackend();
    }

    @Before
    public void application() {
        // The app keeps its first Application in a static (one per process on a device); each test has a new one.
        MyApplication.myApplication = (MyApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Looked up from the current Application on each call, so a test never holds a manager left
     * over from an earlier test.
     */
    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The launcher's home tab, once its categories have come. */
    private static MainActivity home() throws Exception {
        // The provider is switched on before setup(), so it is already enabled while the activity
        // is created. fix() later depends on a listener having registered with this same manager.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView classes = list(home, R.id.rv_class);
        // The home tab serves 11 categories, and tests click positions 1, 9 and 10. Returning
        // before all of them are loaded would leave those rows missing.
        AppTestSupport.waitFor(() -> classes.getAdapter().getItemCount() == 11);
        return home;
    }

    /** No device here: the GPS fix that AMap's client (4.7.2) listens for comes from the shadow LocationManager. */
    private static void fix() throws Exception {
        // A location simulated before any listener is registered would reach nobody, so this waits
        // for at least one listener first.
        AppTestSupport.waitFor(() -> !shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(23.10);
        location.setLongitude(113.30);
        // Accuracy, wall time and elapsed-realtime are all set, because Android treats a Location
        // that lacks any of them as incomplete.
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager()).simulateLocation(location);
    }

    /** Gives the home tab its location fix, which it passes on to the screens it opens. */
    private static void fixHome(MainActivity home) throws Exception {
        fix();
        // HomeFragment keeps the latitude in a private field, so reflection reads it. The field
        // name must match exactly, or getDeclaredField throws NoSuchFieldException.
        java.lang.reflect.Field lat = HomeFragment.class.getDeclaredField("lat");
        lat.setAccessible(true);
        // "tab0" is the tag of the home tab's fragment. If nothing has that tag, fragment is null
        // and getDouble throws inside the wait.
        Object fragment = home.getSupportFragmentManager().findFragmentByTag("tab0");
        // Zero counts as "no fix yet". The fix sent above is at latitude 23.10, so the loop ends
        // once the fragment has taken it.
        AppTestSupport.waitFor(() -> lat.getDouble(fragment) != 0);
    }

    /**
     * Intents are consumed in the order they were started, so each call matches the oldest start
     * not yet read. If the click started nothing, intent is null and the assert line throws
     * NullPointerException. The activity is built with the real intent, so its extras reach it.
     */
    private static <T extends Activity> T next(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out. Scrolling and
     * then idling the main looper lays the target row out before it is clicked.
     */
    private static void click(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static RecyclerView list(Activity activity, int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    /** The name shown in a goods list's row. */
    private static String name(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        // Returns null for a row not yet laid out. Wait conditions written as
        // "x".equals(name(...)) then stay false instead of throwing.
        return row == null ? null : ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    /** A pull up at the list's end, once the previous load has finished (its spinner closes after 1 s). */
    private static void pullUp(SmartRefreshLayout refresh) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // autoLoadMore reports whether it started a load, so a refused pull up fails the test here
        // rather than in a later count wait.
        assertTrue(refresh.autoLoadMore());
    }

    /** Writes a comment and sends it; the box empties when the stand-in took it, then the list shows it. */
    private static void send(Activity activity, String comment) throws Exception {
        EditText box = (EditText) activity.findViewById(R.id.et_comment);
        box.setText(comment);
        activity.findViewById(R.id.tv_send).performClick();
        // The box must be empty before waitText runs. While the box still holds the comment, that
        // text is already visible and the wait would pass without the list showing it.
        AppTestSupport.waitFor(() -> box.getText().length() == 0);
        waitText(activity, comment);
    }

    private static List<String> texts(Activity activity) {
        return AppTestSupport.visibleTexts(activity.getWindow().getDecorView());
    }

    private static void shows(Activity activity, String... texts) {
        // Order is ignored, and each given text only has to appear in some visible view.
        assertTrue(texts(activity).containsAll(java.util.Arrays.asList(texts)));
    }

    private static void waitText(Activity activity, String text) throws Exception {
        AppTestSupport.waitFor(() -> texts(activity).contains(text));
    }

    @Test
    public void categoryOpensItsShopsAndMoreOpensTheCategoryTree() throws Exception {
        MainActivity home = home();
        // The home tab hands its location to the screens it opens, so the fix must reach
        // HomeFragment before the category is clicked.
        fixHome(home);
        RecyclerView classes = list(home, R.id.rv_class);
        click(classes, 1);
        SecondActivity second = next(SecondActivity.class);
        // The sibling categories of the section and the category's shops, nearest first.
        waitText(second, "好又多超市");
        shows(second, "超市", "便利店", "生鲜超市", "邻里便利店", "邻里鲜果店");

        // Position 9 is the "more" entry. It opens the category tree, whose left list picks a
        // section and whose right list fills with that section's groups.
        click(classes, 9);
        MoreActivity more = next(MoreActivity.class);
        waitText(more, "苹果");
        click(list(more, R.id.rv_left), 1);
        waitText(more, "大米");
        // The first row of the right list holds its own nested RecyclerView of categories, and
        // clicking one opens the goods list.
        RecyclerView group = (RecyclerView) list(more, R.id.rv_right).getChildAt(0).findViewById(R.id.rv_right_class);
        click(group, 0);
        SPActivity goods = next(SPActivity.class);
        waitText(goods, "东北大米");

        click(classes, 10); // the job board
        // next() is bounded to Activity, so this class must be an Activity subclass for the call
        // to compile.
        next(ZhaopinFragment.class);
    }

    @Test
    public void moduleGoodsListSortsAndPages() throws Exception {
        MainActivity home = home();
        RecyclerView modules = list(home, R.id.rv_home1);
        // Six modules are served, and the first one opens its goods list.
        AppTestSupport.waitFor(() -> modules.getAdapter().getItemCount() == 6);
        click(modules, 0);
        SPActivity sp = next(SPActivity.class);
        RecyclerView goods = list(sp, R.id.rv_sp);
        // The first page holds 10 goods, with a known item first, before any paging is tried.
        AppTestSupport.waitFor(() -> goods.getAdapter().getItemCount() == 10 && "红富士苹果".equals(name(goods, 0)));
        SmartRefreshLayout refresh = (SmartRefreshLayout) sp.findViewById(R.id.smartRefreshLayout);
        pullUp(refresh);
        // The module has 12 goods: a page of 10, then 2 more on the pull up. A second pull up
        // finds nothing and shows the end-of-list toast.
        AppTestSupport.waitFor(() -> goods.getAdapter().getItemCount() == 12);
        pullUp(refresh);
        assertEquals("不要再滑啦，我也是有底线的", ShadowToast.getTextOfLatestToast());
        // The 1 s idle lets the last load close its spinner, so autoRefresh is accepted. The
        // refresh goes back to the first page of 10.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(refresh.autoRefresh());
        AppTestSupport.waitFor(() -> goods.getAdapter().getItemCount() == 10);

        TabLayout tabs = (TabLayout) sp.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        // Selecting tab 1 reloads the list in another order, which puts a different item first.
        AppTestSupport.waitFor(() -> "矿泉水".equals(name(goods, 0)) && goods.getAdapter().getItemCount() == 10);
        // Tab 3 is clicked through its custom view each time. The first click brings the first
        // item of the default order back to the top, and the second click turns the order back
        // again.
        tabs.getTabAt(3).getCustomView().performClick();
        AppTestSupport.waitFor(() -> "红富士苹果".equals(name(goods, 0)));
        tabs.getTabAt(3).getCustomView().performClick();
        AppTestSupport.waitFor(() -> "矿泉水".equals(name(goods, 0)));
    }

    @Test
    public void searchShopsAndGoodsKeepsHistory() throws Exception {
        MainActivity home = home();
        home.findViewById(R.id.rl_search).performClick();
        SearchXActivity search = next(SearchXActivity.class);
        search.findViewById(R.id.tv_search).performClick();
        // An empty query is rejected with a toast, and no request is made.
        assertEquals("搜索条件不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_search)).setText("超市");
        search.findViewById(R.id.tv_search).performClick();
        waitText(search, "好又多超市");

        ((TabLayout) search.findViewById(R.id.tab_layout)).getTabAt(1).select();
        ((EditText) search.findViewById(R.id.et_search)).setText("奶");
        search.findViewById(R.id.tv_search).performClick();
        waitText(search, "酸奶");
        shows(search, "纯牛奶");
        ((EditText) search.findViewById(R.id.et_search)).setText("火锅");
        search.findViewById(R.id.tv_search).performClick();
        // A query with no matches leaves the result list at zero rows, but the term is still added
        // to the history.
        AppTestSupport.waitFor(() -> list(search, R.id.rv_search).getAdapter().getItemCount() == 0);

        home.findViewById(R.id.rl_search).performClick();
        // A fresh SearchXActivity still lists all three terms, so the history outlives the
        // activity that recorded it.
        SearchXActivity again = next(SearchXActivity.class);
        shows(again, "火锅", "奶", "超市");
    }

    @Test
    public void nearbySearchListsHotWordsResultsAndClearableHistory() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchingActivity.class);
        // Built directly rather than through home(). The hot words appear on start before any
        // query is typed.
        SearchingActivity search = Robolectric.buildActivity(SearchingActivity.class, intent).setup().get();
        waitText(search, "牛奶");
        ((EditText) search.findViewById(R.id.et_search)).setText("火锅");
        search.findViewById(R.id.iv_search).performClick();
        waitText(search, "没有找到相关商家");
        ((EditText) search.findViewById(R.id.et_search)).setText("面包");
        search.findViewById(R.id.iv_search).performClick();
        waitText(search, "街角面包房");
        shows(search, "全麦面包");
        // After a query that matches, the earlier no-result message must be gone, not left above
        // the new results.
        assertTrue(!texts(search).contains("没有找到相关商家"));

        // A new instance built from the same intent shows both earlier queries, which proves the
        // history is kept beyond one activity.
        SearchingActivity again = Robolectric.buildActivity(SearchingActivity.class, intent).setup().get();
        shows(again, "火锅", "面包");
        again.findViewById(R.id.btn_clear).performClick();
        // The idle lets the clear action finish before the history is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!texts(again).contains("火锅"));
    }

    @Test
    public void headlinesListByTypeAndPage() throws Exception {
        MainActivity home = home();
        home.findViewById(R.id.tv_information).performClick();
        HeadlineActivity headlines = next(HeadlineActivity.class);
        RecyclerView list = list(headlines, R.id.rv_headline);
        waitText(headlines, "社区便民服务中心本周开放");
        // One header row plus the five headlines of the first page.
        assertEquals(1 + 5, list.getAdapter().getItemCount());
        SmartRefreshLayout refresh = (SmartRefreshLayout) headlines.findViewById(R.id.smartRefreshLayout);
        pullUp(refresh);
        // Paging adds the sixth and last headline. The next pull up only shows the end toast.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1 + 6);
        pullUp(refresh);
        assertEquals("已经到底啦", ShadowToast.getTextOfLatestToast());

        ((TabLayout) headlines.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // Tab 2 reloads the list with just its type: the header plus 2 headlines. An item from the
        // first tab must be gone.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1 + 2);
        waitText(headlines, "垃圾分类投放时间调整");
        assertTrue(!texts(headlines).contains("社区便民服务中心本周开放"));
    }

    @Test
    public void openedHeadlineTakesCommentsAndRepliesAndIsInHistory() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), HeadlineActivity.class);
        HeadlineActivity headlines = Robolectric.buildActivity(HeadlineActivity.class, start).setup().get();
        RecyclerView list = list(headlines, R.id.rv_headline);
        waitText(headlines, "社区便民服务中心本周开放");
        // Position 1 is the first headline, after the header at position 0.
        click(list, 1);
        NotificationContentActivity article = next(NotificationContentActivity.class);
        waitText(article, "服务中心离家很近，方便多了");
        shows(article, "测试用户：周末也开门吗？");

        // Sending while signed out opens the login screen instead of posting.
        article.findViewById(R.id.tv_send).performClick();
        next(LoginActivity.class);
        AppTestSupport.loggedInAs(1, "测试用户");
        // Once signed in, an empty box is rejected with a toast before send() posts real text.
        article.findViewById(R.id.tv_send).performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        send(article, "周末去看看");
        shows(article, "测试用户");

        // A comment's replies open its reply page, where a reply is posted and listed.
        RecyclerView comments = list(article, R.id.rv_comment);
        // The comment at adapter position 1 carries its own nested reply list. Clicking that
        // list's first row opens the comment's reply page.
        click((RecyclerView) comments.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_comment), 0);
        HeadlineCommentActivity replies = next(HeadlineCommentActivity.class);
        waitText(replies, "周末也开门吗？");
        send(replies, "周末上午开门");

        // The history is the signed-in user's: what they opened.
        click(list, 1);
        next(NotificationContentActivity.class);
        headlines.findViewById(R.id.tv_right).performClick();
        BrowsingHistoryActivity history = next(BrowsingHistoryActivity.class);
        shows(history, "社区便民服务中心本周开放");
        // A headline this user never opened must not be listed.
        assertTrue(!texts(history).contains("幸福路夜市周末开市"));
        // A long press deletes an entry, and the list drops it at once.
        shadowOf(Looper.getMainLooper()).idle();
        list(history, R.id.rv_browsing_history).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // The long press raises a confirm dialog, and only its positive button deletes the entry.
        // The following idle lets the list refresh.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!texts(history).contains("社区便民服务中心本周开放"));
    }

    @Test
    public void systemNoticeShowsUntilClosedAndNoticesOpenHeadlines() throws Exception {
        // Signing in before home() is needed because the notice dialog and its closed state belong
        // to a user.
        AppTestSupport.loggedInAs(1, "测试用户");
        MainActivity home = home();
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(AppTestSupport.visibleTexts(notice.getWindow().getDecorView()).contains("欢迎使用示例商城，祝您购物愉快！"));
        notice.findViewById(R.id.btn_know).performClick();
        // Closing the notice is confirmed by a toast, and the dialog must be gone afterwards.
        AppTestSupport.waitFor(() -> "你已关闭公告提示！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!notice.isShowing());

        ViewGroup notices = (ViewGroup) home.findViewById(R.id.viewFlipper);
        // Two notices are served. The first one opens the headlines screen.
        AppTestSupport.waitFor(() -> notices.getChildCount() == 2);
        notices.getChildAt(0).performClick();
        next(HeadlineActivity.class);

        // The notice centre opens a notice with its own content.
        android.os.Bundle city = new android.os.Bundle();
        city.putString("cityName", "广州市");
        // The notice centre reads "cityName" from the bundle, and its list shows two notices.
        Activity center = Robolectric.buildActivity(NotificationCenterActivity.class,
                AppTestSupport.bundleIntent(NotificationCenterActivity.class, city)).setup().get();
        ListView noticeList = (ListView) center.findViewById(R.id.lv_notification_center);
        AppTestSupport.waitFor(() -> noticeList.getAdapter().getCount() == 2);
        noticeList.performItemClick(null, 0, 0);
        NotificationContentActivity content = next(NotificationContentActivity.class);
        WebView page = (WebView) content.findViewById(R.id.webView);
        // The notice body reaches the WebView through loadDataWithBaseURL, so the shadow's
        // recorded data is checked rather than visible texts.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("新用户注册即可领取红包。"));

        // Closed for this user: the next start shows no notice.
        ShadowDialog.reset();
        home();
        // The 1 s idle gives the new home tab time to show a notice if it were going to, so the
        // null check is meaningful.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void pointsMallMemberAreaAndNearbyShopsList() throws Exception {
        MainActivity home = home();
        home.findViewById(R.id.rl_qianggou).performClick();
        IntegralActivity points = next(IntegralActivity.class);
        waitText(points, "矿泉水");
        // The points mall lists 4 items.
        assertEquals(4, list(points, R.id.rv_integral).getAdapter().getItemCount());

        home.findViewById(R.id.home_member_right).performClick();
        MemberAreaActivity member = next(MemberAreaActivity.class);
        RecyclerView goods = list(member, R.id.rv_member_area);
        // The member area has 8 goods in a default order. Tab 1 re-sorts them, which puts a
        // different item first.
        AppTestSupport.waitFor(() -> goods.getAdapter().getItemCount() == 8 && "红富士苹果".equals(name(goods, 0)));
        ((TabLayout) member.findViewById(R.id.tab_layout)).getTabAt(1).select();
        AppTestSupport.waitFor(() -> "矿泉水".equals(name(goods, 0)));

        // Nearby shops wait for the location fix and come nearest first.
        home.findViewById(R.id.rl_fjdp).performClick();
        NearShopActivity nearby = next(NearShopActivity.class);
        // fix() comes after the screen is up, because the nearby list loads only once a fix
        // arrives. The first row is the nearest shop.
        fix();
        RecyclerView shops = list(nearby, R.id.rv_nearshop);
        AppTestSupport.waitFor(() -> "邻里便利店".equals(name(shops, 0)));
        shows(nearby, "老王快餐", "街角面包房");

        // A shop module of the home tab lists its own shops.
        RecyclerView shopModules = list(home, R.id.rv_home3);
        // The home tab's first shop module opens the same NearShopActivity, limited to that
        // module's shops. It needs its own fix.
        click(shopModules, 0);
        NearShopActivity module = next(NearShopActivity.class);
        fix();
        waitText(module, "邻里鲜果店");
        // Its eleven shops come as a page of ten, then one more on a pull up.
        RecyclerView moduleShops = list(module, R.id.rv_nearshop);
        AppTestSupport.waitFor(() -> moduleShops.getAdapter().getItemCount() == 10);
        pullUp((SmartRefreshLayout) module.findViewById(R.id.smartRefreshLayout));
        AppTestSupport.waitFor(() -> moduleShops.getAdapter().getItemCount() == 11);
    }

    @Test
    public void scanShowsTheCodeRead() throws Exception {
        MainActivity home = home();
        home.findViewById(R.id.tv_sao).performClick();
        // The scan is started for a result, so it is read from the activity's shadow rather than
        // from the Application.
        Intent scan = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scanned text is put on the intent as an extra. CaptureActivity built from it returns
        // the text as its result.
        scan.putExtra(CaptureActivity.EXTRA_SCAN_TEXT, "SHOP-401");
        CaptureActivity camera = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        // The camera screen's result code and intent are handed back to home, which shows the read
        // code in a toast with its prefix.
        shadowOf(home).receiveResult(scan, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertEquals("解析结果:SHOP-401", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listingsTabAllCategoriesOpenShopTakeawayGoodsAndJobLists() throws Exception {
        android.os.Bundle tab = new android.os.Bundle();
        // Index 1 makes MainActivity open on its second tab. That tab's category list has 10
        // entries.
        tab.putInt("index", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppTestSupport.bundleIntent(MainActivity.class, tab)).setup().get();
        RecyclerView classes = list(main, R.id.rv_second_class);
        AppTestSupport.waitFor(() -> classes.getAdapter().getItemCount() == 10);
        fix();
        // The tab's shop list (after its three headers) comes once it has the location.
        AppTestSupport.waitFor(() -> list(main, R.id.rv_second).getAdapter().getItemCount() >= 3 + 6);
        // Position 9 is the "all categories" entry. The following clicks on rows 2, 1, 0 and 5
        // open takeaway, shops, goods and jobs lists, in that order.
        click(classes, 9);
        SecondMoreActivity all = next(SecondMoreActivity.class);
        RecyclerView items = list(all, R.id.rv_second_more);
        assertEquals(10, items.getAdapter().getItemCount());

        click(items, 2);
        WMActivity takeaway = next(WMActivity.class);
        waitText(takeaway, "老王快餐");
        shows(takeaway, "川味小厨", "休息中", "可自取");

        click(items, 1);
        SDActivity shops = next(SDActivity.class);
        waitText(shops, "好又多超市");

        click(items, 0);
        SPActivity goods = next(SPActivity.class);
        waitText(goods, "橙子");

        click(items, 5);
        TCActivity jobs = next(TCActivity.class);
        waitText(jobs, "好又多超市");
        shows(jobs, "3000-4000元");
    }
}
