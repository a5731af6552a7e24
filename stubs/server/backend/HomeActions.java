/* Stand-in backend (see BackendServer): the actions of the home tab. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.BackendServer.fail;
import static backend.BackendServer.loggedIn;
import static backend.BackendServer.ok;
import static backend.BackendServer.str;
import static backend.BackendServer.today;

final class HomeActions {

    private HomeActions() {
    }

    static void register(BackendServer b) {
        b.on("index_banner", p -> ok(b.where("banners", "type", p.containsKey("type") ? p.get("type") : "1")));
        b.on("index_img", p -> ok(b.where("home_classes", "place", "top")));
        b.on("index_img_desc", p -> ok(b.where("home_classes", "place", "bottom")));
        b.on("home_img", p -> ok(b.where("home_modules", "actiontype", p.get("actiontype"))));
        b.on("notice", p -> ok(b.table("notices")));
        b.on("home_product", p -> ok(b.table("releases")));
        b.on("home_maylike", p -> {
            JsonArray goods = b.table("goods");
            int page = Integer.parseInt(p.getOrDefault("page", "0"));
            int number = Integer.parseInt(p.getOrDefault("number", "10"));
            JsonArray msg = new JsonArray();
            for (int i = page * number; i < Math.min(goods.size(), (page + 1) * number); i++) msg.add(goods.get(i));
            JsonObject o = ok(msg);
            o.addProperty("num", String.valueOf(goods.size()));
            return o;
        });
        // The newest system notice of a type that this user has not closed; msg is null when none.
        b.on("get_sys_tongzhi", p -> {
            JsonObject latest = null;
            for (JsonElement e : b.where("sys_notices", "type", p.get("type"))) {
                JsonObject n = e.getAsJsonObject();
                boolean closed = false;
                for (JsonElement c : b.where("sys_notices_closed", "uid", p.get("uid"))) {
                    closed |= str(c.getAsJsonObject(), "notice_id").equals(str(n, "id"));
                }
                if (!closed) latest = n;
            }
            return ok(latest);
        });
        b.on("sys_tongzhi_recode", p -> {
            for (JsonElement e : b.where("sys_notices", "type", p.get("type"))) {
                JsonObject c = new JsonObject();
                c.addProperty("uid", p.get("uid"));
                c.addProperty("notice_id", str(e.getAsJsonObject(), "id"));
                b.insert("sys_notices_closed", c);
            }
            return ok("关闭成功");
        });
        b.on("sign_on_off", p -> "1".equals(str(b.table("settings").get(0).getAsJsonObject(), "sign_in_open")) ? ok("签到已开启") : fail("签到未开启"));
        b.on("sign_in", p -> {
            String uid = p.get("uid");
            if (!loggedIn(uid)) return fail("请先登录");
            for (JsonElement e : b.where("sign_ins", "uid", uid)) {
                if (str(e.getAsJsonObject(), "day").equals(today())) return fail("今天已经签到过了");
            }
            JsonObject s = new JsonObject();
            s.addProperty("uid", uid);
            s.addProperty("day", today());
            b.insert("sign_ins", s);
            return ok("签到成功");
        });
    }
}
