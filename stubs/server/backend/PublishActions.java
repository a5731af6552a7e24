/* Stand-in backend (see BackendServer): publishing info and recruitment posts, fees, my posts. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.first;
import static backend.BackendServer.loggedIn;
import static backend.BackendServer.ok;
import static backend.BackendServer.str;
import static backend.BackendServer.today;

final class PublishActions {

    /** Fields of an info post (IssueOtherActivity) and of a recruitment post (IssueRecruitActivity). */
    private static final String[] POST = {"uid", "name", "type", "amount", "shop_description", "contacts", "phone",
            "gender", "instructions", "address", "classification_id", "type_name_id",
            "travel_time", "travel_number", "departure", "destination"};
    private static final String[] RECRUIT = {"uid", "title", "industry", "company_name", "company_size", "company_type",
            "salary", "description", "instructions", "address", "contacts", "phone", "identity", "gender",
            "education", "working_years", "classification_id", "type_name_id"};

    private PublishActions() {
    }

    static void register(BackendServer b) {
        b.on("release_img", p -> ok(b.table("release_types")));
        b.on("get_classification", p -> ok(b.where("release_classes", "type_name_id", p.get("type_name_id"))));
        // The publish forms send type_name_id; the job board's MyAPI call doesn't.
        b.on("get_subcategory", p -> {
            if (!p.containsKey("type_name_id")) return JobsActions.subcategories(b, p);
            JsonArray out = new JsonArray();
            for (JsonElement e : b.where("subcategories", "classification_id", p.get("classification_id"))) {
                String type = p.get("type_name_id");
                if (type == null || type.equals(str(e.getAsJsonObject(), "type_name_id"))) out.add(e);
            }
            return ok(out);
        });
        b.on("release_template", p -> {
            for (JsonElement e : b.where("release_templates", "type_name_id", p.get("type_name_id"))) {
                String c = str(e.getAsJsonObject(), "classification_id");
                if (c.isEmpty() || c.equals(p.get("classification_id"))) return ok(e);
            }
            return fail("没有该类别的发布模板");
        });
        // type 1: the fee to publish, type 2: the fee to see a post's contact; cost is the balance.
        b.on("get_release_amount", p -> {
            JsonObject user = first(b.where("users", "uid", p.get("uid")));
            if (user == null) return fail("请先登录");
            JsonObject m = new JsonObject();
            m.addProperty("amount", fee(b, p.get("type"), p.get("uid")));
            m.addProperty("cost", Double.parseDouble(str(user, "balance")));
            JsonArray msg = new JsonArray();
            msg.add(m);
            return ok(msg);
        });
        // Pays from the balance; a publish fee paid here is used by the next post.
        b.on("release_pay", p -> {
            JsonObject user = first(b.where("users", "uid", p.get("uid")));
            if (user == null) return fail("请先登录");
            double price = Double.parseDouble(p.getOrDefault("price", "0"));
            double balance = Double.parseDouble(str(user, "balance"));
            if (price <= 0 || price > balance) return fail("余额不足");
            user.addProperty("balance", String.format("%.2f", balance - price));
            JsonObject pay = new JsonObject();
            pay.addProperty("uid", p.get("uid"));
            pay.addProperty("price", String.format("%.2f", price));
            pay.addProperty("used", "0");
            b.insert("release_payments", pay);
            return ok("支付成功");
        });
        b.on("add_product_release", p -> {
            String refused = refuse(b, p, p.get("name"), p.get("shop_description"));
            if (refused != null) return fail(refused);
            JsonObject row = fill(new JsonObject(), p, POST);
            row.addProperty("identity", Integer.parseInt(p.getOrDefault("identity", "0")));
            row.addProperty("time", today());
            // The post is also a release of the home tab (its id comes from there).
            b.table("posts").add(b.insert("releases", row));
            return ok("发布成功");
        });
        b.on("up_product_release", p -> {
            JsonObject row = own(b, "posts", p);
            if (row == null) return fail("发布不存在");
            fill(row, p, POST);
            row.addProperty("identity", Integer.parseInt(p.getOrDefault("identity", "0")));
            return ok("修改成功");
        });
        b.on("get_product_release", p -> ok(b.where("posts", "uid", p.get("uid"))));
        b.on("get_product", p -> {
            JsonArray msg = b.where("posts", "id", p.get("id"));
            return ok(msg.size() > 0 ? msg : b.where("releases", "id", p.get("id")));
        });
        b.on("del_product_release", p -> {
            JsonObject row = own(b, "posts", p);
            if (row == null) return fail("发布不存在");
            b.table("posts").remove(row);
            b.table("releases").remove(row);
            return ok("删除成功");
        });
        b.on("add_recruitment", p -> {
            String refused = refuse(b, p, p.get("title"), p.get("description"));
            if (refused != null) return fail(refused);
            JsonObject row = fill(new JsonObject(), p, RECRUIT);
            row.addProperty("time", today());
            b.insert("recruitments", row);
            return ok("发布成功");
        });
        // actiontype "get" reads one recruitment post, "up" changes the owner's post.
        b.on("recruitment_details", p -> {
            if ("get".equals(p.get("actiontype"))) return ok(b.where("recruitments", "id", p.get("id")));
            if (!"up".equals(p.get("actiontype"))) return fail("参数错误");
            JsonObject row = own(b, "recruitments", p);
            if (row == null) return fail("发布不存在");
            fill(row, p, RECRUIT);
            return ok("修改成功");
        });
    }

    /** Individuals see no publish fee, shop owners pay it; the contact fee is for everyone. */
    private static String fee(BackendServer b, String type, String uid) {
        JsonObject fee = first(b.where("release_fees", "type", type));
        if (fee == null || ("1".equals(str(fee, "shops_only")) && b.where("shops", "uid", uid).size() == 0)) {
            return "0";
        }
        return str(fee, "amount");
    }

    /** Why a new post is refused, or null; a publish fee due takes an unused payment. */
    private static String refuse(BackendServer b, Map<String, String> p, String title, String text) {
        String uid = p.get("uid");
        if (!loggedIn(uid)) return "请先登录";
        if (title == null || title.trim().isEmpty()) return "请输入标题";
        if (text == null || text.trim().length() < 10) return "介绍至少10个字";
        double fee = Double.parseDouble(fee(b, "1", uid));
        if (fee == 0) return null;
        for (JsonElement e : b.where("release_payments", "uid", uid)) {
            JsonObject pay = e.getAsJsonObject();
            if ("0".equals(str(pay, "used")) && Double.parseDouble(str(pay, "price")) >= fee) {
                pay.addProperty("used", "1");
                return null;
            }
        }
        return "请先支付发布费用";
    }

    /** Copies the given fields and the uploaded photos (img1..img6) into the row. */
    private static JsonObject fill(JsonObject row, Map<String, String> p, String[] fields) {
        for (String f : fields) {
            if (p.containsKey(f)) row.addProperty(f, p.get(f));
        }
        for (int i = 1; i <= 6; i++) {
            if (p.containsKey("img" + i)) row.addProperty("img" + i, p.get("img" + i));
            else if (!row.has("img" + i)) row.addProperty("img" + i, "");
        }
        return row;
    }

    /** The post of the table with the request's id, when it belongs to the request's uid. */
    private static JsonObject own(BackendServer b, String table, Map<String, String> p) {
        JsonObject row = first(b.where(table, "id", p.get("id")));
        return row != null && str(row, "uid").equals(p.get("uid")) ? row : null;
    }
}
