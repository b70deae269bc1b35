// Stands in for the vendor cloud's storage: accounts, tokens, devices, shares, alarms and notices, in memory.
package cloudstand;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's state. Every endpoint runs under this object's lock, so the maps need no other
 * guard. Tests reach it through {@link CloudStarter#store()}.
 */
public class CloudStore {

    static final SecureRandom RANDOM = new SecureRandom();
    static final long DAY = 24L * 3600 * 1000;

    /** The default region's domain, "cn.cloud.test:PORT"; {@link #suffix} is the part after the region. */
    String domain = "";
    String suffix = "";

    public static class User {
        public String id;
        public String username = "";
        public String phone = "";
        public String email = "";
        public String countryCode = "";
        public String password = "";
        public String nickname = "";
        public String avatar = "";
        public String areaCode = "";
        public long logoutTime;
        public String pushToken = "";
        public JsonObject pushConfig = new JsonObject();
        public final List<String> sortOrder = new ArrayList<>();
        public final List<JsonObject> groups = new ArrayList<>();
        public final List<JsonObject> contacts = new ArrayList<>();
        /** 人脸库 (成员、人脸、绑定的设备) */
        public final List<JsonObject> faceGroups = new ArrayList<>();
        public final List<JsonObject> notices = new ArrayList<>();
        /** 优惠券 / 兑换券, 以 "id" (discount_ticket_dtl_id) 查找, 其余字段为 DiscountDetailsBean / ExchangeDetailsBean 的 data */
        public final List<JsonObject> coupons = new ArrayList<>();
        public final List<JsonObject> redeemCodes = new ArrayList<>();
        public final List<String> clients = new ArrayList<>();
        /** What each phone's sign-ins recorded: uuid to its model ("client_name") and last sign-in time ("last_login_time", ms). */
        public final Map<String, JsonObject> clientSignIns = new LinkedHashMap<>();
        /** Linked third-party accounts: third_party_type ("QQ", "WeChat", "FaceBook", "Tiktok") to that platform's identity. */
        public final Map<String, String> thirdUsers = new LinkedHashMap<>();
    }

    public static class Device {
        public String id;
        public String sn;
        public String name;
        public int type = 1;
        public String owner;
        public int online = 1;
        public int channels = 1;
        public String logo = "";
        public String version = "V1.0.0";
        public String latestVersion = "V1.0.0";
        /** The product model; the firmware published for it ({@link #firmwares}) is offered to the device. */
        public String model = "RV-IPC";
        /** End of the paid cloud plan, ms; 0 = none. Only a test's own call gives one. */
        public long planEnd;
        public long planStart;
        public int planDays;
        /** The free cloud trial offered with the device (days; 0 = none) and whether it was received. */
        public int trialDays = 7;
        public boolean trialReceived;
        public boolean planIsTrial;
        /** Timed cloud storage: seconds left to record, free seconds still to receive, scheduled plans. */
        public long durationLeft;
        public long durationTrial = 2 * 3600;
        public final List<JsonObject> durationPlans = new ArrayList<>();
        /** 4G card ("" = none): package size (MB), use so far (MB), package end (ms), the last seven days' use (MB). */
        public String iccid = "";
        public int trafficMb;
        public double usedMb;
        public long trafficEnd;
        public final double[] weekMb = new double[7];
        public long sortTime;
        /** Shared users: user id to authority bits. */
        public final Map<String, Integer> shares = new LinkedHashMap<>();
        public JsonObject pushconfig = new JsonObject();
        /** What the device reported it can do (support_ability); a plain camera (event clips to the cloud) unless a test says otherwise. */
        public final JsonObject ability = com.google.gson.JsonParser.parseString("{\"h24recordAbility\":0,\"cloudStorageAbility\":{\"eventStorage\":1},"
                + "\"ptzAbility\":{\"directionNum\":0},\"fourgAbility\":{\"fourgEnable\":0},\"otherAbility\":{\"alarmAudioSet\":0}}")
                .getAsJsonObject();
        public final List<JsonObject> positions = new ArrayList<>();
        public final List<JsonObject> timeLapses = new ArrayList<>();
        /** Continuous recordings the device uploaded: id, channelNo, start and end (ms), videoUrl. */
        public final List<JsonObject> recordings = new ArrayList<>();
        /** A sensor's measuring points (point_id, type, name, unit, multiple) and the readings it sent: point_id, time (ms), value. */
        public final List<JsonObject> iotPoints = new ArrayList<>();
        public final List<JsonObject> readings = new ArrayList<>();
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> accessTokens = new LinkedHashMap<>();
    public final Map<String, String> refreshCodes = new LinkedHashMap<>();
    /** Verification codes sent by "SMS" or "mail": account name to code. */
    public final Map<String, String> codes = new LinkedHashMap<>();
    public final Map<String, Device> devices = new LinkedHashMap<>();
    public final List<JsonObject> alarms = new ArrayList<>();
    /** Share invitations waiting for an answer. */
    public final List<JsonObject> invitations = new ArrayList<>();
    /** Help topics (FAQ) of the problem list: id and name each. */
    public final List<JsonObject> problems = new ArrayList<>();
    public final Map<String, String> inviteCodes = new LinkedHashMap<>();
    /** The maker's general settings (firmGeneralConfig): key to value. */
    public final Map<String, String> generalConfig = new LinkedHashMap<>();
    /** Pictures devices uploaded (snapshots), by their path on the rest host. */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    /** Firmware published per product model: version, desc, url, md5, size, upgrade_prompt, force_upgrade. */
    public final Map<String, JsonObject> firmwares = new LinkedHashMap<>();
    /** Pictures devices uploaded (time-lapse frames): id to JPEG bytes, served at /api/v1/pictures/ID.jpg. */
    public final Map<String, byte[]> pictures = new LinkedHashMap<>();
    /** Adverts the operator has placed (cms/advert/get): category code ("app_loading" ...) to its adverts; none until a test gives some. */
    public final Map<String, List<JsonObject>> adverts = new LinkedHashMap<>();
    /** Each region's login method (get_login_method): nc to priority_login_method, support_sms_login, support_verification_code. */
    public final Map<String, JsonObject> loginMethods = new LinkedHashMap<>();
    /** 产品目录 (Products): 每个产品是 App 读的 DataBean 形状, 加上 sn_prefix (序列号段)、channels、colour. */
    public final List<JsonObject> products = new ArrayList<>();
    /** The operator's notice of a server outage (server_failure/proclamation); none unless a test places one. */
    public String proclamation = "";
    /** App releases the upgrade check offers; none unless a test adds one. */
    public final List<AppRelease> appReleases = new ArrayList<>();

    /** One app release: its version ("5.2.0"), whether it must be installed, how the app should prompt, its notes and package. */
    public static class AppRelease {
        public String version;
        public int forceUpgrade;
        public int upgradePrompt = 1;
        public String desc = "";
        public byte[] apk = new byte[0];
    }
    private long nextId = 1000;

    {
        generalConfig.put("support4GCloudStorage", "0");
        // 国内 (CN) 优先一键登录 (2), 海外区域用账号密码页 (0); 各区域都支持短信和验证码 (0 = 支持)
        for (JsonElement e : areas()) {
            String nc = e.getAsJsonObject().get("nc").getAsString();
            JsonObject m = new JsonObject();
            m.addProperty("priority_login_method", "CN".equals(nc) ? 2 : 0);
            m.addProperty("support_sms_login", 0);
            m.addProperty("support_verification_code", 0);
            loginMethods.put(nc, m);
        }
    }

    static void log(String line) {
        System.out.println("[cloud] " + line);
    }

    static JsonObject answer(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject ok() {
        return answer(2000, "ok");
    }

    static String random(int bytes) {
        StringBuilder sb = new StringBuilder();
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** The catalogue product whose serial range (sn_prefix) the serial is in, or null. */
    public synchronized JsonObject productOf(String sn) {
        for (JsonObject p : products) {
            if (sn != null && sn.startsWith(p.get("sn_prefix").getAsString())) return p;
        }
        return null;
    }

    synchronized String newId() {
        return String.valueOf(++nextId);
    }

    /** Issues a six-digit code for an account name and prints it, as the SMS or mail would carry it. */
    public synchronized String issueCode(String account, String purpose) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(account, code);
        log("code for " + account + " (" + purpose + "): " + code);
        return code;
    }

    /** Checks and spends a code. */
    public synchronized boolean useCode(String account, String code, boolean spend) {
        String want = codes.get(account);
        boolean good = want != null && !code.isEmpty() && want.equals(code);
        if (good && spend) codes.remove(account);
        return good;
    }

    public synchronized User findUser(String name) {
        if (name == null || name.isEmpty()) return null;
        for (User u : users.values()) {
            if (name.equals(u.username) || name.equals(u.phone) || name.equals(u.email)) return u;
        }
        return null;
    }

    public synchronized User addUser(String name, String phone, String email, String password) {
        User u = new User();
        u.id = newId();
        u.username = name;
        u.phone = phone == null ? "" : phone;
        u.email = email == null ? "" : email;
        u.password = password == null ? "" : password;
        u.nickname = name;
        users.put(u.id, u);
        log("account " + name + " created, user id " + u.id);
        return u;
    }

    synchronized User userByToken(String token) {
        String id = token == null ? null : accessTokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** A new session: access, idm and refresh tokens for the account. */
    synchronized JsonObject session(User u) {
        JsonObject o = ok();
        String access = random(16);
        String refresh = random(16);
        accessTokens.put(access, u.id);
        refreshCodes.put(refresh, u.id);
        o.addProperty("access_token", access);
        o.addProperty("idm_token", random(16));
        o.addProperty("refresh_code", refresh);
        o.addProperty("refresh_id", refresh.substring(0, 8));
        o.addProperty("user_id", u.id);
        o.addProperty("phone", u.phone);
        o.addProperty("logout_time", u.logoutTime);
        o.addProperty("last_domain_name", domain);
        return o;
    }

    /** Ends every session of the account (sign-out everywhere, password change). */
    synchronized void endSessions(User u, String keepToken) {
        accessTokens.entrySet().removeIf(e -> e.getValue().equals(u.id) && !e.getKey().equals(keepToken));
        refreshCodes.entrySet().removeIf(e -> e.getValue().equals(u.id));
    }

    /** Devices the account sees: its own and those shared with it, in its saved order. */
    synchronized List<Device> devicesOf(User u) {
        List<Device> list = new ArrayList<>();
        for (String sn : u.sortOrder) {
            Device d = devices.get(sn);
            if (d != null && (u.id.equals(d.owner) || d.shares.containsKey(u.id))) list.add(d);
        }
        for (Device d : devices.values()) {
            if (!list.contains(d) && (u.id.equals(d.owner) || d.shares.containsKey(u.id))) list.add(d);
        }
        return list;
    }

    synchronized Device deviceOf(User u, String snOrId) {
        for (Device d : devicesOf(u)) {
            if (d.sn.equals(snOrId) || d.id.equals(snOrId)) return d;
        }
        return null;
    }

    /** A device's snapshot: kept under the rest host and made the device's cover; its address. */
    synchronized String upload(String sn, byte[] picture) {
        String path = "/api/v1/devices/" + sn + "/snapshot/" + newId() + ".png";
        uploads.put(path, picture);
        Device d = devices.get(sn);
        if (d != null) d.logo = "https://rest" + domain + path;
        log("device " + sn + " uploaded a snapshot, " + picture.length + " bytes: " + path);
        return "https://rest" + domain + path;
    }

    /** A test's own call: publishes a firmware version for a product model, its file served under the rest host. */
    public synchronized JsonObject publishFirmware(String model, String version, String desc) {
        JsonObject f = new JsonObject();
        f.addProperty("version", version);
        f.addProperty("desc", desc);
        f.addProperty("url", "https://rest" + domain + "/firmware/" + model + "/" + version + ".bin");
        f.addProperty("md5", random(16));
        f.addProperty("size", 4 * 1024 * 1024);
        f.addProperty("upgrade_prompt", 1);
        f.addProperty("force_upgrade", 0);
        firmwares.put(model, f);
        log("firmware " + version + " published for " + model);
        return f;
    }

    /** A test's own call: gives a device a paid cloud plan of some days from now. */
    public synchronized void givePlan(String sn, int days) {
        Device d = devices.get(sn);
        if (d == null) throw new IllegalArgumentException("no device " + sn);
        d.planStart = System.currentTimeMillis();
        d.planEnd = d.planStart + days * DAY;
        d.planDays = days;
        d.planIsTrial = false;
        log("device " + sn + " given a " + days + "-day cloud plan");
    }

    /** The user's own action in the mall's receive page: starts the device's free cloud trial, once. */
    public synchronized boolean receiveTrial(Device d) {
        if (d.trialReceived || d.trialDays <= 0) return false;
        d.trialReceived = true;
        d.planStart = System.currentTimeMillis();
        d.planEnd = d.planStart + d.trialDays * DAY;
        d.planDays = d.trialDays;
        d.planIsTrial = true;
        log("device " + d.sn + " received its " + d.trialDays + "-day free trial");
        return true;
    }

    /** The user's own action in the mall's receive page: adds the free timed-storage hours, once. */
    public synchronized boolean receiveDurationTrial(Device d) {
        if (d.durationTrial <= 0) return false;
        d.durationLeft += d.durationTrial;
        d.durationTrial = 0;
        log("device " + d.sn + " received free timed storage; " + d.durationLeft + " s left");
        return true;
    }

    /** A test's own call, as a camera reports an event: adds an unread alarm for a device. */
    public synchronized JsonObject addAlarm(String sn, int alarmType, int subAlarmType) {
        Device d = devices.get(sn);
        if (d == null) throw new IllegalArgumentException("no device " + sn);
        JsonObject a = new JsonObject();
        a.addProperty("alarmId", newId());
        a.addProperty("deviceSn", sn);
        a.addProperty("deviceId", d.id);
        a.addProperty("devName", d.name);
        a.addProperty("alarmType", alarmType);
        a.addProperty("subAlarmType", subAlarmType);
        a.addProperty("alarm_type", alarmType);
        long now = System.currentTimeMillis();
        a.addProperty("alarmTime", now);
        a.addProperty("status", 0);
        // the cloud keeps the event's clip (the device's RecordTime, 10 s) only while the device's plan runs;
        // without a plan nothing is stored, which the app reads as the path "/null"
        boolean planRuns = d.planEnd > now;
        a.addProperty("imageUrl", planRuns ? "" : "/null");
        a.addProperty("videoUrl", planRuns ? "https://rest" + domain + "/api/v1/alarms/" + a.get("alarmId").getAsString() + ".mp4" : "");
        a.addProperty("vStartTime", planRuns ? now : 0);
        a.addProperty("vEndTime", planRuns ? now + 10_000L : 0);
        a.addProperty("recordUrl", "");
        alarms.add(a);
        return a;
    }

    /** A test's own call, as a recording camera uploads one: a continuous recording of a channel from start to end (ms). */
    public synchronized JsonObject addRecording(String sn, int channelNo, long start, long end) {
        Device d = devices.get(sn);
        if (d == null) throw new IllegalArgumentException("no device " + sn);
        JsonObject r = new JsonObject();
        r.addProperty("id", newId());
        r.addProperty("channelNo", channelNo);
        r.addProperty("start", start);
        r.addProperty("end", end);
        r.addProperty("videoUrl", "https://rest" + domain + "/api/v1/records/" + r.get("id").getAsString() + ".mp4");
        d.recordings.add(r);
        return r;
    }

    /** A test's own call, as the camera uploads a picture it took for a time-lapse (time in ms): kept with the time-lapse's images. */
    public synchronized JsonObject addTimeLapsePicture(String timeLapseId, long time, byte[] jpeg) {
        for (Device d : devices.values()) {
            for (JsonObject tm : d.timeLapses) {
                if (!tm.get("id").getAsString().equals(timeLapseId)) continue;
                JsonObject img = new JsonObject();
                img.addProperty("id", newId());
                img.addProperty("sn", d.sn);
                img.addProperty("time", time);
                img.addProperty("imageUrl", "https://rest" + domain + "/api/v1/pictures/" + img.get("id").getAsString() + ".jpg");
                pictures.put(img.get("id").getAsString(), jpeg.clone());
                if (!tm.has("images")) tm.add("images", new JsonArray());
                tm.getAsJsonArray("images").add(img);
                return img;
            }
        }
        throw new IllegalArgumentException("no time-lapse " + timeLapseId);
    }

    /** A test's own call, as the operator posts one: a system notice (alarm type 1000) for an account. */
    public synchronized JsonObject addNotice(String userId, int subAlarmType, String name, String content) {
        JsonObject n = new JsonObject();
        n.addProperty("id", newId());
        n.addProperty("notice_name", name);
        n.addProperty("content", content);
        n.addProperty("status", 0);
        n.addProperty("ctime", System.currentTimeMillis());
        n.addProperty("alarm_type", 1000);
        n.addProperty("sub_alarm_type", subAlarmType);
        n.addProperty("device_exist", 0);
        users.get(userId).notices.add(n);
        return n;
    }

    /** The default region (the app's first, China), in the app's area form. */
    public JsonObject area() {
        return area("CN");
    }

    /** A region of the app's list by its country code, or null. */
    public JsonObject area(String nc) {
        return area(nc, suffix);
    }

    /** A region of the app's list by its country code, its domain under the given suffix (".cloud.example"), or null. */
    JsonObject area(String nc, String suffix) {
        for (JsonElement e : areas(suffix)) {
            if (e.getAsJsonObject().get("nc").getAsString().equalsIgnoreCase(nc)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * The regions the app lists (src/main/assets/json/code_json.json), each served here under the app's domain
     * shape: its two letters first, "us.cloud.test:PORT" (the build's hosts file names each region's hosts), or
     * "us.cloud.example" for a request that came by the app's own names (CloudTunnel).
     */
    public JsonArray areas() {
        return areas(suffix);
    }

    private JsonArray areas(String suffix) {
        JsonArray areas = APP_AREAS.deepCopy();
        for (JsonElement e : areas) {
            JsonObject a = e.getAsJsonObject();
            a.addProperty("domain", a.get("nc").getAsString().toLowerCase() + suffix);
        }
        return areas;
    }

    /** The app's region list as its assets hold it, read once. */
    private static final JsonArray APP_AREAS = readAppAreas();

    private static JsonArray readAppAreas() {
        try (Reader r = new InputStreamReader(new FileInputStream("src/main/assets/json/code_json.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("areas");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o.deepCopy());
        return a;
    }
}
