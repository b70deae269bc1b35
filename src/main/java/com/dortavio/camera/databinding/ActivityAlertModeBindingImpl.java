/*
 * Concrete binding for the alert mode layout. A static table maps four child IDs to slots 1 to 4
 * of the array that mapBindings fills; slot 0 is the root LinearLayout. The constructor hands
 * those slots to the parent class. No binding step reads a variable, so executeBindings only
 * clears the dirty flags, and the presenter is stored without triggering a rebind.
 */
package com.dortavio.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortavio.camera.R;

public class ActivityAlertModeBindingImpl extends ActivityAlertModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indices into the bindings array and must match the casts in the private
        // constructor; for example, slot 4 is cast to ImageView and becomes btnClickUpload.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLay, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.ll_no_warn_lay, 3);
        sViewsWithIds.put(R.id.btn_click_upload, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLinearLayout;

    public ActivityAlertModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAlertModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, and setRootTag then stores this binding on the root so a later
        // bind on the same view can find it.
        this.rootLinearLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the single bit this layout uses for a full rebind; during construction it
                // replaces the initial all-ones value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: presenter
        if (2 == variableId) {
            setPresenter((com.dortavio.camera.activity.devconfiguration.AlertModeActivity.AlertPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.dortavio.camera.activity.devconfiguration.AlertModeActivity.AlertPresenter Presenter) {
        // Only stores the value: no dirty bit is set and no rebind is requested, since
        // executeBindings never reads the presenter.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
