/*
 * Offers a two-wheel device chooser in a full-width pop-up with Cancel and Submit, inflated from
 * its own devices layout rather than the shared options layout. Callers fill the first wheel with
 * a list of DevicesBean and the second with strings, then may preset positions and cyclic mode.
 * Cancel only dismisses; any other click reads two integer positions, gives them to the device
 * listener if one is set, and dismisses.
 */
package com.bigkoo.popview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.bigkoo.popview.lib.DevicesWheelOptions;
import com.bigkoo.popview.lib.OnDeviceSelectListener;
import com.bigkoo.popview.lib.ScreenInfo;
import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;

import java.util.ArrayList;

public class SelectDevicePopupWindow extends PopupWindow implements View.OnClickListener {
    private static final String TAG_CANCEL = "cancel";
    private static final String TAG_SUBMIT = "submit";
    private View btnCancel;
    private View btnSubmit;
    private OnDeviceSelectListener deviceSelectListener;
    private View rootView;
    DevicesWheelOptions wheelOptions;
    private int TEXT_SIZE = 18;

    public SelectDevicePopupWindow(Context context, int textSize) {
        super(context);
        setWidth(-1);
        setHeight(-2);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.timepopwindow_anim_style);
        this.rootView = LayoutInflater.from(context).inflate(R.layout.popwind_devices_options, null);
        this.btnSubmit = this.rootView.findViewById(R.id.btnSubmit);
        this.btnSubmit.setTag("submit");
        this.btnCancel = this.rootView.findViewById(R.id.btnCancel);
        this.btnCancel.setTag("cancel");
        this.btnSubmit.setOnClickListener(this);
        this.btnCancel.setOnClickListener(this);
        // The picker id differs from the other pop-ups because this layout does.
        View optionspicker = this.rootView.findViewById(R.id.devices_optionspicker);
        // The cast requires the context to be an Activity or it throws ClassCastException; the
        // created object is not kept.
        new ScreenInfo((Activity) context);
        this.wheelOptions = new DevicesWheelOptions(context, optionspicker);
        // The caller's size is used as given, with no scaling or minimum.
        this.wheelOptions._textSize = textSize;
        setContentView(this.rootView);
    }

    public void setPicker(ArrayList<DevicesBean> options1Items, ArrayList<String> options2Items, boolean linkage) {
        this.wheelOptions.setPicker(options1Items, options2Items, linkage);
    }

    public void setSelectOptions(int option1) {
        // The second wheel is reset to position 0, so setSelectOptions(2) selects device 2 and
        // item 0.
        this.wheelOptions.setCurrentItems(option1, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        this.wheelOptions.setCurrentItems(option1, option2);
    }

    public void setCyclic(boolean cyclic) {
        this.wheelOptions.setCyclic(cyclic);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        String tag = (String) v.getTag();
        if (tag.equals("cancel")) {
            dismiss();
            return;
        }
        if (this.deviceSelectListener != null) {
            int[] optionsCurrentItems = this.wheelOptions.getCurrentItems();
            // Only indices 0 and 1 are read, one for each of the two wheels.
            this.deviceSelectListener.onDeviceSelect(optionsCurrentItems[0], optionsCurrentItems[1]);
        }
        dismiss();
    }

    public void setOnDeviceSelectListener(OnDeviceSelectListener deviceSelectListener) {
        this.deviceSelectListener = deviceSelectListener;
    }
}
