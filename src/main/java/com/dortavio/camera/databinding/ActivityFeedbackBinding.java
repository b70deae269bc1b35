/*
 * Binds the activity_feedback layout to typed fields: inflate builds the view tree and hands it to
 * bind. bind fetches each required child by id and stops with a NullPointerException naming the
 * first one absent. The root is exposed twice, through getRoot and through activityFeedback, and
 * both hold the same RelativeLayout.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind assigns the cast root to it rather than looking it up by
   * id.
   */
  @NonNull
  public final RelativeLayout activityFeedback;

  @NonNull
  public final ImageView cancelFee;

  @NonNull
  public final Button feedGo;

  @NonNull
  public final LinearLayout feedTip;

  @NonNull
  public final EditText feedWrite;

  private ActivityFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityFeedback, @NonNull ImageView cancelFee, @NonNull Button feedGo,
      @NonNull LinearLayout feedTip, @NonNull EditText feedWrite) {
    this.rootView = rootView;
    this.activityFeedback = activityFeedback;
    this.cancelFee = cancelFee;
    this.feedGo = feedGo;
    this.feedTip = feedTip;
    this.feedWrite = feedWrite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root. Attaching is done by hand when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root's own id is never looked up; this cast throws ClassCastException if the supplied
      // view is not a RelativeLayout, before any child is checked.
      RelativeLayout activityFeedback = (RelativeLayout) rootView;

      // As in each step below, id is set first so a failed lookup leaves it naming the missing
      // view.
      id = R.id.cancel_fee;
      ImageView cancelFee = rootView.findViewById(id);
      if (cancelFee == null) {
        break missingId;
      }

      id = R.id.feed_go;
      Button feedGo = rootView.findViewById(id);
      if (feedGo == null) {
        break missingId;
      }

      id = R.id.feed_tip;
      LinearLayout feedTip = rootView.findViewById(id);
      if (feedTip == null) {
        break missingId;
      }

      id = R.id.feed_write;
      EditText feedWrite = rootView.findViewById(id);
      if (feedWrite == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((RelativeLayout) rootView, activityFeedback, cancelFee,
          feedGo, feedTip, feedWrite);
    }
    // For example, if feed_go is absent, id still holds R.id.feed_go and the message ends with its
    // full resource name in package:id/feed_go form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
