/* Stand-in for the RxPermissions2 library (not served): request() does not prompt; it answers
 * whether every permission is granted now (ContextCompat.checkSelfPermission). */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
                return true;
            }
        });
    }
}
