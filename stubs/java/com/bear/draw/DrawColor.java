// Stand-in for the diary editor engine (com.bear.draw): a paint colour, either ARGB or a bitmap texture.
package com.bear.draw;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

public class DrawColor {

    public enum Type {
        COLOR, BITMAP
    }

    private final Type type;
    private int color;
    private String hex = "";
    private Bitmap bitmap;

    public DrawColor(int color) {
        this.type = Type.COLOR;
        this.color = color;
    }

    /** "#RRGGBB" or "#AARRGGBB"; an unreadable string gives black. */
    public DrawColor(String hex) {
        this.type = Type.COLOR;
        this.hex = hex == null ? "" : hex;
        try {
            this.color = Color.parseColor(this.hex);
        } catch (Exception e) {
            this.color = Color.BLACK;
        }
    }

    /** A texture; null is allowed while the texture is still loading. */
    public DrawColor(Bitmap bitmap) {
        this.type = Type.BITMAP;
        this.bitmap = bitmap;
    }

    public Type getType() {
        return type;
    }

    public int getColor() {
        return color;
    }

    /** The hex string the colour was built from, "" when it was built from an int or a bitmap. */
    public String getHEXColor() {
        return hex;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public DrawColor getDColor() {
        return this;
    }

    public DrawColor copy() {
        DrawColor c = type == Type.BITMAP ? new DrawColor(bitmap) : new DrawColor(color);
        c.hex = hex;
        return c;
    }

    /** Sets colour or texture shader on the paint, then the alpha (0..255) multiplied by the colour's own. */
    public void config(Paint paint, int alpha) {
        if (type == Type.BITMAP) {
            paint.setColor(Color.BLACK);
            paint.setShader(bitmap == null ? null : new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            paint.setAlpha(alpha);
        } else {
            paint.setShader(null);
            paint.setColor(color);
            paint.setAlpha(Color.alpha(color) * alpha / 255);
        }
    }
}
