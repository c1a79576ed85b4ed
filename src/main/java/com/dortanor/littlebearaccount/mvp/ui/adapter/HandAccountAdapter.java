/*
 * Presents hand-account entries from the base adapter's getData() list either as list rows or as
 * grid tiles, switched by setGrid. setEditMode shows a checkbox on each item, and its state is
 * written back into the HandAccountBean, so the selection lives in the data rather than in the
 * views. Share, move, row and tile clicks all go to one OnItemClickListener with the bound
 * position. Each clicked view carries its bean as its tag, so the listener can tell which action
 * and entry it was. Both setters refresh every item through notifyDataSetChanged.
 */
package com.dortanor.littlebearaccount.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.utils.OnMultiClickListener;
import com.dortanor.littlebearaccount.mvp.model.entity.HandAccountBean;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnItemClickListener;
import com.dortanor.littlebearaccount.mvp.ui.utils.ConvertUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.DateUtil;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;

import java.util.List;

public class HandAccountAdapter extends BaseAdapter<RecyclerView.ViewHolder, HandAccountBean> {
    private OnItemClickListener onItemClickListener;
    /**
     * Chooses the view type: true builds grid tiles, false builds list rows.
     */
    private boolean isGrid = false;
    private Context context;
    /**
     * When true, checkboxes show and the list-row share and move icons are disabled.
     */
    boolean mEditMode = false;

