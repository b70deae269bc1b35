/*
 * Drives TakePhotoFragmentActivity under Robolectric with native graphics, so real JPEGs are
 * encoded and decoded. A subclass records which result hook fired, and start() sets permissions on
 * the application before building the activity. One test acts as the camera app: it writes a
 * picture to the file named in the capture intent, returns RESULT_OK and checks the compressed
 * copy. The other denies the camera permission and then cancels a document pick.
 */
package com.wang.takephoto.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.wang.takephoto.model.TResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** H4: a face photo taken with the camera comes back to the screen, compressed to at most 800 px; refusal and cancel are told apart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TakePhotoFragmentActivityTest {

    /**
     * Each field keeps its default unless its hook ran, which is how the tests tell success,
     * failure and cancel apart.
     */
    public static class PhotoActivity extends TakePhotoFragmentActivity {
        TResult success;
        String fail;
        boolean cancelled;

        @Override
        protected void takePhotoFail(String message) {
            fail = message;
        }

        @Override
        protected void takePhotoSuccess(TResult result) {
            success = result;
        }

        @Override
        protected void takePhotoCancel() {
            cancelled = true;
        }
    }

    /**
     * Permissions are set on the shared application before the activity is built, so the
     * activity's checks see them. Storage is always granted, so only the camera permission decides
     * the outcome.
     */
    private static PhotoActivity start(boolean cameraAllowed) {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (cameraAllowed) shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        else shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        return Robolectric.buildActivity(PhotoActivity.class).setup().get();
    }

    @Test
    public void capturedPhotoIsDeliveredCompressed() throws Exception {
        PhotoActivity activity = start(true);
        activity.takePhoto(false);
        // Takes the activity the screen asked to start for a result, without launching anything.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        Uri out = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file named in EXTRA_OUTPUT is where a camera app would write; the test writes it
        // directly.
        File photo = new File(out.getPath());

        // the camera app writes a 1600 x 1200 picture to the given file
        Bitmap picture = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        // The 1600 px width is twice the 800 px limit, so the activity has to scale the picture
        // down rather than pass it through.
        picture.eraseColor(Color.rgb(200, 120, 40));
        try (FileOutputStream fos = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        }
        // The data intent is null, so the photo can only be found through the output file given
        // earlier.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);

        assertNotNull(activity.success);
        // The original path must stay the camera's file, so the compressed image is written to a
        // separate path.
        assertEquals(photo.getPath(), activity.success.getImage().getOriginalPath());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Reads only the width and height without allocating the pixels.
        bounds.inJustDecodeBounds = true;
        try (java.io.FileInputStream in = new java.io.FileInputStream(activity.success.getImage().getCompressPath())) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        // Scaling 1600 x 1200 to fit 800 gives at most 800 x 600. The outWidth > 0 test also
        // rejects a file that could not be decoded.
        assertTrue(bounds.outWidth > 0 && bounds.outWidth <= 800 && bounds.outHeight <= 800);
        // 100 * 1024 = 102400 bytes is the size ceiling for the compressed file.
        assertTrue(new File(activity.success.getImage().getCompressPath()).length() <= 100 * 1024);
    }

    @Test
    public void refusedCameraFailsAndBackOutCancels() {
        PhotoActivity activity = start(false);
        activity.takePhoto(false);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // only the permission request went out, not the camera
        assertTrue(started == null || !MediaStore.ACTION_IMAGE_CAPTURE.equals(started.intent.getAction()));
        // Replies to request code 2000 as if the user refused the camera; this must reach
        // takePhotoFail and not takePhotoSuccess.
        activity.onRequestPermissionsResult(2000, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertNotNull(activity.fail);
        assertNull(activity.success);

        // A fresh activity, so the fail field set by the first one cannot affect the cancel check.
        PhotoActivity second = start(true);
        second.selectPhotoFormAlbum(com.wang.takephoto.SelectPictureEnum.SELECT_FORM_DOCUMENT, false);
        ShadowActivity.IntentForResult pick = shadowOf(second).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // RESULT_CANCELED with null data must reach takePhotoCancel rather than the failure hook.
        shadowOf(second).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertTrue(second.cancelled);
    }
}
