/*
 * Binds a single-TextView layout whose root is a LinearLayout. inflate parses the layout and hands
 * the root to bind. bind finds the text view by id and throws with the id's resource name if it is
 * missing, so a returned holder always has both fields set.
 */
package com.dortavio.camera.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

/**
 * Immutable pair of the root and its one text view, created only through bind.
 */
@SuppressWarnings("unused")
public final class AdapterDurationCloudBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvContext;

    private AdapterDurationCloudBinding(@NonNull LinearLayout rootView,
                                        @NonNull TextView tvContext) {
        this.rootView = rootView;
        this.tvContext = tvContext;
    }

    @Override
    @NonNull
    
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static AdapterDurationCloudBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * Adds the inflated root to parent only when attachToParent is true, which requires a non-null
     * parent.
     */
    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static AdapterDurationCloudBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_duration_cloud, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static AdapterDurationCloudBinding bind(@NonNull View rootView) {
        
        String missingId;
        // With one lookup there is no labelled block; the failure is handled inline right after
        // the search.
        @SuppressLint("ResourceType") int id = R.id.tv_context;
        TextView tvContext = rootView.findViewById(id);
        // The id is converted to its resource name so the message identifies which view is absent.
        if (tvContext == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        
        // Casts the root to LinearLayout, which throws if the layout's top view is of another
        // type.
        return new AdapterDurationCloudBinding((LinearLayout) rootView, tvContext);
    }
}
