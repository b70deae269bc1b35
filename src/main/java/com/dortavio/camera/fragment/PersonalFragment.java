/*
 * Shows the user's profile page: a header with the avatar and name, and a list of entries that
 * each open another screen or a web page. initListeners uses the views found in initView, and
 * initLoadDate and onRefresh use the UserInfoHelper that initListeners creates, so those steps
 * must run in that order. Header data comes either from cached values in Constants and the
 * "Info_Login" preferences, or from UserInfoHelper, which reports back through onSucc or
 * onInfoError. onSucc writes the nickname, email and phone back to those preferences under keys
 * prefixed with Constants.USER_ID. Most entries are guarded by the shared Constants.ISCLICK flag:
 * a launch clears it and onStop sets it again.
 */
package com.dortavio.camera.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilalix.views.SettingItemViewPic;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.h5.H5TestMainActivity;
import com.dortavio.camera.activity.h5.ShopH5Activity;
import com.dortavio.camera.activity.personal.AboutActivity;
import com.dortavio.camera.activity.personal.AlbumActivity;
import com.dortavio.camera.activity.personal.GeneralSettingsActivity;
import com.dortavio.camera.activity.personal.InfoActivity;
import com.dortavio.camera.activity.personal.MyNormalSetActivity;
import com.dortavio.camera.activity.personal.MyShareActivity;
import com.dortavio.camera.activity.personal.TimeVideoActivity;
import com.dortavio.camera.activity.personal.ToolsActivity;
import com.dortavio.camera.base.BaseFragment;
import com.dortavio.camera.bean.UserInfoBean;
import com.dortavio.camera.presenter.PointFirmHelper;
import com.dortavio.camera.presenter.UserInfoHelper;
import com.dortavio.camera.presenter.viewinface.UserInfoView;
import com.dortavio.camera.tools.UMenEventManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.GlideUtil;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @describe 关于我的Fragment
 */

public class PersonalFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, UserInfoView {
    private String TAG = "PersonalFragment";
    /**
     * Instance cached by newInstance. onDestroy clears it, so the next newInstance call builds a
     * new fragment.
     */
    private static PersonalFragment Mfragment;
    private TextView infoname;
    private RelativeLayout rlTop;
    private SettingItemViewPic infoPic;
    private SettingItemViewPic infoTime;
    private SettingItemViewPic infoShare;
    private SettingItemViewPic infoHelp;
    private SettingItemViewPic seTool;
    private SettingItemViewPic seSeting;
    private SettingItemViewPic seAbout;
    private CircleImageView headImage;
    /**
     * nickname, mEmail and ImageUrl hold the header values passed as extras to InfoActivity. They
     * stay empty strings until initLoadDate, onSucc or a result from InfoActivity fills them.
     */
    String nickname = "";
    String mEmail = "";
    private UserInfoHelper mUserInfoHelper;
    String ImageUrl = "";
    private ImageView mSe;
    private RelativeLayout bg;
    private SwipeRefreshLayout swipeRefresh;
    private SettingItemViewPic mSetNotice;
    PointFirmHelper pointFirmHelper;
    private SettingItemViewPic sivH5Test;
    private TextView meCoupon, meCertificate;
    private TextView infoOrder;
    private SettingItemViewPic meContactUs;
    /**
     * Returns the cached instance if there is one. Repeated calls before onDestroy all return the
     * same object.
     */
    public static PersonalFragment newInstance() {
        if (Mfragment == null) {
            Mfragment = new PersonalFragment();
        }
        return Mfragment;
    }

    @Override
    protected int getViewLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.i("NewInfoFragment", "onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.i("NewInfoFragment", "onDestroy");
        if (mUserInfoHelper != null) mUserInfoHelper.onDestory();
        // Clearing the cache here keeps newInstance from handing out a destroyed fragment.
        Mfragment = null;
    }

    @Override
    protected void initView() {
        LogUtil.i("NewInfoFragment", "== initView PersonalFragment ==");
        swipeRefresh = thisView.findViewById(R.id.me_swipe);
        headImage = thisView.findViewById(R.id.head_image);
        infoname = thisView.findViewById(R.id.infoname);
        rlTop = thisView.findViewById(R.id.me_rl);
        infoPic = thisView.findViewById(R.id.info_pic);
        infoTime = thisView.findViewById(R.id.me_time);
        infoShare = thisView.findViewById(R.id.me_share);
        infoHelp = thisView.findViewById(R.id.me_help);
        seTool = thisView.findViewById(R.id.me_tool);
        seSeting = thisView.findViewById(R.id.info_set);
        seAbout = thisView.findViewById(R.id.info_about);
        mSe = thisView.findViewById(R.id.me_set);
        meContactUs = thisView.findViewById(R.id.me_contact_us);
        sivH5Test = thisView.findViewById(R.id.siv_h5_test);
        meCoupon = thisView.findViewById(R.id.me_coupon);
        meCertificate = thisView.findViewById(R.id.me_certificate);
        infoOrder = thisView.findViewById(R.id.info_order);
        bg = thisView.findViewById(R.id.me_top);
        // The time-video entry is hidden, although its click listener and its onClick case are
        // still set.
        infoTime.setVisibility(View.GONE);
    }

