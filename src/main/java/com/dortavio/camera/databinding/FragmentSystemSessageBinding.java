/*
 * Gives typed access to the views of the fragment_system_sessage layout, whose root is a
 * RelativeLayout. inflate builds the tree and hands its top view to bind. bind resolves nine
 * children by ID in a fixed order and throws at the first absent one. When all are present, they
 * are stored with the root in public final fields through the private constructor.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.SlideRecyclerView;
import com.dortavio.camera.R;

public final class FragmentSystemSessageBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNullAlarm;

  @NonNull
  public final LinearLayout llRefreshBtn;

  @NonNull
  public final ProgressBar loadProgressbar;

  @NonNull
  public final LinearLayout loadTip;

  @NonNull
  public final RelativeLayout nullAlarmsLay;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlMainItemLay;

  @NonNull
  public final SlideRecyclerView severNoticeRv;

  @NonNull
  public final TextView tvErrMsg;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private FragmentSystemSessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNullAlarm, @NonNull LinearLayout llRefreshBtn,
      @NonNull ProgressBar loadProgressbar, @NonNull LinearLayout loadTip,
      @NonNull RelativeLayout nullAlarmsLay, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlMainItemLay, @NonNull SlideRecyclerView severNoticeRv,
      @NonNull TextView tvErrMsg) {
    this.rootView = rootView;
    this.ivNullAlarm = ivNullAlarm;
    this.llRefreshBtn = llRefreshBtn;
    this.loadProgressbar = loadProgressbar;
    this.loadTip = loadTip;
    this.nullAlarmsLay = nullAlarmsLay;
    this.refreshLayout = refreshLayout;
    this.rlMainItemLay = rlMainItemLay;
    this.severNoticeRv = severNoticeRv;
    this.tvErrMsg = tvErrMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSystemSessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemSessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left off here so root is the layout's top view, not the parent; the parent only
    // informs layout params.
    View root = inflater.inflate(R.layout.fragment_system_sessage, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks through rootView and its descendants, so any RelativeLayout root whose subtree contains
   * all nine IDs can be bound.
   */
  @NonNull
  public static FragmentSystemSessageBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it identifies the view that came back
    // null.
    int id;
    // Each null breaks out of this block, and the only other way out is the return, so the code
    // after it runs solely for a missing view.
    missingId: {
      // Checked first; for example, if both iv_null_alarm and tv_err_msg were absent, the error
      // would name iv_null_alarm.
      id = R.id.iv_null_alarm;
      ImageView ivNullAlarm = rootView.findViewById(id);
      if (ivNullAlarm == null) {
        break missingId;
      }

      id = R.id.ll_refresh_btn;
      LinearLayout llRefreshBtn = rootView.findViewById(id);
      if (llRefreshBtn == null) {
        break missingId;
      }

      id = R.id.load_progressbar;
      ProgressBar loadProgressbar = rootView.findViewById(id);
      if (loadProgressbar == null) {
        break missingId;
      }

      id = R.id.load_tip;
      LinearLayout loadTip = rootView.findViewById(id);
      if (loadTip == null) {
        break missingId;
      }

      id = R.id.null_alarms_lay;
      RelativeLayout nullAlarmsLay = rootView.findViewById(id);
      if (nullAlarmsLay == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_main_item_lay;
      RelativeLayout rlMainItemLay = rootView.findViewById(id);
      if (rlMainItemLay == null) {
        break missingId;
      }

      id = R.id.sever_notice_rv;
      SlideRecyclerView severNoticeRv = rootView.findViewById(id);
      if (severNoticeRv == null) {
        break missingId;
      }

      id = R.id.tv_err_msg;
      TextView tvErrMsg = rootView.findViewById(id);
      if (tvErrMsg == null) {
        break missingId;
      }

      // All nine lookups succeeded by this point; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new FragmentSystemSessageBinding((RelativeLayout) rootView, ivNullAlarm, llRefreshBtn,
          loadProgressbar, loadTip, nullAlarmsLay, refreshLayout, rlMainItemLay, severNoticeRv,
          tvErrMsg);
    }
    // getResourceName turns the numeric ID left in id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure always ends in this exception rather than a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
