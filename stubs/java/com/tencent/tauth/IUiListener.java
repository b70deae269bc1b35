// Stand-in for com.tencent.tauth.IUiListener (QQ open SDK; not served).
package com.tencent.tauth;

/** Told how a QQ request ended: completed (with the JSON response), failed, cancelled or warned. */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
