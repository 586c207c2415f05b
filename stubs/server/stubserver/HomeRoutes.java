/*
 * Main-screen endpoints of the server stand-in (see StubServer): home banners, hot data, the live categories and
 * the pages of live rooms (hot list, a category, the caller's follows, a search). The rooms and follows are those
 * of RoomRoutes (server.room); this class adds rooms 3..14 to them so that lists have more than one page, and
 * keeps each room's category. Registered by HomeRoutes.register(server).
 */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HomeRoutes {
    public final List<Map<String, Object>> categories = new ArrayList<>();   // id, name
    public final List<String> banners = new ArrayList<>();                    // image paths
    private final RoomRoutes room;

    private HomeRoutes(RoomRoutes room) {
        this.room = room;
        String[] names = {"颜值", "才艺", "游戏"};
        for (int i = 0; i < names.length; i++) categories.add(new LinkedHashMap<>(Map.of("id", i + 1, "name", names[i])));
        banners.add("/banner/1.png");
        banners.add("/banner/2.png");
        for (int id = 3; id <= 14; id++) room.room(id, "主播" + id + "号", 0);
    }

    public static HomeRoutes register(StubServer server) {
        HomeRoutes r = new HomeRoutes(server.room);
        server.routes.put("/platform-ns/v1.0/message/banners", r::banners);
        server.routes.put("/platform-ns/v1.0/hot-data", r::hotData);
        server.routes.put("/live-ns/index/classfy-list", r::categories);
        server.routes.put("/live-ns/index/getVideoList", r::videos);
        return r;
    }

    /** A room's category: rooms take the categories in turn by id. */
    public int categoryOf(int roomId) {
        return 1 + (roomId - 1) % categories.size();
    }

    private static int num(StubServer.Request req, String name, int fallback) {
        return req.str(name).isEmpty() ? fallback : (int) Double.parseDouble(req.str(name));
    }

    // banners: the home banners, images on this server
    private Object banners(StubServer.Request req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < banners.size(); i++) list.add(new LinkedHashMap<>(Map.of("id", i + 1, "image", req.base + banners.get(i))));
        return StubServer.answer(0, "成功", list);
    }

    // hot-data: how many rooms are live and their fans in all
    private Object hotData(StubServer.Request req) {
        synchronized (room) {
            int fans = room.rooms.values().stream().mapToInt(m -> (Integer) m.get("fans")).sum();
            return StubServer.answer(0, "成功", Map.of("live", room.rooms.size(), "fans", fans));
        }
    }

    // classfy-list: the live categories (signed-in callers)
    private Object categories(StubServer.Request req) {
        if (req.headers.getOrDefault("token", "").isEmpty()) return StubServer.answer(401, "请先登录", null);
        return StubServer.answer(0, "成功", categories);
    }

    // getVideoList {cate, condition, page_num, page_size}: a page of rooms, most fans first; cate -1 all, 0 the
    // caller's follows, else one category; condition: part of the anchor's name or the room id
    private Object videos(StubServer.Request req) {
        String token = req.headers.getOrDefault("token", "");
        int cate = num(req, "cate", -1), page = num(req, "page_num", 1), size = num(req, "page_size", 10);
        String condition = req.str("condition").trim();
        if (cate == 0 && token.isEmpty()) return StubServer.answer(401, "请先登录", null);
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (room) {
            for (Map<String, Object> m : room.rooms.values()) {
                int id = (Integer) m.get("room_id");
                if (cate == 0 ? !room.follows.contains(token + "|" + id) : cate > 0 && categoryOf(id) != cate) continue;
                if (!condition.isEmpty() && !String.valueOf(m.get("nickName")).contains(condition) && !condition.equals("" + id)) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                for (String k : new String[]{"room_id", "nickName", "head_image", "live_fee", "fans"}) row.put(k, m.get(k));
                row.put("cate", categoryOf(id));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing(m -> -(Integer) m.get("fans")));
        int from = Math.min(rows.size(), Math.max(0, (page - 1) * size));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", rows.size());
        data.put("data", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        return StubServer.answer(0, "成功", data);
    }
}
