/*
 * Lists DialBean prizes from the base class's list in one of two layouts, chosen by the
 * showAwardList flag: a card with picture and name, or a record row with a round picture, name,
 * time and a click handler. The flag decides both which holder class onCreateViewHolder builds and
 * which class onBindViewHolder casts to, so it has to be set before rows are first created and
 * kept the same afterwards. A click in record mode copies the bean's id into its record field and
 * then passes the bean and position to the listener.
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
import com.dortanor.littlebearaccount.mvp.model.entity.DialBean;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnBlindItemClickListener;
import com.dortanor.littlebearaccount.mvp.ui.utils.DateUtil;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.CircleImageView;
import com.dortanor.littlebearaccount.mvp.ui.widget.RoundishImageView;

/**
 * 盲拆奖品列表适配器
 */
public class BlindAwardAdapter extends BaseAdapter<RecyclerView.ViewHolder, DialBean> {
    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first holder is
     * created; image loads in binding run after that.
     */
    private Context mContext;
    private OnBlindItemClickListener onBlindItemClickListener;
    private boolean showAwardList = false;

    public void setOnBlindItemClick(OnBlindItemClickListener onBlindItemClickListener) {
        this.onBlindItemClickListener = onBlindItemClickListener;
    }


    /**
     * Does not refresh rows itself, and holders that already exist keep their class.
     */
    public void setShowAwardList(boolean isShow) {
        showAwardList = isShow;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (showAwardList) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_blind_award_list_view, parent, false);
            return new ViewHolderList(view);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_blind_award_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null entry is skipped, leaving the reused holder showing its previous content.
        DialBean data = getData().get(position);

        if (showAwardList) {
            ViewHolderList viewHolderList = (ViewHolderList) holder;
            if (data != null) {
                GlideUtils.getInstance().glideLoadNoMemoryCache(mContext,
                        data.getAward_pic(),
                        viewHolderList.ivImage,
                        R.drawable.ic_blind_box);
                viewHolderList.tvName.setText(data.getAward_name());
                // The time is multiplied by 1000 in long arithmetic before formatting, so for
                // example 1700 becomes 1700000 without any risk of int overflow.
                viewHolderList.tvTime.setText(DateUtil.getTimeRange24(data.getCreate_time() * 1000L));
                viewHolderList.itemView.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        if (onBlindItemClickListener != null) {
                            //设置点击的奖品id
                            data.setRecord(data.getId());
                            onBlindItemClickListener.onItemClick(data, position);
                        }
                    }
                });
            }
        } else {
            ViewHolder viewHolder = (ViewHolder) holder;
            if (data != null) {
                // Unlike the record layout, no placeholder drawable is passed here.
                GlideUtils.getInstance().glideLoadNoMemoryCache(mContext, data.getAward_pic(), viewHolder.ivWares);
                viewHolder.tvName.setText(data.getAward_name());
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public RoundishImageView ivWares;
        public TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ivWares = itemView.findViewById(R.id.iv_wares);
            tvName = itemView.findViewById(R.id.item_name);
        }
    }

    public class ViewHolderList extends RecyclerView.ViewHolder {

        public CircleImageView ivImage;
        public TextView tvName, tvTime;

        public ViewHolderList(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.item_image);
            tvTime = itemView.findViewById(R.id.item_time);
            tvName = itemView.findViewById(R.id.item_name);
        }
    }
}
