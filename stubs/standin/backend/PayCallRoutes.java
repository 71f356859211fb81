// Stand-in for the app's HTTP backend (no such server can be had): the paths of the pay, reward and
// call jobs. Pay: pay channels, orders (created and kept, always unpaid: only a test's own call to
// setPaid marks one paid), charge and charge result, coin balance, recharge tiers and records,
// coupons, star gift prices, reward tiers. Call: masters for calls (the consult masters), call packages and service cards, creating a
// call, call records, rating after a call, the ads after and during a call. Paths as in b.analytics.ApiContracts, b.api.ApiUrls and pay.internal.PayApi;
// shapes as the app's models parse them. Seed data: the lists below, put into the store on first use.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

final class PayCallRoutes {

    /** Collections this part keeps, with their seed items. */
    private static final String[][] SEEDS = {
            {"pay_channels", "[{\"id\":\"wechat_app\",\"name\":\"微信支付\",\"mark\":\"wechat_app\",\"type\":\"app\",\"is_recommend\":\"1\"},"
                    + "{\"id\":\"alipay_app\",\"name\":\"支付宝\",\"mark\":\"alipay_app\",\"type\":\"app\",\"is_recommend\":\"0\"}]"},
            {"ingots", "[{\"id\":\"1\",\"code\":\"\",\"coin\":\"60\",\"price\":\"6\",\"present_coin\":\"0\",\"present_desc\":\"\",\"minute\":\"10\"},"
                    + "{\"id\":\"2\",\"code\":\"\",\"coin\":\"300\",\"price\":\"30\",\"present_coin\":\"30\",\"present_desc\":\"+30\",\"minute\":\"30\"},"
                    + "{\"id\":\"3\",\"code\":\"\",\"coin\":\"980\",\"price\":\"98\",\"present_coin\":\"120\",\"present_desc\":\"+120\",\"minute\":\"60\"}]"},
            {"coupons", "[{\"id\":\"1\",\"value\":\"10\",\"range_desc\":\"连线可用\",\"begin_time\":1700000000,"
                    + "\"end_time\":4102444800,\"is_will_expired\":false,\"status\":\"unused\"},"
                    + "{\"id\":\"2\",\"value\":\"5\",\"range_desc\":\"咨询可用\",\"begin_time\":1600000000,"
                    + "\"end_time\":1600086400,\"is_will_expired\":false,\"status\":\"expired\"}]"},
            {"reward_tiers", "[{\"id\":1,\"price\":\"6\",\"coin\":\"60\",\"pay_id\":\"reward_6\",\"description\":\"60金币\"},"
                    + "{\"id\":2,\"price\":\"18\",\"coin\":\"180\",\"pay_id\":\"reward_18\",\"description\":\"180金币\"},"
                    + "{\"id\":3,\"price\":\"66\",\"coin\":\"660\",\"pay_id\":\"reward_66\",\"description\":\"660金币\"},"
                    + "{\"id\":4,\"price\":\"88\",\"coin\":\"880\",\"pay_id\":\"reward_88\",\"description\":\"880金币\"}]"},
            {"star_gift_prices", "[{\"id\":\"1\",\"price\":\"1\",\"coin\":10,\"number\":1},{\"id\":\"2\",\"price\":\"10\",\"coin\":100,\"number\":10}]"},
            {"call_teachers", "[{\"uid\":\"20001\",\"nickname\":\"Master Lin\",\"job_title\":\"Senior master\",\"year\":\"8\",\"online\":1,"
                    + "\"voc_minute_price\":\"10\",\"call_count\":\"120\",\"call_comment_score\":\"4.9\",\"call_comment_count\":\"30\"},"
                    + "{\"uid\":\"20002\",\"nickname\":\"Master Zhou\",\"job_title\":\"Master\",\"year\":\"12\",\"online\":0,"
                    + "\"voc_minute_price\":\"6\",\"call_count\":\"40\",\"call_comment_score\":\"4.6\",\"call_comment_count\":\"8\"}]"},
            {"ad_banners", "[{\"id\":\"ad42\",\"class\":\"42\",\"name\":\"通话套餐更优惠\",\"cover\":\"\",\"background\":\"\"},"
                    + "{\"id\":\"ad37\",\"class\":\"37\",\"name\":\"连线送灵石\",\"cover\":\"\",\"background\":\"\"}]"},
            {"voc_packages", "[{\"id\":\"v10\",\"minute\":\"10\",\"coin\":\"100\",\"price\":\"10\",\"code\":\"\"},"
                    + "{\"id\":\"v30\",\"minute\":\"30\",\"coin\":\"280\",\"price\":\"28\",\"code\":\"\"}]"},
    };

