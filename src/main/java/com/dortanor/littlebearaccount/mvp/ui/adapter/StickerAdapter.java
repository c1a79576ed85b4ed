/*
 * Shows activity banners in a RecyclerView and, on a tap, either opens StickerDetailsActivity or
 * shows a toast, depending on the activity's status. The Context is taken from the parent in
 * onCreateViewHolder and reused by onBindViewHolder for image loading and for launching the detail
 * screen. RecyclerView always creates a holder before binding it, so the Context is set by then.
 */
package com.dortanor.littlebearaccount.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.utils.OnMultiClickListener;
import com.dortanor.littlebearaccount.mvp.model.entity.StickersBean;
import com.dortanor.littlebearaccount.mvp.ui.activity.StickerDetailsActivity;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.RoundishImageView;

public class StickerAdapter extends BaseAdapter<StickerAdapter.ViewHolder, StickersBean> {

    /**
     * Filled from the parent view on each onCreateViewHolder call and later cast to Activity when
     * the detail screen is opened.
     */
    private Context context;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        // Inflates item_sticker_view with attachToRoot false, so RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sticker_view, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StickersBean data = getData().get(position);
        if (data != null) {
            // Any exception from loading the banner is printed, so one bad image does not stop the
            // row's click handler from being set.
            try {
                GlideUtils.getInstance().glideLoad(context, data.getBanner_pic(), holder.itemImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.itemView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Status 0 and 2 only show a toast, meaning closed and ended. Any other value
                    // does nothing on a tap.
                    switch (data.getActivity_status()) {
                        case 0:
                            ToastUtils.showToast("活动已关闭");
                            break;
                        case 1:
                            // effective_time is in seconds, so it is scaled to milliseconds before
                            // the comparison with the clock. A status-1 activity opens only while
                            // the current time is before that moment, and a later tap does
                            // nothing.
                            if (System.currentTimeMillis() < (data.getEffective_time() * 1000L)) {
                                StickerDetailsActivity.startActivity((Activity) context, data);
                            }
                            break;
                        case 2:
                            ToastUtils.showToast("活动已结束");
                            break;
                    }
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RoundishImageView itemImage;
        private TextView itemName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemImage = (RoundishImageView) itemView.findViewById(R.id.item_image);
            itemName = (TextView) itemView.findViewById(R.id.item_name);
            // The name view is hidden once at creation and never filled, so rows show only the
            // banner image.
            itemName.setVisibility(View.GONE);
        }
    }
}
