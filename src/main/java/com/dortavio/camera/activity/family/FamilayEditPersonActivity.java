/*
 * Shows one family member's name and registered face photos in a five-column grid. From here the
 * user can rename the member, edit or add faces, delete single faces or delete the whole member.
 * Requests go out through FaceDelFaceHelper and FaceGetPersonHelper. Their callbacks dismiss the
 * LoadingDialog, set isChanged and usually reload the group's person list, whose matching entry
 * refreshData then redraws. A FaceUploadEvent, posted by this screen or the rename screen, also
 * triggers that reload. isChanged decides whether leaving via back asks FamilayFragment to refresh
 * and returns result 200.
 */
package com.dortavio.camera.activity.family;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.adapter.FamilayEditPersonAdapter;
import com.dortavio.camera.bean.FaceRegisterBean;
import com.dortavio.camera.bean.PhotoBean;
import com.dortavio.camera.bean.face.AddPersonsBean;
import com.dortavio.camera.bean.face.FacesBean;
import com.dortavio.camera.bean.face.PersonsBean;
import com.dortavio.camera.bean.face.PersonsBeans;
import com.dortavio.camera.event.FaceUploadEvent;
import com.dortavio.camera.fragment.FamilayFragment;
import com.dortavio.camera.modules.person.picture.PicturePreviewActivity;
import com.dortavio.camera.presenter.FaceDelFaceHelper;
import com.dortavio.camera.presenter.FaceGetPersonHelper;
import com.dortavio.camera.presenter.viewinface.FaceCreatePersonView;
import com.dortavio.camera.presenter.viewinface.FaceDelFaceView;
import com.dortavio.camera.presenter.viewinface.FaceGetPersonView;
import com.dortavio.camera.presenter.viewinface.FaceRegisterView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.StatusBarUtil;
import com.dortavio.camera.utils.StatusUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.RuleAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 家庭成员编辑页面
 */

public class FamilayEditPersonActivity extends AppCompatActivity implements FaceRegisterView, FaceCreatePersonView, FaceDelFaceView, FaceGetPersonView, FamilayEditPersonAdapter.OnFamilayClickListener {

    private static final String TAG = FamilayEditPersonActivity.class.getSimpleName();

    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null whenever no such
     * screen is alive; callers must check for null.
     */
    private static FamilayEditPersonActivity INSTANCE;

    public static FamilayEditPersonActivity getInstance() {
        return INSTANCE;
    }

