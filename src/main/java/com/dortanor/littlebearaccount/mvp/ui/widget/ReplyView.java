/*
 * Builds a vertical stack of TextView rows from reply beans: notifyDataSetChanged clears the
 * children, adds one spannable row per shown reply, then an optional count row. Each name in a row
 * is a ClickableSpan that sets the shared nameClicked flag; the row's own click listener checks
 * that flag, clears it and skips the item callback when it is set. All three listeners are read at
 * click time, so they can be set before or after the rows are built.
 */
package com.dortanor.littlebearaccount.mvp.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dortanor.littlebearaccount.mvp.model.entity.CommentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply block under a comment: the first {@link #MAX_SHOWN} replies as "name 回复 name: text"
 * (names are tappable, type 0 = the replier, 1 = the user replied to), and a "查看全部N条回复" row
 * when the total count (setListSize) is larger than what is shown. Call notifyDataSetChanged
 * after setList/setListSize.
 */
public class ReplyView extends LinearLayout {

    /**
     * Only this many replies get their own row; any further replies are represented by the count
     * row alone.
     */
    private static final int MAX_SHOWN = 2;
    /**
     * ARGB colour shared by the name spans and the count row.
     */
    private static final int NAME_COLOR = 0xFF5B7FB0;

    /**
     * Never null, because setList replaces null with an empty list, so notifyDataSetChanged can
     * call size() without checks.
     */
    private List<CommentBean.ReplyBean.ListBean> list = new ArrayList<>();
    /**
     * Total reply count from the caller; it may be larger than list.size() when only some replies
     * are loaded.
     */
    private int listSize;
    /**
     * Set by a name span's onClick and reset by the next row click, which then returns without
     * notifying itemClickListener.
     */
    private boolean nameClicked;
    private onItemClickListener itemClickListener;
    private onItemNameClickListener nameClickListener;
    private onMoreClickListener moreClickListener;

    public ReplyView(Context context) {
        this(context, null);
    }

    public ReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 8dp sides and half that top and bottom; at density 2.625, dp(8) rounds to 21 and the
        // vertical padding is 10 after integer division.
        int pad = dp(8);
        setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFF6F6F6);
        bg.setCornerRadius(dp(4));
        setBackground(bg);
    }

    public void setList(List<CommentBean.ReplyBean.ListBean> list) {
        this.list = list != null ? list : new ArrayList<>();
    }

    public void setListSize(int listSize) {
        this.listSize = listSize;
    }

    /** Rebuilds the rows from the current list and count. */
    public void notifyDataSetChanged() {
        // Clearing first lets this be called repeatedly without rows piling up.
        removeAllViews();
        int shown = Math.min(MAX_SHOWN, list.size());
        for (int i = 0; i < shown; i++) {
            addView(replyRow(i, list.get(i)));
        }
        // Takes the larger of the reported count and the loaded size: listSize 0 with 5 loaded
        // shows "查看全部5条回复 >", listSize 10 with 2 loaded shows 10, and listSize 2 with 2 loaded
        // adds no row.
        if (Math.max(listSize, list.size()) > shown) {
            TextView more = row();
            more.setTextColor(NAME_COLOR);
            more.setText("查看全部" + Math.max(listSize, list.size()) + "条回复 >");
            more.setOnClickListener(v -> {
                if (moreClickListener != null) {
                    moreClickListener.onMoreClick();
                }
            });
            addView(more);
        }
    }

    /**
     * position is the bean's index in list and is passed back unchanged to onItemClick.
     */
    private TextView replyRow(int position, CommentBean.ReplyBean.ListBean bean) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        appendName(text, bean.getNick_name(), 0, bean);
        // The "回复 target" part is added only when be_user_id is non-zero and be_nick_name is
        // non-empty; otherwise the row reads "name: text".
        if (bean.getBe_user_id() != 0 && !TextUtils.isEmpty(bean.getBe_nick_name())) {
            text.append(" 回复 ");
            appendName(text, bean.getBe_nick_name(), 1, bean);
        }
        text.append(": ").append(bean.getComment_text() == null ? "" : bean.getComment_text());
        TextView row = row();
        row.setText(text);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        row.setMovementMethod(LinkMovementMethod.getInstance());
        row.setOnClickListener(v -> {
            // A tap on a name has already been handled by its span.
            if (nameClicked) {
                nameClicked = false;
                return;
            }
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position, bean);
            }
        });
        return row;
    }

    private void appendName(SpannableStringBuilder text, String name, int type, CommentBean.ReplyBean.ListBean bean) {
        // start marks where this name begins, so the span covers exactly the appended name.
        int start = text.length();
        text.append(name == null ? "" : name);
        // The span captures type and bean, so the name listener learns which of the two names was
        // tapped.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                nameClicked = true;
                if (nameClickListener != null) {
                    nameClickListener.onItemNameClick(type, bean);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Replaces the default link look: names take NAME_COLOR and have no underline.
                ds.setColor(NAME_COLOR);
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Shared style for every row, replies and the count row alike.
     */
    private TextView row() {
        TextView tv = new TextView(getContext());
        tv.setTextSize(13);
        tv.setTextColor(0xFF333333);
        tv.setPadding(0, dp(3), 0, dp(3));
        return tv;
    }

    /**
     * Converts dp to pixels, rounding to the nearest whole pixel.
     */
    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemNameClickListener(onItemNameClickListener listener) {
        this.nameClickListener = listener;
    }

    public void setOnMoreClickListener(onMoreClickListener listener) {
        this.moreClickListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position, CommentBean.ReplyBean.ListBean bean);
    }

    public interface onItemNameClickListener {
        void onItemNameClick(int type, CommentBean.ReplyBean.ListBean bean);
    }

    public interface onMoreClickListener {
        void onMoreClick();
    }
}
