/*
 * Notice dialog with a title, a message, a close icon and an optional acknowledge button,
 * configured through chainable setters that each return the dialog. Tapping the close icon, the
 * button area or outside the dialog dismisses it.
 */
package com.prilalix.views;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavio.camera.R;
import com.dortavio.camera.widget.rc.RCRelativeLayout;

public class NoteDialog extends Dialog {

    private Context context;
    private Display display;
    private ImageView ivClose;
    private TextView ivKnow;
    private TextView tvTitle;
    private TextView tcContent;
    private RCRelativeLayout rcrKnowLay;

    /**
     * The display is read before init because init sizes the window from it.
     */
    public NoteDialog(Context context) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        init();
    }

    /**
     * 初始化数据
     */
    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_note,
                null);
        this.setContentView(view);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Sets the window's layout attributes to 90% of the display width and 60% of its height,
        // e.g. 1080 by 2340 pixels gives 972 by 1404.
        layoutParams.width = (int) (display.getWidth() * 0.9);
        layoutParams.height = (int) (display.getHeight() * 0.6);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tcContent = (TextView) view.findViewById(R.id.tc_content);
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        ivKnow = (TextView) view.findViewById(R.id.iv_know);
        rcrKnowLay = (RCRelativeLayout) view.findViewById(R.id.rcr_know_lay);
        ivClose.setOnClickListener(view1 -> dismiss());
        // The whole rounded layout, not only the label inside it, is the tap target for
        // dismissing.
        rcrKnowLay.setOnClickListener(view1 -> dismiss());
    }

    public NoteDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public NoteDialog setContent(String content) {
        tcContent.setText(content);
        return this;
    }

    public NoteDialog setKnowVisibility(boolean visibility) {
        rcrKnowLay.setVisibility(visibility ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * An empty or null text keeps the current label and visibility. The close icon is hidden in
     * every case, which leaves the button or an outside tap to dismiss the dialog.
     */
    public NoteDialog useButton(String text) {
        if (!TextUtils.isEmpty(text)) {
            ivKnow.setText(text);
            rcrKnowLay.setVisibility(View.VISIBLE);
        }
        ivClose.setVisibility(View.GONE);
        return this;
    }
}
