// Stand-in for the app's HTTP backend (no such server can be had): the paths of the fans-group jobs
// (association_enter: fans groups, a master's group with its rules, its members, joining, the share action)
// and of relax (the page of the hour, tool details, timed sessions, reports), and of the fans-group chat room
// (association: creating a group, the room's info, members and settings, leaving).
// Paths as in b.api.ApiUrls; shapes as the association_enter models parse them.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Registers handlers on a Routes table for fans groups, their chat room and relax sessions; each
 * handler reads parameters from a Call and reads or writes JSON records in the Call's store
 * collections (fans_groups, fans_group_members, relax_plays, relax_reports and others). register
 * adds the room routes through registerRoom first, then the group routes, then the relax routes.
 * Groups and members are joined by group id: groupOf and members count and list a group's members,
 * and member returns a copy of one member whose identity defaults to normal. Member records have
 * no key of their own, so leaving a room and changing a member setting both read all of the
 * group's members, remove them, and add back the kept or changed ones. A relax session's status is
 * 1 on start and continue, 2 on pause and 3 on end. Ending a session stores a report holding its
 * minutes, rounded up with a minimum of 1, and the count of all the user's ended sessions of that
 * type.
 */
final class AssocPartRoutes {

    private AssocPartRoutes() {
    }

    static void register(Routes r) {
        registerRoom(r);
        // the fans-group dialog of a master (FansGroupFragment): group, rules, members, join gift
        r.get("right", c -> {
            JsonObject group = c.store.find("fans_groups", "teacher_uid", c.param("teacher_uid"));
            if (group == null) return Reply.fail(404, "no fans group");
            JsonObject data = new JsonObject();
            data.add("group", groupOf(c, group));
            data.add("users", members(c, group));
            data.add("introduction", group.get("rules"));
            data.add("gift", group.get("gift"));
            data.addProperty("type", "join");
            data.addProperty("title", group.get("title").getAsString());
            return data;
        });
        // fans groups, of one master when uid is given (FansGroupListFragment)
        r.get("items", c -> {
            String uid = c.param("uid");
            List<JsonObject> groups = uid == null ? c.store.items("fans_groups") : c.store.where("fans_groups", "teacher_uid", uid);
            List<JsonObject> list = new java.util.ArrayList<>();
            for (JsonObject g : groups) list.add(groupOf(c, g));
            return Reply.page(list, c.intParam("page", 1), c.intParam("size", 20));
        });
        // members of a group (FansListFragment)
        r.get("members", c -> Reply.page(c.store.where("fans_group_members", "group_id", c.param("id")),
                c.intParam("page", 1), c.intParam("size", 20)));
        // joining a group (the dialog's join button)
        r.post("join", c -> {
            JsonObject user = c.user();
            if (user == null) return Reply.notLogin();
            String id = c.param("id");
            if (c.store.find("fans_groups", "id", id) == null) return Reply.fail(404, "no fans group");
            for (JsonObject m : c.store.where("fans_group_members", "group_id", id)) {
                if (m.get("uid").getAsString().equals(user.get("uid").getAsString())) return Reply.fail(400, "already joined");
            }
            JsonObject m = new JsonObject();
            m.addProperty("group_id", id);
            m.addProperty("uid", user.get("uid").getAsString());
            m.addProperty("nickname", user.get("nickname").getAsString());
            m.addProperty("avatar", user.get("avatar").getAsString());
            m.addProperty("level", 1);
            m.addProperty("intimacy_number", 0);
            m.addProperty("next_level_intimacy", 100);
            return c.store.add("fans_group_members", m);
        });
        // a user's action in a group (AssociationEnterService.shareActionCommit)
        r.post("post/action", c -> {
            if (c.param("id") == null || c.param("id").isEmpty()) return Reply.fail(400, "id is empty");
            JsonObject a = new JsonObject();
            a.addProperty("id", c.param("id"));
            a.addProperty("uid", c.uid());
            return c.store.add("fans_group_actions", a);
        });
        relax(r);
    }

