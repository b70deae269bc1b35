/*
 * Binds the pop_select_nvr_channel layout: a LinearLayout root holding four TextViews, tvChanne2,
 * tvChanne3, tvChanne4 and tvChannel. Either inflate overload inflates the layout and passes its
 * root to bind. bind checks the four children in that order and builds the instance only when all
 * exist, so every public field is non-null once construction returns.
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

public final class PopSelectNvrChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChanne2;

  @NonNull
  public final TextView tvChanne3;

  @NonNull
  public final TextView tvChanne4;

  @NonNull
  public final TextView tvChannel;

  /**
   * Private; instances come only from bind, after all four lookups have succeeded.
   */
  private PopSelectNvrChannelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChanne2,
      @NonNull TextView tvChanne3, @NonNull TextView tvChanne4, @NonNull TextView tvChannel) {
    this.rootView = rootView;
    this.tvChanne2 = tvChanne2;
    this.tvChanne3 = tvChanne3;
    this.tvChanne4 = tvChanne4;
    this.tvChannel = tvChannel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectNvrChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectNvrChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root instead of the parent, which
    // bind requires.
    View root = inflater.inflate(R.layout.pop_select_nvr_channel, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectNvrChannelBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported.
    int id;
    // The order here decides the error message: tv_channe2 is tried first and tv_channel last.
    missingId: {
      id = R.id.tv_channe2;
      TextView tvChanne2 = rootView.findViewById(id);
      if (tvChanne2 == null) {
        break missingId;
      }

      id = R.id.tv_channe3;
      TextView tvChanne3 = rootView.findViewById(id);
      if (tvChanne3 == null) {
        break missingId;
      }

      id = R.id.tv_channe4;
      TextView tvChanne4 = rootView.findViewById(id);
      if (tvChanne4 == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = rootView.findViewById(id);
      if (tvChannel == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new PopSelectNvrChannelBinding((LinearLayout) rootView, tvChanne2, tvChanne3, tvChanne4,
          tvChannel);
    }
    // id holds the first ID that failed; with both tv_channe2 and tv_channel missing, only
    // tv_channe2 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
