/*
 * Lists report reasons as rows, each showing the reason text and a check mark driven by the
 * entry's isSelect flag, with a divider under every row except the last. Taps forward the tapped
 * entry to OnItemClickListener. The check mark changes only when a row is bound again, so new
 * selection flags show only after the list is refreshed.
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
import com.dortanor.littlebearaccount.mvp.model.entity.ReportBean;

public class ReportAdapter extends BaseAdapter<ReportAdapter.ReportViewHolder, ReportBean>{

    private Activity mActivity;
    private OnItemClickListener onItemClickListener;

    @Override
    public int getItemCount() {
        return getData().size();
    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_view, parent, false);
        return new ReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReportViewHolder holder, int position) {
        final ReportBean data = getData().get(position);
        if(data != null) {


            holder.tvName.setText(data.getReport_content());
            holder.ivCheck.setSelected(data.isSelect());

            // Reset to visible first because holders are recycled. A holder that was last and is
            // then reused for an earlier row would otherwise keep its hidden divider.
            holder.ivLine.setVisibility(View.VISIBLE);
            if(position == getData().size() - 1) holder.ivLine.setVisibility(View.GONE);

            holder.itemView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    // Nothing happens when no listener is set.
                    if(onItemClickListener != null) onItemClickListener.onClick(data);
                }
            });
        }
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public class ReportViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public ImageView ivCheck;
        public ImageView ivLine;

        public ReportViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.item_name);
            ivCheck = view.findViewById(R.id.item_check);
            ivLine = view.findViewById(R.id.item_line);
        }
    }

    public interface OnItemClickListener {
        void onClick(ReportBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
