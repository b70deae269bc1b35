// Stands in for the vendor cloud's device endpoints: bind, list, rename, sort, unbind, groups, covers, firmware, shares, plans, presets, time-lapse, contacts.
package cloudstand;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import cloudstand.CloudServer.Call;
import cloudstand.CloudServer.Refusal;
import cloudstand.CloudStore.Device;
import cloudstand.CloudStore.User;

/** Registers the device endpoints of the rest host. */
class Devices {

    private final CloudStore s;
    /** 每台设备最近分享过的账号 (sn → 记录，新的在前) */
    private final java.util.Map<String, List<JsonObject>> shareHistory = new java.util.HashMap<>();

    Devices(CloudStore s) {
        this.s = s;
    }

    /** The device named by the request ("sn", "device_sn", "device_id" or the path), seen by this account. */
    private Device device(Call c, User u) {
        String key = !c.pathValues.isEmpty() ? c.pathValues.get(0)
                : !c.str("sn").isEmpty() ? c.str("sn")
                : !c.str("device_sn").isEmpty() ? c.str("device_sn") : c.str("device_id");
        Device d = s.deviceOf(u, key);
        if (d == null) throw new Refusal(5000, "no such device: " + key);
        return d;
    }

    private Device owned(Call c, User u) {
        Device d = device(c, u);
        if (!u.id.equals(d.owner)) throw new Refusal(5003, "only the owner may do this");
        return d;
    }

