/*
 * Wraps the login screen's view tree in an object whose final fields point at its required child
 * views, so callers reach each widget without their own lookups. Both inflate overloads end in
 * bind, and bind also works on a tree that other code has already inflated. bind looks up each id
 * in a fixed order inside one labeled block, and the first view not found aborts the block and
 * throws with that id's resource name, so a returned binding never holds a null field. The root
 * itself must be a RelativeLayout, because bind casts it twice: once for the root and once for
 * rlAllLay.
 */
package com.dortavio.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortavio.camera.R;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and set
 * once, so a binding describes the single tree it was built from and must be rebuilt if that tree
 * is inflated again.
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Returned by getRoot. The same object is stored again in rlAllLay, because bind passes the
     * cast root for both.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout activityLogin;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView ivLo;

    @NonNull
    public final LinearLayout llLoginChat;

    @NonNull
    public final TextView loginCodeCountryTip;

    @NonNull
    public final TextView loginCounty;

    @NonNull
    public final TextView loginFogot;

    @NonNull
    public final TextView loginGetcode;

    @NonNull
    public final Button loginGo;

    @NonNull
    public final TextView loginGoCode;

    @NonNull
    public final TextView loginGoPwd;

    @NonNull
    public final ImageView loginImgName;

    @NonNull
    public final TextView loginLine;

    @NonNull
    public final TextView loginLines;

    @NonNull
    public final LinearLayout loginLotip;

    @NonNull
    public final ImageView loginPhoneHint;

    @NonNull
    public final LinearLayout loginPwd;

    @NonNull
    public final ImageView loginPwdHint;

    @NonNull
    public final EditText loginPwds;

    @NonNull
    public final ImageView loginQq;

    @NonNull
    public final TextView loginRegister;

    @NonNull
    public final ImageView loginSeeMore;

    @NonNull
    public final LinearLayout loginUser;

    @NonNull
    public final EditText loginUsers;

    @NonNull
    public final ImageView loginWechat;

    /**
     * Not looked up by id: bind assigns the root view itself here, so rlAllLay and getRoot() are
     * the same object for every instance.
     */
    @NonNull
    public final RelativeLayout rlAllLay;

    @NonNull
    public final RelativeLayout rlForgetLay;

    @NonNull
    public final LinearLayout thirdLogin;

    /**
     * Argument order here is the order bind passes the views in. Many neighbouring parameters
     * share a type, so a swapped argument would still compile and wire a field to the wrong
     * widget.
     */
    private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout activityLogin,
            @NonNull ImageView imageView3, @NonNull ImageView ivLo, @NonNull LinearLayout llLoginChat,
            @NonNull TextView loginCodeCountryTip, @NonNull TextView loginCounty, @NonNull TextView loginFogot,
            @NonNull TextView loginGetcode, @NonNull Button loginGo, @NonNull TextView loginGoCode,
            @NonNull TextView loginGoPwd, @NonNull ImageView loginImgName, @NonNull TextView loginLine,
            @NonNull TextView loginLines, @NonNull LinearLayout loginLotip, @NonNull ImageView loginPhoneHint,
            @NonNull LinearLayout loginPwd, @NonNull ImageView loginPwdHint, @NonNull EditText loginPwds,
            @NonNull ImageView loginQq, @NonNull TextView loginRegister, @NonNull ImageView loginSeeMore,
            @NonNull LinearLayout loginUser, @NonNull EditText loginUsers, @NonNull ImageView loginWechat,
            @NonNull RelativeLayout rlAllLay, @NonNull RelativeLayout rlForgetLay,
            @NonNull LinearLayout thirdLogin) {
        this.rootView = rootView;
        this.activityLogin = activityLogin;
        this.imageView3 = imageView3;
        this.ivLo = ivLo;
        this.llLoginChat = llLoginChat;
        this.loginCodeCountryTip = loginCodeCountryTip;
        this.loginCounty = loginCounty;
        this.loginFogot = loginFogot;
        this.loginGetcode = loginGetcode;
        this.loginGo = loginGo;
        this.loginGoCode = loginGoCode;
        this.loginGoPwd = loginGoPwd;
        this.loginImgName = loginImgName;
        this.loginLine = loginLine;
        this.loginLines = loginLines;
        this.loginLotip = loginLotip;
        this.loginPhoneHint = loginPhoneHint;
        this.loginPwd = loginPwd;
        this.loginPwdHint = loginPwdHint;
        this.loginPwds = loginPwds;
        this.loginQq = loginQq;
        this.loginRegister = loginRegister;
        this.loginSeeMore = loginSeeMore;
        this.loginUser = loginUser;
        this.loginUsers = loginUsers;
        this.loginWechat = loginWechat;
        this.rlAllLay = rlAllLay;
        this.rlForgetLay = rlForgetLay;
        this.thirdLogin = thirdLogin;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers can use the root as a
     * RelativeLayout without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container, then defers
        // to the three-argument overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching. The inflater still uses
        // parent to build layout params but returns the layout's own root rather than parent,
        // which is what bind needs; passing true would hand parent to bind instead.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            // parent is dereferenced only on this path, so attachToParent true with a null parent
            // throws NullPointerException, while false accepts a null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and its descendants, so an id can also match the root itself.
     * Besides the NullPointerException for a missing id, this throws ClassCastException if the
     * root is not a RelativeLayout or if a found view is not the type its local variable declares.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so after a failed lookup it still names the view that
        // was missing when control leaves the block.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw
        // below, so reaching the return means every lookup succeeded. Example: if login_fogot is
        // absent, the lookups through login_county succeed, id becomes R.id.login_fogot, its null
        // check breaks, and the message ends with that entry's name.
        missingId: {
            id = R.id.activity_login;
            RelativeLayout activityLogin = rootView.findViewById(id);
            if (activityLogin == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = rootView.findViewById(id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.iv_lo;
            ImageView ivLo = rootView.findViewById(id);
            if (ivLo == null) {
                break missingId;
            }

            id = R.id.ll_login_chat;
            LinearLayout llLoginChat = rootView.findViewById(id);
            if (llLoginChat == null) {
                break missingId;
            }

            id = R.id.login_code_country_tip;
            TextView loginCodeCountryTip = rootView.findViewById(id);
            if (loginCodeCountryTip == null) {
                break missingId;
            }

            id = R.id.login_county;
            TextView loginCounty = rootView.findViewById(id);
            if (loginCounty == null) {
                break missingId;
            }

            id = R.id.login_fogot;
            TextView loginFogot = rootView.findViewById(id);
            if (loginFogot == null) {
                break missingId;
            }

            id = R.id.login_getcode;
            TextView loginGetcode = rootView.findViewById(id);
            if (loginGetcode == null) {
                break missingId;
            }

            id = R.id.login_go;
            Button loginGo = rootView.findViewById(id);
            if (loginGo == null) {
                break missingId;
            }

            id = R.id.login_go_code;
            TextView loginGoCode = rootView.findViewById(id);
            if (loginGoCode == null) {
                break missingId;
            }

            id = R.id.login_go_pwd;
            TextView loginGoPwd = rootView.findViewById(id);
            if (loginGoPwd == null) {
                break missingId;
            }

            id = R.id.login_img_name;
            ImageView loginImgName = rootView.findViewById(id);
            if (loginImgName == null) {
                break missingId;
            }

            id = R.id.login_line;
            TextView loginLine = rootView.findViewById(id);
            if (loginLine == null) {
                break missingId;
            }

            id = R.id.login_lines;
            TextView loginLines = rootView.findViewById(id);
            if (loginLines == null) {
                break missingId;
            }

            id = R.id.login_lotip;
            LinearLayout loginLotip = rootView.findViewById(id);
            if (loginLotip == null) {
                break missingId;
            }

            id = R.id.login_phone_hint;
            ImageView loginPhoneHint = rootView.findViewById(id);
            if (loginPhoneHint == null) {
                break missingId;
            }

            id = R.id.login_pwd;
            LinearLayout loginPwd = rootView.findViewById(id);
            if (loginPwd == null) {
                break missingId;
            }

            id = R.id.login_pwd_hint;
            ImageView loginPwdHint = rootView.findViewById(id);
            if (loginPwdHint == null) {
                break missingId;
            }

            id = R.id.login_pwds;
            EditText loginPwds = rootView.findViewById(id);
            if (loginPwds == null) {
                break missingId;
            }

            id = R.id.login_qq;
            ImageView loginQq = rootView.findViewById(id);
            if (loginQq == null) {
                break missingId;
            }

            id = R.id.login_register;
            TextView loginRegister = rootView.findViewById(id);
            if (loginRegister == null) {
                break missingId;
            }

            id = R.id.login_see_more;
            ImageView loginSeeMore = rootView.findViewById(id);
            if (loginSeeMore == null) {
                break missingId;
            }

            id = R.id.login_user;
            LinearLayout loginUser = rootView.findViewById(id);
            if (loginUser == null) {
                break missingId;
            }

            id = R.id.login_users;
            EditText loginUsers = rootView.findViewById(id);
            if (loginUsers == null) {
                break missingId;
            }

            id = R.id.login_wechat;
            ImageView loginWechat = rootView.findViewById(id);
            if (loginWechat == null) {
                break missingId;
            }

            // A cast, not a lookup, so this step can never break out of the block. The root is
            // also passed as the first constructor argument.
            RelativeLayout rlAllLay = (RelativeLayout) rootView;

            id = R.id.rl_forget_lay;
            RelativeLayout rlForgetLay = rootView.findViewById(id);
            if (rlForgetLay == null) {
                break missingId;
            }

            id = R.id.third_login;
            LinearLayout thirdLogin = rootView.findViewById(id);
            if (thirdLogin == null) {
                break missingId;
            }

            return new ActivityLoginBinding((RelativeLayout) rootView, activityLogin, imageView3, ivLo, llLoginChat,
                    loginCodeCountryTip, loginCounty, loginFogot, loginGetcode, loginGo, loginGoCode, loginGoPwd,
                    loginImgName, loginLine, loginLines, loginLotip, loginPhoneHint, loginPwd, loginPwdHint,
                    loginPwds, loginQq, loginRegister, loginSeeMore, loginUser, loginUsers, loginWechat, rlAllLay,
                    rlForgetLay, thirdLogin);
        }
        // getResourceName turns the integer id into the form package:id/entry, so the message
        // names the layout entry rather than a bare number. It throws Resources.NotFoundException
        // if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
