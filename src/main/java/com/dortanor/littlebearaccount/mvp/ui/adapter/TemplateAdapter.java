/*
 * Feeds a staggered grid of templates. Position 0 is a full-width banner carousel, position 5
 * holds a native ad when adverts are enabled, and every other position shows a template cover.
 * getItemViewType picks the row kind from the position alone, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder fills it. Binding uses the Activity given by setActivity
 * for image loads, analytics events, the ad helpers and the banner's lifecycle.
 * onViewAttachedToWindow makes the first row span every column, and template taps go to the
 * listener set with setOnItemClickListener.
 */
package com.dortanor.littlebearaccount.mvp.ui.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.dortanor.advertlib.gdt.AdvertHelper;
import com.dortanor.advertlib.pangolin.TTVfHelper;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.umeng.EventIDConstant;
import com.dortanor.littlebearaccount.app.utils.OnMultiClickListener;
import com.dortanor.littlebearaccount.mvp.model.entity.BannerBean;
import com.dortanor.littlebearaccount.mvp.model.entity.TemplateBean;
import com.dortanor.littlebearaccount.mvp.ui.activity.VipActivity;
import com.dortanor.littlebearaccount.mvp.ui.square.SquareActivity;
import com.dortanor.littlebearaccount.mvp.ui.utils.AdvertUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.DensityUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.RoundishImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * description：模板列表，瀑布流
 */
public class TemplateAdapter extends BaseAdapter<RecyclerView.ViewHolder, TemplateBean> {
    /**
     * These are view type codes: getItemViewType returns them and onCreateViewHolder branches on
     * them. Any code other than banner or ad falls to the template layout.
     */
    static final int TYPE_AD = 1;
    static final int TYPE_TM = 2;
    static final int TYPE_BANNER = 3;
    /**
     * Must be set with setActivity before the first bind. The banner row casts it to
     * LifecycleOwner, so it has to be an Activity that implements that interface.
     */
    private Activity mActivity;
    /**
     * These event parameter maps are reused across binds and clicks. Each put replaces the value
     * under the same key before the map is sent, so each map holds one entry per event.
     */
    private Map<String, Object> templateIMEvents = new HashMap<>();
    private Map<String, Object> bannerVipCKEvents = new HashMap<>();
    private Map<String, Object> bannerSquareCKEvents = new HashMap<>();

