/*
 * Screen for naming a preset camera position and saving it. onCreate reads the image path,
 * position id, device id, optional position coordinates and device from the launching intent, then
 * fills the name box with a default label and shows the image. Tapping the title bar's right item
 * checks the name and the image file, shows a loading dialog and hands the data to
 * ShakingPrePositionSaveHelper. The helper reports back through onSavePositionSuc or
 * onSavePositionFailed, and both dismiss the dialog. On success the screen returns result code 200
 * and closes; the delete icon only clears the name.
 */
package com.dortavio.camera.activity.homepage;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilalix.player.tools.AbilityTools;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.PrePositionSaveBean;
import com.dortavio.camera.bean.PtzBaseBean;
import com.dortavio.camera.presenter.ShakingPrePositionSaveHelper;
import com.dortavio.camera.presenter.viewinface.ShakingPrePositionSaveView;
import com.dortavio.camera.utils.GlideUtil;
import com.dortavio.camera.utils.ToastUtils;

import java.io.File;

/**
 * Describe: 编辑预置位名字界面
 */
public class SetPerPositionNameActivity extends BaseActivity implements
        BaseActivity.OnRightTitleItemClickListener, ShakingPrePositionSaveView {
    @BindView(R.id.et_per_name)
    EditText etPerName;
    @BindView(R.id.iv_perImage)
    ImageView ivPerImage;
    @BindView(R.id.iv_del)
    ImageView ivDel;

    String mPrePositionImage;
    String positionId;
    int maxPositionId = 0;
    String devId;
    PtzBaseBean.PositionBean positionBean;
    DevicesBean mDevice;
    @SuppressWarnings("FieldCanBeLocal")
    private ShakingPrePositionSaveHelper shakingSaveHelper;

    LoadingDialog zProgressHUD;//进度加载

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_setper_position_name);
        setTvTitle(getString(R.string.collection_angle));
        setRight(getString(R.string.save));
        //右上角保存 点击事件
        setRightClickListener(this);
        zProgressHUD = new LoadingDialog(this);
        zProgressHUD.setLoadingAVColor(R.color.style_blue_2_color);

        // fileName is a local image path that is checked as a file at save time. positionId and
        // devId are passed to the save call unchanged.
        mPrePositionImage = getIntent().getStringExtra("fileName");
        positionId = getIntent().getStringExtra("positionId");
        maxPositionId = getIntent().getIntExtra("maxPositionId", 0);
        devId = getIntent().getStringExtra("devId");
        // ptzPositionBean may be absent; onRightTitleItemClock then saves without coordinates.
        positionBean = (PtzBaseBean.PositionBean) getIntent().getSerializableExtra("ptzPositionBean");
        mDevice = (DevicesBean) getIntent().getSerializableExtra("device");
        shakingSaveHelper = new ShakingPrePositionSaveHelper(this);
        // The default name is the angle label followed by positionId + 1, so id "0" gives the
        // label followed by 1. positionId must be a decimal integer string, or Integer.valueOf
        // throws and onCreate fails.
        etPerName.setText(getString(R.string.angle_text)+(Integer.valueOf(positionId)+1));
        etPerName.setSelection(etPerName.getText().toString().length());//设置光标位于末尾

        GlideUtil.getInstance().load(this, ivPerImage, mPrePositionImage);
    }

    @Override
    public void onRightTitleItemClock() {
        // Only an exactly empty name is rejected. A name made only of spaces passes and is sent as
        // typed.
        if (("").equals(etPerName.getText().toString())) {
            ToastUtils.MyToastCenter(getString(R.string.briefly_describe));
        } else {
            // The image must exist as a regular file when Save is tapped, not just when the screen
            // opened.
            File file = new File(mPrePositionImage);
            if (file.exists() && file.isFile()) {
                // The dialog is shown before the request starts and is closed only by the two
                // result callbacks or by onDestroy.
                zProgressHUD.show();
                // The overload chosen decides what is sent: x and y whenever a position bean
                // arrived, and zoom as well only for zoom-capable devices.
                if (positionBean != null) {
                    //具有变焦能力的才保存放大系数
                    if (AbilityTools.isSupportZoom(mDevice)) {
                        shakingSaveHelper.saveShakingPrePosition(etPerName.getText().toString(),
                                positionId, devId, file, positionBean.getX(), positionBean.getY(),
                                positionBean.getZoom());
                    } else {
                        shakingSaveHelper.saveShakingPrePosition(etPerName.getText().toString(),
                                positionId, devId, file, positionBean.getX(), positionBean.getY());
                    }
                } else {
                    shakingSaveHelper.saveShakingPrePosition(etPerName.getText().toString(), positionId, devId, file);
                }
            } else {
                ToastUtils.MyToastCenter(getString(R.string.invalid_image_address));
            }
        }

    }

    @Override
    public void onSavePositionSuc(PrePositionSaveBean bean) {
        if (zProgressHUD != null) {
            zProgressHUD.dismiss();
        }
        // Result code 200 tells the caller that a position was saved.
        setResult(200);
        finish();
    }


    @Override
    public void onSavePositionFailed(String msg) {
        // On failure the screen stays open with the typed name, so saving can be tried again.
        ToastUtils.MyToastCenter(getString(R.string.settings_failed));
        if (null != zProgressHUD) {
            zProgressHUD.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still showing if the screen closes before the helper answers. The
        // reference is also dropped, so the null check in a late callback skips it.
        if (null != zProgressHUD) {
            zProgressHUD.dismiss();
            zProgressHUD = null;
        }
    }

    @OnClick(R.id.iv_del)
    public void onClick() {
        // After this, saving is refused until a name is typed.
        etPerName.setText("");
    }
}
