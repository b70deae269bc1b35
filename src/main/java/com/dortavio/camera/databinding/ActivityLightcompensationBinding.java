/*
 * Binds the activity_lightcompensation layout to typed fields: a SettingItemSwitch, two ImageViews
 * and two TextViews. The inflate overloads produce a root that is attached only on request and
 * pass it to bind. bind finds the five views by id in order and throws a NullPointerException
 * naming the first one that is missing. The layout's top view must be a LinearLayout for the final
 * cast to succeed.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.SettingItemSwitch;
import com.dortavio.camera.R;

public final class ActivityLightcompensationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as SettingItemSwitch, so the view with id breathing_lamp must be that class or a
     * subclass. A view of another type makes the assignment from findViewById throw
     * ClassCastException.
     */
    @NonNull
    public final SettingItemSwitch breathingLamp;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivImage1;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvName1;

    private ActivityLightcompensationBinding(@NonNull LinearLayout rootView,
            @NonNull SettingItemSwitch breathingLamp, @NonNull ImageView ivImage,
            @NonNull ImageView ivImage1, @NonNull TextView tvName, @NonNull TextView tvName1) {
        this.rootView = rootView;
        this.breathingLamp = breathingLamp;
        this.ivImage = ivImage;
        this.ivImage1 = ivImage1;
        this.tvName = tvName;
        this.tvName1 = tvName1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLightcompensationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so layout params from a container are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLightcompensationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_lightcompensation, parent, false);
        if (attachToParent) {
            // Needs a non-null parent, because attachToParent true with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLightcompensationBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id set for the error below.
        int id;
        // A lookup that returns null jumps to the throw after the block, with id holding that
        // lookup's id. For example, id is R.id.iv_image1 when breathing_lamp and iv_image were
        // found but iv_image1 was not.
        missingId: {
            id = R.id.breathing_lamp;
            SettingItemSwitch breathingLamp = rootView.findViewById(id);
            if (breathingLamp == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_image1;
            ImageView ivImage1 = rootView.findViewById(id);
            if (ivImage1 == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_name1;
            TextView tvName1 = rootView.findViewById(id);
            if (tvName1 == null) {
                break missingId;
            }

            return new ActivityLightcompensationBinding((LinearLayout) rootView, breathingLamp,
                    ivImage, ivImage1, tvName, tvName1);
        }
        // getResourceName turns the int id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
