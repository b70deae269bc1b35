/*
 * Binds the activty_sensor layout, whose RelativeLayout root holds two MPAndroidChart LineChart
 * views, a ViewPager, a VerticalTextview and several text and linear-layout children. An instance
 * comes from inflate, which inflates the layout detached, optionally attaches it to a parent and
 * then calls bind, or from bind called on an existing root. bind looks up all thirteen children by
 * ID in a fixed order and throws a NullPointerException naming the first one that is missing. The
 * private constructor is reached only after every lookup has succeeded, so each public field is
 * set once and never null.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.LineChart;
import com.prilalix.views.VerticalTextview;
import com.dortavio.camera.R;

public final class ActivtySensorBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind takes it from its argument rather than looking it up by ID.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * chart and chart1 share a type, so only their IDs tell them apart; swapping the IDs in the
     * layout would silently swap these fields.
     */
    @NonNull
    public final LineChart chart;

    @NonNull
    public final LineChart chart1;

    @NonNull
    public final LinearLayout llWTip;

    @NonNull
    public final TextView senDay;

    @NonNull
    public final LinearLayout senWData;

    @NonNull
    public final TextView senWDay;

    @NonNull
    public final TextView senWZhou;

    @NonNull
    public final LinearLayout senZData;

    @NonNull
    public final TextView senZhou;

    @NonNull
    public final TextView sensorQuery;

    @NonNull
    public final TextView sensorQuest;

    @NonNull
    public final VerticalTextview vcalTv;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Only stores references; all checking is done in bind before this is called.
     */
    private ActivtySensorBinding(@NonNull RelativeLayout rootView, @NonNull LineChart chart,
            @NonNull LineChart chart1, @NonNull LinearLayout llWTip, @NonNull TextView senDay,
            @NonNull LinearLayout senWData, @NonNull TextView senWDay, @NonNull TextView senWZhou,
            @NonNull LinearLayout senZData, @NonNull TextView senZhou, @NonNull TextView sensorQuery,
            @NonNull TextView sensorQuest, @NonNull VerticalTextview vcalTv, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.chart = chart;
        this.chart1 = chart1;
        this.llWTip = llWTip;
        this.senDay = senDay;
        this.senWData = senWData;
        this.senWDay = senWDay;
        this.senWZhou = senWZhou;
        this.senZData = senZData;
        this.senZhou = senZhou;
        this.sensorQuery = sensorQuery;
        this.sensorQuest = sensorQuest;
        this.vcalTv = vcalTv;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the layout's root view, which callers display or attach themselves.
        return rootView;
    }

    @NonNull
    public static ActivtySensorBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is left detached and gets no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivtySensorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root that bind expects;
        // parent is used only for layout parameters.
        View root = inflater.inflate(R.layout.activty_sensor, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivtySensorBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup, so after a break it still identifies the missing
        // child.
        int id;
        missingId: {
            // Lookups run in this order and the first miss skips the rest; if chart is found but
            // chart1 is not, id holds R.id.chart1 and no later view is searched.
            id = R.id.chart;
            LineChart chart = rootView.findViewById(id);
            if (chart == null) {
                break missingId;
            }

            id = R.id.chart1;
            LineChart chart1 = rootView.findViewById(id);
            if (chart1 == null) {
                break missingId;
            }

            id = R.id.ll_w_tip;
            LinearLayout llWTip = rootView.findViewById(id);
            if (llWTip == null) {
                break missingId;
            }

            id = R.id.sen_day;
            TextView senDay = rootView.findViewById(id);
            if (senDay == null) {
                break missingId;
            }

            id = R.id.sen_w_data;
            LinearLayout senWData = rootView.findViewById(id);
            if (senWData == null) {
                break missingId;
            }

            id = R.id.sen_w_day;
            TextView senWDay = rootView.findViewById(id);
            if (senWDay == null) {
                break missingId;
            }

            id = R.id.sen_w_zhou;
            TextView senWZhou = rootView.findViewById(id);
            if (senWZhou == null) {
                break missingId;
            }

            id = R.id.sen_z_data;
            LinearLayout senZData = rootView.findViewById(id);
            if (senZData == null) {
                break missingId;
            }

            id = R.id.sen_zhou;
            TextView senZhou = rootView.findViewById(id);
            if (senZhou == null) {
                break missingId;
            }

            id = R.id.sensor_query;
            TextView sensorQuery = rootView.findViewById(id);
            if (sensorQuery == null) {
                break missingId;
            }

            id = R.id.sensor_quest;
            TextView sensorQuest = rootView.findViewById(id);
            if (sensorQuest == null) {
                break missingId;
            }

            id = R.id.vcal_tv;
            VerticalTextview vcalTv = rootView.findViewById(id);
            if (vcalTv == null) {
                break missingId;
            }

            // Last of the thirteen lookups; once it succeeds, the constructor receives only
            // non-null views.
            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast only here, so a root that is not a RelativeLayout passes every
            // lookup and then fails with a ClassCastException.
            return new ActivtySensorBinding((RelativeLayout) rootView, chart, chart1, llWTip, senDay, senWData,
                    senWDay, senWZhou, senZData, senZhou, sensorQuery, sensorQuest, vcalTv, viewPager);
        }
        // Turns the leftover id into its package:type/entry resource name, so the thrown message
        // names the absent view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