    private PayCallRoutes() {
    }

    static void register(Routes r) {
        // pay channels of the pay sheet: HttpListModel without the HttpModel wrapper
        r.get("order_app/apps/{module}/channels", c -> Reply.json(Reply.pageData(seeded(c, "pay_channels"), 1, 50)));
        // orders: consult payment, paid consult room (teacher / reward), recharge for a call
        r.post("consult/payment", c -> createOrder(c, "recharge"));
        r.post("consult/room/teacher", c -> createOrder(c, "teacher"));
        r.post("pay/consult/room", c -> createOrder(c, "reward"));
        r.post("create/pay/consult/room", c -> createOrder(c, "call"));
        r.post("confirm/order", c -> orderAction(c, "confirmed"));
        r.post("cancel/order", c -> orderAction(c, "cancelled"));
        // the pay host: starting a charge on a channel, and its result (never paid unless a test sets it)
        r.get("api/v1/charge", PayCallRoutes::charge);
        r.get("api/v1/charge_result", c -> {
            JsonObject o = new JsonObject();
            JsonObject order = c.store.find("orders", "order_id", c.param("order_id", ""));
            o.addProperty("order_id", c.param("order_id"));
            boolean paid = order != null && order.has("paid") && order.get("paid").getAsBoolean();
            o.addProperty("paid", paid);
            // the same answer read as HttpModel (PayApi.queryChargeResultModel): code 200 only when paid
            o.addProperty("code", paid ? 200 : 402);
            o.addProperty("msg", paid ? "paid" : "not paid");
            return Reply.json(o);
        });

        // coins: balance, recharge tiers, records
        r.get("user/coin", PayCallRoutes::userCoin);
        r.get("ingot/list", c -> Reply.page(seeded(c, "ingots"), 1, 50));
        // IngotRate: the coin rate, and visitor mode for a caller with no signed-in user (a guest browses)
        r.get("ingot/rate", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("coin_fxrate", 10);
            o.addProperty("visitor_mode", c.user() == null);
            return o;
        });
        r.get("records", PayCallRoutes::coinRecords);
        // a master's reward tiers (the question detail's and the consult room's 打赏): RewardModel rows
        r.get("rewards", c -> Reply.page(seeded(c, "reward_tiers"), 1, 50));
        r.get("star/gift/prices", c -> Reply.page(seeded(c, "star_gift_prices"), 1, 50));
        // fans star game: the user's guardian stars and their records
        r.get("star/refresh", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("star_number", c.store.where("star_records", "uid", c.param("uid", String.valueOf(c.uid()))).size());
            return o;
        });
        r.get("star/records", c -> Reply.page(c.store.where("star_records", "uid", String.valueOf(c.uid())),
                c.intParam("page", 1), c.intParam("size", 20)));
        r.get("voc/fix/list", c -> {
            JsonObject o = new JsonObject();
            o.add("list", array(seeded(c, "voc_packages")));
            return o;
        });

        // coupons: not used / used / expired lists (the coupon screen's three tabs), and whether the user has a usable one
        r.get("other/prize/list", c -> couponPage(c, "unused"));
        r.get("prize/list", c -> couponPage(c, "used"));
        r.get("prize/list/alt", c -> couponPage(c, "expired"));
        r.get("useful/coupons", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("is_useful", !whereStatus(c, "unused").isEmpty());
            return o;
        });

        // calls: masters for calls, call packages, starting a call, records, rating
        r.get("sorted/teachers", c -> Reply.page(seeded(c, "call_teachers"), c.intParam("page", 1), c.intParam("size", 20)));
        r.get("random/teachers", c -> Reply.page(seeded(c, "call_teachers"), 1, c.intParam("size", 4)));
        r.any("setmeal/price", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("price", "30");
            o.addProperty("final_price", "28");
            o.addProperty("is_first_pay", 0);
            o.addProperty("first_pay_desc", "");
            return o;
        });
        r.get("server/price", c -> array(seeded(c, "voc_packages")));
        r.post("voc/call/instruct", PayCallRoutes::vocCallInstruct);
        r.any("remain/info", PayCallRoutes::remainInfo);
        // the signed-in user's free call time left (RemainFreeCallModel: seconds as text), as his record keeps it, else none
        r.get("remain/free/call", c -> {
            JsonObject user = c.user();
            return BackendServer.obj("free_time", user != null && user.has("free_time") ? user.get("free_time").getAsString() : "0");
        });
        r.post("create/connect", PayCallRoutes::createConnect);
        r.any("call/state", PayCallRoutes::callState);
        r.any("room/call/state", PayCallRoutes::callState);
        r.get("call/records", c -> {
            List<JsonObject> records = new java.util.ArrayList<>();
            for (JsonObject call : c.store.where("calls", "uid", String.valueOf(c.uid()))) records.add(callRecord(c, call));
            return Reply.page(records, c.intParam("page", 1), c.intParam("size", 20));
        });
        // the call package page's service cards (/call/set_meal): the master's services
        r.get("server/cards", c -> Reply.page(c.store.where("ucenter_services", "teacher_uid", c.param("uid", "")), 1, 50));
        // the ads of a slot ("class": 42 after a call, 37 during one)
        r.get("ad/banners", c -> array(whereClass(c)));
        r.post("evaluate/tags", PayCallRoutes::evaluateTags);
        r.post("commit/evaluate", PayCallRoutes::commitEvaluate);
        r.post("commit/evaluate/by/id", PayCallRoutes::commitEvaluate);
        // the fans game's star count of a user (FansStarGameFragment)
        r.get("star/refresh", c -> {
            JsonObject stars = c.store.find("reward_stars", "uid", c.param("uid", ""));
            JsonObject o = new JsonObject();
            o.addProperty("star_number", stars == null ? 0 : stars.get("star_number").getAsInt());
            return o;
        });
    }

    /** Marks an order paid: only a test's own call (the store-side stand-in answers unpaid otherwise). */
    static void setPaid(Store store, String orderId) {
        JsonObject change = new JsonObject();
        change.addProperty("paid", true);
        store.update("orders", "order_id", orderId, change);
    }

    private static List<JsonObject> seeded(Call c, String name) {
        synchronized (c.store) { // requests are served side by side: two first ones would both seed
            if (c.store.items(name).isEmpty()) {
                for (String[] s : SEEDS) {
                    if (s[0].equals(name)) {
                        for (com.google.gson.JsonElement e : JsonParser.parseString(s[1]).getAsJsonArray()) {
                            c.store.add(name, e.getAsJsonObject());
                        }
                    }
                }
            }
            return c.store.items(name);
        }
    }

    private static List<JsonObject> whereClass(Call c) {
        seeded(c, "ad_banners");
        return c.store.where("ad_banners", "class", c.param("class", ""));
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    private static Object createOrder(Call c, String kind) {
        if (c.uid() == null) return Reply.notLogin();
        String amount = c.param("amount");
        String rechargeId = c.param("recharge_id");
        if ((amount == null || amount.isEmpty()) && rechargeId != null) {
            // a star gift package for a master, else a coin recharge tier or a call package
            JsonObject ingot = find(c, "teacher".equals(kind) ? "star_gift_prices" : "ingots", rechargeId);
            if (ingot == null) ingot = find(c, "voc_packages", rechargeId);
            if (ingot == null) return Reply.fail(404, "no such recharge item");
            amount = ingot.get("price").getAsString();
        }
        if (amount == null || amount.isEmpty()) return Reply.fail(400, "no amount");
        String orderId = "ord" + c.store.nextId();
        JsonObject order = new JsonObject();
        order.addProperty("order_id", orderId);
        order.addProperty("uid", c.uid());
        order.addProperty("kind", kind);
        order.addProperty("amount", amount);
        order.addProperty("teacher_uid", c.param("teacher_uid"));
        order.addProperty("recharge_id", rechargeId);
        order.addProperty("status", "created");
        order.addProperty("paid", false);
        c.store.add("orders", order);
        JsonObject data = new JsonObject();
        data.addProperty("type", 0);
        data.addProperty("third_order_id", orderId);
        data.addProperty("out_trade_no", orderId);
        data.addProperty("pay_url", "");
        data.addProperty("is_free", false);
        return data;
    }

    private static JsonObject find(Call c, String name, String id) {
        seeded(c, name);
        return c.store.find(name, "id", id);
    }

    private static Object orderAction(Call c, String status) {
        JsonObject change = new JsonObject();
        change.addProperty("status", status);
        return c.store.update("orders", "order_id", c.param("order_id", c.param("id", "")), change) != null ? null
                : Reply.fail(404, "no such order");
    }

    /** Starts a charge of an order on a channel: kept with the order; the answer carries no payment. */
    private static Object charge(Call c) {
        String orderId = c.param("order_id", "");
        String channel = c.param("channel_id", "");
        JsonObject o = new JsonObject();
        if (c.store.find("orders", "order_id", orderId) == null) {
            o.addProperty("code", 404);
            o.addProperty("msg", "no such order");
            return Reply.json(o);
        }
        JsonObject change = new JsonObject();
        change.addProperty("channel_id", channel);
        change.addProperty("status", "charging");
        c.store.update("orders", "order_id", orderId, change);
        o.addProperty("order_id", orderId);
        o.addProperty("channel_id", channel);
        o.addProperty("paid", false);
        o.addProperty("pay_info", "");
        // what the channel's SDK is started with (Alipay reads parameters.string): the order, its amount, the channel
        JsonObject parameters = new JsonObject();
        parameters.addProperty("string", "out_trade_no=" + orderId + "&total_amount="
                + c.store.find("orders", "order_id", orderId).get("amount").getAsString() + "&channel=" + channel);
        o.addProperty("parameters", parameters.toString());
        return Reply.json(o);
    }

    private static Object userCoin(Call c) {
        if (c.uid() == null) return Reply.notLogin();
        JsonObject o = new JsonObject();
        String coins = "0";
        JsonObject user = c.user();
        if (user != null && user.has("coin")) coins = user.get("coin").getAsString();
        o.addProperty("coin_num", coins);
        o.addProperty("coin_base", coins);
        o.addProperty("coin_giving", "0");
        o.addProperty("coin_giving_total", "0");
        o.addProperty("uc_uid", c.uid());
        o.addProperty("is_will_expired", 0);
        o.addProperty("min_will_expired", 0);
        return o;
    }

    private static List<JsonObject> whereStatus(Call c, String status) {
        seeded(c, "coupons");
        return c.store.where("coupons", "status", status);
    }

    private static Object couponPage(Call c, String status) {
        return Reply.page(whereStatus(c, status), c.intParam("page", 1), c.intParam("size", 20));
    }

    /**
     * The user's coin records of one type: recharges are his paid recharge orders (coins from the
     * recharge tier); consume and giving records are kept in "coin_records" (by "kind"). Giving answers as a
     * plain list (the app reads it without pages).
     */
    static Object coinRecords(Call c) {
        String uid = c.param("uid", String.valueOf(c.uid()));
        String type = c.param("type", "recharge");
        List<JsonObject> records = new java.util.ArrayList<>();
        if ("recharge".equals(type)) {
            for (JsonObject order : c.store.where("orders", "uid", uid)) {
                if (!"recharge".equals(order.get("kind").getAsString()) || !order.get("paid").getAsBoolean()) continue;
                JsonObject ingot = order.has("recharge_id") && !order.get("recharge_id").isJsonNull()
                        ? find(c, "ingots", order.get("recharge_id").getAsString()) : null;
                JsonObject r = new JsonObject();
                r.addProperty("id", records.size() + 1);
                r.addProperty("uid", uid);
                r.addProperty("order_id", order.get("order_id").getAsString());
                r.addProperty("amount", order.get("amount").getAsString());
                r.addProperty("coin_num", ingot != null ? ingot.get("coin").getAsString() : order.get("amount").getAsString());
                r.addProperty("pay_time", order.has("pay_time") ? order.get("pay_time").getAsLong() : 0L);
                records.add(r);
            }
        } else {
            for (JsonObject r : c.store.where("coin_records", "uid", uid)) {
                if (type.equals(r.has("kind") ? r.get("kind").getAsString() : "")) records.add(r);
            }
            if ("giving".equals(type)) return array(records);
        }
        return Reply.page(records, c.intParam("page", 1), c.intParam("size", 20));
    }

    /** A user calls a master, or a master a user: the call is kept (room id, both sides, status "calling"). */
    private static Object vocCallInstruct(Call c) {
        if (c.uid() == null) return Reply.notLogin();
        seeded(c, "call_teachers");
        JsonObject teacher = c.store.find("call_teachers", "uid", c.param("to_uid", ""));
        String userId = teacher != null ? c.uid() : c.param("to_uid", "");
        JsonObject user = c.store.find("users", "uid", userId);
        if (teacher == null && user != null) teacher = c.store.find("call_teachers", "uid", c.uid());
        if (teacher == null) return Reply.fail(404, "no such master");
        long n = c.store.nextId();
        JsonObject t = new JsonObject();
        t.addProperty("id", teacher.get("uid").getAsString());
        t.addProperty("nickname", teacher.get("nickname").getAsString());
        t.addProperty("avatar", "");
        JsonObject u = new JsonObject();
        u.addProperty("id", userId);
        u.addProperty("nickname", user != null && user.has("nickname") ? user.get("nickname").getAsString() : "");
        JsonObject call = new JsonObject();
        call.addProperty("id", "call" + n);
        call.addProperty("vocRoomid", "room" + n);
        call.addProperty("voc_roomid", "room" + n);
        call.addProperty("uid", userId);
        call.addProperty("teacherId", t.get("id").getAsString());
        call.addProperty("vocMinutePrice", teacher.get("voc_minute_price").getAsString());
        call.addProperty("status", "calling");
        call.addProperty("created_at", System.currentTimeMillis() / 1000);
        call.add("teacher", t);
        call.add("user", u);
        c.store.add("calls", call);
        return call;
    }

    private static Object createConnect(Call c) {
        JsonObject call = c.store.find("calls", "voc_roomid", c.param("id", ""));
        if (call == null) return Reply.fail(404, "no such call");
        // the call is answered: connected from now
        JsonObject connected = new JsonObject();
        connected.addProperty("status", "connected");
        connected.addProperty("called_at", System.currentTimeMillis() / 1000);
        c.store.update("calls", "voc_roomid", call.get("voc_roomid").getAsString(), connected);
        JsonObject o = new JsonObject();
        o.addProperty("id", call.get("id").getAsString());
        o.addProperty("voc_roomid", call.get("voc_roomid").getAsString());
        return o;
    }

    /** The state of a call by its id or room id. */
    private static Object callState(Call c) {
        String id = c.param("id", "");
        JsonObject call = c.store.find("calls", "id", id);
        if (call == null) call = c.store.find("calls", "voc_roomid", c.param("voc_roomid", id));
        if (call == null) return Reply.fail(404, "no such call");
        JsonObject voc = new JsonObject();
        voc.addProperty("id", call.get("id").getAsString());
        voc.addProperty("voc_roomid", call.get("voc_roomid").getAsString());
        voc.addProperty("voc_status", "calling".equals(call.get("status").getAsString()) ? 0 : 1);
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.add("voc", voc);
        return o;
    }

    /** The rating tags, with the call they are for (from the calls this stand-in started). */
    private static Object evaluateTags(Call c) {
        JsonObject o = JsonParser.parseString("{\"score_tags\":{\"lessthan_3\":[\"答非所问\",\"态度一般\"],"
                + "\"morethan_3\":[\"分析透彻\",\"耐心细致\"]}}").getAsJsonObject();
        JsonObject call = c.store.find("calls", "voc_roomid", c.param("voc_roomid", ""));
        if (call == null) return o;
        if (call.has("called_at") && !call.has("close_called_at")) {
            // its rating is asked once it is over: a connected call ends now
            JsonObject end = new JsonObject();
            end.addProperty("close_called_at", System.currentTimeMillis() / 1000);
            call = c.store.update("calls", "voc_roomid", call.get("voc_roomid").getAsString(), end);
        }
        JsonObject record = callRecord(c, call);
        JsonObject voc = new JsonObject();
        for (String f : new String[]{"id", "voc_roomid", "voc_status", "called_at", "close_called_at", "voc_duration", "voc_total_price"}) {
            voc.add(f, record.get(f));
        }
        voc.addProperty("uid", call.get("uid").getAsString());
        voc.addProperty("teacher_id", record.get("uid").getAsString());
        o.add("voc", voc);
        return o;
    }

    /**
     * A kept call as a call record (CallRecordModel: the master called, when, connected or not, how long, what it cost):
     * times in seconds; a connected call not yet ended counts to now; the cost is the minutes begun at the master's
     * minute price.
     */
    private static JsonObject callRecord(Call c, JsonObject call) {
        seeded(c, "call_teachers");
        String teacherId = call.has("teacherId") ? call.get("teacherId").getAsString() : call.get("teacher_id").getAsString();
        JsonObject teacher = c.store.find("call_teachers", "uid", teacherId);
        long called = call.has("called_at") ? call.get("called_at").getAsLong() : 0;
        long closed = call.has("close_called_at") ? call.get("close_called_at").getAsLong() : called > 0 ? System.currentTimeMillis() / 1000 : 0;
        long duration = Math.max(0, closed - called);
        String minutePrice = call.has("vocMinutePrice") ? call.get("vocMinutePrice").getAsString()
                : teacher != null ? teacher.get("voc_minute_price").getAsString() : "0";
        JsonObject r = new JsonObject();
        r.addProperty("id", call.get("id").getAsString());
        r.addProperty("voc_roomid", call.get("voc_roomid").getAsString());
        r.addProperty("uid", teacherId);
        r.addProperty("nickname", teacher != null ? teacher.get("nickname").getAsString() : "");
        r.addProperty("avatar", "");
        r.addProperty("online", teacher != null ? teacher.get("online").getAsInt() : 0);
        r.addProperty("created_at", call.has("created_at") ? call.get("created_at").getAsLong() : called);
        r.addProperty("voc_status", called > 0 ? 1 : 2); // connected, else cancelled by the caller
        r.addProperty("called_at", called);
        r.addProperty("close_called_at", closed);
        r.addProperty("voc_duration", duration);
        r.addProperty("voc_total_price", String.valueOf((duration + 59) / 60 * Long.parseLong(minutePrice)));
        r.addProperty("voc_minute_price", minutePrice);
        return r;
    }

    /** A kept call as a call order of the user's history (call/infos: CallInfoModel): the master, how long, his minute price. */
    static JsonObject callOrder(Call c, JsonObject call) {
        JsonObject record = callRecord(c, call);
        JsonObject teacher = new JsonObject();
        for (String f : new String[]{"uid", "nickname", "avatar", "online"}) teacher.add(f, record.get(f));
        JsonObject order = new JsonObject();
        for (String f : new String[]{"id", "voc_roomid", "created_at", "voc_minute_price"}) order.add(f, record.get(f));
        order.addProperty("uid", call.get("uid").getAsString());
        order.addProperty("teacher_uid", record.get("uid").getAsString());
        order.add("teacher", teacher);
        order.add("duration", record.get("voc_duration"));
        return order;
    }

    private static Object commitEvaluate(Call c) {
        if (c.uid() == null) return Reply.notLogin();
        String score = c.param("score", "");
        int s;
        try {
            s = Integer.parseInt(score);
        } catch (NumberFormatException e) {
            return Reply.fail(400, "no score");
        }
        if (s < 0 || s > 5) return Reply.fail(400, "score out of range"); // 0: a short call, rated without stars
        JsonObject ev = new JsonObject();
        ev.addProperty("uid", c.uid());
        ev.addProperty("voc_roomid", c.param("voc_roomid", c.param("id")));
        ev.addProperty("score", s);
        ev.addProperty("content", c.param("content", ""));
        c.store.add("call_evaluations", ev);
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        return o;
    }

    /** What the buyer has left with a master: his minute price, the package bounds (minutes) and the master. */
    private static Object remainInfo(Call c) {
        seeded(c, "call_teachers");
        JsonObject teacher = c.store.find("call_teachers", "uid", c.param("teacher_uid", ""));
        if (teacher == null) return Reply.fail(404, "no such master");
        JsonObject pkg = new JsonObject();
        pkg.addProperty("min", 10);
        pkg.addProperty("max", 60);
        JsonObject t = new JsonObject();
        t.addProperty("id", teacher.get("uid").getAsString());
        t.addProperty("nickname", teacher.get("nickname").getAsString());
        t.addProperty("job_title", teacher.get("job_title").getAsString());
        t.addProperty("avatar", "");
        JsonObject o = new JsonObject();
        o.addProperty("is_call", false);
        // minutes left with this master: the call packages the user paid for him (package minutes by recharge id)
        long seconds = 0;
        for (JsonObject order : c.store.where("orders", "teacher_uid", teacher.get("uid").getAsString())) {
            if (!String.valueOf(c.uid()).equals(order.get("uid").getAsString()) || !order.get("paid").getAsBoolean()) continue;
            JsonObject p = order.has("recharge_id") && !order.get("recharge_id").isJsonNull()
                    ? find(c, "voc_packages", order.get("recharge_id").getAsString()) : null;
            if (p != null) seconds += Long.parseLong(p.get("minute").getAsString()) * 60;
        }
        o.addProperty("voc_package_last_duration", seconds);
        o.addProperty("voc_status", 1);
        o.addProperty("voc_minute_price", teacher.get("voc_minute_price").getAsString());
        o.add("voc_package_minute", pkg);
        o.add("teacher", t);
        return o;
    }
}
