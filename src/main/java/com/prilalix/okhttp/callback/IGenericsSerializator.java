package com.prilalix.okhttp.callback;

import java.lang.reflect.Type;

/**
 * 返回内容 (字符串) 到对象的转换
 */
public interface IGenericsSerializator {
    <T> T transform(String response, Type type);
}
