/*
 * Binds country_item, a LinearLayout root holding three TextViews found by id. inflate creates the
 * tree, optionally attaches it, and passes it to bind. bind fills the final fields or throws a
 * NullPointerException naming the first id that is not found.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class CountryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView catalog;

  @NonNull
  public final TextView countryAc;

  @NonNull
  public final TextView countryName;

  private CountryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView catalog,
      @NonNull TextView countryAc, @NonNull TextView countryName) {
    this.rootView = rootView;
    this.catalog = catalog;
    this.countryAc = countryAc;
    this.countryName = countryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the parent's layout params while
    // leaving attachment to the caller; true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.country_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first null: if catalog is present but country_ac is missing, id holds
      // R.id.country_ac at the break and country_name is never looked up.
      id = R.id.catalog;
      TextView catalog = rootView.findViewById(id);
      if (catalog == null) {
        break missingId;
      }

      id= R.id.country_ac;
      TextView countryAc = rootView.findViewById(id);
      if (countryAc == null) {
        break missingId;
      }

      id= R.id.country_name;
      TextView countryName = rootView.findViewById(id);
      if (countryName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException instead of the
      // missing-view error.
      return new CountryItemBinding((LinearLayout) rootView, catalog, countryAc, countryName);
    }
    // Runs only after a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
