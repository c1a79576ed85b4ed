/*
 * Shows furniture ware covers in adapter_paste_item cells, one per FurnitureWares in the list
 * given to setFWares, and loads each cover through GlideUtils without the memory cache.
 */
package com.dortanor.littlebearaccount.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.model.entity.response.FurnitureWares;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class PasteItemAdapter extends RecyclerView.Adapter<PasteItemAdapter.ViewHolder> {

    private Context mContext;

    private List<FurnitureWares> fWares = new ArrayList<>();

    /**
     * Replaces only the list reference; the rows change after the adapter is next notified or
     * rebound.
     */
    public void setFWares(List<FurnitureWares> fWares) {
        this.fWares = fWares;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Taken from the parent on holder creation; bind passes this context to GlideUtils.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_paste_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FurnitureWares entity=fWares.get(position);
        GlideUtils.getInstance().glideLoadNoMemoryCache(mContext, entity.getCover(), holder.ivItem);
    }

    @Override
    public int getItemCount() {
        // Starts at zero rows because the field begins as an empty list rather than null.
        return fWares.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivItem;

        public ViewHolder(View itemView) {
            super(itemView);
            this.ivItem = itemView.findViewById(R.id.iv_item);
        }
    }
}
