/*
 * Abstract Callback subclass that only passes the given IGenericsSerializator up to the Callback
 * constructor.
 */
package com.prilalix.okhttp.callback;

/**
 * 按泛型类型解析 JSON 的回调: new GenericsCallback&lt;XxxBean&gt;(new JsonGenericsSerializator()) {...}
 */
public abstract class GenericsCallback<T> extends Callback<T> {

    public GenericsCallback(IGenericsSerializator serializator) {
        super(serializator);
    }
}
