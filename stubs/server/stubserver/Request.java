// Part of the backend stand-in for the app's own server: one parsed HTTP request.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Query parameters, form fields, a JSON body and multipart parts, whatever the app sent. The app's
 * header interceptor adds "application/json" beside the body's own type, and some JSON bodies go as
 * text/plain, so the body is read by its look: '{' is JSON, else a form.
 */
public class Request {
    public record Part(String name, String filename, String contentType, byte[] bytes) {}

    public final String method, path, baseUrl;
    public final Map<String, String> query = new HashMap<>(), form = new HashMap<>(), pathParams = new HashMap<>();
    public final List<Part> parts = new ArrayList<>();
    public JsonObject json = new JsonObject();
    final HttpExchange exchange;
    final State state;

    Request(HttpExchange ex, State state, String baseUrl) throws IOException {
        this.exchange = ex;
        this.state = state;
        this.baseUrl = baseUrl;
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        decodeForm(ex.getRequestURI().getRawQuery(), query);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.join(";", ex.getRequestHeaders().getOrDefault("Content-Type", List.of()));
        Matcher boundary = Pattern.compile("multipart/[^;]+;\\s*boundary=\"?([^\";]+)").matcher(type);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (boundary.find()) readMultipart(body, boundary.group(1));
        else if (text.startsWith("{")) json = JsonParser.parseString(text).getAsJsonObject();
        else if (text.startsWith("[")) json.add("list", JsonParser.parseString(text)); // a top-level JSON array body
        else decodeForm(text, form);
    }

    public String header(String name) { return exchange.getRequestHeaders().getFirst(name); }

    /** The user whose parentToken came with the request, or null. */
    public State.User userOrNull() { return state.userByToken(header("parentToken")); }

    /** The logged-in user; without a valid parentToken the app is answered "301". */
    public State.User user() {
        State.User u = userOrNull();
        if (u == null) throw new Routes.Fail("301", "登录已失效，请重新登录");
        return u;
    }

    /** A named value from the path, the query, the form fields or the JSON body, in that order; null if absent. */
    public String param(String name) {
        for (Map<String, String> m : List.of(pathParams, query, form)) if (m.containsKey(name)) return m.get(name);
        JsonElement e = json.get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Like param, but a missing or blank value is refused with the given message. */
    public String required(String name, String message) {
        String v = param(name);
        if (v == null || v.isBlank()) throw new Routes.Fail("300", message);
        return v.trim();
    }

    public int intParam(String name, int fallback) {
        String v = param(name);
        try { return v == null ? fallback : Integer.parseInt(v.trim()); } catch (NumberFormatException e) { return fallback; }
    }

    public Boolean boolParam(String name) {
        String v = param(name);
        return v == null ? null : "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    private static void decodeForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private void readMultipart(byte[] body, String boundary) {
        byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, mark, 0);
        while (at >= 0) {
            int start = at + mark.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, mark, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = headerValue(head, "(?<![a-z])name=\"([^\"]*)\""), file = headerValue(head, "filename=\"([^\"]*)\"");
            if (file == null) form.put(name, new String(content, StandardCharsets.UTF_8));
            else parts.add(new Part(name, file, headerValue(head, "(?i)content-type:\\s*([^\\r\\n]+)"), content));
            at = next;
        }
    }

    private static String headerValue(String head, String regex) {
        Matcher m = Pattern.compile(regex).matcher(head);
        return m.find() ? m.group(1).trim() : null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }
}
