/* Stand-in backend (see BackendServer): browsing from the home tab (categories, goods and shop
 * lists, search, headlines with comments). Goods and shops are the rows of seed/shops.json (and the
 * extra shops of seed/browse.json); lists name them by id ("goods": "1,2", "shops": "1,401"). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.loggedIn;
import static backend.BackendServer.ok;
import static backend.BackendServer.str;

final class BrowseActions {

    private BrowseActions() {
    }

    static void register(BackendServer b) {
        // Category tree: top classifications, then the groups of one with their goods types.
        b.on("classification", p -> {
            if (!"subcategory".equals(p.get("actiontype"))) return ok(b.table("more_classes"));
            JsonArray msg = new JsonArray();
            for (JsonElement e : b.where("more_groups", "classification_id", p.get("classification_id"))) {
                JsonObject g = new JsonObject();
                g.addProperty("subcategory_name", str(e.getAsJsonObject(), "subcategory_name"));
                g.add("more", b.where("goods_types", "group_id", str(e.getAsJsonObject(), "id")));
                msg.add(g);
            }
            return ok(msg);
        });
        b.on("get_classification_goods", p -> goodsPage(b, typeGoods(b, p.get("id")), p));
        b.on("bd_good_type", p -> goodsPage(b, typeGoods(b, p.get("typeid")), p));
        b.on("home_module_goods", p -> goodsPage(b, listed(b, "goods", "module:" + p.get("id")), p));
        b.on("distribution_goods", p -> goodsPage(b, listed(b, "goods", "distribution_goods"), p));
        b.on("offer_rush", p -> goodsPage(b, listed(b, "goods", "offer_rush"), p));
        b.on("score_goods", p -> goodsPage(b, listed(b, "goods", "score_goods"), p));
        b.on("home_module_shop", p -> shopPage(b, listed(b, "shops", "module:" + p.get("id")), p, false));
        b.on("nearby_stores", p -> shopPage(b, matching(b.table("shops"), "id", ""), p, true));
        // Shops of a category (typeid) or, for typeid 0, of the whole section (type_id).
        b.on("secondary_classification", p -> shopPage(b, listed(b, "shops", "0".equals(p.get("typeid"))
                ? "section:" + p.get("type_id") : "class:" + p.get("typeid")), p, "nearby".equals(p.get("actiontype"))));
        b.on("secondimg", p -> ok(b.where("second_classes", "type", p.get("type"))));
        b.on("second_img", p -> ok(b.where("second_banners", "type", p.get("type"))));
        b.on("get_takeaway", p -> {
            List<JsonObject> shops = new ArrayList<>();
            for (JsonObject s : listed(b, "shops", "class:" + p.get("secondTypeid"))) {
                if ("1".equals(str(s, "takeaway"))) shops.add(s);
            }
            if ("ordercount".equals(p.get("actiontype"))) shops.sort(Comparator.comparing(s -> -num(s, "ordercount")));
            return shopPage(b, shops, p, false);
        });
        b.on("release_information", p -> page(b.where("releases", "type_name_id", p.get("type_name_id")), p));
        b.on("get_type_release", p -> page(b.where("recruitments", "type_name_id", p.get("type_name_id")), p));

        // Search.
        b.on("hotsearch", p -> {
            JsonArray words = new JsonArray();
            for (JsonElement e : b.table("hot_words")) words.add(str(e.getAsJsonObject(), "word"));
            return ok(words);
        });
        b.on("dosearch", p -> {
            String word = p.get("searchname");
            if (word == null || word.trim().isEmpty()) return fail("请输入搜索内容");
            JsonArray goods = new JsonArray();
            for (JsonObject g : matching(b.table("goods"), "name", word)) {
                JsonObject o = new JsonObject();
                o.addProperty("img", picture(b, str(g, "img1")));
                o.addProperty("name", str(g, "name"));
                o.addProperty("shopid", str(g, "shopid"));
                o.addProperty("sellcount", str(g, "sales"));
                o.addProperty("is_sellout", "0".equals(str(g, "stock")) ? 1 : 0);
                o.addProperty("price", str(g, "cost"));
                goods.add(o);
            }
            JsonArray shops = new JsonArray();
            for (JsonObject s : matching(b.table("shops"), "shopname", word)) {
                JsonObject o = new JsonObject();
                o.addProperty("shoplogo", picture(b, str(s, "img1")));
                o.addProperty("shopname", str(s, "shopname"));
                o.addProperty("ordercount", String.valueOf((int) num(s, "ordercount")));
                o.addProperty("shopid", str(s, "id"));
                o.addProperty("point", (int) Math.round(num(s, "score") / 20));
                shops.add(o);
            }
            JsonObject msg = new JsonObject();
            msg.add("goodssearchlist", goods);
            msg.add("shopsearchlist", shops);
            return ok(msg);
        });
        // type 1 goods, 2 shops (takeaway shops for type_id 2 and 475), 3 posts of a section.
        b.on("mall_search", p -> {
            String word = p.get("search_name");
            if (word == null || word.trim().isEmpty()) return fail("请输入搜索内容");
            String type = p.getOrDefault("type", "2");
            if ("1".equals(type)) {
                return goodsPage(b, matching(b.table("goods"), "name", word), p);
            } else if ("3".equals(type)) {
                boolean jobs = "70".equals(p.get("typeid")) || "72".equals(p.get("typeid"));
                return page(matching(b.table(jobs ? "recruitments" : "releases"), jobs ? "title" : "name", word), p);
            }
            List<JsonObject> shops = matching(b.table("shops"), "shopname", word);
            if ("2".equals(p.get("type_id")) || "475".equals(p.get("type_id"))) shops.removeIf(s -> !"1".equals(str(s, "takeaway")));
            if ("sales".equals(p.get("actiontype"))) shops.sort(Comparator.comparing(s -> -num(s, "ordercount")));
            return shopPage(b, shops, p, false);
        });
        b.on("shop_search", p -> {
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject g : matching(b.table("goods"), "name", p.getOrDefault("search_name", ""))) {
                if (str(g, "shopid").equals(p.get("shopid"))) goods.add(g);
            }
            return goods.isEmpty() ? fail("无产品") : goodsPage(b, goods, p);
        });

        // Headlines: the list of a type ("0" all), the banner, one article, comments and replies.
        b.on("headlines_type", p -> ok(b.table("headline_types")));
        b.on("headlines_head", p -> ok(b.table("headline_banners")));
        b.on("mall_headlines", p -> {
            List<JsonObject> rows = new ArrayList<>();
            String type = p.getOrDefault("headines_type", "0");
            for (JsonElement e : b.table("headlines")) {
                JsonObject h = e.getAsJsonObject();
                if ("0".equals(type) || type.equals(str(h, "type"))) rows.add(withCounts(b, h));
            }
            int size = 5;
            int pageNo = Integer.parseInt(p.getOrDefault("page", "0"));
            JsonArray msg = new JsonArray();
            for (int i = pageNo * size; i < Math.min(rows.size(), (pageNo + 1) * size); i++) msg.add(rows.get(i));
            JsonObject o = ok(msg);
            o.addProperty("pageTotal", Math.max(0, (rows.size() - 1) / size));
            return o;
        });
        b.on("get_one_headlines", p -> oneHeadline(b, p.get("id"), true));
        b.on("headlines_details", p -> oneHeadline(b, p.get("id"), false));
        b.on("head_evaluate", p -> {
            if ("add".equals(p.get("actiontype"))) return comment(b, p, "");
            JsonArray msg = new JsonArray();
            for (JsonElement e : b.where("head_comments", "headline_id", p.get("headline_id"))) {
                JsonObject c = e.getAsJsonObject();
                if (!str(c, "link_id").isEmpty()) continue;
                JsonObject o = commentInfo(b, c);
                JsonArray replies = new JsonArray();
                for (JsonElement r : b.where("head_comments", "link_id", str(c, "id"))) {
                    JsonObject reply = new JsonObject();
                    reply.addProperty("username", user(b, str(r.getAsJsonObject(), "uid"), "username"));
                    reply.addProperty("details", str(r.getAsJsonObject(), "details"));
                    reply.addProperty("reply_name", str(r.getAsJsonObject(), "reply_name"));
                    replies.add(reply);
                }
                o.add("link_evaluate", replies);
                msg.add(o);
            }
            return ok(msg);
        });
        b.on("head_evaluate_detail", p -> b.where("head_comments", "id", p.get("link_id")).size() == 0
                ? fail("评论不存在") : comment(b, p, p.get("link_id")));
        b.on("get_head_evaluate_detail", p -> {
            JsonArray msg = new JsonArray();
            for (JsonElement r : b.where("head_comments", "link_id", p.get("id"))) {
                JsonObject o = commentInfo(b, r.getAsJsonObject());
                o.addProperty("reply_name", str(r.getAsJsonObject(), "reply_name"));
                msg.add(o);
            }
            return ok(msg);
        });
    }

    // ---- lists

    /** The rows of a table ("goods" or "shops") named by the list row's ids, in that order. */
    private static List<JsonObject> listed(BackendServer b, String table, String list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement l : b.where("lists", "list", list)) {
            for (String id : str(l.getAsJsonObject(), table).split(",")) {
                for (JsonElement e : b.where(table, "id", id.trim())) out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static List<JsonObject> typeGoods(BackendServer b, String typeId) {
        return listed(b, "goods", "type:" + typeId);
    }

    private static List<JsonObject> matching(JsonArray rows, String field, String word) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : rows) {
            if (str(e.getAsJsonObject(), field).contains(word.trim())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** One page (page from 0, number rows) with the total count in "num". */
    private static JsonObject page(Iterable<? extends JsonElement> rows, Map<String, String> p) {
        List<JsonElement> all = new ArrayList<>();
        rows.forEach(all::add);
        int pageNo = Integer.parseInt(p.getOrDefault("page", "0"));
        int number = Integer.parseInt(p.getOrDefault("number", "10"));
        JsonArray msg = new JsonArray();
        for (int i = pageNo * number; i < Math.min(all.size(), (pageNo + 1) * number); i++) msg.add(all.get(i));
        JsonObject o = ok(msg);
        o.addProperty("num", String.valueOf(all.size()));
        return o;
    }

    /** Goods sorted as the list screens ask: sales, news (newest), price (max/sort asc or desc). */
    private static JsonObject goodsPage(BackendServer b, List<JsonObject> goods, Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : goods) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "name", "cost", "img1", "sales"}) o.addProperty(k, str(g, k));
            o.addProperty("original_price", str(g, g.has("original_price") ? "original_price" : "cost"));
            rows.add(o);
        }
        String order = p.getOrDefault("actiontype", "");
        if ("sales".equals(order)) rows.sort(Comparator.comparing(g -> -num(g, "sales")));
        if ("news".equals(order)) rows.sort(Comparator.comparing(g -> -num(g, "id")));
        if ("price".equals(order)) {
            rows.sort(Comparator.comparing(g -> num(g, "cost")));
            if ("desc".equals(p.getOrDefault("max", p.get("sort")))) java.util.Collections.reverse(rows);
        }
        JsonArray arr = new JsonArray();
        rows.forEach(arr::add);
        return page(arr, p);
    }

    /** Shops with their distance "mi" in metres from the caller's lng/lat, nearest first if asked. */
    private static JsonObject shopPage(BackendServer b, List<JsonObject> shops, Map<String, String> p, boolean nearest) {
        double lng = BackendServer.num(p.getOrDefault("lng", "0")), lat = BackendServer.num(p.getOrDefault("lat", "0"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : shops) {
            JsonObject o = s.deepCopy();
            o.addProperty("mi", String.valueOf(Math.round(distance(lat, lng, num(s, "lat"), num(s, "lng")))));
            o.addProperty("shoplogo", str(s, "img1"));
            if (!s.has("score")) o.addProperty("score", "100");
            rows.add(o);
        }
        if (nearest) rows.sort(Comparator.comparing(s -> num(s, "mi")));
        JsonArray arr = new JsonArray();
        rows.forEach(arr::add);
        return page(arr, p);
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** A picture's address; rows without one name an upload the stand-in doesn't have (the app shows its error image). */
    private static String picture(BackendServer b, String img) {
        return img.isEmpty() ? b.url() + "/upload/none.jpg" : img;
    }

    private static double num(JsonObject row, String key) {
        return BackendServer.num(str(row, key));
    }

    // ---- headlines

    private static JsonObject headline(BackendServer b, String id) {
        JsonArray rows = b.where("headlines", "id", id);
        return rows.size() == 0 ? null : rows.get(0).getAsJsonObject();
    }

    /** The article with its read count and comment count; reading it (get_one_headlines) counts. */
    private static JsonObject oneHeadline(BackendServer b, String id, boolean read) {
        JsonObject h = headline(b, id);
        if (h == null) return fail("头条不存在");
        if (read) h.addProperty("read_count", (int) num(h, "read_count") + 1);
        return ok(withCounts(b, h));
    }

    private static JsonObject withCounts(BackendServer b, JsonObject h) {
        JsonObject o = h.deepCopy();
        o.addProperty("read_count", (int) num(h, "read_count"));
        o.addProperty("count_evaluate", b.where("head_comments", "headline_id", str(h, "id")).size());
        return o;
    }

    /** A comment on a headline (link_id "") or a reply to one; the user must be logged in. */
    private static JsonObject comment(BackendServer b, Map<String, String> p, String linkId) {
        if (!loggedIn(p.get("uid"))) return fail("请先登录");
        if (p.get("details") == null || p.get("details").trim().isEmpty()) return fail("评论内容不能为空");
        if (headline(b, p.get("headline_id")) == null) return fail("头条不存在");
        JsonObject c = new JsonObject();
        c.addProperty("headline_id", p.get("headline_id"));
        c.addProperty("uid", p.get("uid"));
        c.addProperty("details", p.get("details").trim());
        c.addProperty("link_id", linkId);
        c.addProperty("reply_name", p.getOrDefault("reply_name", ""));
        c.addProperty("add_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        b.insert("head_comments", c);
        return ok("评论成功");
    }

    private static JsonObject commentInfo(BackendServer b, JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(c, "id"));
        o.addProperty("name", user(b, str(c, "uid"), "username"));
        o.addProperty("url", user(b, str(c, "uid"), "img"));
        o.addProperty("time", str(c, "add_time"));
        o.addProperty("content", str(c, "details"));
        return o;
    }

    private static String user(BackendServer b, String uid, String field) {
        JsonArray rows = b.where("users", "uid", uid);
        return rows.size() == 0 ? "" : str(rows.get(0).getAsJsonObject(), field);
    }
}
