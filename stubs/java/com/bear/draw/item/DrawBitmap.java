// Stand-in for the diary editor engine (com.bear.draw): a sticker or photo item.
package com.bear.draw.item;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;

import com.bear.draw.DrawColor;
import com.bear.draw.DrawPen;
import com.bear.draw.DrawShape;
import com.bear.draw.core.IDraw;
import com.bear.draw.core.IDrawItemListener;
import com.bear.draw.entity.ItemDoodleData;

/** A bitmap at x/y; under DrawShape.BITMAP_COLOR a colour other than 0 recolours its opaque pixels. */
public class DrawBitmap extends DrawItemBase {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public DrawBitmap(IDraw doodle) {
        super(doodle, 2);
        data.attrs.color(new DrawColor(0));
    }

    /** x/y in view coordinates; shown at its pixel size on screen, at most 80% of the page wide. */
    public DrawBitmap(IDraw doodle, Bitmap bitmap, String resLocalPath, String imageUrl, DrawShape shape, float x, float y) {
        this(doodle);
        data.bitmap = bitmap;
        data.resLocalPath = resLocalPath == null ? "" : resLocalPath;
        data.imageUrl = imageUrl == null ? "" : imageUrl;
        data.attrs.shape(shape);
        data.x = doodle.toX(x);
        data.y = doodle.toY(y);
        float scale = doodle.toX(1f);
        if (bitmap != null && bitmap.getWidth() * scale > doodle.getUnitSize() * 360 * 0.8f) {
            scale = doodle.getUnitSize() * 360 * 0.8f / bitmap.getWidth();
        }
        data.scale = scale;
    }

    public DrawBitmap start() {
        return this;
    }

    /** Rebuilds the item from template data (bitmap given in the data); scale 0 is derived from width. */
    public DrawBitmap tempBuilder(ItemDoodleData itemData) {
        data = itemData;
        data.type = 2;
        if (data.scale <= 0) {
            data.scale = data.width > 0 && data.bitmap != null && data.bitmap.getWidth() > 0 ? data.width / data.bitmap.getWidth() : 1;
        }
        return this;
    }

    public Bitmap getBitmap() {
        return data.bitmap;
    }

    public void setColor(DrawColor color) {
        data.attrs.color(color);
        notifyChanged(IDrawItemListener.PROPERTY_COLOR);
    }

    @Override
    public DrawPen getPen() {
        return DrawPen.BITMAP;
    }

    @Override
    protected void getContentBounds(RectF out) {
        if (data.bitmap == null) {
            out.set(0, 0, 1, 1);
        } else {
            out.set(0, 0, data.bitmap.getWidth(), data.bitmap.getHeight());
        }
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if (data.bitmap == null || data.bitmap.isRecycled()) {
            return;
        }
        DrawColor c = data.attrs.color();
        boolean tint = data.attrs.shape() == DrawShape.BITMAP_COLOR && c.getType() == DrawColor.Type.COLOR && c.getColor() != 0;
        paint.setColorFilter(tint ? new PorterDuffColorFilter(c.getColor(), PorterDuff.Mode.SRC_IN) : null);
        paint.setAlpha(data.attrs.alpha());
        canvas.drawBitmap(data.bitmap, 0, 0, paint);
    }
}
