/*
 * Screen in the add-device flow that explains video encryption and lets the user either leave or
 * go on to set a video password. The tip text is built as HTML with coloured spans from three
 * string resources. The continue button looks up the device by the shared serial in Constants,
 * hands it to VideoSetPwdActivity, then closes this screen.
 */
package com.dortavio.camera.activity.adddev;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavio.camera.R;
import com.dortavio.camera.activity.devconfiguration.VideoSetPwdActivity;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.presenter.devices.MnDeviceManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.Utils;

public class AddEncryptedDevActivity extends BaseActivity {
    @BindView(R.id.btnExit)
    Button btnExit;
    @BindView(R.id.btnContinueOpen)
    Button btnContinueOpen;
    @BindView(R.id.smart_tip)
    TextView smartTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_addencryted_dev);
        setTvTitle(getString(R.string.tv_video_encryption));
        // The back button is hidden, which leaves the two buttons as the on-screen exits.
        setBackBtnVisibility(View.GONE);
        String tips = "<font color='#222222'>"
                + getString(R.string.add_encry_1)
                + "</font>"
                + "<font color='#49a6f6'>"
                + getString(R.string.add_encry_2)
                + "</font>"
                + "<font color='#222222'>"
                + getString(R.string.add_encry_3)
                ;
        // Html.fromHtml turns the font tags into colour spans, so the middle string shows in the
        // accent colour.
        smartTip.setText(Html.fromHtml(tips));
    }

    @OnClick({R.id.btnContinueOpen, R.id.btnExit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnExit:
                //退出
                finish();
                break;
            case R.id.btnContinueOpen:
                //继续开启
                //设置密码
                if (Utils.isFastClick()) {
                    return;
                }

                // The bound device as the device list holds it (with its id, which the code request sends).
                DevicesBean deviceBean = MnDeviceManager.getInstance().getDeviceBySnOrId(Constants.sn);
                Intent intent = new Intent(this, VideoSetPwdActivity.class);
                intent.putExtra("deviceBean",deviceBean);
                startActivity(intent);
                // Because this screen finishes here, going back from the password screen does not
                // return to it.
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
