/*
 * Adds nothing to BaseBean, so it carries only what BaseBean declares.
 */
package com.dortavio.camera.bean;

public class UserDevTypesBean extends BaseBean {
}
