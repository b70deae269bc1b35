/*
 * Inflates or wraps the activity_bindemail layout, whose root is a LinearLayout, and holds eight
 * of its descendant views plus the root itself as final fields. The inflate overloads funnel into
 * bind, which checks the required ids one after another. Binding stops at the first missing id and
 * reports it by name. Construction is private, so every instance comes from bind and carries
 * non-null references for all fields.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityBindemailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, because the layout's root carries this id
   * and bind reuses it instead of searching.
   */
  @NonNull
  public final LinearLayout activityForgot;

  @NonNull
  public final EditText autoCode;

  @NonNull
  public final ImageView clearEmailEdit;

  @NonNull
  public final RelativeLayout codeLl;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final TextView countryCode2;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final Button getPictureCode;

  @NonNull
  public final TextView rigsterCountyname;

  private ActivityBindemailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityForgot, @NonNull EditText autoCode,
      @NonNull ImageView clearEmailEdit, @NonNull RelativeLayout codeLl,
      @NonNull TextView countryCode, @NonNull TextView countryCode2, @NonNull EditText editEmail,
      @NonNull Button getPictureCode, @NonNull TextView rigsterCountyname) {
    this.rootView = rootView;
    this.activityForgot = activityForgot;
    this.autoCode = autoCode;
    this.clearEmailEdit = clearEmailEdit;
    this.codeLl = codeLl;
    this.countryCode = countryCode;
    this.countryCode2 = countryCode2;
    this.editEmail = editEmail;
    this.getPictureCode = getPictureCode;
    this.rigsterCountyname = rigsterCountyname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindemailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container; the result is detached and its root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindemailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view; the parent only shapes layout params,
    // and attachment is done by hand below.
    View root = inflater.inflate(R.layout.activity_bindemail, parent, false);
    // When attachToParent is true, parent must not be null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindemailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed for this field: the root view is the element with this id, so this
      // step cannot break out, but it does fail with ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout activityForgot = (LinearLayout) rootView;

      // From here each id is recorded before its findViewById, so on a break the id names the
      // first view not found; the ones after it are not looked up.
      id = R.id.auto_code;
      EditText autoCode = (EditText) rootView.findViewById(id);
      if (autoCode == null) {
        break missingId;
      }

      id = R.id.clear_emailEdit;
      ImageView clearEmailEdit = (ImageView) rootView.findViewById(id);
      if (clearEmailEdit == null) {
        break missingId;
      }

      id = R.id.code_ll;
      RelativeLayout codeLl = (RelativeLayout) rootView.findViewById(id);
      if (codeLl == null) {
        break missingId;
      }

      id = R.id.country_code;
      TextView countryCode = (TextView) rootView.findViewById(id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.country_code2;
      TextView countryCode2 = (TextView) rootView.findViewById(id);
      if (countryCode2 == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText editEmail = (EditText) rootView.findViewById(id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.getPictureCode;
      Button getPictureCode = (Button) rootView.findViewById(id);
      if (getPictureCode == null) {
        break missingId;
      }

      id = R.id.rigster_countyname;
      TextView rigsterCountyname = (TextView) rootView.findViewById(id);
      if (rigsterCountyname == null) {
        break missingId;
      }

      // rootView is cast a second time, so the binding's root and activityForgot end up as one
      // instance.
      return new ActivityBindemailBinding((LinearLayout) rootView, activityForgot, autoCode,
          clearEmailEdit, codeLl, countryCode, countryCode2, editEmail, getPictureCode,
          rigsterCountyname);
    }
    // The resource name, not the raw int, goes into the message, giving a readable package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
