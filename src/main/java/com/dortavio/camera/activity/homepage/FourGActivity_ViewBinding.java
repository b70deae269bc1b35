/*
 * Connects FourGActivity's annotated fields and click handler to its layout through ButterKnife.
 * The one-argument constructor looks views up under the activity's decor view. The two-argument
 * constructor finds each required view by id and assigns it to the matching field. On the three
 * clickable views it also installs debouncing listeners that forward to target.onClick. unbind
 * reverses all of this and may run only once.
 */
package com.dortavio.camera.activity.homepage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class FourGActivity_ViewBinding implements Unbinder {
    private FourGActivity target;

    /**
     * The clickable views are kept here, besides being set on the target, so that unbind can
     * detach their listeners even after the target's fields are nulled.
     */
    private View day7TrafficStatisticsView;
    private View fourPayView;
    private View tvNo4gCardView;

    public FourGActivity_ViewBinding(FourGActivity target) {
        // The decor view is the window's root, so ids anywhere in the activity's content layout
        // can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    public FourGActivity_ViewBinding(final FourGActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing, naming both the
        // field and the onClick method that depend on it.
        view = Utils.findRequiredView(source, R.id.day7_traffic_statistics, "field 'day7TrafficStatistics' and method 'onClick'");
        target.day7TrafficStatistics = Utils.castView(view, R.id.day7_traffic_statistics, "field 'day7TrafficStatistics'", TextView.class);
        day7TrafficStatisticsView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous click
        // has been handled, so quick double taps call onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.fourName = Utils.findRequiredViewAsType(source, R.id.four_name, "field 'fourName'", TextView.class);
        target.fourCard = Utils.findRequiredViewAsType(source, R.id.four_card, "field 'fourCard'", TextView.class);
        target.llSsidLay = Utils.findRequiredViewAsType(source, R.id.ll_ssid_lay, "field 'llSsidLay'", LinearLayout.class);
        target.fourDouble = Utils.findRequiredViewAsType(source, R.id.four_double, "field 'fourDouble'", TextView.class);
        target.llPackageLay = Utils.findRequiredViewAsType(source, R.id.ll_package_lay, "field 'llPackageLay'", LinearLayout.class);
        target.fourMonth = Utils.findRequiredViewAsType(source, R.id.four_month, "field 'fourMonth'", TextView.class);
        target.llTermLay = Utils.findRequiredViewAsType(source, R.id.ll_term_lay, "field 'llTermLay'", LinearLayout.class);
        target.slView = Utils.findRequiredViewAsType(source, R.id.sl_view, "field 'slView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.four_pay, "field 'fourPay' and method 'onClick'");
        target.fourPay = Utils.castView(view, R.id.four_pay, "field 'fourPay'", Button.class);
        fourPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivNo4gCard = Utils.findRequiredViewAsType(source, R.id.iv_no_4g_card, "field 'ivNo4gCard'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_no_4g_card, "field 'tvNo4gCard' and method 'onClick'");
        target.tvNo4gCard = Utils.castView(view, R.id.tv_no_4g_card, "field 'tvNo4gCard'", TextView.class);
        tvNo4gCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llNo4gCard = Utils.findRequiredViewAsType(source, R.id.ll_no4g_card, "field 'llNo4gCard'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FourGActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.day7TrafficStatistics = null;
        target.fourName = null;
        target.fourCard = null;
        target.llSsidLay = null;
        target.fourDouble = null;
        target.llPackageLay = null;
        target.fourMonth = null;
        target.llTermLay = null;
        target.slView = null;
        target.fourPay = null;
        target.ivNo4gCard = null;
        target.tvNo4gCard = null;
        target.llNo4gCard = null;

        // Detaching the listeners stops the retained views from keeping references to the
        // anonymous listeners that point at the activity.
        day7TrafficStatisticsView.setOnClickListener(null);
        day7TrafficStatisticsView = null;
        fourPayView.setOnClickListener(null);
        fourPayView = null;
        tvNo4gCardView.setOnClickListener(null);
        tvNo4gCardView = null;

    }
}
