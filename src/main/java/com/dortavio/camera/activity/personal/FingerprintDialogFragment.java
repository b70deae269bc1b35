/*
 * Shows a dialog that cannot be dismissed by back or outside taps and runs one fingerprint
 * authentication with a Cipher the caller supplies. The outcome goes to OnFingerprintSetting. The
 * caller sets the cipher, mode and listener before showing the dialog. onResume starts listening
 * and onPause cancels, so authentication runs only while the dialog is in front. Success, five
 * failed matches, a lockout or the cancel button each dismiss the dialog and notify the listener.
 */
package com.dortavio.camera.activity.personal;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dortavio.camera.R;
import com.dortavio.camera.utils.LogUtil;

import javax.crypto.Cipher;

/**
 * 指纹认证对话框：用 ToolLockUtils 生成的 Cipher 发起指纹认证，结果通过 OnFingerprintSetting 回调。
 */
public class FingerprintDialogFragment extends DialogFragment {
    /**
     * Also supplies the bytes that checkCipher encrypts as its test.
     */
    private static final String TAG = "FingerprintDialog";
    /** 连续识别失败达到此次数后回调 onFingerprintFailed */
    private static final int MAX_FAILED = 5;

    /**
     * Null if the system has no fingerprint service, in which case startListening only logs.
     */
    private FingerprintManager fingerprintManager;
    private CancellationSignal mCancellationSignal;
    private Cipher mCipher;
    /** 为 true 时认证成功后还要用 Cipher 加密一次，密钥失效（指纹有变）则视为失败 */
    private boolean isCheckCipher;
    /** true 为设置指纹锁，false 为解锁 */
    private boolean isChange;
    private OnFingerprintSetting onFingerprintSetting;
    private TextView errorMsg;
    /** 用户主动取消或本界面停止时置 true，之后的取消错误不再回调 */
    private boolean isSelfCancelled;
    private int failedCount = 0;

    public interface OnFingerprintSetting {
        void onFingerprint(boolean isSucceed);

        void onFingerprintCancel();

        void onFingerprintFailed();

        void onFingerprintAuthenticationError();
    }

    public void setCipher(Cipher cipher, boolean isCheckCipher) {
        this.mCipher = cipher;
        this.isCheckCipher = isCheckCipher;
    }

    public void setChange(boolean isChange) {
        this.isChange = isChange;
    }

    public void setOnFingerprintSetting(OnFingerprintSetting onFingerprintSetting) {
        this.onFingerprintSetting = onFingerprintSetting;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With back and outside taps disabled, the cancel button and the authentication callbacks
        // are the only ways the dialog closes.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fingerprint_dialog, container, false);
        errorMsg = v.findViewById(R.id.error_msg);
        // Reads isChange here, so setChange must be called before the view is created.
        errorMsg.setText(isChange ? R.string.me_set_lock_mode_pwd_set_fling : R.string.me_set_lock_mode_pwd_open);
        TextView cancel = v.findViewById(R.id.cancel);
        cancel.setOnClickListener(view -> {
            dismiss();
            // stopListening marks the cancellation as self-made, so the error the system sends for
            // it is ignored rather than shown or reported.
            stopListening();
            if (onFingerprintSetting != null) {
                onFingerprintSetting.onFingerprintCancel();
            }
        });
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts authentication on every resume with whatever cipher is set; with a null cipher
        // nothing starts and the dialog waits for cancel.
        startListening(mCipher);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the running request so it does not keep running behind another screen; onResume
        // starts a new one.
        stopListening();
    }

    private void startListening(Cipher cipher) {
        // Reset before the checks so errors from this new request are reported even if an earlier
        // request was cancelled.
        isSelfCancelled = false;
        if (fingerprintManager == null || cipher == null) {
            LogUtil.e(TAG, "startListening: no fingerprint manager or cipher");
            return;
        }
        mCancellationSignal = new CancellationSignal();
        try {
            // The CryptoObject ties a successful match to this cipher, which checkCipher later
            // pulls back out of the result.
            fingerprintManager.authenticate(new FingerprintManager.CryptoObject(cipher), mCancellationSignal, 0,
                    new FingerprintManager.AuthenticationCallback() {
                        @Override
                        public void onAuthenticationError(int errorCode, CharSequence errString) {
                            if (!isSelfCancelled) {
                                errorMsg.setText(errString);
                                // Only lockouts close the dialog; any other error just shows the
                                // system text and leaves the dialog open until cancel, or until
                                // the next resume restarts listening.
                                if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT
                                        || errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT) {
                                    dismiss();
                                    if (onFingerprintSetting != null) {
                                        onFingerprintSetting.onFingerprintAuthenticationError();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                            // Hints such as moving the finger only update the text; the attempt
                            // goes on.
                            errorMsg.setText(helpString);
                        }

                        @Override
                        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                            dismiss();
                            // Stopping after success sets isSelfCancelled, so no later error from
                            // this request is reported.
                            stopListening();
                            if (onFingerprintSetting != null) {
                                onFingerprintSetting.onFingerprint(checkCipher(result));
                            }
                        }

                        @Override
                        public void onAuthenticationFailed() {
                            // failedCount is never reset, so misses before a pause still count:
                            // four misses, a pause and resume, then one more miss reaches
                            // MAX_FAILED and closes the dialog.
                            failedCount++;
                            errorMsg.setText(R.string.fingerprint_not_recognized);
                            if (failedCount >= MAX_FAILED) {
                                dismiss();
                                stopListening();
                                if (onFingerprintSetting != null) {
                                    onFingerprintSetting.onFingerprintFailed();
                                }
                            }
                        }
                    }, null);
        } catch (Exception e) {
            // A failure to start is only logged; the dialog stays up and the listener hears
            // nothing until the user cancels.
            LogUtil.e(TAG, "authenticate: " + e.getMessage());
        }
    }

    /**
     * 认证结果里的 Cipher 必须能完成一次加密，否则密钥已失效
     */
    private boolean checkCipher(FingerprintManager.AuthenticationResult result) {
        if (!isCheckCipher) {
            // With checking off, the result is accepted as it is, even when it carries no cipher.
            return true;
        }
        try {
            FingerprintManager.CryptoObject cryptoObject = result == null ? null : result.getCryptoObject();
            Cipher cipher = cryptoObject == null ? null : cryptoObject.getCipher();
            if (cipher == null) {
                return false;
            }
            // The output is discarded; only whether encryption throws matters, and any exception
            // becomes false.
            cipher.doFinal(TAG.getBytes());
            return true;
        } catch (Exception e) {
            LogUtil.e(TAG, "checkCipher: " + e.getMessage());
            return false;
        }
    }

    private void stopListening() {
        // The null check makes repeated calls harmless, as when cancel, success or failure runs
        // before onPause.
        if (mCancellationSignal != null) {
            isSelfCancelled = true;
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }
}
