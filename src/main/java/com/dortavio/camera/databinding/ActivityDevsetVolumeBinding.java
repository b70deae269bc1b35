/*
 * Builds typed references to the views of R.layout.activity_devset_volume, whose root must be a
 * LinearLayout. inflate creates the view tree, and bind finds nine child views by ID: two
 * SeekBars, two SettingItemSwitch items, images, text and a nested LinearLayout. bind passes them
 * to the private constructor, or throws a NullPointerException naming the first ID it cannot find.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.views.SettingItemSwitch;
import com.dortavio.camera.R;

public final class ActivityDevsetVolumeBinding implements ViewBinding {
    /**
     * Held as LinearLayout because bind casts its argument to that type. Exposed only through
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivMicrophoneBg;

    @NonNull
    public final LinearLayout llMicrophoneLay;

    /**
     * sbMicrophoneBar and sbVolume are two separate SeekBars. The binding sets neither their range
     * nor their listeners, so the code that owns the binding must configure both.
     */
    @NonNull
    public final SeekBar sbMicrophoneBar;

    @NonNull
    public final SeekBar sbVolume;

    /**
     * The views with IDs sis_dev_offline and sis_voice_reminder must be SettingItemSwitch
     * instances, since bind assigns their lookups to variables of that type.
     */
    @NonNull
    public final SettingItemSwitch sisDevOffline;

    @NonNull
    public final SettingItemSwitch sisVoiceReminder;

    @NonNull
    public final TextView tvMicrophoneVolume;

    @NonNull
    public final ImageView volumeIg;

    @NonNull
    public final TextView volumeTv;

    /**
     * Only bind calls this. The two SeekBar parameters and the two SettingItemSwitch parameters
     * have matching types, so swapping either pair in the call would compile but would bind each
     * field to the other view.
     */
    private ActivityDevsetVolumeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivMicrophoneBg, @NonNull LinearLayout llMicrophoneLay,
            @NonNull SeekBar sbMicrophoneBar, @NonNull SeekBar sbVolume,
            @NonNull SettingItemSwitch sisDevOffline, @NonNull SettingItemSwitch sisVoiceReminder,
            @NonNull TextView tvMicrophoneVolume, @NonNull ImageView volumeIg,
            @NonNull TextView volumeTv) {
        this.rootView = rootView;
        this.ivMicrophoneBg = ivMicrophoneBg;
        this.llMicrophoneLay = llMicrophoneLay;
        this.sbMicrophoneBar = sbMicrophoneBar;
        this.sbVolume = sbVolume;
        this.sisDevOffline = sisDevOffline;
        this.sisVoiceReminder = sisVoiceReminder;
        this.tvMicrophoneVolume = tvMicrophoneVolume;
        this.volumeIg = volumeIg;
        this.volumeTv = volumeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attach, so the root has no container layout parameters
     * until someone adds it to a view group.
     */
    @NonNull
    public static ActivityDevsetVolumeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDevsetVolumeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the LinearLayout root itself.
        // Attaching, when requested, happens on the next lines and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_devset_volume, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDevsetVolumeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The nine lookups run in field order, and the first null exits this block with id still
        // holding that view's ID. For instance, a missing sb_volume leaves id equal to
        // R.id.sb_volume, and later IDs are not checked.
        missingId: {
            id = R.id.iv_microphone_bg;
            ImageView ivMicrophoneBg = rootView.findViewById(id);
            if (ivMicrophoneBg == null) {
                break missingId;
            }

            id = R.id.ll_microphone_lay;
            LinearLayout llMicrophoneLay = rootView.findViewById(id);
            if (llMicrophoneLay == null) {
                break missingId;
            }

            id = R.id.sb_microphone_bar;
            SeekBar sbMicrophoneBar = rootView.findViewById(id);
            if (sbMicrophoneBar == null) {
                break missingId;
            }

            id = R.id.sb_volume;
            SeekBar sbVolume = rootView.findViewById(id);
            if (sbVolume == null) {
                break missingId;
            }

            id = R.id.sis_dev_offline;
            SettingItemSwitch sisDevOffline = rootView.findViewById(id);
            if (sisDevOffline == null) {
                break missingId;
            }

            id = R.id.sis_voice_reminder;
            SettingItemSwitch sisVoiceReminder = rootView.findViewById(id);
            if (sisVoiceReminder == null) {
                break missingId;
            }

            id = R.id.tv_microphone_volume;
            TextView tvMicrophoneVolume = rootView.findViewById(id);
            if (tvMicrophoneVolume == null) {
                break missingId;
            }

            id = R.id.volume_ig;
            ImageView volumeIg = rootView.findViewById(id);
            if (volumeIg == null) {
                break missingId;
            }

            id = R.id.volume_tv;
            TextView volumeTv = rootView.findViewById(id);
            if (volumeTv == null) {
                break missingId;
            }

            // Reached only when all nine views were found. A root that is not a LinearLayout fails
            // the cast with ClassCastException.
            return new ActivityDevsetVolumeBinding((LinearLayout) rootView, ivMicrophoneBg,
                    llMicrophoneLay, sbMicrophoneBar, sbVolume, sisDevOffline, sisVoiceReminder,
                    tvMicrophoneVolume, volumeIg, volumeTv);
        }
        // getResourceName gives the package:id/entry form of the missing ID, which the exception
        // message then carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
