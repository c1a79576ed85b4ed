/*
 * Turns notification records into RecyclerView rows of four kinds, chosen by an adapter-wide
 * mType: likes, collections, comments and new followers. Each row shows the sender's avatar, with
 * an optional widget overlay, their nickname and a relative time. It also fills a message line,
 * plus a reply line for comments and a follow button for followers. Tapping the avatar opens that
 * user's AccountHActivity. In comment mode, tapping the row opens CommentListActivity for the
 * comment thread. In follower mode, the follow button reports to OnItemFocusListener. setActivity
 * must run before binding, since image loading and both screen launches use that activity.
 */
package com.dortanor.littlebearaccount.mvp.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.utils.OnMultiClickListener;
import com.dortanor.littlebearaccount.mvp.model.entity.CommentRBean;
import com.dortanor.littlebearaccount.mvp.ui.square.AccountHActivity;
import com.dortanor.littlebearaccount.mvp.ui.square.CommentListActivity;
import com.dortanor.littlebearaccount.mvp.ui.utils.DateUtil;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.OtherUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.CircleImageView;

public class SquareMsgAdapter extends BaseAdapter<SquareMsgAdapter.SquareMsgViewHolder, CommentRBean> {
    private Activity mActivity;
    /**
     * 0 means likes, 1 collections, 2 comments and 3 followers. Other values bind only the shared
     * fields.
     */
    private int mType = 0;
    private OnItemFocusListener onItemFocusListener;

    /**
     * Called when the follow button is tapped in follower mode, with the record and its position
     * at click time.
     */
    public interface OnItemFocusListener {
        void onItemClick(CommentRBean data, int position);
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }

    @NonNull
    @Override
    public SquareMsgViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_square_msg_view, viewGroup, false);
        return new SquareMsgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SquareMsgViewHolder holder, int position) {
        // Null records are skipped, so their recycled rows keep their old content.
        CommentRBean data = getData().get(position);
        if (data != null) {
            GlideUtils.getInstance().glideLoad(mActivity, OtherUtils.getHeadUrl(data.getAvatar()), holder.ivHead, R.drawable.avatar);
            if (data.getAvatar_widget() != null) {
                holder.ivHeadW.setVisibility(View.VISIBLE);
                GlideUtils.getInstance().glideLoadNoMemoryCache(mActivity, data.getAvatar_widget().getCover(), holder.ivHeadW);
            } else {
                holder.ivHeadW.setVisibility(View.GONE);
            }
            holder.tvName.setText(data.getNick_name());
            // The 1000L literal makes the multiplication run in long, so a seconds value of
            // 1,700,000,000 becomes 1,700,000,000,000 milliseconds instead of overflowing int.
            holder.tvTime.setText(DateUtil.getTimeRange24(data.getCreate_time() * 1000L));
            // Both optional views are hidden on every bind, and only the branches below show them
            // again. This keeps a reused row from carrying them over from another record.
            holder.tvFocus.setVisibility(View.GONE);
            holder.tvReply.setVisibility(View.GONE);
            switch (mType) {
                case 0:
                    // The like and collection modes show a fixed phrase with the work's title
                    // between 《 》 marks.
                    holder.tvComment.setText("点赞了你的作品《" + data.getTitle() + "》");
                    break;
                case 1:
                    holder.tvComment.setText("收藏了你的作品《" + data.getTitle() + "》");
                    break;
                case 2:
                    holder.tvComment.setText(data.getComment_text());
                    // When the comment is on the user's work, the reply line first shows the
                    // work's title. A parent comment then overwrites it, so a reply to the user's
                    // comment wins over the work title.
                    if (data.getUser_text() != null) {
                        holder.tvReply.setVisibility(View.VISIBLE);
                        holder.tvReply.setText("我的作品:《" + data.getUser_text().getTitle() + "》");
                        if (data.getParent() != null)
                            holder.tvReply.setText("我的评论:" + data.getParent().getComment_text());
                    } else {
                        holder.tvReply.setVisibility(View.GONE);
                        // Without user_text, the reply line appears only when there is a parent
                        // comment to quote.
                        if (data.getParent() != null) {
                            holder.tvReply.setVisibility(View.VISIBLE);
                            holder.tvReply.setText("我的评论:" + data.getParent().getComment_text());
                        }
                    }
                    break;
                case 3:
                    // Follower mode is the only one that shows the follow button. Its label
                    // follows is_follow just as in SquareFFAdapter, with 0 and 3 sharing
                    // square_focus.
                    holder.tvFocus.setVisibility(View.VISIBLE);
                    holder.tvComment.setText("关注了你");
                    switch (data.getIs_follow()) {
                        case 0:
                            holder.tvFocus.setText(R.string.square_focus);
                            break;
                        case 1:
                            holder.tvFocus.setText(R.string.square_focus_s);
                            break;
                        case 2:
                            holder.tvFocus.setText(R.string.square_focus_a);
                            break;
                        case 3:
                            holder.tvFocus.setText(R.string.square_focus);
                            break;
                    }
                    holder.tvFocus.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            if (onItemFocusListener != null)
                                onItemFocusListener.onItemClick(data, holder.getLayoutPosition());
                        }
                    });
                    break;

            }
            // Rows open the comment list only in comment mode. The id points to the parent comment
            // when one exists, so a reply opens its parent's thread, and otherwise to the comment
            // itself.
            if (mType == 2) {
                holder.itemView.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        try {
                            CommentRBean commentRBean = new CommentRBean();
                            // The request only carries the work id, the chosen comment id and a
                            // showTopic flag that ends up true. Failures to start the screen are
                            // printed, not thrown.
                            commentRBean.setShowTopic(false);
                            commentRBean.setUser_text_id(data.getUser_text_id());
                            commentRBean.setShowTopic(true);
                            if (data.getParent() != null) {
                                commentRBean.setId(data.getParents_id());
                            } else {
                                commentRBean.setId(data.getId());
                            }
                            CommentListActivity.startActivity(mActivity, commentRBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            holder.ivHead.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    try {
                        // Opens the sender's account page, passing "SquareMsgActivity" as the
                        // second argument. Exceptions are printed and swallowed.
                        AccountHActivity.startActivity(mActivity, data.getUser_id(), "SquareMsgActivity");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public class SquareMsgViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView ivHead;
        public TextView tvName;
        public TextView tvTime;
        public TextView tvComment;
        public TextView tvReply;
        public TextView tvFocus;
        public ImageView ivHeadW;

        public SquareMsgViewHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = (CircleImageView) itemView.findViewById(R.id.item_head);
            tvName = (TextView) itemView.findViewById(R.id.item_name);
            tvTime = (TextView) itemView.findViewById(R.id.item_time);
            tvComment = (TextView) itemView.findViewById(R.id.item_comment);
            tvReply = (TextView) itemView.findViewById(R.id.item_reply);
            tvFocus = (TextView) itemView.findViewById(R.id.item_focus);
            ivHeadW = (ImageView) itemView.findViewById(R.id.item_head_w);
            // The follow button starts hidden when the holder is created, before any bind decides
            // to show it.
            tvFocus.setVisibility(View.GONE);
        }
    }

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public void setOnItemFocusListener(OnItemFocusListener onItemFocusListener) {
        this.onItemFocusListener = onItemFocusListener;
    }
}
