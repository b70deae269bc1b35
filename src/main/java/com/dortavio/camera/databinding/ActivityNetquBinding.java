/*
 * Binds the activity_netqu layout, whose root is a ScrollView, to the single TextView inside it,
 * found by ID, and throws if that view is absent.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityNetquBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView netText;

  private ActivityNetquBinding(@NonNull ScrollView rootView, @NonNull TextView netText) {
    this.rootView = rootView;
    this.netText = netText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetquBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the ScrollView's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetquBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_netqu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetquBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one lookup happens, so the labeled block has a single exit: if net_text is found, a
      // binding is returned; if it is absent, control reaches the throw with id set to net_text.
      id = R.id.net_text;
      TextView netText = rootView.findViewById(id);
      if (netText == null) {
        break missingId;
      }

      return new ActivityNetquBinding((ScrollView) rootView, netText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
