/*
 * Drives the quick-call page under Robolectric for a user signed in through CloudStarter. The page
 * first shows its empty hint. Two contacts are then added through the title-bar dialog, the first
 * row starts a dial intent, and the second row is deleted from its swipe menu. After each step,
 * CloudStarter.awaitMain waits until the list or a toast reflects the cloud reply, and the test
 * then checks both the rows on screen and the user's stored contacts. A last delete, made after
 * the stored contacts are cleared, must end in the network-error toast.
 */
package com.dortavio.camera.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.SharedPreferUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.yanzhenjie.recyclerview.SwipeMenuLayout;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/** Quick-call contacts (H5): contacts are added in the dialog, listed from the cloud, dialled by a tap and deleted from the row's menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h740dp")
public class QuickCallActivityTest {

    /**
     * The signed-in account whose contacts the cloud side changes; the test reads user.contacts to
     * confirm that adds and deletes reached it.
     */
    private CloudStore.User user;

    @Before
    public void signIn() {
        // pointApp runs before store and signIn, so the app and the account work against the same
        // cloud.
        CloudStarter.pointApp();
        CloudStore store = CloudStarter.store();
        user = CloudStarter.signIn("call");
        // Writes whatever token Constants.access_token holds into the Info_Login preferences under
        // access_token, after signIn has run.
        SharedPreferUtils.write("Info_Login", "access_token", Constants.access_token);
    }

    /** Taps "+" in the title bar and submits a contact in the dialog, as a user fills it in. */
    private static void add(QuickCallActivity page, String name, String phone) {
        // iv_rights opens the add dialog, and ShadowDialog.getLatestDialog then returns that
        // dialog, so the click must come first.
        page.findViewById(R.id.iv_rights).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText nameField = dialog.findViewById(R.id.ed_person_name);
        EditText phoneField = dialog.findViewById(R.id.ed_phone);
        assertEquals(page.getString(R.string.quick_call_name_hint), nameField.getHint().toString());
        assertEquals(page.getString(R.string.quick_call_phone_hint), phoneField.getHint().toString());
        nameField.setText(name);
        phoneField.setText(phone);
        // The submit only hands the pair to the page; callers wait for the list to grow rather
        // than assuming the row appears at once.
        dialog.findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void addTwoContactsDialOneAndDeleteTheOther() throws Exception {
        QuickCallActivity page = Robolectric.buildActivity(QuickCallActivity.class).setup().get();
        TextView empty = page.findViewById(R.id.no_contact_lay);
        // The empty view shows once the first load returns no contacts, so waiting on it means
        // that load has finished.
        CloudStarter.awaitMain(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(page.getString(R.string.quick_call_no_contact), empty.getText().toString());

        add(page, "Door guard", "5550100");
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Both the adapter count and the laid-out child count are checked, because getChildAt
        // below needs the row attached, not only counted.
        CloudStarter.awaitMain(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        add(page, "Neighbour", "5550199");
        CloudStarter.awaitMain(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        // user.contacts keeps insertion order, so Door guard, the first one added, sits at index
        // 0.
        assertEquals(2, user.contacts.size());
        assertEquals("Door guard", user.contacts.get(0).get("linkman").getAsString());
        assertEquals(View.GONE, empty.getVisibility());

        // CALL_PHONE is granted before the tap, so the dial path runs with the permission already
        // held.
        shadowOf(BaseApplication.getInstance()).grantPermissions(Manifest.permission.CALL_PHONE);
        // the row (inside the swipe-menu frame) is tapped
        ((View) list.getChildAt(0).findViewById(R.id.tv_name_text).getParent()).performClick();
        // getNextStartedActivity pops the first intent started after the tap; tel:5550100 is the
        // first contact's number.
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100", dial.getDataString());

        // the second row is swiped open and its Delete (the menu's second item) is confirmed
        SwipeMenuLayout row = (SwipeMenuLayout) list.getChildAt(1);
        assertEquals("Neighbour", ((TextView) row.findViewById(R.id.tv_name_text)).getText().toString());
        row.smoothOpenRightMenu();
        // Advances the main looper by one second so the open animation ends before the menu's
        // children are read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        ViewGroup menu = row.findViewById(com.yanzhenjie.recyclerview.x.R.id.swipe_right);
        // The right menu's second child is the Delete item, and its first child is the label.
        TextView delete = (TextView) ((ViewGroup) menu.getChildAt(1)).getChildAt(0);
        assertEquals(page.getString(R.string.delete), delete.getText().toString());
        // the white word reads on its red
        int red = ((android.graphics.drawable.ColorDrawable) menu.getChildAt(1).getBackground()).getColor();
        // A ratio of 4.5:1 is the usual minimum contrast for normal-sized text.
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(delete.getCurrentTextColor(), red) >= 4.5);
        menu.getChildAt(1).performClick();
        // btn_pos confirms the delete prompt that the menu click opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        CloudStarter.awaitMain(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, user.contacts.size());
        assertEquals("Door guard", user.contacts.get(0).get("linkman").getAsString());

        // a contact already gone from the account (deleted on another phone): the cloud refuses and the user is told
        user.contacts.clear();
        // After the earlier delete, index 0 is the remaining Door guard row.
        row = (SwipeMenuLayout) list.getChildAt(0);
        row.smoothOpenRightMenu();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        ((ViewGroup) row.findViewById(com.yanzhenjie.recyclerview.x.R.id.swipe_right)).getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        CloudStarter.awaitMain(() -> page.getString(R.string.net_err_and_try).equals(ShadowToast.getTextOfLatestToast()));
    }
}
