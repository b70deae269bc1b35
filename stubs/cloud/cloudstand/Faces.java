// Stand-in for the cloud's face library endpoints (/api/v1/group/*, /api/v1/person/*, /api/v3/face/*): kept in memory per account.
package cloudstand;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import cloudstand.CloudServer.Call;
import cloudstand.CloudServer.Refusal;
import cloudstand.CloudStore.User;

/** 人脸库: 库、成员、人脸照片、绑定设备; 检测只认得出能解码的图片 (没有识别引擎), 正脸角度 */
class Faces {
    /** 免费可登记的成员数 */
    static final int FREE_PERSONS = 3;

    private final CloudStore s;
    /** 检测过的人脸: face_token -> 上传的图片 */
    private final Map<String, byte[]> detected = new LinkedHashMap<>();

    Faces(CloudStore s) {
        this.s = s;
    }

    List<JsonObject> of(User u) {
        return u.faceGroups;
    }

    private JsonObject group(Call c) {
        for (JsonObject g : of(Accounts.signedIn(c))) if (g.get("group_id").getAsString().equals(c.str("group_id"))) return g;
        throw new Refusal(5000, "no such group");
    }

    private static JsonObject person(JsonObject g, String id) {
        for (JsonElement p : g.getAsJsonArray("persons")) {
            if (p.getAsJsonObject().get("person_id").getAsString().equals(id)) return p.getAsJsonObject();
        }
        throw new Refusal(5000, "no such person");
    }

    private JsonObject person(Call c) {
        User u = Accounts.signedIn(c);
        for (JsonObject g : of(u)) {
            for (JsonElement p : g.getAsJsonArray("persons")) {
                if (p.getAsJsonObject().get("person_id").getAsString().equals(c.str("person_id"))) return p.getAsJsonObject();
            }
        }
        throw new Refusal(5000, "no such person");
    }

    private int personCount(User u) {
        int n = 0;
        for (JsonObject g : of(u)) n += g.getAsJsonArray("persons").size();
        return n;
    }

    /** 列表里的 id: 数组或逗号分隔的字符串 */
    private static List<String> ids(Call c, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = c.p.get(key);
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        } else {
            for (String x : e.getAsString().split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        }
        return out;
    }

