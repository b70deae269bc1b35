/*
 * Connects DevSetTFActivity's layout to its fields and routes clicks on the format and retry
 * buttons to the activity's onClick. Each view is looked up by id, checked against its expected
 * type and stored on the activity. Both buttons get ButterKnife's debouncing listener, which drops
 * further clicks until the main thread has handled the first, so a quick double tap runs onClick
 * once. The two button views are also kept in this binder so that unbind can detach their
 * listeners after the activity's fields are cleared. Binding happens once in the constructor, and
 * unbind reverses it and throws if it is called again.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.prilalix.views.NoMemoryCardView;
import com.dortavio.camera.R;

public class DevSetTFActivity_ViewBinding implements Unbinder {
    private DevSetTFActivity target;

    /**
     * Held apart from target.btnFormat so the listener can still be removed in unbind after that
     * field has been nulled.
     */
    private View viewBtnFormat;

    private View viewBtnTryQuery;

    /**
     * Binds against the activity's decor view, so the content view must already be set or the
     * required lookups throw.
     */
    public DevSetTFActivity_ViewBinding(DevSetTFActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DevSetTFActivity_ViewBinding(final DevSetTFActivity target, View source) {
        this.target = target;

        target.hvSdSize = Utils.findRequiredViewAsType(source, R.id.hv_sd_size, "field 'hvSdSize'", ProgressBar.class);
        target.tvSdSize = Utils.findRequiredViewAsType(source, R.id.tv_sd_size, "field 'tvSdSize'", TextView.class);
        target.tfSizeLay = Utils.findRequiredViewAsType(source, R.id.tf_size_lay, "field 'tfSizeLay'", LinearLayout.class);
        // Found as a plain View first because the same view fills the field and also receives the
        // listener; the message names both uses if the id is missing.
        View view = Utils.findRequiredView(source, R.id.btn_format, "field 'btnFormat' and method 'onClick'");
        // castView throws if the view found is not a Button.
        target.btnFormat = Utils.castView(view, R.id.btn_format, "field 'btnFormat'", Button.class);
        viewBtnFormat = view;
        // The single onClick method serves both buttons and receives the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.formatLay = Utils.findRequiredViewAsType(source, R.id.format_lay, "field 'formatLay'", RelativeLayout.class);
        target.progressFormat = Utils.findRequiredViewAsType(source, R.id.progress_format, "field 'progressFormat'", ProgressBar.class);
        target.tvShouldFormat = Utils.findRequiredViewAsType(source, R.id.tv_should_format, "field 'tvShouldFormat'", TextView.class);
        target.tvTotalTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_total_title_1, "field 'tvTotalTitle1'", TextView.class);
        target.rlTotalTitleLay1 = Utils.findRequiredViewAsType(source, R.id.rl_total_title_lay_1, "field 'rlTotalTitleLay1'", LinearLayout.class);
        target.tvTotalTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_total_title_2, "field 'tvTotalTitle2'", TextView.class);
        target.tvSdSize2 = Utils.findRequiredViewAsType(source, R.id.tv_sd_size_2, "field 'tvSdSize2'", TextView.class);
        target.hvSdSize2 = Utils.findRequiredViewAsType(source, R.id.hv_sd_size_2, "field 'hvSdSize2'", ProgressBar.class);
        target.rlTotalTitleLay2 = Utils.findRequiredViewAsType(source, R.id.rl_total_title_lay_2, "field 'rlTotalTitleLay2'", LinearLayout.class);
        target.llVideoModeLay = Utils.findRequiredViewAsType(source, R.id.ll_video_mode_lay, "field 'llVideoModeLay'", LinearLayout.class);
        target.llMainLay = Utils.findRequiredViewAsType(source, R.id.ll_main_lay, "field 'llMainLay'", LinearLayout.class);
        // Same pattern as the format button: one lookup feeds the field, the stored view and the
        // listener.
        View view2 = Utils.findRequiredView(source, R.id.btn_try_query, "field 'btnTryQuery' and method 'onClick'");
        target.btnTryQuery = Utils.castView(view2, R.id.btn_try_query, "field 'btnTryQuery'", Button.class);
        viewBtnTryQuery = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlNetErrLay = Utils.findRequiredViewAsType(source, R.id.rl_net_err_lay, "field 'rlNetErrLay'", RelativeLayout.class);
        target.tvMsgTip = Utils.findRequiredViewAsType(source, R.id.tv_msg_tip, "field 'tvMsgTip'", TextView.class);
        target.tvTfcardFormat = Utils.findRequiredViewAsType(source, R.id.tv_tfcard_format, "field 'tvTfcardFormat'", TextView.class);
        target.nvrMsgTablayout = Utils.findRequiredViewAsType(source, R.id.nvr_msg_tablayout, "field 'nvrMsgTablayout'", TabLayout.class);
        target.uiContainer = Utils.findRequiredViewAsType(source, R.id.ui_container, "field 'uiContainer'", FrameLayout.class);
        target.nvrMsgPager = Utils.findRequiredViewAsType(source, R.id.nvr_msg_pager, "field 'nvrMsgPager'", ViewPager.class);
        target.ivMsgView = Utils.findRequiredViewAsType(source, R.id.iv_msg_view, "field 'ivMsgView'", ImageView.class);
        // A missing or mistyped id, including this custom view, throws during construction and
        // leaves the fields bound before it already set.
        target.rlNoMemoryCardLay = Utils.findRequiredViewAsType(source, R.id.rl_no_memory_card_lay, "field 'rlNoMemoryCardLay'", NoMemoryCardView.class);
    }

    @Override
    public void unbind() {
        DevSetTFActivity target = this.target;
        // target is nulled before the fields are cleared, so a repeat call stops at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hvSdSize = null;
        target.tvSdSize = null;
        target.tfSizeLay = null;
        target.btnFormat = null;
        target.formatLay = null;
        target.progressFormat = null;
        target.tvShouldFormat = null;
        target.tvTotalTitle1 = null;
        target.rlTotalTitleLay1 = null;
        target.tvTotalTitle2 = null;
        target.tvSdSize2 = null;
        target.hvSdSize2 = null;
        target.rlTotalTitleLay2 = null;
        target.llVideoModeLay = null;
        target.llMainLay = null;
        target.btnTryQuery = null;
        target.rlNetErrLay = null;
        target.tvMsgTip = null;
        target.tvTfcardFormat = null;
        target.nvrMsgTablayout = null;
        target.uiContainer = null;
        target.nvrMsgPager = null;
        target.ivMsgView = null;
        target.rlNoMemoryCardLay = null;

        // Listeners are removed through the stored views rather than the nulled fields, so the
        // buttons no longer hold the anonymous listeners that reference the activity.
        viewBtnFormat.setOnClickListener(null);
        viewBtnFormat = null;
        viewBtnTryQuery.setOnClickListener(null);
        viewBtnTryQuery = null;
    }
}
