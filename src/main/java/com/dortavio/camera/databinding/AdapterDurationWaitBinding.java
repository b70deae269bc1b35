/*
 * Binds a list row layout for a waiting item: a cover image, a rounded container and four text
 * views. inflate parses the layout and calls bind. bind looks up each required id in order and
 * throws at the first missing one with its resource name. The root doubles as the clickable
 * container. A returned holder has every field non-null, and llClickItemLay is the same object as
 * getRoot.
 */
package com.dortavio.camera.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;
import com.dortavio.camera.widget.rc.RCRelativeLayout;

/**
 * Fields are final and assigned once in the private constructor, which bind alone invokes.
 */
@SuppressWarnings("unused")
public final class AdapterDurationWaitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivCover;
    /**
     * bind fills this with the root view itself rather than searching for a child.
     */
    @NonNull
    public final LinearLayout llClickItemLay;
    @NonNull
    public final RCRelativeLayout llItemLay;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvRecordName;
    @NonNull
    public final TextView tvStateType;
    @NonNull
    public final TextView tvTime;

    /**
     * Private, so instances exist only after all lookups in bind have succeeded.
     */
    private AdapterDurationWaitBinding(@NonNull LinearLayout rootView,
                                       @NonNull ImageView ivCover,
                                       @NonNull LinearLayout llClickItemLay,
                                       @NonNull RCRelativeLayout llItemLay,
                                       @NonNull TextView tvDelete,
                                       @NonNull TextView tvRecordName,
                                       @NonNull TextView tvStateType,
                                       @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.llClickItemLay = llClickItemLay;
        this.llItemLay = llItemLay;
        this.tvDelete = tvDelete;
        this.tvRecordName = tvRecordName;
        this.tvStateType = tvStateType;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static AdapterDurationWaitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * Inflates the row against parent and attaches it only when asked; attachToParent true needs a
     * non-null parent.
     */
    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static AdapterDurationWaitBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below keeps attaching under the explicit flag
        // while still giving the root parent-derived layout parameters.
        View root = inflater.inflate(R.layout.adapter_duration_wait, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Searches the required children in a fixed order and returns a holder only if none is
     * missing.
     */
    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static AdapterDurationWaitBinding bind(@NonNull View rootView) {
        
        // The id kept after the block lets the error path name the failed lookup. For example, if
        // tv_delete is absent once iv_cover and ll_item_lay are found, id equals R.id.tv_delete.
        int id;
        missingId:
        {
            id = R.id.iv_cover;
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }
            
            // The root is reused and no id is set, so the cast, not a null check, is what fails if
            // the root is not a LinearLayout.
            LinearLayout llClickItemLay = (LinearLayout) rootView;
            
            id = R.id.ll_item_lay;
            RCRelativeLayout llItemLay = rootView.findViewById(id);
            if (llItemLay == null) {
                break missingId;
            }
            
            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }
            
            id = R.id.tv_record_name;
            TextView tvRecordName = rootView.findViewById(id);
            if (tvRecordName == null) {
                break missingId;
            }
            
            id = R.id.tv_state_type;
            TextView tvStateType = rootView.findViewById(id);
            if (tvStateType == null) {
                break missingId;
            }
            
            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }
            
            // Reached only once all six lookups have returned views.
            return new AdapterDurationWaitBinding((LinearLayout) rootView, ivCover, llClickItemLay, llItemLay,
                    tvDelete, tvRecordName, tvStateType, tvTime);
        }
        // Only a break leads here; the resource name of the stored id is placed in the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
