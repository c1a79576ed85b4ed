/*
 * Binds a list of square posts into RecyclerView rows, each with a cover image, title, author
 * avatar and name, and like and collection counts with their selected states. The adapter-wide
 * type field, set through setType, picks which of these parts stay visible. The host must call
 * setActivity before rows are bound, because image loading and opening the post detail screen both
 * use that activity. Clicks on the author name or avatar area, the like icon and the collection
 * icon go to the listeners the host registers. A click anywhere else on the row opens
 * SquareDetailActivity for that post's id.
 */
package com.dortanor.littlebearaccount.mvp.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.utils.OnMultiClickListener;
import com.dortanor.littlebearaccount.app.utils.StringUtils;
import com.dortanor.littlebearaccount.mvp.model.entity.SquareBean;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnSquareClickListener;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnSquareCollListener;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnSquareLikeListener;
import com.dortanor.littlebearaccount.mvp.ui.square.SquareDetailActivity;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.OtherUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.CircleImageView;
import com.dortanor.littlebearaccount.mvp.ui.widget.RoundishImageView;

public class SquareAdapter extends BaseAdapter<SquareAdapter.SquareViewHolder, SquareBean> {
    private Activity mActivity;
    /**
     * Chooses the row variant for every item: 0 shows the author part, 1 hides author, collection
     * count and like block, 2 hides author, like count and collection block, and 3 hides only the
     * author part. Any other value runs no branch.
     */
    private int type = 0;
    /**
     * The three listeners stay null until their setters run, and each click handler checks for
     * null first, so an unset listener turns that click into a no-op.
     */
    private OnSquareCollListener onSquareCollListener;
    private OnSquareLikeListener onSquareLikeListener;
    private OnSquareClickListener onSquareClickListener;

    public void setOnSquareCollListener(OnSquareCollListener onSquareCollListener) {
        this.onSquareCollListener = onSquareCollListener;
    }

    public void setOnSquareLikeListener(OnSquareLikeListener onSquareLikeListener) {
        this.onSquareLikeListener = onSquareLikeListener;
    }

    public void setOnSquareClickListener(OnSquareClickListener onSquareClickListener) {
        this.onSquareClickListener = onSquareClickListener;
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }

