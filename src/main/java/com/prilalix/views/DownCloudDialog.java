/*
 * A download progress dialog that shows either a tip image or a circular progress indicator above
 * a message line. The layout is inflated in the constructor, so the setters can be used before
 * show(). setContextImage and setLodingProgress each make their own widget visible and hide the
 * other one, and progress arrives as a fraction that is converted to a whole percent.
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

import com.dortavio.camera.R;
import com.dortavio.camera.utils.GlideUtil;
import com.dortavio.camera.utils.LogUtil;

/*下载进度提示对话框*/
public class DownCloudDialog extends Dialog {

    private Context context;
    private ImageView ivTipImg;
    private TextView tvTipMsg;
    private PercentCircle percentCircle;
    private CircleProgress circleProgress;

    /**
     * init runs here; onCreate runs it again only if the views were not set up, so text and
     * progress set before the first show() stay.
     */
    public DownCloudDialog(Context context) {
        super(context, R.style.PreviewDialogStyle);
        this.context = context;
        init();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // tvTipMsg is assigned only after the content view is set, so it stays null if init threw
        // before that point, and then this retry runs.
        if (tvTipMsg == null) {
            init();
        }
    }

    public void init() {
        try {
            setContentView(LayoutInflater.from(context).inflate(
                    R.layout.dlg_down_preview, null));

            ivTipImg = (ImageView) findViewById(R.id.iv_tip_img);
            tvTipMsg = (TextView) findViewById(R.id.tv_tip_msg);
            circleProgress = (CircleProgress) findViewById(R.id.cir);

            Window window = getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // 80% of the screen width, truncated, so 1080 px gives 864 px.
            wl.width = (int) (dm.widthPixels * 0.8);
            window.setAttributes(wl);

            // The back key can cancel this dialog.
            setCancelable(true);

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
        // progress is a fraction: 0.456 becomes 45.6, and intValue truncates that to 45, so 0.999
        // still shows 99.
        float percent = progress * 100;
        LogUtil.i("fffff",progress+",,"+percent+",,,"+Float.valueOf(percent).intValue());
        circleProgress.setProgress(Float.valueOf(percent).intValue());
    }

    //设置提示的 文字
    public void setContextMsg(String content) {
        tvTipMsg.setText(content);
    }

    //显示对话框 及设置提示的文字
    public void show(int imagerId, String content) {
        // show() runs first and the image and text are set afterwards; an imagerId of 0 skips the
        // image load and keeps the current picture. Visibility is not changed here, so if progress
        // mode hid the image, the newly loaded picture stays hidden.
        show();
        if (imagerId != 0) {
            GlideUtil.getInstance().load(context, ivTipImg, imagerId);
        }
        tvTipMsg.setText(content);
    }
}
