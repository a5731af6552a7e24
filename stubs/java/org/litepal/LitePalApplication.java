/* Stand-in for LitePal 1.x (not served): holds the context whose SQLite database DataSupport uses. */
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {
    private static Context context;

    public static void initialize(Context ctx) {
        context = ctx;
    }

    /**
     * Gives null before initialize; LitePal throws instead.
     */
    public static Context getContext() {
        return context;
    }
}
