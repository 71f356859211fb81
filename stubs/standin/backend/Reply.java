// Stand-in for the app's HTTP backend (no such server can be had): an answer of the local
// stand-in server in the shapes the app parses: HttpModel {code, msg, data} (code 200 = success,
// 1007 = not logged in) and, for pages, data = HttpListModel {list, pager}.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;

public final class Reply {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final int status;
    public final String body;
    public final String contentType;
    /** A file's bytes (a served media file), sent instead of the body when set. */
    public final byte[] bytes;

    private Reply(int status, String body, String contentType) {
        this(status, body, contentType, null);
    }

    private Reply(int status, String body, String contentType, byte[] bytes) {
        this.status = status;
        this.body = body;
        this.contentType = contentType;
        this.bytes = bytes;
    }

    /** A file as it is (e.g. an audio under static/). */
    public static Reply bytes(byte[] bytes, String contentType) {
        return new Reply(200, "", contentType, bytes);
    }

    /** HttpModel with code 200 and the given data (a JsonElement, or any object Gson can write). */
    public static Reply ok(Object data) {
        return model(200, "ok", data);
    }

    /** HttpModel with an error code and message (the app's error branch). */
    public static Reply fail(int code, String msg) {
        return model(code, msg, null);
    }

    public static Reply notLogin() {
        return fail(1007, "not logged in");
    }

    public static Reply model(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", toJson(data));
        return json(o);
    }

    /** A page of items as HttpListModel: {list, pager {page, size, total_count, total_page}}. */
    public static Reply page(List<? extends JsonElement> all, int page, int size) {
        return ok(pageData(all, page, size));
    }

    public static JsonObject pageData(List<? extends JsonElement> all, int page, int size) {
        int p = Math.max(page, 1);
        int s = size > 0 ? size : 20;
        JsonArray list = new JsonArray();
        for (int i = (p - 1) * s; i < Math.min(all.size(), p * s); i++) list.add(all.get(i));
        JsonObject pager = new JsonObject();
        pager.addProperty("page", p);
        pager.addProperty("size", s);
        pager.addProperty("total_count", all.size());
        pager.addProperty("total_page", (all.size() + s - 1) / s);
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.add("pager", pager);
        return data;
    }

    /** A JSON body as it is (no HttpModel wrapper), e.g. the online params. */
    public static Reply json(JsonElement body) {
        return new Reply(200, GSON.toJson(body), "application/json; charset=utf-8");
    }

    public static Reply status(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", status);
        o.addProperty("msg", msg);
        o.add("data", JsonNull.INSTANCE);
        return new Reply(status, GSON.toJson(o), "application/json; charset=utf-8");
    }

    static JsonElement toJson(Object data) {
        if (data == null) return JsonNull.INSTANCE;
        if (data instanceof JsonElement) return (JsonElement) data;
        return GSON.toJsonTree(data);
    }
}
