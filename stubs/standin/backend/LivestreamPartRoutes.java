// Stand-in for the app's HTTP backend (no such server can be had): the paths of the comment jobs (comments and
// replies of a post, rating a master, a master's ratings and tags) and of the recommend search (users, FM
// programmes, combined results). Paths as in b.analytics.ApiContracts; shapes as the app's models parse them.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class LivestreamPartRoutes {

    private LivestreamPartRoutes() {
    }

    static void register(Routes r) {
        // comments of a post (CommentApi)
        r.post("create/comment", LivestreamPartRoutes::createComment);
        r.get("comment/list", c -> {
            List<JsonObject> comments = newestFirst(c.store.where("comments", "target_id", c.param("id")));
            comments.forEach(comment -> withReplies(c, comment));
            JsonObject data = Reply.pageData(comments, c.intParam("page", 1), c.intParam("size", 20));
            data.add("hot", new JsonArray());
            return data;
        });
        r.post("create/reply", LivestreamPartRoutes::createReply);
        r.get("reply/list", c -> {
            JsonObject data = Reply.pageData(newestFirst(c.store.where("replies", "comment_id", c.param("id"))),
                    c.intParam("page", 1), c.intParam("size", 20));
            // the comment replied to, which the reply list shows above its replies with its date as "time" (seconds)
            JsonObject comment = c.store.find("comments", "id", c.param("id"));
            if (comment != null) comment.add("time", comment.get("create_time"));
            data.add("comment", comment);
            return data;
        });
        r.post("update/comment/status", c -> {
            JsonObject changes = new JsonObject();
            changes.addProperty("status", c.param("status"));
            return c.store.update("comments", "id", c.param("id"), changes) == null ? Reply.fail(404, "no such comment") : 1;
        });

        // rating a master (EvaluationTeacherFragment) and the master's ratings (TeacherEvaluateFragment)
        r.post("evaluate/ask", c -> evaluate(c, "ask_id"));
        r.post("evaluate/room", c -> evaluate(c, "room_id"));
        r.get("teacher/evaluate/tags", c -> {
            JsonObject data = new JsonObject();
            data.add("list", array(c.store.where("evaluate_tags", "uid", c.param("uid"))));
            return data;
        });
        r.get("teacher/evaluate/list", c -> Reply.page(newestFirst(c.store.where("evaluations", "teacher_uid", c.param("uid"))),
                c.intParam("page", 1), c.intParam("size", 20)));

        // recommend search (RecommendApi)
        r.get("user/search", c -> Reply.page(usersMatching(c, c.param("key_word")), c.intParam("page", 1), c.intParam("size", 20)));
        r.get("fm/search", c -> Reply.page(matching(c.store.items("fms"), "name", c.param("key_word")),
                c.intParam("page", 1), c.intParam("size", 20)));
        r.get("search/result", c -> {
            String key = c.param("key_word");
            JsonObject data = new JsonObject();
            data.add("teacher", Reply.pageData(usersMatching(c, key), 1, 20));
            data.add("fm", Reply.pageData(matching(c.store.items("fms"), "name", key), 1, 20));
            data.add("warm_heart", new JsonArray());
            return data;
        });
    }

    private static Object createComment(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.notLogin();
        String content = c.param("content");
        if (content == null || content.trim().isEmpty()) return Reply.fail(400, "content is empty");
        return newComment(c, user, c.param("target_id"), content);
    }

    private static JsonObject newComment(Call c, JsonObject user, String targetId, String content) {
        JsonObject comment = new JsonObject();
        comment.addProperty("id", UUID.randomUUID().toString());
        comment.addProperty("target_id", targetId);
        comment.addProperty("global_type", c.param("global_type"));
        comment.addProperty("func_type", c.param("func_type"));
        comment.addProperty("content", content);
        comment.addProperty("create_time", System.currentTimeMillis() / 1000);
        comment.addProperty("like", 0);
        comment.addProperty("reply_num", 0);
        comment.addProperty("is_mine_publish", true);
        comment.add("user", author(user));
        return withReplies(c, c.store.add("comments", comment));
    }

    /** The comment with its first replies and their pager (reply_list), which its row lists under it. */
    private static JsonObject withReplies(Call c, JsonObject comment) {
        comment.add("reply_list", Reply.pageData(c.store.where("replies", "comment_id", comment.get("id").getAsString()), 1, 3));
        return comment;
    }

    private static Object createReply(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.notLogin();
        String content = c.param("content");
        if (content == null || content.trim().isEmpty()) return Reply.fail(400, "content is empty");
        // comment 0: a new comment on `id` (an answer's comment bar sends it so), which the bar lists as its reply
        if ("0".equals(c.param("comment_id"))) return newComment(c, user, c.param("id"), content);
        JsonObject comment = c.store.find("comments", "id", c.param("comment_id"));
        if (comment == null) return Reply.fail(404, "no such comment");
        JsonObject reply = new JsonObject();
        reply.addProperty("id", UUID.randomUUID().toString());
        reply.addProperty("comment_id", c.param("comment_id"));
        reply.addProperty("content", content);
        reply.addProperty("create_time", System.currentTimeMillis() / 1000);
        reply.add("user", author(user));
        JsonObject changes = new JsonObject();
        changes.addProperty("reply_num", comment.get("reply_num").getAsInt() + 1);
        c.store.update("comments", "id", c.param("comment_id"), changes);
        return c.store.add("replies", reply);
    }

    private static Object evaluate(Call c, String idField) {
        JsonObject user = c.user();
        if (user == null) return Reply.notLogin();
        int rank = c.intParam("rank", 0);
        if (rank < 1) return Reply.fail(400, "rank is missing");
        JsonObject evaluation = new JsonObject();
        evaluation.addProperty("id", UUID.randomUUID().toString());
        evaluation.addProperty(idField, c.param(idField));
        evaluation.addProperty("teacher_uid", c.param("teacher_uid", c.param("uid", teacherOf(c, idField))));
        evaluation.addProperty("rank", rank);
        evaluation.addProperty("content", c.param("content"));
        // the date as the ratings list shows it (China time)
        evaluation.addProperty("create_at", java.time.LocalDateTime.now(java.time.ZoneOffset.ofHours(8))
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        evaluation.addProperty("nickname", user.get("nickname").getAsString());
        evaluation.addProperty("avatar", user.get("avatar").getAsString());
        return c.store.add("evaluations", evaluation);
    }

    /** The master of the rated question (its answerer, or the master of its order) or consult room. */
    private static String teacherOf(Call c, String idField) {
        String id = c.param(idField, "");
        if ("ask_id".equals(idField)) {
            AnswerRoutes.seed(c.store);
            JsonObject q = c.store.find("questions", "id", id);
            if (q != null) return q.getAsJsonObject("ask").get("answer_uid").getAsString();
            AnswerChatRoutes.seed(c.store);
            JsonObject asked = c.store.find("answer_orders", "id", id);
            if (asked != null) return asked.get("answer_uid").getAsString();
            JsonObject order = c.store.find("orders", "order_id", id);
            return order == null || !order.has("teacher_uid") ? "" : order.get("teacher_uid").getAsString();
        }
        AnswerRoutes.seedMasters(c.store);
        JsonObject rec = c.store.find("consult_records", "room_id", id);
        if (rec != null) return rec.get("to_uid").getAsString();
        JsonObject room = c.store.find("consult_rooms", "room_id", id);
        return room == null || !room.has("to_uid") ? "" : room.get("to_uid").getAsString();
    }

    private static JsonObject author(JsonObject user) {
        JsonObject author = new JsonObject();
        author.add("uid", user.get("uid"));
        author.add("nickname", user.get("nickname"));
        author.add("avatar", user.get("avatar"));
        return author;
    }

    /** Users found by nickname, as the search's user model parses them (is_free_chat as 0/1). */
    private static List<JsonObject> usersMatching(Call c, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject user : matching(c.store.items("users"), "nickname", key)) {
            JsonObject found = user.deepCopy();
            if (found.has("is_free_chat") && found.get("is_free_chat").isJsonPrimitive()
                    && found.getAsJsonPrimitive("is_free_chat").isBoolean()) {
                found.addProperty("is_free_chat", found.get("is_free_chat").getAsBoolean() ? 1 : 0);
            }
            out.add(found);
        }
        return out;
    }

    private static List<JsonObject> matching(List<JsonObject> all, String field, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (key == null || key.isEmpty()) return out;
        for (JsonObject o : all) {
            if (o.has(field) && o.get(field).getAsString().contains(key)) out.add(o);
        }
        return out;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>(items);
        java.util.Collections.reverse(out);
        return out;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }
}
