/*
 * Editable polygon drawn over the view. onTouchEvent adds, drags or deletes PointBean entries in
 * pointBeans and renumbers their positions 1..n after any add or delete. onDraw joins the points
 * in list order, closing and filling the shape once there are three or more. checkIntersect tests
 * the current shape for crossing edges, and subclasses change the point limit by overriding
 * maxPoints.
 */
package com.prilalix.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dortavio.camera.bean.PointBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 在画面上画一个多边形区域（报警区域）：点空白处加点，按住已有的点拖动；
 * 删除模式下点一个点把它删掉。点按顺序连成闭合的多边形。
 */
public class GraphicsView extends View {

    public enum TOUCH_ACTION {
        ADD_POINT, DEL_POINT
    }

    private static final int MAX_POINTS = 8;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final DashPathEffect dash;
    /**
     * Hit radius of 20 dp for picking a point; point markers are drawn at a third of it.
     */
    private final float touchRadius;
    /**
     * getPointBeans returns this list itself, so callers see and can change the live edits.
     */
    private ArrayList<PointBean> pointBeans = new ArrayList<>();
    private TOUCH_ACTION touchAction = TOUCH_ACTION.ADD_POINT;
    private boolean dottedLine;
    /**
     * The point under the finger between down and up, or null when no drag is active.
     */
    private PointBean dragging;

    public GraphicsView(Context context) {
        this(context, null);
    }

