package com.beltevo.alzf.shoujilinquan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;

/** Shared steps of the app tests: the backend stand-in, waiting for answers, reading the screen. */
public final class AppTestSupport {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private AppTestSupport() {
    }

    /** Starts the backend stand-in once on a free loopback port and points the app at it. */
    public static synchronized void startBackend() throws IOException {
        // As on a device, Retrofit then answers on the main looper (it tells Android by the VM name).
        System.setProperty("java.vm.name", "Dalvik");
        // One backend for the whole test JVM: test classes of another Robolectric sandbox (another
        // class loader) find it through the property their app reads too.
        if (System.getProperty("shoujilinquan.baseurl") == null) {
            // Port 0 lets the system pick a free port. The property is set only after start
            // returns, so a failed start leaves it unset and the next call tries again.
            System.setProperty("shoujilinquan.baseurl", new BackendServer(BackendServer.defaultSeed()).start(0).url());
        }
    }

    /**
     * Starts a test as a user of seed/account.json who has logged in before (what LoginFragment
     * keeps); tests of the login screens themselves go through them instead.
     */
    public static void loggedInAs(int uid, String userName) {
        com.beltevo.alzf.shoujilinquan.utils.SharedPreferencesUtils.setLogin(MyApplication.getContext(), userName, true, uid);
    }

    /** Runs the main looper until the condition holds (answers arrive from other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is 20 seconds from the first call. The condition is checked before the
        // deadline, so one that holds on the last pass still succeeds.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Runs whatever is queued so far, including answers posted from background threads
            // since the last pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            // Gives background threads time to post before the next idle.
            Thread.sleep(20);
        }
    }

    /** The bundle extra that IntentUtils and BaseActvity use to start screens. */
    public static Intent bundleIntent(Class<?> cls, android.os.Bundle bundle) {
        Intent intent = new Intent(MyApplication.getContext(), cls);
        intent.putExtra("bundle", bundle);
        return intent;
    }

    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not shown hides its whole subtree, so the children are skipped with it.
        if (!v.isShown()) return;
        // Empty texts are left out. Order is depth-first, with a parent before its children.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Draws the activity's window into a PNG under target/. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // createBitmap rejects a width or height of 0, which a window has before layout, so each
        // side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target/ must already exist. A file of
        // the same name is overwritten.
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * AMap's geocoding service (an outside host) can't be reached here: this answers for it without
     * calling out, with the location fix {@code fix}, or AMap's network error when there is none.
     */
    @Implements(GeocodeSearch.class)
    public static class ShadowGeocodeSearch {
        /**
         * This is static and shared by every instance, so a test sets it before the form asks.
         */
        static LatLonPoint fix;
        private GeocodeSearch.OnGeocodeSearchListener listener;

        /**
         * Empty, so none of the real constructor runs.
         */
        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        protected void setOnGeocodeSearchListener(GeocodeSearch.OnGeocodeSearchListener l) {
            listener = l;
        }

        @Implementation
        protected void getFromLocationNameAsyn(GeocodeQuery query) {
            GeocodeAddress address = new GeocodeAddress();
            address.setLatLonPoint(fix);
            // When fix is null the result still carries one address with a null point. Only the
            // code tells the listener it failed.
            int code = fix == null ? 1806 : 1000;
            // The answer is posted, not called directly, so it arrives later as a real search
            // would. It is delivered only when the main looper runs. With no listener set,
            // delivery throws.
            new Handler(Looper.getMainLooper()).post(() -> listener.onGeocodeSearched(
                    new GeocodeResult(query, Collections.singletonList(address)), code));
        }
    }
}
