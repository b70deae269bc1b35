/*
 * Links the scene-add view to LinkAddModelImpl. It passes itself to the model as the result
 * listener and forwards each result to the view while one is attached. unAttachView cancels
 * pending requests and drops both references.
 */
package com.dortavio.camera.activity.iotlink.mvp.addscene;

import com.dortavio.camera.activity.iotlink.netrequestbean.RequestBean;
import com.dortavio.camera.bean.BaseBean;

public class LinkAddPresenterImpl implements LinkAddPresenter,LinkAddPresenter.LinkAddListener{

    private LinkAddModel linkAddModel;
    private LinkAddView mLinkAddView;

    public LinkAddPresenterImpl(LinkAddView linkAddView) {
        this.linkAddModel = new LinkAddModelImpl();
        this.mLinkAddView = linkAddView;
    }

    @Override
    public void LinkAddScenesAction(RequestBean requestBean) {
        // The presenter is passed as the listener, so model results come back through the two
        // callbacks below.
        linkAddModel.AddAction(requestBean,this);
    }

    @Override
    public void onLinkAddSuccess(BaseBean baseBean) {
        // The view is null after unAttachView, so results that arrive late are dropped.
        if (mLinkAddView!=null){
            mLinkAddView.onLinkAddSuccess(baseBean);
        }
    }

    @Override
    public void onLinkAddFail(String msg) {
        if (mLinkAddView!=null){
            mLinkAddView.onLinkAddFail(msg);
        }
    }

    /**
     * 销毁分离释放资源
     */
    @Override
    public void unAttachView() {
        // Cancels pending requests before the model is dropped; after this, LinkAddScenesAction
        // must not be called, as the model is null.
        if (linkAddModel!=null){
            linkAddModel.cancelRequest();
        }
        linkAddModel = null;
        mLinkAddView = null;
    }
}
