/*
 * Displays a list of SelectTypeBean entries as selectable tiles, all using one item layout. With
 * type 1, each tile shows the bean's image and a label in tvText2; with any other type, it shows
 * only a label in tvText. The highlighted state comes from each bean's isSelect flag. A tap only
 * reports the view and position to the listener, so changing the selection means updating the
 * beans and notifying the adapter.
 */
package com.dortanor.littlebearaccount.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.model.entity.SelectTypeBean;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;

import java.util.ArrayList;

public class SelectTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the only view type; getItemViewType returns it for every position.
     */
    static final int TYPE_PHOTO = 2;

    private Context mContext;
    private ArrayList<SelectTypeBean> typeData = new ArrayList<>();
    private int mType = 0;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener = null;

    /**
     * The caller's list itself is kept, not a copy, so changes made through that reference appear
     * after a notify call. A null list fails in getItemCount.
     */
    public SelectTypeAdapter(Context context, ArrayList<SelectTypeBean> typeData, int type) {
        this.typeData = typeData;
        this.mContext = context;
        this.mType = type;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is ignored because every row uses the same layout.
        View view = inflater.inflate(R.layout.edit_select_item_right, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PhotoViewHolder) {

            ((PhotoViewHolder) holder).rlLayout.setSelected(typeData.get(position).isSelect());

            // Type 1 shows the image plus tvText2. The other branch hides the image and uses
            // tvText, which also mirrors the bean's selection state.
            if (mType == 1) {
                ((PhotoViewHolder) holder).tvText2.setText(typeData.get(position).getType());
                ((PhotoViewHolder) holder).ivImage.setVisibility(View.VISIBLE);
                ((PhotoViewHolder) holder).tvText.setVisibility(View.GONE);
                ((PhotoViewHolder) holder).tvText2.setVisibility(View.VISIBLE);
                GlideUtils.getInstance().glideLoad(mContext, typeData.get(position).getImage(), ((PhotoViewHolder) holder).ivImage);
            } else {
                ((PhotoViewHolder) holder).tvText.setSelected(typeData.get(position).isSelect());
                ((PhotoViewHolder) holder).tvText.setText(typeData.get(position).getType());
                ((PhotoViewHolder) holder).ivImage.setVisibility(View.GONE);
                ((PhotoViewHolder) holder).tvText.setVisibility(View.VISIBLE);
                ((PhotoViewHolder) holder).tvText2.setVisibility(View.GONE);
            }

            ((PhotoViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // position is the value from bind time, passed on unchanged; the listener
                        // decides what a tap means.
                        onItemClickListener.onClick(v, position);

                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return typeData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_PHOTO;
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rlLayout;
        private ImageView ivImage;
        private TextView tvText;
        private TextView tvText2;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            rlLayout = itemView.findViewById(R.id.rl_layout);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvText = itemView.findViewById(R.id.tv_text);
            tvText2 = itemView.findViewById(R.id.tv_text_2);

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
