// Stand-in for the diary editor engine (com.bear.draw): the page view - background, items, touch,
// layers, undo/redo, drafts and saving.
package com.bear.draw;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.bear.draw.core.IDraw;
import com.bear.draw.core.IDrawSaveDraft;
import com.bear.draw.core.IDrawSelectableItem;
import com.bear.draw.entity.ItemDoodleData;
import com.bear.draw.entity.SerializeData;
import com.bear.draw.entity.TemplateData;
import com.bear.draw.item.DrawItemBase;
import com.bear.draw.item.DrawPath;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Items live in page (design) coordinates; the page is drawn scaled to the view width
 * (view width / design width). Without a design size the first view size becomes it.
 * Items are drawn in list order (index = level - 1).
 */
public class DrawView extends FrameLayout implements IDraw {
    private final List<DrawItemBase> items = new ArrayList<>();
    private final ArrayDeque<DoStep> undoStack = new ArrayDeque<>();
    private final ArrayDeque<DoStep> redoStack = new ArrayDeque<>();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap background;
    private String backgroundPath = "";
    private String backgroundUrl = "";
    private Typeface defaultTypeface;
    private IDrawListener drawListener;
    private IDrawSaveDraft draftListener;
    private DrawTouchDetector touchDetector;
    private DrawOnTouchGestureListener gestureListener;
    private DrawPen pen = DrawPen.BITMAP;
    private DrawAttrs paintAttrs = new DrawAttrs();
    private DrawPath stroke;
    private boolean editMode = true;
    private boolean openZoom;
    private boolean showBaseLine;
    private boolean drawableOutside;
    private boolean optimizeDrawing;
    private boolean saving;
    private boolean ready;
    private boolean destroyed;
    private float designWidth;
    private float designHeight;
    private float minScale = 0.25f;
    private float maxScale = 5f;

    private final Runnable readyTask = new Runnable() {
        @Override
        public void run() {
            if (ready || destroyed) {
                return;
            }
            ready = true;
            if (drawListener != null) {
                drawListener.onReady(DrawView.this);
            }
        }
    };

    private final Runnable draftTask = new Runnable() {
        @Override
        public void run() {
            if (!saving && !destroyed && draftListener != null) {
                draftListener.saveTemp(getTemplate());
            }
        }
    };

    /** One undo entry; apply() swaps it with the current state, so the same entry serves undo and redo. */
    private static class DoStep {
        int type;
        List<DrawItemBase> list;
        DrawItemBase item;
        ItemDoodleData data;
        Bitmap bitmap;
        String path;
        String url;
    }

    public DrawView(Context context) {
        this(context, null);
    }

