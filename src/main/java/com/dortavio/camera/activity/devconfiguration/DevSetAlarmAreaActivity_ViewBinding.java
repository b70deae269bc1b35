/*
 * Connects the activity's views to its fields. Each required view is found by id under the source
 * view and cast into its field. Clicks on back, complete, clear and delete-point are routed to
 * onViewClicked through debouncing listeners. The four click views are also kept here so unbind
 * can detach their listeners; unbind nulls every field and may run only once.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalix.player.PrilaLixPlayControl;
import com.prilalix.views.GraphicsView;
import com.dortavio.camera.R;

public class DevSetAlarmAreaActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target means the bindings are already released.
     */
    private DevSetAlarmAreaActivity target;

    /**
     * Kept only so unbind can remove the click listener from these four views.
     */
    private View view7f090479;
    private View view7f090888;
    private View view7f090885;
    private View view7f090891;

    public DevSetAlarmAreaActivity_ViewBinding(DevSetAlarmAreaActivity target) {
        // Uses the window's decor view as the root, so the content view must be set before
        // binding, as onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public DevSetAlarmAreaActivity_ViewBinding(final DevSetAlarmAreaActivity target, View source) {
        this.target = target;

        View view;
        // The findRequiredView calls throw if an id is missing from the layout, and the error
        // names the field in its message.
        target.rlMainLay = Utils.findRequiredViewAsType(source, R.id.rl_main_lay, "field 'rlMainLay'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f090479 = view;
        // The debouncing listener ignores rapid repeated clicks, so one fast double tap on
        // Complete does not send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_complete, "field 'rlComplete' and method 'onViewClicked'");
        target.rlComplete = Utils.castView(view, R.id.rl_complete, "field 'rlComplete'", RelativeLayout.class);
        view7f090888 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_clear, "field 'rlClear' and method 'onViewClicked'");
        target.rlClear = Utils.castView(view, R.id.rl_clear, "field 'rlClear'", RelativeLayout.class);
        view7f090885 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_del_point, "field 'rlDelPoint' and method 'onViewClicked'");
        target.rlDelPoint = Utils.castView(view, R.id.rl_del_point, "field 'rlDelPoint'", RelativeLayout.class);
        view7f090891 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views have no click handlers, so they are only looked up and cast.
        target.graphicsView = Utils.findRequiredViewAsType(source, R.id.graphicsView, "field 'graphicsView'", GraphicsView.class);
        target.rlSetAreaLay = Utils.findRequiredViewAsType(source, R.id.rl_set_area_lay, "field 'rlSetAreaLay'", RelativeLayout.class);
        target.mnPlayControl = Utils.findRequiredViewAsType(source, R.id.mn_play_control, "field 'mnPlayControl'", PrilaLixPlayControl.class);
    }

    @Override
    public void unbind() {
        DevSetAlarmAreaActivity target = this.target;
        // A second unbind fails at once instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlMainLay = null;
        target.ivBack = null;
        target.rlComplete = null;
        target.rlClear = null;
        target.rlDelPoint = null;
        target.graphicsView = null;
        target.rlSetAreaLay = null;
        target.mnPlayControl = null;

        // Removing the listeners drops the views' references to target that the anonymous classes
        // hold.
        view7f090479.setOnClickListener(null);
        view7f090479 = null;
        view7f090888.setOnClickListener(null);
        view7f090888 = null;
        view7f090885.setOnClickListener(null);
        view7f090885 = null;
        view7f090891.setOnClickListener(null);
        view7f090891 = null;
    }
}
