/*
 * Stand-in for the app's servers, for tests and the device console (test scope, loopback only):
 * the account and entitlement API (AccountApiClient's /api/... paths), the web checkout page, the
 * update feed (/api/app-update, served from a JSON file), the telemetry signal endpoint (/v2/...)
 * and the crash-report ingest (Sentry envelopes, /api/<projectId>/envelope/).
 * Sign-in is real, with the e-mailed code printed to the log instead of mailed. It never grants
 * Pro: the entitlement is never owned, no licence is ever issued, checkout pages say payment is not
 * available, family checks are not eligible and claims are refused.
 */
package unnamed.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Serves every path through one handler: the request body is read first (gunzipped when
 * Content-Encoding names gzip), then route runs under the instance lock, so the maps of codes,
 * users and sessions and the log are touched by one request at a time. A route answers through
 * reply or send, and both log the status. A Refusal thrown while routing becomes a JSON error body
 * with its status, and any other runtime error is logged and answered with 500. A session is made
 * only from an unexpired code for the same lower-cased e-mail, so a code request must come first,
 * and that code is removed once it is used.
 */
public final class StandInServer {
    /** The feed served when no other file is given; relative to the project directory. */
    public static final Path DEFAULT_FEED = Paths.get("stubs", "update-feed.json");
    /** Log line carrying a sign-in code: {@code login code for EMAIL: NNNNNN}. */
    public static final Pattern CODE_LINE = Pattern.compile("login code for (\\S+): (\\d{6})$");

    private static final long CODE_LIFETIME_MS = 10 * 60 * 1000L;
    private static final Pattern ENVELOPE = Pattern.compile("/api/(\\d+)/envelope/?");

    private final HttpServer server;
    private final Path feedFile;
    private final PrintStream echo;
    private final SecureRandom random = new SecureRandom();
    private final List<String> log = new ArrayList<>();
    private final Map<String, PendingCode> codes = new HashMap<>();
    private final Map<String, String> users = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();

    private record PendingCode(String code, long expiresAt) {}

    private record Session(String userId, String email) {}

    /** An error answer: {"error": code} with the given status. */
    private static final class Refusal extends Exception {
        final int status;
        final String code;

        Refusal(int status, String code) {
            super(code, null, false, false);
            this.status = status;
            this.code = code;
        }
    }

