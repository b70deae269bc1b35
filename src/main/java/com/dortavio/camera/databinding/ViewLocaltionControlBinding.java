/*
 * Keeps direct references to the child views of the view_localtion_control layout so callers reach
 * them as fields instead of repeated lookups. An instance comes from inflate, which builds the
 * layout and passes its root to bind, or from calling bind on a root inflated elsewhere. bind
 * looks up all twenty-seven children by id in a fixed order and throws as soon as one is absent,
 * so any instance it returns has every field non-null. The root must itself be a RelativeLayout
 * because bind casts it to that type.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

/**
 * Every field is final and set once in the private constructor, so the held views stay the same
 * objects for the life of the instance.
 */
public final class ViewLocaltionControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView collectionRecycler;

  @NonNull
  public final TextView goLocation;

  @NonNull
  public final TextView goPtz;

  @NonNull
  public final TextView goPtz1;

  @NonNull
  public final ImageView ivDelCollection;

  @NonNull
  public final ImageView ivMobileSwitch;

  @NonNull
  public final ImageView ivNoPermission;

  /**
   * Typed as plain View, so its lookup accepts any widget class under this id.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llMainLay;

  @NonNull
  public final LinearLayout llTitleLay;

  @NonNull
  public final TextView nullPerPointOrNetErr;

  @NonNull
  public final ImageView nullPerPointOrNetErrImage;

  @NonNull
  public final RelativeLayout nullPerPointOrNetErrLay;

  @NonNull
  public final LinearLayout prePositionLay;

  @NonNull
  public final RelativeLayout ptzLocalLay;

  @NonNull
  public final RelativeLayout rlCruiseLay;

  @NonNull
  public final RelativeLayout rlPanoramicLay;

  @NonNull
  public final LinearLayout rlT;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RelativeLayout tlNoPermissionLay;

  @NonNull
  public final TextView tvCollectionLocation;

  @NonNull
  public final TextView tvCruise;

  @NonNull
  public final TextView tvDelComplete;

  @NonNull
  public final TextView tvDelSelectAll;

  @NonNull
  public final TextView tvNoPermission;

  @NonNull
  public final TextView tvPanoramic;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * itself stores the arguments without checking them.
   */
  private ViewLocaltionControlBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView collectionRecycler, @NonNull TextView goLocation,
      @NonNull TextView goPtz, @NonNull TextView goPtz1, @NonNull ImageView ivDelCollection,
      @NonNull ImageView ivMobileSwitch, @NonNull ImageView ivNoPermission, @NonNull View line1,
      @NonNull View line2, @NonNull LinearLayout llMainLay, @NonNull LinearLayout llTitleLay,
      @NonNull TextView nullPerPointOrNetErr, @NonNull ImageView nullPerPointOrNetErrImage,
      @NonNull RelativeLayout nullPerPointOrNetErrLay, @NonNull LinearLayout prePositionLay,
      @NonNull RelativeLayout ptzLocalLay, @NonNull RelativeLayout rlCruiseLay,
      @NonNull RelativeLayout rlPanoramicLay, @NonNull LinearLayout rlT,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RelativeLayout tlNoPermissionLay,
      @NonNull TextView tvCollectionLocation, @NonNull TextView tvCruise,
      @NonNull TextView tvDelComplete, @NonNull TextView tvDelSelectAll,
      @NonNull TextView tvNoPermission, @NonNull TextView tvPanoramic) {
    // Plain assignments in parameter order; many parameters share a type, so swapping two TextView
    // arguments at the call in bind would still compile but bind each field to the wrong view.
    this.rootView = rootView;
    this.collectionRecycler = collectionRecycler;
    this.goLocation = goLocation;
    this.goPtz = goPtz;
    this.goPtz1 = goPtz1;
    this.ivDelCollection = ivDelCollection;
    this.ivMobileSwitch = ivMobileSwitch;
    this.ivNoPermission = ivNoPermission;
    this.line1 = line1;
    this.line2 = line2;
    this.llMainLay = llMainLay;
    this.llTitleLay = llTitleLay;
    this.nullPerPointOrNetErr = nullPerPointOrNetErr;
    this.nullPerPointOrNetErrImage = nullPerPointOrNetErrImage;
    this.nullPerPointOrNetErrLay = nullPerPointOrNetErrLay;
    this.prePositionLay = prePositionLay;
    this.ptzLocalLay = ptzLocalLay;
    this.rlCruiseLay = rlCruiseLay;
    this.rlPanoramicLay = rlPanoramicLay;
    this.rlT = rlT;
    this.swipeRefresh = swipeRefresh;
    this.tlNoPermissionLay = tlNoPermissionLay;
    this.tvCollectionLocation = tvCollectionLocation;
    this.tvCruise = tvCruise;
    this.tvDelComplete = tvDelComplete;
    this.tvDelSelectAll = tvDelSelectAll;
    this.tvNoPermission = tvNoPermission;
    this.tvPanoramic = tvPanoramic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocaltionControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLocaltionControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left false here and done by addView below, because LayoutInflater
    // returns the parent rather than the new view when it attaches, and bind needs the new root.
    View root = inflater.inflate(R.layout.view_localtion_control, parent, false);
    if (attachToParent) {
      // parent is dereferenced when attachToParent is true, so that combination needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLocaltionControlBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // Setting id before each lookup is what makes the error exact: if goPtz were absent, the
      // first three lookups pass, id is left at R.id.goPtz, and the break reports that name.
      id = R.id.collection_recycler;
      // findViewById is generic, so assigning to a RecyclerView local casts the result; a view of
      // another class under this id throws ClassCastException instead of taking the break.
      RecyclerView collectionRecycler = rootView.findViewById(id);
      if (collectionRecycler == null) {
        break missingId;
      }

      // Lookups run in field name order, and when several views are missing only the first in this
      // order is reported, so fixing one may reveal the next on the following run.
      id = R.id.goLocation;
      TextView goLocation = rootView.findViewById(id);
      if (goLocation == null) {
        break missingId;
      }

      id = R.id.goPtz;
      TextView goPtz = rootView.findViewById(id);
      if (goPtz == null) {
        break missingId;
      }

      id = R.id.goPtz1;
      TextView goPtz1 = rootView.findViewById(id);
      if (goPtz1 == null) {
        break missingId;
      }

      id = R.id.iv_del_collection;
      ImageView ivDelCollection = rootView.findViewById(id);
      if (ivDelCollection == null) {
        break missingId;
      }

      id = R.id.iv_mobile_switch;
      ImageView ivMobileSwitch = rootView.findViewById(id);
      if (ivMobileSwitch == null) {
        break missingId;
      }

      id = R.id.iv_no_permission;
      ImageView ivNoPermission = rootView.findViewById(id);
      if (ivNoPermission == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_main_lay;
      LinearLayout llMainLay = rootView.findViewById(id);
      if (llMainLay == null) {
        break missingId;
      }

      id = R.id.ll_title_lay;
      LinearLayout llTitleLay = rootView.findViewById(id);
      if (llTitleLay == null) {
        break missingId;
      }

      id = R.id.null_per_point_or_net_err;
      TextView nullPerPointOrNetErr = rootView.findViewById(id);
      if (nullPerPointOrNetErr == null) {
        break missingId;
      }

      id = R.id.null_per_point_or_net_err_image;
      ImageView nullPerPointOrNetErrImage = rootView.findViewById(id);
      if (nullPerPointOrNetErrImage == null) {
        break missingId;
      }

      id = R.id.null_per_point_or_net_err_lay;
      RelativeLayout nullPerPointOrNetErrLay = rootView.findViewById(id);
      if (nullPerPointOrNetErrLay == null) {
        break missingId;
      }

      id = R.id.prePosition_lay;
      LinearLayout prePositionLay = rootView.findViewById(id);
      if (prePositionLay == null) {
        break missingId;
      }

      id = R.id.ptz_local_lay;
      RelativeLayout ptzLocalLay = rootView.findViewById(id);
      if (ptzLocalLay == null) {
        break missingId;
      }

      id = R.id.rl_cruise_lay;
      RelativeLayout rlCruiseLay = rootView.findViewById(id);
      if (rlCruiseLay == null) {
        break missingId;
      }

      id = R.id.rl_panoramic_lay;
      RelativeLayout rlPanoramicLay = rootView.findViewById(id);
      if (rlPanoramicLay == null) {
        break missingId;
      }

      id = R.id.rl_t;
      LinearLayout rlT = rootView.findViewById(id);
      if (rlT == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tl_no_permission_lay;
      RelativeLayout tlNoPermissionLay = rootView.findViewById(id);
      if (tlNoPermissionLay == null) {
        break missingId;
      }

      id = R.id.tv_collection_location;
      TextView tvCollectionLocation = rootView.findViewById(id);
      if (tvCollectionLocation == null) {
        break missingId;
      }

      id = R.id.tv_cruise;
      TextView tvCruise = rootView.findViewById(id);
      if (tvCruise == null) {
        break missingId;
      }

      id = R.id.tv_del_complete;
      TextView tvDelComplete = rootView.findViewById(id);
      if (tvDelComplete == null) {
        break missingId;
      }

      id = R.id.tv_del_select_all;
      TextView tvDelSelectAll = rootView.findViewById(id);
      if (tvDelSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_no_permission;
      TextView tvNoPermission = rootView.findViewById(id);
      if (tvNoPermission == null) {
        break missingId;
      }

      // Last lookup; passing it means every check has succeeded and the constructor call below
      // runs.
      id = R.id.tv_panoramic;
      TextView tvPanoramic = rootView.findViewById(id);
      if (tvPanoramic == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups found a view; the cast throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new ViewLocaltionControlBinding((RelativeLayout) rootView, collectionRecycler,
          goLocation, goPtz, goPtz1, ivDelCollection, ivMobileSwitch, ivNoPermission, line1, line2,
          llMainLay, llTitleLay, nullPerPointOrNetErr, nullPerPointOrNetErrImage,
          nullPerPointOrNetErrLay, prePositionLay, ptzLocalLay, rlCruiseLay, rlPanoramicLay, rlT,
          swipeRefresh, tlNoPermissionLay, tvCollectionLocation, tvCruise, tvDelComplete,
          tvDelSelectAll, tvNoPermission, tvPanoramic);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that resource name, for example a name ending in id/goPtz for the case
    // traced above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
