/*
 * Concrete binding for the alert model base layout that turns taps on six setting rows into
 * presenter calls. mapBindings fills a 12-slot array: slot 0 is the root, slots 1 to 6 are the
 * clickable rows, and slots 7 to 11 come from the ID table. Each row gets its own click listener
 * carrying a source number, and a tap comes back through _internalCallbackOnClick, which reads the
 * current presenter and dispatches on that number. Listeners are attached on the first
 * executeBindings after invalidateAll and read mPresenter at tap time, so replacing the presenter
 * later needs no re-attachment.
 */
package com.dortavio.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortavio.camera.R;

public class ActivityAlertModelBaseBindingImpl extends ActivityAlertModelBaseBinding implements com.dortavio.camera.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ID table covers slots 7 to 11 only; slots 1 to 6 hold the rows that receive click
        // listeners.
        sViewsWithIds.put(R.id.sis_line, 7);
        sViewsWithIds.put(R.id.tv_left, 8);
        sViewsWithIds.put(R.id.siv_redblue_mode, 9);
        sViewsWithIds.put(R.id.tv_custom_duration, 10);
        sViewsWithIds.put(R.id.sslidButton, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLinearLayout;
    // listeners
    private final View.OnClickListener mCallback5;
    /**
     * Each callback's number is the source ID passed back to _internalCallbackOnClick; the
     * numbering does not follow field order, for example mCallback2 is attached to devModelEye.
     */
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public ActivityAlertModelBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root plus eleven child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAlertModelBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields by argument position, for example slot 1 becomes sisSmartAlart and
        // slot 6 becomes sivCustomAlart; any change to the ID table must keep these casts in step.
        super(bindingComponent, root, 0
            , (com.prilalix.views.SettingItemView) bindings[2]
            , (com.prilalix.views.SettingItemSwitch) bindings[5]
            , (com.prilalix.views.SettingItemView) bindings[3]
            , (com.prilalix.views.SettingItemSwitch) bindings[4]
            , (android.view.View) bindings[7]
            , (com.prilalix.views.SettingItemSwitch) bindings[1]
            , (com.prilalix.views.SettingItemView) bindings[6]
            , (com.prilalix.views.SettingItemView) bindings[9]
            , (com.prilalix.views.SegmentSlidButton) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // These lines overwrite the tags that mapping read: devModelEye, the root and
        // sivCustomAlart get null, while sisAlartWarn, sisLightSwitch, sisLightSwitchOld and
        // sisSmartAlart get the string "off".
        this.devModelEye.setTag(null);
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLinearLayout.setTag(null);
        this.sisAlartWarn.setTag("off");
        this.sisLightSwitch.setTag("off");
        this.sisLightSwitchOld.setTag("off");
        this.sisSmartAlart.setTag("off");
        this.sivCustomAlart.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.dortavio.camera.generated.callback.OnClickListener(this, 5);
        // Listeners are created after super() has set the view fields and before invalidateAll, so
        // executeBindings never attaches a null callback.
        mCallback6 = new com.dortavio.camera.generated.callback.OnClickListener(this, 6);
        mCallback3 = new com.dortavio.camera.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.dortavio.camera.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.dortavio.camera.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dortavio.camera.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit that makes executeBindings attach listeners; 0x2 is the presenter
                // bit set by setPresenter.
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
        // 1: isSmartAlertOn, 2: presenter
        if (1 == variableId) {
            // Unboxing cast: passing null for ID 1 throws NullPointerException here.
            setIsSmartAlertOn((boolean) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.dortavio.camera.activity.presenter.AlertModelBasePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsSmartAlertOn(boolean IsSmartAlertOn) {
        // Stores the flag only; no dirty bit or rebind follows, and executeBindings does not read
        // it.
        this.mIsSmartAlertOn = IsSmartAlertOn;
    }
    public void setPresenter(@Nullable com.dortavio.camera.activity.presenter.AlertModelBasePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Sets the presenter bit so hasPendingBindings reports true until the next
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 2, the same ID setVariable uses for the presenter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during this pass sets bits
            // for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x4 bit attaches listeners. Example: after setPresenter alone, dirtyFlags is
        // 0x2, this test fails and nothing is re-attached; taps still reach the new presenter
        // because each callback reads mPresenter when it fires.
        if ((dirtyFlags & 0x4L) != 0) {

            this.devModelEye.setOnClickListener(mCallback2);
            this.sisAlartWarn.setOnClickListener(mCallback5);
            this.sisLightSwitch.setOnClickListener(mCallback3);
            this.sisLightSwitchOld.setOnClickListener(mCallback4);
            this.sisSmartAlart.setOnClickListener(mCallback1);
            this.sivCustomAlart.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.dortavio.camera.activity.presenter.AlertModelBasePresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // mPresenter is read once per tap, so with no presenter set every case does nothing.
        // Source IDs: 1 is sisSmartAlart, 2 devModelEye, 3 sisLightSwitch, 4 sisLightSwitchOld, 5
        // sisAlartWarn, 6 sivCustomAlart.
        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.setSmartAlertSwitch();
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.setAlertPlanSetting();
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.setWhiteLightSwitch();
                }
                break;
            }
            // sisLightSwitchOld ends in the same presenter method as sisLightSwitch in case 3.
            case 4: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.setWhiteLightSwitch();
                }
                break;
            }
            case 5: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.setAlertSoundSetting();
                }
                break;
            }
            case 6: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.setCustomAlertSound();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
