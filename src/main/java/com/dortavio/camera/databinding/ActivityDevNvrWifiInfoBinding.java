/*
 * Maps the activity_dev_nvr_wifi_info layout, rooted at a ScrollView, to typed fields for nine
 * child views, including a RecyclerView. inflate creates the tree and passes it to bind, and bind
 * may also wrap a tree inflated elsewhere. bind resolves each ID in turn and throws
 * NullPointerException with the resource name of the first one it cannot find, so a returned
 * binding has no null fields. The binding sets no view state; it only holds references.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityDevNvrWifiInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btSaveAlbum;

  @NonNull
  public final LinearLayout llOtherInfo;

  @NonNull
  public final LinearLayout llSingnalLay;

  @NonNull
  public final TextView netType;

  @NonNull
  public final TextView tvConnectServerView;

  @NonNull
  public final TextView tvNetworkDelayView;

  @NonNull
  public final TextView tvNetworkTypeView;

  @NonNull
  public final TextView tvWifi;

  @NonNull
  public final RecyclerView vnrWifiLay;

  /**
   * Private; bind is its only caller and checks all nine views first.
   */
  private ActivityDevNvrWifiInfoBinding(@NonNull ScrollView rootView, @NonNull Button btSaveAlbum,
      @NonNull LinearLayout llOtherInfo, @NonNull LinearLayout llSingnalLay,
      @NonNull TextView netType, @NonNull TextView tvConnectServerView,
      @NonNull TextView tvNetworkDelayView, @NonNull TextView tvNetworkTypeView,
      @NonNull TextView tvWifi, @NonNull RecyclerView vnrWifiLay) {
    this.rootView = rootView;
    this.btSaveAlbum = btSaveAlbum;
    this.llOtherInfo = llOtherInfo;
    this.llSingnalLay = llSingnalLay;
    this.netType = netType;
    this.tvConnectServerView = tvConnectServerView;
    this.tvNetworkDelayView = tvNetworkDelayView;
    this.tvNetworkTypeView = tvNetworkTypeView;
    this.tvWifi = tvWifi;
    this.vnrWifiLay = vnrWifiLay;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind received, not a child.
    return rootView;
  }

  @NonNull
  public static ActivityDevNvrWifiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevNvrWifiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params fit for parent and
    // keeps the returned view the layout root; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_dev_nvr_wifi_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevNvrWifiInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup jumps past the return to the throw, leaving id set to the ID that was
    // missing.
    missingId: {
      id = R.id.bt_save_album;
      Button btSaveAlbum = rootView.findViewById(id);
      if (btSaveAlbum == null) {
        break missingId;
      }

      id = R.id.ll_other_info;
      LinearLayout llOtherInfo = rootView.findViewById(id);
      if (llOtherInfo == null) {
        break missingId;
      }

      id = R.id.ll_singnal_lay;
      LinearLayout llSingnalLay = rootView.findViewById(id);
      if (llSingnalLay == null) {
        break missingId;
      }

      id = R.id.net_type;
      TextView netType = rootView.findViewById(id);
      if (netType == null) {
        break missingId;
      }

      id = R.id.tv_connect_server_view;
      TextView tvConnectServerView = rootView.findViewById(id);
      if (tvConnectServerView == null) {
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

      id = R.id.tv_wifi;
      TextView tvWifi = rootView.findViewById(id);
      if (tvWifi == null) {
        break missingId;
      }

      id = R.id.vnrWifiLay;
      // The RecyclerView is looked up like any other view; this binding sets no adapter or layout
      // manager.
      RecyclerView vnrWifiLay = rootView.findViewById(id);
      if (vnrWifiLay == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a ScrollView.
      return new ActivityDevNvrWifiInfoBinding((ScrollView) rootView, btSaveAlbum, llOtherInfo,
          llSingnalLay, netType, tvConnectServerView, tvNetworkDelayView, tvNetworkTypeView, tvWifi,
          vnrWifiLay);
    }
    // Example: if bt_save_album is present and ll_other_info is missing, id is R.id.ll_other_info
    // and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
