/*
 * Shows one store set of paste items or furniture pieces and lets the user buy it. A caller starts
 * it through one of the two startActivity overloads, passing either a whole FurnitureSortResponse
 * or just a sort id. initData reads those extras, then either renders the bean in setData or asks
 * the presenter for the item list, which comes back through setPasteList. mSortID and mPrice are
 * shared by both load paths and by every purchase path, so they must be filled before a buy button
 * does anything useful. Purchases go through the presenter's batchBuyProduct, and batchBuySuccess
 * then lowers the matching local balance, switches the bottom bar to the owned state and posts
 * EventBus notices; isSort picks paste handling (honey) or furniture handling (honeypot)
 * throughout.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dortanor.advertlib.gdt.AdvertHelper;
import com.dortanor.advertlib.listener.OnAdListener;
import com.dortanor.advertlib.listener.OnShowListener;
import com.dortanor.advertlib.pangolin.TTVfHelper;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.base.AppConstant;
import com.dortanor.littlebearaccount.app.base.LBaseActivity;
import com.dortanor.littlebearaccount.app.umeng.EventIDConstant;
import com.dortanor.littlebearaccount.app.utils.StringUtils;
import com.dortanor.littlebearaccount.di.component.DaggerStoreDetailsComponent;
import com.dortanor.littlebearaccount.mvp.contract.StoreDetailsContract;
import com.dortanor.littlebearaccount.mvp.model.api.ConstantHelper;
import com.dortanor.littlebearaccount.mvp.model.entity.response.FurnitureListResponse;
import com.dortanor.littlebearaccount.mvp.model.entity.response.FurnitureSortResponse;
import com.dortanor.littlebearaccount.mvp.presenter.StoreDetailsPresenter;
import com.dortanor.littlebearaccount.mvp.ui.adapter.PasteItemAdapter;
import com.dortanor.littlebearaccount.mvp.ui.dialog.BaseViewPopup;
import com.dortanor.littlebearaccount.mvp.ui.dialog.BuyConfirmPopup;
import com.dortanor.littlebearaccount.mvp.ui.utils.AdvertUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.DensityUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.ImageHelper;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUserInfo;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.RoundishImageView;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implements the contract view so the injected presenter can call back setPasteList and
 * batchBuySuccess; mPresenter itself is set by StoreDetailsActivity_MembersInjector during
 * setupActivityComponent.
 */
