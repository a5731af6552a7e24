/*
 * Robolectric tests check which tab MainActivity shows, first when started by the launcher Intent
 * and then when its "index" extra asks for a tab. Native graphics mode lets
 * AppTestSupport.screenshot render the real start screen. The backend is started once for the
 * class, and the launcher test waits on it for the home feed.
 */
package com.beltevo.alzf.shoujilinquan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.beltevo.alzf.shoujilinquan.ui.activity.MainActivity;
import com.beltevo.alzf.shoujilinquan.ui.fragment.HomeFragment;
import com.beltevo.alzf.shoujilinquan.ui.fragment.MyFragment;
import com.beltevo.alzf.shoujilinquan.ui.fragment.ShoppingTrolleyFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The app starts as Android starts it, on the home tab, and "index" picks the cart and my tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppTestSupport.startBackend();
    }

    /**
     * Returns the first visible fragment, skipping null entries in the manager's list, or null
     * when none is visible.
     */
    private static Fragment shown(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f != null && f.isVisible()) return f;
        }
        return null;
    }

    @Test
    public void launcherShowsHomeTabWithBackendContent() throws Exception {
        // Resolving the class from the launcher Intent tests the activity the manifest really
        // declares; the cast fails if that is not MainActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        final MainActivity activity = (MainActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class), launch).setup().get();
        assertTrue(shown(activity) instanceof HomeFragment);
        // The header (modules, notices, posts) and the first page of may-like goods come from the stand-in.
        final RecyclerView feed = (RecyclerView) activity.findViewById(R.id.rv_home);
        // Eleven items with "出租两室一厅" visible means both the header and the first page of goods
        // have loaded.
        AppTestSupport.waitFor(() -> feed.getAdapter().getItemCount() == 11
                && AppTestSupport.visibleTexts(activity.getWindow().getDecorView()).contains("出租两室一厅"));
        List<String> texts = AppTestSupport.visibleTexts(activity.getWindow().getDecorView());
        // The texts and screenshot path are printed for inspection by hand; the assertions that
        // follow check the texts only.
        System.out.println("visible texts: " + texts);
        System.out.println("screenshot: " + AppTestSupport.screenshot(activity, "start-screen").getAbsolutePath());
        assertTrue(texts.contains("首页"));
        assertTrue(texts.contains("特价专区"));
        assertTrue(texts.contains("平台开业，新用户领红包"));
    }

    @Test
    public void indexOpensCartAndMyTabs() {
        Bundle cart = new Bundle();
        cart.putInt("index", 3);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                AppTestSupport.bundleIntent(MainActivity.class, cart)).setup();
        assertTrue(shown(controller.get()) instanceof ShoppingTrolleyFragment);
        // The app opens MainActivity again while it runs (singleTask): the new "index" picks the tab.
        Bundle my = new Bundle();
        my.putInt("index", 4);
        controller.newIntent(AppTestSupport.bundleIntent(MainActivity.class, my));
        // Idling the main looper runs the tab switch that the new Intent posts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(controller.get()) instanceof MyFragment);
    }
}
