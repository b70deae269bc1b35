/*
 * Binds the my_share_item layout: a LinearLayout root holding a ListView and a TextView. bind
 * looks both up by id, in that order, and builds the immutable binding only once both are found.
 * inflate is a convenience that inflates the layout and calls bind on the result.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class MyShareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView shareListview;

  @NonNull
  public final TextView tvDevName;

  private MyShareItemBinding(@NonNull LinearLayout rootView, @NonNull ListView shareListview,
      @NonNull TextView tvDevName) {
    this.rootView = rootView;
    this.shareListview = shareListview;
    this.tvDevName = tvDevName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params on the root, yet
    // returns the root itself so bind receives the right view.
    View root = inflater.inflate(R.layout.my_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyShareItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this block skips the return and lands on the throw below, with id set to
    // whichever lookup failed, share_listview before tv_dev_name.
    missingId: {
      id = R.id.share_listview;
      ListView shareListview = rootView.findViewById(id);
      if (shareListview == null) {
        break missingId;
      }

      id = R.id.tv_dev_name;
      TextView tvDevName = rootView.findViewById(id);
      if (tvDevName == null) {
        break missingId;
      }

      return new MyShareItemBinding((LinearLayout) rootView, shareListview, tvDevName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
