/*
 * Gives typed access to the 17 child views of the activity_face_addperson layout: text views, two
 * radio buttons, one EditText, one ImageView, a LinearLayout and five FaceItemView fields. inflate
 * builds the tree, optionally adds it to a parent, and then calls bind. bind finds each child by
 * id in a fixed order, and only then casts the root to LinearLayout and calls the private
 * constructor. Every field is final and set once, and each is non-null in any binding that bind
 * returns. A missing child instead raises an exception that names its id.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;
import com.dortavio.camera.widget.FaceItemView;

/**
 * The constructor is private, so bind is the only way to get an instance, and every instance it
 * returns has already passed all its lookups.
 */
public final class ActivityFaceAddpersonBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; no lookup by id covers it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressSelect;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final ImageView cancelAddress;

  /**
   * checkboxMan and checkboxWeman are typed RadioButton, so the assignment in bind throws
   * ClassCastException if the layout puts another class under checkbox_man or checkbox_weman.
   */
  @NonNull
  public final RadioButton checkboxMan;

  @NonNull
  public final RadioButton checkboxWeman;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final TextView districtName;

  @NonNull
  public final TextView hintStart;

  @NonNull
  public final TextView hintStart1;

  @NonNull
  public final EditText personAddress;

  /**
   * personBirthday, personCardId, personFaceName, personName and personTag all use the app's
   * FaceItemView, so a view of an unrelated class under any of those ids fails the assignment in
   * bind.
   */
  @NonNull
  public final FaceItemView personBirthday;

  @NonNull
  public final FaceItemView personCardId;

  @NonNull
  public final FaceItemView personFaceName;

  @NonNull
  public final TextView personGender;

  @NonNull
  public final FaceItemView personName;

  @NonNull
  public final FaceItemView personTag;

  @NonNull
  public final TextView provinceName;

  /**
   * Stores its arguments in the order bind passes them and checks nothing itself.
   */
  private ActivityFaceAddpersonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressSelect, @NonNull TextView addressTitle,
      @NonNull ImageView cancelAddress, @NonNull RadioButton checkboxMan,
      @NonNull RadioButton checkboxWeman, @NonNull TextView cityName,
      @NonNull TextView districtName, @NonNull TextView hintStart, @NonNull TextView hintStart1,
      @NonNull EditText personAddress, @NonNull FaceItemView personBirthday,
      @NonNull FaceItemView personCardId, @NonNull FaceItemView personFaceName,
      @NonNull TextView personGender, @NonNull FaceItemView personName,
      @NonNull FaceItemView personTag, @NonNull TextView provinceName) {
    this.rootView = rootView;
    this.addressSelect = addressSelect;
    this.addressTitle = addressTitle;
    this.cancelAddress = cancelAddress;
    this.checkboxMan = checkboxMan;
    this.checkboxWeman = checkboxWeman;
    this.cityName = cityName;
    this.districtName = districtName;
    this.hintStart = hintStart;
    this.hintStart1 = hintStart1;
    this.personAddress = personAddress;
    this.personBirthday = personBirthday;
    this.personCardId = personCardId;
    this.personFaceName = personFaceName;
    this.personGender = personGender;
    this.personName = personName;
    this.personTag = personTag;
    this.provinceName = provinceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityFaceAddpersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceAddpersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root; when attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_face_addperson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing, the root stays attached to parent while
    // the exception propagates.
    return bind(root);
  }

  @NonNull
  public static ActivityFaceAddpersonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each lookup sets id first and breaks out of this block on null; the block ends in a return,
    // so reaching the code after it always means a view was missing.
    missingId: {
      id = R.id.address_select;
      LinearLayout addressSelect = rootView.findViewById(id);
      if (addressSelect == null) {
        break missingId;
      }

      id = R.id.address_title;
      TextView addressTitle = rootView.findViewById(id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.cancel_address;
      ImageView cancelAddress = rootView.findViewById(id);
      if (cancelAddress == null) {
        break missingId;
      }

      id = R.id.checkbox_man;
      RadioButton checkboxMan = rootView.findViewById(id);
      if (checkboxMan == null) {
        break missingId;
      }

      id = R.id.checkbox_weman;
      RadioButton checkboxWeman = rootView.findViewById(id);
      if (checkboxWeman == null) {
        break missingId;
      }

      id = R.id.city_name;
      TextView cityName = rootView.findViewById(id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.district_name;
      TextView districtName = rootView.findViewById(id);
      if (districtName == null) {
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

      id = R.id.person_address;
      EditText personAddress = rootView.findViewById(id);
      if (personAddress == null) {
        break missingId;
      }

      id = R.id.person_birthday;
      FaceItemView personBirthday = rootView.findViewById(id);
      if (personBirthday == null) {
        break missingId;
      }

      id = R.id.person_cardId;
      FaceItemView personCardId = rootView.findViewById(id);
      if (personCardId == null) {
        break missingId;
      }

      id = R.id.person_face_name;
      FaceItemView personFaceName = rootView.findViewById(id);
      if (personFaceName == null) {
        break missingId;
      }

      id = R.id.person_gender;
      TextView personGender = rootView.findViewById(id);
      if (personGender == null) {
        break missingId;
      }

      id = R.id.person_name;
      FaceItemView personName = rootView.findViewById(id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.person_tag;
      FaceItemView personTag = rootView.findViewById(id);
      if (personTag == null) {
        break missingId;
      }

      id = R.id.province_name;
      TextView provinceName = rootView.findViewById(id);
      if (provinceName == null) {
        break missingId;
      }

      // The root cast comes last, after every child has been found, so a wrong root class surfaces
      // only when the layout is otherwise complete.
      return new ActivityFaceAddpersonBinding((LinearLayout) rootView, addressSelect, addressTitle,
          cancelAddress, checkboxMan, checkboxWeman, cityName, districtName, hintStart, hintStart1,
          personAddress, personBirthday, personCardId, personFaceName, personGender, personName,
          personTag, provinceName);
    }
    // Example: a layout lacking only province_name passes the first sixteen lookups, reaches this
    // line with id set to R.id.province_name, and throws with that resource name appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
