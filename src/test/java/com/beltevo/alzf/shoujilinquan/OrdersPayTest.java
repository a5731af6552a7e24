package com.beltevo.alzf.shoujilinquan;

import static com.beltevo.alzf.shoujilinquan.OrdersTest.cart;
import static com.beltevo.alzf.shoujilinquan.OrdersTest.confirmDialog;
import static com.beltevo.alzf.shoujilinquan.OrdersTest.find;
import static com.beltevo.alzf.shoujilinquan.OrdersTest.open;
import static com.beltevo.alzf.shoujilinquan.OrdersTest.start;
import static com.beltevo.alzf.shoujilinquan.OrdersTest.waitText;
import static com.beltevo.alzf.shoujilinquan.OrdersTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShopProduct;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShoppingListInfo;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShoppingTrolleyInfo;
import com.beltevo.alzf.shoujilinquan.ui.activity.HarvestAddressActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.MainActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.OrderAllActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.OrderWMActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.PaymentSuccessActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.PaymentXActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.PlaceOrderActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.XDDActivity;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

/** Placing orders from the cart or buy-now, with address and coupons, and paying them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class OrdersPayTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppTestSupport.startBackend();
    }

    @Before
    public void currentApplication() {
        MyApplication.myApplication = (MyApplication) RuntimeEnvironment.getApplication();
    }

    private static XDDActivity checkoutCart() throws Exception {
        Bundle tab = new Bundle();
        tab.putInt("index", 3);
        start(MainActivity.class, tab).findViewById(R.id.tv_btn).performClick();
        return open(XDDActivity.class);
    }

    private static String total(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_all_money)).getText().toString();
    }

    /** Picks a row of the coupon list that the screen has just popped up. */
    private static void pickCoupon(final String text) throws Exception {
        AppTestSupport.waitFor(() -> popup() != null && find(popup().getContentView(), text) != null);
        ((View) find(popup().getContentView(), text).getParent()).performClick();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Chooses a way to pay and confirms it. */
    private static PaymentXActivity pay(int choice) throws Exception {
        final PaymentXActivity pay = open(PaymentXActivity.class);
        AppTestSupport.waitFor(() -> SharedPreferencesUtils.getPaymentPassword(pay));
        pay.findViewById(choice).performClick();
        pay.findViewById(R.id.btn_chongzhi).performClick();
        confirmDialog();
        return pay;
    }

    private static void typeCode(String code) throws Exception {
        AppTestSupport.waitFor(() -> popup() != null && popup().isShowing() && find(popup().getContentView(), "请输入支付密码") != null);
        View pad = popup().getContentView();
        for (char c : code.toCharArray()) find(pad, "" + c).performClick();
    }

    @Test
    public void cartOrderWithShopCouponIsPaidFromTheBalanceWithThePaymentCode() throws Exception {
        AppTestSupport.loggedInAs(600, "订单用户");
        cart(600, "1", "红富士苹果", "5.00", 2);
        cart(600, "3", "纯牛奶", "12.00", 1);
        XDDActivity xdd = checkoutCart();
        waitText(xdd, "收货人：王600");
        assertEquals("22.00", total(xdd));
        xdd.findViewById(R.id.rl_coupon).performClick();
        pickCoupon("省3.00元:满10减3.00元");
        AppTestSupport.waitFor(() -> "19.00".equals(total(xdd)));
        xdd.findViewById(R.id.tv_btn).performClick();

        pay(R.id.cb_yue);
        typeCode("123456");
        open(PaymentSuccessActivity.class).findViewById(R.id.btn_order_review).performClick();
        Activity orders = open(OrderAllActivity.class);
        waitText(orders, "合计:￥19.00");
        assertTrue(find(orders, "待发货") != null);

        // The next order shows the balance left: 200.00 - 19.00.
        cart(600, "2", "海南香蕉", "8.50", 1);
        XDDActivity next = checkoutCart();
        waitText(next, "收货人：王600");
        next.findViewById(R.id.tv_btn).performClick();
        assertEquals("181.00", open(PaymentXActivity.class).getIntent().getBundleExtra("bundle").getString("cost"));
    }

    @Test
    public void buyNowWithPlatformCouponEndsUnpaidThroughAlipayAndWechat() throws Exception {
        AppTestSupport.loggedInAs(605, "立即购买用户");
        ShoppingTrolleyInfo shop = new ShoppingTrolleyInfo();
        shop.setShopID("1");
        shop.setShopName("邻里鲜果店");
        shop.setLjgm(true);
        shop.setDdPrice("15.5");
        shop.setShoppingListInfoList(new ArrayList<>(Collections.singletonList(new ShoppingListInfo.Builder()
                .setId("4").setName("全麦面包").setPrice(15.5).setDelPrice(15.5).setAllNumber(99).setNumber(1).build())));
        Bundle bundle = new Bundle();
        bundle.putSerializable("shoppingTrolleyInfos", new ArrayList<>(Collections.singletonList(shop)));
        bundle.putDouble("allMoney", 15.5);
        bundle.putString("youhui", "rightbuy");
        XDDActivity xdd = (XDDActivity) start(XDDActivity.class, bundle);
        waitText(xdd, "收货人：王605");
        xdd.findViewById(R.id.tv_jia).performClick();
        assertEquals("31.00", total(xdd));
        ((View) find(xdd, "不使用优惠券").getParent()).performClick();
        pickCoupon("省5.00元:满20减5.00元");
        AppTestSupport.waitFor(() -> "26.00".equals(total(xdd)));
        xdd.findViewById(R.id.tv_btn).performClick();

        PaymentXActivity pay = pay(R.id.cb_zhifubao);
        assertEquals("200.00", pay.getIntent().getBundleExtra("bundle").getString("cost"));
        waitToast("支付失败");
        AppTestSupport.waitFor(() -> pay.findViewById(R.id.btn_chongzhi).isEnabled());
        pay.findViewById(R.id.cb_weixin).performClick();
        pay.findViewById(R.id.btn_chongzhi).performClick();
        confirmDialog();
        AppTestSupport.waitFor(() -> !pay.findViewById(R.id.btn_chongzhi).isEnabled());
        AppTestSupport.waitFor(() -> pay.findViewById(R.id.btn_chongzhi).isEnabled());

        Bundle unpaid = new Bundle();
        unpaid.putInt("index", 0);
        Activity orders = start(OrderAllActivity.class, unpaid);
        waitText(orders, "合计:￥26.00");
        assertTrue(find(orders, "待付款") != null);
    }

    @Test
    public void orderWithoutAddressAsksForOne() throws Exception {
        AppTestSupport.loggedInAs(603, "新用户");
        cart(603, "1", "红富士苹果", "5.00", 1);
        XDDActivity xdd = checkoutCart();
        AppTestSupport.waitFor(() -> xdd.findViewById(R.id.tv_select_address).isShown());
        xdd.findViewById(R.id.tv_btn).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(find(dialog, "请先填写收货地址") != null);
        find(dialog, "填写").performClick();
        assertTrue(open(HarvestAddressActivity.class).getIntent().getBooleanExtra("isXD", false));
    }

    @Test
    public void takeawayOrderIsPlacedPaidFromTheBalanceAndTaken() throws Exception {
        AppTestSupport.loggedInAs(607, "外卖用户");
        ShopProduct orange = new ShopProduct();
        orange.setId("11");
        orange.setGoods("橙子");
        orange.setPrice("40.00");
        orange.setNumber(1);
        Bundle bundle = new Bundle();
        bundle.putSerializable("product", new ArrayList<>(Collections.singletonList(orange)));
        bundle.putString("shopid", "1");
        bundle.putString("shopName", "邻里鲜果店");
        bundle.putDouble("bagCost", 1);
        bundle.putDouble("distributionMoney", 3);
        bundle.putDouble("sum", 40);
        Activity place = start(PlaceOrderActivity.class, bundle);
        waitText(place, "收货人：王607");
        assertEquals("¥43.00", ((TextView) place.findViewById(R.id.tv_sum)).getText().toString());
        place.findViewById(R.id.btn_place_order).performClick();

        pay(R.id.cb_yue);
        typeCode("123456");
        open(PaymentSuccessActivity.class).findViewById(R.id.btn_order_review).performClick();
        Activity list = open(OrderWMActivity.class);
        waitText(list, "待收货");
        find(list, "确认收货").performClick();
        typeCode("123456");
        waitToast("收货成功");
    }

    private static void payListedOrder(int uid, String name) throws Exception {
        AppTestSupport.loggedInAs(uid, name);
        Bundle unpaid = new Bundle();
        unpaid.putInt("index", 0);
        Activity orders = start(OrderAllActivity.class, unpaid);
        waitText(orders, "付款");
        find(orders, "付款").performClick();
        pay(R.id.cb_yue);
    }

    @Test
    public void wrongPaymentCodeIsRefused() throws Exception {
        payListedOrder(606, "密码用户");
        typeCode("111111");
        AppTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "密码错误，请输入正确支付密码！".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
    }

    @Test
    public void notEnoughBalanceIsRefused() throws Exception {
        payListedOrder(602, "余额不足用户");
        waitToast("余额不足");
    }
}
