// Stand-in for the analytics server (the address in the module's setting "apptics_server_url"), for tests and the start: in-memory, on 127.0.0.1.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the analytics server: an HTTP server on 127.0.0.1 that keeps what it is sent in
 * memory and answers from it.
 * <ul>
 * <li>POST /api/device registers a device: answers its ids (deviceid, anonymousid, devicetypeid,
 *     timezoneid, modelid, osversionid) and a token; every other call needs "Authorization: Bearer
 *     token" of a registered device, else 401. PUT /api/device/{id} updates it (only with its own
 *     token), PUT /api/device/{id}/trackingstatus stores its consent.</li>
 * <li>POST /api/user answers the user's appticsid; POST /api/engagements, /api/crashes,
 *     /api/nonfatals, /api/logs are kept in {@link #received} by path.</li>
 * <li>GET /api/updates?module=IN_APP_UPDATE answers the update config set with {@link #updateConfig},
 *     GET /api/updates?module=REMOTE_CONFIG the values set with {@link #remoteConfig}.</li>
 * <li>{@link #throttle} makes /api/engagements answer 429 until cleared.</li>
 * </ul>
 */
public final class AppticsServerStub implements AutoCloseable {
    public final Map<String, List<JSONObject>> received = new ConcurrentHashMap<>();
    /** Registered devices by id, as last sent. */
    public final Map<String, JSONObject> devices = new ConcurrentHashMap<>();
    public volatile JSONObject updateConfig = new JSONObject();
    public final JSONObject remoteConfig = new JSONObject();
    public volatile boolean throttle;
    private final Map<String, String> deviceByToken = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();
    private final HttpServer server;

    public AppticsServerStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** What was sent to the path, oldest first. */
    public List<JSONObject> received(String path) {
        return received.computeIfAbsent(path, p -> new CopyOnWriteArrayList<>());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            route(exchange);
        } catch (Exception e) {
            byte[] bytes = "{\"error\":\"bad request\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(400, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private void route(HttpExchange exchange) throws Exception {
        {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getQuery();
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject body = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            if (method.equals("POST") && path.equals("/api/device")) {
                int n = ids.incrementAndGet();
                String deviceId = "device-" + n;
                String token = "token-" + n;
                devices.put(deviceId, body);
                deviceByToken.put(token, deviceId);
                answer(exchange, 200, ids(deviceId).put("token", token));
                return;
            }
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            String device = authorization == null ? null : deviceByToken.get(authorization.replace("Bearer ", ""));
            if (device == null) {
                answer(exchange, 401, new JSONObject().put("error", "unknown token"));
                return;
            }
            if (path.startsWith("/api/device/")) {
                String[] parts = path.split("/");
                if (!parts[3].equals(device)) {
                    answer(exchange, 403, new JSONObject().put("error", "another device"));
                } else if (parts.length > 4) {
                    devices.get(device).put("trackingstatus", body.getInt("trackingstatus"));
                    answer(exchange, 200, new JSONObject());
                } else {
                    devices.put(device, body);
                    answer(exchange, 200, ids(device));
                }
            } else if (method.equals("GET") && path.equals("/api/updates")) {
                answer(exchange, 200, "module=REMOTE_CONFIG".equals(query) ? remoteConfig : updateConfig);
            } else if (method.equals("POST") && path.equals("/api/user")) {
                received(path).add(body);
                answer(exchange, 200, new JSONObject().put("appticsid", "user-" + ids.incrementAndGet()));
            } else if (method.equals("POST") && path.equals("/api/engagements") && throttle) {
                answer(exchange, 429, new JSONObject().put("error", "throttled"));
            } else if (method.equals("POST")) {
                received(path).add(body.put("deviceid", device));
                answer(exchange, 200, new JSONObject().put("status", "success"));
            } else {
                answer(exchange, 404, new JSONObject().put("error", "no such path"));
            }
        }
    }

    private JSONObject ids(String deviceId) throws Exception {
        int n = Integer.parseInt(deviceId.substring("device-".length()));
        return new JSONObject().put("deviceid", deviceId).put("anonymousid", "anon-" + n).put("devicetypeid", 1)
                .put("timezoneid", 100 + n).put("modelid", 200 + n).put("osversionid", 300 + n);
    }

    private static void answer(HttpExchange exchange, int code, JSONObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