    @BindView(R.id.person_name)
    TextView personName;
    @BindView(R.id.edit_text)
    TextView editText;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_title_lay)
    RelativeLayout llTitleLay;
    @BindView(R.id.recyclerFace)
    RecyclerView recyclerFace;

    private String mGroupId;
    private PersonsBean mPerson;
    /**
     * Not cancelable, so the user cannot dismiss it while a request is pending; it is set to null
     * once the member is deleted.
     */
    private LoadingDialog progressHUD;
    private FaceDelFaceHelper delPersonHelper;
    private FaceGetPersonHelper getPersonHelper;
    private FamilayEditPersonAdapter editAdapter;
    /**
     * Becomes true after any server callback below, success or failure, and stays true until the
     * activity ends.
     */
    private boolean isChanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.familay_editperson_activity);
        ButterKnife.bind(this);
        StatusUtils.setFullScreenStatur(this);
        StatusUtils.setLightStatusBarIcon(this, true);
        StatusBarUtil.setPaddingSmart(this, llTitleLay);
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        INSTANCE = this;
        progressHUD = new LoadingDialog(this).setCancelEnable(false);
        delPersonHelper = new FaceDelFaceHelper(this);
        getPersonHelper = new FaceGetPersonHelper(this);
        // Starts with no data; faces arrive through setData and refreshData, which need the
        // adapter built first.
        editAdapter = new FamilayEditPersonAdapter(this, null);
        editAdapter.setOnFamilayEditPersonListener(this);
        editAdapter.openLoadAnimation(false);
        recyclerFace.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerFace.setAdapter(editAdapter);
        setData();
    }

    public void setData() {
        // Requires the "person" and "groupId" extras; refreshData dereferences mPerson
        // immediately.
        this.mPerson = (PersonsBean) getIntent().getSerializableExtra("person");
        this.mGroupId = getIntent().getStringExtra("groupId");
        refreshData(mPerson);
        // Registered only after the first draw and unregistered in onDestroy; the subscribers
        // below need the views and helpers already set up.
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With no change, the key is left to the default back handling and no result is set.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isChanged) {
                FamilayFragment.newInstance().onRefresh();
                setResult(200);
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataPhotoBean(PhotoBean photoBean) {
        if (!new File(photoBean.getFileurl()).exists()) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void faceInfoAlreadyUpdated(FaceUploadEvent event) {
        LogUtil.i(TAG, "=============== faceInfoAlreadyUpdated =============== ");
        // progressHUD is null after the member was deleted, and mGroupId is null without the
        // extra; in either case no reload is started.
        if (progressHUD != null && getPersonHelper != null && mGroupId != null) {
            progressHUD.show();
            // The argument 3 is passed the same way in every list reload on this screen.
            getPersonHelper.getPersinList(mGroupId, 3);
        }
    }

    public void refreshData(PersonsBean personsBean) {
        this.mPerson = personsBean;
        recyclerFace.setVisibility(View.VISIBLE);
        // Replacing mPerson here makes later requests use the server's latest copy of this member.
        editAdapter.setFaceData(this.mPerson.getFaces());
        tvTitle.setText(mPerson.getPerson_name() + getString(R.string.familay_data));
        personName.setText(mPerson.getPerson_name());
    }

    @OnClick({R.id.change_familay_name_lay, R.id.edit_text, R.id.iv_back, R.id.iv_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_familay_name_lay:
                // Constants.ISCLICK works as a shared one-shot latch: it is cleared here when a
                // screen is launched and set back to true in onStop here or in onPause of the
                // rename screen, so a double tap opens only one screen.
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    Intent intent = new Intent(this, FamilayEditNameActivity.class);
                    // The rename screen reads the key "persons", not "person".
                    intent.putExtra("persons", mPerson);
                    startActivity(intent);
                }
                break;
            case R.id.edit_text:
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    Intent intent = new Intent(this, RegisterFamilyActivity.class);
                    intent.putExtra("person", mPerson);
                    intent.putExtra("groupId", mGroupId);
                    intent.putExtra("isEdit", true);
                    startActivity(intent);
                }
                break;
            case R.id.iv_back:
                if (isChanged) {
                    FamilayFragment.newInstance().onRefresh();
                    // Only a changed screen returns 200; finish runs either way.
                    setResult(200);
                }
                finish();
                break;
            case R.id.iv_del:
                new RuleAlertDialog(this).builder()
                        .setCancelable(false)
                        .setTitle(getString(R.string.delete_member_ok))
                        .setMsg(null)
                        .setPositiveButton(getString(R.string.delete), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Disabled until onDelPersonsSuc or onDelPersonsFailde re-enables
                                // it, which blocks a second delete request.
                                ivDel.setEnabled(false);
                                if (progressHUD != null && delPersonHelper != null) {
                                    progressHUD.show();
                                    // Deletes by group id and person id; the outcome arrives in
                                    // onDelPersonsSuc or onDelPersonsFailde.
                                    delPersonHelper.delPerson(mGroupId, mPerson.getPerson_id());
                                }
                            }
                        }).setNegativeButton(getString(R.string.label_cancel), null).show();
                break;
        }
    }

    @Override
    public void onRegisterFaceSuc(FaceRegisterBean registerFaceBean) {
        LogUtil.i(TAG, "=== sssss sssss sssss sssss ===");
        isChanged = true;
        // The loading dialog is left for the list callbacks to dismiss.
        getPersonHelper.getPersinList(mGroupId, 3);
    }

    @Override
    public void onRegisterFailed(String error) {
        LogUtil.i(TAG, "=== fffff fffff fffff fffff ===");
        if (progressHUD != null) progressHUD.dismiss();
        // Only the exact error string "5001" gets the dialog with the picture-quality message; any
        // other value shows a generic network toast.
        if ("5001".equals(error)) {
            new RuleAlertDialog(this).builder()
                    .setCancelable(false)
                    .setTitle(getString(R.string.add_wifi_tip))
                    .setMsg(getString(R.string.tv_poor_picture_quality))
                    .setMsgAlignStyle(Gravity.LEFT)
                    .setPositiveButton(getString(R.string.label_ok), null)
                    .setNegativeButton(getString(R.string.label_cancel), null).show();
        } else {
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }
    }

    @Override
    public void onRegisterFailed(FaceRegisterBean faceRegisterBean) {
        if (progressHUD != null) progressHUD.dismiss();
        // Fills the format string with the threshold first and the face quality second, so the
        // string resource must take them in that order.
        String format = String.format(getString(R.string.upload_photos_suc_failed), faceRegisterBean.getThreshold(), faceRegisterBean.getFacequality());
        new RuleAlertDialog(this).builder()
                .setCancelable(false)
                .setTitle(getString(R.string.add_wifi_tip))
                .setMsg(format)
                .setMsgAlignStyle(Gravity.LEFT)
                .setPositiveButton(getString(R.string.label_ok), null)
                .setNegativeButton(getString(R.string.label_cancel), null).show();
    }

    @Override
    public void onCreatePersonsSuc(AddPersonsBean addPersonsBean) {
        isChanged = true;
    }

    @Override
    public void onCreatePersonFailed(String error) {
        isChanged = true;
        if (progressHUD != null) progressHUD.dismiss();
        ToastUtils.MyToastCenter(getString(R.string.create_person_failed));
    }

    @Override
    public void onDelFaceSuc(int msgType) {
        isChanged = true;
        if (progressHUD != null) progressHUD.dismiss();
        // This event also reaches faceInfoAlreadyUpdated in this activity, which shows the dialog
        // and requests the list in addition to the direct call below.
        EventBus.getDefault().post(new FaceUploadEvent());
        getPersonHelper.getPersinList(mGroupId, 3);
    }

    @Override
    public void onDelFaceFailde(String error) {
        isChanged = true;
        if (progressHUD != null) progressHUD.dismiss();
        ToastUtils.MyToastCenter(getString(R.string.net_noperfect));
    }

    @Override
    public void onDelPersonsSuc() {
        ivDel.setEnabled(true);
        isChanged = true;
        if (progressHUD != null) {
            progressHUD.dismiss();
            // Nulled before the post so that this activity's own FaceUploadEvent subscriber and
            // hasFailedPost skip reloading a member that no longer exists.
            progressHUD = null;
        }
        EventBus.getDefault().post(new FaceUploadEvent());
        finish();
    }

    @Override
    public void onDelPersonsFailde(String error) {
        ivDel.setEnabled(true);
        isChanged = true;
        if (progressHUD != null) progressHUD.dismiss();
        ToastUtils.MyToastCenter(getString(R.string.net_noperfect));
    }

    @Override
    public void onGetPersonsSuc(PersonsBeans personsBean) {
        LogUtil.i(TAG, "onGetPersonsSuc : " + new Gson().toJson(personsBean));
        isChanged = true;
        if (progressHUD != null) progressHUD.dismiss();
        // A missing list is treated as the member being gone and closes the screen.
        if (personsBean == null || personsBean.getPersons() == null) {
            finish();
            return;
        }
        List<PersonsBean> persons = personsBean.getPersons();
        // Matches by person_id; e.g. if ids a and b come back and mPerson has id b, b is redrawn.
        // If no id matches, the screen keeps its current data.
        for (PersonsBean bean : persons) {
            if (mPerson.getPerson_id().equals(bean.getPerson_id())) {
                refreshData(bean);
                return;
            }
        }
    }

    @Override
    public void onGetPersonFailed(String error) {
        isChanged = true;
        if (progressHUD != null) progressHUD.dismiss();
        ToastUtils.MyToastCenter(getString(R.string.net_noperfect));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (delPersonHelper != null) delPersonHelper.onDestory();
        if (getPersonHelper != null) getPersonHelper.onDestory();
        INSTANCE = null;
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
        // Pairs with the register call in setData, so the bus stops delivering to this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only for request code 1000 with result 200, the result code the rename screen sets
        // together with "new_name"; data must then be non-null.
        if (requestCode == 1000 && resultCode == 200) {
            String newName = data.getStringExtra("new_name");
            personName.setText(newName);
            tvTitle.setText(newName + getString(R.string.familay_data));
            mPerson.setPerson_name(newName);
            FamilayFragment.newInstance().onRefresh();
            // Passes the change on to this screen's own caller even though isChanged is not set
            // here.
            setResult(200);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Constants.ISCLICK = true;
    }

    /**
     * Shows the message in a dialog whose OK button reloads the person list; Cancel only closes
     * the dialog.
     */
    public void hasFailedPost(String message) {
        LogUtil.i(TAG, "=== hasFailedPost hasFailedPost hasFailedPost ===" + message);
        new RuleAlertDialog(this).builder()
                .setCancelable(false)
                .setTitle(getString(R.string.hint))
                .setMsg(message)
                .setPositiveButton(getString(R.string.label_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (progressHUD != null && getPersonHelper != null) {
                            progressHUD.show();
                            getPersonHelper.getPersinList(mGroupId, 3);
                        }
                    }
                }).setNegativeButton(getString(R.string.label_cancel), null).show();
    }

    public void onDelPersonFace(FacesBean facesBean) {
        new RuleAlertDialog(this).builder()
                .setCancelable(false)
                .setTitle(getString(R.string.delete_photos))
                .setMsg(null)
                .setPositiveButton(getString(R.string.label_ok), view -> {
                    if (progressHUD != null) progressHUD.show();
                    ArrayList<String> faceIds = new ArrayList<>();
                    faceIds.add(facesBean.getFace_id());
                    // Sends a one-element id list, so each confirmation deletes exactly one face;
                    // onDelFaceSuc then reloads.
                    delPersonHelper.delFaces(mGroupId, mPerson.getPerson_id(), faceIds, 0);
                }).setNegativeButton(getString(R.string.label_cancel), null).show();
    }

    @Override
    public void onPreviewPersonFace(FacesBean facesBean, int selected) {
        ArrayList<String> mImages = new ArrayList<>();
        // The raw double cast assumes the adapter data is an ArrayList of FacesBean; URLs keep
        // adapter order, so selected points to the same item in the preview.
        for (FacesBean faces : (ArrayList<FacesBean>) (ArrayList) editAdapter.getData()) {
            mImages.add(faces.getImage_url());
        }
        Intent intent = new Intent(this, PicturePreviewActivity.class);
        intent.putExtra("imags", mImages);
        intent.putExtra("selected", selected);
        startActivity(intent);
    }
}
