/*
 * Holds typed references to the views of the activity_mobile_wifi_info layout so callers avoid
 * repeated lookups. Callers either call an inflate method, which builds the view tree and hands
 * its root to bind, or call bind directly on a tree that was already inflated. bind looks up each
 * required child by id in a fixed order and calls the private constructor only once every lookup
 * has succeeded, so every public field of a returned object is non-null. The root must be a
 * ScrollView, because bind casts it, and getRoot returns that same object.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.RippleView;
import com.dortavio.camera.R;

public final class ActivityMobileWifiInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; bind stores the passed
   * view here after casting it to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout frameLay;

  @NonNull
  public final LinearLayout llOtherInfo;

  @NonNull
  public final RelativeLayout llSingnalLay;

  @NonNull
  public final RippleView pippleView;

  @NonNull
  public final TextView tvConnectServerView;

  @NonNull
  public final TextView tvNetState;

  @NonNull
  public final TextView tvNetworkDelayView;

  @NonNull
  public final TextView tvNetworkTypeView;

  @NonNull
  public final TextView tvSuggest;

  @NonNull
  public final TextView tvSuggestView;

  @NonNull
  public final TextView tvTakeAbout;

  /**
   * view1, view2 and view3 are typed as plain View, so any widget class that carries those ids
   * satisfies the lookup.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private so that bind is the only way to build an instance, which is what guarantees that no
   * field is null.
   */
  private ActivityMobileWifiInfoBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout frameLay, @NonNull LinearLayout llOtherInfo,
      @NonNull RelativeLayout llSingnalLay, @NonNull RippleView pippleView,
      @NonNull TextView tvConnectServerView, @NonNull TextView tvNetState,
      @NonNull TextView tvNetworkDelayView, @NonNull TextView tvNetworkTypeView,
      @NonNull TextView tvSuggest, @NonNull TextView tvSuggestView, @NonNull TextView tvTakeAbout,
      @NonNull View view1, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.frameLay = frameLay;
    this.llOtherInfo = llOtherInfo;
    this.llSingnalLay = llSingnalLay;
    this.pippleView = pippleView;
    this.tvConnectServerView = tvConnectServerView;
    this.tvNetState = tvNetState;
    this.tvNetworkDelayView = tvNetworkDelayView;
    this.tvNetworkTypeView = tvNetworkTypeView;
    this.tvSuggest = tvSuggest;
    this.tvSuggestView = tvSuggestView;
    this.tvTakeAbout = tvTakeAbout;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; with a null parent the inflater ignores the root's
   * own layout attributes.
   */
  @NonNull
  public static ActivityMobileWifiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileWifiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mobile_wifi_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child throws while the root is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMobileWifiInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup writes its id into id before the null check, so when break leaves the block id
    // names the missing view and later lookups are skipped; e.g. if tv_net_state is absent, the
    // five views before it were found and the message reports tv_net_state.
    missingId: {
      id = R.id.frame_lay;
      // findViewById searches rootView itself and its descendants and returns the first match, so
      // an id used twice in the layout binds to whichever view comes first.
      FrameLayout frameLay = rootView.findViewById(id);
      if (frameLay == null) {
        break missingId;
      }

      id = R.id.ll_other_info;
      LinearLayout llOtherInfo = rootView.findViewById(id);
      if (llOtherInfo == null) {
        break missingId;
      }

      id = R.id.ll_singnal_lay;
      RelativeLayout llSingnalLay = rootView.findViewById(id);
      if (llSingnalLay == null) {
        break missingId;
      }

      id = R.id.pippleView;
      RippleView pippleView = rootView.findViewById(id);
      if (pippleView == null) {
        break missingId;
      }

      id = R.id.tv_connect_server_view;
      TextView tvConnectServerView = rootView.findViewById(id);
      if (tvConnectServerView == null) {
        break missingId;
      }

      id = R.id.tv_net_state;
      TextView tvNetState = rootView.findViewById(id);
      if (tvNetState == null) {
        break missingId;
      }

      id = R.id.tv_network_delay_view;
      TextView tvNetworkDelayView = rootView.findViewById(id);
      if (tvNetworkDelayView == null) {
        break missingId;
      }

      id = R.id.tv_network_type_view;
      TextView tvNetworkTypeView = rootView.findViewById(id);
      if (tvNetworkTypeView == null) {
        break missingId;
      }

      id = R.id.tv_suggest;
      TextView tvSuggest = rootView.findViewById(id);
      if (tvSuggest == null) {
        break missingId;
      }

      id = R.id.tv_suggest_view;
      TextView tvSuggestView = rootView.findViewById(id);
      if (tvSuggestView == null) {
        break missingId;
      }

      id = R.id.tv_take_about;
      TextView tvTakeAbout = rootView.findViewById(id);
      if (tvTakeAbout == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ScrollView.
      return new ActivityMobileWifiInfoBinding((ScrollView) rootView, frameLay, llOtherInfo,
          llSingnalLay, pippleView, tvConnectServerView, tvNetState, tvNetworkDelayView,
          tvNetworkTypeView, tvSuggest, tvSuggestView, tvTakeAbout, view1, view2, view3);
    }
    // getResourceName turns the failing id into its full resource name for the message, and the
    // failure is reported as a NullPointerException instead of a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