    // relax (RelaxMainRepository, DetailRepository): the page of the hour, the tools' details, timed
    // sessions (start, pause, continue, end) and the user's reports; group/detail for the page's group
    private static void relax(Routes r) {
        r.get("main/by/hour", c -> {
            int hour = c.intParam("hour", -1);
            if (hour < 0 || hour > 23) return Reply.fail(400, "hour is invalid");
            JsonObject user = c.user();
            JsonObject data = new JsonObject();
            data.addProperty("title", hour < 12 ? "Good morning" : hour < 18 ? "Good afternoon" : "Good evening");
            data.addProperty("nickname", user == null ? "guest" : user.get("nickname").getAsString());
            data.addProperty("description", "Take a few minutes for yourself");
            data.addProperty("video", "");
            data.addProperty("is_first", c.store.where("relax_plays", "uid", String.valueOf(c.uid())).isEmpty());
            JsonObject group = c.store.find("fans_groups", "id", c.store.setting("relax_group_id", "fg1"));
            if (group != null) {
                JsonObject g = new JsonObject();
                g.addProperty("id", group.get("id").getAsString());
                g.addProperty("im_group_id", group.get("im_group_id").getAsString());
                g.addProperty("title", group.get("title").getAsString());
                g.addProperty("icon", group.get("cover").getAsString());
                g.addProperty("introduction", "Relax together");
                g.addProperty("popup", false);
                data.add("community_group", g);
            }
            return data;
        });
        r.post("group/detail", c -> {
            JsonObject group = c.store.find("fans_groups", "id", c.param("id"));
            if (group == null) return Reply.fail(404, "no fans group");
            JsonObject g = new JsonObject();
            g.addProperty("group_id", group.get("id").getAsString());
            g.addProperty("id", group.get("im_group_id").getAsString());
            return g;
        });
        r.get("report/list", c -> {
            if (c.user() == null) return Reply.notLogin();
            return c.store.where("relax_reports", "uid", c.uid());
        });
        r.get("relax/{type}", c -> {
            JsonObject detail = c.store.find("relax_details", "type", c.param("type"));
            return detail == null ? Reply.fail(404, "no such relax tool") : detail;
        });
        r.post("relax/{type}/start", c -> {
            if (c.user() == null) return Reply.notLogin();
            if (c.store.find("relax_details", "type", c.param("type")) == null) return Reply.fail(404, "no such relax tool");
            int minute = c.intParam("time", 0);
            if (minute <= 0) return Reply.fail(400, "time is invalid");
            JsonObject play = new JsonObject();
            play.addProperty("id", "play" + c.store.nextId());
            play.addProperty("uid", c.uid());
            play.addProperty("type", c.param("type"));
            play.addProperty("minute", minute);
            play.addProperty("source", c.param("source", ""));
            play.addProperty("start_time", System.currentTimeMillis() / 1000);
            play.addProperty("status", 1);
            c.store.add("relax_plays", play);
            JsonObject data = new JsonObject();
            data.addProperty("id", play.get("id").getAsString());
            return data;
        });
        r.post("relax/{type}/{id}/pause", c -> playStatus(c, 2));
        r.post("relax/{type}/{id}/continue", c -> playStatus(c, 1));
        r.post("relax/{type}/{id}/end", c -> {
            JsonObject user = c.user();
            if (user == null) return Reply.notLogin();
            JsonObject play = ownPlay(c);
            if (play == null) return Reply.fail(404, "no such session");
            if (play.get("status").getAsInt() == 3) return Reply.fail(400, "session already ended");
            long end = System.currentTimeMillis() / 1000;
            long minutes = Math.max(1, (end - play.get("start_time").getAsLong() + 59) / 60);
            JsonObject changes = new JsonObject();
            changes.addProperty("status", 3);
            changes.addProperty("end_time", end);
            c.store.update("relax_plays", "id", play.get("id").getAsString(), changes);
            int today = 0;
            for (JsonObject p : c.store.where("relax_plays", "uid", c.uid())) {
                if (p.get("status").getAsInt() == 3 && p.get("type").equals(play.get("type"))) today++;
            }
            JsonObject report = new JsonObject();
            report.addProperty("uid", c.uid());
            report.addProperty("ident", play.get("type").getAsString());
            report.addProperty("name", c.store.find("relax_details", "type", play.get("type").getAsString()).get("name").getAsString());
            report.addProperty("duration", String.valueOf(minutes));
            report.addProperty("num", today);
            report.addProperty("start_time", play.get("start_time").getAsLong());
            report.addProperty("end_time", end);
            c.store.add("relax_reports", report);
            JsonObject data = new JsonObject();
            data.addProperty("nickname", user.get("nickname").getAsString());
            data.addProperty("avatar", user.get("avatar").getAsString());
            data.addProperty("duration", String.valueOf(minutes));
            data.addProperty("today", String.valueOf(today));
            data.addProperty("count", String.valueOf(c.store.where("relax_reports", "uid", c.uid()).size()));
            data.addProperty("start_time", play.get("start_time").getAsLong());
            data.addProperty("end_time", end);
            data.addProperty("status", 3);
            return data;
        });
    }

