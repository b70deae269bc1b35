// Generated code from Butter Knife. Do not modify!
package com.dortavio.camera.activity.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.jzvd.JZVideoPlayerStandard;
import com.dortavio.camera.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds the views of TimeVideoPlayActivity by resource id, stores them in its fields and routes
 * clicks on five of them to onViewClicked; unbind undoes all of this.
 */
public class TimeVideoPlayActivity_ViewBinding implements Unbinder {
  private TimeVideoPlayActivity target;

  /**
   * The five clickable views are kept in fields only so unbind can remove their listeners.
   */
  private View view7f0912b2;

  private View view7f090ddb;

  private View view7f090e9f;

  private View view7f090ea9;

  private View view7f090ea4;

  @UiThread
  public TimeVideoPlayActivity_ViewBinding(TimeVideoPlayActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeVideoPlayActivity_ViewBinding(final TimeVideoPlayActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an IllegalStateException naming the field when the id is missing or
    // the view has another type; the quoted text is used only in that message.
    target.jcVideoplayer = Utils.findRequiredViewAsType(source, R.id.jc_videoplayer, "field 'jcVideoplayer'", JZVideoPlayerStandard.class);
    target.ivBgImage = Utils.findRequiredViewAsType(source, R.id.iv_bg_image, "field 'ivBgImage'", ImageView.class);
    target.seekProgress = Utils.findRequiredViewAsType(source, R.id.seek_progress, "field 'seekProgress'", ProgressBar.class);
    target.llPlayLay = Utils.findRequiredViewAsType(source, R.id.ll_play_lay, "field 'llPlayLay'", LinearLayout.class);
    target.tvPreviewFinished = Utils.findRequiredViewAsType(source, R.id.tv_preview_finished, "field 'tvPreviewFinished'", TextView.class);
    // Views with a click handler are looked up once, then cast for the field and kept for the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    view7f0912b2 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same onViewClicked, which tells them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    target.llBottomLay = Utils.findRequiredViewAsType(source, R.id.ll_bottom_lay, "field 'llBottomLay'", RelativeLayout.class);
    target.rlBgImagelay = Utils.findRequiredViewAsType(source, R.id.rl_bg_image_lay, "field 'rlBgImagelay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090ddb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    view7f090e9f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitleLay = Utils.findRequiredViewAsType(source, R.id.rl_title_lay, "field 'rlTitleLay'", RelativeLayout.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.tvTimePerTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_per_title, "field 'tvTimePerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_it, "field 'tvShareIt' and method 'onViewClicked'");
    target.tvShareIt = Utils.castView(view, R.id.tv_share_it, "field 'tvShareIt'", TextView.class);
    view7f090ea9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download_it, "field 'tvDownloadIt' and method 'onViewClicked'");
    target.tvDownloadIt = Utils.castView(view, R.id.tv_download_it, "field 'tvDownloadIt'", TextView.class);
    view7f090ea4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeVideoPlayActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds its views after unbinding.
    target.jcVideoplayer = null;
    target.ivBgImage = null;
    target.seekProgress = null;
    target.llPlayLay = null;
    target.tvPreviewFinished = null;
    target.ivPlay = null;
    target.llBottomLay = null;
    target.rlBgImagelay = null;
    target.ivBack = null;
    target.ivDel = null;
    target.tvTitle = null;
    target.rlTitleLay = null;
    target.tvTimeTitle = null;
    target.tvTimePerTitle = null;
    target.tvShareIt = null;
    target.tvDownloadIt = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    view7f0912b2.setOnClickListener(null);
    view7f0912b2 = null;
    view7f090ddb.setOnClickListener(null);
    view7f090ddb = null;
    view7f090e9f.setOnClickListener(null);
    view7f090e9f = null;
    view7f090ea9.setOnClickListener(null);
    view7f090ea9 = null;
    view7f090ea4.setOnClickListener(null);
    view7f090ea4 = null;
  }
}
