/*
 * Gives typed, non-null access to the views of the activity_update_firmware layout: a Button and
 * five TextViews under a LinearLayout root. Either inflate overload inflates the layout and hands
 * its root to bind. bind resolves the six ids in order and passes them to the private constructor
 * only if all are present. A missing view ends in a NullPointerException whose message names the
 * first id not found.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

@SuppressWarnings("all")
public final class ActivityUpdateFirmwareBinding implements ViewBinding {
    /**
     * The layout root, returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Public views are final and set only from lookups that bind has already checked, so they are
     * never null once the binding exists.
     */
    @NonNull
    public final Button startUpdata;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNewestVersion;

    @NonNull
    public final TextView tvUpver;

    @NonNull
    public final TextView tvVer;

    /**
     * Only bind calls this, with every argument already known to be non-null.
     */
    private ActivityUpdateFirmwareBinding(@NonNull LinearLayout rootView,
            @NonNull Button startUpdata, @NonNull TextView tvDesc, @NonNull TextView tvName,
            @NonNull TextView tvNewestVersion, @NonNull TextView tvUpver,
            @NonNull TextView tvVer) {
        this.rootView = rootView;
        this.startUpdata = startUpdata;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvNewestVersion = tvNewestVersion;
        this.tvUpver = tvUpver;
        this.tvVer = tvVer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to a null parent with no attaching, so the root gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpdateFirmwareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the layout's own root is returned; with attachToParent
        // true, the parent must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.activity_update_firmware, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUpdateFirmwareBinding bind(@NonNull View rootView) {
        // id keeps the first required view that could not be found
        int id;
        // A null lookup breaks out of this block and skips the return, leaving id set to the
        // missing view. If tv_name and tv_ver are both absent, only tv_name is reported because it
        // is checked first.
        missingId: {
            id = R.id.start_updata;
            // A view with this id that is not a Button makes the cast throw ClassCastException
            // instead of reaching the null check.
            Button startUpdata = (Button) rootView.findViewById(id);
            if (startUpdata == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = (TextView) rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_newestVersion;
            TextView tvNewestVersion = (TextView) rootView.findViewById(id);
            if (tvNewestVersion == null) {
                break missingId;
            }

            id = R.id.tv_upver;
            TextView tvUpver = (TextView) rootView.findViewById(id);
            if (tvUpver == null) {
                break missingId;
            }

            id = R.id.tv_ver;
            TextView tvVer = (TextView) rootView.findViewById(id);
            if (tvVer == null) {
                break missingId;
            }

            // Reached only when all six views were found; the root must be a LinearLayout for this
            // cast.
            return new ActivityUpdateFirmwareBinding((LinearLayout) rootView, startUpdata, tvDesc, tvName, tvNewestVersion, tvUpver, tvVer);
        }
        // Turns the recorded id into its package:id/name form, so the message points at the exact
        // layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
