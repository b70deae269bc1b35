/*
 * Declares the abstract binding for the alert mode layout, exposing four child views and a
 * bindable presenter slot. The static inflate and bind overloads pass the activity_alert_mode
 * layout ID to the data binding library's inflateInternal or bind. The library returns the
 * concrete subclass, which implements setPresenter. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dortavio.camera.R;
import com.dortavio.camera.activity.devconfiguration.AlertModeActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class ActivityAlertModeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClickUpload;

  @NonNull
  public final LinearLayout llNoWarnLay;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLay;

  /**
   * Read back by getPresenter; it stays null until the concrete setter assigns it.
   */
  @Bindable
  protected AlertModeActivity.AlertPresenter mPresenter;

  /**
   * _localFieldCount is the number of observable local fields the subclass tracks; the four views
   * arrive already located by the subclass.
   */
  protected ActivityAlertModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClickUpload, LinearLayout llNoWarnLay, SwipeRecyclerView recyclerView,
      SwipeRefreshLayout refreshLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClickUpload = btnClickUpload;
    this.llNoWarnLay = llNoWarnLay;
    this.recyclerView = recyclerView;
    this.refreshLay = refreshLay;
  }

  public abstract void setPresenter(@Nullable AlertModeActivity.AlertPresenter presenter);

  @Nullable
  public AlertModeActivity.AlertPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityAlertModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlertModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root, but the returned binding still refers
    // to the inflated layout, not to root.
    return ViewDataBinding.<ActivityAlertModeBinding>inflateInternal(inflater, R.layout.activity_alert_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlertModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlertModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAlertModeBinding>inflateInternal(inflater, R.layout.activity_alert_mode, null, false, component);
  }

  public static ActivityAlertModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlertModeBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding class from this layout ID, so the cast relies on the view having
    // been inflated from activity_alert_mode.
    return (ActivityAlertModeBinding)bind(component, view, R.layout.activity_alert_mode);
  }
}
