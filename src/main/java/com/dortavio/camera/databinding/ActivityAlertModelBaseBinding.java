/*
 * Declares the abstract binding for the alert model base layout: eleven child view fields plus two
 * bindable variables, a presenter and a smart-alert flag. The static inflate overloads and bind
 * pass the activity_alert_model_base layout ID to the data binding library, which yields the
 * concrete subclass. That subclass implements the two abstract setters and wires click handling to
 * the presenter. The getters return what the last setter call stored, so getPresenter is null and
 * getIsSmartAlertOn is false until they are set.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilalix.views.SegmentSlidButton;
import com.prilalix.views.SettingItemSwitch;
import com.prilalix.views.SettingItemView;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.presenter.AlertModelBasePresenter;

public abstract class ActivityAlertModelBaseBinding extends ViewDataBinding {
  @NonNull
  public final SettingItemView devModelEye;

  @NonNull
  public final SettingItemSwitch sisAlartWarn;

  @NonNull
  public final SettingItemView sisLightSwitch;

  @NonNull
  public final SettingItemSwitch sisLightSwitchOld;

  @NonNull
  public final View sisLine;

  @NonNull
  public final SettingItemSwitch sisSmartAlart;

  @NonNull
  public final SettingItemView sivCustomAlart;

  @NonNull
  public final SettingItemView sivRedblueMode;

  @NonNull
  public final SegmentSlidButton sslidButton;

  @NonNull
  public final TextView tvCustomDuration;

  @NonNull
  public final TextView tvLeft;

  @Bindable
  protected AlertModelBasePresenter mPresenter;

  /**
   * Returned by getIsSmartAlertOn; setVariable with variable ID 1 routes here through the concrete
   * setter.
   */
  @Bindable
  protected boolean mIsSmartAlertOn;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the eleven views are
   * passed in already resolved.
   */
  protected ActivityAlertModelBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SettingItemView devModelEye, SettingItemSwitch sisAlartWarn,
      SettingItemView sisLightSwitch, SettingItemSwitch sisLightSwitchOld, View sisLine,
      SettingItemSwitch sisSmartAlart, SettingItemView sivCustomAlart,
      SettingItemView sivRedblueMode, SegmentSlidButton sslidButton, TextView tvCustomDuration,
      TextView tvLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devModelEye = devModelEye;
    this.sisAlartWarn = sisAlartWarn;
    this.sisLightSwitch = sisLightSwitch;
    this.sisLightSwitchOld = sisLightSwitchOld;
    this.sisLine = sisLine;
    this.sisSmartAlart = sisSmartAlart;
    this.sivCustomAlart = sivCustomAlart;
    this.sivRedblueMode = sivRedblueMode;
    this.sslidButton = sslidButton;
    this.tvCustomDuration = tvCustomDuration;
    this.tvLeft = tvLeft;
  }

  /**
   * The concrete implementation stores the presenter, marks its dirty bit, and notifies observers
   * of property 2.
   */
  public abstract void setPresenter(@Nullable AlertModelBasePresenter presenter);

  @Nullable
  public AlertModelBasePresenter getPresenter() {
    return mPresenter;
  }

  /**
   * The concrete implementation only stores the value; no dirty bit or rebind follows.
   */
  public abstract void setIsSmartAlertOn(boolean isSmartAlertOn);

  public boolean getIsSmartAlertOn() {
    return mIsSmartAlertOn;
  }

  @NonNull
  public static ActivityAlertModelBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlertModelBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is true, the inflated view is added to it.
    return ViewDataBinding.<ActivityAlertModelBaseBinding>inflateInternal(inflater, R.layout.activity_alert_model_base, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlertModelBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlertModelBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAlertModelBaseBinding>inflateInternal(inflater, R.layout.activity_alert_model_base, null, false, component);
  }

  public static ActivityAlertModelBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlertModelBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding class registered for this layout ID, so a view inflated from
    // another layout does not yield this type.
    return (ActivityAlertModelBaseBinding)bind(component, view, R.layout.activity_alert_model_base);
  }
}
