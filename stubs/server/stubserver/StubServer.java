// Part of the backend stand-in for the app's own server, which can't be had: a plain HTTP server on loopback.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.Consumer;

/** Serves the app's API on 127.0.0.1 from an in-memory State. Each app part adds its routes in its own class. */
public class StubServer {
    /** One entry per app part. */
    private static final List<Consumer<Routes>> PARTS = List.of(CommonRoutes::register, LoginRoutes::register, LiveRoutes::register, MyRoutes::register, MallRoutes::register, HomeRoutes::register, BirthRoutes::register, CampusRoutes::register);

    static {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
    }

    private final HttpServer server;
    private final State state = new State();
    private final Routes routes = new Routes();
    private final String baseUrl;

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        PARTS.forEach(p -> p.accept(routes));
        server.createContext("/", this::serve);
        server.start();
    }

    /** The port the last server of this run had: the app builds its API clients once, so later servers stay on it. */
    private static int lastPort;

    /** Starts a server with fresh seeded state on the run's port (a free one at first). */
    public static StubServer start() {
        try {
            return start(lastPort);
        } catch (IllegalStateException e) {
            return start(0);
        }
    }

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            lastPort = s.server.getAddress().getPort();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stub server", e);
        }
    }

    /** "http://127.0.0.1:PORT/", as the app's Retrofit base URL wants it. */
    public String baseUrl() { return baseUrl; }
    public State state() { return state; }
    /** Answers in flight are finished first (up to a second), and the client given a moment to take them. */
    public void stop() {
        server.stop(1);
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            Request r = new Request(ex, state, baseUrl);
            state.log.accept(r.method + " /" + r.path);
            Routes.Handler h = routes.find(r);
            if (h == null) {
                send(ex, 404, "text/plain", ("no route " + r.method + " /" + r.path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object out;
            String code = "200", message = "success";
            try {
                synchronized (state) { out = h.handle(r); }
            } catch (Routes.Fail f) {
                out = null;
                code = f.code;
                message = f.getMessage();
            }
            if (out instanceof Routes.Raw raw) {
                send(ex, 200, raw.contentType(), raw.bytes());
                return;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("statusCode", code);
            answer.addProperty("message", message);
            answer.add("data", Routes.GSON.toJsonTree(out));
            send(ex, 200, "application/json;charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    /** Runs the server until the process ends; an optional argument fixes the port. */
    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        s.state().log = System.out::println;
        System.out.println("stub server at " + s.baseUrl());
        s.state().users().forEach(u -> System.out.println("user " + u.mobile + " / " + u.pwd));
    }
}
