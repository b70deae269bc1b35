/*
 * Lets the user rename one family member, starting from the name in the PersonsBean passed in.
 * Save trims and checks the text, then sends it through FaceUpdataInfoHelper while a progress HUD
 * is shown. On success the screen posts a FaceUploadEvent for other screens, marks the change and
 * closes with result 200 carrying "new_name". On failure it only shows a toast and stays open.
 * onPause sets the shared Constants.ISCLICK flag back to true, so the screen that launched this
 * one accepts clicks again.
 */
package com.dortavio.camera.activity.family;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.bean.face.PersonsBean;
import com.dortavio.camera.event.FaceUploadEvent;
import com.dortavio.camera.presenter.FaceUpdataInfoHelper;
import com.dortavio.camera.presenter.viewinface.FaceUpdataInfoView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.PatternVerify;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.widget.progress.ZProgressHUD;

import org.greenrobot.eventbus.EventBus;

/**
 * 家庭成员人员信息编辑页面
 */
public class FamilayEditNameActivity extends BaseActivity implements BaseActivity.OnRightTitleItemClickListener, FaceUpdataInfoView, BaseActivity.OnBackClickListener {

    @BindView(R.id.name_edit_edits)
    EditText nameEditEdits;
    @BindView(R.id.name_clear)
    ImageView nameClear;

    /**
     * Holds the trimmed text last submitted; it is returned as "new_name" only after the server
     * has accepted it.
     */
    private String mNewName = "";
    private PersonsBean mPerson;
    private ZProgressHUD progressHUD;
    private FaceUpdataInfoHelper updataInfoHelper;
    /**
     * Set only on a successful update; onBackClick reads it to decide whether to report a result.
     */
    private boolean isChanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.familay_editname_activity);

        setTvTitle(getString(R.string.change_name));
        setRight(getString(R.string.save));

        setRightClickListener(this);
        setBackClickListener(this);

        isChanged = false;
        progressHUD = ZProgressHUD.getInstance(this);
        updataInfoHelper = new FaceUpdataInfoHelper(this);

        // Requires the "persons" extra; without it getPerson_name below throws a
        // NullPointerException.
        mPerson = (PersonsBean) getIntent().getSerializableExtra("persons");
        nameEditEdits.setText(mPerson.getPerson_name());

    }

    @OnClick(R.id.name_clear)
    public void onClick() {
        nameEditEdits.setText("");
    }

    @Override
    public void onRightTitleItemClock() {
        mNewName = nameEditEdits.getText().toString().trim();
        // Whitespace-only input trims to "" and is rejected here before any request, e.g. "   "
        // becomes "" and shows the empty-name toast.
        if ("".equals(mNewName)) {
            ToastUtils.MyToastCenter(getString(R.string.name_can_not_be_empty));
            return;
        }
        // 检验家庭成员名称合法性
        if (!PatternVerify.isLegalString(mNewName)) {
            ToastUtils.MyToastCenter(getString(R.string.tv_unLegal_string));
            return;
        }
        progressHUD.setMessage(getString(R.string.change_name));
        progressHUD.show();
        // The HUD stays up until one of the two callbacks below dismisses it.
        updataInfoHelper.upDataPerson(mPerson.getPerson_id(), mNewName, "OK", 0, null, null, null);
    }

    @Override
    public void onUpdataInfoSuc(BaseBean baseBean) {
        if (progressHUD.isShowing()) progressHUD.dismiss();
        EventBus.getDefault().post(new FaceUploadEvent());
        isChanged = true;
        // Reuses the back path so the result and finish happen in one place; isChanged must be set
        // first or no result is sent.
        onBackClick();
    }

    @Override
    public void onUpdataInfoFailed(String error) {
        if (progressHUD.isShowing()) progressHUD.dismiss();
        ToastUtils.MyToastCenter(getString(R.string.net_noperfect));
    }

    @Override
    protected void onPause() {
        super.onPause();
        Constants.ISCLICK = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackClick() {
        if (isChanged) {
            Intent intent = new Intent();
            intent.putExtra("new_name", mNewName);
            // Result code 200 with "new_name" is the pair that
            // FamilayEditPersonActivity.onActivityResult checks for.
            setResult(200, intent);
        }
        finish();
    }
}
