package com.prilalix.views;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;

public class DialogViews {
    /**
     * Display a dialog with two buttons (ok and cancel)
     *
     * @param title            dialog title
     * @param msg              dialog message
     * @param listener         listener to be called when confirm button is pressed
     * @param cancelListener listener to be called when cancel button is pressed
     * @param confirm          str of confirm button
     * @param cancel           str of cancel button
     * @param context          activity context
     */
    public static void ShowConfirmDialog(String title,
                                         String msg,
                                         DialogInterface.OnClickListener listener,
                                         DialogInterface.OnClickListener cancelListener,
                                         String confirm,
                                         String cancel,
                                         Context context) {
        AlertDialog.Builder alertDialogBuilder;
        alertDialogBuilder = new AlertDialog.Builder(context,R.style.appalertdialog);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(msg);
        // A null button label falls back to the app's default OK or Cancel text, and a null
        // listener just closes the dialog.
        alertDialogBuilder.setPositiveButton(confirm == null ? BaseApplication.getInstance().getText(R.string.label_ok) : confirm, listener);
        alertDialogBuilder.setNegativeButton(cancel == null ? BaseApplication.getInstance().getText(R.string.label_cancel) : cancel, cancelListener);
        alertDialogBuilder.show();

    }

    /**
     * Shows a cancel-only alert. It is built on the passed context, which should be an activity
     * context so the dialog has a window to attach to.
     */
    public static void ShowConfirmdialog(String title, String msg, DialogInterface.OnClickListener listener, String cancel, Context context) {
        android.app.AlertDialog.Builder alertDialogBuilder;
        alertDialogBuilder = new android.app.AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(msg);
        if (cancel == null)
            cancel = GetString(R.string.label_cancel);
        alertDialogBuilder.setNegativeButton(cancel, listener);
        android.app.AlertDialog alertDialog = alertDialogBuilder.create();
        // Touches outside do not dismiss the dialog, so the only way out is the single button or
        // back.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    public static String GetString(int id) {
        // Reads a string resource through the application context, so it uses the app locale and
        // not any activity override.
        return BaseApplication.getInstance().getText(id).toString();
    }
}
