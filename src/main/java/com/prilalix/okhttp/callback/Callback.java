/*
 * Base callback for OkHttpUtils.execute. On the request thread, validateReponse runs first, then
 * parseNetworkResponse reads the body as a string. The serializator converts that string to the
 * type T found by reflecting on the subclass. onResponse or onError, then onAfter, are posted to
 * the main thread. CALLBACK_DEFAULT is used when no callback is given.
 */
package com.prilalix.okhttp.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 请求回调: 返回内容由 serializator 按子类声明的泛型类型转换, onResponse/onError 在主线程调用
 */
public abstract class Callback<T> {

    protected final IGenericsSerializator mGenericsSerializator;

    public Callback(IGenericsSerializator serializator) {
        mGenericsSerializator = serializator;
    }

    /**
     * Empty hook; OkHttpUtils.execute never calls it.
     */
    public void inProgress(float progress, long total, int id) {
    }

    /**
     * Called after onResponse or onError for every request.
     */
    public void onAfter(int id) {
    }

    /**
     * 是否按成功处理, 默认 HTTP 2xx
     */
    public boolean validateReponse(Response response, int id) throws Exception {
        // Override to reject responses by other rules. Returning false makes execute report
        // onError with the HTTP code.
        return response.isSuccessful();
    }

    /**
     * 在请求线程中把返回内容转换为 T
     */
    public T parseNetworkResponse(Response response, int id) throws Exception {
        // Reads the whole body into memory. When there is no body, an empty string is parsed.
        String body = response.body() == null ? "" : response.body().string();
        return mGenericsSerializator.transform(body, getResponseType());
    }

    /**
     * 子类 (通常是匿名类) 声明的 T
     */
    protected Type getResponseType() {
        // Walks up from the runtime class. For an anonymous subclass written as new
        // Callback<Foo>(s) { ... }, the generic superclass is Callback<Foo>, so Foo is returned.
        Class<?> cls = getClass();
        while (cls != null && cls != Callback.class) {
            Type superType = cls.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                ParameterizedType p = (ParameterizedType) superType;
                Type raw = p.getRawType();
                if (raw instanceof Class && Callback.class.isAssignableFrom((Class<?>) raw)) {
                    Type arg = p.getActualTypeArguments()[0];
                    // A type variable, such as the T of a generic intermediate class, is skipped
                    // and the search moves one class up.
                    if (!(arg instanceof java.lang.reflect.TypeVariable)) {
                        return arg;
                    }
                }
            }
            cls = cls.getSuperclass();
        }
        // If no concrete type argument is found, the body is delivered as a String.
        return String.class;
    }

    /**
     * Called on the main thread for a network error, a cancellation, a rejected response or a
     * parse exception.
     */
    public abstract void onError(Call call, Exception e, int id);

    /**
     * Called on the main thread with the value returned by parseNetworkResponse.
     */
    public abstract void onResponse(T response, int id);

    /** 不关心结果的请求 */
    public static final Callback CALLBACK_DEFAULT = new Callback<String>(new IGenericsSerializator() {
        @Override
        @SuppressWarnings("unchecked")
        public <R> R transform(String response, Type type) {
            // Returns the raw body unchanged, whatever the target type.
            return (R) response;
        }
    }) {
        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(String response, int id) {
        }
    };
}
