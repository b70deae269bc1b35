/*
 * Holds one segment as two PointBean end points, P1 and P2; each is null until set, the two are
 * set independently, and nothing checks that they differ.
 */
package com.dortavio.camera.bean;

public class LineSegmentBean {
    /**
     * "P1":{"x”:2,"y”:2},
     * "P2":{"x”:8,"y”:4},
     * 
     */
    
    private PointBean P1;
    private PointBean P2;

    public void setP1(PointBean p1) {
        P1 = p1;
    }

    public PointBean getP1() {
        return P1;
    }

    public void setP2(PointBean p2) {
        P2 = p2;
    }

    public PointBean getP2() {
        return P2;
    }
}
