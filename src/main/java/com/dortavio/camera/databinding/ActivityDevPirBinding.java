/*
 * Gives typed access to three ImageViews and three RelativeLayouts of the activity_dev_pir layout
 * for a data-binding screen. The abstract class only stores the views. Every inflate and bind
 * overload ends in a ViewDataBinding helper given R.layout.activity_dev_pir, and that helper
 * creates the concrete binding, which passes its views to this constructor. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortavio.camera.R;

@SuppressWarnings("unchecked")
public abstract class ActivityDevPirBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSelect1;

    @NonNull
    public final ImageView ivSelect2;

    @NonNull
    public final ImageView ivSelect3;

    @NonNull
    public final RelativeLayout rlLay1;

    @NonNull
    public final RelativeLayout rlLay2;

    @NonNull
    public final RelativeLayout rlLay3;

    /**
     * The subclass supplies views it has already looked up, and each final field is assigned once
     * here and never changes afterwards.
     */
    protected ActivityDevPirBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivSelect1, ImageView ivSelect2, ImageView ivSelect3, RelativeLayout rlLay1,
        RelativeLayout rlLay2, RelativeLayout rlLay3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelect1 = ivSelect1;
        this.ivSelect2 = ivSelect2;
        this.ivSelect3 = ivSelect3;
        this.rlLay1 = rlLay1;
        this.rlLay2 = rlLay2;
        this.rlLay3 = rlLay3;
    }

    @NonNull
    public static ActivityDevPirBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Behaves like the four-argument overload, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDevPirBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the layout parameters for the inflated view, and attachToRoot decides
        // whether the view is also added to root.
        return ViewDataBinding.<ActivityDevPirBinding>inflateInternal(inflater, R.layout.activity_dev_pir, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDevPirBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDevPirBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and attachToRoot false, the view comes back detached, so the caller must
        // add it to a hierarchy itself.
        return ViewDataBinding.<ActivityDevPirBinding>inflateInternal(inflater, R.layout.activity_dev_pir, null, false, component);
    }

    public static ActivityDevPirBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDevPirBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view that is already inflated. The cast relies on the helper returning a
        // binding made for R.layout.activity_dev_pir.
        return (ActivityDevPirBinding)bind(component, view, R.layout.activity_dev_pir);
    }
}
