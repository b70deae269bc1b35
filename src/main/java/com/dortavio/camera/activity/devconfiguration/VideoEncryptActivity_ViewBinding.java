/*
 * Connects VideoEncryptActivity's annotated fields and its click handler to the views in its
 * layout. The constructor looks up each required view by id and casts it to the field's type. For
 * the five clickable items it also installs a debouncing listener that forwards to onViewClicked,
 * and keeps its own reference to each of those views. unbind reverses this: it nulls the
 * activity's fields, removes every listener and drops the stored views. It may run only once.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalix.views.SettingItemSwitch;
import com.prilalix.views.SettingItemView;
import com.dortavio.camera.R;

public class VideoEncryptActivity_ViewBinding implements Unbinder {
    private VideoEncryptActivity target;

    private View encryptSwitchView;
    private View passwordValidationView;
    private View smsValidationView;
    private View tvKnowMoreView;
    private View clearPasswordView;

    /**
     * Searches from the activity window's decor view, so the layout must already be set when this
     * runs.
     */
    public VideoEncryptActivity_ViewBinding(VideoEncryptActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoEncryptActivity_ViewBinding(final VideoEncryptActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, using the description
        // string in the message. castView throws if the view is not a SettingItemSwitch.
        view = Utils.findRequiredView(source, R.id.sis_video_encrypt_switch, "field 'sisVideoEncryptSwitch' and method 'onViewClicked'");
        target.sisVideoEncryptSwitch = Utils.castView(view, R.id.sis_video_encrypt_switch, "field 'sisVideoEncryptSwitch'", SettingItemSwitch.class);
        encryptSwitchView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
        // start a child screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This layout block has no click handler, so only the field is bound and no view reference
        // is kept for unbind.
        target.llChangePasswordLay = Utils.findRequiredViewAsType(source, R.id.ll_change_password_lay, "field 'llChangePasswordLay'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.set_password_validation, "field 'setPasswordValidation' and method 'onViewClicked'");
        target.setPasswordValidation = Utils.castView(view, R.id.set_password_validation, "field 'setPasswordValidation'", SettingItemView.class);
        passwordValidationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_sms_validation, "field 'setSmsValidation' and method 'onViewClicked'");
        target.setSmsValidation = Utils.castView(view, R.id.set_sms_validation, "field 'setSmsValidation'", SettingItemView.class);
        smsValidationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_know_more, "field 'tvKnowMore' and method 'onViewClicked'");
        target.tvKnowMore = Utils.castView(view, R.id.tv_know_more, "field 'tvKnowMore'", TextView.class);
        tvKnowMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_clear_password, "field 'setClearPassword' and method 'onViewClicked'");
        target.setClearPassword = Utils.castView(view, R.id.set_clear_password, "field 'setClearPassword'", SettingItemView.class);
        clearPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        VideoEncryptActivity target = this.target;
        // Nulling target right after the check makes a second unbind call throw instead of
        // clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sisVideoEncryptSwitch = null;
        target.llChangePasswordLay = null;
        target.setPasswordValidation = null;
        target.setSmsValidation = null;
        target.tvKnowMore = null;
        target.setClearPassword = null;

        // Listeners are removed through the stored views because the activity's fields were nulled
        // just above.
        encryptSwitchView.setOnClickListener(null);
        encryptSwitchView = null;
        passwordValidationView.setOnClickListener(null);
        passwordValidationView = null;
        smsValidationView.setOnClickListener(null);
        smsValidationView = null;
        tvKnowMoreView.setOnClickListener(null);
        tvKnowMoreView = null;
        clearPasswordView.setOnClickListener(null);
        clearPasswordView = null;
    }
}
