// Stand-in for the diary editor engine (com.bear.draw): brush stroke styles, in the order of the brush list.
package com.bear.draw;

/** RECTANGULAR is the plain pen ("none"); the others are drawn by DrawPath with path effects or stamps. */
public enum DrawColorShape {
    RECTANGULAR, SOLID, DASHED, RECTANGLE, POOR, WAVY, DhLINE, SQUARE, STARS, ADD, LOVE
}
