/*
 * Shows drawing templates in a two-column staggered grid with pull-to-refresh and paging, and
 * opens the editor for the one tapped. Dagger supplies the presenter; initData wires the adapter,
 * shows two local leading items (a banner row and a blank template), and requests the first page.
 * The presenter returns pages through setData, which rebuilds the list when clear is true and
 * otherwise appends. Tapping the blank item opens EditActivity with default parameters, while any
 * other template first has its JSON downloaded into a folder named by its id.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bear.draw.DrawParams;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.message.PushAgent;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.base.LBaseActivity;
import com.dortanor.littlebearaccount.app.umeng.EventIDConstant;
import com.dortanor.littlebearaccount.app.utils.FileUtils;
import com.dortanor.littlebearaccount.di.component.DaggerTemplateComponent;
import com.dortanor.littlebearaccount.mvp.contract.TemplateContract;
import com.dortanor.littlebearaccount.mvp.model.entity.BannerBean;
import com.dortanor.littlebearaccount.mvp.model.entity.TemplateBean;
import com.dortanor.littlebearaccount.mvp.presenter.TemplatePresenter;
import com.dortanor.littlebearaccount.mvp.ui.adapter.TemplateAdapter;
import com.dortanor.littlebearaccount.mvp.ui.square.RankActivity;
import com.dortanor.littlebearaccount.mvp.ui.square.SquareHandActivity;
import com.dortanor.littlebearaccount.mvp.ui.utils.DownloadHelper;
import com.dortanor.littlebearaccount.mvp.ui.utils.OtherUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 模板
 */
public class TemplateActivity extends LBaseActivity<TemplatePresenter> implements TemplateContract.View {

    /**
     * Wraps the refresh layout and its list; layout manager, adapter, data and the no-more-data
     * state all go through it.
     */
    @BindView(R.id.rv_template_view)
    BaseSmartRefreshLayout rvTemplateView;

