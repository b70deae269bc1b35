/*
 * Gives a row built from item_list_punch_record direct access to one ImageView and five TextViews
 * under a LinearLayout root. inflate produces the row and hands it to bind. bind checks imageView,
 * tv_clock_in, tv_clock_in_ret, tv_clock_out, tv_clock_out_ret and tv_name in that order.
 * llItemLay is the root itself rather than a child, so the holder exposes the same LinearLayout
 * twice.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ItemListPunchRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Refers to the root LinearLayout, the same object getRoot() returns; bind never looks it up by
   * id.
   */
  @NonNull
  public final LinearLayout llItemLay;

  @NonNull
  public final TextView tvClockIn;

  @NonNull
  public final TextView tvClockInRet;

  @NonNull
  public final TextView tvClockOut;

  @NonNull
  public final TextView tvClockOutRet;

  @NonNull
  public final TextView tvName;

  private ItemListPunchRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout llItemLay, @NonNull TextView tvClockIn,
      @NonNull TextView tvClockInRet, @NonNull TextView tvClockOut,
      @NonNull TextView tvClockOutRet, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.llItemLay = llItemLay;
    this.tvClockIn = tvClockIn;
    this.tvClockInRet = tvClockInRet;
    this.tvClockOut = tvClockOut;
    this.tvClockOutRet = tvClockOutRet;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPunchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container; same as inflate(inflater, null, false), so the row is neither
    // attached nor given parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPunchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps the row's layout parameters. The addView
    // below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_punch_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPunchRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The cast sits between lookups. With imageView present, a root that is not a LinearLayout
      // throws ClassCastException before the clock fields are checked; with imageView missing, the
      // NullPointerException comes first.
      LinearLayout llItemLay = (LinearLayout) rootView;

      id = R.id.tv_clock_in;
      TextView tvClockIn = rootView.findViewById(id);
      if (tvClockIn == null) {
        break missingId;
      }

      id = R.id.tv_clock_in_ret;
      TextView tvClockInRet = rootView.findViewById(id);
      if (tvClockInRet == null) {
        break missingId;
      }

      id = R.id.tv_clock_out;
      TextView tvClockOut = rootView.findViewById(id);
      if (tvClockOut == null) {
        break missingId;
      }

      id = R.id.tv_clock_out_ret;
      TextView tvClockOutRet = rootView.findViewById(id);
      if (tvClockOutRet == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemListPunchRecordBinding((LinearLayout) rootView, imageView, llItemLay, tvClockIn,
          tvClockInRet, tvClockOut, tvClockOutRet, tvName);
    }
    // Reached only through a break, when id holds the last id assigned before the failed lookup.
    // For example, a missing tv_name makes the message end with id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
