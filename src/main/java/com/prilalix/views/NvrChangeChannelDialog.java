/*
 * Shows a dialog for choosing one of four channels (0 to 3) for a given
 * `RemoteDeviceBean.ParamsBean.StatusBean`. The caller sets a listener with the chained setter,
 * then calls `showDialog` with the bean and the channel currently in use. Tapping a row changes
 * the highlight and the stored channel id. Confirm passes the bean and that id to the listener and
 * dismisses the dialog. Cancel, or a touch outside the dialog, dismisses it without notifying
 * anyone.
 */
package com.prilalix.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dortavio.camera.R;
import com.dortavio.camera.bean.RemoteDeviceBean;

public class NvrChangeChannelDialog extends Dialog implements View.OnClickListener {


    RelativeLayout rlChannel0Lay;
    RelativeLayout rlChannel1Lay;
    RelativeLayout rlChannel2Lay;
    RelativeLayout rlChannel3Lay;
    TextView tvChannel0;
    ImageView ivChannel0;
    TextView tvChannel1;
    ImageView ivChannel1;
    TextView tvChannel2;
    ImageView ivChannel2;
    TextView tvChannel3;
    ImageView ivChannel3;
    TextView tvConfirm;
    TextView tvCancel;

    /**
     * May be null; `submit` then only dismisses the dialog.
     */
    private OnChannelChangedSumitListener mListener;
    /**
     * Set by `showDialog` and passed back to the listener unchanged on confirm.
     */
    RemoteDeviceBean.ParamsBean.StatusBean mStatusBean;
    /**
     * Starts at -1 and then holds whatever id `setSelectChannel` last stored, even values outside
     * 0 to 3.
     */
    private int mChannelId=-1;
    private Context context;
    /**
     * Default display, captured in the constructor so that `init` can size the dialog from its
     * width.
     */
    private Display display;

    public NvrChangeChannelDialog(Context cx) {
        super(cx, R.style.Theme_dialog);
        context = cx;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display disp = windowManager.getDefaultDisplay();
        display = disp;
    }

    /**
     * Runs the first time `show()` is called, so the row views exist only after the dialog has
     * been shown once.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dlg_nvr_change_channel, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 70% of the display width, truncated; for example, a 1080 px display gives 756
        // px.
        lp.width = (int) (display.getWidth() * 0.7); // 宽高可设置具体大小
        tvChannel0 = view.findViewById(R.id.tv_channel_0);
        ivChannel0 = view.findViewById(R.id.iv_channel_0);
        rlChannel0Lay = view.findViewById(R.id.rl_channel0_lay);
        tvChannel1 = view.findViewById(R.id.tv_channel_1);
        ivChannel1 = view.findViewById(R.id.iv_channel_1);
        rlChannel1Lay = view.findViewById(R.id.rl_channel1_lay);
        tvChannel2 = view.findViewById(R.id.tv_channel_2);
        ivChannel2 = view.findViewById(R.id.iv_channel_2);
        rlChannel2Lay = view.findViewById(R.id.rl_channel2_lay);
        tvChannel3 = view.findViewById(R.id.tv_channel_3);
        ivChannel3 = view.findViewById(R.id.iv_channel_3);
        rlChannel3Lay = view.findViewById(R.id.rl_channel3_lay);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        rlChannel0Lay.setOnClickListener(this);
        rlChannel1Lay.setOnClickListener(this);
        rlChannel2Lay.setOnClickListener(this);
        rlChannel3Lay.setOnClickListener(this);
        // Cancel skips the listener; only the confirm button reports a choice.
        tvCancel.setOnClickListener(v -> dismiss());
        tvConfirm.setOnClickListener(v -> submit());

    }

    /**
     * Reports the stored bean and channel id, then closes the dialog whether or not a listener is
     * set.
     */
    private void submit(){
       if (mListener!=null){
           mListener.onChannelChangedSumit(mStatusBean,mChannelId);
       }
        dismiss();
    }

    /**
     * `show()` must come first: it triggers `onCreate`, which finds the row views that
     * `setSelectChannel` recolors, and those fields are still null before that. Each call resets
     * the selection to the given channel, so a choice that was never confirmed is dropped.
     */
    public void showDialog(RemoteDeviceBean.ParamsBean.StatusBean bean,int selectchannelid) {
        show();
        mStatusBean=bean;
        setSelectChannel(selectchannelid);
    }

