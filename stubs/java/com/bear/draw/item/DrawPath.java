// Stand-in for the diary editor engine (com.bear.draw): a brush stroke item.
package com.bear.draw.item;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.DiscretePathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PointF;
import android.graphics.RectF;

import com.bear.draw.DrawAttrs;
import com.bear.draw.DrawColorShape;
import com.bear.draw.DrawPen;
import com.bear.draw.DrawShape;
import com.bear.draw.core.IDraw;
import com.bear.draw.entity.ItemDoodleData;

import java.util.List;

/**
 * A stroke through brushPoints (page coordinates), drawn in its DrawColorShape style with a colour or
 * a bitmap texture; x/y is the offset after moving. Width = size * unit / 3.
 * The path is quadratic through the points: moveTo(p0), quadTo(p[i], mid(p[i], p[i+1])); a finished
 * stroke repeats its last point so that the path reaches it.
 */
public class DrawPath extends DrawItemBase {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawPath(IDraw doodle) {
        super(doodle, 3);
        data.x = 0;
        data.y = 0;
    }

    /** Rebuilds the item from template data; builds the path from the points when none is given. */
    public DrawPath tempBuilder(ItemDoodleData itemData) {
        data = itemData;
        data.type = 3;
        if (data.scale <= 0) {
            data.scale = 1;
        }
        if (data.brushPath == null) {
            data.brushPath = buildPath(data.brushPoints);
        }
        return this;
    }

    /** Starts a stroke at a page point with a copy of the pen attributes. */
    public DrawPath startStroke(DrawAttrs attrs, float x, float y) {
        data.attrs = attrs.copy();
        data.brushPoints.clear();
        data.brushPoints.add(new PointF(x, y));
        data.brushPath = buildPath(data.brushPoints);
        return this;
    }

    public void strokeTo(float x, float y) {
        List<PointF> pts = data.brushPoints;
        if (data.attrs.shape() == DrawShape.LINE) {
            if (pts.size() > 1) {
                pts.get(1).set(x, y);
            } else {
                pts.add(new PointF(x, y));
            }
            Path p = new Path();
            p.moveTo(pts.get(0).x, pts.get(0).y);
            p.lineTo(x, y);
            data.brushPath = p;
        } else {
            PointF last = pts.get(pts.size() - 1);
            data.brushPath.quadTo(last.x, last.y, (last.x + x) / 2, (last.y + y) / 2);
            pts.add(new PointF(x, y));
        }
    }

    public void finishStroke() {
        List<PointF> pts = data.brushPoints;
        if (pts.size() == 1) {
            pts.add(new PointF(pts.get(0).x + 0.5f, pts.get(0).y));
        }
        PointF last = pts.get(pts.size() - 1);
        if (data.attrs.shape() == DrawShape.LINE) {
            PointF first = pts.get(0);
            pts.clear();
            pts.add(first);
            pts.add(new PointF(last.x, last.y));
        }
        pts.add(new PointF(last.x, last.y));
        data.brushPath = buildPath(pts);
    }

    public static Path buildPath(List<PointF> pts) {
        Path path = new Path();
        if (pts.isEmpty()) {
            return path;
        }
        path.moveTo(pts.get(0).x, pts.get(0).y);
        for (int i = 0; i < pts.size() - 1; i++) {
            PointF p = pts.get(i);
            PointF n = pts.get(i + 1);
            path.quadTo(p.x, p.y, (p.x + n.x) / 2, (p.y + n.y) / 2);
        }
        return path;
    }

    @Override
    public DrawPen getPen() {
        return DrawPen.BRUSH;
    }

    private float strokeWidth() {
        return Math.max(1f, data.attrs.size() * doodle.getUnitSize() / 3f);
    }

