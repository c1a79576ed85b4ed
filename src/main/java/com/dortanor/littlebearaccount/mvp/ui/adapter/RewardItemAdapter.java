/*
 * Binds one ranked user per row inside a reward period: avatar, optional avatar widget, rank
 * number, nickname, agree count, identity number and a dashed divider. RewardAdapter creates one
 * instance per period row, passes it the activity and fills it through setData. Tapping the avatar
 * opens that user's profile screen.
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
import com.dortanor.littlebearaccount.app.utils.OnMultiClickListener;
import com.dortanor.littlebearaccount.app.utils.StringUtils;
import com.dortanor.littlebearaccount.mvp.model.entity.RewardItemBean;
import com.dortanor.littlebearaccount.mvp.ui.square.AccountHActivity;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.OtherUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.CircleImageView;

public class RewardItemAdapter extends BaseAdapter<RewardItemAdapter.RewardItemViewHolder, RewardItemBean> {

    private Activity mActivity;

    @Override
    public int getItemCount() {
        return getData().size();
    }

    @Override
    public RewardItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reward_item_view, parent, false);
        return new RewardItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RewardItemViewHolder holder, int position) {
        final RewardItemBean data = getData().get(position);
        if(data != null) {
            GlideUtils.getInstance().glideLoad(mActivity, OtherUtils.getHeadUrl(data.getAvatar()), holder.ivHead, R.drawable.avatar);
            // Visibility is set in both branches, so a recycled holder never keeps the widget
            // overlay of a previous user.
            if(data.getAvatar_widget() != null) {
                holder.ivHeadW.setVisibility(View.VISIBLE);
                GlideUtils.getInstance().glideLoadNoMemoryCache(mActivity, data.getAvatar_widget().getCover(), holder.ivHeadW);
            } else
                holder.ivHeadW.setVisibility(View.GONE);
            // The rank comes from the entry's own ranking_num, not the row position, so list order
            // does not change the number shown. Appending "" turns the number into text.
            holder.tvRank.setText(data.getRanking_num() + "");
            holder.tvName.setText(data.getNick_name());
            // The labels are fixed strings here rather than resources, and the count goes through
            // StringUtils.convertNum as in the ranking list.
            holder.tvNum.setText("获赞：" + StringUtils.convertNum(data.getNum()));
            holder.tvIDNum.setText("ID：" + data.getIdentity_num());
            holder.ivHead.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    try {
                        // Only the avatar is tappable, not the whole row. The source tag
                        // "RewardActivity" goes with the user id, and any exception is printed and
                        // the tap dropped.
                        AccountHActivity.startActivity(mActivity, data.getUser_id(), "RewardActivity");
                    } catch (Exception e) { e.printStackTrace(); }
                }
            });
            // On the last row the divider is INVISIBLE rather than GONE, so it still takes up its
            // space in the layout. Setting it on every bind keeps recycled holders correct.
            holder.ivLine.setVisibility(position != getData().size() - 1 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public class RewardItemViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView ivHead;
        public ImageView ivHeadW;
        public TextView tvName;
        public TextView tvRank;
        public TextView tvNum;
        public TextView tvIDNum;
        public ImageView ivLine;

        public RewardItemViewHolder(View view) {
            super(view);
            ivHead = view.findViewById(R.id.item_head);
            ivHeadW = view.findViewById(R.id.item_head_w);
            tvName = view.findViewById(R.id.item_name);
            tvRank = view.findViewById(R.id.item_rank);
            tvNum = view.findViewById(R.id.item_agree_num);
            tvIDNum = view.findViewById(R.id.item_id_num);
            ivLine = view.findViewById(R.id.item_dash_line);
        }
    }

}
