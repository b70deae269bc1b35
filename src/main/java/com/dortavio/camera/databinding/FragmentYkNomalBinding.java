/*
 * Binds the five required children of the fragment_yk_nomal layout, rooted at a RelativeLayout.
 * The one-argument inflate delegates to the three-argument form, which inflates the tree,
 * optionally attaches it, then hands it to bind. bind can also be called directly on an already
 * inflated tree, and it either returns a fully populated instance or throws.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

public final class FragmentYkNomalBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final Button loginGo;

    @NonNull
    public final RelativeLayout rlTitleLay;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvTitle;

    private FragmentYkNomalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
            @NonNull Button loginGo, @NonNull RelativeLayout rlTitleLay, @NonNull TextView title,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.image = image;
        this.loginGo = loginGo;
        this.rlTitleLay = rlTitleLay;
        this.title = title;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentYkNomalBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root comes back detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentYkNomalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_yk_nomal, parent, false);
        // addView runs after inflation rather than through inflate's own attach flag. Calling with
        // attachToParent true and a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentYkNomalBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block turns any failed lookup into a break to the shared error path. For
        // example, if login_go is absent, id is R.id.login_go at the break and image has already
        // been found.
        missingId: {
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.login_go;
            Button loginGo = rootView.findViewById(id);
            if (loginGo == null) {
                break missingId;
            }

            id = R.id.rl_title_lay;
            RelativeLayout rlTitleLay = rootView.findViewById(id);
            if (rlTitleLay == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast, so the layout's top element must be a RelativeLayout.
            return new FragmentYkNomalBinding((RelativeLayout) rootView, image, loginGo,
                    rlTitleLay, title, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
