/*
 * Shows one sticker activity's gift bags and their combined rewards, with a buy button, and runs
 * the purchase through WeChat or Alipay. initData reads the StickersBean extra, logs a view event
 * and asks the presenter for the bag list. That list comes back through stickerDetails, which
 * fills giftData, listData and both adapters. Tapping a bag, or pressing the buy button to take
 * the first unbought bag, stores payPosition and asks the presenter for an order; stickerBuy then
 * passes the PayBean to WXPay or AliPay according to payMethod. Success comes either from the
 * Alipay handler or from the wx_pay_type event and ends in sussBuy, which relies on payPosition
 * still naming the bag that was ordered.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.base.LBaseActivity;
import com.dortanor.littlebearaccount.app.umeng.EventIDConstant;
import com.dortanor.littlebearaccount.di.component.DaggerStickerDetailsComponent;
import com.dortanor.littlebearaccount.mvp.contract.StickerDetailsContract;
import com.dortanor.littlebearaccount.mvp.model.entity.StickerDetailsBean;
import com.dortanor.littlebearaccount.mvp.model.entity.StickersBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.FurnitureSortResponse;
import com.dortanor.littlebearaccount.mvp.model.entity.response.PayBean;
import com.dortanor.littlebearaccount.mvp.presenter.StickerDetailsPresenter;
import com.dortanor.littlebearaccount.mvp.ui.adapter.StickerDetailsAdapter;
import com.dortanor.littlebearaccount.mvp.ui.adapter.StickerGiftAdapter;
import com.dortanor.littlebearaccount.mvp.ui.dialog.StickerGiftPopup;
import com.dortanor.littlebearaccount.mvp.ui.pay.PayResult;
import com.dortanor.littlebearaccount.mvp.ui.utils.DensityUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zyq.picturelib.utils.bar.StatusBarUtils;

import org.simple.eventbus.Subscriber;

/**
 * @description:贴纸详情页
 */
public class StickerDetailsActivity extends LBaseActivity<StickerDetailsPresenter> implements StickerDetailsContract.View {

    @BindView(R.id.pay_wechat)
    TextView payWeChat;
    @BindView(R.id.pay_alipay)
    TextView payAliPay;
    @BindView(R.id.sticker_banner)
    ImageView stickerBanner;
    @BindView(R.id.gift_list_view)
    RecyclerView giftListView;
    @BindView(R.id.rv_list_view)
    RecyclerView rvListView;
    @BindView(R.id.pay_btn)
    TextView payBtn;

    private int payMethod = 1;//1微信，2支付宝
    private int payActivityId = 0;//购买商品的活动id
    /**
     * sussBuy uses this index into both giftData and the gift adapter, so it must be set before
     * each order request.
     */
    private int payPosition = 0;//购买礼包位置

    private StickerDetailsAdapter stickerDetailsAdapter;
    private StickerGiftAdapter stickerGiftAdapter;
    private StickersBean stickersBean;

    /**
     * Recomputed by isAllBuy(); while it is true, pressing the buy button does nothing.
     */
    private boolean isAllBuy = false;


    /**
     * Rewards of every bag flattened in list order and shown by stickerDetailsAdapter; entries
     * that come from bought bags carry own=1.
     */
    private List<FurnitureSortResponse> listData = new ArrayList<>(); //全部
    private List<StickerDetailsBean> giftData = new ArrayList<>();  //礼包列表
    private Map<String, Object> ActivityEvents = new HashMap<>();//活动
    private Map<String, Object> ActivityPropsEvents = new HashMap<>();//道具
    private Map<String, Object> ActivityBuyEvents = new HashMap<>();//道具购买成功


    @BindView(R.id.gift_role_tv)
    TextView giftRoleTv;
    @BindView(R.id.sticker_bg_iv)
    ImageView stickerBgIv;

