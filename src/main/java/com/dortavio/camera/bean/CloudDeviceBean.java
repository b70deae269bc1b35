/*
 * Adds nothing to BaseBean, so an instance carries only code and msg.
 */
package com.dortavio.camera.bean;

public class CloudDeviceBean extends BaseBean {
}
