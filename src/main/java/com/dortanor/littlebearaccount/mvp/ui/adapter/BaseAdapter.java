/*
 * Base RecyclerView adapter that keeps its items in a private list, replaces them with setData,
 * appends with addData and counts rows from that list.
 */
package com.dortanor.littlebearaccount.mvp.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T extends RecyclerView.ViewHolder, D> extends RecyclerView.Adapter<T> {


    private List<D> mData = new ArrayList<>();


    public void setData(List<D> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public List<D> getData() {
        return mData;
    }

    private int fPosition = 0;

    public void addData(List<D> data) {
        if (data != null && data.size() > 0) {
            // The old size is where the insertion starts; for example, with 5 existing items and 3
            // new ones it notifies 3 rows inserted at 5.
            fPosition = getItemCount();
            mData.addAll(data);
            notifyItemRangeInserted(fPosition, data.size());
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
