/*
 * Asks the user to turn notifications on, with a message formatted to include the app name. Cancel
 * only dismisses. The other button dismisses and then opens the notification settings through
 * NotificationUtils with request code 100. The context must be an Activity because of the cast in
 * that handler. The width is set to 80% of the screen width and applied through setAttributes.
 */
package com.dortavio.camera.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dortavio.camera.R;
import com.dortavio.camera.utils.NotificationUtils;

public class NotificationReminderDialog extends Dialog {
    TextView tvGotoOpenNotification;
    TextView tvCancel;

    TextView tvMsg;

    CardView tcCardView;
    public NotificationReminderDialog(Context context) {
        super(context, R.style.RuleAlertDialogStyle);
        setContentView(R.layout.dialog_notification_reminder);
        this.tvMsg = (TextView)findViewById(R.id.tv_message);
        this.tcCardView = (CardView) findViewById(R.id.tc_card_view);
        this.tvCancel = (TextView) findViewById(R.id.tv_cancel);
        this.tvGotoOpenNotification = (TextView) findViewById(R.id.tv_goto_open_notification);

        // The message string is used as a format pattern, with the app name string as its single
        // argument.
        String msg = String.format(context.getString(R.string.tv_open_notifition_enable),context.getString(R.string.app_mn_name));
        this.tvMsg.setText(msg);

        this.tvCancel.setOnClickListener(view -> {
            dismiss();
        });

        this.tvGotoOpenNotification.setOnClickListener(view -> {
            dismiss();
            // The cast throws ClassCastException when the dialog was built with a non-Activity
            // context.
            NotificationUtils.gotoNotificationSetting((Activity)context,100);
        });

        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // 80% of the width in pixels, truncated; 1080 gives 864.
        lp.width = (int) (dm.widthPixels *0.8);
        dialogWindow.setAttributes(lp);
    }
}
