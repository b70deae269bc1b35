/*
 * Butter Knife binding for the member edit screen. The constructor finds the seven field views
 * plus the rename row in the decor view and gives the four clickable ones debounced listeners. All
 * four call the same onClick(View), which tells them apart by id. unbind nulls the fields and
 * removes the four listeners.
 */
package com.dortavio.camera.activity.family;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class FamilayEditPersonActivity_ViewBinding implements Unbinder {
    private FamilayEditPersonActivity target;

    /**
     * One reference per clicked view, kept only so unbind can detach its listener.
     */
    private View view7f0902d2;
    private View view7f0901a7;
    private View view7f090479;
    private View view7f0904a2;

    public FamilayEditPersonActivity_ViewBinding(FamilayEditPersonActivity target) {
        // Uses the activity's decor view as the root for every lookup, so the layout must already
        // be set, as onCreate does with setContentView before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public FamilayEditPersonActivity_ViewBinding(final FamilayEditPersonActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups make binding fail at once if the layout lacks the id.
        target.personName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'personName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.edit_text, "field 'editText' and method 'onClick'");
        target.editText = Utils.castView(view, R.id.edit_text, "field 'editText'", TextView.class);
        view7f0902d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0 lets the single onClick switch on the view id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f090479 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onClick'");
        target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
        view7f0904a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llTitleLay = Utils.findRequiredViewAsType(source, R.id.ll_title_lay, "field 'llTitleLay'", RelativeLayout.class);
        target.recyclerFace = Utils.findRequiredViewAsType(source, R.id.recyclerFace, "field 'recyclerFace'", RecyclerView.class);
        // Bound for its click only; the activity has no field for this row, so view7f0901a7 is its
        // only handle.
        view = Utils.findRequiredView(source, R.id.change_familay_name_lay, "method 'onClick'");
        view7f0901a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FamilayEditPersonActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.personName = null;
        target.editText = null;
        target.ivBack = null;
        target.ivDel = null;
        target.tvTitle = null;
        target.llTitleLay = null;
        target.recyclerFace = null;

        // Listeners are removed through the saved views, since the activity's fields were already
        // nulled above.
        view7f0902d2.setOnClickListener(null);
        view7f0902d2 = null;
        view7f090479.setOnClickListener(null);
        view7f090479 = null;
        view7f0904a2.setOnClickListener(null);
        view7f0904a2 = null;
        view7f0901a7.setOnClickListener(null);
        view7f0901a7 = null;
    }
}
