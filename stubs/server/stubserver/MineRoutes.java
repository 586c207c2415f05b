/*
 * "Mine" endpoints of the server stand-in (see StubServer): the caller's profile (the "token" header), the one
 * wallet's balance (LotteryRoutes.balance), the caller's account records (the wallet's moves: bets and prizes,
 * recharges, spins, the VIP gift, task rewards, coin moves, withdrawals and the safe box),
 * the system notices, and the game lobby: two game types, their games, and the join, which answers the URL of a
 * page this server serves itself (/game/<id>) or refuses a game under maintenance. The game reports count the
 * caller's bets: the Mark Six bets of LotteryRoutes, all placed today (this server's lifetime). Registered by MarketRoutes.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MineRoutes {
    public final Map<String, Map<String, Object>> profiles = new ConcurrentHashMap<>();   // token -> profile
    public final Map<String, List<Map<String, Object>>> records = new ConcurrentHashMap<>();
    public final List<Map<String, Object>> notices = new ArrayList<>();
    public final List<Map<String, Object>> games = new ArrayList<>();          // id, name, type, open
    private final LotteryRoutes wallet;

    private MineRoutes(LotteryRoutes wallet) {
        this.wallet = wallet;
        wallet.mine = this;
        notices.add(row("id", 1, "title", "欢迎", "content", "欢迎来到直播间"));
        notices.add(row("id", 2, "title", "维护通知", "content", "体育游戏维护中"));
        games.add(row("id", 5, "name", "真人视讯", "type", 1, "open", true));
        games.add(row("id", 6, "name", "体育", "type", 2, "open", false));
    }

    static MineRoutes register(StubServer server, LotteryRoutes wallet) {
        MineRoutes m = new MineRoutes(wallet);
        String p = "/platform-ns/v1.0/";
        server.routes.put(p + "member/detail", req -> m.signedIn(req, m.profile(token(req))));
        server.routes.put(p + "balance", req -> m.signedIn(req, row("balance", wallet.balance(token(req)))));
        server.routes.put(p + "member/accountInfo", req -> m.signedIn(req, m.records.getOrDefault(token(req), List.of())));
        server.routes.put(p + "message/systemNotice", req -> StubServer.answer(0, "", m.notices));
        server.routes.put(p + "game-typeList", req -> StubServer.answer(0, "", List.of(row("id", 1, "name", "真人"), row("id", 2, "name", "体育"))));
        server.routes.put(p + "type-games", m::typeGames);
        server.routes.put(p + "join_game", m::join);
        server.routes.put("/game/", m::gamePage);
        server.routes.put(p + "member/game-report", req -> m.signedIn(req, m.report(req)));
        server.routes.put(p + "game-platform", req -> m.signedIn(req, m.platforms()));
        server.routes.put(p + "member/game-data-list", req -> m.signedIn(req, m.betRows(req)));
        return m;
    }

    static String token(StubServer.Request req) {
        return req.headers.getOrDefault("token", "");
    }

    public static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private Object signedIn(StubServer.Request req, Object data) {
        return token(req).isEmpty() ? StubServer.answer(401, "请先登录", null) : StubServer.answer(0, "", data);
    }

    /** The caller's profile, made on first use; "mobile" stays empty until a phone is bound. */
    public Map<String, Object> profile(String token) {
        return profiles.computeIfAbsent(token, t -> row("id", profiles.size() + 1, "username", "user" + (profiles.size() + 1), "nickname", "会员" + (profiles.size() + 1), "mobile", ""));
    }

    /** A move of the caller's wallet, newest first. */
    public void record(String token, String kind, double money) {
        records.computeIfAbsent(token, t -> new ArrayList<>()).add(0, row("type", kind, "money", money, "balance", wallet.balance(token)));
    }

    private List<Map<String, Object>> bets(StubServer.Request req, String platform) {
        List<Map<String, Object>> mine = new ArrayList<>();
        synchronized (wallet) {
            for (Map<String, Object> b : wallet.bets) {
                if (b.get("token").equals(token(req)) && (platform.isEmpty() || platform.equals("六合彩"))) mine.add(b);
            }
        }
        return mine;
    }

    // POST member/game-report {game_typeID, enumReqTime}: the caller's bets, stakes, prizes and profit in the period
    private Object report(StubServer.Request req) {
        double cost = 0, prize = 0;
        List<Map<String, Object>> bets = "yesterday".equals(req.str("enumReqTime")) ? List.of() : bets(req, "");
        for (Map<String, Object> b : bets) {
            cost += (Double) b.get("cost");
            prize += Double.parseDouble(String.valueOf(b.getOrDefault("prize", "0")));
        }
        return row("count", bets.size(), "bet", cost, "win", prize, "profit", prize - cost);
    }

    // POST game-platform: the platforms a bet can be on
    private Object platforms() {
        List<Object> list = new ArrayList<>(List.of(row("name", "六合彩")));
        for (Map<String, Object> g : games) list.add(row("name", g.get("name")));
        return list;
    }

    // POST member/game-data-list {platform}: the caller's bets on a platform (all when empty), newest first
    private Object betRows(StubServer.Request req) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> b : bets(req, req.str("platform"))) {
            rows.add(row("platform", "六合彩", "issue", b.get("issue"), "method", b.get("method"), "cost", b.get("cost"), "status", b.get("status")));
        }
        return rows;
    }

    // POST type-games {id}: the games of one type
    private Object typeGames(StubServer.Request req) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> g : games) if (String.valueOf(g.get("type")).equals(req.str("id"))) list.add(g);
        return StubServer.answer(0, "", list);
    }

    // POST join_game {id}: the URL of the game's page for a signed-in caller; a closed game is refused
    private Object join(StubServer.Request req) {
        if (token(req).isEmpty()) return StubServer.answer(401, "请先登录", null);
        for (Map<String, Object> g : games) {
            if (!String.valueOf(g.get("id")).equals(req.str("id"))) continue;
            if (!(Boolean) g.get("open")) return StubServer.answer(1, g.get("name") + "维护中", null);
            return StubServer.answer(0, "", req.base + "/game/" + g.get("id") + "?user=" + profile(token(req)).get("username"));
        }
        return StubServer.answer(1, "游戏不存在", null);
    }

    // GET /game/<id>: the game's own page, which this stand-in does not rebuild
    private Object gamePage(StubServer.Request req) {
        String html = "<html><body><h1>game " + req.path.substring("/game/".length()) + "</h1></body></html>";
        return new StubServer.Reply(200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
