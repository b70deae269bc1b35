/*
 * Gives typed access to the activity_zone layout, whose RelativeLayout root holds a single
 * required ListView. inflate builds the view tree and hands the root to bind, which looks for that
 * child and throws a NullPointerException naming it when it is absent.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityZoneBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView; bind gets it by casting the root, not by lookup, so it cannot be
     * reported missing.
     */
    @NonNull
    public final RelativeLayout activityZone;

    @NonNull
    public final ListView lvZones;

    private ActivityZoneBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout activityZone,
            @NonNull ListView lvZones) {
        this.rootView = rootView;
        this.activityZone = activityZone;
        this.lvZones = lvZones;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityZoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that bind receives the layout root; attaching with a null
        // parent makes addView throw.
        View root = inflater.inflate(R.layout.activity_zone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityZoneBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast happens first, so a root of another type fails with a ClassCastException
            // before the ListView is searched.
            RelativeLayout activityZone = (RelativeLayout) rootView;

            // This is the only lookup; if it fails, id still holds R.id.lv_zones for the error
            // message.
            id = R.id.lv_zones;
            ListView lvZones = rootView.findViewById(id);
            if (lvZones == null) {
                break missingId;
            }

            return new ActivityZoneBinding((RelativeLayout) rootView, activityZone, lvZones);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
