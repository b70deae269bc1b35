/*
 * Walks through face enrolment on access terminals in Robolectric with native graphics.
 * FaceRegisterActivity takes a name and a camera photo and saves the person, and FaceInfoActivity
 * lists the terminal's people and reloads them after an enrolment. The attendance pages list a
 * terminal's punches, switch the day, open the family face library and search by name. Devices are
 * built from JSON with a serial unique to each run. The camera is played by writing a JPEG into
 * the file the page names, and slot and names read rows as the lists have laid them out.
 */
package com.dortavio.camera.activity.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.camera.ClickDebounce;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.DevListSortBean;
import com.dortavio.camera.modules.attendance.AttendanceActivity;
import com.dortavio.camera.modules.attendance.AttendanceDeviceListActivity;
import com.dortavio.camera.presenter.devices.MnDeviceManager;
import com.dortavio.camera.utils.Constants;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cloudstand.CloudStarter;
import cloudstand.CloudStore;

/** Face library of an access/attendance terminal (H3): people are enrolled to the terminal's group, listed back from it, and its punches viewed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceRegisterActivityTest {

    @Before
    public void clicksOn() throws Exception {
        // ClickDebounce and Constants.ISCLICK are static and shared by all tests, so both are set
        // again before each test to keep earlier clicks from carrying over.
        ClickDebounce.reset();
        Constants.ISCLICK = true;
    }

    @Test
    public void enrolANamedPersonWithAFacePhoto() throws Exception {
        // nanoTime in the serial keeps each run's device distinct. This test uses type 1, while
        // the library and attendance tests use type 14.
        DevicesBean device = new Gson().fromJson("{\"id\":\"idFACE\",\"sn\":\"FACE" + System.nanoTime()
                + "\",\"dev_name\":\"Door\",\"type\":1,\"online\":1,\"authority\":0}", DevicesBean.class);
        // The page receives the device and group id 1 only through these extras.
        Intent intent = new Intent().putExtra("device", device).putExtra("groupId", "1");
        ActivityController<FaceRegisterActivity> controller = Robolectric.buildActivity(FaceRegisterActivity.class, intent).setup();
        FaceRegisterActivity page = controller.get();
        ((TextView) page.findViewById(R.id.et_name)).setText("Visitor");

        takeFacePhoto(page);

        // save: the terminal adds the person, then takes the picture; the page closes saying so
        page.findViewById(R.id.tv_save).performClick();
        // Saving completes in the background, so the test waits until the page is finishing before
        // it reads the toast and the result.
        CloudStarter.awaitMain(page::isFinishing);
        assertEquals(page.getString(R.string.tv_save_personnel_suc), ShadowToast.getTextOfLatestToast());
        // The page returns result code 200, not RESULT_OK, with the saved person under personInfo.
        // The library test later hands this same pair back to FaceInfoActivity.
        assertEquals(200, shadowOf(page).getResultCode());
        assertTrue(shadowOf(page).getResultIntent().hasExtra("personInfo"));
        // a closed page stops hearing the terminal's answers
        controller.pause().stop().destroy();
    }

    /** The blank slot -> take a photo with the camera (then the cropper); the photo fills the slot and a new blank one follows. */
    private static void takeFacePhoto(FaceRegisterActivity page) throws Exception {
        // Camera and storage are granted up front, so pressing Take a photo goes on to the camera.
        shadowOf(BaseApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView slots = page.findViewById(R.id.recycler);
        // The grid starts with a single blank slot, and the test waits until the adapter reports
        // exactly one item.
        CloudStarter.awaitMain(() -> slots.getAdapter().getItemCount() == 1);
        View tile = slot(slots, 0).findViewById(R.id.item_click_lay);
        assertTrue("blank slot shown with room", tile.isShown() && tile.getWidth() > 0 && tile.getHeight() > 0);
        tile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The photo choices open in a popup window, taken as the application's latest one.
        TextView take = shadowOf(BaseApplication.getInstance()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_takePhoto);
        assertEquals(page.getString(R.string.picture_take_photo), take.getText().toString());
        // The button must be at least 48 dp tall, converted to pixels through the display density.
        assertTrue("Take a photo has room", take.isShown() && take.getHeight() >= 48 * take.getResources().getDisplayMetrics().density);
        take.performClick();
        ShadowActivity.IntentForResult started;
        // Answers each started-for-result intent in turn, first the camera and then the cropper.
        // It writes a 600x600 JPEG where EXTRA_OUTPUT points and returns RESULT_OK with that Uri,
        // until the page starts nothing more.
        while ((started = shadowOf(page).getNextStartedActivityForResult()) != null) {
            Uri out = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            File photo = new File(out.getPath());
            // mkdirs creates the output's folder, which may not yet exist in the test's file
            // system.
            photo.getParentFile().mkdirs();
            Bitmap picture = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.rgb(210, 170, 140));
            try (FileOutputStream fos = new FileOutputStream(photo)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            }
            shadowOf(page).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(out));
        }
        // the photo fills the slot and a new blank one follows
        CloudStarter.awaitMain(() -> slots.getAdapter().getItemCount() == 2);
    }

    @Test
    public void anEnrolledPersonIsListedFromTheTerminalsLibrary() throws Exception {
        // Type 14, the same type the attendance test gives its terminal.
        DevicesBean device = new Gson().fromJson("{\"id\":\"idFACE\",\"sn\":\"FACE" + System.nanoTime()
                + "\",\"dev_name\":\"Door\",\"type\":14,\"online\":1,\"authority\":0}", DevicesBean.class);
        ActivityController<FaceInfoActivity> libraryPage = Robolectric.buildActivity(FaceInfoActivity.class, new Intent().putExtra("device", device)).setup();
        FaceInfoActivity library = libraryPage.get();
        // the terminal's library is empty at first; once its group is known the add button shows
        View add = library.findViewById(R.id.iv_rights);
        CloudStarter.awaitMain(() -> add.getVisibility() == View.VISIBLE
                && library.findViewById(R.id.no_face_lay).getVisibility() == View.VISIBLE);

        add.performClick();
        // The add button starts FaceRegisterActivity for a result. That intent is used to build a
        // real page, so the extras FaceInfoActivity chose reach it.
        ShadowActivity.IntentForResult register = shadowOf(library).getNextStartedActivityForResult();
        ActivityController<FaceRegisterActivity> registerPage = Robolectric.buildActivity(FaceRegisterActivity.class, register.intent).setup();
        FaceRegisterActivity page = registerPage.get();
        ((TextView) page.findViewById(R.id.et_name)).setText("Visitor");
        takeFacePhoto(page);
        page.findViewById(R.id.tv_save).performClick();
        CloudStarter.awaitMain(page::isFinishing);
        // The register page is torn down before its result is delivered, as a finished activity
        // would be.
        registerPage.pause().stop().destroy();

        // back on the library, the list is read again from the terminal and holds the new person
        shadowOf(library).receiveResult(register.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        RecyclerView people = library.findViewById(R.id.recyclerView);
        // The reloaded list must hold exactly one row: the person just saved as Visitor.
        CloudStarter.awaitMain(() -> people.getAdapter().getItemCount() == 1);
        assertEquals("Visitor", ((TextView) slot(people, 0).findViewById(R.id.tv_name_text)).getText().toString());
        libraryPage.pause().stop().destroy();
    }

    @Test
    public void aTerminalsPunchesAreListedAndSearchedByName() throws Exception {
        // This test signs in by hand. It adds a user to the store, maps a new access token in
        // Constants to that user, and gives them one device of type 14.
        CloudStarter.pointApp();
        CloudStore store = CloudStarter.store();
        String name = "punch" + System.nanoTime() + "@mail.test";
        CloudStore.User user = store.addUser(name, "", name, "secret12");
        Constants.access_token = "token" + System.nanoTime();
        store.accessTokens.put(Constants.access_token, user.id);
        CloudStore.Device d = CloudStarter.device(user.id, "PUNCH" + System.nanoTime(), "Front door");
        d.type = 14;
        // the terminal recognised an enrolled person: the cloud holds a face-attendance event with the name
        store.addAlarm(d.sn, 3, 3).addProperty("personName", "Visitor");

        // the home list's refresh caches the devices; the attendance list shows the terminals among them
        MnDeviceManager.getInstance().onRefresh();
        // The terminal list is read from the cache kept by DevListSortBean, and the wait ends when
        // that cache holds exactly the one device.
        CloudStarter.awaitMain(() -> DevListSortBean.readSerializableObject() != null
                && DevListSortBean.readSerializableObject().getDevices().size() == 1);
        // setupActivity builds the terminal list from that cache, and pressing its first row opens
        // AttendanceActivity.
        AttendanceDeviceListActivity terminals = Robolectric.setupActivity(AttendanceDeviceListActivity.class);
        slot(terminals.findViewById(R.id.attendance_recycler), 0).performClick();
        Intent next = shadowOf(terminals).getNextStartedActivity();
        assertEquals(AttendanceActivity.class.getName(), next.getComponent().getClassName());

        AttendanceActivity punches = Robolectric.buildActivity(AttendanceActivity.class, next).setup().get();
        RecyclerView rows = punches.findViewById(R.id.rv_sticky_example);
        // Rows arrive in the background, so the test waits for any name and then requires exactly
        // Visitor.
        CloudStarter.awaitMain(() -> !names(rows).isEmpty());
        assertEquals(Collections.singletonList("Visitor"), names(rows));

        // the day strip under the date: yesterday's cell is tapped on the phone-wide strip, the list asks for that day
        punches.findViewById(R.id.tv_sticky_header_view).performClick();
        // The popup is fetched first and the idle that follows lays out its views, so their widths
        // can be compared with half the popup's width.
        View strip = shadowOf(BaseApplication.getInstance()).getLatestPopupWindow().getContentView();
        shadowOf(getMainLooper()).idle();
        RecyclerView days = strip.findViewById(R.id.rv);
        assertTrue("the day strip has the width", days.getWidth() > strip.getWidth() / 2);
        // Yesterday is the calendar day before now. It is found by matching its day-of-month text
        // among the cells on screen, and the last matching cell is kept.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, -1);
        TextView yesterday = null;
        for (int i = 0; i < days.getChildCount(); i++) {
            TextView cell = days.getChildAt(i).findViewById(R.id.item_day);
            if (String.valueOf(day.get(java.util.Calendar.DAY_OF_MONTH)).contentEquals(cell.getText())) yesterday = cell;
        }
        assertTrue(yesterday.isShown() && yesterday.getWidth() > 0);
        ((View) yesterday.getParent()).performClick();
        // Formatted as yyyy-MM-dd. The wait needs the header to show that date and the no-data
        // layout to appear, so the chosen day lists no punches.
        String date = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(day.getTime());
        CloudStarter.awaitMain(() -> date.contentEquals(((TextView) punches.findViewById(R.id.tv_sticky_header_view)).getText())
                && punches.findViewById(R.id.atd_nodata_lay).getVisibility() == View.VISIBLE);

        // "Face library" with no library yet: the page offers to add a family member (not a network failure), which
        // makes the library and opens its member grid with its Add tile and the way to buy more places
        ClickDebounce.reset();
        // This click follows the day-cell click immediately, which is why the debounce was just
        // reset.
        punches.findViewById(R.id.config_image).performClick();
        // peekNextStartedActivity is used to wait without taking the intent;
        // getNextStartedActivity then hands it to FamilyActivity.
        CloudStarter.awaitMain(() -> shadowOf(punches).peekNextStartedActivity() != null);
        com.dortavio.camera.modules.face.familay.FamilyActivity family = Robolectric.buildActivity(
                com.dortavio.camera.modules.face.familay.FamilyActivity.class, shadowOf(punches).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, family.findViewById(R.id.face_netpoor).getVisibility());
        View add = family.findViewById(R.id.add_family_btn);
        assertTrue(add.isShown());
        ClickDebounce.reset();
        add.performClick();
        CloudStarter.awaitMain(() -> shadowOf(family).peekNextStartedActivity() != null);
        // Pressing add creates exactly one face group on the user in the store before the member
        // grid opens.
        assertEquals(1, user.faceGroups.size());
        com.dortavio.camera.modules.face.familay.FamilayPersonActivity members = Robolectric.buildActivity(
                com.dortavio.camera.modules.face.familay.FamilayPersonActivity.class, shadowOf(family).getNextStartedActivity()).setup().get();
        android.widget.GridView grid = members.findViewById(R.id.person_gridview);
        // The grid holds a single child, the Add tile. Its image and the buy layout must each be
        // at least 48 dp tall.
        CloudStarter.awaitMain(() -> grid.getChildCount() == 1);
        assertTrue(grid.getChildAt(0).findViewById(R.id.person_image).getHeight() >= 48 * members.getResources().getDisplayMetrics().density);
        View buy = members.findViewById(R.id.ll_buy_lay);
        assertTrue(buy.isShown() && buy.getHeight() >= 48 * members.getResources().getDisplayMetrics().density);

        // searching a name that never punched says so instead of listing
        View searchIcon = punches.findViewById(R.id.iv_search_icon_def);
        // The search icon must be visible, laid out and have a drawable before it is pressed.
        assertTrue(searchIcon.isShown() && searchIcon.getHeight() > 0 && ((ImageView) searchIcon).getDrawable() != null);
        searchIcon.performClick();
        shadowOf(getMainLooper()).idle();
        EditText search = punches.findViewById(R.id.tiet_search_text);
        assertEquals(View.VISIBLE, search.getVisibility());
        search.setText("Nobody");
        // Sending IME_ACTION_SEARCH to the field runs the search the way the keyboard's search key
        // would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The expected text joins the two string resources around the searched name with single
        // spaces: part one, then " Nobody ", then part two.
        String nobody = punches.getString(R.string.no_atd_person_msg) + " Nobody " + punches.getString(R.string.no_atd_person_msg2);
        CloudStarter.awaitMain(() -> punches.findViewById(R.id.atd_nodata_lay).getVisibility() == View.VISIBLE
                && nobody.contentEquals(((TextView) punches.findViewById(R.id.adt_tv_err_msg)).getText()));
        // With no match, the attendance area fl_attend is hidden while the message shows.
        assertEquals(View.GONE, punches.findViewById(R.id.fl_attend).getVisibility());
    }

    /** The person names on the attendance rows shown. */
    private static List<String> names(RecyclerView rows) {
        // Only rows that contain a tv_name count; rows without one are skipped.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView person = rows.getChildAt(i).findViewById(R.id.tv_name);
            if (person != null) names.add(person.getText().toString());
        }
        return names;
    }

    /** The list's row as the screen lays it out (the list has the page's room). */
    private static View slot(RecyclerView grid, int index) throws InterruptedException {
        // Waits until the list has laid out more than index children, then returns the child at
        // that position among the children on screen.
        CloudStarter.awaitMain(() -> grid.getChildCount() > index);
        return grid.getChildAt(index);
    }
}
