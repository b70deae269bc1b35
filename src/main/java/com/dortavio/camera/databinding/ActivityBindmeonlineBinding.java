/*
 * Turns the activity_bindmeonline layout into a typed holder of its seven required views, with a
 * RelativeLayout as root. Callers either inflate the layout through one of the two inflate methods
 * or pass an already inflated view to bind. bind checks the ids in a fixed order and throws a
 * NullPointerException naming the first one absent. Otherwise it hands all views to the private
 * constructor, which stores them once.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityBindmeonlineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button goHomeBtn;

  @NonNull
  public final Button scanGo;

  @NonNull
  public final TextView scanLinestate;

  @NonNull
  public final TextView scanName;

  @NonNull
  public final ImageView scanType;

  @NonNull
  public final TextView scanTypeTip;

  @NonNull
  public final TextView scanTypeTip2;

  private ActivityBindmeonlineBinding(@NonNull RelativeLayout rootView, @NonNull Button goHomeBtn,
      @NonNull Button scanGo, @NonNull TextView scanLinestate, @NonNull TextView scanName,
      @NonNull ImageView scanType, @NonNull TextView scanTypeTip,
      @NonNull TextView scanTypeTip2) {
    this.rootView = rootView;
    this.goHomeBtn = goHomeBtn;
    this.scanGo = scanGo;
    this.scanLinestate = scanLinestate;
    this.scanName = scanName;
    this.scanType = scanType;
    this.scanTypeTip = scanTypeTip;
    this.scanTypeTip2 = scanTypeTip2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindmeonlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has default layout
    // params and must be added to a window or container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindmeonlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a supplied parent is used only to create matching
    // layout params for the root.
    View root = inflater.inflate(R.layout.activity_bindmeonline, parent, false);
    // Attaching by hand here means attachToParent true with a null parent throws on the addView
    // call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindmeonlineBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the return; since id is assigned just before each
    // search, it still holds the id that came back null.
    missingId: {
      // Lookup order matters only for error reporting: when several views are absent, the earliest
      // one in this sequence is the one named.
      id = R.id.goHomeBtn;
      Button goHomeBtn = (Button) rootView.findViewById(id);
      if (goHomeBtn == null) {
        break missingId;
      }

      id = R.id.scan_go;
      Button scanGo = (Button) rootView.findViewById(id);
      if (scanGo == null) {
        break missingId;
      }

      id = R.id.scan_linestate;
      TextView scanLinestate = (TextView) rootView.findViewById(id);
      if (scanLinestate == null) {
        break missingId;
      }

      id = R.id.scan_name;
      TextView scanName = (TextView) rootView.findViewById(id);
      if (scanName == null) {
        break missingId;
      }

      id = R.id.scan_type;
      ImageView scanType = (ImageView) rootView.findViewById(id);
      if (scanType == null) {
        break missingId;
      }

      id = R.id.scan_type_tip;
      TextView scanTypeTip = (TextView) rootView.findViewById(id);
      if (scanTypeTip == null) {
        break missingId;
      }

      id = R.id.scan_type_tip2;
      TextView scanTypeTip2 = (TextView) rootView.findViewById(id);
      if (scanTypeTip2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityBindmeonlineBinding((RelativeLayout) rootView, goHomeBtn, scanGo,
          scanLinestate, scanName, scanType, scanTypeTip, scanTypeTip2);
    }
    // The id is converted to its resource name so the exception text reads as package:id/name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
