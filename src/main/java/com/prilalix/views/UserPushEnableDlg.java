/*
 * Shows a dialog for choosing between at-home and leave-home modes for notification pushes.
 * showDlg highlights the current mode and then shows the dialog. Tapping either mode tile reports
 * the choice to the registered listener, passing true for leave-home and false for at-home. Any
 * click, including the close icon, dismisses the dialog.
 */
package com.prilalix.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dortavio.camera.R;

/**
 * 用户回家等离家模式设置，改变通知栏推送
 */
public class UserPushEnableDlg extends Dialog implements View.OnClickListener {

    /**
     * Kept for resolving drawables and colours when showDlg restyles the tiles.
     */
    private Context mContext;
    private ImageView ivClose;
    private RelativeLayout rlAtHomeMode, rlLeaveHomeMode;
    private Display display;
    private TextView tvAtHomeMode, tvLeaveHomeMode;
    private OnUserPushLinstener mLinstener;

    /**
     * With no listener set, clicking a tile only dismisses the dialog.
     */
    public void setOnUserPushLinstener(OnUserPushLinstener listener) {

        this.mLinstener = listener;
    }

    public UserPushEnableDlg(Context context) {
        super(context, R.style.loading_dialog);
        this.mContext = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Used once in initView to size the dialog window from the screen width.
        display = windowManager.getDefaultDisplay();
        initView(context);
    }


    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dlg_user_push_enable, null);

        // Content is set before the window width is changed. On a 1080-pixel-wide display the
        // width becomes (int)(1080 * 0.9) = 972.
        setContentView(rootView);
        // 设置dialog的宽度为当前手机屏幕宽度的90%
        getWindow().getAttributes().width = (int) (display.getWidth() * 0.9); // 宽度
        // Tapping outside closes the dialog without calling the listener.
        setCanceledOnTouchOutside(true);


        ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
        rlAtHomeMode = (RelativeLayout) rootView.findViewById(R.id.rl_at_home_mode);
        rlLeaveHomeMode = (RelativeLayout) rootView.findViewById(R.id.rl_leave_home_mode);
        tvAtHomeMode = (TextView) rootView.findViewById(R.id.tv_at_home_mode);
        tvLeaveHomeMode = (TextView) rootView.findViewById(R.id.tv_leave_home_mode);
        rlAtHomeMode.setOnClickListener(this);
        rlLeaveHomeMode.setOnClickListener(this);
        ivClose.setOnClickListener(this);

    }

    /**
     * 展示窗口
     *
     * @param pushModel 1 为离家模式，其他为在家模式
     */
    public void showDlg(int pushModel) {
        // Each branch sets the background, text colour and top icon of both tiles, so every call
        // fully overwrites the styling from the previous one. This is what makes the dialog
        // reusable.
        if (pushModel == 1) {
            rlLeaveHomeMode.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bd_blue_10_normal));
            tvLeaveHomeMode.setTextColor(ContextCompat.getColor(mContext, R.color.style_dark_text_color));
            tvLeaveHomeMode.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.me_set_icon_outside_pre, 0, 0);

            rlAtHomeMode.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bd_gray_4_normal));
            tvAtHomeMode.setTextColor(ContextCompat.getColor(mContext, R.color.style_gray_1_text_color));
            tvAtHomeMode.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.me_set_icon_home, 0, 0);


        } else {
            rlLeaveHomeMode.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bd_gray_4_normal));
            tvLeaveHomeMode.setTextColor(ContextCompat.getColor(mContext, R.color.style_gray_1_text_color));
            tvLeaveHomeMode.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.me_set_icon_outside, 0, 0);

            rlAtHomeMode.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bd_blue_10_normal));
            tvAtHomeMode.setTextColor(ContextCompat.getColor(mContext, R.color.style_dark_text_color));
            tvAtHomeMode.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.me_set_icon_home_pre, 0, 0);

        }
        // Shown only after the tiles are restyled, so the highlighted state is visible from the
        // first frame.
        show();
    }


    @Override
    public void onClick(View v) {
        // The close icon matches no case and falls through to dismiss.
        switch (v.getId()) {
            case R.id.rl_at_home_mode:
                if (null != mLinstener) {
                    mLinstener.onUserPushEnable(false);
                }
                break;
            case R.id.rl_leave_home_mode:
                if (null != mLinstener) {
                    mLinstener.onUserPushEnable(true);
                }
                break;

        }
        // Runs for every click, after the listener has been called.
        dismiss();
    }


    /**
     * The callback's argument is true when the leave-home tile is chosen and false for the at-home
     * tile.
     */
    public interface OnUserPushLinstener {
        void onUserPushEnable(boolean enable);
    }
}
