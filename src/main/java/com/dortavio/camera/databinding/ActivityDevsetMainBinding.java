/*
 * Builds typed references to the views of R.layout.activity_devset_main, whose root must be a
 * LinearLayout. inflate creates the view tree, and bind finds eighteen child views by ID and
 * passes them to the private constructor, which keeps them in final fields. Some fields use the
 * library types SettingItemView and EncryptedImageView, and one uses plain View. bind throws at
 * the first missing ID, so a returned binding never holds a null view.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilalix.decrypt.EncryptedImageView;
import com.prilalix.views.SettingItemView;
import com.dortavio.camera.R;

public final class ActivityDevsetMainBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the passed root to that class. getRoot returns it
     * with the same type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final ImageView ivRightMore;

    /**
     * Declared as EncryptedImageView, so the view with ID rl_SecretLayout must be of that class or
     * a subclass. The ID's mixed case must match the layout exactly, because R.id names are
     * case-sensitive.
     */
    @NonNull
    public final EncryptedImageView rlSecretLayout;

    @NonNull
    public final RelativeLayout rlTfcardState;

    /**
     * Seven of the fields use the SettingItemView type. The matching views in the layout must be
     * SettingItemView instances, or bind fails with a ClassCastException at that lookup.
     */
    @NonNull
    public final SettingItemView setCamera;

    /**
     * set_devname and set_unbind are typed as RelativeLayout, unlike the SettingItemView fields
     * around them, so their layout entries must be RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout setDevname;

    @NonNull
    public final SettingItemView setDevnet;

    @NonNull
    public final SettingItemView setDynamic;

    @NonNull
    public final SettingItemView setFaceInfo;

    @NonNull
    public final SettingItemView setFeedback;

    @NonNull
    public final SettingItemView setNvrAddChannel;

    @NonNull
    public final SettingItemView setPay;

    @NonNull
    public final RelativeLayout setUnbind;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTfState;

    @NonNull
    public final TextView tvTfcardLeft;

    /**
     * Typed as plain View, so a widget of any type with ID view_tf_format_point satisfies bind.
     * Through this field, only View-level calls such as visibility changes are available without a
     * cast.
     */
    @NonNull
    public final View viewTfFormatPoint;

    /**
     * Called only from bind. Parameters follow field declaration order, and several share the
     * SettingItemView type, so a reordered argument list would compile yet put views in the wrong
     * fields.
     */
    private ActivityDevsetMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft,
            @NonNull ImageView ivRight, @NonNull ImageView ivRightMore,
            @NonNull EncryptedImageView rlSecretLayout, @NonNull RelativeLayout rlTfcardState,
            @NonNull SettingItemView setCamera, @NonNull RelativeLayout setDevname,
            @NonNull SettingItemView setDevnet, @NonNull SettingItemView setDynamic,
            @NonNull SettingItemView setFaceInfo, @NonNull SettingItemView setFeedback,
            @NonNull SettingItemView setNvrAddChannel, @NonNull SettingItemView setPay,
            @NonNull RelativeLayout setUnbind, @NonNull TextView tvRight, @NonNull TextView tvTfState,
            @NonNull TextView tvTfcardLeft, @NonNull View viewTfFormatPoint) {
        this.rootView = rootView;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.ivRightMore = ivRightMore;
        this.rlSecretLayout = rlSecretLayout;
        this.rlTfcardState = rlTfcardState;
        this.setCamera = setCamera;
        this.setDevname = setDevname;
        this.setDevnet = setDevnet;
        this.setDynamic = setDynamic;
        this.setFaceInfo = setFaceInfo;
        this.setFeedback = setFeedback;
        this.setNvrAddChannel = setNvrAddChannel;
        this.setPay = setPay;
        this.setUnbind = setUnbind;
        this.tvRight = tvRight;
        this.tvTfState = tvTfState;
        this.tvTfcardLeft = tvTfcardLeft;
        this.viewTfFormatPoint = viewTfFormatPoint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container layout parameters and stays detached.
     */
    @NonNull
    public static ActivityDevsetMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDevsetMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the LinearLayout root instead of parent, which
        // is what bind casts and what getRoot later returns.
        View root = inflater.inflate(R.layout.activity_devset_main, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true. The root is added after
            // parent's existing children, before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDevsetMainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its ID in id first, so the code after this block reports the exact ID
        // that broke out. For example, if iv_left and iv_right exist but iv_right_more does not,
        // id is R.id.iv_right_more at the break.
        missingId: {
            id = R.id.iv_left;
            ImageView ivLeft = rootView.findViewById(id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = rootView.findViewById(id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.iv_right_more;
            ImageView ivRightMore = rootView.findViewById(id);
            if (ivRightMore == null) {
                break missingId;
            }

            // The lookup result is cast to EncryptedImageView on assignment, so a wrong widget
            // type here throws ClassCastException rather than the missing-view exception.
            id = R.id.rl_SecretLayout;
            EncryptedImageView rlSecretLayout = rootView.findViewById(id);
            if (rlSecretLayout == null) {
                break missingId;
            }

            id = R.id.rl_tfcard_state;
            RelativeLayout rlTfcardState = rootView.findViewById(id);
            if (rlTfcardState == null) {
                break missingId;
            }

            id = R.id.set_camera;
            SettingItemView setCamera = rootView.findViewById(id);
            if (setCamera == null) {
                break missingId;
            }

            id = R.id.set_devname;
            RelativeLayout setDevname = rootView.findViewById(id);
            if (setDevname == null) {
                break missingId;
            }

            id = R.id.set_devnet;
            SettingItemView setDevnet = rootView.findViewById(id);
            if (setDevnet == null) {
                break missingId;
            }

            id = R.id.set_dynamic;
            SettingItemView setDynamic = rootView.findViewById(id);
            if (setDynamic == null) {
                break missingId;
            }

            id = R.id.set_face_info;
            SettingItemView setFaceInfo = rootView.findViewById(id);
            if (setFaceInfo == null) {
                break missingId;
            }

            id = R.id.set_feedback;
            SettingItemView setFeedback = rootView.findViewById(id);
            if (setFeedback == null) {
                break missingId;
            }

            id = R.id.set_nvr_add_channel;
            SettingItemView setNvrAddChannel = rootView.findViewById(id);
            if (setNvrAddChannel == null) {
                break missingId;
            }

            id = R.id.set_pay;
            SettingItemView setPay = rootView.findViewById(id);
            if (setPay == null) {
                break missingId;
            }

            id = R.id.set_unbind;
            RelativeLayout setUnbind = rootView.findViewById(id);
            if (setUnbind == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_tf_state;
            TextView tvTfState = rootView.findViewById(id);
            if (tvTfState == null) {
                break missingId;
            }

            id = R.id.tv_tfcard_left;
            TextView tvTfcardLeft = rootView.findViewById(id);
            if (tvTfcardLeft == null) {
                break missingId;
            }

            id = R.id.view_tf_format_point;
            View viewTfFormatPoint = rootView.findViewById(id);
            if (viewTfFormatPoint == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups succeed. The LinearLayout cast fails if the
            // layout's top element is another container type.
            return new ActivityDevsetMainBinding((LinearLayout) rootView, ivLeft, ivRight,
                    ivRightMore, rlSecretLayout, rlTfcardState, setCamera, setDevname, setDevnet,
                    setDynamic, setFaceInfo, setFeedback, setNvrAddChannel, setPay, setUnbind,
                    tvRight, tvTfState, tvTfcardLeft, viewTfFormatPoint);
        }
        // Converts the stored numeric ID into a package:id/entry name, so the exception message
        // identifies the absent view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
