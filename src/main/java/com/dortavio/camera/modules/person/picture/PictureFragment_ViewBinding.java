/*
 * Connects a PictureFragment to its inflated layout. The constructor looks up each required view
 * by id, stores it in the matching fragment field, and routes the delete and select-all buttons to
 * the fragment's onClick. unbind reverses this by nulling the fields and removing both click
 * listeners.
 */
package com.dortavio.camera.modules.person.picture;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class PictureFragment_ViewBinding implements Unbinder {
  private PictureFragment target;

  private View deleteBtnView;
  private View selectAllBtnView;

  public PictureFragment_ViewBinding(final PictureFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from
    // source or the view has the wrong type. A broken layout therefore shows up at bind time.
    target.mListView =  Utils.findRequiredViewAsType(source, R.id.mpic_list, "field 'mListView'", RecyclerView.class);
    target.mPopShowAbove = Utils.findRequiredViewAsType(source, R.id.pop_show_above, "field 'mPopShowAbove'", RelativeLayout.class);

    target.mLocalImgLay = Utils.findRequiredViewAsType(source, R.id.local_image_lay, "field 'mLocalImgLay'", RelativeLayout.class);
    target.mToastMsg = Utils.findRequiredViewAsType(source, R.id.toast_msg, "field 'mToastMsg'", TextView.class);
    target.tvSelectNum =  Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    target.ivNoshare =  Utils.findRequiredViewAsType(source, R.id.iv_noshare, "field 'ivNoshare'", ImageView.class);


    View view;
    view = Utils.findRequiredView(source, R.id.delete_btn, "method 'onClick'");
    deleteBtnView = view;
    // ButterKnife's debouncing listener ignores a rapid repeat click, so one tap cannot run
    // deleteImageItem or selectAllRow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_all_btn, "method 'onClick'");
    selectAllBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PictureFragment target = this.target;
    // Calling unbind a second time throws instead of silently passing. target is cleared before
    // the fields so that this check holds on a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mPopShowAbove = null;

    target.mLocalImgLay = null;
    target.mToastMsg = null;
    target.tvSelectNum = null;
    target.ivNoshare = null;

    // The button references are kept only so their listeners can be removed here.
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    selectAllBtnView.setOnClickListener(null);
    selectAllBtnView = null;

  }
}