    JsonObject json(Device d, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id);
        o.addProperty("sn", d.sn);
        o.addProperty("dev_name", d.name);
        o.addProperty("type", d.type);
        o.addProperty("model", d.model);
        o.addProperty("online", d.online);
        Integer share = d.shares.get(u.id);
        o.addProperty("authority", u.id.equals(d.owner) ? 0 : share == null ? 0 : share);
        o.addProperty("share_count", u.id.equals(d.owner) ? d.shares.size() : 0);
        o.addProperty("logo", d.logo);
        o.addProperty("logo_type", d.logo.isEmpty() ? 0 : 1);
        o.addProperty("image_url", d.logo);
        o.addProperty("channels", d.channels);
        o.addProperty("channel_no", 0);
        // 设备自己的视频加密状态
        JsonObject enc = com.google.gson.JsonParser.parseString(RENVERA.DeviceState.get(d.sn, "RequestVideoEncryptionConfig")).getAsJsonObject();
        o.addProperty("encryption", enc.has("Enable") && enc.get("Enable").getAsBoolean() ? 1 : 0);
        o.addProperty("multiple", 0);
        o.add("support_ability", d.ability.deepCopy());
        if (!d.iotPoints.isEmpty()) {
            // 传感器测点, value 为最近一次读数
            sent(d);
            JsonArray points = new JsonArray();
            for (JsonObject p : d.iotPoints) {
                JsonObject point = p.deepCopy();
                String id = p.get("point_id").getAsString();
                long last = -1;
                for (JsonObject r : d.readings) {
                    if (r.get("point_id").getAsString().equals(id) && r.get("time").getAsLong() >= last) {
                        last = r.get("time").getAsLong();
                        point.addProperty("value", r.get("value").getAsString());
                    }
                }
                points.add(point);
            }
            o.add("iot_points", points);
        }
        return o;
    }

    private JsonObject deviceList(User u) {
        JsonObject o = CloudStore.ok();
        JsonArray a = new JsonArray();
        for (Device d : s.devicesOf(u)) a.add(json(d, u));
        o.add("devices", a);
        return o;
    }

    private JsonObject validity(Device d) {
        JsonObject o = CloudStore.ok();
        long now = System.currentTimeMillis();
        boolean had = d.planEnd > 0;
        boolean using = d.planEnd > now;
        // 免费试用未领取时 storage_received 为 0（可领取）；有没有套餐看 have_record / end_time
        boolean trialOpen = !had && d.trialDays > 0 && !d.trialReceived;
        o.addProperty("storage_received", trialOpen ? 0 : 1);
        o.addProperty("have_record", had ? 1 : 0);
        o.addProperty("trial_receive_support", trialOpen ? 1 : 0);
        o.addProperty("storage_receive_support", trialOpen ? 1 : 0);
        o.addProperty("charge_type", d.planIsTrial ? 2 : 1);
        o.addProperty("forever", 0);
        o.addProperty("storage_type", had ? 1 : 0);
        o.addProperty("storage_package_type", 1);
        o.addProperty("alarm_storage_days", using ? d.planDays : 0);
        if (using) o.addProperty("package_desc", d.planDays + "-day cloud storage");
        o.addProperty("startTime", d.planStart);
        o.addProperty("end_time", d.planEnd);
        o.addProperty("contract_status", 0);
        return o;
    }

    /** The device's packages of one service type: 1 cloud storage, 8 timed storage. */
    private JsonArray packages(Device d, int serviceType) {
        JsonArray a = new JsonArray();
        long now = System.currentTimeMillis();
        if (serviceType == 8 && (d.durationLeft > 0 || d.durationTrial == 0)) {
            JsonObject p = new JsonObject();
            p.addProperty("package_name", "Timed cloud storage");
            p.addProperty("charge_type", 2);
            p.addProperty("payment_type", 0);
            p.addProperty("capacity", d.durationLeft);
            p.addProperty("used_capacity", 0);
            p.addProperty("state", d.durationLeft > 0 ? 2 : 1);
            a.add(p);
        } else if (serviceType != 8 && d.planEnd > 0) {
            JsonObject p = new JsonObject();
            p.addProperty("package_name", d.planDays + "-day cloud storage");
            p.addProperty("charge_type", d.planIsTrial ? 2 : 1);
            p.addProperty("payment_type", 0);
            p.addProperty("capacity", (d.planEnd - d.planStart) / 1000);
            p.addProperty("used_capacity", Math.min(now, d.planEnd) / 1000 - d.planStart / 1000);
            p.addProperty("start_time", d.planStart);
            p.addProperty("end_time", d.planEnd);
            p.addProperty("state", d.planEnd > now ? 2 : 1);
            a.add(p);
        }
        return a;
    }

    /** Brings the timed plans up to now (waiting → recording → done, time used up), then the list answer. */
    private JsonObject durationData(Device d) {
        long now = System.currentTimeMillis();
        int waiting = 0;
        JsonArray plans = new JsonArray();
        for (JsonObject p : d.durationPlans) {
            int st = p.get("state").getAsInt();
            if (st == 0 && p.get("start_time").getAsLong() <= now) st = 1;
            if (st == 1 && p.get("end_time").getAsLong() <= now) {
                st = 3;
                long used = p.get("record_duration").getAsLong();
                p.addProperty("real_record_duration", used);
                d.durationLeft = Math.max(0, d.durationLeft - used);
            }
            p.addProperty("state", st);
            if (st == 0) waiting++;
            plans.add(p);
        }
        JsonObject o = new JsonObject();
        o.add("plans", plans);
        o.addProperty("available_duration", d.durationLeft);
        o.addProperty("wait_record_num", waiting);
        o.addProperty("configurable_duration", configurable(d));
        return o;
    }

    /** Seconds not yet promised to a waiting, recording or paused plan. */
    private static long configurable(Device d) {
        long promised = 0;
        for (JsonObject p : d.durationPlans) {
            if (p.get("state").getAsInt() != 3) promised += p.get("record_duration").getAsLong();
        }
        return Math.max(0, d.durationLeft - promised);
    }

    private JsonObject plan(User u, String id) {
        for (Device d : s.devicesOf(u)) {
            for (JsonObject p : d.durationPlans) {
                if (p.get("id").getAsString().equals(id)) return p;
            }
        }
        throw new Refusal(5000, "no such plan: " + id);
    }

    /** finish (3): ends the plan now and charges the time recorded; stop (2) pauses; recover (1) resumes. */
    private JsonObject planState(CloudServer.Call c, int state) {
        User u = Accounts.signedIn(c);
        JsonObject p = plan(u, c.str("id"));
        long now = System.currentTimeMillis();
        if (state == 3 && p.get("state").getAsInt() != 3) {
            long used = Math.max(0, Math.min(now, p.get("end_time").getAsLong()) - p.get("start_time").getAsLong()) / 1000;
            p.addProperty("real_record_duration", used);
            p.addProperty("record_duration", used);
            p.addProperty("end_time", now);
            for (Device d : s.devicesOf(u)) {
                if (d.durationPlans.contains(p)) d.durationLeft = Math.max(0, d.durationLeft - used);
            }
        }
        p.addProperty("state", state == 1 && p.get("start_time").getAsLong() > now ? 0 : state);
        return CloudStore.ok();
    }

    /** The battery the device reports: its GetPowerState (100%, not charging, until it says otherwise). */
    private static JsonObject battery(Device d) {
        JsonObject st = com.google.gson.JsonParser.parseString(RENVERA.DeviceState.get(d.sn, "GetPowerState")).getAsJsonObject();
        JsonObject b = new JsonObject();
        b.addProperty("charging", st.has("Charging") && st.get("Charging").getAsBoolean());
        b.addProperty("percent", st.has("Percent") ? st.get("Percent").getAsInt() : 100);
        return b;
    }

    /** The readings a sensor sends its cloud: what the device stand-in reads now (RequestSensorDataConfig) of its points. */
    static void sent(Device d) {
        JsonObject ask = new JsonObject(), params = new JsonObject();
        JsonArray ids = new JsonArray();
        for (JsonObject p : d.iotPoints) ids.add(p.get("point_id"));
        ask.addProperty("method", "getConfig");
        params.addProperty("sensorSn", d.sn);
        params.add("pointIds", ids);
        ask.add("params", params);
        JsonObject got = com.google.gson.JsonParser.parseString(RENVERA.MNJni.RequestSensorDataConfig(d.sn, ask.toString(), 15)).getAsJsonObject();
        long now = System.currentTimeMillis();
        for (JsonElement e : got.getAsJsonObject("params").getAsJsonArray("points")) {
            JsonObject r = new JsonObject();
            r.add("point_id", e.getAsJsonObject().get("pointId"));
            r.addProperty("time", now);
            r.add("value", e.getAsJsonObject().get("data"));
            d.readings.add(r);
        }
    }

    /** The version the device runs: the published firmware whose file it installed last, else the one it came with. */
    private String installed(Device d) {
        JsonObject fw = com.google.gson.JsonParser.parseString(RENVERA.DeviceState.get(d.sn, "Firmware")).getAsJsonObject();
        String url = fw.has("Url") ? fw.get("Url").getAsString() : "";
        for (JsonObject f : s.firmwares.values()) {
            if (url.equals(f.get("url").getAsString())) d.version = f.get("version").getAsString();
        }
        return d.version;
    }

    /** Whether version a is later than b ("V1.2.10" against "V1.2.9"). */
    private static boolean newer(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\."), y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    private static JsonObject data(String key, JsonElement value) {
        JsonObject o = CloudStore.ok();
        o.add(key, value);
        return o;
    }

    void register(CloudServer srv) {
        // —— 绑定与列表 ——
        CloudServer.Endpoint bind = c -> {
            User u = Accounts.signedIn(c);
            String sn = c.pathValues.get(0);
            if (!sn.matches("[A-Za-z0-9]{4,40}")) throw new Refusal(4000, "bad serial number");
            Device d = s.devices.get(sn);
            if (d != null && !u.id.equals(d.owner)) throw new Refusal(5001, "bound by another account");
            if (d == null) {
                d = new Device();
                d.id = s.newId();
                d.sn = sn;
                d.name = c.str("dev_name").isEmpty() ? "Camera " + sn.substring(Math.max(0, sn.length() - 4)) : c.str("dev_name");
                // 设备类型、通道数和测点取自序列号所属的产品
                JsonObject product = s.productOf(sn);
                d.type = product == null ? c.num("type", 1) : product.get("type").getAsInt();
                if (product != null) d.channels = product.get("channels").getAsInt();
                if (product != null && product.has("iot_points")) {
                    for (JsonElement p : product.getAsJsonArray("iot_points")) d.iotPoints.add(p.getAsJsonObject().deepCopy());
                }
                d.owner = u.id;
                d.sortTime = System.currentTimeMillis();
                s.devices.put(sn, d);
                CloudStore.log("device " + sn + " bound to user " + u.id);
            }
            JsonObject o = CloudStore.ok();
            o.addProperty("device_id", d.id);
            return o;
        };
        srv.on("rest /api/v2/devices/{sn}/bind", bind);
        srv.on("rest /api/v1/devices/{sn}/bind", bind);
        srv.on("rest /api/v1/devices/{sn}/unbind", c -> {
            User u = Accounts.signedIn(c);
            Device d = device(c, u);
            if (u.id.equals(d.owner)) {
                s.devices.remove(d.sn);
                s.alarms.removeIf(a -> d.sn.equals(a.get("deviceSn").getAsString()));
                for (User other : s.users.values()) {
                    for (JsonObject g : other.groups) g.getAsJsonArray("device_ids").remove(new com.google.gson.JsonPrimitive(d.id));
                }
            } else {
                d.shares.remove(u.id);
            }
            return CloudStore.ok();
        });
        for (String p : new String[]{"/api/v3/device/total_list", "/api/v3/devices/sort/list", "/api/v3/device/list", "/api/v1/devices"}) {
            srv.on("rest " + p, c -> deviceList(Accounts.signedIn(c)));
        }
        srv.on("rest /api/v1/devices/{sn}", c -> {
            User u = Accounts.signedIn(c);
            return data("device", json(device(c, u), u));
        });
        srv.on("rest /api/v1/devices/{sn}/modify", c -> {
            User u = Accounts.signedIn(c);
            Device d = owned(c, u);
            String name = c.str("dev_name").trim();
            if (name.isEmpty() || name.length() > 32 || !name.matches("[\\p{L}\\p{N} _\\-.]+")) {
                throw new Refusal(5004, "unsupported characters");
            }
            d.name = name;
            return CloudStore.ok();
        });
        srv.on("rest /api/v1/devices/{sn}/online", c -> {
            Device d = device(c, Accounts.signedIn(c));
            JsonObject o = CloudStore.ok();
            o.addProperty("online", d.online);
            o.addProperty("state", d.online);
            return o;
        });
        srv.on("rest /api/v3/device/wakeup", c -> {
            device(c, Accounts.signedIn(c)).online = 1;
            return CloudStore.ok();
        });
        srv.on("rest /api/v3/devices/sort/update", c -> {
            User u = Accounts.signedIn(c);
            List<String> order = new ArrayList<>();
            JsonArray list = c.arr(c.p.has("sns") ? "sns" : c.p.has("device_ids") ? "device_ids" : "devices");
            for (JsonElement e : list) {
                String key = e.isJsonObject() ? (e.getAsJsonObject().has("sn") ? e.getAsJsonObject().get("sn").getAsString()
                        : e.getAsJsonObject().get("device_id").getAsString()) : e.getAsString();
                Device d = s.deviceOf(u, key);
                if (d != null) order.add(d.sn);
            }
            u.sortOrder.clear();
            u.sortOrder.addAll(order);
            return CloudStore.ok();
        });

        // —— 封面、电量、固件 ——
        srv.on("rest /api/v1/devices/{sn}/logo/upload", c -> {
            User u = Accounts.signedIn(c);
            Device d = device(c, u);
            d.logo = "https://rest" + s.domain + "/api/v1/devices/" + d.sn + "/logo/" + s.newId() + ".jpg";
            JsonObject o = CloudStore.ok();
            o.addProperty("logo", d.logo);
            return o;
        });
        srv.on("rest /api/v1/devices/{sn}/snapshot/{name}", c -> {
            byte[] picture = s.uploads.get(c.path);
            if (picture == null) throw new Refusal(4004, "no such picture: " + c.path);
            return picture;
        });
        srv.on("rest /api/v3/device/coverInfo", c -> {
            User u = Accounts.signedIn(c);
            JsonArray a = new JsonArray();
            long now = System.currentTimeMillis();
            for (Device d : s.devicesOf(u)) {
                // 云存储角标 (套餐、免费试用、计时时长) 与 4G 卡的套餐状态；没有 4G 卡：stateForTrail/stateForNormal 为 -1
                boolean using = d.planEnd > now;
                boolean trialOpen = d.planEnd == 0 && d.trialDays > 0 && !d.trialReceived;
                boolean cardInForce = !d.iccid.isEmpty() && d.trafficEnd > now;
                JsonObject o = new JsonObject();
                o.addProperty("sn", d.sn);
                o.addProperty("storage_received", trialOpen ? 0 : 1);
                o.addProperty("storageAutoDeduction", 1);
                o.addProperty("current_storage_package_id", d.planEnd > 0 ? "plan-" + d.sn : "");
                o.addProperty("cloudStoreDays", using ? (d.planEnd - now) / (double) CloudStore.DAY : 0);
                o.addProperty("storageServiceState", using ? (d.planIsTrial ? 2 : 1) : 0);
                o.addProperty("time_storage_received", d.durationTrial > 0 ? 0 : 1);
                o.addProperty("time_storage_remain_time", d.durationLeft);
                o.addProperty("storageRenewContractId", "");
                // 4G：卡的套餐没有试用；到期为 stateForNormal 1；剩余流量按比例 (没有数字时 -100)
                o.addProperty("stateForTrail", -1);
                o.addProperty("stateForNormal", d.iccid.isEmpty() ? -1 : cardInForce ? 0 : 1);
                o.addProperty("remainTrafficPercent", cardInForce && d.trafficMb > 0 ? Math.max(0, d.trafficMb - d.usedMb) / d.trafficMb : -100);
                o.addProperty("remainDays", cardInForce ? (int) Math.ceil((d.trafficEnd - now) / (double) CloudStore.DAY) : 0);
                o.addProperty("awaitStartUpTime", 0);
                o.addProperty("fourGAutoDeduction", 1);
                o.addProperty("fourGRenewContractId", "");
                a.add(o);
            }
            return data("data", a);
        });
        // 电量：设备上报的 (设备替身所存的 GetPowerState)
        srv.on("rest /api/v3/device/batch_battery", c -> {
            User u = Accounts.signedIn(c);
            JsonArray a = new JsonArray();
            for (JsonElement e : c.arr("device_ids")) {
                Device d = s.deviceOf(u, e.getAsString());
                if (d == null) continue;
                JsonObject b = battery(d);
                b.addProperty("device_id", d.id);
                b.addProperty("sn", d.sn);
                a.add(b);
            }
            return data("data", a);
        });
        srv.on("rest /api/v3/device/battery", c -> {
            Device d = device(c, Accounts.signedIn(c));
            JsonArray a = new JsonArray();
            a.add(battery(d));
            return data("battery", a);
        });
        srv.on("rest /api/v3/devices/firmware", c -> {
            // 设备型号有更新的固件时给出它，否则列表为空
            Device d = device(c, Accounts.signedIn(c));
            JsonObject o = CloudStore.ok();
            String current = installed(d);
            o.addProperty("currentVersion", current);
            JsonArray a = new JsonArray();
            JsonObject f = s.firmwares.get(d.model);
            if (f != null && newer(f.get("version").getAsString(), current)) a.add(f.deepCopy());
            o.add("firmwares", a);
            return o;
        });
        srv.on("rest /api/v1/devices/{sn}/firmware", c -> {
            JsonObject o = CloudStore.ok();
            o.addProperty("current_version", c.str("version"));
            return o;
        });
        srv.on("rest /api/v3/devices/encryption", c -> {
            // 视频加密验证码：短信发给账号，同时交给设备核对
            User u = Accounts.signedIn(c);
            Device d = device(c, u);
            String code = s.issueCode(u.phone.isEmpty() ? u.username : u.phone, "video encryption of " + d.sn);
            RENVERA.DeviceState.set(d.sn, "EncryptionCode", "{\"Code\":\"" + code + "\"}");
            return CloudStore.ok();
        });
        srv.on("rest /api/v1/presignedurl", c -> {
            // 给设备上传的图片/录像地址签名，签名一小时有效
            User u = Accounts.signedIn(c);
            JsonArray urls = new JsonArray();
            long expires = System.currentTimeMillis() / 1000 + 3600;
            for (JsonElement e : c.arr("urls")) {
                String url = e.isJsonObject() ? e.getAsJsonObject().get("url").getAsString() : e.getAsString();
                JsonObject o = new JsonObject();
                o.addProperty("url", url);
                o.addProperty("presignedurl", url + (url.contains("?") ? "&" : "?") + "Expires=" + expires + "&Signature=" + CloudStore.random(8));
                // a kept event clip or continuous recording: its size (storedSize); anything else is not stored (0)
                long size = 0;
                for (JsonObject a : s.alarms) {
                    if (url.equals(a.get("videoUrl").getAsString())) {
                        size = storedSize(a.get("vStartTime").getAsLong(), a.get("vEndTime").getAsLong());
                    }
                }
                for (Device d : s.devicesOf(u)) {
                    for (JsonObject r : d.recordings) {
                        if (url.equals(r.get("videoUrl").getAsString())) {
                            size = storedSize(r.get("start").getAsLong(), r.get("end").getAsLong());
                        }
                    }
                }
                o.addProperty("file_size", size);
                urls.add(o);
            }
            return data("urls", urls);
        });

        // —— 云存储、套餐：没有测试自己给的套餐就是未付费 ——
        srv.on("rest /api/v3/devices/cloud/validity", c -> validity(device(c, Accounts.signedIn(c))));
        srv.on("rest /api/v3/device_duration/validity", c -> {
            Device d = device(c, Accounts.signedIn(c));
            JsonObject o = CloudStore.ok();
            o.addProperty("available_duration", d.durationLeft);
            // 0 表示有可领取的试用时长
            o.addProperty("can_receive_trial_pack", d.durationTrial > 0 ? 0 : 1);
            o.addProperty("trial_type", d.durationTrial > 0 ? 1 : -1);
            return o;
        });
        srv.on("rest /api/v3/device_capacity/find", c -> data("data", new JsonArray()));
        srv.on("rest /api/v3/device/services", c -> {
            Device d = device(c, Accounts.signedIn(c));
            JsonArray a = new JsonArray();
            if (d.planEnd > 0) {
                JsonObject sv = new JsonObject();
                sv.addProperty("service_type", 1);
                sv.addProperty("pack_name", d.planDays + "-day cloud storage");
                sv.addProperty("service_state", d.planEnd > System.currentTimeMillis() ? 1 : 2);
                sv.addProperty("expiration_time", d.planEnd);
                sv.addProperty("remain_time", Math.max(0, d.planEnd - System.currentTimeMillis()) / 1000);
                sv.addProperty("trial_type", 0);
                a.add(sv);
            }
            // 计时云存储：未领取时 service_state 0 且没有套餐名（可免费领取）
            JsonObject timed = new JsonObject();
            timed.addProperty("service_type", 8);
            boolean untouched = d.durationTrial > 0 && d.durationLeft == 0;
            timed.addProperty("service_state", untouched ? 0 : 1);
            timed.addProperty("pack_name", untouched ? "" : "Timed cloud storage");
            timed.addProperty("trial_type", 1);
            timed.addProperty("remain_time", d.durationLeft);
            a.add(timed);
            return data("services", a);
        });
        srv.on("rest /api/v3/device/packages", c -> data("data", packages(device(c, Accounts.signedIn(c)), c.num("service_type", 1))));
        srv.on("rest /api/v3/value_add_type/package/list",
                c -> data("package_list", packages(device(c, Accounts.signedIn(c)), c.num("service_type", 1))));
        srv.on("rest /api/v3/device_duration_plan/list", c -> {
            Device d = device(c, Accounts.signedIn(c));
            JsonObject o = CloudStore.ok();
            o.add("data", durationData(d));
            return o;
        });
        srv.on("rest /api/v3/device_duration_plan/set", c -> {
            Device d = owned(c, Accounts.signedIn(c));
            long start = Long.parseLong(c.str("start_time").isEmpty() ? "0" : c.str("start_time"));
            long seconds = c.num("record_duration", 0);
            long end = start + seconds * 1000;
            if (seconds <= 0) throw new Refusal(4000, "record_duration required");
            if (end <= System.currentTimeMillis()) throw new Refusal(4002, "start time has passed");
            if (d.online != 1) throw new Refusal(4005, "device offline");
            durationData(d);
            for (JsonObject p : d.durationPlans) {
                int st = p.get("state").getAsInt();
                if (st != 3 && start < p.get("end_time").getAsLong() && end > p.get("start_time").getAsLong()) {
                    throw new Refusal(4003, "overlaps another plan");
                }
            }
            if (seconds > configurable(d)) throw new Refusal(4004, "not enough recording time");
            JsonObject p = new JsonObject();
            p.addProperty("id", s.newId());
            p.addProperty("name", d.name);
            p.addProperty("device_name", d.name);
            p.addProperty("logo", d.logo);
            p.addProperty("state", 0);
            p.addProperty("record_duration", seconds);
            p.addProperty("real_record_duration", 0);
            p.addProperty("start_time", start);
            p.addProperty("end_time", end);
            p.addProperty("timezone_seconds", c.num("timezone_seconds", 0));
            d.durationPlans.add(p);
            return CloudStore.ok();
        });
        srv.on("rest /api/v3/device_duration_plan/delete", c -> {
            User u = Accounts.signedIn(c);
            JsonObject p = plan(u, c.str("id"));
            // 录制中的计划先按已录的时长结束 (扣掉用掉的时长), 再删除
            if (p.get("state").getAsInt() == 1) planState(c, 3);
            for (Device d : s.devicesOf(u)) d.durationPlans.remove(p);
            return CloudStore.ok();
        });
        srv.on("rest /api/v3/device_duration_plan/finish", c -> planState(c, 3));
        srv.on("rest /api/v3/device_duration_plan/stop", c -> planState(c, 2));
        srv.on("rest /api/v3/device_duration_plan/recover", c -> planState(c, 1));
        srv.on("rest /api/v3/device_duration_plan/video/list", c -> {
            // 定时计划的录像: 设备在计划开始到结束(或现在)之间上传的录像, 截到计划的时段
            User u = Accounts.signedIn(c);
            JsonObject p = plan(u, c.str("plan_id"));
            Device d = null;
            for (Device x : s.devicesOf(u)) if (x.durationPlans.contains(p)) d = x;
            long from = p.get("start_time").getAsLong();
            long to = Math.min(p.get("end_time").getAsLong(), System.currentTimeMillis());
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject r : d.recordings) {
                long a = Math.max(from, r.get("start").getAsLong()), e = Math.min(to, r.get("end").getAsLong());
                if (a >= e) continue;
                JsonObject v = new JsonObject();
                v.addProperty("device_id", d.id);
                v.addProperty("dev_start_time", f.format(new java.util.Date(a)));
                v.addProperty("dev_end_time", f.format(new java.util.Date(e)));
                v.add("video_download_url", r.get("videoUrl"));
                all.add(v);
            }
            int size = c.num("page_size", 20);
            int start = c.num("page_start", 0) * size;
            JsonObject o = new JsonObject();
            o.addProperty("count", all.size());
            o.add("plan_videos", CloudStore.array(all.subList(Math.min(start, all.size()), Math.min(start + size, all.size()))));
            return data("data", o);
        });
        srv.on("rest /api/v3/tfc_card/device", c -> {
            Device d = device(c, Accounts.signedIn(c));
            // 5002：设备没有 4G 卡
            if (d.iccid.isEmpty()) throw new Refusal(5002, "no 4G card");
            JsonObject card = new JsonObject();
            card.addProperty("iccid", d.iccid);
            card.addProperty("traffic", d.trafficMb);
            card.addProperty("used_traffic", d.usedMb);
            card.addProperty("remain_traffic", Math.max(0, d.trafficMb - d.usedMb));
            card.addProperty("state", 1);
            card.addProperty("package_name", d.trafficMb + " MB monthly data");
            card.addProperty("end_time", d.trafficEnd);
            return data("data", card);
        });
        srv.on("rest /api/v3/tfc_card/weekUsed", c -> {
            User u = Accounts.signedIn(c);
            Device card = null;
            for (Device d : s.devicesOf(u)) {
                if (!d.iccid.isEmpty() && d.iccid.equals(c.str("iccid"))) card = d;
            }
            if (card == null) throw new Refusal(5002, "no 4G card");
            // 最近一天在前；gprs 以 KB 计
            JsonArray list = new JsonArray();
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US);
            for (int i = 0; i < 7; i++) {
                JsonObject day = new JsonObject();
                day.addProperty("date", f.format(new java.util.Date(System.currentTimeMillis() - i * CloudStore.DAY)));
                day.addProperty("gprs", card.weekMb[i] * 1024);
                list.add(day);
            }
            return data("list", list);
        });
        srv.on("rest /api/v3/renew_contract/renew_at_once", c -> {
            throw new Refusal(5000, "no renewal contract");
        });

        // —— 分组 ——
        srv.on("rest /api/v3/device/groups", c -> {
            User u = Accounts.signedIn(c);
            JsonArray a = new JsonArray();
            for (JsonObject g : u.groups) {
                JsonObject o = new JsonObject();
                o.add("groupId", g.get("groupId"));
                o.add("groupName", g.get("groupName"));
                o.addProperty("devCount", g.getAsJsonArray("device_ids").size());
                a.add(o);
            }
            return data("data", a);
        });
        srv.on("rest /api/v3/device/group/add", c -> {
            User u = Accounts.signedIn(c);
            String name = c.str("group_name").trim();
            if (name.isEmpty()) throw new Refusal(4000, "group name required");
            JsonObject g = new JsonObject();
            g.addProperty("groupId", s.newId());
            g.addProperty("groupName", name);
            g.add("device_ids", new JsonArray());
            u.groups.add(g);
            return data("data", g.deepCopy());
        });
        srv.on("rest /api/v3/device/group/delete", c -> {
            User u = Accounts.signedIn(c);
            if (!u.groups.removeIf(g -> g.get("groupId").getAsString().equals(c.str("group_id")))) {
                throw new Refusal(5000, "no such group");
            }
            return CloudStore.ok();
        });
        srv.on("rest /api/v3/device/group/update", c -> {
            JsonObject g = group(c);
            g.addProperty("groupName", c.str("group_name"));
            return CloudStore.ok();
        });
        srv.on("rest /api/v3/groups/sort", c -> {
            User u = Accounts.signedIn(c);
            List<JsonObject> sorted = new ArrayList<>();
            for (JsonElement id : c.arr("group_ids")) {
                for (JsonObject g : u.groups) if (g.get("groupId").getAsString().equals(id.getAsString())) sorted.add(g);
            }
            for (JsonObject g : u.groups) if (!sorted.contains(g)) sorted.add(g);
            u.groups.clear();
            u.groups.addAll(sorted);
            return CloudStore.ok();
        });
        srv.on("rest /api/v3/group/devices", c -> {
            User u = Accounts.signedIn(c);
            JsonObject g = group(c);
            JsonArray a = new JsonArray();
            for (JsonElement id : g.getAsJsonArray("device_ids")) {
                Device d = s.deviceOf(u, id.getAsString());
                if (d != null) a.add(json(d, u));
            }
            return data("data", a);
        });
        srv.on("rest /api/v3/group/devices/add", c -> {
            User u = Accounts.signedIn(c);
            JsonObject g = group(c);
            JsonArray ids = g.getAsJsonArray("device_ids");
            for (JsonElement id : c.arr("device_ids")) {
                Device d = s.deviceOf(u, id.getAsString());
                if (d == null) throw new Refusal(5000, "no such device: " + id.getAsString());
                if (!ids.contains(new com.google.gson.JsonPrimitive(d.id))) ids.add(d.id);
            }
            return CloudStore.ok();
        });
        srv.on("rest /api/v3/group/devices/delete", c -> {
            JsonObject g = group(c);
            for (JsonElement id : c.arr("device_ids")) g.getAsJsonArray("device_ids").remove(new com.google.gson.JsonPrimitive(id.getAsString()));
            return CloudStore.ok();
        });

        // —— 分享 ——
        CloudServer.Endpoint share = c -> {
            User u = Accounts.signedIn(c);
            Device d = owned(c, u);
            User to = s.findUser(Accounts.account(c));
            if (to == null) throw new Refusal(6002, "account not registered");
            if (to == u) throw new Refusal(5000, "cannot share with yourself");
            JsonObject inv = new JsonObject();
            inv.addProperty("id", s.newId());
            inv.addProperty("sn", d.sn);
            inv.addProperty("device_id", d.id);
            inv.addProperty("dev_name", d.name);
            JsonObject from = new JsonObject();
            from.addProperty("phone", u.phone);
            from.addProperty("email", u.email);
            inv.add("device_user", from);
            inv.addProperty("to_user_id", to.id);
            inv.addProperty("authority", c.num("authority", 1));
            s.invitations.add(inv);
            List<JsonObject> past = shareHistory.computeIfAbsent(d.sn, k -> new ArrayList<>());
            past.removeIf(h -> h.get("user_id").getAsString().equals(to.id));
            JsonObject h = new JsonObject();
            h.addProperty("user_id", to.id);
            h.addProperty("username", Accounts.account(c));
            h.addProperty("share_time", System.currentTimeMillis());
            past.add(0, h);
            CloudStore.log("device " + d.sn + " shared with " + to.username + ", waiting for an answer");
            return CloudStore.ok();
        };
        srv.on("rest /api/v3/devices/share", share);
        srv.on("rest /api/v3/user/device_share/sms", share);
        srv.on("rest /api/v3/user/device_share/email", share);
        srv.on("rest /api/v3/user/device_share/qrcode", c -> {
            // 分享二维码：内容是一次性的邀请码
            User u = Accounts.signedIn(c);
            Device d = owned(c, u);
            String code = String.format("%06d", CloudStore.RANDOM.nextInt(1000000));
            s.inviteCodes.put(code, d.sn + "|" + c.num("authority", 1));
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(code, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(200, 200, java.awt.image.BufferedImage.TYPE_BYTE_BINARY);
            for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) img.setRGB(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", png);
            return png.toByteArray();
        });
        srv.on("rest /api/v3/devices_share/waiting_list", c -> {
            User u = Accounts.signedIn(c);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject inv : s.invitations) if (inv.get("to_user_id").getAsString().equals(u.id)) mine.add(inv);
            return data("share_devices", CloudStore.array(mine));
        });
        srv.on("rest /api/v3/device_share/receive", c -> {
            User u = Accounts.signedIn(c);
            boolean accept = c.num("state", c.num("receive", 1)) == 1;
            Iterator<JsonObject> it = s.invitations.iterator();
            boolean found = false;
            while (it.hasNext()) {
                JsonObject inv = it.next();
                if (!inv.get("to_user_id").getAsString().equals(u.id)) continue;
                String want = c.str("sn").isEmpty() ? c.str("device_id") : c.str("sn");
                if (!want.isEmpty() && !want.equals(inv.get("sn").getAsString()) && !want.equals(inv.get("device_id").getAsString())
                        && !want.equals(inv.get("id").getAsString())) continue;
                Device d = s.devices.get(inv.get("sn").getAsString());
                if (accept && d != null) d.shares.put(u.id, inv.get("authority").getAsInt());
                it.remove();
                found = true;
            }
            if (!found) throw new Refusal(5000, "no such invitation");
            return CloudStore.ok();
        });
        srv.on("rest /api/v3/user/device_share/invite_code", c -> {
            User u = Accounts.signedIn(c);
            Device d = owned(c, u);
            String code = String.format("%06d", CloudStore.RANDOM.nextInt(1000000));
            s.inviteCodes.put(code, d.sn + "|" + c.num("authority", 1));
            JsonObject o = CloudStore.ok();
            o.addProperty("invite_code", code);
            return o;
        });
        srv.on("rest /api/v3/user/device_share/bind", c -> {
            // 邀请码未知或已用过 5002 (过期), 自己的设备 5004, 已分享给此用户 5003; 接受后邀请码作废
            User u = Accounts.signedIn(c);
            String code = c.str("invite_code").isEmpty() ? c.str("code") : c.str("invite_code");
            String entry = s.inviteCodes.get(code);
            Device d = entry == null ? null : s.devices.get(entry.split("\\|")[0]);
            if (d == null) throw new Refusal(5002, "invite code expired");
            if (u.id.equals(d.owner)) throw new Refusal(5004, "the device is your own");
            if (d.shares.containsKey(u.id)) throw new Refusal(5003, "the device is already shared with you");
            s.inviteCodes.remove(code);
            d.shares.put(u.id, Integer.parseInt(entry.split("\\|")[1]));
            JsonObject o = CloudStore.ok();
            o.addProperty("device_id", d.id);
            return o;
        });
        srv.on("rest /api/v3/user/device_share/unbind", c -> {
            User u = Accounts.signedIn(c);
            Device d = device(c, u);
            if (!u.id.equals(d.owner)) {
                d.shares.remove(u.id);
            } else {
                User other = c.str("user_id").isEmpty() ? s.findUser(Accounts.account(c)) : s.users.get(c.str("user_id"));
                if (other == null || d.shares.remove(other.id) == null) throw new Refusal(5000, "not shared with that account");
            }
            return CloudStore.ok();
        });
        srv.on("rest /api/v3/user/device_share/users", c -> {
            User u = Accounts.signedIn(c);
            Device d = owned(c, u);
            JsonArray a = new JsonArray();
            for (String id : d.shares.keySet()) {
                User other = s.users.get(id);
                JsonObject o = new JsonObject();
                o.addProperty("user_id", id);
                o.addProperty("username", other.username);
                o.addProperty("nickname", other.nickname);
                o.addProperty("authority", d.shares.get(id));
                a.add(o);
            }
            return data("data", a);
        });
        srv.on("rest /api/v3/user/device_share/update_authority", c -> {
            User u = Accounts.signedIn(c);
            Device d = owned(c, u);
            if (!d.shares.containsKey(c.str("user_id"))) throw new Refusal(5000, "not shared with that account");
            d.shares.put(c.str("user_id"), c.num("authority", 1));
            return CloudStore.ok();
        });
        srv.on("rest /api/v3/user/device_share/devices", c -> {
            User u = Accounts.signedIn(c);
            JsonArray a = new JsonArray();
            for (Device d : s.devicesOf(u)) if (!u.id.equals(d.owner)) a.add(json(d, u));
            return data("data", a);
        });
        srv.on("rest /api/v3/user/device_share/watch_time", c -> {
            Device d = device(c, Accounts.signedIn(c));
            JsonObject o = CloudStore.ok();
            o.addProperty("sn", d.sn);
            o.addProperty("remain_times", -1);
            return o;
        });
        srv.on("rest /api/v3/devive_share/history", c -> {
            Device d = owned(c, Accounts.signedIn(c));
            JsonArray a = new JsonArray();
            for (JsonObject h : shareHistory.getOrDefault(d.sn, new ArrayList<>())) {
                if (a.size() < c.num("size", 5)) a.add(h);
            }
            return data("data", a);
        });
        srv.on("rest /api/v3/device_share/sharer", c -> {
            Device d = device(c, Accounts.signedIn(c));
            User owner = s.users.get(d.owner);
            // DeviceSharerBean 读顶层的 name、sharer_avatar、remain_time (秒，-1 为不限时)
            JsonObject o = CloudStore.ok();
            o.addProperty("name", owner.nickname.isEmpty() ? owner.username : owner.nickname);
            o.addProperty("sharer_avatar", owner.avatar);
            o.addProperty("remain_time", -1);
            return o;
        });

        // —— 设备推送配置 ——
        srv.on("rest /api/v3/pushconfig/get", c -> {
            Device d = device(c, Accounts.signedIn(c));
            JsonObject cfg = d.pushconfig.deepCopy();
            if (!cfg.has("level")) cfg.addProperty("level", 50);
            if (!cfg.has("sleepenable")) cfg.addProperty("sleepenable", 0);
            if (!cfg.has("sleep_time_range")) cfg.add("sleep_time_range", new JsonArray());
            return data("pushconfig", cfg);
        });
        srv.on("rest /api/v3/pushconfig/set", c -> {
            Device d = device(c, Accounts.signedIn(c));
            JsonElement cfg = c.p.get("pushconfig");
            JsonObject src = cfg != null && cfg.isJsonObject() ? cfg.getAsJsonObject() : c.p;
            for (String k : src.keySet()) {
                if (!k.equals("access_token") && !k.startsWith("app_") && !k.equals("sn") && !k.equals("device_id")) d.pushconfig.add(k, src.get(k));
            }
            return CloudStore.ok();
        });

        // —— 预置位 ——
        srv.on("rest /api/v3/pre_position/list", c -> data("list", CloudStore.array(device(c, Accounts.signedIn(c)).positions)));
        srv.on("rest /api/v3/pre_position/save", c -> {
            Device d = device(c, Accounts.signedIn(c));
            JsonObject pos = new JsonObject();
            pos.addProperty("id", s.newId());
            pos.addProperty("device_id", d.id);
            pos.addProperty("postion_id", c.num("postion_id", c.num("position_id", d.positions.size() + 1)));
            pos.addProperty("name", c.str("name"));
            pos.addProperty("image_url", c.str("image_url"));
            pos.addProperty("coord_x", c.num("coord_x", 0));
            pos.addProperty("coord_y", c.num("coord_y", 0));
            pos.addProperty("coord_z", c.num("coord_z", 0));
            d.positions.add(pos);
            return data("data", pos.deepCopy());
        });
        srv.on("rest /api/v3/pre_position/update", c -> {
            JsonObject pos = position(c);
            if (c.p.has("name")) pos.addProperty("name", c.str("name"));
            if (c.p.has("image_url")) pos.addProperty("image_url", c.str("image_url"));
            return CloudStore.ok();
        });
        srv.on("rest /api/v3/pre_position/delete", c -> {
            JsonArray ids = c.p.getAsJsonArray("ids");
            for (Device d : s.devicesOf(Accounts.signedIn(c))) d.positions.removeIf(p -> ids.contains(p.get("id")));
            return CloudStore.ok();
        });

        // —— 时光机 ——
        srv.on("rest /api/v3/time_machine/detail", c -> {
            Device d = device(c, Accounts.signedIn(c));
            JsonObject tm = null;
            for (JsonObject t : d.timeLapses) if (on(lapseNow(t))) tm = t;
            if (tm == null) {
                tm = new JsonObject();
                tm.addProperty("state", -1);
            }
            return data("time_machine", tm.deepCopy());
        });
        srv.on("rest /api/v3/time_machine/set", c -> {
            Device d = device(c, Accounts.signedIn(c));
            JsonObject on = null;
            for (JsonObject t : d.timeLapses) if (on(lapseNow(t))) on = t;
            // type 0 starts one; 1 ends the running one, 3 cancels the one waiting for its start time
            int type = c.num("type", 0);
            if (type == 1 || type == 3) {
                if (on == null || on.get("state").getAsInt() != (type == 1 ? 0 : 2)) throw new Refusal(5000, "no time-lapse to " + (type == 1 ? "end" : "cancel"));
                if (type == 1) on.addProperty("state", 1);
                else d.timeLapses.remove(on);
                return CloudStore.ok();
            }
            if (on != null) throw new Refusal(5000, "a time-lapse is already running");
            JsonObject tm = new JsonObject();
            tm.addProperty("id", s.newId());
            tm.addProperty("sn", d.sn);
            tm.addProperty("deviceName", d.name);
            tm.addProperty("state", 0);
            tm.addProperty("status", 0);
            tm.addProperty("ctime", System.currentTimeMillis());
            tm.addProperty("start_time", c.num("start_time", 0) > 0 ? Long.parseLong(c.str("start_time")) : System.currentTimeMillis());
            tm.addProperty("record_time", c.num("record_time", 1));
            tm.addProperty("out_video_time", c.num("out_video_time", 30));
            tm.addProperty("time_left", c.num("record_time", 1));
            tm.addProperty("image_url", "");
            tm.addProperty("coverUrl", "");
            d.timeLapses.add(tm);
            return data("time_machine", lapseNow(tm).deepCopy());
        });
        srv.on("rest /api/v3/time_machine/list", c -> {
            User u = Accounts.signedIn(c);
            List<JsonObject> all = new ArrayList<>();
            for (Device d : s.devicesOf(u)) {
                if (!c.str("device_id").isEmpty() && !c.str("device_id").equals(d.id) && !c.str("device_id").equals(d.sn)) continue;
                // start_time/end_time: unix seconds; ctime is kept in ms
                for (JsonObject tm : d.timeLapses) {
                    lapseNow(tm);
                    long ctime = tm.get("ctime").getAsLong() / 1000;
                    if (c.str("start_time").isEmpty() || (ctime >= Long.parseLong(c.str("start_time")) && ctime <= Long.parseLong(c.str("end_time")))) all.add(tm);
                }
            }
            int size = c.num("page_size", 20);
            int from = c.num("page_start", 0) * size; // page_start is the page number
            return data("records", CloudStore.array(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))));
        });
        srv.on("rest /api/v3/time_machine/list_image", c -> {
            JsonObject tm = timeLapse(c, c.str("id"));
            JsonObject o = CloudStore.ok();
            o.add("id", tm.get("id"));
            o.add("sn", tm.get("sn"));
            // 最新的一张在前 (播放页的标题以最后一张为开始时间)
            List<JsonElement> images = new ArrayList<>();
            if (tm.has("images")) for (JsonElement e : tm.getAsJsonArray("images")) images.add(e.deepCopy());
            images.sort((a, b) -> Long.compare(b.getAsJsonObject().get("time").getAsLong(), a.getAsJsonObject().get("time").getAsLong()));
            JsonArray newestFirst = new JsonArray();
            images.forEach(newestFirst::add);
            o.add("images", newestFirst);
            return o;
        });
        srv.on("rest /api/v1/pictures/{id}.jpg", c -> {
            byte[] jpeg = s.pictures.get(c.pathValues.get(0));
            if (jpeg == null) throw new Refusal(4004, "no such picture");
            return jpeg.clone();
        });
        srv.on("rest /api/v3/time_machine/modify", c -> {
            for (JsonObject tm : timeLapses(c)) tm.addProperty("status", c.num("status", 1));
            return CloudStore.ok();
        });
        srv.on("rest /api/v3/time_machine/delete", c -> {
            List<JsonObject> gone = timeLapses(c);
            for (Device d : s.devices.values()) d.timeLapses.removeAll(gone);
            return CloudStore.ok();
        });

        // —— 通讯录（门禁快捷呼叫） ——
        srv.on("rest /api/v3/user_addr_book/list", c -> data("list", CloudStore.array(Accounts.signedIn(c).contacts)));
        srv.on("rest /api/v3/user_addr_book/add", c -> {
            User u = Accounts.signedIn(c);
            if (c.str("phone").isEmpty()) throw new Refusal(4000, "phone required");
            JsonObject p = new JsonObject();
            p.addProperty("id", s.newId());
            p.addProperty("linkman", c.str("linkman"));
            p.addProperty("phone", c.str("phone"));
            p.addProperty("desc", c.str("desc"));
            u.contacts.add(p);
            return data("data", p.deepCopy());
        });
        srv.on("rest /api/v3/user_addr_book/update", c -> {
            JsonObject p = contact(c);
            for (String k : new String[]{"linkman", "phone", "desc"}) if (c.p.has(k)) p.addProperty(k, c.str(k));
            return CloudStore.ok();
        });
        srv.on("rest /api/v3/user_addr_book/delete", c -> {
            // 应用发送 {"ids":[...]}：删除其中每一个联系人
            User u = Accounts.signedIn(c);
            List<JsonObject> gone = new ArrayList<>();
            for (JsonElement id : c.arr("ids")) gone.add(contact(u, id.getAsString()));
            u.contacts.removeAll(gone);
            return CloudStore.ok();
        });
    }

    private JsonObject group(Call c) {
        for (JsonObject g : Accounts.signedIn(c).groups) if (g.get("groupId").getAsString().equals(c.str("group_id"))) return g;
        throw new Refusal(5000, "no such group");
    }

    private JsonObject position(Call c) {
        Device d = device(c, Accounts.signedIn(c));
        for (JsonObject p : d.positions) if (p.get("id").getAsString().equals(c.str("id"))) return p;
        throw new Refusal(5000, "no such preset");
    }

    /** A time-lapse as of now: waiting (2) until its start time (ms), running (0) for its record_time (s), then ended (1). */
    private static JsonObject lapseNow(JsonObject tm) {
        if (!on(tm) || !tm.has("start_time") || !tm.has("record_time")) return tm;
        long now = System.currentTimeMillis(), start = tm.get("start_time").getAsLong(), end = start + tm.get("record_time").getAsLong() * 1000;
        tm.addProperty("state", now < start ? 2 : now < end ? 0 : 1);
        tm.addProperty("time_left", Math.max(0, (end - Math.max(now, start)) / 1000));
        return tm;
    }

    private static boolean on(JsonObject tm) {
        int state = tm.get("state").getAsInt();
        return state == 0 || state == 2;
    }

    private JsonObject timeLapse(Call c, String id) {
        User u = Accounts.signedIn(c);
        for (Device d : s.devicesOf(u)) for (JsonObject t : d.timeLapses) if (t.get("id").getAsString().equals(id)) return t;
        throw new Refusal(5000, "no such time-lapse");
    }

    /** The time-lapses named by "ids", or else those made between start_time and end_time. */
    private List<JsonObject> timeLapses(Call c) {
        List<JsonObject> out = new ArrayList<>();
        if (c.p.has("ids")) {
            for (JsonElement id : c.arr("ids")) out.add(timeLapse(c, id.getAsString()));
            return out;
        }
        long from = c.str("start_time").isEmpty() ? 0 : Long.parseLong(c.str("start_time"));
        long to = c.str("end_time").isEmpty() ? Long.MAX_VALUE : Long.parseLong(c.str("end_time"));
        for (Device d : s.devicesOf(Accounts.signedIn(c))) {
            for (JsonObject t : d.timeLapses) {
                long at = t.get("ctime").getAsLong();
                if (at >= from && at <= to) out.add(t);
            }
        }
        return out;
    }

    private JsonObject contact(Call c) {
        return contact(Accounts.signedIn(c), c.str("id"));
    }

    private JsonObject contact(User u, String id) {
        for (JsonObject p : u.contacts) if (p.get("id").getAsString().equals(id)) return p;
        throw new Refusal(5000, "no such contact");
    }

    /** Bytes of a kept clip or recording from its start to its end (ms) at the camera's 512 kbit/s main stream. */
    private static long storedSize(long start, long end) {
        return (end - start) / 1000 * (512 * 1000 / 8);
    }

}
