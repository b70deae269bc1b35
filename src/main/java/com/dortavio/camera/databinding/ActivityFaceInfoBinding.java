/*
 * Binds the activity_face_info layout, whose root is a RelativeLayout, to seven typed child views.
 * inflate builds the tree and calls bind, which looks each child up by id, stops at the first one
 * missing, and otherwise casts the root and calls the private constructor. The child types come
 * from AndroidX (SwipeRefreshLayout), the yanzhenjie recyclerview library (SwipeRecyclerView) and
 * com.prilalix.views (ClearEditText, WaveSideView). Each id must therefore hold a view of the
 * declared class or a subclass of it.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.ClearEditText;
import com.prilalix.views.WaveSideView;
import com.dortavio.camera.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityFaceInfoBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so both getRoot and the cast in bind require that class at the layout
   * root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClearEditText filterEdit;

  @NonNull
  public final LinearLayout filterLay;

  @NonNull
  public final FrameLayout mainFrameLay;

  @NonNull
  public final TextView noFaceLay;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLay;

  @NonNull
  public final WaveSideView sideBar;

  private ActivityFaceInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearEditText filterEdit, @NonNull LinearLayout filterLay,
      @NonNull FrameLayout mainFrameLay, @NonNull TextView noFaceLay,
      @NonNull SwipeRecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLay,
      @NonNull WaveSideView sideBar) {
    this.rootView = rootView;
    this.filterEdit = filterEdit;
    this.filterLay = filterLay;
    this.mainFrameLay = mainFrameLay;
    this.noFaceLay = noFaceLay;
    this.recyclerView = recyclerView;
    this.refreshLay = refreshLay;
    this.sideBar = sideBar;
  }

  /**
   * Returns the root stored by the constructor, the same object that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's own root; attaching, when
    // requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_face_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The lookup order is filter_edit, filter_lay, main_frame_lay, no_face_lay, recyclerView,
    // refreshLay, sideBar, and only the first missing view is reported.
    missingId: {
      id = R.id.filter_edit;
      ClearEditText filterEdit = rootView.findViewById(id);
      if (filterEdit == null) {
        break missingId;
      }

      id = R.id.filter_lay;
      LinearLayout filterLay = rootView.findViewById(id);
      if (filterLay == null) {
        break missingId;
      }

      id = R.id.main_frame_lay;
      FrameLayout mainFrameLay = rootView.findViewById(id);
      if (mainFrameLay == null) {
        break missingId;
      }

      id = R.id.no_face_lay;
      TextView noFaceLay = rootView.findViewById(id);
      if (noFaceLay == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SwipeRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLay;
      SwipeRefreshLayout refreshLay = rootView.findViewById(id);
      if (refreshLay == null) {
        break missingId;
      }

      id = R.id.sideBar;
      WaveSideView sideBar = rootView.findViewById(id);
      if (sideBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityFaceInfoBinding((RelativeLayout) rootView, filterEdit, filterLay,
          mainFrameLay, noFaceLay, recyclerView, refreshLay, sideBar);
    }
    // Example: if only sideBar is absent, the first six lookups pass, id holds R.id.sideBar, and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