    /**
     * The bean travels as a Serializable extra under the same key that initData reads back.
     */
    public static void startActivity(Activity context, StickersBean stickersBean) {
        Intent intent = new Intent(context, StickerDetailsActivity.class);
        intent.putExtra("StickersBean", stickersBean);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerStickerDetailsComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_sticker_details;//设置layout
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.fullScreen(this);
        try {
            // A missing extra leaves stickersBean null, and a wrong type throws into the catch;
            // either way the view event, background and detail request are skipped, but the layout
            // setup below still runs.
            stickersBean = (StickersBean) getIntent().getSerializableExtra("StickersBean");
            if (stickersBean != null) {

                ActivityEvents.put(EventIDConstant.Activity_IM, stickersBean.getActivity_name() + "_IM");
                EventIDConstant.setOnEvent(this, EventIDConstant.Activity_IM, ActivityEvents);

                // Kept in its own field because every order request sends this id as the activity
                // id.
                payActivityId = stickersBean.getId();
                GlideUtils.getInstance().glideLoadNoMemoryCache(this, stickersBean.getBackground_pic(), stickerBgIv);
                // The height scales with screen width: on a screen 1080 px wide it is (int)(1080 ×
                // 2.1653333) = 2338 px.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, (int) (DensityUtils.getScreenWidth(this) * 2.1653333f));
                stickerBgIv.setLayoutParams(layoutParams);


                giftRoleTv.setText(stickersBean.getActivity_desc());
                mPresenter.getStickerDetails(stickersBean.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The banner is sized from the width the same way: 1080 px wide gives (int)(1080 × 0.48) =
        // 518 px.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) (DensityUtils.getScreenWidth(this) * 0.48f));
        stickerBanner.setLayoutParams(layoutParams1);

        // WeChat starts out selected to match payMethod's initial value of 1.
        payWeChat.setSelected(true);
        payAliPay.setSelected(false);
        payBtn.setSelected(true);

        stickerGiftAdapter = new StickerGiftAdapter();
        // A grid with one span that scrolls horizontally, so the bags sit side by side in a single
        // row.
        giftListView.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));
        giftListView.setAdapter(stickerGiftAdapter);
        stickerGiftAdapter.setCallBack(new StickerGiftAdapter.StickerDAdapterCallBack() {
            @Override
            public void ItemOnClick(StickerDetailsBean data, int position) {
                // Recorded before the request so that a later success marks this bag as bought.
                payPosition = position;
                try {
                    mPresenter.getGiftBuy(payActivityId, data.getId(), data.getGift_bag_num(), payMethod);

                    setClickEvent(stickersBean.getActivity_name() + "_" + data.getGift_bag_name());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        stickerDetailsAdapter = new StickerDetailsAdapter();
        stickerDetailsAdapter.setShowName(false);
        rvListView.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));
        rvListView.setAdapter(stickerDetailsAdapter);

    }


    @OnClick({R.id.pay_wechat, R.id.pay_alipay, R.id.pay_btn, R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back://返回
                getSoundTwo();
                killMyself();
                break;
            case R.id.pay_wechat://微信支付
                payWeChat.setSelected(true);
                payAliPay.setSelected(false);
                payMethod = 1;
                break;
            case R.id.pay_alipay://支付宝支付
                payWeChat.setSelected(false);
                payAliPay.setSelected(true);
                payMethod = 2;
                break;
            case R.id.pay_btn://点击购买
                // Bags are bought in list order: the first one with is_buy 0 is ordered and the
                // loop stops, so each press places at most one order, and once every bag is bought
                // the press does nothing.
                if (!isAllBuy) {
                    for (int j = 0; j < giftData.size(); j++) {
                        if (giftData.get(j).getIs_buy() == 0) {

                            payPosition = j;
                            mPresenter.getGiftBuy(payActivityId, giftData.get(j).getId(), giftData.get(j).getGift_bag_num(), payMethod);
                            try {
                                setClickEvent(stickersBean.getActivity_name() + "_" + giftData.get(j).getGift_bag_name());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                    }
                }
                break;

        }
    }


    private void showGiftPopup(List<FurnitureSortResponse> rewards) {
        new XPopup.Builder(this)
                .asCustom(new StickerGiftPopup(this, rewards))
                .show();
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
        // A null message fails here before it reaches the snackbar.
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
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler, using the window's decor view as
        // the root.
        ButterKnife.bind(this);
    }


    private IWXAPI iwxapi;

    //支付宝支付
    private void AliPay(String orderInfo) {
        if (isAliPayInstalled(this)) {
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(StickerDetailsActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);

                    Message msg = new Message();
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            ToastUtils.showToast("请安装支付宝");
        }
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            Log.e("resultStatus", payResult.getResultStatus());
            // Any other status is reported as a failure and leaves the purchase state unchanged.
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtils.showToast("支付成功");
                sussBuy();
            } else {
                ToastUtils.showToast("支付失败");
            }
        }
    };

    /**
     * 判断支付宝客户端是否已安装
     */
    public static boolean isAliPayInstalled(Context context) {
        // Asks the package manager whether any activity handles this scheme URI; a null component
        // means no installed app does.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    //微信支付
    public void WXPay(final PayBean payBean) {

        // Created with the app id from the order response, so each payment builds a new API
        // instance.
        iwxapi = WXAPIFactory.createWXAPI(this, payBean.getAppid());
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showToast("请安装微信");
            return;
        }
        iwxapi.registerApp(payBean.getAppid());//注册

        // sendReq only hands the request over to WeChat; the outcome arrives later through the
        // wx_pay_type event, not from this method.
        Runnable localRunnable = new Runnable() {
            public void run() {
                PayReq req = new PayReq();
                req.appId = payBean.getAppid();
                req.partnerId = payBean.getPartnerid();
                req.prepayId = payBean.getPrepayid();
                req.packageValue = payBean.getPackageX();
                req.nonceStr = payBean.getNoncestr();
                // PayReq.timeStamp is a String, so the numeric timestamp is concatenated into one.
                req.timeStamp = payBean.getTimestamp() + "";
                req.sign = payBean.getSign();
                iwxapi.sendReq(req);
            }
        };
        new Thread(localRunnable).start();

    }

    /**
     * Only type 0 completes the purchase; other values are ignored.
     */
    @Subscriber(tag = "wx_pay_type")
    public void weChatPay(int type) {
        if (type == 0) {
            sussBuy();
        }
    }


    // 视图层回调-----------------------------
    @Override
    public void stickerDetails(List<StickerDetailsBean> list) {
        // A null list leaves all earlier state and the button untouched.
        if (list != null) {
            giftData.clear();
            giftData.addAll(list);
            stickerGiftAdapter.setData(list);
            listData.clear();
            for (int i = 0; i < list.size(); i++) {
                // Each reward of a bag that is already bought is flagged own=1 before merging, so
                // the flat list shows ownership per item. For example, bag A (bought, 2 rewards)
                // and bag B (unbought, 3 rewards) give five entries, and the first two are owned.
                if (list.get(i).getIs_buy() == 1) {
                    for (int j = 0; j < list.get(i).getGift_bag_reward().size(); j++) {
                        list.get(i).getGift_bag_reward().get(j).setOwn(1);
                    }
                }
                listData.addAll(list.get(i).getGift_bag_reward());
            }
            stickerDetailsAdapter.setData(listData);

            isAllBuy();
        }
    }

    /**
     * Any payMethod other than 1 takes the Alipay path, which passes the prepayid field as the
     * order string.
     */
    @Override
    public void stickerBuy(PayBean payBean) {//贴纸购买
        if (payBean != null) {
            if (payMethod == 1) {
                WXPay(payBean);
            } else {
                AliPay(payBean.getPrepayid());
            }
        }
    }


    /**
     * Applies a confirmed payment to the bag at payPosition. It shows that bag's rewards in a
     * popup, flags matching entries in listData by id, marks the bag bought in the gift adapter,
     * refreshes the button and then logs the success event. Matching is by id across the whole
     * list, so a reward id that also appears in another bag is flagged there too. Any exception,
     * such as an index outside giftData, is caught and skips the remaining steps.
     */
    private void sussBuy() {
        try {

            //处理礼包弹窗显示
            showGiftPopup(giftData.get(payPosition).getGift_bag_reward());
            //处理全部列表数据
            for (int i = 0; i < listData.size(); i++) {
                for (int j = 0; j < giftData.get(payPosition).getGift_bag_reward().size(); j++) {
                    if (listData.get(i).getId() == giftData.get(payPosition).getGift_bag_reward().get(j).getId()) {
                        listData.get(i).setOwn(1);
                    }
                }

            }
            stickerDetailsAdapter.notifyDataSetChanged();
            stickerGiftAdapter.getData().get(payPosition).setIs_buy(1);
            stickerGiftAdapter.notifyItemChanged(payPosition);
            isAllBuy();

            ActivityBuyEvents.put(EventIDConstant.Successfu_activity, stickersBean.getActivity_name() + "_" + giftData.get(payPosition).getGift_bag_name());
            EventIDConstant.setOnEvent(this, EventIDConstant.Successfu_activity, ActivityBuyEvents);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans the gift adapter's data in order and stops at the first unbought bag, putting that
     * bag's price in the button text; if none is found, the button is deselected and shows the
     * all-bought text. For example, bags [bought, unbought at 6, unbought at 12] end with isAllBuy
     * false and show the price 6. An empty list runs no iterations and keeps the previous flag.
     */
    private void isAllBuy() {
        try {
            for (int i = 0; i < stickerGiftAdapter.getData().size(); i++) {
                if (stickerGiftAdapter.getData().get(i).getIs_buy() == 1) {
                    isAllBuy = true;
                } else {
                    isAllBuy = false;
                    payBtn.setText(getResources().getString(R.string.sticker_pay_price, stickerGiftAdapter.getData().get(i).getAndroid_price() + ""));
                    break;
                }
            }
            if (isAllBuy) {
                payBtn.setSelected(false);
                payBtn.setText("已全部购买");
            } else {
                payBtn.setSelected(true);
            }
            payBtn.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reuses one map, overwriting the same key on each click, before sending the props click
     * event.
     */
    private void setClickEvent(String name) {
        ActivityPropsEvents.put(EventIDConstant.Activity_props_CK, name);
        EventIDConstant.setOnEvent(this, EventIDConstant.Activity_props_CK, ActivityPropsEvents);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityEvents = null;
        ActivityPropsEvents = null;
        ActivityBuyEvents = null;
    }
}
