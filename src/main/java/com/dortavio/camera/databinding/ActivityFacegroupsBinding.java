/*
 * Binds the activity_facegroups layout, a LinearLayout root holding a TextView and an
 * XRecyclerView, to typed fields. Inflation ends in bind, which looks up group_name and then
 * person_listview, throwing on the first one missing and otherwise returning a binding with both.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dortavio.camera.R;

public final class ActivityFacegroupsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final XRecyclerView personListview;

  private ActivityFacegroupsBinding(@NonNull LinearLayout rootView, @NonNull TextView groupName,
      @NonNull XRecyclerView personListview) {
    this.rootView = rootView;
    this.groupName = groupName;
    this.personListview = personListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFacegroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFacegroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_facegroups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFacegroupsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // group_name is checked before person_listview, so when both are absent the error names
    // group_name.
    missingId: {
      TextView groupName = rootView.findViewById(R.id.group_name);
      if (groupName == null) {
        id = R.id.group_name;
        break missingId;
      }
      XRecyclerView personListview = rootView.findViewById(R.id.person_listview);
      if (personListview == null) {
        id = R.id.person_listview;
        break missingId;
      }
      // The cast to LinearLayout is reached only when both lookups succeed.
      return new ActivityFacegroupsBinding((LinearLayout) rootView, groupName, personListview);
    }
    // The numeric id becomes a resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
