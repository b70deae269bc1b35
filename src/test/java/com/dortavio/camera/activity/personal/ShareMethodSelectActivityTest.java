/*
 * Walks one sharer through both ways of sharing under Robolectric with native graphics. By
 * account, the invitation is recorded in CloudStore, and a later visit lists the friend as a
 * recent row. By QR code, the rendered code is decoded with ZXing and looked up in the store's
 * invite codes. The test then switches the session to the friend and feeds the same bitmap to the
 * scanner reached from Home's add button. ClickDebounce is reset before every invite, and a second
 * scan of the same bitmap must report the code as expired.
 */
package com.dortavio.camera.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.ClickDebounce;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.adddev.AddQRcodeActivity;
import com.dortavio.camera.activity.adddev.scan.CusScanView;
import com.dortavio.camera.activity.homepage.ShareQrCodeActivity;
import com.dortavio.camera.presenter.devices.MnDeviceManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/**
 * Sharing a device (H1): from the share page's "invite", the way is chosen on a page that shows both, by account or by
 * QR code; the friend scans the code from Home's "Add" and the device joins their list, once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareMethodSelectActivityTest {

    /**
     * The test reads and writes the store's invitations, inviteCodes and accessTokens directly.
     */
    private CloudStore store;
    /**
     * The sharing account; each device is created under its id.
     */
    private CloudStore.User user;

    @Before
    public void signIn() {
        // ClickDebounce is reset here and again before each later invite, so every group of taps
        // starts from a cleared state.
        ClickDebounce.reset();
        CloudStarter.pointApp();
        store = CloudStarter.store();
        user = CloudStarter.signIn("sharer");
        SharedPreferUtils.write("Info_Login", "access_token", Constants.access_token);
    }

    private CloudStore.Device device(String name) {
        // The nanoTime suffix gives each device its own serial, so Door and Yard, and repeated
        // runs, do not collide on sn.
        CloudStore.Device d = CloudStarter.device(user.id, "SHARE" + System.nanoTime(), name);
        return d;
    }

    /** The device's share page, "invite" tapped: the way-of-sharing page it opens. */
    private static ShareMethodSelectActivity invite(CloudStore.Device d) {
        // The share page is built with the device id in the deviceId extra.
        ShareMeToFriendsActivity share = Robolectric.buildActivity(ShareMeToFriendsActivity.class,
                new Intent().putExtra("deviceId", d.id)).setup().get();
        ViewGroup entry = share.findViewById(R.id.invite_family);
        // 48 dp times the display density gives the minimum touch height in pixels; at density 2
        // the entry needs at least 96 px.
        assertTrue(entry.isShown() && entry.getHeight() >= 48 * share.getResources().getDisplayMetrics().density);
        assertEquals(share.getString(R.string.msg_share_invite), ((TextView) entry.getChildAt(0)).getText().toString());
        assertTrue(entry.performClick());
        // The invite is started for a result, so its intent is taken with
        // getNextStartedActivityForResult and replayed into a fresh ShareMethodSelectActivity.
        Intent next = shadowOf(share).getNextStartedActivityForResult().intent;
        assertEquals(ShareMethodSelectActivity.class.getName(), next.getComponent().getClassName());
        ShareMethodSelectActivity page = Robolectric.buildActivity(ShareMethodSelectActivity.class, next).setup().get();
        // Idling the main looper lets work the page posted during setup run before the page is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** A way's row is a tappable height and says what it is. */
    private static void assertRow(Activity page, int id, int word) {
        ViewGroup row = page.findViewById(id);
        assertTrue(row.isShown());
        assertTrue("row height " + row.getHeight(), row.getHeight() >= 48 * page.getResources().getDisplayMetrics().density);
        // said becomes true only when a TextView with the expected word is also shown; if several
        // TextViews match, the last one decides.
        boolean said = false;
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            if (child instanceof TextView && page.getString(word).contentEquals(((TextView) child).getText())) said = child.isShown();
            // Any icon in the row must have a drawable and a laid-out width.
            if (child instanceof ImageView) assertTrue(((ImageView) child).getDrawable() != null && child.getWidth() > 0);
        }
        // The word itself is the failure message, so a failure names the missing label.
        assertTrue(page.getString(word), said);
    }

    @Test
    public void oneDeviceIsSharedByAccountAndAnotherByQrCode() throws Exception {
        // The nanoTime suffix keeps the friend's email unique in the store, which all tests share.
        String friendName = "friend" + System.nanoTime() + "@mail.test";
        CloudStore.User friend = store.addUser(friendName, "", friendName, "secret12");
        CloudStore.Device door = device("Door");
        CloudStore.Device yard = device("Yard");

        // by account: the friend's email typed in the field its hint asks for
        ShareMethodSelectActivity ways = invite(door);
        assertRow(ways, R.id.ll_Account_sharing, R.string.share_by_account);
        assertRow(ways, R.id.ll_QR_code_sharing, R.string.share_by_qrcode);
        ways.findViewById(R.id.ll_Account_sharing).performClick();
        ShadowActivity.IntentForResult byAccount = shadowOf(ways).getNextStartedActivityForResult();
        assertEquals(ShareWithUserNameActivity.class.getName(), byAccount.intent.getComponent().getClassName());
        ShareWithUserNameActivity form = Robolectric.buildActivity(ShareWithUserNameActivity.class, byAccount.intent).setup().get();
        EditText contact = form.findViewById(R.id.ed_share_contact);
        assertEquals(form.getString(R.string.share_contact_hint), contact.getHint().toString());
        contact.setText(friendName);
        form.findViewById(R.id.btn_confirm).performClick();
        // The form finishes once the share is accepted; the newest invitation is then the last
        // element of store.invitations.
        CloudStarter.awaitMain(form::isFinishing);
        com.google.gson.JsonObject invitation = store.invitations.get(store.invitations.size() - 1);
        assertEquals(friend.id, invitation.get("to_user_id").getAsString());
        assertEquals(door.sn, invitation.get("sn").getAsString());
        // Returning RESULT_OK to the way-of-sharing page makes it finish too.
        shadowOf(ways).receiveResult(byAccount.intent, Activity.RESULT_OK, null);
        assertTrue(ways.isFinishing());

        // the next time, the friend is a recent row of a finger's height: a tap shares with them again
        ClickDebounce.reset();
        // A second invite for the same device, in which the earlier share must now show as a
        // recent row.
        ways = invite(door);
        androidx.recyclerview.widget.RecyclerView recent = ways.findViewById(R.id.recycler);
        // Waits for exactly one recent row, for the friend shared with above.
        CloudStarter.awaitMain(() -> recent.getChildCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        View row = recent.getChildAt(0);
        assertTrue(row.isShown() && row.getHeight() >= 48 * ways.getResources().getDisplayMetrics().density);
        assertEquals(friendName, ((TextView) row.findViewById(R.id.tv_shared_name)).getText().toString());
        assertTrue(row.findViewById(R.id.tv_shared_time).isShown());
        row.performClick();
        // Tapping the recent row starts the account form with the friend's email already in the
        // contact extra.
        assertEquals(friendName, shadowOf(ways).getNextStartedActivityForResult().intent.getStringExtra("contact"));

        // by QR code: the page shows a code that carries the second device's invitation
        ClickDebounce.reset();
        ways = invite(yard);
        shadowOf(Looper.getMainLooper()).idle();
        ways.findViewById(R.id.ll_QR_code_sharing).performClick();
        // ShareQrCodeActivity is then built directly from that intent.
        Intent byCode = shadowOf(ways).getNextStartedActivityForResult().intent;
        assertEquals(ShareQrCodeActivity.class.getName(), byCode.getComponent().getClassName());
        ShareQrCodeActivity qr = Robolectric.buildActivity(ShareQrCodeActivity.class, byCode).setup().get();
        ImageView image = qr.findViewById(R.id.iv_qrcode_image);
        // The QR image is set after setup, so the test waits for a drawable before reading pixels.
        CloudStarter.awaitMain(() -> image.getDrawable() != null);
        assertEquals(qr.getString(R.string.share_time_forever), ((TextView) qr.findViewById(R.id.tv_valid_period_view)).getText().toString());
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // getPixels fills the array row by row with a stride equal to the width, the layout
        // RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer turns the luminance into black and white before QRCodeReader decodes it.
        String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                java.util.Map.of(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText(); // the image is only the code
        // The decoded text is a key into store.inviteCodes, whose value must start with yard's
        // serial followed by a bar; that value is also the failure message.
        assertTrue(store.inviteCodes.get(code), store.inviteCodes.get(code).startsWith(yard.sn + "|"));

        // the friend, signed in on their phone, scans the code from Home's "Add": the device joins their list
        Constants.access_token = "token" + System.nanoTime();
        store.accessTokens.put(Constants.access_token, friend.id);
        SharedPreferUtils.write("Info_Login", "access_token", Constants.access_token);
        SharedPreferUtils.write("Info_Login", "user_id", friend.id);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Constants.QRCODETIP = true;
        home.get().findViewById(R.id.iv_add_dev).performClick();
        // The add button starts the scanner without asking for a result, so getNextStartedActivity
        // gives its intent.
        Intent add = shadowOf(home.get()).getNextStartedActivity();
        // Before the scan, MnDeviceManager has no device with yard's serial.
        assertNull(MnDeviceManager.getInstance().getDeviceBySnOrId(yard.sn));
        AddQRcodeActivity scan = Robolectric.buildActivity(AddQRcodeActivity.class, add).setup().get();
        ((CusScanView) scan.findViewById(R.id.zxingview)).decodeFrame(bitmap);
        // The scanner decodes the same bitmap the share page showed; the device then turning up by
        // serial shows the invitation was redeemed.
        CloudStarter.awaitMain(() -> MnDeviceManager.getInstance().getDeviceBySnOrId(yard.sn) != null);
        assertEquals(scan.getString(R.string.add_addsuccess), ShadowToast.getTextOfLatestToast());
        assertTrue(scan.isFinishing());
        // the code was for one use
        AddQRcodeActivity again = Robolectric.buildActivity(AddQRcodeActivity.class, add).setup().get();
        ((CusScanView) again.findViewById(R.id.zxingview)).decodeFrame(bitmap);
        // A second scanner built from the same intent decodes the same bitmap, and the
        // share_code_expired toast shows the first scan used the code up.
        CloudStarter.awaitMain(() -> again.getString(R.string.share_code_expired).equals(ShadowToast.getTextOfLatestToast()));
        // Home is torn down and the looper idled, so Home's pending work finishes inside this
        // test.
        home.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