    @Override
    protected void initListeners() {
        swipeRefresh.setOnRefreshListener(this);
        rlTop.setOnClickListener(this);
        infoPic.setOnClickListener(this);
        infoTime.setOnClickListener(this);
        infoShare.setOnClickListener(this);
        infoHelp.setOnClickListener(this);
        seTool.setOnClickListener(this);
        seSeting.setOnClickListener(this);
        seAbout.setOnClickListener(this);
        mSe.setOnClickListener(this);
        meContactUs.setOnClickListener(this);
        sivH5Test.setOnClickListener(this);
        meCoupon.setOnClickListener(this);
        meCertificate.setOnClickListener(this);
        infoOrder.setOnClickListener(this);
        // The helper gets this fragment as its UserInfoView, so its results arrive in onSucc or
        // onInfoError.
        mUserInfoHelper = new UserInfoHelper(this);
        pointFirmHelper = new PointFirmHelper();
    }

    @Override
    protected void initData() {

        LogUtil.i("NewInfoFragment", "== initData() PersonalFragment ==");
        swipeRefresh.setColorSchemeResources(R.color.style_blue_2_color,R.color.style_blue_1_color);
        swipeRefresh.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(getContext(),R.color.style_dark_background_color_dark));
        if (Constants.APP_BG) {
            bg.setBackgroundResource(R.mipmap.bg_img_2_4);
        }
    }


    @Override
    protected void initLoadDate() {
        LogUtil.i("NewInfoFragment", "== initLoadDate() ==");
        // The avatar is loaded from Constants.infoImageUrl before that URL is checked. When the
        // URL is empty, the fetch below can set the avatar later in onSucc.
        GlideUtil.getInstance().loadHeadView(getContext(), headImage, Constants.infoImageUrl);
        // An empty cached avatar URL means the profile has not been loaded, so it is requested
        // from the helper. Otherwise the cached nickname is used, falling back to
        // Constants.userName, along with the cached email and the URL itself.
        if (TextUtils.isEmpty(Constants.infoImageUrl)) {
            mUserInfoHelper.getUserInfo();
        } else {
            nickname = SharedPreferUtils.read("Info_Login", Constants.USER_ID + "nickname", Constants.userName);
            infoname.setText(nickname);
            ImageUrl = Constants.infoImageUrl;
            mEmail = SharedPreferUtils.read("Info_Login", Constants.USER_ID + "email", "");
        }
    }

    @Override
    protected void onViewResume() {
        LogUtil.i("NewInfoFragment", "== onViewResume() PersonalFragment ==");
    }

    @Override
    public void onClick(View v) {
        // Entries routed through goNextActivity, plus me_rl and me_contact_us, check ISCLICK. The
        // order, coupon, certificate and help entries open ShopH5Activity with no guard.
        switch (v.getId()) {
            case R.id.info_order:
                ShopH5Activity.gotoMyOrders(getActivity());
                break;
            case R.id.me_coupon:
                // The coupon and certificate entries open the same ticket page and differ only in
                // the argument: 1 for coupon, 2 for certificate.
                ShopH5Activity.gotoTicketPage(getActivity(),1);
                break;
            case R.id.me_certificate:
                ShopH5Activity.gotoTicketPage(getActivity(),2);
                break;
            case R.id.me_rl:
                // Request code 100 is matched in onActivityResult, where the changed avatar or
                // nickname is picked up.
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    Intent intent = new Intent(getActivity(), InfoActivity.class);
                    intent.putExtra("imageurl", ImageUrl);
                    intent.putExtra("nickname", nickname);
                    intent.putExtra("email", mEmail);
                    startActivityForResult(intent, 100);
                }
                break;
            case R.id.info_pic:
                UMenEventManager.setClickInfoPic();
                goNextActivity(AlbumActivity.class);
                break;
            case R.id.me_time:
                UMenEventManager.setClickInfoTimeVideo();
                goNextActivity(TimeVideoActivity.class);
                break;
            case R.id.me_share:
                UMenEventManager.setClickInfoShare();
                goNextActivity(MyShareActivity.class);
                break;
            case R.id.me_help:
                UMenEventManager.setClickInfoHelp();
                ShopH5Activity.gotoFeedback(getActivity());
                break;
            case R.id.me_tool:
                UMenEventManager.setClickInfoTool();
                goNextActivity(ToolsActivity.class);
                break;
            case R.id.info_set:
                goNextActivity(GeneralSettingsActivity.class);
                break;
            case R.id.info_about:
                goNextActivity(AboutActivity.class);
                break;
            case R.id.me_set:
                goNextActivity(MyNormalSetActivity.class);
                break;
            case R.id.me_contact_us:
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    ShopH5Activity.gotoContactUs(getActivity());
                }
                break;
            case R.id.siv_h5_test:
                goNextActivity(H5TestMainActivity.class);
                break;
        }
    }

    /**
     * Starts the activity only while ISCLICK is true, and clears the flag first. On a double tap,
     * the first tap launches the screen and the second finds the flag false and does nothing,
     * until onStop sets it again.
     */
    private void goNextActivity(Class<?> activityClass) {
        if (Constants.ISCLICK) {
            Constants.ISCLICK = false;
            startActivity(new Intent(getActivity(), activityClass));

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Turns the tap guard back on once the fragment stops, for example when a launched screen
        // covers it. Without this, every guarded entry would stay inactive after the first launch.
        Constants.ISCLICK = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 2000 on request 100 reloads the avatar from preferences. Result 20 carries a new
        // name in "updateName", and a missing or empty extra leaves the header unchanged.
        if (requestCode == 100 && resultCode == 2000) {
            getHeadImg();
        }
        if (requestCode == 100 && resultCode == 20) {
            if (data != null) {
                String updateNickName = data.getStringExtra("updateName");
                if (!TextUtils.isEmpty(updateNickName)) {
                    updateNickName(updateNickName);
                }
            }
        }
    }

    /**
     * Sets ImageUrl from the preference key prefixed with Constants.USER_ID. The image shown is
     * read from the key prefixed with Constants.userName. Both default to an empty string.
     */
    public void getHeadImg() {
        ImageUrl = SharedPreferUtils.read("Info_Login", Constants.USER_ID + "head_image", "");
        LogUtil.i("InfoFragment", "本地获取" + ImageUrl);
        String headUrl = SharedPreferUtils.read("Info_Login", Constants.userName + "head_image", "");
        GlideUtil.getInstance().loadHeadView(getContext(), headImage, headUrl);
    }

    /**
     * Updates the label, the field passed to the next InfoActivity launch, and the cached nickname
     * that initLoadDate reads on a later load.
     */
    public void updateNickName(String updateName) {
        infoname.setText(updateName);
        nickname = updateName;
        SharedPreferUtils.write("Info_Login", Constants.USER_ID + "nickname", updateName);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // Creates the helper here if it is null, so a pull-to-refresh can always start a request.
        if (mUserInfoHelper == null) {
            mUserInfoHelper = new UserInfoHelper(this);
        }
        mUserInfoHelper.getUserInfo();
    }

    @Override
    public void onSucc(UserInfoBean userInfo) {
        // Results that arrive after the fragment has lost its activity are dropped. On that path,
        // and on the error path, the refresh spinner is not stopped here.
        if (userInfo != null && getActivity() != null) {
            UserInfoBean.UserBean userBean = userInfo.getUser();
            // The label shows the first available of nickname, phone, email and
            // Constants.userName. For example, a null nickname with an empty phone and a non-empty
            // email shows the email. Only a non-null nickname is saved.
            if (userBean != null && userBean.getNickname() != null) {
                nickname = userBean.getNickname();
                infoname.setText(nickname);
                SharedPreferUtils.write("Info_Login", Constants.USER_ID + "nickname", nickname);
            } else {
                if (userBean != null && !TextUtils.isEmpty(userBean.getPhone())) {
                    infoname.setText(userBean.getPhone());
                } else if (userBean != null && !TextUtils.isEmpty(userBean.getEmail())) {
                    infoname.setText(userBean.getEmail());
                } else {
                    infoname.setText(Constants.userName);
                }
            }
            // Email and phone are checked only for null, so an empty string is still stored and
            // kept in mEmail.
            if (userBean != null && userBean.getEmail() != null) {
                mEmail = userBean.getEmail();
                SharedPreferUtils.write("Info_Login", Constants.USER_ID + "email", userBean.getEmail());
            }
            if (userBean != null && userBean.getPhone() != null) {
                SharedPreferUtils.write("Info_Login", Constants.USER_ID + "phone", userBean.getPhone());
            }
            // The avatar URL is kept in ImageUrl and displayed, but it is not written to
            // preferences here.
            if (userBean != null && userBean.getAvatar() != null) {
                ImageUrl = userBean.getAvatar();
                LogUtil.d("hjzhjz", "Constants.infoImageUrl  PersonalFragment .... ImageUrl ==>" + ImageUrl);
                GlideUtil.getInstance().loadHeadView(getContext(), headImage, ImageUrl);
            }
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public void onInfoError(String errorMsg) {
        // Only shows a network-error toast; the header keeps its current values.
        ToastUtils.MyToastCenter(getString(R.string.net_err));
    }
}
