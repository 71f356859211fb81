// Stand-in for the app's HTTP backend (no such server can be had): the paths of the mine tab (sections,
// banners, fortune, unread counts, visit history, notification settings, follow lists, sign-out report) and of the message
// tab (message list, service / notice / interact lists, unread counts, marking read, notice actions), and the
// login pages' phone check and the account page's bound social accounts and cancellation page.
// Paths as in me.core.MeApi (b.api.ApiUrls) and message.MessageApi; shapes as the app's models parse them.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MeMessageRoutes {

    /** Store lists of the message categories that can be marked read ("type" of message/read). */
    private static final String[][] READ_LISTS = {{"interact", "interact_messages"}, {"notice", "notice_messages"},
            {"service", "server_messages"}};

    private MeMessageRoutes() {
    }

    static void register(Routes r) {
        // mine tab
        r.get("mine/data", c -> {
            List<JsonObject> sections = new ArrayList<>(c.store.items("mine_sections"));
            sections.sort(Comparator.comparingInt(o -> o.has("sort") ? o.get("sort").getAsInt() : 0));
            return array(sections);
        });
        r.get("banners", c -> array(c.store.items("banners")));
        r.get("my/fortune", c -> c.store.get("my_fortune"));
        r.get("unread", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("fans", 0);
            o.addProperty("coupon", 0);
            return o;
        });
        r.get("unread/mine/count", c -> new JsonArray());
        r.get("visit/history", c -> {
            List<JsonObject> visits = c.store.where("visits", "uid", c.uid());
            // whether the signed-in user follows each visited master (the row's button reads it)
            for (JsonObject v : visits) v.addProperty("is_follow", CoreRoutes.isFollowing(c, v.getAsJsonObject("teacher").get("uid").getAsString()));
            return array(visits);
        });
        r.get("notify", c -> {
            JsonObject n = c.store.find("notify_settings", "uid", c.uid());
            return n != null ? n : c.store.get("notify_default");
        });
        r.post("notify", MeMessageRoutes::saveNotify);
        // bind-phone and overseas phone login pages (login): the number is checked and its code sent (the pages say
        // "sent" on this answer; the stand-in's one code, seed setting sms_code, is the code sent); any number may be bound
        r.any("check/mobile/registered", c -> c.param("mobile", "").isEmpty() ? Reply.fail(400, "no phone") : null);
        // account page (login): the signed-in user's bound WeChat/QQ accounts
        r.get("social/accounts", c -> c.uid() == null ? Reply.notLogin()
                : array(c.store.where("social_accounts", "uid", c.uid())));
        // its 注销账号: the address of the signed-in user's cancellation page, which this server serves
        r.get("ucenter/url", c -> c.uid() == null ? Reply.notLogin()
                : BackendServer.obj("url", System.getProperty(BackendServer.BASE_URL_PROPERTY, BackendServer.DEFAULT_BASE_URL)
                        .replaceAll("/+$", "") + "/ucenter/cancel?uid=" + c.uid()));
        r.get("ucenter/cancel", c -> {
            JsonObject u = c.store.find("users", "uid", c.param("uid", ""));
            return u == null ? Reply.status(404, "no such user") : Reply.bytes(("<html><head><meta charset=\"utf-8\"><title>注销账号</title>"
                    + "</head><body><h3>注销账号</h3><p>" + u.get("nickname").getAsString() + "</p><p>注销后账号数据将无法恢复</p></body></html>")
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
        r.post("logout/report", c -> {
            c.store.logout(c.header(Call.TOKEN_HEADER));
            return null;
        });
        r.get("friend/list", MeMessageRoutes::friends);
        r.get("friend/list/other", MeMessageRoutes::friends);

        // message tab
        r.get("message/list", c -> {
            List<JsonObject> rows = c.store.items("messages");
            // the service notice row (its action content opens the service messages) counts the service messages not yet read
            for (JsonObject row : rows) {
                JsonObject content = row.has("actionContent") && row.get("actionContent").isJsonObject()
                        ? row.getAsJsonObject("actionContent") : new JsonObject();
                if (content.has("func_type") && "service".equals(content.get("func_type").getAsString())) {
                    row.addProperty("unread", unread(c, "server_messages", null, null));
                }
            }
            return Reply.page(rows, c.intParam("page", 1), c.intParam("size", 20));
        });
        r.get("message/server/list", c -> {
            Object page = Reply.page(c.store.items("server_messages"), c.intParam("page", 1), c.intParam("size", 20));
            // the app marks a tapped service message read only on its own side (no read request): the service
            // messages are read once their list has been shown
            JsonObject read = new JsonObject();
            read.addProperty("is_read", 1);
            for (JsonObject m : c.store.items("server_messages")) c.store.update("server_messages", "id", m.get("id").getAsString(), read);
            return page;
        });
        r.get("message/notice/list", c -> Reply.page(c.store.items("notice_messages"), c.intParam("page", 1),
                c.intParam("size", 20)));
        r.get("message/interact/list", c -> {
            String type = c.param("interact_type");
            List<JsonObject> all = type == null ? c.store.items("interact_messages")
                    : c.store.where("interact_messages", "interact_type", type);
            return Reply.page(all, c.intParam("page", 1), c.intParam("size", 20));
        });
        r.get("message/interact/unread", MeMessageRoutes::interactUnread);
        r.get("unread/message", MeMessageRoutes::unreadMessages);
        r.post("message/read", MeMessageRoutes::markRead);
        r.post("message/notice/action", c -> {
            String id = c.param("id");
            if (id == null || c.store.find("notice_messages", "id", id) == null) {
                return Reply.fail(404, "no such notice");
            }
            c.store.remove("notice_messages", "id", id);
            return null;
        });
    }

    /** The users a user follows (type 0) or the fans of a user (type 1): the given uid, else the signed-in one. */
    private static Object friends(Call c) {
        String uid = c.param("uid");
        if (uid == null || uid.isEmpty()) uid = c.uid();
        if (uid == null) return Reply.notLogin();
        boolean fans = c.intParam("type", 0) == 1;
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject f : c.store.where("follows", fans ? "teacher_uid" : "uid", uid)) {
            JsonObject u = c.store.find("users", "uid", f.get(fans ? "uid" : "teacher_uid").getAsString());
            if (u == null) continue;
            u = u.deepCopy();
            // the list is read as service.login.User, whose is_free_chat is a number
            if (u.has("is_free_chat") && u.get("is_free_chat").getAsJsonPrimitive().isBoolean()) {
                u.addProperty("is_free_chat", u.get("is_free_chat").getAsBoolean() ? 1 : 0);
            }
            // whether the signed-in user follows this one (the row's follow button shows it)
            u.addProperty("is_follow", CoreRoutes.isFollowing(c, u.get("uid").getAsString()));
            users.add(u);
        }
        return Reply.page(users, c.intParam("page", 1), c.intParam("size", 20));
    }

    private static Object saveNotify(Call c) {
        if (c.uid() == null) return Reply.notLogin();
        JsonObject changes = c.json != null && c.json.isJsonObject() ? c.json.getAsJsonObject() : new JsonObject();
        // the page posts each switch as 1/0 and reads it back as a boolean
        for (String k : c.params.keySet()) changes.addProperty(k, "1".equals(c.params.get(k)));
        changes.addProperty("uid", c.uid());
        if (c.store.find("notify_settings", "uid", c.uid()) == null) {
            c.store.add("notify_settings", changes);
        } else {
            c.store.update("notify_settings", "uid", c.uid(), changes);
        }
        return null;
    }

    private static Object markRead(Call c) {
        String type = c.param("type");
        String id = c.param("id");
        for (String[] l : READ_LISTS) {
            if (l[0].equals(type)) {
                JsonObject change = new JsonObject();
                change.addProperty("is_read", 1);
                return c.store.update(l[1], "id", id, change) != null ? null : Reply.fail(404, "no such message");
            }
        }
        return Reply.fail(400, "unknown message type");
    }

    private static int unread(Call c, String list, String field, String value) {
        int n = 0;
        for (JsonObject o : c.store.items(list)) {
            boolean read = o.has("is_read") && o.get("is_read").getAsInt() == 1;
            if (!read && (field == null || (o.has(field) && value.equals(o.get(field).getAsString())))) n++;
        }
        return n;
    }

    private static Object interactUnread(Call c) {
        JsonObject o = new JsonObject();
        for (String[] t : new String[][]{{"like", "like"}, {"reply", "reply"}, {"invitation", "invitation"},
                {"reply_topic", "reply_topic"}}) {
            JsonObject num = new JsonObject();
            num.addProperty("num", unread(c, "interact_messages", "interact_type", t[1]));
            o.add(t[0], num);
        }
        return o;
    }

    private static Object unreadMessages(Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("interact", unread(c, "interact_messages", null, null));
        o.addProperty("notice", unread(c, "notice_messages", null, null));
        o.addProperty("service", unread(c, "server_messages", null, null));
        o.addProperty("coupon", 0);
        o.addProperty("chat_room", 0);
        o.addProperty("free_chat_msg", 0);
        return o;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }
}
