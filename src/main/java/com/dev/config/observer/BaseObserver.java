/*
 * Adapts an RxJava Observer of setting beans into one abstract result callback; onSubscribe and
 * onComplete do nothing, and the Disposable is not kept.
 */
package com.dev.config.observer;

import com.dev.config.bean.DevSetBaseBean;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseObserver<T extends DevSetBaseBean> implements Observer<T> {
    private static final String TAG = "BaseObserver";

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T data) {
        // A null item or any error gives result(false, null); otherwise the bean's own isResult
        // flag is passed on with it.
        if (data != null) {
            result(data.isResult(), data);
        } else {
            result(false, data);
        }
    }

    @Override
    public void onError(Throwable e) {
        result(false, null);
    }

    @Override
    public void onComplete() {

    }

    public abstract void result(boolean result, T data);

}