public class StoreDetailsActivity extends LBaseActivity<StoreDetailsPresenter> implements StoreDetailsContract.View {
    @BindView(R.id.rl_buy_all)
    RelativeLayout rlBuyAll;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_f)
    TextView tvPriceF;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_ad_buy)
    TextView tvAdBuy;
    @BindView(R.id.tv_own)
    TextView tvOwn;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.title_choose)
    TextView titleChoose;
    @BindView(R.id.tz_items)
    RecyclerView tzItems;
    @BindView(R.id.tz_banner)
    RoundishImageView tzBanner;
    @BindView(R.id.tz_name)
    TextView tzName;
    @BindView(R.id.tz_author)
    TextView tzAuthor;
    @BindView(R.id.vip_pay)
    TextView vipPay;

    /**
     * Spacer view handed to setStatusBar at the very start of initData.
     */
    @BindView(R.id.needOffsetView)
    View needOffsetView;

    /**
     * Price of the whole set, 0 until setData or setPasteList fills it; used unchanged in the
     * balance checks and passed to batchBuyProduct.
     */
    private int mPrice = 0;
    /**
     * Sort id used by every purchase; starts from the sortId extra (0 when absent) and is
     * overwritten by furniture_sort in setData and by each setPasteList response.
     */
    private int mSortID = 0;
    /**
     * Set name, filled only in setData; used as the value of analytics events, so it stays empty
     * for a launch that passed only an id.
     */
    private String mTZName = "";
    private PasteItemAdapter pAdapter;
    private FurnitureSortResponse furnitureSortResponse;
    /**
     * true selects the paste flow (honey, ownership from getOwn, list fetched by the presenter);
     * false selects the furniture flow (honeypot, price from furniture_sort, list taken from the
     * bean).
     */
    private boolean isSort = false;

    /**
     * Launch with a full bean; no sortId is put, so mSortID starts at 0 until setData or
     * setPasteList supplies one.
     */
    public static void startActivity(Activity act, FurnitureSortResponse bean, boolean isSort, String from) {
        Intent in = new Intent();
        in.setClass(act, StoreDetailsActivity.class);
        in.putExtra("bean", bean);
        in.putExtra("isSort", isSort);
        in.putExtra("key_from", from);
        act.startActivity(in);
    }

    /**
     * Launch with only an id; with no bean, initData hides the buy bar and fetches the list by
     * this id.
     */
    public static void startActivity(Activity act, int sortId, boolean isSort, String from) {
        Intent in = new Intent();
        in.setClass(act, StoreDetailsActivity.class);
        in.putExtra("sortId", sortId);
        in.putExtra("isSort", isSort);
        in.putExtra("key_from", from);
        act.startActivity(in);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component around this view and injects it, which fills mPresenter;
        // initData calls the presenter and relies on this.
        DaggerStoreDetailsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_store_details;
    }

    /**
     * Source tag from the key_from extra; the values "专属" and "EditActivity" change the screen and
     * where the owned button sends the user.
     */
    private String form = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(needOffsetView);

        try {
            // The cast and all extras are read inside one try, so a failing cast is only logged
            // and the fields keep their defaults instead of crashing the screen.
            furnitureSortResponse = (FurnitureSortResponse) getIntent().getSerializableExtra("bean");
            isSort = getIntent().getBooleanExtra("isSort", false);
            form = getIntent().getStringExtra("key_from");
            mSortID = getIntent().getIntExtra("sortId", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Four-column grid; the adapter is attached before any load so that setData and
        // setPasteList can fill it.
        pAdapter = new PasteItemAdapter();
        tzItems.setLayoutManager(new GridLayoutManager(this, 4));
        tzItems.setAdapter(pAdapter);

        // Replaces an empty form, as StringUtils.isEmpty judges it, with "" before the string
        // comparisons below.
        if (StringUtils.isEmpty(form)) {
            form = "";
        }

        // This branch works with either launch overload: it loads by the bean's id when there is a
        // bean and by mSortID otherwise, and it never shows the buy bar.
        if (form.equals("专属")) {//从我的专属跳转而来，只展示，不具备购买功能
            bottomLayout.setVisibility(View.GONE);
            titleChoose.setText("VIP专属");
            tzName.setText("VIP专属");
            tzAuthor.setText(getResources().getString(R.string.store_author, getResources().getString(R.string.app_name)));
            // Loads by the bean's id when a bean was passed, otherwise by the sortId extra.
            mPresenter.getPasteList(furnitureSortResponse != null ? furnitureSortResponse.getId() : mSortID);
        } else {
            // With a bean the full render runs; with only an id, form becomes the title and the
            // buy bar stays hidden, so no purchase can start from that path.
            if (furnitureSortResponse != null) {
                setData();
            } else {
                bottomLayout.setVisibility(View.GONE);
                titleChoose.setText(form);
                tzName.setText(form);
                tzAuthor.setText(getResources().getString(R.string.store_author,
                        getResources().getString(R.string.app_name)));

                mPresenter.getPasteList(mSortID);
            }
        }
    }

    private void setData() {
        if (furnitureSortResponse != null) {
            mTZName = furnitureSortResponse.getSort_name();
            titleChoose.setText(mTZName);
            tzName.setText(mTZName);
            // The author line falls back to the app name when the bean has no author.
            tzAuthor.setText(getResources().getString(R.string.store_author,
                    StringUtils.isEmpty(furnitureSortResponse.getCreate_author()) ?
                            getResources().getString(R.string.app_name) :
                            furnitureSortResponse.getCreate_author()));

            bottomLayout.setVisibility(View.VISIBLE);
            if (isSort) {
                if (furnitureSortResponse.getOwn() == 0) {//未购买过礼包
                    //判断是否激活会员
                    if (SPUserInfo.getUserVip() == 0) {
                        tvPrice.setVisibility(View.VISIBLE);
                        // The ad button appears only when ads are switched on.
                        tvAdBuy.setVisibility(AdvertUtils.isOpenAdvert() ? View.VISIBLE : View.GONE);
                        tvOwn.setVisibility(View.GONE);
                        vipPay.setVisibility(View.GONE);
                    } else {
                        tvPrice.setVisibility(View.GONE);
                        tvAdBuy.setVisibility(View.GONE);
                        vipPay.setVisibility(View.VISIBLE);
                    }
                } else {//已购买过礼包
                    tvPrice.setVisibility(View.GONE);
                    tvAdBuy.setVisibility(View.GONE);
                    tvOwn.setVisibility(View.VISIBLE);
                }
                // In paste mode the items, banner, price and sort id all arrive later through
                // setPasteList.
                mPresenter.getPasteList(furnitureSortResponse.getId());
            } else {
                // Furniture mode hides the single-price buttons and uses the rl_buy_all bar
                // instead.
                tvPrice.setVisibility(View.GONE);
                tvAdBuy.setVisibility(View.GONE);

                // All price data lives in furniture_sort; when it is null, mPrice and mSortID keep
                // their earlier values and no buy button is set up.
                if (furnitureSortResponse.getFurniture_sort() != null) {
                    mPrice = furnitureSortResponse.getFurniture_sort().getPrice();
                    tvPriceF.setText(getResources().getString(R.string.store_buy_all, mPrice));
                    mSortID = furnitureSortResponse.getFurniture_sort().getSort_id();
                    ImageHelper.loadImage(this, furnitureSortResponse.getFurniture_sort().getBanner(), tzBanner);
                    setBannerHeight();

                    // The discount is shown as the number followed by 折, e.g. 8 gives "8折".
                    tvDiscount.setText(furnitureSortResponse.getFurniture_sort().getDiscount() + "折");
                    if (mPrice > 0) {//显示购买
                        //判断是否激活会员
                        if (SPUserInfo.getUserVip() == 0) {
                            rlBuyAll.setVisibility(View.VISIBLE);
                            tvOwn.setVisibility(View.GONE);
                            vipPay.setVisibility(View.GONE);
                        } else {
                            rlBuyAll.setVisibility(View.GONE);
                            vipPay.setVisibility(View.VISIBLE);
                        }
                    } else {//显示拥有
                        rlBuyAll.setVisibility(View.GONE);
                        tvOwn.setVisibility(View.VISIBLE);
                        tvOwn.setText("去装扮");
                    }
                }

                // The furniture list is taken straight from the bean, with no presenter call; an
                // adapter failure is only logged.
                if (furnitureSortResponse.getFurniture_sort() != null && furnitureSortResponse.getFurniture_sort().getFurniture_list() != null) {
                    try {
                        pAdapter.setFWares(furnitureSortResponse.getFurniture_sort().getFurniture_list());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void setBannerHeight() {
        try {
            int width = DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(36f);
            // Height is the banner width times a fixed ratio; e.g. a 1080 px screen with dp2px(36)
            // = 108 gives width 972 and height (int)371.6 = 371.
            int height = (int) (width * 0.38235295f);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            layoutParams.topMargin = DensityUtils.dp2px(18f);
            layoutParams.leftMargin = DensityUtils.dp2px(18f);
            layoutParams.rightMargin = DensityUtils.dp2px(18f);
            tzBanner.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One handler serves every bottom-bar button and the back arrow; for tv_own and vip_pay the
     * flow also depends on isSort.
     */
    @OnClick({R.id.tv_ad_buy, R.id.rl_buy_all, R.id.tv_price, R.id.tv_own, R.id.title_back, R.id.vip_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_buy_all: //购买全部
                // Whole-set furniture purchase priced in honeypot; the balance check runs only
                // after the user confirms the dialog.
                BuyConfirmPopup popupB = new BuyConfirmPopup(this, mPrice, ConstantHelper.CURRENCY.HONEYPOT, "");
                popupB.setCallBack(new BuyConfirmPopup.ConfirmPopupCallBack() {
                    @Override
                    public void confirmOnClick() {
                        // The local balance is checked first, so a short balance never reaches the
                        // presenter; e.g. honeypot 20 against price 30 opens the props dialog.
                        if (AppConstant.getInstance().getHoneypot() < mPrice) {//蜂蜜罐不足
                            EventIDConstant.setOnEvent(StoreDetailsActivity.this, EventIDConstant.jar_cancel);
                            showPropsDialog();
                        } else {
                            // Only records the set name here; the furniture_entirety event is sent
                            // from batchBuySuccess, so it fires only after a successful purchase.
                            furnitureBuyEvents.put(EventIDConstant.furniture_entirety, mTZName);
                            mPresenter.batchBuyProduct(mSortID, mPrice, ConstantHelper.IS_VIDEO.VIDEO_NO, ConstantHelper.PRODUCT_TYPE.FURNITURE);
                        }
                    }
                });
                new XPopup.Builder(this).asCustom(popupB).show();
                break;
            case R.id.tv_ad_buy: //广告购买
                buyProduct(ConstantHelper.IS_VIDEO.VIDEO_YES);
                break;
            case R.id.tv_price: //蜂蜜购买
                buyProduct(ConstantHelper.IS_VIDEO.VIDEO_NO);
                break;
            case R.id.title_back: //返回
                getSoundTwo();
                //退出
                killMyself();
                break;
            case R.id.tv_own: //拥有
                // Only furniture mode posts a navigation notice, chosen by form; the activity
                // closes in both modes.
                if (!isSort) {
                    if ("EditActivity".equals(form)) {
                        ToastUtils.showToast("还要未完成的手帐，请先返回手帐编辑页面");
                        EventBus.getDefault().post("", "store_to_edit");
                    } else {
                        EventBus.getDefault().post("", "store_to_decorate");
                    }
                }
                killMyself();
                break;
            case R.id.vip_pay: //VIP免费获取
                // The VIP path passes price 0 and skips both the confirm dialog and the balance
                // check.
                if (isSort) {//是分类
                    stickerBuyEvents.put(EventIDConstant.buy_money, "VIP获取_" + mTZName);
                    EventIDConstant.setOnEvent(StoreDetailsActivity.this, EventIDConstant.buy_money, stickerBuyEvents);
                    mPresenter.batchBuyProduct(mSortID, 0, ConstantHelper.IS_VIDEO.VIDEO_NO, ConstantHelper.PRODUCT_TYPE.PASTE);
                } else {//无分类
                    furnitureBuyEvents.put(EventIDConstant.furniture_entirety, "VIP获取_" + mTZName);
                    mPresenter.batchBuyProduct(mSortID, 0, ConstantHelper.IS_VIDEO.VIDEO_NO, ConstantHelper.PRODUCT_TYPE.FURNITURE);
                }
                break;
        }
    }

    /**
     * Analytics map reused for paste purchases; each put replaces the earlier value under the same
     * key, so it carries at most buy_video and buy_money.
     */
    private Map<String, Object> stickerBuyEvents = new HashMap<>();

    /**
     * isVideo 1 buys by watching a rewarded video. Any other value buys with honey after a confirm
     * dialog. isVideo is passed on to batchBuyProduct.
     */
    private void buyProduct(int isVideo) {
        //是否是看视频
        if (isVideo == ConstantHelper.IS_VIDEO.VIDEO_YES) {
            // With ads switched off the video purchase is unavailable and only a toast is shown.
            if (AdvertUtils.isOpenAdvert()) {
                stickerBuyEvents.put(EventIDConstant.buy_video, mTZName);
                EventIDConstant.setOnEvent(StoreDetailsActivity.this, EventIDConstant.buy_video, stickerBuyEvents);
                // Music is turned off before the video and turned back on in onComplete.
                isOpenMusic(false);
                // The ad type string picks TTVfHelper for "CSJ" and AdvertHelper for any other
                // value; both grant the set the same way when the video completes.
                if ("CSJ".equals(AdvertUtils.getADType())) {
                    new TTVfHelper(this).getRewardVideo(getLoadDialog(), new OnAdListener() {
                        @Override
                        public void onComplete() {
                            try {
                                isOpenMusic(true);
                                // A finished video grants the set at price 0, with isVideo 1 passed
                                // through.
                                mPresenter.batchBuyProduct(mSortID, 0, isVideo, ConstantHelper.PRODUCT_TYPE.PASTE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new OnShowListener() {
                        @Override
                        public void onShow() {
                            try {
                                // Only this branch runs adMisOperation, and only when
                                // isMackMisOperation returns true.
                                if (AdvertUtils.isMackMisOperation()) {
                                    AdvertUtils.adMisOperation();
                                }
                                // Reports the ad being shown to the presenter with code 2, the
                                // same code the other ad branch uses.
                                mPresenter.advertClick(2);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    new AdvertHelper(this).showVideo(getLoadDialog(), new OnAdListener() {
                        @Override
                        public void onComplete() {
                            try {
                                isOpenMusic(true);
                                mPresenter.batchBuyProduct(mSortID, 0, isVideo, ConstantHelper.PRODUCT_TYPE.PASTE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new OnShowListener() {
                        @Override
                        public void onShow() {
                            try {
                                mPresenter.advertClick(2);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } else {
                ToastUtils.showToast("暂未开启");
            }
        } else {//是否是蜜糖值
            // Honey purchase; as in the whole-set flow, the balance check runs after the confirm,
            // and a short balance opens showPropsDialog.
            BuyConfirmPopup popup = new BuyConfirmPopup(this, mPrice, ConstantHelper.CURRENCY.HONEY, "");
            popup.setCallBack(new BuyConfirmPopup.ConfirmPopupCallBack() {
                @Override
                public void confirmOnClick() {
                    if (AppConstant.getInstance().getHoney() < mPrice) {//蜜糖值不足
                        EventIDConstant.setOnEvent(StoreDetailsActivity.this, EventIDConstant.honey_cancel);
                        showPropsDialog();
                    } else {
                        stickerBuyEvents.put(EventIDConstant.buy_money, mTZName);
                        EventIDConstant.setOnEvent(StoreDetailsActivity.this, EventIDConstant.buy_money, stickerBuyEvents);
                        //蜜糖值兑换
                        mPresenter.batchBuyProduct(mSortID, mPrice, isVideo, ConstantHelper.PRODUCT_TYPE.PASTE);
                    }
                }
            });
            new XPopup.Builder(this).asCustom(popup).show();
        }
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }

    @Override
    public void showMessage(String message) {
        // A null message or intent throws from checkNotNull instead of being passed on.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Used by the back button and by tv_own once any navigation notice is posted.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }

    /**************************************** 外界交互事件接口 *********************************************/


    @Override
    public void setPasteList(FurnitureListResponse response) {
        // A null response is ignored, so price, sort id and list keep their values.
        if (response != null) {
            // Server values replace mSortID and mPrice, so later purchases use them; e.g. price 30
            // shows "*30" in tvPrice.
            mSortID = response.getSort_id();
            mPrice = response.getPrice();
            tvPrice.setText("*" + mPrice);
            pAdapter.setFWares(response.getFurniture_list());
            ImageHelper.loadImage(this, response.getBanner(), tzBanner);
            setBannerHeight();
        }
    }

    /**
     * Holds the furniture set name under furniture_entirety from the click until batchBuySuccess
     * sends it.
     */
    private Map<String, Object> furnitureBuyEvents = new HashMap<>();

    /**
     * Called after a batch purchase succeeds. price is taken off the local balance that matches
     * the mode: honeypot for a whole set, honey for a sort. Both modes then post productType on
     * "store_buy_success".
     */
    @Override
    public void batchBuySuccess(int productType, int price) {
        // Furniture mode sends the event recorded at click time, lowers honeypot and switches to
        // the owned "去装扮" button.
        if (!isSort) {
            EventIDConstant.setOnEvent(this, EventIDConstant.furniture_entirety, furnitureBuyEvents);

            AppConstant.getInstance().changeHoneypotValue(-price);

            rlBuyAll.setVisibility(View.GONE);
            vipPay.setVisibility(View.GONE);
            tvOwn.setVisibility(View.VISIBLE);
            tvOwn.setText("去装扮");
        } else {
            // Paste mode hides every buy button, shows the owned one, lowers honey and asks for
            // the task list to be reloaded.
            tvPrice.setVisibility(View.GONE);
            tvAdBuy.setVisibility(View.GONE);
            vipPay.setVisibility(View.GONE);
            tvOwn.setVisibility(View.VISIBLE);

            AppConstant.getInstance().changeHoneyValue(-price);
            //触发通知
            EventBus.getDefault().post("TASK", "get_task_list");
        }

        //触发通知，去装扮
        EventBus.getDefault().post(productType, "store_buy_success");
    }

    /**
     * On a "home_ui_refresh" notice of true, setData runs again and re-reads the VIP flag so the
     * buttons match; in paste mode it also refetches the list. false is ignored.
     */
    @Subscriber(tag = "home_ui_refresh")
    public void refreshUi(boolean refresh) {
        if (refresh) {
            setData();
        }
    }


    /**
     * 去获取道具
     */
    private void showPropsDialog() {
        // The dialog appears only for non-VIP users; a VIP user with too little balance gets no
        // visible response.
        if (SPUserInfo.getUserVip() == 0) {
            new XPopup.Builder(StoreDetailsActivity.this)
                    .asCustom(new BaseViewPopup(StoreDetailsActivity.this,
                            "道具不足,无法购买", "取消", "获取道具", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Confirm logs the event and opens VipActivity; the cancel button has
                            // no listener.
                            EventIDConstant.setOnEvent(StoreDetailsActivity.this, EventIDConstant.Vip_enter_Window);
                            VipActivity.startActivity(StoreDetailsActivity.this);
                        }
                    }, null))
                    .show();
        }
    }
}
