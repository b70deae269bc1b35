/*
 * Connects AlbumActivity's layout to its fields. The constructor finds each required view by id,
 * checks its type and assigns it to the target. For the back, select, select-all and delete views
 * it installs a debouncing listener that calls target.onViewClicked, matching the ids in that
 * method's click annotation. Those four views are kept in private fields so unbind() can detach
 * their listeners. unbind() may run once and clears both the activity's fields and these
 * references.
 */
package com.dortavio.camera.activity.personal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilalix.views.HistogramView;
import com.dortavio.camera.R;

public class AlbumActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind(), which is how a second unbind() call is detected.
   */
  private AlbumActivity target;

  private View ivBackView;

  private View tvSelectView;

  private View selectAllBtnView;

  private View deleteBtnView;

  /**
   * This constructor searches from the window's decor view, so all ids must be in the activity's
   * content hierarchy when it runs.
   */
  public AlbumActivity_ViewBinding(AlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlbumActivity_ViewBinding(final AlbumActivity target, View source) {
    this.target = target;

    View view;
    // This throws with the quoted description if R.id.iv_back is missing or is not an ImageView,
    // so a mismatch fails at binding time rather than on first use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // All four clickable views route to onViewClicked, whose switch picks the action by view id.
    // The debouncing listener drops repeat taps that arrive before the main thread clears its
    // block.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitleLay = Utils.findRequiredViewAsType(source, R.id.rl_title_lay, "field 'rlTitleLay'", RelativeLayout.class);
    // Views without click handling are bound by one lookup-and-cast call and keep no separate
    // reference here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNoAlbum = Utils.findRequiredViewAsType(source, R.id.tv_no_album, "field 'tvNoAlbum'", TextView.class);
    target.rlNoAlbumLay = Utils.findRequiredViewAsType(source, R.id.rl_no_album_lay, "field 'rlNoAlbumLay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.select_all_btn, "field 'selectAllBtn' and method 'onViewClicked'");
    target.selectAllBtn = Utils.castView(view, R.id.select_all_btn, "field 'selectAllBtn'", TextView.class);
    selectAllBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onViewClicked'");
    target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", TextView.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSelectLay = Utils.findRequiredViewAsType(source, R.id.rl_select_lay, "field 'rlSelectLay'", RelativeLayout.class);
    // hvSdSize must be a HistogramView from the external views library, or the cast check throws.
    target.hvSdSize = Utils.findRequiredViewAsType(source, R.id.hv_sd_size, "field 'hvSdSize'", HistogramView.class);
    target.tvSdSize = Utils.findRequiredViewAsType(source, R.id.tv_sd_size, "field 'tvSdSize'", TextView.class);
    target.llSdsizeLay = Utils.findRequiredViewAsType(source, R.id.ll_sdsize_lay, "field 'llSdsizeLay'", FrameLayout.class);
    target.llBottomLay = Utils.findRequiredViewAsType(source, R.id.ll_bottom_lay, "field 'llBottomLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AlbumActivity target = this.target;
    // A second call fails fast instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before listeners are removed. Both steps are needed, because each
    // listener captures the activity through the final constructor parameter.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvSelect = null;
    target.rlTitleLay = null;
    target.recyclerView = null;
    target.tvNoAlbum = null;
    target.rlNoAlbumLay = null;
    target.selectAllBtn = null;
    target.tvSelectNum = null;
    target.deleteBtn = null;
    target.rlSelectLay = null;
    target.hvSdSize = null;
    target.tvSdSize = null;
    target.llSdsizeLay = null;
    target.llBottomLay = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    selectAllBtnView.setOnClickListener(null);
    selectAllBtnView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
  }
}
