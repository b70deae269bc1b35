/*
 * A confirmation dialog shows the Wi-Fi signal level for the device identified by sn, with a
 * checkbox-style toggle. The constructor stores the context, the default display and sn. onCreate
 * then runs init, which builds the views and keeps textView and ivCheck. Because those fields only
 * exist after init, setData must be called once the dialog has been created. Pressing OK closes
 * the dialog and saves a per-device "on"/"off" value under "devWifiSignal", keyed by sn.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortavio.camera.R;
import com.dortavio.camera.bean.WifiSignBean;
import com.dortavio.camera.utils.SharedPreferUtils;

import java.util.List;

public class WifiDialog extends Dialog {
    private Context context;

    private Display display;
    String sn;
    TextView textView;
    private ImageView ivCheck;



    public WifiDialog(Context context,String sn) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        this.display = display;
        this.sn = sn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }
    public void init(){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wifi_down, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is computed as 70% of the display width, truncated to an int; for example,
        // 1080 px gives 756.
        lp.width = (int)(display.getWidth() * 0.7);//设置宽度
        Button wifiOk = view.findViewById(R.id.wifi_ok);
        textView = view.findViewById(R.id.tv1);
        ivCheck = view.findViewById(R.id.wifi_check);
        // Only the tag "off" switches the toggle to "on". Any other tag, including none, switches
        // it to "off", so the image and tag stay paired.
        ivCheck.setOnClickListener(v -> {
            if ("off".equals(ivCheck.getTag())){
                ivCheck.setImageResource(R.mipmap.wifi_reminder_check_pre);
                ivCheck.setTag("on");
            }else {
                ivCheck.setImageResource(R.mipmap.wifi_reminder_check);
                ivCheck.setTag("off");
            }
        });
        wifiOk.setOnClickListener(v-> {
            WifiDialog.this.dismiss();
            // The saved value is the inverse of the toggle: a tag of "on" stores "off", and any
            // other tag stores "on".
            if ("on".equals(ivCheck.getTag())){
                SharedPreferUtils.write("devWifiSignal",sn,"off");
            }else {
                SharedPreferUtils.write("devWifiSignal",sn,"on");
            }
        });
    }

    public void setData(List<WifiSignBean> signBeans) {
        for (int i = 0; i < signBeans.size(); i++) {

            // The text is set only when the list holds exactly one entry, and then only that entry
            // is used. An empty or longer list leaves the text unchanged. For example, a signal of
            // 80 shows the wifi_str text followed by "80%".
            if (signBeans.size() ==1 ){

                textView.setText(context.getString(R.string.wifi_str)+signBeans.get(0).getParams().getWifiSignal()+"%");

            }
        }

    }
}
