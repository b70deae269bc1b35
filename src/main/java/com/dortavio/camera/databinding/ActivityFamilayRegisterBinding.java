/*
 * Binds the activity_familay_register layout, a LinearLayout root with a save button, back icon,
 * title bar, name input, recycler and title text, to six typed fields. Both inflate overloads
 * create the tree and call bind; bind can also take a root inflated elsewhere. bind finds each
 * child in a fixed order, stops at the first missing one and throws with its resource name, so a
 * binding is returned only when all six exist.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityFamilayRegisterBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root to LinearLayout, so a root of another type fails
   * once all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button familyRegisterPersonSave;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout llTitleLay;

  @NonNull
  public final EditText personName;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind; the argument order must match the call there.
   */
  private ActivityFamilayRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull Button familyRegisterPersonSave, @NonNull ImageView ivBack,
      @NonNull RelativeLayout llTitleLay, @NonNull EditText personName,
      @NonNull RecyclerView recycler, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.familyRegisterPersonSave = familyRegisterPersonSave;
    this.ivBack = ivBack;
    this.llTitleLay = llTitleLay;
    this.personName = personName;
    this.recycler = recycler;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilayRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilayRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes the root's layout parameters; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_familay_register, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilayRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order starting with family_register_person_save; the first null one
    // records its id and leaves the block, so only that view is reported even if others are
    // missing too.
    missingId: {
      Button familyRegisterPersonSave = rootView.findViewById(R.id.family_register_person_save);
      if (familyRegisterPersonSave == null) {
        id = R.id.family_register_person_save;
        break missingId;
      }
      // findViewById returns the first matching view under rootView, so an id used twice in the
      // layout binds only one of the views.
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        id = R.id.iv_back;
        break missingId;
      }
      RelativeLayout llTitleLay = rootView.findViewById(R.id.ll_title_lay);
      if (llTitleLay == null) {
        id = R.id.ll_title_lay;
        break missingId;
      }
      EditText personName = rootView.findViewById(R.id.person_name);
      if (personName == null) {
        id = R.id.person_name;
        break missingId;
      }
      RecyclerView recycler = rootView.findViewById(R.id.recycler);
      if (recycler == null) {
        id = R.id.recycler;
        break missingId;
      }
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      // Reached only when all six children were found; the cast needs the root to be a
      // LinearLayout.
      return new ActivityFamilayRegisterBinding((LinearLayout) rootView, familyRegisterPersonSave,
          ivBack, llTitleLay, personName, recycler, tvTitle);
    }
    // The stored id becomes a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
