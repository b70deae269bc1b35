/*
 * Binds the newevent_fragment layout, a LinearLayout root holding fourteen named descendants of
 * mixed widget types, among them an XRecyclerView, a CardView, a Button and a bare View. Callers
 * reach it through either inflate overload, or by calling bind on a tree that is already inflated.
 * bind resolves each descendant in a fixed order and constructs the binding only when all fourteen
 * exist. The fields are final and set once, so they hold the same view objects for the binding's
 * whole life.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dortavio.camera.R;

public final class NeweventFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView dynamicCardview;

  @NonNull
  public final Button dynamicReload;

  @NonNull
  public final TextView errMsg;

  @NonNull
  public final RelativeLayout eventNodataLay;

  @NonNull
  public final XRecyclerView eventRv;

  @NonNull
  public final RelativeLayout eventTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNoshare;

  @NonNull
  public final ImageView neweventSearch;

  @NonNull
  public final ImageView neweventTip;

  @NonNull
  public final TextView neweventTitle;

  @NonNull
  public final TextView neweventTvTime;

  /**
   * Typed as plain View, so any widget carrying pop_hide satisfies the lookup without a narrowing
   * cast.
   */
  @NonNull
  public final View popHide;

  @NonNull
  public final LinearLayout timePar;

  private NeweventFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CardView dynamicCardview, @NonNull Button dynamicReload, @NonNull TextView errMsg,
      @NonNull RelativeLayout eventNodataLay, @NonNull XRecyclerView eventRv,
      @NonNull RelativeLayout eventTop, @NonNull ImageView ivBack, @NonNull ImageView ivNoshare,
      @NonNull ImageView neweventSearch, @NonNull ImageView neweventTip,
      @NonNull TextView neweventTitle, @NonNull TextView neweventTvTime, @NonNull View popHide,
      @NonNull LinearLayout timePar) {
    this.rootView = rootView;
    this.dynamicCardview = dynamicCardview;
    this.dynamicReload = dynamicReload;
    this.errMsg = errMsg;
    this.eventNodataLay = eventNodataLay;
    this.eventRv = eventRv;
    this.eventTop = eventTop;
    this.ivBack = ivBack;
    this.ivNoshare = ivNoshare;
    this.neweventSearch = neweventSearch;
    this.neweventTip = neweventTip;
    this.neweventTitle = neweventTitle;
    this.neweventTvTime = neweventTvTime;
    this.popHide = popHide;
    this.timePar = timePar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeweventFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeweventFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that it can supply layout params. Attachment is done below, so
    // inflate returns the new root instead of the parent.
    View root = inflater.inflate(R.layout.newevent_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeweventFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching. A null result breaks out of the labelled
    // block, skipping every later lookup and the constructor.
    missingId: {
      id = R.id.dynamic_cardview;
      CardView dynamicCardview = rootView.findViewById(id);
      if (dynamicCardview == null) {
        break missingId;
      }

      id = R.id.dynamic_reload;
      Button dynamicReload = rootView.findViewById(id);
      if (dynamicReload == null) {
        break missingId;
      }

      id = R.id.err_msg;
      TextView errMsg = rootView.findViewById(id);
      if (errMsg == null) {
        break missingId;
      }

      id = R.id.event_nodata_lay;
      RelativeLayout eventNodataLay = rootView.findViewById(id);
      if (eventNodataLay == null) {
        break missingId;
      }

      id = R.id.event_rv;
      // The generic findViewById casts to the declared type at this assignment. A view of another
      // class under event_rv therefore throws ClassCastException rather than taking the missing-ID
      // path.
      XRecyclerView eventRv = rootView.findViewById(id);
      if (eventRv == null) {
        break missingId;
      }

      id = R.id.event_top;
      RelativeLayout eventTop = rootView.findViewById(id);
      if (eventTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_noshare;
      ImageView ivNoshare = rootView.findViewById(id);
      if (ivNoshare == null) {
        break missingId;
      }

      id = R.id.newevent_search;
      ImageView neweventSearch = rootView.findViewById(id);
      if (neweventSearch == null) {
        break missingId;
      }

      id = R.id.newevent_tip;
      ImageView neweventTip = rootView.findViewById(id);
      if (neweventTip == null) {
        break missingId;
      }

      id = R.id.newevent_title;
      TextView neweventTitle = rootView.findViewById(id);
      if (neweventTitle == null) {
        break missingId;
      }

      id = R.id.newevent_tv_time;
      TextView neweventTvTime = rootView.findViewById(id);
      if (neweventTvTime == null) {
        break missingId;
      }

      id = R.id.pop_hide;
      View popHide = rootView.findViewById(id);
      if (popHide == null) {
        break missingId;
      }

      id = R.id.time_par;
      LinearLayout timePar = rootView.findViewById(id);
      if (timePar == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast requires the root passed to bind
      // to be a LinearLayout.
      return new NeweventFragmentBinding((LinearLayout) rootView, dynamicCardview, dynamicReload,
          errMsg, eventNodataLay, eventRv, eventTop, ivBack, ivNoshare, neweventSearch, neweventTip,
          neweventTitle, neweventTvTime, popHide, timePar);
    }
    // Because id keeps the value of the failed step, the name reported is the first missing view
    // in lookup order: for example, err_msg when only the card view and the reload button exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
