/*
 * Base type for a data-binding class over the view_alert_tine_point layout. It holds four
 * ImageViews and a SeekBar as final fields, plus two bindable variables, a presenter and a time,
 * whose setters subclasses supply. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout ID, optionally taking a binding
 * component. Overloads without a component use DataBindingUtil's default.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilalix.views.AlertTinePointView;
import com.dortavio.camera.R;

public abstract class ViewAlertTinePointBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv15sView;

  @NonNull
  public final ImageView iv30sView;

  @NonNull
  public final ImageView iv45sView;

  @NonNull
  public final ImageView iv60sView;

  @NonNull
  public final SeekBar sbSeekBar;

  /**
   * Read by subclasses when a view event needs to reach the presenter; null is allowed.
   */
  @Bindable
  protected AlertTinePointView.AlertTimePointListener mPresenter;

  /**
   * Protected so that subclasses can assign it in setTime; getTime returns whatever was last
   * assigned.
   */
  @Bindable
  protected int mTime;

  protected ViewAlertTinePointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv15sView, ImageView iv30sView, ImageView iv45sView, ImageView iv60sView,
      SeekBar sbSeekBar) {
    // _localFieldCount is passed through unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.iv15sView = iv15sView;
    this.iv30sView = iv30sView;
    this.iv45sView = iv45sView;
    this.iv60sView = iv60sView;
    this.sbSeekBar = sbSeekBar;
  }

  public abstract void setPresenter(@Nullable AlertTinePointView.AlertTimePointListener presenter);

  @Nullable
  public AlertTinePointView.AlertTimePointListener getPresenter() {
    return mPresenter;
  }

  public abstract void setTime(int time);

  public int getTime() {
    return mTime;
  }

  @NonNull
  public static ViewAlertTinePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAlertTinePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_alert_tine_point and returns the binding that the data-binding framework
    // creates for that layout ID.
    return ViewDataBinding.<ViewAlertTinePointBinding>inflateInternal(inflater, R.layout.view_alert_tine_point, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAlertTinePointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAlertTinePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewAlertTinePointBinding>inflateInternal(inflater, R.layout.view_alert_tine_point, null, false, component);
  }

  @NonNull
  public static ViewAlertTinePointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAlertTinePointBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the framework maps this layout ID to a ViewAlertTinePointBinding.
    return (ViewAlertTinePointBinding)bind(component, view, R.layout.view_alert_tine_point);
  }
}