    private StandInServer(int port, Path feedFile, PrintStream echo) throws IOException {
        this.feedFile = feedFile;
        this.echo = echo;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1:port (0 = a free port); log lines are also printed to echo unless null. */
    public static StandInServer start(int port, Path feedFile, PrintStream echo) throws IOException {
        StandInServer s = new StandInServer(port, feedFile, echo);
        s.server.start();
        s.log("listening on " + s.baseUrl() + ", update feed " + feedFile);
        return s;
    }

    public static StandInServer start(int port, Path feedFile) throws IOException {
        return start(port, feedFile, null);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL for SubmitConfig's account, update, telemetry and crash-report settings. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    /** A copy of the log lines so far. */
    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    /** The last code the log shows for this e-mail, as a user would read it there; null if none. */
    public synchronized String codeFromLog(String email) {
        String found = null;
        for (String line : log) {
            Matcher m = CODE_LINE.matcher(line);
            if (m.find() && m.group(1).equalsIgnoreCase(email.trim())) {
                found = m.group(2);
            }
        }
        return found;
    }

    private synchronized void log(String line) {
        String stamped = LocalTime.now().withNano(0) + " " + line;
        log.add(stamped);
        if (echo != null) {
            echo.println(stamped);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        try {
            byte[] body = readBody(ex);
            synchronized (this) {
                route(ex, method, path, body);
            }
        } catch (Refusal r) {
            reply(ex, r.status, obj("error", r.code));
        } catch (RuntimeException e) {
            log("failed " + method + " " + path + ": " + e);
            reply(ex, 500, obj("error", "internal_error"));
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex, String method, String path, byte[] body) throws IOException, Refusal {
        Matcher envelope = ENVELOPE.matcher(path);
        // Any POST body here is logged and answered with a fresh random id of 32 hex digits. The
        // project id is only logged and no key is checked, unlike Sentry's ingest, which answers
        // with the envelope's own event id and rejects an unknown key.
        if (envelope.matches()) {
            need(method, "POST");
            log("crash report for project " + envelope.group(1) + ":\n" + text(body));
            reply(ex, 200, obj("id", hex(16)));
        } else if (path.startsWith("/v2/")) {
            need(method, "POST");
            log("telemetry " + path + ": " + text(body));
            reply(ex, 200, obj());
        } else if (path.startsWith("/checkout/")) {
            need(method, "GET");
            byte[] page = ("<!DOCTYPE html><html><head><title>Checkout</title></head><body>"
                    + "<h1>Payment is not available</h1>"
                    + "<p>This stand-in server takes no payments. Nothing was bought.</p>"
                    + "</body></html>").getBytes(StandardCharsets.UTF_8);
            log("checkout page " + path + " shown: payment is not available");
            send(ex, 200, "text/html; charset=utf-8", page);
        } else {
            switch (path) {
                case "/api/app-update" -> {
                    need(method, "GET");
                    if (!Files.isRegularFile(feedFile)) {
                        log("update feed " + feedFile + " missing");
                        throw new Refusal(404, "not_found");
                    }
                    log("update feed served from " + feedFile);
                    send(ex, 200, "application/json; charset=utf-8", Files.readAllBytes(feedFile));
                }
                case "/api/account/code" -> {
                    need(method, "POST");
                    JsonObject in = json(body);
                    String email = string(in, "email");
                    if (email == null || !plausibleEmail(email.trim())) {
                        log("code refused: invalid e-mail " + email);
                        throw new Refusal(400, "invalid_email");
                    }
                    String key = email.trim().toLowerCase();
                    String code = String.format("%06d", random.nextInt(1_000_000));
                    codes.put(key, new PendingCode(code, System.currentTimeMillis() + CODE_LIFETIME_MS));
                    log("login code for " + key + ": " + code);
                    reply(ex, 200, obj());
                }
                case "/api/account/session" -> {
                    if (method.equals("DELETE")) {
                        String token = bearer(ex);
                        Session s = session(ex);
                        sessions.remove(token);
                        log("session ended for " + s.userId);
                        reply(ex, 200, obj());
                        return;
                    }
                    need(method, "POST");
                    JsonObject in = json(body);
                    String email = string(in, "email");
                    String code = string(in, "code");
                    if (email == null || code == null) {
                        throw new Refusal(400, "invalid_request");
                    }
                    String key = email.trim().toLowerCase();
                    PendingCode pending = codes.get(key);
                    if (pending == null || pending.expiresAt < System.currentTimeMillis()
                            || !pending.code.equals(code.trim())) {
                        log("sign-in refused for " + key + ": code invalid");
                        throw new Refusal(401, "code_invalid");
                    }
                    codes.remove(key);
                    String userId = users.computeIfAbsent(key, k -> "usr_" + hex(8));
                    String token = "rct_" + hex(24);
                    sessions.put(token, new Session(userId, key));
                    log("signed in " + key + " as " + userId);
                    reply(ex, 200, obj("token", token, "userId", userId));
                }
                case "/api/account" -> {
                    need(method, "DELETE");
                    Session s = session(ex);
                    users.remove(s.email);
                    codes.remove(s.email);
                    sessions.values().removeIf(other -> other.userId.equals(s.userId));
                    log("account deleted: " + s.userId);
                    reply(ex, 200, obj());
                }
                case "/api/entitlement" -> {
                    need(method, "GET");
                    Session s = session(ex);
                    log("entitlement for " + s.userId + ": not owned, no licence");
                    reply(ex, 200, obj("userId", s.userId, "serverTime", Instant.now().toString(),
                            "pro", obj("owned", false)));
                }
                case "/api/entitlement/checkout", "/api/upgrade-checkout" -> {
                    need(method, "POST");
                    Session s = session(ex);
                    String tx = "tx_" + hex(8);
                    // AccountApiClient accepts only https checkout URLs; this server speaks plain
                    // http, where the page is found at the same address.
                    String url = "https://127.0.0.1:" + port() + "/checkout/" + tx;
                    log("checkout " + tx + " for " + s.userId + " (" + path + " " + text(body) + "): "
                            + url + ", page at " + baseUrl() + "/checkout/" + tx);
                    reply(ex, 200, obj("checkoutUrl", url, "transactionId", tx));
                }
                case "/api/family/check" -> {
                    need(method, "POST");
                    String familyCode = string(json(body), "familyCode");
                    String reason = familyCode == null ? "not_eligible" : "code_invalid";
                    log("family check" + (familyCode == null ? "" : " with code " + familyCode)
                            + ": not eligible (" + reason + ")");
                    reply(ex, 200, obj("eligible", false, "reason", reason));
                }
                case "/api/entitlement/claim" -> {
                    need(method, "POST");
                    Session s = session(ex);
                    log("claim refused for " + s.userId + ": " + text(body));
                    throw new Refusal(403, "receipt_not_owned");
                }
                default -> {
                    log("unknown " + method + " " + path);
                    throw new Refusal(404, "not_found");
                }
            }
        }
    }

    private static void need(String method, String wanted) throws Refusal {
        if (!method.equals(wanted)) {
            throw new Refusal(405, "method_not_allowed");
        }
    }

    private static String bearer(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
    }

    private Session session(HttpExchange ex) throws Refusal {
        String token = bearer(ex);
        Session s = token == null ? null : sessions.get(token);
        if (s == null) {
            log("no valid session on " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
            throw new Refusal(401, "unauthorized");
        }
        return s;
    }

    private static boolean plausibleEmail(String email) {
        int at = email.indexOf('@');
        if (email.length() > 254 || at <= 0 || at != email.lastIndexOf('@') || email.matches(".*\\s.*")) {
            return false;
        }
        String domain = email.substring(at + 1);
        return domain.contains(".") && !domain.startsWith(".") && !domain.endsWith(".");
    }

    private static byte[] readBody(HttpExchange ex) throws IOException {
        byte[] raw;
        try (InputStream in = ex.getRequestBody()) {
            raw = in.readAllBytes();
        }
        String encoding = ex.getRequestHeaders().getFirst("Content-Encoding");
        if (encoding != null && encoding.toLowerCase().contains("gzip") && raw.length > 0) {
            try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(raw))) {
                return in.readAllBytes();
            }
        }
        return raw;
    }

    private static String text(byte[] body) {
        return new String(body, StandardCharsets.UTF_8);
    }

    private static JsonObject json(byte[] body) throws Refusal {
        try {
            JsonElement element = Json.Default.parseToJsonElement(text(body));
            if (element instanceof JsonObject object) {
                return object;
            }
        } catch (RuntimeException e) {
            // falls through to the refusal
        }
        throw new Refusal(400, "invalid_request");
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value instanceof JsonPrimitive p && p.isString() ? p.getContent() : null;
    }

    /** A JSON object from key/value pairs; values are strings, booleans or JSON elements. */
    private static JsonObject obj(Object... pairs) {
        Map<String, JsonElement> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            map.put((String) pairs[i], v instanceof JsonElement e ? e
                    : v instanceof Boolean b ? JsonElementKt.JsonPrimitive(b)
                    : JsonElementKt.JsonPrimitive((String) v));
        }
        return new JsonObject(map);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private void reply(HttpExchange ex, int status, JsonObject body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        log(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs standalone: {@code [port [feedFile]]}; port 0 or none picks a free port. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path feed = args.length > 1 ? Paths.get(args[1]) : DEFAULT_FEED;
        StandInServer s = start(port, feed, System.out);
        System.out.println("stand-in server at " + s.baseUrl() + " (stop with Ctrl-C)");
    }
}
