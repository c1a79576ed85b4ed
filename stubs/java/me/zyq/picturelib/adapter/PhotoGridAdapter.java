// Stand-in for picturelib (me.zyq.picturelib): the picker grid of the device's images. Tapping a
// photo checks or unchecks it, after asking the OnPicCheckListener (which may refuse). The
// selection is the live list of paths from getSelectedPhotos(), in tap order; a caller may change
// it and then call notifyDataSetChanged(). queryPhotos reads the images from MediaStore.
package me.zyq.picturelib.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.zyq.picturelib.entity.Photo;
import me.zyq.picturelib.event.OnPicCheckListener;

public class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.Holder> {
    private final Context context;
    private final int column;
    private final List<Photo> photos = new ArrayList<>();
    private final List<String> selectedPhotos = new ArrayList<>();
    private OnPicCheckListener onPicCheckListener;

    /** originalPhotos (nullable): paths that start checked. */
    public PhotoGridAdapter(Context context, int column, List<String> originalPhotos) {
        this.context = context;
        this.column = Math.max(1, column);
        if (originalPhotos != null) {
            selectedPhotos.addAll(originalPhotos);
        }
    }

    /**
     * The device's images, newest first, leaving out GIFs unless showGif and files that are gone.
     * It reads the content provider: call it off the main thread.
     */
    public static List<Photo> queryPhotos(Context context, boolean showGif) {
        List<Photo> result = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA};
        String selection = showGif ? null : MediaStore.Images.Media.MIME_TYPE + "!=?";
        String[] args = showGif ? null : new String[]{"image/gif"};
        try (Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, selection, args, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(0);
                if (path != null && new File(path).exists()) {
                    result.add(new Photo(path));
                }
            }
        }
        return result;
    }

    public void setPhotos(List<Photo> list) {
        photos.clear();
        if (list != null) {
            photos.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<String> getSelectedPhotos() {
        return selectedPhotos;
    }

    public void setOnPicCheckListener(OnPicCheckListener listener) {
        this.onPicCheckListener = listener;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float d = context.getResources().getDisplayMetrics().density;
        int width = parent.getMeasuredWidth() > 0 ? parent.getMeasuredWidth()
                : context.getResources().getDisplayMetrics().widthPixels;
        int size = width / column;
        int gap = (int) (1 * d);
        FrameLayout cell = new FrameLayout(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        cell.setPadding(gap, gap, gap, gap);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(-1, -1));
        TextView check = new TextView(context);
        check.setGravity(Gravity.CENTER);
        check.setTextColor(Color.WHITE);
        int checkSize = (int) (22 * d);
        FrameLayout.LayoutParams clp = new FrameLayout.LayoutParams(checkSize, checkSize, Gravity.TOP | Gravity.END);
        clp.setMargins(0, (int) (4 * d), (int) (4 * d), 0);
        cell.addView(check, clp);
        Holder holder = new Holder(cell, image, check, (int) (1.5f * d));
        cell.setOnClickListener(v -> toggle(holder.getAdapterPosition()));
        return holder;
    }

    private void toggle(int position) {
        if (position < 0 || position >= photos.size()) {
            return;
        }
        Photo photo = photos.get(position);
        boolean checked = selectedPhotos.contains(photo.getPath());
        int countAfter = selectedPhotos.size() + (checked ? -1 : 1);
        if (onPicCheckListener != null && !onPicCheckListener.onItemCheck(position, photo, countAfter)) {
            return;
        }
        // The listener may have changed the selection (single-pick mode clears it).
        if (checked) {
            selectedPhotos.remove(photo.getPath());
        } else if (!selectedPhotos.contains(photo.getPath())) {
            selectedPhotos.add(photo.getPath());
        }
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Photo photo = photos.get(position);
        Glide.with(context).load(photo.getPath()).centerCrop().into(holder.image);
        int index = selectedPhotos.indexOf(photo.getPath());
        GradientDrawable mark = new GradientDrawable();
        mark.setShape(GradientDrawable.OVAL);
        mark.setStroke(holder.stroke, Color.WHITE);
        mark.setColor(index >= 0 ? Color.parseColor("#FF8A65") : Color.parseColor("#55000000"));
        holder.check.setBackground(mark);
        holder.check.setText(index >= 0 ? String.valueOf(index + 1) : "");
        holder.image.setColorFilter(index >= 0 ? Color.parseColor("#55000000") : Color.TRANSPARENT);
        holder.itemView.setSelected(index >= 0);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView check;
        final int stroke;

        Holder(View cell, ImageView image, TextView check, int stroke) {
            super(cell);
            this.image = image;
            this.check = check;
            this.stroke = stroke;
        }
    }
}
