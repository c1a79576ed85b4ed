/*
 * Lists UserHandBean entries behind a fixed add row. Position 0 always inflates the add layout,
 * and every later position a card with cover, name, count and visibility label. The item count and
 * the card data come from the list given to the constructor, not from the base class's data. Taps
 * on the add row, a card or a card's settings icon all go to one OnItemClickListener with the
 * tapped view and the current adapter position, so the receiver tells them apart by the view.
 */
package com.dortanor.littlebearaccount.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.model.entity.UserHandBean;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnItemClickListener;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.RoundishImageView;

import java.util.ArrayList;
import java.util.List;

public class UserHandAdapter extends BaseAdapter<RecyclerView.ViewHolder, UserHandBean> {

    public static final int TYPE_ADD = 111;
    public static final int TYPE_NORMAL = 222;

    /**
     * The constructor replaces this with the caller's list and keeps that same list. Later changes
     * to it show once the owner notifies the adapter.
     */
    private List<UserHandBean> datas = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;
    private OnItemClickListener onItemClickListener;

    /**
     * The inflater is built once from the given context, and both row layouts are inflated with it
     * rather than with the parent's context.
     */
    public UserHandAdapter(Context context, List<UserHandBean> datas) {
        this.datas = datas;
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD) {
            View view = layoutInflater.inflate(R.layout.user_hand_add_item, parent, false);
            return new AddNewViewHolder(view);
        }
        View view = layoutInflater.inflate(R.layout.user_hand_item, parent, false);
        return new HandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add row binds no data; only its click is wired.
        if (holder instanceof AddNewViewHolder) {
            ((AddNewViewHolder) holder).addNewLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(view, holder.getAdapterPosition());
                    }
                }
            });
        } else {
            try {
                // A card row reads the list at its own position, so element 0 is never shown as a
                // card; for a list of 3, positions 1 and 2 are cards. The whole bind sits in one
                // try, so an error part way through leaves the rest of the row as it was last
                // bound.
                UserHandBean data = datas.get(position);
                ((HandViewHolder) holder).userHandSettingImg.setTag(data);
                ((HandViewHolder) holder).userHandSettingImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The bean is stored as the view's tag, so the receiver can read it from
                        // the clicked view. The position is read at tap time.
                        if (onItemClickListener != null) {
                            onItemClickListener.onClick(view, holder.getAdapterPosition());
                        }
                    }
                });
                ((HandViewHolder) holder).userHandLayout.setTag(data);
                ((HandViewHolder) holder).userHandLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onClick(view, holder.getAdapterPosition());
                        }
                    }
                });
                ((HandViewHolder) holder).name.setText(data.getName());
                ((HandViewHolder) holder).number.setText(String.format(context.getResources().getString(R.string.add_hand_num), data.getJournal_number() + ""));
                // An authority of 1 shows the public label; any other value, 0 included, shows the
                // private one.
                if (data.getAuthority() == 1) {
                    ((HandViewHolder) holder).type.setText(R.string.add_hand_public);
                } else {
                    ((HandViewHolder) holder).type.setText(R.string.add_hand_private);
                }
                GlideUtils.getInstance().glideLoad(context, data.getCover(), ((HandViewHolder) holder).userHandBgImg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public int getItemCount() {
        // The add row is counted within the list size: a list of 3 gives 3 rows, the add row plus
        // 2 cards. An empty list shows nothing, not even the add row.
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_ADD;
        return TYPE_NORMAL;
    }


    private class AddNewViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout addNewLayout;

        public AddNewViewHolder(View view) {
            super(view);
            addNewLayout = (RelativeLayout) view.findViewById(R.id.user_hand_add_item_layout);
        }
    }

    private class HandViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout userHandLayout;
        private RoundishImageView userHandBgImg;
        private ImageView userHandSettingImg;
        private TextView name;
        private TextView number;
        private TextView type;

        public HandViewHolder(View view) {
            super(view);
            userHandLayout = (RelativeLayout) view.findViewById(R.id.user_hand_item_layout);
            userHandBgImg = (RoundishImageView) view.findViewById(R.id.user_hand_item_bg);
            userHandSettingImg = (ImageView) view.findViewById(R.id.user_hand_item_setting);
            name = (TextView) view.findViewById(R.id.user_hand_item_name);
            number = (TextView) view.findViewById(R.id.user_hand_item_num);
            type = (TextView) view.findViewById(R.id.user_hand_item_type);
        }
    }

}
