// Stand-in for the diary editor engine (com.bear.draw): the pens of the canvas.
package com.bear.draw;

/** BITMAP selects and moves items, TEXT places text, BRUSH draws strokes (outside edit mode). */
public enum DrawPen {
    BITMAP, BRUSH, TEXT
}
