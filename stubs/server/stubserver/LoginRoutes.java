/*
 * Sign-in endpoints of the server stand-in (see StubServer): users kept by phone and by device id, SMS codes
 * "sent" by /live-ns/phone/plat-verify (held here; a test reads smsCodes as a user reads the SMS) and checked
 * once by /platform-ns/v1.0/login-phone (an unknown phone registers), guest login by device id, and the
 * optional captcha switch that init hands out. Each user gets a token at registration that every login hands
 * back, so the other parts' state keyed by the "token" header (the wallet of LotteryRoutes) stays the user's.
 * Registered by LoginRoutes.register(server, lottery).
 */
package stubserver;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class LoginRoutes {
    public static final class User {
        public int id;
        public String phone = "", device = "", inviter = "", token = "";
    }

    public final Map<String, User> byPhone = new ConcurrentHashMap<>();
    public final Map<String, User> byDevice = new ConcurrentHashMap<>();
    public final Map<String, User> byToken = new ConcurrentHashMap<>();
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();   // phone -> code sent, until used
    public volatile boolean captchaOn = false;                               // init's action_switch / action_sms_switch
    private final LotteryRoutes lottery;
    private final AtomicInteger ids = new AtomicInteger(10000);
    private final SecureRandom random = new SecureRandom();

    private LoginRoutes(LotteryRoutes lottery) {
        this.lottery = lottery;
    }

    static LoginRoutes register(StubServer server, LotteryRoutes lottery) {
        LoginRoutes login = new LoginRoutes(lottery);
        server.routes.put("/live-ns/phone/plat-verify", login::smsCode);
        server.routes.put("/platform-ns/v1.0/login-phone", login::loginPhone);
        server.routes.put("/platform-ns/v1.0/login-device", login::loginDevice);
        StubServer.Handler init = server.routes.get("/platform-ns/v1.0/init");
        server.routes.put("/platform-ns/v1.0/init", req -> login.captchaSettings(init.handle(req)));
        return login;
    }

    // init's reply carries the captcha switches of this server
    @SuppressWarnings("unchecked")
    private Object captchaSettings(Object reply) {
        Object data = ((Map<String, Object>) reply).get("data");
        if (data instanceof Map) {
            ((Map<String, Object>) data).put("captchaId", captchaOn ? "login-captcha" : "");
            ((Map<String, Object>) data).put("action_switch", captchaOn ? "1" : "0");
            ((Map<String, Object>) data).put("action_sms_switch", captchaOn);
        }
        return reply;
    }

    // POST /live-ns/phone/plat-verify {phone, validate}: a new 6-digit code for the phone
    private Object smsCode(StubServer.Request req) {
        String phone = req.str("phone");
        if (!phone.matches("\\d{6,15}")) return StubServer.answer(1, "手机号码格式错误", null);
        if (captchaOn && req.str("validate").isEmpty()) return StubServer.answer(1, "请先完成验证", null);
        smsCodes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
        return StubServer.answer(0, "", null);
    }

    // POST /platform-ns/v1.0/login-phone {mobile, code, deviceId, inviter_code, token, ...}
    private Object loginPhone(StubServer.Request req) {
        String phone = req.str("mobile");
        if (req.str("token").isEmpty()) return StubServer.answer(1, "设备校验失败", null);
        if (phone.isEmpty() || !req.str("code").equals(smsCodes.get(phone))) return StubServer.answer(1, "验证码错误", null);
        smsCodes.remove(phone);
        boolean created = !byPhone.containsKey(phone);
        User user = byPhone.computeIfAbsent(phone, p -> newUser(req));
        user.phone = phone;
        return reply(user, created);
    }

    // POST /platform-ns/v1.0/login-device {deviceId, validate, inviter_code, token, ...}: guest account of the device
    private Object loginDevice(StubServer.Request req) {
        String device = req.str("deviceId");
        if (req.str("token").isEmpty()) return StubServer.answer(1, "设备校验失败", null);
        if (device.isEmpty()) return StubServer.answer(1, "设备号缺失", null);
        if (captchaOn && req.str("validate").isEmpty()) return StubServer.answer(1, "请先完成验证", null);
        boolean created = !byDevice.containsKey(device);
        return reply(byDevice.computeIfAbsent(device, d -> newUser(req)), created);
    }

    private User newUser(StubServer.Request req) {
        User user = new User();
        user.id = ids.incrementAndGet();
        user.device = req.str("deviceId");
        user.inviter = req.str("inviter_code");
        user.token = "tk" + user.id + "-" + Long.toHexString(random.nextLong());
        byToken.put(user.token, user);
        return user;
    }

    /** The nick name of the user of a token (a guest's is 游客 and its id, else the masked phone); "用户" and the token for none. */
    public String nickOf(String token) {
        User user = byToken.get(token);
        if (user == null) return "用户" + token;
        return user.phone.isEmpty() ? "游客" + user.id : user.phone.replaceAll("(\\d{3})\\d+(\\d{4})", "$1****$2");
    }

    private Map<String, Object> reply(User user, boolean created) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", user.id);
        data.put("phone", user.phone);
        data.put("total_account", String.format("%.2f", lottery.balance(user.token)));
        data.put("nick_name", nickOf(user.token));
        data.put("vip", 0);
        data.put("head_img", "");
        data.put("token", user.token);
        data.put("newAccount", created);
        return StubServer.answer(0, "", data);
    }
}
