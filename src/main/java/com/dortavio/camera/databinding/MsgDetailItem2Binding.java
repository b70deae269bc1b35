/*
 * Binds the msg_detail_item2 layout, whose RelativeLayout root holds text, image and nested layout
 * views. The inflate overloads inflate the layout and pass its root to bind. bind looks up nine
 * children one by one and throws naming the first missing ID; otherwise it builds a binding whose
 * final fields never change. One field, selectBgLay, is the root itself rather than a child.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class MsgDetailItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fromWhere;

  @NonNull
  public final RelativeLayout imageLay;

  @NonNull
  public final RelativeLayout imageLay2;

  @NonNull
  public final ImageView ivSelectState;

  @NonNull
  public final TextView logTime;

  @NonNull
  public final ImageView previewImg;

  @NonNull
  public final RelativeLayout selectBgLay;

  @NonNull
  public final ImageView startPlayBtn;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final ImageView typeIcon2;

  /**
   * Four RelativeLayout, four ImageView and three TextView parameters are passed by position, so
   * two of the same type can be swapped in the call from bind without a compile error; keep that
   * call matching this list.
   */
  private MsgDetailItem2Binding(@NonNull RelativeLayout rootView, @NonNull TextView fromWhere,
      @NonNull RelativeLayout imageLay, @NonNull RelativeLayout imageLay2,
      @NonNull ImageView ivSelectState, @NonNull TextView logTime, @NonNull ImageView previewImg,
      @NonNull RelativeLayout selectBgLay, @NonNull ImageView startPlayBtn,
      @NonNull TextView tvType, @NonNull ImageView typeIcon2) {
    this.rootView = rootView;
    this.fromWhere = fromWhere;
    this.imageLay = imageLay;
    this.imageLay2 = imageLay2;
    this.ivSelectState = ivSelectState;
    this.logTime = logTime;
    this.previewImg = previewImg;
    this.selectBgLay = selectBgLay;
    this.startPlayBtn = startPlayBtn;
    this.tvType = tvType;
    this.typeIcon2 = typeIcon2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgDetailItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgDetailItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null because addView is called on it; with
    // false, parent only supplies layout params.
    View root = inflater.inflate(R.layout.msg_detail_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgDetailItem2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss, so with both log_time and type_icon2 absent the exception
    // names log_time. Each assignment throws ClassCastException if the view with that ID is of
    // another class.
    missingId: {
      TextView fromWhere = rootView.findViewById(R.id.from_where);
      if (fromWhere == null) {
        id = R.id.from_where;
        break missingId;
      }
      RelativeLayout imageLay = rootView.findViewById(R.id.image_lay);
      if (imageLay == null) {
        id = R.id.image_lay;
        break missingId;
      }
      RelativeLayout imageLay2 = rootView.findViewById(R.id.image_lay2);
      if (imageLay2 == null) {
        id = R.id.image_lay2;
        break missingId;
      }
      ImageView ivSelectState = rootView.findViewById(R.id.iv_select_state);
      if (ivSelectState == null) {
        id = R.id.iv_select_state;
        break missingId;
      }
      TextView logTime = rootView.findViewById(R.id.log_time);
      if (logTime == null) {
        id = R.id.log_time;
        break missingId;
      }
      ImageView previewImg = rootView.findViewById(R.id.preview_img);
      if (previewImg == null) {
        id = R.id.preview_img;
        break missingId;
      }
      // The root itself, not a child, so it needs no null check and is the same object as
      // rootView; the cast fails if the root is not a RelativeLayout.
      RelativeLayout selectBgLay = (RelativeLayout) rootView;

      ImageView startPlayBtn = rootView.findViewById(R.id.start_play_btn);
      if (startPlayBtn == null) {
        id = R.id.start_play_btn;
        break missingId;
      }
      TextView tvType = rootView.findViewById(R.id.tv_type);
      if (tvType == null) {
        id = R.id.tv_type;
        break missingId;
      }
      ImageView typeIcon2 = rootView.findViewById(R.id.type_icon2);
      if (typeIcon2 == null) {
        id = R.id.type_icon2;
        break missingId;
      }
      return new MsgDetailItem2Binding((RelativeLayout) rootView, fromWhere, imageLay, imageLay2,
          ivSelectState, logTime, previewImg, selectBgLay, startPlayBtn, tvType, typeIcon2);
    }
    // Only reached after a break, so id holds the first missing view; getResourceName gives its
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
