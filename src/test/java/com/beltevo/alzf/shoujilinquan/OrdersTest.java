package com.beltevo.alzf.shoujilinquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.beltevo.alzf.shoujilinquan.entity.sqlbean.ShoppingTrolleyDataBean;
import com.beltevo.alzf.shoujilinquan.ui.activity.AddAddressActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.HarvestAddressActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.MainActivity;
import com.beltevo.alzf.shoujilinquan.utils.DBHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/** Cart tab and delivery addresses; the static helpers serve the other Orders*Test classes too. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OrdersTest.GeocodeStandIn.class, instrumentedPackages = "com.amap.api.services.geocoder")
public class OrdersTest {

    /** Stand-in for AMap's geocoding web service (an outside host): every address lies in Tianhe, Guangzhou. */
    @Implements(GeocodeSearch.class)
    public static class GeocodeStandIn {
        private GeocodeSearch.OnGeocodeSearchListener listener;

        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        protected void setOnGeocodeSearchListener(GeocodeSearch.OnGeocodeSearchListener l) {
            listener = l;
        }

        @Implementation
        protected void getFromLocationNameAsyn(GeocodeQuery query) {
            GeocodeAddress a = new GeocodeAddress();
            a.setLatLonPoint(new LatLonPoint(23.12, 113.32));
            listener.onGeocodeSearched(new GeocodeResult(query, Collections.singletonList(a)), 1000);
        }
    }

    @BeforeClass
    public static void backend() throws Exception {
        AppTestSupport.startBackend();
    }

    /** MyApplication keeps the first Application it sees; Robolectric makes a new one for every test. */
    @Before
    public void currentApplication() {
        MyApplication.myApplication = (MyApplication) RuntimeEnvironment.getApplication();
    }

    // ---- helpers

    /** Puts goods of shop 1 into the cart the way the product page's add-to-cart does. */
    static void cart(int uid, String id, String name, String price, int number) {
        ShoppingTrolleyDataBean b = new ShoppingTrolleyDataBean();
        b.setShopId("1");
        b.setShopName("邻里鲜果店");
        b.setSpId(id);
        b.setSpName(name);
        b.setPrice(price);
        b.setDelPrice(price);
        b.setAllNumber("99");
        b.setNumber("" + number);
        b.setJtGuigeId1("");
        b.setJtGuigeId2("");
        DBHelper.addShoppingTrolleyDataBean("" + uid, b);
    }

    /** Builds the screen the app started last, checking its class. */
    static <T extends Activity> T open(Class<T> cls) throws Exception {
        AppTestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static Activity start(Class<? extends Activity> cls, Bundle bundle) {
        return Robolectric.buildActivity(cls, AppTestSupport.bundleIntent(cls, bundle)).setup().get();
    }

    static TextView find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    static TextView find(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    static void waitText(final Activity a, final String text) throws Exception {
        AppTestSupport.waitFor(() -> find(a, text) != null);
    }

    static void waitToast(final String text) throws Exception {
        AppTestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void confirmDialog() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    // ---- cart

    @Test
    public void cartListsGoodsByShopAndTotalFollowsCountsSelectionAndDelete() throws Exception {
        AppTestSupport.loggedInAs(603, "新用户");
        cart(603, "1", "红富士苹果", "5.00", 2);
        cart(603, "2", "海南香蕉", "8.50", 1);
        Bundle tab = new Bundle();
        tab.putInt("index", 3);
        Activity main = start(MainActivity.class, tab);
        TextView total = (TextView) main.findViewById(R.id.tv_all_money);
        assertTrue(find(main, "邻里鲜果店") != null);
        assertEquals("￥18.5", total.getText().toString());

        View apple = (View) find(main, "红富士苹果").getParent();
        apple.findViewById(R.id.tv_jia).performClick();
        assertEquals("￥23.5", total.getText().toString());
        assertEquals("3", DBHelper.findAllShoppingTrolley("603").get(0).getNumber());

        View banana = (View) find(main, "海南香蕉").getParent().getParent();
        banana.findViewById(R.id.checkbox).performClick();
        assertEquals("￥15.0", total.getText().toString());

        find(main, "管理").performClick();
        main.findViewById(R.id.btn_delete).performClick();
        List<ShoppingTrolleyDataBean> left = DBHelper.findAllShoppingTrolley("603");
        assertEquals(1, left.size());
        assertEquals("海南香蕉", left.get(0).getSpName());
        AppTestSupport.waitFor(() -> find(main, "红富士苹果") == null);
    }

    // ---- addresses

    private static void fillAddress(Activity add, String name, String phone) {
        type(add, R.id.et_name, name);
        type(add, R.id.et_phone, phone);
        type(add, R.id.et_address, "幸福路2号");
        add.findViewById(R.id.tv_address).performClick();
        for (int level = 0; level < 3; level++) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    }

    private static AddAddressActivity edit(ActivityController<HarvestAddressActivity> list, String address) throws Exception {
        list.pause().resume();
        waitText(list.get(), address);
        ((View) find(list.get(), address).getParent().getParent()).findViewById(R.id.iv_right).performClick();
        return open(AddAddressActivity.class);
    }

    @Test
    public void addressesAreAddedEditedChosenAsDefaultAndDeleted() throws Exception {
        AppTestSupport.loggedInAs(604, "地址用户");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HarvestAddressActivity.class).putExtra("isXD", false);
        ActivityController<HarvestAddressActivity> list = Robolectric.buildActivity(HarvestAddressActivity.class, intent).setup();
        for (String[] who : new String[][]{{"张三", "13800000011"}, {"李四", "13800000012"}}) {
            list.get().findViewById(R.id.btn_add).performClick();
            AddAddressActivity add = open(AddAddressActivity.class);
            fillAddress(add, who[0], who[1]);
            assertEquals("广东省广州市天河区", ((TextView) add.findViewById(R.id.tv_address)).getText().toString());
            add.findViewById(R.id.btn_save).performClick();
            waitToast("添加成功");
        }
        // The first address became the default one.
        AddAddressActivity second = edit(list, "广东省广州市天河区幸福路2号");
        assertEquals("李四", ((EditText) second.findViewById(R.id.et_name)).getText().toString());
        type(second, R.id.et_name, "李四四");
        second.findViewById(R.id.btn_x_save).performClick();
        AppTestSupport.waitFor(second::isFinishing);

        list.pause().resume();
        AppTestSupport.waitFor(() -> find(list.get(), "李四四") != null);
        AddAddressActivity again = edit(list, "广东省广州市天河区幸福路2号");
        again.findViewById(R.id.btn_nomal).performClick();
        AppTestSupport.waitFor(again::isFinishing);
        AddAddressActivity first = edit(list, "广东省广州市天河区幸福路2号");
        assertEquals("张三", ((EditText) first.findViewById(R.id.et_name)).getText().toString());
        first.findViewById(R.id.tv_del).performClick();
        AppTestSupport.waitFor(first::isFinishing);

        list.pause().resume();
        AppTestSupport.waitFor(() -> find(list.get(), "张三") == null && find(list.get(), "[默认]广东省广州市天河区幸福路2号") != null);
        assertTrue(find(list.get(), "李四四") != null);
    }

    @Test
    public void addressWithEmptyFieldOrBadPhoneIsRefused() {
        AppTestSupport.loggedInAs(604, "地址用户");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class).putExtra("type", 1);
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, intent).setup().get();
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast());
        fillAddress(add, "张三", "1380000");
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
    }
}
