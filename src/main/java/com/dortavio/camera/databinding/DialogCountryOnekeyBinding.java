/*
 * Inflates the dialog_country_onekey layout and binds two buttons and three text views under a
 * LinearLayout root. It reads the same ids and view types as DialogCountryBinding, but from a
 * different layout resource. Both inflate overloads end in bind, which checks every id in order
 * before the private constructor runs, so no field of a returned binding is null.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class DialogCountryOnekeyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnContinueWait;

  public final Button btnExit;

  public final TextView countryContent;

  public final TextView countryOne;

  public final TextView countryTwo;

  private DialogCountryOnekeyBinding(LinearLayout rootView, Button btnContinueWait, Button btnExit,
      TextView countryContent, TextView countryOne, TextView countryTwo) {
    this.rootView = rootView;
    this.btnContinueWait = btnContinueWait;
    this.btnExit = btnExit;
    this.countryContent = countryContent;
    this.countryOne = countryOne;
    this.countryTwo = countryTwo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root gets no container layout parameters and is not attached; the caller adds it or sets
   * it as content.
   */
  public static DialogCountryOnekeyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCountryOnekeyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching makes the inflater return this layout's root rather than parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.dialog_country_onekey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCountryOnekeyBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnContinueWait;
      Button btnContinueWait = rootView.findViewById(id);
      if (btnContinueWait == null) {
        break missingId;
      }

      id = R.id.btnExit;
      Button btnExit = rootView.findViewById(id);
      // If btnExit is absent, only btnContinueWait has been found, id holds R.id.btnExit, and the
      // code after the block reports that name.
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.country_content;
      TextView countryContent = rootView.findViewById(id);
      if (countryContent == null) {
        break missingId;
      }

      id = R.id.country_one;
      TextView countryOne = rootView.findViewById(id);
      if (countryOne == null) {
        break missingId;
      }

      id = R.id.country_two;
      TextView countryTwo = rootView.findViewById(id);
      if (countryTwo == null) {
        break missingId;
      }

      return new DialogCountryOnekeyBinding((LinearLayout) rootView, btnContinueWait, btnExit,
          countryContent, countryOne, countryTwo);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
