package com.dortavio.camera.pickerview.utils;

/**
 * @Description: 供选择数据，需实现该接口
 */
public interface IPickerViewData {

    /**
     * 该方法的返回值，会显示到选择器中
     */
    public String getPickerViewText();

}
