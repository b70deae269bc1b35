/*
 * Binds a VedioFragment to the views in its root: six views are found by id and stored in the
 * fragment's fields, and the delete and select-all buttons both send clicks to the fragment's
 * onClick, which tells them apart by view id. A lookup throws when an id is missing or the view
 * has the wrong type. unbind clears the fields and both listeners and can run only once; a second
 * call throws.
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

public class VedioFragment_ViewBinding implements Unbinder {
    private VedioFragment target;

    private View view2131165244;
    private View view2131165556;

    public VedioFragment_ViewBinding(final VedioFragment target, View source) {
        this.target = target;

        View view;
        target.mListView = Utils.findRequiredViewAsType(source, R.id.mpic_list, "field 'mListView'", RecyclerView.class);
        target.mPopShowAbove = Utils.findRequiredViewAsType(source, R.id.pop_show_above, "field 'mPopShowAbove'", RelativeLayout.class);
        target.mLocalImgLay = Utils.findRequiredViewAsType(source, R.id.local_image_lay, "field 'mLocalImgLay'", RelativeLayout.class);
        target.mToastMsg = Utils.findRequiredViewAsType(source, R.id.toast_msg, "field 'mToastMsg'", TextView.class);
        target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
        target.ivNoshare = Utils.findRequiredViewAsType(source, R.id.iv_noshare, "field 'ivNoshare'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.delete_btn, "method 'onClick'");
        view2131165244 = view;
        // DebouncingOnClickListener ignores a click that comes before its posted re-enable has
        // run, so a quick double tap does not open two delete dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_all_btn, "method 'onClick'");
        view2131165556 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VedioFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mPopShowAbove = null;
        target.mLocalImgLay = null;
        target.mToastMsg = null;
        target.tvSelectNum = null;
        target.ivNoshare = null;

        // The button references are kept only so their listeners can be removed here.
        view2131165244.setOnClickListener(null);
        view2131165244 = null;
        view2131165556.setOnClickListener(null);
        view2131165556 = null;
    }
}
