// Stand-in for the app's HTTP backend (no such server can be had): the paths of home's synastry and
// consult jobs (the friends to synastry with, picking the free consult card).
// Paths as in b.common.ApiUrls; shapes as the home models parse them.
package standin.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class HomePartRoutes {

    private HomePartRoutes() {
    }

    static void register(Routes r) {
        // friends to synastry with (FriendListFragment): the masters the user follows, as ChooseFriendModel
        r.get("choose/friend", c -> {
            String uid = c.uid();
            if (uid == null) return Reply.notLogin();
            List<JsonObject> friends = new ArrayList<>();
            for (JsonObject f : c.store.where("follows", "uid", uid)) {
                String friendUid = f.get("teacher_uid").getAsString();
                JsonObject user = c.store.find("users", "uid", friendUid);
                if (user == null) continue;
                JsonObject info = new JsonObject();
                info.addProperty("id", friendUid);
                info.addProperty("nickname", user.get("nickname").getAsString());
                info.addProperty("avatar", user.get("avatar").getAsString());
                info.addProperty("sex", user.get("sex").getAsInt());
                JsonObject friend = new JsonObject();
                friend.addProperty("friend_uid", friendUid);
                friend.addProperty("type", c.param("type", ""));
                friend.addProperty("btn_status", 1);
                friend.add("user_info", info);
                friends.add(friend);
            }
            return Reply.page(friends, c.intParam("page", 1), c.intParam("size", 20));
        });
        // picking the free consult card (HomeService.pickConsultCard)
        r.post("chat/card/pick", c -> c.uid() == null ? Reply.notLogin() : null);
    }
}
