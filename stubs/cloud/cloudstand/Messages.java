// Stands in for the vendor cloud's alarm and notice endpoints: list, unread state, mark read, delete.
package cloudstand;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cloudstand.CloudServer.Call;
import cloudstand.CloudServer.Refusal;
import cloudstand.CloudStore.Device;
import cloudstand.CloudStore.User;

/** Registers the alarm and system-notice endpoints of the rest host. */
class Messages {

    private final CloudStore s;
    private final Set<String> topClasses = new HashSet<>();

    Messages(CloudStore s) {
        this.s = s;
    }

    private Set<String> visibleSns(User u) {
        Set<String> sns = new HashSet<>();
        for (Device d : s.devicesOf(u)) sns.add(d.sn);
        return sns;
    }

    /** Alarms of the account's devices that match the request's filters, newest first. */
    private List<JsonObject> matching(Call c, User u) {
        Set<String> sns = visibleSns(u);
        Set<String> wanted = new HashSet<>();
        for (String k : new String[]{"deviceSns", "device_sns", "sn", "deviceSn"}) {
            if (c.p.has(k)) for (JsonElement e : c.arr(k)) wanted.add(e.getAsString());
        }
        // 报警卡片列表按 devices: [{sn, channelNo}] 传设备
        if (c.p.has("devices")) for (JsonElement e : c.arr("devices")) {
            if (e.isJsonObject() && e.getAsJsonObject().has("sn")) wanted.add(e.getAsJsonObject().get("sn").getAsString());
        }
        // 报警类型: 数字, 或 App 发的 [{alarmType, subAlarmType: "1,2"}]; 子类型为空表示该类型的全部子类型
        Set<String> types = new HashSet<>();
        for (String k : new String[]{"alarmTypes", "alarmType"}) {
            if (c.p.has(k)) for (JsonElement e : c.arr(k)) {
                if (e.isJsonObject()) {
                    JsonObject t = e.getAsJsonObject();
                    if (!t.has("alarmType") || t.get("alarmType").isJsonNull() || t.get("alarmType").getAsInt() <= 0) continue;
                    String sub = t.has("subAlarmType") && !t.get("subAlarmType").isJsonNull() ? t.get("subAlarmType").getAsString() : "";
                    if (sub.trim().isEmpty()) {
                        types.add(t.get("alarmType").getAsString());
                    } else {
                        for (String part : sub.split(",")) if (!part.trim().isEmpty()) types.add(t.get("alarmType").getAsString() + "/" + part.trim());
                    }
                } else if (!e.getAsString().isEmpty() && !"0".equals(e.getAsString())) {
                    types.add(e.getAsString());
                }
            }
        }
        long start = (long) num(c, "startTime", 0);
        long end = (long) num(c, "endTime", 0);
        // 按人名查 (人脸考勤/识别的报警带 personName)
        String person = c.str("personName");
        List<JsonObject> out = new ArrayList<>();
        for (int i = s.alarms.size() - 1; i >= 0; i--) {
            JsonObject a = s.alarms.get(i);
            String sn = a.get("deviceSn").getAsString();
            long t = a.get("alarmTime").getAsLong();
            if (!sns.contains(sn) || (!wanted.isEmpty() && !wanted.contains(sn))) continue;
            if (!types.isEmpty() && !types.contains(a.get("alarmType").getAsString())
                    && !types.contains(a.get("alarmType").getAsString() + "/" + a.get("subAlarmType").getAsString())) continue;
            if (start > 0 && t < start || end > 0 && t > end) continue;
            if (!person.isEmpty() && !(a.has("personName") && a.get("personName").getAsString().equals(person))) continue;
            out.add(a);
        }
        return out;
    }

    private static String classKey(JsonObject a) {
        return a.get("deviceSn").getAsString() + ":" + a.get("alarmType").getAsString() + ":" + a.get("subAlarmType").getAsString();
    }

