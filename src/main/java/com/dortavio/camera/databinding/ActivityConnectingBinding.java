/*
 * Wraps the activity_connecting layout so callers reach its root RelativeLayout and ten child
 * views through typed final fields instead of repeated lookups. Callers get an instance from
 * inflate, which inflates the layout and then calls bind, or by calling bind on a view tree they
 * already have. bind looks up each required ID in a fixed order and throws NullPointerException
 * naming the first ID it cannot find, so a returned binding never holds a null view. An instance
 * cannot be changed after it is built.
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
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityConnectingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityConnecting;

  @NonNull
  public final Button button1;

  @NonNull
  public final ImageView connectBack;

  @NonNull
  public final TextView connectCome;

  @NonNull
  public final TextView connectTimes;

  @NonNull
  public final LinearLayout connectTitle;

  @NonNull
  public final RelativeLayout connectTop;

  @NonNull
  public final ImageView ivWhait;

  @NonNull
  public final LinearLayout lls;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCounting;

  /**
   * Private so every instance comes through bind, which has already checked each argument for
   * null.
   */
  private ActivityConnectingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityConnecting, @NonNull Button button1,
      @NonNull ImageView connectBack, @NonNull TextView connectCome, @NonNull TextView connectTimes,
      @NonNull LinearLayout connectTitle, @NonNull RelativeLayout connectTop,
      @NonNull ImageView ivWhait, @NonNull LinearLayout lls, @NonNull TextView tvCount,
      @NonNull TextView tvCounting) {
    this.rootView = rootView;
    this.activityConnecting = activityConnecting;
    this.button1 = button1;
    this.connectBack = connectBack;
    this.connectCome = connectCome;
    this.connectTimes = connectTimes;
    this.connectTitle = connectTitle;
    this.connectTop = connectTop;
    this.ivWhait = ivWhait;
    this.lls = lls;
    this.tvCount = tvCount;
    this.tvCounting = tvCounting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until
    // something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent while still returning the layout's own root; attaching is then done by hand below. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_connecting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block to the throw below, skipping the return; id
    // still holds the ID that failed.
    missingId: {
      // This cast throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout activityConnecting = (RelativeLayout) rootView;

      id = R.id.button1;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // ID.
      Button button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.connect_back;
      ImageView connectBack = rootView.findViewById(id);
      if (connectBack == null) {
        break missingId;
      }

      id = R.id.connect_come;
      TextView connectCome = rootView.findViewById(id);
      if (connectCome == null) {
        break missingId;
      }

      id = R.id.connect_times;
      TextView connectTimes = rootView.findViewById(id);
      if (connectTimes == null) {
        break missingId;
      }

      id = R.id.connect_title;
      LinearLayout connectTitle = rootView.findViewById(id);
      if (connectTitle == null) {
        break missingId;
      }

      id = R.id.connect_top;
      RelativeLayout connectTop = rootView.findViewById(id);
      if (connectTop == null) {
        break missingId;
      }

      id = R.id.iv_whait;
      ImageView ivWhait = rootView.findViewById(id);
      if (ivWhait == null) {
        break missingId;
      }

      id = R.id.lls;
      LinearLayout lls = rootView.findViewById(id);
      if (lls == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCounting;
      TextView tvCounting = rootView.findViewById(id);
      if (tvCounting == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new ActivityConnectingBinding((RelativeLayout) rootView, activityConnecting, button1,
          connectBack, connectCome, connectTimes, connectTitle, connectTop, ivWhait, lls, tvCount,
          tvCounting);
    }
    // Example: if button1 is found but connect_back is not, id is R.id.connect_back here and the
    // message carries its resource name. Lookups stop at the first miss, so any later missing IDs
    // go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
