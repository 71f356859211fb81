// Stand-in for the app's HTTP backend (no such server can be had): the paths of the topic jobs
// (topic list, a topic with its answers, an answer's detail, publishing with tags, editing, reporting, answering,
// following, liking, inviting a master, collections). Paths as in b.common.TopicUrls and b.api.ApiContracts;
// shapes as TopicDetailModel, TopicAllItemModel, TopicAnswerListModel, TopicAnswerDetailModel and TopicTagModel parse them.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class TopicRoutes {

    /** Shortest title and description a published topic may have (the publish page checks the same). */
    static final int MIN_TITLE = 4;
    static final int MIN_DESCRIPTION = 4;

    private TopicRoutes() {
    }

    static void register(Routes r) {
        // topic lists (HotNewFragment: sort hot/new; the "all" and "latest" lists; collections by type)
        Routes.Route topicList = c -> Reply.page(topicsOf(c, c.store.items("topics")), c.intParam("page", 1), c.intParam("size", 20));
        r.get("topic/list", topicList);
        r.get("topic/all/topics", topicList);
        r.get("topic/latest", topicList);
        r.get("topic/list/by/type", topicList);
        r.get("topic/collected/topics", c -> {
            JsonObject user = c.user();
            if (user == null) return Reply.notLogin();
            List<JsonObject> mine = new ArrayList<>();
            // type 1 (收藏): the answers the user kept (liked: the app keeps answers no other way); 2 (关注): followed topics
            if (c.intParam("type", 2) == 1) {
                for (JsonObject a : c.store.items("topic_answers")) {
                    String key = user.get("uid").getAsString() + ":" + a.get("id").getAsString();
                    if (c.store.find("topic_answer_likes", "key", key) != null) mine.add(a);
                }
                return Reply.page(answersOf(c, mine), c.intParam("page", 1), c.intParam("size", 20));
            }
            for (JsonObject f : c.store.where("topic_follows", "uid", user.get("uid").getAsString())) {
                JsonObject t = c.store.find("topics", "id", f.get("topic_id").getAsString());
                if (t != null) mine.add(t);
            }
            // collections are typed entries (the favourites list shows each by its global and func type)
            List<JsonObject> entries = topicsOf(c, mine);
            for (JsonObject e : entries) {
                e.addProperty("global_type", "topic");
                e.addProperty("func_type", "publish_topic");
            }
            return Reply.page(entries, c.intParam("page", 1), c.intParam("size", 20));
        });
        // one topic
        r.any("topic/fetch", c -> {
            JsonObject t = c.store.find("topics", "id", c.param("id"));
            return t == null ? Reply.fail(404, "no such topic") : topicOf(c, t);
        });
        // a topic's answers, with the topic (TopicAnswerListModel)
        Routes.Route answers = c -> {
            JsonObject t = c.store.find("topics", "id", c.param("id"));
            if (t == null) return Reply.fail(404, "no such topic");
            JsonObject data = Reply.pageData(answersOf(c, c.store.where("topic_answers", "topic_id", c.param("id"))),
                    c.intParam("page", 1), c.intParam("size", 20));
            data.add("topic", topicOf(c, t));
            return data;
        };
        r.get("topic/answers", answers);
        r.get("topic/answer/list", answers);
        // an answer with its topic's title (TopicAnswerDetailModel)
        r.get("topic/answer/detail", c -> {
            JsonObject a = c.store.find("topic_answers", "id", c.param("id"));
            if (a == null) return Reply.fail(404, "no such answer");
            JsonObject d = answerOf(c, a);
            JsonObject t = c.store.find("topics", "id", a.get("topic_id").getAsString());
            d.addProperty("title", t == null ? "" : t.get("title").getAsString());
            if (t != null) d.add("topic", topicOf(c, t));
            d.addProperty("user_type", 2);
            d.addProperty("share_url", "");
            d.add("created_at", a.get("create_time"));
            d.add("reply", answerOf(c, a));
            return d;
        });
        // a master's card (TopicTeacherCardModel) on a topic or answer page
        r.get("topic/teacher/card", c -> {
            JsonObject u = c.store.find("users", "uid", c.param("teacher_uid", ""));
            if (u == null) return Reply.fail(404, "no such master");
            JsonObject card = new JsonObject();
            card.addProperty("id", u.get("uid").getAsString());
            card.addProperty("nickname", u.get("nickname").getAsString());
            card.addProperty("avatar", u.get("avatar").getAsString());
            for (String k : new String[]{"job_title", "answers", "score", "year"}) if (u.has(k)) card.add(k, u.get(k));
            card.add("academic_sector", new JsonArray());
            card.add("options", new JsonArray());
            return card;
        });
        // the tags a topic can be published under
        r.get("topic/tags", c -> c.store.items("topic_tags"));
        // publishing / editing a topic (JSON body: title, description, anonymous, images, tags)
        Routes.Route publish = c -> {
            JsonObject user = c.user();
            if (user == null) return Reply.notLogin();
            JsonObject body = c.json != null && c.json.isJsonObject() ? c.json.getAsJsonObject() : new JsonObject();
            String title = str(body, "title", c.param("title"));
            String description = str(body, "description", c.param("description"));
            if (title == null || title.trim().length() < MIN_TITLE) return Reply.fail(400, "title too short");
            if (description == null || description.trim().length() < MIN_DESCRIPTION) return Reply.fail(400, "description too short");
            JsonObject t = new JsonObject();
            t.addProperty("id", String.valueOf(c.store.nextId()));
            t.addProperty("uid", user.get("uid").getAsString());
            t.addProperty("title", title.trim());
            t.addProperty("description", description.trim());
            t.add("tags", body.has("tags") ? body.get("tags") : new JsonArray());
            t.add("images", body.has("images") ? body.get("images") : new JsonArray());
            t.addProperty("create_time", (int) (System.currentTimeMillis() / 1000));
            return topicOf(c, c.store.add("topics", t));
        };
        r.post("topic/publish/topic", publish);
        r.post("topic/publish", publish);
        // editing a topic of one's own (JSON body: id, title, description, images), answered as topic/fetch answers it
        Routes.Route edit = c -> {
            JsonObject user = c.user();
            if (user == null) return Reply.notLogin();
            JsonObject t = c.store.find("topics", "id", c.param("id"));
            if (t == null) return Reply.fail(404, "no such topic");
            if (!t.get("uid").getAsString().equals(user.get("uid").getAsString())) return Reply.fail(403, "not your topic");
            JsonObject body = c.json != null && c.json.isJsonObject() ? c.json.getAsJsonObject() : new JsonObject();
            String title = str(body, "title", c.param("title"));
            String description = str(body, "description", c.param("description"));
            if (title == null || title.trim().length() < MIN_TITLE) return Reply.fail(400, "title too short");
            if (description == null || description.trim().length() < MIN_DESCRIPTION) return Reply.fail(400, "description too short");
            JsonObject changes = new JsonObject();
            changes.addProperty("title", title.trim());
            changes.addProperty("description", description.trim());
            if (body.has("images")) changes.add("images", body.get("images"));
            return topicOf(c, c.store.update("topics", "id", t.get("id").getAsString(), changes));
        };
        r.post("topic/edit/topic", edit);
        r.post("topic/edit", edit);
        // answering a topic (id: the topic, content: the editor's HTML, cover: its first image), as its list shows it
        r.post("topic/publish/viewpoint", c -> {
            JsonObject user = c.user();
            if (user == null) return Reply.notLogin();
            JsonObject t = c.store.find("topics", "id", c.param("id"));
            if (t == null) return Reply.fail(404, "no such topic");
            JsonObject a = new JsonObject();
            a.addProperty("id", String.valueOf(c.store.nextId()));
            a.addProperty("topic_id", t.get("id").getAsString());
            a.addProperty("uid", user.get("uid").getAsString());
            a.add("title", t.get("title"));
            a.addProperty("description", c.param("content", "").replaceAll("<[^>]*>", ""));
            a.addProperty("content", c.param("content", ""));
            JsonArray cover = new JsonArray();
            if (!c.param("cover", "").isEmpty()) cover.add(c.param("cover"));
            a.add("cover", cover);
            a.addProperty("create_time", (int) (System.currentTimeMillis() / 1000));
            return answersOf(c, List.of(c.store.add("topic_answers", a))).get(0);
        });
        // following a topic
        r.post("topic/follow/topic", c -> follow(c, true));
        r.post("topic/follow", c -> follow(c, true));
        r.post("topic/unfollow/topic", c -> follow(c, false));
        r.post("topic/unfollow", c -> follow(c, false));
        // liking / disliking an answer (value 1 sets, 0 takes back); the result as LikeOrNotModel
        r.post("topic/answer/like", c -> react(c, "topic_answer_likes"));
        r.post("topic/answer/dislike", c -> react(c, "topic_answer_dislikes"));
        // masters to invite, and inviting one
        Routes.Route invitees = c -> {
            List<JsonObject> list = new ArrayList<>();
            String key = c.param("key_word");
            for (JsonObject u : c.store.where("users", "user_type", "2")) {
                if (key != null && !u.get("nickname").getAsString().contains(key)) continue;
                JsonObject m = new JsonObject();
                m.addProperty("uid", u.get("uid").getAsString());
                m.addProperty("nickname", u.get("nickname").getAsString());
                m.addProperty("avatar", u.get("avatar").getAsString());
                m.addProperty("introduce", u.get("introduce").getAsString());
                m.addProperty("is_invite", c.store.find("topic_invites", "key", c.param("topic_id") + ":" + u.get("uid").getAsString()) != null);
                list.add(m);
            }
            return Reply.page(list, c.intParam("page", 1), c.intParam("size", 20));
        };
        r.get("topic/invite/list", invitees);
        r.get("topic/invite/teachers", invitees);
        r.get("topic/search/invite/teachers", invitees);
        r.get("topic/topic/search/invite/teachers", invitees);
        Routes.Route invite = c -> {
            if (c.user() == null) return Reply.notLogin();
            if (c.store.find("topics", "id", c.param("topic_id")) == null) return Reply.fail(404, "no such topic");
            if (c.store.find("users", "uid", c.param("to_uid")) == null) return Reply.fail(404, "no such master");
            String key = c.param("topic_id") + ":" + c.param("to_uid");
            if (c.store.find("topic_invites", "key", key) != null) return Reply.fail(400, "already invited");
            JsonObject i = new JsonObject();
            i.addProperty("key", key);
            c.store.add("topic_invites", i);
            return Reply.ok(null);
        };
        r.post("topic/invite/teacher", invite);
        r.post("topic/invite/user", invite);
        // deleting a topic of one's own
        Routes.Route delete = c -> {
            JsonObject user = c.user();
            if (user == null) return Reply.notLogin();
            JsonObject t = c.store.find("topics", "id", c.param("id"));
            if (t == null) return Reply.fail(404, "no such topic");
            if (!t.get("uid").getAsString().equals(user.get("uid").getAsString())) return Reply.fail(403, "not your topic");
            c.store.remove("topics", "id", c.param("id"));
            return Reply.ok(null);
        };
        r.post("topic/delete/topic", delete);
        r.post("topic/delete", delete);
        // reporting a topic (the detail page's 举报): the report is kept
        r.post("topic/action", c -> {
            JsonObject user = c.user();
            if (user == null) return Reply.notLogin();
            if (c.store.find("topics", "id", c.param("id")) == null) return Reply.fail(404, "no such topic");
            JsonObject report = new JsonObject();
            report.addProperty("uid", user.get("uid").getAsString());
            report.addProperty("topic_id", c.param("id"));
            c.store.add("topic_reports", report);
            return Reply.ok(null);
        });
        // users recently active in topics, and masters by tag
        // read as service.login.User (is_free_chat a number), under the paths the app names
        for (String path : new String[] {"topic/recent/users", "recent/users", "recommend/users"}) {
            r.get(path, c -> {
                List<JsonObject> masters = new ArrayList<>();
                for (JsonObject u : c.store.where("users", "user_type", "2")) masters.add(CoreRoutes.asUser(u));
                return masters;
            });
        }
        r.get("topic/tag/users", c -> {
            // read as service.login.User, whose is_free_chat is a number
            List<JsonObject> masters = c.store.where("users", "user_type", "2");
            for (JsonObject u : masters) {
                if (u.has("is_free_chat") && u.get("is_free_chat").getAsJsonPrimitive().isBoolean()) {
                    u.addProperty("is_free_chat", u.get("is_free_chat").getAsBoolean() ? 1 : 0);
                }
            }
            return masters;
        });
    }

    private static String str(JsonObject o, String key, String def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    private static Reply follow(Call c, boolean on) {
        JsonObject user = c.user();
        if (user == null) return Reply.notLogin();
        String id = c.param("id");
        if (c.store.find("topics", "id", id) == null) return Reply.fail(404, "no such topic");
        String key = user.get("uid").getAsString() + ":" + id;
        c.store.remove("topic_follows", "key", key);
        if (on) {
            JsonObject f = new JsonObject();
            f.addProperty("key", key);
            f.addProperty("uid", user.get("uid").getAsString());
            f.addProperty("topic_id", id);
            c.store.add("topic_follows", f);
        }
        return Reply.ok(null);
    }

    private static Object react(Call c, String table) {
        JsonObject user = c.user();
        if (user == null) return Reply.notLogin();
        String id = c.param("id");
        if (c.store.find("topic_answers", "id", id) == null) return Reply.fail(404, "no such answer");
        String key = user.get("uid").getAsString() + ":" + id;
        c.store.remove(table, "key", key);
        if (c.intParam("value", 1) == 1) {
            JsonObject f = new JsonObject();
            f.addProperty("key", key);
            f.addProperty("answer_id", id);
            c.store.add(table, f);
        }
        JsonObject result = new JsonObject();
        result.addProperty("is_zan", c.store.find("topic_answer_likes", "key", key) != null);
        result.addProperty("is_cai", c.store.find("topic_answer_dislikes", "key", key) != null);
        result.addProperty("zan_num", c.store.where("topic_answer_likes", "answer_id", id).size());
        return result;
    }

    private static JsonObject userOf(Call c, String uid) {
        JsonObject u = c.store.find("users", "uid", uid);
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        o.addProperty("nickname", u == null ? "" : u.get("nickname").getAsString());
        o.addProperty("avatar", u == null ? "" : u.get("avatar").getAsString());
        return o;
    }

    private static List<JsonObject> topicsOf(Call c, List<JsonObject> topics) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : topics) list.add(topicOf(c, t));
        return list;
    }

    /** A topic as TopicDetailModel / TopicAllItemModel read it, with the caller's follow state. */
    private static JsonObject topicOf(Call c, JsonObject t) {
        JsonObject o = t.deepCopy();
        String id = t.get("id").getAsString();
        String me = c.uid();
        o.add("user", userOf(c, t.get("uid").getAsString()));
        o.addProperty("follow", c.store.where("topic_follows", "topic_id", id).size());
        o.addProperty("viewpoint", c.store.where("topic_answers", "topic_id", id).size());
        o.addProperty("is_follow", me != null && c.store.find("topic_follows", "key", me + ":" + id) != null);
        o.addProperty("is_mine_publish", me != null && me.equals(t.get("uid").getAsString()));
        o.addProperty("global_type", "topic");
        o.addProperty("func_type", "publish_topic");
        o.addProperty("status", 1);
        return o;
    }

    private static List<JsonObject> answersOf(Call c, List<JsonObject> answers) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : answers) {
            JsonObject o = answerOf(c, a);
            // a list row shows an answer's text: the rich editor's HTML only on its page (topic/answer/detail)
            if (o.has("content")) o.addProperty("content", o.get("content").getAsString().replaceAll("<[^>]*>", ""));
            list.add(o);
        }
        return list;
    }

    /** An answer as TopicAllItemModel reads it, with the caller's like state. */
    private static JsonObject answerOf(Call c, JsonObject a) {
        JsonObject o = a.deepCopy();
        String id = a.get("id").getAsString();
        String me = c.uid();
        o.add("user", userOf(c, a.get("uid").getAsString()));
        o.addProperty("like", c.store.where("topic_answer_likes", "answer_id", id).size());
        o.addProperty("like_total", c.store.where("topic_answer_likes", "answer_id", id).size());
        o.addProperty("is_like", me != null && c.store.find("topic_answer_likes", "key", me + ":" + id) != null);
        o.addProperty("is_cai", me != null && c.store.find("topic_answer_dislikes", "key", me + ":" + id) != null);
        o.addProperty("global_type", "topic");
        o.addProperty("func_type", "publish_viewpoint");
        o.addProperty("status", 1);
        return o;
    }
}
