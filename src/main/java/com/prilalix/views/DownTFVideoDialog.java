/*
 * A progress dialog for downloading a video from the TF card: it shows either a tip image or a
 * circular progress indicator over a message line, plus a cancel button. The layout and views are
 * set up in the constructor, so the setters work before show(). The back key and outside taps
 * cannot cancel the dialog, and the cancel button only notifies the listener.
 */
package com.prilalix.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dortavio.camera.R;
import com.dortavio.camera.utils.GlideUtil;
import com.dortavio.camera.utils.LogUtil;

/*TF卡录像下载进度对话框*/
public class DownTFVideoDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private ImageView ivTipImg;
    private TextView tvTipMsg;
    private PercentCircle percentCircle;
    private CircleProgress circleProgress;
    private TextView tvCancel;
    /**
     * May be null; cancel taps then do nothing and the dialog stays open.
     */
    private OnCancelClickListener mListener;

    public DownTFVideoDialog(Context context, OnCancelClickListener listener) {
        super(context, R.style.PreviewDialogStyle);
        this.context = context;
        this.mListener = listener;
        init();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init ran in the constructor; it runs again here only if the views were not set up, so
        // text and progress set before the first show() stay.
        if (tvTipMsg == null) {
            init();
        }
    }

    public void init() {
        try {
            setContentView(LayoutInflater.from(context).inflate(R.layout.dlg_dowload_tf_video, null));

            ivTipImg = (ImageView) findViewById(R.id.iv_tip_img);
            tvTipMsg = (TextView) findViewById(R.id.tv_tip_msg);
            tvCancel = (TextView) findViewById(R.id.tv_cancel);
            circleProgress = (CircleProgress) findViewById(R.id.cir);
            // The progress colour is applied on each inflation, so a layout inflated again through
            // init gets it again.
            circleProgress.setColorBlue(ContextCompat.getColor(getContext(), R.color.style_blue_2_color));


            tvCancel.setOnClickListener(this);

            Window window = getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // 80% of the screen width, truncated, so 720 px gives 576 px.
            wl.width = (int) (dm.widthPixels * 0.8);
            window.setAttributes(wl);

            // With cancelable set to false, neither the back key nor an outside tap closes the
            // dialog; only a call to dismiss does.
            setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置提示的图片
    public void setContextImage(int imagerId) {
        ivTipImg.setVisibility(View.VISIBLE);
        circleProgress.setVisibility(View.GONE);
        GlideUtil.getInstance().load(context, ivTipImg, imagerId);
    }

    //设置加载的进度
    public void setLodingProgress(float progress) {
        circleProgress.setVisibility(View.VISIBLE);
        ivTipImg.setVisibility(View.GONE);
        // The same fraction-to-percent rule applies: 0.25 gives 25, and values are truncated
        // rather than rounded, so 0.257 shows 25.
        float percent = progress * 100;
        LogUtil.i("fffff", progress + ",," + percent + ",,," + Float.valueOf(percent).intValue());
        circleProgress.setProgress(Float.valueOf(percent).intValue());
    }

    //设置提示的 文字
    public void setContextMsg(String content) {
        tvTipMsg.setText(content);
    }

    //显示对话框 及设置提示的文字
    public void show(int imagerId, String content) {
        // The image and text are applied after show(); an imagerId of 0 keeps the current picture,
        // and the image's visibility stays as the last setter left it.
        show();
        if (imagerId != 0) {
            GlideUtil.getInstance().load(context, ivTipImg, imagerId);
        }
        tvTipMsg.setText(content);
    }

    @Override
    public void onClick(View v) {
        // The dialog is not dismissed here; only the listener is notified.
        if (mListener != null) {
            mListener.OnCancelClick();
        }
    }

    public interface OnCancelClickListener {
        void OnCancelClick();
    }
}
