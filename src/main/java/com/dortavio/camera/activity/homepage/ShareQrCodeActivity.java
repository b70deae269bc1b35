package com.dortavio.camera.activity.homepage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.presenter.ShareQrCodeImageHelper;
import com.dortavio.camera.presenter.viewinface.ImageCodeView;
import com.dortavio.camera.utils.ToastUtils;

import butterknife.ButterKnife;

/**
 * 二维码分享：按所选有效期生成分享二维码，对方扫码即获得授权；可保存到相册
 */
public class ShareQrCodeActivity extends BaseActivity implements ImageCodeView {
    /** 四个有效期选项 (小时)，0 为永久 */
    private static final int[] TIME_LIMITS = {0, 24, 24 * 7, 24 * 30};

    ImageView ivQrcodeImage;
    ImageView ivQrcodeCreateFailed;
    FrameLayout flQrcodeCreateFailedLay;
    TextView tvUersMsg;
    TextView tv5Minutes;
    Button btSaveAlbum;
    TextView tvSharingTime1;
    TextView tvSharingTime2;
    TextView tvSharingTime3;
    TextView tvSharingTime4;
    TextView tvValidPeriodView;

    private ShareQrCodeImageHelper qrCodeImageHelper;
    private String deviceId;
    private int authority;
    private int timeLimit = 0;
    private Bitmap qrBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.share_qr_code_invite_activity);
        ButterKnife.bind(this);
        setTvTitle(getString(R.string.share_by_qrcode));
        deviceId = getIntent().getStringExtra("deviceId");
        authority = getIntent().getIntExtra("authority", 1);
        qrCodeImageHelper = new ShareQrCodeImageHelper(this, this);
        selectTime(0);
    }

    private void selectTime(int index) {
        TextView[] items = {tvSharingTime1, tvSharingTime2, tvSharingTime3, tvSharingTime4};
        for (int i = 0; i < items.length; i++) {
            items[i].setSelected(i == index);
        }
        timeLimit = TIME_LIMITS[index];
        tvValidPeriodView.setText(items[index].getText());
        loadQrCode();
    }

    private void loadQrCode() {
        flQrcodeCreateFailedLay.setVisibility(View.GONE);
        qrCodeImageHelper.getShareQrCode(deviceId, authority, timeLimit);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_qrcode_create_failed:
            case R.id.tv_5_minutes:
                loadQrCode();
                break;
            case R.id.bt_share_album:
                if (qrBitmap != null) {
                    MediaStore.Images.Media.insertImage(getContentResolver(), qrBitmap, "share_qrcode", "");
                    ToastUtils.MyToastCenter(getString(R.string.share_qrcode_saved));
                }
                break;
        }
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_sharing_time_1:
                selectTime(0);
                break;
            case R.id.tv_sharing_time_2:
                selectTime(1);
                break;
            case R.id.tv_sharing_time_3:
                selectTime(2);
                break;
            case R.id.tv_sharing_time_4:
                selectTime(3);
                break;
        }
    }

    @Override
    public void onCaptchaSuc(long sessionId, byte[] data) {
        qrBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (qrBitmap == null) {
            onCaptchaError(null);
            return;
        }
        ivQrcodeImage.setImageBitmap(qrBitmap);
    }

    @Override
    public void onCaptchaError(String msg) {
        flQrcodeCreateFailedLay.setVisibility(View.VISIBLE);
    }
}
