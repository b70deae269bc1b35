/*
 * Robolectric tests of the help and feedback flows, each starting from a fresh user and access
 * token made on the in-process cloud stand and stored where the app reads it. DevHelpActivity is
 * built from intent extras, its WebView found inside lay_add, and the page-finished callback
 * replayed on the "#/" route so the script the page evaluated can be read back. For scanning, a
 * real QR code is drawn into a bitmap and fed to the scanner view, and the scanner's result is
 * replayed onto the page with receiveResult. For mall pages, the HTML is fetched from the stand
 * and one of its links is handed to the page's WebViewClient.
 */
package com.dortavio.camera.activity.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.ServerApi;
import com.dortavio.camera.activity.adddev.DevHelpActivity;
import com.dortavio.camera.activity.adddev.scan.CusScanAllView;
import com.dortavio.camera.activity.personal.HelpScanQRcodeActivity;
import com.dortavio.camera.bean.PushInfoBean;
import com.dortavio.camera.fragment.PersonalFragment;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.net.HttpURLConnection;
import java.net.URL;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/**
 * Feedback and help centre (K12): the "me" tab's help page, the H5 help page's calls by devTip, a scanned code handed to it;
 * the mall's 4G and help pages (J3, M1) scan a code and send a picture back to the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpFeedbackTest {

    /**
     * Set by signIn before every test; the expected URLs and scripts below embed it, so each
     * assertion is tied to this test's own user.
     */
    private String token;

    @Before
    public void signIn() {
        CloudStarter.pointApp();
        CloudStore store = CloudStarter.store();
        // System.nanoTime keeps the user name and token different from those made by earlier tests
        // in the same process.
        String name = "help" + System.nanoTime() + "@mail.test";
        CloudStore.User user = store.addUser(name, "", name, "secret12");
        token = "token" + System.nanoTime();
        // Mapping the token to the user's id is what makes the stand accept requests that carry it
        // as this user's.
        store.accessTokens.put(token, user.id);
        // The same token goes into Constants and the login preferences, so the expected strings
        // match whichever of the two the pages read.
        Constants.access_token = token;
        SharedPreferUtils.write("Info_Login", "access_token", token);
    }

    private static WebView web(DevHelpActivity page) {
        ViewGroup lay = page.findViewById(R.id.lay_add);
        // The web view is taken as the last child of lay_add; a view added after it would make
        // this cast fail.
        return (WebView) lay.getChildAt(lay.getChildCount() - 1);
    }

    /** The help page with the given extras, once its H5 route "#/" is reached: the script it ran there. */
    private static String helpCall(DevHelpActivity page) {
        WebView web = web(page);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(ServerApi.H5_HOST + "/appv2/index.html?language=us", url);
        // The page's script runs only once onPageFinished reports the "#/" route, so this call
        // must come before the evaluated script is read.
        shadowOf(web).getWebViewClient().onPageFinished(web, url + "#/");
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    private static DevHelpActivity help(Intent extras) {
        // setClass changes and returns the same intent, so callers pass only their extras and this
        // adds the DevHelpActivity target.
        return Robolectric.buildActivity(DevHelpActivity.class,
                extras.setClass(org.robolectric.RuntimeEnvironment.getApplication(), DevHelpActivity.class)).setup().get();
    }

    @Test
    public void helpFromTheMeTabOpensTheFeedbackPageOfTheMall() throws Exception {
        // The Me tab's fragment is hosted in a plain FragmentActivity; commitNow attaches it at
        // once, so me_help exists for the click that follows.
        org.robolectric.android.controller.ActivityController<FragmentActivity> me = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = me.get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PersonalFragment()).commitNow();
        host.findViewById(R.id.me_help).performClick();

        ShadowActivity.IntentForResult next = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(ShopH5Activity.class.getName(), next.intent.getComponent().getClassName());
        ShopH5Activity page = Robolectric.buildActivity(ShopH5Activity.class, next.intent).setup().get();
        String url = shadowOf((WebView) page.mainWebLay.getChildAt(0)).getLastLoadedUrl();
        // The feedback page is opened on the mall's page with the token in the query and the
        // "#/feedback" route in the fragment.
        assertEquals(ServerApi.H5_HOST + "/appv2/index.html?language=us&access_token=" + token + "#/feedback", url);
        // The fragment is cut off at '#' because it is never sent to a server; a 200 shows the
        // stand serves the page itself.
        HttpURLConnection c = (HttpURLConnection) new URL(url.substring(0, url.indexOf('#'))).openConnection();
        assertEquals(200, c.getResponseCode());
        // the Me tab's window goes: a late cloud answer laying it out would run in the next test's start
        me.pause().stop().destroy();
        // Idling the main looper runs whatever the destroy posted, so none of it is left for the
        // next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void devTipChoosesTheCallMadeInTheHelpPage() {
        // devTip 1 passes the token third and the deviceSn fifth, with an empty fourth argument.
        assertEquals("$_feedback('YOUR_APP_KEY','YOUR_APP_SECRET','" + token + "','','SN1')",
                helpCall(help(new Intent().putExtra("devTip", 1).putExtra("deviceSn", "SN1"))));
        // devTip 2 switches to $_feedback_untie, where the token moves to fifth and the serial
        // number comes last.
        assertEquals("$_feedback_untie('','','YOUR_APP_KEY','YOUR_APP_SECRET','" + token + "','SN2')",
                helpCall(help(new Intent().putExtra("devTip", 2).putExtra("deviceSn", "SN2"))));
        PushInfoBean push = new PushInfoBean();
        push.setDeviceSn("SN3");
        // With push_info and no devTip the page calls $_feedback_own, opening with the token; only
        // that start is checked.
        assertTrue(helpCall(help(new Intent().putExtra("push_info", push))).startsWith("$_feedback_own('accessToken:" + token + ","));
        // devTip 4 reads deviceId rather than deviceSn and ends the offline dispatch call with it.
        String offline = helpCall(help(new Intent().putExtra("devTip", 4).putExtra("deviceId", "ID4")));
        assertTrue(offline, offline.startsWith("$_mnDispatch('feedback.goToOfflineSolution',") && offline.endsWith(",'ID4')"));
        // With no extras the page falls back to $_feedback with an empty serial-number slot; only
        // the start of the call is checked.
        assertTrue(helpCall(help(new Intent())).startsWith("$_feedback('YOUR_APP_KEY','YOUR_APP_SECRET','" + token + "','','','5.1.1',"));
    }

    /** The scanner the page started, shown the given code: the scanner, finished with its result. */
    private static HelpScanQRcodeActivity scan(Intent intent, String text) throws Exception {
        HelpScanQRcodeActivity scanner = Robolectric.buildActivity(HelpScanQRcodeActivity.class, intent).setup().get();
        // The code is encoded at 240 by 240, and each matrix cell becomes one black or white pixel
        // at the same x and y, giving a clean frame to decode.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap frame = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++)
            for (int y = 0; y < 240; y++)
                frame.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        ((CusScanAllView) scanner.findViewById(R.id.zxingAllview)).decodeFrame(frame);
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets the posted result and finish run; a scanner still open here means the
        // frame did not decode.
        assertTrue(scanner.isFinishing());
        return scanner;
    }

    @Test
    public void scannedCodeIsHandedToTheHelpPage() throws Exception {
        DevHelpActivity page = help(new Intent().putExtra("devTip", 1).putExtra("deviceSn", "SN1"));
        WebView web = web(page);
        // The page's custom-scheme link is claimed by the client (true), which starts the scanner
        // for a result instead of loading it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "prilalix:///activateCamera///QRCode"));
        ShadowActivity.IntentForResult scan = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(HelpScanQRcodeActivity.class.getName(), scan.intent.getComponent().getClassName());

        // The scanned text "SN:ABCD1234EFGH,VN:789012" reaches the page as just "ABCD1234EFGH",
        // the part after "SN:" up to the comma, as the fourth argument.
        HelpScanQRcodeActivity scanner = scan(scan.intent, "SN:ABCD1234EFGH,VN:789012");
        // receiveResult returns the scanner's own result code and data to the page, as Android
        // would when the scanner finishes.
        shadowOf(page).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("$_feedback('','','','ABCD1234EFGH')", shadowOf(web).getLastEvaluatedJavascript());
    }

    private static String fetch(String url) throws Exception {
        // The stream is closed by try-with-resources and its bytes decoded as UTF-8.
        try (java.io.InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** The mall page the host opened, and the address of the link with the given id on it, followed in its web view. */
    private static ShopH5Activity openAndFollow(FragmentActivity host, String linkId) throws Exception {
        ShadowActivity.IntentForResult next = shadowOf(host).getNextStartedActivityForResult();
        ShopH5Activity page = Robolectric.buildActivity(ShopH5Activity.class, next.intent).setup().get();
        // Both the back and the close button must be visible on a mall page opened this way.
        assertTrue(page.findViewById(R.id.iv_back).isShown());
        assertTrue(page.findViewById(R.id.web_close).isShown());
        WebView web = (WebView) page.mainWebLay.getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        String html = fetch(url.substring(0, url.indexOf('#')));
        // The link is found only when its id is written right before its href, for example
        // id="iccid-scan" href="...".
        String before = "id=\"" + linkId + "\" href=\"";
        int at = html.indexOf(before);
        assertTrue(linkId + " on " + url, at >= 0);
        // The href is taken from just after its opening quote up to the next quote.
        String href = html.substring(at + before.length(), html.indexOf('"', at + before.length()));
        // True means the app handled the link itself instead of letting the web view load it.
        assertTrue(href, shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, href));
        return page;
    }

    @Test
    public void mallPagesScanACodeAndSendAPictureBack() throws Exception {
        // Camera and storage permissions are granted up front, so the scanner and the photo
        // capture start without a permission prompt.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // the 4G card's page: its ICCID is scanned and handed to the page as it is
        ShopH5Activity.gotoMobileServiceCenter(host);
        ShopH5Activity card = openAndFollow(host, "iccid-scan");
        ShadowActivity.IntentForResult scan = shadowOf(card).getNextStartedActivityForResult();
        assertEquals(HelpScanQRcodeActivity.class.getName(), scan.intent.getComponent().getClassName());
        // A 20-digit ICCID without an "SN:" prefix is passed to the page whole, unlike the
        // serial-number case.
        HelpScanQRcodeActivity scanner = scan(scan.intent, "89860012345678901234");
        shadowOf(card).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("$_feedback('','','','89860012345678901234')",
                shadowOf((WebView) card.mainWebLay.getChildAt(0)).getLastEvaluatedJavascript());

        // the device's help page: a photo of the problem, taken and cropped, goes back to the page
        ShopH5Activity.gotoDeviceHelp(host, "SN1");
        ShopH5Activity help = openAndFollow(host, "help-picture");
        // Following the help-picture link shows a dialog whose take_photo entry starts the camera.
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        android.widget.TextView take = sheet.findViewById(R.id.take_photo);
        assertEquals(help.getString(R.string.picture_take_photo), take.getText().toString());
        take.performClick();
        ShadowActivity.IntentForResult camera = shadowOf(help).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera intent names the file to write through EXTRA_OUTPUT, and the test writes a 64
        // by 48 PNG there as the camera's shot.
        android.net.Uri shot = camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 120, 40));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(shot.getPath())) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // No data intent is returned: the page reads the photo from the file it named, and
        // RESULT_OK moves it on to cropping.
        shadowOf(help).receiveResult(camera.intent, android.app.Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(help).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop gets its own output file, which receives the same PNG as the crop's result.
        android.net.Uri cropped = crop.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(cropped.getPath())) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(help).receiveResult(crop.intent, android.app.Activity.RESULT_OK, null);
        String js = shadowOf((WebView) help.mainWebLay.getChildAt(0)).getLastEvaluatedJavascript();
        // The picture goes back as a one-element array holding a PNG data URL.
        assertTrue(js, js.startsWith("$_feedback_desc(['data:image/png;base64,") && js.endsWith("'])"));
        // The base64 payload runs from the first comma to just before the trailing "'])"; decoding
        // it to an image 64 pixels wide shows the photo arrived whole.
        byte[] sent = android.util.Base64.decode(js.substring(js.indexOf(',') + 1, js.length() - 3), android.util.Base64.DEFAULT);
        assertEquals(64, android.graphics.BitmapFactory.decodeByteArray(sent, 0, sent.length).getWidth());
    }
}
