// Stand-in for the app's HTTP backend (no such server can be had): the paths of the ucenter jobs
// (master and user home pages, the master's services and prices, fans tracks, seniority, posts and
// publishing a post). Paths as in b.api.ApiPaths (ucenter/...) and b.analytics.ApiContracts
// (publish/dynamic, dynamic/{id}/...); shapes as the ucenter models parse them.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

final class UcenterPartRoutes {

    private UcenterPartRoutes() {
    }

    static void register(Routes r) {
        // a user's or master's profile (UcenterApi.getUserInfo)
        r.get("ucenter/user/info", c -> {
            JsonObject u = profile(c.store.find("users", "uid", c.param("uid", "")));
            if (u == null) return Reply.fail(404, "no such user");
            u.addProperty("is_follow", follows(c, u.get("uid").getAsString()));
            u.addProperty("is_me", u.get("uid").getAsString().equals(c.uid()));
            u.addProperty("fans", c.store.where("follows", "teacher_uid", u.get("uid").getAsString()).size());
            return u;
        });
        // a user's posts, newest first (UcenterApi.getTopicList)
        r.get("ucenter/topic/list", c -> Reply.page(newestFirst(postsOf(c, c.param("uid"))),
                c.intParam("page", 1), c.intParam("size", 20)));
        // the master's services in their groups (getTeaServiceList), or the group of one service
        r.get("ucenter/tea/service/list", c -> Reply.page(serviceGroups(c, c.param("uid")), 1, 100));
        r.get("ucenter/tea/service", c -> {
            if (c.param("service_id") == null) {
                // no service named: all the master's services in one group
                JsonObject all = new JsonObject();
                all.addProperty("name", "");
                all.add("list", array(c.store.where("ucenter_services", "teacher_uid", c.param("uid", ""))));
                return all;
            }
            for (JsonObject g : serviceGroups(c, c.param("uid"))) {
                for (JsonElement s : g.getAsJsonArray("list")) {
                    if (s.getAsJsonObject().get("id").getAsString().equals(c.param("service_id", ""))) return g;
                }
            }
            return Reply.fail(404, "no such service");
        });
        // the master's service cards (getImServerCards)
        r.get("ucenter/im/server/cards", c -> Reply.page(c.store.where("ucenter_services", "teacher_uid",
                c.param("uid", "")), 1, 100));
        // the price of one service for the signed-in user (getTeacherServerPrice)
        r.get("ucenter/teacher/server/price", c -> {
            JsonObject s = c.store.find("ucenter_services", "id", c.param("service_id", ""));
            if (s == null || !s.get("teacher_uid").getAsString().equals(c.param("teacher_id", ""))) {
                return Reply.fail(404, "no such service");
            }
            double price = Double.parseDouble(s.get("price").getAsString());
            double discount = s.has("discount") ? s.get("discount").getAsDouble() : 10;
            JsonObject p = new JsonObject();
            p.addProperty("order_amount", s.get("price").getAsString());
            p.addProperty("discount", discount);
            p.addProperty("final_price", String.format(java.util.Locale.ROOT, "%.2f", price * discount / 10));
            p.addProperty("coupon_amount", 0);
            return p;
        });
        // the master's seniority (years, skills, experience) and fans tracks
        r.get("ucenter/teacher/seniority", c -> {
            JsonObject s = c.store.find("ucenter_seniority", "teacher_uid", c.param("teacher_uid", ""));
            return s == null ? Reply.fail(404, "no seniority") : s;
        });
        r.get("ucenter/teacher/fans/track", c -> array(c.store.where("ucenter_fans_tracks", "teacher_uid",
                c.param("teacher_uid", ""))));
        r.get("ucenter/teacher/evaluate/tags", c -> Reply.page(c.store.where("ucenter_evaluate_tags", "teacher_uid",
                c.param("uid", "")), 1, 100));
        // the master's fans group (the card of his page, IMRoomInfoModel), for a member with his uid as user;
        // the room's reward list
        r.get("ucenter/im/room/info", c -> {
            JsonObject group = c.store.find("fans_groups", "teacher_uid", c.param("teacher_uid", ""));
            if (group == null) return Reply.fail(404, "no fans group");
            JsonObject card = BackendServer.obj("id", group.get("id").getAsString(), "im_group_id", group.get("im_group_id").getAsString(),
                    "uid", group.get("teacher_uid").getAsString(), "title", group.get("title").getAsString(), "cover", group.get("cover").getAsString());
            if (AssocPartRoutes.member(c, group.get("id").getAsString(), c.uid()) != null) card.add("user", BackendServer.obj("uid", c.uid()));
            return card;
        });
        r.get("ucenter/im/reward/list", c -> {
            JsonObject o = new JsonObject();
            o.add("list", new JsonArray());
            return o;
        });
        // the pre-sales card of a master (none unless seeded)
        r.get("ucenter/pre/sales/info/{uid}", c -> preSales(c));
        r.get("ucenter/pre/sales/detail/{uid}", c -> preSales(c));
        r.post("ucenter/source/ident", c -> new JsonObject());
        // the synastry invitation on a user's page
        r.get("ucenter/invitee/alloy/status", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("status", c.store.find("ucenter_alloy_invites", "key", inviteKey(c)) == null ? 0 : 1);
            return o;
        });
        r.post("ucenter/invitee/alloy", c -> {
            if (c.uid() == null) return Reply.notLogin();
            if (c.uid().equals(c.param("invitee_uid"))) return Reply.fail(400, "cannot invite yourself");
            JsonObject o = new JsonObject();
            o.addProperty("key", inviteKey(c));
            o.addProperty("alloy_plate_id", String.valueOf(c.store.nextId()));
            o.addProperty("status", 1);
            return c.store.add("ucenter_alloy_invites", o);
        });

