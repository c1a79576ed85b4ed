/*
 * Lists selectable fonts as RecyclerView tiles and tells the caller whether a chosen font is
 * already stored locally. Entry 0 is treated as a built-in font and shown with a bundled drawable.
 * Every other entry shows its remote cover, plus a download marker until a matching .ttf exists
 * under FileUtils.getFontPath(). A click hands the nested OnItemClickListener the existence flag,
 * the local path, the remote file_path and the position, and leaves downloading or applying the
 * font to the caller.
 */
package com.dortanor.littlebearaccount.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.utils.FileUtils;
import com.dortanor.littlebearaccount.app.utils.StringUtils;
import com.dortanor.littlebearaccount.mvp.model.entity.FontBean;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FontBean> fontData=new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * The only view type; getItemViewType returns it for every position.
     */
    static final int TYPE_PHOTO = 2;
    private OnItemClickListener onItemClickListener=null;
    private Context mContext;
    public FontAdapter(Context context, List<FontBean> fonts){
        this.fontData = fonts;
        this.mContext=context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = inflater.inflate(R.layout.edit_text_font, viewGroup, false);
        return new PhotoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof PhotoViewHolder){
            PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
            // The selection highlight comes from each FontBean's select flag, so the caller
            // changes the selection by editing the beans and notifying the adapter.
            photoHolder.rlLayout.setSelected(fontData.get(position).isSelect());
            if(position ==0) {
                photoHolder.ivLoad.setVisibility(View.GONE);
                photoHolder.ivFont.setImageResource(R.drawable.ic_font_laihu);
            }else{
                GlideUtils.getInstance().glideLoad(mContext,fontData.get(position).getCover(),photoHolder.ivFont);
                // The local file name is built as font directory +
                // StringUtils.getFontName(file_path) + ".ttf". The marker shows only when that
                // file is missing.
                if(FileUtils.isFileExists(FileUtils.getFontPath() + StringUtils.getFontName(fontData.get(position).getFile_path()) + ".ttf")){
                    photoHolder.ivLoad.setVisibility(View.GONE);
                }else {
                    photoHolder.ivLoad.setVisibility(View.VISIBLE);
                }
            }

            photoHolder.rlLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // For the built-in entry at position 0 the callback gets isExist true with
                        // an empty path and url, i.e. onClick(true, "", "", 0).
                        if(position == 0){
                            onItemClickListener.onClick(true,"","",position);
                        }else{
                            // The path and the existence check are recomputed at click time. A
                            // download that finished after binding is therefore reported as
                            // present even if the marker has not been refreshed.
                            String path = FileUtils.getFontPath() + StringUtils.getFontName(fontData.get(position).getFile_path()) + ".ttf";
                            onItemClickListener.onClick(FileUtils.isFileExists(path),path,fontData.get(position).getFile_path(),position);
                        }
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return fontData.size();
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when items are inserted or removed before
        // it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_PHOTO;
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rlLayout;
        private ImageView ivFont,ivLoad;

        public PhotoViewHolder(View v) {
            super(v);
            rlLayout =  v.findViewById(R.id.rl_font);
            ivFont =  v.findViewById(R.id.iv_font);
            ivLoad =  v.findViewById(R.id.iv_font_load);
        }
    }


    public interface OnItemClickListener {
        void onClick(boolean isExist,String path, String url,int position);
    }
}
