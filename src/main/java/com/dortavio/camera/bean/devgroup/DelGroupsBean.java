/*
 * Adds nothing to BaseBean; it only gives this response its own type.
 */
package com.dortavio.camera.bean.devgroup;

import com.dortavio.camera.bean.BaseBean;

public class DelGroupsBean extends BaseBean {
}
