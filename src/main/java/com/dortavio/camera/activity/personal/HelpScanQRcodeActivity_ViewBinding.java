/*
 * Binds HelpScanQRcodeActivity's scan view and back button, and forwards back-button clicks to
 * onViewClicked. unbind clears both fields and the button's listener, and it throws if called a
 * second time.
 */
package com.dortavio.camera.activity.personal;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortavio.camera.R;
import com.dortavio.camera.activity.adddev.scan.CusScanAllView;

public class HelpScanQRcodeActivity_ViewBinding implements Unbinder {
    private HelpScanQRcodeActivity target;
    /**
     * Kept so unbind can detach the listener, whose anonymous class holds the activity.
     */
    private View view7f090947;

    public HelpScanQRcodeActivity_ViewBinding(HelpScanQRcodeActivity target) {
        // Searches the window's decor view, so setContentView must run before binding, as it does
        // in the activity's onCreate.
        this(target, target.getWindow().getDecorView());
    }

    public HelpScanQRcodeActivity_ViewBinding(final HelpScanQRcodeActivity target, View source) {
        this.target = target;

        View view;
        target.zxingview1 = Utils.findRequiredViewAsType(source, R.id.zxingAllview, "field 'zxingview1'", CusScanAllView.class);
        view = Utils.findRequiredView(source, R.id.scan_back, "field 'scanBack' and method 'onViewClicked'");
        target.scanBack = Utils.castView(view, R.id.scan_back, "field 'scanBack'", Button.class);
        view7f090947 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HelpScanQRcodeActivity target = this.target;
        // Setting target to null right after this check is what makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zxingview1 = null;
        target.scanBack = null;

        view7f090947.setOnClickListener(null);
        view7f090947 = null;
    }
}
