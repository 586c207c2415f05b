/*
 * Stand-in for the app's server, which cannot be had here: a small HTTP server on 127.0.0.1 only (the JDK's
 * com.sun.net.httpserver), its state in memory, every reply computed from its request. It serves what the
 * app's jobs call; for start-up: the OSS config files (encrypted as crypto.CryptoUtil decrypts them),
 * /platform-ns/v1.0/init, the device/invite upload and the update APK; the other parts' endpoints come from
 * their route classes (LoginRoutes, HomeRoutes, RoomRoutes, LotteryRoutes, WalletRoutes, WithdrawRoutes,
 * MarketRoutes, MineRoutes, IdleRoutes, SessionRoutes), registered in the constructor. An endpoint is one entry of
 * `routes` (path, or a prefix ending in '/', -> handler). Tests call start(port); the start command runs it
 * on the port of the build's stub.url.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class StubServer {
    public interface Handler { Object handle(Request request) throws Exception; }

    /** A request: the JSON body (or an empty object), the body as sent and the base URL it was sent to. */
    public static final class Request {
        public String method, path, base, body;
        public JsonObject json;
        public Map<String, String> headers = new ConcurrentHashMap<>();
        public String str(String name) { return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : ""; }
    }

    /** A reply other than JSON: status, content type, bytes. */
    public static final class Reply {
        public final int status; public final String type; public final byte[] body;
        public Reply(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    public static final Gson GSON = new Gson();
    public static final String[] OSS_LINES = {"one", "two", "three", "git", "haiwai"};
    public final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final HttpServer http;
    public final LotteryRoutes lottery;
    public final RoomRoutes room;
    public final WalletRoutes wallet;
    public final MarketRoutes market;
    public final WithdrawRoutes withdraw;
    public final LoginRoutes login;
    public final SessionRoutes sessions;

    // state
    public volatile String keySeed = "ekrlri.cvgonf.npqiyu";   // the app's package name: the config key's seed
    public volatile String latestVersion = "6.4.18.1";
    public volatile String forceUpdate = "0";                  // latest_fore: "1" forced, "0" optional
    public volatile String updateText = "";
    public volatile String dnsId = "", dnsKey = "";
    public volatile int idleMinutes = 10;
    public volatile String yuming = "";                        // domains that the config lists before this server's own
    public final Set<String> downLines = ConcurrentHashMap.newKeySet();   // OSS lines answering 404
    public final List<Map<String, String>> devices = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, String> invitations = new ConcurrentHashMap<>();        // device -> invitation code
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());

    private StubServer(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        routes.put("/oss/", this::ossConfig);
        routes.put("/platform-ns/v1.0/init", this::init);
        routes.put("/browse-ns/app/device", this::device);
        routes.put("/download/", this::apk);
        routes.put("/service", this::service);
        lottery = LotteryRoutes.register(this);
        room = RoomRoutes.register(this, lottery);
        HomeRoutes.register(this);
        wallet = WalletRoutes.register(this, lottery);
        market = MarketRoutes.register(this, lottery);
        withdraw = WithdrawRoutes.register(this);
        IdleRoutes.register(this);
        sessions = SessionRoutes.register(this);
        login = LoginRoutes.register(this, lottery);
        room.nicks = login::nickOf;
        wallet.nicks = login::nickOf;
    }

    public static StubServer start(int port) throws Exception {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public void stop() { http.stop(0); }

    public static int portOf(String url) { return Integer.parseInt(url.substring(url.lastIndexOf(':') + 1).replaceAll("/.*", "")); }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : portOf(System.getProperty("stub.url", "http://127.0.0.1:18923"));
        start(port);
        System.out.println("stub server on http://127.0.0.1:" + port);
    }

    private void serve(HttpExchange ex) {
        try (ex) {
            Request req = new Request();
            req.method = ex.getRequestMethod();
            req.path = ex.getRequestURI().getPath();
            req.base = "http://" + ex.getRequestHeaders().getFirst("Host");
            ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), v.get(0)));
            String body = req.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            req.json = body.trim().startsWith("{") ? GSON.fromJson(body, JsonObject.class) : new JsonObject();
            log.add(req.method + " " + req.path);
            Handler handler = routes.get(req.path);
            String prefix = "";
            for (String key : routes.keySet()) {
                if (handler == null && key.endsWith("/") && req.path.startsWith(key) && key.length() > prefix.length()) prefix = key;
            }
            if (handler == null) handler = routes.get(prefix);
            Object out = handler == null ? new Reply(404, "text/plain", "no such endpoint".getBytes()) : handler.handle(req);
            Reply reply = out instanceof Reply ? (Reply) out
                    : new Reply(200, "application/json;charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(reply.body); }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The app's answer envelope: code, msg, data. */
    public static Map<String, Object> answer(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    public String ossLines(String base) {
        StringBuilder sb = new StringBuilder();
        for (String line : OSS_LINES) sb.append(sb.length() > 0 ? "," : "").append(base).append("/oss/").append(line).append(".txt");
        return sb.toString();
    }

    // GET /oss/<line>.txt: the domain config of this server, AES-encrypted with the key of keySeed
    private Object ossConfig(Request req) throws Exception {
        String line = req.path.substring("/oss/".length()).replace(".txt", "");
        if (downLines.contains(line) || !List.of(OSS_LINES).contains(line)) return new Reply(404, "text/plain", new byte[0]);
        Map<String, String> config = new LinkedHashMap<>();
        config.put("yuming", yuming + req.base);
        config.put("defaulturl", req.base);
        config.put("defaultoss", ossLines(req.base));
        String[] urls = ossLines(req.base).split(",");
        for (int i = 0; i < OSS_LINES.length; i++) config.put("oss" + OSS_LINES[i], urls[i]);
        return new Reply(200, "text/plain", encrypt(GSON.toJson(config), keySeed).getBytes(StandardCharsets.UTF_8));
    }

    /** Base64(IV | AES-256-CBC(PKCS5) of text); key: first 32 hex chars of SHA-256(seed). */
    public static String encrypt(String text, String seed) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) hex.append(String.format("%02x", b));
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(hex.substring(0, 32).getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(iv);
        out.write(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    // POST /platform-ns/v1.0/init {version, url, dev}: the settings of this line and the update offer
    private Object init(Request req) {
        String version = req.str("version");
        if (req.json.get("dev") == null || req.json.get("dev").getAsInt() != 2 || !version.matches("\\d+(\\.\\d+)*")) {
            return answer(1, "unsupported client", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("customer_url", req.base + "/service");
        data.put("down_url", req.base + "/download/app-" + latestVersion + ".apk");
        data.put("captchaId", "");
        data.put("action_switch", "0");
        data.put("action_sms_switch", false);
        data.put("product_id", "");
        data.put("defaultUrl", req.base);
        data.put("defaultOss", ossLines(req.base));
        data.put("defaultCustUrl", req.base + "/service");
        data.put("dnsId", dnsId);
        data.put("dnsKey", dnsKey);
        data.put("idle", idleMinutes);
        data.put("has_new", compareVersions(latestVersion, version) > 0);
        data.put("latest_version", latestVersion);
        data.put("latest_fore", forceUpdate);
        data.put("update_text", updateText);
        Map<String, Object> liveConfig = new LinkedHashMap<>();
        liveConfig.put("diamond_name", "钻石");
        data.put("live_config", liveConfig);
        return answer(0, "初始化成功", data);
    }

    // POST /browse-ns/app/device {deviceType, ip, invitationCode, device, osVersion}: records the install; the
    // answer is the invitation code held for this device (model + id), set by the first upload that had one
    private Object device(Request req) {
        if (req.str("device").isEmpty()) return answer(1, "device missing", null);
        Map<String, String> record = new LinkedHashMap<>();
        for (String k : new String[]{"deviceType", "ip", "invitationCode", "device", "osVersion"}) record.put(k, req.str(k));
        devices.add(record);
        String device = req.str("device") + "|" + req.str("ip");
        if (!req.str("invitationCode").isEmpty()) invitations.putIfAbsent(device, req.str("invitationCode"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("invitation_code", invitations.getOrDefault(device, ""));
        return answer(0, "", data);
    }

    // GET /service: the plain customer-service page that the init, the market and the agents hand out (the chat itself
    // is not rebuilt)
    private Object service(Request req) {
        String html = "<html><body><h1>在线客服</h1><p>" + req.base + "</p></body></html>";
        return new Reply(200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // GET /download/app-<latest>.apk: the update package (a zip of latestVersion's size)
    private Object apk(Request req) {
        if (!req.path.equals("/download/app-" + latestVersion + ".apk")) return new Reply(404, "text/plain", new byte[0]);
        byte[] apk = new byte[64 * 1024];
        byte[] head = ("PK\3\4" + latestVersion).getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(head, 0, apk, 0, head.length);
        return new Reply(200, "application/vnd.android.package-archive", apk);
    }
}
