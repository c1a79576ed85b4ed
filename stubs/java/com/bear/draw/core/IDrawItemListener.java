// Stand-in for the diary editor engine (com.bear.draw): item property listener.
package com.bear.draw.core;

public interface IDrawItemListener {
    int PROPERTY_ALPHA = 1;
    int PROPERTY_ROTATE = 2;
    int PROPERTY_SCALE = 3;
    int PROPERTY_LOCATION = 4;
    int PROPERTY_SIZE = 5;
    int PROPERTY_COLOR = 6;
    int PROPERTY_CONTENT = 7;

    void onPropertyChanged(int type);
}
