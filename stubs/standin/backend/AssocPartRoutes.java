// Stand-in for the app's HTTP backend (no such server can be had): the paths of the fans-group jobs
// (association_enter: fans groups, a master's group with its rules, its members, joining, the share action).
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
