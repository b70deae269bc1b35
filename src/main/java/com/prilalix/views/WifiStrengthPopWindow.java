/*
 * A small popup sizes itself to its content and shows a single Wi-Fi strength number. The
 * constructor inflates the layout and keeps the TextView, then makes the popup focusable and
 * touchable outside. setWifiSign only replaces the text, so the popup can be built once and
 * updated before or while it is shown.
 */
package com.prilalix.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortavio.camera.R;

public class WifiStrengthPopWindow extends PopupWindow {
    private View mContentView;
    private LayoutInflater mInflater;
    private TextView wifiText;
    Context mContext;

    public WifiStrengthPopWindow(Context context) {
        super(context);
            mContext=context;
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mContentView = mInflater.inflate(R.layout.wifi_sign_item, null);
            wifiText = mContentView.findViewById(R.id.wifi_text);
            setContentView(mContentView);
            setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            // A non-null background drawable is set here, with no colour of its own, so the
            // content shows through.
            setBackgroundDrawable(new ColorDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setTouchable(true);
            setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // ACTION_OUTSIDE events are consumed here, so the popup's own handling never
                    // receives them. Every other event returns false and continues normally.
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        return true;
                    }
                    return false;
                }
            });
        }

    public void setWifiSign(int sign){
            // Appending "" turns the int into a string, so for example 75 shows "75". Passing the
            // raw int would make TextView treat it as a string resource id.
            wifiText.setText(sign+"");

    }


}
