// Stand-in for the app's HTTP backend (no such server can be had): the paths of home's synastry and
// consult jobs (the friends to synastry with, invites, picking the free consult card) and of the home
// start's update check and dispatch (redeem code).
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
        // the people the user invited to a synastry (InvitedFragment), as InvitedModel (btn_status as kept, else 0)
        r.get("invited/list", c -> {
            String uid = c.uid();
            if (uid == null) return Reply.notLogin();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject invite : c.store.where("alloy_invites", "inviter_uid", uid)) {
                String invitee = invite.get("invitee_uid").getAsString();
                JsonObject user = c.store.find("users", "uid", invitee);
                if (user == null) continue;
                JsonObject info = new JsonObject();
                info.addProperty("id", invitee);
                info.addProperty("nickname", user.get("nickname").getAsString());
                info.addProperty("avatar", user.get("avatar").getAsString());
                info.addProperty("sex", user.get("sex").getAsInt());
                invite.add("invitee_info", info);
                if (!invite.has("btn_status")) invite.addProperty("btn_status", 0);
                rows.add(invite);
            }
            return Reply.page(rows, c.intParam("page", 1), c.intParam("size", 20));
        });
        // inviting someone (InviteAlloyPlateModel): status 1 with the pair's synastry when it exists, else the invite is kept
        r.post("invite/alloy/plate", c -> {
            String uid = c.uid();
            if (uid == null) return Reply.notLogin();
            String invitee = c.param("invitee_uid", "");
            if (c.store.find("users", "uid", invitee) == null) return Reply.fail(404, "no such user");
            JsonObject plate = alloyPlate(c, uid, invitee);
            JsonObject out = new JsonObject();
            if (plate != null) {
                out.addProperty("status", 1);
                out.addProperty("alloy_plate_id", plate.get("id").getAsString());
            } else {
                c.store.add("alloy_invites", BackendServer.obj("inviter_uid", uid, "invitee_uid", invitee));
                out.addProperty("status", 0);
                out.addProperty("countdown", 86400);
            }
            return out;
        });
        // the update check (AppUpdateModel): the release kept for the client the app names ("user"/"teacher")
        r.get("app/update", c -> {
            JsonObject release = c.store.find("app_releases", "client", c.param("client", "user"));
            return release != null ? release : Reply.fail(404, "no release");
        });
        // the home dispatch (DispatchModel): a user given a redeem code is a "code_user"; is_code_user only with a code
        r.get("dispatch/by/type", c -> {
            String uid = c.uid();
            if (uid == null) return Reply.notLogin();
            JsonObject redeem = c.store.find("redeem_codes", "uid", uid);
            if (redeem == null) return Reply.fail(404, "nothing to dispatch");
            String code = redeem.get("code").getAsString();
            JsonObject out = new JsonObject();
            out.addProperty("dispatcher_type", "code_user");
            out.addProperty("is_code_user", !code.isEmpty());
            out.addProperty("code", code);
            return out;
        });
    }

    /** The synastry of the two users (either of them the inviter), or null. */
    static JsonObject alloyPlate(Call c, String a, String b) {
        for (JsonObject plate : c.store.where("alloy_plates", "inviter_uid", a)) {
            if (plate.get("invitee_uid").getAsString().equals(b)) return plate;
        }
        for (JsonObject plate : c.store.where("alloy_plates", "inviter_uid", b)) {
            if (plate.get("invitee_uid").getAsString().equals(a)) return plate;
        }
        return null;
    }
}
