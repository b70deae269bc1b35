/*
 * Binds a one-text-view layout whose root is a RelativeLayout. inflate hands the parsed root to
 * bind. bind finds the text view by id and throws, naming the id, if it is absent; otherwise it
 * returns a holder with both fields set.
 */
package com.dortavio.camera.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

/**
 * Holder of the root and its single text view; the private constructor is reached only through
 * bind.
 */
@SuppressWarnings("unused")
public final class AdapterDurationRecordTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvContext;

    private AdapterDurationRecordTitleBinding(@NonNull RelativeLayout rootView,
                                              @NonNull TextView tvContext) {
        this.rootView = rootView;
        this.tvContext = tvContext;
    }

    @Override
    @NonNull
    
    public RelativeLayout getRoot() {
        return rootView;
    }
    
    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static AdapterDurationRecordTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * Parent supplies layout parameters during inflation, and the root is added to it only when
     * attachToParent is true, which then requires parent to be non-null.
     */
    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static AdapterDurationRecordTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_duration_record_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static AdapterDurationRecordTitleBinding bind(@NonNull View rootView) {
        
        String missingId;
        // A single lookup needs no labelled block; failure is reported inline.
        @SuppressLint("ResourceType") int id = R.id.tv_context;
        TextView tvContext = rootView.findViewById(id);
        // The numeric id is translated to its resource name for the exception text.
        if (tvContext == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        
        // Casts the root to RelativeLayout, which throws if the layout's top view is another type.
        return new AdapterDurationRecordTitleBinding((RelativeLayout) rootView, tvContext);
    }
}
