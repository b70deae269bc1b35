/*
 * Collects RxJava subscriptions in one CompositeDisposable so they can be cancelled together. It
 * also carries one BaseCallback for the typed result.
 */
package com.dev.config;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public class BaseDisposable<T, K> {
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private DevSetInterface.BaseCallback<T, K> getCallback;

    public void addDispose(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    /**
     * CompositeDisposable.clear disposes the held subscriptions but leaves the container usable,
     * so addDispose still works afterwards.
     */
    public void clear() {
        if (mCompositeDisposable != null) mCompositeDisposable.clear();
    }

    public void setGetCallback(DevSetInterface.BaseCallback<T, K> getCallback) {
        this.getCallback = getCallback;
    }

    public DevSetInterface.BaseCallback<T, K> getCallback() {
        return getCallback;
    }
}
