/*
 * Shows a camera QR scanner and returns the decoded text to the calling activity, either from the
 * live camera view or from a picture chosen in the gallery. onCreate asks for camera permission,
 * writes scan setup values into the shared Constants and registers a callback on the scan view. A
 * camera result goes to analyzeQrcodeData on the UI thread, while resultAlarm opens the gallery
 * picker, whose result goes through onActivityResult to decodeImage and then to the same
 * analyzeQrcodeData. That method sets result code 100 with either "snResult" or "scanResult",
 * depending on scanType, and finishes the activity. onResume posts a delayed message through
 * MainHandler that updates the scan view's example text.
 */
package com.dortavio.camera.activity.personal;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.adddev.scan.CusScanAllView;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.dortavio.camera.utils.Utils;
import com.dortavio.camera.widget.PermissionUtil;
import com.dortavio.camera.widget.RuleAlertDialog;

import java.lang.ref.WeakReference;

import me.devilsen.czxing.code.BarcodeReader;
import me.devilsen.czxing.code.CodeResult;
import me.devilsen.czxing.util.BitmapUtil;

public class HelpScanQRcodeActivity extends AppCompatActivity implements View.OnClickListener {

    private static final int PERMISSIONS_REQUEST_CAMERA = 1;
    private String TAG = HelpScanQRcodeActivity.class.getSimpleName();

    @BindView(R.id.zxingAllview)
    CusScanAllView zxingview1;

    @BindView(R.id.scan_back)
    Button scanBack;
    /**
     * Read from the "scanType" intent extra, defaulting to 1000; only the value 1 makes
     * analyzeQrcodeData extract a serial number, and any other value returns the raw text.
     */
    private int scanType;
    /**
     * Set when the user is sent to the system settings after a denied request, so the next
     * onResume checks camera permission once more.
     */
    private boolean isClickSetting;
    /**
     * Serial number parsed from the latest result when scanType is 1.
     */
    private String snResult;
    /**
     * Holds the activity only weakly, so a delayed message cannot keep a finished screen alive.
     */
    MainHandler mainHandler = new MainHandler(this);

