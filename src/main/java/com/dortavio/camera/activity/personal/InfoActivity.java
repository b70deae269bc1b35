/*
 * Shows the account profile and links to its sub-screens. Nickname, email and avatar URL from the
 * launching intent fill the page at once. Then UserInfoHelper fetches the full profile and
 * MeGetThreeTypePresenter fetches the bound third-party accounts, and both answer through the view
 * callbacks below. Sub-screens report changes through onActivityResult, which updates the labels;
 * for a new nickname or avatar it also sets this activity's own result for its caller. An avatar
 * change copies the picked image into the cache directory, uploads that file, and after success
 * stores the same path as the local head image. Logout runs the device SDK logout first, then
 * hands off to HomeActivity.
 */
package com.dortavio.camera.activity.personal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.HomeActivity;
import com.dortavio.camera.R;
import com.dortavio.camera.SdkLogin;
import com.dortavio.camera.activity.personal.cancellation.CancelMainActivity;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.bean.UserInfoBean;
import com.dortavio.camera.presenter.UpLoadAvatarHelper;
import com.dortavio.camera.presenter.UserInfoHelper;
import com.dortavio.camera.presenter.threelogin.bean.ThirdUserTypeBean;
import com.dortavio.camera.presenter.threelogin.helper.MeGetThreeTypePresenter;
import com.dortavio.camera.presenter.threelogin.viewinface.MeGetThreeView;
import com.dortavio.camera.presenter.viewinface.UpLoadAvatarView;
import com.dortavio.camera.presenter.viewinface.UserInfoView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.GlideUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import butterknife.ButterKnife;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 个人信息：头像、昵称、邮箱、手机，以及修改密码、多手机登录、注销账号、第三方绑定、应用锁和退出登录入口。
 * 头像上传成功返回结果码 2000，昵称修改后返回结果码 20 (带 "updateName")。
 */
public class InfoActivity extends BaseActivity implements UserInfoView, UpLoadAvatarView, MeGetThreeView {
    /**
     * Request codes are told apart in onActivityResult. Each pairs with a distinct result code
     * from the sub-screen: 20, RESULT_OK, 101, or 1001/1002.
     */
    private static final String TAG = "InfoActivity";
    private static final int REQUEST_EDIT_NAME = 20;
    private static final int REQUEST_PICK_PHOTO = 30;
    private static final int REQUEST_THIRD_BIND = 40;
    private static final int REQUEST_NEW_USER = 50;

    TextView setName;
    RelativeLayout infoName;
    TextView setEmail;
    ImageView infoGogo;
    RelativeLayout infoEmail;
    TextView setPhone;
    TextView textView3;
    LinearLayout editPwd;
    LinearLayout activityInfo;
    TextView meName;
    TextView meEmail;
    TextView meNumber;
    RelativeLayout phoneLay;
    CircleImageView ivGetload;
    RelativeLayout myheadPhotoUpload;
    RelativeLayout autoActiveLay;
    TextView autoActive;
    TextView autoActiveSet;
    TextView infoQuit;
    ImageView ivBack;
    RelativeLayout llTitleLay;
    ImageView infoQq;
    ImageView infoWechat;
    ImageView infoTiktok;
    ImageView infoFacebook;
    LinearLayout llMultiPhone;
    TextView tvTitle;
    TextView setThirdLogin;
    ImageView infoIv;
    RelativeLayout infoThirdBind;
    LinearLayout editCancel;
    LinearLayout llLock;

