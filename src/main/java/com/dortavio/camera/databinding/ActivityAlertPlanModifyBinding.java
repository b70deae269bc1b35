/*
 * Holds direct references to the views of the activity_alert_plan_modify layout so callers can
 * skip repeated findViewById calls. Both inflate overloads build the view tree from that layout
 * and hand it to bind. bind looks up the save row and the three SettingItemView rows (start time,
 * end time, repeat days) by ID, and it calls the private constructor only once all four are found,
 * so every instance has every field set.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.prilalix.views.SettingItemView;
import com.dortavio.camera.R;

public final class ActivityAlertPlanModifyBinding implements ViewBinding {
    /**
     * The layout's top-level view. bind casts it to LinearLayout, so a layout whose root is
     * another type fails with ClassCastException.
     */
    private final LinearLayout rootView;

    public final RelativeLayout rlSaveLay;

    public final SettingItemView sivEndTime;

    public final SettingItemView sivRepeatDay;

    public final SettingItemView sivStartTime;

    private ActivityAlertPlanModifyBinding(LinearLayout rootView, RelativeLayout rlSaveLay, SettingItemView sivEndTime, SettingItemView sivRepeatDay, SettingItemView sivStartTime) {
        this.rootView = rootView;
        this.rlSaveLay = rlSaveLay;
        this.sivEndTime = sivEndTime;
        this.sivRepeatDay = sivRepeatDay;
        this.sivStartTime = sivStartTime;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAlertPlanModifyBinding inflate(LayoutInflater inflater) {
        // Returns a detached tree, so the caller must attach getRoot() itself, for example through
        // setContentView.
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static ActivityAlertPlanModifyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent. parent still supplies layout params, and it must be non-null when attachToParent
        // is true.
        View view = inflater.inflate(R.layout.activity_alert_plan_modify, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public static ActivityAlertPlanModifyBinding bind(View view) {
        // i always holds the ID of the lookup in progress, so when the chain falls through it
        // names the first missing view. For example, if rl_save_lay is found but siv_end_time is
        // not, i is R.id.siv_end_time.
        int i = R.id.rl_save_lay;
        RelativeLayout relativeLayout = (RelativeLayout)view.findViewById(R.id.rl_save_lay);
        if (relativeLayout != null) {
            i = R.id.siv_end_time;
            SettingItemView settingItemView3 = (SettingItemView)view.findViewById(R.id.siv_end_time);
            if (settingItemView3 != null) {
                i = R.id.siv_repeat_day;
                SettingItemView settingItemView2 = (SettingItemView)view.findViewById(R.id.siv_repeat_day);
                if (settingItemView2 != null) {
                    i = R.id.siv_start_time;
                    SettingItemView settingItemView1 = (SettingItemView)view.findViewById(R.id.siv_start_time);
                    if (settingItemView1 != null)
                        return new ActivityAlertPlanModifyBinding((LinearLayout)view, relativeLayout, settingItemView3, settingItemView2, settingItemView1);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
