/*
 * Live-room endpoints of the server stand-in (see StubServer): two rooms (room 1 free, with an H5 plugin; room 2
 * paid), the anchor card, follows, complaints, the lotteries playable in live, the anchor's page, guards, mounts,
 * props and gifts, officer messages, rankings of what was spent (fees, guards, mounts, gifts) and the in-room lottery H5 page. A paid room is open to a caller (the "token" header)
 * only after livePayDeduct took its fee from the caller's balance; a fee, guard, mount or gift is refused when the balance
 * is short; each room's H5 plugin has a page. The balance is the wallet of LotteryRoutes when one is given, so bets and room purchases share it.
 * Registered by RoomRoutes.register(server, lottery).
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class RoomRoutes {
    public final Map<Integer, Map<String, Object>> rooms = new LinkedHashMap<>();   // room_id -> room
    public final Set<String> paid = ConcurrentHashMap.newKeySet();                    // token|room_id
    public final Set<String> follows = ConcurrentHashMap.newKeySet();                 // token|room_id
    public final List<Map<String, String>> complaints = new ArrayList<>();
    public final List<Map<String, Object>> guardConfigs = new ArrayList<>();
    public final Map<String, Long> guards = new ConcurrentHashMap<>();                 // token|room_id -> guarded until (ms)
    public final List<Map<String, Object>> mountConfigs = new ArrayList<>();           // id, name, price, days (price 0: claimed)
    public final Set<String> ownedMounts = ConcurrentHashMap.newKeySet();              // token|mountId
    public final Map<String, Integer> mountInUse = new ConcurrentHashMap<>();          // token -> mountId
    public final List<Map<String, Object>> propConfigs = new ArrayList<>();            // id, type (1: gift), name, price, opening
    public final Map<String, Integer> props = new ConcurrentHashMap<>();               // token|propId -> count
    public final List<Map<String, String>> messages = new ArrayList<>();               // kind, room_id, token, msg
    public final List<Object[]> spends = new ArrayList<>();                            // token, room_id (0: none), amount[, gift id]
    public final Map<String, Double> balances = new ConcurrentHashMap<>();            // without a LotteryRoutes
    public volatile double openingBalance = 1000;
    public volatile java.util.function.Function<String, String> nicks = token -> "用户" + token;   // token -> the user's nick name
    private final LotteryRoutes wallet;

    private RoomRoutes(LotteryRoutes wallet) {
        this.wallet = wallet;
        room(1, "主播一号", 0);
        room(2, "主播二号", 50);
        guard(1, 1, "守护", 7, 100);
        guard(2, 1, "守护", 30, 300);
        guard(3, 2, "超级守护", 7, 500);
        guard(4, 2, "超级守护", 30, 1500);
        mountConfigs.add(new LinkedHashMap<>(Map.of("id", 1, "name", "跑车", "price", 200.0, "days", 30)));
        mountConfigs.add(new LinkedHashMap<>(Map.of("id", 2, "name", "首充座驾", "price", 0.0, "days", 7)));
        prop(1, 0, "弹幕卡", 0, 2);
        prop(2, 0, "喇叭", 0, 1);
        prop(101, 1, "玫瑰", 10, 1);
        prop(102, 1, "火箭", 500, 0);
    }

    // a prop (type 0) or gift (type 1), its price, and how many of it a new caller holds
    private void prop(int id, int type, String name, double price, int opening) {
        propConfigs.add(new LinkedHashMap<>(Map.of("id", id, "type", type, "name", name, "price", price, "opening", opening)));
    }

    private void guard(int id, int type, String name, int days, double price) {
        guardConfigs.add(new LinkedHashMap<>(Map.of("id", id, "type", type, "name", name, "days", days, "price", price)));
    }

    public static RoomRoutes register(StubServer server, LotteryRoutes wallet) {
        RoomRoutes r = new RoomRoutes(wallet);
        server.routes.put("/live-ns/index/user_video_async", req -> r.video(req, true));
        server.routes.put("/live-ns/index/get-simple-video", req -> r.video(req, false));
        server.routes.put("/live-ns/deal/getHostCarte", r::hostCarte);
        server.routes.put("/live-ns/payVideo/livePayDeduct", r::payDeduct);
        server.routes.put("/live-ns/user_center/hostInfo", req -> r.follow(req, false));
        server.routes.put("/live-ns/user_center/newfollow", req -> r.follow(req, true));
        server.routes.put("/live-ns/liveComplaint/insertComplaintInfo", r::complaint);
        server.routes.put("/lottery-ns/lottery-live/list", r::lotteries);
        server.routes.put("/live-ns/index/anchor-page", r::anchorPage);
        server.routes.put("/live-ns/guardconfig/getGuardConfigList", r::guardConfigs);
        server.routes.put("/live-ns/guardconfig/buyGuardConfig", r::buyGuard);
        server.routes.put("/live-ns/mount/list", r::mounts);
        server.routes.put("/live-ns/mount/buyMount", req -> r.ownMount(req, true));
        server.routes.put("/live-ns/mount/receive", req -> r.ownMount(req, false));
        server.routes.put("/live-ns/mount/updateUse", r::useMount);
        server.routes.put("/live-ns/prop/listProp", r::props);
        server.routes.put("/live-ns/deal/pop_prop", r::popProp);
        server.routes.put("/live-ns/deal/popMsg", req -> r.message(req, "pop"));
        server.routes.put("/live-ns/deal/group_msg", req -> r.message(req, "group"));
        server.routes.put("/live-ns/rank/consumption", req -> r.rank(req, 0));
        server.routes.put("/live-ns/rank/contribution", req -> r.rank(req, 1));
        server.routes.put("/live-ns/rank/rprofit", req -> r.rank(req, 2));
        // the in-room lottery H5 page (room menu link): its button calls the app's "deposit" bridge
        server.routes.put("/h5/lottery", req -> new StubServer.Reply(200, "text/html; charset=utf-8",
                "<html><body><h3>香港六合彩</h3><button onclick=\"deposit.deposit()\">充值</button></body></html>".getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        // a room's H5 plugin page (polled by the room): names the plugin and its room
        server.routes.put("/h5/plugin/", req -> new StubServer.Reply(200, "text/html; charset=utf-8", r.pluginPage(req.path.substring(11))));
        return r;
    }

    private synchronized byte[] pluginPage(String id) {
        String owner = null;
        for (Map<String, Object> room : rooms.values()) {
            for (Object p : (List<?>) room.get("h5Plugins")) if (String.valueOf(((Map<?, ?>) p).get("id")).equals(id)) owner = (String) room.get("nickName");
        }
        String body = owner == null ? "<html><body>插件不存在</body></html>" : "<html><body><h3>" + owner + "的直播间</h3><p>插件 " + id + "</p></body></html>";
        return body.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    public void room(int id, String anchor, int fee) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("room_id", id);
        m.put("nickName", anchor);
        m.put("head_image", "");
        m.put("group_id", "live_" + id);
        m.put("pull_url", "rtmp://127.0.0.1/live/" + id);
        m.put("live_fee", fee);
        m.put("fans", 0);
        List<Map<String, Object>> plugins = new ArrayList<>();
        if (fee == 0) plugins.add(new LinkedHashMap<>(Map.of("id", 10 + id, "url", "/h5/plugin/" + (10 + id))));
        m.put("h5Plugins", plugins);
        rooms.put(id, m);
    }

    public synchronized double balance(String token) {
        return wallet != null ? wallet.balance(token) : balances.computeIfAbsent(token, t -> openingBalance);
    }

    public synchronized void setBalance(String token, double value) {
        (wallet != null ? wallet.balances : balances).put(token, value);
    }

    private static String token(StubServer.Request req) {
        return req.headers.getOrDefault("token", "");
    }

    private Map<String, Object> roomOf(StubServer.Request req, String field) {
        String id = req.str(field);
        return id.isEmpty() ? null : rooms.get((int) Double.parseDouble(id));
    }

    // user_video_async / get-simple-video {room_id}: the room, with is_pay / is_follow for the caller
    private synchronized Object video(StubServer.Request req, boolean needsLogin) {
        if (needsLogin && token(req).isEmpty()) return StubServer.answer(401, "请先登录", null);
        Map<String, Object> room = roomOf(req, "room_id");
        if (room == null) return StubServer.answer(1, "直播间不存在", null);
        Map<String, Object> data = new LinkedHashMap<>(room);
        String key = token(req) + "|" + room.get("room_id");
        data.put("is_pay", paid.contains(key));
        data.put("is_follow", follows.contains(key));
        return StubServer.answer(0, "成功", data);
    }

    // getHostCarte {room_id}: the anchor's card
    private synchronized Object hostCarte(StubServer.Request req) {
        Map<String, Object> room = roomOf(req, "room_id");
        if (room == null) return StubServer.answer(1, "直播间不存在", null);
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("nickName", room.get("nickName"));
        card.put("fans", room.get("fans"));
        return StubServer.answer(0, "成功", card);
    }

    // livePayDeduct {room_id}: takes the room's fee from the caller's balance once; refused when it is short
    private synchronized Object payDeduct(StubServer.Request req) {
        String token = token(req);
        if (token.isEmpty()) return StubServer.answer(401, "请先登录", null);
        Map<String, Object> room = roomOf(req, "room_id");
        if (room == null) return StubServer.answer(1, "直播间不存在", null);
        String key = token + "|" + room.get("room_id");
        int fee = (Integer) room.get("live_fee");
        if (paid.contains(key) || fee == 0) return StubServer.answer(0, "已付费", null);
        if (balance(token) < fee) return StubServer.answer(1, "余额不足", null);
        setBalance(token, balance(token) - fee);
        spends.add(new Object[]{token, room.get("room_id"), (double) fee});
        paid.add(key);
        return StubServer.answer(0, "付费成功", null);
    }

    // hostInfo / newfollow {toUserId}: the anchor with is_follow; newfollow follows (or unfollows) first
    private synchronized Object follow(StubServer.Request req, boolean toggle) {
        String token = token(req);
        if (token.isEmpty()) return StubServer.answer(401, "请先登录", null);
        Map<String, Object> room = roomOf(req, "toUserId");
        if (room == null) return StubServer.answer(1, "主播不存在", null);
        String key = token + "|" + room.get("room_id");
        String msg = "成功";
        if (toggle) {
            boolean now = follows.add(key) || !follows.remove(key);
            room.put("fans", (Integer) room.get("fans") + (now ? 1 : -1));
            msg = now ? "关注成功" : "已取消关注";
        }
        Map<String, Object> data = new LinkedHashMap<>(room);
        data.put("is_follow", follows.contains(key));
        return StubServer.answer(0, msg, data);
    }

    // insertComplaintInfo {content, mobile, anchor}
    private synchronized Object complaint(StubServer.Request req) {
        if (token(req).isEmpty()) return StubServer.answer(401, "请先登录", null);
        if (req.str("content").trim().isEmpty()) return StubServer.answer(1, "请输入举报内容", null);
        Map<String, String> c = new LinkedHashMap<>();
        c.put("token", token(req));
        c.put("anchor", req.str("anchor"));
        c.put("content", req.str("content"));
        c.put("mobile", req.str("mobile"));
        complaints.add(c);
        return StubServer.answer(0, "举报成功", null);
    }

    // lottery-live/list: the lotteries playable in live rooms
    private Object lotteries(StubServer.Request req) {
        List<Map<String, Object>> list = new ArrayList<>();
        String[] names = {"香港六合彩"};
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", i + 1);
            m.put("name", names[i]);
            list.add(m);
        }
        return StubServer.answer(0, "成功", list);
    }

    // anchor-page {anchorId, page_num, page_size}: the anchor's rooms, a page of them
    private synchronized Object anchorPage(StubServer.Request req) {
        if (token(req).isEmpty()) return StubServer.answer(401, "请先登录", null);
        Map<String, Object> room = roomOf(req, "anchorId");
        List<Object> rows = new ArrayList<>();
        if (room != null) rows.add(room);
        int size = req.str("page_size").isEmpty() ? 10 : (int) Double.parseDouble(req.str("page_size"));
        int page = req.str("page_num").isEmpty() ? 1 : (int) Double.parseDouble(req.str("page_num"));
        List<Object> slice = rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", rows.size());
        data.put("list", new ArrayList<>(slice));
        return StubServer.answer(0, "成功", data);
    }

    // getGuardConfigList: the guard offers of both types
    private Object guardConfigs(StubServer.Request req) {
        return StubServer.answer(0, "成功", guardConfigs);
    }

    // buyGuardConfig {room_id, guard_id}: takes the offer's price from the caller's balance (refused when short)
    // and extends the caller's guard of the room by its days
    private synchronized Object buyGuard(StubServer.Request req) {
        String token = token(req);
        if (token.isEmpty()) return StubServer.answer(401, "请先登录", null);
        Map<String, Object> room = roomOf(req, "room_id");
        Map<String, Object> offer = null;
        for (Map<String, Object> g : guardConfigs) if (String.valueOf(g.get("id")).equals(req.str("guard_id").replace(".0", ""))) offer = g;
        if (room == null || offer == null) return StubServer.answer(1, "守护不存在", null);
        double price = (Double) offer.get("price");
        if (balance(token) < price) return StubServer.answer(1, "余额不足", null);
        setBalance(token, balance(token) - price);
        spends.add(new Object[]{token, room.get("room_id"), price});
        String key = token + "|" + room.get("room_id");
        long from = Math.max(System.currentTimeMillis(), guards.getOrDefault(key, 0L));
        guards.put(key, from + (Integer) offer.get("days") * 86_400_000L);
        return StubServer.answer(0, "开通成功", null);
    }

    private Map<String, Object> mountOf(StubServer.Request req) {
        for (Map<String, Object> m : mountConfigs) if (String.valueOf(m.get("id")).equals(req.str("mountId").replace(".0", ""))) return m;
        return null;
    }

    // mount/list: the mounts with the caller's status (1 buy, 2 claim, 3 use, 4 in use)
    private synchronized Object mounts(StubServer.Request req) {
        String token = token(req);
        if (token.isEmpty()) return StubServer.answer(401, "请先登录", null);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> m : mountConfigs) {
            Map<String, Object> row = new LinkedHashMap<>(m);
            boolean owned = ownedMounts.contains(token + "|" + m.get("id"));
            boolean free = (Double) m.get("price") == 0;
            row.put("userMountStatus", m.get("id").equals(mountInUse.get(token)) ? 4 : owned ? 3 : free ? 2 : 1);
            list.add(row);
        }
        return StubServer.answer(0, "成功", list);
    }

    // buyMount / receive {mountId}: buying takes the price from the balance (refused when short); receiving takes a
    // free mount only
    private synchronized Object ownMount(StubServer.Request req, boolean buy) {
        String token = token(req);
        if (token.isEmpty()) return StubServer.answer(401, "请先登录", null);
        Map<String, Object> mount = mountOf(req);
        if (mount == null) return StubServer.answer(1, "座驾不存在", null);
        String key = token + "|" + mount.get("id");
        if (ownedMounts.contains(key)) return StubServer.answer(1, "已拥有该座驾", null);
        double price = (Double) mount.get("price");
        if (!buy && price > 0) return StubServer.answer(1, "该座驾需购买", null);
        if (buy && balance(token) < price) return StubServer.answer(1, "余额不足", null);
        if (buy) setBalance(token, balance(token) - price);
        if (buy) spends.add(new Object[]{token, 0, price});
        ownedMounts.add(key);
        return StubServer.answer(0, buy ? "购买成功" : "领取成功", null);
    }

    // updateUse {mountId}: rides an owned mount
    private synchronized Object useMount(StubServer.Request req) {
        String token = token(req);
        Map<String, Object> mount = mountOf(req);
        if (mount == null || !ownedMounts.contains(token + "|" + mount.get("id"))) return StubServer.answer(1, "未拥有该座驾", null);
        mountInUse.put(token, (Integer) mount.get("id"));
        return StubServer.answer(0, "使用成功", null);
    }

    // prop/listProp {type}: the caller's props (type 0) or gifts (type 1), each with the number the caller holds
    private synchronized Object props(StubServer.Request req) {
        String token = token(req);
        if (token.isEmpty()) return StubServer.answer(401, "请先登录", null);
        int type = req.str("type").isEmpty() ? 0 : (int) Double.parseDouble(req.str("type"));
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> p : propConfigs) {
            if ((Integer) p.get("type") != type) continue;
            Map<String, Object> row = new LinkedHashMap<>(p);
            row.put("num", held(token, p));
            list.add(row);
        }
        return StubServer.answer(0, "成功", list);
    }

    private int held(String token, Map<String, Object> prop) {
        return props.computeIfAbsent(token + "|" + prop.get("id"), k -> (Integer) prop.get("opening"));
    }

    // pop_prop {prop_id, room_id}: uses one of the caller's props in the room; a gift none of which is held is
    // bought at its price (refused when the balance is short); a gift is recorded as spent in the room
    private synchronized Object popProp(StubServer.Request req) {
        String token = token(req);
        if (token.isEmpty()) return StubServer.answer(401, "请先登录", null);
        Map<String, Object> prop = null;
        for (Map<String, Object> p : propConfigs) if (String.valueOf(p.get("id")).equals(req.str("prop_id").replace(".0", ""))) prop = p;
        if (prop == null) return StubServer.answer(1, "道具不存在", null);
        int left = held(token, prop);
        double price = (Double) prop.get("price");
        if (left <= 0 && price == 0) return StubServer.answer(1, "道具不足", null);
        if (left <= 0 && balance(token) < price) return StubServer.answer(1, "余额不足", null);
        if (left > 0) props.put(token + "|" + prop.get("id"), left - 1);
        else setBalance(token, balance(token) - price);
        Map<String, Object> room = roomOf(req, "room_id");
        if ((Integer) prop.get("type") == 1) spends.add(new Object[]{token, room == null ? 0 : room.get("room_id"), price, prop.get("id")});
        return StubServer.answer(0, (Integer) prop.get("type") == 1 ? "送礼成功" : "使用成功", null);
    }

    // popMsg / group_msg {room_id, msg}: an officer's message to the room
    private synchronized Object message(StubServer.Request req, String kind) {
        if (token(req).isEmpty()) return StubServer.answer(401, "请先登录", null);
        if (req.str("msg").trim().isEmpty()) return StubServer.answer(1, "消息不能为空", null);
        messages.add(new LinkedHashMap<>(Map.of("kind", kind, "room_id", req.str("room_id"), "token", token(req), "msg", req.str("msg"))));
        return StubServer.answer(0, "发送成功", null);
    }

    // rank/consumption (0), contribution (1), rprofit (2) {anchorid, type}: computed from the recorded spends (fees, guards,
    // mounts): 0 users by all their spending, 1 users by their spending in the anchor's room, 2 anchors by income; a gift
    // type (a gift's id, 0 all) counts that gift only
    private synchronized Object rank(StubServer.Request req, int kind) {
        String anchor = req.str("anchorid");
        String type = req.str("type").replace(".0", "");
        Map<String, Double> totals = new LinkedHashMap<>();
        for (Object[] s : spends) {
            String room = String.valueOf(s[1]);
            if (!type.isEmpty() && !type.equals("0") && (s.length < 4 || !type.equals(String.valueOf(s[3])))) continue;
            if (kind == 1 && !room.equals(anchor)) continue;
            if (kind == 2 && room.equals("0")) continue;
            totals.merge(kind == 2 ? room : (String) s[0], (Double) s[2], Double::sum);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        totals.entrySet().stream().sorted((a, b) -> Double.compare(b.getValue(), a.getValue())).forEach(e -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", e.getKey());
            row.put("name", kind == 2 ? rooms.get(Integer.parseInt(e.getKey())).get("nickName") : nicks.apply(e.getKey()));
            row.put("amount", e.getValue());
            rows.add(row);
        });
        return StubServer.answer(0, "成功", rows);
    }
}
