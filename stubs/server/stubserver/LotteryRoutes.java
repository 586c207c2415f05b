/*
 * Lottery endpoints of the server stand-in (see StubServer): Mark Six issues on a draw clock, the plays with
 * their odds, bets that deduct the balance of the caller's account (the "token" header) and are refused when
 * it is short, draws that settle the bets of their issue, and the lottery hall list. Its balances are the one
 * wallet; a bet and a prize are recorded in Mine's account records. Registered by LotteryRoutes.register(server).
 */
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LotteryRoutes {
    static final String[] ZODIACS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    static final List<String> RED = Arrays.asList("01,02,07,08,12,13,18,19,23,24,29,30,34,35,40,45,46".split(","));
    static final List<String> BLUE = Arrays.asList("03,04,09,10,14,15,20,25,26,31,36,37,41,42,47,48".split(","));

    public final Map<String, Double> balances = new ConcurrentHashMap<>();   // token -> balance
    public volatile double openingBalance = 1000;
    public MineRoutes mine;                                                   // Mine's account records (set by MineRoutes)
    public volatile int issueSeconds = 300;                                   // one issue every 5 minutes
    public long issueEnd;
    public int issue = 2024001;
    public final List<Map<String, Object>> draws = new ArrayList<>();        // newest first: issue, code
    public final List<Map<String, Object>> bets = new ArrayList<>();         // newest first
    public final List<Map<String, Object>> methods = new ArrayList<>();      // method, dataDTOS
    private final Map<String, Double> odds = new LinkedHashMap<>();          // method|info -> odds
    private final Random random = new Random(6);

    private LotteryRoutes() {
        method("特码", group("特码A", balls(), 47.5));
        method("正码", group("正码", balls(), 7.8));
        List<Object> nth = new ArrayList<>();
        for (String n : new String[]{"一", "二", "三", "四", "五", "六"}) nth.add(group("正码" + n, balls(), 47.5));
        method("正码1-6", nth.toArray());
        method("连码", group("三全中", balls(), 650), group("二全中", balls(), 65));
        method("特两面", group("特两面", cells("特大,特小,特单,特双,特合大,特合小,特合单,特合双"), 1.98));
        method("正两面", group("正两面", cells("总和大,总和小,总和单,总和双"), 1.98));
        method("特肖", group("特肖", zodiacs(), 11.5));
        method("合肖", group("合肖", zodiacs(), 5.8));
        method("正肖", group("正肖", zodiacs(), 1.9));
        method("平特肖", group("平特肖", zodiacs(), 2.1));
        method("连肖", group("二连肖", zodiacs(), 4.2), group("三连肖", zodiacs(), 11), group("四连肖", zodiacs(), 32), group("五连肖", zodiacs(), 90));
        method("连尾", group("二连尾", cells("0尾,1尾,2尾,3尾,4尾,5尾,6尾,7尾,8尾,9尾"), 3.8));
        method("平特尾数", group("平特尾数", cells("0尾,1尾,2尾,3尾,4尾,5尾,6尾,7尾,8尾,9尾"), 1.8));
        method("色波", group("色波", cells("红波,蓝波,绿波"), 2.8));
        method("头尾数", group("头尾数", cells("0头,1头,2头,3头,4头,0尾,1尾,2尾,3尾,4尾,5尾,6尾,7尾,8尾,9尾"), 4.6));
        method("自选不中", group("五不中", balls(), 2.1), group("六不中", balls(), 2.5));
        issueEnd = System.currentTimeMillis() + issueSeconds * 1000L;
        // two issues of history
        draw(issue - 2);
        draw(issue - 1);
    }

    public static LotteryRoutes register(StubServer server) {
        LotteryRoutes lottery = new LotteryRoutes();
        server.routes.put("/lottery-ns/lottery-hk6he/new6hecaiInit", lottery::init);
        server.routes.put("/lottery-ns/lottery-live/issue-record", lottery::issueRecord);
        server.routes.put("/lottery-ns/lottery-out/bet", lottery::bet);
        server.routes.put("/lottery-ns/lottery-out/bet-record", lottery::betRecord);
        server.routes.put("/lottery-ns/lottery-live/bet-record", lottery::betRecord);
        server.routes.put("/lottery-ns/lottery-live/rule", lottery::rule);
        server.routes.put("/lottery-ns/lottery-live/init", lottery::liveInit);
        server.routes.put("/lottery-ns/lottery-live/issue", lottery::liveIssue);
        server.routes.put("/lottery-ns/lottery-live/bet", lottery::bet);
        server.routes.put("/lottery-ns/lottery-live/list-record", lottery::hall);
        return lottery;
    }

    private void method(String name, Object... groups) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("method", name);
        m.put("dataDTOS", Arrays.asList(groups));
        methods.add(m);
        for (Object g : groups) {
            for (Object cell : (List<?>) ((Map<?, ?>) g).get("gameModels")) {
                Map<?, ?> c = (Map<?, ?>) cell;
                odds.put(name + "|" + c.get("info"), Double.valueOf((String) c.get("odds")));
            }
        }
    }

    private static Map<String, Object> group(String name, List<Map<String, Object>> cells, double odd) {
        for (Map<String, Object> c : cells) c.put("odds", String.valueOf(odd));
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("name", name);
        g.put("gameModels", cells);
        return g;
    }

    private static List<Map<String, Object>> cells(String infos) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String info : infos.split(",")) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("info", info);
            list.add(c);
        }
        return list;
    }

    private static List<Map<String, Object>> balls() {
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= 49; i++) sb.append(i > 1 ? "," : "").append(String.format("%02d", i));
        return cells(sb.toString());
    }

    /** The zodiac of a ball: 01 is the year's zodiac (龙), the next numbers go back one zodiac each. */
    static String zodiacOf(String ball) {
        return ZODIACS[Math.floorMod(4 - (Integer.parseInt(ball) - 1), 12)];
    }

    private static List<Map<String, Object>> zodiacs() {
        List<Map<String, Object>> list = cells(String.join(",", ZODIACS));
        for (Map<String, Object> c : list) {
            List<String> codes = new ArrayList<>();
            for (int i = 1; i <= 49; i++) if (zodiacOf(String.format("%02d", i)).equals(c.get("info"))) codes.add(String.format("%02d", i));
            c.put("shengXiaoCodes", codes);
        }
        return list;
    }

    static String colourOf(String ball) {
        return RED.contains(ball) ? "红波" : BLUE.contains(ball) ? "蓝波" : "绿波";
    }

    /** Draws 7 distinct balls for an issue (the last one is the special number) and settles its bets. */
    public synchronized Map<String, Object> draw(int drawnIssue) {
        Set<String> balls = new LinkedHashSet<>();
        while (balls.size() < 7) balls.add(String.format("%02d", random.nextInt(49) + 1));
        List<String> code = new ArrayList<>(balls);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("issue", String.valueOf(drawnIssue));
        d.put("code", String.join(",", code));
        draws.add(0, d);
        String special = code.get(6);
        int n = Integer.parseInt(special);
        Set<String> hits = new LinkedHashSet<>(Arrays.asList(special, zodiacOf(special), colourOf(special),
                n / 10 + "头", n % 10 + "尾", n >= 25 ? "特大" : "特小", n % 2 == 1 ? "特单" : "特双"));
        for (Map<String, Object> bet : bets) {
            if (!bet.get("issue").equals(String.valueOf(drawnIssue)) || (int) bet.get("status") != 0) continue;
            double prize = 0;
            for (Object pick : (List<?>) bet.get("content")) {
                if (hits.contains(pick)) prize += (int) bet.get("amount") * odds.getOrDefault(bet.get("method") + "|" + pick, 0d);
            }
            bet.put("status", prize > 0 ? 1 : 2);
            bet.put("prize", String.valueOf(prize));
            if (prize > 0) {
                balances.merge((String) bet.get("token"), prize, Double::sum);
                mine.record((String) bet.get("token"), "中奖", prize);
            }
        }
        return d;
    }

    /** Runs the draws whose time has come; the open issue is the one after the last draw. */
    public synchronized void tick() {
        while (System.currentTimeMillis() >= issueEnd) {
            draw(issue);
            issue++;
            issueEnd += issueSeconds * 1000L;
        }
    }

    /** Closes the open issue now: draws it and opens the next one. */
    public synchronized Map<String, Object> drawNow() {
        Map<String, Object> d = draw(issue);
        issue++;
        issueEnd = System.currentTimeMillis() + issueSeconds * 1000L;
        return d;
    }

    public double balance(String token) {
        return balances.computeIfAbsent(token, t -> openingBalance);
    }

    private static String zodiacsOf(String code) {
        List<String> names = new ArrayList<>();
        for (String ball : code.split(",")) names.add(zodiacOf(ball));
        return String.join(",", names);
    }

    // POST new6hecaiInit {id}: the open issue and its countdown, the last draw, the plays with their odds
    private synchronized Object init(StubServer.Request req) {
        tick();
        Map<String, Object> issuevo = new LinkedHashMap<>();
        String last = (String) draws.get(0).get("code");
        issuevo.put("issue", String.valueOf(issue));
        issuevo.put("countdown", (int) ((issueEnd - System.currentTimeMillis()) / 1000));
        issuevo.put("codeJust", last);
        issuevo.put("codeJustDesc", zodiacsOf(last));
        Map<String, Object> base = new LinkedHashMap<>();
        base.put("id", req.str("id"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("base", base);
        data.put("issuevo", issuevo);
        data.put("methodData", methods);
        return StubServer.answer(0, "", data);
    }

    private Map<String, Object> openIssue() {
        Map<String, Object> issuevo = new LinkedHashMap<>();
        issuevo.put("issue", String.valueOf(issue));
        issuevo.put("countdown", (int) ((issueEnd - System.currentTimeMillis()) / 1000));
        return issuevo;
    }

    // POST lottery-live/list-record: the lottery hall, each lottery (here Mark Six, id 6) with its last draw
    private synchronized Object hall(StubServer.Request req) {
        tick();
        Map<String, Object> markSix = new LinkedHashMap<>(draws.get(0));
        markSix.put("id", "6");
        markSix.put("name", "香港六合彩");
        return StubServer.answer(0, "", Collections.singletonList(markSix));
    }

    // POST lottery-live/init {lotteryType}: the in-room lottery on the same issues: open issue, betting window, its play (色波)
    private synchronized Object liveInit(StubServer.Request req) {
        tick();
        Map<String, Object> base = new LinkedHashMap<>();
        base.put("limitSeconds", issueSeconds);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("base", base);
        data.put("issuevo", openIssue());
        for (Map<String, Object> m : methods) if (m.get("method").equals("色波")) data.put("methodData", Collections.singletonList(m));
        return StubServer.answer(0, "", data);
    }

    // POST lottery-live/issue {lotteryType}: the open issue and the seconds left to its draw
    private synchronized Object liveIssue(StubServer.Request req) {
        tick();
        return StubServer.answer(0, "", openIssue());
    }

    private static int intOf(StubServer.Request req, String name, String alt, int def) {
        String v = req.str(name).isEmpty() ? req.str(alt) : req.str(name);
        return v.isEmpty() ? def : Integer.parseInt(v);
    }

    private static int pageNum(StubServer.Request req) {
        return intOf(req, "pageNum", "page_num", intOf(req, "page", "page", 1));
    }

    /** One page of rows, newest first, as {data, has_next}. */
    private static Map<String, Object> page(List<Map<String, Object>> rows, StubServer.Request req) {
        int size = intOf(req, "pageSize", "page_size", 10), num = pageNum(req);
        int from = Math.min(rows.size(), (num - 1) * size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        data.put("has_next", from + size < rows.size());
        return data;
    }

    // POST issue-record {lotteryId, pageNum, pageSize}: the drawn issues, newest first
    private synchronized Object issueRecord(StubServer.Request req) {
        tick();
        return StubServer.answer(0, "", page(draws, req));
    }

    // POST lottery-out/bet {lotteryId, method, type, amount, content}: places the bet on the open issue
    private synchronized Object bet(StubServer.Request req) {
        tick();
        String token = req.headers.getOrDefault("token", "");
        if (token.isEmpty()) return StubServer.answer(401, "请先登录", null);
        List<String> content = new ArrayList<>();
        if (req.json.has("content")) req.json.getAsJsonArray("content").forEach(e -> content.add(e.getAsString()));
        int amount = intOf(req, "amount", "amount", 0);
        String method = req.str("method");
        int count = content.size();
        if (method.equals("连肖")) {
            int k = "二三四五".indexOf(req.str("type").isEmpty() ? "?" : req.str("type").substring(0, 1)) + 2;
            count = combinations(new LinkedHashSet<>(content).size(), k);
        }
        for (String pick : content) {
            if (!odds.containsKey(method + "|" + pick)) return StubServer.answer(1, "无效的投注内容: " + pick, null);
        }
        if (amount <= 0 || count == 0) return StubServer.answer(1, "请选择投注号码并输入金额", null);
        double cost = (double) amount * count;
        if (balance(token) < cost) return StubServer.answer(1, "余额不足", null);
        balances.put(token, balance(token) - cost);
        mine.record(token, "投注", -cost);
        Map<String, Object> bet = new LinkedHashMap<>();
        bet.put("token", token);
        bet.put("issue", String.valueOf(issue));
        bet.put("method", method);
        bet.put("type", req.str("type"));
        bet.put("content", content);
        bet.put("amount", amount);
        bet.put("cost", cost);
        bet.put("status", 0);
        bets.add(0, bet);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("issue", String.valueOf(issue));
        data.put("cost", cost);
        data.put("balance", balance(token));
        return StubServer.answer(0, "投注成功", data);
    }

    static int combinations(int n, int k) {
        if (k <= 0 || k > n) return 0;
        long c = 1;
        for (int i = 1; i <= k; i++) c = c * (n - k + i) / i;
        return (int) c;
    }

    // POST lottery-out/bet-record {lotteryId, pageNum, pageSize}: the caller's bets, newest first
    private synchronized Object betRecord(StubServer.Request req) {
        tick();
        String token = req.headers.getOrDefault("token", "");
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> bet : bets) {
            if (!bet.get("token").equals(token)) continue;
            Map<String, Object> row = new LinkedHashMap<>(bet);
            row.remove("token");
            row.put("winOrLoseResult", (int) bet.get("status") == 0 ? "待开奖" : (int) bet.get("status") == 1 ? "中奖" + bet.get("prize") : "未中奖");
            mine.add(row);
        }
        Map<String, Object> ipage = new LinkedHashMap<>();
        ipage.put("pageNum", pageNum(req));
        ipage.put("total", mine.size());
        Map<String, Object> reply = StubServer.answer(0, "", page(mine, req));
        reply.put("ipage", ipage);
        return reply;
    }

    // POST lottery-live/rule: the rule text of each play
    private Object rule(StubServer.Request req) {
        List<Map<String, Object>> rules = new ArrayList<>();
        for (Map<String, Object> m : methods) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("method", m.get("method"));
            StringBuilder text = new StringBuilder();
            for (Object g : (List<?>) m.get("dataDTOS")) {
                Map<?, ?> group = (Map<?, ?>) g;
                text.append(text.length() > 0 ? "; " : "").append(group.get("name")).append(" 赔率 ")
                        .append(((Map<?, ?>) ((List<?>) group.get("gameModels")).get(0)).get("odds"));
            }
            r.put("rule", text.toString());
            rules.add(r);
        }
        return StubServer.answer(0, "", rules);
    }
}
