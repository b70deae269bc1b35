/*
 * Bridges a decrypt dialog to RulerAcrdActivity. A password entry stores a temporary password and
 * asks the activity to decrypt a picture into the stored result path, while cancel and
 * self-dismiss show a cancel toast and close the activity's quick dialog. All three callbacks
 * write the activity's decryptedSuc flag, and each ends with it set to false.
 */
package com.dortavio.camera.activity.homepage;

import com.prilalix.decrypt.DecryptDialog;
import com.prilalix.decrypt.EncryptedDeviceManager;
import com.dortavio.camera.R;
import com.dortavio.camera.utils.ToastUtils;

import java.io.File;

class DecryptDialogListener implements DecryptDialog.OnClickLinstener {

    final RulerAcrdActivity activity;
    String uuid;
    String resultPath;
    File encryptPicFile;

    DecryptDialogListener(RulerAcrdActivity activity, String uuid, File encryptPicFile, String filePath) {
        this.activity = activity;
        this.uuid = uuid;
        this.encryptPicFile = encryptPicFile;
        this.resultPath = filePath;
    }

    @Override
    public void onDecryptClicked(String uuid, String password) {
        activity. decryptedSuc = false;
        EncryptedDeviceManager.getInstance().setTemporaryPassword(uuid, password);
        activity.didDecryptPicData(this.uuid, encryptPicFile, this.resultPath);

    }

    @Override
    public void onDecryptCanceled(String uuid) {

        ToastUtils.MyToastCenter(activity.getString(R.string.cancel_preview));
        activity. decryptedSuc = false;
        if (activity.quickDialog != null)     activity. quickDialog.dismiss();
        activity. errResult = null;
        activity.decryptDialog.setTvResultFailed("").setResultVisibility(false);
    }

    @Override
    public void OnSelfDismiss(String uuid) {
        ToastUtils.MyToastCenter(activity.getString(R.string.cancel_preview));
        // On self-dismiss the quick dialog is closed only while decryptedSuc is still false; the
        // flag is then reset either way.
        if (activity.quickDialog != null && ! activity. decryptedSuc)  activity.quickDialog.dismiss();
        activity. decryptedSuc = false;
    }
}