    @Override
    protected void getContentBounds(RectF out) {
        if (data.brushPoints.isEmpty()) {
            if (data.brushPath != null) {
                data.brushPath.computeBounds(out, true);
            } else {
                out.set(0, 0, 1, 1);
            }
        } else {
            PointF p0 = data.brushPoints.get(0);
            out.set(p0.x, p0.y, p0.x, p0.y);
            for (PointF p : data.brushPoints) {
                out.union(p.x, p.y);
            }
        }
        float pad = strokeWidth() * 1.2f;
        out.inset(-pad, -pad);
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if (data.brushPath == null) {
            return;
        }
        float w = strokeWidth();
        paint.reset();
        paint.setAntiAlias(true);
        data.attrs.color().config(paint, data.attrs.alpha());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(w);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        DrawColorShape style = data.attrs.colorShape();
        Path stamp = null;
        float advance = 0;
        switch (style) {
            case SOLID:
                paint.setStrokeCap(Paint.Cap.SQUARE);
                paint.setStrokeJoin(Paint.Join.MITER);
                break;
            case DASHED:
                paint.setStrokeCap(Paint.Cap.BUTT);
                paint.setPathEffect(new DashPathEffect(new float[]{w * 2, w * 1.5f}, 0));
                break;
            case POOR:
                paint.setPathEffect(new DiscretePathEffect(w, w * 0.35f));
                break;
            case RECTANGLE:
                // a thin line with square stamps on it
                paint.setStrokeWidth(w / 3);
                canvas.drawPath(data.brushPath, paint);
                stamp = rect(w / 2, w / 2);
                advance = w * 3;
                break;
            case WAVY:
                stamp = wave(w);
                advance = w * 4;
                break;
            case DhLINE:
                stamp = rect(0, -w / 4, w * 2.5f, w / 4);
                stamp.addCircle(w * 3.5f, 0, w / 3, Path.Direction.CW);
                advance = w * 4.5f;
                break;
            case SQUARE:
                stamp = rect(w / 2, w / 2);
                advance = w * 1.6f;
                break;
            case STARS:
                stamp = star(w * 0.8f);
                advance = w * 2;
                break;
            case ADD:
                stamp = rect(w / 2, w / 6);
                stamp.addPath(rect(w / 6, w / 2));
                advance = w * 1.6f;
                break;
            case LOVE:
                stamp = heart(w * 0.8f);
                advance = w * 2;
                break;
            default:
                break;
        }
        if (stamp != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setPathEffect(new PathDashPathEffect(stamp, advance, 0, data.attrs.getPathStyle()));
        }
        canvas.drawPath(data.brushPath, paint);
    }

    private static Path rect(float halfW, float halfH) {
        return rect(-halfW, -halfH, halfW, halfH);
    }

    private static Path rect(float l, float t, float r, float b) {
        Path p = new Path();
        p.addRect(l, t, r, b, Path.Direction.CW);
        return p;
    }

    /** One sine period 4w long, amplitude w/2, as a filled band. */
    private static Path wave(float w) {
        Path p = new Path();
        int n = 16;
        float len = w * 4, amp = w / 2, half = w / 5;
        for (int i = 0; i <= n; i++) {
            float x = len * i / n, y = (float) Math.sin(2 * Math.PI * i / n) * amp - half;
            if (i == 0) {
                p.moveTo(x, y);
            } else {
                p.lineTo(x, y);
            }
        }
        for (int i = n; i >= 0; i--) {
            p.lineTo(len * i / n, (float) Math.sin(2 * Math.PI * i / n) * amp + half);
        }
        p.close();
        return p;
    }

    private static Path star(float r) {
        Path p = new Path();
        for (int i = 0; i < 10; i++) {
            double a = Math.PI * i / 5 - Math.PI / 2;
            float rr = i % 2 == 0 ? r : r * 0.45f;
            float x = (float) (Math.cos(a) * rr), y = (float) (Math.sin(a) * rr);
            if (i == 0) {
                p.moveTo(x, y);
            } else {
                p.lineTo(x, y);
            }
        }
        p.close();
        return p;
    }

    private static Path heart(float s) {
        Path p = new Path();
        p.moveTo(0, s * 0.7f);
        p.cubicTo(-s * 1.2f, -s * 0.1f, -s * 0.6f, -s * 1.1f, 0, -s * 0.45f);
        p.cubicTo(s * 0.6f, -s * 1.1f, s * 1.2f, -s * 0.1f, 0, s * 0.7f);
        p.close();
        return p;
    }
}
