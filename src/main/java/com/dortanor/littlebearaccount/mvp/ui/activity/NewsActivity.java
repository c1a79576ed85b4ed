/*
 * Shows a pull-to-refresh list of tutorial items and opens a tapped item in WebActivity. Dagger
 * supplies the presenter in setupActivityComponent. Then initData sizes the title background,
 * builds the adapter and asks the presenter for the first page. The presenter answers through
 * load, with the same refresh flag it was given, or through networkError. The refresh and
 * load-more gestures pass only that flag, so this class keeps no page numbers.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.dortanor.littlebearaccount.di.component.DaggerNewsComponent;
import com.dortanor.littlebearaccount.mvp.contract.NewsContract;
import com.dortanor.littlebearaccount.mvp.model.entity.NewsBean;
import com.dortanor.littlebearaccount.mvp.presenter.NewsPresenter;
import com.dortanor.littlebearaccount.mvp.ui.adapter.NewsAdapter;
import com.dortanor.littlebearaccount.mvp.ui.utils.DensityUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.ImageHelper;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;

import java.util.List;

import me.zyq.picturelib.utils.bar.StatusBarUtils;

/**
 * 消息/教程页面
 */
public class NewsActivity extends LBaseActivity<NewsPresenter> implements NewsContract.View {

    /**
     * Wraps the list together with its refresh and load-more controls; pages arrive through
     * setData on refresh and addData on load-more.
     */
    @BindView(R.id.news_list)
    BaseSmartRefreshLayout newsList;
    @BindView(R.id.title_bg_image)
    ImageView titleBgImage;
    @BindView(R.id.view_needOffsetView)
    View viewNeedOffsetView;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_choose)
    TextView titleChoose;
    private NewsAdapter newsAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_news;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerNewsComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar(viewNeedOffsetView);
        titleChoose.setText("教程");

        try {
            // The title background spans the status bar plus a 45dp bar; with a 72px status bar on
            // a 3x-density screen that is 72 + 135 = 207px.
            RelativeLayout.LayoutParams ps = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    StatusBarUtils.getStatusBarHeight(this) + DensityUtils.dp2px(45));
            titleBgImage.setLayoutParams(ps);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ImageHelper.setError(getResources().getDrawable(R.drawable.default_error));
        ImageHelper.setPlaceholder(getResources().getDrawable(R.drawable.new_default));
        newsAdapter = new NewsAdapter();
        newsAdapter.setCallBack(new NewsAdapter.NewsAdapterCallBack() {
            @Override
            public void onItemClick(NewsBean newsBean) {
                // Null items are ignored, so tapping one does nothing, not even the sound.
                if (null != newsBean) {
                    //跳转网页
                    try {
                        //按钮声音
                        getSoundOne();
                        // The address is a fixed host, then the item's view_url path, then a
                        // msg_id query carrying its id; view_url "/t/5" with id 12 gives a tail of
                        // "/t/5?msg_id=12".
                        String url = "https://news.example" + newsBean.getView_url() + "?msg_id=" + newsBean.getId();
                        goIntent(url, newsBean.getTitle());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        newsList.setAdapter(newsAdapter);
        // Load-more passes false and pull-to-refresh passes true; the same flag comes back to
        // load, which uses it to choose between replacing and appending.
        newsList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getNews(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getNews(true);
            }
        });

        //初次请求数据
        mPresenter.getNews(true);
    }

    /**
     * Starts WebActivity with the address and page title under the extras url and title.
     */
    private void goIntent(String url, String title) {
        Intent aIntent = new Intent(this, WebActivity.class);
        aIntent.putExtra("url", url);
        aIntent.putExtra("title", title);
        startActivity(aIntent);
    }

    /**
     * Left empty, so the presenter's loading calls show no indicator on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
        // Binding runs after the base onCreate and fills the @BindView fields and the back-button
        // handler.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.title_back})
    public void onClick() {
        //按钮声音
        getSoundTwo();
        killMyself();
    }

    @Override
    public void load(boolean isRefresh, List<NewsBean> list) {
        if (isRefresh) {
            newsList.setData(list);
        } else {
            // An empty load-more page means the end: a toast is shown and the footer is switched
            // to its no-more-data state.
            if (list.size() == 0) {
                ToastUtils.showToast(R.string.no_list_data);
                newsList.finishLoadMoreWithNoMoreData();
                return;
            }
            newsList.addData(list);
        }
    }

    @Override
    public void networkError() {
        // Lets the list widget show its network-error state.
        newsList.setNetworkError();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before the views were bound.
        if (newsList != null) {
            newsList.getDestroy();
        }
    }
}
