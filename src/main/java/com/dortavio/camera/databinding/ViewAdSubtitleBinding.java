/*
 * Gives typed references to the views of the view_ad_subtitle layout, including a ScrollTextView
 * and an XBanner from outside libraries. inflate creates the tree and passes its root to bind.
 * bind looks up seven children by ID in declaration order and throws at the first one it cannot
 * find. After success, every public field is non-null and the root is a LinearLayout.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.ScrollTextView;
import com.dortavio.camera.R;
import com.xbanner.XBanner;

public final class ViewAdSubtitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivScrollTextViewClose;

  @NonNull
  public final RelativeLayout rlScrollTextViewLay;

  @NonNull
  public final RelativeLayout rlXbannerLay;

  @NonNull
  public final ScrollTextView scrollTextView;

  @NonNull
  public final View scrollTip;

  @NonNull
  public final XBanner xBanner;

  @NonNull
  public final ImageView xbannerClose;

  private ViewAdSubtitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivScrollTextViewClose, @NonNull RelativeLayout rlScrollTextViewLay,
      @NonNull RelativeLayout rlXbannerLay, @NonNull ScrollTextView scrollTextView,
      @NonNull View scrollTip, @NonNull XBanner xBanner, @NonNull ImageView xbannerClose) {
    this.rootView = rootView;
    this.ivScrollTextViewClose = ivScrollTextViewClose;
    this.rlScrollTextViewLay = rlScrollTextViewLay;
    this.rlXbannerLay = rlXbannerLay;
    this.scrollTextView = scrollTextView;
    this.scrollTip = scrollTip;
    this.xBanner = xBanner;
    this.xbannerClose = xbannerClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation; attaching is a separate addView
    // call, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.view_ad_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdSubtitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared; if both close icons were absent, only
    // iv_scroll_textView_close would be named.
    missingId: {
      id = R.id.iv_scroll_textView_close;
      ImageView ivScrollTextViewClose = rootView.findViewById(id);
      if (ivScrollTextViewClose == null) {
        break missingId;
      }

      id = R.id.rl_scroll_textView_lay;
      RelativeLayout rlScrollTextViewLay = rootView.findViewById(id);
      if (rlScrollTextViewLay == null) {
        break missingId;
      }

      id = R.id.rl_xbanner_lay;
      RelativeLayout rlXbannerLay = rootView.findViewById(id);
      if (rlXbannerLay == null) {
        break missingId;
      }

      id = R.id.scroll_textView;
      ScrollTextView scrollTextView = rootView.findViewById(id);
      if (scrollTextView == null) {
        break missingId;
      }

      id = R.id.scroll_tip;
      // scroll_tip is typed as plain View, so any view class carrying that ID satisfies the
      // lookup.
      View scrollTip = rootView.findViewById(id);
      if (scrollTip == null) {
        break missingId;
      }

      // findViewById is generic, so a view with this ID that is not an XBanner is not caught at
      // lookup; it fails at this assignment with ClassCastException.
      id = R.id.xBanner;
      XBanner xBanner = rootView.findViewById(id);
      if (xBanner == null) {
        break missingId;
      }

      id = R.id.xbanner_close;
      ImageView xbannerClose = rootView.findViewById(id);
      if (xbannerClose == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the two ImageViews and the two
      // RelativeLayouts share types, so swapping a pair would still compile but bind the wrong
      // views.
      return new ViewAdSubtitleBinding((LinearLayout) rootView, ivScrollTextViewClose,
          rlScrollTextViewLay, rlXbannerLay, scrollTextView, scrollTip, xBanner, xbannerClose);
    }
    // Reached only through a break, and id then names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