    public GraphicsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchRadius = 20 * density;
        dash = new DashPathEffect(new float[]{8 * density, 6 * density}, 0);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setColor(Color.rgb(0x3C, 0x8C, 0xF0));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.argb(0x40, 0x3C, 0x8C, 0xF0));
        pointPaint.setColor(Color.WHITE);
    }

    /**
     * 最多几个点
     */
    protected int maxPoints() {
        return MAX_POINTS;
    }

    /**
     * The list is new but holds the caller's PointBean objects, so dragging moves those same
     * objects. Positions are not renumbered here.
     */
    public void setPointBeans(List<PointBean> points) {
        pointBeans = new ArrayList<>();
        if (points != null) {
            pointBeans.addAll(points);
        }
        invalidate();
    }

    public ArrayList<PointBean> getPointBeans() {
        return pointBeans;
    }

    public void setDottedLine(boolean dottedLine) {
        this.dottedLine = dottedLine;
        invalidate();
    }

    public void setTouchAction(TOUCH_ACTION touchAction) {
        this.touchAction = touchAction;
    }

    public TOUCH_ACTION getTouchAction() {
        return touchAction;
    }

    public void clearGraphics() {
        pointBeans.clear();
        // Clearing also leaves delete mode.
        touchAction = TOUCH_ACTION.ADD_POINT;
        invalidate();
    }

    /**
     * 多边形的边是否交叉（不相邻的两条边相交）
     */
    public boolean checkIntersect() {
        int n = pointBeans.size();
        // With three points every pair of edges shares a corner, so a shape needs at least four
        // points to cross itself.
        if (n < 4) {
            return false;
        }
        for (int i = 0; i < n; i++) {
            PointBean a1 = pointBeans.get(i);
            PointBean a2 = pointBeans.get((i + 1) % n);
            // Each edge pair is tested once; for four points only edges (0,2) and (1,3) are
            // checked.
            for (int j = i + 1; j < n; j++) {
                // 相邻的边共用端点，不算交叉
                if (j == i + 1 || (i == 0 && j == n - 1)) {
                    continue;
                }
                PointBean b1 = pointBeans.get(j);
                PointBean b2 = pointBeans.get((j + 1) % n);
                if (segmentsIntersect(a1, a2, b1, b2)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * z of (a - o) x (b - o): its sign tells which side of line o-a the point b lies on, and zero
     * means the three are collinear. Only the sign is compared, so the downward screen y axis does
     * not matter.
     */
    private static float cross(PointBean o, PointBean a, PointBean b) {
        return (a.getX() - o.getX()) * (b.getY() - o.getY()) - (a.getY() - o.getY()) * (b.getX() - o.getX());
    }

    /**
     * Bounding-box check only; it means q lies on segment p-r only when the callers already know
     * the three are collinear.
     */
    private static boolean onSegment(PointBean p, PointBean q, PointBean r) {
        return Math.min(p.getX(), r.getX()) <= q.getX() && q.getX() <= Math.max(p.getX(), r.getX())
                && Math.min(p.getY(), r.getY()) <= q.getY() && q.getY() <= Math.max(p.getY(), r.getY());
    }

    /**
     * Segments cross properly when each one's endpoints lie on opposite sides of the other. For
     * (0,0)-(2,2) against (0,2)-(2,0), d1 = -4, d2 = 4, d3 = 4 and d4 = -4, so this returns true.
     * Touching or collinear overlap also counts as intersecting.
     */
    private static boolean segmentsIntersect(PointBean p1, PointBean p2, PointBean p3, PointBean p4) {
        float d1 = cross(p3, p4, p1);
        float d2 = cross(p3, p4, p2);
        float d3 = cross(p1, p2, p3);
        float d4 = cross(p1, p2, p4);
        if (((d1 > 0 && d2 < 0) || (d1 < 0 && d2 > 0)) && ((d3 > 0 && d4 < 0) || (d3 < 0 && d4 > 0))) {
            return true;
        }
        return (d1 == 0 && onSegment(p3, p1, p4)) || (d2 == 0 && onSegment(p3, p2, p4))
                || (d3 == 0 && onSegment(p1, p3, p2)) || (d4 == 0 && onSegment(p1, p4, p2));
    }

    private PointBean pointAt(float x, float y) {
        for (PointBean p : pointBeans) {
            // Points are tested in list order, so where markers overlap the earlier point wins.
            if (Math.hypot(p.getX() - x, p.getY() - y) <= touchRadius) {
                return p;
            }
        }
        return null;
    }

    private void renumber() {
        for (int i = 0; i < pointBeans.size(); i++) {
            // Positions are 1-based and follow list order, so deleting point 2 of 4 makes the old
            // 3 and 4 become 2 and 3.
            pointBeans.get(i).setPosition(i + 1);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // Returning false while disabled lets the touch pass to views underneath.
            return false;
        }
        // Touches are clamped to the view, so points are never stored outside its bounds.
        float x = Math.max(0, Math.min(getWidth(), event.getX()));
        float y = Math.max(0, Math.min(getHeight(), event.getY()));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                PointBean hit = pointAt(x, y);
                // Delete mode is one-shot: a successful delete switches back to add mode, while a
                // miss stays in delete mode.
                if (touchAction == TOUCH_ACTION.DEL_POINT) {
                    if (hit != null) {
                        pointBeans.remove(hit);
                        renumber();
                        touchAction = TOUCH_ACTION.ADD_POINT;
                        invalidate();
                    }
                    return true;
                }
                // A touch on a point drags it; a touch on empty space adds a point and starts
                // dragging it so it can be placed by sliding. At the limit, nothing happens and
                // the following moves do nothing.
                if (hit != null) {
                    dragging = hit;
                } else if (pointBeans.size() < maxPoints()) {
                    PointBean p = new PointBean();
                    p.setX(x);
                    p.setY(y);
                    pointBeans.add(p);
                    renumber();
                    dragging = p;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging != null) {
                    dragging.setX(x);
                    dragging.setY(y);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = null;
                return true;
            default:
                // Every event is consumed so the rest of the gesture keeps coming to this view.
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = pointBeans.size();
        if (n == 0) {
            return;
        }
        path.reset();
        path.moveTo(pointBeans.get(0).getX(), pointBeans.get(0).getY());
        for (int i = 1; i < n; i++) {
            path.lineTo(pointBeans.get(i).getX(), pointBeans.get(i).getY());
        }
        // With one point the path holds only a move and draws nothing; with two it is a single
        // unfilled segment.
        if (n > 2) {
            path.close();
            canvas.drawPath(path, fillPaint);
        }
        // The dash is applied to linePaint, which also outlines the point markers, so the markers
        // turn dashed too.
        linePaint.setPathEffect(dottedLine ? dash : null);
        canvas.drawPath(path, linePaint);
        float r = touchRadius / 3;
        for (PointBean p : pointBeans) {
            // White fill first, then the line-coloured outline drawn over it.
            canvas.drawCircle(p.getX(), p.getY(), r, pointPaint);
            canvas.drawCircle(p.getX(), p.getY(), r, linePaint);
        }
    }
}
