/*
 * Adds no members to BaseBean; it only gives this response its own type.
 */
package com.dortavio.camera.bean.face;

import com.dortavio.camera.bean.BaseBean;

public class DeviceBank extends BaseBean {
}
