// Stand-in for the app's HTTP backend (no such server can be had): the paths of the live room's buying and
// minimising jobs: an order for one of the host's services bought in the room (kept with the other orders,
// unpaid unless a test marks it paid). Paths as in b.api.ApiUrls; shapes as the app's models parse them.
package standin.backend;

import com.google.gson.JsonObject;

final class LiveLotteryRoutes {

    private LiveLotteryRoutes() {
    }

    static void register(Routes r) {
        // AnswerApi.createConsultRoomByService: the order for a master's service (PayConsultRoomServerModel)
        r.post("create/consult/room/by/service", c -> {
            if (c.uid() == null) return Reply.notLogin();
            JsonObject card = c.store.find("live_server_cards", "id", c.param("service_id", ""));
            if (card == null) return Reply.fail(404, "no such service");
            if (!card.get("uid").getAsString().equals(c.param("teacher_uid"))) {
                return Reply.fail(400, "the service is not this master's");
            }
            String orderId = "ord" + c.store.nextId();
            JsonObject order = new JsonObject();
            order.addProperty("order_id", orderId);
            order.addProperty("uid", c.uid());
            order.addProperty("kind", "service");
            order.addProperty("amount", card.get("final_price").getAsString());
            order.addProperty("teacher_uid", c.param("teacher_uid"));
            order.addProperty("service_id", card.get("id").getAsString());
            order.addProperty("source", c.param("tag", ""));
            order.addProperty("status", "created");
            order.addProperty("paid", false);
            c.store.add("orders", order);
            JsonObject data = new JsonObject();
            data.addProperty("third_order_id", orderId);
            data.addProperty("out_trade_no", orderId);
            data.addProperty("pay_url", "");
            data.addProperty("is_free", false);
            data.addProperty("amount", card.get("final_price").getAsString());
            data.addProperty("final_amount", card.get("final_price").getAsString());
            return data;
        });
    }
}
