/*
 * Holds typed references to the child views of the activity_editperson layout, so callers reach
 * them without repeating findViewById. The two inflate methods build the view tree from
 * R.layout.activity_editperson and pass its root to bind. bind looks up 29 child views by id in a
 * fixed order, then hands them, with the root cast to LinearLayout, to the private constructor.
 * Once built, the object has no mutable state, because every field is final and is set only in the
 * constructor. If a child is missing, bind throws rather than returning a partly filled object.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;
import com.dortavio.camera.modules.person.picture.widget.NoScrollGridView;
import com.dortavio.camera.widget.FaceItemView;

/**
 * Instances come only from bind, because the constructor is private; every public field refers to
 * a view inside the tree that getRoot returns.
 */
public final class ActivityEditpersonBinding implements ViewBinding {
  /**
   * The top-level view of the layout, kept private and exposed through getRoot as a LinearLayout,
   * the class the layout root must have.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's NoScrollGridView, so if the view under add_face_gridview is of another
   * class, the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final NoScrollGridView addFaceGridview;

  @NonNull
  public final TextView address;

  @NonNull
  public final RelativeLayout addressLay;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final ImageView delPerson;

  @NonNull
  public final FaceItemView editFaceGroupName;

  @NonNull
  public final RelativeLayout editLay;

  @NonNull
  public final ImageView editPerson;

  @NonNull
  public final LinearLayout eidtAddressSelect;

  @NonNull
  public final RadioButton eidtCheckboxMan;

  @NonNull
  public final RadioButton eidtCheckboxWeman;

  @NonNull
  public final FaceItemView eidtPersonBirthday;

  @NonNull
  public final FaceItemView eidtPersonCardId;

  @NonNull
  public final FaceItemView eidtPersonName;

  @NonNull
  public final FaceItemView eidtPersonTag;

  @NonNull
  public final LinearLayout faceNumLay;

  @NonNull
  public final RelativeLayout genderLay;

  @NonNull
  public final TextView hintStart;

  @NonNull
  public final TextView hintStart1;

  /**
   * line1 to line8 are held as plain View, so any view class under those ids satisfies bind; only
   * their presence is checked.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

  @NonNull
  public final TextView personGender;

  @NonNull
  public final TextView postSize;

  /**
   * Only stores its arguments and does no null check of its own; it relies on bind having already
   * rejected any missing view.
   */
  private ActivityEditpersonBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollGridView addFaceGridview, @NonNull TextView address,
      @NonNull RelativeLayout addressLay, @NonNull TextView addressTitle,
      @NonNull ImageView delPerson, @NonNull FaceItemView editFaceGroupName,
      @NonNull RelativeLayout editLay, @NonNull ImageView editPerson,
      @NonNull LinearLayout eidtAddressSelect, @NonNull RadioButton eidtCheckboxMan,
      @NonNull RadioButton eidtCheckboxWeman, @NonNull FaceItemView eidtPersonBirthday,
      @NonNull FaceItemView eidtPersonCardId, @NonNull FaceItemView eidtPersonName,
      @NonNull FaceItemView eidtPersonTag, @NonNull LinearLayout faceNumLay,
      @NonNull RelativeLayout genderLay, @NonNull TextView hintStart, @NonNull TextView hintStart1,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull View line5, @NonNull View line6, @NonNull View line7, @NonNull View line8,
      @NonNull TextView personGender, @NonNull TextView postSize) {
    this.rootView = rootView;
    this.addFaceGridview = addFaceGridview;
    this.address = address;
    this.addressLay = addressLay;
    this.addressTitle = addressTitle;
    this.delPerson = delPerson;
    this.editFaceGroupName = editFaceGroupName;
    this.editLay = editLay;
    this.editPerson = editPerson;
    this.eidtAddressSelect = eidtAddressSelect;
    this.eidtCheckboxMan = eidtCheckboxMan;
    this.eidtCheckboxWeman = eidtCheckboxWeman;
    this.eidtPersonBirthday = eidtPersonBirthday;
    this.eidtPersonCardId = eidtPersonCardId;
    this.eidtPersonName = eidtPersonName;
    this.eidtPersonTag = eidtPersonTag;
    this.faceNumLay = faceNumLay;
    this.genderLay = genderLay;
    this.hintStart = hintStart;
    this.hintStart1 = hintStart1;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.personGender = personGender;
    this.postSize = postSize;
  }

  /**
   * Returns the LinearLayout that bind received, which is the top of the tree every field lives
   * in.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditpersonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditpersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from the
    // parent while leaving attachment to the check below, so the returned view is the layout's own
    // root rather than the parent; with attachToParent true, parent must not be null, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_editperson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing, the exception propagates while the
    // root is still added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEditpersonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Every lookup completing leads to the return at the end of this block, so control only
    // reaches the code after it through a break, which means a view was missing.
    missingId: {
      // Each step sets id before its findViewById, so when a null result breaks out, id still
      // names the view that was not found; only the earliest missing view in this order is
      // reported, even when several are absent.
      id = R.id.add_face_gridview;
      NoScrollGridView addFaceGridview = rootView.findViewById(id);
      if (addFaceGridview == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_lay;
      RelativeLayout addressLay = rootView.findViewById(id);
      if (addressLay == null) {
        break missingId;
      }

      id = R.id.address_title;
      TextView addressTitle = rootView.findViewById(id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.del_person;
      ImageView delPerson = rootView.findViewById(id);
      if (delPerson == null) {
        break missingId;
      }

      id = R.id.edit_FaceGroup_Name;
      FaceItemView editFaceGroupName = rootView.findViewById(id);
      if (editFaceGroupName == null) {
        break missingId;
      }

      id = R.id.edit_lay;
      RelativeLayout editLay = rootView.findViewById(id);
      if (editLay == null) {
        break missingId;
      }

      id = R.id.edit_person;
      ImageView editPerson = rootView.findViewById(id);
      if (editPerson == null) {
        break missingId;
      }

      id = R.id.eidt_address_select;
      LinearLayout eidtAddressSelect = rootView.findViewById(id);
      if (eidtAddressSelect == null) {
        break missingId;
      }

      id = R.id.eidt_checkbox_man;
      RadioButton eidtCheckboxMan = rootView.findViewById(id);
      if (eidtCheckboxMan == null) {
        break missingId;
      }

      id = R.id.eidt_checkbox_weman;
      RadioButton eidtCheckboxWeman = rootView.findViewById(id);
      if (eidtCheckboxWeman == null) {
        break missingId;
      }

      id = R.id.eidt_person_birthday;
      FaceItemView eidtPersonBirthday = rootView.findViewById(id);
      if (eidtPersonBirthday == null) {
        break missingId;
      }

      id = R.id.eidt_person_cardId;
      FaceItemView eidtPersonCardId = rootView.findViewById(id);
      if (eidtPersonCardId == null) {
        break missingId;
      }

      id = R.id.eidt_person_name;
      FaceItemView eidtPersonName = rootView.findViewById(id);
      if (eidtPersonName == null) {
        break missingId;
      }

      id = R.id.eidt_person_tag;
      FaceItemView eidtPersonTag = rootView.findViewById(id);
      if (eidtPersonTag == null) {
        break missingId;
      }

      id = R.id.face_num_lay;
      LinearLayout faceNumLay = rootView.findViewById(id);
      if (faceNumLay == null) {
        break missingId;
      }

      id = R.id.gender_lay;
      RelativeLayout genderLay = rootView.findViewById(id);
      if (genderLay == null) {
        break missingId;
      }

      id = R.id.hint_start;
      TextView hintStart = rootView.findViewById(id);
      if (hintStart == null) {
        break missingId;
      }

      id = R.id.hint_start1;
      TextView hintStart1 = rootView.findViewById(id);
      if (hintStart1 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = rootView.findViewById(id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = rootView.findViewById(id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = rootView.findViewById(id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.person_gender;
      TextView personGender = rootView.findViewById(id);
      if (personGender == null) {
        break missingId;
      }

      id = R.id.post_size;
      TextView postSize = rootView.findViewById(id);
      if (postSize == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed, so a root of another
      // class throws ClassCastException instead of the missing-view error.
      return new ActivityEditpersonBinding((LinearLayout) rootView, addFaceGridview, address,
          addressLay, addressTitle, delPerson, editFaceGroupName, editLay, editPerson,
          eidtAddressSelect, eidtCheckboxMan, eidtCheckboxWeman, eidtPersonBirthday,
          eidtPersonCardId, eidtPersonName, eidtPersonTag, faceNumLay, genderLay, hintStart,
          hintStart1, line1, line2, line3, line4, line5, line6, line7, line8, personGender,
          postSize);
    }
    // Example: if add_face_gridview and address are found but address_lay is absent, id equals
    // R.id.address_lay here and the message ends with that id's full resource name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as a NullPointerException whose message is the fixed prefix
    // joined with the resource name by concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
