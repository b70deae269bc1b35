/*
 * Connects DevLightTimeModelActivity's annotated fields to the views in its layout and forwards
 * clicks on the four rows to onViewClicked. The constructor looks up each view by id, casts it to
 * the field's type and puts a debouncing click listener on each row. The row views are kept so
 * that unbind can detach those listeners. unbind clears every bound field and listener and may be
 * called only once.
 */
package com.dortavio.camera.activity.devconfiguration;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class DevLightTimeModelActivity_ViewBinding implements Unbinder {
    private DevLightTimeModelActivity target;

    private View rlLay1View;
    private View rlLay2View;
    private View rlLay4View;
    private View rlLay3View;

    /**
     * Uses the activity window's decor view as the root, so the activity's content view must
     * already be set.
     */
    public DevLightTimeModelActivity_ViewBinding(DevLightTimeModelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DevLightTimeModelActivity_ViewBinding(final DevLightTimeModelActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with a message naming the field when the id is absent from
        // the layout or the view has another type, so the layout and fields must stay in step.
        target.ivSelect1 = Utils.findRequiredViewAsType(source, R.id.iv_select_1, "field 'ivSelect1'", ImageView.class);
        View view;
        // The row is looked up as a plain View first so that one reference serves as the bound
        // field and as the listener host kept for unbind.
        view = Utils.findRequiredView(source, R.id.rlLay1, "field 'rlLay1' and method 'onViewClicked'");
        target.rlLay1 = Utils.castView(view, R.id.rlLay1, "field 'rlLay1'", RelativeLayout.class);
        rlLay1View = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // previous one, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivLeftIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_left_icon2, "field 'ivLeftIcon2'", ImageView.class);
        target.ivSelect2 = Utils.findRequiredViewAsType(source, R.id.iv_select_2, "field 'ivSelect2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rlLay2, "field 'rlLay2' and method 'onViewClicked'");
        target.rlLay2 = Utils.castView(view, R.id.rlLay2, "field 'rlLay2'", RelativeLayout.class);
        rlLay2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivLeftIcon4 = Utils.findRequiredViewAsType(source, R.id.iv_left_icon4, "field 'ivLeftIcon4'", ImageView.class);
        target.ivSelect4 = Utils.findRequiredViewAsType(source, R.id.iv_select_4, "field 'ivSelect4'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rlLay4, "field 'rlLay4' and method 'onViewClicked'");
        target.rlLay4 = Utils.castView(view, R.id.rlLay4, "field 'rlLay4'", RelativeLayout.class);
        rlLay4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivLeftIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_left_icon3, "field 'ivLeftIcon3'", ImageView.class);
        target.tv3Content = Utils.findRequiredViewAsType(source, R.id.tv3_content, "field 'tv3Content'", TextView.class);
        target.ivSelect3 = Utils.findRequiredViewAsType(source, R.id.iv_select_3, "field 'ivSelect3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rlLay3, "field 'rlLay3' and method 'onViewClicked'");
        target.rlLay3 = Utils.castView(view, R.id.rlLay3, "field 'rlLay3'", RelativeLayout.class);
        rlLay3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    /**
     * Clearing target first makes a second call detectable and throw; views are nulled and
     * listeners removed so the layout no longer calls into the activity.
     */
    @Override
    public void unbind() {
        DevLightTimeModelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSelect1 = null;
        target.rlLay1 = null;
        target.ivLeftIcon2 = null;
        target.ivSelect2 = null;
        target.rlLay2 = null;
        target.ivLeftIcon4 = null;
        target.ivSelect4 = null;
        target.rlLay4 = null;
        target.ivLeftIcon3 = null;
        target.tv3Content = null;
        target.ivSelect3 = null;
        target.rlLay3 = null;

        rlLay1View.setOnClickListener(null);
        rlLay1View = null;
        rlLay2View.setOnClickListener(null);
        rlLay2View = null;
        rlLay4View.setOnClickListener(null);
        rlLay4View = null;
        rlLay3View.setOnClickListener(null);
        rlLay3View = null;
    }
}
