package com.dortavio.camera.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.camera.R;
import com.dortavio.camera.activity.homepage.ShareQrCodeActivity;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.tools.AuthorityManager;

import butterknife.ButterKnife;

/**
 * 选择分享方式：账号 (手机/邮箱) 或二维码。默认授予实时预览权限，之后可在 ShareUserInfoActivity 修改。
 */
public class ShareMethodSelectActivity extends BaseActivity {
    private static final int REQUEST_SHARE = 10;

    View lineView;
    RecyclerView recycler;
    TextView tvNoshareHistory;
    RelativeLayout rlRecyclerLay;
    LinearLayout llBottomLay;

    private String deviceId;
    private DevicesBean device;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_share_method_select);
        ButterKnife.bind(this);
        setTvTitle(getString(R.string.share_method_title));
        deviceId = getIntent().getStringExtra("deviceId");
        device = (DevicesBean) getIntent().getSerializableExtra("device");
    }

    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_Account_sharing:
                intent = new Intent(this, ShareWithUserNameActivity.class);
                break;
            case R.id.ll_QR_code_sharing:
                intent = new Intent(this, ShareQrCodeActivity.class);
                break;
            default:
                return;
        }
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("device", device);
        intent.putExtra("authority", AuthorityManager.setLiveVideoAuthority(0, true));
        startActivityForResult(intent, REQUEST_SHARE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SHARE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
