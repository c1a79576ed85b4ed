// Stand-in for picturelib (me.zyq.picturelib): the horizontal strip of crop shapes or frames.
// Each item shows its PhotoBean.rid drawable (an item without one shows "原图", no shape/frame)
// and a border while selected. Taps are read by the caller (RecyclerItemClickListener).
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

import java.util.ArrayList;

import me.zyq.picturelib.entity.PhotoBean;

public class CropAdapter extends RecyclerView.Adapter<CropAdapter.Holder> {
    private final Context context;
    private final ArrayList<PhotoBean> data;

    public CropAdapter(Context context, ArrayList<PhotoBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float d = context.getResources().getDisplayMetrics().density;
        int size = (int) (64 * d);
        int pad = (int) (4 * d);
        FrameLayout cell = new FrameLayout(context);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
        lp.setMargins(pad, pad, pad, pad);
        cell.setLayoutParams(lp);
        cell.setPadding(pad, pad, pad, pad);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        cell.addView(image, new FrameLayout.LayoutParams(-1, -1));
        TextView none = new TextView(context);
        none.setText("原图");
        none.setGravity(Gravity.CENTER);
        none.setTextColor(Color.DKGRAY);
        cell.addView(none, new FrameLayout.LayoutParams(-1, -1));
        return new Holder(cell, image, none, (int) (2 * d));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PhotoBean bean = data.get(position);
        if (bean.getRid() != 0) {
            holder.image.setImageResource(bean.getRid());
            holder.none.setVisibility(View.GONE);
        } else {
            holder.image.setImageDrawable(null);
            holder.none.setVisibility(View.VISIBLE);
        }
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(holder.stroke * 3);
        bg.setStroke(holder.stroke, bean.isSelect() ? Color.parseColor("#FF8A65") : Color.parseColor("#DDDDDD"));
        holder.itemView.setBackground(bg);
        holder.itemView.setSelected(bean.isSelect());
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView none;
        final int stroke;

        Holder(FrameLayout cell, ImageView image, TextView none, int stroke) {
            super(cell);
            this.image = image;
            this.none = none;
            this.stroke = stroke;
        }
    }
}
