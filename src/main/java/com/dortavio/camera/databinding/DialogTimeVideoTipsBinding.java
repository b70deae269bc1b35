/*
 * Inflates the dialog_time_video_tips layout, whose root is a CardView holding one message text
 * view, and binds it. bind needs only one lookup, so it checks that lookup directly instead of
 * using a labeled block.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class DialogTimeVideoTipsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView tcCardView;

  @NonNull
  public final TextView tvMessage;

  private DialogTimeVideoTipsBinding(@NonNull CardView rootView, @NonNull CardView tcCardView,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tcCardView = tcCardView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeVideoTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeVideoTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_time_video_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeVideoTipsBinding bind(@NonNull View rootView) {
    // The root card is exposed again as tcCardView, so tcCardView and getRoot return the same
    // object, and this field needs no lookup or null check.
    CardView tc_card_view = (CardView) rootView;

    int id = R.id.tv_message;
    TextView tvMessage = rootView.findViewById(id);
    if (tvMessage == null) {
      // tv_message is the only view that can be missing, so this is the only failure path; the
      // message carries that id's resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DialogTimeVideoTipsBinding((CardView) rootView, tc_card_view, tvMessage);
  }
}
