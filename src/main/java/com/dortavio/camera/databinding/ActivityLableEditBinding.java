/*
 * Binds the activity_lable_edit layout, a LinearLayout root holding an EditText, two
 * RecyclerViews, a CustomScrollView and several image, text and layout views. inflate builds the
 * tree and forwards its root to bind; bind resolves each required view by ID, reports the first
 * absent ID by resource name, and otherwise hands the non-null references to the private
 * constructor. The binding attaches no adapters, layout managers or listeners to these views; any
 * such setup is left to callers after binding.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.CustomScrollView;
import com.dortavio.camera.R;

public final class ActivityLableEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final EditText edLableName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llCompleteLay;

  /**
   * recyclerAll and recyclerOfThis are separate RecyclerView instances found under distinct IDs;
   * the binding configures neither of them.
   */
  @NonNull
  public final RecyclerView recyclerAll;

  @NonNull
  public final RecyclerView recyclerOfThis;

  @NonNull
  public final RelativeLayout rlTitleLay;

  /**
   * Typed as CustomScrollView, so the layout element with ID scroll_layout must be that class or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final CustomScrollView scrollLayout;

  @NonNull
  public final TextView tvDevsOfOtherView;

  @NonNull
  public final TextView tvDevsOfThisView;

  @NonNull
  public final TextView tvRights;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, after every argument has passed its null check.
   */
  private ActivityLableEditBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDelete,
      @NonNull EditText edLableName, @NonNull ImageView ivBack, @NonNull ImageView ivClear,
      @NonNull LinearLayout llCompleteLay, @NonNull RecyclerView recyclerAll,
      @NonNull RecyclerView recyclerOfThis, @NonNull RelativeLayout rlTitleLay,
      @NonNull CustomScrollView scrollLayout, @NonNull TextView tvDevsOfOtherView,
      @NonNull TextView tvDevsOfThisView, @NonNull TextView tvRights, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.edLableName = edLableName;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.llCompleteLay = llCompleteLay;
    this.recyclerAll = recyclerAll;
    this.recyclerOfThis = recyclerOfThis;
    this.rlTitleLay = rlTitleLay;
    this.scrollLayout = scrollLayout;
    this.tvDevsOfOtherView = tvDevsOfOtherView;
    this.tvDevsOfThisView = tvDevsOfThisView;
    this.tvRights = tvRights;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLableEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only to generate LayoutParams and never attaches; when attachToParent
   * is true the root is added explicitly, which requires parent to be non-null.
   */
  @NonNull
  public static ActivityLableEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lable_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLableEditBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Lookups go through the IDs in alphabetical order from btn_delete to tv_title. A break leaves
    // id at the failed lookup: if ed_lable_name is absent, id still holds that ID when control
    // leaves the block, and iv_back onward are never searched.
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = (TextView) rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.ed_lable_name;
      EditText edLableName = (EditText) rootView.findViewById(id);
      if (edLableName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = (ImageView) rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_complete_lay;
      LinearLayout llCompleteLay = (LinearLayout) rootView.findViewById(id);
      if (llCompleteLay == null) {
        break missingId;
      }

      id = R.id.recyclerAll;
      RecyclerView recyclerAll = (RecyclerView) rootView.findViewById(id);
      if (recyclerAll == null) {
        break missingId;
      }

      id = R.id.recyclerOfThis;
      RecyclerView recyclerOfThis = (RecyclerView) rootView.findViewById(id);
      if (recyclerOfThis == null) {
        break missingId;
      }

      id = R.id.rl_title_lay;
      RelativeLayout rlTitleLay = (RelativeLayout) rootView.findViewById(id);
      if (rlTitleLay == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      CustomScrollView scrollLayout = (CustomScrollView) rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tv_devs_of_other_view;
      TextView tvDevsOfOtherView = (TextView) rootView.findViewById(id);
      if (tvDevsOfOtherView == null) {
        break missingId;
      }

      id = R.id.tv_devs_of_this_view;
      TextView tvDevsOfThisView = (TextView) rootView.findViewById(id);
      if (tvDevsOfThisView == null) {
        break missingId;
      }

      id = R.id.tv_rights;
      TextView tvRights = (TextView) rootView.findViewById(id);
      if (tvRights == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all child lookups have passed; each
      // argument is non-null.
      return new ActivityLableEditBinding((LinearLayout) rootView, btnDelete, edLableName, ivBack,
          ivClear, llCompleteLay, recyclerAll, recyclerOfThis, rlTitleLay, scrollLayout,
          tvDevsOfOtherView, tvDevsOfThisView, tvRights, tvTitle);
    }
    // Reached only when a lookup broke out of the block; the numeric ID becomes its resource name
    // so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
