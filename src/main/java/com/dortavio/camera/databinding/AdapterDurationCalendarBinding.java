/*
 * Binds a calendar day cell layout to typed fields: a frame, a day label and two plain views. The
 * inflate overloads parse the layout and pass its root to bind. bind looks up the four children in
 * order, and the first one absent raises an exception carrying its resource name. A returned
 * holder therefore has every field set.
 */
package com.dortavio.camera.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

/**
 * Immutable holder whose fields are assigned once by the private constructor, which only bind
 * calls.
 */
@SuppressWarnings("unused")
public final class AdapterDurationCalendarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final FrameLayout frameLay;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final View viewCircle;
    @NonNull
    public final View viewPoint;

    private AdapterDurationCalendarBinding(@NonNull RelativeLayout rootView,
                                           @NonNull FrameLayout frameLay,
                                           @NonNull TextView tvDay,
                                           @NonNull View viewCircle,
                                           @NonNull View viewPoint) {
        this.rootView = rootView;
        this.frameLay = frameLay;
        this.tvDay = tvDay;
        this.viewCircle = viewCircle;
        this.viewPoint = viewPoint;
    }

    @Override
    @NonNull
    
    public RelativeLayout getRoot() {
        return rootView;
    }
    
    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static AdapterDurationCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * Inflates the cell layout against parent for layout parameters and adds the root to parent
     * only when attachToParent is true; in that case parent must not be null.
     */
    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static AdapterDurationCalendarBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_duration_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @SuppressLint("NonConstantResourceId")
    @NonNull
    public static AdapterDurationCalendarBinding bind(@NonNull View rootView) {
        
        int id;
        // The labelled block lets any failed lookup jump straight to the error path, with id left
        // on that lookup's value. For example, a layout lacking view_circle breaks out with id
        // equal to R.id.view_circle.
        missingId:
        {
            id = R.id.frameLay;
            FrameLayout frameLay = rootView.findViewById(id);
            if (frameLay == null) {
                break missingId;
            }
            
            id = R.id.tv_day;
            TextView tvDay = rootView.findViewById(id);
            if (tvDay == null) {
                break missingId;
            }
            
            id = R.id.view_circle;
            // Typed as plain View, so any view class carrying this id satisfies the lookup.
            View viewCircle = rootView.findViewById(id);
            if (viewCircle == null) {
                break missingId;
            }
            
            id = R.id.view_point;
            View viewPoint = rootView.findViewById(id);
            if (viewPoint == null) {
                break missingId;
            }
            
            // Casts the root to RelativeLayout. A layout with a different top view type fails here
            // even though all four children were found.
            return new AdapterDurationCalendarBinding((RelativeLayout) rootView, frameLay, tvDay, viewCircle, viewPoint);
        }
        // Turns the stored id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
