/* Stand-in backend (see BackendServer): the job board (positions, companies, resumes, applications). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.num;
import static backend.BackendServer.now;
import static backend.BackendServer.loggedIn;
import static backend.BackendServer.ok;
import static backend.BackendServer.str;

final class JobsActions {

    /** What the real server sends for a company photo slot that holds no picture (its image host + "NULL"). */
    static final String NO_IMAGE = "http://img.exampleNULL";

    private JobsActions() {
    }

    static void register(BackendServer b) {
        on(b, "get_subcategory_hot", p -> {
            JsonArray out = new JsonArray();
            for (JsonObject s : rows(b.where("job_subcategories", "classification_id", p.get("classification_id")))) {
                if ("1".equals(str(s, "hot"))) out.add(pick(s, "id", "subcategory"));
            }
            return ok(out);
        });
        on(b, "recommend_num", p -> {
            JsonObject m = new JsonObject();
            int open = 0;
            for (JsonObject i : rows(b.table("job_invites"))) if (open(i)) open++;
            m.addProperty("invite_num", String.valueOf(open));
            m.addProperty("resume_num", String.valueOf(b.where("job_resumes", "is_show", "1").size()));
            m.addProperty("company_num", String.valueOf(b.table("job_companies").size()));
            return ok(m);
        });
        // 名企: companies whose credit score reached 80.
        on(b, "famous_company", p -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : rows(famous(b))) out.add(companyHead(c));
            return ok(out);
        });
        on(b, "famous_company_area", p -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : rows(famous(b))) {
                JsonObject o = companyHead(c);
                JsonArray open = openInvites(b, str(c, "id"));
                o.addProperty("address", str(c, "address"));
                o.addProperty("profession", str(c, "profession"));
                o.addProperty("type", str(c, "type"));
                o.addProperty("title", open.size() > 0 ? str(open.get(0).getAsJsonObject(), "title") : "");
                o.addProperty("of_num", String.valueOf(open.size()));
                out.add(o);
            }
            return page(out, p);
        });
        on(b, "recommend_invite", p -> {
            JsonArray out = new JsonArray();
            for (JsonObject i : rows(b.where("job_invites", "classification_id", p.get("classification_id")))) {
                if (open(i)) out.add(inviteRow(b, i));
            }
            return page(out, p);
        });
        on(b, "recommend_resume", p -> {
            JsonArray out = new JsonArray();
            for (JsonObject r : rows(b.where("job_resumes", "is_show", "1"))) {
                if (matches(r, p, "education") && matches(r, p, "work_year") && matches(r, p, "expected_profession")) {
                    out.add(resumeRow(r));
                }
            }
            return page(out, p);
        });
        on(b, "company_invite", p -> companyInvite(b, p));
        on(b, "company_info", p -> companyInfo(b, p));
        on(b, "person_resume", p -> personResume(b, p));
        // Apply for a position with one of my resumes (MyAPI.post_toudi).
        on(b, "send_invite_sms", p -> {
            if (!loggedIn(p.get("uid"))) return fail("请先登录");
            JsonObject invite = b.find("job_invites", p.get("invit_id"));
            JsonObject resume = b.find("job_resumes", p.get("resume_id"));
            if (invite == null || !open(invite)) return fail("该职位已关闭");
            if (resume == null || !str(resume, "uid").equals(p.get("uid"))) return fail("请选择您的简历");
            for (JsonObject a : rows(b.where("job_applications", "invite_id", str(invite, "id")))) {
                if (str(a, "uid").equals(p.get("uid"))) return fail("您已经申请过该职位了");
            }
            JsonObject a = new JsonObject();
            a.addProperty("uid", p.get("uid"));
            a.addProperty("invite_id", str(invite, "id"));
            a.addProperty("resume_id", str(resume, "id"));
            a.addProperty("status", "0");
            a.addProperty("time", now());
            b.insert("job_applications", a);
            return ok("简历投递成功");
        });
        on(b, "my_resume_recode", p -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : rows(b.where("job_applications", "uid", p.get("uid")))) {
                JsonObject i = b.find("job_invites", str(a, "invite_id"));
                JsonObject r = b.find("job_resumes", str(a, "resume_id"));
                if (i == null || r == null) continue;
                JsonObject o = inviteRow(b, i);
                o.addProperty("time", str(a, "time"));
                o.addProperty("classification_id", str(i, "classification_id"));
                o.addProperty("close_rate", str(i, "close_rate"));
                o.addProperty("linkman", str(i, "linkman"));
                o.addProperty("status", str(a, "status"));
                o.addProperty("resume_id", str(r, "id"));
                o.addProperty("re_title", str(r, "title"));
                out.add(o);
            }
            return page(out, p);
        });
        on(b, "collect_invite", p -> {
            if (!loggedIn(p.get("uid"))) return fail("请先登录");
            if ("get_all".equals(p.get("actiontype"))) {
                JsonArray out = new JsonArray();
                for (JsonObject c : rows(b.where("job_invite_collects", "uid", p.get("uid")))) {
                    JsonObject i = b.find("job_invites", str(c, "invite_id"));
                    if (i == null) continue;
                    JsonObject o = inviteRow(b, i);
                    o.addProperty("classification_id", str(i, "classification_id"));
                    out.add(o);
                }
                return page(out, p);
            }
            if (b.find("job_invites", p.get("invite_id")) == null) return fail("该职位不存在");
            return toggle(b, "job_invite_collects", p.get("uid"), "invite_id", p.get("invite_id"), "收藏成功", "已取消收藏");
        });
        on(b, "collect_resume", p -> {
            if (!loggedIn(p.get("uid"))) return fail("请先登录");
            if ("get_all".equals(p.get("actiontype"))) {
                JsonArray out = new JsonArray();
                for (JsonObject c : rows(b.where("job_resume_collects", "uid", p.get("uid")))) {
                    JsonObject r = b.find("job_resumes", str(c, "resume_id"));
                    if (r != null) out.add(resumeRow(r));
                }
                return page(out, p);
            }
            if (b.find("job_resumes", p.get("resume_id")) == null) return fail("该简历不存在");
            return toggle(b, "job_resume_collects", p.get("uid"), "resume_id", p.get("resume_id"), "收藏成功", "已取消收藏");
        });
        on(b, "report_invite", p -> {
            if (b.find("job_invites", p.get("invite_id")) == null) return fail("该职位不存在");
            JsonObject r = new JsonObject();
            for (String k : new String[]{"uid", "invite_id", "title", "type", "info", "phone"}) r.addProperty(k, p.getOrDefault(k, ""));
            r.addProperty("time", now());
            b.insert("job_reports", r);
            return ok("举报成功，我们会尽快处理");
        });
        // Interview invitations: to my resumes (resume_list), sent by my company (invite_list), one (invitation_detial).
        on(b, "invitation_info", p -> {
            if ("invitation_detial".equals(p.get("actiontype"))) {
                JsonObject m = b.find("job_interviews", p.get("id"));
                if (m == null) return fail("该邀请不存在");
                JsonObject o = pick(m, "address", "meet_time", "phone", "position", "linkman", "dis");
                JsonObject c = b.find("job_companies", str(m, "company_id"));
                JsonObject r = b.find("job_resumes", str(m, "resume_id"));
                o.addProperty("company_name", c == null ? "" : str(c, "name"));
                o.addProperty("username", r == null ? "" : str(r, "username"));
                JsonArray out = new JsonArray();
                out.add(o);
                return ok(out);
            }
            boolean mine = "invite_list".equals(p.get("actiontype"));
            JsonArray out = new JsonArray();
            for (JsonObject m : rows(b.where("job_interviews", mine ? "uid" : "to_uid", p.get("uid")))) {
                JsonObject c = b.find("job_companies", str(m, "company_id"));
                JsonObject r = b.find("job_resumes", str(m, "resume_id"));
                JsonObject o = pick(m, "id", "position", "time");
                o.addProperty("company_name", c == null ? "" : str(c, "name"));
                o.addProperty("logo", c == null ? "" : str(c, "img1"));
                o.addProperty("title", r == null ? "" : str(r, "title"));
                out.add(o);
            }
            return page(out, p);
        });
        // Posting needs a company profile: code "0" makes the post tab ask to complete it.
        on(b, "check_company_binding", p -> {
            JsonObject c = companyOf(b, p.get("uid"));
            return c != null && "1".equals(str(c, "if_valid")) ? ok("企业信息已完善") : fail("请先完善企业信息");
        });
        // Resumes received for one of my positions.
        on(b, "give_resume", p -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : rows(b.where("job_applications", "invite_id", p.get("invite_id")))) {
                JsonObject r = b.find("job_resumes", str(a, "resume_id"));
                if (r != null) out.add(resumeRow(r));
            }
            return page(out, p);
        });
        // A company looks at a person's contacts: only companies may, and the person sees it in 谁看过我.
        on(b, "who_view_me", p -> {
            JsonObject c = companyOf(b, p.get("uid"));
            JsonObject r = b.find("job_resumes", p.get("id"));
            if (c == null) return fail("您还不是企业");
            if (r == null) return fail("该简历不存在");
            boolean seen = false;
            for (JsonObject v : rows(b.where("job_views", "resume_id", str(r, "id")))) seen |= str(v, "company_id").equals(str(c, "id"));
            if (!seen) {
                JsonObject v = new JsonObject();
                v.addProperty("company_id", str(c, "id"));
                v.addProperty("resume_id", str(r, "id"));
                v.addProperty("to_uid", str(r, "uid"));
                v.addProperty("uid", p.get("uid"));
                b.insert("job_views", v);
                r.addProperty("view_num", String.valueOf((int) num(str(r, "view_num")) + 1));
            }
            return ok("查看成功");
        });
        // A company invites a person to an interview; each invitation adds one credit point.
        on(b, "interview_invitation", p -> {
            JsonObject c = companyOf(b, p.get("uid"));
            JsonObject r = b.find("job_resumes", p.get("resume_id"));
            if (c == null || !str(c, "id").equals(p.get("company_id"))) return fail("请先完善企业信息");
            if (r == null) return fail("该简历不存在");
            JsonObject m = new JsonObject();
            for (String k : new String[]{"uid", "company_id", "resume_id", "position", "meet_time", "address", "linkman", "phone", "dis"}) {
                m.addProperty(k, p.getOrDefault(k, ""));
            }
            m.addProperty("to_uid", str(r, "uid"));
            m.addProperty("time", now());
            b.insert("job_interviews", m);
            c.addProperty("company_score", String.valueOf((int) num(str(c, "company_score")) + 1));
            return ok("邀请成功");
        });
        // 谁看过我: the companies that looked at one of my resumes' contacts.
        on(b, "get_view_me", p -> {
            JsonArray out = new JsonArray();
            for (JsonObject v : rows(b.where("job_views", "to_uid", p.get("uid")))) {
                JsonObject c = b.find("job_companies", str(v, "company_id"));
                if (c != null) out.add(companyHead(c));
            }
            return page(out, p);
        });
    }

    // ---- company_invite (positions)

    private static JsonObject companyInvite(BackendServer b, Map<String, String> p) {
        String type = p.getOrDefault("actiontype", "");
        if (type.equals("get_one")) {
            JsonObject i = b.find("job_invites", p.get("id"));
            if (i == null) return fail("该职位不存在");
            i.addProperty("view_count", String.valueOf((int) num(str(i, "view_count")) + 1));
            JsonObject o = pick(i, "address", "classification_id", "close_rate", "company_id", "description", "education",
                    "linkman", "phone", "re_num", "salary", "time", "title", "view_count", "welfare", "working_years");
            o.addProperty("profession", str(i, "profession"));
            o.addProperty("subcategory", subcategory(b, str(i, "profession")));
            JsonArray radom = new JsonArray();
            for (JsonObject other : rows(b.where("job_invites", "classification_id", str(i, "classification_id")))) {
                if (!str(other, "id").equals(str(i, "id")) && open(other) && radom.size() < 3) {
                    radom.add(pick(other, "id", "title", "salary"));
                }
            }
            o.add("radom", radom);
            return ok(o);
        }
        if (type.equals("get_all_company")) {
            JsonArray out = new JsonArray();
            for (JsonObject i : rows(openInvites(b, p.get("company_id")))) {
                JsonObject o = pick(i, "id", "classification_id", "close_rate", "company_id", "education", "salary", "title", "welfare", "working_years");
                o.addProperty("subcategory", subcategory(b, str(i, "profession")));
                o.addProperty("time", str(i, "time").substring(0, 10));
                out.add(o);
            }
            return ok(out);
        }
        JsonObject company = companyOf(b, p.get("uid"));
        if (type.equals("get_all_person")) {
            JsonArray out = new JsonArray();
            for (JsonObject i : rows(b.where("job_invites", "uid", p.get("uid")))) {
                if (!str(i, "status").equals(p.getOrDefault("statue", "1"))) continue;
                JsonObject o = pick(i, "id", "classification_id", "close_rate", "company_id", "education", "fail_reason", "is_del",
                        "salary", "title", "welfare", "working_years");
                o.addProperty("td_num", String.valueOf(b.where("job_applications", "invite_id", str(i, "id")).size()));
                o.addProperty("time", str(i, "time").substring(0, 10));
                out.add(o);
            }
            return page(out, p);
        }
        if (type.equals("edit_del")) {
            JsonObject i = b.find("job_invites", p.get("id"));
            if (i == null) return fail("该职位不存在");
            int closed = "1".equals(str(i, "is_del")) ? 0 : 1;
            i.addProperty("is_del", String.valueOf(closed));
            JsonObject o = ok(closed == 1 ? "职位已关闭" : "职位已开启");
            o.addProperty("is_del", closed);
            return o;
        }
        if (type.equals("add") || type.equals("edit")) {
            if (!loggedIn(p.get("uid"))) return fail("请先登录");
            if (company == null) return fail("请先完善企业信息");
            JsonObject i = type.equals("add") ? new JsonObject() : b.find("job_invites", p.get("id"));
            if (i == null || (type.equals("edit") && !str(i, "uid").equals(p.get("uid")))) return fail("该职位不存在");
            for (String k : new String[]{"classification_id", "profession", "title", "salary", "working_years", "education",
                    "address", "linkman", "phone", "re_num", "description", "close_rate"}) {
                i.addProperty(k, p.getOrDefault(k, ""));
            }
            // A position without welfare keeps the text "NULL", as the screens expect.
            String welfare = p.getOrDefault("welfare", "");
            i.addProperty("welfare", welfare.isEmpty() ? "NULL" : welfare);
            if (type.equals("add")) {
                i.addProperty("uid", p.get("uid"));
                i.addProperty("company_id", str(company, "id"));
                i.addProperty("view_count", "0");
                i.addProperty("is_del", "0");
                i.addProperty("status", "1");
                i.addProperty("fail_reason", "");
                i.addProperty("time", now());
                b.insert("job_invites", i);
            }
            return ok(type.equals("add") ? "发布成功" : "修改成功");
        }
        return fail("未知操作");
    }

    private static JsonObject companyOf(BackendServer b, String uid) {
        JsonArray c = b.where("job_companies", "uid", uid == null ? "" : uid);
        return c.size() == 0 ? null : c.get(0).getAsJsonObject();
    }

    // ---- company_info (companies)

    private static JsonObject companyInfo(BackendServer b, Map<String, String> p) {
        String type = p.getOrDefault("actiontype", "");
        if (type.equals("get")) {
            JsonObject c = b.find("job_companies", p.get("companyId"));
            if (c == null) return ok((JsonElement) null);
            JsonObject o = pick(c, "id", "name", "address", "company_size", "company_url", "email", "intro", "linkman",
                    "phone", "profession", "type", "company_score");
            for (int n = 1; n <= 7; n++) {
                String img = str(c, "img" + n);
                o.addProperty("img" + n, img.isEmpty() ? NO_IMAGE : img);
            }
            return ok(o);
        }
        JsonObject mine = companyOf(b, p.get("uid"));
        if (type.equals("get_person")) {
            JsonArray out = new JsonArray();
            if (mine != null) out.add(companyHead(mine));
            return ok(out);
        }
        if (type.equals("add") || type.equals("edit") || type.equals("up")) {
            if (!loggedIn(p.get("uid"))) return fail("请先登录");
            JsonObject c;
            if (type.equals("add")) {
                if (mine != null) return fail("您已经添加过企业了");
                c = new JsonObject();
            } else {
                c = b.find("job_companies", p.get("companyId"));
                if (c == null || !str(c, "uid").equals(p.get("uid"))) return fail("该企业不存在");
            }
            for (String k : new String[]{"name", "company_size", "linkman", "address", "profession", "type", "company_url", "intro", "phone", "email"}) {
                c.addProperty(k, p.getOrDefault(k, ""));
            }
            // Photos arrive as the parts img1 (the logo) .. img7; a slot not sent keeps its picture.
            for (int n = 1; n <= 7; n++) {
                if (p.containsKey("img" + n)) c.addProperty("img" + n, p.get("img" + n));
                else if (!c.has("img" + n)) c.addProperty("img" + n, "");
            }
            if (type.equals("add")) {
                c.addProperty("uid", p.get("uid"));
                c.addProperty("company_score", "60");
                c.addProperty("if_valid", "1");
                b.insert("job_companies", c);
            }
            return ok(type.equals("add") ? "企业信息提交成功" : "企业信息修改成功");
        }
        return fail("未知操作");
    }

    // ---- person_resume (resumes)

    private static final String[] RESUME_FIELDS = {"title", "username", "gender", "education", "job_experience", "edu_experience",
            "work_year", "expected_position", "expected_profession", "salary", "phone", "intro", "character", "email", "birthday"};

    private static JsonObject personResume(BackendServer b, Map<String, String> p) {
        String type = p.getOrDefault("actiontype", "");
        String uid = p.get("uid");
        switch (type) {
            case "get_all": {
                JsonArray out = new JsonArray();
                for (JsonObject r : rows(b.where("job_resumes", "uid", uid))) {
                    JsonObject o = pick(r, "id", "uid", "title", "username", "gender", "education", "work_year", "salary", "is_show", "expected_position");
                    o.addProperty("age", age(str(r, "birthday")));
                    o.addProperty("time", str(r, "time"));
                    out.add(o);
                }
                // No resume yet: code "0", which the apply dialogs answer by opening the resume form.
                JsonObject o = out.size() == 0 ? fail("您还没有简历") : ok(out);
                o.add("msg", out);
                o.addProperty("num", String.valueOf(out.size()));
                return o;
            }
            case "get_one": {
                JsonObject r = b.find("job_resumes", p.get("id"));
                if (r == null) return fail("该简历不存在");
                JsonObject o = pick(r, RESUME_FIELDS);
                o.addProperty("age", age(str(r, "birthday")));
                o.addProperty("subcategory", subcategory(b, str(r, "expected_profession")));
                o.addProperty("time", str(r, "time"));
                o.addProperty("view_num", str(r, "view_num"));
                return ok(o);
            }
            case "add":
            case "edit": {
                if (!loggedIn(uid)) return fail("请先登录");
                JsonObject r = type.equals("add") ? new JsonObject() : b.find("job_resumes", p.get("id"));
                if (r == null || (type.equals("edit") && !str(r, "uid").equals(uid))) return fail("该简历不存在");
                if (type.equals("add") && b.where("job_resumes", "uid", uid).size() >= 3) return fail("最多只能创建3份简历");
                for (String k : RESUME_FIELDS) r.addProperty(k, p.getOrDefault(k, ""));
                r.addProperty("time", now());
                if (type.equals("add")) {
                    r.addProperty("uid", uid);
                    r.addProperty("is_show", "1");
                    r.addProperty("view_num", "0");
                    b.insert("job_resumes", r);
                }
                return ok(type.equals("add") ? "简历创建成功" : "简历修改成功");
            }
            case "refresh": {
                JsonArray mine = b.where("job_resumes", "uid", uid);
                if (mine.size() == 0) return fail("你还没有简历额");
                for (JsonObject r : rows(mine)) r.addProperty("time", now());
                return ok("简历刷新成功");
            }
            case "is_show": {
                JsonObject r = b.find("job_resumes", p.get("id"));
                if (r == null) return fail("该简历不存在");
                String shown = "1".equals(str(r, "is_show")) ? "0" : "1";
                r.addProperty("is_show", shown);
                JsonObject o = ok(shown.equals("1") ? "简历已显示" : "简历已隐藏");
                o.addProperty("is_show", Integer.parseInt(shown));
                return o;
            }
            default:
                return fail("未知操作");
        }
    }

    // ---- rows and helpers

    /** The job categories of a classification: get_subcategory as the job board asks it (no type_name_id). */
    static JsonObject subcategories(BackendServer b, Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonObject s : rows(b.where("job_subcategories", "classification_id", p.get("classification_id")))) {
            out.add(pick(s, "id", "subcategory"));
        }
        return ok(out);
    }

    /** Registers an action whose parameter names lose their leading spaces, as PHP's $_POST does (" id" is "id"). */
    private static void on(BackendServer b, String action, BackendServer.Action a) {
        b.on(action, p -> {
            Map<String, String> q = new LinkedHashMap<>();
            // Only leading spaces are dropped here, and only for the actions registered through
            // this helper. PHP's request parsing goes further: it also turns any space or dot left
            // inside a name into an underscore. So a key such as "a.b" or "a b" reaches these
            // actions unchanged, where $_POST would give "a_b". The actions that BrowseActions and
            // HomeActions register through b.on directly keep even their leading spaces.
            for (Map.Entry<String, String> e : p.entrySet()) q.put(e.getKey().replaceAll("^ +", ""), e.getValue());
            return a.run(q);
        });
    }

    private static JsonObject inviteRow(BackendServer b, JsonObject i) {
        JsonObject o = pick(i, "id", "title", "salary", "working_years", "education", "welfare", "company_id", "close_rate");
        JsonObject c = b.find("job_companies", str(i, "company_id"));
        o.addProperty("company_name", c == null ? "" : str(c, "name"));
        o.addProperty("name", str(i, "linkman"));
        o.addProperty("subcategory", subcategory(b, str(i, "profession")));
        o.addProperty("time", String.valueOf(daysAgo(str(i, "time"))));
        return o;
    }

    private static JsonObject resumeRow(JsonObject r) {
        JsonObject o = pick(r, "id", "uid", "username", "gender", "education", "work_year", "salary");
        o.addProperty("age", age(str(r, "birthday")));
        o.addProperty("position", str(r, "expected_position"));
        o.addProperty("time", String.valueOf(daysAgo(str(r, "time"))));
        return o;
    }

    private static JsonObject companyHead(JsonObject c) {
        JsonObject o = pick(c, "id", "name");
        o.addProperty("logo", str(c, "img1"));
        return o;
    }

    private static JsonArray famous(BackendServer b) {
        JsonArray out = new JsonArray();
        for (JsonObject c : rows(b.table("job_companies"))) {
            if (num(str(c, "company_score")) >= 80) out.add(c);
        }
        return out;
    }

    private static JsonArray openInvites(BackendServer b, String companyId) {
        JsonArray out = new JsonArray();
        for (JsonObject i : rows(b.where("job_invites", "company_id", companyId))) {
            if (open(i)) out.add(i);
        }
        return out;
    }

    /** A position shows to job seekers once approved (status "1") while not closed (is_del "0"). */
    private static boolean open(JsonObject i) {
        return "1".equals(str(i, "status")) && "0".equals(str(i, "is_del"));
    }

    private static String subcategory(BackendServer b, String id) {
        JsonObject s = b.find("job_subcategories", id);
        return s == null ? "" : str(s, "subcategory");
    }

    /** Adds the (uid, field) row, or removes it when it exists: code "1" added, "2" removed. */
    private static JsonObject toggle(BackendServer b, String table, String uid, String field, String value, String added, String removed) {
        for (JsonObject c : rows(b.where(table, "uid", uid))) {
            if (str(c, field).equals(value)) {
                b.table(table).remove(c);
                JsonObject o = ok(removed);
                o.addProperty("code", "2");
                return o;
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("uid", uid);
        c.addProperty(field, value);
        b.insert(table, c);
        return ok(added);
    }

    private static boolean matches(JsonObject row, Map<String, String> p, String key) {
        String want = p.get(key);
        return want == null || want.isEmpty() || want.equals(str(row, key));
    }

    /** One page of rows (page from 0, number per page), with the total in "num". */
    private static JsonObject page(JsonArray all, Map<String, String> p) {
        int page = (int) num(p.getOrDefault("page", "0"));
        int number = (int) num(p.getOrDefault("number", "10"));
        JsonArray msg = new JsonArray();
        for (int i = page * number; i < Math.min(all.size(), (page + 1) * number); i++) msg.add(all.get(i));
        JsonObject o = ok(msg);
        o.addProperty("num", String.valueOf(all.size()));
        return o;
    }

    static Iterable<JsonObject> rows(JsonArray a) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject pick(JsonObject row, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, str(row, k));
        return o;
    }

    private static long daysAgo(String time) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd").parse(time);
            return Math.max(0, (System.currentTimeMillis() - d.getTime()) / 86400000L);
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String age(String birthday) {
        if (birthday.length() < 4) return "";
        int year = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date()));
        return String.valueOf(year - Integer.parseInt(birthday.substring(0, 4)));
    }
}
