// Stand-in for the POS back end (REST server at KeyValueStore "signUpLibrary_baseUrl"), for tests: in-memory, on 127.0.0.1.
package stubs;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;

/**
 * Stand-in for the POS back end (the REST server at KeyValueStore "signUpLibrary_baseUrl"), for tests:
 * an HTTP server on 127.0.0.1 that keeps what it is sent in memory and answers from it.
 * <ul>
 * <li>POST {path}/registers with {"register":{…}} stores the object (an id is given if it has none or a
 *     blank one; the fields of an object with a stored id update it), answers 201 {"register":{…}} with
 *     the stored object; likewise for any resource named in the plural. {@link #store} does the same
 *     without a request (what the back office already holds). A body without that object is kept whole.</li>
 * <li>GET {path}/registers answers {"registers":[…]}, filtered by the query: {@code q=field==value[,…]} and
 *     {@code field=value} pairs, {@code q=field>number} keeps the objects whose field is above it (the sync's changed rows); GET {path}/registers/{id} answers {"register":{…},"registers":[{…}]} or 404.</li>
 * <li>POST {path}/reserveStocks with {"reserveStocks":[{shoppingCartUUID, lineNumber, itemId, quantity, …}]}
 *     holds each line's quantity (a line's new hold replaces its old one; quantity 0 or the query
 *     {@code type=delete} gives the line's hold back) and answers 200 {"reserveStocks":[…]} with the holds
 *     of those carts; GET {path}/reserveStocks lists the holds like any collection.</li>
 * <li>{@link #fail} makes a path answer an error with the body {"error":{"code":…,"message":…}}
 *     (429 also with Retry-After) until {@link #clear}.</li>
 * <li>A POSTed sale that names a restaurant order ({@code restaurantOrderId}) closes it as a back office does (see
 *     {@link #closeOrder}).</li>
 * <li>Every request is recorded in {@link #requests}.</li>
 * </ul>
 */
public final class PosBackendStub implements AutoCloseable {

    /** One request as received. */
    public static final class Recorded {
        public final String method;
        public final String path;
        public final Headers headers;

        Recorded(String method, String path, Headers headers) {
            this.method = method;
            this.path = path;
            this.headers = headers;
        }
    }

    public final List<Recorded> requests = new CopyOnWriteArrayList<>();
    /** Where the back office publishes a table's occupancy message (e.g. to a broker's topic); null: nowhere. */
    public volatile Consumer<String> occupancy;
    private final Map<String, List<Map<String, Object>>> collections = new ConcurrentHashMap<>();
    private final Map<String, Object[]> failures = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong();
    private final ObjectMapper json = new ObjectMapper();
    private final HttpServer server;

    public PosBackendStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Stores [object] in the collection at [path] as a POST would, and gives the stored object. */
    public Map<String, Object> store(String path, Map<String, Object> object) {
        List<Map<String, Object>> stored = collections.computeIfAbsent(path, p -> new CopyOnWriteArrayList<>());
        for (Map<String, Object> existing : stored) {
            if (String.valueOf(existing.get("id")).equals(String.valueOf(object.get("id")))) {
                existing.putAll(object);
                return existing;
            }
        }
        Map<String, Object> added = new java.util.LinkedHashMap<>(object);
        stored.add(added);
        return added;
    }

    public void fail(String path, int status, String code, String message) {
        failures.put(path, new Object[] {status, Map.of("error", Map.of("code", code, "message", message))});
    }

    public void clear(String path) {
        failures.remove(path);
    }

