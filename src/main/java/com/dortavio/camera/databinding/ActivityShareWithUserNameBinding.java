/*
 * Binds the activity_share_with_user_name layout, whose root is a ScrollView, to eight child
 * views: a button, an edit text, an image view, a LinearLayout and four text views. Either inflate
 * overload passes the inflated root to bind, and bind can also be called directly on an existing
 * tree. bind checks ids in the order the fields are declared and builds the binding only when all
 * are found; otherwise it throws, naming the first missing id.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class ActivityShareWithUserNameBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final EditText edShareContact;

    @NonNull
    public final ImageView ivSelectContact;

    @NonNull
    public final LinearLayout loginUser;

    @NonNull
    public final TextView tvSharingTime1;

    @NonNull
    public final TextView tvSharingTime2;

    @NonNull
    public final TextView tvSharingTime3;

    @NonNull
    public final TextView tvSharingTime4;

    /**
     * Private, so a binding exists only after bind found all eight views.
     */
    private ActivityShareWithUserNameBinding(@NonNull ScrollView rootView, @NonNull Button btnConfirm,
                                             @NonNull EditText edShareContact, @NonNull ImageView ivSelectContact,
                                             @NonNull LinearLayout loginUser, @NonNull TextView tvSharingTime1,
                                             @NonNull TextView tvSharingTime2, @NonNull TextView tvSharingTime3,
                                             @NonNull TextView tvSharingTime4) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.edShareContact = edShareContact;
        this.ivSelectContact = ivSelectContact;
        this.loginUser = loginUser;
        this.tvSharingTime1 = tvSharingTime1;
        this.tvSharingTime2 = tvSharingTime2;
        this.tvSharingTime3 = tvSharingTime3;
        this.tvSharingTime4 = tvSharingTime4;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShareWithUserNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent; the caller adds getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShareWithUserNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding manually keeps root pointing at the ScrollView. If the
        // inflater attached it, it would return the parent, and bind would look up ids in and cast
        // that instead.
        View root = inflater.inflate(R.layout.activity_share_with_user_name, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShareWithUserNameBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId:
        {
            id = R.id.btn_confirm;
            Button btnConfirm = (Button) rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.ed_share_contact;
            EditText edShareContact = (EditText) rootView.findViewById(id);
            if (edShareContact == null) {
                break missingId;
            }

            id = R.id.iv_select_contact;
            ImageView ivSelectContact = (ImageView) rootView.findViewById(id);
            if (ivSelectContact == null) {
                break missingId;
            }

            id = R.id.login_user;
            LinearLayout loginUser = (LinearLayout) rootView.findViewById(id);
            if (loginUser == null) {
                break missingId;
            }

            // The four time views are checked one by one with distinct ids. For example, if
            // tv_sharing_time_3 is missing, the two before it were already found and the error
            // names tv_sharing_time_3.
            id = R.id.tv_sharing_time_1;
            TextView tvSharingTime1 = (TextView) rootView.findViewById(id);
            if (tvSharingTime1 == null) {
                break missingId;
            }

            id = R.id.tv_sharing_time_2;
            TextView tvSharingTime2 = (TextView) rootView.findViewById(id);
            if (tvSharingTime2 == null) {
                break missingId;
            }

            id = R.id.tv_sharing_time_3;
            TextView tvSharingTime3 = (TextView) rootView.findViewById(id);
            if (tvSharingTime3 == null) {
                break missingId;
            }

            id = R.id.tv_sharing_time_4;
            TextView tvSharingTime4 = (TextView) rootView.findViewById(id);
            if (tvSharingTime4 == null) {
                break missingId;
            }

            // Casting to ScrollView fails with ClassCastException when bind is given a tree with a
            // different root type.
            return new ActivityShareWithUserNameBinding((ScrollView) rootView, btnConfirm, edShareContact,
                    ivSelectContact, loginUser, tvSharingTime1, tvSharingTime2, tvSharingTime3, tvSharingTime4);
        }
        // getResourceName gives the id's full name for the message; an id with no resource behind
        // it would make this call throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