    /** multipart 里 name="image" 的文件内容 */
    private static byte[] filePart(Call c, String name) {
        String raw = new String(c.body, StandardCharsets.ISO_8859_1);
        int at = raw.indexOf("name=\"" + name + "\"");
        if (at < 0) return new byte[0];
        int start = raw.indexOf("\r\n\r\n", at) + 4;
        int end = raw.indexOf("\r\n--", start);
        if (start < 4 || end < 0) return new byte[0];
        return raw.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    void register(CloudServer srv) {
        srv.on("rest /api/v3/users/getUsableFaceQuantity", c -> {
            Accounts.signedIn(c);
            // 人脸库名额: 免费的 3 个 (没有购买过)
            JsonObject o = CloudStore.ok();
            JsonObject d = new JsonObject();
            d.addProperty("face_quantity", FREE_PERSONS);
            o.add("data", d);
            return o;
        });
        srv.on("rest /api/v1/group/create", c -> {
            User u = Accounts.signedIn(c);
            for (JsonObject g : of(u)) {
                if (g.get("tag").getAsString().equals(c.str("tag"))) throw new Refusal(5002, "face library exists");
            }
            JsonObject g = new JsonObject();
            g.addProperty("group_id", s.newId());
            g.addProperty("group_name", c.str("group_name"));
            g.addProperty("tag", c.str("tag"));
            g.add("persons", new JsonArray());
            g.add("devices", new JsonArray());
            of(u).add(g);
            JsonObject o = CloudStore.ok();
            o.add("group_id", g.get("group_id"));
            return o;
        });
        srv.on("rest /api/v1/group/list", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject g : of(Accounts.signedIn(c))) {
                if (c.str("group_id").isEmpty() || g.get("group_id").getAsString().equals(c.str("group_id"))) list.add(g.deepCopy());
            }
            JsonObject o = CloudStore.ok();
            o.add("groups", list);
            return o;
        });
        srv.on("rest /api/v1/group/set_info", c -> {
            group(c).addProperty("group_name", c.str("group_name"));
            return CloudStore.ok();
        });
        srv.on("rest /api/v1/group/delete", c -> {
            of(Accounts.signedIn(c)).remove(group(c));
            return CloudStore.ok();
        });
        srv.on("rest /api/v1/group/add_persons", c -> {
            User u = Accounts.signedIn(c);
            JsonObject g = group(c);
            JsonArray add = c.arr("persons");
            if (personCount(u) + add.size() > FREE_PERSONS) throw new Refusal(5004, "no person quota left");
            JsonArray made = new JsonArray();
            for (JsonElement e : add) {
                JsonObject p = new JsonObject();
                p.addProperty("person_id", s.newId());
                p.add("person_name", e.getAsJsonObject().get("person_name"));
                p.add("faces", new JsonArray());
                g.getAsJsonArray("persons").add(p);
                made.add(p.deepCopy());
            }
            JsonObject o = CloudStore.ok();
            o.add("persons", made);
            return o;
        });
        srv.on("rest /api/v1/group/delete_persons", c -> {
            JsonObject g = group(c);
            for (String id : ids(c, "person_ids")) g.getAsJsonArray("persons").remove(person(g, id));
            return CloudStore.ok();
        });
        srv.on("rest /api/v1/person/list", c -> {
            JsonObject o = CloudStore.ok();
            o.add("persons", group(c).getAsJsonArray("persons").deepCopy());
            return o;
        });
        srv.on("rest /api/v1/person/set_info", c -> {
            person(c).addProperty("person_name", c.str("person_name"));
            return CloudStore.ok();
        });
        srv.on("rest /api/v1/person/delete_face", c -> {
            JsonArray faces = person(group(c), c.str("person_id")).getAsJsonArray("faces");
            for (String id : ids(c, "face_ids")) {
                for (JsonElement f : faces) {
                    if (f.getAsJsonObject().get("face_id").getAsString().equals(id)) {
                        faces.remove(f);
                        break;
                    }
                }
            }
            return CloudStore.ok();
        });
        // —— 人脸检测与上传 ——
        srv.on("rest /api/v3/face/detect", c -> {
            Accounts.signedIn(c);
            byte[] image = filePart(c, "image");
            BufferedImage img = null;
            try {
                img = ImageIO.read(new ByteArrayInputStream(image));
            } catch (Exception ignored) {
                // 不是图片
            }
            if (img == null) throw new Refusal(5001, "no face found");
            String token = "face" + s.newId();
            detected.put(token, image);
            JsonObject o = CloudStore.ok();
            o.addProperty("threshold", 0.8);
            JsonObject pose = new JsonObject();
            pose.addProperty("yaw_angle", 0.0);
            pose.addProperty("pitch_angle", 0.0);
            pose.addProperty("roll_angle", 0.0);
            o.add("headpose", pose);
            o.addProperty("url", "https://rest" + srv.domain() + "/api/v3/face/image/" + token);
            o.addProperty("face_token", token);
            o.addProperty("face_quality", 1.0);
            return o;
        });
        srv.on("rest /api/v3/face/image/{token}", c -> {
            byte[] image = detected.get(c.pathValues.get(0));
            if (image == null) throw new Refusal(5000, "no such face");
            return image;
        });
        srv.on("rest /api/v3/person/faces/add", c -> {
            JsonObject p = person(group(c), c.str("person_id"));
            JsonArray made = new JsonArray();
            for (JsonElement e : c.arr("faces")) {
                JsonObject f = e.getAsJsonObject();
                if (!detected.containsKey(f.get("face_token").getAsString())) throw new Refusal(5000, "face_token invalid");
                JsonObject face = new JsonObject();
                face.addProperty("face_id", s.newId());
                face.add("image_url", f.get("url"));
                face.add("angle_type", f.get("angle_type"));
                p.getAsJsonArray("faces").add(face);
                JsonObject back = new JsonObject();
                back.add("id", face.get("face_id"));
                back.add("url", f.get("url"));
                back.addProperty("isRepeat", 0);
                back.add("face_token", f.get("face_token"));
                back.add("angle_type", f.get("angle_type"));
                made.add(back);
            }
            JsonObject o = CloudStore.ok();
            o.add("faces", made);
            return o;
        });
        // —— 人脸库与设备 ——
        srv.on("rest /api/v1/group/bind", c -> {
            JsonObject g = group(c);
            JsonObject d = new JsonObject();
            d.addProperty("device_id", c.str("device_id"));
            d.addProperty("channel", c.num("channel", 0));
            g.getAsJsonArray("devices").add(d);
            return CloudStore.ok();
        });
        srv.on("rest /api/v1/group/unbind", c -> {
            JsonArray devs = group(c).getAsJsonArray("devices");
            for (JsonElement d : devs) {
                if (d.getAsJsonObject().get("device_id").getAsString().equals(c.str("device_id"))) {
                    devs.remove(d);
                    break;
                }
            }
            return CloudStore.ok();
        });
        srv.on("rest /api/v1/group/device", c -> {
            JsonObject o = CloudStore.ok();
            o.add("devices", group(c).getAsJsonArray("devices").deepCopy());
            return o;
        });
        srv.on("rest /api/v3/face/syncGroup", c -> {
            group(c);
            return CloudStore.ok();
        });
    }
}
