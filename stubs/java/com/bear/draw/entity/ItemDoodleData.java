// Stand-in for the diary editor engine (com.bear.draw): the live data of one item (also its undo snapshot).
package com.bear.draw.entity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.text.Layout;

import com.bear.draw.DrawAttrs;
import com.bear.draw.DrawColor;
import com.bear.draw.DrawColorShape;
import com.bear.draw.DrawShape;

import java.util.ArrayList;
import java.util.List;

/** Fields as in SerializeData (see there), with the attributes, points and resources in live form. */
public class ItemDoodleData {
    public int id;
    public int type;
    public int level;
    public float x;
    public float y;
    /** Drawn size read from a template; only used to derive the scale of a bitmap. */
    public float width;
    public float height;
    public float rotate;
    /** 0 until the item resolves it (from width for bitmaps, else 1). */
    public float scale = 1f;
    public String text = "";
    public boolean bold;
    public boolean shadow;
    public Layout.Alignment align = Layout.Alignment.ALIGN_NORMAL;
    public String fontUrl = "";
    public String imageUrl = "";
    public String resLocalPath = "";
    public DrawAttrs attrs = new DrawAttrs();
    public List<PointF> brushPoints = new ArrayList<>();
    public Path brushPath;
    public Bitmap bitmap;
    public Typeface typeface;

    public ItemDoodleData() {
    }

    public ItemDoodleData(ItemBaseData b) {
        id = b.id;
        type = b.type;
        level = b.level;
        x = b.x;
        y = b.y;
        width = b.width;
        height = b.height;
        rotate = b.rotate;
        scale = b.scale;
        text = nz(b.text);
        bold = b.bold;
        shadow = b.shadow;
        align = "center".equalsIgnoreCase(b.align) ? Layout.Alignment.ALIGN_CENTER
                : "right".equalsIgnoreCase(b.align) ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
        fontUrl = nz(b.fontUrl);
        imageUrl = nz(b.imageUrl);
        resLocalPath = nz(b.resLocalPath);
        attrs.size(b.size > 0 ? b.size : (type == 1 ? 18 : 20)).alpha(b.alpha);
        if (b.texture) {
            attrs.color(new DrawColor((Bitmap) null));
        } else if (b.colorHex != null && b.colorHex.length() > 0) {
            attrs.color(new DrawColor(b.colorHex));
        } else {
            // colour 0 on a sticker means "original colours"; text and strokes default to black
            attrs.color(new DrawColor(b.color != 0 || type == 2 ? b.color : Color.BLACK));
        }
        attrs.shape(parse(DrawShape.class, b.shape, DrawShape.HAND_WRITE));
        attrs.colorShape(parse(DrawColorShape.class, b.colorShape, DrawColorShape.RECTANGULAR));
        attrs.setPathStyle(parse(PathDashPathEffect.Style.class, b.pathStyle, PathDashPathEffect.Style.ROTATE));
        attrs.setPathUrl(b.pathUrl);
        if (b.points != null) {
            for (int i = 0; i + 1 < b.points.length; i += 2) {
                brushPoints.add(new PointF(b.points[i], b.points[i + 1]));
            }
        }
        brushPath = b.getBrushPath();
    }

    public ItemDoodleData(ItemBaseData b, Bitmap bitmap) {
        this(b);
        this.bitmap = bitmap;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static <E extends Enum<E>> E parse(Class<E> c, String name, E def) {
        try {
            return name == null || name.isEmpty() ? def : Enum.valueOf(c, name);
        } catch (IllegalArgumentException e) {
            return def;
        }
    }

    /** A snapshot: own attrs and point list; bitmap, path and typeface are shared (never changed in place). */
    public ItemDoodleData copy() {
        ItemDoodleData d = new ItemDoodleData();
        d.id = id;
        d.type = type;
        d.level = level;
        d.x = x;
        d.y = y;
        d.width = width;
        d.height = height;
        d.rotate = rotate;
        d.scale = scale;
        d.text = text;
        d.bold = bold;
        d.shadow = shadow;
        d.align = align;
        d.fontUrl = fontUrl;
        d.imageUrl = imageUrl;
        d.resLocalPath = resLocalPath;
        d.attrs = attrs.copy();
        for (PointF p : brushPoints) {
            d.brushPoints.add(new PointF(p.x, p.y));
        }
        d.brushPath = brushPath;
        d.bitmap = bitmap;
        d.typeface = typeface;
        return d;
    }

    /** JSON form; width/height are the drawn size given by the item. */
    public SerializeData toSerialize(float drawnWidth, float drawnHeight) {
        SerializeData s = new SerializeData();
        s.id = id;
        s.type = type;
        s.level = level;
        s.x = x;
        s.y = y;
        s.width = drawnWidth;
        s.height = drawnHeight;
        s.rotate = rotate;
        s.scale = scale;
        s.alpha = attrs.alpha();
        s.text = text;
        s.size = attrs.size();
        s.bold = bold;
        s.shadow = shadow;
        s.align = align == Layout.Alignment.ALIGN_CENTER ? "center" : align == Layout.Alignment.ALIGN_OPPOSITE ? "right" : "left";
        s.texture = attrs.color().getType() == DrawColor.Type.BITMAP;
        s.color = attrs.color().getColor();
        s.colorHex = attrs.color().getHEXColor();
        s.fontUrl = fontUrl;
        s.imageUrl = imageUrl;
        s.resLocalPath = resLocalPath;
        s.pathUrl = attrs.getPathUrl();
        s.shape = attrs.shape().name();
        s.colorShape = attrs.colorShape().name();
        s.pathStyle = attrs.getPathStyle().name();
        if (!brushPoints.isEmpty()) {
            s.points = new float[brushPoints.size() * 2];
            for (int i = 0; i < brushPoints.size(); i++) {
                s.points[i * 2] = brushPoints.get(i).x;
                s.points[i * 2 + 1] = brushPoints.get(i).y;
            }
        }
        return s;
    }

    public DrawAttrs getAttrs() {
        return attrs;
    }

    public List<PointF> getBrushPoints() {
        return brushPoints;
    }

    public PointF[] getBrushPoint() {
        return brushPoints.toArray(new PointF[0]);
    }

    public Path getBrushPath() {
        return brushPath;
    }

    public void setBrushPath(Path brushPath) {
        this.brushPath = brushPath;
    }

    public String getFontUrl() {
        return fontUrl;
    }

    public void setFontUrl(String fontUrl) {
        this.fontUrl = fontUrl == null ? "" : fontUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getResLocalPath() {
        return resLocalPath;
    }

    public String getText() {
        return text;
    }
}
