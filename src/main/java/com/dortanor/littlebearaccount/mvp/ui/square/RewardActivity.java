/*
 * Shows a ranking list of RewardBean entries in a scaled gallery and switches it between a weekly
 * and a monthly period. initData sets up the list with both pull gestures off, gives the adapter
 * the current period and asks the presenter for that period's list. Each tab click updates
 * rewardType, the tab selection and the adapter, then requests again. The presenter replies
 * through rewardList, which replaces what the list shows.
 */
package com.dortanor.littlebearaccount.mvp.ui.square;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.base.LBaseActivity;
import com.dortanor.littlebearaccount.di.component.DaggerRewardComponent;
import com.dortanor.littlebearaccount.mvp.contract.RewardContract;
import com.dortanor.littlebearaccount.mvp.model.entity.RewardBean;
import com.dortanor.littlebearaccount.mvp.presenter.RewardPresenter;
import com.dortanor.littlebearaccount.mvp.ui.adapter.RewardAdapter;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;
import com.dortanor.littlebearaccount.mvp.ui.widget.gallery.GalleryLayoutManager;
import com.dortanor.littlebearaccount.mvp.ui.widget.gallery.ScaleTransformer;

import java.util.List;

import me.zyq.picturelib.utils.bar.StatusBarUtils;

public class RewardActivity extends LBaseActivity<RewardPresenter> implements RewardContract.View {

    @BindView(R.id.needOffsetView)
    View needOffsetView;
    @BindView(R.id.tv_rank_week)
    TextView tvRankWeek;
    @BindView(R.id.tv_rank_month)
    TextView tvRankMonth;
    @BindView(R.id.rv_list_view)
    BaseSmartRefreshLayout rvListView;

    private RewardAdapter rewardAdapter;

    /**
     * Period key passed to both the adapter and the presenter. It starts as "week" to match the
     * week tab selected in initData, and only the tab clicks in onClick change it.
     */
    private String rewardType = "week";

    private GalleryLayoutManager galleryLayoutManager;

    /**
     * The intent carries no extras, so the screen always opens on the weekly ranking.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, RewardActivity.class));
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view; injection fills mPresenter,
        // which initData and onClick call.
        DaggerRewardComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_reward;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTransparentForImageView(this, needOffsetView);
        setStatusBar(needOffsetView);

        // The starting tab state must agree with rewardType being "week".
        tvRankWeek.setSelected(true);
        tvRankMonth.setSelected(false);

        // Refresh and load-more are both off because each request brings the whole list at once;
        // rewardList also marks the list as having no more data.
        rvListView.setEnableRefresh(false);
        rvListView.setEnableLoadMore(false);

        rewardAdapter = new RewardAdapter();
        rewardAdapter.setActivity(this);

        galleryLayoutManager = new GalleryLayoutManager(0);

        // The gallery manager takes over layout of the refresh layout's inner RecyclerView, and
        // ScaleTransformer is applied to its items.
        galleryLayoutManager.attach(rvListView.getRecyclerView(), 3);
        galleryLayoutManager.setItemTransformer(new ScaleTransformer());
        galleryLayoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int position) {
            }
        });

        rvListView.setAdapter(rewardAdapter);
        // The adapter learns the period before any data arrives, so items bound from the first
        // response already use it.
        rewardAdapter.setRewardType(rewardType);

        // First request; the result comes back through rewardList.
        mPresenter.getRewardList(rewardType);
    }

    @OnClick({R.id.title_back, R.id.tv_rank_week, R.id.tv_rank_month})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back: {
                getSoundTwo();
                killMyself();
            }
            break;
            // Both tab cases run the same steps: store the period, select exactly one tab, tell
            // the adapter, then request the list. Clicking the tab that is already selected still
            // sends a new request.
            case R.id.tv_rank_week: {
                rewardType = "week";

                tvRankWeek.setSelected(true);
                tvRankMonth.setSelected(false);

                rewardAdapter.setRewardType(rewardType);

                mPresenter.getRewardList(rewardType);
            }
            break;
            case R.id.tv_rank_month: {
                rewardType = "month";

                tvRankWeek.setSelected(false);
                tvRankMonth.setSelected(true);

                rewardAdapter.setRewardType(rewardType);

                mPresenter.getRewardList(rewardType);
            }
            break;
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
    protected void onDestroy() {
        super.onDestroy();
        // rvListView can be null here because RewardActivity_ViewBinding.unbind sets it to null;
        // the check keeps getDestroy from being called on a cleared field.
        if (rvListView != null) {
            rvListView.getDestroy();
        }
    }

    @Override
    public void showMessage(String message) {
        // checkNotNull throws on a null message before any snackbar is shown.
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
        // Fills the @BindView fields and wires the three click ids to onClick through
        // RewardActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void rewardList(List<RewardBean> rewardBeanList) {
        // Marks the list as complete, then replaces its contents with the new period's entries. If
        // that throws, the error is only printed and the no-more-data state is set again, so the
        // old entries stay on screen.
        try {
            rvListView.finishLoadMoreWithNoMoreData();
            rvListView.setData(rewardBeanList);
        } catch (Exception e) {
            e.printStackTrace();
            rvListView.finishLoadMoreWithNoMoreData();
        }
    }
}
