/*
 * Binds the views of a device service screen into fields of a DevServiceActivity and routes taps
 * on five row layouts to its onViewClicked method. The constructor looks up each view under a root
 * view, fails if any required id is missing or has the wrong type, and keeps its own references to
 * the five clickable views. unbind later nulls every field it set in the activity and removes the
 * click listeners, so it can succeed at most once, after the constructor.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

/**
 * Holds the activity only between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class DevServiceActivity_ViewBinding implements Unbinder {
    private DevServiceActivity target;
    /**
     * Each of these view fields keeps a clickable row so unbind can detach its listener after the
     * activity's own fields have been nulled.
     */
    private View view7f0800bc;
    private View view7f080189;
    private View view7f08004b;
    private View view7f0800c1;
    private View view7f08011b;

    public DevServiceActivity_ViewBinding(DevServiceActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public DevServiceActivity_ViewBinding(final DevServiceActivity target, View source) {
        this.target = target;

        // The string argument only names the field for the error raised when the id is absent or
        // the view is not an ImageView.
        target.devIvCloudTip = Utils.findRequiredViewAsType(source, R.id.dev_iv_cloud_tip, "field 'devIvCloudTip'", ImageView.class);
        target.serviceCloudPac = Utils.findRequiredViewAsType(source, R.id.service_cloud_pac, "field 'serviceCloudPac'", TextView.class);
        target.serviceCloudTimeend = Utils.findRequiredViewAsType(source, R.id.service_cloud_timeend, "field 'serviceCloudTimeend'", TextView.class);
        // Looked up as a plain View first so the same reference can be cast into the activity
        // field and also receive the listener; the description names the method too, since both
        // depend on this view.
        view7f080189 = Utils.findRequiredView(source, R.id.dev_cloud_service_lay, "field 'devCloudServiceLay' and method 'onViewClicked'");
        target.devCloudServiceLay = Utils.castView(view7f080189, R.id.dev_cloud_service_lay, "field 'devCloudServiceLay'", RelativeLayout.class);
        // The debouncing listener drops repeat clicks that arrive before the previous one is
        // handled; all five rows share the activity's single onViewClicked, which receives the
        // tapped view as its argument.
        view7f080189.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.devIvPicTip = Utils.findRequiredViewAsType(source, R.id.dev_iv_pic_tip, "field 'devIvPicTip'", ImageView.class);
        target.servicePicPac = Utils.findRequiredViewAsType(source, R.id.service_pic_pac, "field 'servicePicPac'", TextView.class);
        target.servicePicTimeend = Utils.findRequiredViewAsType(source, R.id.service_pic_timeend, "field 'servicePicTimeend'", TextView.class);
        view7f0800c1 = Utils.findRequiredView(source, R.id.dev_pic_service_lay, "field 'devPicServiceLay' and method 'onViewClicked'");
        target.devPicServiceLay = Utils.castView(view7f0800c1, R.id.dev_pic_service_lay, "field 'devPicServiceLay'", RelativeLayout.class);
        view7f0800c1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.devIv4gTip = Utils.findRequiredViewAsType(source, R.id.dev_iv_4g_tip, "field 'devIv4gTip'", ImageView.class);
        target.service4gPac = Utils.findRequiredViewAsType(source, R.id.service_4g_pac, "field 'service4gPac'", TextView.class);
        target.service4gTimeend = Utils.findRequiredViewAsType(source, R.id.service_4g_timeend, "field 'service4gTimeend'", TextView.class);
        view7f08004b = Utils.findRequiredView(source, R.id.dev_4g_service_lay, "field 'dev4gServiceLay' and method 'onViewClicked'");
        target.dev4gServiceLay = Utils.castView(view7f08004b, R.id.dev_4g_service_lay, "field 'dev4gServiceLay'", RelativeLayout.class);
        view7f08004b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Unlike the other groups, this row is bound before its two text views; the order does not
        // matter since each id is searched independently under the same root.
        view7f08011b = Utils.findRequiredView(source, R.id.dev_tvr_service_lay, "field 'devTvrServiceLay' and method 'onViewClicked'");
        target.devTvrServiceLay = Utils.castView(view7f08011b, R.id.dev_tvr_service_lay, "field 'devTvrServiceLay'", RelativeLayout.class);
        view7f08011b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.serviceTvrPac = Utils.findRequiredViewAsType(source, R.id.service_tvr_pac, "field 'serviceTvrPac'", TextView.class);
        target.serviceTvrTimeend = Utils.findRequiredViewAsType(source, R.id.service_tvr_timeend, "field 'serviceTvrTimeend'", TextView.class);
        view7f0800bc = Utils.findRequiredView(source, R.id.rl_4g_timing_cloud_lay, "field 'rl4gTimingCloudLay' and method 'onViewClicked'");
        target.rl4gTimingCloudLay = Utils.castView(view7f0800bc, R.id.rl_4g_timing_cloud_lay, "field 'rl4gTimingCloudLay'", RelativeLayout.class);
        view7f0800bc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.service4gTimePac = Utils.findRequiredViewAsType(source, R.id.service_4g_time_pac, "field 'service4gTimePac'", TextView.class);
        target.service4gTimingTimeend = Utils.findRequiredViewAsType(source, R.id.service_4g_timing_timeend, "field 'service4gTimingTimeend'", TextView.class);
    }

    @Override
    public void unbind() {
        DevServiceActivity target = this.target;
        // A second call fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared at once, so the null check above rejects every later call.
        this.target = null;

        // Drops the activity's 18 view references so the views can be collected along with the
        // layout.
        target.devIvCloudTip = null;
        target.serviceCloudPac = null;
        target.serviceCloudTimeend = null;
        target.devCloudServiceLay = null;
        target.devIvPicTip = null;
        target.servicePicPac = null;
        target.servicePicTimeend = null;
        target.devPicServiceLay = null;
        target.devIv4gTip = null;
        target.service4gPac = null;
        target.service4gTimeend = null;
        target.dev4gServiceLay = null;
        target.devTvrServiceLay = null;
        target.serviceTvrPac = null;
        target.serviceTvrTimeend = null;
        target.rl4gTimingCloudLay = null;
        target.service4gTimePac = null;
        target.service4gTimingTimeend = null;

        // Removing the listeners matters because each anonymous listener holds the activity;
        // without this, a view that outlives the screen would keep the activity reachable.
        view7f080189.setOnClickListener(null);
        view7f080189 = null;
        view7f0800c1.setOnClickListener(null);
        view7f0800c1 = null;
        view7f08004b.setOnClickListener(null);
        view7f08004b = null;
        view7f08011b.setOnClickListener(null);
        view7f08011b = null;
        view7f0800bc.setOnClickListener(null);
        view7f0800bc = null;
    }
}
