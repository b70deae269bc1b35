/*
 * Callbacks for managing contacts, with a success hook and a failure hook for each of four
 * actions: listing all, deleting, adding and updating. Add success returns a ContactAddBean, while
 * delete and update return a BaseBean.
 */
package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.bean.ContactAddBean;
import com.dortavio.camera.bean.ContactPersonsBean;

public interface ContactCallView {
    public void onGetAllListSuc(ContactPersonsBean contactPersonsBean);
    public void onGetAllListErr(String error);
    public void onDelContactSuc(BaseBean baseBean);
    public void onDelContactFailed(String error);
    public void onAddContactSuc(ContactAddBean contactPersonsBean);
    public void onAddContactFailed(String error);
    public void onUpdateContactSuc(BaseBean baseBean);
    public void onUpdateContactFailed(String error);
}
