/*
 * Coin market (gold-market) endpoints of the server stand-in (see StubServer). A seller's order takes its coins
 * from the one wallet (LotteryRoutes.balance) and is open; a buyer locks it, reads the pay detail, then pays it
 * (type 1) or gives it up (type 0, cancelled: the coins go back to the seller); the seller confirms the receipt
 * of a paid order and the coins reach the buyer's wallet. A step out of order is refused (code 1) and changes
 * nothing. Selling checks the withdrawal password (WithdrawRoutes.checkPassword); the bound cards are
 * WithdrawRoutes' and need a bound phone (MineRoutes' profile). Registered by MarketRoutes.register(server, lottery),
 * which registers MineRoutes too.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MarketRoutes {
    public static final String OPEN = "open", LOCKED = "locked", PAID = "paid", CONFIRMED = "confirmed", CANCELLED = "cancelled";
    public final List<Map<String, Object>> orders = new ArrayList<>();   // newest first
    private final LotteryRoutes wallet;
    private int next = 1;

    public final MineRoutes mine;

    private final StubServer server;

    private MarketRoutes(StubServer server, LotteryRoutes wallet, MineRoutes mine) {
        this.server = server;
        this.wallet = wallet;
        this.mine = mine;
    }

    public static MarketRoutes register(StubServer server, LotteryRoutes wallet) {
        MarketRoutes m = new MarketRoutes(server, wallet, MineRoutes.register(server, wallet));
        String p = "/gold-market/order/";
        server.routes.put(p + "gold-withdraw", m::sell);
        server.routes.put(p + "gold-list", m::list);
        server.routes.put(p + "gold-lock", req -> m.step(req, OPEN, LOCKED));
        server.routes.put(p + "gold-pay-detail", m::payDetail);
        server.routes.put(p + "gold-pay", req -> m.step(req, LOCKED, req.json.has("type") && req.json.get("type").getAsInt() == 1 ? PAID : CANCELLED));
        server.routes.put(p + "gold-receipt", req -> m.step(req, PAID, CONFIRMED));
        server.routes.put(p + "gold-receipt-detail", m::detail);
        server.routes.put(p + "gold-customer", m::customer);
        server.routes.put(p + "member/bind-card-list", m::cards);
        return m;
    }

    private synchronized Map<String, Object> find(String id) {
        for (Map<String, Object> o : orders) if (o.get("orderId").equals(id)) return o;
        return null;
    }

    // POST gold-withdraw {withdraw_money, withdrawal_pass, bank_*}: a new open order; its coins leave the wallet
    private synchronized Object sell(StubServer.Request req) {
        String token = MineRoutes.token(req);
        if (token.isEmpty()) return StubServer.answer(401, "请先登录", null);
        int money = req.json.has("withdraw_money") ? req.json.get("withdraw_money").getAsInt() : 0;
        if (money <= 0) return StubServer.answer(1, "金额有误", null);
        if (!server.withdraw.checkPassword(token, req.str("withdrawal_pass"))) return StubServer.answer(1, "提现密码错误", null);
        if (wallet.balance(token) < money) return StubServer.answer(1, "余额不足", null);
        wallet.balances.put(token, wallet.balance(token) - money);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("orderId", String.valueOf(next++));
        o.put("money", money);
        o.put("status", OPEN);
        o.put("seller", token);
        o.put("buyer", "");
        for (String k : new String[]{"bank_name", "bank_account", "bank_account_name"}) o.put(k, req.str(k));
        orders.add(0, o);
        mine.record(token, "卖币", -money);
        return StubServer.answer(0, "挂单成功", view(o, token));
    }

    // POST gold-list {pageNum, pageSize, moneyMin, moneyMax, type}: type 1 the caller's own orders (sold or bought),
    // else the open orders of others within the amount range (a max of 0 has no bound)
    private synchronized Object list(StubServer.Request req) {
        String token = MineRoutes.token(req);
        int min = num(req, "moneyMin"), max = num(req, "moneyMax"), size = Math.max(1, num(req, "pageSize") == 0 ? 20 : num(req, "pageSize"));
        int page = Math.max(1, num(req, "pageNum"));
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> o : orders) {
            int money = (Integer) o.get("money");
            boolean mineToo = token.equals(o.get("seller")) || token.equals(o.get("buyer"));
            if (num(req, "type") == 1 ? mineToo : OPEN.equals(o.get("status")) && !token.equals(o.get("seller")) && money >= min && (max == 0 || money <= max)) {
                rows.add(view(o, token));
            }
        }
        List<Object> pageRows = rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size));
        return StubServer.answer(0, "", new ArrayList<>(pageRows));
    }

    private static int num(StubServer.Request req, String name) {
        return req.json.has(name) && !req.json.get(name).isJsonNull() ? req.json.get(name).getAsInt() : 0;
    }

    /** One state step of an order: from `from` to `to`, by the party the step belongs to. */
    private synchronized Object step(StubServer.Request req, String from, String to) {
        String token = MineRoutes.token(req);
        if (token.isEmpty()) return StubServer.answer(401, "请先登录", null);
        Map<String, Object> o = find(req.str("orderId"));
        if (o == null) return StubServer.answer(1, "订单不存在", null);
        boolean seller = token.equals(o.get("seller"));
        boolean allowed = LOCKED.equals(to) ? !seller : CONFIRMED.equals(to) ? seller : token.equals(o.get("buyer"));
        if (!allowed) return StubServer.answer(1, "无权操作此订单", null);
        if (!from.equals(o.get("status"))) return StubServer.answer(1, "订单状态为" + o.get("status") + "，不能" + to, view(o, token));
        o.put("status", to);
        if (LOCKED.equals(to)) o.put("buyer", token);
        int money = (Integer) o.get("money");
        String seller0 = (String) o.get("seller");
        if (CANCELLED.equals(to)) {
            wallet.balances.put(seller0, wallet.balance(seller0) + money);
            mine.record(seller0, "卖币撤回", money);
        } else if (CONFIRMED.equals(to)) {
            String buyer = (String) o.get("buyer");
            wallet.balances.put(buyer, wallet.balance(buyer) + money);
            mine.record(buyer, "买币", money);
        }
        return StubServer.answer(0, "操作成功", view(o, token));
    }

    // POST gold-pay-detail {orderId}: where to pay, for the buyer of a locked order
    private synchronized Object payDetail(StubServer.Request req) {
        Map<String, Object> o = find(req.str("orderId"));
        if (o == null || !MineRoutes.token(req).equals(o.get("buyer"))) return StubServer.answer(1, "订单不存在", null);
        if (!LOCKED.equals(o.get("status"))) return StubServer.answer(1, "订单状态为" + o.get("status"), null);
        return StubServer.answer(0, "", view(o, MineRoutes.token(req)));
    }

    // POST gold-receipt-detail {orderId}: one order of the caller's
    private synchronized Object detail(StubServer.Request req) {
        String token = MineRoutes.token(req);
        Map<String, Object> o = find(req.str("orderId"));
        if (o == null || !token.equals(o.get("seller")) && !token.equals(o.get("buyer"))) return StubServer.answer(1, "订单不存在", null);
        return StubServer.answer(0, "", view(o, token));
    }

    /** An order as its caller sees it: the parties' tokens left out, the caller's side named. */
    private static Map<String, Object> view(Map<String, Object> o, String token) {
        Map<String, Object> v = new LinkedHashMap<>(o);
        v.put("side", token.equals(o.get("seller")) ? "sell" : "buy");
        v.remove("seller");
        v.remove("buyer");
        return v;
    }

    // POST gold-customer: the market's customer service
    private Object customer(StubServer.Request req) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("name", "币商客服");
        data.put("url", req.base + "/service");
        return StubServer.answer(0, "", data);
    }

    // POST member/bind-card-list: the seller's bound cards; refused while no phone is bound
    private Object cards(StubServer.Request req) {
        String token = MineRoutes.token(req);
        if (token.isEmpty()) return StubServer.answer(401, "请先登录", null);
        if (String.valueOf(mine.profile(token).get("mobile")).isEmpty()) return StubServer.answer(2, "请先绑定手机号", null);
        return StubServer.answer(0, "", server.withdraw.cards(token));
    }
}
