/*
 * Two picture sources; their ordinals follow the order in which they are declared.
 */
package com.wang.takephoto;

/**
 * 从哪里选图: 自带相册 (可裁剪) 或系统文件选择器
 */
public enum SelectPictureEnum {
    SELECT_FORM_CUSTOM,
    SELECT_FORM_DOCUMENT
}
