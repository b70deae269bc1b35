/*
 * Lets the user edit a nickname and save it from the title bar's right-hand button. onCreate fills
 * the field from the "nickname" extra. A save tap trims the text and rejects an empty result with
 * an inline tip; otherwise it shows a loading dialog and asks EditInfoHelper to store the name.
 * The helper answers through onSucc or onError, and on success the name is also written to shared
 * preferences before being returned.
 */
package com.dortavio.camera.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.bean.UserInfoBean;
import com.dortavio.camera.databinding.ActivityEditInfoBinding;
import com.dortavio.camera.presenter.EditInfoHelper;
import com.dortavio.camera.presenter.viewinface.EditInfoView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.ToastUtils;

/**
 * 修改昵称：右上角保存，成功后把新昵称以 "updateName" 带回 (结果码 20)
 */
public class EditInfoActivity extends BaseActivity implements EditInfoView, BaseActivity.OnRightTitleItemClickListener {
    private ActivityEditInfoBinding bind;
    private EditInfoHelper editInfoHelper;
    private LoadingDialog loadingDialog;
    /**
     * Kept from the tap so onSucc saves the text that was sent, not anything from the returned
     * bean.
     */
    private String newName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityEditInfoBinding.inflate(getLayoutInflater());
        setView(bind.getRoot());
        setTvTitle(getString(R.string.info_edit_name));
        setRight(getString(R.string.info_save));
        setRightClickListener(this);
        editInfoHelper = new EditInfoHelper(this);
        loadingDialog = new LoadingDialog(this);

        bind.editTitle.setText(getString(R.string.info_nickname));
        String nickname = getIntent().getStringExtra("nickname");
        if (!TextUtils.isEmpty(nickname)) {
            bind.editEdits.setText(nickname);
            // Places the cursor after the last character so typing appends to the existing name.
            bind.editEdits.setSelection(nickname.length());
        }
        bind.etClear.setOnClickListener(v -> bind.editEdits.setText(""));
    }

    @Override
    public void onRightTitleItemClock() {
        // Trimming means a name of only spaces counts as empty and is never sent.
        newName = bind.editEdits.getText().toString().trim();
        if (TextUtils.isEmpty(newName)) {
            bind.editTip.setText(getString(R.string.info_nickname_empty));
            return;
        }
        loadingDialog.show();
        editInfoHelper.setNickName(newName);
    }

    @Override
    public void onSucc(UserInfoBean userInfoBean) {
        loadingDialog.dismiss();
        // The key is prefixed with Constants.USER_ID, so each account on the device keeps its own
        // nickname.
        SharedPreferUtils.write("Info_Login", Constants.USER_ID + "nickname", newName);
        Intent intent = new Intent();
        intent.putExtra("updateName", newName);
        setResult(20, intent);
        finish();
    }

    @Override
    public void onError(String error) {
        loadingDialog.dismiss();
        // The helper's error text is not shown; every failure gets the same network message, and
        // the screen stays open for another try.
        ToastUtils.MyToastCenter(getString(R.string.net_noperfect));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover onDestroy running after an onCreate that ended before these were
        // created.
        if (editInfoHelper != null) {
            editInfoHelper.onDestory();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
