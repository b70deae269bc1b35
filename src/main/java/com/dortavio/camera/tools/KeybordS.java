/*
 * Static helpers that show or hide the soft keyboard for an EditText and estimate whether it is
 * showing.
 */
package com.dortavio.camera.tools;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeybordS
{
    public static void openKeybord(EditText mEditText_, Context context)
    {
        InputMethodManager imm=(InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A direct show is tried first; the toggle is used only when the direct show is not
        // accepted.
        if (!imm.showSoftInput(mEditText_, InputMethodManager.SHOW_FORCED)) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    public static void closeKeybord(EditText mEditText_, Context context)
    {
        InputMethodManager imm=(InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding works through the field's window token, which is null when the field is not
        // attached to a window.
        imm.hideSoftInputFromWindow(mEditText_.getWindowToken(), 0);
    }

    /**
     * Estimates visibility: true only when the window has a decor view, the input method manager
     * is active and some view in the window has focus, without measuring the keyboard itself.
     */
    public static boolean isSoftInputShow(Activity activity) {
        boolean isActive = false;
        boolean isShow = false;
        View peekDecorView = activity.getWindow().peekDecorView();
        if (peekDecorView != null) {
            InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            isActive = inputmanger.isActive();
            if (isActive) {
                View currentFocus = activity.getWindow().getCurrentFocus();
                isShow = currentFocus != null;
            }
        }
        return isShow;
    }

}
