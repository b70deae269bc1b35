package com.dortavio.camera.bean;

/**
 * Kotlin 接口 (Retrofit) 只带 code 和 msg 的返回
 */
public class BaseKotlinBean extends BaseBean<Object> {
}
