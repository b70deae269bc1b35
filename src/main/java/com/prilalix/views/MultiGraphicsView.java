/*
 * Lets the user place up to MAX_AREAS rectangular regions over the view and edit one at a time.
 * Each GraphicsObj keeps its corners in the fixed order top-left, top-right, bottom-right,
 * bottom-left. setBounds writes them and bounds() reads them back as a RectF, so touch handling
 * can turn finger moves into a new RectF while corner indices stay stable. The editing flag marks
 * the selected region and complete() clears it everywhere. onDraw paints fill, outline, handles
 * and the red delete dot from the same list.
 */
package com.prilalix.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dortavio.camera.bean.PointBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 隐私遮挡区域：最多 4 个矩形。选中的矩形可拖动、拖四个角改大小，右上角的删除钮回调 onDelClicked；
 * 缩到最小宽/高时回调 onMiniArea。
 */
public class MultiGraphicsView extends View {

    public enum ORIENTATION {
        HORIZONTAL, VERTICAL
    }

    public interface OnDelClickListener {
        void onDelClicked();

        void onMiniArea(ORIENTATION orientation);
    }

    /**
     * 一个区域：四个角的点（左上、右上、右下、左下），是否正在编辑
     */
    public static class GraphicsObj {
        private final int id;
        private ArrayList<PointBean> araa = new ArrayList<>();
        private boolean editing;

        public GraphicsObj(int id) {
            this.id = id;
        }

        public void setAraa(ArrayList<PointBean> points, boolean editing) {
            // The caller's list is stored as given, so later changes to it show up in this region;
            // null becomes an empty list.
            this.araa = points == null ? new ArrayList<>() : points;
            this.editing = editing;
        }

        public ArrayList<PointBean> getAraa() {
            return araa;
        }

        RectF bounds() {
            // Starts inverted so the first point sets every edge; an empty list leaves it
            // inverted, and contains() never matches an inverted RectF.
            RectF r = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
            for (PointBean p : araa) {
                r.left = Math.min(r.left, p.getX());
                r.top = Math.min(r.top, p.getY());
                r.right = Math.max(r.right, p.getX());
                r.bottom = Math.max(r.bottom, p.getY());
            }
            return r;
        }

        void setBounds(RectF r) {
            araa = new ArrayList<>();
            araa.add(new PointBean(r.left, r.top, 0));
            araa.add(new PointBean(r.right, r.top, 1));
            araa.add(new PointBean(r.right, r.bottom, 2));
            araa.add(new PointBean(r.left, r.bottom, 3));
        }
    }

    private static final int MAX_AREAS = 4;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint delPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DashPathEffect dash;
    /**
     * Corner grab radius; the delete dot's hit radius and drawn radius are half of it, and the
     * handle circles are a third of it.
     */
    private final float touchRadius;
    private final float minSize;
    private List<GraphicsObj> graphics = new ArrayList<>();
    private OnDelClickListener listener;
    private boolean dottedLine;
    /**
     * Region grabbed by the current gesture and, when a corner was hit, its index in the corner
     * list; -1 means a whole-region drag.
     */
    private GraphicsObj touching;
    private int corner = -1;
    private float lastX, lastY;

    public MultiGraphicsView(Context context) {
        this(context, null);
    }

