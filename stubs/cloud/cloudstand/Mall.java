// Stands in for the vendor cloud's mall and order hosts: plain H5 pages, and the billing hand-off, which answers unpaid.
package cloudstand;

import com.google.gson.JsonObject;

import cloudstand.CloudServer.Page;
import cloudstand.CloudServer.Refusal;
import cloudstand.CloudStore.Device;
import cloudstand.CloudStore.User;

/** The H5 pages of the mall host and the order validity endpoint of the order host. */
class Mall {

    private final CloudStore s;

    Mall(CloudStore s) {
        this.s = s;
    }

    private static String esc(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** H5Constant.BUY_DURATION_CLOUD: the timed cloud storage pages. */
    private static final int H5_DURATION = 8;

    private static String enc(String t) {
        return java.net.URLEncoder.encode(t, java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The device a page is opened for, when the page carries the signed-in user's token. */
    private Device pageDevice(CloudServer.Call c) {
        User u = c.user();
        return u == null || c.str("device_id").isEmpty() ? null : s.deviceOf(u, c.str("device_id"));
    }

    void register(CloudServer srv) {
        srv.on("mall /appv2/index.html", c -> {
            String query = c.p.entrySet().isEmpty() ? "" : c.p.toString();
            Device d = pageDevice(c);
            String actions = "";
            if (d != null) {
                String q = "?access_token=" + enc(c.token()) + "&device_id=" + enc(d.id) + "&service_type=" + c.num("service_type", 1);
                boolean timed = c.num("service_type", 1) == H5_DURATION;
                if (timed ? d.durationTrial > 0 : (d.planEnd == 0 && d.trialDays > 0 && !d.trialReceived)) {
                    actions += "<p><a id=\"receive\" href=\"/appv2/receive" + q + "\">Receive the free trial</a></p>";
                }
                actions += "<p><a id=\"pay\" href=\"/appv2/pay" + q + "\">Buy</a></p>";
            }
            return new Page("Store", "<p>Cloud storage, 4G data and service packages.</p>"
                    + "<p id=\"state\">No purchase can be completed here: payment is not available, so every plan stays unpaid.</p>"
                    + actions
                    + "<p><a href=\"prilalix:///closeWebView\">Close</a></p>"
                    + (query.isEmpty() ? "" : "<pre>" + esc(query) + "</pre>"));
        });
        // 领取免费试用（云存储）或免费时长（计时云存储）：用户在页面里点"领取"
        srv.on("mall /appv2/receive", c -> {
            Device d = pageDevice(c);
            if (d == null) throw new Refusal(3000, "sign in first");
            boolean done = c.num("service_type", 1) == H5_DURATION ? s.receiveDurationTrial(d) : s.receiveTrial(d);
            return new Page(done ? "Received" : "Nothing to receive", done
                    ? "<p id=\"state\">The free trial has started.</p>"
                    : "<p id=\"state\">This device has no free trial left to receive.</p>");
        });
        // 支付交接：没有可用的支付，订单保持未支付
        srv.on("mall /appv2/pay", c -> new Page("Payment failed",
                "<p id=\"state\">unpaid: payment is not available.</p><p><a href=\"/appv2/index.html#/fail\">Back</a></p>"));
        srv.on("mall /appv2", c -> new Page("Help", "<p>Help topics for adding and using devices.</p>"
                + "<p><a href=\"prilalix:///closeWebView\">Close</a></p>"));
        srv.on("mall /h5/content/{type}", c -> {
            String type = c.pathValues.get(0);
            String title = "privacy".equals(type) ? "Privacy policy" : "service".equals(type) ? "Terms of service"
                    : type.startsWith("tutorials") ? "Tutorials" : "Statement";
            return new Page(title, "<p>" + esc(title) + " of the camera app.</p>");
        });
        srv.on("order /api/v3/order/getValidityInfo", c -> {
            User u = Accounts.signedIn(c);
            Device d = s.deviceOf(u, c.str("device_id"));
            if (d == null) throw new Refusal(5000, "no order for this device");
            JsonObject o = CloudStore.ok();
            long now = System.currentTimeMillis();
            o.addProperty("paid", d.planEnd > now ? 1 : 0);
            o.addProperty("end_time", d.planEnd);
            return o;
        });
    }
}
