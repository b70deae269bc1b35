/*
 * Wraps a generic option picker in a full-width pop-up with Cancel and Submit buttons and passes
 * the chosen indices to a listener. Unlike the address pop-up, the constructor loads no items.
 * Callers fill the wheels through a setPicker overload, whose shorter forms pass null for the
 * missing levels, and may then set positions, labels and cyclic mode on the same wheelOptions. The
 * caller's text size is used unchanged. Cancel only dismisses; any other click reads three integer
 * positions, gives them to the listener if one is set, and dismisses.
 */
package com.bigkoo.popview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.bigkoo.popview.lib.OnOptionsSelectListener;
import com.bigkoo.popview.lib.ScreenInfo;
import com.bigkoo.popview.lib.WheelOptions;
import com.dortavio.camera.R;

import java.util.ArrayList;

public class OptionsPopupWindow extends PopupWindow implements View.OnClickListener {
    private static final String TAG_CANCEL = "cancel";
    private static final String TAG_SUBMIT = "submit";
    private View btnCancel;
    private View btnSubmit;
    private OnOptionsSelectListener optionsSelectListener;
    private View rootView;
    WheelOptions wheelOptions;
    private int TEXT_SIZE = 18;

    public OptionsPopupWindow(Context context, int textSize) {
        super(context);
        setWidth(-1);
        setHeight(-2);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.timepopwindow_anim_style);
        this.rootView = LayoutInflater.from(context).inflate(R.layout.popwind_options, null);
        this.btnSubmit = this.rootView.findViewById(R.id.btnSubmit);
        this.btnSubmit.setTag("submit");
        this.btnCancel = this.rootView.findViewById(R.id.btnCancel);
        this.btnCancel.setTag("cancel");
        this.btnSubmit.setOnClickListener(this);
        this.btnCancel.setOnClickListener(this);
        View optionspicker = this.rootView.findViewById(R.id.optionspicker);
        // The cast requires the context to be an Activity or it throws ClassCastException; the
        // created object is not kept.
        new ScreenInfo((Activity) context);
        this.wheelOptions = new WheelOptions(optionspicker);
        // No scaling or minimum is applied here, so textSize 5 reaches the wheels as 5, where the
        // address pop-up would turn it into 50.
        this.wheelOptions._textSize = textSize;
        setContentView(this.rootView);
    }

    public void setPicker(ArrayList<String> optionsItems) {
        // A single flat list fills the first wheel, while the second and third levels are passed
        // as null with linkage false.
        this.wheelOptions.setPicker(optionsItems, null, null, false);
    }

    /**
     * The third level is passed as null, and the caller's linkage flag goes through unchanged.
     */
    public void setPicker(ArrayList<String> options1Items, ArrayList<ArrayList<String>> options2Items, boolean linkage) {
        this.wheelOptions.setPicker(options1Items, options2Items, null, linkage);
    }

    public void setPicker(ArrayList<String> options1Items, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items, boolean linkage) {
        this.wheelOptions.setPicker(options1Items, options2Items, options3Items, linkage);
    }

    public void setSelectOptions(int option1) {
        // Wheels that are not given are reset to position 0, so setSelectOptions(3) selects item 3
        // of the first wheel and item 0 of the others.
        this.wheelOptions.setCurrentItems(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        this.wheelOptions.setCurrentItems(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        this.wheelOptions.setCurrentItems(option1, option2, option3);
    }

    public void setLabels(String label1) {
        // Labels that are not given are passed as null.
        this.wheelOptions.setLabels(label1, null, null);
    }

    public void setLabels(String label1, String label2) {
        this.wheelOptions.setLabels(label1, label2, null);
    }

    public void setLabels(String label1, String label2, String label3) {
        this.wheelOptions.setLabels(label1, label2, label3);
    }

    public void setCyclic(boolean cyclic) {
        this.wheelOptions.setCyclic(cyclic);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        String tag = (String) v.getTag();
        // Cancel closes the pop-up without calling the listener.
        if (tag.equals("cancel")) {
            dismiss();
            return;
        }
        if (this.optionsSelectListener != null) {
            // The positions are integer indices, one per wheel, read at the moment Submit is
            // pressed.
            int[] optionsCurrentItems = this.wheelOptions.getCurrentItems();
            this.optionsSelectListener.onOptionsSelect(optionsCurrentItems[0], optionsCurrentItems[1], optionsCurrentItems[2]);
        }
        dismiss();
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }
}
