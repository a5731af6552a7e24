/*
 * Stand-in backend (see BackendServer): shops, their goods with specs and stock, reviews, shop
 * coupons, shop categories and each user's collections.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.now;
import static backend.BackendServer.loggedIn;
import static backend.BackendServer.ok;
import static backend.BackendServer.str;

final class ShopsActions {

    private ShopsActions() {
    }

    static void register(BackendServer b) {
        // ---- a shop page (ShangDianActivity) and its tabs
        b.on("mall_shop", p -> {
            JsonArray msg = new JsonArray();
            JsonObject shop = first(b, "shops", "id", p.get("shopid"));
            if (shop != null) {
                JsonObject s = shop.deepCopy();
                s.addProperty("collect", collected(b, p.get("uid"), "0", p.get("shopid")) ? "1" : "0");
                msg.add(s);
            }
            return ok(msg);
        });
        b.on("shop_mall_type", p -> ok(b.where("goods_types", "shopid", p.get("shopid"))));
        // type: "0" all, "-1" points goods, "-2" other goods, else a goods type id.
        b.on("shop_goods", p -> {
            List<JsonObject> goods = new ArrayList<>();
            String type = p.getOrDefault("type", "0");
            for (JsonElement e : b.where("goods", "shopid", p.get("shopid"))) {
                JsonObject g = e.getAsJsonObject();
                boolean points = num(g, "score") > 0;
                if (type.equals("0") || type.equals("-1") && points || type.equals("-2") && !points
                        || type.equals(str(g, "typeid"))) goods.add(g);
            }
            String action = p.getOrDefault("actiontype", "synthesis");
            Comparator<JsonObject> order = action.equals("sales") ? Comparator.comparingDouble(g -> -num(g, "sales"))
                    : action.equals("news") ? Comparator.comparing((JsonObject g) -> str(g, "add_time")).reversed()
                    : action.equals("price") ? Comparator.comparingDouble(g -> num(g, "cost") * ("DESC".equals(p.get("max")) ? -1 : 1))
                    : Comparator.comparingDouble(g -> num(g, "id"));
            goods.sort(order);
            return ok(array(goods));
        });
        b.on("mall_collection", p -> {
            String uid = p.get("uid"), type = p.get("collecttype"), id = p.get("collectid");
            if (!loggedIn(uid)) return fail("请先登录");
            String action = p.getOrDefault("actiontype", "get");
            if (action.equals("add")) {
                if (collected(b, uid, type, id)) return fail("已收藏");
                collect(b, uid, type, id);
                return ok("收藏成功");
            }
            if (action.equals("del")) {
                return uncollect(b, uid, type, id) ? ok("已取消收藏") : fail("未收藏");
            }
            JsonArray msg = new JsonArray();
            for (JsonObject c : rows(b, "collections", "uid", uid)) {
                if (!str(c, "collecttype").equals(type)) continue;
                JsonObject item = first(b, type.equals("0") ? "shops" : "goods", "id", str(c, "collectid"));
                if (item != null) msg.add(item);
            }
            return ok(msg);
        });
        // actiontype "get": the shop's coupons, status "1" when this user has one; "add": receive one.
        b.on("get_shop_envelope", p -> {
            String uid = p.get("uid");
            if (!loggedIn(uid)) return fail("请先登录");
            if ("add".equals(p.get("actiontype"))) {
                JsonObject env = first(b, "shop_envelopes", "id", p.get("envelope_id"));
                if (env == null || !str(env, "shopid").equals(p.get("shopid"))) return fail("优惠券不存在");
                if (received(b, uid, str(env, "id"))) return fail("您已领取");
                JsonObject r = new JsonObject();
                r.addProperty("uid", uid);
                r.addProperty("shopid", str(env, "shopid"));
                r.addProperty("envelope_id", str(env, "id"));
                r.addProperty("used", "0");
                b.insert("shop_envelopes_received", r);
                return ok("领取成功");
            }
            JsonArray msg = new JsonArray();
            for (JsonObject env : rows(b, "shop_envelopes", "shopid", p.get("shopid"))) {
                JsonObject e = env.deepCopy();
                e.addProperty("status", received(b, uid, str(env, "id")) ? "1" : "0");
                msg.add(e);
            }
            return ok(msg);
        });

        // ---- a product page (ShangPingActivity)
        // One row per spec combination of the goods; none when it has no specs.
        b.on("detaile_good", p -> ok(b.where("goods_specs", "goodid", p.get("goodid"))));
        b.on("mall_good", p -> {
            JsonArray msg = new JsonArray();
            JsonObject good = first(b, "goods", "id", p.get("goodid"));
            if (good == null) return ok(msg);
            JsonObject shop = first(b, "shops", "id", str(good, "shopid"));
            JsonObject g = good.deepCopy();
            g.addProperty("collection", collected(b, p.get("uid"), "1", str(good, "id")) ? "1" : "0");
            g.addProperty("address", str(shop, "address"));
            g.addProperty("phone", str(shop, "phone"));
            g.addProperty("shopname", str(shop, "shopname"));
            g.addProperty("shopimg", str(shop, "avatar"));
            g.addProperty("www", "");
            List<JsonObject> specs = rows(b, "goods_specs", "goodid", str(good, "id"));
            if (!specs.isEmpty()) {
                int stock = 0;
                for (JsonObject s : specs) stock += (int) num(s, "details_stock");
                g.addProperty("stock", String.valueOf(stock));
            }
            msg.add(g);
            return ok(msg);
        });
        // The shop's latest review (msg, an object) and the count of its reviews (num).
        b.on("good_comment", p -> {
            List<JsonObject> list = reviews(b, p.get("shopid"));
            if (list.isEmpty()) return fail("暂无评价");
            JsonObject o = ok(list.get(0));
            o.addProperty("num", list.size());
            return o;
        });
        b.on("good_data", p -> {
            JsonArray msg = new JsonArray();
            for (JsonObject r : rows(b, "goods_params", "goodid", p.get("good_id"))) {
                if (str(r, "actiontype").equals(p.get("actiontype"))) msg.add(r);
            }
            return ok(msg);
        });
        // Other goods of the same shop, best sellers first.
        b.on("recommend_goods", p -> {
            JsonObject good = first(b, "goods", "id", p.get("goodid"));
            List<JsonObject> list = new ArrayList<>();
            if (good != null) {
                for (JsonObject g : rows(b, "goods", "shopid", str(good, "shopid"))) {
                    if (!str(g, "id").equals(str(good, "id"))) list.add(g);
                }
            }
            list.sort(Comparator.comparingDouble(g -> -num(g, "sales")));
            JsonObject o = ok(array(list.subList(0, Math.min(6, list.size()))));
            o.addProperty("num", String.valueOf(list.size()));
            return o;
        });

        // ---- a takeaway shop (OrderFoodActivity)
        b.on("shopTop", p -> {
            JsonObject shop = first(b, "shops", "id", p.get("shopid"));
            if (shop == null) return fail("店铺不存在");
            JsonObject s = shop.deepCopy();
            s.addProperty("shopid", str(shop, "id"));
            s.addProperty("is_collection", collected(b, p.get("uid"), "0", str(shop, "id")));
            return ok(s);
        });
        // type "1" collects the shop, "0" drops it.
        b.on("shopCollection", p -> {
            String uid = p.get("uid"), id = p.get("shopid");
            if (!loggedIn(uid)) return fail("请先登录");
            if ("1".equals(p.get("type"))) {
                if (!collected(b, uid, "0", id)) collect(b, uid, "0", id);
                return ok("收藏成功");
            }
            uncollect(b, uid, "0", id);
            return ok("已取消收藏");
        });
        b.on("shopDetails", p -> {
            JsonObject shop = first(b, "shops", "id", p.get("shopid"));
            if (shop == null) return fail("店铺不存在");
            JsonObject s = shop.deepCopy();
            s.addProperty("shopid", str(shop, "id"));
            scores(reviews(b, str(shop, "id")), s);
            return ok(s);
        });
        b.on("shopComment", p -> {
            List<JsonObject> list = reviews(b, p.get("shopid"));
            JsonObject msg = new JsonObject();
            JsonArray comments = new JsonArray();
            for (JsonObject r : list) {
                JsonObject c = new JsonObject();
                c.addProperty("commentid", str(r, "id"));
                c.addProperty("content", str(r, "details"));
                c.addProperty("point", (int) Math.round(num(r, "description")));
                c.addProperty("goodimg", str(r, "img1"));
                c.addProperty("addtime", str(r, "add_time"));
                c.addProperty("userlogo", str(r, "logo"));
                c.addProperty("username", str(r, "username"));
                comments.add(c);
            }
            msg.add("commentlist", comments);
            scores(list, msg);
            return ok(msg);
        });

        // ---- shop lists: by category (MerchantActivity), nearby, hotels, collected
        b.on("getshopSubclass", p -> ok(b.where("shop_cates", "parent", p.get("cateid"))));
        b.on("getcateShop", p -> {
            List<JsonObject> list = new ArrayList<>();
            boolean holiday = !"节假日不通用".equals(p.get("jiejiari"));
            for (JsonObject s : rows(b, "shops", null, null)) {
                JsonObject cate = first(b, "shop_cates", "cateid", str(s, "cateid"));
                boolean inCate = str(s, "cateid").equals(p.get("cateid")) || cate != null && str(cate, "parent").equals(p.get("cateid"));
                if (inCate && holiday == "1".equals(str(s, "holiday"))) list.add(s);
            }
            if ("距离".equals(p.get("sorts"))) list.sort(Comparator.comparingDouble(s -> distance(s, p)));
            if ("推荐".equals(p.get("sorts"))) list.sort(Comparator.comparingDouble(s -> -num(s, "ordercount")));
            return nearShops(list, p, 1);
        });
        b.on("getFujinContent", p -> {
            List<JsonObject> list = rows(b, "shops", null, null);
            list.sort(Comparator.comparingDouble(s -> distance(s, p)));
            return nearShops(list, p, 1);
        });
        // Shops of the kind named (its shop type or its category), with three of their goods.
        b.on("booze_style", p -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject s : rows(b, "shops", null, null)) {
                JsonObject cate = first(b, "shop_cates", "cateid", str(s, "cateid"));
                String name = p.getOrDefault("name", "");
                if (name.equals(str(s, "shoptypename")) || cate != null && name.equals(str(cate, "catename"))) list.add(s);
            }
            if ("ordercount".equals(p.get("actiontype"))) list.sort(Comparator.comparingDouble(s -> -num(s, "ordercount")));
            if ("nearby".equals(p.get("actiontype"))) list.sort(Comparator.comparingDouble(s -> distance(s, p)));
            int number = (int) Double.parseDouble(p.getOrDefault("number", "10"));
            int page = (int) Double.parseDouble(p.getOrDefault("page", "0"));
            JsonArray msg = new JsonArray();
            for (int i = page * number; i < Math.min(list.size(), (page + 1) * number); i++) {
                JsonObject s = list.get(i), info = new JsonObject(), item = new JsonObject();
                for (String k : new String[]{"id", "shoplogo", "shopname", "controltype", "point", "ordercount",
                        "limitcost", "mjlimitcost", "limitzhekoucost", "controlcontent"}) {
                    info.addProperty(k, text(s, k));
                }
                info.addProperty("mi", String.valueOf(Math.round(distance(s, p))));
                JsonArray goods = new JsonArray();
                for (JsonObject g : rows(b, "goods", "shopid", str(s, "id"))) {
                    if (goods.size() == 3) break;
                    JsonObject gi = new JsonObject();
                    gi.addProperty("img", str(g, "img1"));
                    gi.addProperty("name", str(g, "name"));
                    gi.addProperty("sellcount", str(g, "sales"));
                    gi.addProperty("cost", str(g, "cost"));
                    goods.add(gi);
                }
                item.add("shopinfo", info);
                item.add("goodsinfo", goods);
                msg.add(item);
            }
            JsonObject o = ok(msg);
            o.addProperty("num", Math.max(0, (list.size() + number - 1) / number - 1));
            return o;
        });
        b.on("mycollect", p -> {
            if (!loggedIn(p.get("uid"))) return fail("请先登录");
            JsonArray msg = new JsonArray();
            for (JsonObject c : rows(b, "collections", "uid", p.get("uid"))) {
                JsonObject s = "0".equals(str(c, "collecttype")) ? first(b, "shops", "id", str(c, "collectid")) : null;
                if (s == null) continue;
                JsonObject item = new JsonObject();
                for (String k : new String[]{"address", "shoplogo", "shopname", "shoptypename", "title", "point"}) {
                    item.addProperty(k, text(s, k));
                }
                item.addProperty("shopid", str(s, "id"));
                item.addProperty("ordercount", num(s, "ordercount"));
                msg.add(item);
            }
            return ok(msg);
        });
    }

    /** msg {data: one page of 10 shops, end: last page}; pages count from firstPage. */
    private static JsonObject nearShops(List<JsonObject> list, Map<String, String> p, int firstPage) {
        int page = (int) Double.parseDouble(p.getOrDefault("page", String.valueOf(firstPage))) - firstPage;
        JsonArray data = new JsonArray();
        for (int i = page * 10; i < Math.min(list.size(), (page + 1) * 10); i++) {
            JsonObject s = list.get(i).deepCopy();
            s.addProperty("shopid", str(s, "id"));
            s.addProperty("is_collection", false);
            double m = distance(s, p);
            s.addProperty("juli", m < 1000 ? Math.round(m) + "m" : String.format("%.1fkm", m / 1000));
            data.add(s);
        }
        JsonObject msg = new JsonObject();
        msg.add("data", data);
        msg.addProperty("end", (page + 1) * 10 >= list.size());
        return ok(msg);
    }

    /** Metres from the asker's lat/lng to the shop (haversine). */
    private static double distance(JsonObject s, Map<String, String> p) {
        double lat1 = Math.toRadians(Double.parseDouble(p.getOrDefault("lat", "0")));
        double lat2 = Math.toRadians(num(s, "lat"));
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(num(s, "lng") - Double.parseDouble(p.getOrDefault("lng", "0")));
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** Overall score and the three star ratings (rounded), from the reviews' ratings. */
    private static void scores(List<JsonObject> reviews, JsonObject into) {
        double sum = 0;
        for (JsonObject r : reviews) sum += num(r, "description");
        double avg = reviews.isEmpty() ? 5 : sum / reviews.size();
        into.addProperty("zonghefen", String.format("%.1f", avg));
        String stars = String.valueOf(Math.round(avg));
        into.addProperty("zongtistart", stars);
        into.addProperty("psfuwustart", stars);
        into.addProperty("msfuwustart", stars);
    }

    /** The shop's reviews, newest first. */
    /** A shop's reviews, newest first (with exist_img "1" only those with photos): the answer of evaluate. */
    static JsonObject shopReviews(BackendServer b, Map<String, String> p) {
        JsonArray msg = new JsonArray();
        for (JsonObject r : reviews(b, p.get("shopid"))) {
            if (!"1".equals(p.get("exist_img")) || !str(r, "img1").isEmpty()) msg.add(r);
        }
        return ok(msg);
    }

    private static List<JsonObject> reviews(BackendServer b, String shopid) {
        List<JsonObject> list = rows(b, "shop_reviews", "shopid", shopid);
        list.sort(Comparator.comparing((JsonObject r) -> str(r, "add_time")).reversed());
        return list;
    }

    private static boolean received(BackendServer b, String uid, String envelopeId) {
        for (JsonObject r : rows(b, "shop_envelopes_received", "uid", uid)) {
            if (str(r, "envelope_id").equals(envelopeId)) return true;
        }
        return false;
    }

    /** collecttype "0" shops, "1" goods. */
    private static boolean collected(BackendServer b, String uid, String type, String id) {
        for (JsonObject c : rows(b, "collections", "uid", uid)) {
            if (str(c, "collecttype").equals(type) && str(c, "collectid").equals(id)) return true;
        }
        return false;
    }

    private static void collect(BackendServer b, String uid, String type, String id) {
        JsonObject c = new JsonObject();
        c.addProperty("uid", uid);
        c.addProperty("collecttype", type);
        c.addProperty("collectid", id);
        b.insert("collections", c);
    }

    private static boolean uncollect(BackendServer b, String uid, String type, String id) {
        JsonArray t = b.table("collections");
        for (int i = 0; i < t.size(); i++) {
            JsonObject c = t.get(i).getAsJsonObject();
            if (str(c, "uid").equals(uid) && str(c, "collecttype").equals(type) && str(c, "collectid").equals(id)) {
                t.remove(i);
                return true;
            }
        }
        return false;
    }

    private static List<JsonObject> rows(BackendServer b, String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.where(table, field, value)) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject first(BackendServer b, String table, String field, String value) {
        List<JsonObject> r = rows(b, table, field, value == null ? "" : value);
        return r.isEmpty() ? null : r.get(0);
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    private static double num(JsonObject row, String key) {
        String s = str(row, key);
        try {
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A field as text, whole numbers without ".0" (for the beans' String fields). */
    private static String text(JsonObject row, String key) {
        JsonElement e = row.get(key);
        if (e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber() && num(row, key) == Math.rint(num(row, key))) {
            return String.valueOf((long) num(row, key));
        }
        return str(row, key);
    }
}
