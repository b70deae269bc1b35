/*
 * Binds the settings screen's views into fields of a GeneralSettingsActivity and sends clicks on
 * five of them to its onClick method. The constructor looks up each id under a source view, casts
 * it to the declared widget type and keeps the clickable ones in private fields so unbind can
 * detach their listeners later. unbind clears the activity's fields and listeners and may run only
 * once, because a second call finds the target already null and throws.
 */
package com.dortavio.camera.activity.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalix.views.SettingItemSwitch;
import com.dortavio.camera.R;

public class GeneralSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind knows which activity's fields to clear; setting it to null marks the bindings
     * as cleared.
     */
    private GeneralSettingsActivity target;
    /**
     * These five views hold click listeners until unbind removes them, so they are kept here
     * rather than read back from the activity.
     */
    private View view7f090916;
    private View view7f090794;
    private View view7f0907fa;
    private View view7f090a10;
    private View view7f090a0d;

    /**
     * Uses the window's decor view as the search root, so every bound id must already be in the
     * content view when this runs.
     */
    public GeneralSettingsActivity_ViewBinding(GeneralSettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GeneralSettingsActivity_ViewBinding(final GeneralSettingsActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife puts this description in the exception it raises when the id is missing,
        // naming both the field and the onClick method that depend on it.
        view = Utils.findRequiredView(source, R.id.rl_uer_push_enable_lay, "field 'rlUerPushEnableLay' and method 'onClick'");
        target.rlUerPushEnableLay = Utils.castView(view, R.id.rl_uer_push_enable_lay, "field 'rlUerPushEnableLay'", RelativeLayout.class);
        view7f090916 = view;
        // Every clickable view forwards to the same target.onClick, which has to tell the views
        // apart by the id of the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are looked up and cast in one step and are not stored
        // here, because there is no listener to detach from them.
        target.tvPushEnable = Utils.findRequiredViewAsType(source, R.id.tv_push_enable, "field 'tvPushEnable'", TextView.class);
        view = Utils.findRequiredView(source, R.id.personl_area, "field 'personlArea' and method 'onClick'");
        target.personlArea = Utils.castView(view, R.id.personl_area, "field 'personlArea'", RelativeLayout.class);
        view7f090794 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
        view = Utils.findRequiredView(source, R.id.push_manager_lay, "field 'pushManagerLay' and method 'onClick'");
        target.pushManagerLay = Utils.castView(view, R.id.push_manager_lay, "field 'pushManagerLay'", RelativeLayout.class);
        view7f0907fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.siv_auto_play, "field 'sivAutoPlay' and method 'onClick'");
        target.sivAutoPlay = Utils.castView(view, R.id.siv_auto_play, "field 'sivAutoPlay'", SettingItemSwitch.class);
        view7f090a10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.siv_4g_auto_play, "field 'siv4gAutoPlay' and method 'onClick'");
        target.siv4gAutoPlay = Utils.castView(view, R.id.siv_4g_auto_play, "field 'siv4gAutoPlay'", SettingItemSwitch.class);
        view7f090a0d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llAutoPlayLay = Utils.findRequiredViewAsType(source, R.id.ll_auto_play_lay, "field 'llAutoPlayLay'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GeneralSettingsActivity target = this.target;
        // Clearing target before anything else makes a second unbind call throw instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlUerPushEnableLay = null;
        target.tvPushEnable = null;
        target.personlArea = null;
        target.tvCountry = null;
        target.pushManagerLay = null;
        target.sivAutoPlay = null;
        target.siv4gAutoPlay = null;
        target.llAutoPlayLay = null;

        // Listeners are removed explicitly because each anonymous listener captures the activity
        // and would keep it reachable for as long as the view lives.
        view7f090916.setOnClickListener(null);
        view7f090916 = null;
        view7f090794.setOnClickListener(null);
        view7f090794 = null;
        view7f0907fa.setOnClickListener(null);
        view7f0907fa = null;
        view7f090a10.setOnClickListener(null);
        view7f090a10 = null;
        view7f090a0d.setOnClickListener(null);
        view7f090a0d = null;
    }
}
