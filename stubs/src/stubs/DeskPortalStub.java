// Stand-in for the help-desk portal server (REST under {base}/portal/api/, base URL from the desk setting "deskBaseUrl"): in-memory, on 127.0.0.1.
package stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the help-desk portal server, for tests and the README example: an HTTP server on 127.0.0.1
 * that keeps its portal, users, sessions and push registrations in memory and answers from them.
 * <ul>
 * <li>Every call must carry the portal's {@code orgId} header (403 otherwise).</li>
 * <li>GET asapConfig: the portal settings ({@link #config}).</li>
 * <li>POST oauth/token {token, isJWT}: a user token known in {@link #users}, or a JWT whose payload names a
 *     known user's email, gets a new access token; anything else 401.</li>
 * <li>GET myinfo, POST logout (Authorization: Zoho-oauthtoken): the session's user; logout ends the session.</li>
 * <li>POST pushNotifications/register {insId, token, enable}: kept in {@link #push} by insId.</li>
 * </ul>
 */
public final class DeskPortalStub implements AutoCloseable {
    public final long orgId;
    public final JsonObject config = new JsonObject();
    /** Users by their user token; each has id, name, email, phone, mobile, photoURL, timeZone. */
    public final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    public final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    public final Map<String, JsonObject> push = new ConcurrentHashMap<>();
    /** "METHOD path" of every call, with its headers' user-agent and referer. */
    public final List<String[]> requests = new CopyOnWriteArrayList<>();
    private final AtomicLong ids = new AtomicLong();
    private final HttpServer server;

    public DeskPortalStub(long orgId) throws IOException {
        this.orgId = orgId;
        config.addProperty("isKBVisible", true);
        config.addProperty("isForumVisible", true);
        config.addProperty("isHelpCenterPublic", false);
        config.addProperty("departmentId", "1");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/portal/api/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Adds a user who logs in with userToken. */
    public JsonObject addUser(String userToken, String name, String email) {
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(1000 + ids.incrementAndGet()));
        user.addProperty("name", name);
        user.addProperty("email", email);
        user.addProperty("timeZone", "UTC");
        users.put(userToken, user);
        return user;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/portal/api/".length());
        String method = exchange.getRequestMethod();
        requests.add(new String[]{method + " " + path, exchange.getRequestHeaders().getFirst("user-agent"),
                exchange.getRequestHeaders().getFirst("referer"), exchange.getRequestHeaders().getFirst("X-ZOHO-SERVICE")});
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject in = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        JsonObject session = auth == null ? null : sessions.get(auth.replace("Zoho-oauthtoken ", ""));
        if (!String.valueOf(orgId).equals(exchange.getRequestHeaders().getFirst("orgId"))) {
            send(exchange, 403, error("Invalid orgId"));
        } else if (method.equals("GET") && path.equals("asapConfig")) {
            send(exchange, 200, config);
        } else if (method.equals("POST") && path.equals("oauth/token")) {
            JsonObject user = in.get("isJWT").getAsBoolean() ? byJwt(in.get("token").getAsString()) : users.get(in.get("token").getAsString());
            if (user == null) {
                send(exchange, 401, error("Invalid user token"));
                return;
            }
            String token = "at-" + ids.incrementAndGet();
            sessions.put(token, user);
            JsonObject out = new JsonObject();
            out.addProperty("access_token", token);
            send(exchange, 200, out);
        } else if (session == null && (path.equals("myinfo") || path.equals("logout"))) {
            send(exchange, 401, error("Not signed in"));
        } else if (path.equals("myinfo")) {
            send(exchange, 200, session);
        } else if (path.equals("logout")) {
            sessions.remove(auth.replace("Zoho-oauthtoken ", ""));
            send(exchange, 200, new JsonObject());
        } else if (path.equals("pushNotifications/register")) {
            push.put(in.get("insId").getAsString(), in);
            send(exchange, 200, new JsonObject());
        } else {
            send(exchange, 404, error("No such call: " + method + " " + path));
        }
    }

    private JsonObject byJwt(String jwt) {
        String[] parts = jwt.split("\\.");
        if (parts.length != 3) {
            return null;
        }
        JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonObject user : users.values()) {
            if (claims.has("email") && user.get("email").getAsString().equals(claims.get("email").getAsString())) {
                return user;
            }
        }
        return null;
    }

    private static JsonObject error(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("message", message);
        return out;
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
