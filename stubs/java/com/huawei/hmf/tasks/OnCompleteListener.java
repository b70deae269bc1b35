// Stand-in for com.huawei.hmf.tasks.OnCompleteListener (Huawei task API; not served).
package com.huawei.hmf.tasks;

/** Told when a task has finished, successfully or not. */
public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
