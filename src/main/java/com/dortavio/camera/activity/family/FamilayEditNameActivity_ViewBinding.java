/*
 * Butter Knife binding for the rename screen. The constructor looks up the name field and the
 * clear icon in the window's decor view and sends the icon's taps to onClick through a debounced
 * listener. unbind clears those fields and the listener.
 */
package com.dortavio.camera.activity.family;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class FamilayEditNameActivity_ViewBinding implements Unbinder {
    private FamilayEditNameActivity target;

    /**
     * Kept only so unbind can remove the click listener from the clear icon.
     */
    private View view7f09071c;

    public FamilayEditNameActivity_ViewBinding(FamilayEditNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FamilayEditNameActivity_ViewBinding(final FamilayEditNameActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup, so a layout without this id makes binding fail at once instead of
        // leaving a null field.
        target.nameEditEdits = Utils.findRequiredViewAsType(source, R.id.name_edit_edits, "field 'nameEditEdits'", EditText.class);
        view = Utils.findRequiredView(source, R.id.name_clear, "field 'nameClear' and method 'onClick'");
        target.nameClear = Utils.castView(view, R.id.name_clear, "field 'nameClear'", ImageView.class);
        view7f09071c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        FamilayEditNameActivity target = this.target;
        // Clearing target first makes any repeated unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameEditEdits = null;
        target.nameClear = null;

        view7f09071c.setOnClickListener(null);
        view7f09071c = null;
    }
}
