/*
 * Binds the dlg_cloud_alarm layout. Its LinearLayout root contains a GLSurfaceView, two
 * ImageViews, a CircleProgress and a LineProgressbar, a SecretLayout, frame and linear containers,
 * and five TextViews. Callers get an instance from either inflate overload, or from bind on an
 * existing view. bind checks fourteen ids in declaration order and reuses the root for rlAllLay.
 * It either returns an instance with every field set or throws a NullPointerException naming the
 * first missing id.
 */
package com.dortavio.camera.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.decrypt.SecretLayout;
import com.prilalix.views.CircleProgress;
import com.prilalix.views.LineProgressbar;
import com.dortavio.camera.R;

public final class DlgCloudAlarmBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; the same LinearLayout is also published as
     * rlAllLay.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleProgress circleProgress;

    @NonNull
    public final FrameLayout frameLay;

    /**
     * bind only finds this view; nothing in this class sets a renderer on it or starts it.
     */
    @NonNull
    public final GLSurfaceView glsfView;

    @NonNull
    public final ImageView ivRePlay;

    @NonNull
    public final LinearLayout llDownLoadLay;

    @NonNull
    public final FrameLayout mainFrameLay;

    @NonNull
    public final ImageView previewImg;

    @NonNull
    public final LineProgressbar progressBar;

    /**
     * Same object as rootView: bind assigns the root to it directly instead of searching for an
     * id.
     */
    @NonNull
    public final LinearLayout rlAllLay;

    @NonNull
    public final SecretLayout rlSecretLayout;

    @NonNull
    public final TextView tvDownloadIt;

    @NonNull
    public final TextView tvOneTouchCall;

    @NonNull
    public final TextView tvShareIt;

    @NonNull
    public final TextView tvTaskTip;

    @NonNull
    public final TextView tvTipMsg;

    private DlgCloudAlarmBinding(@NonNull LinearLayout rootView, @NonNull CircleProgress circleProgress,
            @NonNull FrameLayout frameLay, @NonNull GLSurfaceView glsfView, @NonNull ImageView ivRePlay,
            @NonNull LinearLayout llDownLoadLay, @NonNull FrameLayout mainFrameLay, @NonNull ImageView previewImg,
            @NonNull LineProgressbar progressBar, @NonNull LinearLayout rlAllLay,
            @NonNull SecretLayout rlSecretLayout, @NonNull TextView tvDownloadIt,
            @NonNull TextView tvOneTouchCall, @NonNull TextView tvShareIt, @NonNull TextView tvTaskTip,
            @NonNull TextView tvTipMsg) {
        this.rootView = rootView;
        this.circleProgress = circleProgress;
        this.frameLay = frameLay;
        this.glsfView = glsfView;
        this.ivRePlay = ivRePlay;
        this.llDownLoadLay = llDownLoadLay;
        this.mainFrameLay = mainFrameLay;
        this.previewImg = previewImg;
        this.progressBar = progressBar;
        this.rlAllLay = rlAllLay;
        this.rlSecretLayout = rlSecretLayout;
        this.tvDownloadIt = tvDownloadIt;
        this.tvOneTouchCall = tvOneTouchCall;
        this.tvShareIt = tvShareIt;
        this.tvTaskTip = tvTaskTip;
        this.tvTipMsg = tvTipMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgCloudAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgCloudAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is applied by hand after inflating so that inflate returns the layout
        // root rather than the parent. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.dlg_cloud_alarm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgCloudAlarmBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores the id before findViewById so the error path after the block knows
        // which lookup failed. All steps share one label, so the first absent view in the order
        // below stops the search and the remaining views are never looked up.
        missingId: {
            id = R.id.circleProgress;
            CircleProgress circleProgress = rootView.findViewById(id);
            if (circleProgress == null) {
                break missingId;
            }

            id = R.id.frame_lay;
            FrameLayout frameLay = rootView.findViewById(id);
            if (frameLay == null) {
                break missingId;
            }

            id = R.id.glsf_view;
            GLSurfaceView glsfView = rootView.findViewById(id);
            if (glsfView == null) {
                break missingId;
            }

            id = R.id.iv_RePlay;
            ImageView ivRePlay = rootView.findViewById(id);
            if (ivRePlay == null) {
                break missingId;
            }

            id = R.id.ll_downLoad_lay;
            LinearLayout llDownLoadLay = rootView.findViewById(id);
            if (llDownLoadLay == null) {
                break missingId;
            }

            id = R.id.main_frame_lay;
            FrameLayout mainFrameLay = rootView.findViewById(id);
            if (mainFrameLay == null) {
                break missingId;
            }

            id = R.id.preview_img;
            ImageView previewImg = rootView.findViewById(id);
            if (previewImg == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            LineProgressbar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // No lookup and no id change here: the root is reused, so id still holds
            // R.id.progress_bar until the next assignment. That stale value is never read, because
            // nothing can break in between.
            LinearLayout rlAllLay = (LinearLayout) rootView;

            id = R.id.rl_SecretLayout;
            SecretLayout rlSecretLayout = rootView.findViewById(id);
            if (rlSecretLayout == null) {
                break missingId;
            }

            id = R.id.tv_download_it;
            TextView tvDownloadIt = rootView.findViewById(id);
            if (tvDownloadIt == null) {
                break missingId;
            }

            id = R.id.tv_one_touch_call;
            TextView tvOneTouchCall = rootView.findViewById(id);
            if (tvOneTouchCall == null) {
                break missingId;
            }

            id = R.id.tv_share_it;
            TextView tvShareIt = rootView.findViewById(id);
            if (tvShareIt == null) {
                break missingId;
            }

            id = R.id.tv_task_tip;
            TextView tvTaskTip = rootView.findViewById(id);
            if (tvTaskTip == null) {
                break missingId;
            }

            id = R.id.tv_tip_msg;
            TextView tvTipMsg = rootView.findViewById(id);
            if (tvTipMsg == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeed. The earlier cast for rlAllLay
            // already throws ClassCastException for any other root type, so this cast cannot fail.
            return new DlgCloudAlarmBinding((LinearLayout) rootView, circleProgress, frameLay, glsfView,
                    ivRePlay, llDownLoadLay, mainFrameLay, previewImg, progressBar, rlAllLay, rlSecretLayout,
                    tvDownloadIt, tvOneTouchCall, tvShareIt, tvTaskTip, tvTipMsg);
        }
        // getResourceName turns the numeric id into its full resource name for the message. It
        // throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
