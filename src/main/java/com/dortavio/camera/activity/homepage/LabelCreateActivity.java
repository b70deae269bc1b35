/*
 * Screen for naming a new device group (label). It is launched with the existing groups as a
 * serializable "AllLablesBean" extra. Tapping complete validates the typed name locally: not
 * empty, passes PatternVerify.isLegalString, and not an exact duplicate of an existing group name.
 * Only then does it ask AddDevGroupViewModel to create the group. The view model answers through
 * the CreateDevGroupCallBack methods. On success an UpdateLables event is posted on the default
 * EventBus and the screen closes. The activity adds itself to the application's activity stack in
 * onCreate and removes itself in onDestroy.
 */
package com.dortavio.camera.activity.homepage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.kotlin.presenter.labels.AddDevGroupViewModel;
import com.kotlin.presenter.labels.CreateDevGroupCallBack;
import com.prilalix.views.LoadingDialog;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.bean.devgroup.AddGroupsBean;
import com.dortavio.camera.bean.devgroup.DevGroupsBean;
import com.dortavio.camera.databinding.ActivityCreateLableBinding;
import com.dortavio.camera.event.UpdateLables;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.PatternVerify;
import com.dortavio.camera.utils.StatusUtils;
import com.dortavio.camera.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LabelCreateActivity extends AppCompatActivity implements CreateDevGroupCallBack, View.OnClickListener {

    private String TAG = getClass().getSimpleName();
    ActivityCreateLableBinding mBinding;
    LoadingDialog loadingDialog;
    AddDevGroupViewModel viewModel;
    List<DevGroupsBean.DataBean> allLablesBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityCreateLableBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        StatusUtils.setFullScreenStatur(LabelCreateActivity.this);
        StatusUtils.setLightStatusBarIcon(LabelCreateActivity.this, true);
        // Padding is applied to the title bar after the full-screen flag so the title sits below
        // the now-transparent status bar.
        StatusUtils.setPaddingSmart(LabelCreateActivity.this, mBinding.rlTitleLay);//将状态栏空出 并改变状态栏字体颜色
        //将自己存入管理栈
        BaseApplication.getInstance().mCropActivityStack.addActivity(this);
        // May be null when the extra is absent; createNewLable then skips the duplicate check.
        allLablesBean = (List<DevGroupsBean.DataBean>) getIntent().getSerializableExtra("AllLablesBean");
        loadingDialog = new LoadingDialog(this);
        // The activity is passed as the callback, so OnCreateDevGroupSuc or OnCreateDevGroupFailed
        // is invoked on it.
        viewModel = new AddDevGroupViewModel(this);
        setLinstener();
    }

    private void setLinstener() {
        mBinding.ivBack.setOnClickListener(this);
        mBinding.llCompleteLay.setOnClickListener(this);
        mBinding.ivClear.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                mBinding.edLableName.setText("");
                break;
            case R.id.ll_complete_lay:
                String lableName = mBinding.edLableName.getText().toString();
                createNewLable(lableName);
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Resets the shared Constants.ISCLICK flag whenever this screen stops.
        Constants.ISCLICK = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //将自己从管理栈里抹去
        BaseApplication.getInstance().mCropActivityStack.removeActivity(this);
    }


    /**
     * Checks run in order: empty name, illegal characters, then duplicate. Each failed check shows
     * its own toast and stops, so the request is sent only for a name that passes all three.
     */
    private void createNewLable(String newLableName) {
        if (!TextUtils.isEmpty(newLableName)) {
            if (PatternVerify.isLegalString(newLableName)) {
                //判断是否有重复名称
                boolean ishave = false;
                if (allLablesBean != null && allLablesBean.size() > 0) {
                    for (DevGroupsBean.DataBean lables : allLablesBean) {
                        // The comparison is exact and case-sensitive, so "Home" and "home" both
                        // count as distinct names.
                        if (lables.getGroupName().equals(newLableName)) {
                            ishave = true;
                            break;
                        }
                    }
                }
                if (ishave) {
                    ToastUtils.MyToastCenter(getString(R.string.tv_already_exists_same_name));
                } else {//进行请求接口 创建新标签
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    LogUtil.i(TAG, "lableName :" + newLableName);
                    viewModel.createDevGroup(newLableName);
                }
            } else {
                ToastUtils.MyToastCenter(getString(R.string.tv_special_symbols_not_currently_supported));
            }
        } else {
            ToastUtils.MyToastCenter(getString(R.string.tv_lable_not_empty));
        }
    }

    @Override
    public void OnCreateDevGroupSuc(AddGroupsBean addGroupsBean) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Posting before finish lets any EventBus subscriber refresh its label list once this
        // screen closes.
        EventBus.getDefault().post(new UpdateLables());
        finish();
    }

    @Override
    public void OnCreateDevGroupFailed(AddGroupsBean error) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Server code 5004 is reported with the same special-symbols message as the local check.
        // Any other failure, including a null error, gets the generic network message.
        if (error != null && error.getCode() == 5004) {
            ToastUtils.MyToast(getString(R.string.tv_special_symbols_not_currently_supported));
        } else {
            ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
        }
    }
}
