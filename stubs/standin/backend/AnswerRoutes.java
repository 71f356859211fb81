// Stand-in for the app's HTTP backend (no such server can be had): the paths of the answer jobs (the quick test
// and its evaluations, feedback on a missing test, a question's detail, the user's birth profiles, reports on a master, a master's consultation reports). Paths as in ApiUrls (AnswerApi); shapes as FastTestDetailModel,
// FastTestEvaluateModel and HttpListModel parse them.
package standin.backend;

import com.google.gson.JsonObject;

import java.util.List;

final class AnswerRoutes {

    private AnswerRoutes() {
    }

    static void register(Routes r) {
        // a quick test (/answers/fast_test): its text and master
        r.get("fast/test/detail", c -> {
            seed(c.store);
            JsonObject test = c.store.find("fast_tests", "id", c.param("id", ""));
            return test == null ? Reply.fail(404, "no such test") : test;
        });
        // its evaluations, a page at a time
        r.get("fast/test/evaluates", c -> {
            seed(c.store);
            List<JsonObject> list = c.store.where("fast_test_evaluates", "test_id", c.param("id", ""));
            return Reply.page(list, c.intParam("page", 1), c.intParam("size", 20));
        });
        // a question and its answer (/answer/mine/detail/detail): only the asker or the master sees it
        r.get("ques/info", c -> {
            seed(c.store);
            JsonObject q = c.store.find("questions", "id", c.param("ask_id", ""));
            if (q == null) return Reply.fail(404, "no such question");
            JsonObject ask = q.getAsJsonObject("ask");
            String uid = c.uid();
            if (uid == null || !(uid.equals(ask.get("ask_uid").getAsString()) || uid.equals(ask.get("answer_uid").getAsString()))) {
                return Reply.fail(403, "not your question");
            }
            return q;
        });
        // the detail page's recommendation rows: none here
        for (String p : new String[]{"answer/banners", "recommend/teachers", "recomm/fms", "recomm/lives"}) {
            r.get(p, c -> new com.google.gson.JsonArray());
        }
        // the signed-in user's birth profiles (/answer/bazi_list, the ask pages)
        r.get("user/bazi/list", c -> {
            seed(c.store);
            String uid = c.uid();
            if (uid == null) return Reply.notLogin();
            JsonObject data = new JsonObject();
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            for (JsonObject b : c.store.where("user_bazi", "user_id", uid)) list.add(b);
            data.add("list", list);
            return data;
        });
        // reporting a master (/answer/report_teacher): the reasons, then the report
        r.get("tags", c -> {
            com.google.gson.JsonArray tags = new com.google.gson.JsonArray();
            for (String name : new String[]{"Rude", "Off topic", "Advertising"}) {
                JsonObject t = new JsonObject();
                t.addProperty("name", name);
                tags.add(t);
            }
            return tags;
        });
        r.post("submit/report", c -> {
            if (c.uid() == null) return Reply.notLogin();
            String content = c.param("feedback_info", "").trim();
            if (content.isEmpty() || c.param("teacher_id", "").isEmpty()) return Reply.fail(400, "no reason given");
            JsonObject report = new JsonObject();
            report.addProperty("uid", c.uid());
            report.addProperty("teacher_id", c.param("teacher_id"));
            report.addProperty("tag_name", c.param("tag_name", ""));
            report.addProperty("content", content);
            c.store.add("reports", report);
            JsonObject result = new JsonObject();
            result.addProperty("message", "Report received");
            return result;
        });
        // the consultation reports a master wrote for the signed-in user (/answer/report_list)
        r.get("report/list", c -> {
            seed(c.store);
            String uid = c.uid();
            if (uid == null) return Reply.notLogin();
            List<JsonObject> mine = new java.util.ArrayList<>();
            for (JsonObject rep : c.store.where("service_reports", "uid", uid)) {
                if (rep.get("teacher_uid").getAsString().equals(c.param("to_user_id", ""))) mine.add(rep);
            }
            return Reply.page(mine, c.intParam("page", 1), c.intParam("size", 20));
        });
        // a wish for a test that is not offered (/answers/fast_test_nofound)
        r.post("post/feedback", c -> {
            String content = c.param("content", "").trim();
            if (content.isEmpty()) return Reply.fail(400, "empty feedback");
            JsonObject o = new JsonObject();
            o.addProperty("uid", c.uid());
            o.addProperty("content", content);
            c.store.add("feedbacks", o);
            return new JsonObject();
        });
    }

    static void seed(Store s) {
        if (!s.items("fast_tests").isEmpty()) return;
        JsonObject master = new JsonObject();
        master.addProperty("id", "20001");
        master.addProperty("nickname", "Master Lin");
        JsonObject test = new JsonObject();
        test.addProperty("id", "7");
        test.addProperty("title", "Love in the coming year");
        test.addProperty("description", "Three cards on the year ahead");
        test.addProperty("explain", "Pick a birth profile, ask, and the master answers within a day.");
        test.add("user", master);
        s.add("fast_tests", test);
        JsonObject teacher = new JsonObject();
        teacher.addProperty("id", "20001");
        teacher.addProperty("nickname", "Master Lin");
        teacher.addProperty("avatar", "");
        JsonObject ask = new JsonObject();
        ask.addProperty("id", "q1");
        ask.addProperty("ask", "Will I move to the coast this year?");
        ask.addProperty("status", 2);
        ask.addProperty("ask_uid", "10001");
        ask.addProperty("answer_uid", "20001");
        ask.addProperty("answer", "");
        ask.add("teacher", teacher);
        JsonObject question = new JsonObject();
        question.addProperty("id", "q1");
        question.add("ask", ask);
        question.add("ask_press", new com.google.gson.JsonArray());
        s.add("questions", question);
        // two profiles of user 10001; the second lacks its birth hour and place
        String[][] profiles = {{"b1", "Li Wei", "1990-05-01", "08", "Guangdong", "Shenzhen"}, {"b2", "Draft", "1991-01-01", "", "", ""}};
        for (String[] p : profiles) {
            JsonObject b = new JsonObject();
            b.addProperty("id", p[0]);
            b.addProperty("user_id", "10001");
            b.addProperty("user_name", p[1]);
            b.addProperty("gender", 1);
            b.addProperty("birthday", p[2]);
            b.addProperty("hours", p[3]);
            b.addProperty("province", p[4]);
            b.addProperty("city", p[5]);
            b.addProperty("bir_timestamp", 641520000L);
            b.addProperty("is_calendar", 0);
            s.add("user_bazi", b);
        }
        String[][] reports = {{"r1", "10001", "20001", "Career reading"}, {"r2", "10002", "20001", "Love reading"}};
        for (String[] p : reports) {
            JsonObject rep = new JsonObject();
            rep.addProperty("id", p[0]);
            rep.addProperty("uid", p[1]);
            rep.addProperty("teacher_uid", p[2]);
            rep.addProperty("service_name", p[3]);
            rep.addProperty("suggest", "Keep going");
            rep.addProperty("create_time", 1765000000L);
            s.add("service_reports", rep);
        }
        String[][] evaluates = {{"Ann", "Spot on", "5"}, {"Bo", "Helpful", "4"}};
        for (String[] e : evaluates) {
            JsonObject o = new JsonObject();
            o.addProperty("test_id", "7");
            o.addProperty("nickname", e[0]);
            o.addProperty("content", e[1]);
            o.addProperty("rank", Integer.parseInt(e[2]));
            o.addProperty("date", "2026-12-01");
            o.addProperty("avatar", "");
            s.add("fast_test_evaluates", o);
        }
    }
}
