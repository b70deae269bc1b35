/*
 * Reports a face-bank update: a BaseBean on success, or a message string on failure.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.BaseBean;

public interface FaceBankUpdataView {

    /**
     *
     *     创建个体/编辑个体接口返回后更改界面
     *
     */

    void onUpDataBankSuc(BaseBean baseBean);

    void onUpDataBankFailed(String msg);
}