    /**
     * Kept equal to the name label, so EditInfoActivity always starts from the latest nickname.
     */
    private String nickname;
    /**
     * Set only from the profile or from a 1001 result; it is null until then and is sent as
     * intentUser in that state.
     */
    private String phone;
    private UserInfoHelper userInfoHelper;
    private UpLoadAvatarHelper upLoadAvatarHelper;
    private LoadingDialog loadingDialog;
    private File avatarFile;
    private MeGetThreeTypePresenter meGetThreeTypePresenter;
    /** 已绑定的第三方账号 */
    private boolean isQQ, isWechat, isFacebook, isTiktok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 本页自带标题栏，整页替换基类布局
        setContentView(R.layout.activity_info);
        // Binds the view fields to the layout set just above; any earlier access to them would hit
        // null.
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.info_title));
        loadingDialog = new LoadingDialog(this);

        nickname = getIntent().getStringExtra("nickname");
        String email = getIntent().getStringExtra("email");
        String imageurl = getIntent().getStringExtra("imageurl");
        if (!TextUtils.isEmpty(nickname)) setName.setText(nickname);
        if (!TextUtils.isEmpty(email)) setEmail.setText(email);
        if (!TextUtils.isEmpty(imageurl)) {
            GlideUtil.getInstance().load(this, ivGetload, imageurl);
        }

        userInfoHelper = new UserInfoHelper(this);
        upLoadAvatarHelper = new UpLoadAvatarHelper(this);
        userInfoHelper.getUserInfo();
        meGetThreeTypePresenter = new MeGetThreeTypePresenter(this);
        meGetThreeTypePresenter.getMeThreeTypeData(this);
        // Runs before any answer arrives, so all four icons start hidden and the label reads as
        // not bound.
        showThirdBind();
    }

    private void showThirdBind() {
        infoQq.setVisibility(isQQ ? View.VISIBLE : View.GONE);
        infoWechat.setVisibility(isWechat ? View.VISIBLE : View.GONE);
        infoFacebook.setVisibility(isFacebook ? View.VISIBLE : View.GONE);
        infoTiktok.setVisibility(isTiktok ? View.VISIBLE : View.GONE);
        // The label switches to the unbind text as soon as any single account is bound.
        setThirdLogin.setText(getString(isQQ || isWechat || isFacebook || isTiktok ? R.string.me_third_unbind : R.string.me_third_nohavebind));
    }

    @Override
    public void onSuccGetThree(ThirdUserTypeBean response) {
        if (response == null || response.getData() == null) return;
        // Reset before scanning, so an account missing from the new list is cleared. Matching uses
        // the exact, case-sensitive type strings, and unknown types are ignored.
        isQQ = isWechat = isFacebook = isTiktok = false;
        for (ThirdUserTypeBean.DataBean bean : response.getData()) {
            String type = bean.getThird_party_type();
            if ("QQ".equals(type)) isQQ = true;
            if ("WeChat".equals(type)) isWechat = true;
            if ("FaceBook".equals(type)) isFacebook = true;
            if ("Tiktok".equals(type)) isTiktok = true;
        }
        showThirdBind();
    }

    @Override
    public void onErrorGerThree(String msg) {
        LogUtil.i(TAG, "onErrorGerThree " + msg);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.info_name: {
                Intent intent = new Intent(this, EditInfoActivity.class);
                intent.putExtra("nickname", nickname);
                // EditInfoActivity answers with result code 20 and an updateName extra.
                startActivityForResult(intent, REQUEST_EDIT_NAME);
                break;
            }
            case R.id.myhead_photo_upload: {
                // The system picker returns a content Uri, which copyToCache reads.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PICK_PHOTO);
                break;
            }
            case R.id.edit_pwd:
                startActivity(new Intent(this, ModifyPwdActivity.class));
                break;
            case R.id.edit_multiphone:
                startActivity(new Intent(this, MultiPhoneActivity.class));
                break;
            case R.id.edit_cancel:
                startActivity(new Intent(this, CancelMainActivity.class));
                break;
            case R.id.info_third_bind: {
                Intent intent = new Intent(this, InfoThirdBindActivity.class);
                // Sends the current flags. The bind screen answers with result 101 and its own
                // extras, isQQ, isWechat, isFacebook and isTiktok.
                intent.putExtra("QQ", isQQ);
                intent.putExtra("wechat", isWechat);
                intent.putExtra("facebook", isFacebook);
                intent.putExtra("tikTok", isTiktok);
                startActivityForResult(intent, REQUEST_THIRD_BIND);
                break;
            }
            case R.id.phone_lay:
            case R.id.info_email: {
                // 更换账号的手机号 (intentUser) 或邮箱 (intentUserEmail)
                Intent intent = new Intent(this, OldUserToNewUserActivity.class);
                // The phone is sent only from the phone row. The email label's current text is
                // sent from both rows.
                if (view.getId() == R.id.phone_lay) intent.putExtra("intentUser", phone);
                intent.putExtra("intentUserEmail", setEmail.getText().toString());
                startActivityForResult(intent, REQUEST_NEW_USER);
                break;
            }
            case R.id.ll_lock:
                startActivity(new Intent(this, MyLockActivity.class));
                break;
            case R.id.info_quit:
                showQuitDialog();
                break;
        }
    }

    /**
     * 退出登录：先断开设备 SDK，再由 HomeActivity 注销推送、登出云端并回到登录页
     */
    private void showQuitDialog() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.tip_tips))
                .setMessage(getString(R.string.info_quit_tip))
                .setNegativeButton(getString(R.string.cancel_text), null)
                .setPositiveButton(getString(R.string.ok_text), (dialog, which) -> {
                    loadingDialog.show();
                    // The SDK callback is moved onto the main thread before touching HomeActivity.
                    // If no instance exists, nothing after the SDK logout runs here.
                    new SdkLogin().SdkLogout(() -> runOnUiThread(() -> {
                        HomeActivity home = HomeActivity.getInstance();
                        if (home != null) {
                            home.unregister();
                        }
                    }));
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the same Intent on with result 20, so the caller also receives updateName. An
        // empty name changes nothing.
        if (requestCode == REQUEST_EDIT_NAME && resultCode == 20 && data != null) {
            String updateName = data.getStringExtra("updateName");
            if (!TextUtils.isEmpty(updateName)) {
                nickname = updateName;
                setName.setText(updateName);
                setResult(20, data);
            }
        } else if (requestCode == REQUEST_THIRD_BIND && resultCode == 101 && data != null) {
            // Each flag keeps its old value when its extra is missing.
            isQQ = data.getBooleanExtra("isQQ", isQQ);
            isWechat = data.getBooleanExtra("isWechat", isWechat);
            isFacebook = data.getBooleanExtra("isFacebook", isFacebook);
            isTiktok = data.getBooleanExtra("isTiktok", isTiktok);
            showThirdBind();
        } else if (requestCode == REQUEST_NEW_USER && data != null && (resultCode == 1001 || resultCode == 1002)) {
            if (resultCode == 1001) phone = data.getStringExtra("newuser");
            (resultCode == 1001 ? setPhone : setEmail).setText(data.getStringExtra("newuser"));
        } else if (requestCode == REQUEST_PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The uploader takes a File, so the Uri content is copied first. A null copy skips the
            // upload and the dialog.
            avatarFile = copyToCache(data.getData());
            if (avatarFile != null) {
                loadingDialog.show();
                upLoadAvatarHelper.uploadAvatar(avatarFile);
            }
        }
    }

    private File copyToCache(Uri uri) {
        // A fixed file name, so each pick overwrites the previous copy. UpLoadAvatarSuc later
        // stores this path.
        File file = new File(getCacheDir(), "avatar_upload.jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            return file;
        } catch (Exception e) {
            LogUtil.e(TAG, "copyToCache: " + e.getMessage());
            return null;
        }
    }

    @Override
    public void onSucc(UserInfoBean mUserInfoBean) {
        UserInfoBean.UserBean user = mUserInfoBean.getUser();
        if (user == null) return;
        if (!TextUtils.isEmpty(user.getNickname())) {
            nickname = user.getNickname();
            setName.setText(nickname);
        }
        if (!TextUtils.isEmpty(user.getEmail())) setEmail.setText(user.getEmail());
        // The phone is overwritten even when empty, and its label then shows the no-phone text.
        // Nickname and email keep their earlier values when the server sends them empty.
        phone = user.getPhone();
        if (!TextUtils.isEmpty(user.getPhone())) {
            setPhone.setText(user.getPhone());
        } else {
            setPhone.setText(getString(R.string.info_no_userphone));
        }
    }

    @Override
    public void onInfoError(String msg) {
        LogUtil.i(TAG, "onInfoError " + msg);
    }

    @Override
    public void UpLoadAvatarSuc() {
        loadingDialog.dismiss();
        if (avatarFile != null) {
            // Key is the current user name plus head_image in the Info_Login file; the value is
            // the cache copy's absolute path.
            SharedPreferUtils.write("Info_Login", Constants.userName + "head_image", avatarFile.getAbsolutePath());
            GlideUtil.getInstance().load(this, ivGetload, avatarFile);
        }
        // Result 2000 tells the caller the avatar changed; no Intent data is attached.
        setResult(2000);
    }

    @Override
    public void UpLoadAvatarFailed() {
        loadingDialog.dismiss();
        ToastUtils.MyToastCenter(getString(R.string.net_noperfect));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sets the global click flag back to true; ShareMeToFriendsActivity checks it before
        // opening a user.
        Constants.ISCLICK = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every helper and closes the dialog so no callback reaches a destroyed view.
        if (userInfoHelper != null) userInfoHelper.onDestory();
        if (upLoadAvatarHelper != null) upLoadAvatarHelper.onDestory();
        if (meGetThreeTypePresenter != null) meGetThreeTypePresenter.onDestory();
        if (loadingDialog != null) loadingDialog.dismiss();
    }
}
