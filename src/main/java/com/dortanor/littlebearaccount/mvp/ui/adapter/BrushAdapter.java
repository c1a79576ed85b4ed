/*
 * Feeds a brush picker with either built-in drawable resources or image paths, switched by the
 * type string passed to setData. In the "线条" type, rows show drawables from the int array and a
 * click reports only the position and type. In any other type, rows load images from the path
 * list, and a click fetches the full bitmap with Glide and reports it once the bitmap is ready.
 * The default type is "线条", so the array must be supplied through setData before the list is
 * shown, because getItemCount reads its length.
 */
package com.dortanor.littlebearaccount.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.OtherUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 水印笔刷设置Adapter
 */
public class BrushAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int TYPE_PHOTO = 2;

    /**
     * Kept by reference from setData and null until that call.
     */
    private int[] Rid; //静态水印

    private List<String> pathData = new ArrayList<>(); //动态水印
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Any value other than "线条" selects the path list.
     */
    private String mType = "线条"; //类型


    public interface OnItemClickListener {
        void onClick(Bitmap bitmap, int position, String path, String Type);
    }

    private OnItemClickListener onItemClickListener = null;

    public BrushAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.edit_brush_item, parent, false);
        BrushAdapter.BrushViewHolder holder = new BrushAdapter.BrushViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BrushViewHolder) {
            // This is the same test that getItemCount uses, so the position indexes the source
            // that was counted.
            if ("线条".equals(mType)) {
                ((BrushViewHolder) holder).ivPhoto.setScaleType(ImageView.ScaleType.FIT_START);
                try {
                    ((BrushViewHolder) holder).ivPhoto.setImageResource(Rid[position]);
                } catch (OutOfMemoryError | Exception e) {
                    e.printStackTrace();
                }
            } else {
                BrushViewHolder brushViewHolder = ((BrushViewHolder) holder);
                brushViewHolder.ivPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtils.getInstance().glideLoadNoMemoryCache(mContext, pathData.get(position), brushViewHolder.ivPhoto);

            }
            ((BrushViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        if ("线条".equals(mType)) {
                            // Static brushes need no bitmap, so null and an empty path are
                            // reported.
                            onItemClickListener.onClick(null, position, "", mType);
                        } else {
                            try {
                                // The position captured at bind time can be beyond a list that has
                                // since shrunk; in that case the rows are redrawn instead of
                                // loading anything.
                                if (pathData.size() > position) {
                                    final String path = pathData.get(position);
                                    // Glide loads the bitmap asynchronously from the URL built by
                                    // OtherUtils.getHttpUrl, and the listener is called only from
                                    // onResourceReady, so a failed load produces no callback.
                                    Glide.with(mContext)
                                            .asBitmap()
                                            .load(OtherUtils.getHttpUrl(path))
                                            .into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                    onItemClickListener.onClick(resource, position, path, mType);
                                                }
                                            });
                                } else {
                                    notifyDataSetChanged();
                                }
                            } catch (OutOfMemoryError | Exception e) {
                                e.printStackTrace();
                                notifyDataSetChanged();
                            }
                        }
                    }
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        return "线条".equals(mType) ? Rid.length : pathData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //设置动态数据
    public void setData(List<String> pathData, String type) {
        // Copies the paths into the adapter's own list, so later edits to the caller's list do not
        // change the rows.
        this.pathData.clear();
        this.pathData.addAll(pathData);
        mType = type;
        notifyDataSetChanged();
    }

    //设置静态数据
    public void setData(int[] Rid, String type) {
        this.Rid = Rid;
        mType = type;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Single view type; onCreateViewHolder ignores it.
        return TYPE_PHOTO;
    }


    public static class BrushViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPhoto;

        public BrushViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
        }
    }

}
