/*
 * Feeds banner slides to the youth Banner library from a list of BannerBean. Each slide is a
 * rounded, center-cropped image view built in code. In ad mode, set through the two-argument
 * constructor, slides load a remote image from getBanner() and log an ad impression. Otherwise
 * they load a local resource id from getRid() and log a VIP or social impression depending on
 * getType(). onCreateHolder stores the parent context, which onBindView then uses for the events.
 */
package com.dortanor.littlebearaccount.mvp.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;
import com.dortanor.littlebearaccount.app.umeng.EventIDConstant;
import com.dortanor.littlebearaccount.mvp.model.entity.BannerBean;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.RoundishImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TMBannerAdapter extends BannerAdapter<BannerBean, TMBannerAdapter.BannerViewHolder> {

    /**
     * There is one map per event. Each is reused, and its single key is overwritten with the
     * current title or ad name plus "_IM" before sending.
     */
    private Map<String, Object> bannerVipIMEvents = new HashMap<>();
    private Map<String, Object> bannerSquareIMEvents = new HashMap<>();
    private Map<String, Object> bannerAdIMEvents = new HashMap<>();

    private Context context;
    /**
     * Fixed at construction, so one adapter shows either ads or built-in banners, never a mix.
     */
    private boolean isAdType = false;

    public TMBannerAdapter(List<BannerBean> data) {
        super(data);
    }

    public TMBannerAdapter(List<BannerBean> data, boolean isAdType) {
        super(data);
        this.isAdType = isAdType;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // No layout file is inflated, so the image view itself is the whole slide and is sized to
        // fill it.
        RoundishImageView imageView = new RoundishImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setCornerRadius(12);
        imageView.setRoundedCorners(15);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {
        try {
            if (isAdType) {
                // An impression is sent each time a slide is bound, including when a looping
                // banner brings it back.
                bannerAdIMEvents.put(EventIDConstant.Window_IM,data.getAdvert_name() + "_IM");
                EventIDConstant.setOnEvent(context, EventIDConstant.Window_IM, bannerAdIMEvents);
                // The banner path goes through GlideUtils.getHttpUrl before loading, rather than
                // being passed to Glide as is.
                Glide.with(holder.itemView)
                        .load(GlideUtils.getInstance().getHttpUrl(data.getBanner()))
                        .into(holder.imageView);
            } else {
                // Type 0 logs a VIP impression and type 1 a social one. Other types log nothing
                // but still load their image.
                switch (data.getType()) {
                    case 0:
                        bannerVipIMEvents.put(EventIDConstant.Banner_vip_IM,data.getTitle() + "_IM");
                        EventIDConstant.setOnEvent(context, EventIDConstant.Banner_vip_IM, bannerVipIMEvents);
                        break;
                    case 1:
                        bannerSquareIMEvents.put(EventIDConstant.Banner_social_IM,data.getTitle() + "_IM");
                        EventIDConstant.setOnEvent(context, EventIDConstant.Banner_social_IM, bannerSquareIMEvents);
                        break;
                }
                // Integer.valueOf yields a boxed Integer, so Glide's Integer overload loads
                // getRid() as a drawable resource id.
                Glide.with(holder.itemView)
                        .load(Integer.valueOf(data.getRid()))
                        .into(holder.imageView);
            }
        } catch (Exception e) {
            // Any exception from an event or load call is printed, and the slide keeps whatever
            // its image view already showed.
            e.printStackTrace();
        }

    }

    class BannerViewHolder extends RecyclerView.ViewHolder {

        RoundishImageView imageView;

        public BannerViewHolder(RoundishImageView view) {
            super(view);
            imageView = view;
        }
    }
}
