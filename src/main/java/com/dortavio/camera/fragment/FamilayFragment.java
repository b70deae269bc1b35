/*
 * Shows the face-recognition family members in a four-column grid and drives loading through
 * helper presenters whose callbacks land back here. A load starts in initLoadDate, on
 * pull-to-refresh or on result code 8081. Each of these asks FaceGetQuantityHelper for the usable
 * quantity. Both quantity callbacks then request the group list, and the group callbacks stop
 * every loading indicator and refill personList from the first group. FaceUploadEvent skips the
 * quantity step and asks for the group list directly. Two static fields in Constants are shared
 * with other screens: ISCLICK lets only one registration screen open until onStop, and
 * Face_Recognition_Support_State picks which layout is shown.
 */
package com.dortavio.camera.fragment;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilalix.views.LoadingDialog;
import com.prilalix.views.SuppertFaceDevDlg;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.family.FamilayEditPersonActivity;
import com.dortavio.camera.activity.family.RegisterPersonActivity;
import com.dortavio.camera.activity.h5.ShopH5Activity;
import com.dortavio.camera.adapter.FamilayFrgAdapter;
import com.dortavio.camera.base.BaseFragment;
import com.dortavio.camera.bean.face.CreateFaceBean;
import com.dortavio.camera.bean.face.FaceGroupsBean;
import com.dortavio.camera.bean.face.PersonsBean;
import com.dortavio.camera.event.FaceRecognitionStateEvent;
import com.dortavio.camera.event.FaceUploadEvent;
import com.dortavio.camera.presenter.FaceCreateGroupHelper;
import com.dortavio.camera.presenter.FaceGetGroupHelper;
import com.dortavio.camera.presenter.FaceGetQuantityHelper;
import com.dortavio.camera.presenter.viewinface.FaceCreateGroupView;
import com.dortavio.camera.presenter.viewinface.FaceGetGroupView;
import com.dortavio.camera.presenter.viewinface.FaceGetQuantityView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.NoLineClickSpan;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.RuleAlertDialog;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FamilayFragment extends BaseFragment implements FaceGetGroupView, SwipeRefreshLayout.OnRefreshListener
        , FamilayFrgAdapter.OnClickPersonListener, FaceCreateGroupView, FaceGetQuantityView, View.OnClickListener {

    private String TAG = FamilayFragment.class.getSimpleName();
    private SwipeRefreshLayout refreshLay;
    private RecyclerView recycler;
    FamilayFrgAdapter mAdapter;
    /**
     * The same list object is given to the adapter in initView and again to every upData call, and
     * is cleared and refilled in place rather than replaced.
     */
    private List<PersonsBean> personList = new ArrayList<>();
    private LoadingDialog loadingDialog;
    private FaceGetGroupHelper faceHelper;
    private FaceCreateGroupHelper groupHelper;
    /**
     * Cached by newInstance and cleared in onDestroy, so a fragment created after a destroy
     * replaces the old one.
     */
    private static FamilayFragment INSTANCE;
    private TextView tvFamilyNum, tvWhatSuupert;
    private SuppertFaceDevDlg suppertFaceDevDlg;
    private AVLoadingIndicatorView aloadView;
    private RelativeLayout rlEnjiyLay, rlNoSuppertFace;
    private LinearLayout llFaceLay;
    private ImageView ivEnjiyClose;

    public FamilayFragment() {
        // Required empty public constructor
    }

    /**
     * Returns the cached fragment, creating one only on the first call or after onDestroy has
     * nulled INSTANCE.
     */
    public static FamilayFragment newInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FamilayFragment();
        }
        return INSTANCE;
    }

    @Override
    protected int getViewLayoutId() {
        return R.layout.frament_familay;
    }

    @Override
    protected void initView() {
        LogUtil.i(TAG, "==initView FamilayFragment==");
        tvFamilyNum = thisView.findViewById(R.id.tv_family_num);
        refreshLay = thisView.findViewById(R.id.refreshLay);
        rlNoSuppertFace = thisView.findViewById(R.id.rl_no_suppert_face);
        tvWhatSuupert = thisView.findViewById(R.id.tv_what_suupert);
        rlEnjiyLay = thisView.findViewById(R.id.rl_enjiy_lay);
        ivEnjiyClose = thisView.findViewById(R.id.iv_enjiy_close);
        llFaceLay = thisView.findViewById(R.id.ll_face_lay);
        refreshLay.setColorSchemeResources(R.color.style_blue_2_color, R.color.style_blue_1_color);
        refreshLay.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(getContext(), R.color.style_dark_background_color_dark));
        refreshLay.setOnRefreshListener(this);
        recycler = thisView.findViewById(R.id.recycler);
        // Four person cells per row.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mAdapter = new FamilayFrgAdapter(getContext(), personList, R.layout.familay_person_item);
        mAdapter.setOnClickPersonListener(this);
        recycler.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(false);
        // One dialog is reused by the upload-event reload, group creation and its callbacks, so
        // each path that shows it must dismiss it.
        loadingDialog = new LoadingDialog(getContext()).setLoadingAVColor(R.color.style_blue_2_color).setTimeOut(15000);
        tvFamilyNum.setText(getClickableSpan());
        // Without LinkMovementMethod the TextView does not pass taps to the clickable span built
        // by getClickableSpan.
        tvFamilyNum.setMovementMethod(LinkMovementMethod.getInstance());
        aloadView = thisView.findViewById(R.id.av_load);
        aloadView.setIndicator("BallBeatIndicator");
        aloadView.setIndicatorColor(ContextCompat.getColor(getActivity(), R.color.style_blue_2_color));
        suppertFaceDevDlg = new SuppertFaceDevDlg(getContext());
        // Hiding the banner is not saved; it shows again whenever this view is rebuilt from the
        // layout.
        ivEnjiyClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlEnjiyLay.setVisibility(View.GONE);
            }
        });
        // State 1 shows the face layout and -1 shows the unsupported notice; any other value keeps
        // the visibility set in the layout XML. FaceRecognitionStateChanged repeats this check
        // when the state changes later.
        if (Constants.Face_Recognition_Support_State == 1){
            rlNoSuppertFace.setVisibility(View.GONE);
            llFaceLay.setVisibility(View.VISIBLE);
        } else if (Constants.Face_Recognition_Support_State == -1){
            rlNoSuppertFace.setVisibility(View.VISIBLE);
            llFaceLay.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the formatted free-member text and the device-support text, and makes the second part
     * blue and tappable. For example, with a first part of 10 characters and a second of 6, indOf
     * is 10 and the spans cover 10 to 16. indexOf returns the first match, so if the second text
     * also occurs inside the first, the spans start at that earlier position.
     */
    private SpannableString getClickableSpan() {
        // Fills the family-size limit from Constants.MaxFamilaySize into the format string, using
        // Chinese locale number formatting.
        String free = String.format(Locale.CHINA, getString(R.string.free_add_3_familay), Constants.MaxFamilaySize);
        String what = getString(R.string.what_device_supports_face);
        String txt = free + what;
        int indOf = txt.indexOf(what);
        int length = txt.length();
        SpannableString sps = new SpannableString(txt);
        sps.setSpan(new NoLineClickSpan() {
            @Override
            public void onClick(View widget) {
                // The isShowing check stops repeated taps from showing the dialog again while it
                // is already open.
                if (suppertFaceDevDlg != null && !suppertFaceDevDlg.isShowing()) {
                    suppertFaceDevDlg.show();
                }
            }
        }, indOf, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the colour and click
        // spans.
        sps.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.style_blue_2_color)), indOf, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sps;
    }

    @Override
    protected void initListeners() {
        LogUtil.i(TAG, "== Fragment initListeners ==");
        // Both helpers take this fragment as their view and report back through the onGetFaceGroup
        // and onCreateFaceGroup or onnCreateFace callbacks.
        faceHelper = new FaceGetGroupHelper(this);
        groupHelper = new FaceCreateGroupHelper(this);
        // Registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        tvWhatSuupert.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        LogUtil.i(TAG, "== Fragment initData ==");
    }

    @Override
    protected void initLoadDate() {
        LogUtil.i(TAG, "== Fragment initLoadDate ==");
        // The spinner is hidden only when a group-list callback arrives, which both quantity
        // callbacks lead to.
        aloadView.show();
        FaceGetQuantityHelper.getUsableFaceQuantity(this);
    }

    @Override
    public void onRefresh() {
        // The refresh indicator started by the swipe is stopped in the group-list success and
        // failure callbacks.
        FaceGetQuantityHelper.getUsableFaceQuantity(this);
    }

    @Override
    protected void onViewResume() {
        LogUtil.i(TAG, "== Fragment onViewResume ==");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        INSTANCE = null;
        if (faceHelper != null) {
            faceHelper.onDestory();
        }
        if (groupHelper != null) {
            groupHelper.onDestory();
        }
        // Unregistering stops events from arriving at a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the handler touches the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void faceInfoAlreadyUpdated(FaceUploadEvent event) {
        if (faceHelper != null) {
            loadingDialog.show();
            // Skips the quantity request, so the family-count text is not rebuilt on this path.
            faceHelper.getFaceGroupList(null, 3);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FaceRecognitionStateChanged(FaceRecognitionStateEvent event) {
        if (Constants.Face_Recognition_Support_State == 1){
            rlNoSuppertFace.setVisibility(View.GONE);
            llFaceLay.setVisibility(View.VISIBLE);
        } else if (Constants.Face_Recognition_Support_State == -1){
            rlNoSuppertFace.setVisibility(View.VISIBLE);
            llFaceLay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetFaceGroupSuc(FaceGroupsBean faceGroups) {
        // Success and failure both stop the swipe indicator, spinner and dialog, whichever of them
        // started the request.
        if (refreshLay.isRefreshing())
            refreshLay.setRefreshing(false);
        if (aloadView != null) {
            aloadView.hide();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        personList.clear();
        // With no groups, the adapter gets a null group id and the emptied list.
        if (faceGroups.getGroups() == null || faceGroups.getGroups().size() == 0) {
            mAdapter.upData(null, personList);
            return;
        }
        // Only the first group is used; any further groups are ignored.
        personList.addAll(faceGroups.getGroups().get(0).getPersons());
        mAdapter.upData(faceGroups.getGroups().get(0).getGroup_id(), personList);
    }

    @Override
    public void onGetFaceGroupFailed(String message) {
        if (refreshLay.isRefreshing())
            refreshLay.setRefreshing(false);
        if (aloadView != null) {
            aloadView.hide();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void OnAddGroupClick() {
        // Cancel only closes the dialog. OK shows the loading dialog and creates a group, passing
        // the same my_family string as both arguments.
        new RuleAlertDialog(getContext()).builder().setCancelable(false)
                .setTitle(getString(R.string.tip_title))
                .setMsg(getString(R.string.welcome_use_face_recognition_library))
                .setPositiveButton(getString(R.string.label_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingDialog.show();
                        groupHelper.createFaceGroup(getString(R.string.my_family), getString(R.string.my_family));
                    }
                }).setNegativeButton(getString(R.string.label_cancel), null).setNegativeBtnColor(ContextCompat.getColor(getContext(), R.color.style_gray_1_text_color)).show();
    }

    @Override
    public void OnPersonClick(String groupId, PersonsBean person) {
        Intent intent = new Intent(getContext(), FamilayEditPersonActivity.class);
        intent.putExtra("person", person);
        intent.putExtra("groupId", groupId);
        // onActivityResult reacts only to 8081, so returning from this screen with request code
        // 2000 does not reload the list here.
        startActivityForResult(intent, 2000);
    }

    @Override
    public void OnAddPersonClick(String groupId) {
        // The first tap clears ISCLICK, and later taps do nothing until onStop sets it back, which
        // happens once the new activity covers this fragment.
        if (Constants.ISCLICK) {
            Constants.ISCLICK = false;
            Intent intent = new Intent(getContext(), RegisterPersonActivity.class);
            intent.putExtra("groupId", groupId);
            startActivity(intent);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Re-arms the single-launch gate used by OnAddPersonClick and onnCreateFaceSuc.
        Constants.ISCLICK = true;
    }

    @Override
    public void OnExpPersonClick() {
        ShopH5Activity.gotoBuyFaceAmount(getActivity());
    }

    @Override
    public void onCreateFaceGroupFailed(String success_code) {
        loadingDialog.dismiss();
        // Code 5002 means the user already has a face library; null or any other code shows the
        // generic network-error toast.
        if (success_code != null && "5002".equals(success_code)) {
            ToastUtils.MyToastCenter(getString(R.string.tv_this_user_had_face_library));
        } else {
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }
    }

    @Override
    public void onnCreateFaceSuc(CreateFaceBean createdFace) {
        // Uses the same ISCLICK gate as OnAddPersonClick, so a second success before onStop opens
        // no second screen.
        if (Constants.ISCLICK) {
            Constants.ISCLICK = false;
            personList.clear();
            // Gives the adapter the new group id with an empty list before registration opens with
            // request code 1000.
            mAdapter.upData(createdFace.getGroup_id(), personList);
            loadingDialog.dismiss();
            Intent intent = new Intent(getContext(), RegisterPersonActivity.class);
            intent.putExtra("groupId", createdFace.getGroup_id());
            startActivityForResult(intent, 1000);
        }
    }

    @Override
    public void onGetFaceQuantityFailed(String message) {
        if (faceHelper != null) {
            faceHelper.getFaceGroupList(null, 3);
        }
    }

    @Override
    public void onGetFaceQuantitySuc(int count) {
        // getString and getColor in getClickableSpan need an attached context, so the text is
        // rebuilt only while an activity is present.
        if (getActivity() != null) {
            tvFamilyNum.setText(getClickableSpan());
            tvFamilyNum.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (faceHelper != null) {
            faceHelper.getFaceGroupList(null, 3);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 8081 restarts the quantity and group loading chain; 1000, 2000 and any other code
        // are ignored.
        switch (requestCode) {
            case 8081:
                onRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (suppertFaceDevDlg != null && !suppertFaceDevDlg.isShowing()) {
            suppertFaceDevDlg.show();
        }
    }
}
