/*
 * Shows a device's name and serial number, and draws a QR code that encodes only the serial
 * number, all from the DevicesBean passed as "device".
 */
package com.dortavio.camera.activity.devconfiguration;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.mining.zxing.encoding.EncodingHandler;
import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.DensityUtil;

/**
 * 设备二维码: 以设备序列号生成二维码, 供分享或重新添加设备时扫描
 */
public class DevQRCodebySnActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_dev_qrcode_by_sn);
        setTvTitle(getString(R.string.tv_dev_qr_code));
        DevicesBean device = (DevicesBean) getIntent().getSerializableExtra("device");
        ImageView ivQrCode = findViewById(R.id.iv_dev_qr_code);
        TextView tvDevName = findViewById(R.id.tv_dev_qr_name);
        TextView tvDevSn = findViewById(R.id.tv_dev_qr_sn);
        // Without the extra the views keep their layout defaults and no code is drawn.
        if (device == null) {
            return;
        }
        tvDevName.setText(device.getDev_name());
        tvDevSn.setText(device.getSn());
        try {
            // The side is 220 dp converted to pixels for this screen; an encoding failure is only
            // logged and leaves the image unset.
            Bitmap bitmap = EncodingHandler.createQRCode(device.getSn(), DensityUtil.dip2px(this, 220));
            if (bitmap != null) {
                ivQrCode.setImageBitmap(bitmap);
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sets the shared Constants.ISCLICK flag back to true each time the screen stops.
        Constants.ISCLICK = true;
    }
}
