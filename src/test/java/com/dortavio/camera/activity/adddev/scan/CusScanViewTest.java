/*
 * Exercises the scan view on its own inside a bare Activity, under a plain Application so the
 * app's own startup does not run. Results are gathered through its callback: each decoded text
 * goes into a list, and a gallery request adds the marker "gallery". The checks are that a blank
 * frame yields nothing, and that a QR frame yields one result from which Utils extracts the SN and
 * VN. They also cover the overlay's picture entry calling resultAlarm and the light control
 * switching the light on.
 */
package com.dortavio.camera.activity.adddev.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.Utils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** C1: the scan view reads the QR code on the device body; the add flow takes SN and VN from it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CusScanViewTest {

    /**
     * Same ZXing-to-bitmap conversion as in the scan page test: set modules are black, the rest
     * white, at 240×240.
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
    public void deviceQrCodeGivesSnAndVnAndAPlainPictureNothing() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CusScanView view = new CusScanView(activity, null);
        activity.setContentView(view);
        List<String> results = new ArrayList<>();
        // The list records the order of callbacks, so index 0 is the scan result and index 1 the
        // gallery request.
        view.setmCallBack(new CusScanView.CallBack() {
            @Override
            public void resultBack(String result) {
                results.add(result);
            }

            @Override
            public void resultAlarm() {
                results.add("gallery");
            }
        });
        // The view is started with the activity before frames are fed to it.
        view.synchLifeStart(activity);

        Bitmap blank = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        // An all-white frame holds no code, so no callback fires and the list stays empty.
        view.decodeFrame(blank);
        assertTrue(results.isEmpty());

        view.decodeFrame(qr("SN:ABCD1234EFGH,VN:789012"));
        assertEquals(1, results.size());
        assertEquals("ABCD1234EFGH", Utils.getSn(results.get(0)));
        // getVn's return is ignored. The check reads the VN it stores in Constants instead.
        Utils.getVn(results.get(0));
        assertEquals("789012", Constants.VN);

        // the picture entry on the scan overlay, a row a finger can hit, asks the screen to open the gallery
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        android.view.View photo = view.findViewById(com.dortavio.camera.R.id.qrcode_photo);
        assertTrue(photo.isShown() && photo.getHeight() >= 48 * activity.getResources().getDisplayMetrics().density);
        photo.performClick();
        // The gallery marker comes second, after the one scan result.
        assertEquals("gallery", results.get(1));
        // the light toggles when its shown control is tapped
        android.view.View light = view.findViewById(com.dortavio.camera.R.id.lightView);
        assertTrue(light.isShown() && light.getHeight() > 0);
        light.performClick();
        // A single tap on the shown control must leave the light reported as on.
        assertTrue(view.isLightOn());
    }
}
