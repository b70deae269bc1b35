/*
 * Binds the activity_familayperson layout, a RelativeLayout root with two LinearLayouts, a
 * NoScrollGridView, a TextView and a SwipeRefreshLayout, to typed final fields. The inflate
 * overloads build the tree and pass it to bind, which checks the five children in order, throws on
 * the first one absent and otherwise returns a binding that holds all of them with the root.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;
import com.dortavio.camera.modules.person.picture.widget.NoScrollGridView;

public final class ActivityFamilaypersonBinding implements ViewBinding {
  /**
   * Returned by getRoot and set from the root that bind casts to RelativeLayout, so the layout's
   * root must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBuyLay;

  @NonNull
  public final NoScrollGridView personGridview;

  @NonNull
  public final TextView personSize;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout titleTip;

  /**
   * Private, so instances come only from bind; llBuyLay and titleTip share a type, so their
   * positions must match the call in bind.
   */
  private ActivityFamilaypersonBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBuyLay, @NonNull NoScrollGridView personGridview,
      @NonNull TextView personSize, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull LinearLayout titleTip) {
    this.rootView = rootView;
    this.llBuyLay = llBuyLay;
    this.personGridview = personGridview;
    this.personSize = personSize;
    this.swipeRefresh = swipeRefresh;
    this.titleTip = titleTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilaypersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilaypersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here because attachToRoot is false; the addView
    // below attaches the root when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_familayperson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilaypersonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are checked in the order ll_buy_lay, person_gridview, person_size, swipeRefresh,
    // title_tip. The first null lookup stores its id and breaks out, so if person_size and
    // title_tip are both missing, person_size is reported.
    missingId: {
      LinearLayout llBuyLay = rootView.findViewById(R.id.ll_buy_lay);
      if (llBuyLay == null) {
        id = R.id.ll_buy_lay;
        break missingId;
      }
      NoScrollGridView personGridview = rootView.findViewById(R.id.person_gridview);
      if (personGridview == null) {
        id = R.id.person_gridview;
        break missingId;
      }
      TextView personSize = rootView.findViewById(R.id.person_size);
      if (personSize == null) {
        id = R.id.person_size;
        break missingId;
      }
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
      if (swipeRefresh == null) {
        id = R.id.swipeRefresh;
        break missingId;
      }
      LinearLayout titleTip = rootView.findViewById(R.id.title_tip);
      if (titleTip == null) {
        id = R.id.title_tip;
        break missingId;
      }
      // The cast to RelativeLayout runs only after all five lookups succeed.
      return new ActivityFamilaypersonBinding((RelativeLayout) rootView, llBuyLay, personGridview,
          personSize, swipeRefresh, titleTip);
    }
    // getResourceName turns the stored id into its package:type/entry name, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
