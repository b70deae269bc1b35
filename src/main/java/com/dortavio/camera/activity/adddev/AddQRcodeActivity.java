/*
 * Drives device adding from a QR code. The scanner callback and a picked gallery image both feed
 * analyzeQrcodeData. That method either asks the server for the product behind a serial number or,
 * for a code without one, accepts a share invitation. The presenter answers through onQrSnSuccess
 * or onQrFail, and the share helper through its success and failure callbacks. Each answer clears
 * isQuerying, which blocks new scans while a request is out. goNext then picks wired, hotspot or
 * device-check setup from AddDeviceTypeManager. A static instance and the app's activity stack let
 * other screens reach or close this one; both are cleared in onDestroy.
 */
package com.dortavio.camera.activity.adddev;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.adddev.mvp.DataBean;
import com.dortavio.camera.activity.adddev.mvp.qrsn.QrSnPresenter;
import com.dortavio.camera.activity.adddev.mvp.qrsn.QrSnPresenterImpl;
import com.dortavio.camera.activity.adddev.mvp.qrsn.QrSnView;
import com.dortavio.camera.activity.adddev.scan.CusScanView;
import com.dortavio.camera.presenter.ShareInviteBindHelper;
import com.dortavio.camera.presenter.viewinface.ShareInviteBindView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.SharedPreferUtils;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.Utils;

import me.devilsen.czxing.code.BarcodeReader;
import me.devilsen.czxing.code.CodeResult;
import me.devilsen.czxing.util.BitmapUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫描设备机身上的二维码添加设备: 取出序列号 (SN) 和验证码 (VN), 按序列号向服务器查询产品,
 * 再按产品的配网能力进入下一步; 也可以手动选择产品 (AddMultiDevActivity).
 * 从首页进来时, 不是设备标签的二维码当作别人分享设备的二维码 (邀请码), 以当前用户接受分享
 */
public class AddQRcodeActivity extends AppCompatActivity implements QrSnView, ShareInviteBindView {

