/*
 * Robolectric tests cover the cart, delivery addresses, and placing and paying mall and takeaway
 * orders against the shared backend, and they supply static helpers that OrdersAfterTest imports.
 * Cart rows are written straight into the local database with DBHelper, and each row belongs to a
 * user id. Screens are built either from a bundle with start, or with open from the intent the app
 * has just started. Lookups go through find, a depth-first search of shown views for an exact
 * text, and the waiting helpers poll with waitFor until text, toasts or popups appear. Geocoding
 * is shadowed so that every address resolves to one fixed point.
 */
package com.beltevo.alzf.shoujilinquan;

import static com.beltevo.alzf.shoujilinquan.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShopProduct;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShoppingListInfo;
import com.beltevo.alzf.shoujilinquan.entity.adapterbean.ShoppingTrolleyInfo;
import com.beltevo.alzf.shoujilinquan.entity.sqlbean.ShoppingTrolleyDataBean;
import com.beltevo.alzf.shoujilinquan.ui.activity.AddAddressActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.HarvestAddressActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.MainActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.OrderAllActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.OrderWMActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.PaymentSuccessActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.PaymentXActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.PlaceOrderActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.XDDActivity;
import com.beltevo.alzf.shoujilinquan.utils.DBHelper;
import com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

