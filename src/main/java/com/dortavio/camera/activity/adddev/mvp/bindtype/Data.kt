/*
 * One bind type: its display texts, icon, id and product setup.
 */
package com.dortavio.camera.activity.adddev.mvp.bindtype

data class Data(
    val bind_type_desc: String,
    val bind_type_icon: String,
    val bind_type_name: String,
    val id: String,
    val product_config: ProductConfig
)