        // a master's ranking badge (AdvStartTeacherView on his page): none stored, none shown
        r.get("adv/start/teacher", c -> Reply.ok(c.store.find("adv_start_teachers", "uid", c.param("uid", ""))));

        // posts: publish (JSON body content/images/at_uids), read, like, delete
        r.post("publish/dynamic", c -> {
            JsonObject user = c.user();
            if (user == null) return Reply.notLogin();
            String content = c.param("content", "").trim();
            if (content.isEmpty()) return Reply.fail(400, "content is empty");
            JsonObject p = new JsonObject();
            p.addProperty("id", String.valueOf(c.store.nextId()));
            p.addProperty("uid", user.get("uid").getAsString());
            p.addProperty("content", content);
            p.addProperty("func_type", "dynamic_publish");
            p.addProperty("create_time", System.currentTimeMillis() / 1000);
            p.addProperty("like", 0);
            p.addProperty("comment", 0);
            if (c.param("images") != null) p.add("images", JsonParser.parseString(c.param("images")));
            c.store.add("ucenter_posts", p);
            return withUser(c, p);
        });
        r.get("dynamic/{id}/info", c -> {
            JsonObject p = c.store.find("ucenter_posts", "id", c.param("id"));
            return p == null ? Reply.fail(404, "no such post") : withUser(c, p);
        });
        r.post("dynamic/{id}/like", c -> {
            String uid = c.uid();
            if (uid == null) return Reply.notLogin();
            JsonObject p = c.store.find("ucenter_posts", "id", c.param("id"));
            if (p == null) return Reply.fail(404, "no such post");
            String key = c.param("id") + ":" + uid;
            boolean liked = c.store.find("ucenter_post_likes", "key", key) != null;
            if (liked) {
                c.store.remove("ucenter_post_likes", "key", key);
            } else {
                JsonObject l = new JsonObject();
                l.addProperty("key", key);
                c.store.add("ucenter_post_likes", l);
            }
            JsonObject changes = new JsonObject();
            changes.addProperty("like", p.get("like").getAsInt() + (liked ? -1 : 1));
            c.store.update("ucenter_posts", "id", c.param("id"), changes);
            JsonObject o = new JsonObject();
            o.addProperty("is_like", !liked);
            return o;
        });
        r.post("dynamic/{id}/delete", c -> {
            String uid = c.uid();
            if (uid == null) return Reply.notLogin();
            JsonObject p = c.store.find("ucenter_posts", "id", c.param("id"));
            if (p == null) return Reply.fail(404, "no such post");
            if (!p.get("uid").getAsString().equals(uid)) return Reply.fail(403, "not your post");
            c.store.remove("ucenter_posts", "id", c.param("id"));
            return new JsonObject();
        });
    }

    private static boolean follows(Call c, String teacherUid) {
        String uid = c.uid();
        if (uid == null) return false;
        for (JsonObject f : c.store.where("follows", "uid", uid)) {
            if (f.get("teacher_uid").getAsString().equals(teacherUid)) return true;
        }
        return false;
    }

    private static List<JsonObject> postsOf(Call c, String uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : uid == null ? c.store.items("ucenter_posts") : c.store.where("ucenter_posts", "uid", uid)) {
            list.add(withUser(c, p));
        }
        return list;
    }

    private static JsonObject withUser(Call c, JsonObject post) {
        JsonObject p = post.deepCopy();
        JsonObject u = profile(c.store.find("users", "uid", p.get("uid").getAsString()));
        if (u != null) p.add("user", u);
        return p;
    }

    /** A copy of a stored user in the shape the app's User parses (is_free_chat as 0/1). */
    private static JsonObject profile(JsonObject stored) {
        if (stored == null) return null;
        JsonObject u = stored.deepCopy();
        if (u.has("is_free_chat") && u.get("is_free_chat").getAsJsonPrimitive().isBoolean()) {
            u.addProperty("is_free_chat", u.get("is_free_chat").getAsBoolean() ? 1 : 0);
        }
        return u;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> posts) {
        posts.sort((a, b) -> Long.compare(b.get("create_time").getAsLong(), a.get("create_time").getAsLong()));
        return posts;
    }

    /** The master's services grouped by their "group" field, in the order they first appear. */
    private static List<JsonObject> serviceGroups(Call c, String teacherUid) {
        List<JsonObject> groups = new ArrayList<>();
        for (JsonObject s : c.store.where("ucenter_services", "teacher_uid", teacherUid == null ? "" : teacherUid)) {
            String name = s.get("group").getAsString();
            JsonObject group = null;
            for (JsonObject g : groups) {
                if (g.get("name").getAsString().equals(name)) group = g;
            }
            if (group == null) {
                group = new JsonObject();
                group.addProperty("name", name);
                group.add("list", new JsonArray());
                groups.add(group);
            }
            group.getAsJsonArray("list").add(s);
        }
        return groups;
    }

    private static Object preSales(Call c) {
        JsonObject p = c.store.find("ucenter_pre_sales", "teacher_uid", c.param("uid", ""));
        return p == null ? Reply.fail(404, "no pre-sales card") : p;
    }

    private static String inviteKey(Call c) {
        return c.uid() + ">" + c.param("invitee_uid");
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }
}
