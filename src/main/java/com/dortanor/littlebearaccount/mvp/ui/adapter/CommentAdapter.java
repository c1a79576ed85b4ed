/*
 * Renders a post-detail screen as one RecyclerView list: position 0 is drawn with a header layout
 * from the first CommentBean's HandDetailsBean (cover image, author, signature, time, comment
 * count and a follow button), and every later position is drawn as a comment row with an optional
 * nested ReplyView of replies. The header is simply the first element of the shared data list, so
 * callers must put a CommentBean carrying the header bean at index 0, and getItemCount counts it
 * like any other element. setActivity must be called before binding because every image load,
 * screen-width lookup and profile jump uses the stored Activity. Clicks go to four optional
 * listener fields, which are read when a click fires rather than at bind time, so they can be set
 * or replaced at any point.
 */
package com.dortanor.littlebearaccount.mvp.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.utils.OnMultiClickListener;
import com.dortanor.littlebearaccount.app.utils.StringUtils;
import com.dortanor.littlebearaccount.mvp.model.entity.CommentBean;
import com.dortanor.littlebearaccount.mvp.model.entity.HandDetailsBean;
import com.dortanor.littlebearaccount.mvp.ui.square.AccountHActivity;
import com.dortanor.littlebearaccount.mvp.ui.utils.DateUtil;
import com.dortanor.littlebearaccount.mvp.ui.utils.DensityUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.OtherUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUserInfo;
import com.dortanor.littlebearaccount.mvp.ui.widget.CircleImageView;
import com.dortanor.littlebearaccount.mvp.ui.widget.ReplyView;

public class CommentAdapter extends BaseAdapter<RecyclerView.ViewHolder, CommentBean> {

    /**
     * Context for Glide loads, the screen-width lookup and AccountHActivity launches; it stays
     * null until setActivity is called.
     */
    private Activity mActivity;

    private HandDetailsBean handDetailsBean;

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder; only index 0
     * ever gets TYPE_HEAD.
     */
    private int TYPE_HEAD = 0;
    private int TYPE_ITEM = 1;

    /**
     * Optional callbacks, each null-checked when its click fires, so an unset one makes that click
     * do nothing; avatar and name taps do not use them and open AccountHActivity directly.
     */
    private onItemCommentClickListener commentClickListener;
    private onItemReplyClickListener replyClickListener;
    private onItemMoreClickListener moreClickListener;
    private OnItemFocusListener onItemFocusListener;


    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void setHeadData(HandDetailsBean bean) {
        handDetailsBean = bean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts every element, header included: a list of one bean gives a header and no comment
        // rows, and an empty list shows nothing, not even the header.
        return getData().size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on position, so whatever bean sits at index 0 is bound by the
        // header path.
        if (position == 0) {
            return TYPE_HEAD;
        } else {
            return TYPE_ITEM;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_square_detail_head, parent, false);
            return new HeadViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_square_comment_view, parent, false);
            return new CommentViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null element returns without rebinding, so a recycled holder keeps the views of
        // whatever it showed before.
        CommentBean data = getData().get(position);
        if (data == null) {
            return;
        }

