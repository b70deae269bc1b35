package com.dortavio.camera.activity.enter.login.response

/**
 * Eight states whose ordinals follow declaration order, so STATE_CREATE is 0.
 */
enum class DataState{

    STATE_CREATE,
    STATE_LOADING,
    STATE_SUCCESS,
    STATE_COMPLETED,
    STATE_EMPTY,
    STATE_FAILED,
    STATE_ERROR,
    STATE_UNKNOWN,

}