    private static final String TAG = "AddQRcodeActivity";
    /**
     * Points at the most recently created screen; onDestroy clears it only while it is still this
     * one, so an older instance's destroy cannot drop a newer one.
     */
    private static AddQRcodeActivity instance;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.tv_example)
    TextView tvExample;
    @BindView(R.id.bottom_mask)
    LinearLayout bottomMask;
    @BindView(R.id.zxingview)
    CusScanView zxingview;
    @BindView(R.id.scan_back)
    Button scanBack;
    @BindView(R.id.add_Manual)
    TextView addManual;
    @BindView(R.id.iv_flight)
    TextView ivFlight;
    @BindView(R.id.qrcode_photo)
    TextView qrcodePhoto;

    // 从产品选择界面进来 (已选好产品, 只差序列号)
    private boolean isScanBind;
    /**
     * Serial read from the last accepted label; goNext passes it on and writes it through
     * AddDeviceTypeManager.
     */
    private String snResult;
    // 查询中不再处理新的扫码结果
    private boolean isQuerying;
    /**
     * Both helpers are released in onDestroy, so late replies stop reaching a finished screen.
     */
    private QrSnPresenter mQrSnPresenter;
    private ShareInviteBindHelper mShareInviteBindHelper;

    public static AddQRcodeActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_camera_two);
        ButterKnife.bind(this);
        instance = this;
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        // Records when adding started and sets add_type to 1 in the shared Constants, for screens
        // that read them later.
        Constants.click_add_time = System.currentTimeMillis();
        Constants.add_type = 1;
        isScanBind = getIntent().getBooleanExtra("isScanBind", false);
        // Here isScanBind only changes the prompt; it also makes analyzeQrcodeData reject codes
        // without a serial and makes onQrFail continue anyway.
        if (isScanBind) {
            tvScan.setText(R.string.scan_device_code);
        }
        mQrSnPresenter = new QrSnPresenterImpl(this);
        mShareInviteBindHelper = new ShareInviteBindHelper(this);

        zxingview.synchLifeStart(this);
        zxingview.setmCallBack(new CusScanView.CallBack() {
            @Override
            public void resultBack(String result) {
                // The result is posted to the main thread before it touches views or the
                // isQuerying state.
                runOnUiThread(() -> analyzeQrcodeData(result));
            }

            @Override
            public void resultAlarm() {
                // Opens the gallery exactly as the photo button does.
                pickPicture();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both shared flags are reset whenever this screen leaves the foreground.
        Constants.isClickScan = false;
        Constants.QRCODETIP = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against clearing the static reference to a newer instance.
        if (instance == this) {
            instance = null;
        }
        if (mQrSnPresenter != null) {
            mQrSnPresenter.unAttachView();
        }
        if (mShareInviteBindHelper != null) {
            mShareInviteBindHelper.onDestory();
        }
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
    }

    @OnClick({R.id.scan_back, R.id.add_Manual, R.id.iv_flight, R.id.qrcode_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scan_back:
                finish();
                break;
            case R.id.add_Manual:
                startActivity(new Intent(this, AddMultiDevActivity.class));
                break;
            case R.id.iv_flight:
                // The button's selected state follows the value toggleLight returns.
                ivFlight.setSelected(zxingview.toggleLight());
                break;
            case R.id.qrcode_photo:
                pickPicture();
                break;
        }
    }

    private void pickPicture() {
        Intent innerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 1 is matched in onActivityResult.
        startActivityForResult(innerIntent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and missing data are ignored.
        if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            decodeImage(data.getData());
        }
    }

    /**
     * 识别相册图片里的二维码
     */
    private void decodeImage(Uri uri) {
        // Every failure path below shows the same "unrecognized" toast and stops.
        if (uri == null) {
            ToastUtils.MyToastCenter(getString(R.string.unrecognized_QR));
            return;
        }
        String[] proj = {MediaStore.Images.Media.DATA};
        // Resolves the content Uri to a file path through the DATA column; a provider without that
        // column gives index -1 and so a null path.
        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
        if (cursor == null) {
            ToastUtils.MyToastCenter(getString(R.string.unrecognized_QR));
            return;
        }
        int index = cursor.getColumnIndex(proj[0]);
        // An empty cursor also yields null, and the cursor is closed before decoding either way.
        String imagePath = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : null;
        cursor.close();
        if (imagePath == null) {
            ToastUtils.MyToastCenter(getString(R.string.unrecognized_QR));
            return;
        }
        Bitmap bitmap = BitmapUtil.getDecodeAbleBitmap(imagePath);
        // Reads one code from the loaded bitmap; an image with no readable code gives null.
        CodeResult result = BarcodeReader.getInstance().read(bitmap);
        if (result == null) {
            ToastUtils.MyToastCenter(getString(R.string.unrecognized_QR));
            return;
        }
        // A decoded image takes the same path as a live scan, including the isQuerying check.
        analyzeQrcodeData(result.getText());
    }

    /**
     * 开始处理二维码数据: 有序列号就查询产品; 没有序列号的码是分享二维码, 用其中的邀请码接受分享
     * (已选好产品时只认设备标签)
     * @param qrContent 二维码的内容
     */
    private void analyzeQrcodeData(String qrContent) {
        LogUtil.i(TAG, "analyzeQrcodeData result==>" + qrContent);
        // Repeated reads of one code while a request is out start no second request.
        if (isQuerying) {
            return;
        }
        Utils.getVn(qrContent);
        // An empty serial means the code is not a device label.
        snResult = Utils.getSn(qrContent);
        if (TextUtils.isEmpty(snResult)) {
            // 已选好产品时要扫的是设备标签
            if (isScanBind || TextUtils.isEmpty(qrContent)) {
                ToastUtils.MyToastCenter(getString(R.string.unrecognized_QR));
                return;
            }
            // Set before the request and cleared by either share callback.
            isQuerying = true;
            // Whitespace around the scanned text is trimmed before it is used as the invitation
            // code.
            mShareInviteBindHelper.shareInviteBindUser(SharedPreferUtils.read("Info_Login", "user_id", Constants.userid), qrContent.trim());
            return;
        }
        Constants.sn = snResult;
        isQuerying = true;
        // The reply arrives at onQrSnSuccess or onQrFail, which clear isQuerying.
        mQrSnPresenter.getSnToProductAction(snResult);
    }

    @Override
    public void onQrSnSuccess(DataBean data) {
        isQuerying = false;
        // A missing reply or any code other than 2000 goes to onQrFail, carrying the server's
        // message when there is one.
        if (data == null || data.getCode() != 2000) {
            onQrFail(data == null ? null : data.getMsg());
            return;
        }
        // 服务器给出的产品配置优先; 没有配置时保留之前选择的产品
        if (data.getProduct_config() != null) {
            AddDeviceTypeManager.getInstance().copyObject(data);
        }
        goNext();
    }

    @Override
    public void onQrFail(String msg) {
        isQuerying = false;
        // For example, with a chosen product an unknown serial still reaches goNext; otherwise the
        // user sees the message and can scan again, since isQuerying is already false.
        if (isScanBind) {
            // 产品已经选好, 凭序列号继续
            goNext();
        } else {
            ToastUtils.MyToastCenter(TextUtils.isEmpty(msg) ? getString(R.string.net_err) : msg);
        }
    }

    @Override
    public void onGetShareInviteBindSuc() {
        isQuerying = false;
        // 分享的设备已加入账号: 刷新首页设备列表
        ToastUtils.MyToastCenter(getString(R.string.add_addsuccess));
        // Posted as a plain string, so subscribers must match that exact text.
        EventBus.getDefault().post("bindSucc");
        finish();
    }

    @Override
    public void onGetShareInviteBindFailed(String msg) {
        isQuerying = false;
        // With isQuerying cleared, the next scan can retry.
        ToastUtils.MyToastCenter(TextUtils.isEmpty(msg) ? getString(R.string.net_err) : msg);
    }

    /**
     * 按产品的配网能力进入下一步: 扫码绑定 (5) 和只有网线的设备走有线绑定, 其它走智能配网 (AP 或设备检查)
     */
    private void goNext() {
        AddDeviceTypeManager manager = AddDeviceTypeManager.getInstance();
        manager.writeDeviceSnTip(snResult);
        // The product's bind way; only the value 5 is tested below.
        int bindWay = manager.thoughProductAbilityToBind();
        LogUtil.i(TAG, "goNext sn==>" + snResult + ", bindWay==>" + bindWay);
        Intent intent;
        // Order matters: a chosen product always goes wired, even if it supports hotspot mode, and
        // hotspot mode wins over the device check only after that. For example, isScanBind false,
        // bindWay 3, not net-only and hotspot supported leads to AddApWifiBindStep1Activity.
        if (isScanBind || bindWay == 5 || manager.isDeviceHasNetOnly()) {
            intent = new Intent(this, AddPTwoSetNetActivity.class);
            // Only the wired step gets the serial, the hotspot step gets the device type, and the
            // device check gets no extras.
            intent.putExtra("devSn", snResult);
        } else if (manager.isContainApMode()) {
            intent = new Intent(this, AddApWifiBindStep1Activity.class);
            intent.putExtra("devtype", manager.getDeviceType());
        } else {
            intent = new Intent(this, AddCheckDevActivity.class);
        }
        // This screen stays open underneath; later screens such as the bind-failure screen close
        // it through the activity stack.
        startActivity(intent);
    }
}
