/*
 * Shows a flat list of CommentListBean rows in the item_square_comment_view layout, with the
 * nested reply area always hidden. Each row loads the avatar and an optional avatar frame, formats
 * the time and shows the comment text; when the comment is addressed to someone other than its
 * author, the text gets a tappable "@name:" prefix that opens that user's profile. setActivity
 * must be called before binding, since image loads, the colour lookup and profile launches all use
 * the stored Activity. Avatar taps open the author's profile and taps anywhere else on the row go
 * to the optional comment listener.
 */
package com.dortanor.littlebearaccount.mvp.ui.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.utils.OnMultiClickListener;
import com.dortanor.littlebearaccount.mvp.model.entity.CommentListBean;
import com.dortanor.littlebearaccount.mvp.ui.square.AccountHActivity;
import com.dortanor.littlebearaccount.mvp.ui.utils.DateUtil;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.OtherUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.CircleImageView;
import com.dortanor.littlebearaccount.mvp.ui.widget.ReplyView;

public class CommentListAdapter extends BaseAdapter<CommentListAdapter.CommentViewHolder, CommentListBean> {

    private Activity mActivity;
    private onItemCommentClickListener commentClickListener;


    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_square_comment_view, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        CommentListBean data = getData().get(position);
        // A null element skips binding entirely, leaving the recycled row's previous content in
        // place.
        if (data != null) {
            GlideUtils.getInstance().glideLoad(mActivity, OtherUtils.getHeadUrl(data.getAvatar()), holder.ivHead, R.drawable.avatar);
            if (data.getAvatar_widget() != null) {
                holder.ivHeadW.setVisibility(View.VISIBLE);
                GlideUtils.getInstance().glideLoadNoMemoryCache(mActivity, data.getAvatar_widget().getCover(), holder.ivHeadW);
            } else {
                holder.ivHeadW.setVisibility(View.GONE);
            }

            holder.tvName.setText(data.getNick_name());
            holder.tvTime.setText(DateUtil.getTimeRange24(data.getCreate_time() * 1000L));

            // Matching author and target ids mean a plain comment; any other pair gets the
            // target's name prepended.
            if (data.getUser_id() == data.getBe_user_id()) {
                holder.tvComment.setText(data.getComment_text());
            } else {

                // Any failure while building the spans is printed and leaves tvComment showing its
                // previous text.
                try {
                    // For example be_nick_name "Tom" and text "hi" give "@Tom:hi"; both spans
                    // cover indices 0 to 4, so only "@Tom" is tappable and recoloured while the
                    // colon and the text stay plain.
                    String be = "@" + data.getBe_nick_name();
                    SpannableString span = new SpannableString(be + ":" + data.getComment_text());
                    //可点击文字
                    ClickableSpan clickSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            try {
                                AccountHActivity.startActivity(mActivity, data.getBe_user_id(), "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };

                    span.setSpan(clickSpan, 0, be.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                    //可点击文字颜色，不显示下划线
                    UnderlineSpan underQine = new UnderlineSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(mActivity.getResources().getColor(R.color.color_F4B5B5));
                            ds.setUnderlineText(false);
                        }
                    };

                    // This second span only restyles the same range: its updateDrawState sets the
                    // colour resource and switches underlining off for the name.
                    span.setSpan(underQine, 0, be.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                    holder.tvComment.setText(span);
                    // Without LinkMovementMethod the TextView would not pass taps on to the
                    // ClickableSpan.
                    holder.tvComment.setMovementMethod(LinkMovementMethod.getInstance());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            holder.ivHead.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    try {
                        AccountHActivity.startActivity(mActivity, data.getUser_id(), "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Here the whole row is the click target, not only the comment layout as in
            // CommentAdapter; getLayoutPosition is read at tap time so the position matches the
            // row's current place.
            holder.itemView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (commentClickListener != null) {
                        commentClickListener.onItemClick(holder.getLayoutPosition(), data);
                    }
                }
            });

        }
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView ivHead;
        public ImageView ivHeadW;
        public TextView tvName, tvComment, tvTime;
        public ReplyView rvReply;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.item_head);
            tvName = itemView.findViewById(R.id.item_name);
            tvTime = itemView.findViewById(R.id.item_time);
            tvComment = itemView.findViewById(R.id.item_comment);
            rvReply = itemView.findViewById(R.id.item_reply);
            // This adapter never shows replies, so the reply area is hidden once when the holder
            // is created.
            rvReply.setVisibility(View.GONE);
            ivHeadW = itemView.findViewById(R.id.item_head_w);
        }
    }

    public void setOnItemCommentClickListener(onItemCommentClickListener listener) {
        this.commentClickListener = listener;
    }

    /**
     * Receives the row's current layout position and the bean bound to that row.
     */
    public interface onItemCommentClickListener {
        void onItemClick(int position, CommentListBean bean);
    }
}
