/*
 * Declares the view fields of the activity_alert_white_light_mode layout for use with the
 * data-binding library: three rows, each a RelativeLayout paired with an ImageView selection
 * marker. Every static factory funnels into the library, through either inflateInternal or
 * ViewDataBinding.bind, keyed by the layout ID, and the library yields the concrete subclass for
 * that layout. The overloads without a component pass DataBindingUtil's default component.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortavio.camera.R;

public abstract class ActivityAlertWhiteLightModeBinding extends ViewDataBinding {
    public final ImageView ivSelect1;

    public final ImageView ivSelect2;

    public final ImageView ivSelect3;

    public final RelativeLayout rlLay1;

    public final RelativeLayout rlLay2;

    public final RelativeLayout rlLay3;

    /**
     * Called only by subclasses. ivSelectN and rlLayN with the same N belong to the same row, and
     * localFieldCount is forwarded to ViewDataBinding unchanged.
     */
    protected ActivityAlertWhiteLightModeBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivSelect1, ImageView ivSelect2, ImageView ivSelect3, RelativeLayout rlLay1, RelativeLayout rlLay2, RelativeLayout rlLay3) {
        super(bindingComponent, root, localFieldCount);
        this.ivSelect1 = ivSelect1;
        this.ivSelect2 = ivSelect2;
        this.ivSelect3 = ivSelect3;
        this.rlLay1 = rlLay1;
        this.rlLay2 = rlLay2;
        this.rlLay3 = rlLay3;
    }

    public static ActivityAlertWhiteLightModeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAlertWhiteLightModeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast succeeds only if the library maps this layout to a subclass of this type. The
        // view is attached to root only when attachToRoot is true.
        return (ActivityAlertWhiteLightModeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_alert_white_light_mode, root, attachToRoot, component);
    }

    public static ActivityAlertWhiteLightModeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAlertWhiteLightModeBinding inflate(LayoutInflater inflater, Object component) {
        // A null root with false inflates a detached tree, which the caller must attach.
        return (ActivityAlertWhiteLightModeBinding)ViewDataBinding.<ActivityAlertWhiteLightModeBinding>inflateInternal(inflater, R.layout.activity_alert_white_light_mode, null, false, component);
    }

    public static ActivityAlertWhiteLightModeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAlertWhiteLightModeBinding bind(View view, Object component) {
        // Resolves the binding for an already inflated view through the library, using this
        // layout's ID.
        return (ActivityAlertWhiteLightModeBinding)bind(component, view, R.layout.activity_alert_white_light_mode);
    }
}
