// Stand-in for the app's HTTP backend (no such server can be had): the paths of the answer jobs (asking a master and
// the quick ask's questions, the quick test and its evaluations, feedback on a missing test, a question's detail, the user's birth profiles (their delete also unbinds a social account), reports on a master, a master's consultation reports,
// the consult tab's sections, the masters of a category, its service areas, master attributes and pre-sales entry, new and famous masters, rankings, hot consultations, pinning a chat,
// its records, recommended masters, a consultation's evaluation). Paths as in ApiUrls (AnswerApi); shapes as FastTestDetailModel,
// FastTestEvaluateModel, HttpListModel, ServerCategoryModel, ServerTopListAllModel, ServiceStatisticsModel and EvaluateModel parse them.
package standin.backend;

import com.google.gson.JsonObject;

import java.util.List;

final class AnswerRoutes {

    /** The labels a birth profile may carry (id, name). */
    private static final String[][] BAZI_LABELS = {{"1", "Myself"}, {"2", "Family"}, {"3", "Friend"}};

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
            // a question of the user's question orders (我的订单 → 提问) is read from its order
            if (q == null) q = AnswerChatRoutes.question(c.store, c.param("ask_id", ""));
            if (q == null) return Reply.fail(404, "no such question");
            JsonObject ask = q.getAsJsonObject("ask");
            String uid = c.uid();
            if (uid == null || !(uid.equals(ask.get("ask_uid").getAsString()) || uid.equals(ask.get("answer_uid").getAsString()))) {
                return Reply.fail(403, "not your question");
            }
            return q;
        });
        // the detail page's recommendation rows: none here
        for (String p : new String[]{"answer/banners", "recomm/fms", "recomm/lives"}) {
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
        // a new birth profile (/answer/add_bazi): its labels, then the profile, kept for the signed-in user
        r.get("bazi/labels", c -> {
            com.google.gson.JsonArray labels = new com.google.gson.JsonArray();
            for (String[] l : BAZI_LABELS) {
                JsonObject o = new JsonObject();
                o.addProperty("id", l[0]);
                o.addProperty("name", l[1]);
                labels.add(o);
            }
            return labels;
        });
        r.post("add/user/bazi", c -> {
            seed(c.store);
            if (c.uid() == null) return Reply.notLogin();
            if (c.param("user_name", "").trim().isEmpty()) return Reply.fail(400, "no name");
            JsonObject b = new JsonObject();
            b.addProperty("id", "b" + c.store.nextId());
            b.addProperty("user_id", c.uid());
            b.addProperty("user_name", c.param("user_name").trim());
            b.addProperty("gender", c.intParam("gender", 1));
            for (String f : new String[]{"birthday", "hours", "province", "city", "label_id"}) b.addProperty(f, c.param(f, ""));
            b.addProperty("bir_timestamp", Long.parseLong(c.param("bir_timestamp", "0")));
            b.addProperty("is_calendar", c.intParam("is_calendar", 0));
            for (String[] l : BAZI_LABELS) if (l[0].equals(c.param("label_id", ""))) b.addProperty("label_name", l[1]);
            return c.store.add("user_bazi", b);
        });
        // a birth profile's delete (the ask pages); the account page unbinds a WeChat/QQ account on the same path, its
        // type for the id: the signed-in user's profile or binding goes, his others stay
        r.post("delete/user/bazi", c -> {
            seed(c.store);
            if (c.uid() == null) return Reply.notLogin();
            String id = c.param("id", "");
            JsonObject b = c.store.find("user_bazi", "id", id);
            if (b != null && c.uid().equals(b.get("user_id").getAsString())) return c.store.remove("user_bazi", "id", id);
            List<JsonObject> mine = c.store.where("social_accounts", "uid", c.uid());
            c.store.remove("social_accounts", "uid", c.uid());
            int gone = 0;
            for (JsonObject a : mine) {
                if (id.equals(a.get("type").getAsString())) gone++;
                else c.store.add("social_accounts", a);
            }
            return gone > 0 ? gone : Reply.fail(404, "no such profile or account");
        });
        // a question to a master (/answer/normal_question, the quick ask's profile step): an order at the master's ask
        // price, kept unpaid with the question and birth profile it is for; the pay sheet takes it from there
        r.post("create/normal/question", c -> {
            if (c.uid() == null) return Reply.notLogin();
            JsonObject teacher = c.store.find("users", "uid", c.param("teacher_uid", ""));
            if (teacher == null || !teacher.has("ask")) return Reply.fail(404, "no such master");
            if (c.param("ask", "").trim().isEmpty()) return Reply.fail(400, "no question");
            String price = teacher.getAsJsonObject("ask").get("final_price").getAsString();
            JsonObject order = new JsonObject();
            order.addProperty("order_id", "ord" + c.store.nextId());
            order.addProperty("uid", c.uid());
            order.addProperty("kind", "question");
            order.addProperty("amount", price);
            order.addProperty("teacher_uid", c.param("teacher_uid"));
            order.addProperty("ask", c.param("ask").trim());
            order.addProperty("user_name", c.param("user_name", ""));
            order.addProperty("birthday", c.param("birthday", ""));
            order.addProperty("status", "created");
            order.addProperty("paid", false);
            c.store.add("orders", order);
            JsonObject data = new JsonObject();
            data.addProperty("third_order_id", order.get("order_id").getAsString());
            data.addProperty("out_trade_no", order.get("order_id").getAsString());
            data.addProperty("pay_url", "");
            data.addProperty("is_free", false);
            data.addProperty("amount", teacher.getAsJsonObject("ask").get("ask_money").getAsString());
            data.addProperty("final_amount", price);
            return data;
        });
        // the quick ask (/answer/quick_normal_question): the master and the ready questions of the asked type
        r.get("ques/list", c -> {
            JsonObject teacher = c.store.find("users", "uid", c.param("teacher_uid", ""));
            if (teacher == null) return Reply.fail(404, "no such master");
            com.google.gson.JsonArray asks = new com.google.gson.JsonArray();
            String[][] questions = {{"5", "Will my relationship last this year?"}, {"5", "When will I meet the right person?"},
                    {"6", "Is this a good year to change jobs?"}, {"6", "Will my new business do well?"}, {"6", "Should I ask for a raise?"}};
            for (String[] q : questions) {
                if (!q[0].equals(c.param("type", ""))) continue;
                JsonObject item = new JsonObject();
                item.addProperty("content", q[1]);
                asks.add(item);
            }
            JsonObject o = new JsonObject();
            o.add("ask", asks);
            o.add("teacher", (JsonObject) CoreRoutes.asLoginUser(teacher));
            return o;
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

        // -- finding masters (the consult tab, /answer/ask_teacher_list, /answer/new_famous_list, /answer/top_teacher_list,
        // /answer/hotconsult_detail): the masters of seedMasters, filtered and ordered by what the app asks
        r.get("server/banners", c -> {
            JsonObject o = new JsonObject();
            o.add("top_banner", new com.google.gson.JsonArray());
            o.add("list", new com.google.gson.JsonArray());
            return o;
        });
        r.get("server/category", c -> {
            seedMasters(c.store);
            JsonObject o = new JsonObject();
            com.google.gson.JsonArray top = new com.google.gson.JsonArray();
            com.google.gson.JsonArray child = new com.google.gson.JsonArray();
            List<JsonObject> cates = c.store.items("answer_categories");
            for (int i = 0; i < Math.min(cates.size(), c.intParam("size", 10)); i++) (i < 4 ? top : child).add(cates.get(i));
            o.add("top", top);
            o.add("child", child);
            o.add("service_tips", new com.google.gson.JsonArray());
            return o;
        });
        r.get("recent/buy/list", c -> Reply.fail(404, "no recent purchases"));
        // the consult tab's tool icons (IndexToolsModel: name, icon, action, action_content), as the seed has them
        r.get("index/tools", c -> {
            com.google.gson.JsonArray tools = new com.google.gson.JsonArray();
            for (JsonObject t : c.store.items("index_tools")) tools.add(t);
            return tools;
        });
        // the master app's consult tab's top banners (BannerModel.Banner), the seed's banners
        r.get("home/entries", c -> c.store.items("banners"));
        // the master the platform recommends on a page (PlatformRecommendTimer's source: the service tab, a category's
        // masters, a chat room): the best-scored master but ignore_teacher, his categories as his sectors
        r.get("platform/recommend/by/source", c -> {
            seedMasters(c.store);
            List<JsonObject> masters = c.store.where("users", "user_type", "2");
            masters.removeIf(m -> m.get("uid").getAsString().equals(c.param("ignore_teacher", "")));
            if (masters.isEmpty()) return Reply.fail(404, "no master to recommend");
            masters.sort((a, b) -> Double.compare(b.get("score").getAsDouble(), a.get("score").getAsDouble()));
            JsonObject m = masters.get(0);
            JsonObject o = new JsonObject();
            o.addProperty("id", m.get("uid").getAsString());
            for (String k : new String[]{"nickname", "avatar", "year", "job_title"}) o.add(k, m.get(k));
            com.google.gson.JsonArray sectors = new com.google.gson.JsonArray();
            JsonObject area = c.store.find("answer_masters", "id", o.get("id").getAsString());
            for (JsonObject k : c.store.items("answer_categories")) {
                if (area != null && area.get("cates").getAsString().contains("," + k.get("id").getAsString() + ",")) sectors.add(k.get("name"));
            }
            o.add("academic_sector", sectors);
            return o;
        });
        r.get("user/feeds", c -> Reply.page(new java.util.ArrayList<>(), c.intParam("page", 1), c.intParam("size", 20)));
        // the masters of a category, best score first, as ServiceAreaTeacherModel (consult tab) or CategoryItem (lists)
        r.get("service/area/teachers", c -> Reply.page(mastersOf(c, true), c.intParam("page", 1), c.intParam("size", 20)));
        r.get("category/teachers", c -> Reply.page(mastersOf(c, false), c.intParam("page", 1), c.intParam("size", 20)));
        // new masters (/answer/new_famous_list) and famous ones (its alternative list)
        for (String p : new String[]{"category/items", "category/items/alt"}) {
            r.get(p, c -> {
                seedMasters(c.store);
                List<JsonObject> rows = new java.util.ArrayList<>();
                for (JsonObject m : c.store.where("answer_masters", p.endsWith("alt") ? "famous" : "is_new", "true")) rows.add(categoryItem(m));
                return Reply.page(rows, c.intParam("page", 1), c.intParam("size", 20));
            });
        }
        // rankings: every board (is_all=1) or only the board named by "sort", masters ordered by that board's measure
        r.get("top/list/all", c -> {
            seedMasters(c.store);
            JsonObject o = new JsonObject();
            String only = c.param("sort", "");
            for (String board : new String[]{"evaluation", "popularity", "repurchase"}) {
                List<JsonObject> masters = new java.util.ArrayList<>(c.store.items("answer_masters"));
                masters.sort((a, b) -> Double.compare(b.get(board).getAsDouble(), a.get(board).getAsDouble()));
                com.google.gson.JsonArray list = new com.google.gson.JsonArray();
                if (only.isEmpty() || only.equals(board)) {
                    for (int i = 0; i < Math.min(masters.size(), c.intParam("size", 10)); i++) list.add(user(masters.get(i)));
                }
                JsonObject group = new JsonObject();
                group.addProperty("cover", "");
                group.add("list", list);
                o.add(board, group);
            }
            return o;
        });
        // hot consultations (/answer/hotconsult_detail): masters in live rooms or chat rooms, most popular first
        for (String p : new String[]{"home/recomm", "home/recomm/alt"}) {
            r.get(p, c -> {
                seedMasters(c.store);
                List<JsonObject> masters = new java.util.ArrayList<>(c.store.items("answer_masters"));
                masters.sort((a, b) -> Double.compare(b.get("popularity").getAsDouble(), a.get("popularity").getAsDouble()));
                List<JsonObject> rows = new java.util.ArrayList<>();
                for (JsonObject m : masters) {
                    JsonObject row = new JsonObject();
                    row.addProperty("uid", m.get("id").getAsString());
                    row.addProperty("nickname", m.get("nickname").getAsString());
                    row.addProperty("avatar", "");
                    row.addProperty("show_type", m.get("online").getAsBoolean() ? "chat_room" : "live");
                    rows.add(row);
                }
                return Reply.page(rows, c.intParam("page", 1), c.intParam("size", 20));
            });
        }
        // a chat's settings (ChatSettingActivity): pinning the room; its records (ChatRecordActivity): the caller's
        // consultations with the master "to_uid" (the same path without to_uid is the coin records)
        r.post("set/room/top", c -> {
            if (c.uid() == null) return Reply.notLogin();
            JsonObject pin = new JsonObject();
            pin.addProperty("uid", c.uid());
            pin.addProperty("room_id", c.param("room_id", ""));
            pin.addProperty("is_top", c.param("is_top", ""));
            c.store.remove("room_tops", "room_id", c.param("room_id", ""));
            c.store.add("room_tops", pin);
            return new JsonObject();
        });
        r.get("records", c -> {
            if (!c.params.containsKey("to_uid")) return PayCallRoutes.coinRecords(c);
            seedMasters(c.store);
            if (c.uid() == null) return Reply.notLogin();
            List<JsonObject> mine = new java.util.ArrayList<>();
            for (JsonObject rec : c.store.where("consult_records", "from_uid", c.uid())) {
                if (rec.get("to_uid").getAsString().equals(c.param("to_uid"))) mine.add(rec);
            }
            return Reply.page(mine, c.intParam("page", 1), c.intParam("size", 20));
        });
        // masters recommended beside a master's goods or answer (ShopDetailActivity, the question detail): the others, best first
        r.get("recommend/teachers", c -> {
            seedMasters(c.store);
            List<JsonObject> masters = new java.util.ArrayList<>(c.store.items("answer_masters"));
            masters.removeIf(m -> m.get("id").getAsString().equals(c.param("uid", "")));
            masters.sort((a, b) -> Double.compare(b.get("evaluation").getAsDouble(), a.get("evaluation").getAsDouble()));
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            for (int i = 0; i < Math.min(masters.size(), c.intParam("limit", 4)); i++) list.add(user(masters.get(i)));
            return list;
        });
        // a category's figures (/answer/category_server_list): its masters, their consultations and repeat callers
        r.get("service/statistics", c -> {
            List<JsonObject> masters = mastersOf(c, true);
            int asks = 0;
            int calls = 0;
            for (JsonObject m : c.store.items("answer_masters")) {
                if (!m.get("cates").getAsString().contains("," + c.param("high_cate_id", "") + ",")) continue;
                asks += m.get("popularity").getAsInt();
                calls += m.get("repurchase").getAsInt();
            }
            JsonObject figures = new JsonObject();
            figures.addProperty("teacher_num", masters.size());
            figures.addProperty("ask_user", asks);
            figures.addProperty("voc_user", calls);
            JsonObject o = new JsonObject();
            o.addProperty("id", c.param("high_cate_id", ""));
            o.addProperty("backgroud_image", "");
            o.add("statistics", figures);
            return o;
        });
        // a category's service areas (/answer/category_server_list's filter): the categories its masters serve
        r.get("service/areas", c -> {
            seedMasters(c.store);
            java.util.Set<String> served = new java.util.HashSet<>();
            for (JsonObject m : c.store.items("answer_masters")) {
                String cates = m.get("cates").getAsString();
                if (cates.contains("," + c.param("high_cate_id", "") + ",")) served.addAll(java.util.Arrays.asList(cates.split(",")));
            }
            com.google.gson.JsonArray areas = new com.google.gson.JsonArray();
            for (JsonObject k : c.store.items("answer_categories")) if (served.contains(k.get("id").getAsString())) areas.add(k);
            return areas;
        });
        // the masters' attributes the filter offers
        r.get("service/area/teacher/attribute", c -> {
            com.google.gson.JsonArray attrs = new com.google.gson.JsonArray();
            for (String[] a : new String[][]{{"online", "Online now"}, {"is_new", "New master"}, {"famous", "Famous"}}) {
                JsonObject o = new JsonObject();
                o.addProperty("id", a[0]);
                o.addProperty("name", a[1]);
                attrs.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("attribute", attrs);
            return o;
        });
        // the teacher assistant's entry above a category's masters (/answer/ask_teacher_list)
        r.get("pre/sales", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("title", "Not sure whom to ask?");
            o.addProperty("subtitle", "The assistant finds you a master");
            o.addProperty("images", "");
            return o;
        });
        // the evaluation of a finished consultation (CallDetailActivity from a chat order): the caller's own only
        r.get("evaluate/{id}", c -> {
            seedMasters(c.store);
            JsonObject e = c.store.find("room_evaluations", "room_id", c.pathVars.get("id"));
            if (e == null || !e.get("uid").getAsString().equals(c.uid())) return Reply.fail(404, "not evaluated");
            return e;
        });
        // the delivery address of a consultation's goods: none recorded here
        r.get("consultant/info", c -> new JsonObject());
    }

    /** Seeds once: the stand-in serves requests side by side, and two first requests would both seed. */
    static void seed(Store s) {
        synchronized (s) {
            seedOnce(s);
        }
    }

    private static void seedOnce(Store s) {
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
        ask.addProperty("ask_time", 1796090400L); // 2026-12-01 10:00 China time
        ask.addProperty("touting", "0"); // nobody has listened in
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

    /**
     * The masters of the consult lists: id, categories, measures of the three boards, new/famous; names as the users'.
     * Seeded once: the stand-in serves requests side by side, and two first requests would both seed.
     */
    static void seedMasters(Store s) {
        synchronized (s) {
            seedMastersOnce(s);
        }
    }

    private static void seedMastersOnce(Store s) {
        if (!s.items("answer_masters").isEmpty()) return;
        String[][] masters = {
                {"20001", "5", "4.9", "300", "20", "false", "true", "true"},
                {"20002", "5,6", "4.5", "900", "50", "true", "false", "false"},
                {"20003", "6", "4.7", "100", "80", "true", "true", "true"}};
        for (String[] m : masters) {
            JsonObject o = new JsonObject();
            o.addProperty("id", m[0]);
            o.addProperty("nickname", s.find("users", "uid", m[0]).get("nickname").getAsString());
            o.addProperty("cates", "," + m[1] + ",");
            o.addProperty("evaluation", Double.parseDouble(m[2]));
            o.addProperty("popularity", Integer.parseInt(m[3]));
            o.addProperty("repurchase", Integer.parseInt(m[4]));
            o.addProperty("is_new", m[5]);
            o.addProperty("famous", m[6]);
            o.addProperty("online", Boolean.parseBoolean(m[7]));
            s.add("answer_masters", o);
        }
        String[][] cates = {{"5", "Love"}, {"6", "Career"}, {"7", "Wealth"}, {"8", "Health"}, {"9", "Family"}};
        for (String[] k : cates) {
            JsonObject o = new JsonObject();
            o.addProperty("id", k[0]);
            o.addProperty("name", k[1]);
            o.addProperty("icon", "");
            o.addProperty("image", "");
            s.add("answer_categories", o);
        }
        String[][] records = {{"room1", "10001", "20001", "Love reading", "29.90", "2025-12-01 20:30"},
                {"room2", "10001", "20002", "Career reading", "39.90", "2025-12-06 09:15"}, {"room3", "10002", "20001", "Wealth reading", "19.90", "2025-12-08 14:00"}};
        for (String[] k : records) {
            JsonObject o = new JsonObject();
            o.addProperty("room_id", k[0]);
            o.addProperty("from_uid", k[1]);
            o.addProperty("to_uid", k[2]);
            o.addProperty("service_name", k[3]);
            o.addProperty("final_price", k[4]);
            o.addProperty("pay_time", k[5]);
            o.addProperty("service_hour", 24);
            o.addProperty("status", 1);
            s.add("consult_records", o);
        }
        JsonObject evaluation = new JsonObject();
        evaluation.addProperty("id", 1);
        evaluation.addProperty("room_id", "room1");
        evaluation.addProperty("uid", "10001");
        evaluation.addProperty("rank", 5);
        evaluation.addProperty("content", "Spot on about the move");
        evaluation.add("reply", new com.google.gson.JsonArray());
        s.add("room_evaluations", evaluation);
    }

    /** The masters of the category "high_cate_id", best score first. */
    private static List<JsonObject> mastersOf(Call c, boolean serviceArea) {
        seedMasters(c.store);
        List<JsonObject> masters = new java.util.ArrayList<>();
        for (JsonObject m : c.store.items("answer_masters")) {
            if (m.get("cates").getAsString().contains("," + c.param("high_cate_id", "") + ",")) masters.add(m);
        }
        masters.sort((a, b) -> Double.compare(b.get("evaluation").getAsDouble(), a.get("evaluation").getAsDouble()));
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject m : masters) {
            if (!serviceArea) {
                rows.add(categoryItem(m));
                continue;
            }
            JsonObject teacher = new JsonObject();
            teacher.addProperty("uid", m.get("id").getAsString());
            teacher.addProperty("nickname", m.get("nickname").getAsString());
            teacher.addProperty("avatar", "");
            teacher.addProperty("score", m.get("evaluation").getAsString());
            JsonObject row = new JsonObject();
            row.add("teacher", teacher);
            row.addProperty("online", m.get("online").getAsBoolean());
            row.addProperty("price", "9.90");
            row.addProperty("score", m.get("evaluation").getAsString());
            row.addProperty("year", "8");
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject user(JsonObject m) {
        JsonObject u = new JsonObject();
        u.addProperty("uid", m.get("id").getAsString());
        u.addProperty("nickname", m.get("nickname").getAsString());
        u.addProperty("avatar", "");
        u.addProperty("score", m.get("evaluation").getAsDouble());
        return u;
    }

    private static JsonObject categoryItem(JsonObject m) {
        JsonObject row = new JsonObject();
        row.add("teacher", user(m));
        row.addProperty("answer_id", m.get("id").getAsString());
        row.addProperty("nickname", m.get("nickname").getAsString());
        row.addProperty("answers", m.get("popularity").getAsInt());
        row.addProperty("year", "8");
        row.addProperty("final_price", "9.90");
        row.addProperty("original_money", "19.90");
        row.addProperty("service_id", "s" + m.get("id").getAsString());
        return row;
    }
}