    /** How many requests reached the path. */
    public long hits(String path) {
        return requests.stream().filter(r -> r.path.equals(path)).count();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    @SuppressWarnings("unchecked")
    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(new Recorded(exchange.getRequestMethod(), path, exchange.getRequestHeaders()));
        Object[] failure = failures.get(path);
        if (failure != null) {
            if ((int) failure[0] == 429) {
                exchange.getResponseHeaders().add("Retry-After", "60");
            }
            send(exchange, (int) failure[0], failure[1]);
            return;
        }
        int slash = path.lastIndexOf('/');
        String last = path.substring(slash + 1);
        if (exchange.getRequestMethod().equals("POST") && last.equals("reserveStocks")) {
            reserve(exchange, path);
            return;
        }
        if (exchange.getRequestMethod().equals("POST")) {
            String single = singular(last);
            Map<String, Object> body = (Map<String, Object>) json.readValue(exchange.getRequestBody(), Map.class);
            // A body without the resource's object (a report such as onlineorders/{id}/allocatedkots) is kept whole.
            Map<String, Object> object = body.get(single) instanceof Map ? (Map<String, Object>) body.get(single) : body;
            if (String.valueOf(object.getOrDefault("id", "")).isEmpty()) {
                object.put("id", ids.incrementAndGet());
            }
            Map<String, Object> stored = store(path, object);
            if (object.get("restaurantOrderId") != null) {
                closeOrder(path.substring(0, slash), object.get("restaurantOrderId"), object.get("clientUid"));
            }
            send(exchange, 201, Map.of(single, stored));
            return;
        }
        if (!last.endsWith("s")) {
            List<Map<String, Object>> parent = collections.getOrDefault(path.substring(0, slash), List.of());
            String parentName = singular(path.substring(path.lastIndexOf('/', slash - 1) + 1, slash));
            for (Map<String, Object> object : parent) {
                if (String.valueOf(object.get("id")).equals(last)) {
                    // Also as a one-entry list under the plural name (the customers API answers so).
                    send(exchange, 200, Map.of(parentName, object, parentName + "s", List.of(object)));
                    return;
                }
            }
            send(exchange, 404, Map.of("error", Map.of("code", "404", "message", "not found")));
            return;
        }
        List<Map<String, Object>> found = new ArrayList<>(collections.getOrDefault(path, List.of()));
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String decoded = URLDecoder.decode(pair, StandardCharsets.UTF_8);
            for (String condition : decoded.startsWith("q=") ? decoded.substring(2).split(",") : new String[] {decoded}) {
                if (condition.contains(">")) {
                    String[] bound = condition.split(">", 2);
                    found.removeIf(o -> !(o.get(bound[0]) instanceof Number && ((Number) o.get(bound[0])).longValue() > Long.parseLong(bound[1])));
                    continue;
                }
                String[] field = condition.split("==?", 2);
                found.removeIf(o -> field.length < 2 || !String.valueOf(o.get(field[0])).equals(field[1]));
            }
        }
        send(exchange, 200, Map.of(last, found));
    }

    /** Holds or gives back the stock of the cart lines sent. */
    @SuppressWarnings("unchecked")
    private void reserve(HttpExchange exchange, String path) throws IOException {
        List<Map<String, Object>> lines = (List<Map<String, Object>>) json.readValue(exchange.getRequestBody(), Map.class).get("reserveStocks");
        String query = exchange.getRequestURI().getQuery();
        boolean delete = query != null && List.of(query.split("&")).contains("type=delete");
        List<Map<String, Object>> held = collections.computeIfAbsent(path, p -> new CopyOnWriteArrayList<>());
        List<Object> carts = new ArrayList<>();
        for (Map<String, Object> line : lines) {
            carts.add(line.get("shoppingCartUUID"));
            held.removeIf(h -> h.get("shoppingCartUUID").equals(line.get("shoppingCartUUID")) && h.get("lineNumber").equals(line.get("lineNumber")));
            if (!delete && ((Number) line.get("quantity")).doubleValue() > 0) {
                line.put("id", ids.incrementAndGet());
                held.add(line);
            }
        }
        List<Map<String, Object>> answer = new ArrayList<>(held);
        answer.removeIf(h -> !carts.contains(h.get("shoppingCartUUID")));
        send(exchange, 200, Map.of("reserveStocks", answer));
    }

    /**
     * What the back office does with a sale that bills restaurant order [orderId]: the order is closed (its salePrimaryKey
     * the sale's) and its table freed, both changed for the next sync, and the table's occupancy goes to {@link #occupancy}.
     */
    private void closeOrder(String api, Object orderId, Object saleUid) throws IOException {
        Map<String, Object> free = new HashMap<>();
        for (String field : new String[] {"order_id", "client_id", "order_number", "guest_count"}) {
            free.put(field, null);
        }
        free.put("occupancy_status", 0);
        change(api + "/restaurantorders", orderId, new HashMap<>(Map.of("salePrimaryKey", saleUid)));
        for (Map<String, Object> table : change(api + "/diningtables", orderId, free)) {
            if (occupancy != null) {
                occupancy.accept(json.writeValueAsString(Map.of("table_id", table.get("id"), "occupancy_status", 0)));
            }
        }
    }

    /** Puts [changes] into the objects at [path] whose order_id is [orderId], with a syncTS above the collection's; gives them. */
    private List<Map<String, Object>> change(String path, Object orderId, Map<String, Object> changes) {
        List<Map<String, Object>> objects = collections.getOrDefault(path, List.of());
        long syncTS = 1 + objects.stream().mapToLong(o -> o.get("syncTS") instanceof Number ? ((Number) o.get("syncTS")).longValue() : 0).max().orElse(0);
        List<Map<String, Object>> changed = new ArrayList<>();
        for (Map<String, Object> object : objects) {
            if (String.valueOf(object.get("order_id")).equals(String.valueOf(orderId))) {
                object.putAll(changes);
                object.put("syncTS", syncTS);
                changed.add(object);
            }
        }
        return changed;
    }

    private static String singular(String plural) {
        return plural.endsWith("s") ? plural.substring(0, plural.length() - 1) : plural;
    }

    private void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = json.writeValueAsBytes(body);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
