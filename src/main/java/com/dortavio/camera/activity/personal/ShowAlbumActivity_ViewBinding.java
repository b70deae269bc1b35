/*
 * Connects ShowAlbumActivity to its layout by finding each view by id under a root view and
 * storing it in the activity's fields. It also attaches click listeners to the back and share
 * views, and both call onViewClicked. unbind undoes all of this in one pass and may run only once.
 */
package com.dortavio.camera.activity.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class ShowAlbumActivity_ViewBinding implements Unbinder {
  private ShowAlbumActivity target;

  /**
   * Kept here so unbind can still remove the listener after the activity's own field has been
   * nulled.
   */
  private View picPreviewBackView;

  private View ivShareView;

  public ShowAlbumActivity_ViewBinding(ShowAlbumActivity target) {
    // Uses the window's decor view as the root, so the layout must already have been set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ShowAlbumActivity_ViewBinding(final ShowAlbumActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException, naming the quoted field, when the id is
    // missing or the view has the wrong type.
    target.currentAllPosition = Utils.findRequiredViewAsType(source, R.id.current_all_position, "field 'currentAllPosition'", TextView.class);
    target.ivShowImage = Utils.findRequiredViewAsType(source, R.id.iv_show_image, "field 'ivShowImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pic_preview_back, "field 'picPreviewBack' and method 'onViewClicked'");
    target.picPreviewBack = Utils.castView(view, R.id.pic_preview_back, "field 'picPreviewBack'", ImageView.class);
    picPreviewBackView = view;
    // Butter Knife's debouncing listener ignores further clicks until its posted re-enable runs,
    // so a double tap produces one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.picPreviewTitle = Utils.findRequiredViewAsType(source, R.id.pic_preview_title, "field 'picPreviewTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.picPreviewTitleLay = Utils.findRequiredViewAsType(source, R.id.pic_preview_title_lay, "field 'picPreviewTitleLay'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShowAlbumActivity target = this.target;
    // Nulling target first makes a second unbind fail here rather than touch fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentAllPosition = null;
    target.ivShowImage = null;
    target.picPreviewBack = null;
    target.picPreviewTitle = null;
    target.ivShare = null;
    target.picPreviewTitleLay = null;
    target.mViewPager = null;

    picPreviewBackView.setOnClickListener(null);
    picPreviewBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
