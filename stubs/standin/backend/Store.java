// Stand-in for the app's HTTP backend (no such server can be had): the in-memory store of the
// local stand-in server. It starts from the seed data in seed.json (beside this file) and keeps
// what the app posts (questions, comments, follows, orders, profile edits) so later reads show it.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Store {

    static final String SEED = "standin/backend/seed.json";

    private JsonObject data;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(90000);

    public Store() {
        reset();
    }

    /** Back to the seed data: drops everything posted and every token. */
    public synchronized void reset() {
        data = loadSeed();
        tokens.clear();
    }

    private static JsonObject loadSeed() {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream(SEED)) {
            if (in != null) {
                try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(r).getAsJsonObject();
                }
            }
            Path file = Paths.get("stubs", SEED);
            return JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in: cannot read " + SEED, e);
        }
    }

    /** A top-level seed value (an object or array), or null. */
    public synchronized JsonElement get(String key) {
        JsonElement e = data.get(key);
        return e == null ? null : e.deepCopy();
    }

    public synchronized String setting(String key, String def) {
        JsonObject s = data.getAsJsonObject("settings");
        return s != null && s.has(key) ? s.get(key).getAsString() : def;
    }

    private JsonArray array(String name) {
        JsonArray a = data.getAsJsonArray(name);
        if (a == null) {
            a = new JsonArray();
            data.add(name, a);
        }
        return a;
    }

    /** Copies of the items of a collection, in order. */
    public synchronized List<JsonObject> items(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(name)) out.add(e.getAsJsonObject().deepCopy());
        return out;
    }

    /** Copies of the items whose field equals value. */
    public synchronized List<JsonObject> where(String name, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                out.add(o.deepCopy());
            }
        }
        return out;
    }

    /** A copy of the first item whose field equals value, or null. */
    public synchronized JsonObject find(String name, String field, String value) {
        List<JsonObject> l = where(name, field, value);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Adds an item (given an "id" when it has neither "id" nor "uid") and returns a copy of it. */
    public synchronized JsonObject add(String name, JsonObject item) {
        if (!item.has("id") && !item.has("uid")) item.addProperty("id", String.valueOf(nextId()));
        array(name).add(item);
        return item.deepCopy();
    }

    /** Merges the given fields into the first item whose field equals value; returns a copy or null. */
    public synchronized JsonObject update(String name, String field, String value, JsonObject changes) {
        for (JsonElement e : array(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                for (Map.Entry<String, JsonElement> c : changes.entrySet()) o.add(c.getKey(), sameKind(o.get(c.getKey()), c.getValue()));
                return o.deepCopy();
            }
        }
        return null;
    }

    /** A text value becomes a number where the stored value is a number (form fields are text). */
    private static JsonElement sameKind(JsonElement old, JsonElement value) {
        if (old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber()
                && value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
            try {
                return new JsonPrimitive(new java.math.BigDecimal(value.getAsString()));
            } catch (NumberFormatException ignored) {
                // not a number: kept as text
            }
        }
        return value;
    }

    /** Removes the items whose field equals value; returns how many went. */
    public synchronized int remove(String name, String field, String value) {
        JsonArray a = array(name);
        int n = 0;
        for (int i = a.size() - 1; i >= 0; i--) {
            JsonObject o = a.get(i).getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                a.remove(i);
                n++;
            }
        }
        return n;
    }

    public long nextId() {
        return ids.incrementAndGet();
    }

    /** A new login token for the user. */
    public String login(String uid) {
        String token = "standin-" + uid + "-" + nextId();
        tokens.put(token, uid);
        return token;
    }

    public String uidForToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public void logout(String token) {
        if (token != null) tokens.remove(token);
    }
}