    public boolean isOpen = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_camera_two_help);
        ButterKnife.bind(this);
        // Runtime permission checks apply only from API 23. The dialog explains the need before
        // the system prompt, which is requested with code 1000 to match
        // onRequestPermissionsResult. The negative button only dismisses the dialog and makes no
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                new RuleAlertDialog(this).builder().setCancelable(false).setTitle(getString(R.string.tv_access_request))
                        .setMsg(PermissionUtil.convertPermissionsMsg(this,Manifest.permission.CAMERA))
                        .setPositiveButton(getString(R.string.go_to_open), view -> ActivityCompat.requestPermissions(HelpScanQRcodeActivity.this,new String[]{Manifest.permission.CAMERA},1000))
                        .setNegativeButton(getString(R.string.next_time_say), null)
                        .show();
            }
        }
        LogUtil.i(TAG, "--- onCreate ---");
        // Registered in the application's activity stack here and removed again in onDestroy.
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        // Records the current time and sets add_type to 1 in Constants, which are static fields
        // that other screens can read.
        Constants.click_add_time = System.currentTimeMillis();
        Constants.add_type=1;
        scanType=getIntent().getIntExtra("scanType",1000);

        zxingview1.setVisibility(View.VISIBLE);
        zxingview1.synchLifeStart(this);
        zxingview1.setmCallBackAll(new CusScanAllView.CallBack() {
            @Override
            public void resultBack(String result) {
                // Posted to the UI thread because analyzeQrcodeData sets the result and finishes
                // the activity; runOnUiThread runs the code at once if it is already on that
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.i(TAG, "CusScanAllView configScanType ScanTypeConfig.ONLY_QR_CODE resultBack");
                        analyzeQrcodeData(result);
                    }
                });


            }

            @Override
            public void resultAlarm() {
                // Request code 1 is the only case onActivityResult sends to decodeImage.
                Intent innerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(innerIntent, 1);

            }
        });


    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i(TAG, "--- onResume ---");
        // The flag is cleared before the check, so a denial shows this dialog only once per return
        // from settings.
        if (isClickSetting) {
            isClickSetting = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    new RuleAlertDialog(this).builder().setCancelable(false).setTitle(getString(R.string.tv_access_request))
                            .setMsg(PermissionUtil.convertPermissionsMsg(this, Manifest.permission.CAMERA))
                            .setPositiveButton(getString(R.string.go_to_open), view -> ActivityCompat.requestPermissions(HelpScanQRcodeActivity.this, new String[]{Manifest.permission.CAMERA}, 1000))
                            .setNegativeButton(getString(R.string.next_time_say), null)
                            .show();
                }
            }
        }
        // Removing any pending message first means repeated resumes leave a single update, 550 ms
        // after the latest resume.
        mainHandler.removeMessages(1000);
        mainHandler.sendEmptyMessageDelayed(1000, 550);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Resets the shared scan flags each time the screen leaves the foreground.
        Constants.isClickScan = false;
        Constants.QRCODETIP = true;
        LogUtil.i(TAG, "--- onPause ---");

    }

    @Override
    protected void onStop() {
        super.onStop();
        Constants.ISCLICK = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request made from the dialogs uses code 1000.
        if (requestCode == 1000) {
            try {
                // An empty grantResults array, as when a request is interrupted, is treated the
                // same as a denial.
                if (grantResults.length <= 0|| grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // When the system will no longer show its own prompt, the app's settings page
                    // is the only remaining route. Setting isClickSetting makes onResume check the
                    // permission again when the user comes back.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                        new RuleAlertDialog(this).builder().setCancelable(false).setTitle(getString(R.string.add_wifi_tip))
                                .setMsg(getString(R.string.add_camera_per))
                                .setPositiveButton(getString(R.string.go_to_settings), view -> {
                                    PermissionUtil.toPermissionSetting(this);
                                    isClickSetting = true;
                                }).setNegativeButton(getString(R.string.next_time_say), view -> {
                        }).show();
                    }
                }
            } catch (Exception e) {
                // Any exception in this handler is printed and otherwise ignored, and the activity
                // stays open.
                e.printStackTrace();
            }
        }
    }

    /**
     * 开始处理二维码数据
     * @param qrContent 二维码的内容
     */
    private void analyzeQrcodeData(String qrContent) {
        LogUtil.i(TAG, "analyzeQrcodeData result==>" + qrContent);
        // Example: with scanType 1, if getSn yields null or an empty string, the caller still
        // receives the whole scanned text under "snResult".
        if(scanType==1){
            Utils.getVn(qrContent);
            snResult  = Utils.getSn(qrContent);

            Intent intent = new Intent();
            if(TextUtils.isEmpty(qrContent) || TextUtils.isEmpty(snResult)){
                intent.putExtra("snResult",qrContent);
            }else {
                intent.putExtra("snResult",snResult);
            }
            // Both branches return result code 100 rather than RESULT_OK, so callers have to test
            // for 100.
            this.setResult(100,intent);
            this.finish();
        }else{
            Intent intent = new Intent();
            intent.putExtra("scanResult",qrContent);
            this.setResult(100,intent);
            this.finish();
        }


    }

    @OnClick({R.id.scan_back})
    public void onViewClicked(View view) {
        // Only scan_back is bound to this method, through the ButterKnife binding class.
        switch (view.getId()) {
            case R.id.scan_back:
                goBack();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick is ignored and the scanner stays open.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                //选择图片
                case 1:
                    decodeImage(data);

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Resolves the picked content Uri to a file path through the MediaStore DATA column, decodes
     * that file with czxing and passes the text on. Each failed step shows the same
     * unrecognized-QR toast and returns without finishing.
     */
    private void decodeImage(Intent data) {
        Uri uri = data.getData();
        if (uri == null) {
            Log.i(TAG, "识别选图图片二维码：失败 1");
            runOnUiThread(() -> ToastUtils.MyToastCenter(getString(R.string.unrecognized_QR)));

            return;
        }
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
        if (cursor == null) {
            Log.i(TAG, "识别选图图片二维码：失败 2");
            runOnUiThread(() -> ToastUtils.MyToastCenter(getString(R.string.unrecognized_QR)));
            return;
        }
        int columnIndex = cursor.getColumnIndex(proj[0]);
        // moveToFirst is false for an empty cursor, and columnIndex is -1 when the provider lacks
        // the DATA column; in either case the cursor is closed before returning.
        if (!cursor.moveToFirst() || columnIndex < 0) {
            cursor.close();
            Log.i(TAG, "识别选图图片二维码：失败 2");
            runOnUiThread(() -> ToastUtils.MyToastCenter(getString(R.string.unrecognized_QR)));
            return;
        }
        // The path is read and the cursor closed before decoding, so the cursor is not held open
        // during the bitmap work.
        String imagePath = cursor.getString(columnIndex);
        cursor.close();
        Bitmap bitmap = BitmapUtil.getDecodeAbleBitmap(imagePath);
        CodeResult result = BarcodeReader.getInstance().read(bitmap);
        // A null result means no code was found in the image.
        if (result == null) {
            Log.i(TAG, "识别选图图片二维码：失败 3");
            runOnUiThread(() -> ToastUtils.MyToastCenter(getString(R.string.unrecognized_QR)));
            return;
        }
        Log.i(TAG, "识别选图图片二维码： " + result.getText());

        // analyzeQrcodeData finishes the activity, so a successful gallery decode ends the screen
        // just as a camera scan does.
        runOnUiThread(() ->analyzeQrcodeData(result.getText()));

    }

    @Override
    public void onClick(View v) {
        // Opens the same gallery picker, with request code 1, as the scan view's resultAlarm
        // callback.
        Intent innerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(innerIntent, 1);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Finishing without setResult means the caller receives RESULT_CANCELED.
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        finish();
    }

    /**
     * Being a static nested class, it holds no hidden reference to the activity. A message with
     * what 1000 calls setExampleText only while the activity is still reachable.
     */
    public static class MainHandler extends Handler {
        private WeakReference<HelpScanQRcodeActivity> weakReference;

        public MainHandler(HelpScanQRcodeActivity ac) {
            this.weakReference = new WeakReference<>(ac);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakReference == null || weakReference.get() == null)
                return;
            if (msg.what == 1000) {
                weakReference.get().setExampleText();
            }
        }
    }

    private void setExampleText() {
        // If the scan view has no example view, nothing changes.
        if(zxingview1.getExampleView()!=null){
            zxingview1.getExampleView().setText(getString(R.string.code_on_the_device_body));
        }
    }

}
