/*
 * Builds a full-width pop-up that holds an address picker and a Cancel/Submit pair, and reports
 * the chosen values to a listener. The constructor inflates the layout and tags both buttons so
 * the shared onClick can tell them apart. It then sizes the wheel text and fills the wheels from
 * the province list and the city and district maps that AnalysisAddressXml exposes. The
 * setSelectOptions and setLabels overloads forward to the same wheelOptions, filling the unset
 * positions with 0 or null. Cancel only dismisses; any other click reads three current items as
 * strings, hands them to the listener if one is set, then dismisses.
 */
package com.bigkoo.popview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.bigkoo.popview.lib.AddressWheelOptions;
import com.bigkoo.popview.lib.OnAddrOptionsSelectListener;
import com.bigkoo.popview.lib.ScreenInfo;
import com.bigkoo.popview.service.AnalysisAddressXml;
import com.dortavio.camera.R;

public class AddressPopupWindow extends PopupWindow implements View.OnClickListener {
    private static final String TAG_CANCEL = "cancel";
    private static final String TAG_SUBMIT = "submit";
    private AnalysisAddressXml analysisXml;
    private View btnCancel;
    private View btnSubmit;
    private OnAddrOptionsSelectListener optionsSelectListener;
    private View rootView;
    AddressWheelOptions wheelOptions;
    /**
     * Fallback wheel text size, used when the tripled caller value is below 20.
     */
    private int TEXT_SIZE = 50;

    public AddressPopupWindow(Context context, int textSize) {
        super(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the pop-up spans the full width and its
        // height fits the content.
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
        this.wheelOptions = new AddressWheelOptions(context, optionspicker);
        // The caller's size is tripled, so textSize 5 gives 15, which the next step replaces with
        // 50, while textSize 7 gives 21 and is kept.
        this.wheelOptions._textSize = textSize * 3;
        // Fall back to the default size when the scaled size is too small
        this.wheelOptions._textSize = this.wheelOptions._textSize < 20 ? this.TEXT_SIZE : this.wheelOptions._textSize;
        setContentView(this.rootView);
        this.analysisXml = new AnalysisAddressXml(context);
        // Unlike the other pop-ups, the data is loaded here, so callers only choose positions and
        // labels.
        this.wheelOptions.setPicker(this.analysisXml.getmProvinceDatas(), this.analysisXml.getmCitisDatasMap(), this.analysisXml.getmDistrictDatasMap(), false);
    }

    public void setSelectOptions(int option1) {
        this.wheelOptions.setCurrentItems(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        this.wheelOptions.setCurrentItems(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        this.wheelOptions.setCurrentItems(option1, option2, option3);
    }

    public void setLabels(String label1) {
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
        // Only the cancel tag is checked; every other tagged view is treated as submit.
        String tag = (String) v.getTag();
        if (tag.equals("cancel")) {
            dismiss();
            return;
        }
        if (this.optionsSelectListener != null) {
            // Address items come back as strings, one per wheel, at indices 0 to 2.
            String[] optionsCurrentItems = this.wheelOptions.getCurrentItems();
            this.optionsSelectListener.onOptionsSelect(optionsCurrentItems[0], optionsCurrentItems[1], optionsCurrentItems[2]);
        }
        // Dismissal happens after the listener returns, and also when no listener is set.
        dismiss();
    }

    public void setOnoptionsSelectListener(OnAddrOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }
}
