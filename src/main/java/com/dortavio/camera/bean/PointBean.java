/*
 * Mutable point with float x and y and an int position, built either empty or in one step through
 * the three-argument constructor.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;

public class PointBean implements Serializable {

    private float x;
    private float y;
    private int position;

    /**
     * The no-argument constructor leaves x, y and position at 0.
     */
    public PointBean() {
    }

    public PointBean(float x, float y, int position) {
        this.x = x;
        this.y = y;
        this.position = position;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
