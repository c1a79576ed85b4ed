// Stand-in for the diary editor engine (com.bear.draw): a text item.
package com.bear.draw.item;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;

import com.bear.draw.DrawAttrs;
import com.bear.draw.DrawColor;
import com.bear.draw.DrawPen;
import com.bear.draw.core.IDraw;
import com.bear.draw.core.IDrawItemListener;
import com.bear.draw.entity.ItemDoodleData;

import java.io.File;

/** Multi-line text; size is in page units, x/y the top-left; resLocalPath holds the font file. */
public class DrawText extends DrawItemBase {
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public DrawText(IDraw doodle) {
        super(doodle, 1);
        data.attrs.size(18);
    }

    /** x/y in view coordinates. */
    public DrawText(IDraw doodle, String text, float x, float y, int textSize) {
        this(doodle);
        data.text = text == null ? "" : text;
        data.x = doodle.toX(x);
        data.y = doodle.toY(y);
        data.attrs.size(textSize);
    }

    public DrawText start() {
        return this;
    }

    /** Rebuilds the item from template data; the font comes from resLocalPath when that file exists. */
    public DrawText tempBuilder(ItemDoodleData itemData) {
        data = itemData;
        data.type = 1;
        if (data.scale <= 0) {
            data.scale = 1;
        }
        if (data.typeface == null && data.resLocalPath.length() > 0 && new File(data.resLocalPath).isFile()) {
            try {
                data.typeface = Typeface.createFromFile(data.resLocalPath);
            } catch (RuntimeException e) {
                data.typeface = null;
            }
        }
        return this;
    }

    public String getText() {
        return data.text;
    }

    public void setText(String text) {
        data.text = text == null ? "" : text;
        notifyChanged(IDrawItemListener.PROPERTY_CONTENT);
    }

    /** "" (or null) returns to the default typeface; a bad file throws. */
    public void setTypeface(String fontFilePath) {
        if (fontFilePath == null || fontFilePath.isEmpty()) {
            data.typeface = null;
            data.resLocalPath = "";
        } else {
            data.typeface = Typeface.createFromFile(fontFilePath);
            data.resLocalPath = fontFilePath;
        }
        notifyChanged(IDrawItemListener.PROPERTY_CONTENT);
    }

    public Typeface getTypeface() {
        if (data.typeface != null) {
            return data.typeface;
        }
        return doodle.getDefaultTypeface() != null ? doodle.getDefaultTypeface() : Typeface.DEFAULT;
    }

    public DrawColor getColor() {
        return data.attrs.color();
    }

    public void setColor(DrawColor color) {
        data.attrs.color(color);
        notifyChanged(IDrawItemListener.PROPERTY_COLOR);
    }

    public DrawAttrs getPaintAttrs() {
        return data.attrs;
    }

    public boolean isBold() {
        return data.bold;
    }

    public void setBold(boolean bold) {
        data.bold = bold;
        notifyChanged(IDrawItemListener.PROPERTY_CONTENT);
    }

    public boolean isShadow() {
        return data.shadow;
    }

    public void setShadow(boolean shadow) {
        data.shadow = shadow;
        notifyChanged(IDrawItemListener.PROPERTY_CONTENT);
    }

    public Layout.Alignment getAlignment() {
        return data.align;
    }

    public void setAlignment(Layout.Alignment alignment) {
        data.align = alignment == null ? Layout.Alignment.ALIGN_NORMAL : alignment;
        notifyChanged(IDrawItemListener.PROPERTY_CONTENT);
    }

    @Override
    public DrawPen getPen() {
        return DrawPen.TEXT;
    }

    private float textSize() {
        return data.attrs.size() * doodle.getUnitSize();
    }

    private String[] lines() {
        return data.text.split("\n", -1);
    }

    private void setupPaint() {
        float px = textSize();
        paint.setTypeface(getTypeface());
        paint.setTextSize(px);
        paint.setFakeBoldText(data.bold);
        data.attrs.color().config(paint, data.attrs.alpha());
        if (data.shadow) {
            paint.setShadowLayer(px * 0.08f, px * 0.05f, px * 0.05f, 0x80000000);
        } else {
            paint.clearShadowLayer();
        }
    }

    private float textWidth() {
        float w = 0;
        for (String line : lines()) {
            w = Math.max(w, paint.measureText(line));
        }
        return Math.max(w, textSize() * 0.5f);
    }

    @Override
    protected void getContentBounds(RectF out) {
        setupPaint();
        float px = textSize();
        out.set(0, 0, textWidth(), Math.max(px, lines().length * px * 1.25f));
    }

    @Override
    protected void drawContent(Canvas canvas) {
        setupPaint();
        float px = textSize();
        float width = textWidth();
        String[] lines = lines();
        for (int i = 0; i < lines.length; i++) {
            float lw = paint.measureText(lines[i]);
            float lx = data.align == Layout.Alignment.ALIGN_CENTER ? (width - lw) / 2
                    : data.align == Layout.Alignment.ALIGN_OPPOSITE ? width - lw : 0;
            canvas.drawText(lines[i], lx, i * px * 1.25f + px, paint);
        }
    }
}
