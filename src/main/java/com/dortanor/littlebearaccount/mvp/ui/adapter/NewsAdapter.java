/*
 * Binds NewsBean items from BaseAdapter's data into item_news rows, each showing a banner image
 * and a formatted date, and passes the tapped entity to an optional NewsAdapterCallBack.
 */
package com.dortanor.littlebearaccount.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.model.entity.NewsBean;
import com.dortanor.littlebearaccount.mvp.ui.utils.ImageHelper;
import com.dortanor.littlebearaccount.mvp.ui.utils.XTimeUtils;

public class NewsAdapter extends BaseAdapter<NewsAdapter.ViewHolder, NewsBean> {

    private NewsAdapterCallBack callBack;

    private Context mContext;

    public void setCallBack(NewsAdapterCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public NewsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Bind uses this context for image loading, and it is only set once a holder has been
        // created.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news, parent, false);
        return new NewsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewsBean entity = getData().get(position);
        // Null entries are skipped, so the row keeps whatever a recycled holder last showed.
        if (entity != null) {
            ImageHelper.loadImage(mContext, entity.getPic(), holder.bannerImg);
            // update_time is multiplied by 1000 to turn seconds into milliseconds, and the long
            // literal keeps the product in long arithmetic; for example, 86400 becomes 86400000
            // ms. The date then goes into the title view.
            String time = XTimeUtils.millis2String(entity.getUpdate_time() * 1000L, "yyyy年MM月dd日");
            holder.titleTxt.setText(time);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        //标题
        private TextView titleTxt;

        private ImageView bannerImg;

        public ViewHolder(final View itemView) {
            super(itemView);
            titleTxt = itemView.findViewById(R.id.news_item_title);
            bannerImg = itemView.findViewById(R.id.news_item_banner);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        // getAdapterPosition returns a negative value when the holder is no longer
                        // bound, so the check stops getData().get(-1).
                        int pos = getAdapterPosition();
                        if (pos < 0) return;
                        NewsBean entity = getData().get(pos);
                        callBack.onItemClick(entity);
                    }
                }
            });
        }
    }

    public interface NewsAdapterCallBack {
        void onItemClick(NewsBean entity);
    }
}
