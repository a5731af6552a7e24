package com.beltevo.alzf.shoujilinquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.entity.sqlbean.ShoppingTrolleyDataBean;
import com.beltevo.alzf.shoujilinquan.ui.activity.GoodsEvaluateActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.LoginActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.ShangPingActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.ShouCangActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.XDDActivity;
import com.beltevo.alzf.shoujilinquan.utils.DBHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Shops and products: shop page, product page with specs and cart, takeaway shop, shop lists. */
@RunWith(RobolectricTestRunner.class)
public class ShopsTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppTestSupport.startBackend();
    }

    /** MyApplication keeps the first Application it sees; each test has its own. */
    @Before
    public void application() {
        MyApplication.myApplication = (MyApplication) RuntimeEnvironment.getApplication();
    }

    private static <T extends Activity> T open(Class<T> cls, String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return Robolectric.buildActivity(cls, AppTestSupport.bundleIntent(cls, bundle)).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The content of the latest popup, laid out so its lists have rows. */
    private static View popup() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View v = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 800);
        return v;
    }

    private static void clickRow(View root, int listId, int position) {
        ((RecyclerView) root.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static Intent nextStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * The product's answers are in once its shop's reviews (asked after the product) are shown;
     * the page is scrolled to them and back up.
     */
    private static void waitForProduct(Activity a, String review) throws Exception {
        RecyclerView page = (RecyclerView) a.findViewById(R.id.rv_image);
        AppTestSupport.waitFor(() -> {
            page.scrollToPosition(1);
            View v = a.findViewById(R.id.tv_evaluate_content);
            return v != null && ((TextView) v).getText().toString().equals(review);
        });
        assertEquals("宝贝评价(2)", text(a.getWindow().getDecorView(), R.id.tv_evaluate_number));
        page.scrollToPosition(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void productSpecsSetPriceAndAddToCart() throws Exception {
        AppTestSupport.loggedInAs(1, "测试用户");
        final ShangPingActivity a = open(ShangPingActivity.class, "goodid", "1");
        waitForProduct(a, "香蕉熟度刚好");
        a.findViewById(R.id.btn_add).performClick();
        popup().findViewById(R.id.btn_queding).performClick();
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        clickRow(popup(), R.id.rv_guige1, 0);
        clickRow(popup(), R.id.rv_guige2, 1);
        View p = popup();
        assertEquals("￥7.00", text(p, R.id.tv_price));
        assertEquals("库存10件", text(p, R.id.tv_kucun));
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
        clickRow(popup(), R.id.rv_guige1, 1);
        clickRow(popup(), R.id.rv_guige2, 1);
        assertEquals("库存0件", text(popup(), R.id.tv_kucun));
        popup().findViewById(R.id.tv_jia).performClick();
        assertEquals("不能购买更多", ShadowToast.getTextOfLatestToast());
        clickRow(popup(), R.id.rv_guige2, 0);
        popup().findViewById(R.id.tv_jia).performClick();
        popup().findViewById(R.id.btn_queding).performClick();
        Intent order = nextStarted(a);
        assertEquals(XDDActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(26.0, order.getBundleExtra("bundle").getDouble("allMoney"), 0.001);
    }

    @Test
    public void productCouponReviewsAndCollect() throws Exception {
        AppTestSupport.loggedInAs(1, "测试用户");
        ShangPingActivity a = open(ShangPingActivity.class, "goodid", "2");
        waitForProduct(a, "香蕉熟度刚好");
        a.findViewById(R.id.ll_discounts).performClick();
        AppTestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View coupons = popup();
        RecyclerView list = (RecyclerView) coupons.findViewById(R.id.rv_receive_coupon);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_receive).performClick();
        AppTestSupport.waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        a.findViewById(R.id.tv_shoucang).performClick();
        assertEquals("已收藏", text(a.getWindow().getDecorView(), R.id.tv_shoucang));
        a.findViewById(R.id.tv_all_evaluate).performClick();
        Intent reviews = nextStarted(a);
        final Activity r = Robolectric.buildActivity(GoodsEvaluateActivity.class, reviews).setup().get();
        AppTestSupport.waitFor(() -> ((RecyclerView) r.findViewById(R.id.rv_evaluate)).getAdapter().getItemCount() == 2);
        // The coupon is now the user's, and the goods is in the collections list.
        a.findViewById(R.id.ll_discounts).performClick();
        AppTestSupport.waitFor(() -> "您已领取".equals(text(popup(), R.id.tv_receive)));
        Bundle type = new Bundle();
        type.putInt("type", 1);
        Activity mine = Robolectric.buildActivity(ShouCangActivity.class, AppTestSupport.bundleIntent(ShouCangActivity.class, type)).setup().get();
        mine.findViewById(R.id.btn_bb).performClick();
        AppTestSupport.waitFor(() -> AppTestSupport.visibleTexts(mine.getWindow().getDecorView()).contains("海南香蕉"));
    }

    @Test
    public void productNeedsLogin() throws Exception {
        ShangPingActivity a = open(ShangPingActivity.class, "goodid", "1");
        waitForProduct(a, "香蕉熟度刚好");
        a.findViewById(R.id.btn_add).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }
}
