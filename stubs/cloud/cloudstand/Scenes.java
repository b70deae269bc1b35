// Stand-in for the cloud's IoT linkage scene endpoints (/api/v3/scenes/*): scenes kept in memory per account.
package cloudstand;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cloudstand.CloudServer.Call;
import cloudstand.CloudServer.Refusal;
import cloudstand.CloudStore.Device;
import cloudstand.CloudStore.User;

/** 联动场景: 增删改查、开关; 可选的触发条件 (定时, 设备移动侦测) 和动作 (设备转到预置点) 来自账号下的设备 */
class Scenes {
    private final CloudStore s;
    private final Map<String, List<JsonObject>> scenes = new LinkedHashMap<>();

    Scenes(CloudStore s) {
        this.s = s;
    }

    private List<JsonObject> of(User u) {
        return scenes.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    private JsonObject find(User u, String id) {
        for (JsonObject o : of(u)) if (o.get("id").getAsString().equals(id)) return o;
        throw new Refusal(5000, "no such scene");
    }

    /** 请求里的场景内容 (去掉凭据) */
    private static JsonObject scene(Call c) {
        JsonObject o = c.p.deepCopy();
        for (String k : new String[]{"app_key", "app_secret", "access_token"}) o.remove(k);
        return o;
    }

    private static JsonObject point(int id, String name, int type, Device d) {
        JsonObject p = new JsonObject();
        p.addProperty("point_id", id);
        p.addProperty("name", name);
        p.addProperty("type", type);
        p.addProperty("product_id", String.valueOf(d.type));
        return p;
    }

    private static JsonObject device(Device d, JsonObject point) {
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id);
        o.addProperty("sn", d.sn);
        o.addProperty("dev_name", d.name);
        o.addProperty("type", d.type);
        JsonArray points = new JsonArray();
        points.add(point);
        o.add("iot_points", points);
        return o;
    }

    private static JsonObject conditionPoint(Device d) {
        return point(1, "motion", 1, d);
    }

    private static JsonObject actionPoint(Device d) {
        return point(2, "preset", 9, d);
    }

    private Device device(Call c, User u) {
        for (Device d : s.devicesOf(u)) if (d.id.equals(c.str("device_id"))) return d;
        throw new Refusal(5000, "no such device");
    }

    void register(CloudServer srv) {
        // Scenes are only kept in memory per account and handed back on request; nothing here ever
        // checks a condition or carries out an action, which is what a real linkage service does
        // with a scene.
        srv.on("rest /api/v3/scenes/add", c -> {
            User u = Accounts.signedIn(c);
            JsonObject o = scene(c);
            o.addProperty("id", s.newId());
            of(u).add(o);
            return CloudStore.ok();
        });
        srv.on("rest /api/v3/scenes/modify", c -> {
            User u = Accounts.signedIn(c);
            JsonObject old = find(u, c.str("id"));
            JsonObject o = scene(c);
            for (Map.Entry<String, JsonElement> e : o.entrySet()) old.add(e.getKey(), e.getValue());
            return CloudStore.ok();
        });
        srv.on("rest /api/v3/scenes/delete", c -> {
            User u = Accounts.signedIn(c);
            of(u).remove(find(u, c.str("id")));
            return CloudStore.ok();
        });
        srv.on("rest /api/v3/scenes/state/modify", c -> {
            User u = Accounts.signedIn(c);
            find(u, c.str("id")).addProperty("state", c.num("state", 0));
            return CloudStore.ok();
        });
        srv.on("rest /api/v3/scenes/list", c -> {
            User u = Accounts.signedIn(c);
            JsonObject o = CloudStore.ok();
            JsonArray a = new JsonArray();
            for (JsonObject sc : of(u)) a.add(sc);
            o.add("scenes", a);
            return o;
        });
        srv.on("rest /api/v3/scenes/conditions", c -> {
            User u = Accounts.signedIn(c);
            JsonArray infos = new JsonArray();
            JsonObject time = new JsonObject();
            time.addProperty("type", 1);
            infos.add(time);
            JsonObject devs = new JsonObject();
            devs.addProperty("type", 3);
            JsonArray list = new JsonArray();
            for (Device d : s.devicesOf(u)) list.add(device(d, conditionPoint(d)));
            devs.add("devices", list);
            infos.add(devs);
            JsonObject o = CloudStore.ok();
            o.add("condition_infos", infos);
            return o;
        });
        srv.on("rest /api/v3/scenes/actions", c -> {
            User u = Accounts.signedIn(c);
            JsonObject devs = new JsonObject();
            devs.addProperty("type", 11);
            JsonArray list = new JsonArray();
            for (Device d : s.devicesOf(u)) list.add(device(d, actionPoint(d)));
            devs.add("devices", list);
            JsonArray infos = new JsonArray();
            infos.add(devs);
            JsonObject o = CloudStore.ok();
            o.add("action_infos", infos);
            return o;
        });
        srv.on("rest /api/v3/scenes/device/conditions", c -> {
            Device d = device(c, Accounts.signedIn(c));
            JsonObject info = new JsonObject();
            info.add("device", device(d, conditionPoint(d)));
            JsonObject o = CloudStore.ok();
            o.add("condition_info", info);
            return o;
        });
        srv.on("rest /api/v3/scenes/device/actions", c -> {
            Device d = device(c, Accounts.signedIn(c));
            JsonObject info = new JsonObject();
            info.add("device", device(d, actionPoint(d)));
            JsonObject o = CloudStore.ok();
            o.add("action_info", info);
            return o;
        });
    }
}
