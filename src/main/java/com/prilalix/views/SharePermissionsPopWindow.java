/*
 * Shows a bottom action sheet where the user toggles five sharing permissions and then confirms or
 * cancels. showPop records a caller-supplied mark and resets the authority value to 1. Each switch
 * tap flips that image's "on"/"off" tag and icon and folds the change into mAuthority through the
 * matching AuthorityManager setter. OK passes the mark and authority to the listener and Cancel
 * calls onCancel, and neither closes the dialog here. On every dismissal onDismiss clears the
 * mark, sets authority back to 1 and resets the switches to live video on and the rest off.
 */
package com.prilalix.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.dortavio.camera.R;
import com.dortavio.camera.tools.AuthorityManager;

public class SharePermissionsPopWindow implements View.OnClickListener, DialogInterface.OnDismissListener {

    private Dialog mainDlg;
    TextView tvCancel;
    TextView tvOk;
    ImageView ivShareLiveVideo;
    ImageView ivShareCloudAlarm;
    ImageView ivShareLocalVideo;
    ImageView ivShareDevConf;
    ImageView ivSharePtzControl;
    RelativeLayout rlSharePtzLay;

    private OnSelectClickListener mOnSelectedListener;

    /**
     * This holds the caller's mark while the sheet is open, and -1 is the value set by dismiss and
     * onDismiss.
     */
    private int mMark = -1;

    /**
     * The permission value is rebuilt by the AuthorityManager setters on each toggle, and 1 is the
     * start value that showPop and onDismiss restore.
     */
    int mAuthority = 1;

    /**
     * The listener is stored first, and all seven tappable views are routed to this object's
     * onClick.
     */
    public SharePermissionsPopWindow(Context context , OnSelectClickListener listener) {
        mOnSelectedListener = listener;
        mainDlg = new Dialog(context, R.style.ActionSheet);

        LinearLayout layout = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.share_permissions_select_pop_items, null);
        layout.setMinimumWidth(10000);

        tvCancel = (TextView) layout.findViewById(R.id.tv_cancel);
        tvOk = (TextView) layout.findViewById(R.id.tv_ok);
        ivShareLiveVideo = (ImageView) layout.findViewById(R.id.iv_share_live_video);
        ivShareCloudAlarm = (ImageView) layout.findViewById(R.id.iv_share_cloud_alarm);
        ivShareLocalVideo = (ImageView) layout.findViewById(R.id.iv_share_local_video);
        ivShareDevConf = (ImageView) layout.findViewById(R.id.iv_share_dev_conf);
        ivSharePtzControl = (ImageView) layout.findViewById(R.id.iv_share_ptz_control);
        rlSharePtzLay = (RelativeLayout) layout.findViewById(R.id.rl_share_ptz_lay);

        WindowManager.LayoutParams wl = mainDlg.getWindow().getAttributes();
        wl.x = 0;
        wl.y = -1000;
        wl.gravity = Gravity.BOTTOM;
        mainDlg.onWindowAttributesChanged(wl);
        mainDlg.setCanceledOnTouchOutside(false);

        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        ivShareLiveVideo.setOnClickListener(this);
        ivShareCloudAlarm.setOnClickListener(this);
        ivShareLocalVideo.setOnClickListener(this);
        ivShareDevConf.setOnClickListener(this);
        ivSharePtzControl.setOnClickListener(this);