    private static double num(Call c, String k, double def) {
        try {
            return c.str(k).isEmpty() ? def : Double.parseDouble(c.str(k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static Set<String> ids(Call c, String... keys) {
        Set<String> ids = new HashSet<>();
        for (String k : keys) if (c.p.has(k)) for (JsonElement e : c.arr(k)) ids.add(e.getAsString());
        return ids;
    }

    /** pageStart 是从 0 开始的页号 */
    private static List<JsonObject> page(Call c, List<JsonObject> all) {
        int size = c.num("pageSize", c.num("page_size", 20));
        int from = c.num("pageStart", c.num("page_start", 0)) * size;
        return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
    }

    private JsonObject page(Call c, User u) {
        List<JsonObject> all = matching(c, u);
        List<JsonObject> page = page(c, all);
        JsonObject o = CloudStore.ok();
        o.add("alarms", CloudStore.array(page));
        o.addProperty("total", all.size());
        return o;
    }

    void register(CloudServer srv) {
        srv.on("rest /api/v3/alarms/list", c -> page(c, Accounts.signedIn(c)));
        srv.on("rest /api/v3/alarms/list_all", c -> page(c, Accounts.signedIn(c)));
        srv.on("rest /api/v3/alarms/exist", c -> {
            User u = Accounts.signedIn(c);
            Set<String> unread = new HashSet<>();
            for (JsonObject a : s.alarms) {
                if (a.get("status").getAsInt() == 0 && visibleSns(u).contains(a.get("deviceSn").getAsString())) {
                    unread.add(a.get("deviceSn").getAsString());
                }
            }
            JsonArray devices = new JsonArray();
            for (String sn : unread) {
                JsonObject d = new JsonObject();
                d.addProperty("deviceSn", sn);
                d.addProperty("unreadAlarmExist", 1);
                devices.add(d);
            }
            JsonObject o = CloudStore.ok();
            o.add("devices", devices);
            o.addProperty("unreadAlarmExist", unread.isEmpty() ? 0 : 1);
            return o;
        });
        srv.on("rest /api/v3/alarms/status/modify", c -> {
            User u = Accounts.signedIn(c);
            Set<String> ids = ids(c, "alarmIds", "alarm_ids", "ids", "alarmId");
            Set<String> sns = visibleSns(u);
            for (JsonObject a : s.alarms) {
                if (ids.contains(a.get("alarmId").getAsString()) && sns.contains(a.get("deviceSn").getAsString())) {
                    a.addProperty("status", c.num("status", 1));
                }
            }
            return CloudStore.ok();
        });
        srv.on("rest /api/v3/alarms/status/modify_all", c -> {
            User u = Accounts.signedIn(c);
            for (JsonObject a : matching(c, u)) a.addProperty("status", 1);
            return CloudStore.ok();
        });
        srv.on("rest /api/v3/alarms/delete", c -> {
            User u = Accounts.signedIn(c);
            Set<String> ids = ids(c, "alarm_ids", "alarmIds", "ids");
            if (!ids.isEmpty()) {
                Set<String> sns = visibleSns(u);
                s.alarms.removeIf(a -> ids.contains(a.get("alarmId").getAsString()) && sns.contains(a.get("deviceSn").getAsString()));
            } else {
                s.alarms.removeAll(matching(c, u));
            }
            return CloudStore.ok();
        });
        CloudServer.Endpoint days = c -> {
            User u = Accounts.signedIn(c);
            // 每个有报警的日子一项: 当天零点(毫秒), 有报警, 有无未读
            java.util.Map<Long, JsonObject> byDay = new java.util.TreeMap<>();
            for (JsonObject al : matching(c, u)) {
                java.util.Calendar cal = java.util.Calendar.getInstance();
                cal.setTimeInMillis(al.get("alarmTime").getAsLong());
                cal.set(java.util.Calendar.HOUR_OF_DAY, 0);
                cal.set(java.util.Calendar.MINUTE, 0);
                cal.set(java.util.Calendar.SECOND, 0);
                cal.set(java.util.Calendar.MILLISECOND, 0);
                JsonObject d = byDay.computeIfAbsent(cal.getTimeInMillis(), k -> {
                    JsonObject n = new JsonObject();
                    n.addProperty("date", k);
                    n.addProperty("alarmExist", 1);
                    n.addProperty("unreadAlarmExist", 0);
                    return n;
                });
                if (al.get("status").getAsInt() == 0) d.addProperty("unreadAlarmExist", 1);
            }
            JsonObject o = CloudStore.ok();
            o.add("alarmsForDates", CloudStore.array(new ArrayList<>(byDay.values())));
            return o;
        };
        srv.on("rest /api/v3/alarms/day/exist", days);
        srv.on("rest /api/v3/alarms/playback/day/exist", days);
        srv.on("rest /api/v3/alarms/day/size", c -> {
            JsonObject o = CloudStore.ok();
            o.addProperty("size", matching(c, Accounts.signedIn(c)).size());
            return o;
        });
        srv.on("rest /api/v3/alarms/classify/list", c -> {
            // 按 设备+报警类型+子类型 分类，每类给出最新一条和未读数；置顶的排在前面
            User u = Accounts.signedIn(c);
            java.util.Map<String, JsonObject> classes = new java.util.LinkedHashMap<>();
            for (JsonObject al : matching(c, u)) {
                String key = classKey(al);
                JsonObject k = classes.get(key);
                if (k == null) {
                    k = new JsonObject();
                    k.addProperty("id", key);
                    k.add("alarm_id", al.get("alarmId"));
                    k.add("alarm_type", al.get("alarmType"));
                    k.add("subAlarm_type", al.get("subAlarmType"));
                    k.add("device_sn", al.get("deviceSn"));
                    k.add("dev_name", al.get("devName"));
                    k.add("devImage_path", al.get("imageUrl"));
                    k.add("image_url", al.get("imageUrl"));
                    k.add("video_url", al.get("videoUrl"));
                    k.add("record_url", al.get("recordUrl"));
                    k.add("alarm_time", al.get("alarmTime"));
                    k.addProperty("top", topClasses.contains(key) ? 1 : 0);
                    k.addProperty("newAlarm_num", 0);
                    classes.put(key, k);
                }
                if (al.get("status").getAsInt() == 0) k.addProperty("newAlarm_num", k.get("newAlarm_num").getAsInt() + 1);
            }
            List<JsonObject> list = new ArrayList<>(classes.values());
            list.sort((a, b) -> b.get("top").getAsInt() - a.get("top").getAsInt());
            JsonObject o = CloudStore.ok();
            o.add("alarm_type_classify", CloudStore.array(page(c, list)));
            return o;
        });
        srv.on("rest /api/v3/alarms/classify/update", c -> {
            User u = Accounts.signedIn(c);
            for (JsonObject a : s.alarms) {
                if (classKey(a).equals(c.str("id")) && visibleSns(u).contains(a.get("deviceSn").getAsString())) a.addProperty("status", 1);
            }
            return CloudStore.ok();
        });
        srv.on("rest /api/v3/alarms/classify/setTop", c -> {
            Accounts.signedIn(c);
            if (c.num("top", c.num("topType", c.num("type", 1))) == 1) topClasses.add(c.str("id")); else topClasses.remove(c.str("id"));
            return CloudStore.ok();
        });
        srv.on("rest /api/v3/alarms/classify/delete", c -> {
            User u = Accounts.signedIn(c);
            Set<String> sns = visibleSns(u);
            s.alarms.removeIf(a -> classKey(a).equals(c.str("id")) && sns.contains(a.get("deviceSn").getAsString()));
            return CloudStore.ok();
        });
        srv.on("rest /api/v3/alarms/type/modify", c -> {
            User u = Accounts.signedIn(c);
            Set<String> sns = visibleSns(u);
            for (JsonObject a : s.alarms) {
                if (a.get("alarmId").getAsString().equals(c.str("alarmId").isEmpty() ? c.str("alarm_id") : c.str("alarmId"))
                        && sns.contains(a.get("deviceSn").getAsString())) {
                    a.addProperty("state", c.num("state", c.num("type", 1)));
                    // 门铃来电的结果写成报警类型: 10 + 子类型 1 未接, 2 已接, 3 拒接
                    if (!c.str("alarmType").isEmpty()) a.addProperty("alarmType", c.num("alarmType", 0));
                    if (!c.str("subAlarmType").isEmpty()) a.addProperty("subAlarmType", c.num("subAlarmType", 0));
                    return CloudStore.ok();
                }
            }
            throw new Refusal(5000, "no such alarm");
        });
        srv.on("rest /api/v3/h24_record/list", c -> {
            // 设备的连续录像: 云存储套餐有效时, 与 start_time~end_time 相交的该通道录像; 未设的一端 (时间 0, App 发来 1970-01-01 00:00:00) 不限, 同 alarms/list_all
            User u = Accounts.signedIn(c);
            Device d = s.deviceOf(u, c.str("sn"));
            if (d == null) throw new Refusal(5000, "no such device");
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long from, to;
            try {
                from = f.parse(c.str("start_time")).getTime();
                to = f.parse(c.str("end_time")).getTime();
            } catch (java.text.ParseException e) {
                throw new Refusal(4000, "bad start_time or end_time");
            }
            JsonArray list = new JsonArray();
            if (d.planEnd > System.currentTimeMillis()) {
                for (JsonObject r : d.recordings) {
                    if (r.get("channelNo").getAsInt() != c.num("channel_no", 0)
                            || from > 0 && r.get("end").getAsLong() <= from || to > 0 && r.get("start").getAsLong() >= to) continue;
                    JsonObject o = new JsonObject();
                    o.add("id", r.get("id"));
                    o.add("channelNo", r.get("channelNo"));
                    o.add("videoUrl", r.get("videoUrl"));
                    o.addProperty("startTime", f.format(new java.util.Date(r.get("start").getAsLong())));
                    o.addProperty("endTime", f.format(new java.util.Date(r.get("end").getAsLong())));
                    o.addProperty("deviceId", d.id);
                    o.addProperty("deviceSn", d.sn);
                    list.add(o);
                }
            }
            JsonObject o = CloudStore.ok();
            o.add("list", list);
            return o;
        });

        // —— 系统通知 ——
        srv.on("rest /api/v3/notice/list", c -> {
            User u = Accounts.signedIn(c);
            // page_no 从 0 开始 (通知页先要第 0 页, 上拉加载 1, 2, ...)
            int pageNo = Math.max(0, c.num("page_no", 0));
            int size = c.num("page_size", 20);
            List<JsonObject> all = new ArrayList<>(u.notices);
            java.util.Collections.reverse(all);
            List<JsonObject> page = all.subList(Math.min(pageNo * size, all.size()), Math.min((pageNo + 1) * size, all.size()));
            JsonObject o = CloudStore.ok();
            o.add("data", CloudStore.array(page));
            return o;
        });
        srv.on("rest /api/v3/notice/get", c -> {
            JsonObject n = notice(c, c.str("id"));
            n.addProperty("status", 1);
            JsonObject o = CloudStore.ok();
            o.add("data", n.deepCopy());
            return o;
        });
        srv.on("rest /api/v3/system_notice/modify", c -> {
            User u = Accounts.signedIn(c);
            Set<String> ids = ids(c, "ids");
            for (JsonObject n : u.notices) if (ids.isEmpty() || ids.contains(n.get("id").getAsString())) n.addProperty("status", c.num("status", 1));
            return CloudStore.ok();
        });
        srv.on("rest /api/v3/system_notice/delete", c -> {
            User u = Accounts.signedIn(c);
            Set<String> ids = ids(c, "ids", "id");
            u.notices.removeIf(n -> ids.isEmpty()
                    ? n.get("alarm_type").getAsInt() == c.num("alarm_type", -1) && n.get("sub_alarm_type").getAsInt() == c.num("sub_alarm_type", -1)
                    : ids.contains(n.get("id").getAsString()));
            return CloudStore.ok();
        });
        srv.on("rest /api/v3/system_notice/type_list", c -> {
            // 每个 报警类型+子类型 一项: 最新的一条, 该类有未读时 status 为 0
            User u = Accounts.signedIn(c);
            java.util.Map<String, JsonObject> kinds = new java.util.LinkedHashMap<>();
            for (int i = u.notices.size() - 1; i >= 0; i--) {
                JsonObject n = u.notices.get(i);
                String key = n.get("alarm_type").getAsString() + ":" + n.get("sub_alarm_type").getAsString();
                JsonObject k = kinds.get(key);
                if (k == null) {
                    kinds.put(key, news(n));
                } else if (n.get("status").getAsInt() == 0) {
                    k.addProperty("status", 0);
                }
            }
            JsonObject o = CloudStore.ok();
            o.add("system_news", CloudStore.array(new ArrayList<>(kinds.values())));
            return o;
        });
        srv.on("rest /api/v3/system_notice/list", c -> {
            // 一类通知(alarm_type + sub_alarm_type)的一页, 最新的在前
            User u = Accounts.signedIn(c);
            List<JsonObject> all = new ArrayList<>();
            for (int i = u.notices.size() - 1; i >= 0; i--) {
                JsonObject n = u.notices.get(i);
                if (n.get("alarm_type").getAsInt() == c.num("alarm_type", n.get("alarm_type").getAsInt())
                        && n.get("sub_alarm_type").getAsInt() == c.num("sub_alarm_type", n.get("sub_alarm_type").getAsInt())) {
                    all.add(news(n));
                }
            }
            JsonObject o = CloudStore.ok();
            o.add("system_news", CloudStore.array(page(c, all)));
            return o;
        });
        srv.on("rest /api/v3/discount/get", c -> ticket(Accounts.signedIn(c).coupons, c.str("discount_ticket_dtl_id"), "no offer"));
        srv.on("rest /api/v3/redeem_code/get", c -> ticket(Accounts.signedIn(c).redeemCodes, c.str("discount_ticket_dtl_id"), "no redeem code"));
        srv.on("rest /api/v3/problem/list", c -> {
            JsonObject o = CloudStore.ok();
            JsonArray a = new JsonArray();
            for (JsonObject p : s.problems) a.add(p);
            o.add("data", a);
            return o;
        });
        srv.on("rest /api/v3/iot/point_history_data", c -> {
            // 传感器历史: 每个测点按 time_gran 分钟分段, 每段给出平均值、最大值、最小值
            User u = Accounts.signedIn(c);
            Device d = null;
            for (Device x : s.devicesOf(u)) if (x.id.equals(c.str("sensor_id"))) d = x;
            if (d == null) throw new Refusal(5000, "no such device");
            Devices.sent(d);
            long start = (long) num(c, "start_time", 0);
            long end = (long) num(c, "end_time", Long.MAX_VALUE);
            long gran = Math.max(1, c.num("time_gran", 60)) * 60000L;
            JsonArray points = new JsonArray();
            for (String id : ids(c, "point_ids")) {
                java.util.TreeMap<Long, List<Integer>> parts = new java.util.TreeMap<>();
                for (JsonObject r : d.readings) {
                    long t = r.get("time").getAsLong();
                    if (!r.get("point_id").getAsString().equals(id) || t < start || t > end) continue;
                    parts.computeIfAbsent(start + (t - start) / gran * gran, k -> new ArrayList<>()).add(r.get("value").getAsInt());
                }
                JsonArray values = new JsonArray();
                for (java.util.Map.Entry<Long, List<Integer>> e : parts.entrySet()) {
                    JsonObject v = new JsonObject();
                    v.addProperty("time", e.getKey());
                    v.addProperty("value", (int) Math.round(e.getValue().stream().mapToInt(Integer::intValue).average().orElse(0)));
                    v.addProperty("max", e.getValue().stream().mapToInt(Integer::intValue).max().orElse(0));
                    v.addProperty("min", e.getValue().stream().mapToInt(Integer::intValue).min().orElse(0));
                    values.add(v);
                }
                JsonObject p = new JsonObject();
                p.addProperty("point_id", id);
                p.add("values", values);
                points.add(p);
            }
            JsonObject o = CloudStore.ok();
            o.add("points", points);
            return o;
        });
        // 没有数据的列表：警告音
        for (String p : new String[]{"/api/v3/warning_tone/list"}) {
            srv.on("rest " + p, c -> {
                JsonObject o = CloudStore.ok();
                o.add("data", new JsonArray());
                return o;
            });
        }
    }

    /** 一条通知在通知分类列表里的样子 */
    /** 用户持有的一张券 (按 id), 没有则拒绝 */
    private static JsonObject ticket(List<JsonObject> held, String id, String refusal) {
        for (JsonObject t : held) {
            if (t.get("id").getAsString().equals(id)) {
                JsonObject o = CloudStore.ok();
                o.add("data", t.deepCopy());
                return o;
            }
        }
        throw new Refusal(5000, refusal);
    }

    private static JsonObject news(JsonObject n) {
        JsonObject o = new JsonObject();
        o.add("title", n.get("notice_name"));
        o.add("content", n.get("content"));
        o.add("ctime", n.get("ctime"));
        o.add("alarm_type", n.get("alarm_type"));
        o.add("sub_alarm_type", n.get("sub_alarm_type"));
        o.add("status", n.get("status"));
        return o;
    }

    private JsonObject notice(Call c, String id) {
        for (JsonObject n : Accounts.signedIn(c).notices) if (n.get("id").getAsString().equals(id)) return n;
        throw new Refusal(5000, "no such notice");
    }
}
