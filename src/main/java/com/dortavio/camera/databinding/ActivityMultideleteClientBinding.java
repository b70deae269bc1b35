/*
 * Binds the four required views of the activity_multidelete_client layout, which is rooted at a
 * LinearLayout, to typed fields. inflate creates the tree from that resource and calls bind. bind
 * looks up the edit text, the two text views and the button by id in order and throws on the first
 * one that is absent. Only when all four are found is the private constructor called.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityMultideleteClientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final TextView inputNumber;

  @NonNull
  public final TextView registerGetcode;

  @NonNull
  public final Button registerLoginbind;

  /**
   * Stores references only; bind has already ensured that none of them is null.
   */
  private ActivityMultideleteClientBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPwd, @NonNull TextView inputNumber, @NonNull TextView registerGetcode,
      @NonNull Button registerLoginbind) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.inputNumber = inputNumber;
    this.registerGetcode = registerGetcode;
    this.registerLoginbind = registerLoginbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultideleteClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it;
   * LayoutInflater is always told not to attach.
   */
  @NonNull
  public static ActivityMultideleteClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_multidelete_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultideleteClientBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out jumps over the return to the throw, with id holding the id that was not found.
    missingId: {
      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.input_number;
      TextView inputNumber = rootView.findViewById(id);
      if (inputNumber == null) {
        break missingId;
      }

      id = R.id.register_getcode;
      TextView registerGetcode = rootView.findViewById(id);
      if (registerGetcode == null) {
        break missingId;
      }

      id = R.id.register_loginbind;
      Button registerLoginbind = rootView.findViewById(id);
      if (registerLoginbind == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup, so a root of another type
      // passes the checks and then throws ClassCastException.
      return new ActivityMultideleteClientBinding((LinearLayout) rootView, etPwd, inputNumber,
          registerGetcode, registerLoginbind);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
