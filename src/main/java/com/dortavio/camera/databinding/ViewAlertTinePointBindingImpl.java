/*
 * Concrete binding for view_alert_tine_point that wires taps to the presenter. The constructor
 * maps the layout's views into a ten-slot array and creates eight click listeners, each tagged
 * with a source ID. invalidateAll then schedules a pass in which executeBindings attaches those
 * listeners. At click time _internalCallbackOnClick turns the source ID into an alert time of 15,
 * 30, 45 or 60 and passes it to whichever presenter is current. mDirtyFlags, guarded by
 * synchronized(this), records what needs rebinding between setters and executeBindings.
 */
package com.dortavio.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilalix.views.AlertTinePointView;
import com.dortavio.camera.R;
import com.dortavio.camera.generated.callback.OnClickListener;

public class ViewAlertTinePointBindingImpl extends ViewAlertTinePointBinding implements OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so mapBindings receives no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the SeekBar is located by resource ID, in slot 9; slots 0 to 8 are filled by
        // mapBindings from the layout's own binding markers, and the constructor then clears each
        // of those views' tags.
        sViewsWithIds.put(R.id.sb_seekBar, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;

    public ViewAlertTinePointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, covering slots 0 through 9; the casts in the next
        // constructor depend on this slot layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewAlertTinePointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.SeekBar) bindings[9]
            );
        this.iv15sView.setTag(null);
        this.iv30sView.setTag(null);
        this.iv45sView.setTag(null);
        this.iv60sView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 8);
        mCallback12 = new OnClickListener(this, 6);
        mCallback13 = new OnClickListener(this, 7);
        mCallback10 = new OnClickListener(this, 4);
        mCallback11 = new OnClickListener(this, 5);
        mCallback9 = new OnClickListener(this, 3);
        mCallback7 = new OnClickListener(this, 1);
        mCallback8 = new OnClickListener(this, 2);
        // Replaces the all-bits-set initial value of mDirtyFlags with just 0x4, then schedules the
        // first executeBindings, which attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any pending 0x1 bit is dropped; this is harmless
                // because executeBindings checks only 0x4.
                mDirtyFlags = 0x4L;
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
        // 2 and 3 are the variable IDs this layout declares; any other ID returns false. A null
        // value for ID 3 throws NullPointerException when it is unboxed to int.
        if (2 == variableId) {
            setPresenter((com.prilalix.views.AlertTinePointView.AlertTimePointListener) variable);
        }
        else if (3 == variableId) {
            setTime((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets dirty bit 0x1 and requests a rebind, but executeBindings reacts only to 0x4. A new
     * presenter still takes effect at once, because the listeners read mPresenter on each click.
     */
    public void setPresenter(@Nullable com.prilalix.views.AlertTinePointView.AlertTimePointListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Only stores the value; it sets no dirty bit, requests no rebind, and executeBindings never
     * reads mTime.
     */
    public void setTime(int Time) {
        this.mTime = Time;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a setter running during this pass
        // marks fresh bits for the next pass instead of having them lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prilalix.views.AlertTinePointView.AlertTimePointListener presenter = mPresenter;
        // Listeners are attached only on a full invalidation; later presenter changes need no
        // re-attachment because the callbacks hold this binding, not the presenter.
        if ((dirtyFlags & 0x4L) != 0) {

            this.iv15sView.setOnClickListener(mCallback7);
            this.iv30sView.setOnClickListener(mCallback8);
            this.iv45sView.setOnClickListener(mCallback9);
            this.iv60sView.setOnClickListener(mCallback10);
            // The four TextViews get source IDs 5 to 8, matching the icons' 1 to 4 with the same
            // times.
            this.mboundView5.setOnClickListener(mCallback11);
            this.mboundView6.setOnClickListener(mCallback12);
            this.mboundView7.setOnClickListener(mCallback13);
            this.mboundView8.setOnClickListener(mCallback14);
        }
    }
    // each icon and its label pick the same alert time
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Example: a tap on mboundView6 fires mCallback12, source 6, so the presenter gets
        // setAlertTime(30). If no presenter is set, the tap does nothing, and an unknown ID falls
        // through to default.
        switch (sourceId) {
            case 1: {
                AlertTinePointView.AlertTimePointListener presenter = mPresenter;
                if (presenter != null) {
                    presenter.setAlertTime(15);
                }
                break;
            }
            case 2: {
                AlertTinePointView.AlertTimePointListener presenter = mPresenter;
                if (presenter != null) {
                    presenter.setAlertTime(30);
                }
                break;
            }
            case 3: {
                AlertTinePointView.AlertTimePointListener presenter = mPresenter;
                if (presenter != null) {
                    presenter.setAlertTime(45);
                }
                break;
            }
            case 4: {
                AlertTinePointView.AlertTimePointListener presenter = mPresenter;
                if (presenter != null) {
                    presenter.setAlertTime(60);
                }
                break;
            }
            case 5: {
                AlertTinePointView.AlertTimePointListener presenter = mPresenter;
                if (presenter != null) {
                    presenter.setAlertTime(15);
                }
                break;
            }
            case 6: {
                AlertTinePointView.AlertTimePointListener presenter = mPresenter;
                if (presenter != null) {
                    presenter.setAlertTime(30);
                }
                break;
            }
            case 7: {
                AlertTinePointView.AlertTimePointListener presenter = mPresenter;
                if (presenter != null) {
                    presenter.setAlertTime(45);
                }
                break;
            }
            case 8: {
                AlertTinePointView.AlertTimePointListener presenter = mPresenter;
                if (presenter != null) {
                    presenter.setAlertTime(60);
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