    /**
     * Stores the id, then paints the matching row blue with the pressed icon and the other three
     * gray with the plain icon. An id outside 0 to 3 is still stored, but no branch runs, so
     * whatever highlight was shown before stays in place.
     */
    private void setSelectChannel(int id){
        mChannelId=id;
        if (id==0){
            tvChannel0.setTextColor(ContextCompat.getColor(context, R.color.style_blue_2_color));
            tvChannel1.setTextColor(ContextCompat.getColor(context, R.color.style_gray_2_text_color));
            tvChannel2.setTextColor(ContextCompat.getColor(context, R.color.style_gray_2_text_color));
            tvChannel3.setTextColor(ContextCompat.getColor(context, R.color.style_gray_2_text_color));
            ivChannel0.setImageResource(R.mipmap.nvr_channe_btn_choice_pre);
            ivChannel1.setImageResource(R.mipmap.nvr_channe_btn_choice);
            ivChannel2.setImageResource(R.mipmap.nvr_channe_btn_choice);
            ivChannel3.setImageResource(R.mipmap.nvr_channe_btn_choice);
        }else if (id==1){
            tvChannel0.setTextColor(ContextCompat.getColor(context, R.color.style_gray_2_text_color));
            tvChannel1.setTextColor(ContextCompat.getColor(context, R.color.style_blue_2_color));
            tvChannel2.setTextColor(ContextCompat.getColor(context, R.color.style_gray_2_text_color));
            tvChannel3.setTextColor(ContextCompat.getColor(context, R.color.style_gray_2_text_color));
            ivChannel0.setImageResource(R.mipmap.nvr_channe_btn_choice);
            ivChannel1.setImageResource(R.mipmap.nvr_channe_btn_choice_pre);
            ivChannel2.setImageResource(R.mipmap.nvr_channe_btn_choice);
            ivChannel3.setImageResource(R.mipmap.nvr_channe_btn_choice);
        }else if (id==2){
            tvChannel0.setTextColor(ContextCompat.getColor(context, R.color.style_gray_2_text_color));
            tvChannel1.setTextColor(ContextCompat.getColor(context, R.color.style_gray_2_text_color));
            tvChannel2.setTextColor(ContextCompat.getColor(context, R.color.style_blue_2_color));
            tvChannel3.setTextColor(ContextCompat.getColor(context, R.color.style_gray_2_text_color));
            ivChannel0.setImageResource(R.mipmap.nvr_channe_btn_choice);
            ivChannel1.setImageResource(R.mipmap.nvr_channe_btn_choice);
            ivChannel2.setImageResource(R.mipmap.nvr_channe_btn_choice_pre);
            ivChannel3.setImageResource(R.mipmap.nvr_channe_btn_choice);
        }else if (id==3){
            tvChannel0.setTextColor(ContextCompat.getColor(context, R.color.style_gray_2_text_color));
            tvChannel1.setTextColor(ContextCompat.getColor(context, R.color.style_gray_2_text_color));
            tvChannel2.setTextColor(ContextCompat.getColor(context, R.color.style_gray_2_text_color));
            tvChannel3.setTextColor(ContextCompat.getColor(context, R.color.style_blue_2_color));
            ivChannel0.setImageResource(R.mipmap.nvr_channe_btn_choice);
            ivChannel1.setImageResource(R.mipmap.nvr_channe_btn_choice);
            ivChannel2.setImageResource(R.mipmap.nvr_channe_btn_choice);
            ivChannel3.setImageResource(R.mipmap.nvr_channe_btn_choice_pre);
        }

    }

    /**
     * Returns the dialog itself, so the call can be chained before `showDialog`.
     */
    public NvrChangeChannelDialog setChannelChangedSumitListener(OnChannelChangedSumitListener listener){
        mListener=listener;
        return this;
    }

    /**
     * Receives the bean given to `showDialog` and the channel index chosen when confirm is
     * pressed.
     */
    public interface OnChannelChangedSumitListener{
        void onChannelChangedSumit(RemoteDeviceBean.ParamsBean.StatusBean bean,int selectchannelid);
    }

    @Override
    public void onClick(View view) {
        // Each row layout maps to its channel index; clicks from any other view fall through the
        // switch with no effect.
        int id = view.getId();
        switch (id){
            case R.id.rl_channel0_lay:
                setSelectChannel(0);
                break;
            case R.id.rl_channel1_lay:
                setSelectChannel(1);
                break;
            case R.id.rl_channel2_lay:
                setSelectChannel(2);
                break;
            case R.id.rl_channel3_lay:
                setSelectChannel(3);
                break;
        }

    }
}
