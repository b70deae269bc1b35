/*
 * Wraps a cancelable dialog that shows a playback preview frame, a pause/play button and
 * download/share actions, and forwards those taps to one registered listener. The pause button's
 * tag holds the playback state ("pause", "restart" or "finished"). Each tap moves that state one
 * step and fires the matching callback, and playFinished sets "finished" from outside. Download
 * and share both show one shared progress layout, which acts as a busy flag: setProgress hides it
 * at 100, and dismissing the dialog resets it. Until a listener is set, every tap is ignored.
 */
package com.dortavio.camera.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilalix.views.CircleProgress;
import com.dortavio.camera.R;
import com.dortavio.camera.utils.ClickEventFrequency;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;

public class QuickBrowseDialog implements View.OnClickListener, DialogInterface.OnDismissListener {

    private Context context;
    /**
     * When null, onClick returns early, so no button does anything.
     */
    private OnQucikListener mListener;

    private ImageView ivQuickPer;
    private ImageView ivPause;
    private TextView tvDownloadIt, tvShareIt;
    private LinearLayout llProgressLay;
    private CircleProgress circleProgress;
    private TextView tvTipMsg;  // tv_tip_msg
    private TextView tvPlayState;  // tv_play_state
    private Dialog dialog;

    /**
     * The context must be an Activity, because the owner-activity cast at the end throws
     * ClassCastException for any other Context.
     */
    public QuickBrowseDialog(Context context) {
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dlg_quick_browse, null);
        ivQuickPer = contentView.findViewById(R.id.iv_quick_per);
        ivPause = contentView.findViewById(R.id.iv_pause);
        tvDownloadIt = contentView.findViewById(R.id.tv_download_it);
        tvShareIt = contentView.findViewById(R.id.tv_share_it);
        llProgressLay = contentView.findViewById(R.id.ll_Progress_lay);
        circleProgress = contentView.findViewById(R.id.circleProgress);
        tvTipMsg = contentView.findViewById(R.id.tv_tip_msg);
        tvPlayState = contentView.findViewById(R.id.tv_play_state);

        dialog = new Dialog(context, R.style.RuleAlertDialogStyle);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // The dialog width is 90% of the display width, truncated, so a 1080 px display gives 972.
        dialog.getWindow().getAttributes().width = (int) (display.getWidth() * 0.9);

        tvDownloadIt.setOnClickListener(this);
        tvShareIt.setOnClickListener(this);
        ivPause.setOnClickListener(this);
        dialog.setOnDismissListener(this);
        dialog.setOwnerActivity((Activity) context);
    }

    /**
     * The button reset to "pause" and the hidden finished label happen before the owner check, so
     * they apply even when the dialog is not shown.
     */
    public void show() {
        tvPlayState.setVisibility(View.GONE);
        ivPause.setTag("pause");
        ivPause.setImageResource(R.mipmap.live_list_btn_suspend);

        Activity ownerActivity = dialog.getOwnerActivity();
        // Showing a window for a destroyed or finishing activity fails, so the call silently does
        // nothing then.
        if (ownerActivity == null || ownerActivity.isDestroyed() || ownerActivity.isFinishing()) {
            return;
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    @Override
    public void onClick(View v) {
        // ClickEventFrequency.enableClick(100) filters rapid repeat taps, and a false result drops
        // the tap.
        if (!ClickEventFrequency.enableClick(100)) {
            return;
        }
        if (mListener == null) {
            return;
        }
        if (v.getId() == R.id.iv_pause) {   // 暂停/播放
            // pause goes to restart and calls onQuickPause, restart goes back to pause and calls
            // onQuickResume, finished goes to pause and calls onQuickStart. Any other tag leaves
            // everything unchanged.
            if ("pause".equals(ivPause.getTag())) {
                ivPause.setTag("restart");
                ivPause.setImageResource(R.mipmap.live_list_btn_play);
                mListener.onQuickPause();
            } else if ("restart".equals(ivPause.getTag())) {
                ivPause.setTag("pause");
                ivPause.setImageResource(R.mipmap.live_list_btn_suspend);
                mListener.onQuickResume();
            } else if ("finished".equals(ivPause.getTag())) {
                ivPause.setTag("pause");
                ivPause.setImageResource(R.mipmap.live_list_btn_suspend);
                mListener.onQuickStart();
            }
        } else if (v.getId() == R.id.tv_download_it) { // 下载
            // 进度显示中表示已有任务在进行，不再重复开始
            if (mListener != null && llProgressLay.getVisibility() != View.VISIBLE) {
                // The progress layout is shown at 0 right after the request, which blocks a second
                // download or share until it is hidden again.
                mListener.onQuickDownload();
                llProgressLay.setVisibility(View.VISIBLE);
                circleProgress.setProgress(0);
            } else if (llProgressLay.getVisibility() == View.VISIBLE) {
                ToastUtils.MyToastCenter(context.getString(R.string.has_downloading));
            }
        } else if (v.getId() == R.id.tv_share_it) {   // 分享
            // 进度显示中表示已有任务在进行，不再重复开始
            if (mListener != null && llProgressLay.getVisibility() != View.VISIBLE) {
                mListener.onQuickShare();
                llProgressLay.setVisibility(View.VISIBLE);
                circleProgress.setProgress(0);
            } else if (llProgressLay.getVisibility() == View.VISIBLE) {
                ToastUtils.MyToastCenter(context.getString(R.string.has_downloading));
            }
        }
    }

    /**
     * Only exactly 100 hides the layout. For example, 99 or 101 leaves it visible, so further
     * download or share taps keep getting the busy toast.
     */
    public void setProgress(int percent) {
        LogUtil.i("QuickBrowseDialog", "setProgress : " + percent);
        circleProgress.setProgress(percent);
        if (percent == 100) { // 完成后隐藏进度
            llProgressLay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (mListener != null) {
            mListener.onQuickDismiss();
        }
        circleProgress.setProgress(0);
        llProgressLay.setVisibility(View.GONE);
    }

    /**
     * A new frame means playback is running again, so the finished label is hidden.
     */
    public void setIvQuickPer(Bitmap bitmap) {
        ivQuickPer.setImageBitmap(bitmap);
        tvPlayState.setVisibility(View.GONE);
    }

    /**
     * After this, the next tap on the pause button calls onQuickStart rather than onQuickResume.
     */
    public void playFinished() {
        ivPause.setTag("finished");
        ivPause.setImageResource(R.mipmap.live_list_btn_play);
        tvPlayState.setVisibility(View.VISIBLE);
    }

    /**
     * This replaces any earlier listener, and passing null disables all taps again.
     */
    public void setOnQucikListener(OnQucikListener mListener) {
        this.mListener = mListener;
    }

    public interface OnQucikListener {
        void onQuickDismiss();

        void onQuickPause();

        void onQuickResume();

        void onQuickStart();

        void onQuickDownload();

        void onQuickShare();
    }
}
