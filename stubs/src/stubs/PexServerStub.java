// Stand-in for the WMS/PEX WebSocket server (wss://{subdomain}.{domain}/pconnect), for tests: TLS on 127.0.0.1, built on Java-WebSocket.
package stubs;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in for the WMS/PEX WebSocket server, for tests: a TLS WebSocket server on 127.0.0.1 with a
 * self-signed certificate made by the JDK's keytool ({@link #clientContext} trusts it).
 * <ul>
 * <li>On open it sends the handshake frame {"mtype":0,"msg":{"sid":token,"xa":session,"uname":…,"t":…}}; a
 *     query with the sid and xa of an earlier session resumes that session.</li>
 * <li>A frame {"pex":"connect",…} is answered {"mtype":250,"msg":{"pex":"connected"}}; a request
 *     {"headers":…,"params":…} is answered {"mtype":251,"msg":params}.</li>
 * <li>Every frame received and every query opened with is recorded; {@link #push} sends a frame to
 *     every open socket, {@link #relay} a visitor's chat message, {@link #dropAll} closes them.</li>
 * </ul>
 */
public final class PexServerStub implements AutoCloseable {
    private static final char[] PASSWORD = "pexstub".toCharArray();

    public final List<String> received = new CopyOnWriteArrayList<>();
    public final List<String> queries = new CopyOnWriteArrayList<>();
    public final List<String> mobileHeaders = new CopyOnWriteArrayList<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final AtomicInteger counter = new AtomicInteger();
    private final KeyStore keyStore;
    private final Server server;

    public PexServerStub() throws Exception {
        File dir = Files.createTempDirectory("pexstub").toFile();
        File store = new File(dir, "stub.p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "pex",
                "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=localhost", "-ext", "san=ip:127.0.0.1,dns:localhost",
                "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD))
                .redirectErrorStream(true).start();
        keytool.getInputStream().readAllBytes();
        if (keytool.waitFor() != 0) {
            throw new IllegalStateException("keytool failed");
        }
        keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        SSLContext serverContext = SSLContext.getInstance("TLS");
        serverContext.init(keys.getKeyManagers(), null, null);
        server = new Server();
        server.setReuseAddr(true);
        server.setWebSocketFactory(new DefaultSSLWebSocketServerFactory(serverContext));
        server.start();
        if (!server.started.await(60, TimeUnit.SECONDS)) {
            throw new IllegalStateException("server did not start");
        }
    }

    /** A TLS context that trusts this server's certificate. */
    public SSLContext clientContext() throws Exception {
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keyStore);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, trust.getTrustManagers(), null);
        return context;
    }

    public int port() {
        return server.getPort();
    }

    public void push(String frame) {
        for (WebSocket socket : server.getConnections()) {
            socket.send(frame);
        }
    }

    /** A visitor's chat message, as the server relays it to the chat's sockets (a ctype 8 chat frame). */
    public void relay(String chatId, String sender, String messageId, String text) {
        try {
            push(new JSONObject().put("mtype", 2).put("msg", new JSONObject().put("ctype", "8").put("chid", chatId)
                    .put("sender", sender).put("msg", text).put("msgid", messageId).put("msguid", messageId)
                    .put("time", System.currentTimeMillis())).toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void dropAll() {
        for (WebSocket socket : server.getConnections()) {
            socket.close(1001, "going away");
        }
    }

    @Override
    public void close() throws Exception {
        server.stop(1000);
    }

    private static String param(String query, String name) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].equals(name) && kv.length == 2) {
                return kv[1];
            }
        }
        return null;
    }

    private final class Server extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        Server() throws Exception {
            super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            String query = URI.create(handshake.getResourceDescriptor()).getRawQuery();
            queries.add(query == null ? "" : query);
            mobileHeaders.add(handshake.getFieldValue("X-PEX-MOBILE"));
            String token = param(query, "sid");
            String session = token == null ? null : sessions.get(token);
            if (session == null || !session.equals(param(query, "xa"))) {
                int n = counter.incrementAndGet();
                token = "token-" + n;
                session = "session-" + n;
                sessions.put(token, session);
            }
            conn.send("{\"mtype\":0,\"msg\":{\"uname\":\"pos\",\"sid\":\"" + token + "\",\"xa\":\"" + session
                    + "\",\"t\":\"" + System.currentTimeMillis() + "\"}}");
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            received.add(message);
            try {
                JSONObject frame = new JSONObject(message);
                if ("connect".equals(frame.optString("pex"))) {
                    conn.send("{\"mtype\":250,\"msg\":{\"pex\":\"connected\"}}");
                } else if (frame.has("params")) {
                    conn.send(new JSONObject().put("mtype", 251).put("msg", frame.get("params")).toString());
                }
            } catch (JSONException e) {
                conn.close(1003, "not JSON");
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }
}
