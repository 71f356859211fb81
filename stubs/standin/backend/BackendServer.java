// Stand-in for the app's HTTP backend (no such server can be had): a small HTTP server on loopback
// (127.0.0.1) that answers the paths of the endpoint holders (ApiUrls, ApiContracts, ApiPaths,
// LiveApiPaths, LoginUrls, ...) from an in-memory store, plus the consult chat websocket
// (ChatSocketServer, on the next port). The app finds it through the one base-URL setting, the
// system property dashi.base.url (default http://127.0.0.1:17080/, see
// com.talvavan.lingjidashi.base.lib.config.ApiConstants). Payment, IM and audio SDKs are not stood
// in for here.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public final class BackendServer {

    /** The app's base-URL setting (read by ApiConstants); the server listens on its port. */
    public static final String BASE_URL_PROPERTY = "dashi.base.url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:17080/";

    /**
     * The route sets, one per module: a module adds its paths in a class like {@link CoreRoutes}
     * and names its register method here.
     */
    static final List<Consumer<Routes>> MODULES = Arrays.asList(
            CoreRoutes::register,
            LivestreamPartRoutes::register,
            MeMessageRoutes::register,
            PayCallRoutes::register,
            AssocPartRoutes::register,
            TopicRoutes::register,
            UcenterPartRoutes::register,
            FmRoutes::register,
            LivePartRoutes::register,
            LivePartRoutes::registerGifts,
            LivePartRoutes::registerRoomExtras,
            LivePartRoutes::registerHostMenu,
            LivePartRoutes::registerPb,
            LivePartRoutes::registerInvite,
            AnswerRoutes::register,
            AnswerChatRoutes::register,
            HomePartRoutes::register,
            LiveLotteryRoutes::register,
            MakerDailyRoutes::register
    );

    private static BackendServer running;

    private final Store store = new Store();
    private final Routes routes = new Routes();
    private HttpServer http;
    private ChatSocketServer chat;

    public BackendServer() {
        for (Consumer<Routes> m : MODULES) m.accept(routes);
    }

    /** The port of the base-URL setting (the stand-in's port). */
    public static int configuredPort() {
        URI u = URI.create(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL));
        return u.getPort() != -1 ? u.getPort() : 80;
    }

    /**
     * Starts the stand-in on the configured port unless one runs already in this JVM; returns the
     * running one, or null when the port is taken by another instance (e.g. one started in another
     * class loader), which then serves instead.
     */
    public static synchronized BackendServer ensureStarted() {
        if (running == null) {
            BackendServer s = new BackendServer();
            try {
                s.start(configuredPort());
                running = s;
            } catch (BindException e) {
                return null;
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        return running;
    }

    /** Listens on 127.0.0.1:port (0 = any free port) and the chat websocket on the next port. */
    public void start(int port) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-standin");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        try {
            chat = new ChatSocketServer(store);
            chat.start(port() + 1);
        } catch (IOException e) {
            chat = null;
            System.err.println("backend stand-in: chat websocket not started: " + e.getMessage());
        }
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (chat != null) chat.stop();
        synchronized (BackendServer.class) {
            if (running == this) running = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    public Routes routes() {
        return routes;
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            URI uri = ex.getRequestURI();
            // "//a/b" (a doubled slash after the host) reads as authority "a": put it back in the path
            String path = uri.getScheme() == null && uri.getRawAuthority() != null
                    ? uri.getRawAuthority() + "/" + uri.getPath() : uri.getPath();
            Call call = new Call(ex.getRequestMethod().toUpperCase(), path,
                    uri.getRawQuery(), ex.getRequestHeaders(),
                    Call.readAll(ex.getRequestBody()), ex.getRequestHeaders().getFirst("Content-Type"), store);
            reply = answer(call);
            if (Boolean.getBoolean("dashi.backend.log")) {
                System.out.println("backend stand-in: " + call.method + " /" + call.path + " " + call.params
                        + " -> " + reply.status);
            }
        } catch (Exception e) {
            reply = Reply.status(500, "backend stand-in: " + e);
        }
        byte[] body = reply.bytes != null ? reply.bytes : reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The route's answer; else a fixed answer from the seed's "responses" (path -> data); else 404. */
    Reply answer(Call call) throws Exception {
        Routes.Route route = routes.find(call);
        if (route != null) {
            Object r = route.handle(call);
            return r instanceof Reply ? (Reply) r : Reply.ok(r);
        }
        JsonElement fixed = store.get("responses");
        if (fixed != null && fixed.getAsJsonObject().has(call.path)) {
            return Reply.ok(fixed.getAsJsonObject().get(call.path));
        }
        return Reply.status(404, "no such path in the backend stand-in: /" + call.path);
    }

    /** Runs the stand-in until the process ends (port from dashi.base.url, or the first argument). */
    public static void main(String[] args) throws Exception {
        BackendServer s = new BackendServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : configuredPort());
        System.out.println("backend stand-in on " + s.baseUrl() + " (chat websocket ws://127.0.0.1:"
                + (s.port() + 1) + "/free_chat_room/)");
        Thread.currentThread().join();
    }

    static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }
}
