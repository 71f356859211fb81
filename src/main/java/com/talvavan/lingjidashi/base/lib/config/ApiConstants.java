package com.talvavan.lingjidashi.base.lib.config;

import java.net.URI;

/**
 * The one base-URL setting of the app's backend. Every endpoint holder (ApiUrls, ApiContracts,
 * ApiPaths, LiveApiPaths, LoginUrls, ...) builds its addresses on {@link #BASE_URL}, and the other
 * hosts the code names (pay, pay channel, consult chat websocket, online params, config centre,
 * error log) are derived from it, so one setting points them all at one server.
 * <p>
 * The value comes from the system property {@code dashi.base.url}, else {@link #DEFAULT_BASE_URL}
 * (the local backend stand-in on loopback). It is read once, when this class is loaded.
 */
public final class ApiConstants {

    public static final String PROPERTY = "dashi.base.url";

    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:17080/";

    /** Backend base address, always ending in "/" (Retrofit needs that). */
    public static final String BASE_URL = readBaseUrl();

    /** Host name of {@link #BASE_URL}: a request URL that contains it needs no forced Host header. */
    public static final String HOST = URI.create(BASE_URL).getHost();

    /** {@link #BASE_URL} without its closing "/", for callers that append "/path". */
    public static final String HOST_URL = BASE_URL.substring(0, BASE_URL.length() - 1);

    /** Payment host and payment-channel host (callers append "/api/v1/..." and "/order_app/..."). */
    public static final String PAY_HOST = HOST_URL;
    public static final String PAY_CHANNEL_HOST = HOST_URL;

    /**
     * Consult chat-room websocket: same host, the port after the base URL's port (callers append
     * "?from_uid=...").
     */
    public static final String CHAT_SOCKET_URL = socketUrl();

    /** Online params and config centre hosts (callers append "/app/parameter?appid=..."). */
    public static final String ONLINE_PARAMS_HOST = HOST_URL;
    public static final String CONFIG_CENTER_HOST = HOST_URL;

    /** Where error logs are posted. */
    public static final String ERROR_LOG_URL = BASE_URL + "api/errorlog/receive";

    private ApiConstants() {
    }

    private static String readBaseUrl() {
        String url = System.getProperty(PROPERTY);
        if (url == null || url.trim().isEmpty()) {
            url = DEFAULT_BASE_URL;
        }
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }

    private static String socketUrl() {
        URI base = URI.create(BASE_URL);
        boolean secure = "https".equals(base.getScheme());
        int port = base.getPort() != -1 ? base.getPort() : (secure ? 443 : 80);
        return (secure ? "wss://" : "ws://") + base.getHost() + ":" + (port + 1) + "/free_chat_room/";
    }
}