    @NonNull
    @Override
    public SquareViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params but
        // leaves adding it to RecyclerView, which does that itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_square_view, viewGroup, false);
        return new SquareViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SquareViewHolder holder, int position) {
        // A null entry skips binding completely, so a recycled holder keeps showing whatever it
        // was last bound to.
        SquareBean data = getData().get(position);
        if (data != null) {
            // The cover is loaded without the memory cache for every type, before the per-type
            // visibility switch.
            GlideUtils.getInstance().glideLoadNoMemoryCache(mActivity, data.getCover(), holder.ivImage);
            switch (type) {
                // Only this variant loads the avatar, with R.drawable.avatar as the fallback
                // image. It shows the widget overlay only when the post has an avatar widget, and
                // hides it otherwise.
                case 0:
                    GlideUtils.getInstance().glideLoad(mActivity, OtherUtils.getHeadUrl(data.getAvatar()), holder.ivHead, R.drawable.avatar);
                    if (data.getAvatar_widget() != null) {
                        holder.ivHeadW.setVisibility(View.VISIBLE);
                        GlideUtils.getInstance().glideLoadNoMemoryCache(mActivity, data.getAvatar_widget().getCover(), holder.ivHeadW);
                    } else {
                        holder.ivHeadW.setVisibility(View.GONE);
                    }
                    holder.tvName.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    // Types 1 to 3 never set these views back to VISIBLE, so the type is meant to
                    // stay fixed for the adapter's lifetime.
                    holder.rlHeadW.setVisibility(View.GONE);
                    holder.tvName.setVisibility(View.GONE);
                    holder.tvCollNum.setVisibility(View.GONE);
                    holder.lLike.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.rlHeadW.setVisibility(View.GONE);
                    holder.tvName.setVisibility(View.GONE);
                    holder.tvLikeNum.setVisibility(View.GONE);
                    holder.lColl.setVisibility(View.GONE);
                    break;
                case 3:
                    holder.rlHeadW.setVisibility(View.GONE);
                    holder.tvName.setVisibility(View.GONE);
                    break;

            }
            // Text and selection state are set for every type, even on views the switch has just
            // hidden.
            holder.tvTitle.setText(data.getTitle());
            holder.tvName.setText(data.getNick_name());
            // The raw counts pass through StringUtils.convertNum before they are shown.
            holder.tvLikeNum.setText(StringUtils.convertNum(data.getAgree_num()));
            holder.tvCollNum.setText(StringUtils.convertNum(data.getCollection_num()));
            // Any non-zero is_agree marks both the like count and the icon as selected, for
            // example 1 gives selected and 0 gives unselected. is_collection drives the collection
            // pair in the same way.
            holder.tvLikeNum.setSelected(data.getIs_agree() != 0);
            holder.ivLike.setSelected(data.getIs_agree() != 0);
            holder.tvCollNum.setSelected(data.getIs_collection() != 0);
            holder.ivColl.setSelected(data.getIs_collection() != 0);

            holder.tvName.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The field is read when the click happens, not when the row is bound, so type
                    // 3 makes the name click do nothing.
                    if (type == 3) {

                    } else {
                        if (onSquareClickListener != null) {
                            // getLayoutPosition reports the row's position at click time, which
                            // stays right after items shift, unlike the position captured when the
                            // row was bound.
                            onSquareClickListener.onClick(data, holder.getLayoutPosition());
                        }
                    }

                }
            });
            // The avatar area follows the same rule as the name: it does nothing for type 3 and
            // otherwise reports the same onSquareClickListener event.
            holder.rlHeadW.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (type == 3) {

                    } else {
                        if (onSquareClickListener != null) {
                            onSquareClickListener.onClick(data, holder.getLayoutPosition());
                        }
                    }
                }
            });
            holder.ivLike.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onSquareLikeListener != null) {
                        onSquareLikeListener.onClick(data, holder.getLayoutPosition());
                    }
                }
            });
            holder.ivColl.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onSquareCollListener != null) {
                        onSquareCollListener.onClick(data, holder.getLayoutPosition());
                    }
                }
            });
            // A tap on the rest of the row opens the detail screen with the post id. Any exception
            // while starting it is printed and not rethrown.
            holder.itemView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    try {
                        SquareDetailActivity.startActivity(mActivity, data.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Looks up every child view once in the constructor, so binding does no findViewById calls.
     */
    public class SquareViewHolder extends RecyclerView.ViewHolder {
        public RoundishImageView ivImage;
        public CircleImageView ivHead;
        public LinearLayout lLike;
        public LinearLayout lColl;
        public TextView tvTitle;
        public TextView tvName;
        public TextView tvLikeNum;
        public TextView tvCollNum;
        public ImageView ivLike;
        public ImageView ivColl;
        public RelativeLayout rlHeadW;
        public ImageView ivHeadW;

        public SquareViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = (RoundishImageView) itemView.findViewById(R.id.item_iv);
            ivHead = (CircleImageView) itemView.findViewById(R.id.item_head);
            lLike = (LinearLayout) itemView.findViewById(R.id.item_like);
            lColl = (LinearLayout) itemView.findViewById(R.id.item_coll);
            tvTitle = (TextView) itemView.findViewById(R.id.item_title);
            tvName = (TextView) itemView.findViewById(R.id.item_name);
            tvLikeNum = (TextView) itemView.findViewById(R.id.item_like_num);
            tvCollNum = (TextView) itemView.findViewById(R.id.item_coll_num);
            ivLike = (ImageView) itemView.findViewById(R.id.item_like_iv);
            ivColl = (ImageView) itemView.findViewById(R.id.item_coll_iv);
            rlHeadW = (RelativeLayout) itemView.findViewById(R.id.item_head_layout);
            ivHeadW = (ImageView) itemView.findViewById(R.id.item_head_w);

        }
    }

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Set this before the list is bound. The switch reads it on each bind, and the name and avatar
     * click handlers read it again on each click.
     */
    public void setType(int type) {
        this.type = type;
    }
}
