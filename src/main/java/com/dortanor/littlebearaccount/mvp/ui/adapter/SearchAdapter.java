/*
 * Shows user search results, one row per entry with avatar, optional avatar widget overlay,
 * nickname and identity number. Tapping anywhere on a row opens that user's profile screen.
 * setActivity must be called before binding, because the activity is both the Glide context and
 * the context used to start the profile screen.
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
import com.dortanor.littlebearaccount.mvp.model.entity.SearchBean;
import com.dortanor.littlebearaccount.mvp.ui.square.AccountHActivity;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.OtherUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.CircleImageView;

public class SearchAdapter extends BaseAdapter<SearchAdapter.SearchViewHolder, SearchBean> {

    private Activity mActivity;

    @Override
    public int getItemCount() {
        return getData().size();
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_square_search_view, parent, false);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        final SearchBean data = getData().get(position);
        if(data != null) {
            GlideUtils.getInstance().glideLoad(mActivity, OtherUtils.getHeadUrl(data.getAvatar()), holder.ivHead, R.drawable.avatar);
            // Visibility is set in both branches, so a recycled row does not keep a previous
            // user's overlay.
            if(data.getAvatar_widget() != null) {
                holder.ivHeadW.setVisibility(View.VISIBLE);
                GlideUtils.getInstance().glideLoadNoMemoryCache(mActivity, data.getAvatar_widget().getCover(), holder.ivHeadW);
            } else
                holder.ivHeadW.setVisibility(View.GONE);
            holder.tvName.setText(data.getNick_name());
            // The "ID：" prefix is a fixed string, not a resource.
            holder.tvID.setText("ID：" + data.getIdentity_num());
            holder.itemView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    try {
                        // Unlike the ranking and reward lists, the profile is opened with the
                        // entry's getId rather than a user_id field, and with an empty source tag.
                        // Any exception is printed and the tap is dropped.
                        AccountHActivity.startActivity(mActivity, data.getId(), "");
                    } catch (Exception e) { e.printStackTrace(); }
                }
            });
        }
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView ivHead;
        public ImageView ivHeadW;
        public TextView tvName;
        public TextView tvID;

        public SearchViewHolder(View view) {
            super(view);
            ivHead = view.findViewById(R.id.item_head);
            ivHeadW = view.findViewById(R.id.item_head_w);
            tvName = view.findViewById(R.id.item_name);
            tvID = view.findViewById(R.id.item_ids);
        }
    }

}
