/*
 * Binds PendantBean entries into item_pendant_view cells in one of two modes chosen by setIsStore.
 * In store mode every row shows its cover, marks owned items with a fixed label and logs an
 * impression event. Otherwise position 0 is a default entry with a fixed icon and title that opens
 * PendantActivity when tapped, and other taps pass the entity to OnItemClickListener. setActivity
 * must be called before rows bind, because bind uses the activity for resources, images, events
 * and navigation.
 */
package com.dortanor.littlebearaccount.mvp.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.umeng.EventIDConstant;
import com.dortanor.littlebearaccount.app.utils.OnMultiClickListener;
import com.dortanor.littlebearaccount.mvp.model.entity.PendantBean;
import com.dortanor.littlebearaccount.mvp.ui.activity.PendantActivity;
import com.dortanor.littlebearaccount.mvp.ui.utils.ImageHelper;
import com.dortanor.littlebearaccount.mvp.ui.widget.CircleImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 挂件适配器
 */
public class PendantAdapter extends BaseAdapter<PendantAdapter.PendantViewHolder, PendantBean> {

    private boolean isStore = false; //是否是商店进来
    private Activity mActivity;
    private OnItemClickListener onItemClickListener;
    /**
     * One map is reused for every impression event; each bind overwrites the same key before
     * sending.
     */
    private Map<String, Object> pendantEvents = new HashMap<>();

    @Override
    public int getItemCount() {
        // No extra row is added: the default entry in non-store mode is data item 0 itself.
        return getData().size();
    }

    @Override
    public PendantAdapter.PendantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pendant_view, parent, false);
        return new PendantAdapter.PendantViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PendantViewHolder holder, int position) {
        PendantBean entity = getData().get(position);
        if (entity != null) {
            if (isStore) {
                // The event value is the sort name plus _IM, so a name Bear yields Bear_IM; it is
                // sent on every bind, rebinds after scrolling included.
                pendantEvents.put(EventIDConstant.Pendant_IM, entity.getSort_name() + "_IM");
                EventIDConstant.setOnEvent(mActivity, EventIDConstant.Pendant_IM, pendantEvents);
                holder.tvTitle.setVisibility(View.GONE);
                ImageHelper.glideLoadNoMemoryCache(mActivity, entity.getCover(), holder.ivImage);
                // Only own equal to 1 replaces the name with the obtained label; any other value
                // shows the sort name.
                holder.tvName.setText(entity.getOwn() == 1 ? "已获取" : entity.getSort_name());
                holder.ivSelect.setVisibility(entity.isSelect() ? View.VISIBLE : View.INVISIBLE);
                // Selected rows get the EC8787 colour and a visible tick; other rows get grey text
                // and an INVISIBLE tick that still keeps its space.
                holder.tvName.setTextColor(entity.isSelect() ? mActivity.getResources().getColor(R.color.color_EC8787) : mActivity.getResources().getColor(R.color.text_6a6a6a));
            } else {
                if (position == 0) {
                    holder.tvName.setTextColor(mActivity.getResources().getColor(R.color.color_EC8787));
                    holder.tvTitle.setVisibility(View.VISIBLE);
                    // Clearing the image drawable first stops a cover left on a recycled holder
                    // from drawing over the default icon set as background.
                    holder.ivImage.setImageDrawable(null);
                    holder.ivImage.setBackgroundResource(R.drawable.ic_pendant_def);
                } else {
                    holder.tvName.setTextColor(mActivity.getResources().getColor(R.color.text_6a6a6a));
                    holder.tvTitle.setVisibility(View.GONE);
                    ImageHelper.glideLoadNoMemoryCache(mActivity, entity.getCover(), holder.ivImage);
                    holder.ivSelect.setVisibility(entity.isSelect() ? View.VISIBLE : View.INVISIBLE);
                    holder.tvName.setTextColor(entity.isSelect() ? mActivity.getResources().getColor(R.color.color_EC8787) : mActivity.getResources().getColor(R.color.text_6a6a6a));
                }
                // In non-store mode the label always comes from the entity, position 0 included.
                holder.tvName.setText(entity.getSort_name());
            }
            // The listener captures this bind's position and entity; in non-store mode position 0
            // opens PendantActivity instead of calling the listener.
            holder.itemView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (isStore) {
                        if (onItemClickListener != null)
                            onItemClickListener.onClick(entity);
                    } else {
                        if (position == 0) PendantActivity.startActivity(mActivity);
                        else {
                            if (onItemClickListener != null)
                                onItemClickListener.onClick(entity);
                        }
                    }
                }
            });
        }

    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void setIsStore(boolean isStore) {
        this.isStore = isStore;
    }

    /**
     * Inner holder caching the four child views that bind sets.
     */
    public class PendantViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvTitle;
        public CircleImageView ivImage;
        public ImageView ivSelect;

        public PendantViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.item_name);
            tvTitle = itemView.findViewById(R.id.item_title);
            ivImage = itemView.findViewById(R.id.item_image);
            ivSelect = itemView.findViewById(R.id.item_select);
        }
    }

    public interface OnItemClickListener {
        void onClick(PendantBean pendantBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
