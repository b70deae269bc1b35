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

    /** H5Constant.BUY_CLOUD_STORAGE, BUY_4G_SERVER, BUY_DURATION_CLOUD: cloud storage, 4G data and timed cloud storage pages. */
    private static final int H5_CLOUD = 1;
    private static final int H5_4G = 2;
    private static final int H5_DURATION = 8;

    /**
     * The mall is one page whose route is its address's "#/name" (the app opens index.html?...#/buy, #/flow, ...):
     * each route's section says and offers what that route is for, and the page's script shows the section of its
     * route. The app's calls back into the page (a scanned code, a picture) are shown below the sections.
     */
    private static final String SCRIPT = "<script>"
            + "function show(){var r=location.hash.replace('#/','');var s=document.getElementsByTagName('section');"
            + "for(var i=0;i<s.length;i++)s[i].style.display=(s[i].id=='route-'+r)?'':'none';}"
            + "window.onhashchange=show;window.onload=show;"
            + "function got(what,v){if(!v)return;var p=document.createElement('p');p.className='got';"
            + "if(v.indexOf('data:image')==0){p.textContent=what+':';var i=document.createElement('img');i.src=v;i.width=120;p.appendChild(i);}"
            + "else p.textContent=what+': '+v;document.getElementById('results').appendChild(p);}"
            + "window.$_feedback=function(a,b,c,code){got('Scanned code',code);};"
            + "window.$_feedback_untie=function(idCard,devImage){got('ID card',idCard);got('Device picture',devImage);};"
            + "window.$_feedback_desc=function(list){for(var i=0;i<list.length;i++)got('Picture',list[i]);};"
            + "</script>";

    private static String route(String name, String body) {
        return "<section id=\"route-" + name + "\">" + body + "</section>";
    }

    /** The 4G card's package and use (the 4G data page). */
    private static String flow(Device d) {
        if (d.iccid.isEmpty()) return "<p id=\"card\">This device has no 4G card.</p>";
        String end = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date(d.trafficEnd));
        return "<p id=\"card\">4G card " + esc(d.iccid) + "</p>"
                + "<p id=\"package\">" + d.trafficMb + " MB data, " + (d.trafficEnd > System.currentTimeMillis() ? "valid until " : "expired on ") + end + "</p>"
                + "<p id=\"used\">Used: " + String.format(java.util.Locale.US, "%.1f MB", d.usedMb) + "</p>"
                + "<p id=\"left\">Left: " + String.format(java.util.Locale.US, "%.1f MB", Math.max(0, d.trafficMb - d.usedMb)) + "</p>";
    }

    /** A device's cloud plan, as the store holds it. */
    private static String plan(Device d) {
        if (d.planEnd == 0) return "no cloud plan";
        String end = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date(d.planEnd));
        return d.planDays + "-day " + (d.planIsTrial ? "free trial" : "cloud plan") + (d.planEnd > System.currentTimeMillis() ? ", until " : ", ended ") + end;
    }

    /** The coupons (discount_money, currency) or vouchers (pack_name) held, each with its validity and use. */
    private static String tickets(String id, String title, java.util.List<JsonObject> held) {
        StringBuilder b = new StringBuilder("<h3>" + title + "</h3><ul id=\"" + id + "\">");
        for (JsonObject t : held) {
            String what = t.has("pack_name") ? t.get("pack_name").getAsString()
                    : (t.has("discount_money") ? t.get("discount_money").getAsString() : "") + " " + (t.has("currency") ? t.get("currency").getAsString() : "") + " off";
            String until = t.has("valid_date") ? ", valid until " + new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date(t.get("valid_date").getAsLong())) : "";
            b.append("<li>").append(esc(what.trim())).append(until).append(t.has("use_state") && t.get("use_state").getAsInt() != 0 ? ", used" : "").append("</li>");
        }
        return b.append(held.isEmpty() ? "<li>None held.</li>" : "").append("</ul>").toString();
    }

    private static java.util.List<JsonObject> held(java.util.List<JsonObject> all, String id) {
        java.util.List<JsonObject> one = new java.util.ArrayList<>();
        for (JsonObject t : all) if (t.get("id").getAsString().equals(id)) one.add(t);
        return one;
    }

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
            int type = c.num("service_type", 0);
            StringBuilder routes = new StringBuilder();
            if (d != null) {
                String q = "?access_token=" + enc(c.token()) + "&device_id=" + enc(d.id) + "&service_type=" + type;
                // 领取：云存储的免费试用，或计时云存储的免费时长
                boolean receivable = type == H5_DURATION ? d.durationTrial > 0
                        : type == H5_CLOUD && d.planEnd == 0 && d.trialDays > 0 && !d.trialReceived;
                routes.append(route("receive", receivable
                        ? "<p><a id=\"receive\" href=\"/appv2/receive" + q + "\">Receive the free trial</a></p>"
                        : "<p>This device has nothing to receive here.</p>"));
                routes.append(route("buy", "<p id=\"state\">No purchase can be completed here: payment is not available, so every plan stays unpaid.</p>"
                        + "<p><a id=\"pay\" href=\"/appv2/pay" + q + "\">Buy</a></p>"));
                // 4G 流量页：设备 4G 卡的套餐与用量
                if (type == H5_4G) routes.append(route("flow", flow(d) + "<p><a href=\"#/buy\">Buy data</a></p>"));
            }
            routes.append(route("orders", "<p>No paid orders: payment is not available here.</p>"));
            // 卡券、续费、移交、联系我们等页：答用户与设备所持有的
            User u = c.user();
            int kind = c.num("ticket_type", 0);
            routes.append(route("tickets", u == null ? "<p>Sign in to see your coupons and vouchers.</p>"
                    : (kind != 2 ? tickets("coupons", "Coupons", u.coupons) : "") + (kind != 1 ? tickets("vouchers", "Vouchers", u.redeemCodes) : "")));
            StringBuilder plans = new StringBuilder();
            if (u != null) for (Device x : s.devicesOf(u)) plans.append("<li>").append(esc(x.name)).append(": ").append(plan(x)).append("</li>");
            routes.append(route("renewal", "<p>Renew a device's cloud plan.</p><ul id=\"plans\">" + plans + "</ul>"
                    + "<p><a id=\"renew\" href=\"/appv2/pay\">Renew</a></p>"));
            routes.append(route("transfer", "<p>Move a device's cloud plan to another of your devices.</p>"
                    + (d == null ? "" : "<p id=\"plan\">" + esc(d.name) + ": " + plan(d) + "</p>")));
            String dtl = c.str("discount_ticket_dtl_id");
            routes.append(route("discount", "<p>Use a coupon on a purchase for this device.</p>"
                    + (u == null ? "" : tickets("coupon", "Coupon", held(u.coupons, dtl)))
                    + "<p>No purchase can be completed here: payment is not available.</p>"));
            routes.append(route("exchange", "<p>Redeem a voucher for a plan on this device.</p>"
                    + (u == null ? "" : tickets("voucher", "Voucher", held(u.redeemCodes, dtl)))));
            routes.append(route("feedbackHistory", "<p>The feedback you sent and the answers to it.</p>"));
            routes.append(route("contact", "<p>Contact us: send feedback from the app, and we answer by mail.</p>"));
            routes.append(route("help", "<p>Help topics for adding and using devices.</p>"
                    + "<p><a id=\"help-scan\" href=\"prilalix:///activateCamera///QRCode\">Scan the device's code</a></p>"
                    + "<p><a id=\"help-picture\" href=\"prilalix:///activateCamera///description\">Add a picture of the problem</a></p>"));
            routes.append(route("feedback", "<p>Tell us what went wrong.</p>"
                    + "<p><a id=\"scan\" href=\"prilalix:///activateCamera///QRCode\">Scan the device's code</a></p>"
                    + "<p><a id=\"picture\" href=\"prilalix:///activateCamera///description\">Add a picture of the problem</a></p>"));
            routes.append(route("offline", "<p>The device is offline: check its power and network, then try again.</p>"));
            routes.append(route("networkInspect", "<p>Check a device's network: scan the code on the device.</p>"
                    + "<p><a id=\"inspect-scan\" href=\"prilalix:///activateCamera///QRCode\">Scan the device's code</a></p>"));
            routes.append(route("mobileService", "<p>Activate a 4G card or look up its data: scan the card's ICCID.</p>"
                    + "<p><a id=\"iccid-scan\" href=\"prilalix:///activateCamera///iccid\">Scan the card's ICCID</a></p>"));
            routes.append(route("unbind", "<p>Unbind a device that someone else bound: send a picture of the device and of your ID card.</p>"
                    + "<p><a id=\"device-picture\" href=\"prilalix:///activateCamera///deviceImage\">Picture of the device</a></p>"
                    + "<p><a id=\"id-card\" href=\"prilalix:///activateCamera///idCardImage\">Picture of your ID card</a></p>"));
            return new Page("Store", "<p>Cloud storage, 4G data and service packages.</p>"
                    + routes
                    + "<div id=\"results\"></div>"
                    + "<p><a href=\"prilalix:///closeWebView\">Close</a></p>"
                    + (query.isEmpty() ? "" : "<pre>" + esc(query) + "</pre>")
                    + SCRIPT);
        });
        // 领取免费试用（云存储）或免费时长（计时云存储）：用户在页面里点"领取"
        srv.on("mall /appv2/receive", c -> {
            Device d = pageDevice(c);
            if (d == null) throw new Refusal(3000, "sign in first");
            int type = c.num("service_type", H5_CLOUD);
            boolean done = type == H5_DURATION ? s.receiveDurationTrial(d) : type == H5_CLOUD && s.receiveTrial(d);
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
            // 免费试用不是付费套餐
            o.addProperty("paid", d.planEnd > now && !d.planIsTrial ? 1 : 0);
            o.addProperty("end_time", d.planEnd);
            return o;
        });
    }
}
