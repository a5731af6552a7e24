/* Stand-in backend (see BackendServer): the account actions (register, log in, SMS codes, passwords, profile). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.str;

final class AccountActions {

    private static final Random RANDOM = new Random();

    private AccountActions() {
    }

    static JsonObject user(BackendServer b, String field, String value) {
        JsonArray rows = value == null || value.isEmpty() ? new JsonArray() : b.where("users", field, value);
        return rows.size() == 0 ? null : rows.get(0).getAsJsonObject();
    }

    /**
     * The user's avatar URL. The real server always gives one (the app can't show an empty one):
     * without an uploaded one, the default's URL, which the stand-in doesn't have (the app shows its own).
     */
    static String avatar(BackendServer b, JsonObject u) {
        return u == null || str(u, "img").isEmpty() ? b.url() + "/upload/default_head.png" : str(u, "img");
    }

    /** No SMS gateway here: the code is kept per phone and kind, and printed to the log. */
    private static String sendCode(BackendServer b, String phone, String kind, int digits) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) code.append(RANDOM.nextInt(10));
        for (JsonElement e : b.where("sms_codes", "phone", phone)) {
            if (str(e.getAsJsonObject(), "kind").equals(kind)) b.table("sms_codes").remove(e);
        }
        JsonObject row = new JsonObject();
        row.addProperty("phone", phone);
        row.addProperty("kind", kind);
        row.addProperty("code", code.toString());
        row.addProperty("checked", "0");
        b.insert("sms_codes", row);
        System.out.println("backend: SMS code for " + phone + " (" + kind + "): " + code);
        return code.toString();
    }

    private static JsonObject code(BackendServer b, String phone, String kind) {
        for (JsonElement e : b.where("sms_codes", "phone", phone)) {
            if (str(e.getAsJsonObject(), "kind").equals(kind)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Checks the code; a matched code marks the phone as verified for that kind. */
    private static boolean check(BackendServer b, String phone, String kind, String msgcode) {
        JsonObject c = code(b, phone, kind);
        if (c == null || !str(c, "code").equals(msgcode)) return false;
        c.addProperty("checked", "1");
        return true;
    }

    /** Used up by the action the check was for. */
    private static boolean verified(BackendServer b, String phone, String kind) {
        JsonObject c = code(b, phone, kind);
        if (c == null || !str(c, "checked").equals("1")) return false;
        b.table("sms_codes").remove(c);
        return true;
    }

    private static JsonObject newUser(BackendServer b, String name, String phone, String password) {
        int max = 0;
        for (JsonElement e : b.table("users")) max = Math.max(max, Integer.parseInt(str(e.getAsJsonObject(), "uid")));
        JsonObject u = new JsonObject();
        u.addProperty("uid", String.valueOf(max + 1));
        u.addProperty("username", name);
        u.addProperty("phone", phone);
        u.addProperty("password", password);
        u.addProperty("paypwd", "");
        u.addProperty("balance", "0.00");
        u.addProperty("score", "0");
        u.addProperty("img", "");
        u.addProperty("is_member", "0");
        b.table("users").add(u);
        return u;
    }

    private static JsonObject login(JsonObject u) {
        JsonObject m = new JsonObject();
        m.addProperty("uid", Integer.parseInt(str(u, "uid")));
        m.addProperty("username", str(u, "username"));
        m.addProperty("phone", str(u, "phone"));
        return m;
    }

    private static int num(JsonObject u, String key) {
        String v = str(u, key);
        return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }

    static void register(BackendServer b) {
        // type 1 register, 2 retrieve password, 3 bind phone; actiontype send or check (with msgcode).
        b.on("dosms", p -> {
            String phone = p.get("phone"), type = p.get("type");
            if (!"check".equals(p.get("actiontype"))) {
                boolean known = user(b, "phone", phone) != null;
                if (phone == null || phone.length() != 11) return fail("手机号格式不正确");
                if (known && !"2".equals(type)) return fail("该手机号已注册");
                if (!known && "2".equals(type)) return fail("该手机号未注册");
                sendCode(b, phone, "dosms" + type, 6);
                // DosmsBean is read from the answer's toString(): an empty object keeps it parseable.
                JsonArray msg = new JsonArray();
                msg.add(new JsonObject());
                return ok(msg);
            }
            if (!check(b, phone, "dosms" + type, p.get("msgcode"))) return fail("验证码错误");
            JsonArray msg = new JsonArray();
            msg.add(new JsonObject());
            return ok(msg);
        });
        b.on("doregistered", p -> {
            String phone = p.get("phone");
            if (user(b, "phone", phone) != null) return fail("该手机号已注册");
            if (!verified(b, phone, "dosms1")) return fail("请先验证手机号");
            // "number" is the invitation code: the inviter's uid, kept as the new user's superior.
            newUser(b, p.get("uname"), phone, p.get("password")).addProperty("superior", p.getOrDefault("number", ""));
            return ok("注册成功");
        });
        b.on("dologin", p -> {
            JsonObject u = user(b, "phone", p.get("phone"));
            if (u == null) return fail("该手机号未注册");
            if (str(u, "password").isEmpty() || !str(u, "password").equals(p.get("password"))) return fail("密码错误");
            return ok(login(u));
        });
        // Code login of LoginActivity: a 4-digit code; an unknown phone becomes a new user on check.
        b.on("sms_do", p -> {
            String phone = p.get("phone");
            JsonObject u = user(b, "phone", phone);
            if ("send".equals(p.get("actiontype"))) {
                sendCode(b, phone, "sms_do", 4);
                JsonObject m = new JsonObject();
                m.addProperty("valid", "60");
                m.addProperty("isone", u == null);
                return ok(m);
            }
            if (!check(b, phone, "sms_do", p.get("msgcode")) || !verified(b, phone, "sms_do")) return fail("验证码错误");
            if (u == null) {
                u = newUser(b, phone, phone, "");
                u.addProperty("invite", p.getOrDefault("content", ""));
            }
            return ok(login(u));
        });
        b.on("back_pwd", p -> {
            JsonObject u = user(b, "phone", p.get("phone"));
            if (u == null) return fail("该手机号未注册");
            if (!verified(b, p.get("phone"), "dosms2")) return fail("请先验证手机号");
            u.addProperty("password", p.get("pwd"));
            return ok("密码已重置");
        });
        b.on("changepwd", p -> {
            JsonObject u = user(b, "uid", p.get("uid"));
            if (u == null) return fail("请先登录");
            if (!str(u, "password").equals(p.get("oldpwd"))) return fail("原密码错误");
            u.addProperty("password", p.get("newpwd"));
            return ok("修改成功");
        });
        // The first payment code is set with any old code (PaymentActivity sends "0").
        b.on("changepaypwd", p -> {
            JsonObject u = user(b, "uid", p.get("uid"));
            if (u == null) return fail("请先登录");
            if (!str(u, "paypwd").isEmpty() && !str(u, "paypwd").equals(p.get("oldpaypwd"))) return fail("原支付密码错误");
            String pwd = p.get("newpaypwd");
            if (pwd == null || !pwd.matches("\\d{6}")) return fail("支付密码为6位数字");
            u.addProperty("paypwd", pwd);
            return ok("修改成功");
        });
        b.on("bindphone", p -> {
            JsonObject u = user(b, "uid", p.get("uid"));
            if (u == null) return fail("请先登录");
            if (user(b, "phone", p.get("phone")) != null) return fail("该手机号已注册");
            if (!verified(b, p.get("phone"), "dosms3")) return fail("请先验证手机号");
            u.addProperty("phone", p.get("phone"));
            return ok("绑定成功");
        });
        // type 1: the avatar (multipart "file", its URL kept); type 2: the user name.
        b.on("douserinfo", p -> {
            JsonObject u = user(b, "uid", p.get("uid"));
            if (u == null) return fail("请先登录");
            if ("1".equals(p.get("type"))) {
                String file = p.get("file");
                if (file == null || file.isEmpty()) return fail("请选择图片");
                u.addProperty("img", file.split(",")[0]);
            } else {
                String name = p.get("username");
                if (name == null || name.trim().isEmpty()) return fail("用户名不能为空");
                u.addProperty("username", name);
            }
            return ok("修改成功");
        });
        b.on("personal_center", p -> {
            JsonObject u = user(b, "uid", p.get("uid"));
            if (u == null) return fail("请先登录");
            JsonObject m = new JsonObject();
            m.addProperty("username", str(u, "username"));
            m.addProperty("phone", str(u, "phone"));
            m.addProperty("cost", str(u, "balance"));
            m.addProperty("score", num(u, "score"));
            m.addProperty("level", num(u, "level"));
            m.addProperty("is_superior", str(u, "superior").isEmpty() ? 0 : 1);
            // "2" shop passed review, "1" an application pending or refused, "0" none.
            m.addProperty("shop_exit", ApplyActions.passed(b, str(u, "uid")) ? "2"
                    : b.where("shop_applications", "uid", str(u, "uid")).size() > 0 ? "1" : "0");
            m.addProperty("is_wholesalers", u.has("is_wholesalers") ? str(u, "is_wholesalers") : "0");
            m.addProperty("logo", avatar(b, u));
            JsonArray msg = new JsonArray();
            msg.add(m);
            return ok(msg);
        });
        // Test-only: the last SMS code sent to a phone (what the user would read on the phone).
        b.on("stub_last_sms", p -> {
            JsonArray rows = b.where("sms_codes", "phone", p.get("phone"));
            return rows.size() == 0 ? fail("no code") : ok(str(rows.get(rows.size() - 1).getAsJsonObject(), "code"));
        });
    }
}
