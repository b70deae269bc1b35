/*
 * Binds CancelMainActivity's next button, check image and privacy text from its layout, and sends
 * taps on the first two to onViewClicked. The one-argument constructor searches the window's decor
 * view, and a missing or mistyped view fails with the named field. Both clickable views are kept
 * so unbind can detach their listeners.
 */
package com.dortavio.camera.activity.personal.cancellation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;

public class CancelMainActivity_ViewBinding implements Unbinder {
    private CancelMainActivity target;

    private View view7f090192;
    private View view7f090191;

    public CancelMainActivity_ViewBinding(CancelMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CancelMainActivity_ViewBinding(final CancelMainActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.cancelmain_next, "field 'cancelmainNext' and method 'onViewClicked'");
        target.cancelmainNext = Utils.castView(view, R.id.cancelmain_next, "field 'cancelmainNext'", Button.class);
        view7f090192 = view;
        // Taps reach onViewClicked through DebouncingOnClickListener, which ignores a tap that
        // comes too soon after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancelmain_check, "field 'cancelmainCheck' and method 'onViewClicked'");
        target.cancelmainCheck = Utils.castView(view, R.id.cancelmain_check, "field 'cancelmainCheck'", ImageView.class);
        view7f090191 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cancelmainPrivacy = Utils.findRequiredViewAsType(source, R.id.cancelmain_privacy, "field 'cancelmainPrivacy'", TextView.class);
    }

    @Override
    public void unbind() {
        CancelMainActivity target = this.target;
        // unbind works only once: the first call sets target to null, so a second call throws
        // instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancelmainNext = null;
        target.cancelmainCheck = null;
        target.cancelmainPrivacy = null;

        // Removing the listeners drops their references to the activity, and the kept views are
        // then released.
        view7f090192.setOnClickListener(null);
        view7f090192 = null;
        view7f090191.setOnClickListener(null);
        view7f090191 = null;
    }
}
