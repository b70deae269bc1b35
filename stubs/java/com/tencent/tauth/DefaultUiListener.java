// Stand-in for com.tencent.tauth.DefaultUiListener (QQ open SDK; not served).
package com.tencent.tauth;

/** An IUiListener that ignores every outcome; subclasses override the ones they need. */
public class DefaultUiListener implements IUiListener {

    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError error) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onWarning(int code) {
    }
}
