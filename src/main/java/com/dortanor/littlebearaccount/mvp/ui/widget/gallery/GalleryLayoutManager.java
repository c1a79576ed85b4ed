/*
 * Keeps one scroll offset along the main axis and lays out only the items whose span reaches into
 * the view, placing each by its index, the fixed itemSize and scroll. onLayoutChildren measures
 * position 0 to get itemSize, applies any pending position, clamps scroll and fills; scrollBy
 * clamps the requested delta and refills. The selection is scroll / itemSize rounded, and it is
 * reported after a layout pass or when scrolling goes idle, only if it changed. attach supplies
 * the snap helper, the idle listener and the recyclerView reference the selection callback needs.
 */
package com.dortanor.littlebearaccount.mvp.ui.widget.gallery;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Carousel: lays the items in one row (or column) with the selected item centred, snaps to the
 * nearest item after a fling/drag and lets an {@link ItemTransformer} style each item by its
 * distance from the centre (fraction 0 = centred, +/-1 = one item away). Items are taken to be
 * the size of the first one. Use {@link #attach(RecyclerView, int)} instead of setLayoutManager.
 */
public class GalleryLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;
    /** Scroll along the main axis; item i is centred when scroll == i * itemSize. */
    private int scroll;
    /**
     * Main-axis size of item 0 including decorations; it stays 0 until a layout with items, and
     * while it is 0 fill lays out nothing and scrollBy consumes nothing.
     */
    private int itemSize;
    /**
     * Position to centre on the next layout, set by attach and scrollToPosition and cleared once
     * onLayoutChildren applies it.
     */
    private int pendingPosition = RecyclerView.NO_POSITION;
    /**
     * Last reported selection, kept so the same position is not reported twice in a row.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    private RecyclerView recyclerView;
    private ItemTransformer itemTransformer;
    private OnItemSelectedListener onItemSelectedListener;

    public GalleryLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    /** Installs this manager and a centre snap on the list, starting at selectedPosition. */
    public void attach(RecyclerView recyclerView, int selectedPosition) {
        this.recyclerView = recyclerView;
        pendingPosition = Math.max(0, selectedPosition);
        recyclerView.setLayoutManager(this);
        // LinearSnapHelper installs itself as the fling listener, and a SnapHelper refuses to
        // attach when one is already set, so it is only added when none exists.
        if (recyclerView.getOnFlingListener() == null) {
            new LinearSnapHelper().attachToRecyclerView(recyclerView);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Idle comes after the snap has settled, so the selection is reported once per
                    // finished scroll.
                    notifySelection();
                }
            }
        });
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private boolean horizontal() {
        return orientation == HORIZONTAL;
    }

    private int maxScroll() {
        // With 5 items of 200px this is 800, the offset that centres the last item; with no items
        // it is 0.
        return Math.max(0, (getItemCount() - 1) * itemSize);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            scroll = 0;
            selectedPosition = RecyclerView.NO_POSITION;
            return;
        }
        detachAndScrapAttachedViews(recycler);
        // Item 0 is measured only to fix itemSize, then scrapped so fill can reuse it.
        View first = recycler.getViewForPosition(0);
        addView(first);
        measureChildWithMargins(first, 0, 0);
        itemSize = horizontal() ? getDecoratedMeasuredWidth(first) : getDecoratedMeasuredHeight(first);
        detachAndScrapView(first, recycler);
        if (pendingPosition != RecyclerView.NO_POSITION) {
            // The pending position is clamped to the last item: pending 9 with 4 items of 200px
            // gives scroll 600.
            scroll = Math.min(pendingPosition, state.getItemCount() - 1) * itemSize;
            pendingPosition = RecyclerView.NO_POSITION;
        }
        // Also pulls scroll back into range when the item count has shrunk since the last layout.
        scroll = Math.max(0, Math.min(scroll, maxScroll()));
        fill(recycler);
        notifySelection();
    }

    /** Lays out the items that fall inside the view for the current scroll. */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        if (itemSize > 0) {
            int extent = horizontal() ? getWidth() : getHeight();
            int center = extent / 2;
            // Item i spans center + i * itemSize - scroll +/- itemSize / 2; keep those inside [0, extent).
            int firstPos = Math.max(0, Math.floorDiv(scroll - center - itemSize / 2, itemSize) + 1);
            int lastPos = Math.min(getItemCount() - 1, Math.floorDiv(scroll - center + extent + itemSize / 2 - 1, itemSize));
            for (int i = firstPos; i <= lastPos; i++) {
                int itemCenter = center + i * itemSize - scroll;
                View child = recycler.getViewForPosition(i);
                addView(child);
                measureChildWithMargins(child, 0, 0);
                int w = getDecoratedMeasuredWidth(child);
                int h = getDecoratedMeasuredHeight(child);
                if (horizontal()) {
                    // The cross axis centres the item within the space left by the padding.
                    int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - h) / 2;
                    layoutDecorated(child, itemCenter - w / 2, top, itemCenter - w / 2 + w, top + h);
                } else {
                    int left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - w) / 2;
                    layoutDecorated(child, left, itemCenter - h / 2, left + w, itemCenter - h / 2 + h);
                }
                if (itemTransformer != null) {
                    // Runs on every fill, so on each scroll step; an item centred at 700 with
                    // center 500 and itemSize 200 gets fraction 1.0.
                    itemTransformer.transformItem(this, child, (itemCenter - center) / (float) itemSize);
                }
            }
        }
        // The scrap list is copied because recycleView takes each holder out of that list; any
        // view not re-added during this pass is recycled here.
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            recycler.recycleView(holder.itemView);
        }
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        if (getChildCount() == 0 || itemSize == 0) {
            return 0;
        }
        int target = Math.max(0, Math.min(scroll + delta, maxScroll()));
        // At the ends consumed is smaller than delta, and the rest is reported to RecyclerView as
        // not consumed.
        int consumed = target - scroll;
        scroll = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public boolean canScrollHorizontally() {
        return horizontal();
    }

    @Override
    public boolean canScrollVertically() {
        return !horizontal();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    @Override
    public void scrollToPosition(int position) {
        // No clamping here; onLayoutChildren clamps the position against the item count and
        // maxScroll.
        pendingPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // LinearSmoothScroller asks computeScrollVectorForPosition for a direction until the
        // target view is laid out, then uses calculateDtToFit for the final distance.
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Centre the target instead of just making it visible.
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // Compares the target's centring offset with the current one: with itemSize 200 and scroll
        // 600, target 1 gives 200 < 600, so -1.
        int direction = targetPosition * itemSize < scroll ? -1 : 1;
        return horizontal() ? new PointF(direction, 0) : new PointF(0, direction);
    }

    /** The position of the item nearest the centre, or NO_POSITION when empty. */
    private int getCurrentSelectedPosition() {
        // Rounds to the nearest item: scroll 290 with itemSize 200 gives 1.45, so 1, while 300
        // gives 1.5, which rounds up to 2.
        return itemSize == 0 || getItemCount() == 0 ? RecyclerView.NO_POSITION : Math.round(scroll / (float) itemSize);
    }

    private void notifySelection() {
        int position = getCurrentSelectedPosition();
        if (position == RecyclerView.NO_POSITION || position == selectedPosition) {
            return;
        }
        selectedPosition = position;
        // Without attach, recyclerView is null and no callback fires, though selectedPosition
        // still changes.
        if (onItemSelectedListener != null && recyclerView != null) {
            onItemSelectedListener.onItemSelected(recyclerView, findViewByPosition(position), position);
        }
    }

    /** Styles an item by its distance from the centre (in items, negative = before it). */
    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }
}
