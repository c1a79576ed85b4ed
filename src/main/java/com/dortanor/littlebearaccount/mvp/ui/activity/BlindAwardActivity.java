/*
 * Shows the user's list of award items with pull-to-refresh and paging, and lets the user submit a
 * name, phone and address for one item. initData sets the header, builds the adapter and
 * listeners, then asks the presenter for the first page. The presenter answers through blindList,
 * which replaces or appends rows, and through blindAddr, which updates one row. Every listener
 * calls mPresenter, which setupActivityComponent injects.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.base.LBaseActivity;
import com.dortanor.littlebearaccount.di.component.DaggerBlindAwardComponent;
import com.dortanor.littlebearaccount.mvp.contract.BlindAwardContract;
import com.dortanor.littlebearaccount.mvp.model.entity.DialBean;
import com.dortanor.littlebearaccount.mvp.model.entity.request.BlindAddrRequest;
import com.dortanor.littlebearaccount.mvp.presenter.BlindAwardPresenter;
import com.dortanor.littlebearaccount.mvp.ui.adapter.BlindAwardAdapter;
import com.dortanor.littlebearaccount.mvp.ui.dialog.BlindPopup;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnBlindAddrClickListener;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnBlindItemClickListener;
import com.dortanor.littlebearaccount.mvp.ui.utils.DensityUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;

import java.util.List;

import me.zyq.picturelib.utils.bar.StatusBarUtils;

/**
 * 我的盲抽列表
 */
public class BlindAwardActivity extends LBaseActivity<BlindAwardPresenter> implements BlindAwardContract.View {

    /**
     * Opens this screen with a bare Intent. No extras are passed or read, so each visit starts
     * from the first page.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, BlindAwardActivity.class));
    }

    @BindView(R.id.title_bg_image)
    ImageView titleBgImage;
    @BindView(R.id.view_needOffsetView)
    View viewNeedOffsetView;
    @BindView(R.id.title_choose)
    TextView titleChoose;
    @BindView(R.id.rv_list_view)
    BaseSmartRefreshLayout rvListView;

    private BlindAwardAdapter blindAwardAdapter;

    /**
     * Builds the Dagger component with this activity as the view and injects mPresenter. initData
     * and all the listeners below call into that presenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBlindAwardComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_blind_award;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(viewNeedOffsetView);
        titleChoose.setText("我的奖品");
        // The header image height is the status bar height plus 45dp, so it covers both the status
        // bar and the title bar. For example, a 72px status bar at density 3 gives 72 + 135 =
        // 207px. A failure is only logged, and the image keeps its size from the layout.
        try {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(this) + DensityUtils.dp2px(45));
            titleBgImage.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        blindAwardAdapter = new BlindAwardAdapter();
        blindAwardAdapter.setShowAwardList(true);
        rvListView.setAdapter(blindAwardAdapter);

        // Pull-down asks for a fresh first page and pull-up asks for the next page. The blindList
        // callback below handles either case according to its refresh flag.
        rvListView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.blindList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.blindList(true);
            }
        });

        // Tapping an item opens a BlindPopup for that DialBean. When the user confirms, the
        // request carries the item's recordId, and the adapter position goes to the presenter
        // alongside it. That lets blindAddr update that single row later instead of reloading the
        // list.
        blindAwardAdapter.setOnBlindItemClick(new OnBlindItemClickListener() {
            @Override
            public void onItemClick(DialBean bean, int position) {
                new XPopup.Builder(BlindAwardActivity.this)
                        .asCustom(new BlindPopup(BlindAwardActivity.this, bean, new OnBlindAddrClickListener() {
                            @Override
                            public void onAddrClick(int recordId, String name, String mobile, String addr) {
                                BlindAddrRequest request = new BlindAddrRequest();
                                request.setAddr(addr);
                                request.setMobile(mobile);
                                request.setName(name);
                                request.setRecord(recordId);
                                mPresenter.blindAddr(request, position, name, mobile, addr);
                            }
                        }))
                        .show();
            }
        });

        // The first load runs only after the listeners are attached, and it counts as a refresh so
        // the list is replaced.
        mPresenter.blindList(true);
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
    public void blindList(boolean refresh, List<DialBean> dialBeanList) {
        try {
            if (refresh) {
                rvListView.setData(dialBeanList);
            } else {
                if (dialBeanList.size() == 0) {
                    ToastUtils.showToast(R.string.no_list_data);
                    rvListView.finishLoadMoreWithNoMoreData();
                    return;
                }
                rvListView.addData(dialBeanList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void blindAddr(int position, String name, String mobile, String addr) {
        try {
            blindAwardAdapter.getData().get(position).setAward_status(1);
            blindAwardAdapter.getData().get(position).setUser_name(name);
            blindAwardAdapter.getData().get(position).setMobile(mobile);
            blindAwardAdapter.getData().get(position).setShipping_address(addr);
            blindAwardAdapter.notifyItemChanged(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the back view is bound to this handler, yet the id is still checked. A sound plays
     * before the screen closes.
     */
    @OnClick(R.id.title_back)
    public void onClick(View v) {
        if(v.getId() == R.id.title_back){
            getSoundTwo();
            killMyself();
        }
    }
}
