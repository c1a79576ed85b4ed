/*
 * Displays owned furniture or bear outfits as rows of a cover image and a name, and reports taps
 * to an optional callback. mType decides both which name field is shown when binding and the
 * isBear flag sent with a click. setType does not redraw anything, so it should be called before
 * setItems, whose notifyDataSetChanged rebinds the rows with the new type.
 */
package com.dortanor.littlebearaccount.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.utils.OnMultiClickListener;
import com.dortanor.littlebearaccount.mvp.model.entity.response.FurnitureOwnListResponse;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.RoundishImageView;

import java.util.ArrayList;
import java.util.List;

public class DecorateItemAdapter extends RecyclerView.Adapter<DecorateItemAdapter.ViewHolder> {
    /**
     * -1 means the bear's outfits: rows show sort_name and the callback reports isBear true. Any other
     * value shows the item name.
     */
    private int mType = -1;
    private List<FurnitureOwnListResponse> items = new ArrayList<>();
    private DecorateItemAdapterCallBack listener;
    private Context mContext;


    public void setType(int type) {
        this.mType = type;
    }

    public void setItems(List<FurnitureOwnListResponse> items) {
        // Stores the caller's list itself rather than a copy, so changes the caller makes later
        // appear on the next redraw.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(DecorateItemAdapterCallBack listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The Context is cached here for the Glide call in onBindViewHolder; RecyclerView creates
        // a holder before it binds it, so the field is set by then.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_decorate_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // With -1 the label comes from sort_name; any other type shows the item's own name.
        if (mType == -1) {
            holder.tvName.setText(items.get(position).getSort_name());
        } else {
            holder.tvName.setText(items.get(position).getName());
        }

        GlideUtils.getInstance().glideLoadNoMemoryCache(mContext, items.get(position).getCover(), holder.rivItem);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RoundishImageView rivItem;
        TextView tvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rivItem = itemView.findViewById(R.id.riv_item);
            tvName = itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (listener != null) {
                        // getAdapterPosition is negative when the holder has no current place in
                        // the data, for example during a pending update, so the tap is dropped
                        // instead of indexing items with -1.
                        int position = getAdapterPosition();
                        if (position < 0) {
                            return;
                        }
                        // isBear is worked out from mType when the tap happens, so a later setType
                        // changes what rows already on screen report.
                        listener.itemOnClick(items.get(position), mType == -1);
                    }
                }
            });
        }
    }

    public interface DecorateItemAdapterCallBack {
        // 点击事件，参数为item和是否为分类（mType == -1）
        void itemOnClick(FurnitureOwnListResponse item, boolean isBear);
    }
}
