/*
 * Holds typed references to the fourteen child views of the activity_four_g layout, plus its
 * RelativeLayout root, so callers reach them without repeated lookups. Both inflate overloads
 * build the view tree and hand it to bind. bind resolves every required id in a fixed order and
 * fails fast on the first one it cannot find. The private constructor only stores what bind found.
 * All fields are final, so a binding reflects the one tree it was built from and must be rebuilt
 * if the layout is inflated again.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dortavio.camera.R;

public final class ActivityFourGBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView day7TrafficStatistics;

  @NonNull
  public final TextView fourCard;

  @NonNull
  public final TextView fourDouble;

  @NonNull
  public final TextView fourMonth;

  @NonNull
  public final TextView fourName;

  @NonNull
  public final Button fourPay;

  @NonNull
  public final ImageView ivNo4gCard;

  @NonNull
  public final LinearLayout llNo4gCard;

  @NonNull
  public final LinearLayout llPackageLay;

  @NonNull
  public final LinearLayout llSsidLay;

  @NonNull
  public final LinearLayout llTermLay;

  @NonNull
  public final ScrollView slView;

  @NonNull
  public final TextView tvNo4gCard;

  @NonNull
  public final ViewPager viewPager;

  private ActivityFourGBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView day7TrafficStatistics, @NonNull TextView fourCard,
      @NonNull TextView fourDouble, @NonNull TextView fourMonth, @NonNull TextView fourName,
      @NonNull Button fourPay, @NonNull ImageView ivNo4gCard, @NonNull LinearLayout llNo4gCard,
      @NonNull LinearLayout llPackageLay, @NonNull LinearLayout llSsidLay,
      @NonNull LinearLayout llTermLay, @NonNull ScrollView slView, @NonNull TextView tvNo4gCard,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.day7TrafficStatistics = day7TrafficStatistics;
    this.fourCard = fourCard;
    this.fourDouble = fourDouble;
    this.fourMonth = fourMonth;
    this.fourName = fourName;
    this.fourPay = fourPay;
    this.ivNo4gCard = ivNo4gCard;
    this.llNo4gCard = llNo4gCard;
    this.llPackageLay = llPackageLay;
    this.llSsidLay = llSsidLay;
    this.llTermLay = llTermLay;
    this.slView = slView;
    this.tvNo4gCard = tvNo4gCard;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFourGBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFourGBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root's layout params are resolved against
    // it; attachToParent is not forwarded, because inflate with attach set would return the parent
    // rather than this layout's own root.
    View root = inflater.inflate(R.layout.activity_four_g, parent, false);
    // Attaching happens here through addView instead, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFourGBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the id of
    // the view that was not found.
    int id;
    // Each lookup writes its id before searching, and a null result breaks out of the block,
    // skipping construction; for example, if four_month is absent, the first four lookups succeed,
    // id is left at R.id.four_month and the exception reports that name.
    missingId: {
      id = R.id.day7_traffic_statistics;
      TextView day7TrafficStatistics = rootView.findViewById(id);
      if (day7TrafficStatistics == null) {
        break missingId;
      }

      id = R.id.four_card;
      TextView fourCard = rootView.findViewById(id);
      if (fourCard == null) {
        break missingId;
      }

      id = R.id.four_double;
      TextView fourDouble = rootView.findViewById(id);
      if (fourDouble == null) {
        break missingId;
      }

      id = R.id.four_month;
      TextView fourMonth = rootView.findViewById(id);
      if (fourMonth == null) {
        break missingId;
      }

      id = R.id.four_name;
      TextView fourName = rootView.findViewById(id);
      if (fourName == null) {
        break missingId;
      }

      id = R.id.four_pay;
      Button fourPay = rootView.findViewById(id);
      if (fourPay == null) {
        break missingId;
      }

      id = R.id.iv_no_4g_card;
      ImageView ivNo4gCard = rootView.findViewById(id);
      if (ivNo4gCard == null) {
        break missingId;
      }

      id = R.id.ll_no4g_card;
      LinearLayout llNo4gCard = rootView.findViewById(id);
      if (llNo4gCard == null) {
        break missingId;
      }

      id = R.id.ll_package_lay;
      LinearLayout llPackageLay = rootView.findViewById(id);
      if (llPackageLay == null) {
        break missingId;
      }

      id = R.id.ll_ssid_lay;
      LinearLayout llSsidLay = rootView.findViewById(id);
      if (llSsidLay == null) {
        break missingId;
      }

      id = R.id.ll_term_lay;
      LinearLayout llTermLay = rootView.findViewById(id);
      if (llTermLay == null) {
        break missingId;
      }

      id = R.id.sl_view;
      ScrollView slView = rootView.findViewById(id);
      if (slView == null) {
        break missingId;
      }

      id = R.id.tv_no_4g_card;
      TextView tvNo4gCard = rootView.findViewById(id);
      if (tvNo4gCard == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a RelativeLayout
      // fails here with a ClassCastException rather than with the missing-view message.
      return new ActivityFourGBinding((RelativeLayout) rootView, day7TrafficStatistics, fourCard,
          fourDouble, fourMonth, fourName, fourPay, ivNo4gCard, llNo4gCard, llPackageLay, llSsidLay,
          llTermLay, slView, tvNo4gCard, viewPager);
    }
    // Turns the numeric id into its readable resource name, in package:type/entry form, so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
