/*
 * Shows a row of colour swatches built from ColorBean entries. Each swatch's background drawable
 * is tinted with the bean's colour string, and the row is marked selected from the bean's flag. A
 * tap on a swatch reports the view and position to one listener, while the more-colour icon has
 * its own listener, though every holder hides that icon when it is created. The adapter holds the
 * caller's list itself, so selection changes made there show only after the adapter is notified.
 */
package com.dortanor.littlebearaccount.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.model.entity.ColorBean;

import java.util.ArrayList;

public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int TYPE_PHOTO = 2;

    private ArrayList<ColorBean> colorData = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    private OnItemClickListener onItemClickListener = null;

    public interface OnItemMoreClickListener {
        void onMoreColor();
    }

    private OnItemMoreClickListener onItemMoreClickListener = null;

    public ColorAdapter(Context context, ArrayList<ColorBean> listMedia) {
        // Replaces the default empty list with the caller's list by reference; a null list would
        // make getItemCount throw.
        colorData = listMedia;
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.edit_color_item, parent, false);
        PhotoViewHolder holder = new PhotoViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Selection comes from the bean's flag, and the colour string must be one that
        // Color.parseColor accepts, such as "#FF0000", or binding throws IllegalArgumentException.
        if (holder instanceof PhotoViewHolder) {
            ((PhotoViewHolder) holder).rlLayout.setSelected(colorData.get(position).isSelect());
            ((PhotoViewHolder) holder).ivColor.setColor(Color.parseColor(colorData.get(position).getColor()));
            ((PhotoViewHolder) holder).rlLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Reports the position captured at bind time.
                        onItemClickListener.onClick(v, position);
                    }
                }
            });

            ((PhotoViewHolder) holder).ivMoreColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemMoreClickListener != null) {
                        onItemMoreClickListener.onMoreColor();
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return colorData.size();
    }

    public void setOnItemMoreClickListener(OnItemMoreClickListener listener) {
        this.onItemMoreClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_PHOTO;
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private GradientDrawable ivColor;
        private RelativeLayout rlLayout;
        private ImageView ivMoreColor;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            // The swatch colour is applied to this view's background, which must be a
            // GradientDrawable, or the cast throws ClassCastException.
            ivColor = (GradientDrawable) itemView.findViewById(R.id.iv_color).getBackground();
            rlLayout = (RelativeLayout) itemView.findViewById(R.id.rl_layout);
            ivMoreColor = (ImageView) itemView.findViewById(R.id.iv_more_color);
            // Hidden in every holder, so the more-colour listener can fire only if something makes
            // the icon visible again.
            ivMoreColor.setVisibility(View.GONE);
        }
    }
}
