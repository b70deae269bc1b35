/*
 * Lets the user add, replace and delete a family member's face photos, one per slot in a 5-column
 * grid, for the group given in the intent. Tapping a slot selects it and opens a photo popup.
 * After a camera or storage permission check, the photo is taken or picked, then sent to
 * FaceDetectHelper for detection, and on success uploaded through uploadDetectFace. If the slot
 * already holds a face, that face is deleted first through FaceDelFaceHelper, and the upload
 * resumes in onDelFaceSuc. mAddFacePosition, mUploadFace and isFaceUploadAction carry that chain
 * across the asynchronous callbacks. hasChanged decides whether leaving shows a success toast and
 * whether onDestroy posts a FaceUploadEvent.
 */
package com.dortavio.camera.activity.family;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.prilalix.views.FaceReplaceDialog;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.TakePhotoPopWindow;
import com.permissionx.guolindev.PermissionX;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.adapter.RegisterFaceAdapter;
import com.dortavio.camera.bean.face.FaceAngleBean;
import com.dortavio.camera.bean.face.FacesBean;
import com.dortavio.camera.bean.face.PersonsBean;
import com.dortavio.camera.bean.face.UploadDetectFaceBean;
import com.dortavio.camera.bean.face.UploadFace;
import com.dortavio.camera.event.FaceUploadEvent;
import com.dortavio.camera.modules.person.picture.PicturePreviewActivity;
import com.dortavio.camera.presenter.FaceDelFaceHelper;
import com.dortavio.camera.presenter.FaceDetectHelper;
import com.dortavio.camera.presenter.viewinface.FaceAngletView;
import com.dortavio.camera.presenter.viewinface.FaceDelFaceView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.StatusBarUtil;
import com.dortavio.camera.utils.StatusUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.PermissionUtil;
import com.dortavio.camera.widget.RuleAlertDialog;
import com.wang.takephoto.SelectPictureEnum;
import com.wang.takephoto.app.TakePhotoActivity;
import com.wang.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RegisterFamilyActivity extends TakePhotoActivity implements RegisterFaceAdapter.OnClickListener, FaceAngletView, FaceDelFaceView, FaceReplaceDialog.OnMClickListner, TakePhotoPopWindow.OnSelectedListener {
    private String TAG = RegisterFamilyActivity.class.getSimpleName();

    @BindView(R.id.iv_right_more)
    ImageView ivRightMore;
    @BindView(R.id.face_lay)
    LinearLayout faceLay;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.view_line)
    View viewLine;

    @BindView(R.id.pop_view_line)
    View popViewLine;

    @BindView(R.id.ll_black_floating_lay)
    RelativeLayout llBlackFloatingLay;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.l_name_lay)
    RelativeLayout lNameLay;
    @BindView(R.id.tv_tipImage)
    TextView tvTipImage;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.activity_base_title_rl)
    RelativeLayout llTitleLay;

    /**
     * Both helpers get this activity as their view, so their results come back through the
     * FaceAngletView and FaceDelFaceView callbacks below.
     */
    private FaceDetectHelper detectHelper;
    private FaceDelFaceHelper delPersonHelper;

    private LoadingDialog loadingDialog;
    private RegisterFaceAdapter mAdapter;
    /**
     * Read from the "person" extra; initView and every helper call dereference it, so the caller
     * must always supply it.
     */
    private PersonsBean mPerson;
    private String mGroupId;
    /**
     * Index of the grid slot last tapped. It is passed to detectFace, and the detection callback
     * reports the same value back as position.
     */
    private int mAddFacePosition = 0;
    private FacesBean mAddFaceBean;
    /**
     * Set only by dateHasChanged, never cleared; read by onGoBack and onDestroy.
     */
    private boolean hasChanged = false;
    /**
     * Starts at the person's existing face count, goes up on each successful upload and down on
     * each plain deletion.
     */
    private int newFaceCount = 0;
    /**
     * Tells onDelFaceSuc what a successful delete means: true continues into uploading
     * mUploadFace, false removes the slot from the grid.
     */
    private boolean isFaceUploadAction = false;
    /**
     * When true, the save button starts hidden and appears only once dateHasChanged runs.
     */
    private boolean isEdit = false;
    private FaceReplaceDialog replaceDialog;
    /**
     * In onFaceReplaceOkClick, 0 takes a camera photo and any other value opens the album.
     */
    private int mGetPhotoType = 0;
    /**
     * Reused for every batch delete; it is cleared and refilled with a single face id each time.
     */
    private ArrayList<String> faceIds = new ArrayList<>();

    private TakePhotoPopWindow takePhotoPopWindow;
    /**
     * Local path of the last photo taken or picked; handed to the adapter after a successful
     * upload so the slot can show that file.
     */
    private String currentImageUrl = null;

    /**
     * The crop activity stack registration here is undone in onDestroy. The adapter starts with
     * null data and is filled by setPerson in initView.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_family);
        ButterKnife.bind(this);
        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(this, true);
        StatusBarUtil.setPaddingSmart(this, llTitleLay);

        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        takePhotoPopWindow = new TakePhotoPopWindow(this, this);
        mGroupId = getIntent().getStringExtra("groupId");
        mPerson = (PersonsBean) getIntent().getSerializableExtra("person");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        detectHelper = new FaceDetectHelper(this);
        delPersonHelper = new FaceDelFaceHelper(this);
        // Five columns lay the slot cells out in one row.
        recycler.setLayoutManager(new GridLayoutManager(this, 5));
        mAdapter = new RegisterFaceAdapter(this, null);
        mAdapter.setOnClickListener(this);
        mAdapter.openLoadAnimation(false);
        recycler.setAdapter(mAdapter);
        loadingDialog = new LoadingDialog(this);
        // The loading dialog cannot be cancelled by the user and gives up after 30 * 1000 = 30000
        // ms.
        loadingDialog.setCancelEnable(false).setTimeOut(30 * 1000);
        replaceDialog = new FaceReplaceDialog(this);
        replaceDialog.setOnMClickListner(this);
        initView(mPerson);
    }

    /**
     * Fills the name and title from the person. With no faces the title asks to add a person and
     * the count stays 0. Otherwise the title carries the name and the count starts at the face
     * list size, e.g. 3 faces gives newFaceCount 3.
     */
    private void initView(PersonsBean mPersonsBean) {
        mAdapter.setPerson(mPersonsBean);
        newFaceCount = 0;
        etName.setText(mPersonsBean.getPerson_name());
        // Called from onCreate with mPerson itself, so checking mPerson here is the same as
        // checking the parameter.
        if (mPerson.getFaces() == null || mPerson.getFaces().size() == 0) {
            tvTitle.setText(getString(R.string.add_family_person));
        } else {
            tvTitle.setText(mPersonsBean.getPerson_name() + getString(R.string.familay_data));
            newFaceCount = mPersonsBean.getFaces().size();
        }
        if (isEdit) {
            tvSave.setVisibility(View.GONE);
        } else {
            tvSave.setVisibility(View.VISIBLE);
        }
        mAdapter.setDelState(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1000 is the request code used for the name editor; only result code 200 with data
        // carries a "new_name" to show.
        if (requestCode == 1000 && resultCode == 200 && data != null) {
            String name = data.getStringExtra("new_name");
            etName.setText(name);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Resetting the shared ISCLICK flag on pause lets the name row open its editor again once the
     * user returns.
     */
    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.i(TAG, "======------------==========");
        Constants.ISCLICK = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        Constants.ISCLICK = true;
    }

    /**
     * Helpers and the dialog are released before the event is posted, so listeners refresh only
     * when a face was uploaded or deleted here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (delPersonHelper != null)
            delPersonHelper.onDestory();
        if (detectHelper != null)
            detectHelper.onDestory();
        if (loadingDialog != null)
            loadingDialog.dismiss();
        if (hasChanged) {
            EventBus.getDefault().post(new FaceUploadEvent());
        }
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
    }

    @OnClick({R.id.tv_save, R.id.l_name_lay, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.l_name_lay:
                // ISCLICK goes false before launching the editor, so a second tap before onPause
                // cannot open it twice.
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    Intent intent = new Intent(this, FamilayEditNameActivity.class);
                    intent.putExtra("persons", mPerson);
                    startActivityForResult(intent, 1000);
                }
                break;
            // Save and back behave the same: each upload and delete has already been sent as it
            // happened, so leaving only confirms and finishes.
            case R.id.tv_save:
            case R.id.iv_back:
                onGoBack();
                break;
        }
    }

    @Override
    public void onFaceReplaceOkClick() {
        if (mGetPhotoType == 0) {
            takePhoto();
        } else { //选择照片
            selectPhotoFormAlbum();
        }
    }

    /**
     * Setting the flag here marks the coming photo as the start of an upload chain, which
     * onDelFaceSuc checks.
     */
    private void takePhoto() {
        isFaceUploadAction = true;
        takePhoto(true);
    }

    private void selectPhotoFormAlbum() {
        isFaceUploadAction = true;
        selectPhotoFormAlbum(SelectPictureEnum.SELECT_FORM_CUSTOM, true);
    }

    /**
     * Selects the tapped slot so the tip and later detection use it, then dims the screen and
     * shows the photo popup; onTakePhotoPopDismiss removes the dimming.
     */
    @Override
    public void onClickItem(FacesBean defaultFaceBean, int position) {
        this.mAddFaceBean = defaultFaceBean;
        chaangeSelectFace(position);
        if (takePhotoPopWindow == null) {
            takePhotoPopWindow = new TakePhotoPopWindow(this, this);
        }
        llBlackFloatingLay.setVisibility(View.VISIBLE);
        takePhotoPopWindow.showAtLocation(popViewLine, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 照片大图显示
     */
    @Override
    public void onLongClickItem(FacesBean mAddFaceBean, int position) {
        // The preview opens only when the slot already has an image URL; the slot is selected
        // either way.
        FacesBean face = mAdapter.getData().get(position);
        if (!TextUtils.isEmpty(face.getImage_url())) {
            ArrayList<String> mImags = new ArrayList<>();
            mImags.add(face.getImage_url());
            Intent mIntent = new Intent(RegisterFamilyActivity.this, PicturePreviewActivity.class);
            mIntent.putExtra("imags", mImags);
            mIntent.putExtra("selected", 0);
            startActivity(mIntent);
        }
        this.mAddFaceBean = mAddFaceBean;
        chaangeSelectFace(position);
    }

    /**
     * The confirmation dialog appears only when the dialog, helper, group id and person all exist.
     * Clearing isFaceUploadAction makes the delete success remove the slot instead of starting an
     * upload.
     */
    @Override
    public void onDelItem(FacesBean defaultFaceBean, int position) {
        chaangeSelectFace(position);
        if (loadingDialog != null && delPersonHelper != null && mGroupId != null && mPerson != null) {
            new RuleAlertDialog(this).builder()
                    .setCancelable(false).setTitle(getString(R.string.add_wifi_tip)).setMsg(getString(R.string.delete_photos))
                    .setPositiveButton(getString(R.string.label_ok), view -> {
                        isFaceUploadAction = false;
                        faceIds.clear();
                        faceIds.add(defaultFaceBean.getFace_id());
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                        delPersonHelper.delFaces(mGroupId, mPerson.getPerson_id(), faceIds, position);
                    }).setNegativeButton(getString(R.string.label_cancel), null).show();
        }
    }

    /**
     * Positions 0 to 4 each get their own tip text and top image. Any other value still updates
     * mAddFacePosition but leaves the tip as it was.
     */
    public void chaangeSelectFace(int position) {
        mAddFacePosition = position;
        if (mAddFacePosition == 0) {
            tvTipImage.setText(getString(R.string.tv_face_positive_tip));
            tvTipImage.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.enjoy_photograph_img_front, 0, 0);
        } else if (mAddFacePosition == 1) {
            tvTipImage.setText(getString(R.string.tv_face_left_tip));
            tvTipImage.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.enjoy_photograph_img_left, 0, 0);
        } else if (mAddFacePosition == 2) {
            tvTipImage.setText(getString(R.string.tv_face_right_tip));
            tvTipImage.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.enjoy_photograph_img_right, 0, 0);
        } else if (mAddFacePosition == 3) {
            tvTipImage.setText(getString(R.string.tv_face_down_tip));
            tvTipImage.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.enjoy_photograph_img_down, 0, 0);
        } else if (mAddFacePosition == 4) {
            tvTipImage.setText(getString(R.string.tv_face_raise_tip));
            tvTipImage.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.enjoy_photograph_img_top, 0, 0);
        }
    }


    @Override
    protected void takePhotoFail(String msg) {
        ToastUtils.MyToastCenter(getString(R.string.sv_not_find_select_file));
    }

    @Override
    protected void takePhotoCancel() {
        Log.i(TAG, "== takePhotoCancel ==");
    }

    /**
     * A missing file at the returned path stops here with a toast before any network call.
     * Otherwise detection runs for the selected slot.
     */
    @Override
    public void takePhotoSuccess(TResult result) {
        Log.i(TAG, "== takeSuccess ==" + result.getImage());
        final String fileOriPath = result.getImage().getOriginalPath();
        currentImageUrl = fileOriPath;

        File checkImgFile = new File(fileOriPath);
        if (!checkImgFile.exists()) {
            ToastUtils.MyToastCenter(getString(R.string.sv_not_find_select_file));
            return;
        }
        loadingDialog.show();
        detectHelper.detectFace(new File(fileOriPath), mAddFacePosition);
    }

    @Override
    public void onFaceAngletSuc(FaceAngleBean bean, int position) {
        // Code 5001 or a missing head pose is treated as no usable face: the spinner closes and
        // nothing is uploaded.
        if (bean.getCode() == 5001 || bean.getHeadpose() == null) {
            ToastUtils.MyToastCenter(getString(R.string.tv_detect_face_failure));
            if (loadingDialog != null)
                loadingDialog.dismiss();
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        mUploadFace = new UploadFace();
        mUploadFace.setUrl(bean.getUrl());
        mUploadFace.setFace_token(bean.getFace_token());
        // Slot indexes start at 0 but angle types at 1, e.g. slot 0 uploads as angle 1 and slot 4
        // as angle 5.
        mUploadFace.setAngle_type(position + 1);
        FacesBean facesBean = mAdapter.getItem(position);
        // An existing face at this slot is deleted first; the upload follows in onDelFaceSuc
        if (!TextUtils.isEmpty(facesBean.getFace_id()) && facesBean.getAngle_type() == 0) {
            isFaceUploadAction = true;
            delPersonHelper.delFace(mGroupId, mPerson.getPerson_id(), facesBean.getFace_id(), position);
        } else {
            // No delete is pending here, so the upload starts at once and the pending object is
            // dropped.
            detectHelper.uploadDetectFace(mGroupId, mPerson.getPerson_id(), mUploadFace, position);
            mUploadFace = null;
        }
    }

    @Override
    public void onFaceAngletFailed(String msg, int position) {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }

    @Override
    public void onUploadFaceFailed(String msg, int position) {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }

    /**
     * Holds the upload built in onFaceAngletSuc while the old face at that slot is being deleted;
     * onDelFaceSuc sends it and clears it.
     */
    UploadFace mUploadFace;

    @Override
    public void onUploadFaceSuc(UploadDetectFaceBean bean, int position) {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        // A reply with no faces counts as a failed upload: the count, the changed flag and the
        // grid stay as they were.
        if (bean == null || bean.getFaces() == null || bean.getFaces().size() == 0) {
            ToastUtils.MyToastCenter(getString(R.string.tv_upload_failed));
            return;
        }
        newFaceCount++;
        dateHasChanged();
        mAdapter.uploadSuc(currentImageUrl, bean, position);
    }

    /**
     * Either path counts as a change. With isFaceUploadAction true the pending upload is sent to
     * the same position, or a network error shows if none is pending. Both flags are reset so the
     * next delete starts fresh.
     */
    @Override
    public void onDelFaceSuc(int position) {
        dateHasChanged();
        if (isFaceUploadAction) {
            if (mUploadFace != null) {
                if (loadingDialog != null)
                    loadingDialog.show();
                detectHelper.uploadDetectFace(mGroupId, mPerson.getPerson_id(), mUploadFace, position);
            } else {
                ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
                if (loadingDialog != null)
                    loadingDialog.dismiss();
            }
            mUploadFace = null;
            isFaceUploadAction = false;
        } else {
            // Plain deletion path from onDelItem: the count drops and the adapter removes the face
            // at that index.
            newFaceCount--;
            mAdapter.delFaceByIndex(position);
            if (loadingDialog != null)
                loadingDialog.dismiss();
        }
    }

    @Override
    public void onDelFaceFailde(String msg) {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }

    /**
     * The change is marked before finish, so onDestroy posts the refresh event.
     */
    @Override
    public void onDelPersonsSuc() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        dateHasChanged();
        finish();
    }

    @Override
    public void onDelPersonsFailde(String msg) {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
    }


    /**
     * Returning true consumes the back key, so the default back handling never runs and onGoBack
     * decides how to leave.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onGoBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void onGoBack() {
        if (hasChanged) {
            ToastUtils.MyToastCenter(getString(R.string.tv_save_suc));
        }
        if (loadingDialog != null)
            loadingDialog.dismiss();
        finish();
    }

    /**
     * Popup position 0 means camera and needs CAMERA, e.g. position 1 means album and needs
     * WRITE_EXTERNAL_STORAGE. When the permission is missing, an explanation dialog comes first
     * and its positive button starts the request.
     */
    @Override
    public void OnSelected(View view, int position) {
        if (position == 0) {
            LogUtil.i(TAG, "OnSelected() ==> " + position);
            List<String> checkPermission = new ArrayList<>();
            boolean isAuthorization = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            if (!isAuthorization) {
                checkPermission.add(Manifest.permission.CAMERA);

                new RuleAlertDialog(this).builder()
                        .setCancelable(false).setTitle(getString(R.string.tv_access_request))
                        .setMsg(PermissionUtil.convertPermissionsMsg(this, checkPermission))
                        .setPositiveButton(getString(R.string.go_to_open), view1 -> getPermission(position, checkPermission))
                        .setNegativeButton(getString(R.string.next_time_say), null).show();
            } else {
                takePhoto();
            }
        } else {
            LogUtil.i(TAG, "OnSelected() ==> " + position);
            List<String> checkPermission = new ArrayList<>();
            boolean isAuthorization = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if (!isAuthorization) {
                checkPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

                new RuleAlertDialog(this).builder()
                        .setCancelable(false).setTitle(getString(R.string.tv_access_request))
                        .setMsg(PermissionUtil.convertPermissionsMsg(this, checkPermission))
                        .setPositiveButton(getString(R.string.go_to_open), view1 -> getPermission(position, checkPermission))
                        .setNegativeButton(getString(R.string.next_time_say), null).show();
            } else {
                selectPhotoFormAlbum();
            }
        }
    }


    /**
     * If PermissionX grants everything, positions 0 and 1 continue to camera or album; other
     * positions do nothing. Any denial shows a dialog that can open the app's permission settings,
     * listing the denied permissions.
     */
    public void getPermission(final int position, List<String> checkPermission) {
        PermissionX.init(this).permissions(checkPermission).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                if (position == 0) {
                    takePhoto();
                } else if (position == 1) {
                    selectPhotoFormAlbum();
                }
            } else {
                LogUtil.i(TAG, "点了拒绝，并且不再提示 ====> grantedList => " + new Gson().toJson(grantedList) + " \n deniedList => " + new Gson().toJson(deniedList));

                new RuleAlertDialog(this).builder()
                        .setCancelable(false).setTitle(getString(R.string.tv_access_request))
                        .setMsg(PermissionUtil.convertPermissionsMsg(this, deniedList))
                        .setPositiveButton(getString(R.string.go_to_settings), view -> PermissionUtil.toPermissionSetting(this))
                        .setNegativeButton(getString(R.string.tv_neglect), null).show();
            }
        });
    }

    /**
     * Hides the dimming layer shown in onClickItem.
     */
    @Override
    public void onTakePhotoPopDismiss() {
        llBlackFloatingLay.setVisibility(View.GONE);
    }


    /**
     * Shows the save button even when isEdit hid it, so an edited person gets the same exit button
     * after any change.
     */
    private void dateHasChanged() {
        hasChanged = true;
        tvSave.setVisibility(View.VISIBLE);
    }
}
