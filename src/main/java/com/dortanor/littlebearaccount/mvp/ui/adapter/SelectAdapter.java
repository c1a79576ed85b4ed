/*
 * Shows a list of image paths in one of two modes chosen at construction. In mode 0, adapter
 * position 0 is an add tile, and every later position shows selectData at position minus one in
 * the background image view. In any other mode there is no add tile, and each position shows its
 * own path in the sticker view. Tapping an image asks Glide for a full Bitmap of the URL built by
 * OtherUtils.getHttpUrl; once it arrives, the path, bitmap and data index go to the click
 * listener, while the add tile calls the add listener. setData and clear replace the list and
 * redraw everything.
 */
package com.dortanor.littlebearaccount.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.OtherUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.RoundishImageView;

import java.util.ArrayList;
import java.util.List;

public class SelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the view types returned by getItemViewType. TYPE_ADD occurs only at position 0 in
     * mode 0; every other position is TYPE_PHOTO.
     */
    static final int TYPE_ADD = 1;
    static final int TYPE_PHOTO = 2;

    /**
     * The adapter owns this list. setData copies entries into it rather than keeping the caller's
     * list, so later edits to that list need another setData call to show.
     */
    private List<String> selectData = new ArrayList<>();
    private Context mContext;
    /**
     * A value of 0 selects the add tile plus the background-image layout; any other value selects
     * the sticker layout with no add tile.
     */
    private int mType = 0;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener = null;
    /**
     * Both listeners are read at click time, so they may be set before or after binding. While one
     * is null, the matching tap does nothing.
     */
    private OnItemAddListener onItemAddListener = null;

    public SelectAdapter(Context context, int type) {
        this.mContext = context;
        this.mType = type;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only TYPE_ADD gets the add layout. Every other view type inflates the shared item
        // layout, which holds both image views.
        if (viewType == TYPE_ADD) {
            View view = inflater.inflate(R.layout.edit_select_add, parent, false);
            return new AddViewHolder(view);
        }
        View view = inflater.inflate(R.layout.edit_select_item, parent, false);
        return new SelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Click handlers go on both ivBg and ivSticker in every mode. The visibility set just
        // below decides which one is shown and can be tapped.
        if (holder instanceof SelectViewHolder) {
            // Position 0 is the add tile, so data is shifted by one: position 3 shows
            // selectData.get(2).
            if (mType == 0) {
                SelectViewHolder selectHolder = ((SelectViewHolder) holder);
                selectHolder.ivBg.setVisibility(View.VISIBLE);
                selectHolder.ivSticker.setVisibility(View.GONE);
                GlideUtils.getInstance().glideLoadNoMemoryCache(mContext, selectData.get(position - 1), selectHolder.ivBg);
            } else {
                SelectViewHolder selectHolder = ((SelectViewHolder) holder);
                selectHolder.ivBg.setVisibility(View.GONE);
                selectHolder.ivSticker.setVisibility(View.VISIBLE);
                GlideUtils.getInstance().glideLoadNoMemoryCache(mContext, selectData.get(position), selectHolder.ivSticker);
            }

            ((SelectViewHolder) holder).ivBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // position was captured when the row was bound, so the index is checked
                        // again here. If the list has since shrunk, the adapter redraws instead of
                        // loading.
                        if (selectData.size() > position - 1) {
                            try {
                                // The load runs asynchronously, and the listener is called only
                                // from onResourceReady, so a load that never succeeds never
                                // reaches the listener.
                                Glide.with(mContext)
                                        .asBitmap()
                                        .load(OtherUtils.getHttpUrl(selectData.get(position - 1)))
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {

                                                // The path is looked up again when the bitmap
                                                // arrives, so it reflects the list at that moment.
                                                // Any exception from the lookup or from the listener
                                                // triggers a full redraw.
                                                try {
                                                    onItemClickListener.onClick(selectData.get(position - 1), resource, position - 1);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    notifyDataSetChanged();
                                                }
                                            }
                                        });
                            } catch (OutOfMemoryError | Exception e1) {
                                // OutOfMemoryError is caught together with exceptions, so a
                                // failure while starting the request redraws the list instead of
                                // ending the app.
                                e1.printStackTrace();
                                notifyDataSetChanged();
                            }
                        } else {
                            notifyDataSetChanged();
                        }
                    }
                }
            });

            ((SelectViewHolder) holder).ivSticker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Sticker mode has no add tile, so the adapter position is used directly
                        // as the data index.
                        if (selectData.size() > position) {
                            try {
                                Glide.with(mContext)
                                        .asBitmap()
                                        .load(OtherUtils.getHttpUrl(selectData.get(position)))
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {

                                                try {
                                                    onItemClickListener.onClick(selectData.get(position), resource, position);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    notifyDataSetChanged();
                                                }
                                            }
                                        });
                            } catch (OutOfMemoryError | Exception e1) {
                                e1.printStackTrace();
                                notifyDataSetChanged();
                            }
                        } else {
                            notifyDataSetChanged();
                        }
                    }
                }
            });


        } else {
            ((AddViewHolder) holder).ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The add tile only signals the listener; adding a path and calling setData is
                    // left to the caller.
                    if (onItemAddListener != null) {
                        onItemAddListener.onAdd();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Mode 0 counts the add tile, so an empty list still shows one item in that mode and none
        // in sticker mode.
        if (mType == 0) {
            return selectData.size() + 1;
        }
        return selectData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mType == 0 && position == 0) {
            return TYPE_ADD;
        }
        return TYPE_PHOTO;
    }

    public static class AddViewHolder extends RecyclerView.ViewHolder {

        /**
         * This is the tappable add control, a TextView in the add layout.
         */
        private TextView ivAdd;

        public AddViewHolder(@NonNull View itemView) {
            super(itemView);
            ivAdd = itemView.findViewById(R.id.iv_add);
        }
    }

    public static class SelectViewHolder extends RecyclerView.ViewHolder {

        /**
         * ivBg serves mode 0 and ivSticker the other mode. onBindViewHolder hides the unused one
         * on each bind, so a reused holder never shows both.
         */
        private RoundishImageView ivBg;
        private ImageView ivSticker;

        public SelectViewHolder(@NonNull View itemView) {
            super(itemView);
            ivBg = itemView.findViewById(R.id.iv_bg);
            ivSticker = itemView.findViewById(R.id.iv_sticker);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemAddListener(OnItemAddListener onItemAddListener) {
        this.onItemAddListener = onItemAddListener;
    }

    /**
     * The list is cleared before copying, so it ends up holding exactly itemDataOnes. A null
     * argument makes addAll throw after the list is already empty.
     */
    public void setData(List<String> itemDataOnes) {
        selectData.clear();
        selectData.addAll(itemDataOnes);
        notifyDataSetChanged();
    }

    /**
     * This empties the data; in mode 0 the add tile still remains.
     */
    public void clear() {
        selectData.clear();
        notifyDataSetChanged();
    }

    /**
     * position is the index into the data list, which in mode 0 is one less than the adapter
     * position.
     */
    public interface OnItemClickListener {
        void onClick(String path, Bitmap bitmap, int position);
    }

    public interface OnItemAddListener {
        void onAdd();
    }
}
