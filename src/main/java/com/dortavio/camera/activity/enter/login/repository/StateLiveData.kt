package com.dortavio.camera.activity.enter.login.repository

import androidx.lifecycle.MutableLiveData
import com.dortavio.camera.activity.enter.login.response.BaseResp

/**
 * 封装一下的LiveData
 */
class StateLiveData<T> : MutableLiveData<BaseResp<T>>()
