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

    void register(CloudServer srv) {
        srv.on("mall /appv2/index.html", c -> {
            String query = c.p.entrySet().isEmpty() ? "" : c.p.toString();
            return new Page("Store", "<p>Cloud storage, 4G data and service packages.</p>"
                    + "<p id=\"state\">No purchase can be completed here: payment is not available, so every plan stays unpaid.</p>"
                    + "<p><a href=\"prilalix:///closeWebView\">Close</a></p>"
                    + (query.isEmpty() ? "" : "<pre>" + esc(query) + "</pre>"));
        });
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
