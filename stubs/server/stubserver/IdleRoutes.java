/*
 * Idle heartbeat endpoint of the server stand-in (see StubServer): PollingService reports every few minutes that
 * the signed-in user is still there; the server keeps each caller's (the "token" header, else the body's token)
 * last report. Registered by IdleRoutes.register(server).
 */
package stubserver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class IdleRoutes {
    public final Map<String, Long> lastSeen = new ConcurrentHashMap<>();

    public static IdleRoutes register(StubServer server) {
        IdleRoutes r = new IdleRoutes();
        server.routes.put("/platform-ns/v1.0/idle", r::idle);
        return r;
    }

    private Object idle(StubServer.Request req) {
        String token = req.headers.getOrDefault("token", "");
        if (token.isEmpty()) token = req.str("token");
        if (token.isEmpty()) return StubServer.answer(401, "请先登录", null);
        lastSeen.put(token, System.currentTimeMillis());
        return StubServer.answer(0, "成功", null);
    }
}
