/*
 * Product settings for a bind type, such as audio, guide mode, images and Wi-Fi needs.
 */
package com.dortavio.camera.activity.adddev.mvp.bindtype

data class ProductConfig(
    val audio_type: Int,
    val dev_default_name: String,
    val guide_way: Int,
    val images: List<Any>,
    val prepare_text: String,
    val product_ability: String,
    val wifi_demand: String
)
