/*
 * Holds one package from the server: name, capacity and usage, times, payment and state.
 */
package com.dortavio.camera.activity.devconfiguration.paypackage

data class Package (

	val capacity : Double,
	val charge_type : Int,
	val end_time : Double,
	val package_name : String,
	val payment_type : Int,
	val start_time : Double,
	val state : Int,
	val used_capacity : Double
)
