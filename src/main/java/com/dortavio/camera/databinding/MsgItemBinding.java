/*
 * Binds the msg_item layout to typed, final fields: a RelativeLayout root, two LinearLayouts and a
 * TextView. An instance comes either from inflate, which inflates the layout and passes its root
 * to bind, or from bind on a view already inflated. bind resolves every child by id and throws
 * rather than ever returning a partly filled object.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

/**
 * With a private constructor, bind is the only place an instance is built.
 */
public final class MsgItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout msgItem1;

  @NonNull
  public final TextView msgListiteTitle;

  @NonNull
  public final LinearLayout timeType;

  private MsgItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout msgItem1,
      @NonNull TextView msgListiteTitle, @NonNull LinearLayout timeType) {
    this.rootView = rootView;
    this.msgItem1 = msgItem1;
    this.msgListiteTitle = msgListiteTitle;
    this.timeType = timeType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params for the root, while false makes inflate return the
    // layout's own root instead of parent, which is what bind expects.
    View root = inflater.inflate(R.layout.msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.msg_item1;
      LinearLayout msgItem1 = rootView.findViewById(id);
      if (msgItem1 == null) {
        break missingId;
      }

      id = R.id.msg_listite_title;
      TextView msgListiteTitle = rootView.findViewById(id);
      if (msgListiteTitle == null) {
        break missingId;
      }

      id = R.id.time_type;
      LinearLayout timeType = rootView.findViewById(id);
      if (timeType == null) {
        break missingId;
      }

      return new MsgItemBinding((RelativeLayout) rootView, msgItem1, msgListiteTitle, timeType);
    }
    // Reached only through a break; id still holds the first lookup that failed, and
    // getResourceName turns it into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
