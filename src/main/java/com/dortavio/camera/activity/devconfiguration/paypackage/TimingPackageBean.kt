/*
 * Server response for the package list: status code, message and packages.
 */
package com.dortavio.camera.activity.devconfiguration.paypackage

data class TimingPackageBean (

	val code : Int,
	val msg : String,
	val package_list : List<Package>
)
