// Stand-in for the diary editor engine (com.bear.draw): an item on the page (text, bitmap, path).
package com.bear.draw.core;

import com.bear.draw.DrawPen;
import com.bear.draw.entity.ItemDoodleData;

public interface IDrawSelectableItem {
    /** The live data of the item (position, attrs, text, ...); undo snapshots copy it. */
    ItemDoodleData getItemData();

    DrawPen getPen();

    int getAlpha();

    void setAlpha(int alpha);

    float getItemRotate();

    void setItemRotate(float degrees);

    float getPenSize();

    void setPenSize(float size);

    boolean isSelected();

    void setSelected(boolean selected);

    void addItemListener(IDrawItemListener listener);

    void removeItemListener(IDrawItemListener listener);

    /** Centre of the item in page (design) coordinates. */
    float getPivotX();

    float getPivotY();
}
