/*
 * Sessions endpoint of the server stand-in (see StubServer), in place of the session-tracking service that
 * sessions.SessionTracker posts stored sessions to (the build's sessions.url). A post whose body is a JSON object
 * and that carries its API key is kept (key, sent-at time, body) and answered 202; any other post gets 400;
 * while `unavailable` is set, as a service down for maintenance, each post gets 503 and nothing is kept.
 * Registered by SessionRoutes.register(server).
 */
package stubserver;

import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SessionRoutes {
    public final List<Map<String, String>> received = Collections.synchronizedList(new ArrayList<>());
    public volatile boolean unavailable;

    public static SessionRoutes register(StubServer server) {
        SessionRoutes r = new SessionRoutes();
        server.routes.put("/sessions", r::post);
        return r;
    }

    private Object post(StubServer.Request req) {
        if (unavailable) return reply(503, "unavailable");
        String key = req.headers.getOrDefault("bugsnag-api-key", "");
        boolean object;
        try {
            object = JsonParser.parseString(req.body).isJsonObject();
        } catch (RuntimeException e) {
            object = false;
        }
        if (!"POST".equals(req.method) || !object || key.isEmpty()) return reply(400, "bad session payload");
        Map<String, String> session = new LinkedHashMap<>();
        session.put("apiKey", key);
        session.put("sentAt", req.headers.getOrDefault("bugsnag-sent-at", ""));
        session.put("body", req.body);
        received.add(session);
        return reply(202, "Accepted");
    }

    private static StubServer.Reply reply(int status, String text) {
        return new StubServer.Reply(status, "text/plain", text.getBytes(StandardCharsets.UTF_8));
    }
}
