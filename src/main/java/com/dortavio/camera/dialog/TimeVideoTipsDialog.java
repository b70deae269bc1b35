/*
 * Shows a short message in a themed dialog pinned to the top of the screen, with no dimming behind
 * it. The user closes it by tapping the card, tapping outside or pressing back. The constructor
 * inflates the layout and wires the card tap; setContentView there triggers onContentChanged,
 * which sizes and places the window. setMessage returns the dialog so text can be set and the
 * dialog shown in one chain.
 */
package com.dortavio.camera.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dortavio.camera.R;

public class TimeVideoTipsDialog extends Dialog {

    TextView tvTitle, tvMsg;
    CardView tcCardView;

    public TimeVideoTipsDialog(Context context) {
        this(context, R.style.Theme_dialog);
    }

    private TimeVideoTipsDialog(Context context, int theme) {
        super(context, theme);
        this.setContentView(R.layout.dialog_time_video_tips);
        tvMsg = findViewById(R.id.tv_message);
        tcCardView = findViewById(R.id.tc_card_view);

        tcCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }


    /**
     * Runs when the constructor calls setContentView, so the width is fixed before the dialog
     * first shows. The width is 80% of the shorter screen side: on a 1080x2340 display the minimum
     * is 1080, giving 864 px. dimAmount 0 leaves the screen behind undimmed.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        WindowManager manager = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE));
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        params.width = (int) ((width < height ? width : height) * 0.8);
        params.dimAmount = 0;
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.TOP);
    }

    /**
     * Returns this for chaining, as in new TimeVideoTipsDialog(ctx).setMessage(text).show().
     */
    public TimeVideoTipsDialog setMessage(String string) {
        tvMsg.setText(string);
        return this;
    }

}
