/*
 * Connects an alarm-settings activity to its inflated layout. The constructor looks up each
 * required view by resource id, stores it in a field of the activity, and attaches a debounced
 * click listener to the views that act as buttons. Every such listener forwards the clicked view
 * to the activity's single onClick method, so the activity must tell the buttons apart by the view
 * it receives. The binding keeps its own reference to each clickable view so that unbind can
 * detach those listeners later. Unbind may run only once, and afterwards the activity's bound
 * fields are null.
 */
package com.dortavio.camera.activity.devconfig_old;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalix.views.SettingItemView;
import com.dortavio.camera.R;

/**
 * Holds the activity and the clickable views between construction and unbind; it has no other
 * state, and nothing here is re-run after construction.
 */
public class Old_DevSetAlarmActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; unbind sets it to null and uses that null as the
     * marker that the bindings are already cleared.
     */
    private Old_DevSetAlarmActivity target;

    /**
     * These fields exist only so unbind can remove the click listeners again. Each holds the same
     * view object that was also written into the activity, or, for the advanced-settings entry, a
     * view the activity never receives as a field.
     */
    private View rlCheckFaceLayView;
    private View rlCheckMoveLayView;
    private View rlCryLayView;
    private View sisSensitivityView;
    private View llN2sHumanBodyLayView;
    private View llStrongBoxLayView;
    private View rlDetectionView;
    private View cloudIgView;
    private View rlAttendanceLayView;
    private View rlInfraredAlarmLayView;
    private View rlCheckShelterView;
    private View rlWakeEventLayView;
    private View rlBatteryLevelLayView;
    private View setAdvancedSettingsView;
    private View rlSetpushtimeLayView;
    private View rlHumanRadarLayView;

    /**
     * Uses the window's decor view as the search root, so the activity must already have set its
     * content view. Otherwise the lookups below find nothing and the first required view throws.
     */
    public Old_DevSetAlarmActivity_ViewBinding(Old_DevSetAlarmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Runs the lookups in a fixed order, and each lookup fails fast with an IllegalStateException
     * from ButterKnife when the id is absent under source. A layout that lacks any one of these
     * ids therefore aborts binding part-way, leaving earlier fields set and later ones untouched.
     */
    public Old_DevSetAlarmActivity_ViewBinding(final Old_DevSetAlarmActivity target, View source) {
        this.target = target;

        // Reused scratch variable: each clickable view is found untyped first, so the same object
        // can be both cast into the activity field and kept in this binding's own field for the
        // listener.
        View view;
        // The description string only feeds the exception message when the id is missing; it names
        // the field and the click method so the failure points at what was expected.
        view = Utils.findRequiredView(source, R.id.rl_check_face_lay, "field 'rlCheckFaceLay' and method 'onClick'");
        // castView checks the found view against the given class. The XML element must be that
        // class or a subclass, or binding throws here, even though the view was found.
        target.rlCheckFaceLay = Utils.castView(view, R.id.rl_check_face_lay, "field 'rlCheckFaceLay'", RelativeLayout.class);
        // Keeping the untyped reference here lets unbind clear the listener without depending on
        // the activity field, which unbind nulls first.
        rlCheckFaceLayView = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances and
        // re-enables it on the next main-thread frame. Two taps landing in the same frame, even on
        // different rows, reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All clickable rows call this same method with the tapped view, so onClick must
                // branch on the view or its id to know which setting was touched.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_check_move_lay, "field 'rlCheckMoveLay' and method 'onClick'");
        target.rlCheckMoveLay = Utils.castView(view, R.id.rl_check_move_lay, "field 'rlCheckMoveLay'", LinearLayout.class);
        rlCheckMoveLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_cry_lay, "field 'rlCryLay' and method 'onClick'");
        target.rlCryLay = Utils.castView(view, R.id.rl_cry_lay, "field 'rlCryLay'", RelativeLayout.class);
        rlCryLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same find, cast and listen sequence as the rows above, but the target type is the
        // library's SettingItemView, so the layout must declare that custom view for this id.
        view = Utils.findRequiredView(source, R.id.sis_sensitivity, "field 'sisSensitivity' and method 'onClick'");
        target.sisSensitivity = Utils.castView(view, R.id.sis_sensitivity, "field 'sisSensitivity'", SettingItemView.class);
        sisSensitivityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType combines the lookup and the type check in one call. Views bound
        // this way get no listener and have no field in this class, so unbind only nulls them on
        // the activity.
        target.ivHumanBodySwitch = Utils.findRequiredViewAsType(source, R.id.iv_human_body_switch, "field 'ivHumanBodySwitch'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_n2s_human_body_lay, "field 'llN2sHumanBodyLay' and method 'onClick'");
        target.llN2sHumanBodyLay = Utils.castView(view, R.id.ll_n2s_human_body_lay, "field 'llN2sHumanBodyLay'", RelativeLayout.class);
        llN2sHumanBodyLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPushtime = Utils.findRequiredViewAsType(source, R.id.tv_pushtime, "field 'tvPushtime'", TextView.class);
        target.ivStrongBoxSwitch = Utils.findRequiredViewAsType(source, R.id.iv_strongBox_switch, "field 'ivStrongBoxSwitch'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_strongBox_lay, "field 'llStrongBoxLay' and method 'onClick'");
        target.llStrongBoxLay = Utils.castView(view, R.id.ll_strongBox_lay, "field 'llStrongBoxLay'", RelativeLayout.class);
        llStrongBoxLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDetectionTip = Utils.findRequiredViewAsType(source, R.id.tv_detection_tip, "field 'tvDetectionTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_detection, "field 'rlDetection' and method 'onClick'");
        target.rlDetection = Utils.castView(view, R.id.rl_detection, "field 'rlDetection'", RelativeLayout.class);
        rlDetectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound for display only. A tap on this container does nothing through this binding,
        // unlike the rlDetection row bound just above.
        target.llDetetion = Utils.findRequiredViewAsType(source, R.id.ll_detetion, "field 'llDetetion'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.cloud_ig, "field 'cloudIg' and method 'onClick'");
        target.cloudIg = Utils.castView(view, R.id.cloud_ig, "field 'cloudIg'", ImageView.class);
        cloudIgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivCrySwitch = Utils.findRequiredViewAsType(source, R.id.iv_cry_switch, "field 'ivCrySwitch'", ImageView.class);
        target.ivCheckFaceSwitch = Utils.findRequiredViewAsType(source, R.id.iv_check_face_switch, "field 'ivCheckFaceSwitch'", ImageView.class);
        target.ivCheckMoveSwitch = Utils.findRequiredViewAsType(source, R.id.iv_check_move_switch, "field 'ivCheckMoveSwitch'", ImageView.class);
        // Plain typed binding with no listener, while the cloudIg image bound earlier does receive
        // clicks.
        target.cloudV = Utils.findRequiredViewAsType(source, R.id.cloud_v, "field 'cloudV'", RelativeLayout.class);
        target.ivAttendanceSwitch = Utils.findRequiredViewAsType(source, R.id.iv_attendance_switch, "field 'ivAttendanceSwitch'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_attendance_lay, "field 'rlAttendanceLay' and method 'onClick'");
        target.rlAttendanceLay = Utils.castView(view, R.id.rl_attendance_lay, "field 'rlAttendanceLay'", RelativeLayout.class);
        rlAttendanceLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvMotionTitle = Utils.findRequiredViewAsType(source, R.id.tv_motion_title, "field 'tvMotionTitle'", TextView.class);
        target.tvMotionDescription = Utils.findRequiredViewAsType(source, R.id.tv_motion_description, "field 'tvMotionDescription'", TextView.class);
        target.ivDeMore = Utils.findRequiredViewAsType(source, R.id.iv_de_more, "field 'ivDeMore'", ImageView.class);
        target.tvFaceTitle = Utils.findRequiredViewAsType(source, R.id.tv_face_title, "field 'tvFaceTitle'", TextView.class);
        target.tvFaceDetection = Utils.findRequiredViewAsType(source, R.id.tv_face_detection, "field 'tvFaceDetection'", TextView.class);
        target.tvAttendanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_attendance_title, "field 'tvAttendanceTitle'", TextView.class);
        target.tvAttendanceDetection = Utils.findRequiredViewAsType(source, R.id.tv_attendance_detection, "field 'tvAttendanceDetection'", TextView.class);
        target.ivInfraredDetectionSwitch = Utils.findRequiredViewAsType(source, R.id.iv_infrared_detection_switch, "field 'ivInfraredDetectionSwitch'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_infrared_alarm_lay, "field 'rlInfraredAlarmLay' and method 'onClick'");
        target.rlInfraredAlarmLay = Utils.castView(view, R.id.rl_infrared_alarm_lay, "field 'rlInfraredAlarmLay'", RelativeLayout.class);
        rlInfraredAlarmLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvShelterTitle = Utils.findRequiredViewAsType(source, R.id.tv_shelter_title, "field 'tvShelterTitle'", TextView.class);
        target.tvShelterDetection = Utils.findRequiredViewAsType(source, R.id.tv_shelter_detection, "field 'tvShelterDetection'", TextView.class);
        target.ivCheckShelterSwitch = Utils.findRequiredViewAsType(source, R.id.iv_check_shelter_switch, "field 'ivCheckShelterSwitch'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_check_shelter, "field 'rlCheckShelter' and method 'onClick'");
        target.rlCheckShelter = Utils.castView(view, R.id.rl_check_shelter, "field 'rlCheckShelter'", RelativeLayout.class);
        rlCheckShelterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivWakeEventSwitch = Utils.findRequiredViewAsType(source, R.id.iv_wake_event_switch, "field 'ivWakeEventSwitch'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_wake_event_lay, "field 'rlWakeEventLay' and method 'onClick'");
        target.rlWakeEventLay = Utils.castView(view, R.id.rl_wake_event_lay, "field 'rlWakeEventLay'", RelativeLayout.class);
        rlWakeEventLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivBatteryLevelSwitch = Utils.findRequiredViewAsType(source, R.id.iv_battery_level_switch, "field 'ivBatteryLevelSwitch'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_battery_level_Lay, "field 'rlBatteryLevelLay' and method 'onClick'");
        target.rlBatteryLevelLay = Utils.castView(view, R.id.rl_battery_level_Lay, "field 'rlBatteryLevelLay'", RelativeLayout.class);
        rlBatteryLevelLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPushSetTitle = Utils.findRequiredViewAsType(source, R.id.tv_push_set_title, "field 'tvPushSetTitle'", TextView.class);
        target.tvPushSetDescription = Utils.findRequiredViewAsType(source, R.id.tv_push_set_description, "field 'tvPushSetDescription'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_setpushtimeLay, "field 'rlSetpushtimeLay' and method 'onClick'");
        target.rlSetpushtimeLay = Utils.castView(view, R.id.rl_setpushtimeLay, "field 'rlSetpushtimeLay'", RelativeLayout.class);
        rlSetpushtimeLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The alarm switch and the three alarm-area layouts are bound for state and visibility
        // only. None of them gets a click listener here, so any interaction with them must be
        // wired by the activity itself.
        target.ivAlarmSwitch = Utils.findRequiredViewAsType(source, R.id.iv_alarm_switch, "field 'ivAlarmSwitch'", ImageView.class);
        target.llAlarmAreaSwitchLay = Utils.findRequiredViewAsType(source, R.id.ll_alarmArea_switch_lay, "field 'llAlarmAreaSwitchLay'", RelativeLayout.class);
        target.rlSetAlarmAreaLay = Utils.findRequiredViewAsType(source, R.id.rl_set_alarmArea_lay, "field 'rlSetAlarmAreaLay'", RelativeLayout.class);
        target.llAlarmAreaLay = Utils.findRequiredViewAsType(source, R.id.ll_alarmArea_lay, "field 'llAlarmAreaLay'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_human_radar_lay, "field 'rlHumanRadarLay' and method 'onClick'");
        target.rlHumanRadarLay = Utils.castView(view, R.id.rl_human_radar_lay, "field 'rlHumanRadarLay'", RelativeLayout.class);
        rlHumanRadarLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The switch image is bound without a listener; taps reach the activity through the
        // enclosing rlHumanRadarLay row instead.
        target.ivHumanRadarSwitch = Utils.findRequiredViewAsType(source, R.id.iv_human_radar_switch, "field 'ivHumanRadarSwitch'", ImageView.class);
        // The description names only the method, because this view is never stored in the
        // activity. The lookup still throws if the id is missing, even though no field depends on
        // it.
        view = Utils.findRequiredView(source, R.id.set_advanced_settings, "method 'onClick'");
        // This field is the only reference anything here keeps to the advanced-settings view.
        // Without it, unbind could not remove this listener.
        setAdvancedSettingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Reverses the constructor: clears the activity's view fields, then detaches each stored
     * listener and drops the binding's own references.
     */
    @Override
    public void unbind() {
        // Copies the target into a local before clearing the field, so the rest of the method can
        // still reach the activity after the guard below has marked the binding as cleared.
        Old_DevSetAlarmActivity target = this.target;
        // A second unbind call finds the field already null and throws instead of silently running
        // twice. It would otherwise hit a NullPointerException on the listener views below, which
        // are nulled on the first pass.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so even if a later step threw, a retry would report the
        // bindings as cleared rather than repeat the work.
        this.target = null;

        // Nulls only the fields the constructor assigned. The activity must not touch these views
        // after unbind, because every one of them reads back as null from here on.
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
        target.ivAttendanceSwitch = null;
        target.rlAttendanceLay = null;
        target.tvMotionTitle = null;
        target.tvMotionDescription = null;
        target.ivDeMore = null;
        target.tvFaceTitle = null;
        target.tvFaceDetection = null;
        target.tvAttendanceTitle = null;
        target.tvAttendanceDetection = null;
        target.ivInfraredDetectionSwitch = null;
        target.rlInfraredAlarmLay = null;
        target.tvShelterTitle = null;
        target.tvShelterDetection = null;
        target.ivCheckShelterSwitch = null;
        target.rlCheckShelter = null;
        target.ivWakeEventSwitch = null;
        target.rlWakeEventLay = null;
        target.ivBatteryLevelSwitch = null;
        target.rlBatteryLevelLay = null;
        target.tvPushSetTitle = null;
        target.tvPushSetDescription = null;
        target.ivMore = null;
        target.rlSetpushtimeLay = null;
        target.ivAlarmSwitch = null;
        target.llAlarmAreaSwitchLay = null;
        target.rlSetAlarmAreaLay = null;
        target.llAlarmAreaLay = null;
        target.rlHumanRadarLay = null;
        target.ivHumanRadarSwitch = null;

        // Removing each listener stops a late tap from reaching onClick on an activity whose
        // fields were just nulled, and releases the anonymous listener's captured target.
        rlCheckFaceLayView.setOnClickListener(null);
        rlCheckFaceLayView = null;
        rlCheckMoveLayView.setOnClickListener(null);
        rlCheckMoveLayView = null;
        rlCryLayView.setOnClickListener(null);
        rlCryLayView = null;
        sisSensitivityView.setOnClickListener(null);
        sisSensitivityView = null;
        llN2sHumanBodyLayView.setOnClickListener(null);
        llN2sHumanBodyLayView = null;
        llStrongBoxLayView.setOnClickListener(null);
        llStrongBoxLayView = null;
        rlDetectionView.setOnClickListener(null);
        rlDetectionView = null;
        cloudIgView.setOnClickListener(null);
        cloudIgView = null;
        rlAttendanceLayView.setOnClickListener(null);
        rlAttendanceLayView = null;
        rlInfraredAlarmLayView.setOnClickListener(null);
        rlInfraredAlarmLayView = null;
        rlCheckShelterView.setOnClickListener(null);
        rlCheckShelterView = null;
        rlWakeEventLayView.setOnClickListener(null);
        rlWakeEventLayView = null;
        rlBatteryLevelLayView.setOnClickListener(null);
        rlBatteryLevelLayView = null;
        rlSetpushtimeLayView.setOnClickListener(null);
        rlSetpushtimeLayView = null;
        rlHumanRadarLayView.setOnClickListener(null);
        rlHumanRadarLayView = null;
        // The advanced-settings listener is cleared last, matching its place as the last binding
        // in the constructor. After this, the binding holds no views and no target.
        setAdvancedSettingsView.setOnClickListener(null);
        setAdvancedSettingsView = null;
    }
}
