/*
 * Binds SetPerPositionNameActivity's name box, image and delete icon from the layout, and routes
 * delete-icon clicks to the activity's no-argument onClick(). Lookups fail with an exception when
 * an id is missing or has the wrong type. unbind() may be called only once; it clears the three
 * fields and removes the one listener.
 */
package com.dortavio.camera.activity.homepage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class SetPerPositionNameActivity_ViewBinding implements Unbinder {
    private SetPerPositionNameActivity target;

    /**
     * Held only so unbind() can detach the delete icon's listener.
     */
    private View view2131297442;

    public SetPerPositionNameActivity_ViewBinding(SetPerPositionNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetPerPositionNameActivity_ViewBinding(final SetPerPositionNameActivity target, View source) {
        this.target = target;

        View view;
        target.etPerName = Utils.findRequiredViewAsType(source, R.id.et_per_name, "field 'etPerName'", EditText.class);
        target.ivPerImage = Utils.findRequiredViewAsType(source, R.id.iv_perImage, "field 'ivPerImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onClick'");
        target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
        view2131297442 = view;
        // The debouncing listener ignores repeat taps until the main thread re-enables clicks
        // after the current one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The activity's handler takes no view, so the clicked view p0 is not passed on.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        SetPerPositionNameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind() call throw instead of clearing an
        // already-cleared binding.
        this.target = null;

        target.etPerName = null;
        target.ivPerImage = null;
        target.ivDel = null;

        view2131297442.setOnClickListener(null);
        view2131297442 = null;
    }
}