    public HandAccountAdapter(Context context) {
        super();
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Only triggers a full refresh. Rows are re-read from getData(), not from the argument, so the
     * caller must update that list first.
     */
    public void notifyAdapter(List<HandAccountBean> list){
        notifyDataSetChanged();
    };


    //设置编辑模式
    public void setEditMode(boolean isEdit) {
        mEditMode = isEdit;
        notifyDataSetChanged();
    }

    //设置grid样式
    public void setGrid(boolean grid) {
        isGrid = grid;
        // A full refresh is needed because the view type changes for every item, so all holders
        // are created again with the other layout.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 1 inflates the grid tile; any other value falls back to the list row layout.
        if (viewType == 1) {
            return new GridItemViewHolder(LayoutInflater.from(context).inflate(R.layout.account_grid_item, viewGroup, false));
        } else {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.hand_account_item, viewGroup, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, so list rows and grid tiles are never mixed.
        int type = 0;
        if (isGrid) {
            type = 1;
        } else {
            type = 0;
        }

        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        // bean is final so the checkbox listener below can write the selection back into it.
        final HandAccountBean bean = getData().get(position);//当前数据


        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            if (mEditMode) {
                itemViewHolder.itemBox.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.itemBox.setVisibility(View.GONE);
            }
            // Marks the holder as not recyclable, so RecyclerView does not hand it to another
            // position and the listeners attached here stay tied to this bean.
            itemViewHolder.setIsRecyclable(false);

            if (bean != null) {
                //当前的选中状态
                if (bean.isSelect()) {
                    // The checked state is restored before this bind attaches its change listener,
                    // so restoring the stored selection does not run that listener.
                    itemViewHolder.itemBox.setChecked(true);
                } else {
                    itemViewHolder.itemBox.setChecked(false);
                }

                // record_date gets a midnight time appended before DateUtil.format renders it as
                // year-month-day text. If any step in this block throws, the remaining fields are
                // left unset and only the stack trace is printed.
                try {
                    itemViewHolder.accountItemDateTxt.setText(DateUtil.format("yyyy年MM月dd日", bean.getRecord_date() + " 00:00:00"));
                    itemViewHolder.accountItemWeekTxt.setText(ConvertUtils.convertWeekDay(bean.getWeek_day()));
                    itemViewHolder.accountItemNameTxt.setText(bean.getTitle());

                    GlideUtils.getInstance().glideLoadNoMemoryCache(context, bean.getCover(), itemViewHolder.itemHeadImg);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // In edit mode, share and move are disabled so they take no clicks while items are
                // being selected; the row itself stays clickable.
                if (mEditMode) {
                    itemViewHolder.itemShareImg.setEnabled(false);
                    itemViewHolder.itemMoveImg.setEnabled(false);
                } else {
                    itemViewHolder.itemShareImg.setEnabled(true);
                    itemViewHolder.itemMoveImg.setEnabled(true);
                }
                //分享
                itemViewHolder.itemShareImg.setTag(bean);
                itemViewHolder.itemShareImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (onItemClickListener != null) {
                            // The listener gets the clicked view, whose tag is this bean, and the
                            // position captured at bind time.
                            onItemClickListener.onClick(v, position);
                        }
                    }
                });
                //移动
                itemViewHolder.itemMoveImg.setTag(bean);
                itemViewHolder.itemMoveImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onClick(v, position);
                        }
                    }
                });

                //item点击事件
                itemViewHolder.accountItemLaout.setTag(bean);
                itemViewHolder.accountItemLaout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onClick(v, position);
                        }
                    }
                });

                //选中操作
                itemViewHolder.itemBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Writes the user's choice into the bean, so it survives rebinds and can
                        // be read back from getData().
                        if (isChecked) {
                            //选中状态
                            bean.setSelect(true);
                        } else {
                            bean.setSelect(false);
                        }

                    }
                });

            }

        } else {
            // Any holder that is not a list row is a grid tile, since onCreateViewHolder builds
            // only these two types.
            GridItemViewHolder gridItemViewHolder = (GridItemViewHolder) viewHolder;
            if (mEditMode) {
                gridItemViewHolder.itemBox.setVisibility(View.VISIBLE);
            } else {
                gridItemViewHolder.itemBox.setVisibility(View.GONE);
            }
            gridItemViewHolder.setIsRecyclable(false);
            if (bean != null) {
                //当前的选中状态
                if (bean.isSelect()) {
                    gridItemViewHolder.itemBox.setChecked(true);
                } else {
                    gridItemViewHolder.itemBox.setChecked(false);
                }
                // Uses the same midnight-suffix date formatting as the list row; the tile has no
                // weekday field.
                try {
                    gridItemViewHolder.itemDateTxt.setText(DateUtil.format("yyyy年MM月dd日", bean.getRecord_date() + " 00:00:00"));
                    gridItemViewHolder.itemNameTxt.setText(bean.getTitle());
                    GlideUtils.getInstance().glideLoadNoMemoryCache(context, bean.getCover(), gridItemViewHolder.itemImg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                gridItemViewHolder.gridLayout.setTag(bean);
                // Tile clicks go through OnMultiClickListener, while list-row clicks use plain
                // click listeners.
                gridItemViewHolder.gridLayout.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onClick(v, position);
                        }
                    }
                });

                //选中操作
                gridItemViewHolder.itemBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            //选中状态
                            bean.setSelect(true);
                        } else {
                            bean.setSelect(false);
                        }

                    }
                });

            }
        }
    }


    /**
     * List row holder, with title, weekday, date, cover, share and move icons, a checkbox and the
     * clickable row layout.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView accountItemWeekTxt, accountItemNameTxt, accountItemDateTxt;
        private ImageView itemMoveImg, itemShareImg,itemHeadImg;
        private CheckBox itemBox;
        private RelativeLayout accountItemLaout, rlItem;


        public ItemViewHolder(View itemView) {
            super(itemView);
            accountItemLaout = (RelativeLayout) itemView.findViewById(R.id.account_item_layout);
            accountItemNameTxt = (TextView) itemView.findViewById(R.id.account_item_name);
            accountItemWeekTxt = (TextView) itemView.findViewById(R.id.account_item_week);
            accountItemDateTxt = (TextView) itemView.findViewById(R.id.account_iten_date);

            itemMoveImg = (ImageView) itemView.findViewById(R.id.account_item_move);
            itemShareImg = (ImageView) itemView.findViewById(R.id.account_item_share);
            itemBox = (CheckBox) itemView.findViewById(R.id.account_item_checkbox);
            rlItem = (RelativeLayout) itemView.findViewById(R.id.rl_item);

            itemHeadImg = (ImageView) itemView.findViewById(R.id.account_item_head);


        }
    }


    /**
     * Grid tile holder, with cover, title, date, a checkbox and the clickable tile layout.
     */
    public class GridItemViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout gridLayout;
        private CheckBox itemBox;
        private ImageView itemImg;
        private TextView itemNameTxt, itemDateTxt;


        public GridItemViewHolder(View itemView) {
            super(itemView);
            gridLayout = (RelativeLayout) itemView.findViewById(R.id.grid_layout);

            itemNameTxt = (TextView) itemView.findViewById(R.id.account_name);
            itemDateTxt = (TextView) itemView.findViewById(R.id.account_date);
            itemBox = (CheckBox) itemView.findViewById(R.id.account_checkbox);
            itemImg = (ImageView) itemView.findViewById(R.id.account_img);

        }
    }


}
