// Part of the backend stand-in for the app's own server: the route table and the answer shapes.
package stubserver;

import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Method + path → handler. A path segment written "{name}" matches any one segment and is read with
 * Request.param("name"). A handler returns the data of a "200" answer ({statusCode, message, data},
 * as the app's ApiResponse reads it), or a Raw body, or throws Fail for any other statusCode.
 */
public class Routes {
    /** Answers skip transient fields (passwords, a user's children) and null fields. */
    public static final Gson GSON = new Gson();

    public interface Handler { Object handle(Request r) throws Exception; }

    /** An answer with a statusCode other than "200", e.g. "301" (login needed) or "300" (refused). */
    public static class Fail extends RuntimeException {
        public final String code;
        public Fail(String code, String message) { super(message); this.code = code; }
    }

    /** A body sent as is: an image, an uploaded file. */
    public record Raw(String contentType, byte[] bytes) {}

    private record Route(String method, String[] segments, Handler handler) {}

    private final List<Route> routes = new ArrayList<>();

    public Routes get(String path, Handler h) { return add("GET", path, h); }
    public Routes post(String path, Handler h) { return add("POST", path, h); }

    public Routes add(String method, String path, Handler h) {
        routes.add(new Route(method, path.split("/"), h));
        return this;
    }

    /** The handler for the request, with its "{name}" segments put into r.pathParams; null if none. */
    Handler find(Request r) {
        String[] given = r.path.split("/");
        for (Route route : routes) {
            if (!route.method.equals(r.method) || route.segments.length != given.length) continue;
            Map<String, String> params = new LinkedHashMap<>();
            boolean match = true;
            for (int i = 0; i < given.length && match; i++) {
                String s = route.segments[i];
                if (s.startsWith("{") && s.endsWith("}")) params.put(s.substring(1, s.length() - 1), given[i]);
                else match = s.equals(given[i]);
            }
            if (match) {
                r.pathParams.putAll(params);
                return route.handler;
            }
        }
        return null;
    }

    /**
     * One page of a list in the shape ApiPagerResponse reads, paged by the request's pageCurrent
     * (from 1) and pageSize. The map can take more keys (avgScore is 0 unless set).
     */
    public static Map<String, Object> page(List<?> all, Request r) {
        int size = Math.max(1, r.intParam("pageSize", 10)), current = Math.max(1, r.intParam("pageCurrent", 1));
        int from = Math.min(all.size(), (current - 1) * size), to = Math.min(all.size(), from + size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", new ArrayList<>(all.subList(from, to)));
        page.put("pageCurrent", current);
        page.put("pageSize", size);
        page.put("total", all.size());
        page.put("pageCount", (all.size() + size - 1) / size);
        page.put("avgScore", 0);
        return page;
    }
}
