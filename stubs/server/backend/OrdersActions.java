/* Stand-in backend (see BackendServer): addresses, mall and takeaway orders, payment with the balance, after-sale, evaluations. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.num;
import static backend.BackendServer.now;
import static backend.BackendServer.first;
import static backend.BackendServer.loggedIn;
import static backend.BackendServer.ok;
import static backend.BackendServer.str;

final class OrdersActions {

    /** Addresses farther than this from a takeaway shop are out of its delivery range. */
    private static final double RANGE_KM = 5;

    private OrdersActions() {
    }

    static void register(BackendServer b) {
        registerAddresses(b);
        registerMall(b);
        registerTakeaway(b);
        registerAfterSale(b);
    }

    // ---- addresses

    private static void registerAddresses(final BackendServer b) {
        b.on("shoppingaddress", p -> {
            String uid = p.get("uid"), type = p.getOrDefault("actiontype", "get");
            if (!loggedIn(uid)) return fail("请先登录");
            if (type.equals("get")) {
                JsonArray out = new JsonArray();
                for (JsonElement e : b.where("addresses", "uid", uid)) out.add(withDistance(b, e.getAsJsonObject(), p.get("shop_id")));
                return ok(out);
            }
            if (type.equals("add")) {
                JsonObject a = new JsonObject();
                a.addProperty("uid", uid);
                a.addProperty("defaults", b.where("addresses", "uid", uid).size() == 0 ? "1" : "0");
                fill(a, p);
                return ok(str(b.insert("addresses", a), "id"));
            }
            JsonObject a = b.find("addresses", p.get("id"));
            if (a == null || !str(a, "uid").equals(uid)) return fail("地址不存在");
            if (type.equals("edit")) {
                fill(a, p);
                return ok("修改成功");
            }
            if (type.equals("set")) {
                for (JsonElement e : b.where("addresses", "uid", uid)) e.getAsJsonObject().addProperty("defaults", "0");
                a.addProperty("defaults", "1");
                return ok("设置成功");
            }
            if (type.equals("del")) {
                b.table("addresses").remove(a);
                return ok("删除成功");
            }
            return fail("未知操作");
        });
        b.on("default_address", p -> {
            for (JsonElement e : b.where("addresses", "uid", p.get("uid"))) {
                if (str(e.getAsJsonObject(), "defaults").equals("1")) return ok(withDistance(b, e.getAsJsonObject(), p.get("shop_id")));
            }
            return fail("没有默认地址");
        });
        b.on("get_shop_address", p -> {
            JsonObject shop = b.find("shops", p.get("shopid"));
            return shop == null ? fail("店铺不存在") : ok(str(shop, "address"));
        });
    }

    private static void fill(JsonObject a, Map<String, String> p) {
        String[][] keys = {{"contactname", "name"}, {"phone", "phone"}, {"city", "city"}, {"address", "address"}, {"lat", "lat"}, {"lng", "lng"}};
        for (String[] k : keys) a.addProperty(k[0], p.getOrDefault(k[1], ""));
    }

    /** A copy of the address with distance 1 when it lies beyond the given shop's range, else 0. */
    private static JsonObject withDistance(BackendServer b, JsonObject a, String shopId) {
        JsonObject out = a.deepCopy();
        JsonObject shop = shopId == null ? null : b.find("shops", shopId);
        int far = 0;
        if (shop != null) {
            double lat1 = Math.toRadians(num(str(a, "lat"))), lat2 = Math.toRadians(num(str(shop, "lat")));
            double dLng = Math.toRadians(num(str(a, "lng")) - num(str(shop, "lng")));
            double km = 6371 * Math.acos(Math.min(1, Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLng)));
            far = km > RANGE_KM ? 1 : 0;
        }
        out.addProperty("distance", far);
        return out;
    }

    // ---- mall orders

    private static void registerMall(final BackendServer b) {
        b.on("user_score", p -> {
            JsonObject u = user(b, p.get("uid"));
            if (u == null) return fail("请先登录");
            JsonObject o = ok((JsonElement) null);
            o.addProperty("msg", (int) num(str(u, "score")));
            return o;
        });
        b.on("check_empty_paypwd", p -> {
            JsonObject u = user(b, p.get("uid"));
            if (u == null) return fail("请先登录");
            return str(u, "paypwd").isEmpty() ? fail("未设置支付密码") : ok("已设置支付密码");
        });
        b.on("check_paypwd", p -> {
            JsonObject u = user(b, p.get("uid"));
            if (u == null) return fail("请先登录");
            if (str(u, "paypwd").isEmpty()) return fail("未设置支付密码");
            return str(u, "paypwd").equals(p.get("paypwd")) ? ok("验证成功") : fail("支付密码错误");
        });
        b.on("current_get_envelope", p -> ok(coupons(b, p.get("uid"), "0", num(p.get("price")), "amount")));
        b.on("shop_get_envelope", p -> ok(coupons(b, p.get("uid"), p.get("shopid"), num(p.get("price")), "less_money")));
        b.on("mall_order", p -> {
            JsonObject json = JsonParser.parseString(p.get("json")).getAsJsonObject();
            String uid = str(json, "uid");
            JsonObject u = user(b, uid);
            if (u == null) return fail("请先登录");
            JsonObject address = b.find("addresses", str(json, "addressId"));
            if (address == null || !str(address, "uid").equals(uid)) return fail("请选择收货地址");
            List<JsonObject> made = new ArrayList<>();
            double goodsAll = 0;
            int score = (int) num(str(u, "score"));
            for (JsonElement s : json.getAsJsonArray("shopList")) {
                JsonObject shop = s.getAsJsonObject();
                JsonArray goods = new JsonArray();
                double sum = 0;
                for (JsonElement g : shop.getAsJsonArray("goodsList")) {
                    JsonObject line = g.getAsJsonObject().deepCopy();
                    JsonObject item = b.find("goods", str(line, "goodsid"));
                    if (item == null) return fail("商品不存在");
                    // A chosen spec has its own price (and original price).
                    JsonObject spec = null;
                    for (JsonElement e : b.where("goods_specs", "goodid", str(item, "id"))) {
                        JsonObject sp = e.getAsJsonObject();
                        if (!str(line, "guigeId1").isEmpty() && str(sp, "property_id1").equals(str(line, "guigeId1"))
                                && str(sp, "property_id2").equals(str(line, "guigeId2"))) spec = sp;
                    }
                    line.addProperty("price", spec == null ? str(item, "cost") : str(spec, "details_price"));
                    line.addProperty("original_price", spec == null ? str(item, "original_price") : str(spec, "details_original_price"));
                    line.addProperty("goodName", str(item, "name"));
                    sum += num(str(line, "price")) * num(str(line, "number"));
                    goods.add(line);
                }
                JsonObject coupon = usable(b, uid, str(shop, "shopid"), str(shop, "dpyhqid"), sum);
                double less = coupon == null ? 0 : num(str(coupon, "amount"));
                int ddScore = Math.max(0, Math.min(score, (int) num(str(shop, "ddScore"))));
                score -= ddScore;
                JsonObject o = new JsonObject();
                o.addProperty("uid", uid);
                o.addProperty("shopid", str(shop, "shopid"));
                o.addProperty("shopname", str(shop, "shopName"));
                o.addProperty("address_id", str(json, "addressId"));
                o.addProperty("goods", goods.toString());
                o.addProperty("beizhu", str(shop, "beizhu"));
                o.addProperty("peisong", str(shop, "peisong"));
                o.addProperty("peisongfei", money(Math.max(0, num(str(shop, "peisongfei")))));
                o.addProperty("dpyhqid", coupon == null ? "" : str(coupon, "id"));
                o.addProperty("less_money", money(less));
                o.addProperty("ddScore", "" + ddScore);
                o.addProperty("order_price", money(sum - less - ddScore + num(str(o, "peisongfei"))));
                o.addProperty("status", "0");
                o.addProperty("is_fpd", 0);
                o.addProperty("is_distribution", 0);
                o.addProperty("add_time", now());
                if (coupon != null) coupon.addProperty("status", "1");
                made.add(o);
                goodsAll += sum;
            }
            // The platform coupon comes off the first shop's order.
            JsonObject general = usable(b, uid, "0", str(json, "tyyhqid"), goodsAll);
            if (general != null && !made.isEmpty()) {
                JsonObject first = made.get(0);
                double off = Math.min(num(str(general, "amount")), num(str(first, "order_price")));
                first.addProperty("tyyhqid", str(general, "id"));
                first.addProperty("less_money", money(num(str(first, "less_money")) + off));
                first.addProperty("order_price", money(num(str(first, "order_price")) - off));
                general.addProperty("status", "1");
            }
            u.addProperty("score", "" + score);
            JsonArray numbers = new JsonArray();
            for (JsonObject o : made) {
                b.insert("mall_orders", o);
                o.addProperty("order_number", new SimpleDateFormat("yyyyMMdd").format(new Date()) + str(o, "id"));
                numbers.add(str(o, "order_number"));
            }
            JsonObject msg = new JsonObject();
            msg.addProperty("cost", str(u, "balance"));
            msg.addProperty("is_fpd", 0);
            msg.add("order_number", numbers);
            return ok(msg);
        });
        // WeChat's prepay (MyAPI payWX) for an order or a recharge: the fields the app hands to the
        // WeChat SDK, signed as WeChat asks (MD5 of the sorted fields and the merchant key). Paying
        // happens in the WeChat app, which isn't here, so nothing is marked paid.
        b.on("/wxpay/WePay.php", p -> {
            if (num(p.get("total_fee")) <= 0) return fail("支付金额不正确");
            java.util.TreeMap<String, String> req = new java.util.TreeMap<>();
            req.put("appid", "YOUR_WECHAT_APP_ID");
            req.put("partnerid", "stand-in-merchant");
            // The prepay id is built locally from the current time and a hash of the order number,
            // user and fee. In WeChat Pay, a prepay id is issued by WeChat's unified-order API,
            // which this handler never calls.
            req.put("prepayid", "wx" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                    + Integer.toHexString((p.getOrDefault("out_trade_no", "") + p.get("uid") + p.get("total_fee")).hashCode()));
            req.put("package", "Sign=WXPay");
            req.put("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
            req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder text = new StringBuilder();
            JsonObject msg = new JsonObject();
            for (Map.Entry<String, String> e : req.entrySet()) {
                text.append(e.getKey()).append('=').append(e.getValue()).append('&');
                msg.addProperty(e.getKey(), e.getValue());
            }
            try {
                // The signature follows WeChat's app-pay rule: the fields sorted by name, joined
                // as key=value&, then key= and the merchant key appended, and the MD5 written in
                // upper-case hex. Here the appid, partner id and key are fixed strings, not a
                // merchant's registered ones.
                byte[] md5 = java.security.MessageDigest.getInstance("MD5").digest((text + "key=stand-in-merchant-key").getBytes("UTF-8"));
                msg.addProperty("sign", String.format("%032X", new java.math.BigInteger(1, md5)));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return ok(msg);
        });
        b.on("alipay_order", p -> {
            for (String n : numbers(p.get("order_number"))) {
                JsonObject o = first(b.where("mall_orders", "order_number", n));
                if (o == null || !str(o, "status").equals("0")) return fail("此订单已支付");
            }
            return ok("待支付");
        });
        b.on("mall_order_pay", p -> {
            List<JsonObject> orders = new ArrayList<>();
            double total = 0;
            for (String n : numbers(p.get("order_number"))) {
                JsonObject o = first(b.where("mall_orders", "order_number", n));
                if (o == null || !str(o, "uid").equals(p.get("uid"))) return fail("订单不存在");
                if (!str(o, "status").equals("0")) return fail("此订单已支付");
                orders.add(o);
                total += num(str(o, "order_price"));
            }
            String err = payFromBalance(b, p, total);
            if (err != null) return fail(err);
            for (JsonObject o : orders) o.addProperty("status", "1");
            return ok("支付成功");
        });
        b.on("get_mall_order", p -> {
            String status = p.get("status");
            JsonArray out = new JsonArray();
            for (JsonElement e : b.where("mall_orders", "uid", p.get("uid"))) {
                String s = str(e.getAsJsonObject(), "status");
                if ("9".equals(status) || s.equals(status) || ("4".equals(status) && (s.equals("5") || s.equals("7")))) out.add(e);
            }
            JsonObject o = ok(out);
            JsonObject u = user(b, p.get("uid"));
            o.addProperty("cost", u == null ? "0.00" : str(u, "balance"));
            return o;
        });
        b.on("sel_mall_order", p -> {
            JsonObject o = b.find("mall_orders", p.get("order_id"));
            if (o == null) return fail("订单不存在");
            JsonObject msg = o.deepCopy();
            JsonObject a = b.find("addresses", str(o, "address_id"));
            msg.addProperty("contactname", a == null ? "" : str(a, "contactname"));
            msg.addProperty("phone", a == null ? "" : str(a, "phone"));
            msg.addProperty("address", a == null ? "" : str(a, "city") + str(a, "address"));
            return ok(msg);
        });
        // Take delivery (type 3) of a shipped order.
        b.on("updateType", p -> {
            JsonObject o = b.find("mall_orders", p.get("id"));
            if (o == null || !"3".equals(p.get("type")) || !str(o, "status").equals("2")) return fail("收货失败");
            o.addProperty("status", "3");
            return ok("收货成功");
        });
        // Cancels an unpaid order; its coupons can be used again.
        b.on("del_shop_mall_order", p -> {
            JsonObject o = b.find("mall_orders", p.get("orderid"));
            if (o == null || !str(o, "status").equals("0")) return fail("订单不能取消");
            for (String c : new String[]{str(o, "dpyhqid"), str(o, "tyyhqid")}) {
                JsonObject coupon = b.find("user_coupons", c);
                if (coupon != null) coupon.addProperty("status", "0");
            }
            b.table("mall_orders").remove(o);
            return ok("取消成功");
        });
        b.on("get_evaluate", p -> {
            JsonObject o = b.find("mall_orders", p.get("orderId"));
            JsonObject shop = o == null ? null : b.find("shops", str(o, "shopid"));
            if (shop == null) return fail("订单不存在");
            JsonObject msg = new JsonObject();
            msg.addProperty("shopname", str(shop, "shopname"));
            msg.addProperty("shop_card", str(shop, "img1"));
            return ok(msg);
        });
        // Evaluations of received mall orders (actiontype add); a shop's reviews (get) come from ShopsActions.
        b.on("evaluate", p -> {
            if (!"add".equals(p.get("actiontype"))) return ShopsActions.shopReviews(b, p);
            JsonObject o = b.find("mall_orders", p.get("order_id"));
            if (o == null || !str(o, "status").equals("3")) return fail("该订单不能评价");
            if (num(p.get("description")) == 0) return fail("请选择评分");
            String[] imgs = split(p, "img1", "img2", "img3", "img4", "img5", "img6");
            evaluation(b, p.get("uid"), str(o, "shopid"), o, p.get("description"), p.get("details"), "1".equals(p.get("anonymous")), imgs);
            o.addProperty("status", "6");
            return ok("评价成功");
        });
        b.on("get_evaluate_all", p -> ok(b.where("shop_reviews", "uid", p.get("uid"))));
    }

    // ---- takeaway orders

    private static void registerTakeaway(final BackendServer b) {
        b.on("shopcartorders", p -> {
            JsonObject cart = JsonParser.parseString(p.get("goodslist")).getAsJsonObject();
            String uid = str(cart, "uid");
            JsonObject u = user(b, uid), shop = b.find("shops", str(cart, "shopid"));
            if (u == null) return fail("请先登录");
            if (shop == null) return fail("店铺不存在");
            boolean pickup = "1".equals(p.get("type"));
            if (!pickup && b.find("addresses", p.get("addressid")) == null) return fail("请选择地址");
            JsonArray goods = new JsonArray();
            double sum = 0;
            for (JsonElement g : cart.getAsJsonArray("msgBeanList")) {
                JsonObject item = b.find("goods", str(g.getAsJsonObject(), "goodid"));
                if (item == null) return fail("商品不存在");
                JsonObject line = new JsonObject();
                line.addProperty("goodsname", str(item, "name"));
                line.addProperty("goodscost", str(item, "cost"));
                line.addProperty("goodscount", str(g.getAsJsonObject(), "goodcount"));
                line.addProperty("goodsid", str(item, "id"));
                sum += num(str(item, "cost")) * num(str(line, "goodscount"));
                goods.add(line);
            }
            double bag = num(str(cart, "bag_cost")), fee = pickup ? 0 : num(str(cart, "distributionMoney"));
            double off = Math.min(sum, num(str(cart, "controlcontent")));
            JsonObject o = new JsonObject();
            o.addProperty("uid", uid);
            o.addProperty("shopid", str(shop, "id"));
            o.addProperty("shopname", str(shop, "shopname"));
            o.addProperty("shopphone", str(shop, "phone"));
            o.addProperty("shoplogo", str(shop, "img1"));
            o.add("goodslist", goods);
            o.addProperty("bagcost", bag);
            o.addProperty("shopps", fee);
            o.addProperty("cxcost", off);
            o.addProperty("shopcost", sum);
            o.addProperty("allcost", money(sum + bag + fee - off));
            o.addProperty("pstype", pickup ? 0 : 1);
            o.addProperty("addressid", pickup ? "" : p.get("addressid"));
            o.addProperty("phone", pickup ? p.get("phone") : "");
            o.addProperty("remark", str(cart, "remark"));
            o.addProperty("addtime", now());
            o.add("list", new JsonArray());
            b.insert("takeaway_orders", o);
            o.addProperty("dno", new SimpleDateFormat("yyyyMMdd").format(new Date()) + "9" + str(o, "id"));
            step(o, 1, "订单已提交", "请尽快支付");
            JsonObject answer = ok(str(o, "id"));
            answer.addProperty("cost", str(u, "balance"));
            return answer;
        });
        b.on("takeaway_pay_status", p -> {
            JsonObject o = takeaway(b, p.get("order_dno"));
            return o == null || num(str(o, "status")) != 1 ? fail("此订单已支付") : ok("待支付");
        });
        b.on("takeaway_pay", p -> {
            JsonObject o = takeaway(b, p.get("order_number"));
            if (o == null || !str(o, "uid").equals(p.get("uid"))) return fail("订单不存在");
            if (num(str(o, "status")) != 1) return fail("此订单已支付");
            String err = payFromBalance(b, p, num(str(o, "allcost")));
            if (err != null) return fail(err);
            step(o, 2, "支付成功", "商家正在为您准备商品");
            return ok("支付成功");
        });
        b.on("neworderLists", p -> {
            int type = (int) num(p.get("type"));
            JsonArray out = new JsonArray();
            for (JsonElement e : b.where("takeaway_orders", "uid", p.get("uid"))) {
                JsonObject o = e.getAsJsonObject();
                int s = (int) num(str(o, "status"));
                if (type != 0 && s != (type == 4 ? 5 : type)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("orderid", str(o, "id"));
                row.addProperty("orderNo", str(o, "dno"));
                row.addProperty("dno", str(o, "dno"));
                row.addProperty("shopid", str(o, "shopid"));
                row.addProperty("shopname", str(o, "shopname"));
                if (!str(o, "shoplogo").isEmpty()) row.addProperty("shoplogo", str(o, "shoplogo"));
                row.addProperty("addtime", str(o, "addtime"));
                row.addProperty("allcost", str(o, "allcost"));
                row.addProperty("paystatus", s == 1 ? 0 : 1);
                row.addProperty("pstype", o.get("pstype").getAsInt());
                row.addProperty("my_order_type", 1);
                row.addProperty("up_right_words", new String[]{"", "待支付", "待收货", "待评价", "已完成", "退款中"}[s]);
                JsonArray goods = o.getAsJsonArray("goodslist");
                row.addProperty("text", str(goods.get(0).getAsJsonObject(), "goodsname") + "等" + goods.size() + "件商品");
                row.addProperty("is_del", s == 1 || s == 4);
                row.addProperty("is_confirm", s == 2);
                row.addProperty("is_appraise", s == 3);
                row.addProperty("is_again", s == 4);
                out.add(row);
            }
            return ok(out);
        });
        b.on("orderStatus", p -> {
            JsonObject o = mine(b, p);
            if (o == null) return fail("订单不存在");
            JsonObject msg = new JsonObject();
            msg.addProperty("status", (int) num(str(o, "status")));
            msg.add("list", o.get("list"));
            JsonObject answer = ok(msg);
            answer.addProperty("cost", str(user(b, p.get("uid")), "balance"));
            return answer;
        });
        b.on("orderDetails", p -> {
            JsonObject o = mine(b, p);
            if (o == null) return fail("订单不存在");
            JsonObject msg = o.deepCopy();
            msg.addProperty("orderid", str(o, "id"));
            msg.addProperty("status", (int) num(str(o, "status")));
            msg.addProperty("order_status", num(str(o, "status")) == 2 ? "1" : "0");
            msg.addProperty("my_order_type", "1");
            msg.addProperty("peisong_user", str(o, "shopname"));
            msg.addProperty("peisong_phone", str(o, "shopphone"));
            msg.addProperty("sendoranges", "0");
            return ok(msg);
        });
        b.on("orderTake", p -> {
            JsonObject o = mine(b, p);
            if (o == null || num(str(o, "status")) != 2) return fail("该订单不能收货");
            step(o, 3, "已收货", "欢迎评价本次订单");
            return ok("收货成功");
        });
        b.on("orderDel", p -> {
            JsonObject o = mine(b, p);
            int s = o == null ? 0 : (int) num(str(o, "status"));
            if (s != 1 && s != 4) return fail("该订单不能删除");
            b.table("takeaway_orders").remove(o);
            return ok("删除成功");
        });
        b.on("tackway_tuidan", p -> {
            JsonObject o = mine(b, p);
            if (o == null || num(str(o, "status")) != 2) return fail("该订单不能退款");
            step(o, 5, "申请退款", p.get("remarks"));
            return ok("退款申请已提交");
        });
        b.on("shop_name_logo", p -> {
            JsonObject o = b.find("takeaway_orders", p.get("orderId"));
            if (o == null) return fail("订单不存在");
            JsonObject msg = new JsonObject();
            for (String k : new String[]{"shopname", "shoplogo", "dno"}) msg.addProperty(k, str(o, k));
            return ok(msg);
        });
        b.on("orderAppraise", p -> {
            JsonObject o = b.find("takeaway_orders", p.get("orderid"));
            if (o == null || num(str(o, "status")) != 3) return fail("该订单不能评价");
            if (num(p.get("start1")) == 0) return fail("请选择评分");
            JsonObject e = evaluation(b, p.get("uid"), str(o, "shopid"), o, p.get("start1"), p.get("content"), "1".equals(p.get("someone")), split(p, "file"));
            JsonArray ids = new JsonArray();
            for (JsonElement g : o.getAsJsonArray("goodslist")) ids.add(str(g.getAsJsonObject(), "goodsid"));
            e.add("goodsids", ids);
            step(o, 4, "已评价", "感谢您的评价");
            return ok("评价成功");
        });
        b.on("get_takeout_goods_details", p -> {
            JsonObject item = b.find("goods", p.get("goodsid"));
            if (item == null) return fail("商品不存在");
            JsonArray comments = new JsonArray();
            for (JsonElement e : b.table("shop_reviews")) {
                JsonObject ev = e.getAsJsonObject();
                if (!ev.has("goodsids") || !ev.getAsJsonArray("goodsids").contains(item.get("id"))) continue;
                JsonObject c = new JsonObject();
                c.addProperty("id", str(ev, "id"));
                c.addProperty("logo", str(ev, "logo"));
                c.addProperty("point", str(ev, "description"));
                c.addProperty("addtime", str(ev, "add_time"));
                c.addProperty("username", str(ev, "username"));
                c.addProperty("content", str(ev, "details"));
                c.addProperty("goodimg", str(ev, "img1"));
                comments.add(c);
            }
            JsonObject msg = new JsonObject();
            msg.addProperty("name", str(item, "name"));
            msg.addProperty("cost", str(item, "cost"));
            msg.addProperty("sellcount", str(item, "sales"));
            msg.addProperty("img", str(item, "img1"));
            msg.addProperty("descgoods", str(item, "descgoods"));
            msg.add("comment", comments);
            return ok(msg);
        });
    }

    // ---- after-sale and complaints

    private static void registerAfterSale(final BackendServer b) {
        b.on("afterSale", p -> {
            JsonObject o = b.find("mall_orders", p.get("id"));
            if (o == null) return fail("订单不存在");
            JsonObject a = first(b.where("after_sales", "order_id", p.get("id")));
            if ("2".equals(p.get("actiontype"))) {
                // The buyer asks the platform to step in on a refused after-sale.
                if (a == null) return fail("请先申请售后");
                a.addProperty("mobile", p.get("mobile"));
                a.addProperty("qq", p.get("qq"));
                return ok("提交成功");
            }
            int s = (int) num(str(o, "status"));
            if (s < 1 || s > 3 || a != null) return fail("该订单不能申请售后");
            if (num(p.get("money")) <= 0 || p.getOrDefault("remarks", "").isEmpty()) return fail("请填写退款原因和数量");
            String[] imgs = split(p, "img1", "img2", "img3", "img4", "img5", "img6");
            if (imgs.length == 0) return fail("请上传凭证");
            a = new JsonObject();
            a.addProperty("order_id", str(o, "id"));
            a.addProperty("shopname", str(o, "shopname"));
            a.addProperty("reason", p.get("remarks"));
            a.addProperty("money", money(Math.min(num(p.get("money")), num(str(o, "order_price")))));
            a.addProperty("shoppingListInfoList", p.get("shoppingListInfoList"));
            for (int i = 0; i < 6; i++) a.addProperty("img" + (i + 1), i < imgs.length ? imgs[i] : "");
            a.addProperty("type", 1);
            a.addProperty("remarks", "");
            b.insert("after_sales", a);
            o.addProperty("status", "4");
            return ok("申请成功");
        });
        b.on("selGroundsForRefunds", p -> {
            JsonObject a = first(b.where("after_sales", "order_id", p.get("id")));
            return a == null ? fail("没有售后申请") : ok(a);
        });
        // A complaint about a takeaway order, once per order.
        b.on("orderComplaint", p -> {
            if (b.find("takeaway_orders", p.get("orderid")) == null) return fail("订单不存在");
            if (b.where("complaints", "orderid", p.get("orderid")).size() > 0) return fail("已提交过");
            if (p.getOrDefault("tousuinfo", "").isEmpty()) return fail("内容不能为空");
            JsonObject c = new JsonObject();
            for (String k : new String[]{"orderid", "tousuinfo", "phone"}) c.addProperty(k, p.get(k));
            c.addProperty("addtime", now());
            b.insert("complaints", c);
            return ok("提交成功");
        });
    }

    // ---- helpers

    /** Takes the total from the user's balance; null when paid, else the refusal. Other pay types never come back paid here. */
    private static String payFromBalance(BackendServer b, Map<String, String> p, double total) {
        if (!"1".equals(p.get("pay_type"))) return "支付未完成";
        JsonObject u = user(b, p.get("uid"));
        if (u == null) return "请先登录";
        double balance = num(str(u, "balance"));
        if (balance < total - 0.001) return "余额不足";
        u.addProperty("balance", money(balance - total));
        return null;
    }

    private static JsonArray coupons(BackendServer b, String uid, String shopId, double price, String amountKey) {
        JsonArray out = new JsonArray();
        for (JsonElement e : b.where("user_coupons", "uid", uid)) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "shopid").equals(shopId) || !str(c, "status").equals("0") || num(str(c, "full")) > price) continue;
            JsonObject row = c.deepCopy();
            row.addProperty(amountKey, str(c, "amount"));
            out.add(row);
        }
        return out;
    }

    /** The unused coupon of this user and shop ("0" for the platform) that the amount reaches, or null. */
    private static JsonObject usable(BackendServer b, String uid, String shopId, String id, double amount) {
        JsonObject c = b.find("user_coupons", id);
        if (c == null || !str(c, "uid").equals(uid) || !str(c, "shopid").equals(shopId)
                || !str(c, "status").equals("0") || num(str(c, "full")) > amount) return null;
        return c;
    }

    private static JsonObject evaluation(BackendServer b, String uid, String shopId, JsonObject order, String rating,
                                         String text, boolean anonymous, String[] imgs) {
        JsonObject u = user(b, uid);
        JsonObject e = new JsonObject();
        e.addProperty("uid", uid);
        e.addProperty("shopid", shopId);
        e.addProperty("order_id", str(order, "id"));
        e.addProperty("username", anonymous || u == null ? "匿名用户" : str(u, "username"));
        e.addProperty("logo", AccountActions.avatar(b, u));
        e.addProperty("description", rating);
        e.addProperty("details", text == null ? "" : text);
        for (int i = 0; i < 6; i++) e.addProperty("img" + (i + 1), i < imgs.length ? imgs[i] : "");
        e.addProperty("add_time", now());
        return b.insert("shop_reviews", e);
    }

    /** Uploaded file URLs of the given parts (a part with several files holds them joined by commas). */
    private static String[] split(Map<String, String> p, String... keys) {
        List<String> out = new ArrayList<>();
        for (String k : keys) {
            for (String url : p.getOrDefault(k, "").split(",")) if (!url.isEmpty()) out.add(url);
        }
        return out.toArray(new String[0]);
    }

    private static void step(JsonObject order, int status, String title, String desc) {
        order.addProperty("status", "" + status);
        JsonObject s = new JsonObject();
        s.addProperty("statustitle", title);
        s.addProperty("ststusdesc", desc);
        s.addProperty("addtime", now());
        order.getAsJsonArray("list").add(s);
    }

    private static JsonObject takeaway(BackendServer b, String idOrDno) {
        JsonObject o = b.find("takeaway_orders", idOrDno);
        return o != null ? o : first(b.where("takeaway_orders", "dno", idOrDno));
    }

    /** The takeaway order "orderid" when it belongs to "uid". */
    private static JsonObject mine(BackendServer b, Map<String, String> p) {
        JsonObject o = b.find("takeaway_orders", p.get("orderid"));
        return o != null && str(o, "uid").equals(p.get("uid")) ? o : null;
    }

    /** Order numbers as sent: a JSON list of strings, or "[n1,n2]". */
    private static List<String> numbers(String raw) {
        List<String> out = new ArrayList<>();
        for (String n : (raw == null ? "" : raw).replaceAll("[\\[\\]\"\\s]", "").split(",")) if (!n.isEmpty()) out.add(n);
        return out;
    }

    private static JsonObject user(BackendServer b, String uid) {
        return loggedIn(uid) ? first(b.where("users", "uid", uid)) : null;
    }

    private static String money(double d) {
        return String.format(Locale.US, "%.2f", d);
    }
}
