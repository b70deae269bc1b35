/*
 * Gives typed access to the activity_country_code layout: a LinearLayout root plus seven child
 * views, including a ClearEditText and a SideBar from com.prilalix.views. inflate creates the view
 * tree and passes it to bind, and bind can also be called on an existing tree. bind finds each ID
 * in order and throws NullPointerException naming the first one missing, so every field of a
 * returned binding is non-null.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.ClearEditText;
import com.prilalix.views.SideBar;
import com.dortavio.camera.R;

public final class ActivityCountryCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityCountryCode;

  @NonNull
  public final ImageView btnBackCountry;

  @NonNull
  public final ListView countryLvcountry;

  @NonNull
  public final TextView dialog;

  @NonNull
  public final ClearEditText filterEdit;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final SideBar sidrbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityCountryCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityCountryCode, @NonNull ImageView btnBackCountry,
      @NonNull ListView countryLvcountry, @NonNull TextView dialog,
      @NonNull ClearEditText filterEdit, @NonNull RelativeLayout rlTop, @NonNull SideBar sidrbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activityCountryCode = activityCountryCode;
    this.btnBackCountry = btnBackCountry;
    this.countryLvcountry = countryLvcountry;
    this.dialog = dialog;
    this.filterEdit = filterEdit;
    this.rlTop = rlTop;
    this.sidrbar = sidrbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without the view being attached, which keeps the returned view
    // the layout root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing view breaks to the throw after this block, with id set to that view's ID.
    missingId: {
      // The cast to LinearLayout throws ClassCastException if the layout root has another type.
      LinearLayout activityCountryCode = (LinearLayout) rootView;

      id = R.id.btn_back_country;
      ImageView btnBackCountry = rootView.findViewById(id);
      if (btnBackCountry == null) {
        break missingId;
      }

      id = R.id.country_lvcountry;
      ListView countryLvcountry = rootView.findViewById(id);
      if (countryLvcountry == null) {
        break missingId;
      }

      id = R.id.dialog;
      TextView dialog = rootView.findViewById(id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.filter_edit;
      // The generic findViewById result is cast to ClearEditText at this assignment, so a view of
      // another type under this ID throws ClassCastException rather than reaching the null check.
      ClearEditText filterEdit = rootView.findViewById(id);
      if (filterEdit == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.sidrbar;
      SideBar sidrbar = rootView.findViewById(id);
      if (sidrbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all seven lookups returned views.
      return new ActivityCountryCodeBinding((LinearLayout) rootView, activityCountryCode,
          btnBackCountry, countryLvcountry, dialog, filterEdit, rlTop, sidrbar, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; for
    // example, it names filter_edit if that lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
