/* Stand-in backend (see BackendServer): shop applications and their review, shop types, my
 * recruitment posts, and the poverty-relief page. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.loggedIn;
import static backend.BackendServer.ok;
import static backend.BackendServer.str;

final class ApplyActions {

    /** Form fields of an application kept as sent (MyAPI upload, action "business"). */
    private static final String[] FIELDS = {"shopname", "phone", "business", "health", "food", "id_positive",
            "introduce", "address", "address_details", "longitude", "latitude", "is_wholesalers"};

    private ApplyActions() {
    }

    static void register(BackendServer b) {
        // Top-level types, or the children of the type "id" the user opened.
        b.on("mall_shop_type", p -> ok(b.where("shop_types", "parent", p.getOrDefault("id", "0"))));
        b.on("business", p -> apply(b, p));
        // The user's application with its type name ("content"); status 0 pending, 1 passed, 2 refused.
        b.on("mall_shop_status", p -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : b.where("shop_applications", "uid", p.get("uid"))) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                JsonArray type = b.where("shop_types", "id", str(row, "typeid"));
                row.addProperty("content", type.size() == 0 ? "" : str(type.get(0).getAsJsonObject(), "name"));
                out.add(row);
            }
            return ok(out);
        });
        b.on("is_shop", p -> ok(passed(b, p.get("uid")) ? "shop" : "person"));
        b.on("is_pass_shop", p -> passed(b, p.get("uid")) ? ok("店铺已通过审核") : fail("店铺未通过审核"));
        b.on("get_recruitment", p -> loggedIn(p.get("uid")) ? ok(b.where("recruitments", "uid", p.get("uid"))) : fail("请先登录"));
        b.on("fupin_icon", p -> ok(b.table("fupin_classes")));
        b.on("life_img", p -> ok(b.table("life_imgs")));
        b.on("super_two", p -> ok(b.table("super_two")));
        b.on("super_brands", p -> ok(b.table("super_brands")));
        b.on("like", p -> ok(b.table("fupin_goods")));
    }

    /** A user's shop passed review: an application passed, or a shop of the store is theirs. */
    static boolean passed(BackendServer b, String uid) {
        for (JsonElement e : b.where("shop_applications", "uid", uid)) {
            if ("1".equals(str(e.getAsJsonObject(), "status"))) return true;
        }
        return loggedIn(uid) && b.where("shops", "uid", uid).size() > 0;
    }

    /**
     * Stores a new application, or a refused one sent again (its photos kept where none are sent),
     * as pending; the user's row keeps whether it is a wholesale shop for the my tab.
     */
    private static JsonObject apply(BackendServer b, Map<String, String> p) {
        String uid = p.get("uid");
        if (!loggedIn(uid)) return fail("请先登录");
        if (p.getOrDefault("shopname", "").trim().isEmpty()) return fail("请输入店铺名称");
        if (b.where("shop_types", "id", p.get("shoptype")).size() == 0) return fail("请选择店铺类型");
        JsonArray mine = b.where("shop_applications", "uid", uid);
        JsonObject row = mine.size() == 0 ? null : mine.get(0).getAsJsonObject();
        if (row != null && "0".equals(str(row, "status"))) return fail("您的申请正在审核中");
        if (row != null && "1".equals(str(row, "status"))) return fail("您的店铺已经通过审核");
        if (row == null) {
            row = new JsonObject();
            row.addProperty("uid", uid);
            b.insert("shop_applications", row);
        }
        for (String f : FIELDS) row.addProperty(f, p.getOrDefault(f, ""));
        row.addProperty("typeid", p.get("shoptype"));
        for (int i = 1; i <= 6; i++) {
            if (p.containsKey("img" + i) || !row.has("img" + i)) row.addProperty("img" + i, p.getOrDefault("img" + i, ""));
        }
        row.addProperty("status", "0");
        row.addProperty("fail_reason", "");
        for (JsonElement e : b.where("users", "uid", uid)) {
            e.getAsJsonObject().addProperty("is_wholesalers", p.getOrDefault("is_wholesalers", "0"));
        }
        return ok("上传成功");
    }
}
