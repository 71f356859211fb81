// Stand-in for the app's HTTP backend (no such server can be had): the paths of the answer module's consult rooms, orders
// (questions, consult rooms, goods), the user's frame, uploaded images,
// records, assessments, complaints, refunds, urging a master, applying as a master and the teacher assistant.
// Paths as in ApiUrls / ApiContracts (AnswerApi, AssessListRepository); shapes as the models parse them
// (CreateConsultingRoomModel, NormalQuickInfoModel, CallInfoModel, AssessListModel, AssessInfoModel, CommitComplainModel,
// ComplaintDetailModel, RefundCountModel, PressQuestionModel, JoinModel, JoinQuesItem).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class AnswerChatRoutes {

    private AnswerChatRoutes() {
    }

    static void register(Routes r) {
        // the signed-in user's question orders of one type (/answer/mine/order), a page at a time
        r.get("normal/quick/infos", c -> {
            seed(c.store);
            if (c.uid() == null) return Reply.notLogin();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : c.store.where("answer_orders", "uid", c.uid())) {
                if (o.get("ask_type").getAsString().equals(c.param("ask_type", ""))) mine.add(o);
            }
            return Reply.page(mine, c.intParam("page", 1), c.intParam("size", 20));
        });
        // the signed-in user's call orders (/answer/history)
        r.get("call/infos", c -> {
            if (c.uid() == null) return Reply.notLogin();
            return Reply.page(callOrders(c), c.intParam("page", 1), c.intParam("size", 20));
        });
        // a call order's rating page (the history's 评价: EvaluateModel's voc, its seconds and cost), by the order's id
        r.post("evaluate", c -> {
            if (c.uid() == null) return Reply.notLogin();
            for (JsonObject call : callOrders(c)) {
                if (!call.get("id").getAsString().equals(c.param("id", ""))) continue;
                JsonObject o = new JsonObject();
                o.add("voc", call);
                return o;
            }
            return Reply.fail(404, "no such call");
        });
        // the signed-in user's consult rooms and goods orders (/answer/mine/order's consult-room and shop tabs)
        r.get("chat/infos", c -> {
            AnswerRoutes.seedMasters(c.store);
            if (c.uid() == null) return Reply.notLogin();
            List<JsonObject> rooms = new ArrayList<>();
            for (JsonObject rec : c.store.where("consult_records", "from_uid", c.uid())) {
                JsonObject master = c.store.find("users", "uid", rec.get("to_uid").getAsString());
                JsonObject room = new JsonObject();
                room.addProperty("room_id", rec.get("room_id").getAsString());
                room.addProperty("order_id", rec.get("room_id").getAsString());
                room.addProperty("from_uid", c.uid());
                room.addProperty("to_uid", rec.get("to_uid").getAsLong());
                room.addProperty("service_name", rec.get("service_name").getAsString());
                room.addProperty("complete_status", rec.get("status").getAsInt());
                room.addProperty("final_price", rec.get("final_price").getAsString());
                room.addProperty("pay_time", rec.get("pay_time").getAsString());
                // what was paid (the detail's 金币) and when, in seconds (China time)
                room.addProperty("amount", rec.get("final_price").getAsString());
                room.addProperty("update_time", java.time.LocalDateTime.parse(rec.get("pay_time").getAsString(),
                        java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")).toEpochSecond(java.time.ZoneOffset.ofHours(8)));
                room.addProperty("service_hour", rec.get("service_hour").getAsString());
                room.add("user", (JsonObject) CoreRoutes.asLoginUser(master));
                rooms.add(room);
            }
            return Reply.page(rooms, c.intParam("page", 1), c.intParam("size", 20));
        });
        r.get("shop/info/list", c -> {
            if (c.uid() == null) return Reply.notLogin();
            List<JsonObject> paid = new ArrayList<>();
            for (JsonObject o : c.store.where("orders", "uid", c.uid())) {
                if ("goods".equals(o.get("kind").getAsString()) && o.get("paid").getAsBoolean()) paid.add(o);
            }
            return Reply.page(paid, c.intParam("page", 1), c.intParam("size", 20));
        });
        // the signed-in user's avatar frame and chat bubble (the consult room): none worn here
        r.get("user/frame/images", c -> {
            JsonObject user = c.user();
            if (user == null) return Reply.notLogin();
            JsonObject frame = new JsonObject();
            frame.addProperty("uid", user.get("uid").getAsLong());
            frame.addProperty("nickname", user.get("nickname").getAsString());
            frame.addProperty("avatar", user.get("avatar").getAsString());
            frame.addProperty("frame_image", "");
            frame.addProperty("bubbles_image", "");
            return frame;
        });
        // the assessments of a module (/answer/assess: module 1; /answer/assess_live: module 2 with source=live)
        r.get("assess/list", c -> {
            seed(c.store);
            String module = "2".equals(c.param("module", "")) && "live".equals(c.param("source", "")) ? "2" : "1";
            JsonArray list = new JsonArray();
            for (JsonObject a : c.store.where("assess_tests", "module", module)) list.add(a);
            return list;
        });
        // an assessment's page (the online parameter emotion_assess_detail_url): its title
        r.get("assess/page", c -> {
            seed(c.store);
            JsonObject a = c.store.find("assess_tests", "id", c.param("id", ""));
            return a == null ? Reply.status(404, "no such assessment") : Reply.bytes(("<html><head><meta charset=\"utf-8\"><title>"
                    + a.get("title").getAsString() + "</title></head><body><h3>" + a.get("title").getAsString() + "</h3></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8),
                    "text/html; charset=utf-8");
        });
        // the teacher assistant's greeting, sample question and tags (/answer/teacher_assistant)
        r.get("assess/info", c -> {
            JsonObject info = new JsonObject();
            info.addProperty("greetings", "Hello, I am the assistant of Master Lin");
            info.addProperty("end", "The master will read your question in the room");
            JsonObject examples = new JsonObject();
            examples.addProperty("title", "For example");
            examples.addProperty("text", "Will my new job go well?");
            info.add("examples", examples);
            JsonObject sales = new JsonObject();
            sales.addProperty("avatar", "");
            info.add("sales", sales);
            JsonArray tags = new JsonArray();
            tags.add("Career");
            tags.add("Love");
            info.add("tags", tags);
            return info;
        });
        // a complaint on one of the user's questions (/answer/complain), then its progress (/answer/complain_process)
        r.post("complaint/detail", c -> {
            AnswerRoutes.seed(c.store);
            seed(c.store);
            if (c.uid() == null) return Reply.notLogin();
            if (c.param("reason", "").trim().isEmpty() || c.param("description", "").trim().isEmpty()) {
                return Reply.fail(400, "no reason given");
            }
            JsonObject q = c.store.find("questions", "id", c.param("ask_id", ""));
            if (q == null || !c.uid().equals(q.getAsJsonObject("ask").get("ask_uid").getAsString())) {
                return Reply.fail(403, "not your question");
            }
            JsonObject complaint = complaint("c" + c.store.nextId(), c.uid(), c.param("ask_id"), c.param("reason"), c.param("description"));
            c.store.add("complaints", complaint);
            JsonObject result = new JsonObject();
            result.addProperty("id", complaint.get("id").getAsString());
            result.addProperty("reason", complaint.get("reason").getAsString());
            result.addProperty("time", complaint.get("create_time").getAsString());
            return Reply.model(200, "Complaint submitted", result);
        });
        r.get("complaint/detail", c -> {
            seed(c.store);
            JsonObject complaint = c.store.find("complaints", "id", c.param("id", ""));
            if (complaint == null) return Reply.fail(404, "no such complaint");
            if (!complaint.get("uid").getAsString().equals(c.uid())) return Reply.fail(403, "not your complaint");
            return complaint;
        });
        // refunds: how many the user has used, then a refund of a question (ask) or a consult
        r.get("refund/count", c -> {
            if (c.uid() == null) return Reply.notLogin();
            JsonObject count = new JsonObject();
            count.addProperty("limit", 3);
            count.addProperty("remain_num", Math.max(0, 3 - c.store.where("refunds", "uid", c.uid()).size()));
            return count;
        });
        r.post("submit/refund", c -> refund(c, "ask"));
        r.post("submit/refund/consult", c -> refund(c, "consult"));
        // urging the master on an answered question (/answer/mine/detail/press)
        r.post("press/question", c -> {
            if (c.uid() == null) return Reply.notLogin();
            String question = c.param("question", "").trim();
            if (question.isEmpty() || c.param("ask_id", "").isEmpty()) return Reply.fail(400, "nothing to ask");
            JsonObject press = new JsonObject();
            press.addProperty("press_id", c.store.nextId());
            press.addProperty("uid", c.uid());
            press.addProperty("ask_id", c.param("ask_id"));
            press.addProperty("teacher_uid", c.param("uid", ""));
            press.addProperty("question", question);
            c.store.add("presses", press);
            return press;
        });
        // a free consult room of the signed-in user with a master (/answer/chat_room, from live /answer/chat_room_living)
        r.post("create/consult/room/for/user", c -> {
            if (c.uid() == null) return Reply.notLogin();
            String teacher = c.param("user_id", "");
            if (teacher.isEmpty() || teacher.equals(c.uid())) return Reply.fail(400, "no master to consult");
            JsonObject room = new JsonObject();
            room.addProperty("room_id", "room-" + c.uid() + "-" + teacher);
            room.addProperty("from_uid", c.uid());
            room.addProperty("to_uid", teacher);
            c.store.add("consult_rooms", room);
            return room;
        });
        // the teacher assistant's pre-consult room (source, teacher_id, service_id), then the user's question for the room
        r.post("create/consult/room", c -> {
            if (c.uid() == null) return Reply.notLogin();
            String teacher = c.param("teacher_id", "");
            if (teacher.isEmpty()) return Reply.fail(400, "no master to consult");
            JsonObject room = new JsonObject();
            room.addProperty("room_id", "pre-" + c.uid() + "-" + teacher);
            room.addProperty("from_uid", c.uid());
            room.addProperty("to_uid", teacher);
            room.addProperty("source", c.param("source", ""));
            c.store.add("consult_rooms", room);
            return room;
        });
        r.post("submit/room/report", c -> {
            if (c.uid() == null) return Reply.notLogin();
            if (c.store.find("consult_rooms", "room_id", c.param("room_id", "")) == null) return Reply.fail(404, "no such room");
            JsonObject report = new JsonObject();
            report.addProperty("uid", c.uid());
            report.addProperty("room_id", c.param("room_id"));
            report.addProperty("tag", c.param("tag", ""));
            report.addProperty("description", c.param("description", ""));
            c.store.add("room_reports", report);
            return new JsonObject();
        });
        // an image the signed-in user uploads (UploadClient: "Filedata", e.g. a picture for a consult room): kept with its
        // size, then served at its address
        r.post("upload/image", c -> {
            if (c.uid() == null) return Reply.notLogin();
            byte[] file = c.files.get("Filedata");
            java.awt.image.BufferedImage image = file == null ? null : javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(file));
            if (image == null) return Reply.fail(400, "not an image");
            JsonObject up = new JsonObject();
            up.addProperty("image_id", String.valueOf(c.store.nextId()));
            String url = System.getProperty(BackendServer.BASE_URL_PROPERTY, BackendServer.DEFAULT_BASE_URL).replaceAll("/+$", "")
                    + "/upload/files/" + up.get("image_id").getAsString() + ".jpg";
            up.addProperty("image_url", url);
            up.addProperty("thumb_url", url);
            up.addProperty("thumb_width", image.getWidth());
            up.addProperty("thumb_height", image.getHeight());
            up.addProperty("image_tag", c.param("image_tag", ""));
            up.addProperty("uid", c.uid());
            JsonObject kept = up.deepCopy();
            kept.addProperty("bytes", java.util.Base64.getEncoder().encodeToString(file));
            c.store.add("uploads", kept);
            return up;
        });
        // a master's voice answer to a question order: silence of its length
        r.get("static/answer/{file}", c -> {
            seed(c.store);
            JsonObject o = c.store.find("answer_orders", "id", c.pathVars.get("file").replace(".wav", ""));
            return o == null || !o.has("media_time") ? Reply.status(404, "no such answer") : Reply.bytes(FmRoutes.silence(o.get("media_time").getAsInt()), "audio/wav");
        });
        r.get("upload/files/{file}", c -> {
            JsonObject up = c.store.find("uploads", "image_id", c.param("file").replace(".jpg", ""));
            return up == null ? Reply.status(404, "no such image") : Reply.bytes(java.util.Base64.getDecoder().decode(up.get("bytes").getAsString()), "image/jpeg");
        });
        // applying as a master (/answer/apply_teacher_ansques): the application, then its exam questions
        r.get("join/model", c -> {
            if (c.uid() == null) return Reply.notLogin();
            JsonObject apply = new JsonObject();
            apply.addProperty("id", "ap-" + c.uid());
            JsonObject join = new JsonObject();
            join.add("apply", apply);
            join.addProperty("go_answer_question", 1);
            join.addProperty("apply_url", "");
            return join;
        });
        r.get("join/ques/items", c -> {
            if (!("ap-" + c.uid()).equals(c.param("apply_id", ""))) return Reply.fail(403, "not your application");
            List<JsonObject> questions = new ArrayList<>();
            String[][] exam = {{"e1", "Introduce yourself", "done"}, {"e2", "Read this chart", ""}};
            for (String[] e : exam) {
                JsonObject q = new JsonObject();
                q.addProperty("id", e[0]);
                q.addProperty("title", e[1]);
                q.addProperty("description", "Answer by voice, up to three recordings");
                if (!e[2].isEmpty()) {
                    JsonObject answer = new JsonObject();
                    answer.addProperty("media_url", "http://127.0.0.1:17080/media/" + e[0] + ".mp3");
                    q.add("answer", answer);
                }
                questions.add(q);
            }
            return Reply.page(questions, 1, 20);
        });
    }

    /**
     * The user's call orders (CallInfoModel): the seeded ones and the connected calls PayCallRoutes keeps; server_status
     * 2 (待评价) until a rating is kept for the call's id or room, then 0 (已完成).
     */
    private static List<JsonObject> callOrders(Call c) {
        seed(c.store);
        List<JsonObject> calls = c.store.where("answer_call_orders", "uid", c.uid());
        for (JsonObject kept : c.store.where("calls", "uid", c.uid())) {
            if (kept.has("called_at")) calls.add(PayCallRoutes.callOrder(c, kept));
        }
        for (JsonObject call : calls) {
            // minutes begun (duration in seconds), the cost at the call's minute price
            long minutes = (call.get("duration").getAsLong() + 59) / 60;
            call.addProperty("duration_minute", minutes);
            call.addProperty("order_price", String.valueOf(minutes * call.get("voc_minute_price").getAsLong()));
            boolean rated = c.store.find("call_evaluations", "voc_roomid", call.get("id").getAsString()) != null
                    || call.has("voc_roomid") && c.store.find("call_evaluations", "voc_roomid", call.get("voc_roomid").getAsString()) != null;
            call.addProperty("server_status", rated ? 0 : 2);
        }
        return calls;
    }

    private static Object refund(Call c, String kind) {
        if (c.uid() == null) return Reply.notLogin();
        String reason = c.param("reason", "").trim();
        if (reason.isEmpty() || c.param("id", "").isEmpty()) return Reply.fail(400, "no reason given");
        JsonObject refund = new JsonObject();
        refund.addProperty("uid", c.uid());
        refund.addProperty("id", c.param("id"));
        refund.addProperty("kind", kind);
        refund.addProperty("reason", reason);
        c.store.add("refunds", refund);
        return new JsonObject();
    }

    private static JsonObject complaint(String id, String uid, String askId, String reason, String description) {
        JsonObject complaint = new JsonObject();
        complaint.addProperty("id", id);
        complaint.addProperty("uid", uid);
        complaint.addProperty("ask_id", askId);
        complaint.addProperty("reason", reason);
        complaint.addProperty("description", description);
        complaint.addProperty("create_time", 1765700000L);
        complaint.addProperty("over_time", 0L);
        complaint.addProperty("status", 0);
        complaint.addProperty("user_status", 0);
        complaint.addProperty("intervention_status", -1);
        return complaint;
    }

    /** A question order as the question detail reads it (QuesInfoModel), or null. */
    static JsonObject question(Store s, String id) {
        seed(s);
        JsonObject ask = s.find("answer_orders", "id", id);
        if (ask == null) return null;
        ask.add("ask", ask.remove("ask_text"));
        ask.add("ask_uid", ask.remove("uid"));
        ask.add("teacher", ask.remove("answer_user"));
        ask.addProperty("touting", "0"); // nobody has listened in
        JsonObject q = new JsonObject();
        q.add("ask", ask);
        q.add("ask_press", new JsonArray());
        return q;
    }

    /** Seeds once: the stand-in serves requests side by side, and two first requests would both seed. */
    static void seed(Store s) {
        synchronized (s) {
            seedOnce(s);
        }
    }

    private static void seedOnce(Store s) {
        if (!s.items("assess_tests").isEmpty()) return;
        String[][] tests = {{"a1", "How warm is your love life", "1"}, {"a2", "A quick read for the live room", "2"}};
        for (String[] t : tests) {
            JsonObject a = new JsonObject();
            a.addProperty("id", t[0]);
            a.addProperty("title", t[1]);
            a.addProperty("images", "");
            a.addProperty("num", 120);
            a.addProperty("module", t[2]);
            s.add("assess_tests", a);
        }
        // question orders: ask type 0 = normal question, 4 = quick test (QuestionTypeEnum); the row's type 1 normal, 2 quick
        String[][] orders = {{"o1", "10001", "0", "Will I change jobs?"}, {"o2", "10001", "4", "Quick test: love"},
                {"o3", "10002", "0", "Someone else's question"}};
        for (String[] o : orders) {
            JsonObject teacher = new JsonObject();
            teacher.addProperty("id", "20001");
            teacher.addProperty("nickname", "Master Lin");
            teacher.addProperty("avatar", "");
            JsonObject order = new JsonObject();
            order.addProperty("id", o[0]);
            order.addProperty("uid", o[1]);
            order.addProperty("ask_type", Integer.parseInt(o[2]));
            order.addProperty("type", "0".equals(o[2]) ? 1 : 2);
            order.addProperty("ask_text", o[3]);
            order.addProperty("ask_time_format", "2026-12-01 10:00");
            order.addProperty("answer", "");
            order.addProperty("answer_uid", "20001");
            order.add("answer_user", teacher);
            order.addProperty("status", 1);
            JsonObject remind = new JsonObject();
            remind.addProperty("reminders", false);
            order.add("remind", remind);
            s.add("answer_orders", order);
        }
        // o1 is answered with the master's voice, 15 seconds long
        JsonObject answered = new JsonObject();
        answered.addProperty("status", 2);
        answered.addProperty("answer", System.getProperty(BackendServer.BASE_URL_PROPERTY, BackendServer.DEFAULT_BASE_URL)
                .replaceAll("/+$", "") + "/static/answer/o1.wav");
        answered.addProperty("media_time", 15);
        s.update("answer_orders", "id", "o1", answered);
        String[][] calls = {{"k1", "10001", "Master Lin"}, {"k2", "10002", "Master Wu"}};
        for (String[] k : calls) {
            JsonObject teacher = new JsonObject();
            teacher.addProperty("uid", "20001");
            teacher.addProperty("nickname", k[2]);
            teacher.addProperty("avatar", "");
            teacher.addProperty("job_title", "Tarot");
            JsonObject call = new JsonObject();
            call.addProperty("id", k[0]);
            call.addProperty("uid", k[1]);
            call.addProperty("teacher_uid", "20001");
            call.add("teacher", teacher);
            call.addProperty("status", 2);
            call.addProperty("duration", 300);
            call.addProperty("voc_minute_price", "10");
            call.addProperty("created_at", 1765600000L);
            s.add("answer_call_orders", call);
        }
        s.add("complaints", complaint("c1", "10001", "q1", "The answer did not address my question", "The master only talked about the weather."));
    }
}
