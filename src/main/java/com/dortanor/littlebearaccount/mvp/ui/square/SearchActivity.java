/*
 * Searches in one of two modes, text (type 0) or numeric ID (type 1), and shows the results as a
 * paged list. Pressing the keyboard's search action stores the query in mSearch and asks the
 * presenter for results. Pull-to-refresh and load-more repeat the request with the stored mSearch
 * and mSearchType. A popup on the type label switches the mode, clears the query and changes the
 * input hint and keyboard. The presenter replies through search, which replaces the list on
 * refresh and appends on load-more.
 */
package com.dortanor.littlebearaccount.mvp.ui.square;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.base.LBaseActivity;
import com.dortanor.littlebearaccount.app.utils.StringUtils;
import com.dortanor.littlebearaccount.di.component.DaggerSearchComponent;
import com.dortanor.littlebearaccount.mvp.contract.SearchContract;
import com.dortanor.littlebearaccount.mvp.model.entity.SearchBean;
import com.dortanor.littlebearaccount.mvp.presenter.SearchPresenter;
import com.dortanor.littlebearaccount.mvp.ui.adapter.SearchAdapter;
import com.dortanor.littlebearaccount.mvp.ui.dialog.SearchTypePopup;
import com.dortanor.littlebearaccount.mvp.ui.utils.DensityUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;

import java.util.List;

import me.zyq.picturelib.utils.bar.StatusBarUtils;

public class SearchActivity extends LBaseActivity<SearchPresenter> implements SearchContract.View {

    @BindView(R.id.title_bg_image)
    ImageView titleBgImage;
    @BindView(R.id.title_choose)
    TextView titleChoose;
    @BindView(R.id.view_needOffsetView)
    View viewNeedOffsetView;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.rv_list_view)
    BaseSmartRefreshLayout rvListView;
    @BindView(R.id.search_type)
    TextView searchType;

    private SearchAdapter searchAdapter;
    private SearchTypePopup searchTypePopup;

    /**
     * Last submitted query. It is set by the search action and reset to "" when the mode changes,
     * so a refresh or load-more after a mode switch sends an empty query.
     */
    private String mSearch = "";
    /**
     * 0 for text search, 1 for ID search, as set by the popup's cancel and confirm callbacks.
     */
    private int mSearchType = 0;


    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSearchComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleChoose.setText(R.string.square_search);

        setStatusBar(viewNeedOffsetView);

        try {
            // The title background is as tall as the status bar plus 45dp. For example, a 72px
            // status bar plus 45dp at a density where that is 135px gives 207px. Any failure here
            // is only printed, so the rest of setup still runs.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    StatusBarUtils.getStatusBarHeight(this) + DensityUtils.dp2px(45.0F));

            titleBgImage.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. It returns true even when the query is empty
                // and the hint is shown as a toast; any other action returns false and keeps its
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mSearch = searchEt.getText().toString();
                    if (StringUtils.isEmpty(mSearch)) {
                        ToastUtils.showToast(searchEt.getHint().toString());
                    } else {
                        searchEt.clearFocus();
                        // Focus is cleared before the request. This call differs from the
                        // pull-to-refresh call only in its last argument.
                        mPresenter.getSearch(mSearch, mSearchType, true, true);
                    }
                    return true;
                }
                return false;
            }
        });

        searchAdapter = new SearchAdapter();
        searchAdapter.setActivity(this);

        // Default LinearLayoutManager, so results form a vertical list.
        rvListView.setLayoutManager(new LinearLayoutManager(this));
        rvListView.setAdapter(searchAdapter);
        rvListView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more and refresh both reuse the query stored at the last search action, not
                // the text now in the field.
                mPresenter.getSearch(mSearch, mSearchType, false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getSearch(mSearch, mSearchType, true, false);
            }
        });
    }

    @OnClick({R.id.title_back, R.id.search_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back: {
                getSoundTwo();
                killMyself();
            }
            break;
            case R.id.search_type: {
                // The popup is built and anchored on the first click only; later clicks show the
                // same instance again.
                if (searchTypePopup != null) {
                    searchTypePopup.show();
                } else {
                    searchTypePopup = new SearchTypePopup(this, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            // Cancel selects text mode: it resets the query and label, empties the
                            // field and switches to a text keyboard.
                            mSearchType = 0;
                            mSearch = "";

                            searchType.setText("\u6635\u79f0");

                            searchEt.setText("");
                            searchEt.setHint(R.string.square_search_hint_name);
                            searchEt.setInputType(EditorInfo.TYPE_CLASS_TEXT);
                        }
                    }, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Confirm selects ID mode, labelled "ID", with a number-only keyboard.
                            mSearchType = 1;
                            mSearch = "";

                            searchType.setText("ID");

                            searchEt.setText("");
                            searchEt.setHint(R.string.square_search_hint_id);
                            searchEt.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
                        }
                    });

                    // atView places the popup at searchType, with no shadow behind it.
                    new XPopup.Builder(this)
                            .atView(searchType)
                            .hasShadowBg(false)
                            .asCustom(searchTypePopup)
                            .show();
                }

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
        // Fills the @BindView fields and wires the back button and type label to onClick through
        // SearchActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void search(boolean isRefresh, List<SearchBean> searchBeanList) {
        // A refresh replaces the list with whatever came back, even an empty one. On load-more, an
        // empty page shows a toast and ends loading with no more data; otherwise the page is
        // appended. A null list makes size() throw, and that error, like any other here, is only
        // printed.
        try {
            if (isRefresh) {
                rvListView.setData(searchBeanList);
            } else {
                if (searchBeanList.size() == 0) {
                    ToastUtils.showToast(R.string.no_list_data);
                    rvListView.finishLoadMoreWithNoMoreData();
                } else {
                    rvListView.addData(searchBeanList);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
