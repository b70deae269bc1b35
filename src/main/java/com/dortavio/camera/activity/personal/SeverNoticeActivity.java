/*
 * Lists notices in a SlideRecyclerView, loading them through SeverNoticeHelper, which reports back
 * through onSuccSeverNoticeData or onErrorSeveNoticeData. Setup lives in processExtraData, which
 * runs from onCreate and again from onNewIntent. It stops early when HuaWeiPushClickManager
 * reports a notification tap but its conversion returns null. Item taps open
 * SeverNoticeSubTIpActiviy with the notice's type pair, gated by the shared Constants.ISCLICK flag
 * that onStop reopens. Deletes go through SystemNoticeViewModel, and a successful delete reloads
 * the list. A static instance exposes the running activity and is cleared in onDestroy.
 */
package com.dortavio.camera.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kotlin.presenter.notices.SystemNoticeViewModel;
import com.prilalix.views.SlideRecyclerView;
import com.dortavio.camera.R;
import com.dortavio.camera.adapter.SeverNoticeAdapter;
import com.dortavio.camera.base.AppStatusManager;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.bean.PushInfoBean;
import com.dortavio.camera.bean.notices.SeverNoticeBean;
import com.dortavio.camera.presenter.SeverNoticeHelper;
import com.dortavio.camera.presenter.viewinface.SeverNoticeView;
import com.dortavio.camera.push.HuaWeiPushClickManager;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class SeverNoticeActivity extends BaseActivity implements SeverNoticeView, SeverNoticeAdapter.OnClickNoticeItemListener {

    private String TAG = getClass().getSimpleName();

    @BindView(R.id.sever_notice_rv)
    SlideRecyclerView severNoticeRv;
    @BindView(R.id.null_alarms_lay)
    RelativeLayout nullAlarmsLay;
    @BindView(R.id.iv_null_alarm)
    ImageView ivNullAlarm;
    @BindView(R.id.tv_err_msg)
    TextView tvErrMsg;


    SeverNoticeAdapter severNoticeAdapter;
    LinearLayoutManager mLayoutManager;
    SeverNoticeHelper severNoticeHelper;
    private SystemNoticeViewModel sNoticeViewModel;
    private PushInfoBean mPushInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The app status is set before the base class's onCreate runs.
        AppStatusManager.getInstance().setAppStatus(2);
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_severnotice);
        setTvTitle(getString(R.string.sever_push_notice));
        processExtraData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that code reading getIntent() during processExtraData sees
        // the newest one, not the launching one.
        setIntent(intent);
        processExtraData();
    }

    /**
     * Non-null only after processExtraData has passed its early return and until onDestroy; a null
     * push conversion leaves it unset.
     */
    private static SeverNoticeActivity instance;

    public static SeverNoticeActivity getInstance() {
        return instance;
    }

    /**
     * Each call builds a fresh adapter, layout manager and helper, requests the list, and
     * registers an observer on the delete result. The calls from onNewIntent therefore rebuild the
     * list from scratch.
     */
    private void processExtraData() {
        LogUtil.i(TAG,"HuaWei processExtraData start");
        if (HuaWeiPushClickManager.getInstance().isHuaWeiClickNotification(this)) {
            // this::finish is handed to the conversion as a callback. When the result is null,
            // none of the list setup below runs.
            mPushInfo = HuaWeiPushClickManager.getInstance().ConvertPushInfoBean(this, SeverNoticeActivity.class, this::finish);
            LogUtil.i(TAG,"HuaWei mPushInfo "+mPushInfo);
            if (mPushInfo == null)return;
        }
        // mPushInfo is still null when the intent was not a notification tap; Gson then writes the
        // text "null".
        LogUtil.i(TAG,"HuaWei processExtraData "+new Gson().toJson(mPushInfo));

        instance = this;
        severNoticeAdapter = new SeverNoticeAdapter(this, new ArrayList<>());
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        severNoticeRv.setLayoutManager(mLayoutManager);
        severNoticeRv.setAdapter(severNoticeAdapter);
        severNoticeHelper = new SeverNoticeHelper(this);
        // Results arrive later through onSuccSeverNoticeData or onErrorSeveNoticeData.
        severNoticeHelper.getSeverNoticeData();
        severNoticeAdapter.setOnClickNoticeItemListener(this);
        severNoticeAdapter.openLoadAnimation(false);

        sNoticeViewModel = new ViewModelProvider(this).get(SystemNoticeViewModel.class);
        // A delete result with code 2000 triggers a full reload of the list; any other code only
        // shows a toast, and the rows stay as they were.
        sNoticeViewModel.delSystemNotice.observe(this, baseKotlinBean -> {
            if (baseKotlinBean.getCode() == 2000) {
                if (severNoticeHelper != null) {
                    severNoticeHelper.getSeverNoticeData();
                }
            } else {
                ToastUtils.MyToastCenter(getString(R.string.net_err_and_try));
            }
        });
    }

    @Override
    public void onSuccSeverNoticeData(SeverNoticeBean severNoticeBean) {
        try {
            if (severNoticeBean != null && severNoticeBean.getCode() == 2000) {
                List<SeverNoticeBean.SystemNewsBean> systemNews = severNoticeBean.getSystem_news();
                // A non-empty list shows the rows and hides the empty layout; an empty one clears
                // the adapter and shows the blank image with the no-notice text.
                if (systemNews.size() > 0) {
                    severNoticeRv.setVisibility(View.VISIBLE);
                    nullAlarmsLay.setVisibility(View.GONE);
                    severNoticeAdapter.setData(systemNews);
                } else {
                    severNoticeAdapter.setData(new ArrayList<>());
                    severNoticeRv.setVisibility(View.GONE);
                    nullAlarmsLay.setVisibility(View.VISIBLE);
                    ivNullAlarm.setImageResource(R.mipmap.blank_img_new);
                    tvErrMsg.setText(R.string.sever_no_notice);
                }
            } else {
                // For a code other than 2000, the empty state is shown and the toast puts the code
                // before the net_err text, so code 5000 reads as "5000" followed by that string.
                severNoticeAdapter.setData(new ArrayList<>());
                severNoticeRv.setVisibility(View.GONE);
                nullAlarmsLay.setVisibility(View.VISIBLE);
                ivNullAlarm.setImageResource(R.mipmap.blank_img_new);
                tvErrMsg.setText(R.string.sever_no_notice);
                ToastUtils.MyToastCenter(severNoticeBean.getCode() + getString(R.string.net_err));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorSeveNoticeData(String err_msg) {
        try {
            ToastUtils.MyToastCenter(getString(R.string.net_err));
            nullAlarmsLay.setVisibility(View.VISIBLE);
            ivNullAlarm.setImageResource(R.mipmap.blank_img_network);
            tvErrMsg.setText(R.string.net_err_and_try);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
        if (severNoticeHelper != null) {
            // Lets the helper release its own resources once the activity is gone.
            severNoticeHelper.onDestory();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Reopens the tap gate when this screen stops, for example when SeverNoticeSubTIpActiviy
        // covers it, so a tap after returning goes through.
        Constants.ISCLICK = true;
    }

    @Override
    public void onItemClick(SeverNoticeBean.SystemNewsBean systemNewsBean) {
        if (systemNewsBean == null) {
            return;
        }
        // Closing the gate on the first tap means a quick second tap, before the new screen covers
        // this one, starts no second activity.
        if(!Constants.ISCLICK){
            return;
        }
        Constants.ISCLICK = false;
        int alarm_type = systemNewsBean.getAlarm_type();
        int sub_alarm_type = systemNewsBean.getSub_alarm_type();
        String title = systemNewsBean.getTitle();
        // The three extra keys must match the ones SeverNoticeSubTIpActiviy reads in its onCreate.
        Intent intent = new Intent(this, SeverNoticeSubTIpActiviy.class);
        intent.putExtra("title", title);
        intent.putExtra("alarm_type", alarm_type);
        intent.putExtra("sub_alarm_type", sub_alarm_type);
        startActivity(intent);
    }

    @Override
    public void onDelItemClick(SeverNoticeBean.SystemNewsBean systemNewsBean) {
        // The type pair identifies the notice group to delete. The outcome arrives in the
        // delSystemNotice observer set up in processExtraData, and nothing is sent if setup never
        // created the view model.
        if (sNoticeViewModel != null) {
            sNoticeViewModel.delSystemNotice(this, systemNewsBean.getAlarm_type(), systemNewsBean.getSub_alarm_type());
        }
    }

    /**
     * Tapping the empty or error layout requests the list again.
     */
    @OnClick(R.id.null_alarms_lay)
    public void onClick() {
        severNoticeHelper.getSeverNoticeData();
    }

    public void onPushClick(PushInfoBean mPushInfo) {
        // The helper is created here when processExtraData returned early and never built one;
        // results still go to this activity's callbacks.
        if (severNoticeHelper == null) {
            severNoticeHelper = new SeverNoticeHelper(this);
        }
        severNoticeHelper.getSeverNoticeData();
    }
}
