// Stand-in for the diary editor engine (com.bear.draw): paint attributes of the pen and of each item.
// The setters change this object in place and return it (callers chain them and rely on that).
package com.bear.draw;

import android.graphics.Color;
import android.graphics.PathDashPathEffect;

public class DrawAttrs {
    private int size = 20;
    private int alpha = 255;
    private DrawColor color = new DrawColor(Color.BLACK);
    private DrawShape shape = DrawShape.HAND_WRITE;
    private DrawColorShape colorShape = DrawColorShape.RECTANGULAR;
    private PathDashPathEffect.Style pathStyle = PathDashPathEffect.Style.ROTATE;
    private String pathUrl = "";

    /** Brush width / text size in page units (see IDraw.getUnitSize). */
    public int size() {
        return size;
    }

    public DrawAttrs size(int size) {
        this.size = Math.max(1, size);
        return this;
    }

    public int alpha() {
        return alpha;
    }

    public DrawAttrs alpha(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
        return this;
    }

    public DrawColor color() {
        return color;
    }

    public DrawAttrs color(DrawColor color) {
        if (color != null) {
            this.color = color;
        }
        return this;
    }

    public DrawShape shape() {
        return shape;
    }

    public DrawAttrs shape(DrawShape shape) {
        if (shape != null) {
            this.shape = shape;
        }
        return this;
    }

    public DrawColorShape colorShape() {
        return colorShape;
    }

    public DrawAttrs colorShape(DrawColorShape colorShape) {
        if (colorShape != null) {
            this.colorShape = colorShape;
        }
        return this;
    }

    public PathDashPathEffect.Style getPathStyle() {
        return pathStyle;
    }

    public DrawAttrs setPathStyle(PathDashPathEffect.Style pathStyle) {
        if (pathStyle != null) {
            this.pathStyle = pathStyle;
        }
        return this;
    }

    /** URL of the texture of a bitmap brush (reloaded with the template). */
    public String getPathUrl() {
        return pathUrl;
    }

    public DrawAttrs setPathUrl(String pathUrl) {
        this.pathUrl = pathUrl == null ? "" : pathUrl;
        return this;
    }

    public DrawAttrs copy() {
        DrawAttrs a = new DrawAttrs();
        a.size = size;
        a.alpha = alpha;
        a.color = color.copy();
        a.shape = shape;
        a.colorShape = colorShape;
        a.pathStyle = pathStyle;
        a.pathUrl = pathUrl;
        return a;
    }
}
