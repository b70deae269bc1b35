/*
 * Binds the views of the fragment_new_alarms_main layout to typed, final fields so callers reach
 * them without repeated lookups. An instance comes either from inflate, which builds the layout
 * and passes its root to bind, or from calling bind directly on a root that already exists. bind
 * resolves every required id under that root in a fixed order and stops at the first id it cannot
 * find, throwing with that id's resource name. The finished object holds no state beyond these
 * references, and getRoot hands back the LinearLayout root.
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
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.SlideRecyclerView;
import com.prilalix.views.VpSwipeRefreshLayout;
import com.dortavio.camera.R;

/**
 * The constructor is private, so instances come only from bind, and bind builds one only after
 * every lookup has succeeded; each public field is therefore non-null for the life of the object.
 */
public final class FragmentNewAlarmsMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlideRecyclerView alarmTypeRecycler;

  @NonNull
  public final Button btReload;

  @NonNull
  public final LinearLayout filterLay;

  @NonNull
  public final ImageView ivNullAlarm;

  @NonNull
  public final RelativeLayout llFamilayLay;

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

  @NonNull
  public final VpSwipeRefreshLayout refreshLay;

  @NonNull
  public final RelativeLayout rlAlarmLay;

  @NonNull
  public final TextView tvDevs;

  @NonNull
  public final TextView tvErrMsg;

  @NonNull
  public final TextView tvMsgTyps;

  @NonNull
  public final TextView tvTaskState;

  /**
   * Stores the references exactly as given and checks nothing, because bind has already rejected
   * any missing view; the argument order must match the call at the end of bind.
   */
  private FragmentNewAlarmsMainBinding(@NonNull LinearLayout rootView,
      @NonNull SlideRecyclerView alarmTypeRecycler, @NonNull Button btReload,
      @NonNull LinearLayout filterLay, @NonNull ImageView ivNullAlarm,
      @NonNull RelativeLayout llFamilayLay, @NonNull ProgressBar loadProgressbar,
      @NonNull LinearLayout loadTip, @NonNull FrameLayout mainFrame,
      @NonNull RelativeLayout nullAlarmsLay, @NonNull ProgressBar progressImage,
      @NonNull LinearLayout progressLay, @NonNull RecyclerView recyclerFamilay,
      @NonNull VpSwipeRefreshLayout refreshLay, @NonNull RelativeLayout rlAlarmLay,
      @NonNull TextView tvDevs, @NonNull TextView tvErrMsg, @NonNull TextView tvMsgTyps,
      @NonNull TextView tvTaskState) {
    this.rootView = rootView;
    this.alarmTypeRecycler = alarmTypeRecycler;
    this.btReload = btReload;
    this.filterLay = filterLay;
    this.ivNullAlarm = ivNullAlarm;
    this.llFamilayLay = llFamilayLay;
    this.loadProgressbar = loadProgressbar;
    this.loadTip = loadTip;
    this.mainFrame = mainFrame;
    this.nullAlarmsLay = nullAlarmsLay;
    this.progressImage = progressImage;
    this.progressLay = progressLay;
    this.recyclerFamilay = recyclerFamilay;
    this.refreshLay = refreshLay;
    this.rlAlarmLay = rlAlarmLay;
    this.tvDevs = tvDevs;
    this.tvErrMsg = tvErrMsg;
    this.tvMsgTyps = tvMsgTyps;
    this.tvTaskState = tvTaskState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewAlarmsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created detached and no parent layout params are
    // generated for it; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewAlarmsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // instead of the layout root, and bind needs the layout root; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_new_alarms_main, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so the lookups search only the inflated subtree whether or not it
    // has joined the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNewAlarmsMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out of the labeled
    // block, id still holds the id that failed. For example, if alarmTypeRecycler is found but
    // bt_reload is absent, control leaves at the second check with id equal to R.id.bt_reload, and
    // the sixteen later views are never looked up.
    missingId: {
      id = R.id.alarmTypeRecycler;
      // findViewById matches rootView itself as well as its descendants, and the result is cast to
      // the declared type, so a view with this id but of another class throws ClassCastException
      // rather than taking the missing-view path.
      SlideRecyclerView alarmTypeRecycler = rootView.findViewById(id);
      if (alarmTypeRecycler == null) {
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
      VpSwipeRefreshLayout refreshLay = rootView.findViewById(id);
      if (refreshLay == null) {
        break missingId;
      }

      id = R.id.rl_alarm_lay;
      RelativeLayout rlAlarmLay = rootView.findViewById(id);
      if (rlAlarmLay == null) {
        break missingId;
      }

      id = R.id.tv_devs;
      TextView tvDevs = rootView.findViewById(id);
      if (tvDevs == null) {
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

      id = R.id.tv_taskState;
      TextView tvTaskState = rootView.findViewById(id);
      if (tvTaskState == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast requires the root to be a
      // LinearLayout, so binding any other kind of root fails here with ClassCastException.
      return new FragmentNewAlarmsMainBinding((LinearLayout) rootView, alarmTypeRecycler, btReload,
          filterLay, ivNullAlarm, llFamilayLay, loadProgressbar, loadTip, mainFrame, nullAlarmsLay,
          progressImage, progressLay, recyclerFamilay, refreshLay, rlAlarmLay, tvDevs, tvErrMsg,
          tvMsgTyps, tvTaskState);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name of the
    // failing id, so the message points at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