    /** The fans-group chat room (association): paths as in b.api.ApiUrls / ApiContracts. */
    static void registerRoom(Routes r) {
        // a master creates the group; the answer is the group with its IM group
        r.post("group/create", c -> {
            JsonObject user = c.user();
            if (user == null) return Reply.notLogin();
            String name = c.param("name", "").trim();
            if (name.isEmpty()) return Reply.fail(400, "name is empty");
            if (c.param("avatar", "").isEmpty()) return Reply.fail(400, "avatar is empty");
            String id = "fg" + c.store.nextId();
            JsonObject group = new JsonObject();
            group.addProperty("id", id);
            group.addProperty("im_group_id", "im_" + id);
            group.addProperty("teacher_uid", c.uid());
            group.addProperty("title", name);
            group.addProperty("cover", c.param("avatar"));
            group.addProperty("rank", c.param("rank", ""));
            group.addProperty("tags", c.param("tags", ""));
            group.addProperty("introduction", c.param("introduction", ""));
            group.addProperty("group_type", 0);
            c.store.add("fans_groups", group);
            JsonObject host = new JsonObject();
            host.addProperty("group_id", id);
            host.addProperty("uid", c.uid());
            host.addProperty("nickname", user.get("nickname").getAsString());
            host.addProperty("avatar", user.get("avatar").getAsString());
            host.addProperty("identity", "host");
            host.addProperty("level", 1);
            c.store.add("fans_group_members", host);
            JsonObject data = new JsonObject();
            data.addProperty("group_id", id);
            data.addProperty("id", id);
            data.addProperty("im_group_id", "im_" + id);
            return data;
        });
        // the room's info with the current user's place in it
        r.get("room/info", c -> {
            JsonObject group = c.store.find("fans_groups", "id", c.param("id"));
            if (group == null) return Reply.fail(404, "no fans group");
            List<JsonObject> users = c.store.where("fans_group_members", "group_id", group.get("id").getAsString());
            JsonObject room = new JsonObject();
            room.addProperty("id", group.get("id").getAsString());
            room.addProperty("im_group_id", group.get("im_group_id").getAsString());
            room.addProperty("title", group.get("title").getAsString());
            room.addProperty("cover", group.get("cover").getAsString());
            room.addProperty("users_count", users.size());
            room.addProperty("announcement", group.has("announcement") ? group.get("announcement").getAsString() : "");
            room.addProperty("is_forbid_all", group.has("is_forbid_all") ? group.get("is_forbid_all").getAsInt() : 0);
            JsonObject me = member(c, group.get("id").getAsString(), c.uid());
            if (me != null) room.add("group_user_info", me);
            return room;
        });
        // the signed-in user's name, avatar and the frame he wears outside the masters' rooms (the room's sender profile)
        r.get("user/frame/image", c -> {
            JsonObject user = c.user();
            if (user == null) return Reply.notLogin();
            JsonObject frame = new JsonObject();
            for (JsonObject worn : c.store.where("user_frames", "uid", user.get("uid").getAsString())) {
                if (!worn.has("teacher_uid") || worn.get("teacher_uid").getAsString().isEmpty()) frame = worn.deepCopy();
            }
            frame.add("uid", user.get("uid"));
            frame.add("nickname", user.get("nickname"));
            frame.add("avatar", user.get("avatar"));
            return frame;
        });
        r.get("room/users", c -> {
            if (c.store.find("fans_groups", "id", c.param("id")) == null) return Reply.fail(404, "no fans group");
            return Reply.page(c.store.where("fans_group_members", "group_id", c.param("id")), 1, 500);
        });
        r.get("group/user/info", c -> {
            JsonObject m = member(c, c.param("id"), c.param("uid"));
            return m == null ? Reply.fail(404, "not a member") : m;
        });
        // one setting of the room (key = value) for the current member
        r.post("room/update/info", c -> {
            String id = c.param("id", "");
            if (c.store.find("fans_groups", "id", id) == null) return Reply.fail(404, "no fans group");
            JsonObject me = member(c, id, c.uid());
            if (me == null) return Reply.fail(403, "not a member");
            // the setting comes as its own parameter beside "id"
            String key = "";
            for (String k : c.params.keySet()) if (!k.equals("id")) key = k;
            if (key.isEmpty()) return Reply.fail(400, "no setting");
            JsonObject changes = new JsonObject();
            changes.addProperty(key, c.param(key));
            if (key.equals("title") || key.equals("announcement") || key.equals("cover") || key.equals("introduction") || key.equals("is_forbid_all")) {
                if (!"host".equals(me.get("identity").getAsString())) return Reply.fail(403, "only the host may change the group");
                c.store.update("fans_groups", "id", id, changes);
            } else {
                memberUpdate(c, id, c.uid(), changes);
            }
            return status(true);
        });
        r.post("room/quit", c -> {
            String id = c.param("id", "");
            if (member(c, id, c.param("uid", c.uid())) == null) return Reply.fail(404, "not a member");
            String uid = c.param("uid", c.uid());
            List<JsonObject> members = c.store.where("fans_group_members", "group_id", id);
            c.store.remove("fans_group_members", "group_id", id);
            for (JsonObject m : members) {
                if (!m.get("uid").getAsString().equals(uid)) c.store.add("fans_group_members", m);
            }
            return status(true);
        });
    }

