package com.beltevo.alzf.shoujilinquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.beltevo.alzf.shoujilinquan.ui.activity.MainActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.MoreActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.SPActivity;
import com.beltevo.alzf.shoujilinquan.ui.activity.SecondActivity;
import com.beltevo.alzf.shoujilinquan.ui.fragment.HomeFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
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

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The launcher's home tab, once its categories have come. */
    private static MainActivity home() throws Exception {
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView classes = list(home, R.id.rv_class);
        AppTestSupport.waitFor(() -> classes.getAdapter().getItemCount() == 10);
        return home;
    }

    /** No device here: the GPS fix that AMap's client (4.7.2) listens for comes from the shadow LocationManager. */
    private static void fix() throws Exception {
        AppTestSupport.waitFor(() -> !shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(23.10);
        location.setLongitude(113.30);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager()).simulateLocation(location);
    }

    /** Gives the home tab its location fix, which it passes on to the screens it opens. */
    private static void fixHome(MainActivity home) throws Exception {
        fix();
        java.lang.reflect.Field lat = HomeFragment.class.getDeclaredField("lat");
        lat.setAccessible(true);
        Object fragment = home.getSupportFragmentManager().findFragmentByTag("tab0");
        AppTestSupport.waitFor(() -> lat.getDouble(fragment) != 0);
    }

    private static <T extends Activity> T next(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void click(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static RecyclerView list(Activity activity, int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    private static List<String> texts(Activity activity) {
        return AppTestSupport.visibleTexts(activity.getWindow().getDecorView());
    }

    private static void waitText(Activity activity, String text) throws Exception {
        AppTestSupport.waitFor(() -> texts(activity).contains(text));
    }

    @Test
    public void categoryOpensItsShopsAndMoreOpensTheCategoryTree() throws Exception {
        MainActivity home = home();
        fixHome(home);
        RecyclerView classes = list(home, R.id.rv_class);
        click(classes, 1);
        SecondActivity second = next(SecondActivity.class);
        // The sibling categories of the section and the category's shops, nearest first.
        waitText(second, "好又多超市");
        List<String> texts = texts(second);
        System.out.println("second: " + texts);
        assertTrue(texts.containsAll(java.util.Arrays.asList("超市", "便利店", "生鲜超市", "邻里便利店", "邻里鲜果店")));

        click(classes, 9);
        MoreActivity more = next(MoreActivity.class);
        waitText(more, "苹果");
        click(list(more, R.id.rv_left), 1);
        waitText(more, "大米");
        System.out.println("more: " + texts(more));
        RecyclerView group = (RecyclerView) list(more, R.id.rv_right).getChildAt(0).findViewById(R.id.rv_right_class);
        click(group, 0);
        SPActivity goods = next(SPActivity.class);
        waitText(goods, "东北大米");
    }
}
