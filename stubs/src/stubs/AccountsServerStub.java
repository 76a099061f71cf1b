// Stand-in for the accounts (sign-in) server behind com.zoho.accounts, for tests: in-memory OAuth 2 on 127.0.0.1.
package stubs;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the accounts server the sign-in module talks to (its base URL is the module's setting
 * "accounts_server_url"): an HTTP server on 127.0.0.1 that keeps accounts, codes and tokens in memory.
 * <ul>
 * <li>GET /oauth/v2/auth?client_id&amp;redirect_uri&amp;scope: the log-in page, a form posting to /signin.</li>
 * <li>POST /signin (email, password, redirect_uri): a known account gets 302 to redirect_uri?code=…;
 *     a wrong one gets the page again with 401.</li>
 * <li>POST /oauth/v2/token: grant_type=authorization_code (code, used once) answers access_token,
 *     refresh_token, expires_in, api_domain; grant_type=refresh_token answers a new access_token;
 *     both set a new session cookie (Set-Cookie: session=…); anything else answers 400 {"error":"invalid_code"}.</li>
 * <li>GET /oauth/user/info with "Authorization: Zoho-oauthtoken &lt;access token&gt;": ZUID, Email,
 *     Display_Name, First_Name, Last_Name; 401 {"error":"invalid_token"} otherwise.</li>
 * <li>POST /oauth/v2/token/revoke (token): forgets the refresh token and its access tokens.</li>
 * </ul>
 */
public final class AccountsServerStub implements AutoCloseable {
    private static final class Account {
        final String zuid, email, password, firstName, lastName;

        Account(String zuid, String email, String password, String firstName, String lastName) {
            this.zuid = zuid;
            this.email = email;
            this.password = password;
            this.firstName = firstName;
            this.lastName = lastName;
        }
    }

    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, Account> codes = new ConcurrentHashMap<>();
    private final Map<String, Account> refreshTokens = new ConcurrentHashMap<>();
    /** access token to the refresh token it came from */
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Account> accessOwners = new ConcurrentHashMap<>();
    /** The session cookies set with token answers ("name=value"), in order. */
    public final List<String> sessions = new CopyOnWriteArrayList<>();
    private final ObjectMapper json = new ObjectMapper();
    private final HttpServer server;

    public AccountsServerStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Opens an account; its ZUID is returned. */
    public String addAccount(String email, String password, String firstName, String lastName) {
        String zuid = String.valueOf(1000 + accounts.size());
        accounts.put(email, new Account(zuid, email, password, firstName, lastName));
        return zuid;
    }

    /** Whether the refresh token is still valid (not revoked). */
    public boolean isRefreshTokenValid(String token) {
        return refreshTokens.containsKey(token);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        switch (path) {
            // The log-in page ignores client_id and scope, which the real accounts server checks
            // against the registered client before showing its page.
            case "/oauth/v2/auth":
                page(exchange, 200, params.get("redirect_uri"), "");
                return;
            case "/signin": {
                Account account = accounts.get(String.valueOf(params.get("email")));
                if (account == null || !account.password.equals(params.get("password"))) {
                    page(exchange, 401, params.get("redirect_uri"), "<p>Wrong e-mail or password.</p>");
                    return;
                }
                String code = UUID.randomUUID().toString();
                codes.put(code, account);
                exchange.getResponseHeaders().add("Location", params.get("redirect_uri") + "?code=" + code);
                exchange.sendResponseHeaders(302, -1);
                exchange.close();
                return;
            }
            case "/oauth/v2/token":
                token(exchange, params);
                return;
            case "/oauth/v2/token/revoke": {
                String token = params.get("token");
                refreshTokens.remove(token);
                accessTokens.values().removeIf(token::equals);
                send(exchange, 200, Map.of("status", "success"));
                return;
            }
            case "/oauth/user/info": {
                String auth = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
                String access = auth.startsWith("Zoho-oauthtoken ") ? auth.substring(16) : "";
                Account account = accessTokens.containsKey(access) ? accessOwners.get(access) : null;
                if (account == null) {
                    send(exchange, 401, Map.of("error", "invalid_token"));
                    return;
                }
                send(exchange, 200, Map.of("ZUID", account.zuid, "Email", account.email,
                        "Display_Name", account.firstName + " " + account.lastName,
                        "First_Name", account.firstName, "Last_Name", account.lastName));
                return;
            }
            default:
                send(exchange, 404, Map.of("error", "not_found"));
        }
    }

    private void token(HttpExchange exchange, Map<String, String> params) throws IOException {
        Account account = null;
        String refresh = null;
        if ("authorization_code".equals(params.get("grant_type"))) {
            // The code exchange ignores client_id, client_secret and redirect_uri, which the real
            // server checks. A code here also stays valid until it is used, whereas the real
            // server's codes expire after a short time.
            account = codes.remove(String.valueOf(params.get("code")));
            refresh = UUID.randomUUID().toString();
            if (account != null) {
                refreshTokens.put(refresh, account);
            }
        } else if ("refresh_token".equals(params.get("grant_type"))) {
            refresh = params.get("refresh_token");
            account = refresh == null ? null : refreshTokens.get(refresh);
        }
        if (account == null) {
            send(exchange, 400, Map.of("error", "invalid_code"));
            return;
        }
        String access = UUID.randomUUID().toString();
        accessTokens.put(access, refresh);
        accessOwners.put(access, account);
        Map<String, Object> answer = new HashMap<>();
        answer.put("access_token", access);
        // The answer says 3600 seconds, but this stub never expires an access token, so only a
        // revoke ends it. The real server stops accepting an access token once that time has
        // passed.
        answer.put("expires_in", 3600);
        // api_domain is this stub's own base URL rather than the real server's separate API
        // domain. API calls built from this answer therefore come back to this stub.
        answer.put("api_domain", baseUrl());
        answer.put("token_type", "Bearer");
        if ("authorization_code".equals(params.get("grant_type"))) {
            answer.put("refresh_token", refresh);
        }
        sessions.add("session=" + UUID.randomUUID());
        exchange.getResponseHeaders().add("Set-Cookie", sessions.get(sessions.size() - 1) + "; Path=/; HttpOnly");
        send(exchange, 200, answer);
    }

    private void page(HttpExchange exchange, int status, String redirectUri, String message) throws IOException {
        String html = "<html><body><h1>Sign in</h1>" + message
                + "<form method=\"post\" action=\"/signin\">"
                + "<input name=\"email\" type=\"email\"/><input name=\"password\" type=\"password\"/>"
                + "<input name=\"redirect_uri\" type=\"hidden\" value=\"" + redirectUri + "\"/>"
                + "<button type=\"submit\">Sign in</button></form></body></html>";
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = json.writeValueAsBytes(body);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    /** The form a browser sends when the log-in page is filled in, for a test to post to /signin. */
    public static String signInForm(String email, String password, String redirectUri) {
        return "email=" + URLEncoder.encode(email, StandardCharsets.UTF_8)
                + "&password=" + URLEncoder.encode(password, StandardCharsets.UTF_8)
                + "&redirect_uri=" + URLEncoder.encode(redirectUri, StandardCharsets.UTF_8);
    }
}
