/*
 * Recharge and prize-wheel endpoints of the server stand-in (see StubServer). Recharge orders are recorded per
 * caller (the "token" header): online ones (VIP pay) and offline ones (USDT transfers); an order credits the
 * wallet (LotteryRoutes.balance) only once it is paid on this server's own order page /pay/order/<no>, which stands
 * in for the third-party pay page: GET answers its state, POST pays it. The records are served a page at a time.
 * Also: USDT channels, agent accounts, the first-recharge offer, the VIP gifts (level from what was paid) and two
 * wheels, each with its own prize pool: a spin takes its cost, credits the prize drawn and records both; it is
 * refused when the balance is short; the activity and task lists, a done task's reward claimed once. Each move of
 * the wallet is recorded in Mine's account records. Registered by WalletRoutes.register(server, lottery).
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class WalletRoutes {
    public static final double MIN = 1, MAX = 1_000_000;
    public final List<Map<String, Object>> orders = new ArrayList<>();      // newest first: order_no, token, type, money, status
    public final List<Map<String, Object>> spins = new ArrayList<>();       // newest first: token, wheelType, cost, prize, amount
    public final Set<String> claimedGifts = ConcurrentHashMap.newKeySet();  // token|type
    public final Object[][] pool = {{"谢谢参与", 0.0}, {"小奖", 5.0}, {"中奖", 20.0}, {"大奖", 100.0}};
    public final Object[][] skinPool = {{"谢谢参与", 0.0}, {"皮肤碎片", 10.0}, {"限定皮肤", 60.0}};
    public volatile double spinCost = 10, skinCost = 20;
    public final Random random = new Random();
    public volatile java.util.function.Function<String, String> nicks = token -> "用户" + token;   // token -> the user's nick name
    private final LotteryRoutes wallet;
    private int next = 1;

    private WalletRoutes(LotteryRoutes wallet) {
        this.wallet = wallet;
    }

    public static WalletRoutes register(StubServer server, LotteryRoutes wallet) {
        WalletRoutes w = new WalletRoutes(wallet);
        server.routes.put("/charge-ns/pay/vipPayDeposit", w::vipDeposit);
        server.routes.put("/charge-ns/pay/vipPayLogin", w::vipResult);
        server.routes.put("/pay/order/", w::orderPage);
        server.routes.put("/platform-ns/v1.0/pay/usdt-list", w::usdtList);
        server.routes.put("/platform-ns/v1.0/pay/usdt-recharge", w::usdtRecharge);
        server.routes.put("/platform-ns/v1.0/member/recharge-log", w::rechargeLog);
        server.routes.put("/charge-ns/pay-agent-recharge/security/rechargeAccountPage", w::agents);
        server.routes.put("/live-ns/mount/firstRcMountInfo", w::firstRecharge);
        server.routes.put("/platform-ns/v1.0/member/vip-gift-info", w::giftInfo);
        server.routes.put("/platform-ns/v1.0/member/check-vip-gift", w::claimGift);
        server.routes.put("/live-ns/wheel-app/poolInfo", req -> w.wheelInfo(req, 0));
        server.routes.put("/live-ns/wheel-app/skinInfo", req -> w.wheelInfo(req, 1));
        server.routes.put("/live-ns/wheel-app/poolRotate", req -> w.spin(req, 0));
        server.routes.put("/live-ns/wheel-app/skinRotate", req -> w.spin(req, 1));
        server.routes.put("/live-ns/wheel-app/history", w::history);
        server.routes.put("/platform-ns/v1.0/activity/types", req -> StubServer.answer(0, "", List.of(map("id", "1", "name", "充值优惠"), map("id", "2", "name", "转盘活动"))));
        server.routes.put("/platform-ns/v1.0/activity/info", w::activities);
        server.routes.put("/platform-ns/v1.0/activity/quest-types", req -> StubServer.answer(0, "", List.of(map("id", "1", "name", "每日任务"), map("id", "2", "name", "新手任务"))));
        server.routes.put("/platform-ns/v1.0/activity/quest-info", w::quests);
        server.routes.put("/platform-ns/v1.0/activity/quest-reward", w::questReward);
        return w;
    }

    private static String token(StubServer.Request req) {
        return req.headers.getOrDefault("token", "");
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static double money(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Records an unpaid order of the caller; type 1 online, 2 offline. */
    private Map<String, Object> order(String token, int type, double money, String channel) {
        Map<String, Object> o = map("order_no", "R" + (1000 + next++), "token", token, "type", type, "money", money,
                "channel", channel, "status", 0, "create_time", System.currentTimeMillis());
        orders.add(0, o);
        return o;
    }

    /** What the caller paid so far. */
    public synchronized double paid(String token) {
        double sum = 0;
        for (Map<String, Object> o : orders) if (token.equals(o.get("token")) && (int) o.get("status") == 1) sum += (double) o.get("money");
        return sum;
    }

    // POST vipPayDeposit {amount}: a new online order; data: the address of its pay page
    private synchronized Object vipDeposit(StubServer.Request req) {
        if (token(req).isEmpty()) return StubServer.answer(401, "请先登录", null);
        double money = money(req.str("amount"));
        if (money < MIN || money > MAX) return StubServer.answer(1, "充值金额须在1-1000000之间", null);
        Map<String, Object> o = order(token(req), 1, money, "VIP");
        return StubServer.answer(0, "", req.base + "/pay/order/" + o.get("order_no"));
    }

    // POST vipPayLogin: the caller's latest online order and balance
    private synchronized Object vipResult(StubServer.Request req) {
        String token = token(req);
        if (token.isEmpty()) return StubServer.answer(401, "请先登录", null);
        for (Map<String, Object> o : orders) {
            if (token.equals(o.get("token")) && (int) o.get("type") == 1) {
                return StubServer.answer(0, "", map("order_no", o.get("order_no"), "money", o.get("money"),
                        "status", o.get("status"), "balance", wallet.balance(token)));
            }
        }
        return StubServer.answer(1, "没有充值订单", null);
    }

    // GET /pay/order/<no>: the order's state; POST pays it (once) and credits the wallet
    private synchronized Object orderPage(StubServer.Request req) {
        String no = req.path.substring("/pay/order/".length());
        for (Map<String, Object> o : orders) {
            if (!no.equals(o.get("order_no"))) continue;
            if ("POST".equals(req.method) && (int) o.get("status") == 0) {
                o.put("status", 1);
                wallet.balances.put((String) o.get("token"), wallet.balance((String) o.get("token")) + (double) o.get("money"));
                wallet.mine.record((String) o.get("token"), "充值", (double) o.get("money"));
            }
            String text = "<html><body>" + no + " " + ((int) o.get("status") == 1 ? "paid" : "unpaid") + "</body></html>";
            return new StubServer.Reply(200, "text/html;charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
        return new StubServer.Reply(404, "text/plain", new byte[0]);
    }

    // POST usdt-list: the USDT channels and their addresses
    private Object usdtList(StubServer.Request req) {
        List<Object> list = new ArrayList<>();
        list.add(map("id", "1", "name", "TRC20", "address", "TQ7f3zUSDTtrc20address0000000001", "rate", 7.1));
        list.add(map("id", "2", "name", "ERC20", "address", "0x5dUSDTerc20address00000000000002", "rate", 7.1));
        return StubServer.answer(0, "", list);
    }

    // POST usdt-recharge {id, recharge_number, transaction_id}: an offline order, paid once the transfer is confirmed
    private synchronized Object usdtRecharge(StubServer.Request req) {
        if (token(req).isEmpty()) return StubServer.answer(401, "请先登录", null);
        String id = req.str("id");
        if (!id.equals("1") && !id.equals("2")) return StubServer.answer(1, "请选择充值通道", null);
        double money = money(req.str("recharge_number"));
        if (money < MIN || money > MAX) return StubServer.answer(1, "充值金额须在1-1000000之间", null);
        if (req.str("transaction_id").isEmpty()) return StubServer.answer(1, "请填写交易哈希", null);
        Map<String, Object> o = order(token(req), 2, money, id.equals("1") ? "TRC20" : "ERC20");
        o.put("transaction_id", req.str("transaction_id"));
        return StubServer.answer(0, "", map("order_no", o.get("order_no")));
    }

    // POST recharge-log {page, type}: the caller's orders of that type, 10 a page, newest first
    private synchronized Object rechargeLog(StubServer.Request req) {
        String token = token(req);
        if (token.isEmpty()) return StubServer.answer(401, "请先登录", null);
        int type = req.str("type").isEmpty() ? 1 : Integer.parseInt(req.str("type"));
        int page = req.str("page").isEmpty() ? 1 : Integer.parseInt(req.str("page"));
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> o : orders) {
            if (token.equals(o.get("token")) && (int) o.get("type") == type) {
                Map<String, Object> row = new LinkedHashMap<>(o);
                row.remove("token");
                mine.add(row);
            }
        }
        int from = Math.min(mine.size(), (page - 1) * 10);
        return StubServer.answer(0, "", map("list", mine.subList(from, Math.min(mine.size(), from + 10)),
                "total", mine.size(), "has_next", from + 10 < mine.size()));
    }

    // POST rechargeAccountPage: the agents who take recharges
    private Object agents(StubServer.Request req) {
        List<Object> list = new ArrayList<>();
        list.add(map("name", "代理一", "alipay_account", "agent1@alipay", "wechat_account", "agent1_wx", "custom_url", req.base + "/service?agent=1"));
        list.add(map("name", "代理二", "alipay_account", "agent2@alipay", "wechat_account", "agent2_wx", "custom_url", req.base + "/service?agent=2"));
        return StubServer.answer(0, "", list);
    }

    // POST firstRcMountInfo: the mount given with the first recharge
    private Object firstRecharge(StubServer.Request req) {
        return StubServer.answer(0, "", map("day", "7", "iconUrl", req.base + "/img/mount1.png", "name", "首充座驾"));
    }

    private static int level(double paid) {
        return paid >= 1000 ? 2 : paid >= 100 ? 1 : 0;
    }

    // POST vip-gift-info: the caller's VIP level and its gifts (type, level, name, amount, received)
    private synchronized Object giftInfo(StubServer.Request req) {
        String token = token(req);
        if (token.isEmpty()) return StubServer.answer(401, "请先登录", null);
        List<Object> gifts = new ArrayList<>();
        gifts.add(map("type", 1, "level", 1, "name", "晋级礼金", "amount", 8.0, "received", claimedGifts.contains(token + "|1")));
        gifts.add(map("type", 2, "level", 2, "name", "豪华礼金", "amount", 88.0, "received", claimedGifts.contains(token + "|2")));
        return StubServer.answer(0, "", map("level", level(paid(token)), "gifts", gifts));
    }

    // POST check-vip-gift {type}: claims a gift once, when the level reaches it
    private synchronized Object claimGift(StubServer.Request req) {
        String token = token(req);
        if (token.isEmpty()) return StubServer.answer(401, "请先登录", null);
        int type = req.str("type").isEmpty() ? 0 : Integer.parseInt(req.str("type"));
        if (type != 1 && type != 2) return StubServer.answer(1, "没有这个礼包", null);
        if (level(paid(token)) < type) return StubServer.answer(1, "VIP等级不足", null);
        if (!claimedGifts.add(token + "|" + type)) return StubServer.answer(1, "已领取", null);
        wallet.balances.put(token, wallet.balance(token) + (type == 1 ? 8.0 : 88.0));
        wallet.mine.record(token, "VIP礼金", type == 1 ? 8.0 : 88.0);
        return StubServer.answer(0, "领取成功", null);
    }

    // POST poolInfo / skinInfo: the wheel's cost, prizes and the caller's balance
    private Object wheelInfo(StubServer.Request req, int wheelType) {
        List<Object> prizes = new ArrayList<>();
        Object[][] p = wheelType == 0 ? pool : skinPool;
        for (int i = 0; i < p.length; i++) prizes.add(map("id", i, "name", p[i][0], "amount", p[i][1]));
        String token = token(req);
        return StubServer.answer(0, "", map("cost", wheelType == 0 ? spinCost : skinCost, "prizes", prizes,
                "balance", token.isEmpty() ? 0 : wallet.balance(token)));
    }

    // POST poolRotate / skinRotate: takes the cost, draws a prize of the pool, credits it and records the spin
    private synchronized Object spin(StubServer.Request req, int wheelType) {
        String token = token(req);
        if (token.isEmpty()) return StubServer.answer(401, "请先登录", null);
        double cost = wheelType == 0 ? spinCost : skinCost;
        double balance = wallet.balance(token);
        if (balance < cost) return StubServer.answer(1, "余额不足", null);
        Object[][] p = wheelType == 0 ? pool : skinPool;
        int i = random.nextInt(p.length);
        double amount = (double) p[i][1];
        wallet.balances.put(token, balance - cost + amount);
        spins.add(0, map("token", token, "name", nicks.apply(token), "wheelType", wheelType, "cost", cost, "prize", p[i][0],
                "amount", amount, "create_time", System.currentTimeMillis()));
        wallet.mine.record(token, "转盘", amount - cost);
        return StubServer.answer(0, "", map("id", i, "name", p[i][0], "amount", amount, "balance", balance - cost + amount));
    }

    // POST activity/info {id}: the activities of a kind, from this server's own settings
    private Object activities(StubServer.Request req) {
        if (req.str("id").equals("1")) {
            return StubServer.answer(0, "", List.of(map("id", "11", "title", "VIP礼金", "content", "累计充值满100领8元，满1000领88元")));
        }
        return StubServer.answer(0, "", List.of(map("id", "21", "title", "幸运转盘", "content", "每次" + spinCost + "元，最高" + pool[pool.length - 1][1] + "元"),
                map("id", "22", "title", "皮肤转盘", "content", "每次" + skinCost + "元")));
    }

    private synchronized List<Map<String, Object>> questsOf(String token, String type) {
        int spun = 0;
        for (Map<String, Object> s : spins) if (token.equals(s.get("token"))) spun++;
        List<Map<String, Object>> list = new ArrayList<>();
        if (type.equals("1")) list.add(map("id", "101", "title", "转盘两次", "reward", 5.0, "done", spun >= 2, "received", claimedGifts.contains(token + "|101")));
        else list.add(map("id", "201", "title", "首次充值", "reward", 10.0, "done", paid(token) > 0, "received", claimedGifts.contains(token + "|201")));
        return list;
    }

    // POST activity/quest-info {id}: the caller's tasks of a kind, whether done and received
    private Object quests(StubServer.Request req) {
        if (token(req).isEmpty()) return StubServer.answer(401, "请先登录", null);
        return StubServer.answer(0, "", questsOf(token(req), req.str("id")));
    }

    // POST activity/quest-reward {id}: a done task's reward, once
    private synchronized Object questReward(StubServer.Request req) {
        String token = token(req), id = req.str("id");
        if (token.isEmpty()) return StubServer.answer(401, "请先登录", null);
        List<Map<String, Object>> list = questsOf(token, id.startsWith("1") ? "1" : "2");
        if (!id.equals(list.get(0).get("id"))) return StubServer.answer(1, "没有这个任务", null);
        if (!(boolean) list.get(0).get("done")) return StubServer.answer(1, "任务未完成", null);
        if (!claimedGifts.add(token + "|" + id)) return StubServer.answer(1, "已领取", null);
        wallet.balances.put(token, wallet.balance(token) + (double) list.get(0).get("reward"));
        wallet.mine.record(token, "任务奖励", (double) list.get(0).get("reward"));
        return StubServer.answer(0, "领取成功", null);
    }

    // POST history {type, wheelType, page_num, page_size}: type 0 every winner of the wheel, else the caller's spins
    private synchronized Object history(StubServer.Request req) {
        String token = token(req);
        if (token.isEmpty()) return StubServer.answer(401, "请先登录", null);
        int type = (int) money(req.str("type")), wheelType = (int) money(req.str("wheelType"));
        int num = Math.max(1, (int) money(req.str("page_num"))), size = (int) money(req.str("page_size"));
        if (size <= 0) size = 10;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> s : spins) {
            if ((int) s.get("wheelType") != wheelType) continue;
            if (type == 0 ? (double) s.get("amount") > 0 : token.equals(s.get("token"))) {
                Map<String, Object> row = new LinkedHashMap<>(s);
                row.remove("token");
                rows.add(row);
            }
        }
        int from = Math.min(rows.size(), (num - 1) * size);
        return StubServer.answer(0, "", rows.subList(from, Math.min(rows.size(), from + size)));
    }
}
