/*
 * Declares no members, so an instance carries no data beyond Object's.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;

public class IccIdInfoBean implements Serializable {
}
