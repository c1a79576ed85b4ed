/*
 * Fills a RecyclerView of hand-book cards from a list of UserHandBean plus one extra action card,
 * so the row count is always the data size plus one. The constructor's type picks the layout. With
 * type 0 the add card comes after the last book, and each book shows its name, entry count and a
 * public or private label. With any other type a custom card comes first and books show only their
 * name as the title, so positions shift by one. Action cards call OnItemAddListener and book cards
 * call OnItemClickListener with the data index.
 */
package com.dortanor.littlebearaccount.mvp.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.model.entity.UserHandBean;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.RoundishImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 账本背景适配器
 */
public class HandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned for every position; action and book cards share one layout and differ only in which
     * child views bind makes visible.
     */
    static final int TYPE_HAND = 2;
    private LayoutInflater inflater;
    /**
     * Holds the list passed to the constructor by reference, so setData's addAll also grows the
     * caller's list.
     */
    private List<UserHandBean> handData = new ArrayList<>();
    private int mType = 0;//0时末尾为添加项，否则首位为自定义项
    private OnItemClickListener onItemClickListener = null;
    private OnItemAddListener onItemAddListener = null;
    private Context mContext;

    public HandAdapter(Context context, List<UserHandBean> handData, int type) {
        this.handData = handData;
        this.mType = type;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position inflates hand_book_item, the action card included; attachToRoot false
        // leaves attaching the view to the RecyclerView.
        View selectHolderView = inflater.inflate(R.layout.hand_book_item, parent, false);
        return new SelectViewHolder(selectHolderView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        // Holders are recycled between action cards and book cards, so each branch resets
        // visibilities instead of relying on what the holder showed before.
        if (holder instanceof SelectViewHolder) {
            SelectViewHolder selectViewHolder = (SelectViewHolder) holder;
            if (mType == 0) {
                // In type 0 the books occupy positions 0 to size-1, so position size is the
                // trailing add card; with three books, positions 0–2 are books and 3 is the add
                // card.
                if (pos == handData.size()) {
                    selectViewHolder.ivAdd.setVisibility(View.VISIBLE);
                    selectViewHolder.ivSelect.setVisibility(View.GONE);
                    selectViewHolder.tvTitle.setText(R.string.add_hand_new);
                    selectViewHolder.tvTitle.setVisibility(View.VISIBLE);
                    selectViewHolder.tvName.setVisibility(View.GONE);
                    selectViewHolder.tvNum.setVisibility(View.GONE);
                    selectViewHolder.tvType.setVisibility(View.GONE);
                    // Gives the add card the fixed hand_book_bg background rather than a cover.
                    selectViewHolder.ivBg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.hand_book_bg));
                    selectViewHolder.rlLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemAddListener != null)
                                onItemAddListener.onAdd();
                        }
                    });
                } else {
                    selectViewHolder.ivAdd.setVisibility(View.GONE);
                    selectViewHolder.tvTitle.setVisibility(View.GONE);
                    selectViewHolder.tvName.setVisibility(View.VISIBLE);
                    selectViewHolder.tvNum.setVisibility(View.VISIBLE);
                    selectViewHolder.tvType.setVisibility(View.VISIBLE);
                    selectViewHolder.tvName.setText(handData.get(pos).getName());
                    // Appending an empty string turns the journal count into a String, so the
                    // add_hand_num format must take a string placeholder.
                    selectViewHolder.tvNum.setText(String.format(mContext.getResources().getString(R.string.add_hand_num), handData.get(pos).getJournal_number() + ""));
                    // Only authority 1 is labelled public; 0 or any other value falls through to
                    // private.
                    if (handData.get(pos).getAuthority() == 1)
                        selectViewHolder.tvType.setText(R.string.add_hand_public);
                    else
                        selectViewHolder.tvType.setText(R.string.add_hand_private);
                    if (handData.get(pos).isSelect()) {
                        selectViewHolder.ivSelect.setImageResource(R.drawable.hand_book_select);
                        selectViewHolder.ivSelect.setVisibility(View.VISIBLE);
                    } else
                        selectViewHolder.ivSelect.setVisibility(View.GONE);
                    GlideUtils.getInstance().glideLoadNoMemoryCache(mContext, handData.get(pos).getCover(), selectViewHolder.ivBg);
                    // The listener captures pos at bind time; in type 0 it equals the data index,
                    // so the callback can index handData directly.
                    selectViewHolder.rlLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null)
                                onItemClickListener.onClick(v, pos);
                        }
                    });
                }
            } else {
                // The custom card takes position 0, so data positions shift by one: position 3
                // maps to index 2. On position 0, index is -1, but only the book branch reads it.
                final int index = pos - 1;
                // Applies to both cards in this type: only tvTitle shows text, and the name, count
                // and type labels stay hidden.
                selectViewHolder.tvTitle.setVisibility(View.VISIBLE);
                selectViewHolder.tvName.setVisibility(View.GONE);
                selectViewHolder.tvNum.setVisibility(View.GONE);
                selectViewHolder.tvType.setVisibility(View.GONE);
                if (pos == 0) {
                    selectViewHolder.ivAdd.setVisibility(View.VISIBLE);
                    selectViewHolder.ivSelect.setVisibility(View.GONE);
                    selectViewHolder.tvTitle.setText(R.string.add_hand_custom);
                    selectViewHolder.ivBg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.hand_book_bg));
                    selectViewHolder.rlLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemAddListener != null)
                                onItemAddListener.onAdd();
                        }
                    });
                } else {
                    selectViewHolder.ivAdd.setVisibility(View.GONE);
                    // Here the book name goes into the title view, whereas type 0 puts it in
                    // tvName.
                    selectViewHolder.tvTitle.setText(handData.get(index).getName());
                    if (handData.get(index).isSelect()) {
                        // This type uses ic_hand_select as its tick, while type 0 uses
                        // hand_book_select.
                        selectViewHolder.ivSelect.setImageResource(R.drawable.ic_hand_select);
                        selectViewHolder.ivSelect.setVisibility(View.VISIBLE);
                    } else
                        selectViewHolder.ivSelect.setVisibility(View.GONE);
                    // Local covers are file paths that become file URIs for plain Glide; other
                    // covers go through GlideUtils without the memory cache.
                    if (handData.get(index).isLocalImage()) {
                        Uri imgFile=Uri.fromFile(new File(handData.get(index).getCover()));
                        Glide.with(mContext).load(imgFile).into(selectViewHolder.ivBg);
                    }else
                        GlideUtils.getInstance().glideLoadNoMemoryCache(mContext, handData.get(index).getCover(), selectViewHolder.ivBg);
                    // Passes index rather than pos, so listeners receive a handData index in both
                    // types.
                    selectViewHolder.rlLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null)
                                onItemClickListener.onClick(v, index);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    /**
     * Ids equal the adapter position, so with stable ids enabled an item's id changes whenever the
     * items before it shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_HAND;
    }

    public interface OnItemClickListener {
        void onClick(View view, int pos);
    }

    public interface OnItemAddListener {
        void onAdd();
    }

    @Override
    public int getItemCount() {
        // The extra one is the action card, present in both types; an empty list still shows that
        // single card.
        return handData.size() + 1;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemAddListener(OnItemAddListener onItemAddListener) {
        this.onItemAddListener = onItemAddListener;
    }

    /**
     * Appends instead of replacing, then redraws every row; calling it twice with the same list
     * duplicates the entries.
     */
    public void setData(List<UserHandBean> list) {
        handData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Static holder caching the children of hand_book_item; bind toggles them to form either an
     * action card or a book card.
     */
    public static class SelectViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rlLayout;//根布局
        private RoundishImageView ivBg;//背景
        private ImageView ivAdd;//添加图标
        private ImageView ivSelect;//选中状态
        private TextView tvTitle;//标题
        private TextView tvName;//账本名
        private TextView tvNum;//手账篇数
        private TextView tvType;//类型

        public SelectViewHolder(View itemView) {
            super(itemView);
            rlLayout = itemView.findViewById(R.id.hand_item_layout);
            ivBg = itemView.findViewById(R.id.hand_item_bg);
            ivAdd = itemView.findViewById(R.id.hand_item_add);
            ivSelect = itemView.findViewById(R.id.hand_item_select);
            tvTitle = itemView.findViewById(R.id.hand_item_title);
            tvName = itemView.findViewById(R.id.hand_item_name);
            tvNum = itemView.findViewById(R.id.hand_item_num);
            tvType = itemView.findViewById(R.id.hand_item_type);
        }
    }
}
