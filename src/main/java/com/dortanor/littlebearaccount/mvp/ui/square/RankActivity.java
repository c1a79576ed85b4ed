/*
 * Shows the weekly or monthly ranking. initData wires the refreshable list, the follow toggle and
 * a one-time rules popup, then asks the injected presenter for the week list. The presenter
 * answers through the RankContract.View callbacks: rankList fills the header counters and reshapes
 * the entries so the top three sit in one synthetic first row, and follow flips one row's follow
 * state in place. rankType is shared by the tab clicks, pull-to-refresh and the event-bus reload,
 * so each reload fetches whichever tab is selected.
 */
package com.dortanor.littlebearaccount.mvp.ui.square;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.base.LBaseActivity;
import com.dortanor.littlebearaccount.app.umeng.EventIDConstant;
import com.dortanor.littlebearaccount.di.component.DaggerRankComponent;
import com.dortanor.littlebearaccount.mvp.contract.RankContract;
import com.dortanor.littlebearaccount.mvp.model.entity.RankBean;
import com.dortanor.littlebearaccount.mvp.presenter.RankPresenter;
import com.dortanor.littlebearaccount.mvp.ui.adapter.RankAdapter;
import com.dortanor.littlebearaccount.mvp.ui.dialog.RankRulesPopup;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class RankActivity extends LBaseActivity<RankPresenter> implements RankContract.View {

    @BindView(R.id.needOffsetView)
    View needOffsetView;
    @BindView(R.id.rank_weeks)
    TextView rankWeeks;
    @BindView(R.id.rank_month)
    TextView rankMonth;
    @BindView(R.id.rv_list_view)
    BaseSmartRefreshLayout rvListView;
    @BindView(R.id.rank_num_tv)
    TextView rankNumTv;
    @BindView(R.id.rank_agree_num_tv)
    TextView rankAgreeNumTv;
    @BindView(R.id.rank_rules_msg)
    TextView rankRulesMsg;

    private RankAdapter rankAdapter;
    /**
     * Tab key sent with every list request. onClick switches it between "week" and "month", and it
     * starts as "week" to match the tab selected in initData.
     */
    private String rankType = "week";

    /**
     * Both lists are reused across responses and cleared at the start of rankList. After a
     * response, otherData is the very list passed to rvListView, with the header row at index 0.
     */
    private List<RankBean.RankList> otherData = new ArrayList<>();//其他数据
    private List<RankBean.RankList> headData = new ArrayList<>();//前三位

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, RankActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRankComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_rank;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar(needOffsetView);
        rankWeeks.setSelected(true);
        rankMonth.setSelected(false);
        // Paging is off, which is why onLoadMore below does nothing; only pull-to-refresh reloads
        // the list.
        rvListView.setEnableLoadMore(false);
        rvListView.setEnableRefresh(true);
        rankAdapter = new RankAdapter();
        rankAdapter.setActivity(this);
        rvListView.setLayoutManager(new LinearLayoutManager(this));
        rvListView.setAdapter(rankAdapter);
        rvListView.setEmptyIvTopMargin(50);
        rankAdapter.setOnRankFocusListener(new RankAdapter.OnRankFocusListener() {
            @Override
            public void onRankClick(RankBean.RankList item, int position) {
                // Maps the row's current is_follow to a request: 0 or 3 asks to follow (1), and 1
                // or 2 asks to unfollow (0). Any other value sends nothing. The position is passed
                // along so follow() can update the same row.
                if (item != null) {
                    switch (item.getIs_follow()) {
                        case 0:
                        case 3:
                            mPresenter.setFollow(item.getUser_id(), item.getIdentity_num(), 1, position);
                            break;
                        case 1:
                        case 2:
                            mPresenter.setFollow(item.getUser_id(), item.getIdentity_num(), 0, position);
                            break;
                    }
                }
            }
        });

        rvListView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh passes false as the second argument, unlike the initial load and the tab
                // switches, which pass true.
                mPresenter.getRankList(rankType, false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });

        // The flag lives in its own preference file and reads false when absent. The rules popup
        // therefore appears on the first visit only, and the flag is written right after the popup
        // is shown.
        boolean isOpenedBefore = SPUtils.getInstance("open_rank_sp").getBoolean("first_open_rank", false);
        if (!isOpenedBefore) {
            new XPopup.Builder(this).asCustom(new RankRulesPopup(this)).show();
            SPUtils.getInstance("open_rank_sp").put("first_open_rank", true);
        }
        mPresenter.getRankList(rankType, true);
    }


    @OnClick({R.id.rank_weeks, R.id.rank_month, R.id.rank_rules, R.id.title_back, R.id.rank_winners})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each tab click updates the selection, swaps the rules text and reloads with true.
            // Clicking the tab that is already selected reloads it again.
            case R.id.rank_weeks:
                rankType = "week";
                rankWeeks.setSelected(true);
                rankMonth.setSelected(false);
                rankRulesMsg.setText(R.string.rank_rules_msg_w);
                mPresenter.getRankList(rankType, true);
                break;
            case R.id.rank_month:
                rankType = "month";
                rankWeeks.setSelected(false);
                rankMonth.setSelected(true);
                rankRulesMsg.setText(R.string.rank_rules_msg_m);
                mPresenter.getRankList(rankType, true);
                break;
            case R.id.rank_rules:
                new XPopup.Builder(this).asCustom(new RankRulesPopup(this)).show();
                break;
            case R.id.title_back:
                getSoundTwo();
                killMyself();
                break;
            case R.id.rank_winners:
                EventIDConstant.setOnEvent(this, EventIDConstant.Ranking_name_CK);
                RewardActivity.startActivity(this);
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
        // Lets the refresh layout release its own resources after the base teardown; the null
        // check covers a view that was never bound.
        super.onDestroy();
        if (rvListView != null) {
            rvListView.getDestroy();
        }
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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Binds the annotated fields and the onClick handler to this activity's views once the
        // base onCreate has returned.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void rankList(RankBean bean) {
        if (bean != null) {
            if (bean.getUser() != null) {
                // A ranking of zero or below shows the unranked label instead of a number; the
                // count is shown as is.
                rankNumTv.setText(bean.getUser().getRanking() <= 0 ? "未上榜" : bean.getUser().getRanking() + "");
                rankAgreeNumTv.setText(bean.getUser().getNum() + "");
            }
            // Splits the entries by index: the first three go to headData and the rest to
            // otherData. For 10 entries that gives 3 and 7, and rvListView gets 8 rows: a header
            // row holding the three, followed by the seven. An empty list yields only the header,
            // with an empty headList. A null list or any other exception is caught and logged, and
            // rvListView gets no new data.
            try {
                otherData.clear();
                headData.clear();
                for (int i = 0; i < bean.getList().size(); i++) {
                    if (i < 3) {
                        headData.add(bean.getList().get(i));
                    } else {
                        otherData.add(bean.getList().get(i));
                    }
                }
                // The original list is emptied and replaced by otherData, so the header row below
                // is inserted into otherData itself.
                bean.getList().clear();
                bean.setList(otherData);
                RankBean.RankList headBean = new RankBean.RankList();
                headBean.setHeadList(headData);
                bean.getList().add(0, headBean);
                rvListView.setData(bean.getList());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Updates one row after a follow request. States 0 and 1 form one pair and 2 and 3 another,
     * and is picks the member of the pair. For example, a row at 3 asks to follow, and a later
     * follow(1, position) moves it to 2; a row at 1 with follow(0, position) moves to 0. An
     * out-of-range position is caught and logged.
     */
    @Override
    public void follow(int is, int position) {
        try {
            switch (rankAdapter.getData().get(position).getIs_follow()) {
                case 0:
                case 1:
                    rankAdapter.getData().get(position).setIs_follow(is == 1 ? 1 : 0);
                    break;
                case 2:
                case 3:
                    rankAdapter.getData().get(position).setIs_follow(is == 1 ? 2 : 3);
                    break;
            }
            rankAdapter.notifyItemChanged(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the current tab with true whenever an event tagged "user_home_focus" arrives; the
     * int payload is ignored.
     */
    @Subscriber(tag = "user_home_focus")
    public void toFollow(int focus) {
        try {
            mPresenter.getRankList(rankType, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
