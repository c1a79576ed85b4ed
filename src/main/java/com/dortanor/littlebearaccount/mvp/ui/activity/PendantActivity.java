/*
 * Lists avatar pendants in two tabs, VIP pendants and video-unlock pendants, and lets the user
 * preview one on their avatar and then buy or unlock it. The presenter loads pages through
 * getAvatarWidget(page, type) and answers in getAvatarWidget(list), which files the page under
 * whichever tab selectType names at that moment and then advances that tab's page counter. Each
 * tab's items are mirrored in vListData or sListData, so switching tabs redraws without a request.
 * Tapping an item records pendantId and mPosition. The buy button then buys directly, plays a
 * reward video or opens VipActivity, and a successful purchase comes back through batchBuySuccess.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortanor.advertlib.gdt.AdvertHelper;
import com.dortanor.advertlib.listener.OnAdListener;
import com.dortanor.advertlib.listener.OnShowListener;
import com.dortanor.advertlib.pangolin.TTVfHelper;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.base.LBaseActivity;
import com.dortanor.littlebearaccount.app.umeng.EventIDConstant;
import com.dortanor.littlebearaccount.di.component.DaggerPendantComponent;
import com.dortanor.littlebearaccount.mvp.contract.PendantContract;
import com.dortanor.littlebearaccount.mvp.model.api.ConstantHelper;
import com.dortanor.littlebearaccount.mvp.model.entity.PendantBean;
import com.dortanor.littlebearaccount.mvp.presenter.PendantPresenter;
import com.dortanor.littlebearaccount.mvp.ui.adapter.PendantAdapter;
import com.dortanor.littlebearaccount.mvp.ui.utils.AdvertUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.DensityUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUserInfo;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;
import com.dortanor.littlebearaccount.mvp.ui.widget.CircleImageView;
import com.dortanor.littlebearaccount.mvp.ui.widget.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 挂件列表页面
 */
public class PendantActivity extends LBaseActivity<PendantPresenter> implements PendantContract.View {

    @BindView(R.id.user_head_w_iv)
    ImageView userWHead;
    @BindView(R.id.pendant_list_view)
    BaseSmartRefreshLayout pendantListView;
    @BindView(R.id.vip_layout)
    LinearLayout vipLayout;
    @BindView(R.id.user_head_iv)
    CircleImageView userHead;
    @BindView(R.id.pendant_vip)
    TextView pendantVip;
    @BindView(R.id.pendant_super)
    TextView pendantSuper;
    @BindView(R.id.pendant_buy)
    LinearLayout pendantBuy;
    @BindView(R.id.pendant_buy_tv)
    TextView pendantBuyTv;
    @BindView(R.id.view_needOffsetView)
    View viewNeedOffsetView;
    private PendantAdapter pendantAdapter;

    //3VIP挂件2视频挂件
    private int selectType = 3;
    /**
     * Next page to request for each tab: set to 1 by a refresh, and raised after each page-one
     * result and after each non-empty later page.
     */
    private int vPage = 1;
    private int sPage = 1;
    /**
     * Copies of each tab's adapter items, including their selection and ownership flags, restored
     * when the tab is reopened.
     */
    private List<PendantBean> vListData = new ArrayList<>();
    private List<PendantBean> sListData = new ArrayList<>();
    //购买/使用的id
    private int pendantId = -1;
    /**
     * Index of the tapped pendant in the adapter's list; it travels through the purchase call and
     * returns to batchBuySuccess to mark that row.
     */
    private int mPosition = 0;
    /**
     * True when the tapped pendant is already owned, which turns the buy button into a plain
     * close.
     */
    private boolean isBuy = false;
    //购买埋点
    private Map<String,Object> buyEvents = new HashMap<>();

