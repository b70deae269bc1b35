/*
 * Binds the views of an AllAlarmsFragment layout to the fragment's fields and sends clicks on
 * three of them to the fragment's onClick. The constructor looks up each view by id under the
 * source view, checks its type and assigns it. unbind then clears every field and removes those
 * three listeners, so the fragment stops referencing its views. Each binding is meant to be
 * unbound once; a second call throws.
 */
package com.dortavio.camera.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalix.views.SlideRecyclerView;
import com.prilalix.views.VpSwipeRefreshLayout;
import com.dortavio.camera.R;

public class AllAlarmsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the null check there is how a repeated unbind is detected.
     */
    private AllAlarmsFragment target;

    /**
     * Each of these three fields keeps one clickable view so unbind can remove its listener later.
     */
    private View view7f090bd7;
    private View view7f090c3e;
    private View view7f090135;

    public AllAlarmsFragment_ViewBinding(final AllAlarmsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the source layout, and the description
        // string goes into that error. castView throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_devs, "field 'tvDevs' and method 'onClick'");
        target.tvDevs = Utils.castView(view, R.id.tv_devs, "field 'tvDevs'", TextView.class);
        view7f090bd7 = view;
        // DebouncingOnClickListener ignores a click that arrives before the main thread has
        // finished handling an earlier one, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_msgTyps, "field 'tvMsgTyps' and method 'onClick'");
        target.tvMsgTyps = Utils.castView(view, R.id.tv_msgTyps, "field 'tvMsgTyps'", TextView.class);
        view7f090c3e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without click handlers are found and type-checked in a single call.
        target.filterLay = Utils.findRequiredViewAsType(source, R.id.filter_lay, "field 'filterLay'", LinearLayout.class);
        target.recyclerFamilay = Utils.findRequiredViewAsType(source, R.id.recycler_familay, "field 'recyclerFamilay'", RecyclerView.class);
        target.progressImage = Utils.findRequiredViewAsType(source, R.id.progress_image, "field 'progressImage'", ProgressBar.class);
        target.tvTaskState = Utils.findRequiredViewAsType(source, R.id.tv_taskState, "field 'tvTaskState'", TextView.class);
        target.progressLay = Utils.findRequiredViewAsType(source, R.id.progress_lay, "field 'progressLay'", LinearLayout.class);
        target.llFamilayLay = Utils.findRequiredViewAsType(source, R.id.ll_familay_lay, "field 'llFamilayLay'", RelativeLayout.class);
        target.alarmTypeRecycler = Utils.findRequiredViewAsType(source, R.id.alarmTypeRecycler, "field 'alarmTypeRecycler'", SlideRecyclerView.class);
        target.loadProgressbar = Utils.findRequiredViewAsType(source, R.id.load_progressbar, "field 'loadProgressbar'", ProgressBar.class);
        target.loadTip = Utils.findRequiredViewAsType(source, R.id.load_tip, "field 'loadTip'", LinearLayout.class);
        target.rlAlarmLay = Utils.findRequiredViewAsType(source, R.id.rl_alarm_lay, "field 'rlAlarmLay'", RelativeLayout.class);
        target.ivNullAlarm = Utils.findRequiredViewAsType(source, R.id.iv_null_alarm, "field 'ivNullAlarm'", ImageView.class);
        target.tvErrMsg = Utils.findRequiredViewAsType(source, R.id.tv_err_msg, "field 'tvErrMsg'", TextView.class);
        // The reload button feeds the same onClick as the two filter labels, so the fragment must
        // branch on the view id.
        view = Utils.findRequiredView(source, R.id.bt_reload, "field 'btReload' and method 'onClick'");
        target.btReload = Utils.castView(view, R.id.bt_reload, "field 'btReload'", Button.class);
        view7f090135 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.nullAlarmsLay = Utils.findRequiredViewAsType(source, R.id.null_alarms_lay, "field 'nullAlarmsLay'", RelativeLayout.class);
        target.mainFrame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mainFrame'", FrameLayout.class);
        target.refreshLay = Utils.findRequiredViewAsType(source, R.id.refreshLay, "field 'refreshLay'", VpSwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AllAlarmsFragment target = this.target;
        // Nulling target below makes this check throw on any later call instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDevs = null;
        target.tvMsgTyps = null;
        target.filterLay = null;
        target.recyclerFamilay = null;
        target.progressImage = null;
        target.tvTaskState = null;
        target.progressLay = null;
        target.llFamilayLay = null;
        target.alarmTypeRecycler = null;
        target.loadProgressbar = null;
        target.loadTip = null;
        target.rlAlarmLay = null;
        target.ivNullAlarm = null;
        target.tvErrMsg = null;
        target.btReload = null;
        target.nullAlarmsLay = null;
        target.mainFrame = null;
        target.refreshLay = null;

        // The listeners reference target, so they are removed before the stored views are dropped;
        // otherwise the views would keep the fragment reachable.
        view7f090bd7.setOnClickListener(null);
        view7f090bd7 = null;
        view7f090c3e.setOnClickListener(null);
        view7f090c3e = null;
        view7f090135.setOnClickListener(null);
        view7f090135 = null;
    }
}
