// Stands in for the vendor cloud's product catalogue: the products a user can add (type, network modes, guide way, texts, images, help pages, a sensor's measuring points) and which product a serial number belongs to.
package cloudstand;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import cloudstand.CloudServer.Refusal;

/** Registers the product endpoints of the rest host and fills the store's catalogue. */
class Products {

    private final CloudStore s;

    /**
     * The catalogue here is five fixed products built when the store is made, with made-up ids,
     * serial prefixes and texts, so none of these entries tell what the real cloud's catalogue
     * holds.
     */
    Products(CloudStore s) {
        this.s = s;
        // 产品目录: 产品类型 (1 摄像机, 4 NVR, 11 传感器), 配网方式 (1 有线, 2 声波, 3 手机二维码, 4 AP 热点, 5 扫码),
        // 绑定后的引导 (2 安装, 3 智能侦测), 序列号段; 传感器还有它的测点 (PM2.5, 温度 0.1 度, 湿度 %)
        product("1", "Wi-Fi camera", 1, "[2]", 2, "RVSTANDIN", 1, "#2E86DE",
                "Plug in the camera and wait until its light blinks blue and it says \"waiting for Wi-Fi\".");
        product("2", "Hotspot camera", 1, "[4]", 3, "RVHOTSPOT", 1, "#27AE60",
                "Press the reset button for 5 seconds until the light blinks fast: the camera opens its own Wi-Fi hotspot.");
        product("3", "NVR recorder", 4, "[1]", 1, "RVNVR", 4, "#8E44AD",
                "Connect the recorder to your router with a network cable and power it on.");
        product("4", "Air quality sensor", 11, "[4]", 1, "RVSENSOR", 1, "#E67E22",
                "Press the sensor's button for 5 seconds until its light blinks: the sensor opens its own Wi-Fi hotspot.")
                .add("iot_points", JsonParser.parseString("[{\"point_id\":\"pm25\",\"type\":1,\"name\":\"PM2.5\",\"unit\":\"ug/m3\",\"multiple\":0},"
                        + "{\"point_id\":\"temperature\",\"type\":2,\"name\":\"Temperature\",\"unit\":\"C\",\"multiple\":1},"
                        + "{\"point_id\":\"humidity\",\"type\":3,\"name\":\"Humidity\",\"unit\":\"%\",\"multiple\":0}]"));
        product("5", "Wi-Fi or wired camera", 1, "[2,1,3]", 1, "RVDUAL", 1, "#16A085",
                "Plug in the camera: connect it to your router with a network cable, or let it scan a code on the phone to join Wi-Fi.");
    }

