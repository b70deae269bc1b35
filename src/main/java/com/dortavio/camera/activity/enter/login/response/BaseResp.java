package com.dortavio.camera.activity.enter.login.response;

import java.io.Serializable;

/**
 * StateLiveData 携带的返回结果
 */
public class BaseResp<T> implements Serializable {
}
