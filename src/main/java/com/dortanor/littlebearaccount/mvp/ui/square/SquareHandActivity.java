/*
 * Lists the square pages the user has liked or collected in a two-column grid with pull-to-refresh
 * and load-more. The title extra picks the mode once in initData. load asks the presenter for the
 * matching list, and the presenter answers through agreeList or collectionList, whose result
 * showList either sets or appends. A heart or star tap goes to the presenter, and a successful
 * answer through agree or collection removes the page locally. An event with the tag
 * refresh_list_agree_coll reloads the first page.
 */
package com.dortanor.littlebearaccount.mvp.ui.square;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.base.LBaseActivity;
import com.dortanor.littlebearaccount.di.component.DaggerSquareHandComponent;
import com.dortanor.littlebearaccount.mvp.contract.SquareHandContract;
import com.dortanor.littlebearaccount.mvp.model.entity.SquareBean;
import com.dortanor.littlebearaccount.mvp.presenter.SquareHandPresenter;
import com.dortanor.littlebearaccount.mvp.ui.adapter.SquareAdapter;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的点赞/我的收藏: the square pages the user liked (title R.string.square_thumb) or collected
 * (any other title). Tapping the heart or star takes the page off the list.
 */
public class SquareHandActivity extends LBaseActivity<SquareHandPresenter> implements SquareHandContract.View {

    private BaseSmartRefreshLayout listView;
    private SquareAdapter squareAdapter;
    /** true: the liked pages; false: the collected pages. */
    private boolean isAgree;

    /**
     * The title is both shown in the bar and compared with R.string.square_thumb, so it must equal
     * that text exactly to open the liked list.
     */
    public static void startActivity(Activity activity, String title) {
        Intent intent = new Intent(activity, SquareHandActivity.class);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSquareHandComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_square_hand;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar(findViewById(R.id.view_needOffsetView));
        String title = getIntent().getStringExtra("title");
        // A missing extra gives null here, equals returns false, and the collected list is shown.
        isAgree = getString(R.string.square_thumb).equals(title);
        ((TextView) findViewById(R.id.title_choose)).setText(title);
        findViewById(R.id.title_back).setOnClickListener(v -> {
            getSoundTwo();
            killMyself();
        });

        listView = findViewById(R.id.square_hand_list);
        squareAdapter = new SquareAdapter();
        squareAdapter.setActivity(this);
        // 2: heart only (likes list); 1: star only (collections list); no author on either.
        squareAdapter.setType(isAgree ? 2 : 1);
        // Taps that deliver a null bean are ignored. The position is passed on so that removeItem
        // can try it first.
        squareAdapter.setOnSquareLikeListener((bean, position) -> {
            if (bean != null) {
                getSoundOne();
                mPresenter.getAgree(bean, position);
            }
        });
        squareAdapter.setOnSquareCollListener((bean, position) -> {
            if (bean != null) {
                getSoundOne();
                mPresenter.getCollection(bean, position);
            }
        });
        listView.setLManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        listView.setAdapter(squareAdapter);
        listView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                load(true, false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                load(false, false);
            }
        });
        // Only this first load passes showLoading as true; later refreshes and load-more calls do
        // not show the dialog.
        load(true, true);
    }

    private void load(boolean isRefresh, boolean showLoading) {
        if (isAgree) {
            mPresenter.getAgreeList(isRefresh, showLoading);
        } else {
            mPresenter.getCollectionList(isRefresh, showLoading);
        }
    }

    private void showList(boolean isRefresh, List<SquareBean> list) {
        // A refresh hands over the list as it is, even when it is empty or null. Only a load-more
        // with nothing new shows the toast and stops further loading.
        if (isRefresh) {
            listView.setData(list);
        } else if (list == null || list.isEmpty()) {
            ToastUtils.showToast(R.string.no_list_data);
            listView.finishLoadMoreWithNoMoreData();
        } else {
            listView.addData(list);
        }
    }

    /** A page unliked/uncollected here (type 0 sent) leaves the list. */
    private void removeItem(boolean success, SquareBean bean, int position) {
        if (!success) {
            return;
        }
        List<SquareBean> data = squareAdapter.getData();
        // The item at position is used only if it is still the same object; otherwise the bean is
        // looked up with indexOf. For example, position 3 after row 1 was removed points at the
        // next row, so indexOf finds the bean at 2.
        int index = position >= 0 && position < data.size() && data.get(position) == bean ? position : data.indexOf(bean);
        // The bean is no longer in the list, so nothing is removed.
        if (index < 0) {
            return;
        }
        // The adapter's own data list is changed directly, so the adapter is notified afterwards.
        data.remove(index);
        // When the last page is gone, the list is reset through setData with a new empty list
        // instead of a single-row notify.
        if (data.isEmpty()) {
            listView.setData(new ArrayList<>());
        } else {
            squareAdapter.notifyItemRemoved(index);
        }
    }

    @Override
    public void agree(boolean statue, SquareBean squareBean, int position) {
        removeItem(statue, squareBean, position);
    }

    @Override
    public void agreeList(boolean isRefresh, List<SquareBean> squareBeanList) {
        showList(isRefresh, squareBeanList);
    }

    @Override
    public void collection(boolean statue, SquareBean squareBean, int position) {
        removeItem(statue, squareBean, position);
    }

    @Override
    public void collectionList(boolean isRefresh, List<SquareBean> squareBeanList) {
        showList(isRefresh, squareBeanList);
    }

    /** A like or collection changed on a page's detail screen: reload the first page. */
    @Subscriber(tag = "refresh_list_agree_coll")
    public void toAgreeColl(int type) {
        // The type argument is not used; any such event reloads the first page of the current mode
        // without the dialog.
        load(true, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // listView stays null if initData never ran.
        if (listView != null) {
            listView.getDestroy();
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
}
