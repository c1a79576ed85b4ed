/*
 * Builds its only content in the constructor: a FrameLayout holding the RecyclerView, which fills
 * it, and a hidden message TextView. Callers supply a layout manager and an adapter. The data
 * methods read the stored adapter: a BaseAdapter gets its rows set or appended, while any other
 * adapter is only told to rebind. The item count afterwards decides whether the list or the
 * message is shown. After getDestroy the adapter is gone, so the data methods only end the refresh
 * or load states, and setData shows the empty text.
 */
package com.dortanor.littlebearaccount.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.ui.adapter.BaseAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import java.util.Collections;
import java.util.List;

/**
 * Pull-to-refresh list: a SmartRefreshLayout whose content (built here, so the layout declares it
 * without children) is a RecyclerView plus an empty/error text shown in its place.
 * setData replaces the adapter's rows and ends the refresh, addData appends a page and ends the
 * load-more; an empty adapter after setData shows the empty text until showRecyclerView or
 * data arrives. A text header and footer are used unless app-wide default creators are set.
 */
public class BaseSmartRefreshLayout extends SmartRefreshLayout {

    /**
     * Shares the FrameLayout with emptyView; the two are swapped by visibility, never removed.
     */
    private final RecyclerView recyclerView;
    private final TextView emptyView;
    /**
     * Held here as well as on recyclerView so the data methods can test its type; it changes only
     * through setAdapter and getDestroy.
     */
    private RecyclerView.Adapter<?> adapter;

    public BaseSmartRefreshLayout(Context context) {
        this(context, null);
    }

