/*
 * Robolectric tests of the mall, cloud storage purchase, 4G data, renewal, ticket and privacy
 * pages opened by ShopH5Activity's static starters. Each test calls a starter on a plain host
 * activity, then open builds the ShopH5Activity from the intent the host started, after checking
 * its request code. The tests read the URL loaded into the page's WebView, fetch its HTML from the
 * stand without the fragment, and pick links or route sections out of it by id. Purchase and
 * renewal links are followed on the stand to check they stay unpaid and leave the device's plan
 * unchanged.
 */
package com.dortavio.camera.activity.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dortavio.camera.ServerApi;
import com.dortavio.camera.utils.LocalStorageUtils;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/** The in-app mall pages (M1), the buy page of cloud storage (J1) and the 4G data page (J3): opened for the device, purchase stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ShopH5ActivityTest {

    /**
     * The device the starters open pages for; tests set its data fields directly and read planEnd
     * back to see whether anything was granted.
     */
    private CloudStore.Device device;
    private Activity host;

    @Before
    public void signIn() {
        // what BaseApplication.onCreate sets up
        Application app = RuntimeEnvironment.getApplication();
        // LocalStorageUtils is set up first because MMKV is given its path.
        LocalStorageUtils.init(app);
        MMKV.initialize(app, LocalStorageUtils.getMMKVPath());
        CloudStarter.pointApp();
        CloudStore store = CloudStarter.store();
        String name = "shop" + System.nanoTime() + "@mail.test";
        CloudStore.User user = store.addUser(name, "", name, "secret12");
        String token = "token" + System.nanoTime();
        store.accessTokens.put(token, user.id);
        SharedPreferUtils.write("Info_Login", "access_token", token);
        // The device is owned by the signed-in user, with a serial number made unique by
        // System.nanoTime.
        device = CloudStarter.device(user.id, "SHOP" + System.nanoTime(), "Shop camera");
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The page the starter asked for, opened the way Android would open it. */
    private ShopH5Activity open() {
        ShadowActivity.IntentForResult next = shadowOf(host).getNextStartedActivityForResult();
        // Checking the request code shows the page was started for a result with the mall's code.
        assertEquals(H5Constant.SHOP_HT_REQUEST_CODE, next.requestCode);
        assertEquals(ShopH5Activity.class.getName(), next.intent.getComponent().getClassName());
        return Robolectric.buildActivity(ShopH5Activity.class, next.intent).setup().get();
    }

    private static WebView web(ShopH5Activity page) {
        return (WebView) page.mainWebLay.getChildAt(0);
    }

    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }

    private static String link(String html, String id) {
        String before = "id=\"" + id + "\" href=\"";
        int at = html.indexOf(before);
        assertTrue("page offers " + id + ": " + html, at >= 0);
        int start = at + before.length();
        // Escaped ampersands are turned back, so "a=1&amp;b=2" becomes "a=1&b=2" and the query
        // survives when the link is fetched.
        return html.substring(start, html.indexOf('"', start)).replace("&amp;", "&");
    }

    @Test
    public void buyPageOpensForTheDeviceAndThePurchaseStaysUnpaid() throws Exception {
        ShopH5Activity.gotoBuyCloudStorage(host, device.id);
        ShopH5Activity page = open();

        String url = shadowOf(web(page)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(ServerApi.H5_HOST + "/appv2/index.html?"));
        assertTrue(url, url.contains("service_type=" + H5Constant.BUY_CLOUD_STORAGE));
        assertTrue(url, url.contains("device_id=" + device.id));
        // The buy route travels in the fragment, so the fetch below cuts it off at '#'.
        assertTrue(url, url.endsWith("#/buy"));

        String store = fetch(url.substring(0, url.indexOf('#')));
        // The pay link's target is fetched on the stand, and its answer must say "unpaid".
        String paid = fetch(ServerApi.H5_HOST + link(store, "pay"));
        assertTrue(paid, paid.contains("unpaid"));
        // planEnd still 0 shows that reaching the pay page grants the device no plan.
        assertEquals("no plan after the hand-off", 0, device.planEnd);
    }

    @Test
    public void theFourGPageShowsTheCardsDataAndOffersNoCloudTrial() throws Exception {
        device.iccid = "89860012345678901234";
        // With 2048 MB total and 512 MB used, the page should show 512.0 MB used and 2048 - 512 =
        // 1536.0 MB left.
        device.trafficMb = 2048;
        device.usedMb = 512;
        // 86_400_000 ms is one day, so the card runs out ten days from now.
        device.trafficEnd = System.currentTimeMillis() + 10 * 86_400_000L;
        ShopH5Activity.goto4GServiceTrafficQuery(host, device.id, device.name);
        String url = shadowOf(web(open())).getLastLoadedUrl();
        assertTrue(url, url.contains("service_type=" + H5Constant.BUY_4G_SERVER) && url.endsWith("#/flow"));

        String html = fetch(url.substring(0, url.indexOf('#')));
        int flow = html.indexOf("id=\"route-flow\"");
        assertTrue(html, flow >= 0);
        // The section runs from the route-flow marker up to the next closing section tag, so only
        // the 4G route's text is searched.
        String section = html.substring(flow, html.indexOf("</section>", flow));
        assertTrue(section, section.contains(device.iccid) && section.contains("Used: 512.0 MB") && section.contains("Left: 1536.0 MB"));
        // The whole page, not just the section, must lack the receive element.
        assertFalse("the cloud trial is not offered on a 4G page", html.contains("id=\"receive\""));
        assertEquals("nothing received", 0, device.planEnd);
    }

    /** The section of its route that the page opened by the last starter shows. */
    private String section() throws Exception {
        String url = shadowOf(web(open())).getLastLoadedUrl();
        String html = fetch(url.substring(0, url.indexOf('#')));
        // The route name after "#/" picks the section, for example "#/flow" looks for
        // id="route-flow".
        int at = html.indexOf("id=\"route-" + url.substring(url.indexOf("#/") + 2) + "\"");
        assertTrue(url + ": " + html, at >= 0);
        return html.substring(at, html.indexOf("</section>", at));
    }

    @Test
    public void theManualRenewalShowsTheDevicesPlanAndRenewingStaysUnpaid() throws Exception {
        // givePlan gives the device a 30-day plan, and the next line moves its end a second into
        // the past.
        CloudStarter.store().givePlan(device.sn, 30);
        device.planEnd = System.currentTimeMillis() - 1000; // the plan ran out: the card offers a manual renewal
        ShopH5Activity.gotoAutoRenewal(host, "contract-1");
        String renewal = section();
        // The renewal section names the device and its expired plan.
        assertTrue(renewal, renewal.contains("Shop camera: 30-day cloud plan, ended "));
        assertTrue(fetch(ServerApi.H5_HOST + link(renewal, "renew")).contains("unpaid"));
        // planEnd still before now shows renewing did not extend the plan.
        assertTrue("renewing stays unpaid", device.planEnd < System.currentTimeMillis());
    }

    @Test
    public void pageCommandsCloseThePageAndAMissingPaymentAppLeadsToTheFailPage() {
        ShopH5Activity.gotoTicketPage(host, 2);
        ShopH5Activity page = open();
        WebView web = web(page);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("ticket_type=2#/tickets"));
        WebViewClient client = shadowOf(web).getWebViewClient();

        // False means the client lets the web view load an ordinary page link itself.
        assertFalse("an ordinary link opens in the page", client.shouldOverrideUrlLoading(web, ServerApi.H5_HOST + "/appv2/index.html#/orders"));

        // checkActivities(true) makes starting an activity that nothing handles fail, as on a
        // phone without the payment app.
        shadowOf(page.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(web, H5Constant.WEBCHAT_PAY_CLIENT + "prepayid=1"));
        // When the payment app cannot start, the client loads the pay-failed page in the same web
        // view.
        assertEquals(H5Constant.PAY_FAILED_URL(), shadowOf(web).getLastLoadedUrl());

        // The close command is claimed by the client and finishes the activity.
        assertTrue(client.shouldOverrideUrlLoading(web, H5Constant.JS_CLOSE_WEB_VIEW));
        assertTrue(page.isFinishing());
    }

    @Test
    public void legalPagesComeFromTheMallHost() throws Exception {
        ShopH5Activity.gotoPrivacyPolicy(host);
        String url = shadowOf(web(open())).getLastLoadedUrl();
        // The privacy page is served from the mall's host under its content path rather than the
        // app's index page.
        assertTrue(url, url.startsWith(ServerApi.H5_HOST + "/h5/content/privacy?"));
        assertTrue(fetch(url).contains("Privacy policy"));
    }
}