    @BindView(R.id.view_needOffsetView)
    View viewNeedOffsetView;
    private TemplateAdapter templateAdapter;
    /**
     * 只统计模板名称
     */
    private Map<String, Object> templateCKEvents = new HashMap<>();
    /**
     * Rebuilt in place by every setBlankData call, and the same list instance is handed to each
     * new banner item.
     */
    private List<BannerBean> bannerList = new ArrayList<>();
    /**
     * Parallel arrays: index i gives banner i its image and title, and i also becomes its id and
     * type; setBlankData loops over bannerRid.length and indexes bannerTitle, so both must keep
     * the same length.
     */
    private int[] bannerRid = {R.drawable.ic_banner_vip, R.drawable.ic_banner_square};
    private String[] bannerTitle = {"VIP", "广场"};

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, TemplateActivity.class));
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTemplateComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_template;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar(viewNeedOffsetView);

        templateAdapter = new TemplateAdapter();

        templateAdapter.setActivity(this);
        StaggeredGridLayoutManager mGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvTemplateView.setLManager(mGridLayoutManager);
        rvTemplateView.setAdapter(templateAdapter);
        // Shows the banner and blank items at once, so the grid has content before the first page
        // arrives.
        rvTemplateView.setData(setBlankData());

        // Refresh asks the presenter with true and load-more with false; the first request below
        // uses true, the same as a refresh.
        rvTemplateView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getData(true);
            }
        });
        mPresenter.getData(true);

        templateAdapter.setOnItemClickListener(new TemplateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TemplateBean templateBean, int position) {
                getSoundOne();//点击音频
                // The value is the template name joined to the event id, e.g. a template named Cat
                // gives "Cat_" followed by the event id.
                templateCKEvents.put(EventIDConstant.template_CK, templateBean.getName() + "_" + EventIDConstant.template_CK);
                EventIDConstant.setOnEvent(TemplateActivity.this, EventIDConstant.template_CK, templateCKEvents);
                // Index 1 is the blank item, because setBlankData puts the banner at 0 and the
                // blank template at 1, and setData keeps that order.
                if (position == 1) {//空白
                    DrawParams drawParams = new DrawParams().defaultParams();
                    EditActivity.startActivityForResult(TemplateActivity.this, drawParams);
                } else {
                    String endJsonUrl = OtherUtils.getHttpUrl(templateBean.getResource());
                    try {
                        Log.e("down", "json url === " + endJsonUrl);
                        // The folder is the template root path plus the id, e.g. id 12 gives that
                        // path followed by "12", with the JSON saved there as temp.json.
                        String saveDir = FileUtils.getTemplatePath() + templateBean.getId();
                        File localFile = new File(saveDir + "/temp.json");//模板的文件夹

                        DownloadHelper download = new DownloadHelper(TemplateActivity.this);
                        // Both callbacks destroy the helper first; success opens the editor with
                        // parameters marked as not blank, and failure shows the message as a
                        // toast.
                        download.setDownUrl(endJsonUrl).setSaveDir(saveDir).setLocalFile(localFile).setCallBack(new DownloadHelper.DownloadCallBack() {
                            @Override
                            public void onFinish() {
                                download.destroy();
                                DrawParams drawParams = new DrawParams().defaultParams().isNotBlank();
                                EditActivity.startActivityForResult(TemplateActivity.this, drawParams);
                            }

                            @Override
                            public void onFile(String msg) {
                                download.destroy();
                                ToastUtils.showToast(msg);
                            }
                        }).templateStart(TemplateActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            getSoundTwo();
            killMyself();
        } else if (view.getId() == R.id.top_rank) {
            getSoundOne();//点击音频
            EventIDConstant.setOnEvent(this, EventIDConstant.Template_ranking_CK);
            RankActivity.startActivity(this);
        } else if (view.getId() == R.id.top_coll) {
            getSoundOne();//点击音频
            EventIDConstant.setOnEvent(this, EventIDConstant.Template_collect_CK);
            SquareHandActivity.startActivity(this, "我的收藏");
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

    @Override
    public void setData(boolean clear, List<TemplateBean> list) {
        if (clear) {
            List<TemplateBean> dataList = new ArrayList<>();
            dataList.addAll(setBlankData());
            dataList.addAll(list);
            if (list.size() > 5) {
                TemplateBean templateBean = new TemplateBean();
                templateBean.setName("广告");
                dataList.add(5, templateBean);
            }
            rvTemplateView.setData(dataList);
        } else {
            // An empty load-more page shows a toast and tells the layout there is nothing more to
            // load; a non-empty page is appended with no placeholder added.
            if (list.size() == 0) {
                ToastUtils.showToast(R.string.no_list_data);
                rvTemplateView.finishLoadMoreWithNoMoreData();
                return;
            } else
                rvTemplateView.addData(list);
        }
    }

    /**
     * 添加空白模板
     */
    private List<TemplateBean> setBlankData() {
        // Returns two items in a fixed order: a banner item holding one BannerBean per bannerRid
        // entry, then the blank template with id and authority -1 and empty cover and resource.
        List<TemplateBean> templateBeans = new ArrayList<>();
        TemplateBean bannerItem = new TemplateBean();
        bannerList.clear();
        for (int i = 0; i < bannerRid.length; i++) {
            BannerBean b = new BannerBean();
            b.setId(i);
            b.setImageUrl("");
            b.setTitle(bannerTitle[i]);
            b.setType(i);
            b.setRid(bannerRid[i]);
            bannerList.add(b);
        }
        bannerItem.setBannerList(bannerList);
        templateBeans.add(bannerItem);

        TemplateBean templateBean = new TemplateBean();
        templateBean.setId(-1);
        templateBean.setAuthority(-1);
        templateBean.setCover("");
        templateBean.setName("空白");
        templateBean.setResource("");
        templateBeans.add(templateBean);
        return templateBeans;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a view that was never bound before destruction.
        if (rvTemplateView != null)
            rvTemplateView.getDestroy();
    }

}