        if (holder instanceof HeadViewHolder) {
            HeadViewHolder head = (HeadViewHolder) holder;

            // The whole header is left untouched when the first bean carries no HandDetailsBean.
            if (data.getHandDetailsBean() != null) {
                // A failed cover load or layout step, out-of-memory included, is printed and
                // binding goes on with the avatar and text below.
                try {
                    GlideUtils.getInstance().glideLoadNoMemoryCache(mActivity, data.getHandDetailsBean().getCover(), head.sqDetailHandIv);
                    int handWidth = DensityUtils.getScreenWidth(mActivity);
                    // The height is the screen width divided by a fixed ratio, truncated to int;
                    // for example a width of 1080 gives 1080 / 0.49802372 ≈ 2168.6, so the cover
                    // is laid out at full width and 2168 px tall.
                    int handHeight = (int) (handWidth / 0.49802372f);
                    RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            handHeight
                    );
                    head.sqDetailHandIv.setLayoutParams(imageParams);
                } catch (OutOfMemoryError | Exception e) {
                    e.printStackTrace();
                }

                GlideUtils.getInstance().glideLoad(mActivity, OtherUtils.getHeadUrl(data.getHandDetailsBean().getAvatar()), head.sqDetailHead, R.drawable.avatar);
                // The avatar frame is loaded only when present; unlike the comment rows, the
                // header does not hide this view when the frame is absent.
                if (data.getHandDetailsBean().getAvatar_widget() != null) {
                    GlideUtils.getInstance().glideLoadNoMemoryCache(mActivity, data.getHandDetailsBean().getAvatar_widget().getCover(), head.sqDetailHeadW);
                }

                head.sqDetailName.setText(data.getHandDetailsBean().getNick_name());
                // A signature that StringUtils.isEmpty rejects is replaced by a fixed default
                // line.
                head.sqDetailSign.setText(StringUtils.isEmpty(data.getHandDetailsBean().getUser_sign()) ? "与小熊一起记录生活~" : data.getHandDetailsBean().getUser_sign());
                // Multiplying by 1000L makes the product a long, so it cannot overflow int before
                // DateUtil formats it.
                head.sqDetailTime.setText(DateUtil.getTimeRange24(data.getHandDetailsBean().getUpdate_time() * 1000L));
                head.sqDetailCount.setText(data.getHandDetailsBean().getComment_count() + "条");

                // The follow button is hidden on the viewer's own post: the author id is compared
                // with the id kept by SPUserInfo.
                head.sqDetailFocus.setVisibility(data.getHandDetailsBean().getUser_id() == SPUserInfo.getUserId() ? View.GONE : View.VISIBLE);
                int is_follow = data.getHandDetailsBean().getIs_follow();
                // The values 0, 1 and 2 each pick a label resource; any other value leaves the
                // text the recycled view already had.
                switch (is_follow) {
                    case 0:
                        head.sqDetailFocus.setText(R.string.square_focus);
                        break;

                    case 1:
                        head.sqDetailFocus.setText(R.string.square_focus_s);
                        break;

                    case 2:
                        head.sqDetailFocus.setText(R.string.square_focus_a);
                        break;
                }

                // Handlers are created again on every bind and capture this bind's data, replacing
                // the listeners a recycled holder carried.
                head.sqDetailHead.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        try {
                            AccountHActivity.startActivity(mActivity, data.getHandDetailsBean().getUser_id(), "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // The follow tap only reports the bean; updating is_follow and rebinding the
                // header is left to the listener.
                head.sqDetailFocus.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (onItemFocusListener != null) {
                            onItemFocusListener.onItemClick(data.getHandDetailsBean());
                        }
                    }
                });
            }


        } else {
            CommentViewHolder item = (CommentViewHolder) holder;
            // In comment rows the avatar frame is shown or hidden on every bind, so a recycled row
            // never keeps another comment's frame.
            GlideUtils.getInstance().glideLoad(mActivity, OtherUtils.getHeadUrl(data.getAvatar()), item.ivHead, R.drawable.avatar);
            if (data.getAvatar_widget() != null) {
                item.ivHeadW.setVisibility(View.VISIBLE);
                GlideUtils.getInstance().glideLoadNoMemoryCache(mActivity, data.getAvatar_widget().getCover(), item.ivHeadW);
            } else {
                item.ivHeadW.setVisibility(View.GONE);
            }

            item.tvName.setText(data.getNick_name());
            item.tvTime.setText(DateUtil.getTimeRange24(data.getCreate_time() * 1000L));
            item.tvComment.setText(data.getComment_text());

            // Replies are shown only when a reply object exists and its list is non-empty;
            // setListSize gets getNum separately from the list, so the count handed to ReplyView
            // can differ from the number of entries passed.
            if (data.getReply() != null) {
                if (data.getReply().getList().size() > 0) {
                    item.rvReply.setVisibility(View.VISIBLE);
                    item.rvReply.setListSize(data.getReply().getNum());
                    item.rvReply.setList(data.getReply().getList());
                    item.rvReply.notifyDataSetChanged();

                    item.rvReply.setOnItemClickListener(new ReplyView.onItemClickListener() {
                        @Override
                        public void onItemClick(int postion, CommentBean.ReplyBean.ListBean bean) {
                            if (replyClickListener != null) {
                                // getLayoutPosition is read when the tap happens, so the comment
                                // index reported is the row's current position rather than the one
                                // at bind time; postion is the reply's index as reported by
                                // ReplyView.
                                replyClickListener.onItemClick(holder.getLayoutPosition(), postion, bean);
                            }
                        }
                    });
                    item.rvReply.setOnItemNameClickListener(new ReplyView.onItemNameClickListener() {
                        @Override
                        public void onItemNameClick(int type, CommentBean.ReplyBean.ListBean bean) {
                            try {
                                // ReplyView reports which name was tapped: type 0 opens the
                                // replier's profile, any other type opens the profile of the user
                                // being replied to.
                                if (type == 0) {
                                    AccountHActivity.startActivity(mActivity, bean.getUser_id(), "");
                                } else {
                                    AccountHActivity.startActivity(mActivity, bean.getBe_user_id(), "");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    item.rvReply.setOnMoreClickListener(new ReplyView.onMoreClickListener() {
                        @Override
                        public void onMoreClick() {
                            if (moreClickListener != null) {
                                // The whole comment bean is passed, not a position, so the
                                // listener needs no index lookup.
                                moreClickListener.onItemMoreClick(data);
                            }
                        }
                    });
                } else {
                    item.rvReply.setVisibility(View.GONE);
                }
            } else {
                item.rvReply.setVisibility(View.GONE);
            }

            item.ivHead.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    try {
                        AccountHActivity.startActivity(mActivity, data.getUser_id(), "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Taps on the comment body report the row's current layout position together with the
            // bean bound here.
            item.commentLayout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (commentClickListener != null) {
                        commentClickListener.onItemClick(holder.getLayoutPosition(), data);
                    }
                }
            });


        }
    }

    /**
     * Header views, looked up once per inflated view_square_detail_head layout.
     */
    public class HeadViewHolder extends RecyclerView.ViewHolder {
        public ImageView sqDetailHandIv;
        public CircleImageView sqDetailHead;
        public ImageView sqDetailHeadW;
        public TextView sqDetailName;
        public TextView sqDetailSign;
        public TextView sqDetailFocus;
        public TextView sqDetailTime;
        public TextView sqDetailCount;

        public HeadViewHolder(@NonNull View itemView) {
            super(itemView);
            sqDetailHandIv = itemView.findViewById(R.id.sq_detail_hand_iv);
            sqDetailHead = itemView.findViewById(R.id.sq_detail_head);
            sqDetailHeadW = itemView.findViewById(R.id.sq_detail_head_w);
            sqDetailName = itemView.findViewById(R.id.sq_detail_name);
            sqDetailSign = itemView.findViewById(R.id.sq_detail_sign);
            sqDetailFocus = itemView.findViewById(R.id.sq_detail_focus);
            sqDetailTime = itemView.findViewById(R.id.sq_detail_time);
            sqDetailCount = itemView.findViewById(R.id.sq_detail_c_count);
        }
    }

    /**
     * Views of one item_square_comment_view row; CommentListAdapter inflates the same layout.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView ivHead;
        public TextView tvName, tvComment, tvTime;
        public ReplyView rvReply;
        public RelativeLayout commentLayout;
        public ImageView ivHeadW;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.item_head);
            ivHeadW = itemView.findViewById(R.id.item_head_w);
            tvName = itemView.findViewById(R.id.item_name);
            tvTime = itemView.findViewById(R.id.item_time);
            tvComment = itemView.findViewById(R.id.item_comment);
            rvReply = itemView.findViewById(R.id.item_reply);
            commentLayout = itemView.findViewById(R.id.item_comment_layout);
        }
    }

    public void setOnItemCommentClickListener(onItemCommentClickListener listener) {
        this.commentClickListener = listener;
    }

    /**
     * The position counts the header row, so it indexes getData directly.
     */
    public interface onItemCommentClickListener {
        void onItemClick(int position, CommentBean bean);
    }

    public void setOnItemReplyClickListener(onItemReplyClickListener listener) {
        this.replyClickListener = listener;
    }

    /**
     * commentPosition is the comment row's layout position with the header counted, and
     * replyPosition is the index ReplyView reported.
     */
    public interface onItemReplyClickListener {
        void onItemClick(int commentPosition, int replyPosition, CommentBean.ReplyBean.ListBean bean);
    }

    public interface onItemMoreClickListener {
        void onItemMoreClick(CommentBean bean);
    }

    public void setOnItemMoreClickListener(onItemMoreClickListener listener) {
        this.moreClickListener = listener;
    }

    /**
     * Fired by the header's follow button with the post's HandDetailsBean.
     */
    public interface OnItemFocusListener {
        void onItemClick(HandDetailsBean bean);
    }

    public void setOnItemFocusListener(OnItemFocusListener listener) {
        this.onItemFocusListener = listener;
    }

}
