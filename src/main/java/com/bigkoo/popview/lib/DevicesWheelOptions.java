/*
 * Drives two independent wheels, one listing devices by name and one listing plain string options,
 * with no link between them. setPicker copies both lists, installs their adapters and hides any
 * wheel whose list is null. onChanged keeps deviceBeanPos and selectItemPos in step as the wheels
 * move, while getCurrentItems reads the positions straight from the wheels.
 */
package com.bigkoo.popview.lib;

import android.content.Context;
import android.view.View;

import com.dortavio.camera.R;
import com.dortavio.camera.base.DevicesBean;

import java.util.ArrayList;

public class DevicesWheelOptions implements OnWheelChangedListener {
    private View view;
    private PopWheelView wv_option1;
    private PopWheelView wv_option2;

    private Context mContext;

    protected ArrayList<DevicesBean> devicesList = new ArrayList<>();
    protected ArrayList<String> itemList = new ArrayList<>();

    /**
     * Public, reset to 0 by setPicker and updated by both onChanged and setLabels.
     */
    public int deviceBeanPos;
    public int selectItemPos;

    /**
     * Copied into TEXT_SIZE inside setPicker, so it has to be set before setPicker is called.
     */
    public int _textSize = 25;// 设置显示字体大小

    public DevicesWheelOptions(Context context, View view){
        super();
        this.view = view;
        this.mContext = context;
        setView(view);
        setUpListener();
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
        wv_option1 = (PopWheelView) view.findViewById(R.id.options1);
        wv_option2 = (PopWheelView) view.findViewById(R.id.options2);
    }

    private void setUpListener(){
        wv_option1.addChangingListener(this);
        wv_option2.addChangingListener(this);
    }

    /**设置选项的数据*/
    public void setPicker(ArrayList<DevicesBean> optionsItems1,
                          ArrayList<String> optionsItems2,
                          boolean linkage){
        // 添加选项一数据
        devicesList.clear();
        // Clearing first makes a repeat call replace both lists instead of adding to them.
        itemList.clear();

        if(optionsItems1!=null) {
            devicesList.addAll(optionsItems1);
            wv_option1.setAdapter(new ArrayDevicesWheelAdapter(devicesList));
            wv_option1.setCurrentItem(0);
            deviceBeanPos = 0;

            wv_option1.TEXT_SIZE = _textSize;
            wv_option1.setVisibility(View.VISIBLE);
        }else{
            // Hiding the wheel leaves its earlier adapter and deviceBeanPos untouched.
            wv_option1.setVisibility(View.GONE);
        }

        if(optionsItems2!=null) {
            itemList.addAll(optionsItems2);
            wv_option2.setAdapter(new ArrayWheelAdapter(itemList));
            wv_option2.setCurrentItem(0);
            selectItemPos = 0;

            wv_option2.TEXT_SIZE = _textSize;
            wv_option2.setVisibility(View.VISIBLE);
        }else{
            wv_option2.setVisibility(View.GONE);
        }
    }

    /**设置选项的单位*/
    public void setLabels(int deviceBeanPos, int selectItemPos){
        // The name of the chosen entry becomes the wheel's label and its index is stored. Only the
        // upper bound is checked, so the index must not be negative; an index past the end leaves
        // both the label and the stored position unchanged.
        if(deviceBeanPos<devicesList.size()) {
            wv_option1.setLabel(devicesList.get(deviceBeanPos).getDev_name());
            this.deviceBeanPos = deviceBeanPos;
        }
        if(selectItemPos<itemList.size()) {
            wv_option2.setLabel(itemList.get(selectItemPos));
            this.selectItemPos = selectItemPos;
        }
    }

    /**设置是否循环滚动*/
    public void setCyclic(boolean cyclic){
        wv_option1.setCyclic(cyclic);
        wv_option2.setCyclic(cyclic);
    }

    /**返回当前选中的结果对应的位置数组*/
    public int[] getCurrentItems(){
        // The wheel itself is not moved by setLabels, so this can differ from the stored fields.
        // For example, after setLabels(2, 0) with the device wheel still at 0, itemArr[0] is 0
        // while deviceBeanPos is 2.
        int[] itemArr = new int[2];
        int item1 = wv_option1.getCurrentItem();
        int item2 = wv_option2.getCurrentItem();
        itemArr[0] = item1;
        itemArr[1] = item2;
        return itemArr;
    }

    /**设置选项的默认位置*/
    public void setCurrentItems(int option1, int option2){
        wv_option1.setCurrentItem(option1);
        wv_option2.setCurrentItem(option2);
    }

    @Override	//回调方法
    public void onChanged(PopWheelView wheel, int oldValue, int newValue) {
        // Wheels are matched by identity; a change from any other wheel is ignored.
        if(wheel == wv_option1){
            deviceBeanPos = newValue;
        } else if(wheel == wv_option2){
            selectItemPos = newValue;
        }
    }
}
