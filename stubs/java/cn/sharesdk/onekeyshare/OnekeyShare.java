/* Stand-in for ShareSDK's OnekeyShare (not served): sharing is not rebuilt; show() records it in SHARED, nothing is fetched. */
package cn.sharesdk.onekeyshare;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnekeyShare {
    public static final List<OnekeyShare> SHARED = new ArrayList<>();

    public final Map<String, Object> values = new HashMap<>();

    public void disableSSOWhenAuthorize() {
        values.put("disableSSO", true);
    }

    public void setTitle(String title) {
        values.put("title", title);
    }

    public void setText(String text) {
        values.put("text", text);
    }

    public void setImageUrl(String url) {
        values.put("imageUrl", url);
    }

    public void show(Context context) {
        SHARED.add(this);
    }
}
