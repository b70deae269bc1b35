/*
 * Wraps the familay_person_item layout, whose root is a RelativeLayout holding a delete icon,
 * family name, an extra text, a frame and a round person image. inflate creates the view tree and
 * passes the root to bind. bind resolves the five children by id before the holder exists. A
 * missing child makes bind throw with its resource name instead of returning a partly filled
 * holder.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FamilayPersonItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView delPersonIcon;

  @NonNull
  public final TextView familyName;

  @NonNull
  public final FrameLayout personFrame;

  @NonNull
  public final CircleImageView personImage;

  @NonNull
  public final TextView tvExp;

  private FamilayPersonItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView delPersonIcon, @NonNull TextView familyName,
      @NonNull FrameLayout personFrame, @NonNull CircleImageView personImage,
      @NonNull TextView tvExp) {
    this.rootView = rootView;
    this.delPersonIcon = delPersonIcon;
    this.familyName = familyName;
    this.personFrame = personFrame;
    this.personImage = personImage;
    this.tvExp = tvExp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilayPersonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilayPersonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only provides layout params; the optional addView below
    // attaches the root, and calling with attachToParent true and no parent fails there.
    View root = inflater.inflate(R.layout.familay_person_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilayPersonItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the five lookups in the order del_person_icon, family_name,
    // person_frame, person_image, tv_exp; a break leaves the id of the first absent one for the
    // error below.
    missingId: {
      id = R.id.del_person_icon;
      ImageView delPersonIcon = rootView.findViewById(id);
      if (delPersonIcon == null) {
        break missingId;
      }

      id = R.id.family_name;
      TextView familyName = rootView.findViewById(id);
      if (familyName == null) {
        break missingId;
      }

      id = R.id.person_frame;
      // findViewById is generic here, so the assignment casts to FrameLayout; a view with this id
      // of another type throws ClassCastException rather than reaching the null check.
      FrameLayout personFrame = rootView.findViewById(id);
      if (personFrame == null) {
        break missingId;
      }

      id = R.id.person_image;
      CircleImageView personImage = rootView.findViewById(id);
      if (personImage == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      TextView tvExp = rootView.findViewById(id);
      if (tvExp == null) {
        break missingId;
      }

      // Unlike most layouts in this set, the root here is a RelativeLayout, and this cast and
      // getRoot both rely on that.
      return new FamilayPersonItemBinding((RelativeLayout) rootView, delPersonIcon, familyName,
          personFrame, personImage, tvExp);
    }
    // Builds the message from the resource name of the id still held, for example one ending in
    // id/tv_exp when only that text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
