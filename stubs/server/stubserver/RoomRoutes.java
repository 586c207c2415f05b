/*
 * Live-room endpoints of the server stand-in (see StubServer): two rooms (room 1 free, with an H5 plugin; room 2
 * paid), the anchor card, follows, complaints, the lotteries playable in live and the anchor's page. A paid room
 * is open to a caller (the "token" header) only after livePayDeduct took its fee from the caller's balance, which is refused
 * when the balance is short. The balance is the wallet of LotteryRoutes when one is given, so bets and fees
 * share it. Registered by RoomRoutes.register(server, lottery).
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
    public final Map<String, Double> balances = new ConcurrentHashMap<>();            // without a LotteryRoutes
    public volatile double openingBalance = 1000;
    private final LotteryRoutes wallet;

    private RoomRoutes(LotteryRoutes wallet) {
        this.wallet = wallet;
        room(1, "主播一号", 0);
        room(2, "主播二号", 50);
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
        return r;
    }

    private void room(int id, String anchor, int fee) {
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
}
