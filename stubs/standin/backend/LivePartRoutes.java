// Stand-in for the app's HTTP backend (no such server can be had): the paths of the live-room jobs (a live's info,
// the room, its seats and queue, the contribution list, the master's service cards, tarot cards, applying to go
// live, cancelling it, the goods a master can recommend, PK invitations and a host's connection/PK calls, the server clock, the over page, editing a seat application, the seat-up profile, the BaZi chart and its analyses (BaziChart), a room's users). Paths as in live.LiveApiPaths; shapes as the live models parse them. Lives come from the
// seed's "lives"; what a call sends (applications, seat requests) is kept in the store. A gift's sender hears his coins
// left over the room's IM group (the IM stand-in), as the IM server tells him.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.List;

final class LivePartRoutes {

    private LivePartRoutes() {
    }

    static void register(Routes r) {
        r.any("live/info", c -> liveOr404(c, c.param("live_id")));
        r.any("live/current/live/info", c -> {
            JsonObject user = c.user();
            if (user == null) return Reply.notLogin();
            JsonObject live = c.store.find("lives", "uid", user.get("uid").getAsString());
            // no application yet: an empty live (MyLiveActivity shows the apply form for it)
            return live == null ? new JsonObject() : live;
        });
        r.get("live/room/info", c -> roomOr404(c, c.param("id")));
        r.get("live/room/info/by/id/{id}", c -> roomOr404(c, c.pathVars.get("id")));
        r.get("live/seat/list", c -> seatList(c, c.param("lid")));
        r.post("live/apply/seat", c -> {
            JsonObject user = c.user();
            if (user == null) return Reply.notLogin();
            String lid = c.param("lid");
            if (lid == null || room(c, lid) == null) return Reply.fail(404, "no such room");
            JsonObject apply = new JsonObject();
            apply.addProperty("apply_id", String.valueOf(c.store.nextId()));
            apply.addProperty("lid", lid);
            apply.addProperty("uid", user.get("uid").getAsString());
            apply.addProperty("nickname", user.has("nickname") ? user.get("nickname").getAsString() : "");
            apply.addProperty("question", c.param("issue", ""));
            c.store.add("live_seat_applies", apply);
            // the room's apply answer (ApplySeatModel): the application's id, its place in the queue and the
            // applications ahead of it (sitting_num)
            JsonObject applied = apply.deepCopy();
            applied.add("id", apply.get("apply_id"));
            int place = c.store.where("live_seat_applies", "lid", lid).size();
            applied.addProperty("sitting_num", place - 1);
            applied.addProperty("new_version_msg", "申请" + apply.get("apply_id").getAsString() + "已排在第" + place + "位");
            return applied;
        });
        r.post("live/exit/seat/apply", c -> c.store.remove("live_seat_applies", "apply_id", c.param("apply_id")) > 0
                ? 1 : Reply.fail(404, "no such application"));
        r.get("live/reward/list", c -> {
            List<JsonObject> rewards = new ArrayList<>();
            for (JsonObject reward : c.store.where("live_rewards", "lid", c.param("lid"))) {
                if (reward.get("type").getAsString().equals(c.param("type", "day"))) rewards.add(reward);
            }
            JsonObject data = new JsonObject();
            data.add("list", array(rewards));
            return data;
        });
        r.get("live/server/card/list", c -> Reply.page(c.store.where("live_server_cards", "uid", c.param("uid")), 1, 50));
        r.get("live/server/cards/by/ids", c -> {
            List<JsonObject> cards = new ArrayList<>();
            String ids = c.param("serve_ids", "");
            for (String id : ids.split(",")) {
                JsonObject card = c.store.find("live_server_cards", "id", id.trim());
                if (card != null) cards.add(card);
            }
            return array(cards);
        });
        r.get("live/server/priority/list", c -> array(c.store.where("live_server_cards", "is_top", "1")));
        r.get("live/tarot/list", c -> Reply.page(c.store.items("live_tarots"), 1, 100));
        r.get("live/types", c -> array(c.store.items("live_types")));
        r.any("live/title", c -> {
            JsonObject data = new JsonObject();
            data.addProperty("title", c.store.setting("live_default_title", ""));
            return data;
        });
        r.post("live/apply/for/live", LivePartRoutes::applyForLive);
        r.post("live/tarot/result", c -> {
            JsonObject user = c.user();
            if (user == null) return Reply.notLogin();
            if (c.param("result", "").isEmpty()) return Reply.fail(400, "result is empty");
            JsonObject result = new JsonObject();
            result.addProperty("lid", c.param("lid"));
            result.addProperty("uid", user.get("uid").getAsString());
            result.addProperty("result", c.param("result"));
            return c.store.add("live_tarot_results", result);
        });
        r.post("live/cancel/live", c -> {
            JsonObject user = c.user();
            if (user == null) return Reply.notLogin();
            JsonObject live = live(c, c.param("lid"));
            if (live == null) return Reply.fail(404, "no such live");
            if (!live.get("uid").getAsString().equals(user.get("uid").getAsString())) return Reply.fail(403, "not your live");
            c.store.remove("lives", "id", live.get("id").getAsString());
            return 1;
        });
        r.get("live/search/goods", c -> {
            String keyword = c.param("keyword", "");
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject g : c.store.where("live_goods", "teacher_uid", c.param("teacher_uid"))) {
                if (g.has("title") && g.get("title").getAsString().contains(keyword)) goods.add(g);
            }
            return Reply.page(goods, c.intParam("page", 1), 20);
        });
        // the goods the room's host recommends (the room shows its goods entry when there are some)
        r.post("live/room/status", c -> {
            JsonObject room = room(c, c.param("lid"));
            if (room == null) return Reply.fail(404, "no such room");
            return Reply.page(c.store.where("live_goods", "teacher_uid", room.get("uid").getAsString()), 1, 20);
        });
        r.any("live/goods/by/lid", c -> {
            JsonObject room = room(c, c.param("lid"));
            if (room == null) return Reply.fail(404, "no such room");
            return Reply.page(c.store.where("live_goods", "teacher_uid", room.get("uid").getAsString()), 1, 20);
        });
        r.get("live/pk/teacher/list", c -> {
            JsonObject user = c.user();
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject live : c.store.items("lives")) {
                if (user == null || !live.get("uid").getAsString().equals(user.get("uid").getAsString())) others.add(live);
            }
            return Reply.page(others, c.intParam("page", 1), 20);
        });
        r.post("live/pk/invite", c -> {
            JsonObject user = c.user();
            if (user == null) return Reply.notLogin();
            if (live(c, c.param("id")) == null) return Reply.fail(404, "no such live");
            JsonObject invite = new JsonObject();
            invite.addProperty("id", c.param("id"));
            invite.addProperty("uid", user.get("uid").getAsString());
            c.store.add("live_pk_invites", invite);
            return new JsonObject();
        });
        r.get("live/pk/rank", c -> {
            JsonObject pk = c.store.find("live_pks", "id", c.param("pk_id"));
            JsonObject data = new JsonObject();
            for (String side : new String[]{"from", "to"}) {
                JsonObject rank = new JsonObject();
                String uid = pk == null ? "" : pk.get(side + "_uid").getAsString();
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject row : c.store.where("live_pk_ranks", "pk_id", c.param("pk_id"))) {
                    if (row.get("teacher_uid").getAsString().equals(uid)) list.add(row);
                }
                rank.addProperty("uid", uid);
                rank.add("list", array(list));
                data.add(side + "_info", rank);
            }
            return data;
        });
        r.get("live/current/time", c -> {
            JsonObject data = new JsonObject();
            data.addProperty("time", System.currentTimeMillis() / 1000L);
            return data;
        });
        for (String path : new String[]{"live/teacher/conn/end", "live/teacher/conn/sound", "live/teacher/conn/agree",
                "live/teacher/conn/refuse", "live/pk/accept", "live/pk/refuse", "live/pk/end"}) {
            r.post(path, c -> {
                JsonObject user = c.user();
                if (user == null) return Reply.notLogin();
                JsonObject call = new JsonObject();
                call.addProperty("path", path);
                call.addProperty("uid", user.get("uid").getAsString());
                call.addProperty("lid", c.param("lid", ""));
                call.addProperty("id", c.param("id", ""));
                c.store.add("live_pk_calls", call);
                return 1;
            });
        }
        r.get("live/over/live/info", c -> {
            JsonObject live = live(c, c.param("live_id"));
            if (live == null) return Reply.fail(404, "no such live");
            JsonObject data = new JsonObject();
            JsonObject info = live.deepCopy();
            // the over page shows the host under "nickname"
            if (live.has("username")) info.add("nickname", live.get("username"));
            // the host's fans (the follows kept in the store) and the room's peak, as texts
            info.addProperty("follows", String.valueOf(c.store.where("follows", "teacher_uid", live.get("uid").getAsString()).size()));
            info.addProperty("online_num_max", String.valueOf(room(c, live.get("room_id").getAsString()).get("online_num").getAsInt()));
            data.add("info", info);
            data.add("recommend_teacher", new JsonArray());
            return data;
        });
        // editing a seat application (UpseatApplyFragment), the seat-up profile with the tarot cards the user drew
        // (TarotDetailFragment), the BaZi chart of a birthday (BaziFragment), a room's users (RoomNewUserListFragment)
        r.post("live/submit/seat/apply", c -> {
            if (c.user() == null) return Reply.notLogin();
            JsonObject changes = new JsonObject();
            changes.addProperty("question", c.param("issue", ""));
            changes.addProperty("sex", c.param("sex", ""));
            changes.addProperty("birth_time", c.param("birth_time", "0"));
            return c.store.update("live_seat_applies", "apply_id", c.param("apply_id"), changes) != null
                    ? 1 : Reply.fail(404, "no such application");
        });
        r.get("live/seat/up/user/profile/{uid}", c -> {
            JsonObject user = c.store.find("users", "uid", c.pathVars.get("uid"));
            if (user == null) return Reply.fail(404, "no such user");
            JsonObject profile = new JsonObject();
            profile.addProperty("uid", user.get("uid").getAsString());
            profile.addProperty("username", user.get("nickname").getAsString());
            profile.addProperty("is_tarot_issue", 1);
            // the question of his seated application, as live/user/status sends it
            for (JsonObject apply : c.store.where("live_seat_applies", "uid", user.get("uid").getAsString())) {
                if (apply.has("seated") && apply.get("seated").getAsBoolean() && apply.has("question")) profile.add("issue", apply.get("question"));
            }
            JsonArray cards = new JsonArray();
            List<JsonObject> results = c.store.where("live_tarot_results", "uid", user.get("uid").getAsString());
            if (!results.isEmpty()) {
                JsonObject drawn = results.get(results.size() - 1);
                profile.add("lid", drawn.get("lid"));
                for (String id : drawn.get("result").getAsString().split(",")) {
                    JsonObject card = c.store.find("live_tarots", "id", id.trim());
                    if (card != null) cards.add(card);
                }
            }
            profile.add("tarot_intro", cards);
            return profile;
        });
        r.get("live/bazi/text", c -> new BaziChart(Long.parseLong(c.param("birthday", "0")), c.intParam("gender", 1)).text());
        r.get("live/bazi/detail", c -> new BaziChart(Long.parseLong(c.param("birthday", "0")), c.intParam("gender", 1)).detail());
        r.get("live/room/user/list", c -> {
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject u : c.store.where("live_room_users", "lid", c.param("lid"))) {
                if (u.get("nickname").getAsString().contains(c.param("search_name", ""))) users.add(u);
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", users.size());
            data.add("list", array(users));
            return data;
        });
        // the room's seats: a user's place in the room (1 = in the seat queue, 2 = seated, with the application's id) and profile
        r.get("live/user/status", c -> {
            JsonObject user = c.store.find("users", "uid", c.param("uid"));
            if (user == null || room(c, c.param("lid")) == null) return Reply.fail(404, "no such user or room");
            JsonObject data = new JsonObject();
            JsonObject base = new JsonObject();
            base.add("nickname", user.get("nickname"));
            base.add("avatar", user.get("avatar"));
            base.addProperty("is_room_manager", inRoom(c, "live_room_admins", c.param("uid")));
            base.addProperty("is_group_forbid", inRoom(c, "live_room_bans", c.param("uid")));
            // the user's follows and fans, counted from the follows kept
            base.addProperty("care", String.valueOf(c.store.where("follows", "uid", c.param("uid")).size()));
            base.addProperty("fans", String.valueOf(c.store.where("follows", "teacher_uid", c.param("uid")).size()));
            // and his experience and points (the seat card's 经验/积分), as his record keeps them
            base.addProperty("exp", user.has("exp") ? user.get("exp").getAsString() : "0");
            base.addProperty("point", user.has("point") ? user.get("point").getAsString() : "0");
            data.add("base_info", base);
            data.addProperty("sit_status", 0);
            for (JsonObject apply : c.store.where("live_seat_applies", "lid", c.param("lid"))) {
                if (!apply.get("uid").getAsString().equals(c.param("uid"))) continue;
                data.addProperty("sit_status", apply.has("seated") && apply.get("seated").getAsBoolean() ? 2 : 1);
                JsonObject info = new JsonObject();
                info.add("id", apply.get("apply_id"));
                info.add("lid", apply.get("lid"));
                // the application's question, a tarot one in a tarot room (live_sphere_type 1)
                info.addProperty("issue", apply.has("question") ? apply.get("question").getAsString() : "");
                info.add("is_tarot_issue", room(c, c.param("lid")).get("live_sphere_type"));
                data.add("apply_info", info);
            }
            // an emotion room (live_sphere_type 2) offers the live room's stored assessment (module 2) on the card
            if (room(c, c.param("lid")).get("live_sphere_type").getAsInt() == 2) {
                AnswerChatRoutes.seed(c.store);
                data.add("emotion_test", c.store.where("assess_tests", "module", "2").get(0));
            }
            return data;
        });
    }

    private static Object applyForLive(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.notLogin();
        String title = c.param("title");
        if (title == null || title.trim().isEmpty()) return Reply.fail(400, "title is empty");
        JsonObject live = new JsonObject();
        String id = String.valueOf(c.store.nextId());
        live.addProperty("id", id);
        live.addProperty("live_id", id);
        live.addProperty("room_id", id);
        live.addProperty("im_group_id", "group-" + id);
        live.addProperty("uid", user.get("uid").getAsString());
        live.addProperty("username", user.has("nickname") ? user.get("nickname").getAsString() : "");
        live.addProperty("title", title);
        live.addProperty("start_time", c.param("start_time", "0"));
        live.addProperty("announcement", c.param("announcement", ""));
        live.addProperty("status", 0);
        live.addProperty("live_status", 0);
        c.store.add("lives", live);
        JsonObject result = new JsonObject();
        result.addProperty("id", id);
        result.addProperty("msg", "submitted");
        return result;
    }

    private static JsonObject live(Call c, String liveId) {
        if (liveId == null) return null;
        JsonObject live = c.store.find("lives", "live_id", liveId);
        return live != null ? live : c.store.find("lives", "id", liveId);
    }

    private static Object liveOr404(Call c, String liveId) {
        JsonObject live = live(c, liveId);
        return live == null ? Reply.fail(404, "no such live") : live;
    }

    /** The room of a live, by room id, live id or IM group id, in IMRoomInfoModel's shape. */
    private static JsonObject room(Call c, String id) {
        if (id == null) return null;
        JsonObject live = c.store.find("lives", "room_id", id);
        if (live == null) live = c.store.find("lives", "im_group_id", id);
        if (live == null) live = live(c, id);
        if (live == null) return null;
        JsonObject room = new JsonObject();
        room.addProperty("id", live.get("room_id").getAsString());
        room.addProperty("live_id", live.get("live_id").getAsString());
        room.addProperty("im_group_id", live.get("im_group_id").getAsString());
        room.addProperty("uid", live.get("uid").getAsString());
        room.addProperty("title", live.get("title").getAsString());
        room.addProperty("cover", live.has("cover") ? live.get("cover").getAsString() : "");
        room.addProperty("status", live.get("status").getAsInt());
        room.addProperty("announcement", live.has("announcement") ? live.get("announcement").getAsString() : "");
        room.addProperty("live_sphere_type", live.has("live_sphere_type") ? live.get("live_sphere_type").getAsInt() : 0);
        room.addProperty("is_video", live.has("is_video") ? live.get("is_video").getAsInt() : 0);
        room.addProperty("forbid_type", live.has("forbid_type") ? live.get("forbid_type").getAsString() : "off");
        room.addProperty("online_num", c.store.where("live_seat_applies", "lid", live.get("room_id").getAsString()).size() + 1);
        JsonObject host = new JsonObject();
        host.addProperty("uid", live.get("uid").getAsString());
        host.addProperty("nickname", live.get("username").getAsString());
        host.addProperty("avatar", "");
        host.addProperty("is_follow", CoreRoutes.isFollowing(c, live.get("uid").getAsString()));
        room.add("host_info", host);
        // the host's fans group (GroupInfo), with the asking user's membership and, for a member, his level
        JsonObject group = c.store.find("fans_groups", "teacher_uid", live.get("uid").getAsString());
        if (group != null) {
            JsonObject me = AssocPartRoutes.member(c, group.get("id").getAsString(), c.uid());
            JsonObject fans = BackendServer.obj("id", group.get("id").getAsString(), "im_group_id", group.get("im_group_id").getAsString());
            fans.addProperty("is_join", me == null ? 0 : 1);
            if (me != null) fans.add("user", BackendServer.obj("fan_level", me.get("level").getAsString()));
            room.add("community_group", fans);
        }
        JsonArray managers = new JsonArray();
        for (JsonObject admin : c.store.where("live_room_admins", "lid", live.get("room_id").getAsString())) managers.add(admin.get("uid"));
        room.add("room_manager_id", managers);
        // the users the room forbids to speak (its bans)
        JsonArray forbidden = new JsonArray();
        for (JsonObject ban : c.store.where("live_room_bans", "lid", live.get("room_id").getAsString())) forbidden.add(ban.get("uid"));
        room.add("group_user_forbid", forbidden);
        return room;
    }

    private static Object roomOr404(Call c, String id) {
        JsonObject room = room(c, id);
        return room == null ? Reply.fail(404, "no such room") : room;
    }

    /**
     * The seated users (the applications marked "seated") and the queue of applications: the seated one first (the app
     * takes the list's head as the seat), then the others in the order they came.
     */
    private static Object seatList(Call c, String lid) {
        if (room(c, lid) == null) return Reply.fail(404, "no such room");
        List<JsonObject> queue = c.store.where("live_seat_applies", "lid", lid);
        List<JsonObject> seated = new ArrayList<>();
        for (JsonObject apply : queue) if (apply.has("seated") && apply.get("seated").getAsBoolean()) seated.add(apply);
        queue.removeAll(seated);
        queue.addAll(0, seated);
        JsonObject data = new JsonObject();
        data.addProperty("count", queue.size());
        data.add("list", array(queue));
        data.addProperty("situser_count", seated.size());
        data.add("situser", array(seated));
        return data;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject i : items) a.add(i);
        return a;
    }

    // ---- the room's gift panel: the gifts (the activity ones under v2) and sending one, paid from the user's coins

    static void registerGifts(Routes r) {
        r.get("reward/coins", c -> Reply.page(gifts(c, false), 1, 50));
        r.get("reward/coins/v2", c -> Reply.page(gifts(c, true), 1, 50));
        r.post("send/reward", LivePartRoutes::sendReward);
    }

    private static List<JsonObject> gifts(Call c, boolean activity) {
        List<JsonObject> gifts = new ArrayList<>();
        for (JsonObject gift : c.store.items("live_gifts")) {
            if ((gift.has("pb") && gift.get("pb").getAsBoolean()) == activity) gifts.add(gift);
        }
        return gifts;
    }

    /** A reward of "number" coins to the master "teacher_uid": taken from the user's coins and kept as his consume record. */
    private static Object sendReward(Call c) {
        JsonObject user = c.user();
        if (user == null) return Reply.notLogin();
        int coins;
        try {
            coins = Integer.parseInt(c.param("number", ""));
        } catch (NumberFormatException e) {
            return Reply.fail(400, "no number of coins");
        }
        int balance = user.has("coin") ? user.get("coin").getAsInt() : 0;
        if (coins <= 0 || coins > balance) return Reply.fail(402, "not enough coins");
        JsonObject change = new JsonObject();
        change.addProperty("coin", String.valueOf(balance - coins));
        c.store.update("users", "uid", c.uid(), change);
        JsonObject record = new JsonObject();
        record.addProperty("uid", c.uid());
        record.addProperty("kind", "consume");
        record.addProperty("coin_num", String.valueOf(coins));
        record.addProperty("teacher_uid", c.param("teacher_uid", ""));
        record.addProperty("lid", c.param("lid", ""));
        record.addProperty("description", c.param("description", ""));
        c.store.add("coin_records", record);
        JsonObject coinsLeft = new JsonObject();
        coinsLeft.addProperty("coin_num", String.valueOf(balance - coins));
        coinsLeft.addProperty("uc_uid", c.uid());
        toRoomGroup(c, c.param("lid"), "coin_refresh", coinsLeft, c.uid());
        return null;
    }

    // ---- the entered room's extras: its floating banners, the pb (lucky bag) float, the signed-in user's frame and the
    // stream id he publishes under

    static void registerRoomExtras(Routes r) {
        // the room's banners (AdModel): those in their show window, sized to hold the largest
        r.get("live/ad", c -> {
            long now = System.currentTimeMillis() / 1000L;
            List<JsonObject> shown = new ArrayList<>();
            JsonObject size = new JsonObject();
            size.addProperty("width", 0);
            size.addProperty("height", 0);
            for (JsonObject ad : c.store.items("live_ads")) {
                if (!ad.get("start_time").getAsString().isEmpty() && ad.get("start_time").getAsLong() > now) continue;
                if (!ad.get("end_time").getAsString().isEmpty() && ad.get("end_time").getAsLong() < now) continue;
                shown.add(ad);
                for (String side : new String[]{"width", "height"}) {
                    size.addProperty(side, Math.max(size.get(side).getAsInt(), ad.get(side).getAsInt()));
                }
            }
            JsonObject data = new JsonObject();
            data.add("size", size);
            data.add("list", array(shown));
            return data;
        });
        // the room's pb (IMPbStateUpdateModel) by the clock: waiting for its first round, the round under way, or ended
        r.get("live/pb/state", c -> {
            JsonObject pb = c.store.find("live_pbs", "lid", c.param("lid"));
            if (pb == null) return Reply.fail(404, "no pb in this room");
            long now = System.currentTimeMillis() / 1000L;
            long begin = pb.get("begin").getAsLong();
            long length = pb.get("round_seconds").getAsLong();
            int total = pb.get("total_round").getAsInt();
            JsonObject state = new JsonObject();
            state.addProperty("total_round", total);
            if (now < begin) {
                state.addProperty("state", "wait");
                state.addProperty("begin", now);
                state.addProperty("end", begin);
            } else if (now < begin + total * length) {
                int round = (int) ((now - begin) / length) + 1;
                state.addProperty("state", "extract");
                state.addProperty("round", round);
                state.addProperty("begin", begin + (round - 1) * length);
                state.addProperty("end", begin + round * length);
            } else {
                state.addProperty("state", "end");
                state.addProperty("round", total);
                state.addProperty("begin", begin);
                state.addProperty("end", begin + total * length);
            }
            return state;
        });
        // the signed-in user's name, avatar and the frame and bubbles he wears (one worn in the teacher's rooms first)
        r.get("live/user/frame/image", c -> {
            JsonObject user = c.user();
            if (user == null) return Reply.notLogin();
            JsonObject frame = new JsonObject();
            for (JsonObject worn : c.store.where("user_frames", "uid", user.get("uid").getAsString())) {
                String teacher = worn.has("teacher_uid") ? worn.get("teacher_uid").getAsString() : "";
                if (teacher.isEmpty() ? frame.size() == 0 : teacher.equals(c.param("teacher_uid"))) frame = worn;
            }
            frame.add("uid", user.get("uid"));
            frame.add("nickname", user.get("nickname"));
            frame.add("avatar", user.get("avatar"));
            return frame;
        });
        // the stream id (ZegoStreamModel) the signed-in user publishes under in a live room ("live") or a call
        r.post("zego/stream", c -> {
            JsonObject user = c.user();
            if (user == null) return Reply.notLogin();
            if (c.param("id", "").isEmpty()) return Reply.fail(400, "no id");
            String uid = user.get("uid").getAsString();
            JsonObject stream = new JsonObject();
            stream.addProperty("stream_id", c.param("type", "call") + "_" + c.param("id") + "_" + uid);
            stream.addProperty("uid", uid);
            return stream;
        });
    }

    // ---- the host's operations on a user of the room (the user card, the seat users list): only the room's master or
    // one of its managers may act. Inviting a queued user up (for the minutes sent) or ending a seated one's call,
    // asking a seated user to leave, putting a user out of the room, banning talk and lifting it, setting and
    // cancelling a manager; the user status then reads the bans and managers kept here.

    static void registerHostMenu(Routes r) {
        // apply_id: the queued user's uid (the card's invite) or an application's id (the users list)
        r.post("live/finish/pub/call", c -> {
            if (!mayAct(c)) return Reply.fail(403, "not the room's master or manager");
            JsonObject apply = application(c, c.param("apply_id"));
            if (apply == null) return Reply.fail(404, "no such application");
            if (apply.has("seated") && apply.get("seated").getAsBoolean()) {
                return c.store.remove("live_seat_applies", "apply_id", apply.get("apply_id").getAsString());
            }
            JsonObject invited = new JsonObject();
            invited.addProperty("invited", true);
            invited.addProperty("pub_call_duration", c.param("pub_call_duration", ""));
            return c.store.update("live_seat_applies", "apply_id", apply.get("apply_id").getAsString(), invited);
        });
        r.post("live/appeal/cause", c -> {
            JsonObject apply = application(c, c.param("apply_id"));
            if (apply == null || !apply.has("seated") || !apply.get("seated").getAsBoolean()) return Reply.fail(404, "no such seated user");
            if (!mayAct(c) && !apply.get("uid").getAsString().equals(c.uid())) return Reply.fail(403, "not the room's master or manager");
            return c.store.remove("live_seat_applies", "apply_id", apply.get("apply_id").getAsString());
        });
        r.post("live/room/user/info", c -> {
            if (!mayAct(c)) return Reply.fail(403, "not the room's master or manager");
            if (c.param("uid", "").equals(room(c, c.param("lid")).get("uid").getAsString())) return Reply.fail(400, "the master stays");
            JsonObject apply = application(c, c.param("uid"));
            if (apply != null) c.store.remove("live_seat_applies", "apply_id", apply.get("apply_id").getAsString());
            return removeInRoom(c, "live_room_users", c.param("uid")) + (apply == null ? 0 : 1) > 0 ? 1 : Reply.fail(404, "not in the room");
        });
        r.post("live/im/group/status", c -> mark(c, "live_room_bans", "0".equals(c.param("type"))));
        r.post("live/room/admin", c -> mark(c, "live_room_admins", "add".equals(c.param("type"))));
        // the room's forbid type (off, all, ordinary), which its info carries
        r.post("live/setting", c -> {
            if (!mayAct(c)) return Reply.fail(403, "not the room's master or manager");
            JsonObject forbid = new JsonObject();
            forbid.addProperty("forbid_type", c.param("type", "off"));
            return c.store.update("lives", "room_id", c.param("lid"), forbid);
        });
    }

    /** The master of the room "lid", or one of its managers, signed in. */
    private static boolean mayAct(Call c) {
        JsonObject room = room(c, c.param("lid"));
        String uid = c.uid();
        return room != null && uid != null && (room.get("uid").getAsString().equals(uid) || inRoom(c, "live_room_admins", uid));
    }

    /** The application in room "lid" with that id, or of the user with that uid. */
    private static JsonObject application(Call c, String idOrUid) {
        for (JsonObject apply : c.store.where("live_seat_applies", "lid", c.param("lid", ""))) {
            if (apply.get("apply_id").getAsString().equals(idOrUid) || apply.get("uid").getAsString().equals(idOrUid)) return apply;
        }
        return null;
    }

    private static boolean inRoom(Call c, String name, String uid) {
        for (JsonObject item : c.store.where(name, "uid", uid)) if (item.get("lid").getAsString().equals(c.param("lid", ""))) return true;
        return false;
    }

    /** Removes the user "uid" from the list of room "lid" (his entries of other rooms stay); how many went. */
    private static int removeInRoom(Call c, String name, String uid) {
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject item : c.store.where(name, "uid", uid)) if (!item.get("lid").getAsString().equals(c.param("lid", ""))) others.add(item);
        int gone = c.store.remove(name, "uid", uid) - others.size();
        for (JsonObject other : others) c.store.add(name, other);
        return gone;
    }

    /** Puts the user "uid" of room "lid" on a list (on) or takes him off it. */
    private static Object mark(Call c, String name, boolean on) {
        if (!mayAct(c)) return Reply.fail(403, "not the room's master or manager");
        String uid = c.param("uid", "");
        if (c.store.find("users", "uid", uid) == null) return Reply.fail(404, "no such user");
        removeInRoom(c, name, uid);
        if (!on) return 1;
        JsonObject item = new JsonObject();
        item.addProperty("lid", c.param("lid"));
        item.addProperty("uid", uid);
        return c.store.add(name, item);
    }

    // ---- what a request changed, told to the room's IM group as the IM server does (the IM stand-in runs in process)

    /** A custom message of the type to the IM group of the room "lid" (if there is one), for the user toUid only. */
    private static void toRoomGroup(Call c, String lid, String type, JsonObject data, String toUid) {
        JsonObject room = room(c, lid);
        if (room == null) return;
        JsonObject toUser = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(toUid);
        toUser.add("list", list);
        TIMMessage message = new TIMMessage();
        message.addElement(custom(type, data));
        message.addElement(custom("to_user", toUser));
        TIMManager.getInstance().getConversation(TIMConversationType.Group, room.get("im_group_id").getAsString())
                .receive(message, "admin");
    }

    private static TIMCustomElem custom(String type, JsonObject data) {
        JsonObject elem = new JsonObject();
        elem.addProperty("type", type);
        elem.add("data", data);
        TIMCustomElem custom = new TIMCustomElem();
        custom.setData(elem.toString().getBytes(StandardCharsets.UTF_8));
        return custom;
    }

    // ---- the room's pb (lucky bag): the signed-in user receives the prize of the round under way (the seed's
    // "live_pb_prizes"), once a round; kept as his receipt

    static void registerPb(Routes r) {
        r.post("live/receive/pb", c -> {
            JsonObject user = c.user();
            if (user == null) return Reply.notLogin();
            JsonObject pb = c.store.find("live_pbs", "lid", c.param("lid"));
            if (pb == null) return Reply.fail(404, "no pb in this room");
            long now = System.currentTimeMillis() / 1000L;
            long begin = pb.get("begin").getAsLong();
            if (now < begin) return Reply.fail(400, "the pb has not started");
            int round = (int) ((now - begin) / pb.get("round_seconds").getAsLong()) + 1;
            if (round > pb.get("total_round").getAsInt()) return Reply.fail(400, "the pb has ended");
            String key = c.param("lid") + "/" + begin + "/" + round;
            for (JsonObject got : c.store.where("live_pb_receipts", "uid", c.uid())) {
                if (got.get("round_key").getAsString().equals(key)) return Reply.fail(400, "this round's pb is received already");
            }
            JsonObject prize = null;
            for (JsonObject p : c.store.where("live_pb_prizes", "lid", c.param("lid"))) if (p.get("round").getAsInt() == round) prize = p;
            if (prize == null) return Reply.fail(404, "no prize in this round");
            JsonObject receipt = new JsonObject();
            receipt.addProperty("uid", c.uid());
            receipt.addProperty("lid", c.param("lid"));
            receipt.addProperty("round_key", key);
            receipt.add("number", prize.get("number"));
            c.store.add("live_pb_receipts", receipt);
            JsonObject answer = new JsonObject();
            answer.add("number", prize.get("number"));
            return answer;
        });
    }

    // ---- the invited user's answer to the host's invitation (the room's invite_sit): accepting takes the seat of his
    // application in room "lid" that the host invited (live/finish/pub/call marks it) and the room's group hears the
    // new seat list, as the IM server tells it; refusing ends the application (live/exit/seat/apply above)

    static void registerInvite(Routes r) {
        r.post("live/seat/apply/info", c -> {
            if (c.user() == null) return Reply.notLogin();
            JsonObject apply = application(c, c.param("uid", ""));
            if (apply == null || !apply.get("uid").getAsString().equals(c.uid())
                    || !apply.has("invited") || !apply.get("invited").getAsBoolean()) return Reply.fail(404, "no invitation to the seat");
            JsonObject seated = new JsonObject();
            seated.addProperty("seated", true);
            seated.addProperty("sitting_at", System.currentTimeMillis() / 1000L);
            c.store.update("live_seat_applies", "apply_id", apply.get("apply_id").getAsString(), seated);
            TIMMessage seats = new TIMMessage();
            seats.addElement(custom("seat_list", (JsonObject) seatList(c, c.param("lid"))));
            TIMManager.getInstance().getConversation(TIMConversationType.Group, room(c, c.param("lid")).get("im_group_id").getAsString())
                    .receive(seats, "admin");
            JsonObject info = new JsonObject();
            info.add("lid", apply.get("lid"));
            info.addProperty("live_id", c.param("live_id", ""));
            info.add("issue", apply.get("question"));
            JsonObject data = new JsonObject();
            data.add("apply_info", info);
            return Reply.model(200, "Application " + apply.get("apply_id").getAsString() + " has taken the seat", data);
        });
    }
}
