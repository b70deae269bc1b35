/*
 * Renames one person in a device's face group. The person and device arrive as intent extras, and
 * the edit box starts with the current name. Save validates the text and sends a modify request
 * through FaceGroupManager. The manager answers through onModifyPerson or onError; this screen
 * acts only on those two callbacks. When the rename succeeds, the screen closes and hands the new
 * name back to the caller.
 */
package com.dortavio.camera.activity.face;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.attendance.AdBaseBean;
import com.dortavio.camera.bean.attendance.AdCreatePerson;
import com.dortavio.camera.bean.attendance.AdPersonBean;
import com.dortavio.camera.bean.attendance.AdPersonsBean;
import com.dortavio.camera.tools.FaceGroupManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.PatternVerify;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.progress.ZProgressHUD;

/**
 * 修改名称
 */
public class AdSetNameActivity extends BaseActivity implements BaseActivity.OnRightTitleItemClickListener, BaseActivity.OnBackClickListener, FaceGroupManager.OnFaceGroupInterface {

    @BindView(R.id.name_edit_edits)
    EditText nameEditEdits;
    @BindView(R.id.name_clear)
    ImageView nameClear;
    /**
     * Created in onCreate with the device serial and this activity as the listener, and released
     * in onDestroy.
     */
    FaceGroupManager faceGroupManager;

    private ZProgressHUD progressHUD;
    private AdPersonBean mPersonInfo;
    private DevicesBean mDevice;
    /**
     * Becomes true only in onModifyPerson, and onBackClick returns a result only when it is true.
     */
    private boolean isChanged = false;

    /**
     * The trimmed name from the last save attempt, returned to the caller as "new_name".
     */
    private String mNewName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_ad_setname);
        setTvTitle(getString(R.string.change_name));
        setRight(getString(R.string.save));
        setRightClickListener(this);
        setBackClickListener(this);
        isChanged = false;
        progressHUD = ZProgressHUD.getInstance(this);
        Intent it = getIntent();
        // Both extras are used straight away, so if "personsBean" or "device" is missing,
        // getSerializableExtra returns null and a NullPointerException follows.
        mPersonInfo = (AdPersonBean) it.getSerializableExtra("personsBean");
        mDevice = (DevicesBean) it.getSerializableExtra("device");
        faceGroupManager = new FaceGroupManager(mDevice.getSn(), this);
        nameEditEdits.setText(mPersonInfo.getName());
    }

    @OnClick(R.id.name_clear)
    public void onClick() {
        nameEditEdits.setText("");
    }

    @Override
    public void onRightTitleItemClock() {
        // Checks run in order: empty, unchanged, illegal characters. For example, "  Ann " trims
        // to "Ann"; if the stored name is "Ann", the screen closes without a request and returns
        // no result, because isChanged is still false.
        mNewName = nameEditEdits.getText().toString().trim();
        if ("".equals(mNewName)) {
            ToastUtils.MyToastCenter(getString(R.string.name_can_not_be_empty));
            return;
        }
        if (mNewName.equals(mPersonInfo.getName())) {
            onBackClick();
            return;
        }
        if(!PatternVerify.isLegalString(mNewName)){
            ToastUtils.MyToastCenter(getString(R.string.tv_unLegal_string));
            return;
        }
        // The progress dialog is dismissed in onModifyPerson or onError, whichever callback
        // arrives.
        progressHUD.setMessage(getString(R.string.change_name));
        progressHUD.show();
        faceGroupManager.modifyPerson(mPersonInfo.getGroupID(), mPersonInfo.getPersonID(), mNewName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (faceGroupManager != null) {
            faceGroupManager.release();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Resets the global click gate that AttendanceRecordActivity clears before it launches a
        // screen, so list taps work again once this screen is hidden.
        Constants.ISCLICK = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // onBackClick already finishes the activity, and super.onKeyDown still runs
            // afterwards.
            onBackClick();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackClick() {
        // The result code is the literal 200, not RESULT_OK, so the caller has to check for 200.
        if (isChanged) {
            Intent it = new Intent();
            it.putExtra("new_name", mNewName);
            setResult(200, it);
        }
        finish();
    }

    @Override
    public void onGroupId(String id) {

    }

    @Override
    public void onGroupPersonsBack(AdPersonsBean response) {

    }

    @Override
    public void onCreatePersonBack(AdCreatePerson response) {
    }

    @Override
    public void onGetPersonBack(AdPersonsBean response) {

    }

    @Override
    public void onModifyPerson(AdBaseBean response) {
        if (progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
        isChanged = true;
        ToastUtils.MyToastCenter(getString(R.string.cloud_succdevname));
        onBackClick();
    }

    @Override
    public void onDelPersonBack(AdBaseBean response) {

    }

    @Override
    public void onDelFaceBack(AdBaseBean response) {

    }

    @Override
    public void onError(FaceGroupManager.ACTION action) {
        if (progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
        ToastUtils.MyToastCenter(getString(R.string.net_noperfect));
    }
}
