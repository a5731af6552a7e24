/* Stand-in backend (see BackendServer): the wallet and member actions (balance, withdrawals, points,
 * red packets, distribution, orange tree, invitation, update check). Balances live in the users rows. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.num;
import static backend.BackendServer.now;
import static backend.BackendServer.first;
import static backend.BackendServer.loggedIn;
import static backend.BackendServer.ok;
import static backend.BackendServer.str;
import static backend.BackendServer.today;

final class WalletActions {

    private WalletActions() {
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }

    static JsonObject row(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Number) o.addProperty((String) kv[i], (Number) kv[i + 1]);
            else if (kv[i + 1] instanceof Boolean) o.addProperty((String) kv[i], (Boolean) kv[i + 1]);
            else if (kv[i + 1] instanceof JsonElement) o.add((String) kv[i], (JsonElement) kv[i + 1]);
            else o.addProperty((String) kv[i], kv[i + 1] == null ? null : String.valueOf(kv[i + 1]));
        }
        return o;
    }

    /** A page of rows, newest first, with "num" beside "msg"; numAsNumber where the app reads num with getInt. */
    static JsonObject page(JsonArray rows, Map<String, String> p, boolean numAsNumber) {
        int page = (int) num(p.getOrDefault("page", "0"));
        int number = (int) num(p.getOrDefault("number", "10"));
        JsonArray msg = new JsonArray();
        for (int i = page * number; i < Math.min(rows.size(), (page + 1) * number); i++) {
            msg.add(rows.get(rows.size() - 1 - i));
        }
        JsonObject o = ok(msg);
        if (numAsNumber) o.addProperty("num", rows.size());
        else o.addProperty("num", String.valueOf(rows.size()));
        return o;
    }

    static void register(BackendServer b) {
        // ---- balance and its statement
        b.on("mall_water", p -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : b.where("water", "uid", p.get("uid"))) {
                String day = str(e.getAsJsonObject(), "add_time");
                if (day.length() > 10) day = day.substring(0, 10);
                if (p.containsKey("start_time") && day.compareTo(day(p.get("start_time"))) < 0) continue;
                if (p.containsKey("end_time") && day.compareTo(day(p.get("end_time"))) > 0) continue;
                rows.add(e);
            }
            return page(rows, p, false);
        });
        b.on("water_details", p -> {
            JsonObject w = first(b.where("water", "id", p.get("id")));
            return w == null ? fail("记录不存在") : ok(w);
        });
        // Booked once a payment has been made (the payment stand-ins never pay, so the app never gets here).
        b.on("mall_recharge", p -> {
            JsonObject u = first(b.where("users", "uid", p.get("uid")));
            double amount = num(p.get("amount"));
            if (u == null) return fail("请先登录");
            if (amount <= 0) return fail("充值金额不能为0");
            u.addProperty("balance", money(num(str(u, "balance")) + amount));
            water(b, p.get("uid"), "3", p.get("typeid"), amount, "");
            return ok("充值成功");
        });
        // actiontype "extract": WithdrawActivity's withdrawal to an account given by hand.
        b.on("dobalance", p -> {
            JsonObject u = first(b.where("users", "uid", p.get("uid")));
            if (u == null) return fail("请先登录");
            if (!"extract".equals(p.get("actiontype"))) return fail("unknown actiontype");
            String payType = "2".equals(p.get("extract_type")) ? "3" : "2";
            String refusal = withdraw(b, u, num(p.get("number")), payType, p.get("extract_account"));
            return refusal == null ? ok("提现申请已提交") : fail(refusal);
        });

        // ---- withdrawal accounts (kind "alipay" or "bank")
        accounts(b, "shop_add_alipay", "alipay");
        accounts(b, "shop_add_bank", "bank");
        b.on("find_withdraw_account", p -> {
            JsonObject a = first(b.where("withdraw_accounts", "id", p.get("id")));
            return a == null ? fail("账号不存在") : ok(a);
        });
        b.on("person_withdraw", p -> {
            JsonObject u = first(b.where("users", "uid", p.get("uid")));
            JsonObject a = first(b.where("withdraw_accounts", "id", p.get("withdraw_id")));
            if (u == null || a == null || !str(a, "uid").equals(p.get("uid"))) return fail("请选择账号");
            boolean bank = str(a, "kind").equals("bank");
            String refusal = withdraw(b, u, num(p.get("amount")), bank ? "4" : "2", str(a, bank ? "bank_card" : "alipay_account"));
            return refusal == null ? ok("提现申请已提交") : fail(refusal);
        });
        b.on("person_withdraw_recode", p -> {
            if ("one".equals(p.get("actiontype"))) return ok(b.where("withdrawals", "id", p.get("id")));
            JsonArray mine = new JsonArray();
            for (JsonElement e : b.where("withdrawals", "uid", p.get("uid"))) {
                if (str(e.getAsJsonObject(), "kind").equals("person")) mine.add(e);
            }
            return ok(mine);
        });

        // ---- points
        b.on("sel_score", p -> page(b.where("score_water", "uid", p.get("uid")), p, true));

        // ---- red packets: one a day, each a coupon kept for the user
        b.on("get_envelope", p -> {
            String uid = p.get("uid");
            if (!loggedIn(uid)) return fail("请先登录");
            JsonArray mine = b.where("user_coupons", "uid", uid);
            if (!"add".equals(p.get("actiontype"))) return ok(mine);
            for (JsonElement e : mine) {
                if (str(e.getAsJsonObject(), "got_day").equals(today())) return fail("今天已经领过红包了，明天再来吧");
            }
            JsonArray pool = b.table("envelope_pool");
            JsonObject e = pool.get(mine.size() % pool.size()).getAsJsonObject();
            b.insert("user_coupons", row("uid", uid, "shopid", "0", "status", "0", "amount", str(e, "amount"), "full", str(e, "full"),
                    "type", str(e, "type"), "end_time", str(e, "end_time"), "got_day", today()));
            return ok(row("amount", str(e, "amount"), "full", str(e, "full"), "type", str(e, "type")));
        });

        // ---- distribution
        b.on("add_distribution_invite", p -> {
            JsonObject u = first(b.where("users", "uid", p.get("uid")));
            JsonObject top = first(b.where("users", "uid", p.get("on_id")));
            if (u == null) return fail("请先登录");
            if (top == null) return fail("店主工号不存在");
            if (str(top, "uid").equals(str(u, "uid"))) return fail("不能填写自己的工号");
            if (!str(u, "superior").isEmpty()) return fail("您已有邀请人");
            u.addProperty("superior", str(top, "uid"));
            u.addProperty("superior_time", now());
            return ok("推荐成功");
        });
        b.on("details_distribution_invite", p -> {
            JsonObject u = first(b.where("users", "uid", p.get("uid")));
            JsonObject top = u == null ? null : first(b.where("users", "uid", str(u, "superior")));
            if (top == null) return fail("您还没有邀请人");
            JsonObject msg = row("uid", str(top, "uid"), "username", str(top, "username"), "phone", str(top, "phone"),
                    "creattime", str(u, "superior_time"));
            if (!str(top, "img").isEmpty()) msg.addProperty("logo", str(top, "img"));
            return ok(msg);
        });
        b.on("get_distribution_team", p -> {
            JsonArray team = b.where("users", "superior", p.get("uid"));
            if ("second".equals(p.get("actiontype"))) {
                JsonArray second = new JsonArray();
                for (JsonElement e : team) second.addAll(b.where("users", "superior", str(e.getAsJsonObject(), "uid")));
                team = second;
            }
            JsonArray msg = new JsonArray();
            for (JsonElement e : team) {
                JsonObject m = e.getAsJsonObject();
                msg.add(row("url", str(m, "img"), "name", str(m, "username"), "phone", str(m, "phone"),
                        "num", b.where("users", "superior", str(m, "uid")).size(), "status", (int) num(str(m, "level")),
                        "time", str(m, "superior_time"), "superName", str(m, "superior")));
            }
            return ok(msg);
        });
        b.on("get_fx_bonus", p -> {
            JsonObject a = bonus(b, p.get("uid"));
            return ok(row("fx_bonus", str(a, "fx_bonus"), "fr_bonus", str(a, "fr_bonus")));
        });
        b.on("get_bonus_water", p -> page(b.where("bonus_water", "uid", p.get("uid")), p, true));
        b.on("details_bonus_water", p -> {
            JsonObject w = first(b.where("bonus_water", "id", p.get("id")));
            return w == null ? fail("记录不存在") : ok(row("add_time", str(w, "time"), "amount", str(w, "money"),
                    "is_shop", "0", "order_number", str(w, "id"), "pay_type", "1", "type", str(w, "type")));
        });
        // The fee rules WithdrawalActivity computes the charge of a bonus withdrawal with.
        b.on("shop_brokerage", p -> {
            JsonObject rules = b.table("brokerage").get(0).getAsJsonObject().deepCopy();
            double total = 0;
            for (JsonElement e : b.where("withdrawals", "uid", p.get("uid"))) {
                if (str(e.getAsJsonObject(), "kind").equals("bonus")) total += num(str(e.getAsJsonObject(), "amount"));
            }
            rules.addProperty("tixian_total", total);
            JsonObject ali = first(defaults(b, p.get("uid"), "alipay"));
            JsonObject bank = first(defaults(b, p.get("uid"), "bank"));
            if (ali != null) rules.add("zfbAccount", row("alipay_account", str(ali, "alipay_account"),
                    "alipay_type", (int) num(str(ali, "alipay_type")), "pay_type", "2"));
            if (bank != null) rules.add("bankAccount", row("bank_card", str(bank, "bank_card"),
                    "bank_type", (int) num(str(bank, "bank_type")), "pay_type", "4"));
            return ok(rules);
        });
        b.on("withdraw_bonus", p -> {
            JsonObject a = first(b.where("withdraw_accounts", "id", p.get("withdraw_id")));
            if (a == null || !str(a, "uid").equals(p.get("uid"))) return fail("请选择账号");
            JsonObject acc = bonus(b, p.get("uid"));
            double amount = num(p.get("amount")), fee = num(p.get("commission"));
            if (amount <= 0) return fail("提现金额不能为0");
            if (amount + fee > num(str(acc, "fx_bonus"))) return fail("可提现收益不足");
            acc.addProperty("fx_bonus", money(num(str(acc, "fx_bonus")) - amount - fee));
            boolean bank = str(a, "kind").equals("bank");
            b.insert("withdrawals", row("uid", p.get("uid"), "kind", "bonus", "amount", money(amount), "pay_type", bank ? "4" : "2",
                    "status", 0, "add_time", now(), "tixian_type", bank ? "银行卡" : "支付宝",
                    "tixian_card", str(a, bank ? "bank_card" : "alipay_account"), "brokerage", money(fee),
                    "bonus_bl", str(b.table("brokerage").get(0).getAsJsonObject(), "bonus_bl"), "description", ""));
            bonusWater(b, p.get("uid"), 13, amount);
            if (fee > 0) bonusWater(b, p.get("uid"), 14, fee);
            return ok("提现申请已提交");
        });
        b.on("list_withdraw_bonus", p -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : b.where("withdrawals", "uid", p.get("uid"))) {
                if (str(e.getAsJsonObject(), "kind").equals("bonus")) mine.add(e);
            }
            return page(mine, p, false);
        });
        b.on("details_withdraw_bonus", p -> {
            JsonObject w = first(b.where("withdrawals", "id", p.get("id")));
            return w == null ? fail("记录不存在") : ok(w);
        });

        // ---- invitation: the link (QR code) and the text shared with it
        b.on("getrecommend", p -> ok(row("invite_share", invite(b, p.get("uid")), "www", link(b, p.get("uid")))));
        b.on("erweima", p -> ok(row("txt", invite(b, p.get("uid")), "url", link(b, p.get("uid")))));

        // ---- orange tree: six slots of ripe oranges; picking one moves its oranges to "usable"
        b.on("orangewater", p -> ok(b.where("orange_water", "uid", p.get("uid"))));
        b.on("dojuzishu", p -> {
            String uid = p.get("uid");
            if (!loggedIn(uid)) return fail("请先登录");
            JsonObject tree = first(b.where("orange_trees", "uid", uid));
            if (tree == null) {
                tree = b.insert("orange_trees", row("uid", uid, "waitmature", "6", "waituse", "0",
                        "juzigroup", new JsonParser().parse("[\"1\",\"2\",\"1\",\"3\",\"2\",\"1\"]")));
            }
            JsonArray group = tree.getAsJsonArray("juzigroup");
            if ("do".equals(p.get("actiontype"))) {
                int slot = (int) num(p.get("jihao")) - 1;
                if (slot < 0 || slot > 5 || num(group.get(slot).getAsString()) == 0) return fail("这个桔子已经收过了");
                int n = (int) num(group.get(slot).getAsString());
                group.set(slot, new JsonPrimitive("0"));
                tree.addProperty("waituse", String.valueOf((int) num(str(tree, "waituse")) + n));
                JsonObject u = first(b.where("users", "uid", uid));
                b.insert("orange_picks", row("uid", uid, "name", u == null ? uid : str(u, "username"), "number", String.valueOf(n), "time", now()));
                b.insert("orange_water", row("uid", uid, "titile", "收取桔子", "price", String.valueOf(n), "type", "1", "addtime", today()));
            }
            boolean ripe = false;
            for (JsonElement e : group) ripe |= num(e.getAsString()) > 0;
            JsonArray picks = b.where("orange_picks", "uid", uid);
            return ok(row("juzigroup", group, "waitmature", str(tree, "waitmature"), "waituse", str(tree, "waituse"),
                    "iscandown", ripe, "juzidongtai", picks));
        });

        // ---- the update check (UpdataUtil): the newest version of the app type, when newer than the caller's
        b.on("version_information", p -> {
            JsonObject v = first(b.where("app_versions", "app_type", p.get("app_type")));
            if (v == null || compare(str(v, "versin_number"), p.getOrDefault("app_version", "0")) <= 0) return row("code", "0");
            JsonObject msg = v.deepCopy();
            msg.addProperty("path", b.url() + "/upload/" + str(v, "apk"));
            return ok(msg);
        });
        // BankCheckUtils' card check (the card issuers' service): a card number passes the Luhn check.
        b.on("validateAndCacheCardInfo", p -> {
            String card = p.getOrDefault("cardNo", "");
            JsonObject o = new JsonObject();
            o.addProperty("validated", card.matches("\\d{15,19}") && luhn(card));
            // cardType is the same fixed value for every number here, valid or not, whereas the
            // card issuers' service reports the type it finds for each card.
            o.addProperty("cardType", "DC");
            o.addProperty("key", card);
            o.addProperty("stat", "ok");
            return o;
        });
    }

    private static void accounts(BackendServer b, String action, String kind) {
        b.on(action, p -> {
            String uid = p.get("uid"), type = p.getOrDefault("actiontype", "");
            if (!loggedIn(uid)) return fail("请先登录");
            switch (type) {
                case "get":
                    return ok(defaults(b, uid, kind));
                case "defaults_pay": {
                    JsonObject a = first(defaults(b, uid, kind));
                    // No account: msg is the number 1 (the app reads it as "1.0").
                    return a == null ? ok(new JsonPrimitive(1)) : ok(a);
                }
                case "del": {
                    JsonObject a = first(b.where("withdraw_accounts", "id", p.get("id")));
                    if (a == null || !str(a, "uid").equals(uid)) return fail("账号不存在");
                    b.table("withdraw_accounts").remove(a);
                    return ok("删除成功");
                }
                case "add":
                case "up": {
                    JsonObject a = type.equals("up") ? first(b.where("withdraw_accounts", "id", p.get("id"))) : new JsonObject();
                    if (a == null || (type.equals("up") && !str(a, "uid").equals(uid))) return fail("账号不存在");
                    String no = kind.equals("bank") ? "bank_card" : "alipay_account";
                    if (p.getOrDefault("name", "").isEmpty() || p.getOrDefault(no, "").isEmpty()) return fail("请填写完整");
                    for (String k : kind.equals("bank") ? new String[]{"name", "id_card", "bank", "bank_card", "account_bank", "bank_type"}
                            : new String[]{"name", "id_card", "phone", "alipay_account", "alipay_type"}) {
                        a.addProperty(k, p.getOrDefault(k, ""));
                    }
                    if (type.equals("add")) {
                        a.addProperty("uid", uid);
                        a.addProperty("kind", kind);
                        b.insert("withdraw_accounts", a);
                    }
                    return ok("保存成功");
                }
                default:
                    return fail("unknown actiontype " + type);
            }
        });
    }

    /** The user's accounts of a kind; the first is the default one. */
    private static JsonArray defaults(BackendServer b, String uid, String kind) {
        JsonArray out = new JsonArray();
        for (JsonElement e : b.where("withdraw_accounts", "uid", uid)) {
            if (str(e.getAsJsonObject(), "kind").equals(kind)) out.add(e);
        }
        return out;
    }

    /** Takes a withdrawal from the balance; answers the refusal, or null when it was booked. */
    private static String withdraw(BackendServer b, JsonObject u, double amount, String payType, String account) {
        double balance = num(str(u, "balance"));
        if (amount <= 0) return "提现金额不能为0";
        if (amount > balance) return "余额不足";
        u.addProperty("balance", money(balance - amount));
        b.insert("withdrawals", row("uid", str(u, "uid"), "kind", "person", "amount", money(amount), "pay_type", payType,
                "status", 0, "add_time", now(), "alipay_account", account, "description", ""));
        water(b, str(u, "uid"), "6", payType, amount, "");
        return null;
    }

    private static void water(BackendServer b, String uid, String type, String payType, double amount, String shopname) {
        b.insert("water", row("uid", uid, "type", type, "pay_type", payType, "amount", money(amount), "is_shop", "0",
                "shopname", shopname, "add_time", now(), "order_number", String.valueOf(System.currentTimeMillis())));
    }

    private static JsonObject bonus(BackendServer b, String uid) {
        JsonObject a = first(b.where("bonus_accounts", "uid", uid));
        return a != null ? a : b.insert("bonus_accounts", row("uid", uid, "fx_bonus", "0.00", "fr_bonus", "0.00"));
    }

    private static void bonusWater(BackendServer b, String uid, int type, double amount) {
        JsonObject u = first(b.where("users", "uid", uid));
        b.insert("bonus_water", row("uid", uid, "name", u == null ? "" : str(u, "username"), "memberId", uid,
                "time", now(), "type", type, "money", money(amount)));
    }

    private static String invite(BackendServer b, String uid) {
        JsonObject u = first(b.where("users", "uid", uid));
        return (u == null ? "" : str(u, "username")) + "邀请您加入手机临泉，店主工号" + uid;
    }

    private static String link(BackendServer b, String uid) {
        return b.url() + "/invite?on_id=" + uid;
    }

    /** "2020-3-5" (CalendarView's text) as "2020-03-05". */
    private static String day(String d) {
        String[] s = d.split("-");
        return s.length < 3 ? d : String.format("%s-%02d-%02d", s[0], (int) num(s[1]), (int) num(s[2]));
    }

    private static int compare(String a, String c) {
        String[] x = a.split("\\."), y = c.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (int) num(i < x.length ? x[i] : "0") - (int) num(i < y.length ? y[i] : "0");
            if (d != 0) return d;
        }
        return 0;
    }

    private static boolean luhn(String card) {
        int sum = 0;
        for (int i = 0; i < card.length(); i++) {
            int d = card.charAt(card.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }
}
