/*
 * Adds no fields or methods to BaseBean; everything it holds comes from BaseBean.
 */
package com.dortavio.camera.bean;

public class AlarmDatesBean extends BaseBean {
}
