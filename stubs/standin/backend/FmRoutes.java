// Stand-in for the app's HTTP backend (no such server can be had): the paths of the FM jobs (albums and their
// audios, an audio's detail and lyric, comments, subscribing, favourites, play records, unlocking, the FM tab's
// lists, courses and rewards). Paths as in ApiContracts (FmApi) and AlbumInfoRepository; shapes as AlbumInfoModel,
// AlbumModel, AudioListItemModel, CommentListItemModel, CommonClassModel and RewardModel parse them.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves the FM paths from fixed sample data kept in a shared Store instead of real content. Most
 * routes that read albums or audios call seed first; it fills the collections once, under the
 * store's lock, with two albums, three audios, one comment, three reward tiers, one reward and two
 * tags. albumOf and audioOf answer with deep copies of the stored rows, to which they add the
 * caller's subscribe and favourite flags and counts taken from the other collections. mark and
 * record store per-user rows, and the playlist, favourites and play counts read those rows back.
 * An audio's file is generated silence as long as its stored duration.
 */
final class FmRoutes {

    private FmRoutes() {
    }

    static void register(Routes r) {
        // an album with its audios (the player /fm/live, the playlist /fm/list, programmes /fm/live_list_program)
        Routes.Route albumInfo = c -> {
            seed(c.store);
            JsonObject album = c.store.find("fm_albums", "id", c.param("id"));
            // type 1 with a master's uid (his FM card, his page): his album; type 2 with a user's uid: his favourites
            if (album == null && "1".equals(c.param("type"))) album = c.store.find("fm_albums", "teacher_uid", c.param("id", ""));
            List<JsonObject> favourites = new ArrayList<>();
            if ("2".equals(c.param("type"))) {
                for (JsonObject f : c.store.where("fm_favorites", "uid", c.param("id", ""))) {
                    JsonObject a = c.store.find("fm_audios", "id", f.get("target").getAsString());
                    if (a != null) favourites.add(audioOf(c, a));
                }
                if (!favourites.isEmpty()) album = c.store.find("fm_albums", "id", favourites.get(0).get("album_id").getAsString());
            }
            if (album == null) return Reply.fail(404, "no such album");
            List<JsonObject> audios = favourites.isEmpty() ? audiosOf(c, album) : favourites;
            if ("desc".equals(c.param("sort"))) java.util.Collections.reverse(audios);
            JsonObject data = new JsonObject();
            data.add("album", albumOf(c, album));
            data.add("audio", Reply.pageData(audios, 1, Math.max(audios.size(), 1)));
            return data;
        };
        r.get("fm/album/info", albumInfo);
        r.get("v1/fm/album/info", albumInfo);
        r.get("album/info", albumInfo);
        // the albums the user subscribed to (my broadcast station, subscriptions)
        r.get("fm/album/list", c -> {
            seed(c.store);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : c.store.items("fm_albums")) {
                if (c.store.find("fm_subscriptions", "key", c.uid() + ":" + a.get("id").getAsString()) != null) list.add(albumOf(c, a));
            }
            return Reply.page(list, c.intParam("page", 1), c.intParam("size", 20));
        });
        // an audio's sound: silence of the audio's duration (8 kHz, 8-bit mono WAV)
        r.get("static/fm/{file}", c -> {
            seed(c.store);
            JsonObject a = c.store.find("fm_audios", "id", c.pathVars.get("file").replace(".wav", ""));
            return a == null ? Reply.status(404, "no such audio") : Reply.bytes(silence(a.get("duration").getAsInt()), "audio/wav");
        });
        // one audio
        r.get("fm/audio/detail", c -> {
            seed(c.store);
            JsonObject a = c.store.find("fm_audios", "id", c.param("id"));
            return a == null ? Reply.fail(404, "no such audio") : audioOf(c, a);
        });
        Routes.Route audioList = c -> {
            seed(c.store);
            String id = c.param("id", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : c.store.items("fm_audios")) {
                JsonObject album = c.store.find("fm_albums", "id", a.get("album_id").getAsString());
                boolean match = id.isEmpty() || id.equals(a.get("album_id").getAsString())
                        || (album != null && id.equals(album.get("tag_id").getAsString()));
                if (match) list.add(audioOf(c, a));
            }
            return Reply.page(list, c.intParam("page", 1), c.intParam("size", 20));
        };
        r.get("fm/audio/list", audioList);
        r.get("fm/latest/audio/list", audioList);
        r.get("fm/audio/lyric", c -> {
            seed(c.store);
            JsonObject a = c.store.find("fm_audios", "id", c.param("id"));
            if (a == null) return Reply.fail(404, "no such audio");
            JsonObject lyric = new JsonObject();
            lyric.addProperty("id", c.param("id"));
            lyric.addProperty("lyric", "[00:00.00]" + a.get("name").getAsString());
            return lyric;
        });
        // comments of an album's audios
        Routes.Route comments = c -> {
            seed(c.store);
            String id = c.param("id", c.param("dynamic_id", ""));
            List<JsonObject> list = c.store.where("fm_comments", "album_id", id);
            if (list.isEmpty()) list = c.store.where("fm_comments", "audio_id", id);
            return Reply.page(list, c.intParam("page", 1), c.intParam("size", 20));
        };
        r.get("fm/comment/page", comments);
        r.post("fm/zan/comment", c -> {
            JsonObject user = c.user();
            if (user == null) return Reply.notLogin();
            seed(c.store);
            JsonObject cm = c.store.find("fm_comments", "id", c.param("comment_id", ""));
            if (cm == null) return Reply.fail(404, "no such comment");
            String key = user.get("uid").getAsString() + ":" + c.param("comment_id");
            boolean on = c.store.find("fm_comment_zans", "key", key) == null;
            if (on) {
                JsonObject z = new JsonObject();
                z.addProperty("key", key);
                c.store.add("fm_comment_zans", z);
            } else {
                c.store.remove("fm_comment_zans", "key", key);
            }
            JsonObject out = new JsonObject();
            out.addProperty("is_zan", on);
            return out;
        });
        r.post("fm/report/comment", c -> c.user() == null ? Reply.notLogin() : new JsonObject());
        // subscribing to an album, favouring an audio (status 1 sets, 0 takes back)
        r.post("fm/subscribe/album", c -> mark(c, "fm_subscriptions", c.param("album_id", c.param("id"))));
        r.post("fm/update/audio/status", c -> mark(c, "fm_favorites", c.param("id")));
        r.get("fm/user/records", c -> {
            JsonObject user = c.user();
            if (user == null) return Reply.notLogin();
            seed(c.store);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : c.store.where("fm_favorites", "uid", user.get("uid").getAsString())) {
                JsonObject a = c.store.find("fm_audios", "id", f.get("target").getAsString());
                if (a != null) list.add(audioOf(c, a));
            }
            return Reply.page(list, c.intParam("page", 1), c.intParam("size", 20));
        });
        // play records, unlocking, album settings: kept as sent
        r.post("fm/play/duration", c -> record(c, "fm_play_records"));
        r.post("fm/record/browse", c -> record(c, "fm_browse_records"));
        r.post("fm/update/album/status", c -> record(c, "fm_album_status"));
        r.post("fm/update/album/setting", c -> record(c, "fm_album_settings"));
        r.post("fm/update/album/type", c -> record(c, "fm_album_settings"));
        // an audio's comment, popping up at its play position (the comment page's send button)
        r.post("fm/popup/reminder", c -> {
            JsonObject user = c.user();
            if (user == null) return Reply.notLogin();
            seed(c.store);
            JsonObject a = c.store.find("fm_audios", "id", c.param("id", ""));
            if (a == null) return Reply.fail(404, "no such audio");
            String content = c.param("content", "").trim();
            if (content.isEmpty()) return Reply.fail(400, "content is empty");
            JsonObject cm = new JsonObject();
            cm.addProperty("album_id", a.get("album_id").getAsString());
            cm.addProperty("audio_id", a.get("id").getAsString());
            cm.addProperty("audio_name", a.get("name").getAsString());
            cm.addProperty("uid", user.get("uid").getAsString());
            cm.addProperty("nickname", user.get("nickname").getAsString());
            cm.addProperty("avatar", user.has("avatar") ? user.get("avatar").getAsString() : "");
            cm.addProperty("content", content);
            cm.addProperty("popup_time", c.intParam("popup_time", 0));
            cm.addProperty("zan_total", 0);
            return c.store.add("fm_comments", cm);
        });
        r.post("fm/post/tags", c -> record(c, "fm_user_tags"));
        r.post("fm/unlock/audio", c -> {
            JsonObject user = c.user();
            if (user == null) return Reply.notLogin();
            seed(c.store);
            JsonObject a = c.store.find("fm_audios", "id", c.param("id"));
            if (a == null) return Reply.fail(404, "no such audio");
            JsonObject key = new JsonObject();
            key.addProperty("key", user.get("uid").getAsString() + ":" + c.param("id"));
            c.store.add("fm_unlocks", key);
            JsonObject out = new JsonObject();
            out.addProperty("is_lock", false);
            out.addProperty("url", a.get("url").getAsString());
            return out;
        });
        // the FM tab: banners, recommended stations, classified tabs, content tags, unread marks
        r.get("fm/banner/list", c -> c.store.items("banners"));
        r.get("fm/recommend/fm/list", c -> {
            seed(c.store);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : c.store.items("fm_albums")) list.add(albumOf(c, a));
            return list;
        });
        r.get("fm/recommend/bs/list", c -> {
            seed(c.store);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : c.store.items("fm_albums")) list.add(albumOf(c, a));
            return Reply.page(list, c.intParam("page", 1), c.intParam("size", 20));
        });
        r.get("fm/classified/tab/list", c -> {
            seed(c.store);
            return Reply.page(c.store.items("fm_tags"), 1, 50);
        });
        Routes.Route tags = c -> {
            seed(c.store);
            return Reply.page(c.store.items("fm_tags"), c.intParam("page", 1), 50);
        };
        r.get("fm/content/tags", tags);
        r.get("fm/content/tag/list", tags);
        r.get("v1/content/tags/list", tags);
        r.get("v1/content/user/tags", tags);
        r.get("fm/unread", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("unread", 0);
            return o;
        });
        r.get("fm/ad", c -> new JsonObject());
        r.get("fm/user/info", c -> {
            JsonObject u = c.store.find("users", "uid", c.param("uid", ""));
            return u == null ? Reply.fail(404, "no such user") : CoreRoutes.asUser(u); // the 介绍 page's master
        });
        // the FM tab's recommend page (AlbumInfoRepository): tools, banners, the recommended course, and the
        // recommended content page by page: each audio as an "fm" item (TopicsModel, type 2 = FM)
        r.get("v1/common/tools", c -> Reply.page(new ArrayList<>(), 1, 20));
        r.get("v1/home/common/adv_resourse", c -> c.store.items("banners"));
        r.get("v1/community/course/recommend", c -> Reply.page(c.store.items("common_classes"), 1, c.intParam("size", 5)));
        r.get("v1/content/tags/recommend/list", c -> {
            seed(c.store);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : c.store.items("fm_audios")) {
                JsonObject album = c.store.find("fm_albums", "id", a.get("album_id").getAsString());
                JsonObject d = new JsonObject();
                d.addProperty("id", a.get("id").getAsString());
                d.addProperty("title", a.get("name").getAsString());
                d.addProperty("album_id", a.get("album_id").getAsString());
                d.addProperty("album_type", album == null ? 1 : album.get("type").getAsInt());
                d.addProperty("duration", a.get("duration").getAsInt());
                d.addProperty("teacher_uid", a.get("teacher_uid").getAsString());
                d.addProperty("url", a.get("url").getAsString());
                d.addProperty("type", 2);
                d.add("cover", new JsonArray());
                JsonObject item = new JsonObject();
                item.addProperty("content_type", "fm");
                item.add("data", d);
                list.add(item);
            }
            return Reply.page(list, c.intParam("page", 1), 20);
        });
        // the hot tab: a content tag's articles (HotContentRvFragment), its albums' audios as ArticleModel
        r.get("v1/content/tags/article/list", c -> {
            seed(c.store);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : c.store.items("fm_audios")) {
                JsonObject album = c.store.find("fm_albums", "id", a.get("album_id").getAsString());
                if (album == null || !album.get("tag_id").getAsString().equals(c.param("id", ""))) continue;
                JsonObject d = new JsonObject();
                d.addProperty("id", a.get("id").getAsString());
                d.addProperty("title", a.get("name").getAsString());
                d.addProperty("album_id", album.get("id").getAsString());
                d.addProperty("album_type", album.get("type").getAsInt());
                d.addProperty("duration", a.get("duration").getAsInt());
                d.addProperty("teacher_uid", a.get("teacher_uid").getAsString());
                d.addProperty("url", a.get("url").getAsString());
                d.add("cover", new JsonArray());
                list.add(d);
            }
            return Reply.page(list, c.intParam("page", 1), 20);
        });
        // courses (/fm/course, /fm/my_course)
        r.get("fm/home/recommend/list", c -> Reply.page(c.store.items("common_classes"), c.intParam("page", 1), c.intParam("size", 20)));
        r.get("fm/user/class/list", c -> {
            JsonObject user = c.user();
            if (user == null) return Reply.notLogin();
            return Reply.page(c.store.where("common_classes", "uid", c.param("uid", user.get("uid").getAsString())),
                    c.intParam("page", 1), c.intParam("size", 20));
        });
        // rewards of an audio (/fm/reward)
        r.get("fm/audio/reward", c -> {
            seed(c.store);
            JsonObject a = c.store.find("fm_audios", "id", c.param("audio_id", c.param("id", "")));
            if (a == null) return Reply.fail(404, "no such audio");
            // the reward tiers, and who rewarded this audio so far (RewardModel: list, zan_count, zan_list)
            JsonObject data = Reply.pageData(c.store.items("fm_reward_tiers"), 1, 50);
            List<JsonObject> rewarders = c.store.where("fm_rewards", "audio_id", a.get("id").getAsString());
            JsonArray zans = new JsonArray();
            for (JsonObject z : rewarders) zans.add(z);
            data.addProperty("zan_count", String.valueOf(rewarders.size()));
            data.add("zan_list", zans);
            data.addProperty("teacher_uid", a.get("teacher_uid").getAsString());
            return data;
        });
        // tipping the audio's host a tier (its id or pay id as "amount"): an order, unpaid until the pay job pays it
        r.post("fm/pay/teacher/consult", c -> {
            if (c.uid() == null) return Reply.notLogin();
            seed(c.store);
            String tierId = c.param("amount", "");
            JsonObject tier = c.store.find("fm_reward_tiers", "id", tierId);
            if (tier == null) tier = c.store.find("fm_reward_tiers", "pay_id", tierId);
            if (tier == null || c.store.find("fm_audios", "id", c.param("audio_id", "")) == null) {
                return Reply.fail(404, "no such reward");
            }
            String orderId = "ord" + c.store.nextId();
            JsonObject order = new JsonObject();
            order.addProperty("order_id", orderId);
            order.addProperty("uid", c.uid());
            order.addProperty("kind", "fm_reward");
            order.addProperty("amount", tier.get("price").getAsString());
            order.addProperty("teacher_uid", c.param("teacher_uid"));
            order.addProperty("audio_id", c.param("audio_id"));
            order.addProperty("status", "created");
            order.addProperty("paid", false);
            c.store.add("orders", order);
            JsonObject data = new JsonObject();
            data.addProperty("third_order_id", orderId);
            data.addProperty("out_trade_no", orderId);
            data.addProperty("pay_url", "");
            data.addProperty("is_free", false);
            data.addProperty("amount", tier.get("price").getAsString());
            data.addProperty("final_amount", tier.get("price").getAsString());
            return data;
        });
    }

    /** The FM collections, added once to a store that has none (under its lock: requests are served side by side). */
    static void seed(Store s) {
        synchronized (s) {
            seedOnce(s);
        }
    }

    private static void seedOnce(Store s) {
        if (!s.items("fm_albums").isEmpty()) return;
        String[][] albums = {{"301", "Morning stars", "20001", "1", "Each sign's week, read from the stars"},
                {"302", "Tarot talks", "20002", "2", "The major arcana, one card at a time"}};
        for (String[] a : albums) {
            JsonObject o = new JsonObject();
            o.addProperty("id", a[0]);
            o.addProperty("name", a[1]);
            o.addProperty("teacher_uid", a[2]);
            o.addProperty("tag_id", a[3]);
            o.addProperty("type", 1);
            o.addProperty("background_image", "");
            o.addProperty("description", a[4]);
            s.add("fm_albums", o);
        }
        String[][] audios = {{"401", "301", "Aries this week", "2026-11-02"}, {"402", "301", "Taurus this week", "2026-11-09"},
                {"403", "302", "The Fool", "2026-11-05"}};
        for (String[] a : audios) {
            JsonObject o = new JsonObject();
            o.addProperty("id", a[0]);
            o.addProperty("album_id", a[1]);
            o.addProperty("name", a[2]);
            o.addProperty("duration", 180);
            o.addProperty("created_at", a[3]);
            o.addProperty("cover", "");
            o.addProperty("url", System.getProperty(BackendServer.BASE_URL_PROPERTY, BackendServer.DEFAULT_BASE_URL)
                    .replaceAll("/+$", "") + "/static/fm/" + a[0] + ".wav");
            o.addProperty("teacher_uid", s.find("fm_albums", "id", a[1]).get("teacher_uid").getAsString());
            s.add("fm_audios", o);
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", 501);
        comment.addProperty("album_id", "301");
        comment.addProperty("audio_id", "401");
        comment.addProperty("nickname", "Listener");
        comment.addProperty("avatar", "");
        comment.addProperty("content", "Lovely programme");
        comment.addProperty("zan_total", 2);
        s.add("fm_comments", comment);
        // a tier's id is its price: the reward page sends the chosen tier's id as the price its pay sheet shows
        String[][] tiers = {{"6", "6", "60"}, {"18", "18", "180"}, {"66", "66", "660"}};
        for (String[] t : tiers) {
            JsonObject o = new JsonObject();
            o.addProperty("id", t[0]);
            o.addProperty("price", t[1]);
            o.addProperty("coin", t[2]);
            o.addProperty("pay_id", "fm_reward_" + t[0]);
            o.addProperty("description", t[2] + " coins");
            s.add("fm_reward_tiers", o);
        }
        JsonObject reward = new JsonObject();
        reward.addProperty("audio_id", "401");
        reward.addProperty("nickname", "Listener");
        reward.addProperty("avatar", "");
        s.add("fm_rewards", reward);
        String[][] tags = {{"1", "Astrology"}, {"2", "Tarot"}};
        for (String[] t : tags) {
            JsonObject o = new JsonObject();
            o.addProperty("id", t[0]);
            o.addProperty("name", t[1]);
            s.add("fm_tags", o);
        }
    }

    /** A WAV file of the given seconds of silence. */
    static byte[] silence(int seconds) {
        int n = 8000 * seconds;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        for (int i = 0; i < n; i++) b.put((byte) 0x80);
        return b.array();
    }

    private static JsonObject albumOf(Call c, JsonObject a) {
        JsonObject o = a.deepCopy();
        JsonObject teacher = c.store.find("users", "uid", a.get("teacher_uid").getAsString());
        JsonObject t = new JsonObject();
        t.addProperty("uid", a.get("teacher_uid").getAsLong());
        t.addProperty("nickname", teacher == null ? "" : teacher.get("nickname").getAsString());
        t.addProperty("avatar", teacher == null ? "" : teacher.get("avatar").getAsString());
        o.add("teacher", t);
        String uid = c.uid();
        o.addProperty("is_subscribe", uid != null && c.store.find("fm_subscriptions", "key", uid + ":" + a.get("id").getAsString()) != null);
        List<JsonObject> audios = c.store.where("fm_audios", "album_id", a.get("id").getAsString());
        if (!audios.isEmpty()) {
            JsonObject first = new JsonObject();
            first.addProperty("id", audios.get(0).get("id").getAsString());
            first.addProperty("name", audios.get(0).get("name").getAsString());
            o.add("audio", first);
        }
        return o;
    }

    private static List<JsonObject> audiosOf(Call c, JsonObject album) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : c.store.where("fm_audios", "album_id", album.get("id").getAsString())) list.add(audioOf(c, a));
        return list;
    }

    private static JsonObject audioOf(Call c, JsonObject a) {
        JsonObject o = a.deepCopy();
        String id = a.get("id").getAsString();
        String uid = c.uid();
        o.addProperty("is_favorite", uid != null && c.store.find("fm_favorites", "key", uid + ":" + id) != null);
        o.addProperty("favorite_total", c.store.where("fm_favorites", "target", id).size());
        o.addProperty("comment_total", c.store.where("fm_comments", "audio_id", id).size());
        // a play's start is reported without a duration (FMControlUIHelper), its progress with one
        o.addProperty("play_total", c.store.where("fm_play_records", "id", id).stream().filter(r -> !r.has("play_duration")).count());
        JsonObject album = c.store.find("fm_albums", "id", a.get("album_id").getAsString());
        JsonObject al = new JsonObject();
        al.addProperty("id", a.get("album_id").getAsString());
        al.addProperty("name", album == null ? "" : album.get("name").getAsString());
        al.addProperty("type", album == null ? "1" : album.get("type").getAsString());
        al.addProperty("is_favorite", uid != null && c.store.find("fm_subscriptions", "key", uid + ":" + al.get("id").getAsString()) != null);
        o.add("album", al);
        JsonObject teacher = c.store.find("users", "uid", a.get("teacher_uid").getAsString());
        JsonObject t = new JsonObject();
        t.addProperty("uid", a.get("teacher_uid").getAsString());
        t.addProperty("nickname", teacher == null ? "" : teacher.get("nickname").getAsString());
        t.addProperty("avatar", teacher == null ? "" : teacher.get("avatar").getAsString());
        o.add("teacher", t);
        o.addProperty("zan_total", String.valueOf(c.store.where("fm_rewards", "audio_id", id).size()));
        o.add("icons", new JsonArray());
        return o;
    }

    /** A per-user mark on a target (subscription, favourite): status 1 (or absent) sets it, 0 takes it back. */
    private static Object mark(Call c, String name, String target) {
        JsonObject user = c.user();
        if (user == null) return Reply.notLogin();
        if (target == null || target.isEmpty()) return Reply.fail(400, "no id");
        String key = user.get("uid").getAsString() + ":" + target;
        boolean on = !"0".equals(c.param("status", "1")) && !"false".equals(c.param("is_favorite", "true"));
        c.store.remove(name, "key", key);
        if (on) {
            JsonObject m = new JsonObject();
            m.addProperty("key", key);
            m.addProperty("uid", user.get("uid").getAsString());
            m.addProperty("target", target);
            c.store.add(name, m);
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", on ? 1 : 0);
        return out;
    }

    /** Keeps what a logged-in user posted (play durations, browse records, settings). */
    private static Object record(Call c, String name) {
        JsonObject user = c.user();
        if (user == null) return Reply.notLogin();
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(c.store.nextId()));
        o.addProperty("uid", user.get("uid").getAsString());
        for (java.util.Map.Entry<String, String> e : c.params.entrySet()) o.addProperty(e.getKey(), e.getValue());
        c.store.add(name, o);
        return new JsonObject();
    }
}
