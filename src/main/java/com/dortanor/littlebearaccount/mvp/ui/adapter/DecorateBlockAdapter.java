/*
 * Shows a single-choice list of furniture block names and keeps one selected index, marking that
 * row with setSelected on its TextView. Taps, setSelectIndex and setSelectById all change the
 * selection, and each redraws the whole list; a tap also reports the tapped block to the optional
 * callback. setBlocks replaces the contents and moves the selection back to the first entry.
 */
package com.dortanor.littlebearaccount.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.utils.OnMultiClickListener;
import com.dortanor.littlebearaccount.mvp.model.entity.response.FurnitureBlockSortResponse;

import java.util.ArrayList;
import java.util.List;

public class DecorateBlockAdapter extends RecyclerView.Adapter<DecorateBlockAdapter.ViewHolder> {
    private List<FurnitureBlockSortResponse> blocks = new ArrayList<>();
    private BlockAdapterCallBack listener;

    private int selectIndex = 0;

    public void setBlocks(List<FurnitureBlockSortResponse> blocks) {
        // The selection returns to 0, and the blocks are copied into the adapter's own ArrayList,
        // so later additions or removals in the caller's list do not show up here.
        selectIndex = 0;
        this.blocks.clear();
        this.blocks.addAll(blocks);
        notifyDataSetChanged();
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    /**
     * 获取选中项
     */
    public FurnitureBlockSortResponse getSelectBlock() {
        // Returns null for an empty list; otherwise the block at the stored index.
        if (blocks.size() > 0) {
            return blocks.get(selectIndex);
        }
        return null;
    }

    /**
     * 根据Id选中item项
     */
    public void setSelectById(int id) {
        // Scans for the first block with a matching id; no match falls back to index 0. For
        // example ids [3, 7, 9] with id 7 select 1, and id 5 selects 0. This local shadows the
        // field until setSelectIndex stores it.
        int selectIndex = 0;
        for (int i = 0; i < blocks.size(); i++) {
            if (id == blocks.get(i).getId()) {
                selectIndex = i;
                break;
            }
        }
        setSelectIndex(selectIndex);
    }

    public void setListener(BlockAdapterCallBack listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_decorate_block, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvBlock.setText(blocks.get(position).getName());
        // Only the row whose position equals selectIndex is selected, so each redraw clears every
        // other row.
        holder.tvBlock.setSelected(selectIndex == position);
    }

    @Override
    public int getItemCount() {
        return blocks.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvBlock;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvBlock = itemView.findViewById(R.id.tv_block);
            itemView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The selection is stored before the callback runs, so getSelectBlock already
                    // returns the tapped block inside blockOnClick.
                    setSelectIndex(getPosition());
                    if (listener != null) {
                        listener.blockOnClick(blocks.get(getPosition()));
                    }
                }
            });
        }
    }

    public interface BlockAdapterCallBack {
        void blockOnClick(FurnitureBlockSortResponse block);
    }
}
