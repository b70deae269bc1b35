/*
 * Connects a SensorActivity to its layout. The constructor looks up nineteen views in the source
 * view, casts each one to its declared type and stores it in the matching activity field. It also
 * wires seven of those views to the activity's single onClick(View) handler, and keeps those seven
 * in this object so unbind() can detach their listeners later. The one-argument constructor
 * searches the window's decor view, so the activity's content must already be set. unbind() may
 * run only once; it clears every field it set and every listener it attached.
 */
package com.dortavio.camera.activity.homepage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalix.views.VerticalTextview;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.sensor.LineChart;

public class SensorActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind() sets this to null so that a second call can be detected.
     */
    private SensorActivity target;

    /**
     * Clickable views that got a listener in the constructor. They are held only so unbind() can
     * remove those listeners.
     */
    private View view2131297831;
    private View view2131297827;
    private View view2131297830;
    private View view2131297829;
    private View view2131297935;
    private View view2131297440;
    private View view2131297441;

    public SensorActivity_ViewBinding(SensorActivity target) {
        // Binds against the whole window decor view, so each lookup searches every view in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public SensorActivity_ViewBinding(final SensorActivity target, View source) {
        this.target = target;

        // Temporary reused for each clickable view: the view is found without a type, cast into
        // the activity field, then remembered in its own field and given a listener.
        View view;
        // findRequiredViewAsType throws an exception naming the field when the id is absent or the
        // view is not the requested type. A layout mismatch therefore shows up at bind time
        // instead of as a later null.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.chartsdDay = Utils.findRequiredViewAsType(source, R.id.chartsDay, "field 'chartsdDay'", LineChart.class);
        target.llWTip = Utils.findRequiredViewAsType(source, R.id.ll_w_tip, "field 'llWTip'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.sen_day, "field 'senDay' and method 'onClick'");
        target.senDay = Utils.castView(view, R.id.sen_day, "field 'senDay'", TextView.class);
        view2131297827 = view;
        // DebouncingOnClickListener ignores further clicks on debounced views until the main
        // thread re-enables them after the current click. All seven clickable views forward to the
        // same onClick(View), which must tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sen_zhou, "field 'senZhou' and method 'onClick'");
        target.senZhou = Utils.castView(view, R.id.sen_zhou, "field 'senZhou'", TextView.class);
        view2131297829 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sen_w_day, "field 'senWDay' and method 'onClick'");
        target.senWDay = Utils.castView(view, R.id.sen_w_day, "field 'senWDay'", TextView.class);
        view2131297830 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sen_w_zhou, "field 'senWZhou' and method 'onClick'");
        target.senWZhou = Utils.castView(view, R.id.sen_w_zhou, "field 'senWZhou'", TextView.class);
        view2131297831 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.vcal_tv, "field 'vcalTv' and method 'onClick'");
        target.vcalTv = Utils.castView(view, R.id.vcal_tv, "field 'vcalTv'", VerticalTextview.class);
        view2131297935 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sensor_quest, "field 'sensorQuest' and method 'onClick'");
        target.sensorQuest = Utils.castView(view, R.id.sensor_quest, "field 'sensorQuest'", TextView.class);
        view2131297440 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sensor_query, "field 'sensorQuery' and method 'onClick'");
        target.sensorQuery = Utils.castView(view, R.id.sensor_query, "field 'sensorQuery'", TextView.class);
        view2131297441 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining views are containers and charts with no click handling, so they only need
        // to be looked up and cast.
        target.senZData = Utils.findRequiredViewAsType(source, R.id.sen_z_data, "field 'senZData'", LinearLayout.class);
        target.senWData = Utils.findRequiredViewAsType(source, R.id.sen_w_data, "field 'senWData'", LinearLayout.class);
        target.chartpmDay = Utils.findRequiredViewAsType(source, R.id.chartpmDay, "field 'chartpmDay'", LineChart.class);
        target.chartZhou = Utils.findRequiredViewAsType(source, R.id.chartZhou, "field 'chartZhou'", LineChart.class);
        target.chartwdDay = Utils.findRequiredViewAsType(source, R.id.chartwdDay, "field 'chartwdDay'", LineChart.class);
        target.chartwdZhou = Utils.findRequiredViewAsType(source, R.id.chartwdZhou, "field 'chartwdZhou'", LineChart.class);
        target.chartqDay = Utils.findRequiredViewAsType(source, R.id.chartqDay, "field 'chartqDay'", LineChart.class);
        target.chartqZhou = Utils.findRequiredViewAsType(source, R.id.chartqZhou, "field 'chartqZhou'", LineChart.class);
        target.chartsdZhou = Utils.findRequiredViewAsType(source, R.id.chartsZhou, "field 'chartsdZhou'", LineChart.class);
    }

    @Override
    public void unbind() {
        // The field is copied to a local and nulled before anything is cleared, so a repeated call
        // hits the exception instead of working on an already-cleared binding.
        SensorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every activity reference to the nineteen views looked up in the constructor.
        target.mViewPager = null;
        target.chartsdDay = null;
        target.llWTip = null;
        target.senDay = null;
        target.senZhou = null;
        target.senWDay = null;
        target.senWZhou = null;
        target.vcalTv = null;
        target.sensorQuest = null;
        target.sensorQuery = null;
        target.senZData = null;
        target.senWData = null;
        target.chartpmDay = null;
        target.chartZhou = null;
        target.chartwdDay = null;
        target.chartwdZhou = null;
        target.chartqDay = null;
        target.chartqZhou = null;
        target.chartsdZhou = null;

        // Each anonymous listener holds the captured target, so removing the listeners breaks the
        // link from view to activity. The view fields here are then dropped too. The check above
        // keeps these calls from running on fields that are already null.
        view2131297827.setOnClickListener(null);
        view2131297827 = null;
        view2131297829.setOnClickListener(null);
        view2131297829 = null;
        view2131297830.setOnClickListener(null);
        view2131297830 = null;
        view2131297831.setOnClickListener(null);
        view2131297831 = null;
        view2131297935.setOnClickListener(null);
        view2131297935 = null;
        view2131297440.setOnClickListener(null);
        view2131297440 = null;
        view2131297441.setOnClickListener(null);
        view2131297441 = null;
    }
}
