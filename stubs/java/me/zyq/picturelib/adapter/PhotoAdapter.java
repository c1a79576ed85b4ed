// Stand-in for picturelib (me.zyq.picturelib): the horizontal strip of chosen photos. Each photo
// shows its thumbnail, a border while selected and a delete mark; after the photos comes an add
// cell while fewer than MAX_COUNT are there. The caller changes the list and refreshes.
package me.zyq.picturelib.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import me.zyq.picturelib.entity.PhotoBean;

public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int MAX_COUNT = 5;
    private static final int TYPE_PHOTO = 0;
    private static final int TYPE_ADD = 1;

    private final Context context;
    private final ArrayList<PhotoBean> data;
    private OnItemAddListener addListener;
    private OnItemClickListener clickListener;
    private OnItemDelListener delListener;

    public interface OnItemAddListener {
        void onAdd();
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public interface OnItemDelListener {
        void onItemDel(int position);
    }

    public PhotoAdapter(Context context, ArrayList<PhotoBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemAddListener(OnItemAddListener listener) {
        this.addListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnItemDelListener(OnItemDelListener listener) {
        this.delListener = listener;
    }

    @Override
    public int getItemCount() {
        int n = data == null ? 0 : data.size();
        return n < MAX_COUNT ? n + 1 : n;
    }

    @Override
    public int getItemViewType(int position) {
        return position < (data == null ? 0 : data.size()) ? TYPE_PHOTO : TYPE_ADD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float d = context.getResources().getDisplayMetrics().density;
        int size = (int) (72 * d);
        int pad = (int) (4 * d);
        FrameLayout cell = new FrameLayout(context);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
        lp.setMargins(pad, pad, pad, pad);
        cell.setLayoutParams(lp);
        cell.setPadding(pad, pad, pad, pad);
        if (viewType == TYPE_ADD) {
            TextView add = new TextView(context);
            add.setText("+");
            add.setTextSize(28);
            add.setTextColor(Color.GRAY);
            add.setGravity(Gravity.CENTER);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#F2F2F2"));
            bg.setCornerRadius(6 * d);
            cell.setBackground(bg);
            cell.addView(add, new FrameLayout.LayoutParams(-1, -1));
            cell.setOnClickListener(v -> {
                if (addListener != null) {
                    addListener.onAdd();
                }
            });
            return new RecyclerView.ViewHolder(cell) {
            };
        }
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(-1, -1));
        TextView del = new TextView(context);
        del.setText("×");
        del.setTextColor(Color.WHITE);
        del.setGravity(Gravity.CENTER);
        GradientDrawable delBg = new GradientDrawable();
        delBg.setShape(GradientDrawable.OVAL);
        delBg.setColor(Color.parseColor("#99000000"));
        del.setBackground(delBg);
        int delSize = (int) (20 * d);
        cell.addView(del, new FrameLayout.LayoutParams(delSize, delSize, Gravity.TOP | Gravity.END));
        PhotoHolder holder = new PhotoHolder(cell, image, (int) (2 * d));
        cell.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && clickListener != null) {
                clickListener.onClick(v, pos);
            }
        });
        del.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && delListener != null) {
                delListener.onItemDel(pos);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof PhotoHolder)) {
            return;
        }
        PhotoHolder h = (PhotoHolder) holder;
        PhotoBean bean = data.get(position);
        Glide.with(context).load(bean.getPath()).centerCrop().into(h.image);
        GradientDrawable bg = new GradientDrawable();
        bg.setStroke(h.stroke, bean.isSelect() ? Color.parseColor("#FF8A65") : Color.TRANSPARENT);
        h.itemView.setBackground(bg);
        h.itemView.setSelected(bean.isSelect());
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final int stroke;

        PhotoHolder(View cell, ImageView image, int stroke) {
            super(cell);
            this.image = image;
            this.stroke = stroke;
        }
    }
}
