// Stand-in for the app's HTTP backend (no such server can be had): the paths of home's synastry and
// consult jobs (the friends to synastry with, invites, picking the free consult card) and of the home
// start's update check and dispatch (redeem code, the dispatch to a live).
// Paths as in b.common.ApiUrls; shapes as the home models parse them.
package standin.backend;

import com.google.gson.JsonElement;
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
        // inviting someone (InviteAlloyPlateModel): status 1 with the pair's synastry when it exists, else the invite is
        // kept; the same call from the "love found" cards under /v1
        Routes.Route invite = c -> {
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
        };
        r.post("invite/alloy/plate", invite);
        r.post("v1/invite/alloy/plate", invite);
        // "love found" cards (LoveFoundModel): users of another sex than the one sent, less the user and those seen
        Routes.Route matching = c -> {
            String uid = c.uid();
            int sex = c.intParam("sex", 0);
            List<JsonObject> cards = new ArrayList<>();
            for (JsonObject user : c.store.items("users")) {
                String id = user.get("uid").getAsString();
                if (id.equals(uid) || !user.has("sex") || user.get("sex").getAsInt() == sex) continue;
                if (uid != null && !c.store.where("alloy_seen", "uid", uid + ":" + id).isEmpty()) continue;
                JsonObject card = BackendServer.obj("id", id, "nickname", user.get("nickname").getAsString(),
                        "avatar", user.get("avatar").getAsString(), "location", "");
                card.addProperty("sex", user.get("sex").getAsInt());
                card.add("labels", new com.google.gson.JsonArray());
                cards.add(card);
            }
            // each page the screen asks for (it starts at 2) is a new deal of the people not yet seen
            return Reply.page(cards, 1, c.intParam("size", 20));
        };
        r.get("v1/matching/alloy", matching);
        // the matching page (MatchingAlloyPlateModel): the same deal, at most "size" people
        r.get("matching/alloy", matching);
        r.post("v1/matching/alloy/seen", c -> {
            if (c.uid() == null) return Reply.notLogin();
            c.store.add("alloy_seen", BackendServer.obj("uid", c.uid() + ":" + c.param("uid", "")));
            return null;
        });
        // the heart-beats left today (UserInviteNumModel): 3 less the invites the user has sent; synastries they were invited to
        r.get("v1/user/invite/num", c -> {
            String uid = c.uid();
            if (uid == null) return Reply.notLogin();
            JsonObject out = new JsonObject();
            out.addProperty("xd_num", Math.max(0, 3 - c.store.where("alloy_invites", "inviter_uid", uid).size()));
            out.addProperty("pp_num", 0);
            out.addProperty("invitee_alloy_plate_num", c.store.where("alloy_plates", "invitee_uid", uid).size());
            out.addProperty("new_comment_num", 0);
            return out;
        });
        r.get("v1/share/address", c -> BackendServer.obj("path", "pages/alloy/index", "url", "http://127.0.0.1:17080/h5/alloy",
                "desc", "Find out how well you match", "image_url", "", "title", "Synastry"));
        // a synastry's report (CompositionDetailModel): its two people and the score worked out from their ids and sexes
        // (kept on the synastry once worked out), with the five phases
        r.get("v1/alloy/plate/detail", c -> {
            JsonObject plate = c.store.find("alloy_plates", "id", c.param("alloy_plate_id", ""));
            if (plate == null) return Reply.fail(404, "no such synastry");
            JsonObject left = c.store.find("users", "uid", plate.get("inviter_uid").getAsString());
            JsonObject right = c.store.find("users", "uid", plate.get("invitee_uid").getAsString());
            int score = score(left, right);
            String keyword = keyword(score);
            c.store.update("alloy_plates", "id", plate.get("id").getAsString(),
                    BackendServer.obj("alloy_plate_score", String.valueOf(score), "alloy_plate_keyword", keyword));
            JsonObject info = BackendServer.obj("alloy_plate_keyword", keyword, "inviter_uid", left.get("uid").getAsString(),
                    "invitee_uid", right.get("uid").getAsString());
            info.addProperty("alloy_plate_score", score);
            info.addProperty("is_open", 1);
            info.add("left_info", BackendServer.obj("nickname", left.get("nickname").getAsString(), "avatar", left.get("avatar").getAsString()));
            info.add("right_info", BackendServer.obj("nickname", right.get("nickname").getAsString(), "avatar", right.get("avatar").getAsString()));
            com.google.gson.JsonArray phases = new com.google.gson.JsonArray();
            String[] names = {"Wood", "Fire", "Earth", "Metal", "Water"};
            for (int i = 0; i < names.length; i++) {
                phases.add(BackendServer.obj("title", names[i], "desc", names[i] + " between you: " + ((score + i * 7) % 100),
                        "analysis", "", "target", ""));
            }
            JsonObject data = new JsonObject();
            data.add("phaseAnalyses", phases);
            JsonObject res = new JsonObject();
            res.add("data", data);
            res.addProperty("ret", 0);
            info.add("alloy_plate_res", res);
            JsonObject out = new JsonObject();
            out.add("info", info);
            return out;
        });
        // the user's synastry records (CompoundRecordModel, "self": those they started), with how many they were invited to
        r.get("alloy/plate/list", c -> {
            String uid = c.uid();
            if (uid == null) return Reply.notLogin();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject plate : c.store.where("alloy_plates", "inviter_uid", uid)) {
                JsonObject left = c.store.find("users", "uid", uid);
                JsonObject right = c.store.find("users", "uid", plate.get("invitee_uid").getAsString());
                if (right == null) continue;
                plate.addProperty("alloy_plate_score", score(left, right));
                plate.addProperty("alloy_plate_keyword", keyword(score(left, right)));
                plate.add("inviter_info", BackendServer.obj("nickname", left.get("nickname").getAsString(), "avatar", left.get("avatar").getAsString()));
                plate.add("invitee_info", BackendServer.obj("nickname", right.get("nickname").getAsString(), "avatar", right.get("avatar").getAsString()));
                rows.add(plate);
            }
            JsonObject page = Reply.pageData(rows, c.intParam("page", 1), c.intParam("size", 20));
            page.addProperty("list_invitee_alloy_plate_num", c.store.where("alloy_plates", "invitee_uid", uid).size());
            return page;
        });
        // the user's synastries with messages (AlloyPlateMessageModel): the other person, the last message and how many
        // of the other's messages there are
        r.get("alloy/messages", c -> {
            String uid = c.uid();
            if (uid == null) return Reply.notLogin();
            List<JsonObject> plates = c.store.where("alloy_plates", "inviter_uid", uid);
            plates.addAll(c.store.where("alloy_plates", "invitee_uid", uid));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject plate : plates) {
                List<JsonObject> comments = c.store.where("alloy_comments", "alloy_plate_id", plate.get("id").getAsString());
                if (comments.isEmpty()) continue;
                String other = plate.get("inviter_uid").getAsString().equals(uid) ? plate.get("invitee_uid").getAsString()
                        : plate.get("inviter_uid").getAsString();
                JsonObject user = c.store.find("users", "uid", other);
                int unread = 0;
                for (JsonObject comment : comments) if (comment.get("uid").getAsString().equals(other)) unread++;
                JsonObject row = BackendServer.obj("id", plate.get("id").getAsString(), "alloy_plate_id", plate.get("id").getAsString(),
                        "uid", other, "msg", comments.get(comments.size() - 1).get("content").getAsString());
                row.addProperty("not_see_num", unread);
                JsonObject info = BackendServer.obj("nickname", user.get("nickname").getAsString(), "avatar", user.get("avatar").getAsString());
                info.addProperty("sex", user.get("sex").getAsInt());
                row.add("user_info", info);
                rows.add(row);
            }
            return Reply.page(rows, c.intParam("page", 1), c.intParam("size", 10));
        });
        // a synastry's messages (CompositionMessageModel, newest first); self 1 for the signed-in user's own
        r.get("v1/alloy/plate/comment_list", c -> {
            String uid = c.uid();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject comment : c.store.where("alloy_comments", "alloy_plate_id", c.param("alloy_plate_id", ""))) {
                comment.addProperty("self", comment.get("uid").getAsString().equals(uid) ? 1 : 0);
                rows.add(0, comment);
            }
            return Reply.page(rows, Math.max(1, c.intParam("page", 1)), c.intParam("size", 20));
        });
        // the greetings offered under 打招呼 (a page of strings)
        r.get("v1/alloy/plate/comment_greet", c -> {
            List<JsonElement> greetings = new ArrayList<>();
            c.store.get("alloy_greetings").getAsJsonArray().forEach(greetings::add);
            return Reply.page(greetings, 1, 20);
        });
        // who may write under a synastry (CompositionUserStatus): its two people
        r.get("v1/alloy/plate/check_user", c -> {
            JsonObject plate = c.store.find("alloy_plates", "id", c.param("alloy_plate_id", ""));
            String uid = c.uid();
            boolean member = plate != null && uid != null && (uid.equals(plate.get("inviter_uid").getAsString())
                    || uid.equals(plate.get("invitee_uid").getAsString()));
            JsonObject info = new JsonObject();
            info.addProperty("can_comment", member);
            info.addProperty("can_alloy_plate", member);
            info.addProperty("toast", member ? "" : "Only the two people of this synastry can write here");
            JsonObject out = new JsonObject();
            out.add("info", info);
            return out;
        });
        r.post("v1/alloy/plate/add_comment", c -> {
            String uid = c.uid();
            if (uid == null) return Reply.notLogin();
            JsonObject plate = c.store.find("alloy_plates", "id", c.param("alloy_plate_id", ""));
            String msg = c.param("msg", "");
            if (plate == null) return Reply.fail(404, "no such synastry");
            if (msg.isEmpty()) return Reply.fail(400, "empty message");
            JsonObject user = c.user();
            JsonObject comment = BackendServer.obj("alloy_plate_id", plate.get("id").getAsString(), "uid", uid,
                    "content", msg, "nickname", user.get("nickname").getAsString(), "avatar", user.get("avatar").getAsString());
            comment.addProperty("id", String.valueOf(c.store.nextId()));
            comment.addProperty("created_at", System.currentTimeMillis() / 1000);
            c.store.add("alloy_comments", comment);
            comment.addProperty("self", 1);
            JsonObject out = new JsonObject();
            out.add("info", comment);
            return out;
        });
        // the update check (AppUpdateModel): the release kept for the client the app names ("user"/"teacher")
        r.get("app/update", c -> {
            JsonObject release = c.store.find("app_releases", "client", c.param("client", "user"));
            // none kept: the app is up to date, answered as a release with no link (UpdateChecker stays silent)
            return release != null ? release : c.store.get("responses").getAsJsonObject().get("app/update");
        });
        // the start's popover banner (BannerModel.Banner): the first banner marked popup
        r.get("banner/detail", c -> {
            JsonObject banner = c.store.find("banners", "popup", "true");
            return banner != null ? banner : Reply.fail(404, "no popover banner");
        });
        // the home dispatch (DispatchModel): the dispatch kept for the user as is (e.g. a tarot gift), else a user given a redeem code is a "code_user"; is_code_user only with a code
        r.get("dispatch/by/type", c -> {
            String uid = c.uid();
            if (uid == null) return Reply.notLogin();
            JsonObject dispatch = c.store.find("home_dispatches", "uid", uid);
            if (dispatch != null) return dispatch;
            JsonObject redeem = c.store.find("redeem_codes", "uid", uid);
            if (redeem == null) return Reply.fail(404, "nothing to dispatch");
            String code = redeem.get("code").getAsString();
            JsonObject out = new JsonObject();
            out.addProperty("dispatcher_type", "code_user");
            out.addProperty("is_code_user", !code.isEmpty());
            out.addProperty("code", code);
            return out;
        });
        // the sign-in reward (RewardReceiveModel): the user's unclaimed reward; get/prize claims it by its prize id
        r.get("receive/reward", c -> {
            if (c.uid() == null) return Reply.notLogin();
            JsonObject reward = c.store.find("sign_in_rewards", "uid", c.uid());
            return reward != null ? reward : Reply.fail(404, "no reward today");
        });
        r.post("get/prize", c -> {
            if (c.uid() == null) return Reply.notLogin();
            JsonObject reward = c.store.find("sign_in_rewards", "prize_id", c.param("id", ""));
            return reward != null ? new JsonObject() : Reply.fail(404, "no such prize");
        });
        // the dispatch tags' pick (ActionModel): the action kept for the first of the chosen tags (comma-joined) that has one
        r.get("action/by/tags", c -> {
            if (c.uid() == null) return Reply.notLogin();
            for (String tag : c.param("tags", "").split(",")) {
                JsonObject action = c.store.find("dispatch_tag_actions", "tag", tag.trim());
                if (action != null) return action;
            }
            return Reply.fail(404, "no action for these tags");
        });
        // the newcomer pack (NewComerModel): the pack kept for the user (the master it comes from, its gifts)
        r.get("new/comer", c -> {
            if (c.uid() == null) return Reply.notLogin();
            JsonObject pack = c.store.find("newcomer_packs", "uid", c.uid());
            return pack != null ? pack : Reply.fail(404, "no newcomer pack");
        });
        // the second newcomer pack, a gift a day (NewComerModel with days): the one kept for the user
        r.get("new/comer/info", c -> {
            if (c.uid() == null) return Reply.notLogin();
            JsonObject pack = c.store.find("newcomer_day_packs", "uid", c.uid());
            return pack != null ? pack : Reply.fail(404, "no newcomer day pack");
        });
        // claiming a day's gift of that pack (NewComerDialogCheck.requestActivity2Gift): the detail of the master it comes from
        r.post("teacher/detail", c -> {
            if (c.uid() == null) return Reply.notLogin();
            JsonObject teacher = c.store.find("users", "uid", c.param("teacher_uid", ""));
            return teacher != null ? teacher : Reply.fail(404, "no such teacher");
        });
        // the dispatch's action popup (ActionModel: image, action): the one kept for the user
        r.get("dispatch/action", c -> {
            if (c.uid() == null) return Reply.notLogin();
            JsonObject action = c.store.find("dispatch_actions", "uid", c.uid());
            return action != null ? action : Reply.fail(404, "no dispatch action");
        });
        // the dispatch to a live (HomeService.dispatchLive, ActionModel): the first room on air, as an open_live action
        r.get("action/banner", c -> {
            JsonObject live = c.store.find("lives", "live_status", "1");
            if (live == null) return Reply.fail(404, "no live on air");
            JsonObject data = new JsonObject();
            data.addProperty("id", live.get("room_id").getAsString());
            data.addProperty("live_id", live.get("live_id").getAsString());
            data.addProperty("im_group_id", live.get("im_group_id").getAsString());
            JsonObject content = new JsonObject();
            content.addProperty("global_type", "live");
            content.addProperty("func_type", "open_live");
            content.add("data", data);
            JsonObject banner = new JsonObject();
            banner.addProperty("action", "110");
            banner.add("actionContent", content);
            return banner;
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

    /** A synastry's score, worked out from the two people's ids and whether their sexes differ. */
    static int score(JsonObject left, JsonObject right) {
        int digits = 0;
        for (char ch : (left.get("uid").getAsString() + right.get("uid").getAsString()).toCharArray()) digits += ch - '0';
        return 60 + (digits + (left.get("sex").getAsInt() != right.get("sex").getAsInt() ? 13 : 0)) % 40;
    }

    static String keyword(int score) {
        return score >= 80 ? "Made for each other" : "Worth working on";
    }
}
