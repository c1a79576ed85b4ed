/*
 * Shows membership price options in a list where the first row uses one layout and every later row
 * another. Each row has a title, a final price, a struck-through original price, an optional tag
 * and a selection mark. Both holders bind the same way apart from their view ids. Selection is
 * never changed here, only read from each VipBean's isSelect, so the owner updates the beans and
 * refreshes the list. A row tap hands the bean at the current position to the callback set with
 * setCallBack.
 */
package com.dortanor.littlebearaccount.mvp.ui.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.utils.StringUtils;
import com.dortanor.littlebearaccount.mvp.model.entity.VipBean;

public class VipAdapter extends BaseAdapter<RecyclerView.ViewHolder, VipBean> {
    /**
     * These view type codes mark the first row and the rest. getItemViewType returns them, and
     * onCreateViewHolder inflates the first layout only for PVIP.
     */
    private int PVIP = 1;
    private int OVIP = 2;
    /**
     * Optional; while it is null, taps do nothing.
     */
    private VipAdapterCallBack callBack;

    public void setCallBack(VipAdapterCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == PVIP) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_p_view, parent, false);
            return new PViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_o_view, parent, false);
        return new OViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null bean binds nothing in either branch, so the recycled row keeps what it last
        // showed.
        VipBean vipBean = getData().get(position);
        if (holder instanceof PViewHolder) {
            // Both prices are shown as their plain string form, with no currency sign or
            // formatting added here.
            if (vipBean != null) {
                ((PViewHolder) holder).itemName.setText(vipBean.getTitle());
                ((PViewHolder) holder).itemPrice.setText(vipBean.getFinal_price() + "");
                ((PViewHolder) holder).itemDPrice.setText(vipBean.getPrice() + "");

                // An empty tag hides the badge with GONE so it takes no room, and a tag makes it
                // visible again; both are needed because holders are reused across rows. The check
                // mark uses INVISIBLE, which keeps its space so the row does not shift when
                // selection changes.
                if (StringUtils.isEmpty(vipBean.getVip_tag())) {
                    ((PViewHolder) holder).itemStatus.setVisibility(View.GONE);
                } else {
                    ((PViewHolder) holder).itemStatus.setVisibility(View.VISIBLE);
                    ((PViewHolder) holder).itemStatus.setText(vipBean.getVip_tag());
                }
                ((PViewHolder) holder).itemIv.setVisibility(vipBean.isSelect() ? View.VISIBLE : View.INVISIBLE);
            }
        } else {
            if (vipBean != null) {
                ((OViewHolder) holder).itemName.setText(vipBean.getTitle());
                ((OViewHolder) holder).itemPrice.setText(vipBean.getFinal_price() + "");
                ((OViewHolder) holder).itemDPrice.setText(vipBean.getPrice() + "");

                if (StringUtils.isEmpty(vipBean.getVip_tag())) {
                    ((OViewHolder) holder).itemStatus.setVisibility(View.GONE);
                } else {
                    ((OViewHolder) holder).itemStatus.setVisibility(View.VISIBLE);
                    ((OViewHolder) holder).itemStatus.setText(vipBean.getVip_tag());
                }
                ((OViewHolder) holder).itemIv.setVisibility(vipBean.isSelect() ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    public class PViewHolder extends RecyclerView.ViewHolder {
        private TextView itemStatus, itemName, itemPrice, itemDPrice;
        private ImageView itemIv;

        public PViewHolder(View itemView) {
            super(itemView);
            itemStatus = itemView.findViewById(R.id.item_vip_status);
            itemName = itemView.findViewById(R.id.vip_price_p_name);
            itemPrice = itemView.findViewById(R.id.vip_price_p_pay);
            itemDPrice = itemView.findViewById(R.id.vip_price_p_tv);
            itemIv = itemView.findViewById(R.id.vip_price_p_iv);

            //添加删除线
            itemDPrice.setPaintFlags(itemDPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // The strike-through above is set once per holder with a bitwise OR that keeps the
            // existing paint flags. Because holders are recycled, it stays on for every later
            // bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null) {
                        // The position is read at tap time. NO_POSITION (-1), seen during removal
                        // or before layout, ends the tap without a callback.
                        int pos = getAdapterPosition();
                        if (pos < 0) {
                            return;
                        }
                        callBack.onItemClick(getData().get(pos));
                    }
                }
            });
        }
    }

    public class OViewHolder extends RecyclerView.ViewHolder {
        private TextView itemStatus, itemName, itemPrice, itemDPrice;
        private ImageView itemIv;

        /**
         * Mirrors PViewHolder using the other layout's ids, so a change to one holder's binding or
         * click must be repeated in the other.
         */
        public OViewHolder(View itemView) {
            super(itemView);
            itemStatus = itemView.findViewById(R.id.item_vip_status);
            itemName = itemView.findViewById(R.id.vip_price_o_name);
            itemPrice = itemView.findViewById(R.id.vip_price_o_pay);
            itemDPrice = itemView.findViewById(R.id.vip_price_o_tv);
            itemIv = itemView.findViewById(R.id.vip_price_o_iv);

            //添加删除线
            itemDPrice.setPaintFlags(itemDPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null) {
                        int pos = getAdapterPosition();
                        if (pos < 0) {
                            return;
                        }
                        callBack.onItemClick(getData().get(pos));
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 uses the first layout: for three options, position 0 is PVIP and
        // positions 1 and 2 are OVIP.
        return position == 0 ? PVIP : OVIP;
    }

    public interface VipAdapterCallBack {
        /**
         * Receives the tapped bean only, not its position.
         */
        void onItemClick(VipBean vip);
    }
}
