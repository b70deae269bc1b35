/*
 * Sends a share invitation for one device to an account typed as a phone number or email address,
 * optionally prefilled from the contact extra. The confirm button runs share, which picks email or
 * SMS from the input and shows a loading dialog until ShareSMSHelper answers. Success returns
 * RESULT_OK and closes, which ShareMethodSelectActivity passes on to its own caller.
 */
package com.dortavio.camera.activity.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.databinding.ActivityShareWithUserNameBinding;
import com.dortavio.camera.presenter.ShareSMSHelper;
import com.dortavio.camera.presenter.viewinface.ShareSMSView;
import com.dortavio.camera.utils.ToastUtils;

/**
 * 按账号分享：输入对方的手机号或邮箱，发出分享邀请 (对方在首页接受)
 */
public class ShareWithUserNameActivity extends BaseActivity implements ShareSMSView {
    private ActivityShareWithUserNameBinding bind;
    private ShareSMSHelper shareSMSHelper;
    private LoadingDialog loadingDialog;
    private String deviceId;
    private int authority;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityShareWithUserNameBinding.inflate(getLayoutInflater());
        setView(bind.getRoot());
        setTvTitle(getString(R.string.share_by_account));
        deviceId = getIntent().getStringExtra("deviceId");
        // Falls back to 1 when no authority extra was passed.
        authority = getIntent().getIntExtra("authority", 1);
        shareSMSHelper = new ShareSMSHelper(this);
        loadingDialog = new LoadingDialog(this);
        String contact = getIntent().getStringExtra("contact");
        if (!TextUtils.isEmpty(contact)) bind.edShareContact.setText(contact);
        bind.btnConfirm.setOnClickListener(v -> share());
    }

    private void share() {
        // Whitespace is trimmed, so input made only of spaces counts as empty.
        String contact = bind.edShareContact.getText().toString().trim();
        if (TextUtils.isEmpty(contact)) {
            ToastUtils.MyToastCenter(getString(R.string.share_contact_empty));
            return;
        }
        loadingDialog.show();
        // Any input containing @ is treated as an email address; everything else goes out as SMS
        // with an empty second argument.
        if (contact.contains("@")) {
            shareSMSHelper.sendShareEmail(deviceId, contact, authority);
        } else {
            shareSMSHelper.sendShareSms(deviceId, "", contact, authority);
        }
    }

    @Override
    public void onShareSmsSuc() {
        loadingDialog.dismiss();
        ToastUtils.MyToastCenter(getString(R.string.share_sent));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onShareSmsFailed(String msg) {
        loadingDialog.dismiss();
        // The server message is shown when present, otherwise a generic failure text; the screen
        // stays open so the user can retry.
        ToastUtils.MyToastCenter(TextUtils.isEmpty(msg) ? getString(R.string.share_failed) : msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shareSMSHelper != null) shareSMSHelper.onDestory();
        if (loadingDialog != null) loadingDialog.dismiss();
    }
}
