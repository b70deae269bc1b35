/*
 * Binds the fragment_pm layout, whose root is a RelativeLayout holding four text views. inflate
 * builds the tree and passes its root to bind. bind finds each text view by ID and throws, naming
 * the first one missing. The root itself is exposed both through getRoot and as rlPm.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class FragmentPmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView pmNumber;

  @NonNull
  public final TextView pmText;

  @NonNull
  public final TextView pmTip;

  @NonNull
  public final TextView pmUnit;

  /**
   * Same object as rootView; bind takes it from the root with a cast rather than a lookup.
   */
  @NonNull
  public final RelativeLayout rlPm;

  private FragmentPmBinding(@NonNull RelativeLayout rootView, @NonNull TextView pmNumber,
      @NonNull TextView pmText, @NonNull TextView pmTip, @NonNull TextView pmUnit,
      @NonNull RelativeLayout rlPm) {
    this.rootView = rootView;
    this.pmNumber = pmNumber;
    this.pmText = pmText;
    this.pmTip = pmTip;
    this.pmUnit = pmUnit;
    this.rlPm = rlPm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the caller to place getRoot in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left off so the layout's own top view comes back; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_pm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPmBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first, so a break leaves id on the view that was not found.
    missingId: {
      id = R.id.pm_number;
      TextView pmNumber = rootView.findViewById(id);
      if (pmNumber == null) {
        break missingId;
      }

      id = R.id.pm_text;
      TextView pmText = rootView.findViewById(id);
      if (pmText == null) {
        break missingId;
      }

      id = R.id.pm_tip;
      TextView pmTip = rootView.findViewById(id);
      if (pmTip == null) {
        break missingId;
      }

      id = R.id.pm_unit;
      TextView pmUnit = rootView.findViewById(id);
      if (pmUnit == null) {
        break missingId;
      }

      // No findViewById and no null check here: the root is reused, so this step cannot report a
      // missing ID, though a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout rlPm = (RelativeLayout) rootView;

      return new FragmentPmBinding((RelativeLayout) rootView, pmNumber, pmText, pmTip, pmUnit,
          rlPm);
    }
    // Converts the recorded ID to its resource name so the exception message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
