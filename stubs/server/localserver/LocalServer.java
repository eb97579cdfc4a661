// Local server (stand-in for the app's remote servers, which can't be had here): one HTTP server on
// 127.0.0.1 that serves every service under its own path prefix, with the app's envelope.
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * A local replacement of the app's servers (stand-in for the remote news, user, comment, complaint,
 * points, live, config and update services, which can't be had here). It listens on 127.0.0.1 and
 * serves every service under one base URL, each under its own path prefix:
 * <pre>
 *   cgi/       wxhnpush.php?action=...               (CgiApi)
 *   xhnapi/    huati, comments, upload2               (XhnapiApi)
 *   cloud/     news lists/detail, comments, config, welcome, user, zhengwu (ApixhncloudApi)
 *   ts/        xw/... complaints and their comments   (TsApi)
 *   tuiguang/  v2/... points, sign-in, emoji, messages (TuiGuangApi)
 *   live/      xhn/live/..., xhn/hotword/lists        (XhnLiveApi)
 *   rmt/       home modules                           (VocRmtApi)
 *   update/    portal/download/checkupdate            (update check)
 *   files/     uploaded images and the detail css/js  (URLs handed out in responses)
 *   matomo.php tracking requests (accepted, counted)
 * </pre>
 * State lives in memory ({@link Store}), seeded from stubs/server/seed.json (system property
 * localserver.seed overrides the path). Responses use the app's envelope: statecode 1 = success,
 * ErrorID 20000 not logged in, 20001 token expired, 20002 phone not bound.
 */
public final class LocalServer {

    /** A request handler; returns a JsonElement (sent as JSON) or a {@link Raw}. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An application error that becomes a failure envelope. */
    static final class ApiError extends RuntimeException {
        final int errorId;

        ApiError(int errorId, String message) {
            super(message);
            this.errorId = errorId;
        }
    }

    /** A non-JSON body. */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    final Store store;

