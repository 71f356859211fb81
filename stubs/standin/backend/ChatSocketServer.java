// Stand-in for the consult chat-room websocket service (wss://.../free_chat_room/, reached through
// ApiConstants.CHAT_SOCKET_URL): a minimal RFC 6455 text-frame server on loopback, next to the
// backend stand-in. On connecting, a consult room the store keeps is told first (its "roomInfo": user and master).
// Every text message ({type, room_id, from_uid, msg_tag, data}) is answered with the same message (the ack the client waits for; "ping" gets its "ping" back); sent messages
// ("sendMsg") are kept in the store's "chat_messages" and come back with their id, time, is_me and sender (from_user), an image with its "img"; "msgList" answers
// the room's kept messages. On connecting and after each message the user sends, the room's message counts follow
// ("sendMsgLimit": is_limit, msg_limit, pay_msg_limit), computed from the messages kept for the room, then the master's
// answers the store holds for the room ("chat_replies").
package standin.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

public final class ChatSocketServer {

    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    /** The messages a user may send in a free consult room. */
    private static final int FREE_MSGS = 20;

    private final Store store;
    private ServerSocket server;

    public ChatSocketServer(Store store) {
        this.store = store;
    }

    public void start(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::acceptLoop, "chat-standin");
        t.setDaemon(true);
        t.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() {
        try {
            if (server != null) server.close();
        } catch (IOException ignored) {
            // closing anyway
        }
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> session(s), "chat-standin-session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void session(Socket s) {
        try (Socket socket = s) {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            String key = null;
            String request = readLine(in);
            for (String line = request; line != null && !line.isEmpty(); line = readLine(in)) {
                if (line.toLowerCase().startsWith("sec-websocket-key:")) key = line.substring(18).trim();
            }
            if (key == null) {
                out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            String accept = Base64.getEncoder().encodeToString(
                    MessageDigest.getInstance("SHA-1").digest((key + GUID).getBytes(StandardCharsets.US_ASCII)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            String roomInfo = roomInfo(request);
            if (roomInfo != null) {
                frame(out, 0x1, roomInfo.getBytes(StandardCharsets.UTF_8));
                frame(out, 0x1, limits(JsonParser.parseString(roomInfo).getAsJsonObject().get("room_id").getAsString()).getBytes(StandardCharsets.UTF_8));
            }
            DataInputStream data = new DataInputStream(in);
            while (true) {
                int b0 = data.read();
                if (b0 < 0) return;
                int opcode = b0 & 0x0F;
                int b1 = data.readUnsignedByte();
                long len = b1 & 0x7F;
                if (len == 126) len = data.readUnsignedShort();
                else if (len == 127) len = data.readLong();
                byte[] mask = new byte[4];
                if ((b1 & 0x80) != 0) data.readFully(mask);
                byte[] payload = new byte[(int) len];
                data.readFully(payload);
                for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                if (opcode == 0x8) {            // close: answer and end
                    frame(out, 0x8, payload);
                    return;
                } else if (opcode == 0x9) {     // ping frame -> pong
                    frame(out, 0xA, payload);
                } else if (opcode == 0x1) {     // text
                    String text = new String(payload, StandardCharsets.UTF_8);
                    frame(out, 0x1, answer(text).getBytes(StandardCharsets.UTF_8));
                    String room = sentIn(text);
                    if (room != null) frame(out, 0x1, limits(room).getBytes(StandardCharsets.UTF_8));
                    if (room != null) for (String reply : replies(room)) frame(out, 0x1, reply.getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception ignored) {
            // the client went away
        }
    }

    private String answer(String text) {
        try {
            JsonObject msg = JsonParser.parseString(text).getAsJsonObject();
            if (msg.has("type") && "msgList".equals(msg.get("type").getAsString())) {
                // the room's messages kept so far, on one page (prev_id 0: nothing older)
                String room = msg.has("room_id") && !msg.get("room_id").isJsonNull() ? msg.get("room_id").getAsString() : "";
                com.google.gson.JsonArray list = new com.google.gson.JsonArray();
                for (JsonObject m : store.where("chat_messages", "room_id", room)) {
                    if (m.has("data") && m.get("data").isJsonObject()) list.add(m.get("data"));
                }
                JsonObject page = new JsonObject();
                page.addProperty("prev_id", 0);
                page.add("list", list);
                msg.add("data", page);
                return msg.toString();
            }
            if (msg.has("type") && "click".equals(msg.get("type").getAsString())) {
                store.add("chat_clicks", msg.deepCopy()); // a keyword or form the user sent: kept for the room's counts
            }
            if (msg.has("type") && "sendMsg".equals(msg.get("type").getAsString())) {
                // an image (msg_type 2) is told with its picture as "img" (address, thumb, sizes and the sender's image_tag)
                if (msg.has("data") && msg.get("data").isJsonObject() && msg.getAsJsonObject("data").has("msg_type")
                        && msg.getAsJsonObject("data").get("msg_type").getAsInt() == 2) msg.getAsJsonObject("data").add("img", msg.getAsJsonObject("data").deepCopy());
                store.add("chat_messages", msg.deepCopy());
                // the sender's own message comes back with the id and time the service gives it
                if (msg.has("data") && msg.get("data").isJsonObject()) {
                    JsonObject data = msg.getAsJsonObject("data");
                    data.addProperty("id", String.valueOf(store.nextId()));
                    data.addProperty("is_me", 1);
                    data.addProperty("create_time", System.currentTimeMillis() / 1000);
                    if (msg.has("from_uid") && !msg.get("from_uid").isJsonNull()) data.add("from_user", roomUser(msg.get("from_uid").getAsString()));
                    return msg.toString();
                }
            }
        } catch (RuntimeException ignored) {
            // not a JSON object: echoed as it is
        }
        return text;
    }

    /** The room a message the user sends is in ("sendMsg", or "click": a keyword or form sent as a text), else null. */
    private static String sentIn(String text) {
        try {
            JsonObject msg = JsonParser.parseString(text).getAsJsonObject();
            String type = msg.has("type") ? msg.get("type").getAsString() : "";
            return ("sendMsg".equals(type) || "click".equals(type)) && msg.has("room_id") ? msg.get("room_id").getAsString() : null;
        } catch (RuntimeException notAnObject) {
            return null;
        }
    }

    /**
     * The master's answers the store holds for the room ("chat_replies": {room_id, data}), told after the user's message as
     * the master's sendMsg (is_me 0, from_user the room's master, an image with its "img") and then kept with the room's messages.
     */
    private java.util.List<String> replies(String roomId) {
        JsonObject room = store.find("consult_rooms", "room_id", roomId);
        java.util.List<String> told = new java.util.ArrayList<>();
        for (JsonObject reply : store.where("chat_replies", "room_id", roomId)) {
            JsonObject msg = reply.deepCopy();
            JsonObject data = msg.getAsJsonObject("data");
            msg.addProperty("type", "sendMsg");
            if (room != null) msg.add("from_uid", room.get("to_uid"));
            if (data.has("msg_type") && data.get("msg_type").getAsInt() == 2 && !data.has("img")) data.add("img", data.deepCopy());
            data.addProperty("id", String.valueOf(store.nextId()));
            data.addProperty("is_me", 0);
            data.addProperty("create_time", System.currentTimeMillis() / 1000);
            if (room != null) data.add("from_user", roomUser(room.get("to_uid").getAsString()));
            store.add("chat_messages", msg.deepCopy());
            told.add(msg.toString());
        }
        store.remove("chat_replies", "room_id", roomId);
        return told;
    }

    /**
     * The room's message counts ("sendMsgLimit"), as the service tells them on joining and after each message the user
     * sends: a free room allows its user FREE_MSGS messages, less those kept for the room (texts, keywords and forms); the store keeps no paid consult
     * for it (no paid messages); is_limit once none is left.
     */
    private String limits(String roomId) {
        JsonObject room = store.find("consult_rooms", "room_id", roomId);
        String user = room == null ? "" : room.get("from_uid").getAsString();
        java.util.List<JsonObject> kept = new java.util.ArrayList<>(store.where("chat_messages", "room_id", roomId));
        kept.addAll(store.where("chat_clicks", "room_id", roomId));
        long sent = kept.stream().filter(m -> m.has("from_uid") && user.equals(m.get("from_uid").getAsString())).count();
        long left = Math.max(0, FREE_MSGS - sent);
        JsonObject data = new JsonObject();
        data.addProperty("is_limit", left == 0 ? 1 : 0);
        data.addProperty("msg_limit", left);
        data.addProperty("pay_msg_limit", 0);
        JsonObject msg = new JsonObject();
        msg.addProperty("type", "sendMsgLimit");
        msg.addProperty("room_id", roomId);
        msg.add("data", data);
        return msg.toString();
    }

    /**
     * The room the client connects to (its URL's from_uid and room_id), as the service tells it first: the room's
     * user (from_user, the consultant) and master (to_users) from the store's consult rooms and users; null for a room not kept.
     */
    private String roomInfo(String requestLine) {
        java.util.Map<String, String> query = new java.util.HashMap<>();
        String target = requestLine == null ? "" : requestLine.split(" ")[1];
        if (target.contains("?")) {
            for (String pair : target.substring(target.indexOf('?') + 1).split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? java.net.URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        JsonObject room = store.find("consult_rooms", "room_id", query.getOrDefault("room_id", ""));
        if (room == null || !room.get("from_uid").getAsString().equals(query.get("from_uid"))) return null;
        JsonObject data = new JsonObject();
        data.addProperty("room_id", room.get("room_id").getAsString());
        data.addProperty("status", 1);
        data.add("from_user", roomUser(room.get("from_uid").getAsString()));
        if (room.has("permission")) data.getAsJsonObject("from_user").add("permission", room.get("permission")); // the user's tools, where the room keeps them
        com.google.gson.JsonArray toUsers = new com.google.gson.JsonArray();
        toUsers.add(roomUser(room.get("to_uid").getAsString()));
        data.add("to_users", toUsers);
        data.add("to_user", toUsers.get(0));
        JsonObject msg = new JsonObject();
        msg.addProperty("type", "roomInfo");
        msg.addProperty("room_id", room.get("room_id").getAsString());
        msg.addProperty("from_uid", room.get("from_uid").getAsString());
        msg.add("data", data);
        return msg.toString();
    }

    private JsonObject roomUser(String uid) {
        JsonObject user = store.find("users", "uid", uid);
        JsonObject u = new JsonObject();
        u.addProperty("id", uid);
        u.addProperty("nickname", user == null ? "" : user.get("nickname").getAsString());
        u.addProperty("avatar", "");
        u.addProperty("user_type", user == null ? 1 : user.get("user_type").getAsInt());
        u.addProperty("teacher_status", 1);
        return u;
    }

    private static void frame(OutputStream out, int opcode, byte[] payload) throws IOException {
        out.write(0x80 | opcode);
        if (payload.length < 126) {
            out.write(payload.length);
        } else if (payload.length < 65536) {
            out.write(126);
            out.write(payload.length >>> 8);
            out.write(payload.length & 0xFF);
        } else {
            out.write(127);
            for (int i = 7; i >= 0; i--) out.write((int) ((long) payload.length >>> (8 * i)) & 0xFF);
        }
        out.write(payload);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int c;
        while ((c = in.read()) >= 0) {
            if (c == '\n') return sb.toString().replace("\r", "");
            sb.append((char) c);
        }
        return sb.length() == 0 ? null : sb.toString();
    }
}
