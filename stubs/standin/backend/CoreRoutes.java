// Stand-in for the app's HTTP backend (no such server can be had): the paths of the start (online
// params, app config, update check, server time), of login and user info (phone/email/open-id/
// token/guest login, profile edits) and of the home tabs (follow, recommend and live feeds,
// follows). Paths as in the endpoint holders (b.api.ApiUrls, b.common.ApiUrls, b.api.ApiContracts,
// service.login.api.LoginUrls); shapes as the app's models parse them.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class CoreRoutes {

    /** Profile fields the app may change (LoginApi.updateUserInfo / LoginRequests.updateProfile). */
    private static final List<String> PROFILE_FIELDS = Arrays.asList("avatar", "nickname", "birthday",
            "is_calendar", "sex", "working_status", "marital_status", "is_limit", "location");

    private CoreRoutes() {
    }

    static void register(Routes r) {
        // the start
        r.get("app/parameter", c -> {
            JsonObject p = c.store.get("online_params").getAsJsonObject().deepCopy();
            // the emotion assessments' page, which this server serves (AnswerRouter appends the assessment's id)
            p.addProperty("emotion_assess_detail_url", System.getProperty(BackendServer.BASE_URL_PROPERTY,
                    BackendServer.DEFAULT_BASE_URL).replaceAll("/+$", "") + "/assess/page?id=");
            return Reply.json(p);
        });
        r.get("config", c -> c.store.get("app_config"));
        r.get("server/time", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("time", System.currentTimeMillis() / 1000);
            return o;
        });

        // login and user info
        for (String p : new String[]{"login", "mobile/login", "login/by/open/id", "login/by/access/token",
                "third/party/login"}) {
            r.post(p, CoreRoutes::login);
        }
        r.post("guest/login", CoreRoutes::guestLogin);
        r.any("send/sms/code", c -> null);
        r.any("send/email/code", c -> null);
        // the overseas phone login signs in with it (LoginClient.sendSmsCode reads its LoginModel); the change-phone
        // page only reads its success
        r.post("verify/mobile/code", CoreRoutes::login);
        r.post("verify/phone/code", CoreRoutes::checkCode);
        r.get("user/info", c -> c.param("uid") != null ? asLoginUser(userById(c, c.param("uid"))) : currentUser(c));
        r.post("user/info", CoreRoutes::updateProfile);
        r.get("current/user", CoreRoutes::currentUser);
        r.get("user/by/uid", c -> asLoginUser(userById(c, c.param("uid"))));
        r.any("user/by/id", c -> asLoginUser(userById(c, c.param("uid", c.param("id")))));
        r.post("update/user/info", CoreRoutes::updateProfile);
        r.post("update/profile", CoreRoutes::updateProfile);

        // home tabs: follow feed
        r.get("follow/teachers", CoreRoutes::followedTeachers);
        r.post("follow/teacher", CoreRoutes::follow);
        r.get("popular/list", CoreRoutes::popular);
        r.get("ad/list", c -> array(c.store.items("banners")));
        r.get("category/info", CoreRoutes::categoryInfo);
        // recommend feed
        for (String p : new String[]{"home/recomm/feed", "home/recomm/list", "home/recomm/page",
                "home/recomm/page/teacher", "home/recomm/page/user"}) {
            r.get(p, c -> Reply.page(c.store.items("home_feed"), c.intParam("page", 1), c.intParam("size", 20)));
        }
        r.get("home/recommend/page", c -> Reply.page(c.store.items("home_recommend"), c.intParam("page", 1),
                c.intParam("size", 20)));
        r.get("common/classes", c -> Reply.page(c.store.items("common_classes"), c.intParam("page", 1),
                c.intParam("size", 20)));
        // live feed
        r.get("live/recommend", CoreRoutes::liveRecommend);
        r.get("live/info/list", c -> Reply.page(liveRooms(c), c.intParam("page", 1), c.intParam("size", 20)));
        r.get("ranking/list", CoreRoutes::ranking);
        // MeApi follow/status: the user's follow of each of the comma-joined uids turns over (the request
        // carries no direction: the app's callers follow and unfollow by it); answers their teachers
        // (FollowTeaRrequestModel: teacher, live_status)
        r.post("follow/status", c -> {
            if (c.uid() == null) return Reply.notLogin();
            List<JsonObject> out = new ArrayList<>();
            for (String teacher : c.param("uid", "").split(",")) {
                JsonObject user = c.store.find("users", "uid", teacher);
                if (user == null) return Reply.fail(404, "no such teacher");
                if (!isFollowing(c, teacher)) {
                    c.store.add("follows", BackendServer.obj("uid", c.uid(), "teacher_uid", teacher));
                } else {
                    // the user's other follows stay as they were
                    List<JsonObject> mine = c.store.where("follows", "uid", c.uid());
                    c.store.remove("follows", "uid", c.uid());
                    for (JsonObject f : mine) {
                        if (!teacher.equals(f.get("teacher_uid").getAsString())) c.store.add("follows", f);
                    }
                }
                JsonObject live = c.store.find("lives", "uid", teacher);
                JsonObject entry = new JsonObject();
                entry.add("teacher", user);
                entry.addProperty("live_status", live == null ? 0 : live.get("live_status").getAsInt());
                out.add(entry);
            }
            return array(out);
        });
    }

    // ---- login and user info ----

    /** Phone (+code), email, open id, login token, guest id, or the token header alone. */
    private static Object login(Call c) {
        Store s = c.store;
        String mobile = c.param("mobile");
        String email = c.param("email");
        String openId = c.param("open_id");
        JsonObject user;
        boolean created = false;
        if (c.param("guest_id") != null) {
            return guestLogin(c);
        } else if ("token".equals(c.param("login_type"))) {
            user = c.user();
            if (user == null) return Reply.fail(400, "invalid login token");
        } else if (mobile != null && !mobile.isEmpty()) {
            if (!s.setting("sms_code", "").equals(c.param("code"))) return Reply.fail(400, "wrong verification code");
            user = s.find("users", "phone", mobile);
            if (user == null) {
                user = newUser(c, "phone", mobile);
                created = true;
            }
        } else if (email != null && !email.isEmpty()) {
            if (c.param("code") != null && !s.setting("email_code", "").equals(c.param("code"))) {
                return Reply.fail(400, "wrong verification code");
            }
            user = s.find("users", "email", email);
            if (user == null) {
                user = newUser(c, "email", email);
                created = true;
            }
        } else if (openId != null && !openId.isEmpty()) {
            user = s.find("users", "open_id", openId);
            if (user == null) {
                user = newUser(c, "open_id", openId);
                created = true;
            }
        } else {
            user = c.user();
            if (user == null) return Reply.notLogin();
        }
        return session(c, user, created);
    }

    private static Object guestLogin(Call c) {
        String guestId = c.param("guest_id", "guest");
        JsonObject user = c.store.find("users", "guest_id", guestId);
        boolean created = user == null;
        if (created) {
            JsonObject u = new JsonObject();
            u.addProperty("uid", String.valueOf(c.store.nextId()));
            u.addProperty("guest_id", guestId);
            u.addProperty("nickname", "Guest");
            u.addProperty("user_type", 0);
            // guests get an IM identity too (the live room signs them in to its chat group)
            u.addProperty("cloud_username", "guest_" + u.get("uid").getAsString());
            u.addProperty("im_usersig", "sig-guest_" + u.get("uid").getAsString());
            user = c.store.add("users", u);
        }
        return session(c, user, created);
    }

    private static JsonObject newUser(Call c, String key, String value) {
        JsonObject u = new JsonObject();
        u.addProperty("uid", String.valueOf(c.store.nextId()));
        u.addProperty(key, value);
        u.addProperty("nickname", c.param("nickname", "User " + value));
        u.addProperty("avatar", c.param("avatar", ""));
        u.addProperty("sex", c.intParam("sex", 0));
        u.addProperty("user_type", 1);
        return c.store.add("users", u);
    }

    /** The user with a new token: read as User (LoginUserRepository) and as LoginModel (LoginRequests). */
    private static JsonObject session(Call c, JsonObject user, boolean created) {
        String uid = user.get("uid").getAsString();
        if (!user.has("cloud_username")) {
            // the one record of the user keeps its IM account, named like the seeded user's (uid / "sig-" + uid)
            user = c.store.update("users", "uid", uid, BackendServer.obj("cloud_username", uid, "im_usersig", "sig-" + uid));
        }
        JsonObject data = asUser(user);
        data.addProperty("token", c.store.login(user.get("uid").getAsString()));
        data.addProperty("new_user", created);
        return data;
    }

    private static Object checkCode(Call c) {
        return c.store.setting("sms_code", "").equals(c.param("code")) ? null : Reply.fail(400, "wrong verification code");
    }

    /** A copy read as service.login.User, whose is_free_chat is a number (the seeded teachers keep it as a boolean). */
    static JsonObject asUser(JsonObject u) {
        u = u.deepCopy();
        if (u.has("is_free_chat") && u.get("is_free_chat").getAsJsonPrimitive().isBoolean()) {
            u.addProperty("is_free_chat", u.get("is_free_chat").getAsBoolean() ? 1 : 0);
        }
        return u;
    }

    private static Object currentUser(Call c) {
        JsonObject u = c.user();
        if (u == null) return Reply.notLogin();
        u = asUser(u);
        // a signed-in user's IM account, named like the seeded user's (uid / "sig-" + uid) when the record has none
        if (!u.has("cloud_username")) {
            u.addProperty("cloud_username", u.get("uid").getAsString());
            u.addProperty("im_usersig", "sig-" + u.get("uid").getAsString());
        }
        return u;
    }

    /** A user as service.login.User reads it (a reply that is no user stays as it is). */
    static Object asLoginUser(Object user) {
        return user instanceof JsonObject ? asUser((JsonObject) user) : user;
    }

    private static Object userById(Call c, String uid) {
        JsonObject u = uid == null ? null : c.store.find("users", "uid", uid);
        if (u == null) return Reply.fail(404, "no such user");
        u.addProperty("is_follow", isFollowing(c, uid));
        // the user's follows and fans, counted from the follows kept
        u.addProperty("care", c.store.where("follows", "uid", uid).size());
        u.addProperty("fans", c.store.where("follows", "teacher_uid", uid).size());
        // and the lives he hosted (the host card's 直播 count)
        u.addProperty("live_count", c.store.where("lives", "uid", uid).size());
        // and what the footprint and favourites pages list: the visits and the collected topics kept
        u.addProperty("visit_footprint", c.store.where("visits", "uid", uid).size());
        u.addProperty("collect_article", c.store.where("topic_follows", "uid", uid).size());
        return u;
    }

    private static Object updateProfile(Call c) {
        String uid = c.uid();
        if (uid == null) return Reply.notLogin();
        JsonObject changes = new JsonObject();
        for (String f : PROFILE_FIELDS) {
            String v = c.param(f);
            if (v != null) changes.addProperty(f, v);
        }
        return c.store.update("users", "uid", uid, changes);
    }

    // ---- home tabs ----

    static boolean isFollowing(Call c, String teacherUid) {
        String uid = c.uid();
        if (uid == null) return false;
        for (JsonObject f : c.store.where("follows", "uid", uid)) {
            if (f.get("teacher_uid").getAsString().equals(teacherUid)) return true;
        }
        return false;
    }

    private static Object follow(Call c) {
        String uid = c.uid();
        if (uid == null) return Reply.notLogin();
        String teacher = c.param("teacher_uid");
        if (teacher == null || c.store.find("users", "uid", teacher) == null) return Reply.fail(404, "no such teacher");
        if (!isFollowing(c, teacher)) {
            c.store.add("follows", BackendServer.obj("uid", uid, "teacher_uid", teacher));
        }
        return null;
    }

    /** The teachers the user follows (FollowTeacherModel), each with its live room when live. */
    private static Object followedTeachers(Call c) {
        List<JsonObject> out = new ArrayList<>();
        String uid = c.uid();
        if (uid != null) {
            for (JsonObject f : c.store.where("follows", "uid", uid)) {
                JsonObject t = c.store.find("users", "uid", f.get("teacher_uid").getAsString());
                if (t == null) continue;
                t.addProperty("is_follow", true);
                JsonObject live = c.store.find("lives", "uid", t.get("uid").getAsString());
                if (live != null) t.add("live", live);
                out.add(t);
            }
        }
        return Reply.page(out, c.intParam("page", 1), c.intParam("size", 20));
    }

    private static List<JsonObject> teachers(Call c) {
        return c.store.where("users", "user_type", "2");
    }

    /** Rankings for the empty follow page: {evaluation, speediness, popularity}, each {list: [User]}. */
    private static Object popular(Call c) {
        int size = c.intParam("size", 3);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"evaluation", "speediness", "popularity"}) {
            JsonObject box = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject t : teachers(c)) {
                if (list.size() < size) list.add(asUser(t));
            }
            box.add("list", list);
            o.add(k, box);
        }
        return o;
    }

    /** CategoryInfoModel: {category: [...], data: {list, pager}}; the feed of the tag_id sent ("0": all). */
    private static Object categoryInfo(Call c) {
        JsonObject o = new JsonObject();
        o.add("category", array(c.store.items("categories")));
        String tag = c.param("tag_id", "0");
        List<JsonObject> feed = tag.equals("0") ? c.store.items("home_feed") : c.store.where("home_feed", "category_id", tag);
        o.add("data", Reply.pageData(feed, c.intParam("page", 1), c.intParam("size", 20)));
        return o;
    }

    /** RecommLiveInfoModel: the live rooms as feed items, with live_count. */
    private static Object liveRecommend(Call c) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject live : c.store.items("lives")) {
            JsonObject i = new JsonObject();
            i.addProperty("id", Integer.parseInt(live.get("id").getAsString()));
            i.addProperty("show_type", "live");
            i.addProperty("uid", live.get("uid").getAsString());
            i.addProperty("nickname", live.get("username").getAsString());
            i.addProperty("title", live.get("title").getAsString());
            i.add("live", live);
            items.add(i);
        }
        JsonObject o = Reply.pageData(items, 1, c.intParam("size", 20));
        o.add("live_count", new JsonPrimitive(String.valueOf(items.size())));
        return o;
    }

    /** The lives as LiveInfoModel: its id is the room's (the card's id goes to the room's by-id requests), live_id the live's. */
    private static List<JsonObject> liveRooms(Call c) {
        List<JsonObject> lives = c.store.items("lives");
        for (JsonObject live : lives) live.add("id", live.get("room_id"));
        return lives;
    }

    /** RankingModel items: teachers, live ones first, with their room. */
    private static Object ranking(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : teachers(c)) {
            JsonObject live = c.store.find("lives", "uid", t.get("uid").getAsString());
            if (live != null) t.add("live", live);
            out.add(live != null ? 0 : out.size(), t);
        }
        return Reply.page(out, 1, c.intParam("limit", 10));
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }
}
