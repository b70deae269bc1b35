/*
 * Launches the launcher activity under Robolectric with the app pointed at CloudStarter, and
 * prints the visible texts of the screen and of any showing dialog. It draws both into one PNG.
 * When a dialog shows, its tv_ok button is clicked and the looper idled. The main looper is then
 * run until the activity starts another screen or the wait ends, and that screen's class name is
 * printed. texts and collect walk the view tree depth first, and screenshot composes the two decor
 * views on one bitmap.
 */
package com.dortavio.camera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Not a test (its name does not end in Test): starts the app as Android would, the Application named in the
 * manifest and the launcher MainActivity, prints the texts on screen, writes target/screenshots/main.png, then
 * taps "agree" on the privacy dialog and prints where the start-up goes next.
 * mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Cloud stand-in, region domain: " + cloudstand.CloudStarter.pointApp());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen " + activity.getClass().getSimpleName() + ": " + texts(root));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog still showing is used; a dismissed latest dialog would otherwise have its
        // texts printed and be drawn over the screen.
        View dialogRoot = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (dialogRoot != null) {
            System.out.println("Dialog " + dialog.getClass().getSimpleName() + ": " + texts(dialogRoot));
        }
        screenshot(root, dialogRoot, new File("target/screenshots/main.png"));

        if (dialogRoot != null) {
            View agree = dialogRoot.findViewById(R.id.tv_ok);
            System.out.println("Tap \"" + ((TextView) agree).getText() + "\"");
            agree.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Dialog showing after the tap: " + dialog.isShowing());
        }
        // the start-up that follows consent asks the cloud first: run the main looper until a screen is started
        Intent[] next = new Intent[1];
        // awaitMain signals a timeout with AssertionError; catching it lets the run print its
        // result instead of failing.
        try {
            // getNextStartedActivity consumes the intent it returns, so the lambda keeps it in the
            // one-element array, the only way a lambda can hand a value back to a local.
            cloudstand.CloudStarter.awaitMain(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        } catch (AssertionError timeout) {
            // none within the wait: printed below
        }
        System.out.println("Next screen: " + (next[0] == null ? "(none yet)" : next[0].getComponent().getClassName()));
    }

    /** The visible texts of a view tree, in layout order. */
    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // A hidden view is skipped together with all its children, so INVISIBLE or GONE subtrees
        // add no text.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines are flattened so each text stays one bracketed entry on the printed line,
            // e.g. "Line1\nLine2" becomes [Line1 Line2].
            sb.append(" [").append(((TextView) view).getText().toString().replace('\n', ' ')).append(']');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), sb);
        }
    }

    /** Draws the activity and, centred on top of it, the dialog. */
    private static void screenshot(View root, View dialogRoot, File png) throws Exception {
        // Math.max keeps the bitmap at least 1x1, because createBitmap rejects a zero width or
        // height when the root was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialogRoot != null && dialogRoot.getWidth() > 0) {
            canvas.save();
            // Centres the dialog: for a 1080-wide root and a 900-wide dialog the offset is (1080 -
            // 900) / 2 = 90 pixels; save and restore undo the shift afterwards.
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
            canvas.restore();
        }
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot " + bitmap.getWidth() + "x" + bitmap.getHeight() + " -> " + png.getPath());
    }
}