    public DrawView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        linePaint.setColor(0x33000000);
    }

    /**
     * Sets up the page; onReady follows once the view has a size (or shortly after, if it never
     * gets one). touchDetector may be null (see setDefaultTouchDetector).
     */
    public void doodleInit(Activity activity, Bitmap background, boolean optimizeDrawing, Typeface defaultTypeface,
                           IDrawListener listener, DrawTouchDetector touchDetector, IDrawSaveDraft saveDraft) {
        this.background = background;
        this.optimizeDrawing = optimizeDrawing;
        this.defaultTypeface = defaultTypeface;
        this.drawListener = listener;
        this.draftListener = saveDraft;
        if (touchDetector != null) {
            this.touchDetector = touchDetector;
        }
        ready = false;
        destroyed = false;
        if (getWidth() > 0) {
            post(readyTask);
        } else {
            postDelayed(readyTask, 300);
        }
        requestLayout();
        invalidate();
    }

    public void setDefaultTouchDetector(DrawTouchDetector touchDetector) {
        this.touchDetector = touchDetector;
    }

    void setGestureListener(DrawOnTouchGestureListener listener) {
        this.gestureListener = listener;
    }

    // ---- size and coordinates

    private float pageWidth() {
        if (designWidth > 0) {
            return designWidth;
        }
        return getWidth() > 0 ? getWidth() : background != null ? background.getWidth() : 1080;
    }

    private float pageHeight() {
        if (designHeight > 0) {
            return designHeight;
        }
        return getHeight() > 0 ? getHeight() : background != null ? background.getHeight() : 1920;
    }

    /** View pixels per page pixel. */
    public float getDrawScale() {
        return getWidth() > 0 ? getWidth() / pageWidth() : 1f;
    }

    @Override
    public float toX(float viewX) {
        return viewX / getDrawScale();
    }

    @Override
    public float toY(float viewY) {
        return viewY / getDrawScale();
    }

    @Override
    public float getUnitSize() {
        return pageWidth() / 360f;
    }

    public void setDesignSize(float width, float height) {
        if (width > 0 && height > 0) {
            designWidth = width;
            designHeight = height;
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode == MeasureSpec.EXACTLY || width == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // height follows the page ratio (design size, else the background, else 2:3)
        float ratio = designWidth > 0 ? designHeight / designWidth
                : background != null && background.getWidth() > 1 ? background.getHeight() / (float) background.getWidth() : 1.5f;
        int height = Math.round(width * ratio);
        if (mode == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (designWidth <= 0 && w > 0 && h > 0) {
            designWidth = w;
            designHeight = h;
        }
        if (!ready && drawListener != null && w > 0) {
            removeCallbacks(readyTask);
            post(readyTask);
        }
    }

    // ---- drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float s = getDrawScale();
        canvas.save();
        canvas.scale(s, s);
        drawPage(canvas, true);
        canvas.restore();
    }

    private void drawPage(Canvas canvas, boolean screen) {
        float w = pageWidth();
        float h = pageHeight();
        if (background != null && !background.isRecycled()) {
            canvas.drawBitmap(background, null, new RectF(0, 0, w, h), bitmapPaint);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        if (screen && showBaseLine) {
            float gap = getUnitSize() * 32;
            linePaint.setStrokeWidth(Math.max(1f, getUnitSize() * 0.6f));
            for (float y = gap; y < h; y += gap) {
                canvas.drawLine(0, y, w, y, linePaint);
            }
        }
        for (DrawItemBase item : items) {
            item.draw(canvas);
        }
        if (stroke != null) {
            stroke.draw(canvas);
        }
        if (screen) {
            for (DrawItemBase item : items) {
                if (item.isSelected()) {
                    item.drawSelection(canvas);
                }
            }
        }
    }

    @Override
    public void refresh() {
        invalidate();
    }

    // ---- touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchDetector == null || destroyed) {
            return super.onTouchEvent(event);
        }
        return touchDetector.onTouchEvent(event);
    }

    /** The topmost item at a page point, or null. */
    DrawItemBase findItemAt(float x, float y) {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).contains(x, y)) {
                return items.get(i);
            }
        }
        return null;
    }

    private float clamp(float v, float max) {
        return drawableOutside ? v : Math.max(0, Math.min(max, v));
    }

    void startStroke(float x, float y) {
        stroke = new DrawPath(this).startStroke(paintAttrs, clamp(x, pageWidth()), clamp(y, pageHeight()));
        invalidate();
    }

    void strokeTo(float x, float y) {
        if (stroke != null) {
            stroke.strokeTo(clamp(x, pageWidth()), clamp(y, pageHeight()));
            invalidate();
        }
    }

    /** Ends the stroke in progress and adds it as an item (undoable). */
    void finishStroke() {
        if (stroke == null) {
            return;
        }
        DrawPath path = stroke;
        stroke = null;
        path.finishStroke();
        addItem(path);
    }

    /** Called by an item on setSelected(false): the touch listener lets go of it. */
    public void onItemDeselected(IDrawSelectableItem item) {
        if (gestureListener != null && gestureListener.getSelectedItem() == item) {
            gestureListener.clearSelection();
        }
    }

    // ---- state

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        finishStroke();
        invalidate();
    }

    @Override
    public boolean isEditMode() {
        return editMode;
    }

    public void setOpenZoom(boolean openZoom) {
        this.openZoom = openZoom;
    }

    public boolean isOpenZoom() {
        return openZoom;
    }

    /** The save-in-progress flag: while set, no drafts are written. */
    public void setSave(boolean save) {
        this.saving = save;
    }

    public void setShowBaseLine(boolean showBaseLine) {
        this.showBaseLine = showBaseLine;
        invalidate();
    }

    @Override
    public DrawPen getPen() {
        return pen;
    }

    @Override
    public void setPen(DrawPen pen) {
        if (pen != null) {
            this.pen = pen;
        }
    }

    @Override
    public DrawAttrs getPaintAttrs() {
        return paintAttrs;
    }

    @Override
    public void setPaintAttrs(DrawAttrs attrs) {
        if (attrs != null) {
            paintAttrs = attrs;
        }
    }

    @Override
    public Typeface getDefaultTypeface() {
        return defaultTypeface;
    }

    @Override
    public void setIsDrawableOutside(boolean drawableOutside) {
        this.drawableOutside = drawableOutside;
    }

    @Override
    public void setDoodleMinScale(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void setDoodleMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    float getMinScale() {
        return minScale;
    }

    float getMaxScale() {
        return maxScale;
    }

    // ---- background

    /** Background from a template (no undo entry). */
    public void templateSetBitmap(Bitmap bitmap) {
        background = bitmap;
        requestLayout();
        invalidate();
    }

    /** Background chosen by the user (undoable; path and url follow through their setters). */
    public void setBitmap(Bitmap bitmap) {
        DoStep step = new DoStep();
        step.type = DO_BACKGROUND;
        step.bitmap = background;
        step.path = backgroundPath;
        step.url = backgroundUrl;
        push(step);
        background = bitmap;
        requestLayout();
        invalidate();
    }

    public void setBackgroundImagePath(String path) {
        backgroundPath = path == null ? "" : path;
    }

    public void setBackgroundImageUrl(String url) {
        backgroundUrl = url == null ? "" : url;
    }

    // ---- items

    @Override
    public List<IDrawSelectableItem> getAllItem() {
        return Collections.<IDrawSelectableItem>unmodifiableList(items);
    }

    public int getItemCount() {
        return items.size();
    }

    @Override
    public void addItem(IDrawSelectableItem item) {
        if (item == null || items.contains(item)) {
            return;
        }
        pushList();
        items.add((DrawItemBase) item);
        invalidate();
    }

    @Override
    public void templateAddItem(IDrawSelectableItem item) {
        if (item != null && !items.contains(item)) {
            items.add((DrawItemBase) item);
            invalidate();
        }
    }

    @Override
    public void removeItem(IDrawSelectableItem item) {
        if (!items.contains(item)) {
            return;
        }
        pushList();
        items.remove(item);
        dropLostSelection();
        invalidate();
    }

    @Override
    public void topItem(IDrawSelectableItem item) {
        moveItem(item, items.size() - 1);
    }

    @Override
    public void bottomItem(IDrawSelectableItem item) {
        moveItem(item, 0);
    }

    @Override
    public void upItem(IDrawSelectableItem item) {
        moveItem(item, items.indexOf(item) + 1);
    }

    @Override
    public void downItem(IDrawSelectableItem item) {
        moveItem(item, items.indexOf(item) - 1);
    }

    private void moveItem(IDrawSelectableItem item, int to) {
        int from = items.indexOf(item);
        to = Math.max(0, Math.min(items.size() - 1, to));
        if (from < 0 || from == to) {
            return;
        }
        pushList();
        items.add(to, items.remove(from));
        invalidate();
    }

    // ---- undo / redo

    public boolean isHaveUndo() {
        return !undoStack.isEmpty();
    }

    public boolean isHaveRedo() {
        return !redoStack.isEmpty();
    }

    private void pushList() {
        DoStep step = new DoStep();
        step.type = DO_LIST;
        step.list = new ArrayList<>(items);
        push(step);
    }

    /** A new change: clears redo, ends the "saved" state and schedules a draft (after the change). */
    private void push(DoStep step) {
        undoStack.push(step);
        redoStack.clear();
        saving = false;
        scheduleDraft();
    }

    void scheduleDraft() {
        removeCallbacks(draftTask);
        post(draftTask);
    }

    @Override
    public void saveDoStack(int type, ItemDoodleData snapshot) {
        for (DrawItemBase item : items) {
            if (snapshot != null && item.getItemData() == snapshot) {
                DoStep step = new DoStep();
                step.type = DO_ITEM;
                step.item = item;
                step.data = snapshot.copy();
                push(step);
                return;
            }
        }
    }

    private void apply(DoStep step) {
        if (step.type == DO_LIST) {
            List<DrawItemBase> current = new ArrayList<>(items);
            items.clear();
            items.addAll(step.list);
            step.list = current;
        } else if (step.type == DO_ITEM) {
            ItemDoodleData current = step.item.getItemData();
            step.item.setItemData(step.data);
            step.data = current;
        } else {
            Bitmap b = background;
            String p = backgroundPath;
            String u = backgroundUrl;
            background = step.bitmap;
            backgroundPath = step.path;
            backgroundUrl = step.url;
            step.bitmap = b;
            step.path = p;
            step.url = u;
        }
    }

    @Override
    public void undo() {
        finishStroke();
        if (undoStack.isEmpty()) {
            return;
        }
        DoStep step = undoStack.pop();
        apply(step);
        redoStack.push(step);
        afterHistoryMove();
    }

    @Override
    public void redo(int steps) {
        for (int i = 0; i < steps && !redoStack.isEmpty(); i++) {
            DoStep step = redoStack.pop();
            apply(step);
            undoStack.push(step);
        }
        afterHistoryMove();
    }

    private void afterHistoryMove() {
        dropLostSelection();
        saving = false;
        scheduleDraft();
        invalidate();
    }

    private void dropLostSelection() {
        if (gestureListener != null && gestureListener.getSelectedItem() != null
                && !items.contains(gestureListener.getSelectedItem())) {
            gestureListener.getSelectedItem().setSelected(false);
        }
    }

    // ---- save

    /** The current page as TemplateData: background (type 4, id 1) then the items (ids 2.., level 1..). */
    public TemplateData getTemplate() {
        TemplateData template = new TemplateData();
        template.setWidth(Math.round(pageWidth()));
        template.setHeight(Math.round(pageHeight()));
        ItemDoodleData bg = new ItemDoodleData();
        bg.type = 4;
        bg.id = 1;
        bg.imageUrl = backgroundUrl;
        bg.resLocalPath = backgroundPath;
        template.getViews().add(bg.toSerialize(pageWidth(), pageHeight()));
        for (int i = 0; i < items.size(); i++) {
            DrawItemBase item = items.get(i);
            item.getItemData().level = i + 1;
            item.getItemData().id = i + 2;
            SerializeData view = item.toSerializeData();
            template.getViews().add(view);
        }
        return template;
    }

    /** Renders the page at view scale (page size if unmeasured) and hands it to onSaved with the template. */
    @Override
    public void save() {
        finishStroke();
        saving = true;
        removeCallbacks(draftTask);
        float pw = pageWidth();
        float ph = pageHeight();
        int bw = Math.max(1, getWidth() > 0 ? getWidth() : Math.round(pw));
        float s = bw / pw;
        Bitmap bitmap = Bitmap.createBitmap(bw, Math.max(1, Math.round(ph * s)), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(s, s);
        drawPage(canvas, false);
        if (drawListener != null) {
            drawListener.onSaved(this, bitmap, getTemplate(), null);
        }
    }

    public void onDestroy() {
        destroyed = true;
        removeCallbacks(readyTask);
        removeCallbacks(draftTask);
        stroke = null;
        items.clear();
        undoStack.clear();
        redoStack.clear();
        drawListener = null;
        draftListener = null;
    }
}
