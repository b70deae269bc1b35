package com.dortavio.camera.presenter.viewinface;

import com.dortavio.camera.bean.BaseBean;

/**
 * Success returns the bean together with the path string given to the callback.
 */
public interface UnbindDevView {
    void onDelDevSucc(BaseBean b, String path);

    void onDelDevError(String str);
}
