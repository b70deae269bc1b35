/*
 * ButterKnife binding for DevSetPushtimeActivity. The constructor looks up the views by id and
 * casts them into the activity's fields. It routes clicks on the four option rows to the
 * activity's onClick through DebouncingOnClickListener, which filters rapid repeat clicks. The row
 * views are also kept here so that unbind can detach their listeners; unbind clears every field it
 * set, and it may run only once.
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

public class DevSetPushtimeActivity_ViewBinding implements Unbinder {
    private DevSetPushtimeActivity target;

    private View rlLay3View;
    private View rlLay4View;
    private View rlLay1View;
    private View rlLay2View;

    /**
     * Binds against the activity's whole window, so the layout must already be set before this
     * runs.
     */
    public DevSetPushtimeActivity_ViewBinding(DevSetPushtimeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DevSetPushtimeActivity_ViewBinding(final DevSetPushtimeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails, naming the quoted field, if the id is absent from the
        // layout or has another view type.
        target.ivSelect1 = Utils.findRequiredViewAsType(source, R.id.iv_select_1, "field 'ivSelect1'", ImageView.class);
        target.ivSelect2 = Utils.findRequiredViewAsType(source, R.id.iv_select_2, "field 'ivSelect2'", ImageView.class);
        target.tv3Content = Utils.findRequiredViewAsType(source, R.id.tv3_content, "field 'tv3Content'", TextView.class);
        target.ivSelect3 = Utils.findRequiredViewAsType(source, R.id.iv_select_3, "field 'ivSelect3'", ImageView.class);
        target.ivSelect4 = Utils.findRequiredViewAsType(source, R.id.iv_select_4, "field 'ivSelect4'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rlLay3, "field 'rlLay3' and method 'onClick'");
        target.rlLay3 = Utils.castView(view, R.id.rlLay3, "field 'rlLay3'", RelativeLayout.class);
        rlLay3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlLay4, "field 'rlLay4' and method 'onClick'");
        target.rlLay4 = Utils.castView(view, R.id.rlLay4, "field 'rlLay4'", RelativeLayout.class);
        rlLay4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rlLay1 and rlLay2 have no field in the activity; only their listeners are bound, and the
        // views are kept here for unbind.
        view = Utils.findRequiredView(source, R.id.rlLay1, "method 'onClick'");
        rlLay1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlLay2, "method 'onClick'");
        rlLay2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DevSetPushtimeActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSelect1 = null;
        target.ivSelect2 = null;
        target.tv3Content = null;
        target.ivSelect3 = null;
        target.ivSelect4 = null;
        target.rlLay3 = null;
        target.rlLay4 = null;

        // The listeners capture the activity, so removing them stops the views from holding it.
        rlLay3View.setOnClickListener(null);
        rlLay3View = null;
        rlLay4View.setOnClickListener(null);
        rlLay4View = null;
        rlLay1View.setOnClickListener(null);
        rlLay1View = null;
        rlLay2View.setOnClickListener(null);
        rlLay2View = null;
    }
}
