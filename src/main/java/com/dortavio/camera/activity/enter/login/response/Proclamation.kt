/*
 * Describes an announcement by its title, content, resource path and link, with its type codes
 * kept as plain integers.
 */
package com.dortavio.camera.activity.enter.login.response

data class Proclamation (
    val content: String,//	付公告内容描述
    val href_type: Int,
    val resource_href: String,//	付公告跳转链接
    val resource_path: String,//	付公告资源路径
    val resource_time: String,
    val resource_type: Int,
    val title: String,//	付公告标题
)
