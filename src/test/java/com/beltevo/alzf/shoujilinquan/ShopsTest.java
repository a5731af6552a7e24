/*
 * Robolectric tests drive the shop, product, takeaway and shop-list screens against a backend that
 * AppTestSupport starts once for the class. Each test may log in, builds an activity from a bundle
 * intent, and polls with AppTestSupport.waitFor until asynchronous answers reach the views. It
 * then clicks views and checks texts, toasts, the intents the activity starts and the cart rows in
 * DBHelper. Popups are read from the shadow application's latest popup window after the main
 * looper is idled. AMapLocationClient is shadowed so that each startLocation call posts one fixed
 * location to the main looper.
 */
package com.beltevo.alzf.shoujilinquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.entity.sqlbean.ShoppingTrolleyDataBean;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.beltevo.alzf.shoujilinquan.entity.sqlbean.ShoppingTrolleyBean;
import com.beltevo.alzf.shoujilinquan.ui.activity.CollectActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.DianPuJianJieActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.GoodsEvaluateActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.JiuDianActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.LoginActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.MainActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.MerchantActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.NearShopActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.OrderFoodActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.ShangDianActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.ShangPingActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.ShouCangActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.XDDActivity;
import com.beltevo.alzf.shoujilinquan.utils.DBHelper;
import com.beltevo.alzf.shoujilinquan.utils.MapUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Shops and products: shop page, product page with specs and cart, takeaway shop, shop lists. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShopsTest.ShadowLocationClient.class)
public class ShopsTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once before any test, and it must be static for @BeforeClass; every test below
        // reads its shops, goods, reviews and coupons from this backend.
        AppTestSupport.startBackend();
    }

    /** MyApplication keeps the first Application it sees; each test has its own. */
    @Before
    public void application() {
        // This runs before each test body builds its activities, so code that reads
        // MyApplication.myApplication during onCreate sees the current test's application.
        MyApplication.myApplication = (MyApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Wraps the single key/value in a Bundle through AppTestSupport.bundleIntent and runs setup(),
     * so the activity is resumed on return. Loads it starts may still be pending, which is why
     * callers follow with waitFor.
     */
    private static <T extends Activity> T open(Class<T> cls, String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return Robolectric.buildActivity(cls, AppTestSupport.bundleIntent(cls, bundle)).setup().get();
    }

    /**
     * Casts whatever view has the id to TextView, so an id that names a different view type throws
     * ClassCastException, and a missing id throws NullPointerException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Collects visible texts from the whole window, so text in every fragment and pager page that
     * is laid out counts.
     */
    private static List<String> shown(Activity a) {
        return AppTestSupport.visibleTexts(a.getWindow().getDecorView());
    }

    /** The content of the latest popup, laid out so its lists have rows. */
    private static View popup() {
        // Posted show calls only run once the main looper is idled; without this,
        // getLatestPopupWindow could still be an older popup or null.
        shadowOf(Looper.getMainLooper()).idle();
        View v = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // A detached popup never gets a layout pass, so it is measured and laid out at an exact
        // 480 by 800 size; only then do its RecyclerViews bind rows for
        // findViewHolderForAdapterPosition.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 800);
        return v;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so the list
     * must be measured first, as popup() does, or this line throws NullPointerException.
     */
    private static void clickRow(View root, int listId, int position) {
        ((RecyclerView) root.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Each call pops one intent from the shadow's queue, so a second call returns the next started
     * activity or null.
     */
    private static Intent nextStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * The product's answers are in once its shop's reviews (asked after the product) are shown;
     * the page is scrolled to them and back up.
     */
    private static void waitForProduct(Activity a, String review) throws Exception {
        RecyclerView page = (RecyclerView) a.findViewById(R.id.rv_image);
        // The review row exists only once it is bound, so each poll scrolls to position 1 before
        // looking for it; a single scroll before the loop could miss a row that arrives later.
        AppTestSupport.waitFor(() -> {
            page.scrollToPosition(1);
            View v = a.findViewById(R.id.tv_evaluate_content);
            return v != null && ((TextView) v).getText().toString().equals(review);
        });
        assertEquals("宝贝评价(2)", text(a, R.id.tv_evaluate_number));
        // Scrolling back to the top and idling rebinds the header row, so later findViewById calls
        // for its buttons and parameter text find them again.
        page.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void productParametersSpecsPriceAndAddToCart() throws Exception {
        // User 1 owns the cart that DBHelper.findAllShoppingTrolley("1") reads back at the end.
        AppTestSupport.loggedInAs(1, "测试用户");
        final ShangPingActivity a = open(ShangPingActivity.class, "goodid", "1");
        waitForProduct(a, "香蕉熟度刚好");
        assertEquals("产地", text(a, R.id.tv_parameter));
        a.findViewById(R.id.ll_parameter).performClick();
        assertEquals(2, ((RecyclerView) popup().findViewById(R.id.rv_serve)).getAdapter().getItemCount());
        a.findViewById(R.id.btn_add).performClick();
        // Confirming before any spec is chosen only shows a toast and adds nothing to the cart.
        popup().findViewById(R.id.btn_queding).performClick();
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        // popup() is fetched again after each click so the looper is idled and the content is laid
        // out anew before the next row lookup.
        clickRow(popup(), R.id.rv_guige1, 0);
        clickRow(popup(), R.id.rv_guige2, 1);
        View p = popup();
        assertEquals("￥7.00", text(p, R.id.tv_price));
        assertEquals("库存10件", text(p, R.id.tv_kucun));
        // One plus click raises the quantity to the 2 that the cart row stores below.
        p.findViewById(R.id.tv_jia).performClick();
        p.findViewById(R.id.btn_queding).performClick();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        List<ShoppingTrolleyDataBean> cart = DBHelper.findAllShoppingTrolley("1");
        assertEquals(1, cart.size());
        assertEquals("2", cart.get(0).getNumber());
        assertEquals("7.00", cart.get(0).getPrice());
        assertEquals("精选", cart.get(0).getJtGuigeName2());
    }

    @Test
    public void productOutOfStockThenBuyNow() throws Exception {
        AppTestSupport.loggedInAs(1, "测试用户");
        ShangPingActivity a = open(ShangPingActivity.class, "goodid", "1");
        waitForProduct(a, "香蕉熟度刚好");
        a.findViewById(R.id.btn_buy).performClick();
        // The second row of each spec list is the combination with no stock, so the plus button
        // refuses with a toast rather than raising the quantity.
        clickRow(popup(), R.id.rv_guige1, 1);
        clickRow(popup(), R.id.rv_guige2, 1);
        assertEquals("库存0件", text(popup(), R.id.tv_kucun));
        popup().findViewById(R.id.tv_jia).performClick();
        assertEquals("不能购买更多", ShadowToast.getTextOfLatestToast());
        // Switching the second spec back to row 0 restores stock, so plus and confirm now go
        // through, and buy-now starts XDDActivity instead of writing the cart.
        clickRow(popup(), R.id.rv_guige2, 0);
        popup().findViewById(R.id.tv_jia).performClick();
        popup().findViewById(R.id.btn_queding).performClick();
        Intent order = nextStarted(a);
        assertEquals(XDDActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(26.0, order.getBundleExtra("bundle").getDouble("allMoney"), 0.001);
    }

    @Test
    public void productShareCouponReviewsAndCollect() throws Exception {
        AppTestSupport.loggedInAs(1, "测试用户");
        Bundle goods = new Bundle();
        goods.putString("goodid", "2");
        goods.putString("name", "海南香蕉");
        // The bundle also carries "name", which the share below uses as its title; the description
        // comes from the shop's name.
        ShangPingActivity a = Robolectric.buildActivity(ShangPingActivity.class, AppTestSupport.bundleIntent(ShangPingActivity.class, goods)).setup().get();
        waitForProduct(a, "香蕉熟度刚好");
        a.findViewById(R.id.ll_share).performClick();
        // ShareAction.SHARED is read as a list of recorded shares, and the latest entry is the one
        // this click produced.
        UMWeb shared = ShareAction.SHARED.get(ShareAction.SHARED.size() - 1).getMedia();
        assertEquals("海南香蕉", shared.getTitle());
        assertEquals("邻里鲜果店", shared.getDescription());
        a.findViewById(R.id.ll_discounts).performClick();
        // The coupon popup opens only after its list is loaded, so the test waits for a popup to
        // exist before reading it.
        AppTestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View coupons = popup();
        RecyclerView list = (RecyclerView) coupons.findViewById(R.id.rv_receive_coupon);
        assertEquals(2, list.getAdapter().getItemCount());
        // Each coupon row has its own receive button; only the first row's coupon is taken.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_receive).performClick();
        AppTestSupport.waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        a.findViewById(R.id.tv_shoucang).performClick();
        assertEquals("已收藏", text(a, R.id.tv_shoucang));
        // Collected (as a collected product opens), it shows in a colour of its own.
        TextView collect = (TextView) a.findViewById(R.id.tv_shoucang);
        // A collected button shows a text colour other than its colour list's default.
        assertTrue(collect.getCurrentTextColor() != collect.getTextColors().getDefaultColor());
        a.findViewById(R.id.tv_all_evaluate).performClick();
        Intent reviews = nextStarted(a);
        // The reviews page is built from the intent the product page started, so it gets that
        // intent's extras.
        final Activity r = Robolectric.buildActivity(GoodsEvaluateActivity.class, reviews).setup().get();
        AppTestSupport.waitFor(() -> ((RecyclerView) r.findViewById(R.id.rv_evaluate)).getAdapter().getItemCount() == 2);
        // The coupon is now the user's, and the goods is in the collections list.
        a.findViewById(R.id.ll_discounts).performClick();
        // After receiving, the first row's button reads as already received when the popup is
        // opened again.
        AppTestSupport.waitFor(() -> "您已领取".equals(text(popup(), R.id.tv_receive)));
        // btn_bb is clicked before checking, and the goods name then appears in the collection
        // list.
        Activity mine = Robolectric.buildActivity(ShouCangActivity.class, AppTestSupport.bundleIntent(ShouCangActivity.class, collections())).setup().get();
        mine.findViewById(R.id.btn_bb).performClick();
        AppTestSupport.waitFor(() -> shown(mine).contains("海南香蕉"));
        // Further down, the page shows the goods' detail pictures.
        RecyclerView page = (RecyclerView) a.findViewById(R.id.rv_image);
        page.scrollToPosition(3); // the first picture, under the three headers
        shadowOf(Looper.getMainLooper()).idle();
        // Only the top three rows are headers, so position 3 is a picture row with an iv_image
        // view.
        assertTrue(page.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_image) != null);
    }

    @Test
    public void productNeedsLogin() throws Exception {
        // With no loggedInAs call, adding to the cart starts LoginActivity instead of opening the
        // spec popup.
        ShangPingActivity a = open(ShangPingActivity.class, "goodid", "1");
        waitForProduct(a, "香蕉熟度刚好");
        a.findViewById(R.id.btn_add).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void shopPageGoodsByTypeReviewsInfoAndFollow() throws Exception {
        AppTestSupport.loggedInAs(1, "测试用户");
        ShangDianActivity a = open(ShangDianActivity.class, "shopid", "1");
        RecyclerView goods = (RecyclerView) a.findViewById(R.id.rv_cowry);
        // Twelve goods load before any type is chosen; choosing type 0 narrows the list to three.
        AppTestSupport.waitFor(() -> goods.getAdapter().getItemCount() == 12);
        a.findViewById(R.id.tv_bbfl).performClick();
        ListView types = (ListView) popup().findViewById(R.id.lv_goods_classify);
        assertEquals("水果", types.getAdapter().getItem(0));
        types.performItemClick(null, 0, 0);
        AppTestSupport.waitFor(() -> goods.getAdapter().getItemCount() == 3);
        assertEquals("水果", text(a, R.id.tv_bbfl));
        goods.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The product page reads "goodid" from the "bundle" extra, and the first goods of this
        // type has id "1".
        assertEquals("1", nextStarted(a).getBundleExtra("bundle").getString("goodid"));
        ViewPager pager = (ViewPager) a.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        // Pager page 1 holds the reviews and page 2 the shop information; each loads when shown,
        // so the reviews are polled for.
        AppTestSupport.waitFor(() -> ((RecyclerView) a.findViewById(R.id.rv_pj)).getAdapter().getItemCount() == 3);
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppTestSupport.visibleTexts(pager).contains("地址：幸福路1号"));
        a.findViewById(R.id.tv_attention).performClick();
        assertEquals("已关注", text(a, R.id.tv_attention));
        // Opened again, the shop is still followed and in the collections; its profile shows its data.
        ShangDianActivity again = open(ShangDianActivity.class, "shopid", "1");
        // The follow label comes from the server, so a reopened page is polled until it reads
        // followed.
        AppTestSupport.waitFor(() -> text(again, R.id.tv_attention).equals("已关注"));
        Activity mine = Robolectric.buildActivity(ShouCangActivity.class, AppTestSupport.bundleIntent(ShouCangActivity.class, collections())).setup().get();
        AppTestSupport.waitFor(() -> shown(mine).contains("邻里鲜果店"));
        again.findViewById(R.id.tv_dpjj).performClick();
        Activity profile = Robolectric.buildActivity(DianPuJianJieActivity.class, nextStarted(again)).setup().get();
        assertEquals("店铺名：邻里鲜果店", text(profile, R.id.tv_name));
        again.findViewById(R.id.tv_attention).performClick();
        assertEquals("关注", text(again, R.id.tv_attention));
        ShangDianActivity third = open(ShangDianActivity.class, "shopid", "1");
        // Waiting for the shop name first makes sure the load has finished; checking the label
        // straight away would pass on the layout's initial text even if the unfollow had not been
        // saved.
        AppTestSupport.waitFor(() -> text(third, R.id.tv_name).equals("邻里鲜果店"));
        assertEquals("关注", text(third, R.id.tv_attention));
    }

    /** ShouCangActivity's "type" 1: the collections (else the browsing history). */
    private static Bundle collections() {
        Bundle type = new Bundle();
        type.putInt("type", 1);
        return type;
    }

    /**
     * ListView children are only the visible rows, so the child index is the adapter position
     * minus the first visible position; for example, position 0 with the list at its top is child
     * 0. Idling first lays out rows from the latest adapter change.
     */
    private static void clickInRow(ListView list, int position, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(id).performClick();
    }

    @Test
    public void takeawayShopSectionsCartBarInfoAndReviews() throws Exception {
        AppTestSupport.loggedInAs(1, "测试用户");
        OrderFoodActivity a = open(OrderFoodActivity.class, "shopid", "500");
        // lv_goods is null until its view is inflated, so the null check comes before the count
        // check; the first type shows two goods.
        AppTestSupport.waitFor(() -> a.findViewById(R.id.lv_goods) != null
                && ((ListView) a.findViewById(R.id.lv_goods)).getAdapter().getCount() == 2);
        ListView types = (ListView) a.findViewById(R.id.lv_type);
        ListView goods = (ListView) a.findViewById(R.id.lv_goods);
        assertEquals("饮品", types.getAdapter().getItem(1));
        // Clicking type 1 swaps the goods list, so its row 0 becomes the tea.
        types.performItemClick(null, 1, 1);
        assertEquals("柠檬茶", ((ShoppingTrolleyBean) goods.getAdapter().getItem(0)).getGoods());
        clickInRow(goods, 0, R.id.iv_add);
        assertEquals("共1件", text(a, R.id.tv_cart_number));
        // With one item below the shop's minimum order, the settle button shows the remaining
        // amount instead of a settle label.
        assertEquals("还差￥9.00起送", text(a, R.id.btn_settle));
        types.performItemClick(null, 0, 0);
        clickInRow(goods, 0, R.id.iv_add);
        // The total covers both types' items, and crossing the minimum enables settling.
        assertEquals("￥21.00", text(a, R.id.tv_all_money));
        assertTrue(a.findViewById(R.id.btn_settle).isEnabled());
        // Each goods is its own cart row for user 1 at shop 500, so two different goods give two
        // rows.
        assertEquals(2, DBHelper.findAllShoppingTrolleyBean("1", "500").size());
        // Settled, the order gets the goods' packing fees: 1.00 for the rice, 0.50 for the tea.
        a.findViewById(R.id.btn_settle).performClick();
        assertEquals(1.5, nextStarted(a).getBundleExtra("bundle").getDouble("bagCost"), 0.001);
        a.findViewById(R.id.tv_merchant).performClick();
        AppTestSupport.waitFor(() -> shown(a).contains("幸福路8号"));
        a.findViewById(R.id.tv_evaluate).performClick();
        AppTestSupport.waitFor(() -> shown(a).contains("卤肉饭分量足"));
        // The score text appears together with the reviews on the evaluate tab.
        assertEquals("4.0", text(a, R.id.tv_point));
        // Collected here, the shop is listed in the user's collections.
        a.findViewById(R.id.iv_collect).performClick();
        // CollectActivity is built with no intent extras and still lists the shop that was just
        // collected.
        Activity mine = Robolectric.buildActivity(CollectActivity.class).setup().get();
        AppTestSupport.waitFor(() -> shown(mine).contains("邻里快餐"));
    }

    /** The location service is a device: it answers with a fix at the seed shops' street. */
    @Implements(AMapLocationClient.class)
    public static class ShadowLocationClient {
        /**
         * The listener is kept so startLocation can answer it; startLocation before
         * setLocationListener would throw inside the posted task.
         */
        private AMapLocationListener listener;

        /**
         * An empty constructor shadow keeps the real client's constructor from running under
         * Robolectric.
         */
        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        protected void setLocationListener(AMapLocationListener listener) {
            this.listener = listener;
        }

        /**
         * Options are ignored, so no timer fires; each startLocation call yields exactly one fix.
         */
        @Implementation
        protected void setLocationOption(AMapLocationClientOption option) {
        }

        @Implementation
        protected void startLocation() {
            final AMapLocation fix = new AMapLocation("gps");
            // Error code 0 is the success case; the coordinates match place(), and the AOI name is
            // the area text the nearby tab shows.
            fix.setErrorCode(0);
            fix.setLatitude(23.10);
            fix.setLongitude(113.30);
            fix.setAoiName("幸福小区");
            // Posting instead of calling directly delivers the fix on the main looper after
            // startLocation returns, as an asynchronous device would.
            new Handler(Looper.getMainLooper()).post(() -> listener.onLocationChanged(fix));
        }
    }

    @Test
    public void nearbyShopsAreLoadedAgainNotAddedOnTheNextFix() throws Exception {
        Bundle nearby = new Bundle(); // as the home tab's 附近店铺 opens it
        nearby.putInt("type", 1);
        Activity a = Robolectric.buildActivity(NearShopActivity.class, AppTestSupport.bundleIntent(NearShopActivity.class, nearby)).setup().get();
        RecyclerView shops = (RecyclerView) a.findViewById(R.id.rv_nearshop);
        AppTestSupport.waitFor(() -> shops.getAdapter().getItemCount() > 0);
        int found = shops.getAdapter().getItemCount();
        // An array holds the count because the anonymous observer can only capture effectively
        // final locals.
        int[] loads = {0};
        shops.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // onChanged counts only whole-data notifications; if the adapter reported range
                // inserts instead, this count would stay 0 and the wait below would time out.
                loads[0]++;
            }
        });
        // MapUtil.mLocationClient is the static client the activity started, so this call sends
        // the shadow's second fix to the same listener.
        MapUtil.mLocationClient.startLocation(); // the client's next fix (it asks every 3 s)
        AppTestSupport.waitFor(() -> loads[0] > 0);
        // The same item count after the reload shows the list was replaced, not appended to.
        assertEquals(found, shops.getAdapter().getItemCount());
    }

    /**
     * Uses the same latitude and longitude as the shadowed fix, so the list screens query around
     * the seed shops.
     */
    private static Bundle place() {
        Bundle bundle = new Bundle();
        bundle.putDouble("lat", 23.10);
        bundle.putDouble("lng", 113.30);
        return bundle;
    }

    /**
     * The drop-down's popup content is itself a ListView, so the item click goes straight to it at
     * the given position.
     */
    private static void pick(View dropDown, int position) {
        dropDown.performClick();
        ((ListView) popup()).performItemClick(null, position, position);
    }

    @Test
    public void merchantListFilteredByDropDowns() throws Exception {
        Bundle bundle = place();
        bundle.putString("cateid", "1");
        Activity a = Robolectric.buildActivity(MerchantActivity.class, AppTestSupport.bundleIntent(MerchantActivity.class, bundle)).setup().get();
        AppTestSupport.waitFor(() -> shown(a).containsAll(Arrays.asList("邻里鲜果店", "邻里快餐")));
        // A filter empties the list at once; the answer then fills it.
        pick(a.findViewById(R.id.drop_down_classification), 0);
        AppTestSupport.waitFor(() -> !shown(a).contains("邻里鲜果店") && shown(a).contains("邻里快餐"));
        pick(a.findViewById(R.id.drop_down_universal), 1);
        // The expected result is an absence, and the list empties at once on each filter, so
        // polling would pass before the answer arrives; a fixed 1.5 s wait lets the answer land
        // first.
        long answered = System.currentTimeMillis() + 1500;
        AppTestSupport.waitFor(() -> System.currentTimeMillis() > answered);
        assertTrue(!shown(a).contains("邻里快餐"));
    }

    @Test
    public void hotelsListWithTheirGoods() throws Exception {
        Bundle bundle = place();
        bundle.putString("jiutitle", "酒店");
        Activity a = Robolectric.buildActivity(JiuDianActivity.class, AppTestSupport.bundleIntent(JiuDianActivity.class, bundle)).setup().get();
        // Both the hotel and one of its goods must be shown, so each hotel row lists its goods.
        AppTestSupport.waitFor(() -> shown(a).containsAll(Arrays.asList("悦来酒店", "酒店双人早餐")));
    }

    @Test
    public void nearbyTabListsShopsAroundAndOpensOne() throws Exception {
        AppTestSupport.loggedInAs(1, "测试用户");
        Bundle tab = new Bundle();
        // Index 2 opens the main activity on its nearby tab.
        tab.putInt("index", 2);
        MainActivity a = Robolectric.buildActivity(MainActivity.class, AppTestSupport.bundleIntent(MainActivity.class, tab)).setup().get();
        // Nearest first: the fix stands at shop 1.
        AppTestSupport.waitFor(() -> shown(a).containsAll(Arrays.asList("幸福小区", "邻里鲜果店", "0m")));
        ListView list = (ListView) a.findViewById(R.id.lv_nearby);
        // Row 1 is clicked, and the started OrderFoodActivity gets shop id "1" in its "bundle"
        // extra.
        list.performItemClick(null, 1, 1);
        Intent shop = nextStarted(a);
        assertEquals(OrderFoodActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getBundleExtra("bundle").getString("shopid"));
    }
}
