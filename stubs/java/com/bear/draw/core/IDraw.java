// Stand-in for the diary editor engine (com.bear.draw): the canvas interface (DrawView implements it).
package com.bear.draw.core;

import android.graphics.Typeface;

import com.bear.draw.DrawAttrs;
import com.bear.draw.DrawPen;
import com.bear.draw.entity.ItemDoodleData;

import java.util.List;

public interface IDraw {
    /** Undo entry types: 1 item list (add, remove, order), 3 item property snapshot, 4 background. */
    int DO_LIST = 1;
    int DO_ITEM = 3;
    int DO_BACKGROUND = 4;

    DrawPen getPen();

    void setPen(DrawPen pen);

    boolean isEditMode();

    /** The live paint attributes used for new strokes. */
    DrawAttrs getPaintAttrs();

    void setPaintAttrs(DrawAttrs attrs);

    /** Adds a user-made item (undoable). */
    void addItem(IDrawSelectableItem item);

    /** Adds an item rebuilt from a template (no undo entry). */
    void templateAddItem(IDrawSelectableItem item);

    void removeItem(IDrawSelectableItem item);

    void topItem(IDrawSelectableItem item);

    void bottomItem(IDrawSelectableItem item);

    void upItem(IDrawSelectableItem item);

    void downItem(IDrawSelectableItem item);

    void undo();

    void redo(int steps);

    /** Pushes a copy of an item's data before the caller changes it (type DO_ITEM). */
    void saveDoStack(int type, ItemDoodleData snapshot);

    /** Renders the page and serialises it, then calls IDrawListener.onSaved. */
    void save();

    void refresh();

    List<IDrawSelectableItem> getAllItem();

    void setIsDrawableOutside(boolean drawableOutside);

    void setDoodleMinScale(float minScale);

    void setDoodleMaxScale(float maxScale);

    /** Size unit of the page: page width / 360 (text size 18 is 18 units high). */
    float getUnitSize();

    Typeface getDefaultTypeface();

    /** View coordinate to page (design) coordinate. */
    float toX(float viewX);

    float toY(float viewY);
}