    private boolean isBannerFirst = true;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_BANNER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_template_banner, parent, false);
            return new BannerViewHolder(view);
        } else if (viewType == TYPE_AD) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_template_ad_item, parent, false);
            return new AdViewHolder(itemView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_template_item, parent, false);
        return new TemplateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every row type, banner and ad included, needs a non-null TemplateBean at its position,
        // or nothing is bound.
        TemplateBean item = getData().get(position);
        if (item != null) {
            // On every bind, the banner row hides its ad container while keeping its space. It
            // builds a new carousel adapter from this item's banner list and registers the
            // Activity as the banner's lifecycle owner.
            if (holder instanceof BannerViewHolder) {
                ((BannerViewHolder) holder).adContainer.setVisibility(View.INVISIBLE);
                ((BannerViewHolder) holder).banner.setAdapter(new TMBannerAdapter(item.getBannerList()))
                        .addBannerLifecycleObserver((LifecycleOwner) mActivity)//添加生命周期观察者
                        .setIndicator(new CircleIndicator(mActivity))
                        .addOnPageChangeListener(new OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {

                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        })
                        .setOnBannerListener(new OnBannerListener<BannerBean>() {
                            @Override
                            public void OnBannerClick(BannerBean data, int position) {
                                if (data != null) {
                                    // Banner types 0 and 1 each send a click event and then open
                                    // their page; any other type does nothing. Exceptions from the
                                    // event call or the navigation are caught and logged.
                                    try {
                                        //0：开会员，1：众享社区
                                        switch (data.getType()) {
                                            case 0:
                                                // The event value is the banner title followed by
                                                // _CK; for a title of Spring, the value sent is
                                                // Spring_CK.
                                                bannerVipCKEvents.put(EventIDConstant.Banner_vip_CK, data.getTitle() + "_" + "CK");
                                                EventIDConstant.setOnEvent(mActivity, EventIDConstant.Banner_vip_CK, bannerVipCKEvents);

                                                VipActivity.startActivity(mActivity);
                                                break;
                                            case 1:
                                                bannerSquareCKEvents.put(EventIDConstant.Banner_social_CK, data.getTitle() + "_" + "CK");
                                                EventIDConstant.setOnEvent(mActivity, EventIDConstant.Banner_social_CK, bannerSquareCKEvents);

                                                SquareActivity.startActivity(mActivity);
                                                break;
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                // Logs the banner's width in pixels and in density-independent pixels; before the
                // first layout pass this width is still 0.
                Log.e("banner", ((BannerViewHolder) holder).banner.getWidth() + ":" + DensityUtils.px2dip(mActivity, ((BannerViewHolder) holder).banner.getWidth()));
            } else if (holder instanceof AdViewHolder) {
                // With adverts off, no ad is loaded here, and getItemViewType only returns TYPE_AD
                // when they are on. The literal is compared first, so a null ad type takes the
                // second helper. A new helper is made on each bind and fills the holder's
                // container.
                if (AdvertUtils.isOpenAdvert()) {
                    if ("CSJ".equals(AdvertUtils.getADType())) {
                        TTVfHelper advertHelper = new TTVfHelper(mActivity);
                        advertHelper.getNative(((AdViewHolder) holder).vgContainer);
                    } else {
                        AdvertHelper advertHelper = new AdvertHelper(mActivity);
                        advertHelper.showNative(((AdViewHolder) holder).vgContainer, true);
                    }
                }
            } else {
                try {
                    // Position 1 always shows the bundled default background instead of the item's
                    // cover. Other rows load their cover without the memory cache.
                    if (position == 1) {
                        ((TemplateViewHolder) holder).ivImage.setImageResource(R.drawable.def_templet_bg);
                    } else {
                        // 图片加载
                        GlideUtils.getInstance().glideLoadNoMemoryCache(mActivity, item.getCover(), ((TemplateViewHolder) holder).ivImage);
                    }

                    // 模版 IM
                    templateIMEvents.put(EventIDConstant.template_IM, item.getName() + "_" + EventIDConstant.template_IM);
                    // An impression event is sent on every bind, so scrolling a row back into view
                    // sends it again. Its value is the template name, then _, then the event id.
                    EventIDConstant.setOnEvent(mActivity, EventIDConstant.template_IM, templateIMEvents);

                    ((TemplateViewHolder) holder).itemView.setOnClickListener(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View view) {
                            // The position is read when the row is tapped. If the row has been
                            // removed, the position is -1, get throws and the catch logs it, so
                            // the listener is not called.
                            if (listener != null) {
                                try {
                                    listener.onItemClick(getData().get(holder.getAdapterPosition()), holder.getAdapterPosition());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Layout position 0 is the banner. In a staggered grid it is stretched across all spans so
        // it sits alone above the columns, and the type check leaves other layout managers
        // untouched.
        if (holder.getLayoutPosition() == 0) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With adverts on, position 0 is the banner, 5 is an ad, and 1 to 4 and 6 onward are
        // templates. With adverts off, 5 is a template too.
        if (position == 0) {
            return TYPE_BANNER;
        }
        return AdvertUtils.isOpenAdvert() && position == 5 ? TYPE_AD : TYPE_TM;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public class TemplateViewHolder extends RecyclerView.ViewHolder {
        public RoundishImageView ivImage;

        public TemplateViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.item_templet);
        }
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public Banner banner;
        public ViewGroup adContainer;

        public BannerViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.template_banner);
            adContainer = itemView.findViewById(R.id.ad_container);
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup vgContainer;

        public AdViewHolder(View itemView) {
            super(itemView);
            vgContainer = itemView.findViewById(R.id.ad_container);
        }
    }

    /**
     * Optional; while it is null, template taps are ignored.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(TemplateBean templateBean, int position);
    }
}
