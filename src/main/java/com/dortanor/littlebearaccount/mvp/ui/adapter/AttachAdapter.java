/*
 * Shows a list of UserHandBean items in a RecyclerView, one attach_item row per item showing the
 * item's name. Rows come from the list held in this adapter, which the constructor and
 * notifyAdapter replace and getItemCount counts. Each row's layout carries its bean as a tag and
 * reports clicks, with the row position, to the listener set by setOnItemClickListener.
 */
package com.dortanor.littlebearaccount.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.model.entity.UserHandBean;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AttachAdapter extends BaseAdapter<AttachAdapter.ItemViewHolder, UserHandBean> {

    private Context context;

    /**
     * The adapter's own row source, separate from the base class's list; it is replaced by
     * reference, not copied, so later changes to the caller's list show after a refresh.
     */
    private List<UserHandBean> datas = new ArrayList<>();

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public AttachAdapter(Context context, List<UserHandBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Swaps in the new list and redraws every row; pass a non-null list, since getItemCount calls
     * size on it.
     */
    public void notifyAdapter(List<UserHandBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public List<UserHandBean> getDatas() {
        return datas;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.attach_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        UserHandBean data = datas.get(position);
        //设置显示标题
        try {
            String titleName = data.getName();
            holder.name.setText(titleName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Tagging the bean lets code holding only the clicked view read the item back.
        holder.attachLayout.setTag(data);

        holder.attachLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until a listener is set.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(v, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private LinearLayout attachLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.attach_item_name);
            attachLayout = (LinearLayout) itemView.findViewById(R.id.attach_layout);
        }

    }
}
