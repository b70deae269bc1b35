/*
 * Builds and shows a bottom-anchored action sheet with take-photo, from-album and cancel buttons.
 * Each button reports a fixed index to the callback and then dismisses the sheet. `showSheet`
 * returns the shown dialog so the caller can close it later.
 */
package com.prilalix.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortavio.camera.R;

public class PhotoSheet {

    private PhotoSheet() {

    }

    public static Dialog showSheet(Context context, final OnActionSheetSelected actionSheetSelected, DialogInterface.OnCancelListener cancelListener){
        final Dialog dlg = new Dialog(context, R.style.ActionSheet);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A minimum width far larger than any screen makes the layout stretch across the whole
        // window.
        int cFullFillWidth = 10000;
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.new_uploadphoto_items, null);
        layout.setMinimumWidth(cFullFillWidth);

        TextView takePhotoView = (TextView) layout.findViewById(R.id.take_photo);
        TextView fromPhotoView = (TextView) layout.findViewById(R.id.from_photo);
        TextView cancelUploadView = (TextView) layout.findViewById(R.id.cancel_upload);

        Window w = dlg.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        // The vertical offset is applied together with `Gravity.BOTTOM`, so the sheet is
        // positioned from the bottom edge.
        final int cMakeBottom = -1000;
        lp.y = cMakeBottom;
        lp.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(lp);
        // Outside taps do not close the sheet, but the back key still cancels it and fires
        // `cancelListener`.
        dlg.setCanceledOnTouchOutside(false);

        takePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports 0 for take photo; `actionSheetSelected` must not be null, or this call
                // throws.
                actionSheetSelected.onClick(0);
                dlg.dismiss();
            }
        });

        fromPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionSheetSelected.onClick(1);
                dlg.dismiss();
            }
        });

        cancelUploadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel reports 3, so callers see only 0, 1 or 3. Calling `dismiss` does not fire
                // `cancelListener`.
                actionSheetSelected.onClick(3);
                dlg.dismiss();
            }
        });

        if (cancelListener != null) {
            dlg.setOnCancelListener(cancelListener);
        }

        dlg.setContentView(layout);
        dlg.show();

        return dlg;
    }

    public interface OnActionSheetSelected {
        void onClick(int whichButton);
    }

}