        mainDlg.setCanceledOnTouchOutside(true);
        mainDlg.setContentView(layout);
        // Registering this makes the reset in onDismiss run however the dialog closes: by a back
        // press, an outside touch or dismiss().
        mainDlg.setOnDismissListener(this);
    }

    public void showPop(int mark){
        mAuthority = 1;
        // The mark is kept until OK returns it to the listener as btnIndex.
        mMark = mark;
        mainDlg.show();
    }

    public void dismiss() {
        // dismiss() also triggers onDismiss, which clears the mark a second time and resets the
        // switches.
        mMark = -1;
        mainDlg.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        mMark = -1;
        mAuthority = 1;

        ivShareLiveVideo.setTag("on");
        ivShareLiveVideo.setImageResource(R.mipmap.st_switch_on);

        ivShareCloudAlarm.setTag("off");
        ivShareCloudAlarm.setImageResource(R.mipmap.st_switch_off);

        ivShareLocalVideo.setTag("off");
        ivShareLocalVideo.setImageResource(R.mipmap.st_switch_off);

        ivShareDevConf.setTag("off");
        ivShareDevConf.setImageResource(R.mipmap.st_switch_off);

        ivSharePtzControl.setTag("off");
        ivSharePtzControl.setImageResource(R.mipmap.st_switch_off);
    }

    /**
     * The annotation pairs with SharePermissionsPopWindow_ViewBinding. If that binding is created
     * on these same views, its debouncing listeners replace the ones set in the constructor.
     */
    @OnClick({R.id.iv_share_live_video, R.id.iv_share_cloud_alarm, R.id.iv_share_local_video
            , R.id.iv_share_dev_conf, R.id.iv_share_ptz_control})
    @Override
    public void onClick(View v) {
        // Cancel and OK return here without closing the sheet, so the listener or caller must call
        // dismiss.
        if (v.getId() == R.id.tv_cancel) {
            if(null != mOnSelectedListener){
                mOnSelectedListener.onCancel();
            }
            return;
        }

        if(v.getId() == R.id.tv_ok){
            if(null != mOnSelectedListener){
                mOnSelectedListener.onOk(mMark , mAuthority);
            }
            return;
        }

        // Tags are only ever set to strings here. A null tag, as before the first dismissal, does
        // not equal "on", so the first tap on that switch turns it on.
        String tag = (String) v.getTag();

        switch (v.getId()) {
            case R.id.iv_share_live_video:
                // Example: when live video's tag is "on", a tap sets the tag to "off", shows the
                // off icon and calls setLiveVideoAuthority(mAuthority, false). A second tap
                // reverses all three steps.
                if("on".equals(tag)){
                    v.setTag("off");
                    ivShareLiveVideo.setImageResource(R.mipmap.st_switch_off);
                    mAuthority = AuthorityManager.setLiveVideoAuthority(mAuthority , false);
                }else{
                    v.setTag("on");
                    ivShareLiveVideo.setImageResource(R.mipmap.st_switch_on);
                    mAuthority = AuthorityManager.setLiveVideoAuthority(mAuthority , true);
                }
                break;
            case R.id.iv_share_cloud_alarm:
                if("on".equals(tag)){
                    v.setTag("off");
                    ivShareCloudAlarm.setImageResource(R.mipmap.st_switch_off);
                    mAuthority = AuthorityManager.setCloudAlarmAuthority(mAuthority , false);
                }else{
                    v.setTag("on");
                    ivShareCloudAlarm.setImageResource(R.mipmap.st_switch_on);
                    mAuthority = AuthorityManager.setCloudAlarmAuthority(mAuthority , true);
                }
                break;
            case R.id.iv_share_local_video:
                if("on".equals(tag)){
                    v.setTag("off");
                    ivShareLocalVideo.setImageResource(R.mipmap.st_switch_off);
                    mAuthority = AuthorityManager.setLocalVideoAuthority(mAuthority , false);
                }else{
                    v.setTag("on");
                    ivShareLocalVideo.setImageResource(R.mipmap.st_switch_on);
                    mAuthority = AuthorityManager.setLocalVideoAuthority(mAuthority , true);
                }
                break;
            case R.id.iv_share_dev_conf:
                if("on".equals(tag)){
                    v.setTag("off");
                    ivShareDevConf.setImageResource(R.mipmap.st_switch_off);
                    mAuthority = AuthorityManager.setDeviceConfigAuthority(mAuthority , false);
                }else{
                    v.setTag("on");
                    ivShareDevConf.setImageResource(R.mipmap.st_switch_on);
                    mAuthority = AuthorityManager.setDeviceConfigAuthority(mAuthority , true);
                }
                break;
            case R.id.iv_share_ptz_control:
                if("on".equals(tag)){
                    v.setTag("off");
                    ivSharePtzControl.setImageResource(R.mipmap.st_switch_off);
                    mAuthority = AuthorityManager.setPTZControlAuthority(mAuthority , false);
                }else{
                    v.setTag("on");
                    ivSharePtzControl.setImageResource(R.mipmap.st_switch_on);
                    mAuthority = AuthorityManager.setPTZControlAuthority(mAuthority , true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * onOk receives the mark given to showPop together with the authority built from the switches.
     */
    public interface OnSelectClickListener {
        void onCancel();
        void onOk(int btnIndex , int authority);
    }
}
