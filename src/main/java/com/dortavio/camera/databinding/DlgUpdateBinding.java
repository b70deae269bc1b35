/*
 * Binds the dlg_update layout, giving typed access to three TextViews under a LinearLayout root.
 * Callers inflate the layout, or bind an existing tree, and then write text into the fields. bind
 * checks dialog_textViewID, dialog_textViewID1 and tv_restinfo_pop_tel_content in that order and
 * throws at the first that is absent.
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

public final class DlgUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTextViewID;

  @NonNull
  public final TextView dialogTextViewID1;

  @NonNull
  public final TextView tvRestinfoPopTelContent;

  private DlgUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogTextViewID,
      @NonNull TextView dialogTextViewID1, @NonNull TextView tvRestinfoPopTelContent) {
    this.rootView = rootView;
    this.dialogTextViewID = dialogTextViewID;
    this.dialogTextViewID1 = dialogTextViewID1;
    this.tvRestinfoPopTelContent = tvRestinfoPopTelContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not converted into params and the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attachToParent alone decides whether parent
    // receives the view.
    View root = inflater.inflate(R.layout.dlg_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each lookup, the exception always reports the lookup that
    // failed. For example, if only the third text is absent, the message names
    // tv_restinfo_pop_tel_content.
    missingId: {
      id = R.id.dialog_textViewID;
      TextView dialogTextViewID = rootView.findViewById(id);
      if (dialogTextViewID == null) {
        break missingId;
      }

      id = R.id.dialog_textViewID1;
      TextView dialogTextViewID1 = rootView.findViewById(id);
      if (dialogTextViewID1 == null) {
        break missingId;
      }

      id = R.id.tv_restinfo_pop_tel_content;
      TextView tvRestinfoPopTelContent = rootView.findViewById(id);
      if (tvRestinfoPopTelContent == null) {
        break missingId;
      }

      // A non-LinearLayout root fails this cast with ClassCastException.
      return new DlgUpdateBinding((LinearLayout) rootView, dialogTextViewID, dialogTextViewID1,
          tvRestinfoPopTelContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
