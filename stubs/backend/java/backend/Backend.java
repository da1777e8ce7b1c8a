// Stand-in for the app's own backend server, which can't be had: a small working replacement on
// 127.0.0.1 (the JDK's HTTP server and Gson). Its state lives in memory, seeded at start from the
// data files in stubs/backend/data; every answer is computed from that state, in the envelope
// that BaseResponse/JsonFormatParser read (code 1001 success, 1202 lost login).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Each request is matched to a handler by its path, after runs of slashes are collapsed to one,
 * and handlers come only from the register calls in the constructor. The user is found from a
 * "token" field in the JSON body, or else from the Authorization header. Each handler runs while
 * holding the lock on the shared state, so handlers never interleave. A handler's result goes into
 * the envelope with currentTime. An ApiError gives its own code, any other exception gives FAIL
 * with its text, and a Raw result is sent as is. start must run before url or stop, since server
 * is set only there.
 */
public class Backend {
    public static final int NORMAL = 1001;
    public static final int LOGIN_OUT = 1202;
    public static final int FAIL = 1203;

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** A request: its JSON body, the body's "data" object and the logged-in user, if any. */
    public static class Call {
        public final String path;
        public final JsonObject body;
        public final JsonObject data;
        public final State.User user;
        public final byte[] raw;
        public final Map<String, String> query;

        Call(String path, JsonObject body, State.User user, byte[] raw, Map<String, String> query) {
            this.path = path;
            this.body = body;
            this.data = body != null && body.has("data") && body.get("data").isJsonObject()
                    ? body.getAsJsonObject("data") : new JsonObject();
            this.user = user;
            this.raw = raw;
            this.query = query;
        }

        public String str(String name) {
            JsonElement e = data.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        public long num(String name, long dflt) {
            JsonElement e = data.get(name);
            if (e == null || e.isJsonNull() || e.getAsString().isEmpty()) {
                return dflt;
            }
            return e.getAsLong();
        }
    }

    /** A refusal, answered in the envelope with its code and message. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public ApiError(String msg) {
            this(FAIL, msg);
        }
    }

    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A raw answer (a file download) instead of the JSON envelope. */
    public static class Raw {
        final String type;
        final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();
    public final State state;
    private HttpServer server;

    public Backend(File dataDir) throws IOException {
        state = new State(dataDir);
        StaffApi.register(this);
        NewOrderApi.register(this);
        OrderApi.register(this);
        DelayApi.register(this);
        EquipApi.register(this);
        DeviceApi.register(this);
        PatrolApi.register(this);
        QualityApi.register(this);
        MeterApi.register(this);
        MaterialApi.register(this);
        BuildingApi.register(this);
        VisitorApi.register(this);
        DecorateApi.register(this);
        MerchantApi.register(this);
    }

    /** Registers a handler for a path; a path that needs no login is marked open. */
    public void route(String path, boolean needsLogin, Handler handler) {
        routes.put(path, handler);
        open.put(path, !needsLogin);
    }

    public Backend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        byte[] raw = readAll(ex.getRequestBody());
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            Handler handler = routes.get(path);
            if (handler == null) {
                send(ex, 404, "text/plain", ("no such path " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject body = null;
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            // A body is parsed only when the Content-Type is missing or mentions json, so a
            // multipart upload reaches its handler only as raw bytes, with an empty data object.
            if (raw.length > 0 && (type == null || type.contains("json"))) {
                body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            String token = body != null && body.has("token") && !body.get("token").isJsonNull()
                    ? body.get("token").getAsString() : ex.getRequestHeaders().getFirst("Authorization");
            State.User user = state.userByToken(token);
            if (user == null && !open.get(path)) {
                throw new ApiError(LOGIN_OUT, "登录已失效，请重新登录");
            }
            Object data;
            synchronized (state) {
                data = handler.handle(new Call(path, body, user, raw, query(ex.getRequestURI().getRawQuery())));
            }
            if (data instanceof Raw) {
                send(ex, 200, ((Raw) data).type, ((Raw) data).bytes);
                return;
            }
            reply.put("code", NORMAL);
            reply.put("state", "success");
            reply.put("msg", "成功");
            reply.put("data", data);
        } catch (ApiError e) {
            reply.put("code", e.code);
            reply.put("state", e.code == LOGIN_OUT ? "logout" : "fail");
            reply.put("msg", e.getMessage());
            reply.put("data", null);
        } catch (Exception e) {
            reply.put("code", FAIL);
            reply.put("state", "fail");
            reply.put("msg", String.valueOf(e));
            reply.put("data", null);
        }
        reply.put("currentTime", System.currentTimeMillis());
        send(ex, 200, "application/json;charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(String q) {
        Map<String, String> map = new HashMap<>();
        if (q != null) {
            for (String pair : q.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    // Only pairs with a non-empty name before "=" are kept. A later duplicate name
                    // replaces an earlier one.
                    map.put(pair.substring(0, i), java.net.URLDecoder.decode(pair.substring(i + 1)));
                }
            }
        }
        return map;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the stand-in alone: args [port] [data folder]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8066;
        File data = new File(args.length > 1 ? args[1] : "stubs/backend/data");
        Backend backend = new Backend(data).start(port);
        System.out.println("backend stand-in on " + backend.url());
    }
}
