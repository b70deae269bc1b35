/*
 * Collects a phone number or email for a third-party sign-in and asks the server whether that
 * account is registered. The submit button is enabled once the trimmed input is longer than one
 * character. On submit, codeValid decides from an "@" whether the input is an email and validates
 * it, then the helper is called with the country code and the input. A country picker returns a
 * new dial code through onActivityResult. A reply with code 2000 opens ThreeInputCodeActivity with
 * the user type and the input, and the shared Constants.ISCLICK flag keeps the picker from opening
 * twice until onStop resets it.
 */
package com.dortavio.camera.activity.enter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.presenter.threelogin.bean.ThirdUserIsRistedBean;
import com.dortavio.camera.presenter.threelogin.helper.ThreeMNuserIsRegistHelper;
import com.dortavio.camera.presenter.threelogin.viewinface.ThirdMNUserCallBack;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.PatternVerify;
import com.dortavio.camera.utils.ToastUtils;

import java.util.Locale;

public class ThreeInputAccountActivity extends BaseActivity implements ThirdMNUserCallBack {
    @BindView(R.id.rigster_countyname)
    TextView rigsterCountyname;
    @BindView(R.id.country_code)
    TextView countryCode;
    @BindView(R.id.code_ll)
    RelativeLayout codeLl;
    @BindView(R.id.register_email)
    ImageView registerEmail;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.reg_clear)
    ImageView regClear;
    @BindView(R.id.register_login)
    Button registerLogin;
    /**
     * Dial code without its leading character; it stays "86" until the picker returns one.
     */
    private String _mCountryCode = "86";
    String language;
    /**
     * Set by codeValid on each submit and read right after it in onClick to choose which argument
     * slot carries the input.
     */
    private boolean isMobileRegister = true;
    private ThreeMNuserIsRegistHelper threeMNuserIsRegistHelper;
    /**
     * Taken from the launching intent and passed unchanged to ThreeInputCodeActivity.
     */
    String third_party_type;
    private LoadingDialog loadingDialog;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        setTvTitle(getString(R.string.third_code_inputac));
        setView(R.layout.activity_three_input_account);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads and trims the field rather than using s, so "  5 " counts as one character
                // and keeps the button disabled, while "55" enables it.
                if (etPhone.getText().toString().trim().length() > 1) {
                    registerLogin.setEnabled(true);
                    registerLogin.setBackgroundResource(R.mipmap.btn_normal);
                } else {
                    registerLogin.setEnabled(false);
                    registerLogin.setBackgroundResource(R.mipmap.btn_cannot);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        Locale locale = Locale.getDefault();
        language = locale.getLanguage();
        threeMNuserIsRegistHelper = new ThreeMNuserIsRegistHelper(this);
        third_party_type = getIntent().getStringExtra("third_party_type");
        loadingDialog = new LoadingDialog(this);
    }

    @OnClick({R.id.code_ll, R.id.register_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.code_ll: {
                //选择国家码
                if (Constants.ISCLICK) {
                    Constants.ISCLICK = false;
                    Intent intent = new Intent(this, CountryCodeActivity.class);
                    intent.putExtra("intype", 2);
                    // Request code 1; onActivityResult checks only the result code, which must
                    // also be 1.
                    startActivityForResult(intent, 1);
                }
                break;
            }
            case R.id.register_login: {
                if (threeMNuserIsRegistHelper != null) {
                    // codeValid runs first because it also sets isMobileRegister, which the branch
                    // below reads.
                    if (codeValid()) {
                        if (loadingDialog != null) {
                            loadingDialog.show();
                            if (isMobileRegister) {
                                // The mobile path puts the input in the third argument and the
                                // email path in the second; both send the country code.
                                threeMNuserIsRegistHelper.getMNUserisRegisterdData(_mCountryCode, null, etPhone.getText().toString().trim(), null, null);
                            } else {
                                threeMNuserIsRegistHelper.getMNUserisRegisterdData(_mCountryCode, etPhone.getText().toString().trim(), null, null, null);
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    private boolean codeValid() {
        String phonenumber = etPhone.getText().toString().trim();
        // Any "@" marks the input as an email, so "a@b" is checked as an email and "13800" as a
        // mobile number.
        if (phonenumber != null && phonenumber.contains("@")) {
            //email
            isMobileRegister = false;
        } else {
            isMobileRegister = true;
        }
        //判断是手机注册还是 邮箱注册
        if (isMobileRegister) {
            //手机方式
            if (!TextUtils.isEmpty(phonenumber)) {
                //判断手机号码的合法性
                if (PatternVerify.verifyMobile(phonenumber.trim())) {
                    return true;
                } else {
                    ToastUtils.MyToastCenter(getResources().getString(R.string.registe_nona));
                }
            } else {
                ToastUtils.MyToastCenter(getResources().getString(R.string.register_phoneempty));
            }
        } else {
            if (!TextUtils.isEmpty(phonenumber)) {
                //判断邮箱合法性
                if (PatternVerify.verifyEmial(phonenumber.trim())) {
                    return true;
                } else {
                    ToastUtils.MyToastCenter(getResources().getString(R.string.register_email_invalid));
                }
            } else {
                ToastUtils.MyToastCenter(getResources().getString(R.string.register_emptyemail));
            }
        }

        // Reached after every failed check, and each of those has already shown its own toast.
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            // The dial code extra "ac" must be non-empty; otherwise the result leaves the current
            // country unchanged.
            if (!TextUtils.isEmpty(data.getStringExtra("ac"))) {
                countryCode.setText(data.getStringExtra("ac"));
                // A Chinese default locale shows the "cns_name" extra, and any other language
                // shows "ens_name".
                if (language.equals("zh"))
                    rigsterCountyname.setText(data.getStringExtra("cns_name"));
                else
                    rigsterCountyname.setText(data.getStringExtra("ens_name"));
                String countrycodes = countryCode.getText().toString();
                // Drops the first character of the shown code, so a returned "+44" becomes "44".
                _mCountryCode = countrycodes.substring(1, countrycodes.length());
                LogUtil.i("Register", "_mCountryCode:" + countrycodes);
            }
        }
    }

    @Override
    public void onSucc(ThirdUserIsRistedBean bean) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        if (bean != null) {
            ThirdUserIsRistedBean.DataBean dataBean = bean.getData();
            if (dataBean != null) {
                // The next screen opens only for code 2000 with a data section. Other codes toast
                // the raw code, and a null bean or data does nothing once the dialog closes.
                if (bean.getCode() == 2000) {
                    int user_type = dataBean.getUser_type();
                    Intent intent = new Intent(this, ThreeInputCodeActivity.class);
                    intent.putExtra("user_type", user_type);
                    intent.putExtra("third_party_type", third_party_type);
                    intent.putExtra("_mCountryCode", _mCountryCode);
                    intent.putExtra("user", etPhone.getText().toString().trim());
                    startActivity(intent);
                } else {
                    ToastUtils.MyToastCenter("errorcode" + bean.getCode());
                }
            }
        }
    }

    @Override
    public void onError(String err) {
        // Any exception while dismissing or toasting is caught and printed rather than thrown.
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            ToastUtils.MyToastCenter(getString(R.string.net_err));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Restores the shared flag cleared when the picker opens; onStop runs once the picker
        // covers this screen.
        Constants.ISCLICK = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (threeMNuserIsRegistHelper != null)
            threeMNuserIsRegistHelper.onDestory();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
