/*
 * Shows reward periods as rows, each with a date title and a nested list of ranked users held by
 * its own RewardItemAdapter. rewardType picks the title: "week" gives a month.day range, and any
 * other value gives a month name. Row 0 is the latest period shown, and each later row steps one
 * week or one month further back. setActivity must come before holders are created, because each
 * holder hands the activity to its nested adapter and layout manager.
 */
package com.dortanor.littlebearaccount.mvp.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.model.entity.RewardBean;
import com.dortanor.littlebearaccount.mvp.ui.utils.XTimeUtils;

import java.util.Calendar;
import java.util.TimeZone;

public class RewardAdapter extends BaseAdapter<RewardAdapter.RewardViewHolder, RewardBean> {

    private Activity mActivity;
    /**
     * Compared with "week" through equals, so null or any other string takes the month branch.
     */
    private String rewardType = "week";

    @Override
    public int getItemCount() {
        return getData().size();
    }


    @Override
    public RewardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reward_view, parent, false);
        return new RewardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RewardViewHolder holder, int position) {
        RewardBean data = getData().get(position);
        if(data != null) {
            holder.rewardItemAdapter.setData(data.getList());
            // Passes 7 days per row for the week title and the number of months back for the month
            // title, so row 2 passes 14 and 3.
            setTimes(holder.tvTitle, position * 7, position + 1);
        }
    }


    private void setTimes(TextView mTimes, int num, int num2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int day = calendar.get(Calendar.DATE); //获取日
        int month = calendar.get(Calendar.MONTH); //获取月
        int year = calendar.get(Calendar.YEAR); //获取年
        if("week".equals(rewardType)){
            int daysBack = 0;
            switch (XTimeUtils.getWeekIndex(XTimeUtils.getTimes())) {//现在是周几
                // daysBack is the day offset from today back to the end of the shown week. Example:
                // index 4 on the 10th at row 0 gives daysBack = 3, end on the 7th, start on the 1st,
                // text "M.1~M.7". An index outside 1 to 7 leaves daysBack at 0, so the range ends
                // today.
                case 1: daysBack = 7 + num; break;
                case 2: daysBack = 1 + num; break;
                case 3: daysBack = 2 + num; break;
                case 4: daysBack = 3 + num; break;
                case 5: daysBack = 4 + num; break;
                case 6: daysBack = 5 + num; break;
                case 7: daysBack = 6 + num; break;
            }
            // clear() drops the time of day, and the lenient fields then rebuild the date, so a
            // day at zero or below rolls into the previous month. For example, March 2 with
            // daysBack 3 sets day -1, which resolves to February 27 in a non-leap year.
            // Subtracting 6 more days gives the start of the 7-day range.
            calendar.clear();
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DATE, day - daysBack);
            calendar.set(Calendar.YEAR, year);
            calendar.add(Calendar.DATE, -6);
            String weekS = (calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.DATE);//该周开始

            // The same date is rebuilt without the 6-day step to give the range end. Both ends
            // print month plus one because Calendar months count from 0.
            calendar.clear();
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DATE, day - daysBack);
            calendar.set(Calendar.YEAR, year);
            calendar.add(Calendar.DATE, 0);
            String weekE = (calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.DATE);//该周结束
            mTimes.setText(weekS + "~" + weekE);
        } else {//月
            calendar.clear();
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DATE, day);
            calendar.set(Calendar.YEAR, year);
            // Steps back position + 1 months, so in May row 0 shows 4月 and row 1 shows 3月. add
            // clamps the kept day to the target month's length, and only the month is read.
            calendar.add(Calendar.MONTH, -num2);
            int m = calendar.get(Calendar.MONTH) + 1;
            mTimes.setText(m + "月");
        }



    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public class RewardViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public RecyclerView rvList;
        public RewardItemAdapter rewardItemAdapter;

        public RewardViewHolder(View view) {
            super(view);
            rvList = view.findViewById(R.id.rv_list_view);
            tvTitle = view.findViewById(R.id.reward_day_tv);
            rewardItemAdapter = new RewardItemAdapter();
            // The nested adapter gets the activity held when this holder is created. A later
            // setActivity call does not reach holders already built.
            rewardItemAdapter.setActivity(mActivity);
            rvList.setLayoutManager(new LinearLayoutManager(mActivity));
            rvList.setAdapter(rewardItemAdapter);
        }
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }
}
