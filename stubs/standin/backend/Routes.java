// Stand-in for the app's HTTP backend (no such server can be had): the route table of the local
// stand-in server. Each module registers the paths its jobs call (paths as in the endpoint holders,
// relative to the base-URL setting, e.g. "user/info"; "{id}" marks a path variable).
package standin.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Routes {

    /** One endpoint: answers a call with a {@link Reply} or with the data of a success HttpModel. */
    public interface Route {
        Object handle(Call call) throws Exception;
    }

    private final Map<String, Route> exact = new LinkedHashMap<>();
    private final List<Object[]> patterns = new ArrayList<>();

    /** Adds a route; method is "GET", "POST", ... or "*" for any. */
    public Routes add(String method, String path, Route route) {
        String p = Call.normalize(path);
        if (p.contains("{")) {
            patterns.add(new Object[]{method, p.split("/"), route});
        } else {
            exact.put(method + " " + p, route);
        }
        return this;
    }

    public Routes get(String path, Route route) {
        return add("GET", path, route);
    }

    public Routes post(String path, Route route) {
        return add("POST", path, route);
    }

    public Routes any(String path, Route route) {
        return add("*", path, route);
    }

    /** The route for this call (filling its path variables), or null. */
    Route find(Call call) {
        Route r = exact.get(call.method + " " + call.path);
        if (r == null) r = exact.get("* " + call.path);
        if (r != null) return r;
        String[] parts = call.path.split("/");
        for (Object[] p : patterns) {
            String m = (String) p[0];
            String[] segs = (String[]) p[1];
            if ((!m.equals("*") && !m.equals(call.method)) || segs.length != parts.length) continue;
            Map<String, String> vars = new LinkedHashMap<>();
            boolean match = true;
            for (int i = 0; i < segs.length && match; i++) {
                if (segs[i].startsWith("{") && segs[i].endsWith("}")) {
                    vars.put(segs[i].substring(1, segs[i].length() - 1), parts[i]);
                } else {
                    match = segs[i].equals(parts[i]);
                }
            }
            if (match) {
                call.pathVars.putAll(vars);
                return (Route) p[2];
            }
        }
        return null;
    }
}