    static JsonObject member(Call c, String groupId, String uid) {
        if (groupId == null || uid == null) return null;
        for (JsonObject m : c.store.where("fans_group_members", "group_id", groupId)) {
            if (m.get("uid").getAsString().equals(uid)) {
                JsonObject g = m.deepCopy();
                if (!g.has("identity")) g.addProperty("identity", "normal");
                return g;
            }
        }
        return null;
    }

    /** Members have no key of their own: the group's members are written back with the change. */
    private static void memberUpdate(Call c, String groupId, String uid, JsonObject changes) {
        List<JsonObject> members = c.store.where("fans_group_members", "group_id", groupId);
        c.store.remove("fans_group_members", "group_id", groupId);
        for (JsonObject m : members) {
            if (m.get("uid").getAsString().equals(uid)) {
                for (String k : changes.keySet()) m.add(k, changes.get(k));
            }
            c.store.add("fans_group_members", m);
        }
    }

    private static JsonObject status(boolean ok) {
        JsonObject o = new JsonObject();
        o.addProperty("status", ok);
        return o;
    }

    private static JsonObject ownPlay(Call c) {
        JsonObject play = c.store.find("relax_plays", "id", c.param("id"));
        return play != null && play.get("uid").getAsString().equals(c.uid()) ? play : null;
    }

    private static Object playStatus(Call c, int status) {
        if (c.user() == null) return Reply.notLogin();
        JsonObject play = ownPlay(c);
        if (play == null) return Reply.fail(404, "no such session");
        JsonObject changes = new JsonObject();
        changes.addProperty("status", status);
        c.store.update("relax_plays", "id", play.get("id").getAsString(), changes);
        JsonObject data = new JsonObject();
        data.addProperty("status", status);
        return data;
    }

    private static JsonObject groupOf(Call c, JsonObject group) {
        JsonObject g = group.deepCopy();
        List<JsonObject> users = c.store.where("fans_group_members", "group_id", group.get("id").getAsString());
        g.addProperty("users_count", users.size());
        JsonObject teacher = c.store.find("users", "uid", group.get("teacher_uid").getAsString());
        JsonObject t = new JsonObject();
        t.addProperty("uid", group.get("teacher_uid").getAsString());
        t.addProperty("nickname", teacher == null ? "" : teacher.get("nickname").getAsString());
        g.add("teacher", t);
        g.remove("rules");
        g.remove("gift");
        return g;
    }

    private static JsonObject members(Call c, JsonObject group) {
        List<JsonObject> users = c.store.where("fans_group_members", "group_id", group.get("id").getAsString());
        JsonArray list = new JsonArray();
        for (JsonObject u : users) list.add(u);
        JsonObject o = new JsonObject();
        o.addProperty("count", users.size());
        o.add("list", list);
        return o;
    }
}