/** Cart, addresses, placing orders and paying them; the static helpers serve OrdersAfterTest too. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp", shadows = AppTestSupport.ShadowGeocodeSearch.class, instrumentedPackages = "com.amap.api.services.geocoder")
public class OrdersTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Started once for the class, so every test here reaches the same server and its seeded
        // users.
        AppTestSupport.startBackend();
    }

    /** MyApplication keeps the first Application it sees; Robolectric makes a new one for every test. */
    @Before
    public void currentApplication() {
        MyApplication.myApplication = (MyApplication) RuntimeEnvironment.getApplication();
        // Every address the geocoder is asked for lies in Tianhe, Guangzhou.
        AppTestSupport.ShadowGeocodeSearch.fix = new LatLonPoint(23.12, 113.32);
    }

    // ---- helpers

    /** Puts goods of shop 1 into the cart the way the product page's add-to-cart does. */
    static void cart(int uid, String id, String name, String price, int number) {
        // Empty spec fields mean the goods has no chosen spec.
        cart(uid, id, name, price, number, "", "");
    }

    /** The same with a chosen spec (its property id and name). */
    static void cart(int uid, String id, String name, String price, int number, String specId, String specName) {
        ShoppingTrolleyDataBean b = new ShoppingTrolleyDataBean();
        // Every row goes to shop 1, so all the goods a test adds appear under one shop in the cart
        // and the checkout.
        b.setShopId("1");
        b.setShopName("邻里鲜果店");
        b.setSpId(id);
        b.setSpName(name);
        b.setPrice(price);
        // The crossed-out price equals the price, so a row carries no markdown of its own.
        b.setDelPrice(price);
        // A stock of 99 leaves room for the plus button.
        b.setAllNumber("99");
        // The count is stored as text; for example, 2 becomes "2".
        b.setNumber("" + number);
        b.setJtGuigeId1(specId);
        b.setJtGuigeName1(specName);
        // Only the first spec slot is used; the second stays empty.
        b.setJtGuigeId2("");
        // Rows are keyed by the user id as a string, so each user sees only their own cart.
        DBHelper.addShoppingTrolleyDataBean("" + uid, b);
    }

    /** The space between the first two goods of the order's first shop. */
    private static int gap(RecyclerView shop) {
        RecyclerView goods = (RecyclerView) shop.findViewById(R.id.rv_xdd_sp);
        // Top of the second goods row minus bottom of the first; this needs at least two laid-out
        // rows, or getChildAt(1) is null.
        return goods.getChildAt(1).getTop() - goods.getChildAt(0).getBottom();
    }

    /** Builds the screen the app started last, checking its class. */
    static <T extends Activity> T open(Class<T> cls) throws Exception {
        // Polls until an activity start is recorded, then takes that intent from the queue, so the
        // next open waits for a new one.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup runs the activity through create, start and resume, so its views are ready to use.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static Activity start(Class<? extends Activity> cls, Bundle bundle) {
        // The bundle is wrapped into an intent by bundleIntent and the screen is fully set up, the
        // same as in open.
        return Robolectric.buildActivity(cls, AppTestSupport.bundleIntent(cls, bundle)).setup().get();
    }

    /** The shown text view with this text. */
    static TextView find(View v, String text) {
        // Hidden views and everything beneath them are skipped, so text inside a hidden subtree is
        // never found.
        if (!v.isShown()) return null;
        // The match is on the whole text: "合计:￥10.00" does not match a view showing a longer
        // string.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        // The search is depth first and returns the first match in child order.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    static TextView find(Activity a, String text) {
        // Only the activity's own window is searched; dialogs and popups live in other windows and
        // are searched through their own views.
        return find(a.getWindow().getDecorView(), text);
    }

    static void waitText(Activity a, String text) throws Exception {
        waitFor(() -> find(a, text) != null);
    }

    static void waitToast(String text) throws Exception {
        // Only the latest toast counts; an earlier toast with this text does not satisfy the wait.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void confirmDialog() {
        // Fails with a NullPointerException if no alert dialog has been shown.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Types a payment code on the keypad that has just popped up. */
    static void typeCode(String code) throws Exception {
        // The keypad counts as ready only once the popup is showing and has its password prompt.
        waitFor(() -> popup() != null && popup().isShowing() && find(popup().getContentView(), "请输入支付密码") != null);
        // Each digit is entered by clicking the keypad view whose text is that one character.
        for (char c : code.toCharArray()) find(popup().getContentView(), "" + c).performClick();
    }

    /** Chooses a way to pay on the payment screen the app opened and confirms it. */
    static PaymentXActivity pay(int choice) throws Exception {
        PaymentXActivity pay = open(PaymentXActivity.class);
        // Waits until the payment password setting reads true for this screen before a way of
        // paying is chosen.
        waitFor(() -> SharedPreferencesUtils.getPaymentPassword(pay));
        pay.findViewById(choice).performClick();
        // The confirm button opens a dialog, which confirmDialog then accepts.
        pay.findViewById(R.id.btn_chongzhi).performClick();
        confirmDialog();
        return pay;
    }

    private static XDDActivity checkoutCart() throws Exception {
        Bundle tab = new Bundle();
        // Tab 3 of the main screen is the cart, and its tv_btn is the checkout button.
        tab.putInt("index", 3);
        start(MainActivity.class, tab).findViewById(R.id.tv_btn).performClick();
        return open(XDDActivity.class);
    }

    private static void pickCoupon(String text) throws Exception {
        // Waits for the coupon popup to show this exact label, then clicks the label's parent,
        // which is the coupon's row.
        waitFor(() -> popup() != null && find(popup().getContentView(), text) != null);
        ((View) find(popup().getContentView(), text).getParent()).performClick();
    }

    // ---- cart and addresses

    @Test
    public void cartListsGoodsByShopAndTotalFollowsCountsSelectionAndDelete() throws Exception {
        AppTestSupport.loggedInAs(608, "购物车用户");
        // 2 × 5.00 + 1 × 8.50 gives the ￥18.5 total.
        cart(608, "1", "红富士苹果", "5.00", 2);
        cart(608, "2", "海南香蕉", "8.50", 1);
        Bundle tab = new Bundle();
        tab.putInt("index", 3);
        Activity main = start(MainActivity.class, tab);
        assertTrue(find(main, "邻里鲜果店") != null);
        assertEquals("￥18.5", text(main, R.id.tv_all_money));
        ((View) find(main, "红富士苹果").getParent()).findViewById(R.id.tv_jia).performClick();
        assertEquals("￥23.5", text(main, R.id.tv_all_money));
        assertEquals("3", DBHelper.findAllShoppingTrolley("608").get(0).getNumber());
        ((View) find(main, "海南香蕉").getParent().getParent()).findViewById(R.id.checkbox).performClick();
        assertEquals("￥15.0", text(main, R.id.tv_all_money));
        // The checkout prices the shop's order from its checked goods only.
        main.findViewById(R.id.tv_btn).performClick();
        List<?> shops = (List<?>) open(XDDActivity.class).getIntent().getBundleExtra("bundle").getSerializable("shoppingTrolleyInfos");
        assertEquals("15.0", ((ShoppingTrolleyInfo) shops.get(0)).getDdPrice());

        // Management mode shows the delete button, which removes the checked rows and keeps the
        // unchecked banana.
        find(main, "管理").performClick();
        main.findViewById(R.id.btn_delete).performClick();
        List<ShoppingTrolleyDataBean> left = DBHelper.findAllShoppingTrolley("608");
        assertEquals(1, left.size());
        assertEquals("海南香蕉", left.get(0).getSpName());
        waitFor(() -> find(main, "红富士苹果") == null);
        // 移入收藏: the checked goods leaves the cart and is in the collections.
        ((View) find(main, "海南香蕉").getParent().getParent()).findViewById(R.id.checkbox).performClick();
        main.findViewById(R.id.btn_shoucang).performClick();
        assertTrue(DBHelper.findAllShoppingTrolley("608").isEmpty());
        // Reads the user's collections from the backend, whose base URL comes from a system
        // property.
        URL collections = new URL(System.getProperty("shoujilinquan.baseurl") + "/index.php?action=mall_collection&uid=608&collecttype=1");
        // The \A delimiter reads the whole response as one string; the wait repeats the request
        // until the banana appears in it.
        waitFor(() -> new Scanner(collections.openStream(), "UTF-8").useDelimiter("\\A").next().contains("海南香蕉"));
    }

    private static void fillAddress(Activity add, String name, String phone) {
        type(add, R.id.et_name, name);
        type(add, R.id.et_phone, phone);
        type(add, R.id.et_address, "幸福路2号");
        // The region picker shows three dialogs in turn; taking the first item of each gives the
        // region text that callers check.
        add.findViewById(R.id.tv_address).performClick();
        for (int level = 0; level < 3; level++) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    }

    /** Opens the edit screen of the listed address shown without the default mark. */
    private static AddAddressActivity edit(ActivityController<HarvestAddressActivity> list) throws Exception {
        // Pausing and resuming the list repeats a return to it from the edit screen before it is
        // searched.
        list.pause().resume();
        // Because the match is on the whole text, an address shown with the default prefix does
        // not match, and the first other one is edited.
        waitText(list.get(), "广东省广州市天河区幸福路2号");
        ((View) find(list.get(), "广东省广州市天河区幸福路2号").getParent().getParent()).findViewById(R.id.iv_right).performClick();
        return open(AddAddressActivity.class);
    }

    @Test
    public void addressesAreAddedEditedChosenAsDefaultAndDeleted() throws Exception {
        AppTestSupport.loggedInAs(604, "地址用户");
        // isXD false opens the list for managing addresses, not for choosing one for an order.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HarvestAddressActivity.class).putExtra("isXD", false);
        ActivityController<HarvestAddressActivity> list = Robolectric.buildActivity(HarvestAddressActivity.class, intent).setup();
        for (String name : new String[]{"张三", "李四"}) {
            list.get().findViewById(R.id.btn_add).performClick();
            AddAddressActivity add = open(AddAddressActivity.class);
            fillAddress(add, name, "13800000011");
            // The region picks from fillAddress give this province, city and district text.
            assertEquals("广东省广州市天河区", text(add, R.id.tv_address));
            add.findViewById(R.id.btn_save).performClick();
            waitToast("添加成功");
        }
        // The first edit gets the second address, so the assertions expect the first one added to
        // be the default.
        AddAddressActivity second = edit(list);
        assertEquals("李四", text(second, R.id.et_name));
        type(second, R.id.et_name, "李四四");
        second.findViewById(R.id.btn_x_save).performClick();
        waitFor(second::isFinishing);
        AddAddressActivity again = edit(list);
        assertEquals("李四四", text(again, R.id.et_name));
        // btn_nomal makes the renamed address the default, so the next edit gets the other
        // address.
        again.findViewById(R.id.btn_nomal).performClick();
        waitFor(again::isFinishing);
        AddAddressActivity first = edit(list);
        assertEquals("张三", text(first, R.id.et_name));
        first.findViewById(R.id.tv_del).performClick();
        waitFor(first::isFinishing);

        list.pause().resume();
        // After the delete, only the renamed address is left, now shown with the default prefix.
        waitFor(() -> find(list.get(), "张三") == null && find(list.get(), "[默认]广东省广州市天河区幸福路2号") != null);
        assertTrue(find(list.get(), "李四四") != null);
    }

    @Test
    public void addressWithEmptyFieldOrBadPhoneIsRefused() {
        AppTestSupport.loggedInAs(604, "地址用户");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class).putExtra("type", 1);
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, intent).setup().get();
        // With every field empty, the recipient name is the first check to fail.
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast());
        fillAddress(add, "张三", "1380000");
        add.findViewById(R.id.btn_save).performClick();
        // A phone number of only 7 digits is refused even though every other field is filled.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
    }

    // ---- placing orders and paying

    @Test
    public void cartOrderWithShopCouponIsPaidFromTheBalanceWithThePaymentCode() throws Exception {
        AppTestSupport.loggedInAs(600, "订单用户");
        cart(600, "1", "红富士苹果", "5.00", 2);
        cart(600, "3", "纯牛奶", "12.00", 1);
        // The banana carries spec 32 with its own price: 10.00 + 12.00 + 2 × 4.50 = 31.00.
        cart(600, "2", "海南香蕉", "4.50", 2, "32", "半把");
        XDDActivity xdd = checkoutCart();
        waitText(xdd, "收货人：王600");
        assertEquals("31.00", text(xdd, R.id.tv_all_money));
        // Drawn again, the shop's goods keep one divider between them.
        RecyclerView shop = (RecyclerView) xdd.findViewById(R.id.rv_xdd);
        int gap = gap(shop);
        // Rebinding every row and waiting for layout to finish must leave the space between the
        // goods rows unchanged.
        shop.getAdapter().notifyDataSetChanged();
        waitFor(() -> !shop.isLayoutRequested());
        assertEquals(gap, gap(shop));
        xdd.findViewById(R.id.rl_coupon).performClick();
        // The 10-minus-3 shop coupon brings 31.00 to 28.00.
        pickCoupon("省3.00元:满10减3.00元");
        waitFor(() -> "28.00".equals(text(xdd, R.id.tv_all_money)));
        xdd.findViewById(R.id.tv_btn).performClick();

        pay(R.id.cb_yue);
        typeCode("123456");
        // The order-review button of the payment success screen opens the order list.
        open(PaymentSuccessActivity.class).findViewById(R.id.btn_order_review).performClick();
        Activity orders = open(OrderAllActivity.class);
        waitText(orders, "合计:￥28.00");
        assertTrue(find(orders, "待发货") != null);
        // Each line shows its original price struck through: the spec's for the half bunch.
        assertTrue(find(orders, "￥5.5") != null && find(orders, "￥7.0") != null);

        // The next order carries the balance left: 200.00 - 28.00 (the half bunch at its spec's price).
        cart(600, "2", "海南香蕉", "8.50", 1);
        XDDActivity next = checkoutCart();
        waitText(next, "收货人：王600");
        next.findViewById(R.id.tv_btn).performClick();
        // The cost extra of the payment screen carries the balance that is left.
        assertEquals("172.00", open(PaymentXActivity.class).getIntent().getBundleExtra("bundle").getString("cost"));
    }

    @Test
    public void buyNowWithPlatformCouponEndsUnpaidThroughAlipayAndWechat() throws Exception {
        AppTestSupport.loggedInAs(605, "立即购买用户");
        ShoppingTrolleyInfo shop = new ShoppingTrolleyInfo();
        shop.setShopID("1");
        shop.setShopName("邻里鲜果店");
        // The bundle takes the form the buy-now path passes in, with one goods item and a youhui
        // of "rightbuy".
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
        // One more bread: 2 × 15.50 = 31.00.
        xdd.findViewById(R.id.tv_jia).performClick();
        assertEquals("31.00", text(xdd, R.id.tv_all_money));
        ((View) find(xdd, "不使用优惠券").getParent()).performClick();
        // The 20-minus-5 coupon brings 31.00 to 26.00.
        pickCoupon("省5.00元:满20减5.00元");
        waitFor(() -> "26.00".equals(text(xdd, R.id.tv_all_money)));
        xdd.findViewById(R.id.tv_btn).performClick();

        PaymentXActivity pay = pay(R.id.cb_zhifubao);
        // This user's cost extra reads 200.00, the balance.
        assertEquals("200.00", pay.getIntent().getBundleExtra("bundle").getString("cost"));
        waitToast("支付失败");
        // The confirm button is re-enabled after the failure, so a second way of paying can be
        // tried.
        waitFor(() -> pay.findViewById(R.id.btn_chongzhi).isEnabled());
        pay.findViewById(R.id.cb_weixin).performClick();
        pay.findViewById(R.id.btn_chongzhi).performClick();
        confirmDialog();
        // The prepay answer reaches the WeChat SDK (no WeChat app here: nothing is paid).
        waitFor(() -> !SharedPreferencesUtils.getOrderNumber(pay).isEmpty());
        // The WeChat path starts no screen in the app.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        Activity orders = start(OrderAllActivity.class, new Bundle());
        // The order stays in the list, unpaid, at 26.00.
        waitText(orders, "合计:￥26.00");
        assertTrue(find(orders, "待付款") != null);
    }

    @Test
    public void orderWithoutAddressAsksForOne() throws Exception {
        AppTestSupport.loggedInAs(603, "新用户");
        cart(603, "1", "红富士苹果", "5.00", 1);
        XDDActivity xdd = checkoutCart();
        // With no address on file, the select-address prompt shows in its place.
        waitFor(() -> xdd.findViewById(R.id.tv_select_address).isShown());
        xdd.findViewById(R.id.tv_btn).performClick();
        // The prompt is a plain dialog, so it is searched through its own window's decor view.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(find(dialog, "请先填写收货地址") != null);
        find(dialog, "填写").performClick();
        // isXD true tells the address list it was opened while placing an order.
        assertTrue(open(HarvestAddressActivity.class).getIntent().getBooleanExtra("isXD", false));
    }

    /** Pays the user's unpaid order from the order list with the balance. */
    private static void payListedOrder(int uid, String name) throws Exception {
        AppTestSupport.loggedInAs(uid, name);
        Activity orders = start(OrderAllActivity.class, new Bundle());
        // Clicks the first "付款" view found, in depth-first order.
        waitText(orders, "付款");
        find(orders, "付款").performClick();
        pay(R.id.cb_yue);
    }

    @Test
    public void wrongPaymentCodeAndTooSmallBalanceAreRefused() throws Exception {
        payListedOrder(606, "密码用户");
        typeCode("111111");
        // A wrong code brings an alert whose message tells the user to enter the correct payment
        // password.
        waitFor(() -> "密码错误，请输入正确支付密码！".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        payListedOrder(602, "余额不足用户");
        // The balance check fails before the keypad appears, so no code is typed.
        waitToast("余额不足");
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
        // 40.00 goods + 1 bag + 3 delivery = ¥43.00.
        assertEquals("¥43.00", text(place, R.id.tv_sum));
        place.findViewById(R.id.btn_place_order).performClick();

        pay(R.id.cb_yue);
        typeCode("123456");
        open(PaymentSuccessActivity.class).findViewById(R.id.btn_order_review).performClick();
        // From the payment success screen, order review opens the takeaway order list.
        Activity list = open(OrderWMActivity.class);
        waitText(list, "待收货");
        find(list, "确认收货").performClick();
        // Confirming receipt asks for the payment code again before the success toast.
        typeCode("123456");
        waitToast("收货成功");
    }
}
