/*
 * Binds a list of follow-relationship entries into RecyclerView rows, each showing an avatar with
 * an optional widget overlay, a nickname and a follow button. The button's text comes from the
 * entry's is_follow value. Tapping the follow button reports the entry and its current position to
 * onSquareFocusListener. Tapping the avatar reports them to onSquareFFClickListener. Nothing
 * happens while a listener is unset, and the host supplies the activity used for image loading
 * through setActivity.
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
import com.dortanor.littlebearaccount.mvp.model.entity.SquareFFBean;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnSquareFFClickListener;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnSquareFocusListener;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.OtherUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.CircleImageView;

public class SquareFFAdapter extends BaseAdapter<SquareFFAdapter.SquareViewHolder, SquareFFBean> {
    private Activity mActivity;
    /**
     * Stored by setType, but onBindViewHolder here does not read it.
     */
    private int type = 0;
    private OnSquareFocusListener onSquareFocusListener;
    private OnSquareFFClickListener onSquareFFClickListener;

    public void setOnSquareFocusListener(OnSquareFocusListener onSquareFocusListener) {
        this.onSquareFocusListener = onSquareFocusListener;
    }

    public void setOnSquareFFListener(OnSquareFFClickListener onSquareFFClickListener) {
        this.onSquareFFClickListener = onSquareFFClickListener;
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }

    @NonNull
    @Override
    public SquareViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates item_square_ff_view with attachToRoot false, so RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_square_ff_view, viewGroup, false);
        return new SquareViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SquareViewHolder holder, int position) {
        // A null entry leaves the holder exactly as its previous binding left it.
        SquareFFBean data = getData().get(position);
        if (data != null) {
            // The nickname's avatar URL is built through OtherUtils.getHeadUrl, with
            // R.drawable.avatar as the fallback image.
            GlideUtils.getInstance().glideLoad(mActivity, OtherUtils.getHeadUrl(data.getAvatar()), holder.ivHead, R.drawable.avatar);
            // The widget overlay is shown and loaded without the memory cache only when the entry
            // has one. Otherwise it is hidden, so a recycled row drops a previous overlay.
            if (data.getAvatar_widget() != null) {
                holder.ivHeadW.setVisibility(View.VISIBLE);
                GlideUtils.getInstance().glideLoadNoMemoryCache(mActivity, data.getAvatar_widget().getCover(), holder.ivHeadW);
            } else {
                holder.ivHeadW.setVisibility(View.GONE);
            }
            // Values 0 and 3 share the square_focus text, while 1 and 2 each have their own
            // string. Any other value sets no text, so the button keeps the text from the row's
            // previous binding.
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
            holder.tvName.setText(data.getNick_name());
            // The listener gets the same entry object and the position at click time. The adapter
            // itself does not change is_follow or redraw the row.
            holder.tvFocus.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onSquareFocusListener != null) {
                        onSquareFocusListener.onClick(data, holder.getLayoutPosition());
                    }
                }
            });
            // Only the avatar opens the entry. The nickname and the rest of the row have no click
            // handler here.
            holder.ivHead.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (onSquareFFClickListener != null) {
                        onSquareFFClickListener.onClick(data, holder.getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * Holds the four views the binding touches, looked up once when the row is created.
     */
    public class SquareViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView ivHead;
        public ImageView ivHeadW;
        public TextView tvName;
        public TextView tvFocus;

        public SquareViewHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = (CircleImageView) itemView.findViewById(R.id.item_head);
            ivHeadW = (ImageView) itemView.findViewById(R.id.item_head_w);
            tvName = (TextView) itemView.findViewById(R.id.item_name);
            tvFocus = (TextView) itemView.findViewById(R.id.item_focus);
        }
    }

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void setType(int type) {
        this.type = type;
    }
}
