// Stand-in for the diary editor engine (com.bear.draw): stroke and sticker shapes.
package com.bear.draw;

/** HAND_WRITE: free stroke / plain sticker; LINE: straight stroke; BITMAP_COLOR: recolourable sticker. */
public enum DrawShape {
    HAND_WRITE, LINE, BITMAP_COLOR
}
