/*
 * Holds four corner points in a SparseArray and draws them as a closed outline with round handles,
 * shifting every drawn and touched coordinate by margin between view and image space. Callers set
 * corners with setPoints, often after getOrderedPoints has keyed a raw point list, check them with
 * isValidShape and read a copy back with getPoints. Touch dragging moves the stored PointF objects
 * in place and clamps them to the image area.
 */
package com.obravia.scanner.pdfreader4.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pdf.editor.pdfviewer.pdfreader.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The crop outline over the crop preview: four draggable corners joined by lines. Points are in
 * preview-image coordinates, keyed 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right. The view
 * is dimen/nx larger than the image on every side, so a corner's handle fits at the image's edge.
 */
public class PolygonView extends FrameLayout {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float margin;
    private SparseArray<PointF> points = new SparseArray<>();
    /**
     * Key of the corner being dragged, or -1 when no corner is.
     */
    private int dragged = -1;

    public PolygonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        margin = getResources().getDimension(R.dimen.nx);
        linePaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        linePaint.setStrokeWidth(3f);
        handlePaint.setColor(Color.argb(0xB0, 0x1E, 0x88, 0xE5));
        // A FrameLayout skips onDraw unless this is cleared, and the outline is drawn there.
        setWillNotDraw(false);
    }

    /** A copy of the corners. */
    public SparseArray<PointF> getPoints() {
        SparseArray<PointF> copy = new SparseArray<>();
        for (int i = 0; i < points.size(); i++) {
            // New PointF objects, so a caller changing the copy does not move the drawn corners.
            copy.put(points.keyAt(i), new PointF(points.valueAt(i).x, points.valueAt(i).y));
        }
        return copy;
    }

    /** Takes new corners; safe to call from any thread. */
    public void setPoints(SparseArray<PointF> points) {
        // The array is kept as given, not copied, so later drags also change the caller's PointF
        // objects.
        this.points = points;
        postInvalidate();
    }

    /** Keys four points by corner: the upper two are 0 (left) and 1 (right), the lower two 2 and 3. */
    public SparseArray<PointF> getOrderedPoints(List<PointF> list) {
        List<PointF> sorted = new ArrayList<>(list);
        Collections.sort(sorted, new Comparator<PointF>() {
            @Override
            public int compare(PointF a, PointF b) {
                return Float.compare(a.y, b.y);
            }
        });
        SparseArray<PointF> ordered = new SparseArray<>();
        // After sorting by y, the first two points are the upper pair, and within each pair the
        // smaller x goes left. For (10,5), (100,8), (5,90), (95,95) the keys come out 0=(10,5),
        // 1=(100,8), 2=(5,90), 3=(95,95). The list needs at least four points; any beyond the four
        // with the smallest y are dropped.
        boolean upperLeftFirst = sorted.get(0).x <= sorted.get(1).x;
        ordered.put(0, upperLeftFirst ? sorted.get(0) : sorted.get(1));
        ordered.put(1, upperLeftFirst ? sorted.get(1) : sorted.get(0));
        boolean lowerLeftFirst = sorted.get(2).x <= sorted.get(3).x;
        ordered.put(2, lowerLeftFirst ? sorted.get(2) : sorted.get(3));
        ordered.put(3, lowerLeftFirst ? sorted.get(3) : sorted.get(2));
        return ordered;
    }

    /** True for four corners that, walked round, make a convex shape without crossed sides. */
    public boolean isValidShape(SparseArray<PointF> points) {
        if (points.size() != 4) {
            return false;
        }
        // Keys 0, 1, 3, 2 walk the corners round in order, and each cross product of two
        // consecutive edges must have the same non-zero sign. For the square (0,0), (10,0),
        // (10,10), (0,10) all four products are +100; swapping keys 2 and 3 gives +100 then -100
        // and returns false. A zero product, meaning three corners on a line, also fails.
        PointF[] ring = {points.get(0), points.get(1), points.get(3), points.get(2)};
        int sign = 0;
        for (int i = 0; i < 4; i++) {
            PointF a = ring[i], b = ring[(i + 1) % 4], c = ring[(i + 2) % 4];
            float cross = (b.x - a.x) * (c.y - b.y) - (b.y - a.y) * (c.x - b.x);
            int s = cross > 0 ? 1 : cross < 0 ? -1 : 0;
            if (s == 0 || (sign != 0 && s != sign)) {
                return false;
            }
            sign = s;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the set size may exceed the parent: keep it, so the image stays margin from each side
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null && params.width > 0 && params.height > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Read once into a local, so a setPoints from another thread cannot swap the array partway
        // through drawing.
        SparseArray<PointF> p = points;
        if (p.size() != 4) {
            return;
        }
        // Same walk order as isValidShape, so the drawn outline is the shape that method tests.
        int[][] sides = {{0, 1}, {1, 3}, {3, 2}, {2, 0}};
        for (int[] side : sides) {
            canvas.drawLine(p.get(side[0]).x + margin, p.get(side[0]).y + margin,
                    p.get(side[1]).x + margin, p.get(side[1]).y + margin, linePaint);
        }
        for (int i = 0; i < 4; i++) {
            // The handle radius equals margin, which is why the view needs margin spare on each
            // side.
            canvas.drawCircle(p.get(i).x + margin, p.get(i).y + margin, margin, handlePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch coordinates are shifted into image space to match the stored points.
        float x = event.getX() - margin;
        float y = event.getY() - margin;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = -1;
                // A corner is caught only within twice margin of the touch; on equal distances the
                // later key wins because of <=.
                float best = 2 * margin;
                for (int i = 0; i < points.size(); i++) {
                    PointF p = points.valueAt(i);
                    float d = (float) Math.hypot(p.x - x, p.y - y);
                    if (d <= best) {
                        best = d;
                        dragged = points.keyAt(i);
                    }
                }
                // Returning false when no corner is near lets the gesture go to other views, and
                // no MOVE events for it arrive here.
                return dragged != -1;
            case MotionEvent.ACTION_MOVE:
                if (dragged != -1) {
                    PointF p = points.get(dragged);
                    // Clamped to the image area: with a width of 1000 and a margin of 24, x stays
                    // within 0 to 952.
                    p.x = Math.max(0, Math.min(getWidth() - 2 * margin, x));
                    p.y = Math.max(0, Math.min(getHeight() - 2 * margin, y));
                    invalidate();
                }
                return true;
            default:
                // UP, CANCEL and every other action end the drag.
                dragged = -1;
                return true;
        }
    }
}
