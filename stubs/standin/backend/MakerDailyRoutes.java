// Stand-in for the app's HTTP backend (no such server can be had): the maker's hosts that the app
// points at the one base-URL setting, and the daily-activity banners. Youth mode (paths as in
// oms.mmc.young.api.config.ApiContracts, answers read as YoungNormalBean / YoungCheckPasswordBean /
// YoungRequestManager.StateBean: code "200" on success): a device's account keeps its state and its
// password digest as posted. The maker's pay host (oms.mmc.pay.PayConfig): the coupon ("prize") list
// of MMCPrizeActivity, {status, content} with the page as a JSON string; the order paths are not
// answered (an order stays unpaid). Banners by type (ApiUrls.BANNER_BY_TYPE): the kept banners of a
// class, as a list ("class", DailyActivityApi) or the first one ("type", AnswerApi).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class MakerDailyRoutes {

    private MakerDailyRoutes() {
    }

    static void register(Routes r) {
        r.post("health/mode", c -> {
            JsonObject account = account(c);
            String password = c.param("password", "");
            boolean open = "open".equals(c.param("health"));
            if (open ? password.isEmpty() : !password.equals(field(account, "password"))) {
                return Reply.json(young("400", open ? "no password" : "wrong password"));
            }
            JsonObject change = new JsonObject();
            change.addProperty("health", open ? "open" : "close");
            change.addProperty("password", open ? password : "");
            c.store.update("health_accounts", "key", field(account, "key"), change);
            return Reply.json(young("200", "ok"));
        });
        r.post("health/password/change", c -> {
            JsonObject account = account(c);
            if (!c.param("old_password", "").equals(field(account, "password")) || c.param("new_password", "").isEmpty()) {
                return Reply.json(young("400", "wrong password"));
            }
            JsonObject change = new JsonObject();
            change.addProperty("password", c.param("new_password"));
            c.store.update("health_accounts", "key", field(account, "key"), change);
            return Reply.json(young("200", "ok"));
        });
        r.post("health/password/check", c -> {
            JsonObject o = young("200", "ok");
            JsonObject data = new JsonObject();
            String kept = field(account(c), "password");
            data.addProperty("verify", !kept.isEmpty() && kept.equals(c.param("password", "")));
            o.add("data", data);
            return Reply.json(o);
        });
        r.get("health/account", c -> {
            JsonObject o = young("200", "ok");
            JsonObject data = new JsonObject();
            data.addProperty("health", field(account(c), "health"));
            // the password kept (md5, empty while closed): the app checks an unlock against it
            data.addProperty("password", field(account(c), "password"));
            o.add("data", data);
            return Reply.json(o);
        });

        // the maker's coupon list (POST form: userid, productid, page): the kept prizes, ten a page
        r.post("prize/list", c -> {
            List<JsonObject> all = c.store.items("mmc_prizes");
            int page = Math.max(1, c.intParam("page", 1));
            JsonArray lists = new JsonArray();
            for (int i = (page - 1) * 10; i < Math.min(all.size(), page * 10); i++) lists.add(all.get(i));
            JsonObject content = new JsonObject();
            content.addProperty("current_page", page);
            content.addProperty("total_page", Math.max(1, (all.size() + 9) / 10));
            content.add("lists", lists);
            JsonObject o = new JsonObject();
            o.addProperty("status", 1);
            o.addProperty("content", content.toString());
            return Reply.json(o);
        });

        r.get("banner/by/type", c -> {
            if (c.param("class") != null) {
                JsonArray list = new JsonArray();
                for (JsonObject b : c.store.where("banners", "class", c.param("class"))) list.add(b);
                return list;
            }
            JsonObject banner = c.store.find("banners", "class", c.param("type", ""));
            return banner != null ? banner : Reply.fail(404, "no banner of this type");
        });
    }

    /** The youth-mode account of the device, app and user posted; made (closed) on first use. */
    private static JsonObject account(Call c) {
        String key = c.param("device_id", "") + "|" + c.param("app_id", "") + "|" + c.param("user_id", "");
        JsonObject account = c.store.find("health_accounts", "key", key);
        if (account == null) {
            account = new JsonObject();
            account.addProperty("key", key);
            account.addProperty("health", "close");
            account.addProperty("password", "");
            c.store.add("health_accounts", account);
        }
        return account;
    }

    private static String field(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static JsonObject young(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }
}
