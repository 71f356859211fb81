// Stand-in for the app's HTTP backend (no such server can be had): the paths of the fans-group jobs
// (association_enter: fans groups, a master's group with its rules, its members, joining, the share action)
// and of relax (the page of the hour, tool details, timed sessions, reports).
// Paths as in b.api.ApiUrls; shapes as the association_enter models parse them.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class AssocPartRoutes {

    private AssocPartRoutes() {
    }

    static void register(Routes r) {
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
            report.addProperty("duration", minutes + " min");
            report.addProperty("num", today);
            report.addProperty("start_time", play.get("start_time").getAsLong());
            report.addProperty("end_time", end);
            c.store.add("relax_reports", report);
            JsonObject data = new JsonObject();
            data.addProperty("nickname", user.get("nickname").getAsString());
            data.addProperty("avatar", user.get("avatar").getAsString());
            data.addProperty("duration", minutes + " min");
            data.addProperty("today", String.valueOf(today));
            data.addProperty("count", String.valueOf(c.store.where("relax_reports", "uid", c.uid()).size()));
            data.addProperty("start_time", play.get("start_time").getAsLong());
            data.addProperty("end_time", end);
            data.addProperty("status", 3);
            return data;
        });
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
