/*
 * Drives the family face library from nothing. FamilayFragment is hosted in a bare
 * FragmentActivity. Its create tile and welcome dialog make a face group in CloudStarter's store
 * and open RegisterPersonActivity, which adds a person as it opens and then takes a face photo
 * from the camera. Each step is checked against the store's JsonObject groups, persons and faces,
 * which the waits read repeatedly. Before every test the debounce is reset, CloudStarter.signIn is
 * called with family, and the resulting access token is written to the Info_Login preferences.
 */
package com.dortavio.camera.activity.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.camera.ClickDebounce;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.fragment.FamilayFragment;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/** Family members (H4): the family face library is created, a member is registered and a face photo is enrolled. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FamilyMembersTest {

    /**
     * The signed-in user. Its faceGroups list is read after each step to see what the pages
     * created.
     */
    private CloudStore.User user;

    @Before
    public void signIn() throws Exception {
        ClickDebounce.reset();
        CloudStarter.pointApp();
        CloudStore store = CloudStarter.store();
        user = CloudStarter.signIn("family");
        // The token Constants holds after signIn is also stored under Info_Login, so it is found
        // in the preferences as well as in Constants.
        SharedPreferUtils.write("Info_Login", "access_token", Constants.access_token);
        Constants.ISCLICK = true;
    }

    @Test
    public void createLibraryRegisterMemberAndEnrolAFace() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FamilayFragment family = FamilayFragment.newInstance();
        // commitNow attaches the fragment synchronously, so getView is available on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, family).commitNow();
        RecyclerView tiles = family.getView().findViewById(R.id.recycler);
        // no library yet: one "create" tile
        CloudStarter.awaitMain(() -> tiles.getChildCount() > 0);
        // the tip's two sentences read apart
        assertTrue(((android.widget.TextView) family.getView().findViewById(R.id.tv_family_num)).getText().toString()
                .endsWith(". " + host.getString(R.string.what_device_supports_face)));
        View createTile = tiles.getChildAt(0).findViewById(R.id.person_frame);
        // The tile must be at least 48 dp tall, converted to pixels through the display density.
        assertTrue("the create tile has room to tap", createTile.isShown() && createTile.getHeight() >= 48 * host.getResources().getDisplayMetrics().density);
        createTile.performClick();
        // The tap opens a dialog, and its btn_pos button confirms, which goes on to create the
        // library.
        Dialog welcome = ShadowDialog.getLatestDialog();
        welcome.findViewById(R.id.btn_pos).performClick();
        // Waits without taking the intent, then takes it on the next line.
        CloudStarter.awaitMain(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent register = shadowOf(host).getNextStartedActivity();
        assertEquals(RegisterPersonActivity.class.getName(), register.getComponent().getClassName());
        List<JsonObject> groups = user.faceGroups;
        assertEquals(1, groups.size());
        // The register intent carries, as groupId, the id of the group just created in the store.
        assertEquals(groups.get(0).get("group_id").getAsString(), register.getStringExtra("groupId"));

        // the new member is made in the library as the page opens
        RegisterPersonActivity page = Robolectric.buildActivity(RegisterPersonActivity.class, register).setup().get();
        // Reads the store's persons array until it holds exactly one entry.
        CloudStarter.awaitMain(() -> groups.get(0).getAsJsonArray("persons").size() == 1);

        // front face slot -> take a photo with the camera
        shadowOf(BaseApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView slots = page.findViewById(R.id.recycler);
        // The adapter must report five slots, and the test presses the first one.
        CloudStarter.awaitMain(() -> slots.getAdapter().getItemCount() == 5);
        slot(slots, 0).findViewById(R.id.item_click_lay).performClick();
        shadowOf(BaseApplication.getInstance()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_takePhoto).performClick();
        // the camera (then the cropper) writes a picture into the file it was given
        ShadowActivity.IntentForResult started;
        // Drains every started-for-result intent. Those carrying EXTRA_OUTPUT get an 800x800 JPEG
        // written to that path and RESULT_OK returned with its Uri.
        while ((started = shadowOf(page).getNextStartedActivityForResult()) != null) {
            Uri out = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (out == null) continue; // not the camera's (the page's own start, seen app-wide)
            File photo = new File(out.getPath());
            photo.getParentFile().mkdirs();
            Bitmap picture = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.rgb(220, 180, 150));
            try (FileOutputStream fos = new FileOutputStream(photo)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            }
            shadowOf(page).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(out));
        }

        // The person is read once, and the wait then watches that person's faces array until it
        // holds one entry.
        JsonObject person = groups.get(0).getAsJsonArray("persons").get(0).getAsJsonObject();
        CloudStarter.awaitMain(() -> person.getAsJsonArray("faces").size() == 1);
        // The single face is stored with angle_type 1, coming from the first slot, which the test
        // pressed.
        assertEquals(1, person.getAsJsonArray("faces").get(0).getAsJsonObject().get("angle_type").getAsInt());
        // Once the face is stored, tv_save is visible.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_save).getVisibility());
    }

    /** Lays the grid out at a phone's width, so its slots exist as views. */
    private static View slot(RecyclerView grid, int index) {
        // Measures exactly 1080 px wide and at most 1920 px tall, then lays the grid out at the
        // measured height. Unlike the attendance test's slot, this one does not wait, and
        // getChildAt returns null when index is past the laid-out children.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        return grid.getChildAt(index);
    }
}
