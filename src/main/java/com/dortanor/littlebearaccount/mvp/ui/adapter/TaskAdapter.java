/*
 * Shows a list of tasks and reports row taps through a callback. Each row has a title and image, a
 * finished-over-target count, an optional reward and a status label. onCreateViewHolder inflates
 * the row and keeps the parent's context for later image loads in onBindViewHolder. The holder
 * wires each tap to the callback set by setCallBack.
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
import com.dortanor.littlebearaccount.mvp.model.entity.TaskBean;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;

/**
 * description：任务列表
 */
public class TaskAdapter extends BaseAdapter<TaskAdapter.ViewHolder, TaskBean> {
    /**
     * Optional; while it is null, row taps do nothing.
     */
    private TaskAdapterCallBack callBack;
    /**
     * Taken from the parent in onCreateViewHolder, so it is always set by the time a row is bound.
     */
    private Context context;

    public void setCallBack(TaskAdapterCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_task_item, parent, false);
        return new TaskAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TaskAdapter.ViewHolder holder, int position) {
        TaskBean taskBean = getData().get(position);
        // A null entry binds nothing, so the recycled row keeps whatever it last showed.
        if (taskBean != null) {
            holder.itemName.setText(taskBean.getTask_title());

            // A failed image load is caught and logged, so the count, reward and status below are
            // still set.
            try {
                GlideUtils.getInstance().glideLoad(context, taskBean.getTask_img(), holder.itemIC);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // For example, a finish count of 2 and a task count of 3 give （2/3）, with full-width
            // brackets around it.
            holder.itemNum.setText("（" + taskBean.getFinish_num() + "/" + taskBean.getTask_num() + "）");

            // With no reward, the reward text and icon are cleared so a recycled row shows none.
            if (taskBean.getReward() != null) {
                holder.itemReward.setText("*" + taskBean.getReward().getValue());
                GlideUtils.getInstance().glideLoad(context, taskBean.getReward().getCover(), holder.itemR);
            } else {
                holder.itemReward.setText("");
                holder.itemR.setImageDrawable(null);
            }

            // Reaching or passing the target, for example 3 of 3 or 4 of 3, picks the first status
            // text and the selected state; 0 of 0 also counts as reached. Both branches set the
            // selected flag, so a recycled row never keeps an old state.
            if (taskBean.getFinish_num() >= taskBean.getTask_num()) {
                holder.itemStatus.setText(R.string.task_item_stu);
                holder.itemStatus.setSelected(true);
            } else {
                holder.itemStatus.setText(R.string.task_item_st);
                holder.itemStatus.setSelected(false);
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView itemIC, itemR;
        private TextView itemName, itemNum, itemStatus, itemReward;

        public ViewHolder(View view) {
            super(view);
            itemStatus = view.findViewById(R.id.task_status_tv);
            itemName = view.findViewById(R.id.task_title_tv);
            itemReward = view.findViewById(R.id.task_reward_tv);
            itemNum = view.findViewById(R.id.task_num_tv);
            itemIC = view.findViewById(R.id.task_iv);
            itemR = view.findViewById(R.id.task_reward_iv);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null) {
                        // The position is read at tap time, so a row that moved after binding
                        // still reports its current item. NO_POSITION (-1), seen during removal or
                        // before layout, ends the tap without a callback.
                        int pos = getAdapterPosition();
                        if (pos < 0) {
                            return;
                        }
                        callBack.onItemClick(getData().get(pos), pos);
                    }
                }
            });
        }
    }

    public interface TaskAdapterCallBack {
        void onItemClick(TaskBean taskBean, int position);
    }
}
