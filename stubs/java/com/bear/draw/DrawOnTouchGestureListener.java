// Stand-in for the diary editor engine (com.bear.draw): what taps, drags and pinches do on the page.
package com.bear.draw;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.bear.draw.core.IDraw;
import com.bear.draw.core.IDrawSelectableItem;
import com.bear.draw.item.DrawItemBase;

/**
 * Edit mode: a tap selects the topmost item hit; a tap on empty page deselects, or with nothing
 * selected calls onCreateSelectableItem; a drag moves the selected item (a drag starting on another
 * item selects that one); a pinch scales it when item scaling or the view's zoom is on.
 * Not edit mode with pen BRUSH: a drag draws a stroke, a tap a dot; with other pens a tap calls
 * onCreateSelectableItem.
 */
public class DrawOnTouchGestureListener extends GestureDetector.SimpleOnGestureListener
        implements ScaleGestureDetector.OnScaleGestureListener {

    public interface ISelectionListener {
        void onSelectedItem(IDraw doodle, IDrawSelectableItem selectableItem, boolean selected);

        void onCreateSelectableItem(IDraw doodle, float x, float y);
    }

    private final DrawView view;
    private final ISelectionListener selectionListener;
    private IDrawSelectableItem selectedItem;
    private boolean supportScaleItem = true;
    private boolean scrolling;
    private boolean scaling;
    private boolean ignoreScroll;
    private DrawItemBase moving;
    private float lastX;
    private float lastY;

    public DrawOnTouchGestureListener(DrawView view, ISelectionListener selectionListener) {
        this.view = view;
        this.selectionListener = selectionListener;
        view.setGestureListener(this);
    }

    public IDrawSelectableItem getSelectedItem() {
        return selectedItem;
    }

    /** Selects an item (null deselects); onSelectedItem(old, false) then onSelectedItem(new, true). */
    public void setSelectedItem(IDrawSelectableItem item) {
        IDrawSelectableItem old = selectedItem;
        selectedItem = item;
        if (old != null && old != item) {
            old.setSelected(false);
            if (selectionListener != null) {
                selectionListener.onSelectedItem(view, old, false);
            }
        }
        if (item != null) {
            item.setSelected(true);
            if (selectionListener != null) {
                selectionListener.onSelectedItem(view, item, true);
            }
        }
        view.refresh();
    }

    void clearSelection() {
        IDrawSelectableItem old = selectedItem;
        if (old == null) {
            return;
        }
        selectedItem = null;
        moving = null;
        if (selectionListener != null) {
            selectionListener.onSelectedItem(view, old, false);
        }
        view.refresh();
    }

    public void setSupportScaleItem(boolean supportScaleItem) {
        this.supportScaleItem = supportScaleItem;
    }

    public boolean isSupportScaleItem() {
        return supportScaleItem;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        scrolling = false;
        ignoreScroll = false;
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        float x = view.toX(e.getX());
        float y = view.toY(e.getY());
        if (view.isEditMode()) {
            IDrawSelectableItem hit = view.findItemAt(x, y);
            if (hit != null) {
                setSelectedItem(hit);
            } else if (selectedItem != null) {
                setSelectedItem(null);
            } else if (selectionListener != null) {
                selectionListener.onCreateSelectableItem(view, x, y);
            }
        } else if (view.getPen() == DrawPen.BRUSH) {
            view.startStroke(x, y);
            view.finishStroke();
        } else if (selectionListener != null) {
            selectionListener.onCreateSelectableItem(view, x, y);
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (ignoreScroll || scaling || e2.getPointerCount() > 1) {
            return true;
        }
        float x = view.toX(e2.getX());
        float y = view.toY(e2.getY());
        if (!scrolling) {
            scrolling = true;
            lastX = e1 != null ? view.toX(e1.getX()) : x;
            lastY = e1 != null ? view.toY(e1.getY()) : y;
            onScrollBegin(lastX, lastY);
        }
        if (moving != null) {
            moving.moveBy(x - lastX, y - lastY);
        } else {
            view.strokeTo(x, y);
        }
        lastX = x;
        lastY = y;
        return true;
    }

    private void onScrollBegin(float x, float y) {
        if (view.isEditMode()) {
            DrawItemBase hit = view.findItemAt(x, y);
            if (hit != null && hit != selectedItem) {
                setSelectedItem(hit);
            }
            if (selectedItem != null) {
                moving = (DrawItemBase) selectedItem;
                view.saveDoStack(IDraw.DO_ITEM, selectedItem.getItemData());
            }
        } else if (view.getPen() == DrawPen.BRUSH) {
            view.startStroke(x, y);
        }
    }

    /** End of a touch sequence: a moved item gets a fresh draft, a stroke becomes an item. */
    void onUpOrCancel() {
        if (moving != null) {
            moving = null;
            view.scheduleDraft();
        }
        scrolling = false;
        view.finishStroke();
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        if (!view.isEditMode() || selectedItem == null || !(supportScaleItem || view.isOpenZoom())) {
            return false;
        }
        if (moving == null) {
            view.saveDoStack(IDraw.DO_ITEM, selectedItem.getItemData());
        }
        scaling = true;
        ignoreScroll = true;
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (!(selectedItem instanceof DrawItemBase)) {
            return false;
        }
        DrawItemBase item = (DrawItemBase) selectedItem;
        float factor = detector.getScaleFactor();
        float scale = item.getScale() * factor;
        if (factor < 1 && scale < view.getMinScale()) {
            scale = Math.min(item.getScale(), view.getMinScale());
        } else if (factor > 1 && scale > view.getMaxScale()) {
            scale = Math.max(item.getScale(), view.getMaxScale());
        }
        item.setScale(scale);
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        scaling = false;
        view.scheduleDraft();
    }
}
