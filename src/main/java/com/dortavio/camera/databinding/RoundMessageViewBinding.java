/*
 * Binds the round_message_view layout without owning a root of its own. inflate adds the layout's
 * contents straight into the given parent and then binds the parent, so getRoot returns that
 * parent. Two views are resolved: a TextView msg and a plain View oval.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class RoundMessageViewBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever parent or view the caller passes in, not an element
   * taken from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView msg;

  @NonNull
  public final View oval;

  private RoundMessageViewBinding(@NonNull View rootView, @NonNull TextView msg,
      @NonNull View oval) {
    this.rootView = rootView;
    this.msg = msg;
    this.oval = oval;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches to a non-null parent, so the inflated views become
    // children of parent before the lookups in bind search it.
    inflater.inflate(R.layout.round_message_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RoundMessageViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.msg;
      TextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.oval;
      View oval = rootView.findViewById(id);
      if (oval == null) {
        break missingId;
      }

      // rootView is not cast, so any View type is accepted as long as both ids are found beneath
      // it.
      return new RoundMessageViewBinding(rootView, msg, oval);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
