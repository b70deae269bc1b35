/*
 * Wires the alarm settings screen's layout to a DevSetAlarmActivity. On construction it looks up
 * each required view under a root view and stores it in a field on the activity. For the tappable
 * rows, icons and switches it also installs a debounced click listener that forwards to the
 * activity's single onClick(View), and it keeps those views in its own fields so unbind can later
 * detach exactly those listeners. unbind may run only once; afterwards the activity's bound fields
 * are null and none of the views reports clicks. A missing id or a wrong widget type stops
 * construction with an exception.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalix.views.CompoundSwitchView;
import com.prilalix.views.SettingItemView;
import com.dortavio.camera.R;

/**
 * Implements ButterKnife's Unbinder, so the owner can release every binding through one call
 * without knowing which views were wired.
 */
public class DevSetAlarmActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set in the constructor and cleared by unbind, which treats a
     * null value here as a sign that unbinding already happened.
     */
    private DevSetAlarmActivity target;

    /**
     * Each of these fields holds a view that received a click listener in the constructor, and
     * exists only so unbind can set that listener back to null. Views bound without a listener
     * have no field here.
     */
    private View view7f090882;
    private View view7f090883;
    private View view7f09088e;
    private View view7f090a04;
    private View view7f090623;
    private View view7f09064b;
    private View view7f090893;
    private View view7f0901d1;
    private View view7f0908f7;
    private View view7f090884;
    private View view7f0908a9;
    private View view7f090918;
    private View view7f090870;
    private View view7f0905dc;
    private View view7f0908f4;
    private View view7f0908a6;
    private View view7f090218;
    private View view7f0909a7;
    private View view7f09062b;
    private View view7f090216;
    private View view7f090a1b;
    private View view7f090215;
    private View view7f090a1a;

    /**
     * Entry point for an activity whose content view is already set: binding searches the whole
     * window.
     */
    public DevSetAlarmActivity_ViewBinding(DevSetAlarmActivity target) {
        // The decor view is the top of the window hierarchy, so every id inflated by
        // setContentView lies below it. Calling this before the content view exists would make the
        // first required lookup fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root view, which must contain every id looked up below. target is
     * final because each listener's anonymous class captures it.
     */
    public DevSetAlarmActivity_ViewBinding(final DevSetAlarmActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the error thrown when the id is not found under
        // source. It names both the field and the handler that depend on the view.
        view = Utils.findRequiredView(source, R.id.rl_check_face_lay, "field 'rlCheckFaceLay' and method 'onClick'");
        // castView checks the found view against the requested class. If the layout declares this
        // id with an incompatible widget type, it throws instead of assigning a mismatched object
        // to the activity's field.
        target.rlCheckFaceLay = Utils.castView(view, R.id.rl_check_face_lay, "field 'rlCheckFaceLay'", RelativeLayout.class);
        // Kept apart from the activity's field because unbind nulls the activity's fields first
        // and still needs this view afterwards to remove its listener.
        view7f090882 = view;
        // DebouncingOnClickListener lets one click through, then ignores further clicks until the
        // main thread has run its posted re-enable. A fast double tap therefore runs onClick only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same handler with the tapped view, so the activity can
                // tell the rows apart only from the view it receives. A new clickable view added
                // here needs matching handling there.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_check_move_lay, "field 'rlCheckMoveLay' and method 'onClick'");
        // This row is cast to LinearLayout while most rows here use RelativeLayout. The requested
        // class must fit both the layout element and the declared type of the activity's field, or
        // binding fails.
        target.rlCheckMoveLay = Utils.castView(view, R.id.rl_check_move_lay, "field 'rlCheckMoveLay'", LinearLayout.class);
        view7f090883 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_cry_lay, "field 'rlCryLay' and method 'onClick'");
        target.rlCryLay = Utils.castView(view, R.id.rl_cry_lay, "field 'rlCryLay'", RelativeLayout.class);
        view7f09088e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // A custom setting item that is clickable as a whole. The cast requires the layout to use
        // this class or a subclass of it.
        view = Utils.findRequiredView(source, R.id.sis_sensitivity, "field 'sisSensitivity' and method 'onClick'");
        target.sisSensitivity = Utils.castView(view, R.id.sis_sensitivity, "field 'sisSensitivity'", SettingItemView.class);
        view7f090a04 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step. It is used for views
        // the activity only reads or updates, so they need no listener and no held field.
        target.ivHumanBodySwitch = Utils.findRequiredViewAsType(source, R.id.iv_human_body_switch, "field 'ivHumanBodySwitch'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_n2s_human_body_lay, "field 'llN2sHumanBodyLay' and method 'onClick'");
        target.llN2sHumanBodyLay = Utils.castView(view, R.id.ll_n2s_human_body_lay, "field 'llN2sHumanBodyLay'", RelativeLayout.class);
        view7f090623 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Text and icon views follow the same pattern: required, typed and bound without a
        // listener.
        target.tvPushtime = Utils.findRequiredViewAsType(source, R.id.tv_pushtime, "field 'tvPushtime'", TextView.class);
        target.ivStrongBoxSwitch = Utils.findRequiredViewAsType(source, R.id.iv_strongBox_switch, "field 'ivStrongBoxSwitch'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_strongBox_lay, "field 'llStrongBoxLay' and method 'onClick'");
        target.llStrongBoxLay = Utils.castView(view, R.id.ll_strongBox_lay, "field 'llStrongBoxLay'", RelativeLayout.class);
        view7f09064b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvDetectionTip = Utils.findRequiredViewAsType(source, R.id.tv_detection_tip, "field 'tvDetectionTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_detection, "field 'rlDetection' and method 'onClick'");
        target.rlDetection = Utils.castView(view, R.id.rl_detection, "field 'rlDetection'", RelativeLayout.class);
        view7f090893 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llDetetion = Utils.findRequiredViewAsType(source, R.id.ll_detetion, "field 'llDetetion'", LinearLayout.class);
        // An ImageView can also be a click target. Setting a click listener makes the view
        // clickable even if the layout did not mark it so.
        view = Utils.findRequiredView(source, R.id.cloud_ig, "field 'cloudIg' and method 'onClick'");
        target.cloudIg = Utils.castView(view, R.id.cloud_ig, "field 'cloudIg'", ImageView.class);
        view7f0901d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivCrySwitch = Utils.findRequiredViewAsType(source, R.id.iv_cry_switch, "field 'ivCrySwitch'", ImageView.class);
        target.ivCheckFaceSwitch = Utils.findRequiredViewAsType(source, R.id.iv_check_face_switch, "field 'ivCheckFaceSwitch'", ImageView.class);
        target.ivCheckMoveSwitch = Utils.findRequiredViewAsType(source, R.id.iv_check_move_switch, "field 'ivCheckMoveSwitch'", ImageView.class);
        target.cloudV = Utils.findRequiredViewAsType(source, R.id.cloud_v, "field 'cloudV'", RelativeLayout.class);
        target.ivDeMore = Utils.findRequiredViewAsType(source, R.id.iv_de_more, "field 'ivDeMore'", ImageView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        // Lookups run in the order written. When several ids are missing, the exception names the
        // first one reached in this sequence.
        view = Utils.findRequiredView(source, R.id.rl_setpushtimeLay, "field 'rlSetpushtimeLay' and method 'onClick'");
        target.rlSetpushtimeLay = Utils.castView(view, R.id.rl_setpushtimeLay, "field 'rlSetpushtimeLay'", RelativeLayout.class);
        view7f0908f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvMotionTitle = Utils.findRequiredViewAsType(source, R.id.tv_motion_title, "field 'tvMotionTitle'", TextView.class);
        target.tvMotionDescription = Utils.findRequiredViewAsType(source, R.id.tv_motion_description, "field 'tvMotionDescription'", TextView.class);
        target.tvFaceTitle = Utils.findRequiredViewAsType(source, R.id.tv_face_title, "field 'tvFaceTitle'", TextView.class);
        target.tvFaceDetection = Utils.findRequiredViewAsType(source, R.id.tv_face_detection, "field 'tvFaceDetection'", TextView.class);
        target.tvPushSetTitle = Utils.findRequiredViewAsType(source, R.id.tv_push_set_title, "field 'tvPushSetTitle'", TextView.class);
        target.tvPushSetDescription = Utils.findRequiredViewAsType(source, R.id.tv_push_set_description, "field 'tvPushSetDescription'", TextView.class);
        target.ivAttendanceSwitch = Utils.findRequiredViewAsType(source, R.id.iv_attendance_switch, "field 'ivAttendanceSwitch'", ImageView.class);
        // rlAttendanceLay is bound without a listener, unlike most rows, so taps on it do not
        // reach onClick through this binding.
        target.rlAttendanceLay = Utils.findRequiredViewAsType(source, R.id.rl_attendance_lay, "field 'rlAttendanceLay'", RelativeLayout.class);
        target.tvShelterTitle = Utils.findRequiredViewAsType(source, R.id.tv_shelter_title, "field 'tvShelterTitle'", TextView.class);
        target.ivCheckShelterSwitch = Utils.findRequiredViewAsType(source, R.id.iv_check_shelter_switch, "field 'ivCheckShelterSwitch'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_check_shelter, "field 'rlCheckShelter' and method 'onClick'");
        target.rlCheckShelter = Utils.castView(view, R.id.rl_check_shelter, "field 'rlCheckShelter'", RelativeLayout.class);
        view7f090884 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvAttendanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_attendance_title, "field 'tvAttendanceTitle'", TextView.class);
        target.tvAttendanceDetection = Utils.findRequiredViewAsType(source, R.id.tv_attendance_detection, "field 'tvAttendanceDetection'", TextView.class);
        target.ivInfraredDetectionSwitch = Utils.findRequiredViewAsType(source, R.id.iv_infrared_detection_switch, "field 'ivInfraredDetectionSwitch'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_infrared_alarm_lay, "field 'rlInfraredAlarmLay' and method 'onClick'");
        target.rlInfraredAlarmLay = Utils.castView(view, R.id.rl_infrared_alarm_lay, "field 'rlInfraredAlarmLay'", RelativeLayout.class);
        view7f0908a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvShelterDetection = Utils.findRequiredViewAsType(source, R.id.tv_shelter_detection, "field 'tvShelterDetection'", TextView.class);
        target.ivWakeEventSwitch = Utils.findRequiredViewAsType(source, R.id.iv_wake_event_switch, "field 'ivWakeEventSwitch'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_wake_event_lay, "field 'rlWakeEventLay' and method 'onClick'");
        target.rlWakeEventLay = Utils.castView(view, R.id.rl_wake_event_lay, "field 'rlWakeEventLay'", RelativeLayout.class);
        view7f090918 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivBatteryLevelSwitch = Utils.findRequiredViewAsType(source, R.id.iv_battery_level_switch, "field 'ivBatteryLevelSwitch'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_battery_level_Lay, "field 'rlBatteryLevelLay' and method 'onClick'");
        target.rlBatteryLevelLay = Utils.castView(view, R.id.rl_battery_level_Lay, "field 'rlBatteryLevelLay'", RelativeLayout.class);
        view7f090870 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivAlarmSwitch = Utils.findRequiredViewAsType(source, R.id.iv_alarm_switch, "field 'ivAlarmSwitch'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_alarmArea_switch_lay, "field 'llAlarmAreaSwitchLay' and method 'onClick'");
        target.llAlarmAreaSwitchLay = Utils.castView(view, R.id.ll_alarmArea_switch_lay, "field 'llAlarmAreaSwitchLay'", RelativeLayout.class);
        view7f0905dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_set_alarmArea_lay, "field 'rlSetAlarmAreaLay' and method 'onClick'");
        target.rlSetAlarmAreaLay = Utils.castView(view, R.id.rl_set_alarmArea_lay, "field 'rlSetAlarmAreaLay'", RelativeLayout.class);
        view7f0908f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The alarm-area container is bound as a plain layout, while the switch row and the
        // set-area row above it each get their own listener.
        target.llAlarmAreaLay = Utils.findRequiredViewAsType(source, R.id.ll_alarmArea_lay, "field 'llAlarmAreaLay'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_human_radar_lay, "field 'rlHumanRadarLay' and method 'onClick'");
        target.rlHumanRadarLay = Utils.castView(view, R.id.rl_human_radar_lay, "field 'rlHumanRadarLay'", RelativeLayout.class);
        view7f0908a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivHumanRadarSwitch = Utils.findRequiredViewAsType(source, R.id.iv_human_radar_switch, "field 'ivHumanRadarSwitch'", ImageView.class);
        // Clicks on this switch view are routed to onClick like the rows. This binding sets no
        // listener for a checked-state change.
        view = Utils.findRequiredView(source, R.id.csv_position_shift_switch, "field 'csvPositionShiftSwitch' and method 'onClick'");
        target.csvPositionShiftSwitch = Utils.castView(view, R.id.csv_position_shift_switch, "field 'csvPositionShiftSwitch'", CompoundSwitchView.class);
        view7f090218 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_advanced_settings, "field 'setAdvancedSettings' and method 'onClick'");
        target.setAdvancedSettings = Utils.castView(view, R.id.set_advanced_settings, "field 'setAdvancedSettings'", SettingItemView.class);
        view7f0909a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_notify_dir_lay, "field 'llNotifyDirLay' and method 'onClick'");
        target.llNotifyDirLay = Utils.castView(view, R.id.ll_notify_dir_lay, "field 'llNotifyDirLay'", LinearLayout.class);
        view7f09062b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.csv_person_crossing_line_switch, "field 'csvPersonCrossingLineSwitch' and method 'onClick'");
        target.csvPersonCrossingLineSwitch = Utils.castView(view, R.id.csv_person_crossing_line_switch, "field 'csvPersonCrossingLineSwitch'", CompoundSwitchView.class);
        view7f090216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The crossing-line switch and its detection item are two separate click targets, each
        // with its own held view for unbind.
        view = Utils.findRequiredView(source, R.id.siv_person_crossing_line_detection, "field 'sivPersonCrossingLineDetection' and method 'onClick'");
        target.sivPersonCrossingLineDetection = Utils.castView(view, R.id.siv_person_crossing_line_detection, "field 'sivPersonCrossingLineDetection'", SettingItemView.class);
        view7f090a1b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.csv_person_area_alarm_switch, "field 'csvPersonAreaAlarmSwitch' and method 'onClick'");
        target.csvPersonAreaAlarmSwitch = Utils.castView(view, R.id.csv_person_area_alarm_switch, "field 'csvPersonAreaAlarmSwitch'", CompoundSwitchView.class);
        view7f090215 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Last binding. If any earlier lookup threw, the activity already has some fields set, but
        // this object is never returned, so unbind cannot clear those fields.
        view = Utils.findRequiredView(source, R.id.siv_person_area_alarm_detection, "field 'sivPersonAreaAlarmDetection' and method 'onClick'");
        target.sivPersonAreaAlarmDetection = Utils.castView(view, R.id.siv_person_area_alarm_detection, "field 'sivPersonAreaAlarmDetection'", SettingItemView.class);
        view7f090a1a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Releases every binding made by the constructor. It may be called at most once, and
     * afterwards the activity must not use its bound view fields.
     */
    @Override
    public void unbind() {
        // Read into a local so the activity can still be cleared after the field below is nulled.
        DevSetAlarmActivity target = this.target;
        // A null target means unbind already ran. A second call therefore fails with a clear
        // message instead of dereferencing the already-null view fields further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before anything else, so if a later step threw, another call would report the
        // cleared state rather than redo the work.
        this.target = null;

        // Dropping the activity's references to its views lets the view tree be collected even if
        // the activity object itself stays reachable.
        target.rlCheckFaceLay = null;
        target.rlCheckMoveLay = null;
        target.rlCryLay = null;
        target.sisSensitivity = null;
        target.ivHumanBodySwitch = null;
        target.llN2sHumanBodyLay = null;
        target.tvPushtime = null;
        target.ivStrongBoxSwitch = null;
        target.llStrongBoxLay = null;
        target.tvDetectionTip = null;
        target.rlDetection = null;
        target.llDetetion = null;
        target.cloudIg = null;
        target.ivCrySwitch = null;
        target.ivCheckFaceSwitch = null;
        target.ivCheckMoveSwitch = null;
        target.cloudV = null;
        target.ivDeMore = null;
        target.ivMore = null;
        target.rlSetpushtimeLay = null;
        target.tvMotionTitle = null;
        target.tvMotionDescription = null;
        target.tvFaceTitle = null;
        target.tvFaceDetection = null;
        target.tvPushSetTitle = null;
        target.tvPushSetDescription = null;
        target.ivAttendanceSwitch = null;
        target.rlAttendanceLay = null;
        target.tvShelterTitle = null;
        target.ivCheckShelterSwitch = null;
        target.rlCheckShelter = null;
        target.tvAttendanceTitle = null;
        target.tvAttendanceDetection = null;
        target.ivInfraredDetectionSwitch = null;
        target.rlInfraredAlarmLay = null;
        target.tvShelterDetection = null;
        target.ivWakeEventSwitch = null;
        target.rlWakeEventLay = null;
        target.ivBatteryLevelSwitch = null;
        target.rlBatteryLevelLay = null;
        target.ivAlarmSwitch = null;
        target.llAlarmAreaSwitchLay = null;
        target.rlSetAlarmAreaLay = null;
        target.llAlarmAreaLay = null;
        target.rlHumanRadarLay = null;
        target.ivHumanRadarSwitch = null;
        target.csvPositionShiftSwitch = null;
        target.setAdvancedSettings = null;
        target.llNotifyDirLay = null;
        target.csvPersonCrossingLineSwitch = null;
        target.sivPersonCrossingLineDetection = null;
        target.csvPersonAreaAlarmSwitch = null;
        target.sivPersonAreaAlarmDetection = null;

        // Removing each listener drops the anonymous object that captured target, so the views no
        // longer keep the activity reachable. Nulling the field afterwards stops this object from
        // holding the view.
        view7f090882.setOnClickListener(null);
        view7f090882 = null;
        view7f090883.setOnClickListener(null);
        view7f090883 = null;
        view7f09088e.setOnClickListener(null);
        view7f09088e = null;
        view7f090a04.setOnClickListener(null);
        view7f090a04 = null;
        view7f090623.setOnClickListener(null);
        view7f090623 = null;
        view7f09064b.setOnClickListener(null);
        view7f09064b = null;
        view7f090893.setOnClickListener(null);
        view7f090893 = null;
        view7f0901d1.setOnClickListener(null);
        view7f0901d1 = null;
        view7f0908f7.setOnClickListener(null);
        view7f0908f7 = null;
        view7f090884.setOnClickListener(null);
        view7f090884 = null;
        view7f0908a9.setOnClickListener(null);
        view7f0908a9 = null;
        view7f090918.setOnClickListener(null);
        view7f090918 = null;
        view7f090870.setOnClickListener(null);
        view7f090870 = null;
        view7f0905dc.setOnClickListener(null);
        view7f0905dc = null;
        view7f0908f4.setOnClickListener(null);
        view7f0908f4 = null;
        view7f0908a6.setOnClickListener(null);
        view7f0908a6 = null;
        view7f090218.setOnClickListener(null);
        view7f090218 = null;
        view7f0909a7.setOnClickListener(null);
        view7f0909a7 = null;
        view7f09062b.setOnClickListener(null);
        view7f09062b = null;
        view7f090216.setOnClickListener(null);
        view7f090216 = null;
        view7f090a1b.setOnClickListener(null);
        view7f090a1b = null;
        view7f090215.setOnClickListener(null);
        view7f090215 = null;
        // Matches the last listener set in the constructor. Every view given a listener there
        // needs a matching pair of lines here.
        view7f090a1a.setOnClickListener(null);
        view7f090a1a = null;
    }
}