    private JsonObject product(String id, String name, int type, String modes, int guideWay, String snPrefix, int channels,
                               String colour, String prepare) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("dev_name", name);
        p.addProperty("type", type);
        p.addProperty("product_image", imageUrl(id, "grid"));
        p.addProperty("bind_type_name", name);
        p.addProperty("bind_type_desc", prepare);
        p.addProperty("bind_type_icon", imageUrl(id, "icon"));
        p.addProperty("sn_prefix", snPrefix);
        p.addProperty("channels", channels);
        p.addProperty("colour", colour);
        JsonObject cfg = new JsonObject();
        cfg.addProperty("product_type", type);
        cfg.add("product_ability", JsonParser.parseString("{\"distributionNetworkAbility\":" + modes + "}"));
        JsonArray images = new JsonArray();
        images.add(imageUrl(id, "prepare"));
        images.add(imageUrl(id, "done"));
        cfg.add("images", images);
        cfg.addProperty("guide_way", guideWay);
        cfg.addProperty("dev_default_name", name);
        cfg.addProperty("prepare_text", prepare);
        cfg.addProperty("audio_type", 1);
        cfg.addProperty("wifi_demand", helpUrl(id, "wifi"));
        cfg.addProperty("warning_tone", helpUrl(id, "tone"));
        cfg.addProperty("voice_prompt", helpUrl(id, "voice"));
        p.add("product_config", cfg);
        s.products.add(p);
        return p;
    }

    // 域名在服务启动后才知道: 地址里先放占位, 应答时换成当前域名
    private static String imageUrl(String id, String use) {
        return "https://rest{domain}/api/v3/product/image/" + id + "_" + use + ".png";
    }

    private static String helpUrl(String id, String topic) {
        return "https://rest{domain}/api/v3/product/help/" + id + "_" + topic;
    }

    /** A product as the app reads it (DataBean): the catalogue's own fields stay in the store. */
    private JsonObject view(JsonObject p) {
        JsonObject o = JsonParser.parseString(p.toString().replace("{domain}", s.domain)).getAsJsonObject();
        o.remove("sn_prefix");
        o.remove("channels");
        o.remove("colour");
        o.remove("iot_points");
        return o;
    }

    private JsonObject list() {
        JsonObject o = CloudStore.ok();
        JsonArray a = new JsonArray();
        for (JsonObject p : s.products) a.add(view(p));
        o.add("data", a);
        return o;
    }

    private JsonObject product(String id) {
        for (JsonObject p : s.products) {
            if (p.get("id").getAsString().equals(id)) return p;
        }
        throw new Refusal(4004, "no such product: " + id);
    }

    void register(CloudServer srv) {
        srv.on("rest /api/v3/app_add_product/list", c -> {
            Accounts.signedIn(c);
            return list();
        });
        srv.on("rest /api/v3/app/bind_device_type/list", c -> {
            Accounts.signedIn(c);
            return list();
        });
        srv.on("rest /api/v3/device/type_list", c -> {
            Accounts.signedIn(c);
            Map<Integer, String> types = new LinkedHashMap<>();
            for (JsonObject p : s.products) types.putIfAbsent(p.get("type").getAsInt(), p.get("dev_name").getAsString());
            JsonArray a = new JsonArray();
            for (Map.Entry<Integer, String> t : types.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("type", t.getKey());
                o.addProperty("name", t.getValue());
                a.add(o);
            }
            JsonObject o = CloudStore.ok();
            o.add("data", a);
            return o;
        });
        // 产品信息直接放在应答顶层 (App 把整个应答当作 DataBean); 不在任何产品序列号段里的序列号没有产品
        srv.on("rest /api/v3/device_info/product/sn", c -> {
            String sn = c.str("sn");
            JsonObject p = s.productOf(sn);
            if (p == null) throw new Refusal(5000, "unknown serial number: " + sn);
            JsonObject d = view(p);
            d.addProperty("code", 2000);
            d.addProperty("msg", "ok");
            d.addProperty("sn", sn);
            // 已绑定的设备还带上它报告的能力
            CloudStore.Device bound = s.devices.get(sn);
            if (bound != null) d.add("device_ability", bound.ability.deepCopy());
            return d;
        });
        // Product pictures are drawn here as one flat colour taken from the product's colour field
        // rather than served as real product pictures.
        srv.on("rest /api/v3/product/image/{name}", c -> {
            String[] name = c.pathValues.get(0).replace(".png", "").split("_");
            return png(Integer.parseInt(product(name[0]).get("colour").getAsString().substring(1), 16));
        });
        srv.on("rest /api/v3/product/help/{name}", c -> {
            String[] name = c.pathValues.get(0).split("_");
            JsonObject p = product(name[0]);
            String body = "wifi".equals(name[1]) ? "The " + p.get("dev_name").getAsString() + " joins 2.4 GHz Wi-Fi only; keep the phone near it."
                    : "Turn the phone's volume up and hold it close to the device while it sets up.";
            return new CloudServer.Page(p.get("dev_name").getAsString(), "<p>" + body + "</p>");
        });
    }

    /** A 64×64 PNG of one colour: the product's picture. */
    static byte[] png(int rgb) {
        int w = 64;
        byte[] raw = new byte[w * (1 + w * 3)];
        for (int y = 0, i = 0; y < w; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        int n = data.length;
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n}, 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long v = crc.getValue();
        out.write(new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v}, 0, 4);
    }
}
