/*
 * Holds typed references to the views of the activity_nvr_scrollview layout, so callers reach each
 * view without repeated id lookups. Both inflate methods build the view tree from that layout and
 * pass its root to bind. Bind finds each required child by id in a fixed order and hands them all
 * to the private constructor. Bind can also be called directly on a tree that is already inflated.
 * Construction is all or nothing: if any child is absent, no binding is returned and an exception
 * names the first missing id.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.ScrollListenerHorizontalScrollView;
import com.prilalix.views.Tab_AlarmControlView;
import com.prilalix.views.Tab_LocationView;
import com.prilalix.views.Tab_ZTPControlView;
import com.dortavio.camera.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the views
 * found when it was built, even if the tree is changed later.
 */
public final class ActivityNvrScrollviewBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which narrows the ViewBinding return type
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the root itself here instead of searching for a child,
   * so both references always point to one view.
   */
  @NonNull
  public final LinearLayout activityFunRealPlayer;

  @NonNull
  public final ImageView btnBackVideo;

  @NonNull
  public final ImageView btnCot;

  @NonNull
  public final ImageView btnPhone;

  @NonNull
  public final ImageView btnVideoTape;

  @NonNull
  public final ImageView btnVoice;

  /**
   * Declared with the custom scroll view class, so the view under this id in the layout must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final ScrollListenerHorizontalScrollView hscrollview;

  @NonNull
  public final ImageView ivGoto4Screen;

  @NonNull
  public final ImageView ivGotoFullScreen;

  @NonNull
  public final ImageView ivSwitchStream;

  @NonNull
  public final ImageView liveSet;

  @NonNull
  public final RelativeLayout liveTitleRl;

  @NonNull
  public final LinearLayout llBottomLay;

  @NonNull
  public final LinearLayout llPointLay;

  @NonNull
  public final LinearLayout realFlow;

  @NonNull
  public final RelativeLayout rlBottomLay;

  @NonNull
  public final FrameLayout rlPalyLay;

  @NonNull
  public final LinearLayout srcllLay;

  @NonNull
  public final Tab_AlarmControlView tabAlarmControlView;

  @NonNull
  public final Tab_LocationView tabLocationView;

  @NonNull
  public final TextView tvBackVideoLive;

  /**
   * Declared as an ImageView, so the layout view with this id must be an image view for the lookup
   * in bind to pass its cast.
   */
  @NonNull
  public final ImageView tvHoldAndTalk;

  @NonNull
  public final TextView tvTabLiveCallback;

  @NonNull
  public final TextView tvTabLiveNews;

  @NonNull
  public final TextView tvTabLiveSmart;

  @NonNull
  public final TextView tvTabLocation;

  @NonNull
  public final TextView tvTabPtz;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Tab_ZTPControlView ztpControlView;

  /**
   * Private so instances come only from bind, after every view has been found; it stores its
   * arguments without checking them and relies on bind never passing null.
   */
  private ActivityNvrScrollviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFunRealPlayer, @NonNull ImageView btnBackVideo,
      @NonNull ImageView btnCot, @NonNull ImageView btnPhone, @NonNull ImageView btnVideoTape,
      @NonNull ImageView btnVoice, @NonNull ScrollListenerHorizontalScrollView hscrollview,
      @NonNull ImageView ivGoto4Screen, @NonNull ImageView ivGotoFullScreen,
      @NonNull ImageView ivSwitchStream, @NonNull ImageView liveSet,
      @NonNull RelativeLayout liveTitleRl, @NonNull LinearLayout llBottomLay,
      @NonNull LinearLayout llPointLay, @NonNull LinearLayout realFlow,
      @NonNull RelativeLayout rlBottomLay, @NonNull FrameLayout rlPalyLay,
      @NonNull LinearLayout srcllLay, @NonNull Tab_AlarmControlView tabAlarmControlView,
      @NonNull Tab_LocationView tabLocationView, @NonNull TextView tvBackVideoLive,
      @NonNull ImageView tvHoldAndTalk, @NonNull TextView tvTabLiveCallback,
      @NonNull TextView tvTabLiveNews, @NonNull TextView tvTabLiveSmart,
      @NonNull TextView tvTabLocation, @NonNull TextView tvTabPtz, @NonNull TextView tvTitle,
      @NonNull Tab_ZTPControlView ztpControlView) {
    this.rootView = rootView;
    this.activityFunRealPlayer = activityFunRealPlayer;
    this.btnBackVideo = btnBackVideo;
    this.btnCot = btnCot;
    this.btnPhone = btnPhone;
    this.btnVideoTape = btnVideoTape;
    this.btnVoice = btnVoice;
    this.hscrollview = hscrollview;
    this.ivGoto4Screen = ivGoto4Screen;
    this.ivGotoFullScreen = ivGotoFullScreen;
    this.ivSwitchStream = ivSwitchStream;
    this.liveSet = liveSet;
    this.liveTitleRl = liveTitleRl;
    this.llBottomLay = llBottomLay;
    this.llPointLay = llPointLay;
    this.realFlow = realFlow;
    this.rlBottomLay = rlBottomLay;
    this.rlPalyLay = rlPalyLay;
    this.srcllLay = srcllLay;
    this.tabAlarmControlView = tabAlarmControlView;
    this.tabLocationView = tabLocationView;
    this.tvBackVideoLive = tvBackVideoLive;
    this.tvHoldAndTalk = tvHoldAndTalk;
    this.tvTabLiveCallback = tvTabLiveCallback;
    this.tvTabLiveNews = tvTabLiveNews;
    this.tvTabLiveSmart = tvTabLiveSmart;
    this.tvTabLocation = tvTabLocation;
    this.tvTabPtz = tvTabPtz;
    this.tvTitle = tvTitle;
    this.ztpControlView = ztpControlView;
  }

  /**
   * Returns the top of the inflated tree, which is the view a caller attaches to a window or
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the tree is left detached and the root's XML layout params
   * are not resolved against any container.
   */
  @NonNull
  public static ActivityNvrScrollviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNvrScrollviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so the returned root
    // is the layout's own root rather than the parent, which bind needs; passing parent still lets
    // the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.activity_nvr_scrollview, parent, false);
    // When this is true, parent must be non-null, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree whose root is a LinearLayout and that contains every id
   * listed below.
   */
  @NonNull
  public static ActivityNvrScrollviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each lookup writes its id to the outer variable before searching, so after a break id holds
    // exactly the failing one; e.g. if tv_tab_ptz and tv_title are both absent, only tv_tab_ptz is
    // reported, because it is checked first.
    missingId: {
      // The root is cast, not looked up, so a root that is not a LinearLayout fails here with
      // ClassCastException before any child is checked.
      LinearLayout activityFunRealPlayer = (LinearLayout) rootView;

      id = R.id.btn_back_video;
      // findViewById searches the root and all its descendants, and the result is cast to the
      // declared type, so a view with the right id but a different class throws ClassCastException
      // instead of the missing-view error.
      ImageView btnBackVideo = rootView.findViewById(id);
      if (btnBackVideo == null) {
        break missingId;
      }

      id = R.id.btnCot;
      ImageView btnCot = rootView.findViewById(id);
      if (btnCot == null) {
        break missingId;
      }

      id = R.id.btn_phone;
      ImageView btnPhone = rootView.findViewById(id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.btnVideoTape;
      ImageView btnVideoTape = rootView.findViewById(id);
      if (btnVideoTape == null) {
        break missingId;
      }

      id = R.id.btnVoice;
      ImageView btnVoice = rootView.findViewById(id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.hscrollview;
      ScrollListenerHorizontalScrollView hscrollview = rootView.findViewById(id);
      if (hscrollview == null) {
        break missingId;
      }

      id = R.id.iv_goto_4_screen;
      ImageView ivGoto4Screen = rootView.findViewById(id);
      if (ivGoto4Screen == null) {
        break missingId;
      }

      id = R.id.iv_goto_full_screen;
      ImageView ivGotoFullScreen = rootView.findViewById(id);
      if (ivGotoFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_switch_stream;
      ImageView ivSwitchStream = rootView.findViewById(id);
      if (ivSwitchStream == null) {
        break missingId;
      }

      id = R.id.live_set;
      ImageView liveSet = rootView.findViewById(id);
      if (liveSet == null) {
        break missingId;
      }

      id = R.id.live_title_rl;
      RelativeLayout liveTitleRl = rootView.findViewById(id);
      if (liveTitleRl == null) {
        break missingId;
      }

      id = R.id.ll_bottom_lay;
      LinearLayout llBottomLay = rootView.findViewById(id);
      if (llBottomLay == null) {
        break missingId;
      }

      id = R.id.ll_point_lay;
      LinearLayout llPointLay = rootView.findViewById(id);
      if (llPointLay == null) {
        break missingId;
      }

      id = R.id.real_flow;
      LinearLayout realFlow = rootView.findViewById(id);
      if (realFlow == null) {
        break missingId;
      }

      id = R.id.rl_bottom_lay;
      RelativeLayout rlBottomLay = rootView.findViewById(id);
      if (rlBottomLay == null) {
        break missingId;
      }

      id = R.id.rl_paly_lay;
      FrameLayout rlPalyLay = rootView.findViewById(id);
      if (rlPalyLay == null) {
        break missingId;
      }

      id = R.id.srcll_lay;
      LinearLayout srcllLay = rootView.findViewById(id);
      if (srcllLay == null) {
        break missingId;
      }

      id = R.id.tab_AlarmControlView;
      Tab_AlarmControlView tabAlarmControlView = rootView.findViewById(id);
      if (tabAlarmControlView == null) {
        break missingId;
      }

      id = R.id.tab_LocationView;
      Tab_LocationView tabLocationView = rootView.findViewById(id);
      if (tabLocationView == null) {
        break missingId;
      }

      id = R.id.tv_back_video_live;
      TextView tvBackVideoLive = rootView.findViewById(id);
      if (tvBackVideoLive == null) {
        break missingId;
      }

      id = R.id.tv_hold_and_talk;
      ImageView tvHoldAndTalk = rootView.findViewById(id);
      if (tvHoldAndTalk == null) {
        break missingId;
      }

      id = R.id.tv_tab_live_callback;
      TextView tvTabLiveCallback = rootView.findViewById(id);
      if (tvTabLiveCallback == null) {
        break missingId;
      }

      id = R.id.tv_tab_live_news;
      TextView tvTabLiveNews = rootView.findViewById(id);
      if (tvTabLiveNews == null) {
        break missingId;
      }

      id = R.id.tv_tab_live_smart;
      TextView tvTabLiveSmart = rootView.findViewById(id);
      if (tvTabLiveSmart == null) {
        break missingId;
      }

      id = R.id.tv_tab_location;
      TextView tvTabLocation = rootView.findViewById(id);
      if (tvTabLocation == null) {
        break missingId;
      }

      id = R.id.tv_tab_ptz;
      TextView tvTabPtz = rootView.findViewById(id);
      if (tvTabPtz == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ztp_control_view;
      Tab_ZTPControlView ztpControlView = rootView.findViewById(id);
      if (ztpControlView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the argument order must match the constructor's
      // parameter order, because many neighbouring parameters share a type and a swap would still
      // compile.
      return new ActivityNvrScrollviewBinding((LinearLayout) rootView, activityFunRealPlayer,
          btnBackVideo, btnCot, btnPhone, btnVideoTape, btnVoice, hscrollview, ivGoto4Screen,
          ivGotoFullScreen, ivSwitchStream, liveSet, liveTitleRl, llBottomLay, llPointLay, realFlow,
          rlBottomLay, rlPalyLay, srcllLay, tabAlarmControlView, tabLocationView, tvBackVideoLive,
          tvHoldAndTalk, tvTabLiveCallback, tvTabLiveNews, tvTabLiveSmart, tvTabLocation,
          tvTabPtz, tvTitle, ztpControlView);
    }
    // Converts the numeric id into its full resource name for a readable message; this runs only
    // after a break, when id holds the failing value.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise of bind and of both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
