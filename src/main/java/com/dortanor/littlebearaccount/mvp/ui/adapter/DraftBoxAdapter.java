/*
 * Shows draft hand-account entries as RecyclerView rows, each with a cover image, a clickable row
 * area and a delete icon. Rows are read directly from the list given to the constructor, so the
 * caller keeps that list and must notify the adapter after changing it. The row and the delete
 * icon both report to one OnItemClickListener with the same bound position. Each of those views
 * carries its HandAccountBean as its tag, so the listener tells the two actions apart by the
 * clicked view.
 */
package com.dortanor.littlebearaccount.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.utils.OnMultiClickListener;
import com.dortanor.littlebearaccount.mvp.model.entity.HandAccountBean;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnItemClickListener;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.RoundishImageView;

import java.util.ArrayList;
import java.util.List;

public class DraftBoxAdapter extends BaseAdapter {

    private List<HandAccountBean> datas = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public DraftBoxAdapter(Context context, List<HandAccountBean> datas) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        // Stores a reference to the caller's list, not a copy; getItemCount and binding read it
        // directly.
        this.datas = datas;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the same layout; the view type argument is not read.
        return new DraftBoxViewHoler(layoutInflater.inflate(R.layout.user_draftbox_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        if (viewHolder instanceof DraftBoxViewHoler) {
            DraftBoxViewHoler holer = (DraftBoxViewHoler) viewHolder;
            // A null entry still counts in getItemCount, but its row gets no tag, listeners or
            // image.
            HandAccountBean bean = datas.get(position);
            if (bean != null) {
                holer.layout.setTag(bean);
                holer.layout.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (onItemClickListener != null) {
                            // The position passed here is the one captured when this row was
                            // bound, not a value looked up at click time.
                            onItemClickListener.onClick(v, position);
                        }
                    }
                });
                holer.delImg.setTag(bean);
                holer.delImg.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onClick(v, position);
                        }
                    }
                });
                // The cover is loaded into the rounded background image through the GlideUtils
                // no-memory-cache helper.
                GlideUtils.getInstance().glideLoadNoMemoryCache(context, bean.getCover(), holer.bgImg);
            }

        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    private class DraftBoxViewHoler extends RecyclerView.ViewHolder {

        private RelativeLayout layout;
        private ImageView delImg;
        private RoundishImageView bgImg;
        public DraftBoxViewHoler(View itemView) {
            super(itemView);
            layout = (RelativeLayout) itemView.findViewById(R.id.item_draftbox_layout);
            delImg = (ImageView) itemView.findViewById(R.id.item_draftbox_del);
            bgImg = (RoundishImageView) itemView.findViewById(R.id.item_draftbox_bg);
        }
    }
}
