/*
 * Bind-type reply holding a status code, message and DataBean list.
 */
package com.dortavio.camera.activity.adddev.mvp.bindtype

import com.dortavio.camera.activity.adddev.mvp.DataBean

data class BindTypeResponse(
    val code: Int,
    val data: List<DataBean>,
    val msg: String
)
