/* Stand-in for ShareSDK (not served): sharing is not rebuilt; share() records the params in SHARED. */
package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Platform {
    public static final List<ShareParams> SHARED = new ArrayList<>();

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void share(ShareParams params) {
        params.values.put("platform", name);
        SHARED.add(params);
    }

    public static class ShareParams {
        public final Map<String, Object> values = new HashMap<>();

        public void setShareType(int type) {
            values.put("shareType", type);
        }

        public void setImageData(Bitmap image) {
            values.put("imageData", image);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setTitle(String title) {
            values.put("title", title);
        }
    }
}
