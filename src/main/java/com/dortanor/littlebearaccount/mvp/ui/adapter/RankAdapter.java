/*
 * Builds a ranking list where adapter position 0 is a podium header and each later position is one
 * ranked user row. The header is bound from the first data entry's getHeadList, whose first three
 * entries fill slots one to three through setUseData. List rows show avatar, optional avatar
 * widget, rank number, nickname, formatted agree count and a follow button. setActivity must be
 * called before binding, since mActivity supplies the Glide context and the string resources.
 * Follow taps go out through OnRankFocusListener, and taps on a row or a header avatar open
 * AccountHActivity for that user.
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
import com.dortanor.littlebearaccount.mvp.model.entity.RankBean;
import com.dortanor.littlebearaccount.mvp.ui.square.AccountHActivity;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.OtherUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUserInfo;
import com.dortanor.littlebearaccount.mvp.ui.widget.CircleImageView;

public class RankAdapter extends BaseAdapter<RecyclerView.ViewHolder, RankBean.RankList> {

    /**
     * View type codes: getItemViewType returns TYPE_HEAD only for position 0, and
     * onCreateViewHolder picks the layout and holder class from the code.
     */
    private int TYPE_HEAD = 0;
    private int TYPE_ITEM = 1;
    private Activity mActivity;
    private RankAdapter.OnRankFocusListener onRankFocusListener;

    /**
     * Counts every data entry, including the first one, which the header uses, so a list of 11
     * entries shows the header plus 10 ranked rows.
     */
    @Override
    public int getItemCount() {
        return getData().size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_HEAD;
        else return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == TYPE_HEAD) {
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_rank_head, parent, false);
            return new HeadViewHolder(mView);
        } else {
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank_view, parent, false);
            return new RankViewHolder(mView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final RankBean.RankList data = getData().get(position);
        if(data != null) {
            if(holder instanceof HeadViewHolder) {
                final HeadViewHolder holderHead = (HeadViewHolder) holder;
                // Only indexes 0 to 2 have a slot, so head entries past the third are ignored.
                // With fewer than three entries, binding leaves the missing slots alone and they
                // keep the GONE state set in HeadViewHolder.
                for(int i = 0; i < data.getHeadList().size(); i++) {
                    switch (i){
                        case 0:
                            setUseData(holderHead.rank1Head, holderHead.rank1HeadW, holderHead.rank1Name, holderHead.rank1Num, data.getHeadList().get(i));
                            break;
                        case 1:
                            setUseData(holderHead.rank2Head, holderHead.rank2HeadW, holderHead.rank2Name, holderHead.rank2Num, data.getHeadList().get(i));
                            break;
                        case 2:
                            setUseData(holderHead.rank3Head, holderHead.rank3HeadW, holderHead.rank3Name, holderHead.rank3Num, data.getHeadList().get(i));
                            break;
                    }
                }
            } else {
                final RankViewHolder holderItem = (RankViewHolder) holder;
                GlideUtils.getInstance().glideLoad(mActivity, OtherUtils.getHeadUrl(data.getAvatar()), holderItem.ivHead, com.dortanor.littlebearaccount.R.drawable.avatar);
                if(data.getAvatar_widget() != null) {
                    holderItem.ivHeadW.setVisibility(View.VISIBLE);
                    GlideUtils.getInstance().glideLoadNoMemoryCache(mActivity, data.getAvatar_widget().getCover(), holderItem.ivHeadW);
                } else
                    holderItem.ivHeadW.setVisibility(View.GONE);
                // Ranks 1 to 3 sit in the header, so a row's rank is its position plus 3. The int
                // sum is computed before the string concatenation, so position 1 shows "4", not
                // "13".
                holderItem.tvRank.setText(position + 3 + "");
                holderItem.tvName.setText(data.getNick_name());
                holderItem.tvNum.setText(mActivity.getResources().getString(com.dortanor.littlebearaccount.R.string.rank_agree_nums, StringUtils.convertNum(data.getNum())));
                // The follow button is hidden on the row of the signed-in user, matched by user
                // id.
                holderItem.tvFocus.setVisibility(data.getUser_id() == SPUserInfo.getUserId() ? View.GONE : View.VISIBLE);
                // Values 0 and 3 get the same label. Any other value leaves the button text as it
                // was when this holder was last bound.
                switch (data.getIs_follow()) {
                    case 0:
                        holderItem.tvFocus.setText(R.string.square_focus);
                        break;
                    case 1:
                        holderItem.tvFocus.setText(R.string.square_focus_s);
                        break;
                    case 2:
                        holderItem.tvFocus.setText(R.string.square_focus_a);
                        break;
                    case 3:
                        holderItem.tvFocus.setText(R.string.square_focus);
                        break;
                }
                //关注
                holderItem.tvFocus.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        // The position is read when the tap happens rather than captured at bind
                        // time, so it is still correct after items above are inserted or removed.
                        // Nothing is sent when no listener is set.
                        if(onRankFocusListener != null) onRankFocusListener.onRankClick(data, holder.getLayoutPosition());
                    }
                });
                //主页
                holder.itemView.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        try {
                            // The source tag "RankActivity" is passed with the user id. Any
                            // exception from starting the screen is printed and the tap is
                            // dropped.
                            AccountHActivity.startActivity(mActivity, data.getUser_id(), "RankActivity");
                        } catch (Exception e) { e.printStackTrace(); }
                    }
                });
            }
        }
    }

    public void setActivity(Activity activity) { this.mActivity = activity; }

    /**
     * 设置数据显示
     */
    private void setUseData(CircleImageView mHead, ImageView mHeadW, TextView mName, TextView mNum, RankBean.RankList bean) {
        // Fills one podium slot, and a null bean leaves the slot as it is. The image loads, text
        // and click listener all run inside one try that also catches OutOfMemoryError. A failing
        // load skips the rest of this slot's binding but still lets the other slots bind. The
        // widget view's visibility is not changed here.
        if(bean != null) {
            /**防止OOM事故*/try {
                GlideUtils.getInstance().glideLoad(mActivity, OtherUtils.getHeadUrl(bean.getAvatar()), mHead, com.dortanor.littlebearaccount.R.drawable.avatar);
                if(bean.getAvatar_widget() != null)
                    GlideUtils.getInstance().glideLoadNoMemoryCache(mActivity, bean.getAvatar_widget().getCover(), mHeadW);
                // Slots start GONE in HeadViewHolder and become visible only once a non-null bean
                // is bound here.
                mHead.setVisibility(View.VISIBLE);
                mName.setText(bean.getNick_name());
                // Same agree-count text as the list rows: rank_agree_nums formatted with
                // StringUtils.convertNum of the count.
                mNum.setText(mActivity.getResources().getString(com.dortanor.littlebearaccount.R.string.rank_agree_nums, StringUtils.convertNum(bean.getNum())));
                mName.setVisibility(View.VISIBLE);
                mNum.setVisibility(View.VISIBLE);
                mHead.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // A header avatar tap opens the same profile screen as a list row tap,
                        // with the same source tag.
                        AccountHActivity.startActivity(mActivity, bean.getUser_id(), "RankActivity");
                    }
                });
            } catch (OutOfMemoryError | Exception e) { e.printStackTrace(); }
        }
    }

    /**
     * Holds the three podium slots, each made of avatar, widget overlay, name and count views.
     */
    public class HeadViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView rank1Head;
        public CircleImageView rank2Head;
        public CircleImageView rank3Head;
        public ImageView rank1HeadW;
        public ImageView rank2HeadW;
        public ImageView rank3HeadW;
        public TextView rank1Name;
        public TextView rank2Name;
        public TextView rank3Name;
        public TextView rank1Num;
        public TextView rank2Num;
        public TextView rank3Num;

        public HeadViewHolder(View view) {
            super(view);
            rank1Head = view.findViewById(R.id.rank_1_head);
            rank2Head = view.findViewById(R.id.rank_2_head);
            rank3Head = view.findViewById(R.id.rank_3_head);
            rank1HeadW = view.findViewById(R.id.rank_1_head_w);
            rank2HeadW = view.findViewById(R.id.rank_2_head_w);
            rank3HeadW = view.findViewById(R.id.rank_3_head_w);
            rank1Name = view.findViewById(R.id.rank_1_name);
            rank2Name = view.findViewById(R.id.rank_2_name);
            rank3Name = view.findViewById(R.id.rank_3_name);
            rank1Num = view.findViewById(R.id.rank_1_num);
            rank2Num = view.findViewById(R.id.rank_2_num);
            rank3Num = view.findViewById(R.id.rank_3_num);

            // Avatar, name and count start hidden so an empty slot shows nothing. The widget
            // overlays keep their layout visibility.
            rank1Head.setVisibility(View.GONE);
            rank2Head.setVisibility(View.GONE);
            rank3Head.setVisibility(View.GONE);
            rank1Name.setVisibility(View.GONE);
            rank2Name.setVisibility(View.GONE);
            rank3Name.setVisibility(View.GONE);
            rank1Num.setVisibility(View.GONE);
            rank2Num.setVisibility(View.GONE);
            rank3Num.setVisibility(View.GONE);
        }
    }

    public class RankViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView ivHead;
        public ImageView ivHeadW;
        public TextView tvRank;
        public TextView tvName;
        public TextView tvNum;
        public TextView tvFocus;

        public RankViewHolder(View view) {
            super(view);
            ivHead = view.findViewById(R.id.item_head);
            tvName = view.findViewById(R.id.item_name);
            tvRank = view.findViewById(R.id.item_rank);
            tvNum = view.findViewById(R.id.item_num);
            tvFocus = view.findViewById(R.id.item_focus);
            ivHeadW = view.findViewById(R.id.item_head_w);
        }
    }

    /**
     * Receives the tapped row's entry and its current adapter position, and the implementer
     * decides what a follow tap does.
     */
    public interface OnRankFocusListener {
        void onRankClick(RankBean.RankList rank, int pos);
    }

    public void setOnRankFocusListener(OnRankFocusListener onRankFocusListener) { this.onRankFocusListener = onRankFocusListener; }
}
