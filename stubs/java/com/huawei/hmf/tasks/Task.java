// Stand-in for com.huawei.hmf.tasks.Task (Huawei task API; not served).
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * The outcome of an asynchronous Huawei call. The stand-ins create it already finished; each
 * listener is told on the main thread.
 */
public class Task<TResult> {

    private final Exception exception;

    private Task(Exception exception) {
        this.exception = exception;
    }

    public static <T> Task<T> failed(Exception exception) {
        return new Task<>(exception);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public Task<TResult> addOnCompleteListener(final OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
