// Stand-in for the live-chat server (REST and the visitor-tracking WebSocket), for tests: in-memory, on 127.0.0.1.
package stubs;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the live-chat server, for tests and the start: an HTTP server and a WebSocket server on
 * 127.0.0.1 that keep what they are sent in memory and answer from it.
 * <ul>
 * <li>{@link #registerApp} sets an app's access key, settings and departments, as the server's console would.</li>
 * <li>GET /api/v1/apps/{appKey}/settings with header X-Access-Key answers {"data":{settings…,"access_token":…,
 *     "uts_url":…}},
 *     or 401 {"error":{"code":1001,…}} for an unknown app or a wrong key.</li>
 * <li>GET /api/v1/apps/{appKey}/departments answers {"data":[{"name":…},…]} (401 without the app's token).</li>
 * <li>Knowledge base (behind the app's token): GET /api/v1/apps/{appKey}/articles/{id} answers
 *     {"url":…,"object":"article","data":{article}}, or 404 {"error":{"code":1404,…}} for an article it doesn't
 *     have (never put, or removed); GET /api/v1/apps/{appKey}/articles?department_id=&category_id= lists the
 *     app's articles of that department and category; POST …/articles/{id}/actions with {type, screenname, language} counts the
 *     action in the article's stats (a visitor's like or dislike replaces its earlier one) and answers {"data":{"id":[id],"screenname":[…],"type":[type]}}.
 *     {@link #putArticle}/{@link #removeArticle} set what the knowledge base holds.</li>
 * <li>POST /api/v1/apps/{appKey}/visitors (behind the app's token) with {visitor_id} registers the visitor: a new
 *     screen name and WMS id are made for each tracking id (the same again for that id), answered
 *     {"data":{"screenname":…,"wms_id":…}}. A visitor's calls (/api/v1/visitors/{name}/… and /api/v1/{name}/…) are
 *     served under a screen name (or tracking id) it handed out; others get 404 {"error":{"code":1003,…}}.</li>
 * <li>POST /api/v1/visitors/{name}/conversations with the new chat's {id, …} starts the chat: answered
 *     {"id":…,"conversation_id":…,"visitor_id":…} with ids it makes. A text message POSTed to
 *     /api/v1/{name}/conversations/{visitor_id}/messages of such a chat is relayed, after the answer, to the WMS
 *     server given to {@link #relayTo} as a chat message from the visitor's WMS id.</li>
 * <li>Any other PUT or POST stores its body under its path (answer 200 with the body, {} for a multipart
 *     upload); GET answers the
 *     stored body (404 when none); {@link #putFile} stores bytes to download.</li>
 * <li>Every request is recorded in {@link #requests}; between {@link #hold} and {@link #release} its answer waits, as
 *     on a slow line.</li>
 * <li>The tracking socket (ws://127.0.0.1:{socketPort}/uts) records each session's URL and the messages it
 *     sends; {@link #push} sends a message to every open session.</li>
 * </ul>
 */
public final class LiveChatStub implements AutoCloseable {

    /** One request as received. */
    public static final class Recorded {
        public final String method;
        public final String path;
        public final Headers headers;
        public final String body;

        Recorded(String method, String path, Headers headers, String body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }
    }

    private static final class App {
        final String accessKey;
        final Map<String, Object> settings;
        final List<String> departments;
        final String token;

        App(String accessKey, Map<String, Object> settings, List<String> departments, String token) {
            this.accessKey = accessKey;
            this.settings = settings;
            this.departments = departments;
            this.token = token;
        }
    }

    /** A registered visitor: its screen name and WMS id, and its chats' ids by their visitor id. */
    private static final class Visitor {
        final String screenName = "visitor-" + UUID.randomUUID().toString().substring(0, 8);
        final String wmsId = String.valueOf(ThreadLocalRandom.current().nextLong(1_000_000_000L, 10_000_000_000L));
        final Map<String, String> chats = new ConcurrentHashMap<>();
    }

    public final List<Recorded> requests = new CopyOnWriteArrayList<>();
    private final Map<String, Visitor> visitors = new ConcurrentHashMap<>();
    private volatile PexServerStub wms;
    public final List<String> socketUrls = new CopyOnWriteArrayList<>();
    public final List<String> socketMessages = new CopyOnWriteArrayList<>();
    private final Map<String, App> apps = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> articles = new ConcurrentHashMap<>();
    /** Each visitor's rating of an article ("{id}/{screenname}" → liked or disliked). */
    private final Map<String, String> ratings = new ConcurrentHashMap<>();
    private final Map<String, byte[]> stored = new ConcurrentHashMap<>();
    private final ObjectMapper json = new ObjectMapper();
    private static volatile int lastPort;
    private final HttpServer server;
    private final WebSocketServer socket;
    private volatile CountDownLatch held = new CountDownLatch(0);

    public LiveChatStub() throws IOException, InterruptedException {
        // The module's HTTP client is made once per process and swaps only the host of its first address,
        // so each stand-in takes the port the last one had, when it is free.
        HttpServer bound;
        try {
            bound = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), lastPort), 0);
        } catch (java.net.BindException taken) {
            bound = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        }
        server = bound;
        lastPort = server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.start();
        CountDownLatch started = new CountDownLatch(1);
        socket = new WebSocketServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0)) {
            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
                socketUrls.add(handshake.getResourceDescriptor());
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
                socketMessages.add(message);
            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
            }

            @Override
            public void onStart() {
                started.countDown();
            }
        };
        socket.setReuseAddr(true);
        socket.start();
        started.await(60, TimeUnit.SECONDS);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public int socketPort() {
        return socket.getPort();
    }

    /** An app the server knows: its access key, the settings it hands out, its chat departments. */
    public String registerApp(String appKey, String accessKey, Map<String, Object> settings, List<String> departments) {
        String token = "token-" + appKey;
        apps.put(appKey, new App(accessKey, settings, departments, token));
        return token;
    }

    /** An article of the app's knowledge base (id, title, content, enabled, language {code}, stats {…}). */
    public void putArticle(String appKey, Map<String, Object> article) {
        articles.put(appKey + "/" + article.get("id"), new ConcurrentHashMap<>(article));
    }

    public void removeArticle(String appKey, String articleId) {
        articles.remove(appKey + "/" + articleId);
    }

    /** The article as the server holds it now (with the counts of the actions it was sent), or null. */
    public Map<String, Object> article(String appKey, String articleId) {
        return articles.get(appKey + "/" + articleId);
    }

    public void putFile(String path, byte[] bytes) {
        stored.put(path, bytes);
    }

    public void hold() {
        held = new CountDownLatch(1);
    }

    public void release() {
        held.countDown();
    }

    /** The WMS server the visitors' messages are relayed through. */
    public void relayTo(PexServerStub wms) {
        this.wms = wms;
    }

    /** Sends a message to every open tracking session. */
    public void push(String message) {
        socket.broadcast(message);
    }

    /** Closes every open tracking session from the server's side, as a dropped connection would. */
    public void dropSessions() {
        for (WebSocket connection : socket.getConnections()) {
            connection.close();
        }
    }

    public int openSessions() {
        return socket.getConnections().size();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        byte[] in = exchange.getRequestBody().readAllBytes();
        requests.add(new Recorded(method, exchange.getRequestURI().toString(), exchange.getRequestHeaders(),
                new String(in, StandardCharsets.UTF_8)));
        try {
            held.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        String[] parts = path.split("/");
        if (parts.length == 6 && path.startsWith("/api/v1/apps/")) {
            App app = apps.get(parts[4]);
            if ("settings".equals(parts[5])) {
                if (app == null || !app.accessKey.equals(exchange.getRequestHeaders().getFirst("X-Access-Key"))) {
                    error(exchange, 401, 1001, "Invalid app key or access key");
                    return;
                }
                Map<String, Object> data = new LinkedHashMap<>(app.settings);
                data.put("access_token", app.token);
                data.put("uts_url", "ws://127.0.0.1:" + socketPort() + "/uts");
                send(exchange, 200, json.writeValueAsBytes(Map.of("data", data)));
                return;
            }
            if ("articles".equals(parts[5]) && "GET".equals(method)) {
                if (app == null || !("Bearer " + app.token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                    error(exchange, 401, 1002, "Not signed in");
                    return;
                }
                send(exchange, 200, json.writeValueAsBytes(Map.of("data", listArticles(parts[4], query(exchange)))));
                return;
            }
            if ("visitors".equals(parts[5]) && "POST".equals(method)) {
                if (app == null || !("Bearer " + app.token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                    error(exchange, 401, 1002, "Not signed in");
                    return;
                }
                Visitor visitor = visitors.computeIfAbsent(String.valueOf(json.readValue(in, Map.class).get("visitor_id")), id -> new Visitor());
                send(exchange, 200, json.writeValueAsBytes(Map.of("data", Map.of("screenname", visitor.screenName, "wms_id", visitor.wmsId))));
                return;
            }
            if ("departments".equals(parts[5])) {
                if (app == null || !("Bearer " + app.token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                    error(exchange, 401, 1002, "Not signed in");
                    return;
                }
                send(exchange, 200, json.writeValueAsBytes(Map.of("data",
                        app.departments.stream().map(name -> Map.of("name", name)).toList())));
                return;
            }
        }
        if (parts.length >= 7 && path.startsWith("/api/v1/apps/") && "articles".equals(parts[5])) {
            App app = apps.get(parts[4]);
            if (app == null || !("Bearer " + app.token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                error(exchange, 401, 1002, "Not signed in");
                return;
            }
            article(exchange, method, parts, in);
            return;
        }
        Visitor visitor = null;
        if (parts.length > 4 && path.startsWith("/api/v1/") && !"apps".equals(parts[3]) && !"channels".equals(parts[3])) {
            String name = "visitors".equals(parts[3]) ? parts[4] : parts[3];
            visitor = visitors.entrySet().stream().filter(v -> v.getKey().equals(name) || v.getValue().screenName.equals(name))
                    .map(Map.Entry::getValue).findFirst().orElse(null);
            if (visitor == null) {
                error(exchange, 404, 1003, "No such visitor");
                return;
            }
        }
        if (visitor != null && parts.length == 6 && "conversations".equals(parts[5]) && "POST".equals(method)) {
            String chatId = String.valueOf(json.readValue(in, Map.class).get("id"));
            String visitorId = UUID.randomUUID().toString();
            visitor.chats.put(visitorId, chatId);
            send(exchange, 200, json.writeValueAsBytes(Map.of("id", chatId, "conversation_id", UUID.randomUUID().toString(), "visitor_id", visitorId)));
            return;
        }
        if ("GET".equals(method)) {
            byte[] body = stored.get(path);
            if (body == null) {
                error(exchange, 404, 404, "Not found");
            } else {
                send(exchange, 200, body);
            }
            return;
        }
        stored.put(path, in);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        // An upload (multipart) is acknowledged with an empty JSON answer rather than echoed.
        boolean upload = type != null && type.startsWith("multipart/");
        send(exchange, 200, upload ? "{}".getBytes(StandardCharsets.UTF_8) : in);
        // The server hands the visitor's text message of a chat it started to the chat's socket.
        String chatId = visitor == null || parts.length != 7 || !"messages".equals(parts[6]) ? null : visitor.chats.get(parts[5]);
        if (wms != null && chatId != null && !upload) {
            Map<?, ?> message = json.readValue(in, Map.class);
            wms.relay(chatId, visitor.wmsId, String.valueOf(message.get("message_id")), String.valueOf(message.get("message")));
        }
    }

    /** The app's articles of department_id (and of category_id, by the article's category id). */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> listArticles(String appKey, Map<String, String> query) {
        List<Map<String, Object>> out = new java.util.ArrayList<>();
        articles.forEach((key, article) -> {
            if (!key.startsWith(appKey + "/")) return;
            Map<String, Object> category = (Map<String, Object>) article.getOrDefault("category", Map.of());
            if (query.containsKey("department_id") && !query.get("department_id").equals(article.get("department_id"))) return;
            if (query.containsKey("category_id") && !query.get("category_id").equals(category.get("id"))) return;
            out.add(article);
        });
        return out;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> out = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(java.net.URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private void article(HttpExchange exchange, String method, String[] parts, byte[] in) throws IOException {
        Map<String, Object> article = articles.get(parts[4] + "/" + parts[6]);
        if (article == null) {
            error(exchange, 404, 1404, "Article not found");
            return;
        }
        String url = exchange.getRequestURI().getPath();
        if (parts.length == 7 && "GET".equals(method)) {
            send(exchange, 200, json.writeValueAsBytes(Map.of("url", url, "object", "article", "data", article)));
            return;
        }
        if (parts.length == 8 && "actions".equals(parts[7]) && "POST".equals(method)) {
            Map<String, Object> action = json.readValue(in, Map.class);
            String type = String.valueOf(action.get("type"));
            synchronized (article) {
                Map<String, Object> stats = new LinkedHashMap<>((Map<String, Object>) article.getOrDefault("stats", Map.of()));
                String earlier = "viewed".equals(type) ? null : ratings.put(parts[6] + "/" + action.get("screenname"), type);
                if (earlier != null) stats.merge(earlier, -1, (a, b) -> ((Number) a).intValue() - 1);
                stats.merge(type, 1, (a, b) -> ((Number) a).intValue() + 1);
                article.put("stats", stats);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", List.of(parts[6]));
            data.put("screenname", List.of(String.valueOf(action.get("screenname"))));
            data.put("type", List.of(type));
            send(exchange, 200, json.writeValueAsBytes(Map.of("url", url, "object", "article_action", "data", data)));
            return;
        }
        error(exchange, 405, 405, "Not allowed");
    }

    private void error(HttpExchange exchange, int status, int code, String message) throws IOException {
        send(exchange, status, json.writeValueAsBytes(Map.of("error", Map.of("code", code, "message", message))));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() throws IOException, InterruptedException {
        server.stop(0);
        socket.stop(1000);
    }
}
