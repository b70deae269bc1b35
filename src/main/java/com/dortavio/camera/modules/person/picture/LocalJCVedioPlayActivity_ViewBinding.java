/*
 * Binds the player activity's annotated views by id and connects the back and share buttons to
 * onViewClicked with debounced click listeners. The button views are also kept in fields of their
 * own so that unbind can remove their listeners after clearing the activity's fields. Every lookup
 * is required and throws with the field name when the id is missing or has the wrong type.
 */
package com.dortavio.camera.modules.person.picture;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.dortavio.camera.R;

public class LocalJCVedioPlayActivity_ViewBinding implements Unbinder {
  private LocalJCVedioPlayActivity target;

  private View ivBackView;

  private View ivShareView;

  /**
   * Used with only an activity, it searches the whole window by taking the decor view as the root.
   */
  public LocalJCVedioPlayActivity_ViewBinding(LocalJCVedioPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocalJCVedioPlayActivity_ViewBinding(final LocalJCVedioPlayActivity target, View source) {
    this.target = target;

    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JZVideoPlayerStandard.class);
    View view;
    // The message names both the field and the click method, so a missing view points at both
    // bindings.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops repeat clicks that follow too quickly, so a fast double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTitleLay = Utils.findRequiredViewAsType(source, R.id.rl_title_lay, "field 'rlTitleLay'", RelativeLayout.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  /**
   * A second call throws, because the target is cleared on the first call.
   */
  @Override
  public void unbind() {
    LocalJCVedioPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoplayer = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.rlTitleLay = null;
    target.vLine = null;

    // Removing the listeners stops the detached views from calling back into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
