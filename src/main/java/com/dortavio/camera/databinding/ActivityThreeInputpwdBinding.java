/*
 * Wraps the activity_three_inputpwd layout in an object with one final field per required view.
 * The inflate overloads inflate the layout and pass the result to bind. bind looks up eight
 * children by ID and builds the holder through the private constructor. If any child is absent,
 * bind throws instead of returning.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityThreeInputpwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loginPwd;

  @NonNull
  public final ImageView registerCheck;

  @NonNull
  public final Button registerLogin;

  @NonNull
  public final EditText restPwds1;

  @NonNull
  public final EditText restPwds2;

  @NonNull
  public final ImageView showPwdHint1;

  @NonNull
  public final ImageView showPwdHint2;

  @NonNull
  public final TextView termsPrivacy;

  private ActivityThreeInputpwdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loginPwd, @NonNull ImageView registerCheck,
      @NonNull Button registerLogin, @NonNull EditText restPwds1, @NonNull EditText restPwds2,
      @NonNull ImageView showPwdHint1, @NonNull ImageView showPwdHint2,
      @NonNull TextView termsPrivacy) {
    this.rootView = rootView;
    this.loginPwd = loginPwd;
    this.registerCheck = registerCheck;
    this.registerLogin = registerLogin;
    this.restPwds1 = restPwds1;
    this.restPwds2 = restPwds2;
    this.showPwdHint1 = showPwdHint1;
    this.showPwdHint2 = showPwdHint2;
    this.termsPrivacy = termsPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThreeInputpwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so attachToParent stays false and the parent is never used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThreeInputpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done separately so this method
    // controls it, and it calls addView on parent, so parent must not be null then.
    View root = inflater.inflate(R.layout.activity_three_inputpwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThreeInputpwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out leaves id holding the failed lookup's ID, which the code after the block turns
    // into the error message.
    missingId: {
      id = R.id.login_pwd;
      LinearLayout loginPwd = rootView.findViewById(id);
      if (loginPwd == null) {
        break missingId;
      }

      id = R.id.register_check;
      ImageView registerCheck = rootView.findViewById(id);
      if (registerCheck == null) {
        break missingId;
      }

      id = R.id.register_login;
      Button registerLogin = rootView.findViewById(id);
      if (registerLogin == null) {
        break missingId;
      }

      // Each of the two password fields has its own ID, rest_pwds_1 and rest_pwds_2, and is
      // matched to restPwds1 and restPwds2 in that order.
      id = R.id.rest_pwds_1;
      EditText restPwds1 = rootView.findViewById(id);
      if (restPwds1 == null) {
        break missingId;
      }

      id = R.id.rest_pwds_2;
      EditText restPwds2 = rootView.findViewById(id);
      if (restPwds2 == null) {
        break missingId;
      }

      id = R.id.show_pwd_hint_1;
      ImageView showPwdHint1 = rootView.findViewById(id);
      if (showPwdHint1 == null) {
        break missingId;
      }

      id = R.id.show_pwd_hint_2;
      ImageView showPwdHint2 = rootView.findViewById(id);
      if (showPwdHint2 == null) {
        break missingId;
      }

      id = R.id.terms_privacy;
      TextView termsPrivacy = rootView.findViewById(id);
      if (termsPrivacy == null) {
        break missingId;
      }

      // All eight lookups passed when execution gets here; argument order must match the
      // constructor's parameter order, since the two EditTexts and the two hint ImageViews would
      // compile if swapped.
      return new ActivityThreeInputpwdBinding((LinearLayout) rootView, loginPwd, registerCheck,
          registerLogin, restPwds1, restPwds2, showPwdHint1, showPwdHint2, termsPrivacy);
    }
    // Looks up the resource name of the failed ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
