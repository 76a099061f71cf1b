// Stand-in for the help-desk portal server (REST under {base}/portal/api/, base URL from the desk setting "deskBaseUrl"): in-memory, on 127.0.0.1.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.MGF1ParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

import javax.imageio.ImageIO;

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
 * <li>GET captcha: a new image captcha {id, image: Base64 PNG of its text}; the text is kept in {@link #captchas}.</li>
 * <li>GET departments, layouts?departmentId: the departments and each one's layouts ({@link #departments}).</li>
 * <li>GET communityTopics/{id}/relatedArticles: the KB articles sharing a tag with the topic ({@link #topics}).</li>
 * <li>{@link #fail} makes a path answer an error {message} until {@link #clear}.</li>
 * <li>Payload encryption, once {@link #encryptPayloads} hands it the keys: a request with the header waf-encryption-key
 *     (this server's public key wrapping an AES-256-GCM key and IV) has its query and body opened with them (Base64
 *     text; 400 when they can't be) and is listed in {@link #encrypted}; its answer goes back as Base64 text under a
 *     fresh key and IV, wrapped with the device's public key in the answer's waf-encryption-key header.</li>
 * <li>KB: categories ({@link #categories}: id, name, permalink, parentId) and articles ({@link #articles}: id, title,
 *     answer, permalink, categoryId, tags, likeCount, dislikeCount), each article's attachments and comments;
 *     GET kbRootCategories, kbCategoryByPermalink?permalink, kbCategories/{id}/tree, kbArticles?categoryId,
 *     kbArticles/search?searchStr&amp;detailed, kbArticles/searchByTag?tag, kbArticleByPermalink?permalink,
 *     kbArticles/{id}[/prevNext|/related|/attachments|/comments|/attachments/{aid}/content]; POST
 *     kbArticles/{id}/like|dislike (counts) and /feedback (kept in {@link #feedback} with the request headers).</li>
 * </ul>
 */
public final class DeskPortalStub implements AutoCloseable {
    public final long orgId;
    public final JsonObject config = new JsonObject();
    /** Users by their user token; each has id, name, email, phone, mobile, photoURL, timeZone. */
    public final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    public final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    public final Map<String, JsonObject> push = new ConcurrentHashMap<>();
    public final Map<String, JsonObject> categories = new LinkedHashMap<>();
    public final Map<String, JsonObject> articles = new LinkedHashMap<>();
    public final Map<String, byte[]> attachmentContent = new ConcurrentHashMap<>();
    public final Map<String, JsonArray> comments = new ConcurrentHashMap<>();
    public final List<JsonObject> feedback = new CopyOnWriteArrayList<>();
    public final Map<String, JsonObject> departments = new LinkedHashMap<>();
    public final Map<String, JsonObject> topics = new ConcurrentHashMap<>();
    public final Map<String, String> captchas = new ConcurrentHashMap<>();
    public final Map<String, JsonObject> tickets = new ConcurrentHashMap<>();
    public final Map<String, JsonObject> templates = new ConcurrentHashMap<>();
    private final Map<String, Object[]> failures = new ConcurrentHashMap<>();
    /** "METHOD path" of every call, with its headers' user-agent and referer. */
    public final List<String[]> requests = new CopyOnWriteArrayList<>();
    /** "METHOD path" of every call that came encrypted. */
    public final List<String> encrypted = new CopyOnWriteArrayList<>();
    private PrivateKey serverKey;
    private PublicKey deviceKey;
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

    /** Opens encrypted requests with this server's private key and encrypts their answers for the device's public key. */
    public void encryptPayloads(PrivateKey serverKey, PublicKey deviceKey) {
        this.serverKey = serverKey;
        this.deviceKey = deviceKey;
    }

    private static Cipher rsa(int mode, Key key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
        cipher.init(mode, key, new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
        return cipher;
    }

    private static Cipher aes(int mode, byte[] keyAndIv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(keyAndIv, 0, 32, "AES"), new GCMParameterSpec(128, keyAndIv, 32, 12));
        return cipher;
    }

    /** The request's plain body; for an encrypted request also its plain query (attribute "query") and the device key to answer with. */
    private byte[] openPayload(HttpExchange exchange, String call, byte[] body) throws GeneralSecurityException {
        String key = exchange.getRequestHeaders().getFirst("waf-encryption-key");
        if (key == null || serverKey == null) {
            return body;
        }
        byte[] keyAndIv = rsa(Cipher.DECRYPT_MODE, serverKey).doFinal(Base64.getDecoder().decode(key));
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            exchange.setAttribute("query", new String(aes(Cipher.DECRYPT_MODE, keyAndIv).doFinal(Base64.getDecoder().decode(query)), StandardCharsets.UTF_8));
        }
        if (body.length > 0) {
            body = aes(Cipher.DECRYPT_MODE, keyAndIv).doFinal(Base64.getDecoder().decode(body));
        }
        exchange.setAttribute("waf", deviceKey);
        encrypted.add(call);
        return body;
    }

    private static String rawQuery(HttpExchange exchange) {
        Object query = exchange.getAttribute("query");
        return query != null ? (String) query : exchange.getRequestURI().getRawQuery();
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
        String body;
        try {
            body = new String(openPayload(exchange, method + " " + path, exchange.getRequestBody().readAllBytes()), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            send(exchange, 400, error("Payload could not be decrypted"));
            return;
        }
        JsonObject in = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        JsonObject session = auth == null ? null : sessions.get(auth.replace("Zoho-oauthtoken ", ""));
        Object[] failure = failures.get(path);
        if (failure != null) {
            send(exchange, (Integer) failure[0], error((String) failure[1]));
        } else if (!String.valueOf(orgId).equals(exchange.getRequestHeaders().getFirst("orgId"))) {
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
        } else if (method.equals("GET") && path.equals("captcha")) {
            String id = "cap-" + ids.incrementAndGet();
            String text = Long.toString(Math.abs(id.hashCode() * 31L + System.nanoTime()) % 100000);
            captchas.put(id, text);
            BufferedImage image = new BufferedImage(80, 24, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.drawString(text, 8, 18);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            JsonObject out = new JsonObject();
            out.addProperty("id", id);
            out.addProperty("image", Base64.getEncoder().encodeToString(png.toByteArray()));
            send(exchange, 200, out);
        } else if (path.equals("departments")) {
            send(exchange, 200, data(new ArrayList<>(departments.values())));
        } else if (path.equals("layouts")) {
            JsonObject department = departments.get(query(rawQuery(exchange)).get("departmentId"));
            if (department == null) {
                send(exchange, 404, error("Department not found"));
                return;
            }
            JsonObject out = new JsonObject();
            out.add("data", department.get("layouts"));
            send(exchange, 200, out);
        } else if (path.startsWith("communityTopics/") && path.endsWith("/relatedArticles")) {
            JsonObject topic = topics.get(path.split("/")[1]);
            if (topic == null) {
                send(exchange, 404, error("Topic not found"));
                return;
            }
            List<JsonObject> related = new ArrayList<>();
            for (JsonObject article : articles.values()) {
                boolean shares = false;
                for (JsonElement tag : topic.getAsJsonArray("tags")) {
                    shares |= tagged(article, tag.getAsString());
                }
                if (shares) {
                    related.add(article);
                }
            }
            send(exchange, 200, data(related));
        } else if (session == null && (path.startsWith("tickets/") || path.startsWith("ticketTemplates/"))) {
            send(exchange, 401, error("Not signed in"));
        } else if (method.equals("GET") && (path.startsWith("tickets/") || path.startsWith("ticketTemplates/"))) {
            JsonObject item = (path.startsWith("tickets/") ? tickets : templates).get(path.substring(path.indexOf('/') + 1));
            if (item == null) {
                send(exchange, 404, error("Not found"));
                return;
            }
            send(exchange, 200, item);
        } else if (method.equals("GET") && path.equals("search")) {
            Map<String, String> q = query(rawQuery(exchange));
            if (!"SOLUTIONS".equals(q.get("searchModule"))) {
                send(exchange, 400, error("Unsupported searchModule"));
                return;
            }
            String text = q.getOrDefault("searchStr", "").toLowerCase(Locale.ROOT);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject article : articles.values()) {
                if ((str(article, "title") + " " + str(article, "answer")).toLowerCase(Locale.ROOT).contains(text)) {
                    found.add(article);
                }
            }
            int from = Integer.parseInt(q.getOrDefault("from", "1")) - 1;
            int limit = Integer.parseInt(q.getOrDefault("limit", "50"));
            send(exchange, 200, data(found.subList(Math.min(from, found.size()), Math.min(from + limit, found.size()))));
        } else if (path.startsWith("kb")) {
            kb(exchange, method, path, query(rawQuery(exchange)), in);
        } else {
            send(exchange, 404, error("No such call: " + method + " " + path));
        }
    }

    public void fail(String path, int status, String message) {
        failures.put(path, new Object[]{status, message});
    }

    public void clear(String path) {
        failures.remove(path);
    }

    public void addDepartment(String id, String name, String... layoutNames) {
        JsonObject department = new JsonObject();
        department.addProperty("id", id);
        department.addProperty("name", name);
        JsonArray layouts = new JsonArray();
        for (String layoutName : layoutNames) {
            JsonObject layout = new JsonObject();
            layout.addProperty("id", id + "-" + layouts.size());
            layout.addProperty("layoutName", layoutName);
            layouts.add(layout);
        }
        department.add("layouts", layouts);
        departments.put(id, department);
    }

    /** A ticket the signed-in user can read; more fields can be put on the returned object. */
    public JsonObject addTicket(String id, String ticketNumber, String subject, String status) {
        JsonObject ticket = new JsonObject();
        ticket.addProperty("id", id);
        ticket.addProperty("ticketNumber", ticketNumber);
        ticket.addProperty("subject", subject);
        ticket.addProperty("status", status);
        tickets.put(id, ticket);
        return ticket;
    }

    public void addTopic(String id, String subject, String... tags) {
        JsonObject topic = new JsonObject();
        topic.addProperty("id", id);
        topic.addProperty("subject", subject);
        JsonArray tagList = new JsonArray();
        for (String tag : tags) {
            tagList.add(tag);
        }
        topic.add("tags", tagList);
        topics.put(id, topic);
    }

    public JsonObject addCategory(String id, String name, String parentId) {
        JsonObject category = new JsonObject();
        category.addProperty("id", id);
        category.addProperty("name", name);
        category.addProperty("permalink", name.toLowerCase(Locale.ROOT).replace(' ', '-'));
        category.addProperty("parentId", parentId);
        categories.put(id, category);
        return category;
    }

    public JsonObject addArticle(String id, String categoryId, String title, String answer, String... tags) {
        JsonObject article = new JsonObject();
        article.addProperty("id", id);
        article.addProperty("categoryId", categoryId);
        article.addProperty("title", title);
        article.addProperty("answer", answer);
        article.addProperty("permalink", title.toLowerCase(Locale.ROOT).replace(' ', '-'));
        JsonArray tagList = new JsonArray();
        for (String tag : tags) {
            tagList.add(tag);
        }
        article.add("tags", tagList);
        article.addProperty("likeCount", 0);
        article.addProperty("dislikeCount", 0);
        article.add("attachments", new JsonArray());
        articles.put(id, article);
        return article;
    }

    public void addAttachment(String articleId, String id, String name, byte[] content) {
        JsonObject attachment = new JsonObject();
        attachment.addProperty("id", id);
        attachment.addProperty("name", name);
        attachment.addProperty("size", content.length);
        articles.get(articleId).getAsJsonArray("attachments").add(attachment);
        attachmentContent.put(articleId + "/" + id, content);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                out.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return out;
    }

    private static JsonObject data(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        JsonObject out = new JsonObject();
        out.add("data", array);
        return out;
    }

    private JsonObject find(Map<String, JsonObject> map, String key, String value) {
        for (JsonObject item : map.values()) {
            if (item.has(key) && !item.get(key).isJsonNull() && item.get(key).getAsString().equals(value)) {
                return item;
            }
        }
        return null;
    }

    private JsonObject tree(JsonObject category) {
        JsonObject out = category.deepCopy();
        JsonArray child = new JsonArray();
        for (JsonObject sub : categories.values()) {
            if (category.get("id").getAsString().equals(str(sub, "parentId"))) {
                child.add(tree(sub));
            }
        }
        out.add("child", child);
        return out;
    }

    private static String str(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private List<JsonObject> inCategory(String categoryId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject article : articles.values()) {
            if (categoryId == null || categoryId.equals(str(article, "categoryId"))) {
                out.add(article);
            }
        }
        return out;
    }

    private static boolean tagged(JsonObject article, String tag) {
        for (JsonElement t : article.getAsJsonArray("tags")) {
            if (t.getAsString().equalsIgnoreCase(tag)) {
                return true;
            }
        }
        return false;
    }

    private void kb(HttpExchange exchange, String method, String path, Map<String, String> q, JsonObject in) throws IOException {
        String[] parts = path.split("/");
        List<JsonObject> out = new ArrayList<>();
        if (path.equals("kbRootCategories")) {
            categories.values().stream().filter(c -> str(c, "parentId") == null).forEach(out::add);
            send(exchange, 200, data(out));
        } else if (path.equals("kbCategoryByPermalink")) {
            found(exchange, find(categories, "permalink", q.get("permalink")));
        } else if (parts[0].equals("kbCategories") && parts.length == 3) {
            JsonObject category = categories.get(parts[1]);
            found(exchange, category == null ? null : tree(category));
        } else if (path.equals("kbArticleByPermalink")) {
            found(exchange, find(articles, "permalink", q.get("permalink")));
        } else if (path.equals("kbArticles")) {
            send(exchange, 200, data(inCategory(q.get("categoryId"))));
        } else if (path.equals("kbArticles/search")) {
            String text = q.getOrDefault("searchStr", "").toLowerCase(Locale.ROOT);
            for (JsonObject article : articles.values()) {
                if ((str(article, "title") + " " + str(article, "answer")).toLowerCase(Locale.ROOT).contains(text)) {
                    JsonObject copy = article.deepCopy();
                    if (!"true".equals(q.get("detailed"))) {
                        copy.remove("answer");
                    }
                    out.add(copy);
                }
            }
            send(exchange, 200, data(out));
        } else if (path.equals("kbArticles/searchByTag")) {
            articles.values().stream().filter(a -> tagged(a, q.get("tag"))).forEach(out::add);
            send(exchange, 200, data(out));
        } else if (parts[0].equals("kbArticles") && articles.containsKey(parts[1])) {
            article(exchange, method, parts, articles.get(parts[1]), in);
        } else {
            send(exchange, 404, error("Article or category not found"));
        }
    }

    private void article(HttpExchange exchange, String method, String[] parts, JsonObject article, JsonObject in) throws IOException {
        String tail = parts.length > 2 ? parts[2] : "";
        List<JsonObject> out = new ArrayList<>();
        if (tail.isEmpty()) {
            send(exchange, 200, article);
        } else if (tail.equals("prevNext")) {
            List<JsonObject> siblings = inCategory(str(article, "categoryId"));
            int at = siblings.indexOf(article);
            JsonObject answer = new JsonObject();
            answer.add("previous", at > 0 ? siblings.get(at - 1) : null);
            answer.add("next", at < siblings.size() - 1 ? siblings.get(at + 1) : null);
            send(exchange, 200, answer);
        } else if (tail.equals("related")) {
            for (JsonObject other : articles.values()) {
                boolean shares = false;
                for (JsonElement tag : article.getAsJsonArray("tags")) {
                    shares |= tagged(other, tag.getAsString());
                }
                if (other != article && shares) {
                    out.add(other);
                }
            }
            send(exchange, 200, data(out));
        } else if (tail.equals("attachments") && parts.length == 5) {
            byte[] content = attachmentContent.get(parts[1] + "/" + parts[3]);
            if (content == null) {
                send(exchange, 404, error("Attachment not found"));
                return;
            }
            exchange.sendResponseHeaders(200, content.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(content);
            }
        } else if (tail.equals("attachments")) {
            article.getAsJsonArray("attachments").forEach(a -> out.add(a.getAsJsonObject()));
            send(exchange, 200, data(out));
        } else if (tail.equals("comments")) {
            JsonObject answer = new JsonObject();
            answer.add("data", comments.getOrDefault(parts[1], new JsonArray()));
            send(exchange, 200, answer);
        } else if (method.equals("POST") && (tail.equals("like") || tail.equals("dislike"))) {
            String count = tail + "Count";
            article.addProperty(count, article.get(count).getAsInt() + 1);
            send(exchange, 200, article);
        } else if (method.equals("POST") && tail.equals("feedback")) {
            JsonObject entry = in.deepCopy();
            entry.addProperty("articleId", parts[1]);
            exchange.getRequestHeaders().forEach((k, v) -> entry.addProperty("header:" + k.toLowerCase(Locale.ROOT), v.get(0)));
            feedback.add(entry);
            send(exchange, 200, new JsonObject());
        } else {
            send(exchange, 404, error("No such call"));
        }
    }

    private static void found(HttpExchange exchange, JsonObject item) throws IOException {
        send(exchange, item == null ? 404 : 200, item == null ? error("Not found") : item);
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
        PublicKey deviceKey = (PublicKey) exchange.getAttribute("waf");
        if (deviceKey != null) {
            try {
                byte[] keyAndIv = new byte[44];
                new SecureRandom().nextBytes(keyAndIv);
                bytes = Base64.getEncoder().encode(aes(Cipher.ENCRYPT_MODE, keyAndIv).doFinal(bytes));
                exchange.getResponseHeaders().set("waf-encryption-key", Base64.getEncoder().encodeToString(rsa(Cipher.ENCRYPT_MODE, deviceKey).doFinal(keyAndIv)));
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
        }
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
