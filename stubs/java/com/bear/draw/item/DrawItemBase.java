// Stand-in for the diary editor engine (com.bear.draw): common part of text, bitmap and path items.
package com.bear.draw.item;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bear.draw.DrawView;
import com.bear.draw.core.IDraw;
import com.bear.draw.core.IDrawItemListener;
import com.bear.draw.core.IDrawSelectableItem;
import com.bear.draw.entity.ItemDoodleData;
import com.bear.draw.entity.SerializeData;

import java.util.ArrayList;
import java.util.List;

/**
 * An item draws its content in local coordinates; its place on the page is
 * translate(x, y) . rotate(rotate about the content centre) . scale(scale about the content centre).
 * All state lives in ItemDoodleData, so an undo snapshot is a copy of it.
 */
public abstract class DrawItemBase implements IDrawSelectableItem {
    protected final IDraw doodle;
    protected ItemDoodleData data = new ItemDoodleData();
    private boolean selected;
    private final List<IDrawItemListener> listeners = new ArrayList<>();

    protected DrawItemBase(IDraw doodle, int type) {
        this.doodle = doodle;
        data.type = type;
    }

    /** The content rectangle in local coordinates. */
    protected abstract void getContentBounds(RectF out);

    protected abstract void drawContent(Canvas canvas);

    public RectF getContentBounds() {
        RectF r = new RectF();
        getContentBounds(r);
        return r;
    }

    public Matrix getItemMatrix() {
        RectF b = getContentBounds();
        Matrix m = new Matrix();
        m.setScale(data.scale, data.scale, b.centerX(), b.centerY());
        m.postRotate(data.rotate, b.centerX(), b.centerY());
        m.postTranslate(data.x, data.y);
        return m;
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getItemMatrix());
        drawContent(canvas);
        canvas.restore();
    }

    /** The dashed selection frame (screen only). */
    public void drawSelection(Canvas canvas) {
        float unit = doodle.getUnitSize() / Math.max(0.01f, data.scale);
        RectF b = getContentBounds();
        b.inset(-4 * unit, -4 * unit);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(unit);
        p.setColor(0xFF3D8BFF);
        p.setPathEffect(new DashPathEffect(new float[]{5 * unit, 3 * unit}, 0));
        canvas.save();
        canvas.concat(getItemMatrix());
        canvas.drawRect(b, p);
        canvas.restore();
    }

    /** Hit test with a page point (a few units of slack around the content). */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!getItemMatrix().invert(inverse)) {
            return false;
        }
        float[] p = {x, y};
        inverse.mapPoints(p);
        RectF b = getContentBounds();
        float pad = 6 * doodle.getUnitSize() / Math.max(0.01f, data.scale);
        b.inset(-pad, -pad);
        return b.contains(p[0], p[1]);
    }

    public SerializeData toSerializeData() {
        RectF b = getContentBounds();
        return data.toSerialize(b.width() * data.scale, b.height() * data.scale);
    }

    /** Replaces the data (undo/redo). */
    public void setItemData(ItemDoodleData data) {
        this.data = data;
        notifyChanged(IDrawItemListener.PROPERTY_CONTENT);
    }

    public void moveBy(float dx, float dy) {
        data.x += dx;
        data.y += dy;
        notifyChanged(IDrawItemListener.PROPERTY_LOCATION);
    }

    public float getScale() {
        return data.scale;
    }

    public void setScale(float scale) {
        data.scale = scale;
        notifyChanged(IDrawItemListener.PROPERTY_SCALE);
    }

    protected void notifyChanged(int property) {
        for (IDrawItemListener l : new ArrayList<>(listeners)) {
            l.onPropertyChanged(property);
        }
        doodle.refresh();
    }

    @Override
    public ItemDoodleData getItemData() {
        return data;
    }

    @Override
    public int getAlpha() {
        return data.attrs.alpha();
    }

    @Override
    public void setAlpha(int alpha) {
        data.attrs.alpha(alpha);
        notifyChanged(IDrawItemListener.PROPERTY_ALPHA);
    }

    @Override
    public float getItemRotate() {
        return data.rotate;
    }

    @Override
    public void setItemRotate(float degrees) {
        data.rotate = degrees;
        notifyChanged(IDrawItemListener.PROPERTY_ROTATE);
    }

    @Override
    public float getPenSize() {
        return data.attrs.size();
    }

    @Override
    public void setPenSize(float size) {
        data.attrs.size(Math.round(size));
        notifyChanged(IDrawItemListener.PROPERTY_SIZE);
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    /** false also ends the selection of the touch listener when it holds this item. */
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        if (!selected && doodle instanceof DrawView) {
            ((DrawView) doodle).onItemDeselected(this);
        }
        doodle.refresh();
    }

    @Override
    public void addItemListener(IDrawItemListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeItemListener(IDrawItemListener listener) {
        listeners.remove(listener);
    }

    @Override
    public float getPivotX() {
        return data.x + getContentBounds().centerX();
    }

    @Override
    public float getPivotY() {
        return data.y + getContentBounds().centerY();
    }
}
