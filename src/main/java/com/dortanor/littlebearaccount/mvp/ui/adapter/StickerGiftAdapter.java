/*
 * Binds StickerDetailsBean gift entries into cards that show a gift image and a label saying
 * whether the gift is already bought. onCreateViewHolder stores the parent's context, which
 * onBindViewHolder casts to Activity for the image load. Taps go to the StickerDAdapterCallBack
 * set through setCallBack, but only for gifts not yet bought.
 */
package com.dortanor.littlebearaccount.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.utils.OnMultiClickListener;
import com.dortanor.littlebearaccount.mvp.model.entity.StickerDetailsBean;
import com.dortanor.littlebearaccount.mvp.ui.utils.DensityUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;

public class StickerGiftAdapter extends BaseAdapter<StickerGiftAdapter.ViewHolder, StickerDetailsBean> {
    /**
     * Optional; while it is null, taps on unbought gifts do nothing.
     */
    private StickerDAdapterCallBack callBack;
    private Context context;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker_gift_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StickerDetailsBean data = (StickerDetailsBean) getData().get(position);
        if (data != null) {
            // Spacing is overridden only for one or two gifts: the first card gets a 60dp right
            // margin and the last gets 0. With three or more gifts, the layout's own params are
            // kept.
            if (getData().size() <= 2) {
                LinearLayout.LayoutParams lp =
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (position == getData().size() - 1) {
                    lp.rightMargin = 0;
                } else {
                    lp.rightMargin = DensityUtils.dp2px(60);
                }
                holder.lLayout.setLayoutParams(lp);
            }
            // Only the image load is guarded, so a failed Activity cast or load still lets the
            // label and click handler below be bound.
            try {
                GlideUtils.getInstance().glideLoad((Activity) context, data.getGift_bag_pic(), holder.itemImage, R.drawable.ic_gift_box_left);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A getIs_buy() of 1 leaves the label unselected with the owned text. Any other value
            // selects it and shows the check-me text.
            holder.itemName.setSelected(data.getIs_buy() == 1 ? false : true);
            holder.itemName.setText(data.getIs_buy() == 1 ? R.string.sticker_check_own : R.string.sticker_check_me);
            holder.itemView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Only is_buy 0 calls back, so a value other than 0 or 1 shows the unbought
                    // label but sends nothing. The position passed is the one captured at bind
                    // time, not re-read at click time.
                    if (data.getIs_buy() == 0){
                        if (callBack != null) {
                            callBack.ItemOnClick(data, position);
                        }
                    }
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView itemImage;
        private TextView itemName;
        private LinearLayout lLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.item_image);
            itemName = itemView.findViewById(R.id.item_name);
            lLayout = itemView.findViewById(R.id.item_layout);
        }
    }


    /**
     * Implemented by the host to act on a tap at an unbought gift. It receives the bound bean and
     * its bind-time position.
     */
    public interface StickerDAdapterCallBack {
        void ItemOnClick(StickerDetailsBean beanS, int pos);
    }

    public void setCallBack(StickerDAdapterCallBack callBack) {
        this.callBack = callBack;
    }
}
