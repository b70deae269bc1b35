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
import org.robolectric.shadows.ShadowActivity;

import java.net.HttpURLConnection;
import java.net.URL;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/** Feedback and help centre (K12): the "me" tab's help page, the H5 help page's calls by devTip, a scanned code handed to it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HelpFeedbackTest {

    private String token;

    @Before
    public void signIn() {
        CloudStarter.pointApp();
        CloudStore store = CloudStarter.store();
        String name = "help" + System.nanoTime() + "@mail.test";
        CloudStore.User user = store.addUser(name, "", name, "secret12");
        token = "token" + System.nanoTime();
        store.accessTokens.put(token, user.id);
        Constants.access_token = token;
        SharedPreferUtils.write("Info_Login", "access_token", token);
    }

    private static WebView web(DevHelpActivity page) {
        ViewGroup lay = page.findViewById(R.id.lay_add);
        return (WebView) lay.getChildAt(lay.getChildCount() - 1);
    }

    /** The help page with the given extras, once its H5 route "#/" is reached: the script it ran there. */
    private static String helpCall(DevHelpActivity page) {
        WebView web = web(page);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(ServerApi.H5_HOST + "/appv2/index.html?language=us", url);
        shadowOf(web).getWebViewClient().onPageFinished(web, url + "#/");
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    private static DevHelpActivity help(Intent extras) {
        return Robolectric.buildActivity(DevHelpActivity.class,
                extras.setClass(org.robolectric.RuntimeEnvironment.getApplication(), DevHelpActivity.class)).setup().get();
    }

    @Test
    public void helpFromTheMeTabOpensTheFeedbackPageOfTheMall() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PersonalFragment()).commitNow();
        host.findViewById(R.id.me_help).performClick();

        ShadowActivity.IntentForResult next = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(ShopH5Activity.class.getName(), next.intent.getComponent().getClassName());
        ShopH5Activity page = Robolectric.buildActivity(ShopH5Activity.class, next.intent).setup().get();
        String url = shadowOf((WebView) page.mainWebLay.getChildAt(0)).getLastLoadedUrl();
        assertEquals(ServerApi.H5_HOST + "/appv2/index.html?language=us&access_token=" + token + "#/feedback", url);
        HttpURLConnection c = (HttpURLConnection) new URL(url.substring(0, url.indexOf('#'))).openConnection();
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void devTipChoosesTheCallMadeInTheHelpPage() {
        assertEquals("$_feedback('YOUR_APP_KEY','YOUR_APP_SECRET','" + token + "','','SN1')",
                helpCall(help(new Intent().putExtra("devTip", 1).putExtra("deviceSn", "SN1"))));
        assertEquals("$_feedback_untie('','','YOUR_APP_KEY','YOUR_APP_SECRET','" + token + "','SN2')",
                helpCall(help(new Intent().putExtra("devTip", 2).putExtra("deviceSn", "SN2"))));
        PushInfoBean push = new PushInfoBean();
        push.setDeviceSn("SN3");
        assertTrue(helpCall(help(new Intent().putExtra("push_info", push))).startsWith("$_feedback_own('accessToken:" + token + ","));
        String offline = helpCall(help(new Intent().putExtra("devTip", 4).putExtra("deviceId", "ID4")));
        assertTrue(offline, offline.startsWith("$_mnDispatch('feedback.goToOfflineSolution',") && offline.endsWith(",'ID4')"));
        assertTrue(helpCall(help(new Intent())).startsWith("$_feedback('YOUR_APP_KEY','YOUR_APP_SECRET','" + token + "','','','5.1.1',"));
    }

    @Test
    public void scannedCodeIsHandedToTheHelpPage() throws Exception {
        DevHelpActivity page = help(new Intent().putExtra("devTip", 1).putExtra("deviceSn", "SN1"));
        WebView web = web(page);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "prilalix:///activateCamera///QRCode"));
        ShadowActivity.IntentForResult scan = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(HelpScanQRcodeActivity.class.getName(), scan.intent.getComponent().getClassName());

        HelpScanQRcodeActivity scanner = Robolectric.buildActivity(HelpScanQRcodeActivity.class, scan.intent).setup().get();
        BitMatrix m = new QRCodeWriter().encode("SN:ABCD1234EFGH,VN:789012", BarcodeFormat.QR_CODE, 240, 240);
        Bitmap frame = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++)
            for (int y = 0; y < 240; y++)
                frame.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        ((CusScanAllView) scanner.findViewById(R.id.zxingAllview)).decodeFrame(frame);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scanner.isFinishing());

        shadowOf(page).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("$_feedback('','','','ABCD1234EFGH')", shadowOf(web).getLastEvaluatedJavascript());
    }
}
