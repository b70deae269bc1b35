package com.dortavio.camera.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/** Quick-call contacts (H5): a contact is added in the dialog, listed from the cloud and dialled by a tap. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class QuickCallActivityTest {

    private CloudStore.User user;

    @Before
    public void signIn() {
        CloudStarter.pointApp();
        CloudStore store = CloudStarter.store();
        String name = "call" + System.nanoTime() + "@mail.test";
        user = store.addUser(name, "", name, "secret12");
        Constants.access_token = "token" + System.nanoTime();
        store.accessTokens.put(Constants.access_token, user.id);
        SharedPreferUtils.write("Info_Login", "access_token", Constants.access_token);
    }

    @Test
    public void addAContactThenDialIt() throws Exception {
        QuickCallActivity page = Robolectric.buildActivity(QuickCallActivity.class).setup().get();
        View empty = page.findViewById(R.id.no_contact_lay);
        CloudStarter.awaitMain(() -> empty.getVisibility() == View.VISIBLE);

        page.findViewById(R.id.iv_rights).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_person_name)).setText("Door guard");
        ((EditText) dialog.findViewById(R.id.ed_phone)).setText("5550100");
        dialog.findViewById(R.id.tv_submit).performClick();

        RecyclerView list = page.findViewById(R.id.recyclerView);
        CloudStarter.awaitMain(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals(1, user.contacts.size());
        assertEquals("Door guard", user.contacts.get(0).get("linkman").getAsString());

        shadowOf(BaseApplication.getInstance()).grantPermissions(Manifest.permission.CALL_PHONE);
        // the row (inside the swipe-menu frame) is tapped
        ((View) list.getChildAt(0).findViewById(R.id.tv_name_text).getParent()).performClick();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100", dial.getDataString());
    }
}
