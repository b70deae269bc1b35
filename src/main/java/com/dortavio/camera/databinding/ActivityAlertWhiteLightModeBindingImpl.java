/*
 * Supplies the concrete binding for the white light mode layout. The public constructor has
 * mapBindings walk the root view and fill a seven-slot array, with the root at index 0 and each ID
 * from the sViewsWithIds table at its listed index. It then hands the six row views to the parent
 * in the parent's argument order. The layout has no variables, so the dirty flag only records
 * whether a rebind is pending, and executeBindings just clears it.
 */
package com.dortavio.camera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortavio.camera.R;

public class ActivityAlertWhiteLightModeBindingImpl extends ActivityAlertWhiteLightModeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with all bits set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flag to 1.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mboundView0;

    public ActivityAlertWhiteLightModeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the array size: slot 0 for the root plus slots 1 to 6 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityAlertWhiteLightModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the static table: 1, 3 and 5 are rlLay1 to rlLay3, and 2, 4 and 6 are
        // ivSelect1 to ivSelect3.
        super(bindingComponent, root, 0, (ImageView)bindings[2], (ImageView)bindings[4], (ImageView)bindings[6], (RelativeLayout)bindings[1], (RelativeLayout)bindings[3], (RelativeLayout)bindings[5]);
        ConstraintLayout constraintLayout = (ConstraintLayout)bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable ID as accepted, though none is stored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    static {
        // Filled before any instance exists. The values are array slots, not view IDs.
        sViewsWithIds.put(R.id.rlLay1, 1);
        sViewsWithIds.put(R.id.iv_select_1, 2);
        sViewsWithIds.put(R.id.rlLay2, 3);
        sViewsWithIds.put(R.id.iv_select_2, 4);
        sViewsWithIds.put(R.id.rlLay3, 5);
        sViewsWithIds.put(R.id.iv_select_3, 6);
    }
}
