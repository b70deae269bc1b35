/*
 * Adds nothing to BaseBean, so it carries only what BaseBean declares.
 */
package com.dortavio.camera.bean;

public class InviteCodeBean extends BaseBean {
}
