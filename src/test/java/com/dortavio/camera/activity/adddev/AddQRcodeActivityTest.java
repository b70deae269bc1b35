/*
 * Checks how the scan page routes each kind of scanned code, by feeding ZXing-made bitmaps
 * straight to the scanner's decodeFrame instead of a camera. Each case runs against the test cloud
 * under a signed-in user. A code with no SN is treated as a share code and refused with a toast.
 * An unknown SN shows the cloud's answer and keeps scanning. A known SN fills the shared Constants
 * and AddDeviceTypeManager state and opens the device check. A second page opened with isScanBind
 * sends the SN to the wired bind and shows another prompt. The same page is then checked for row
 * sizes, manual entry, a failed gallery pick and back.
 */
package com.dortavio.camera.activity.adddev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.dortavio.camera.ClickDebounce;
import com.dortavio.camera.R;
import com.dortavio.camera.utils.Constants;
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
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/**
 * C1: scanning the device's QR code looks the SN up in the cloud's catalogue and goes on to the device check
 * (smart bind); from a product that binds by scanning, it goes to the wired bind with the SN;
 * a code without an SN is taken as a share code (one the cloud never issued is refused as expired), and a serial
 * of no product is refused.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class AddQRcodeActivityTest {

    @Before
    public void signIn() throws Exception {
        // ButterKnife's click debounce is a static flag, set back by a post to the main looper: a test that ended
        // right after a click dropped that post with its looper, leaving every later click ignored in this JVM
        ClickDebounce.reset();
        // The app is prepared before sign-in, so the page's cloud lookups run for a signed-in
        // user.
        CloudStarter.pointApp();
        CloudStore store = CloudStarter.store();
        CloudStore.User user = CloudStarter.signIn("scan");
    }

    /**
     * Encodes the text into a 240×240 ZXing BitMatrix and copies it pixel by pixel: a set module
     * becomes black, any other white. This gives a plain bitmap that decodeFrame can read.
     */
    private static Bitmap qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap b = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++)
            for (int y = 0; y < 240; y++)
                b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        return b;
    }

    @Test
    public void scannedSnIsLookedUpAndRoutesToTheBind() throws Exception {
        AddQRcodeActivity scan = Robolectric.buildActivity(AddQRcodeActivity.class).setup().get();
        // The page registers itself as the static instance as it is created.
        assertEquals(scan, AddQRcodeActivity.getInstance());
        assertEquals(scan.getString(R.string.scan_device_or_share_code), ((TextView) scan.findViewById(R.id.tv_scan)).getText().toString());

        // A URL carries no SN part, so it is treated as a share code. The cloud never issued it,
        // so the result is the expired-code toast.
        scan.zxingview.decodeFrame(qr("http://example.test/nothing"));
        CloudStarter.awaitMain(() -> scan.getString(R.string.share_code_expired).equals(ShadowToast.getTextOfLatestToast()));
        // getNextStartedActivity consumes the recorded intent. Null means the page started
        // nothing.
        assertNull(shadowOf(scan).getNextStartedActivity());

        // a serial of no product in the cloud's catalogue: the cloud's answer is shown and the scan goes on
        scan.zxingview.decodeFrame(qr("SN:ABCD1234EFGH,VN:789012"));
        // The toast carries the cloud's reply, which names the unknown serial. The assertion below
        // it confirms the page did not navigate.
        CloudStarter.awaitMain(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("ABCD1234EFGH"));
        assertNull(shadowOf(scan).getNextStartedActivity());

        // a Wi-Fi camera's serial: its product (sound wave) goes on to the device check
        scan.zxingview.decodeFrame(qr("SN:RVSTANDIN9001,VN:789012"));
        // peek leaves the intent in place so the next line can consume and inspect it.
        CloudStarter.awaitMain(() -> shadowOf(scan).peekNextStartedActivity() != null);
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(AddCheckDevActivity.class.getName(), next.getComponent().getClassName());
        // The SN and VN are split out of "SN:…,VN:…" and kept in static Constants for the later
        // bind steps.
        assertEquals("RVSTANDIN9001", Constants.sn);
        assertEquals("789012", Constants.VN);
        assertEquals("RVSTANDIN9001", AddDeviceTypeManager.getInstance().getDevInfoStateBean().getSnTip());
        assertEquals(1, AddDeviceTypeManager.getInstance().getDeviceType());

        // The isScanBind extra switches routing to the wired bind and changes the prompt to
        // scan_device_code.
        Intent fromProduct = new Intent().putExtra("isScanBind", true);
        AddQRcodeActivity scanBind = Robolectric.buildActivity(AddQRcodeActivity.class, fromProduct).setup().get();
        // The code has only an SN part and no VN, which is enough for the wired bind.
        scanBind.zxingview.decodeFrame(qr("SN:WIRED0000001"));
        CloudStarter.awaitMain(() -> shadowOf(scanBind).peekNextStartedActivity() != null);
        Intent wired = shadowOf(scanBind).getNextStartedActivity();
        assertEquals(AddPTwoSetNetActivity.class.getName(), wired.getComponent().getClassName());
        assertEquals("WIRED0000001", wired.getStringExtra("devSn"));
        assertEquals(scanBind.getString(R.string.scan_device_code), ((TextView) scanBind.findViewById(R.id.tv_scan)).getText().toString());

        // the page: a title row with back, the three entries as rows a finger can hit
        assertTrue(scanBind.findViewById(R.id.tv_title).isShown());
        for (int id : new int[]{R.id.add_Manual, R.id.iv_flight, R.id.qrcode_photo}) {
            View row = scanBind.findViewById(id);
            // 48 dp is converted to pixels with the screen density, so the check holds at any
            // density.
            assertTrue(row.isShown() && row.getHeight() >= 48 * scanBind.getResources().getDisplayMetrics().density);
        }
        // The camera preview must stay taller than the mask drawn over its lower part.
        assertTrue(scanBind.zxingview.getHeight() > scanBind.findViewById(R.id.bottom_mask).getHeight());
        scanBind.findViewById(R.id.add_Manual).performClick();
        // Consuming this intent leaves the queue empty, so the next read returns only the gallery
        // pick.
        assertNotNull(shadowOf(scanBind).getNextStartedActivity());
        // The manual-entry click set the debounce flag, and the gallery click would be dropped
        // without this reset.
        ClickDebounce.reset();
        scanBind.findViewById(R.id.qrcode_photo).performClick();
        Intent pick = shadowOf(scanBind).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // the gallery no longer has the picture the user picked: it is not recognised, the page stays
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] proj, String sel, String[] args, String order) { return new MatrixCursor(proj); }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String sel, String[] args) { return 0; }
            public int update(Uri u, ContentValues v, String sel, String[] args) { return 0; }
        });
        // Delivers the pick's result as if the gallery returned image id 7. The page finds no such
        // row and shows the unrecognized-QR toast.
        shadowOf(scanBind).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")));
        assertEquals(scanBind.getString(R.string.unrecognized_QR), ShadowToast.getTextOfLatestToast());
        ClickDebounce.reset();
        View back = scanBind.findViewById(R.id.scan_back);
        assertEquals(scanBind.getString(R.string.add_back), ((TextView) back).getText().toString());
        // The reset before this click matters because the gallery click set the flag.
        back.performClick();
        assertTrue(scanBind.isFinishing());
        shadowOf(Looper.getMainLooper()).idle(); // runs the debounce reset before this test ends
    }
}
