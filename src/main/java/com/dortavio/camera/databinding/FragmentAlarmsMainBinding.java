/*
 * Gives typed access to the views of the fragment_alarms_main layout, so callers need no repeated
 * lookups. Both inflate methods build the hierarchy and end in bind, which can also be called on
 * an existing hierarchy. bind finds twenty-six views by id and passes them, with the root, to the
 * private constructor. The resulting object is immutable, and every reference in it belongs to the
 * one hierarchy that was bound.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

/**
 * Implements ViewBinding with getRoot narrowed to LinearLayout, so code holding this type needs no
 * cast to use the root.
 */
public final class FragmentAlarmsMainBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. bind casts whatever view it receives to
   * LinearLayout, so a root of another type fails with ClassCastException before any instance
   * exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view bind found for the matching id. Being final and set once in
   * the constructor, none can later point into a different hierarchy.
   */
  @NonNull
  public final RecyclerView alarmXRecycer;

  @NonNull
  public final Button btReload;

  @NonNull
  public final LinearLayout filterLay;

  @NonNull
  public final ImageView ivEditView;

  @NonNull
  public final ImageView ivNullAlarm;

  @NonNull
  public final RelativeLayout llFamilayLay;

  @NonNull
  public final LinearLayout llSelectLay;

  @NonNull
  public final ProgressBar loadProgressbar;

  @NonNull
  public final LinearLayout loadTip;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final RelativeLayout nullAlarmsLay;

  @NonNull
  public final ProgressBar progressImage;

  @NonNull
  public final LinearLayout progressLay;

  @NonNull
  public final RecyclerView recyclerFamilay;

  /**
   * Typed as the androidx SwipeRefreshLayout, so the view under refreshLay must be that class or a
   * subclass; the lookup in bind casts to it.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLay;

  @NonNull
  public final RelativeLayout rlAlarmLay;

  @NonNull
  public final RelativeLayout titleAlarmLay;

  @NonNull
  public final TextView tvDevs;

  @NonNull
  public final TextView tvEditView;

  @NonNull
  public final TextView tvErrMsg;

  @NonNull
  public final TextView tvMsgTyps;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectCurrent;

  @NonNull
  public final TextView tvTaskState;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvTitleAlarm;

  /**
   * Private, so instances come only from bind. It does no checking of its own and relies on bind
   * having rejected every null view first.
   */
  private FragmentAlarmsMainBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView alarmXRecycer, @NonNull Button btReload,
      @NonNull LinearLayout filterLay, @NonNull ImageView ivEditView,
      @NonNull ImageView ivNullAlarm, @NonNull RelativeLayout llFamilayLay,
      @NonNull LinearLayout llSelectLay, @NonNull ProgressBar loadProgressbar,
      @NonNull LinearLayout loadTip, @NonNull FrameLayout mainFrame,
      @NonNull RelativeLayout nullAlarmsLay, @NonNull ProgressBar progressImage,
      @NonNull LinearLayout progressLay, @NonNull RecyclerView recyclerFamilay,
      @NonNull SwipeRefreshLayout refreshLay, @NonNull RelativeLayout rlAlarmLay,
      @NonNull RelativeLayout titleAlarmLay, @NonNull TextView tvDevs,
      @NonNull TextView tvEditView, @NonNull TextView tvErrMsg, @NonNull TextView tvMsgTyps,
      @NonNull TextView tvSelectAll, @NonNull TextView tvSelectCurrent,
      @NonNull TextView tvTaskState, @NonNull TextView tvTimes, @NonNull TextView tvTitleAlarm) {
    this.rootView = rootView;
    this.alarmXRecycer = alarmXRecycer;
    this.btReload = btReload;
    this.filterLay = filterLay;
    this.ivEditView = ivEditView;
    this.ivNullAlarm = ivNullAlarm;
    this.llFamilayLay = llFamilayLay;
    this.llSelectLay = llSelectLay;
    this.loadProgressbar = loadProgressbar;
    this.loadTip = loadTip;
    this.mainFrame = mainFrame;
    this.nullAlarmsLay = nullAlarmsLay;
    this.progressImage = progressImage;
    this.progressLay = progressLay;
    this.recyclerFamilay = recyclerFamilay;
    this.refreshLay = refreshLay;
    this.rlAlarmLay = rlAlarmLay;
    this.titleAlarmLay = titleAlarmLay;
    this.tvDevs = tvDevs;
    this.tvEditView = tvEditView;
    this.tvErrMsg = tvErrMsg;
    this.tvMsgTyps = tvMsgTyps;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectCurrent = tvSelectCurrent;
    this.tvTaskState = tvTaskState;
    this.tvTimes = tvTimes;
    this.tvTitleAlarm = tvTitleAlarm;
  }

  /**
   * Returns the view handed to bind. After inflate with attachToParent false, this view has no
   * parent yet and the caller must attach it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent and is not attached.
   */
  @NonNull
  public static FragmentAlarmsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root by hand afterwards. A non-null parent still
    // shapes the root's layout params during inflation. Because the inflater is never asked to
    // attach, the view passed to bind is the layout root itself, not the parent.
    View root = inflater.inflate(R.layout.fragment_alarms_main, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing id throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and stops at the first that is missing. For example, if both
   * bt_reload and tv_times are absent, id still holds R.id.bt_reload when the block breaks, so
   * only bt_reload is reported.
   */
  @NonNull
  public static FragmentAlarmsMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // findViewById searches the whole subtree under rootView, so each view may sit at any depth,
      // not only as a direct child.
      id = R.id.alarm_XRecycer;
      RecyclerView alarmXRecycer = rootView.findViewById(id);
      if (alarmXRecycer == null) {
        break missingId;
      }

      id = R.id.bt_reload;
      Button btReload = rootView.findViewById(id);
      if (btReload == null) {
        break missingId;
      }

      id = R.id.filter_lay;
      LinearLayout filterLay = rootView.findViewById(id);
      if (filterLay == null) {
        break missingId;
      }

      id = R.id.iv_edit_view;
      ImageView ivEditView = rootView.findViewById(id);
      if (ivEditView == null) {
        break missingId;
      }

      id = R.id.iv_null_alarm;
      ImageView ivNullAlarm = rootView.findViewById(id);
      if (ivNullAlarm == null) {
        break missingId;
      }

      id = R.id.ll_familay_lay;
      RelativeLayout llFamilayLay = rootView.findViewById(id);
      if (llFamilayLay == null) {
        break missingId;
      }

      id = R.id.ll_select_lay;
      LinearLayout llSelectLay = rootView.findViewById(id);
      if (llSelectLay == null) {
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

      id = R.id.main_frame;
      FrameLayout mainFrame = rootView.findViewById(id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.null_alarms_lay;
      RelativeLayout nullAlarmsLay = rootView.findViewById(id);
      if (nullAlarmsLay == null) {
        break missingId;
      }

      id = R.id.progress_image;
      ProgressBar progressImage = rootView.findViewById(id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.progress_lay;
      LinearLayout progressLay = rootView.findViewById(id);
      if (progressLay == null) {
        break missingId;
      }

      id = R.id.recycler_familay;
      RecyclerView recyclerFamilay = rootView.findViewById(id);
      if (recyclerFamilay == null) {
        break missingId;
      }

      id = R.id.refreshLay;
      SwipeRefreshLayout refreshLay = rootView.findViewById(id);
      if (refreshLay == null) {
        break missingId;
      }

      id = R.id.rl_alarm_lay;
      RelativeLayout rlAlarmLay = rootView.findViewById(id);
      if (rlAlarmLay == null) {
        break missingId;
      }

      id = R.id.title_alarm_lay;
      RelativeLayout titleAlarmLay = rootView.findViewById(id);
      if (titleAlarmLay == null) {
        break missingId;
      }

      id = R.id.tv_devs;
      TextView tvDevs = rootView.findViewById(id);
      if (tvDevs == null) {
        break missingId;
      }

      id = R.id.tv_edit_view;
      TextView tvEditView = rootView.findViewById(id);
      if (tvEditView == null) {
        break missingId;
      }

      id = R.id.tv_err_msg;
      TextView tvErrMsg = rootView.findViewById(id);
      if (tvErrMsg == null) {
        break missingId;
      }

      id = R.id.tv_msgTyps;
      TextView tvMsgTyps = rootView.findViewById(id);
      if (tvMsgTyps == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_select_current;
      TextView tvSelectCurrent = rootView.findViewById(id);
      if (tvSelectCurrent == null) {
        break missingId;
      }

      id = R.id.tv_taskState;
      TextView tvTaskState = rootView.findViewById(id);
      if (tvTaskState == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = rootView.findViewById(id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.tv_title_alarm;
      TextView tvTitleAlarm = rootView.findViewById(id);
      if (tvTitleAlarm == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded. The cast is the last check and
      // requires the root to be a LinearLayout.
      return new FragmentAlarmsMainBinding((LinearLayout) rootView, alarmXRecycer, btReload,
          filterLay, ivEditView, ivNullAlarm, llFamilayLay, llSelectLay, loadProgressbar, loadTip,
          mainFrame, nullAlarmsLay, progressImage, progressLay, recyclerFamilay, refreshLay,
          rlAlarmLay, titleAlarmLay, tvDevs, tvEditView, tvErrMsg, tvMsgTyps, tvSelectAll,
          tvSelectCurrent, tvTaskState, tvTimes, tvTitleAlarm);
    }
    // Runs only after a break, when id holds the failed lookup. The id is turned into its full
    // resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