    private LocalServer(int port) throws IOException {
        store = new Store(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        NewsRoutes.register(this);
        CommentRoutes.register(this);
        UserRoutes.register(this);
        ComplaintRoutes.register(this);
        PointsRoutes.register(this);
        MessageRoutes.register(this);
        XiangZhengRoutes.register(this);
        XhnhRoutes.register(this);
        MediaRoutes.register(this);
        SideRoutes.register(this);
        AudioRoutes.register(this);
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port). */
    public static LocalServer start(int port) throws IOException {
        LocalServer server = new LocalServer(port);
        server.http.start();
        return server;
    }

    /** The base URL every service hangs under, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** The last SMS code sent to a phone (there is no SMS gateway here; tests read it). */
    public String smsCode(String phone) {
        return store.lastSms(phone);
    }

    public static void main(String[] args) throws IOException {
        LocalServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Local server at " + server.url());
    }

    void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    // ---------------------------------------------------------------- dispatch

    private void serve(HttpExchange ex) throws IOException {
        Object result;
        try {
            Req r = new Req(ex, this);
            Route route = match(r);
            if (route == null) {
                result = new Raw(404, "text/plain", ("Not found: " + r.path).getBytes(StandardCharsets.UTF_8));
            } else {
                synchronized (store) {
                    result = route.handler.handle(r);
                }
            }
        } catch (ApiError e) {
            result = fail(e.errorId, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            result = new Raw(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        Raw raw = result instanceof Raw ? (Raw) result
                : new Raw(200, "application/json; charset=utf-8", GSON.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.body);
        }
    }

    private Route match(Req r) {
        String[] segs = r.path.split("/");
        for (Route route : routes) {
            if (route.parts.length != segs.length || !(route.method.equals("*") || route.method.equals(r.method))) {
                continue;
            }
            Map<String, String> vars = new LinkedHashMap<>();
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++) {
                String p = route.parts[i];
                if (p.startsWith("{")) {
                    vars.put(p.substring(1, p.length() - 1), segs[i]);
                } else {
                    ok = p.equals(segs[i]);
                }
            }
            if (ok) {
                r.vars.putAll(vars);
                return route;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- envelope and JSON helpers

    static JsonObject ok(JsonElement data) {
        return envelope(1, 0, "SUCCESS", data);
    }

    static JsonObject ok(String message, JsonElement data) {
        return envelope(1, 0, message, data);
    }

    static JsonObject fail(int errorId, String message) {
        return envelope(0, errorId, message, JsonNull.INSTANCE);
    }

    static JsonObject envelope(int statecode, int errorId, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("statecode", statecode);
        o.addProperty("ErrorID", errorId);
        o.addProperty("errorcode", -1);
        o.addProperty("message", message);
        o.addProperty("time", System.currentTimeMillis() / 1000);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    /** A JSON object from key/value pairs; values go through Gson. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    /** Items of one page; pages are counted from first (0 or 1). An empty list means no more. */
    static <T> List<T> page(List<T> all, int page, int size, int first) {
        int from = Math.max(0, (page - first) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Laravel-style paging block: data[], total, per_page, current_page, last_page. */
    static JsonObject paged(List<JsonObject> all, int page, int size) {
        int current = Math.max(1, page);
        return o("data", arr(page(all, current, size, 1)), "total", all.size(), "per_page", size,
                "current_page", current, "last_page", Math.max(1, (all.size() + size - 1) / size));
    }

    // ---------------------------------------------------------------- request

    /** One request: path below the root, method, parameters from query, form or multipart body. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> vars = new LinkedHashMap<>();
        final HttpExchange ex;
        final LocalServer server;

        Req(HttpExchange ex, LocalServer server) throws IOException {
            this.ex = ex;
            this.server = server;
            this.method = ex.getRequestMethod().toUpperCase();
            String p = ex.getRequestURI().getPath();
            this.path = p.replaceAll("^/+", "").replaceAll("/+$", "");
            parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/")) {
                parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else if (body.length > 0 && type.contains("json")) {
                JsonObject json = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
                json.entrySet().forEach(e -> params.put(e.getKey(), e.getValue().isJsonPrimitive()
                        ? e.getValue().getAsString() : e.getValue().toString()));
            } else if (body.length > 0) {
                files.put("body", body);
            }
        }

        private void parseForm(String s) {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.put(k, v);
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd < 0) {
                    continue;
                }
                String head = part.substring(0, headEnd);
                String content = part.substring(headEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!m.find()) {
                    continue;
                }
                if (head.contains("filename=")) {
                    files.put(m.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    params.put(m.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }

        /** The first non-empty of the named parameters (or path variables), else "". */
        String p(String... names) {
            for (String n : names) {
                String v = vars.containsKey(n) ? vars.get(n) : params.get(n);
                if (v != null && !v.isEmpty() && !v.equals("null")) {
                    return v;
                }
            }
            return "";
        }

        int i(int def, String... names) {
            try {
                return Integer.parseInt(p(names));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The login token: parameter or header under the names the clients use. */
        String token() {
            String t = p("authToken", "token", "oauth_token", "access_token", "accessToken");
            if (t.isEmpty()) {
                for (String h : new String[]{"token", "authToken", "Authorization"}) {
                    String v = ex.getRequestHeaders().getFirst(h);
                    if (v != null && !v.isEmpty()) {
                        return v.replaceFirst("^Bearer ", "");
                    }
                }
            }
            return t;
        }

        /** The logged-in user; throws 20000 without a token and 20001 for an unknown one. */
        Store.User user() {
            return server.store.userByToken(token(), true);
        }

        /** The logged-in user or null. */
        Store.User userOrNull() {
            return server.store.userByToken(token(), false);
        }

        /** An absolute URL on this server for a path such as "/files/x.png". */
        String abs(String p) {
            if (p == null || p.isEmpty() || p.startsWith("http")) {
                return p == null ? "" : p;
            }
            return server.url() + p.replaceFirst("^/+", "");
        }
    }
}
