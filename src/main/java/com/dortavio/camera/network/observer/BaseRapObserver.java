/*
 * Turns an RxJava stream of response beans into two callbacks: result for each non-null item, and
 * error with a message for a null item or a failed stream; completion does nothing.
 */
package com.dortavio.camera.network.observer;

import com.dortavio.camera.bean.BaseBean;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseRapObserver<T extends BaseBean> implements Observer<T> {

    private static final String TAG = "BaseObserver";

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(T response) {
        if (response != null) {
            result(response);
        } else {
            error("data is null.");
        }
    }

    @Override
    public void onError(Throwable e) {
        // getMessage may be null, so error can receive null.
        error(e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    public abstract void result(T bean);

    public abstract void error(String errMessage);

    private Disposable disposable;
}
