/*
 * Binds a list of FurnitureSortResponse entries into sticker cards. Each card shows a cover image
 * and either a name label or an owned badge, depending on the showName flag. onCreateViewHolder
 * records the parent's context in mContext. onBindViewHolder then uses it to load images and, on a
 * click, to open StoreDetailsActivity with the entry's sort id and name. setShowName should be
 * called before binding, because the flag is only read inside onBindViewHolder.
 */
package com.dortanor.littlebearaccount.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.utils.OnMultiClickListener;
import com.dortanor.littlebearaccount.mvp.model.entity.response.FurnitureSortResponse;
import com.dortanor.littlebearaccount.mvp.ui.activity.StoreDetailsActivity;
import com.dortanor.littlebearaccount.mvp.ui.utils.DensityUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.ImageHelper;
import com.dortanor.littlebearaccount.mvp.ui.widget.RoundishImageView;

public class StickerDetailsAdapter extends BaseAdapter<StickerDetailsAdapter.ViewHolderS, FurnitureSortResponse> {


    /**
     * When false, the name label is hidden and the owned badge follows getOwn(). When true, the
     * name is shown and the badge's visibility is not touched.
     */
    private boolean showName = false;

    public void setShowName(boolean showName) {
        this.showName = showName;
    }

    private Context mContext;

    @Override
    public ViewHolderS onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new ViewHolderS(LayoutInflater.from(mContext).inflate(R.layout.item_sticker_details_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolderS holder, int position) {
        FurnitureSortResponse data = (FurnitureSortResponse) getData().get(position);
        // Spacing is overridden only for lists of one or two items. With two items, position 0
        // gets a 15dp right margin and position 1 gets 0, so no gap trails the last card. With
        // three or more items, the margins from the item layout are kept.
        if (getData().size() <= 2) {
            LinearLayout.LayoutParams lp =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (position == getData().size() - 1) {
                lp.rightMargin = 0;
            } else {
                lp.rightMargin = DensityUtils.dp2px(15);
            }
            holder.lLayout.setLayoutParams(lp);
        }
        if (data != null) {
            // Any exception while binding is printed and the remaining steps for this row are
            // skipped, so one bad entry does not stop the rest of the list from showing.
            try {
                ImageHelper.loadImage(mContext, data.getCover(), holder.ivWares);
                holder.tvName.setText(data.getSort_name());
                if (!showName) {
                    holder.tvOwn.setVisibility(data.getOwn() == 1 ? View.VISIBLE : View.GONE);
                }

                holder.tvName.setVisibility(!showName ? View.GONE : View.VISIBLE);

                holder.itemView.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // mContext is cast to Activity here, so the adapter must sit in a
                        // RecyclerView whose context is an Activity. Otherwise the click throws
                        // ClassCastException, outside the bind-time try block.
                        StoreDetailsActivity.startActivity((Activity) mContext, data.getSort_id(), false,data.getSort_name());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class ViewHolderS extends RecyclerView.ViewHolder {

        public RoundishImageView ivWares;
        public TextView tvOwn;
        public TextView tvName;
        public LinearLayout lLayout;

        public ViewHolderS(View itemView) {
            super(itemView);
            ivWares = itemView.findViewById(R.id.iv_wares);
            tvOwn = itemView.findViewById(R.id.tv_own);
            tvName = itemView.findViewById(R.id.item_name);
            lLayout = itemView.findViewById(R.id.item_layout);
        }
    }
}
