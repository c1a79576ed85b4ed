/*
 * Binds furniture wares into a RecyclerView, showing each cover with either its price or an owned
 * marker. The caller supplies the list with setFWares and a category name with setSortName, then
 * refreshes the adapter itself, because neither setter notifies. Binding also logs an analytics
 * event for each shown item, tagged with the sort name. Clicks are resolved through the holder's
 * current adapter position and passed to the FurnitureAdapterCallBack as the matching
 * FurnitureWares.
 */
package com.dortanor.littlebearaccount.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.umeng.EventIDConstant;
import com.dortanor.littlebearaccount.app.utils.OnMultiClickListener;
import com.dortanor.littlebearaccount.mvp.model.entity.response.FurnitureWares;
import com.dortanor.littlebearaccount.mvp.ui.utils.ImageHelper;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 家具item适配器
 */
public class FurnitureItemAdapter extends RecyclerView.Adapter<FurnitureItemAdapter.ViewHolder> {
    //适配器回调
    public interface FurnitureAdapterCallBack {
        void onItemClick(FurnitureWares fw);
    }
    private Context mContext;
    private String mSortName = "";
    private List<FurnitureWares> fWares = new ArrayList<>();
    //设置名称
    public void setSortName(String sortName){
        this.mSortName = sortName;
    }
    //设置数据
    public void setFWares(List<FurnitureWares> fWares) {
        this.fWares = fWares;
    }
    //设置回调
    public void setFAdapterCallBack(FurnitureAdapterCallBack callBack) {
        this.fAdapterCallBack = callBack;
    }
    private FurnitureAdapterCallBack fAdapterCallBack;
    /**
     * One map is reused for every event; its single key is overwritten on each bind.
     */
    private Map<String,Object> furnitureEvents=new HashMap<>();
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured here, before the ViewHolder constructor runs, because that
        // constructor reads mContext to set the error drawable.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_furniture_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {
        FurnitureWares fw = fWares.get(position);
        // The event value joins the sort name and the item name, e.g. sort "bed" and name "oak"
        // give "bed_oak_IM". It is sent on every bind, including rebinds when the user scrolls
        // back to an item.
        furnitureEvents.put(EventIDConstant.furniture_IM,mSortName+"_"+fw.getName()+"_IM");
        EventIDConstant.setOnEvent(mContext,EventIDConstant.furniture_IM,furnitureEvents);
        ImageHelper.loadImage(mContext,fw.getCover(),holder.ivItem);
        // own 0 means not owned: the price row shows while the owned label and overlay hide. Any
        // other value flips all three.
        holder.llPrice.setVisibility(fw.getOwn()==0?View.VISIBLE:View.GONE);
        holder.tvIsHave.setVisibility(fw.getOwn()==0?View.GONE:View.VISIBLE);
        holder.viewIsHave.setVisibility(fw.getOwn()==0?View.GONE:View.VISIBLE);
        // A VIP value of 1 replaces the pot price with the free-for-VIP label and hides the price
        // icon.
        holder.tvPrice.setText(SPUserInfo.getUserVip()==1?"VIP免费获取":fw.getPot()+"");
        holder.ivPrice.setVisibility(SPUserInfo.getUserVip()==1?View.GONE:View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return fWares.size();
    }

    /**
     * The holder is non-static so its click listener can reach the adapter's callback and current
     * list.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivItem;
        LinearLayout llPrice;
        ImageView ivPrice;
        TextView tvPrice;
        TextView tvIsHave;
        View viewIsHave;

        public ViewHolder(View view) {
            super(view);
            ivItem = view.findViewById(R.id.iv_item);
            llPrice = view.findViewById(R.id.ll_price);
            ivPrice = view.findViewById(R.id.iv_price);
            tvPrice = view.findViewById(R.id.tv_price);
            tvIsHave = view.findViewById(R.id.tv_is_have);
            viewIsHave = view.findViewById(R.id.view_is_have);
            if (mContext != null) {
                ImageHelper.setError(mContext.getResources().getDrawable(R.drawable.shape_wares_is_have));
            }
            view.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (fAdapterCallBack != null) {
                        int position = getAdapterPosition();
                        // getAdapterPosition is negative when the holder is no longer bound to an
                        // item, so such clicks are dropped rather than used as an index into the
                        // list.
                        if (position < 0) {
                            return;
                        }
                        fAdapterCallBack.onItemClick(fWares.get(position));
                    }
                }
            });
        }
    }
}
