/*
 * Shows a centered XPopup dialog holding a Banner carousel of BannerBean adverts, built in
 * onCreate from the list given to the constructor. Tapping a slide records a click event with the
 * advert's name, opens WebActivity on the advert URL with an encoded user mobile appended, and
 * closes the popup. An empty list closes the popup as soon as it is created.
 */
package com.dortanor.littlebearaccount.mvp.ui.dialog;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.core.CenterPopupView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.umeng.EventIDConstant;
import com.dortanor.littlebearaccount.app.utils.Base64Utils;
import com.dortanor.littlebearaccount.mvp.model.entity.BannerBean;
import com.dortanor.littlebearaccount.mvp.ui.activity.WebActivity;
import com.dortanor.littlebearaccount.mvp.ui.adapter.TMBannerAdapter;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描 述 : 广告弹框
 */
public class AdPopup extends CenterPopupView {

    private Activity mActivity;
    /**
     * Reused event payload: each click overwrites its single Window_CK entry with the tapped
     * advert's name before the event is sent.
     */
    private Map<String, Object> adCKEvents = new HashMap<>();
    private Banner adBanner;
    private List<BannerBean> listData = new ArrayList<>();

    public AdPopup(@NonNull Activity activity, List<BannerBean> listData) {
        super(activity);
        mActivity = activity;
        this.listData = listData;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        adBanner = findViewById(R.id.popup_ad_banner);
        if (listData.size() > 0) {
            // The activity is cast to LifecycleOwner so the banner follows its lifecycle; an
            // activity that does not implement LifecycleOwner throws ClassCastException here. The
            // adapter gets the list and true as its second argument.
            adBanner.setAdapter(new TMBannerAdapter(listData, true)).addBannerLifecycleObserver((LifecycleOwner) mActivity)
                    .setIndicator(new CircleIndicator(mActivity)).setOnBannerListener(new OnBannerListener<BannerBean>() {
                        @Override
                        public void OnBannerClick(BannerBean bannerBean, int i) {
                            // A null bean is ignored, so the tap neither logs, navigates nor
                            // closes the popup.
                            if (bannerBean != null) {
                                adCKEvents.put(EventIDConstant.Window_CK, bannerBean.getAdvert_name());
                                EventIDConstant.setOnEvent(mActivity, EventIDConstant.Window_CK, adCKEvents);
                                // The URL passed on is the advert URL concatenated with
                                // Base64Utils.encodeToString of the stored user mobile, with an
                                // empty string as the second argument.
                                WebActivity.startActivity(mActivity, bannerBean.getAdvert_url() + Base64Utils.encodeToString(SPUserInfo.getUserMobile()), "");
                                dismiss();
                            }
                        }
                    });
        } else {
            // With nothing to show, the popup closes itself right after creation.
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_ad_view;
    }
}