    /**
     * 跳转挂件列表页面
     */
    public static void startActivity(Activity mContext) {
        mContext.startActivity(new Intent(mContext, PendantActivity.class));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pendant;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPendantComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar(viewNeedOffsetView);

        //用户头像
        try {
            //用户自定义头像
            GlideUtils.getInstance().glideLoad(this, SPUserInfo.getUserHad(), userHead, R.drawable.avatar);
            //设置用户头像预览
            GlideUtils.getInstance().glideLoad(this, SPUserInfo.getUserWHead(), userWHead);
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }

        // The VIP tab starts selected, matching the initial selectType of 3.
        pendantVip.setSelected(true);
        pendantSuper.setSelected(false);
        pendantAdapter = new PendantAdapter();
        pendantAdapter.setActivity(this);
        pendantAdapter.setIsStore(true);

        // Four-column vertical grid; the decoration receives the same 4 and a 16dp spacing value.
        GridLayoutManager wManager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        //grid间距
        GridSpaceItemDecoration wItemDecoration = new GridSpaceItemDecoration(4, 0, DensityUtils.dp2px(16));
        // The count check keeps a second decoration from being stacked, since the offsets of
        // stacked decorations add up.
        if (pendantListView.getRecyclerView().getItemDecorationCount() == 0) {
            pendantListView.getRecyclerView().addItemDecoration(wItemDecoration);
        }

        pendantListView.setLManager(wManager);
        pendantListView.setAdapter(pendantAdapter);
        pendantListView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the current tab's stored page; the counter only moves when
                // the result arrives.
                mPresenter.getAvatarWidget(selectType == 2 ? sPage : vPage, selectType);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets only the visible tab's counter to page 1; the other tab's cache
                // stays as it was.
                if (selectType == 2) {
                    sPage = 1;
                    mPresenter.getAvatarWidget(sPage, selectType);
                } else {
                    vPage = 1;
                    mPresenter.getAvatarWidget(vPage, selectType);
                }
            }
        });

        // A tap previews the pendant's cover on the avatar, updates the buy button and remembers
        // the pendant as the purchase target.
        pendantAdapter.setOnItemClickListener(new PendantAdapter.OnItemClickListener() {
            @Override
            public void onClick(PendantBean pendantBean) {
                //预览挂件
                if (null != pendantBean) {
                    //设置用户头像预览
                    GlideUtils.getInstance().glideLoad(PendantActivity.this, pendantBean.getCover(), userWHead);
                    setBuyView(pendantBean.getOwn() == 1);
                    pendantId = pendantBean.getId();
                    isBuy = pendantBean.getOwn() == 1;

                    //保存更新数据
                    for (int i = 0; i < pendantAdapter.getData().size(); i++) {
                        if (pendantBean.getId() == pendantAdapter.getData().get(i).getId()) {
                            pendantAdapter.getData().get(i).setSelect(true);
                            mPosition = i;
                        } else {
                            pendantAdapter.getData().get(i).setSelect(false);
                        }
                    }

                    pendantAdapter.notifyDataSetChanged();

                    // The active tab's cache is refreshed so the new selection survives a tab
                    // switch.
                    if (selectType == 2) {
                        sListData.clear();
                        sListData.addAll(pendantAdapter.getData());
                    } else {
                        vListData.clear();
                        vListData.addAll(pendantAdapter.getData());
                    }
                }
            }
        });

        // First load: page 1 of the VIP tab.
        mPresenter.getAvatarWidget(vPage, selectType);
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
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick({R.id.pendant_vip, R.id.pendant_super, R.id.title_back, R.id.pendant_buy, R.id.vip_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pendant_vip:
                //VIP挂件
                selectType = 3;
                pendantVip.setSelected(true);
                pendantSuper.setSelected(false);

                // The cached list is shown as it is and its page counter is kept, so load-more
                // continues where it stopped; a request goes out only when the cache is empty.
                pendantListView.setData(vListData);
                if (vListData.size() == 0) {
                    vPage = 1;
                    mPresenter.getAvatarWidget(vPage, selectType);
                }
                break;
            case R.id.pendant_super:
                //视频挂件
                selectType = 2;
                pendantVip.setSelected(false);
                pendantSuper.setSelected(true);

                pendantListView.setData(sListData);
                if (sListData.size() == 0) {
                    sPage = 1;
                    mPresenter.getAvatarWidget(sPage, selectType);
                }
                break;
            case R.id.title_back:
                //按钮声音
                getSoundTwo();
                killMyself();
                break;
            case R.id.pendant_buy:
                // If the pendant is owned, the button just closes the screen. If it is not owned
                // and the user is VIP, it is bought directly without a video. If the user is not
                // VIP, the video tab plays a reward video first and the VIP tab opens the VIP
                // purchase page.
                if (isBuy) {
                    killMyself();
                } else {
                    //没有购买的挂件，先判断用户是否是VIP
                    if (SPUserInfo.getUserVip() == 1) {
                        mPresenter.batchBuyProduct(pendantId, ConstantHelper.IS_VIDEO.VIDEO_NO, mPosition);
                    } else {
                        if (selectType == 2) {
                            //挂件视频解锁
                            playVideo(pendantId, mPosition);
                        } else {
                            //普通VIP解锁 跳转VIP购买页
                            VipActivity.startActivity(this);
                        }
                    }
                }
                break;
            case R.id.vip_layout:
                //跳转VIP购买页
                VipActivity.startActivity(this);
                break;
        }
    }

    /**
     * Sets the buy button's label and icon from the tab, the VIP status and ownership, and leaves
     * isBuy equal to isOwned. An unowned video-tab pendant gets the play icon with the
     * video-unlock label. An unowned VIP-tab pendant gets the VIP icon with a free-for-VIP or
     * VIP-unlock label. Any owned pendant gets the use label with no icon.
     */
    private void setBuyView(boolean isOwned) {
        isBuy = false;
        //设置购买按钮
        pendantBuy.setVisibility(View.VISIBLE);

        //解锁/VIP显示
        if (selectType == 2) {
            //视频挂件
            pendantBuyTv.setText("视频解锁");
            pendantBuyTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.dial_play), null, null, null);
        } else {
            if (SPUserInfo.getUserVip() == 1) {
                pendantBuyTv.setText("VIP免费获取");
            } else {
                pendantBuyTv.setText("VIP解锁");
            }
            pendantBuyTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.sign_vip_ic), null, null, null);
        }

        if (isOwned) {
            isBuy = true;
            //已经购买提示
            pendantBuyTv.setText("去使用");
            pendantBuyTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * 视频解锁
     */
    private void playVideo(int pendantID, int position) {
        //关闭声音
        isOpenMusic(false);
        // Sound is muted before either ad and turned back on in onComplete. An ad type equal to
        // "CSJ" uses TTVfHelper for the reward video; any other value, null included, uses
        // AdvertHelper.
        if ("CSJ".equals(AdvertUtils.getADType())) {
            //播放穿山甲
            TTVfHelper ttVfHelper = new TTVfHelper(this);
            ttVfHelper.getRewardVideo(getLoadDialog(), new OnAdListener() {
                @Override
                public void onComplete() {
                    //恢复声音
                    isOpenMusic(true);
                    try {
                        // The purchase uses the id and position passed in at tap time, so a
                        // different tap during the video does not change what is unlocked.
                        mPresenter.batchBuyProduct(pendantID, ConstantHelper.IS_VIDEO.VIDEO_YES, position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new OnShowListener() {
                @Override
                public void onShow() {
                    if (AdvertUtils.isMackMisOperation()) {
                        AdvertUtils.adMisOperation();
                    }
                }
            });
        } else {
            AdvertHelper advertHelper = new AdvertHelper(this);
            advertHelper.showVideo(getLoadDialog(), new OnAdListener() {
                @Override
                public void onComplete() {
                    //恢复声音
                    isOpenMusic(true);
                    try {
                        mPresenter.batchBuyProduct(pendantID, ConstantHelper.IS_VIDEO.VIDEO_YES, position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            //判断如果是VIP用户的话
            if (SPUserInfo.getUserVip() == 1) {
                vipLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getAvatarWidget(List<PendantBean> pendantBeans) {
        try {
            // The tab is taken from selectType when the result arrives, not when it was requested.
            if (selectType == 2) {
                //视频挂件
                if (sPage == 1) {
                    // Page one replaces both the cache and the list; with sPage at 1 the result
                    // fills both, then sPage becomes 2, so the next load-more asks for page 2.
                    sListData.clear();
                    sListData.addAll(pendantBeans);
                    pendantListView.setData(pendantBeans);
                } else {
                    //判断数据请求完了
                    if (pendantBeans.size() == 0) {
                        // An empty later page marks the end and returns before the counter moves,
                        // so the same page number stays stored.
                        ToastUtils.showToast(R.string.no_list_data);
                        pendantListView.finishLoadMoreWithNoMoreData();
                        return;
                    }
                    sListData.addAll(pendantBeans);
                    pendantListView.addData(pendantBeans);
                }

                sPage++;
            } else {
                //VIP挂件
                if (vPage == 1) {
                    vListData.clear();
                    vListData.addAll(pendantBeans);
                    pendantListView.setData(pendantBeans);
                } else {
                    //判断数据请求完了
                    if (pendantBeans.size() == 0) {
                        ToastUtils.showToast(R.string.no_list_data);
                        pendantListView.finishLoadMoreWithNoMoreData();
                        return;
                    }
                    vListData.addAll(pendantBeans);
                    pendantListView.addData(pendantBeans);
                }

                // The VIP tab follows the same rules, using vPage.
                vPage++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void batchBuySuccess(int position) {
        //购买挂件成功
        try {
            // Marks the row at position as owned and selected and clears every other selection; if
            // position is outside the list, no row is marked owned and no event is sent.
            for (int i = 0; i < pendantAdapter.getData().size(); i++) {
                if (position == i) {
                    pendantAdapter.getData().get(position).setOwn(1);
                    pendantAdapter.getData().get(position).setSelect(true);
                    //购买埋点事件
                    buyEvents.put(EventIDConstant.Successful_pendant,""+pendantAdapter.getData().get(position).getSort_name());
                    EventIDConstant.setOnEvent(this,EventIDConstant.Successful_pendant,buyEvents);
                } else {
                    pendantAdapter.getData().get(i).setSelect(false);
                }
            }

            pendantAdapter.notifyDataSetChanged();
            setBuyView(true);

            if (selectType == 2) {
                sListData.clear();
                sListData.addAll(pendantAdapter.getData());
            } else {
                vListData.clear();
                vListData.addAll(pendantAdapter.getData());
            }

            // Posts true under user_pendant_refresh, so subscribers to that tag learn the user's
            // pendants changed.
            EventBus.getDefault().post(true, "user_pendant_refresh");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reacts to true posted under home_ui_refresh by reloading page 1 of the visible tab; false is
     * ignored.
     */
    @Subscriber(tag = "home_ui_refresh")
    public void refreshUi(boolean refresh) {
        if (refresh) {
            if (selectType == 2) {
                sPage = 1;
                mPresenter.getAvatarWidget(sPage, selectType);
            } else {
                vPage = 1;
                mPresenter.getAvatarWidget(vPage, selectType);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before the views were bound.
        if (pendantListView != null) {
            pendantListView.getDestroy();
        }
    }
}