    public BaseSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout content = new FrameLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        content.addView(recyclerView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        emptyView = new TextView(context);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextColor(0xFF999999);
        emptyView.setTextSize(14);
        // Stays hidden until showEmpty runs.
        emptyView.setVisibility(GONE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // Default offset of 120 dp from the top; setEmptyIvTopMargin replaces it.
        lp.topMargin = dp(120);
        content.addView(emptyView, lp);
        addView(content, new SmartRefreshLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Runs before super.onAttachedToWindow, so the defaults are in place when the parent attaches.
     * A header or footer set earlier, or an app-wide creator, keeps these text ones from being
     * used.
     */
    @Override
    protected void onAttachedToWindow() {
        if (getRefreshHeader() == null && sHeaderCreator == null) {
            setRefreshHeader(new Header(getContext()));
        }
        if (getRefreshFooter() == null && sFooterCreator == null) {
            setRefreshFooter(new Footer(getContext()));
        }
        super.onAttachedToWindow();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    /** Same as setLayoutManager (used for the grid screens). */
    public void setLManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    /** Replaces the rows (refresh or first page) and ends the refresh. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setData(List data) {
        // The refresh is ended first, whether the result is rows or the empty text.
        finishRefresh();
        // For a BaseAdapter, null data becomes an empty list, so setData always gets a list. Any
        // other adapter ignores the list passed here and is only told to rebind.
        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).setData(data != null ? data : Collections.emptyList());
        } else if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Example: a first page with no rows leaves a count of 0, so the no_list_data string takes
        // the list's place.
        if (adapter == null || adapter.getItemCount() == 0) {
            showEmpty(getResources().getString(R.string.no_list_data));
        } else {
            showRecyclerView();
        }
    }

    /** Appends a page and ends the load-more. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void addData(List data) {
        // null data goes unchanged to BaseAdapter.addData.
        finishLoadMore();
        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).addData(data);
        } else if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Can only switch to the list. An empty page leaves whatever view was showing.
        if (adapter != null && adapter.getItemCount() > 0) {
            showRecyclerView();
        }
    }

    /** Rebinds one row after its data was changed in place. */
    public void refreshAdapter(int position) {
        if (adapter != null) {
            // position is an adapter position; it is passed on without a range check.
            adapter.notifyItemChanged(position);
        }
    }

    /** Ends refresh/load-more as failed; an empty list shows the network error text. */
    public void setNetworkError() {
        // false marks both operations as failed. Rows already shown stay, and only an empty list
        // gets the message.
        finishRefresh(false);
        finishLoadMore(false);
        if (adapter == null || adapter.getItemCount() == 0) {
            showEmpty("网络不给力，下拉刷新重试");
        }
    }

    public void showRecyclerView() {
        emptyView.setVisibility(GONE);
        recyclerView.setVisibility(VISIBLE);
    }

    /** Distance (dp) of the empty/error text from the top of the list area. */
    public void setEmptyIvTopMargin(int topMarginDp) {
        // The cast holds because the constructor added emptyView with FrameLayout params.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) emptyView.getLayoutParams();
        lp.topMargin = dp(topMarginDp);
        emptyView.setLayoutParams(lp);
    }

    /** Releases the adapter and listener when the screen goes away. */
    public void getDestroy() {
        // After this, addData and refreshAdapter do nothing and setData shows the empty text until
        // setAdapter is called again.
        setOnRefreshLoadMoreListener(null);
        recyclerView.clearOnScrollListeners();
        recyclerView.setAdapter(null);
        adapter = null;
    }

    /**
     * The list is hidden, not removed, so showRecyclerView can bring it back.
     */
    private void showEmpty(String text) {
        emptyView.setText(text);
        emptyView.setVisibility(VISIBLE);
        recyclerView.setVisibility(GONE);
    }

    /**
     * dp to px, rounded. Example: at density 3, 120 dp gives 360 px.
     */
    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    /** Text-only refresh header / load-more footer (the served kernel ships none). */
    private static class Tip extends SimpleComponent {
        final TextView text;
        final boolean footer;
        boolean noMore;

        Tip(Context context, boolean footer) {
            super(context, null, 0);
            this.footer = footer;
            // Translate makes the component move with the pulled content.
            mSpinnerStyle = SpinnerStyle.Translate;
            text = new TextView(context);
            text.setTextColor(0xFF999999);
            text.setTextSize(13);
            // 18 dp of padding above and below the text sets the component's height.
            int pad = Math.round(18 * context.getResources().getDisplayMetrics().density);
            text.setPadding(0, pad, 0, pad);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            addView(text, lp);
            text.setText(footer ? "上拉加载更多" : "下拉刷新");
        }

        @Override
        public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
            // While noMore is set, state changes keep the "no more data" text until
            // setNoMoreData(false).
            if (noMore) {
                return;
            }
            switch (newState) {
                // None is the idle state for both header and footer, so the footer flag picks the
                // text.
                case None:
                    text.setText(footer ? "上拉加载更多" : "下拉刷新");
                    break;
                case PullDownToRefresh:
                case PullDownCanceled:
                    text.setText("下拉刷新");
                    break;
                case ReleaseToRefresh:
                    text.setText("释放立即刷新");
                    break;
                case RefreshReleased:
                case Refreshing:
                    text.setText("正在刷新...");
                    break;
                case RefreshFinish:
                    text.setText("刷新完成");
                    break;
                case PullUpToLoad:
                case PullUpCanceled:
                    text.setText("上拉加载更多");
                    break;
                case ReleaseToLoad:
                    text.setText("释放立即加载");
                    break;
                case LoadReleased:
                case Loading:
                    text.setText("正在加载...");
                    break;
                case LoadFinish:
                    text.setText("加载完成");
                    break;
                default:
                    break;
            }
        }
    }

    private static final class Header extends Tip implements RefreshHeader {
        Header(Context context) {
            super(context, false);
        }
    }

    private static final class Footer extends Tip implements RefreshFooter {
        Footer(Context context) {
            super(context, true);
        }

        @Override
        public boolean setNoMoreData(boolean noMoreData) {
            // Stored so onStateChanged stops changing the text; the method returns true either
            // way.
            noMore = noMoreData;
            text.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
            return true;
        }
    }
}
