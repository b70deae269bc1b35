package com.bigkoo.popview.lib;

import android.view.View;

import com.dortavio.camera.R;

import java.util.ArrayList;

/**
 * Drives up to three wheels of plain text options. With linkage, the second level lists the
 * entries of the first wheel's current item and the third those of the first two; without it,
 * the lower wheels show the first entry of each level. A level that is not given is hidden.
 */
public class WheelOptions implements OnWheelChangedListener {
    private View view;
    private PopWheelView wv_option1;
    private PopWheelView wv_option2;
    private PopWheelView wv_option3;

    private ArrayList<String> mOptions1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> mOptions2Items;
    private ArrayList<ArrayList<ArrayList<String>>> mOptions3Items;
    private boolean linkage;

    public int _textSize = 18;// 设置显示字体大小

    public WheelOptions(View view) {
        super();
        this.view = view;
        setView(view);
        wv_option1.addChangingListener(this);
        wv_option2.addChangingListener(this);
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
        wv_option1 = (PopWheelView) view.findViewById(R.id.options1);
        wv_option2 = (PopWheelView) view.findViewById(R.id.options2);
        wv_option3 = (PopWheelView) view.findViewById(R.id.options3);
    }

    /**设置选项的数据*/
    public void setPicker(ArrayList<String> options1Items,
                          ArrayList<ArrayList<String>> options2Items,
                          ArrayList<ArrayList<ArrayList<String>>> options3Items,
                          boolean linkage) {
        this.linkage = linkage;
        mOptions1Items = options1Items == null ? new ArrayList<String>() : options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;

        wv_option1.TEXT_SIZE = _textSize;
        wv_option2.TEXT_SIZE = _textSize;
        wv_option3.TEXT_SIZE = _textSize;

        wv_option1.setAdapter(new ArrayWheelAdapter(mOptions1Items));
        wv_option1.setCurrentItem(0);
        wv_option2.setVisibility(mOptions2Items == null ? View.GONE : View.VISIBLE);
        wv_option3.setVisibility(mOptions3Items == null ? View.GONE : View.VISIBLE);
        updateOptions2();
    }

    /**设置选项的单位*/
    public void setLabels(String label1, String label2, String label3) {
        if (label1 != null)
            wv_option1.setLabel(label1);
        if (label2 != null)
            wv_option2.setLabel(label2);
        if (label3 != null)
            wv_option3.setLabel(label3);
    }

    /**设置是否循环滚动*/
    public void setCyclic(boolean cyclic) {
        wv_option1.setCyclic(cyclic);
        wv_option2.setCyclic(cyclic);
        wv_option3.setCyclic(cyclic);
    }

    /**返回当前选中的结果对应的位置数组，未使用的级别为0*/
    public int[] getCurrentItems() {
        int[] itemArr = new int[3];
        itemArr[0] = wv_option1.getCurrentItem();
        itemArr[1] = mOptions2Items == null ? 0 : wv_option2.getCurrentItem();
        itemArr[2] = mOptions3Items == null ? 0 : wv_option3.getCurrentItem();
        return itemArr;
    }

    /**设置选项的默认位置*/
    public void setCurrentItems(int option1, int option2, int option3) {
        wv_option1.setCurrentItem(option1);
        wv_option2.setCurrentItem(option2);
        wv_option3.setCurrentItem(option3);
    }

    @Override	//回调方法
    public void onChanged(PopWheelView wheel, int oldValue, int newValue) {
        if (!linkage) {
            return;
        }
        if (wheel == wv_option1) {
            updateOptions2();
        } else if (wheel == wv_option2) {
            updateOptions3();
        }
    }

    private void updateOptions2() {
        if (mOptions2Items == null) {
            return;
        }
        int option1 = linkage ? wv_option1.getCurrentItem() : 0;
        wv_option2.setAdapter(new ArrayWheelAdapter(itemsAt(mOptions2Items, option1)));
        wv_option2.setCurrentItem(0);
        updateOptions3();
    }

    private void updateOptions3() {
        if (mOptions3Items == null) {
            return;
        }
        int option1 = linkage ? wv_option1.getCurrentItem() : 0;
        int option2 = linkage ? wv_option2.getCurrentItem() : 0;
        ArrayList<ArrayList<String>> level3 = option1 < mOptions3Items.size() ? mOptions3Items.get(option1) : null;
        wv_option3.setAdapter(new ArrayWheelAdapter(level3 == null ? blankItems() : itemsAt(level3, option2)));
        wv_option3.setCurrentItem(0);
    }

    /** 某一项下的列表；没有时用一个空行代替，滚轮仍有一项 */
    private ArrayList<String> itemsAt(ArrayList<ArrayList<String>> lists, int index) {
        if (index < 0 || index >= lists.size() || lists.get(index) == null) {
            return blankItems();
        }
        return lists.get(index);
    }

    private ArrayList<String> blankItems() {
        ArrayList<String> items = new ArrayList<>();
        items.add("");
        return items;
    }
}
