/*
 * Binds the pop_window layout, which holds four text views: add_invite_code, add_manual, add_scan
 * and add_smart. Both inflate overloads end in bind, which finds the four in that order and casts
 * the root to LinearLayout before calling the private constructor. getRoot returns that root.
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

public final class PopWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addInviteCode;

  @NonNull
  public final TextView addManual;

  @NonNull
  public final TextView addScan;

  @NonNull
  public final TextView addSmart;

  private PopWindowBinding(@NonNull LinearLayout rootView, @NonNull TextView addInviteCode,
      @NonNull TextView addManual, @NonNull TextView addScan, @NonNull TextView addSmart) {
    this.rootView = rootView;
    this.addInviteCode = addInviteCode;
    this.addManual = addManual;
    this.addScan = addScan;
    this.addSmart = addSmart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation with a parent keeps the parent's layout params. addView runs only when
    // attachToParent is true, so a null parent is fine only when it is false.
    View root = inflater.inflate(R.layout.pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.add_invite_code;
      TextView addInviteCode = rootView.findViewById(id);
      if (addInviteCode == null) {
        break missingId;
      }

      id = R.id.add_manual;
      TextView addManual = rootView.findViewById(id);
      if (addManual == null) {
        break missingId;
      }

      id = R.id.add_scan;
      TextView addScan = rootView.findViewById(id);
      if (addScan == null) {
        break missingId;
      }

      id = R.id.add_smart;
      TextView addSmart = rootView.findViewById(id);
      if (addSmart == null) {
        break missingId;
      }

      // Reached only if all four lookups returned non-null. A root of another type throws
      // ClassCastException here.
      return new PopWindowBinding((LinearLayout) rootView, addInviteCode, addManual, addScan,
          addSmart);
    }
    // The break leaves id at the failed lookup, so a layout lacking add_scan reports add_scan and
    // never checks add_smart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
