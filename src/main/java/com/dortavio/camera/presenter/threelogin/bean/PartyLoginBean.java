/*
 * Login response type that adds no fields of its own beyond BaseBean.
 */
package com.dortavio.camera.presenter.threelogin.bean;

import com.dortavio.camera.bean.BaseBean;

public class PartyLoginBean extends BaseBean {
    private static final long serialVersionUID = 2059400336211405528L;
}
