// Stand-in for the app's HTTP backend (no such server can be had): one incoming request to the
// local stand-in server, with its parameters (query, form or JSON body), headers, path variables
// and the signed-in user named by the token header.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Call {

    /** Header that carries the login token (see HttpRequestHeaders / RetrofitFactory). */
    public static final String TOKEN_HEADER = "YQW-Token";

    public final String method;
    /** Path without the leading "/" and without repeated slashes, e.g. "user/info". */
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, String> pathVars = new LinkedHashMap<>();
    /** The file parts of a multipart/form-data body (part name -> bytes). */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final Map<String, List<String>> headers;
    public final Store store;
    /** The JSON body when the request sent one (else null). */
    public JsonElement json;

    Call(String method, String rawPath, String query, Map<String, List<String>> headers, byte[] body,
         String contentType, Store store) {
        this.method = method;
        this.path = normalize(rawPath);
        this.headers = headers;
        this.store = store;
        parseForm(query);
        String ct = contentType == null ? "" : contentType.toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8);
        if (ct.contains("json") || (text.startsWith("{") && !ct.contains("form"))) {
            try {
                json = JsonParser.parseString(text);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            } catch (RuntimeException ignored) {
                // not JSON after all: no parameters from the body
            }
        } else if (ct.startsWith("multipart/")) {
            parseMultipart(new String(body, StandardCharsets.ISO_8859_1), ct); // one char a byte: the files' bytes kept
        } else {
            parseForm(text);
        }
    }

    static String normalize(String p) {
        String s = p == null ? "" : p.replaceAll("/{2,}", "/");
        if (s.startsWith("/")) s = s.substring(1);
        if (s.endsWith("/")) s = s.substring(0, s.length() - 1);
        return s;
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            params.put(decode(k), decode(v));
        }
    }

    /** Text parts of a multipart/form-data body (file parts are kept as their file name, their bytes in files). */
    private void parseMultipart(String body, String ct) {
        int b = ct.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + ct.substring(b + 9).replace("\"", "").split(";")[0].trim();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!m.find()) continue;
            java.util.regex.Matcher f = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String value = part.substring(headEnd + 4).replaceAll("\r\n$", "");
            if (f.find()) {
                files.put(m.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
                value = f.group(1);
            }
            params.put(m.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    public String param(String name) {
        String v = params.get(name);
        return v != null ? v : pathVars.get(name);
    }

    public String param(String name, String def) {
        String v = param(name);
        return v == null || v.isEmpty() ? def : v;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public String header(String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                return e.getValue().get(0);
            }
        }
        return null;
    }

    /** The signed-in user's uid (from the token header, else a "token" parameter), or null. */
    public String uid() {
        String token = header(TOKEN_HEADER);
        if (token == null || token.isEmpty()) token = params.get("token");
        return store.uidForToken(token);
    }

    /** The signed-in user, or null. */
    public JsonObject user() {
        String uid = uid();
        return uid == null ? null : store.find("users", "uid", uid);
    }
}
