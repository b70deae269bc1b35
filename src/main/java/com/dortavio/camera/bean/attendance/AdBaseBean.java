/*
 * Adds no members to BaseBean; it only gives the attendance package its own response type.
 */
package com.dortavio.camera.bean.attendance;

import com.dortavio.camera.bean.BaseBean;

public class AdBaseBean extends BaseBean {
}
