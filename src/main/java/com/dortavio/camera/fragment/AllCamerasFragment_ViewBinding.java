/*
 * Binds the views of the all-cameras fragment's layout onto fields of the target fragment and
 * routes taps on six views to its single onClick handler. The constructor looks each view up in
 * the given root, casts it to the declared type and stores it. Views that take clicks are also
 * kept in this object's own fields. unbind must then be called once, when the view is torn down,
 * to null those references and detach every listener.
 */
package com.dortavio.camera.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.prilalix.views.VpSwipeRefreshLayout;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.homepage.devs.AdSubtitleView;
import com.dortavio.camera.activity.homepage.devs.InstallExoplayerView;

public class AllCamerasFragment_ViewBinding implements Unbinder {
    private AllCamerasFragment target;
    /**
     * Click-bound views are held here, apart from the target's fields, so unbind can still detach
     * their listeners after it has nulled the target's references.
     */
    private View view7f090481;
    private View view7f09052e;
    private View view7f09046c;
    private View view7f090b5b;
    private View view7f0904f2;
    private View view7f0908de;

    /**
     * Each lookup is required: if the layout lacks an id, Butter Knife throws with the quoted
     * field or method text in its message, so the layout and these fields must change together.
     */
    public AllCamerasFragment_ViewBinding(final AllCamerasFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivAppAlert = Utils.findRequiredViewAsType(source, R.id.iv_app_alert, "field 'ivAppAlert'", ImageView.class);
        // findRequiredView returns a plain View and castView checks its type separately, because
        // the same view is also kept here as a click target.
        view = Utils.findRequiredView(source, R.id.iv_btn_multiScreen, "field 'ivBtnMultiScreen' and method 'onClick'");
        target.ivBtnMultiScreen = Utils.castView(view, R.id.iv_btn_multiScreen, "field 'ivBtnMultiScreen'", ImageView.class);
        view7f090481 = view;
        // DebouncingOnClickListener drops further clicks that arrive before the current one has
        // been handled, so a quick double tap calls onClick once. Every bound view shares
        // target.onClick, which must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search_dev, "field 'ivSearchDev' and method 'onClick'");
        target.ivSearchDev = Utils.castView(view, R.id.iv_search_dev, "field 'ivSearchDev'", ImageView.class);
        view7f09052e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_dev, "field 'ivAddDev' and method 'onClick'");
        target.ivAddDev = Utils.castView(view, R.id.iv_add_dev, "field 'ivAddDev'", ImageView.class);
        view7f09046c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Plain field bindings only look up and cast; a view of another class under this id throws
        // at bind time.
        target.rlTitleLay = Utils.findRequiredViewAsType(source, R.id.rl_title_lay, "field 'rlTitleLay'", RelativeLayout.class);
        target.homeTablayout = Utils.findRequiredViewAsType(source, R.id.home_tablayout, "field 'homeTablayout'", TabLayout.class);
        target.cameraViewPager = Utils.findRequiredViewAsType(source, R.id.camera_view_pager, "field 'cameraViewPager'", ViewPager2.class);
        target.tvCenterMsg = Utils.findRequiredViewAsType(source, R.id.tv_center_msg, "field 'tvCenterMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_view, "field 'tvAddView' and method 'onClick'");
        target.tvAddView = Utils.castView(view, R.id.tv_add_view, "field 'tvAddView'", TextView.class);
        view7f090b5b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivCenterIcon = Utils.findRequiredViewAsType(source, R.id.iv_center_icon, "field 'ivCenterIcon'", ImageView.class);
        target.llRefreshLay = Utils.findRequiredViewAsType(source, R.id.ll_refresh_lay, "field 'llRefreshLay'", LinearLayout.class);
        target.rlNoDevLay = Utils.findRequiredViewAsType(source, R.id.rl_no_dev_lay, "field 'rlNoDevLay'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_more_action, "field 'ivMoreAction' and method 'onClick'");
        target.ivMoreAction = Utils.castView(view, R.id.iv_more_action, "field 'ivMoreAction'", ImageView.class);
        view7f0904f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.vpRefreshLayout = Utils.findRequiredViewAsType(source, R.id.vp_refresh_layout, "field 'vpRefreshLayout'", VpSwipeRefreshLayout.class);
        target.adSubtitleView = Utils.findRequiredViewAsType(source, R.id.ad_subtitle_view, "field 'adSubtitleView'", AdSubtitleView.class);
        target.llDevLay = Utils.findRequiredViewAsType(source, R.id.ll_dev_lay, "field 'llDevLay'", LinearLayout.class);
        target.rlInstallVideoView = Utils.findRequiredViewAsType(source, R.id.rl_install_video_view, "field 'rlInstallVideoView'", InstallExoplayerView.class);
        target.rlSortSelectLay = Utils.findRequiredViewAsType(source, R.id.rl_sort_select_lay, "field 'rlSortSelectLay'", RelativeLayout.class);
        target.ivCameraBg = Utils.findRequiredViewAsType(source, R.id.iv_camera_bg, "field 'ivCameraBg'", ImageView.class);
        // This row is bound only for its click, so the fragment has no field for it and the
        // reference kept here is its only handle.
        view = Utils.findRequiredView(source, R.id.rl_push_lay, "method 'onClick'");
        view7f0908de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Fails on a second call because target is nulled first, which marks the binding as spent. It
     * then clears every view field on the fragment so the discarded view hierarchy is not held
     * through it.
     */
    @Override
    public void unbind() {
        AllCamerasFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTitle = null;
        target.ivAppAlert = null;
        target.ivBtnMultiScreen = null;
        target.ivSearchDev = null;
        target.ivAddDev = null;
        target.rlTitleLay = null;
        target.homeTablayout = null;
        target.cameraViewPager = null;
        target.tvCenterMsg = null;
        target.tvAddView = null;
        target.ivCenterIcon = null;
        target.llRefreshLay = null;
        target.rlNoDevLay = null;
        target.ivMoreAction = null;
        target.vpRefreshLayout = null;
        target.adSubtitleView = null;
        target.llDevLay = null;
        target.rlInstallVideoView = null;
        target.rlSortSelectLay = null;
        target.ivCameraBg = null;

        // Listeners are removed as well as references, since each listener holds the fragment and
        // the views could otherwise keep calling into it.
        view7f090481.setOnClickListener(null);
        view7f090481 = null;
        view7f09052e.setOnClickListener(null);
        view7f09052e = null;
        view7f09046c.setOnClickListener(null);
        view7f09046c = null;
        view7f090b5b.setOnClickListener(null);
        view7f090b5b = null;
        view7f0904f2.setOnClickListener(null);
        view7f0904f2 = null;
        view7f0908de.setOnClickListener(null);
        view7f0908de = null;
    }
}
