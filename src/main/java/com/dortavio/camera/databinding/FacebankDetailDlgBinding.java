/*
 * Gives typed access to facebank_detail_dlg, a RelativeLayout root that is also exposed as
 * faceBankDlgLay, holding a person ListView, a cancel image, a content container, a title row and
 * its text. Both inflate overloads end in bind. bind resolves five children by ID in field order,
 * casts the root for faceBankDlgLay, and builds the holder, or throws at the first ID it cannot
 * find.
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

import com.dortavio.camera.R;

/**
 * Provides access to all the {@link View} object in the inflated {@link R.layout#facebank_detail_dlg} layout.
 */
public final class FacebankDetailDlgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView allPersonListview;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final RelativeLayout faceBankDlgLay;

  @NonNull
  public final RelativeLayout listContentLay;

  @NonNull
  public final LinearLayout titleLay;

  @NonNull
  public final TextView titleText;

  private FacebankDetailDlgBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView allPersonListview, @NonNull ImageView cancelImage,
      @NonNull RelativeLayout faceBankDlgLay, @NonNull RelativeLayout listContentLay,
      @NonNull LinearLayout titleLay, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.allPersonListview = allPersonListview;
    this.cancelImage = cancelImage;
    this.faceBankDlgLay = faceBankDlgLay;
    this.listContentLay = listContentLay;
    this.titleLay = titleLay;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacebankDetailDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacebankDetailDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached with parent only as a layout-parameter source.
    // attachToParent true then adds it through addView, so a non-null parent is required.
    View root = inflater.inflate(R.layout.facebank_detail_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacebankDetailDlgBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the missing-view message reflects the first absent
    // child. For example, a tree lacking title_lay fails there with that name, even if title_text
    // is also absent.
    missingId: {
      id = R.id.all_person_listview;
      ListView allPersonListview = rootView.findViewById(id);
      if (allPersonListview == null) {
        break missingId;
      }

      id = R.id.cancel_image;
      ImageView cancelImage = rootView.findViewById(id);
      if (cancelImage == null) {
        break missingId;
      }

      // faceBankDlgLay is the root itself rather than a searched child. The cast runs after the
      // first two lookups, so a missing all_person_listview or cancel_image is reported before a
      // root type mismatch.
      RelativeLayout faceBankDlgLay = (RelativeLayout) rootView;

      id = R.id.list_content_lay;
      RelativeLayout listContentLay = rootView.findViewById(id);
      if (listContentLay == null) {
        break missingId;
      }

      id = R.id.title_lay;
      LinearLayout titleLay = rootView.findViewById(id);
      if (titleLay == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The same RelativeLayout is stored as both rootView and faceBankDlgLay.
      return new FacebankDetailDlgBinding((RelativeLayout) rootView, allPersonListview, cancelImage,
          faceBankDlgLay, listContentLay, titleLay, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
