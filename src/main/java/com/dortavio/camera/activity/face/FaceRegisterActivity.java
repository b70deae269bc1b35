/*
 * Adds a new person or edits an existing one, with up to three face pictures that are pushed to a
 * device through native calls. onCreate reads the device, person and group extras, starts the
 * device link on a background pool and fills a three-column grid. Stored pictures are requested by
 * image ID, and OnPicDownloadData later writes each one to a file and shows it. Picked photos fill
 * the tapped slot and are queued in uploadList. Saving either creates the person first or modifies
 * it, then uploadFace sends the queue one picture per reply until it is empty and closes the
 * screen. faceList, uploadList, mDelIndex and isChanged are shared state, read and written from
 * UI-thread callbacks.
 */
package com.dortavio.camera.activity.face;

import RENVERA.MNDownloadProcessor;
import RENVERA.MNJni;
import RENVERA.inface.IMNDownloadFace;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.prilalix.views.LoadingDialog;
import com.prilalix.views.TakePhotoPopWindow;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.adapter.FaceRegisterAdapter;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.attendance.AdBaseBean;
import com.dortavio.camera.bean.attendance.AdCreatePerson;
import com.dortavio.camera.bean.attendance.AdImagesBean;
import com.dortavio.camera.bean.attendance.AdPersonBean;
import com.dortavio.camera.bean.attendance.AdPersonsBean;
import com.dortavio.camera.bean.attendance.AdSendPicBackBean;
import com.dortavio.camera.bean.attendance.AdSendPicBean;
import com.dortavio.camera.modules.person.picture.PicturePreviewActivity;
import com.dortavio.camera.tools.FaceGroupManager;
import com.dortavio.camera.utils.BitmapUtils;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.FileUtil;
import com.dortavio.camera.utils.LocalStorageUtils;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.StatusBarUtil;
import com.dortavio.camera.utils.StatusUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.RuleAlertDialog;
import com.wang.takephoto.SelectPictureEnum;
import com.wang.takephoto.app.TakePhotoActivity;
import com.wang.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 人脸注册/编辑界面
 */
