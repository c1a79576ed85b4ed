/*
 * Shows a paged, pull-to-refresh list of sticker entries. The injected presenter fetches the pages
 * and hands each result back through stickerList. initData sizes the title background, attaches
 * the adapter and wires the refresh and load-more callbacks, then requests the first page. Refresh
 * requests ask for the list to be replaced and load-more requests ask for it to be appended to;
 * stickerList applies the matching change to the list view.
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.base.LBaseActivity;
import com.dortanor.littlebearaccount.di.component.DaggerStickersComponent;
import com.dortanor.littlebearaccount.mvp.contract.StickersContract;
import com.dortanor.littlebearaccount.mvp.model.entity.StickersBean;
import com.dortanor.littlebearaccount.mvp.presenter.StickersPresenter;
import com.dortanor.littlebearaccount.mvp.ui.adapter.StickerAdapter;
import com.dortanor.littlebearaccount.mvp.ui.utils.DensityUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;

import java.util.List;

import me.zyq.picturelib.utils.bar.StatusBarUtils;

public class StickersActivity extends LBaseActivity<StickersPresenter> implements StickersContract.View {

    /**
     * Assigned by ButterKnife from the layout ids and cleared again on unbind.
     */
    @BindView(R.id.title_bg_image)
    ImageView titleBgImage;
    @BindView(R.id.view_needOffsetView)
    View viewNeedOffsetView;
    @BindView(R.id.title_choose)
    TextView titleChoose;
    @BindView(R.id.rv_list_view)
    BaseSmartRefreshLayout rvListView;

    /**
     * Created once in initData and kept so the list view keeps using the same adapter across
     * refreshes and load-more calls.
     */
    private StickerAdapter stickerAdapter;

    /**
     * Launches this screen from any activity with a plain explicit intent and no extras.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, StickersActivity.class));
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the contract view; inject then stores the
        // presenter into mPresenter, which initData and the refresh callbacks depend on.
        DaggerStickersComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(viewNeedOffsetView);
        titleChoose.setText("活动");

        // A failure while sizing the title background is only printed, so the list setup below
        // still runs.
        try {
            // Title background covers the status bar plus the 45dp title bar
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(this) + DensityUtils.dp2px(45.0F));
            titleBgImage.setLayoutParams(params);

        } catch (Exception e) {
            e.printStackTrace();
        }

        stickerAdapter = new StickerAdapter();
        rvListView.setAdapter(stickerAdapter);
        // Both callbacks pass false as the second flag; the first flag is true for a
        // pull-to-refresh, which replaces the list, and false for load-more, which appends.
        rvListView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.getStickerList(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getStickerList(true, false);
            }
        });

        // Initial fetch replaces the list like a refresh, and is the only call that sets the
        // second flag.
        mPresenter.getStickerList(true, true);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_stickers;
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        // Only the back button is bound to this handler, but the id check keeps other views from
        // closing the screen if more are bound later.
        if (view.getId() == R.id.title_back) {
            getSoundTwo();
            killMyself();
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
        // A null message fails here before any snackbar is shown.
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
        ButterKnife.bind(this);
    }

    @Override
    public void stickerList(boolean isReplace, List<StickersBean> stickerList) {

        // Any exception, such as a null list on the append path, is printed and the list stays as
        // it was.
        try {
            // Replace sets the data even when the list is empty, so a refresh that returns no
            // items clears the view.
            if (isReplace) {
                rvListView.setData(stickerList);
            } else {
                // For example, a load-more that returns 0 items shows the no-data toast, stops
                // further load-more with finishLoadMoreWithNoMoreData, and appends nothing.
                if (stickerList.size() == 0) {
                    ToastUtils.showToast(R.string.no_list_data);
                    rvListView.finishLoadMoreWithNoMoreData();
                    return;
                }
                rvListView.addData(stickerList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
