/*
 * Holds one channel's video-input options as plain fields with getters and setters: flip
 * direction, day/night colour, flip and mirror flags, video mode and frame rate. Every field
 * starts at 0 or false until a setter runs, and the fixed serialVersionUID keeps serialized copies
 * readable while the field layout stays the same.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;

public class SetVideoInOptBean implements Serializable {

	private static final long serialVersionUID = 2319183671231153972L;

	public int getFlipDirect() {
		return FlipDirect;
	}
	public void setFlipDirect(int flipDirect) {
		FlipDirect = flipDirect;
	}
	public int getDayNightColor() {
		return DayNightColor;
	}
	public void setDayNightColor(int dayNightColor) {
		DayNightColor = dayNightColor;
	}
	private int FlipDirect;
	private int DayNightColor;
	/**
	 * Flip and Mirror are separate booleans beside the int FlipDirect, and no code here keeps the
	 * three in step.
	 */
	private boolean Flip;
	private boolean Mirror;
	private int channel;
	private int VideoMode;
	private int Fps;//帧率
	
	public boolean isFlip() {
		return Flip;
	}
	public void setFlip(boolean flip) {
		Flip = flip;
	}
	public boolean isMirror() {
		return Mirror;
	}
	public void setMirror(boolean mirror) {
		Mirror = mirror;
	}
	public void setChannel(int channel){
		this.channel = channel;
	}

	public int getChannel(){
		return this.channel;
	}

	public void setVideoMode(int videoMode) {
		VideoMode = videoMode;
	}
	public void setFps(int fps) {
		Fps = fps;
	}

	public int getVideoMode() {
		return VideoMode;
	}
	public int getFps() {
		return Fps;
	}

}