public class FaceRegisterActivity extends TakePhotoActivity implements FaceRegisterAdapter.OnClickListener, TakePhotoPopWindow.OnSelectedListener, FaceGroupManager.OnFaceGroupInterface, IMNDownloadFace {
    /**
     * Static cached pool shared by every instance; it runs the link-status checks and the picture
     * downloads, so those native calls stay off the UI thread.
     */
    public static ExecutorService threadPool = Executors.newCachedThreadPool();

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.l_name_lay)
    RelativeLayout lNameLay;
    @BindView(R.id.activity_base_title_rl)
    RelativeLayout llTitleLay;
    @BindView(R.id.ll_black_floating_lay)
    RelativeLayout llBlackFloatingLay;
    @BindView(R.id.iv_right_more)
    ImageView ivRightMore;
    @BindView(R.id.face_lay)
    LinearLayout faceLay;
    @BindView(R.id.tv_tipImage)
    TextView tvTipImage;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.pop_view_line)
    View popViewLine;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_name)
    TextView tvName;
    private String TAG = FaceRegisterActivity.class.getSimpleName();
    private TakePhotoPopWindow takePhotoPopWindow;
    /**
     * Slot tapped last; takePhotoSuccess writes the picked image into this position of faceList.
     */
    private int mCurrentPositon = 0;
    private FaceRegisterAdapter mAdapter;
    private LoadingDialog loadingDialog;
    FaceGroupManager faceGroupManager;
    /**
     * Grid contents backing the adapter: stored or picked pictures plus at most one blank entry
     * that serves as the add button (see initFaceData).
     */
    private List<AdImagesBean> faceList = new ArrayList<>();
    /**
     * Pictures waiting to be sent; uploadFace always sends index 0 and a successful reply removes
     * it, so the queue is first in, first out.
     */
    private List<AdImagesBean> uploadList = new ArrayList<>();
    private AdPersonBean mPersonInfo;
    private String mGroupId;
    private String mPersonId;
    /**
     * Set after a rename, a confirmed server deletion or a finished save; onGoBack returns a
     * result only when it is true.
     */
    private boolean isChanged = false;
    private boolean isCreatePerson = false;
    private DevicesBean mDevice;
    /**
     * Slot cap: once faceList holds this many entries, no blank add slot is appended.
     */
    private int mMaxCount = 3;
    /**
     * Grid position of a stored picture whose deletion is awaiting onDelFaceBack; -1 means none is
     * pending.
     */
    private int mDelIndex = -1;
    private ArrayList<String> perImages = new ArrayList<>();
    private String currentImageUrl = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_register);
        ButterKnife.bind(this);
        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(this, true);//字体改为黑色
        StatusBarUtil.setPaddingSmart(this, llTitleLay);

        BaseApplication.getInstance().mCropActivityStack.addActivity(this);

        MNDownloadProcessor.getInstance().register(this);

        takePhotoPopWindow = new TakePhotoPopWindow(this, this);

        // The device extra is dereferenced right below, so the screen cannot start without it.
        mDevice = (DevicesBean) getIntent().getSerializableExtra("device");
        mPersonInfo = (AdPersonBean) getIntent().getSerializableExtra("personsBean");
        mGroupId = getIntent().getStringExtra("groupId");

        // A non-zero authority is passed as the permission flag for the link.
        linkToStartTask(mDevice.getSn(), mDevice.getAuthority() != 0);

        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new FaceRegisterAdapter(this, null);
        mAdapter.setOnClickListener(this);
        mAdapter.openLoadAnimation(false);//禁止动画效果
        faceGroupManager = new FaceGroupManager(mDevice.getSn(), this);
        recycler.setAdapter(mAdapter);

        loadingDialog = new LoadingDialog(this);
        // The user cannot cancel the dialog; it closes itself after 30 000 ms if no callback
        // dismisses it.
        loadingDialog.setCancelEnable(false).setTimeOut(30 * 1000);
        //有人员信息时填充已有数据，否则为新增人员
        initView(mPersonInfo);
    }

    /**
     * Rebuilds faceList from the given person, or sets up a blank new-person form when it is null.
     * Both branches show the same title. For an existing person, each stored image is queued for
     * download using its image ID as both ID and module name, and OnPicDownloadData matches
     * replies by that name.
     */
    private void initView(AdPersonBean personsBean) {
        faceList.clear();
        if (personsBean == null) {
            tvTitle.setText(getString(R.string.tv_Add_people));
            etName.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.GONE);
            isCreatePerson = true;
        } else {
            isCreatePerson = false;
            mPersonId = personsBean.getPersonID();
            tvTitle.setText(getString(R.string.tv_Add_people));
            etName.setText(personsBean.getName());
            tvName.setText(personsBean.getName());
            etName.setVisibility(View.GONE);
            tvName.setVisibility(View.VISIBLE);
            LogUtil.i(TAG, "mPersonInfo to string" + new Gson().toJson(personsBean));
            if (personsBean.getImages() != null && personsBean.getImages().size() > 0) {
                faceList.addAll(personsBean.getImages());
                for (AdImagesBean item : personsBean.getImages()) {
                    threadPool.execute(() -> MNJni.DownloadAttendancePicData(mDevice.getSn(), 0, item.getImageID(), item.getImageID()));
                }
            }
        }
        // Appends the blank add slot before the adapter receives the list.
        initFaceData();
        mAdapter.setData(faceList);
        //当是编辑的时候，查询人员信息
        if (!TextUtils.isEmpty(mGroupId) && mPersonInfo != null && !TextUtils.isEmpty(mPersonInfo.getPersonID())) {
            // The person query runs only when a group ID and a person ID are both present.
            faceGroupManager.getPersons(mPersonInfo.getPersonID());
        }
    }

    /**
     * 建立p2p链接任务
     */
    public void linkToStartTask(String sn, boolean hasPermissionUnbindDevice) {
        LogUtil.i(TAG, "FaceRegisterActivity : " + sn + " , " + hasPermissionUnbindDevice);
        threadPool.execute(() -> {
            if (MNJni.GetDeviceLinkStatus(sn) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_UNEXIST.ordinal()) {
                MNJni.LinkToDevice(sn, hasPermissionUnbindDevice);
            } else if (MNJni.GetDeviceLinkStatus(sn) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKING.ordinal()) {

            } else if (MNJni.GetDeviceLinkStatus(sn) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_LINKED.ordinal()) {

            } else if (MNJni.GetDeviceLinkStatus(sn) == MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t.MNP2P_SESSION_STATUS_FAILED.ordinal()) {
                MNJni.DestroyLink(sn);
                MNJni.LinkToDevice(sn, hasPermissionUnbindDevice);
            }
        });
    }

    /**
     * The flag is true when no blank slot exists yet. Example: two pictures and no blank gives
     * true, and 2 < 3, so a blank is appended (3 entries). Three pictures returns early, so a full
     * grid offers no add slot.
     */
    public void initFaceData() {
        // 列表中没有空位时，在未达上限的情况下补一个空位用于添加图片
        boolean isEmpty = true;
        for (AdImagesBean item : faceList) {
            if (TextUtils.isEmpty(item.getImageID()) && TextUtils.isEmpty(item.getImageUrl())) {
                isEmpty = false;
                break;
            }
        }
        if (isEmpty) {
            if (faceList.size() >= mMaxCount) {
                return;
            }
            AdImagesBean bean = new AdImagesBean();
            faceList.add(bean);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1000 is the rename screen; result code 200 with data carries the new name.
        if (requestCode == 1000) { //名字修改回传
            if (resultCode == 200) {
                if (data != null) {
                    isChanged = true;
                    String newName = data.getStringExtra("new_name");
                    etName.setText(newName);
                    tvName.setText(newName);
                    // mPersonInfo is non-null here because the rename screen is launched only when
                    // it is set.
                    mPersonInfo.setName(newName);
                }
            }
            // A new manager is built because the old one was released before the rename screen was
            // launched.
            faceGroupManager = new FaceGroupManager(mDevice.getSn(), this);
        }
        // Forwarded so TakePhotoActivity can still handle camera and album results.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Re-enables the rename tap, which clears this flag to block a second launch.
        Constants.ISCLICK = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (faceGroupManager != null) {
            faceGroupManager.release();
        }
        MNDownloadProcessor.getInstance().unregister(this);
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
    }

    @OnClick({R.id.iv_back, R.id.l_name_lay, R.id.tv_save})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onGoBack();
        } else if (id == R.id.l_name_lay) {
            if (Constants.ISCLICK && mPersonInfo != null) {
                if (faceGroupManager != null) {
                    faceGroupManager.release();
                }
                Constants.ISCLICK = false;
                Intent intent = new Intent(FaceRegisterActivity.this, AdSetNameActivity.class);
                intent.putExtra("personsBean", mPersonInfo);
                intent.putExtra("device", mDevice);
                startActivityForResult(intent, 1000);
            }
        } else if (id == R.id.tv_save) {
            // Saving does nothing without a group ID.
            if (TextUtils.isEmpty(mGroupId)) {
                return;
            }
            // Creates only when the screen started without a person and no ID has been obtained
            // yet. After a create succeeds but an upload fails, mPersonId is set, so the next save
            // edits instead of creating a second person.
            if (isCreatePerson && TextUtils.isEmpty(mPersonId)) { //为空的时候调用创建人员接口
                createPerson();
            } else {
                editPerson();
            }
        }
    }

    /**
     * 创建人员
     */
    public void createPerson() {
        String nameStr = etName.getText().toString();
        if (TextUtils.isEmpty(nameStr)) {
            ToastUtils.MyToastCenter(getString(R.string.tv_personnel_name_empty));
            return;
        }
        if (uploadList.size() == 0) {
            ToastUtils.MyToastCenter(getString(R.string.tv_no_face_image_selected));
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        faceGroupManager.addPerson(mGroupId, nameStr);
    }

    /**
     * Needs no queued picture. Uploads start at once without waiting for onModifyPerson, so with
     * an empty queue uploadFace closes the screen immediately.
     */
    public void editPerson() {
        String nameStr = etName.getText().toString();
        if (TextUtils.isEmpty(nameStr)) {
            ToastUtils.MyToastCenter(getString(R.string.tv_personnel_name_empty));
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        faceGroupManager.modifyPerson(mGroupId, mPersonId, nameStr);
        uploadFace();
    }

    /**
     * 从相机获取
     */
    private void takePhoto() {
        takePhoto(true);
    }

    /**
     * 从相册获取
     */
    private void selectPhotoFormAlbum() {
        selectPhotoFormAlbum(SelectPictureEnum.SELECT_FORM_DOCUMENT, true);
    }

    @Override
    public void onClickItem(AdImagesBean bean, int position) {
        mCurrentPositon = position;
        if (!TextUtils.isEmpty(bean.getImageUrl())) {
            perImages.clear();
            for (AdImagesBean item : faceList) {
                if (!TextUtils.isEmpty(item.getImageUrl())) {
                    perImages.add(item.getImageUrl());
                }
            }
            if (perImages.size() > 0 && position < perImages.size()) {
                Intent intent = new Intent(this, PicturePreviewActivity.class);
                intent.putExtra("imags", perImages);
                intent.putExtra("selected", position);

                startActivity(intent);
            }
        } else {
            if (takePhotoPopWindow == null) {
                takePhotoPopWindow = new TakePhotoPopWindow(this, FaceRegisterActivity.this);
            }
            // Dims the background; onTakePhotoPopDismiss hides it again.
            llBlackFloatingLay.setVisibility(View.VISIBLE);
            takePhotoPopWindow.showAtLocation(popViewLine, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onDelItem(AdImagesBean bean, int position) {
        //提示删除的dialog
        new RuleAlertDialog(this).builder().setCancelable(false).setTitle(getString(R.string.add_wifi_tip)).setMsg(getString(R.string.delete_photos))
                .setPositiveButton(getString(R.string.label_ok), v -> {
                    //为空时，说明是未从服务器获取下来的直接删除就可以
                    if (TextUtils.isEmpty(bean.getImageID())) {
                        mDelIndex = -1;
                        for (int i = 0; i < uploadList.size(); i++) {
                            // The first queued entry with the same local path is removed.
                            if (uploadList.get(i).getImageUrl().equals(bean.getImageUrl())) {
                                uploadList.remove(i);
                                break;
                            }
                        }
                        faceList.remove(position);
                        initFaceData();
                        mAdapter.setData(faceList);
                    } else {
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                        mDelIndex = position;
                        faceGroupManager.delFace(bean.getImageID());
                    }
                }).setNegativeButton(getString(R.string.label_cancel), null).show();
    }

    /**
     * 拍照成功
     */
    @Override
    public void takePhotoSuccess(TResult result) {
        // Stores the picked file in the tapped slot as a path and as base64, and queues a copy.
        // The copy keeps the slot's image ID when it held a stored picture. Example: tapping the
        // blank slot 1 of [stored, blank] fills it, and initFaceData then appends a blank at 2.
        LogUtil.i(TAG, "== takeSuccess ==" + result.getImage());
        String imgUrl = result.getImage().getOriginalPath();
        File file = new File(imgUrl);
        if (file.exists()) {
            long size = file.length();
            LogUtil.i(TAG, "file size : " + size);
        }
        currentImageUrl = imgUrl;
        if (mCurrentPositon >= 0 && mCurrentPositon < faceList.size()) {
            // The base64 text becomes the picture data that uploadFace sends.
            String base64Url = BitmapUtils.imageToBase64(currentImageUrl);
            faceList.get(mCurrentPositon).setBase64Url(base64Url);
            faceList.get(mCurrentPositon).setImageUrl(currentImageUrl);
            //新添加的图片还没有ID
            if (TextUtils.isEmpty(faceList.get(mCurrentPositon).getImageID())) {
                AdImagesBean bean = new AdImagesBean();
                bean.setBase64Url(base64Url);
                bean.setImageUrl(currentImageUrl);
                uploadList.add(bean);
            } else {
                AdImagesBean bean = new AdImagesBean();
                bean.setImageID(faceList.get(mCurrentPositon).getImageID());
                bean.setBase64Url(base64Url);
                bean.setImageUrl(currentImageUrl);
                uploadList.add(bean);
            }
        }
        initFaceData();
        mAdapter.setData(faceList);
    }

    /**
     * 拍照取消
     */
    @Override
    protected void takePhotoCancel() {

    }

    /**
     * 拍照失败
     */
    @Override
    protected void takePhotoFail(String msg) {
        ToastUtils.MyToastCenter(getString(R.string.sv_not_find_select_file));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to onGoBack so the result is set; returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onGoBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Returns the person with code 200 only when something changed, the same code onActivityResult
     * expects from the rename screen.
     */
    private void onGoBack() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (isChanged) {
            Intent intent = new Intent();
            intent.putExtra("personInfo", mPersonInfo);
            this.setResult(200, intent);
        }
        finish();
    }

    /**
     * 选择某一项
     */
    @Override
    public void OnSelected(View v, int position) {
        // Popup index 0 opens the camera; any other index opens the album.
        if (position == 0) {
            takePhoto();
        } else {
            selectPhotoFormAlbum();
        }
    }

    @Override
    public void onTakePhotoPopDismiss() {
        llBlackFloatingLay.setVisibility(View.GONE);
    }

    @Override
    public void onError(FaceGroupManager.ACTION action) {
        runOnUiThread(() -> {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        });
    }

    @Override
    public void onGetPersonBack(AdPersonsBean personList) {
    }


    @Override
    public void onGroupPersonsBack(AdPersonsBean personsBeans) {

    }

    @Override
    public void onDelPersonBack(AdBaseBean baseBean) {

    }

    @Override
    public void onGroupId(String groupId) {

    }

    @Override
    public void onModifyPerson(AdBaseBean baseBean) {

    }

    @Override
    public void onLongClickItem(AdImagesBean bean, int position) {

    }

    @Override
    public void onDelFaceBack(AdBaseBean baseBean) {
        runOnUiThread(() -> {
            if (baseBean != null && baseBean.getCode() == 0) {
                isChanged = true;
                if (mDelIndex != -1 && mDelIndex < faceList.size()) {
                    faceList.remove(mDelIndex);
                    initFaceData();
                    mAdapter.setData(faceList);
                }
                mDelIndex = -1;
            }
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onCreatePersonBack(AdCreatePerson createPerson) {

        runOnUiThread(() -> {
            if (createPerson != null && createPerson.getCode() == 0 && createPerson.getPerson() != null && createPerson.getPerson().getPersonID() != null) {
                mPersonId = createPerson.getPerson().getPersonID();
                uploadFace();
            } else {
                ToastUtils.MyToastCenter(getString(R.string.tv_create_person_failed));
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Sends one queued picture per call as JSON with the person ID, image ID and base64 data. The
     * module name "upload_image" routes the reply back. An empty queue means the save is finished.
     * Example: two queued pictures take three calls, sending #0, then the new #0, then closing.
     */
    private void uploadFace() {
        if (uploadList.size() == 0) {
            ToastUtils.MyToastCenter(getString(R.string.tv_save_personnel_suc));
            isChanged = true;
            onGoBack();
        } else {
            AdImagesBean uploadData = uploadList.get(0);
            AdSendPicBean sendPicData = new AdSendPicBean();
            sendPicData.setPersonID(mPersonId);
            // A replaced stored picture carries its image ID, so the device overwrites it instead of
            // adding a new face; a new picture has none, and Gson leaves the member out.
            sendPicData.setImageId(uploadData.getImageID());
            sendPicData.setPicData(uploadData.getBase64Url());
            Gson gson = new Gson();
            String sendPicJson = gson.toJson(sendPicData);
            LogUtil.i(TAG, "uploadFace sendPicData : ");
            // Encoded with the platform default charset.
            byte[] sendPicArray = sendPicJson.getBytes();
            MNJni.SendPicData(mDevice.getSn(), 0, sendPicArray, sendPicArray.length, "upload_image");
        }
    }

    @Override
    public void OnPicDownloadData(String sn, int type, byte[] pbData, int iSize, String strModuleName) {
        LogUtil.i(TAG, "== DownloadAttendancePicData OnPicDownloadData ==" + strModuleName);
        if ("upload_image".equals(strModuleName)) { //图片上传回传结果
            String strRet = new String(pbData);
            LogUtil.i(TAG, "OnPicDownloadData :" + strRet);
            boolean isComplete = false;
            if (!TextUtils.isEmpty(strRet)) {
                AdSendPicBackBean picBackBean = new Gson().fromJson(strRet, AdSendPicBackBean.class);
                // A reply counts as success only when params are present and report a true result.
                if (picBackBean.getParams() != null && picBackBean.getParams().isResult()) {
                    isComplete = true;
                    uploadList.remove(0);
                    // 回调在 SDK 线程上: 下一张 (或保存完成关页面) 回到界面线程做
                    runOnUiThread(this::uploadFace);
                }
            }
            // On failure the head stays queued, so the next save retries it first, and its grid
            // slot is flagged.
            if (!isComplete) {
                runOnUiThread(() -> {
                    upSendPicFailedState(uploadList.get(0));
                    ToastUtils.MyToastCenter(getString(R.string.tv_send_pic_failed));
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                });
            }
        } else { //图片下载回复
            // For downloads the module name is the image ID; it names the file in the face
            // attendance folder.
            String imageFile = FileUtil.createFileWithByte(pbData, LocalStorageUtils.getFaceAttendanceDir(), strModuleName);
            LogUtil.i(TAG, "== imageFile ==" + imageFile);
            runOnUiThread(() -> {
                // The first slot with a matching image ID receives the file path.
                for (AdImagesBean item : faceList) {
                    if (strModuleName.equals(item.getImageID())) {
                        item.setImageUrl(imageFile);
                        break;
                    }
                }
                mAdapter.setData(faceList);
            });
        }
    }

    /**
     * Flags the first grid slot whose local path equals the failed picture's path. The adapter
     * refresh is posted to the UI thread.
     */
    public void upSendPicFailedState(AdImagesBean uploadData) {
        for (int i = 0; i < faceList.size(); i++) {
            AdImagesBean item = faceList.get(i);
            if (uploadData.getImageUrl().equals(item.getImageUrl())) {
                faceList.get(i).setSendFailed(true);
                break;
            }
        }
        runOnUiThread(() -> {
            mAdapter.setData(faceList);
        });
    }
}
