package com.dortavio.camera.activity.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.camera.ClickDebounce;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.Constants;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cloudstand.CloudStarter;

/** Face library of an access/attendance terminal (H3): a named person with a face photo is enrolled to the terminal's group. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceRegisterActivityTest {

    @Before
    public void clicksOn() throws Exception {
        ClickDebounce.reset();
        Constants.ISCLICK = true;
    }

    @Test
    public void enrolANamedPersonWithAFacePhoto() throws Exception {
        DevicesBean device = new Gson().fromJson("{\"id\":\"idFACE\",\"sn\":\"FACE" + System.nanoTime()
                + "\",\"dev_name\":\"Door\",\"type\":1,\"online\":1,\"authority\":0}", DevicesBean.class);
        Intent intent = new Intent().putExtra("device", device).putExtra("groupId", "1");
        FaceRegisterActivity page = Robolectric.buildActivity(FaceRegisterActivity.class, intent).setup().get();
        ((TextView) page.findViewById(R.id.et_name)).setText("Visitor");

        // the blank slot -> take a photo with the camera (then the cropper)
        shadowOf(BaseApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView slots = page.findViewById(R.id.recycler);
        CloudStarter.awaitMain(() -> slots.getAdapter().getItemCount() == 1);
        slot(slots, 0).findViewById(R.id.item_click_lay).performClick();
        shadowOf(BaseApplication.getInstance()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_takePhoto).performClick();
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(page).getNextStartedActivityForResult()) != null) {
            Uri out = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            File photo = new File(out.getPath());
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

        // save: the terminal adds the person, then takes the picture; the page closes saying so
        page.findViewById(R.id.tv_save).performClick();
        CloudStarter.awaitMain(page::isFinishing);
        assertEquals(page.getString(R.string.tv_save_personnel_suc), ShadowToast.getTextOfLatestToast());
        assertEquals(200, shadowOf(page).getResultCode());
        assertTrue(shadowOf(page).getResultIntent().hasExtra("personInfo"));
    }

    /** Lays the grid out at a phone's width, so its slots exist as views. */
    private static View slot(RecyclerView grid, int index) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        return grid.getChildAt(index);
    }
}