    public MultiGraphicsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchRadius = 20 * density;
        minSize = 40 * density;
        dash = new DashPathEffect(new float[]{8 * density, 6 * density}, 0);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setColor(Color.rgb(0x3C, 0x8C, 0xF0));
        fillPaint.setColor(Color.argb(0x80, 0x20, 0x20, 0x20));
        delPaint.setColor(Color.RED);
    }

    public void setOnDelClickListener(OnDelClickListener listener) {
        this.listener = listener;
    }

    public void setDottedLine(boolean dottedLine) {
        this.dottedLine = dottedLine;
        invalidate();
    }

    public void setAreaBeans(List<GraphicsObj> areas) {
        // The given list is copied, but getGraphics returns the live list, so edits made through
        // it need an invalidate to show.
        graphics = new ArrayList<>();
        if (areas != null) {
            graphics.addAll(areas);
        }
        invalidate();
    }

    public List<GraphicsObj> getGraphics() {
        return graphics;
    }

    /**
     * 结束编辑：所有区域都不再选中
     */
    public void complete() {
        for (GraphicsObj g : graphics) {
            g.editing = false;
        }
        invalidate();
    }

    /**
     * 在画面中间加一个新区域并选中它；已满 4 个时返回 false
     */
    public boolean addNewArea() {
        if (graphics.size() >= MAX_AREAS) {
            return false;
        }
        complete();
        GraphicsObj g = new GraphicsObj(graphics.size());
        // The new region is a quarter of the view each way but never below minSize, and centred:
        // on a 400x300 px view with minSize 80 that is 100x80 at left 150, top 110.
        float w = Math.max(minSize, getWidth() / 4f);
        float h = Math.max(minSize, getHeight() / 4f);
        float left = (getWidth() - w) / 2f;
        float top = (getHeight() - h) / 2f;
        g.setBounds(new RectF(left, top, left + w, top + h));
        g.editing = true;
        graphics.add(g);
        invalidate();
        return true;
    }

    /**
     * 删掉正在编辑的区域
     */
    public void delCurrentGraphics() {
        // Walks backwards so removing an element does not skip the one after it; every editing
        // region is removed, not just the first.
        for (int i = graphics.size() - 1; i >= 0; i--) {
            if (graphics.get(i).editing) {
                graphics.remove(i);
            }
        }
        invalidate();
    }

    public void clearGraphics() {
        graphics.clear();
        invalidate();
    }

    private GraphicsObj editingObj() {
        for (GraphicsObj g : graphics) {
            if (g.editing) {
                return g;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // Clamping the finger to the view keeps drags and resizes from pushing edges outside it.
        float x = Math.max(0, Math.min(getWidth(), event.getX()));
        float y = Math.max(0, Math.min(getHeight(), event.getY()));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touching = null;
                corner = -1;
                GraphicsObj current = editingObj();
                if (current != null) {
                    RectF r = current.bounds();
                    // The delete dot is tested before the corners and overlaps the top-right
                    // handle. A touch within touchRadius/2 of that corner reports delete when a
                    // listener is set, while a touch farther out, up to touchRadius, grabs the
                    // corner. The region itself is not removed here.
                    if (Math.hypot(x - r.right, y - r.top) <= touchRadius / 2 && listener != null) {
                        listener.onDelClicked();
                        return true;
                    }
                    for (int i = 0; i < current.araa.size(); i++) {
                        PointBean p = current.araa.get(i);
                        if (Math.hypot(x - p.getX(), y - p.getY()) <= touchRadius) {
                            touching = current;
                            corner = i;
                            break;
                        }
                    }
                }
                if (touching == null) {
                    // Searches from the end because later regions are drawn on top; selecting one
                    // deselects the rest. A touch on empty space leaves the current selection
                    // unchanged.
                    for (int i = graphics.size() - 1; i >= 0; i--) {
                        if (graphics.get(i).bounds().contains(x, y)) {
                            touching = graphics.get(i);
                            break;
                        }
                    }
                    if (touching != null) {
                        complete();
                        touching.editing = true;
                    }
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (touching == null) {
                    return true;
                }
                RectF r = touching.bounds();
                if (corner < 0) {
                    // The delta is clamped so the whole rectangle stays in the view: with left 10,
                    // right 390, width 400 and a move of -30, dx = max(-10, min(10, -30)) = -10.
                    float dx = Math.max(-r.left, Math.min(getWidth() - r.right, x - lastX));
                    float dy = Math.max(-r.top, Math.min(getHeight() - r.bottom, y - lastY));
                    r.offset(dx, dy);
                } else {
                    if (corner == 0 || corner == 3) {
                        r.left = x;
                    } else {
                        r.right = x;
                    }
                    if (corner == 0 || corner == 1) {
                        r.top = y;
                    } else {
                        r.bottom = y;
                    }
                    // If a drag makes the rectangle too narrow, or carries an edge past the
                    // opposite side, the dragged side is placed minSize from the fixed side. For
                    // example, with right 300 and minSize 80, a left edge dragged to 250 ends at
                    // 220. The callback fires on every such move event.
                    if (r.width() < minSize) {
                        if (corner == 0 || corner == 3) {
                            r.left = r.right - minSize;
                        } else {
                            r.right = r.left + minSize;
                        }
                        if (listener != null) {
                            listener.onMiniArea(ORIENTATION.HORIZONTAL);
                        }
                    }
                    if (r.height() < minSize) {
                        if (corner == 0 || corner == 1) {
                            r.top = r.bottom - minSize;
                        } else {
                            r.bottom = r.top + minSize;
                        }
                        if (listener != null) {
                            listener.onMiniArea(ORIENTATION.VERTICAL);
                        }
                    }
                }
                // Rebuilding the corners in canonical order keeps the held corner index pointing
                // at the same corner on the next move.
                touching.setBounds(r);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            }
            default:
                // Up, cancel and any other action end the gesture.
                touching = null;
                corner = -1;
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (GraphicsObj g : graphics) {
            if (g.araa.size() < 3) {
                continue;
            }
            RectF r = g.bounds();
            canvas.drawRect(r, fillPaint);
            // The stroke paint is shared, so its dash is set for each region: dashed when
            // dottedLine is on or the region is selected.
            linePaint.setPathEffect(dottedLine || g.editing ? dash : null);
            canvas.drawRect(r, linePaint);
            if (g.editing) {
                float cr = touchRadius / 3;
                for (PointBean p : g.araa) {
                    canvas.drawCircle(p.getX(), p.getY(), cr, linePaint);
                }
                canvas.drawCircle(r.right, r.top, touchRadius / 2, delPaint);
            }
        }
    }
}
