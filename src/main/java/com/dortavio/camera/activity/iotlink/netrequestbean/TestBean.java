/*
 * Empty class with no fields or methods.
 */
package com.dortavio.camera.activity.iotlink.netrequestbean;

public class TestBean {
}
