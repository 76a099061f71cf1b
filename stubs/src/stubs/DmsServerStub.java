// Stand-in for the DMS online-order server (KeyValueStore "dms_server_url"), for tests: in-memory, on 127.0.0.1.
package stubs;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the DMS online-order server (the address at KeyValueStore "dms_server_url"), for tests:
 * an HTTP server on 127.0.0.1 that keeps the online orders and the events about them in memory.
 * <ul>
 * <li>{@link #placeOrder} takes an order as an aggregator sends it: it is kept with status "new" and an
 *     event {"seq":n,"order":{…}} is added.</li>
 * <li>{@link #update} changes a kept order (its status, tickets, total) and adds an event with it.</li>
 * <li>GET /events?after=n answers {"events":[…]} with the events after n, oldest first; with none yet it
 *     waits up to {@link #HOLD_MS} for one.</li>
 * <li>POST /onlineorders/{order_id}/status with {"status":…} sets a kept order's status and adds an event
 *     with the order (200 {"onlineorder":{…}}); an order it doesn't keep answers 404.</li>
 * </ul>
 */
public final class DmsServerStub implements AutoCloseable {
    public static final long HOLD_MS = 2_000;

    /** The orders by order_id. */
    public final Map<Long, Map<String, Object>> orders = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> events = new ArrayList<>();
    private final AtomicLong seq = new AtomicLong();
    private final ObjectMapper json = new ObjectMapper();
    private final HttpServer server;

    public DmsServerStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A held events request waits on its own thread (daemon: a test's end isn't held up by it).
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "dms-stub");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Keeps [order] (it must hold "order_id" and "order_client_uid") as a new order and tells the stream. */
    public Map<String, Object> placeOrder(Map<String, Object> order) {
        Map<String, Object> kept = new LinkedHashMap<>(order);
        kept.put("status", "new");
        orders.put(((Number) kept.get("order_id")).longValue(), kept);
        addEvent(kept);
        return kept;
    }

    /** Changes a kept order as its aggregator or kitchen does (e.g. "status" "edited" with new "kots" and "total_amount") and tells the stream. */
    public void update(long orderId, Map<String, Object> changes) {
        Map<String, Object> kept = orders.get(orderId);
        kept.putAll(changes);
        addEvent(kept);
    }

    private synchronized void addEvent(Map<String, Object> order) {
        events.add(Map.of("seq", seq.incrementAndGet(), "order", new LinkedHashMap<>(order)));
        notifyAll();
    }

    private synchronized List<Map<String, Object>> eventsAfter(long after) throws InterruptedException {
        long end = System.currentTimeMillis() + HOLD_MS;
        while (seq.get() <= after && System.currentTimeMillis() < end) {
            wait(Math.max(1, end - System.currentTimeMillis()));
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> event : events) {
            if (((Number) event.get("seq")).longValue() > after) found.add(event);
        }
        return found;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    @SuppressWarnings("unchecked")
    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        try {
            if (exchange.getRequestMethod().equals("GET") && path[0].equals("events")) {
                String query = exchange.getRequestURI().getQuery();
                long after = query != null && query.startsWith("after=") ? Long.parseLong(query.substring(6)) : 0;
                send(exchange, 200, Map.of("events", eventsAfter(after)));
            } else if (exchange.getRequestMethod().equals("POST") && path.length == 3 && path[0].equals("onlineorders") && path[2].equals("status")) {
                Map<String, Object> order = orders.get(Long.parseLong(path[1]));
                if (order == null) {
                    send(exchange, 404, Map.of("error", "no such order"));
                    return;
                }
                order.put("status", ((Map<String, Object>) json.readValue(exchange.getRequestBody(), Map.class)).get("status"));
                addEvent(order);
                send(exchange, 200, Map.of("onlineorder", order));
            } else {
                send(exchange, 404, Map.of("error", "not found"));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            send(exchange, 503, Map.of("error", "stopping"));
        }
    }

    private void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = json.writeValueAsBytes(body);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
