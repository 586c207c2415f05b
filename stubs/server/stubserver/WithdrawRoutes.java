/*
 * Withdrawal endpoints of the server stand-in (see StubServer): the banks, each caller's (the "token" header) bound
 * cards and its default card, the withdrawal password (set, checked), withdrawals to a bound card that leave the one
 * wallet (LotteryRoutes.balance) and are refused over the balance or with a wrong password, the withdrawal log, a
 * safe box balance with moves in and out (out needs the withdrawal password) and its log, and binding a phone with
 * the code that LoginRoutes sent to it (the caller's profile "mobile" of MineRoutes). Registered by WithdrawRoutes.register(server).
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static stubserver.MineRoutes.row;
import static stubserver.MineRoutes.token;

public final class WithdrawRoutes {
    public final List<Map<String, Object>> banks = new ArrayList<>();                            // bankId, bankName, bankCode
    public final Map<String, List<Map<String, Object>>> cards = new ConcurrentHashMap<>();      // token -> cards
    public final Map<String, String> passwords = new ConcurrentHashMap<>();                     // token -> withdrawal password
    public final Map<String, List<Map<String, Object>>> withdrawals = new ConcurrentHashMap<>(); // token -> newest first
    public final Map<String, Double> boxes = new ConcurrentHashMap<>();                         // token -> safe box balance
    public final Map<String, List<Map<String, Object>>> boxLog = new ConcurrentHashMap<>();     // token -> newest first
    public final Map<String, String> phones = new ConcurrentHashMap<>();                        // phone -> token
    private final LotteryRoutes wallet;
    private final MineRoutes mine;
    private final StubServer server;
    private int next = 1;

    private WithdrawRoutes(StubServer server, LotteryRoutes wallet, MineRoutes mine) {
        this.server = server;
        this.wallet = wallet;
        this.mine = mine;
        String[][] list = {{"1", "工商银行", "ICBC"}, {"2", "建设银行", "CCB"}, {"3", "农业银行", "ABC"}, {"4", "招商银行", "CMB"}};
        for (String[] b : list) banks.add(row("bankId", b[0], "bankName", b[1], "bankCode", b[2]));
    }

    public static WithdrawRoutes register(StubServer server) {
        WithdrawRoutes w = new WithdrawRoutes(server, server.lottery, server.market.mine);
        String p = "/platform-ns/v1.0/";
        server.routes.put(p + "bank-list", req -> StubServer.answer(0, "", w.banks));
        server.routes.put(p + "bind-card-hint", req -> StubServer.answer(0, "", "请绑定持卡人本人的银行卡，姓名须与实名一致"));
        server.routes.put(p + "member/bind-card", req -> w.signedIn(req, w::bind));
        server.routes.put(p + "member/bind-card-list", req -> w.signedIn(req, w::cardList));
        server.routes.put(p + "member/bind-card-set", req -> w.signedIn(req, w::setDefault));
        server.routes.put(p + "member/Withdrawal-isopen", req -> w.signedIn(req, t -> StubServer.answer(0, "", w.passwords.containsKey(t))));
        server.routes.put(p + "member/Withdrawalpass", req -> w.signedIn(req, t -> w.setPassword(t, req.str("withdrawal_pass"))));
        server.routes.put(p + "member/bank-card-withdraw", req -> w.signedIn(req, w::withdraw));
        server.routes.put(p + "member/withdraw-log", req -> w.signedIn(req, t -> w.page(req, w.withdrawals.get(t))));
        server.routes.put(p + "member/box-add", req -> w.signedIn(req, w::boxIn));
        server.routes.put(p + "member/box-account", req -> w.signedIn(req, w::boxAccount));
        server.routes.put(p + "recommend-user-log", req -> w.signedIn(req, t -> w.page(req, "box".equals(req.str("code")) ? w.boxLog.get(t) : null)));
        server.routes.put(p + "bindMobile", req -> w.signedIn(req, w::bindPhone));
        return w;
    }

    interface Call { Object run(String token) throws Exception; }

    /** A call of a signed-in caller; none is answered with 401. Calls of one server run one at a time. */
    private synchronized Object signedIn(StubServer.Request req, Call call) throws Exception {
        return token(req).isEmpty() ? StubServer.answer(401, "请先登录", null) : call.run(token(req));
    }

    private Object signedIn(StubServer.Request req, java.util.function.BiFunction<StubServer.Request, String, Object> call) throws Exception {
        return signedIn(req, t -> call.apply(req, t));
    }

    /** The caller's bound cards (the default one marked is_default 1). */
    public List<Map<String, Object>> cards(String token) {
        return cards.computeIfAbsent(token, t -> new ArrayList<>());
    }

    /** Whether pass is the caller's withdrawal password (false while none is set). */
    public boolean checkPassword(String token, String pass) {
        return pass.equals(passwords.get(token));
    }

    private Map<String, Object> card(String token, String account) {
        for (Map<String, Object> c : cards(token)) if (c.get("bank_account").equals(account)) return c;
        return null;
    }

    // POST member/bind-card {bank_id, bank_name, bank_code, bank_account, real_name, bank_address, type}
    private Object bind(StubServer.Request req, String token) {
        String account = req.str("bank_account");
        Map<String, Object> bank = null;
        for (Map<String, Object> b : banks) if (b.get("bankId").equals(req.str("bank_id"))) bank = b;
        if (bank == null) return StubServer.answer(1, "请选择银行", null);
        if (!account.matches("\\d{12,19}")) return StubServer.answer(1, "银行卡号有误", null);
        if (req.str("real_name").isEmpty()) return StubServer.answer(1, "请输入持卡人姓名", null);
        if (card(token, account) != null) return StubServer.answer(1, "该银行卡已绑定", null);
        cards(token).add(row("id", next++, "bank_id", Integer.parseInt(req.str("bank_id")), "is_default", cards(token).isEmpty() ? 1 : 0,
                "bank_name", bank.get("bankName"), "bank_account", account, "real_name", req.str("real_name"), "bank_address", req.str("bank_address")));
        return StubServer.answer(0, "绑定成功", null);
    }

    // POST member/bind-card-list: the cards and the banks no card is bound to yet
    private Object cardList(StubServer.Request req, String token) {
        List<Map<String, Object>> open = new ArrayList<>();
        for (Map<String, Object> b : banks) {
            boolean bound = false;
            for (Map<String, Object> c : cards(token)) bound |= String.valueOf(c.get("bank_id")).equals(b.get("bankId"));
            if (!bound) open.add(b);
        }
        return StubServer.answer(0, "", row("cards", cards(token), "banks", open));
    }

    // POST member/bind-card-set {bank_account}: that card becomes the default one
    private Object setDefault(StubServer.Request req, String token) {
        Map<String, Object> card = card(token, req.str("bank_account"));
        if (card == null) return StubServer.answer(1, "银行卡不存在", null);
        for (Map<String, Object> c : cards(token)) c.put("is_default", c == card ? 1 : 0);
        return StubServer.answer(0, "已设为默认银行卡", null);
    }

    private Object setPassword(String token, String pass) {
        if (!pass.matches("\\d{6}")) return StubServer.answer(1, "提现密码须为6位数字", null);
        passwords.put(token, pass);
        return StubServer.answer(0, "提现密码设置成功", null);
    }

    /** Refusal of a password: none set, or not the one set; null when it is right. */
    private Object refusePassword(String token, String pass) {
        if (!passwords.containsKey(token)) return StubServer.answer(1, "请先设置提现密码", null);
        return checkPassword(token, pass) ? null : StubServer.answer(1, "提现密码错误", null);
    }

    // POST member/bank-card-withdraw {bank_account, withdraw_money, withdrawal_pass, ...}: leaves the wallet
    private Object withdraw(StubServer.Request req, String token) {
        int money = req.json.has("withdraw_money") ? req.json.get("withdraw_money").getAsInt() : 0;
        Map<String, Object> card = card(token, req.str("bank_account"));
        Object refused = refusePassword(token, req.str("withdrawal_pass"));
        if (refused != null) return refused;
        if (card == null) return StubServer.answer(1, "银行卡不存在", null);
        if (money <= 0) return StubServer.answer(1, "提现金额有误", null);
        if (wallet.balance(token) < money) return StubServer.answer(1, "余额不足", null);
        wallet.balances.put(token, wallet.balance(token) - money);
        mine.record(token, "提现", -money);
        withdrawals.computeIfAbsent(token, t -> new ArrayList<>()).add(0, row("money", (double) money, "bank_name", card.get("bank_name"),
                "bank_account", card.get("bank_account"), "status", "审核中", "create_time", now()));
        return StubServer.answer(0, "提现申请已提交", null);
    }

    private Object balances(String token, String msg) {
        return StubServer.answer(0, msg, row("balance", wallet.balance(token), "box", boxes.getOrDefault(token, 0.0)));
    }

    private void move(String token, String kind, double toBox) {
        wallet.balances.put(token, wallet.balance(token) - toBox);
        boxes.merge(token, toBox, Double::sum);
        mine.record(token, kind, -toBox);
        boxLog.computeIfAbsent(token, t -> new ArrayList<>()).add(0, row("type", kind, "money", Math.abs(toBox), "create_time", now()));
    }

    // POST member/box-add {add_account}: from the wallet into the safe box
    private Object boxIn(StubServer.Request req, String token) {
        double money = req.json.has("add_account") ? req.json.get("add_account").getAsDouble() : 0;
        if (money <= 0) return StubServer.answer(1, "金额有误", null);
        if (wallet.balance(token) < money) return StubServer.answer(1, "余额不足", null);
        move(token, "转入保险箱", money);
        return balances(token, "转入成功");
    }

    // POST member/box-account {out_account, withdrawal_pass}: the balances; with an amount, that much out of the box first
    private Object boxAccount(StubServer.Request req, String token) {
        double money = req.json.has("out_account") ? req.json.get("out_account").getAsDouble() : 0;
        if (money == 0) return balances(token, "");
        Object refused = refusePassword(token, req.str("withdrawal_pass"));
        if (refused != null) return refused;
        if (money < 0) return StubServer.answer(1, "金额有误", null);
        if (boxes.getOrDefault(token, 0.0) < money) return StubServer.answer(1, "保险箱余额不足", null);
        move(token, "转出保险箱", -money);
        return balances(token, "转出成功");
    }

    // POST bindMobile {mobile, code}: with the code sent to it by plat-verify, the phone becomes the caller's
    private Object bindPhone(StubServer.Request req, String token) {
        String phone = req.str("mobile");
        if (!phone.matches("1\\d{10}")) return StubServer.answer(1, "手机号有误", null);
        if (!req.str("code").equals(server.login.smsCodes.get(phone))) return StubServer.answer(1, "验证码有误", null);
        server.login.smsCodes.remove(phone);
        if (!token.equals(phones.getOrDefault(phone, token))) return StubServer.answer(1, "该手机号已被绑定", null);
        phones.put(phone, token);
        mine.profile(token).put("mobile", phone);
        return StubServer.answer(0, "绑定成功", null);
    }

    // a page {page_num, page_size} of a log, newest first
    private Object page(StubServer.Request req, List<Map<String, Object>> log) {
        List<Map<String, Object>> all = log == null ? new ArrayList<>() : log;
        int size = req.json.has("page_size") ? Math.max(1, req.json.get("page_size").getAsInt()) : 20;
        int from = Math.min(all.size(), Math.max(0, (req.json.has("page_num") ? req.json.get("page_num").getAsInt() : 1) - 1) * size);
        return StubServer.answer(0, "", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
