package com.dortanor.littlebearaccount.mvp.ui.square;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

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
import com.dortanor.littlebearaccount.app.umeng.EventIDConstant;
import com.dortanor.littlebearaccount.di.component.DaggerSquareComponent;
import com.dortanor.littlebearaccount.mvp.contract.SquareContract;
import com.dortanor.littlebearaccount.mvp.model.entity.CommentRCountBean;
import com.dortanor.littlebearaccount.mvp.model.entity.SquareBean;
import com.dortanor.littlebearaccount.mvp.presenter.SquarePresenter;
import com.dortanor.littlebearaccount.mvp.ui.adapter.SquareAdapter;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnSquareClickListener;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnSquareCollListener;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnSquareLikeListener;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class SquareActivity extends LBaseActivity<SquarePresenter> implements SquareContract.View {

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SquareActivity.class));
    }

    @BindView(R.id.top_msg_red)
    ImageView topMsgRed;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.rv_square_view)
    BaseSmartRefreshLayout rvSquareView;
    @BindView(R.id.tv_my)
    TextView tvMy;
    @OnClick({R.id.title_back, R.id.top_search, R.id.top_rank, R.id.top_msg, R.id.tv_new, R.id.tv_hot, R.id.tv_my})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                getSoundTwo();
                killMyself();
                break;
            case R.id.top_search:
                getSoundOne();
                EventIDConstant.setOnEvent(SquareActivity.this, EventIDConstant.Square_search_CK);
                SearchActivity.startActivity(this);
                break;
            case R.id.top_rank:
                getSoundOne();
                EventIDConstant.setOnEvent(SquareActivity.this, EventIDConstant.Square_ranking_CK);
                RankActivity.startActivity(this);
                break;
            case R.id.top_msg:
                getSoundOne();
                EventIDConstant.setOnEvent(SquareActivity.this, EventIDConstant.Square_notification_CK);
                topMsgRed.setVisibility(View.GONE);
                MsgActivity.startActivity(this);
                break;
            case R.id.tv_new:
                getSoundOne();
                mOrder = "time";
                setSelectType(mOrder);
                squareAdapter.setType(0);
                rvSquareView.setData(newData);
                if (newData.size() == 0){
                    getDataList(true, true);
                }
                break;
            case R.id.tv_hot:
                getSoundOne();
                mOrder = "hot";
                setSelectType(mOrder);
                squareAdapter.setType(0);
                rvSquareView.setData(hotData);
                if (hotData.size() == 0){
                    getDataList(true, true);
                }
                break;
            case R.id.tv_my:
                getSoundOne();
                mOrder = "m";
                setSelectType(mOrder);
                squareAdapter.setType(3);
                rvSquareView.setData(myData);
                if (myData.size() == 0){
                    getDataList(true, true);
                }
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSquareComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_square;
    }

    private SquareAdapter squareAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private String mOrder = "time";

    private int newPage = 1;
    private int hotPage = 1;
    private int myPage = 1;

    private List<SquareBean> newData = new ArrayList<>();
    private List<SquareBean> hotData = new ArrayList<>();
    private List<SquareBean> myData = new ArrayList<>();

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar(viewNeedOffsetView);
        topMsgRed.setVisibility(View.GONE);
        tvNew.setSelected(true);
        tvHot.setSelected(false);
        squareAdapter = new SquareAdapter();
        squareAdapter.setActivity(SquareActivity.this);
        squareAdapter.setType(0);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        rvSquareView.setLManager(gridLayoutManager);
        rvSquareView.setAdapter(squareAdapter);
        rvSquareView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDataList(true, false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDataList(false, false);
            }
        });
        squareAdapter.setOnSquareClickListener(new OnSquareClickListener() {
            @Override
            public void onClick(SquareBean bean, int position) {
                if (bean != null){
                    AccountHActivity.startActivity(SquareActivity.this, bean.getUser_id(), "");
                }
            }
        });
        squareAdapter.setOnSquareCollListener(new OnSquareCollListener() {
            @Override
            public void onClick(SquareBean bean, int position) {
                if (bean != null){
                    mPresenter.getCollection(bean, position);
                }
            }
        });
        squareAdapter.setOnSquareLikeListener(new OnSquareLikeListener() {
            @Override
            public void onClick(SquareBean bean, int position) {
                if (bean != null){
                    mPresenter.getAgree(bean, position);
                }
            }
        });
        mPresenter.getSquare(mOrder, newPage, 0, mOrder, true);
        // 查询未读消息数量
        mPresenter.getMessageCount();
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
    public void showSquare(String orderEnum, List<SquareBean> data) {
        try{
            setSelectType(orderEnum);
            if ("time".equals(orderEnum)){
                if (newPage == 1){
                    newData.clear();
                    newData.addAll(data);
                    rvSquareView.setData(data);
                }else{
                    if (data.size() == 0){
                        ToastUtils.showToast(R.string.no_list_data);
                        rvSquareView.finishLoadMoreWithNoMoreData();
                        return;
                    }else{
                        newData.addAll(data);
                        rvSquareView.addData(data);
                    }
                }
                newPage++;
            }else if ("hot".equals(orderEnum)){
                if (hotPage == 1){
                    hotData.clear();
                    hotData.addAll(data);
                    rvSquareView.setData(data);
                }else{
                    if (data.size() == 0){
                        ToastUtils.showToast(R.string.no_list_data);
                        rvSquareView.finishLoadMoreWithNoMoreData();
                        return;
                    }else{
                        hotData.addAll(data);
                        rvSquareView.addData(data);
                    }
                }
                hotPage++;
            }else{
                if (myPage == 1){
                    myData.clear();
                    myData.addAll(data);
                    rvSquareView.setData(data);
                }else{
                    if (data.size() == 0){
                        ToastUtils.showToast(R.string.no_list_data);
                        rvSquareView.finishLoadMoreWithNoMoreData();
                        return;
                    }else{
                        myData.addAll(data);
                        rvSquareView.addData(data);
                    }
                }
                myPage++;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void agree(boolean isSuccess, SquareBean bean, int position) {
        if (isSuccess){
            try{
                if (bean.getIs_agree() == 0){
                    squareAdapter.getData().get(position).setAgree_num(bean.getAgree_num() + 1);
                    squareAdapter.getData().get(position).setIs_agree(1);
                }else{
                    squareAdapter.getData().get(position).setAgree_num(Math.max(bean.getAgree_num() - 1, 0));
                    squareAdapter.getData().get(position).setIs_agree(0);
                }
                squareAdapter.notifyItemChanged(position);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void collection(boolean isSuccess, SquareBean bean, int position) {
        if (isSuccess){
            try{
                if (bean.getIs_collection() == 0){
                    squareAdapter.getData().get(position).setCollection_num(bean.getCollection_num() + 1);
                    squareAdapter.getData().get(position).setIs_collection(1);
                }else{
                    squareAdapter.getData().get(position).setCollection_num(Math.max(bean.getCollection_num() - 1, 0));
                    squareAdapter.getData().get(position).setIs_collection(0);
                }
                squareAdapter.notifyItemChanged(position);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void commentReplyCount(CommentRCountBean bean) {
        if (bean != null){
            SPUtils.getInstance().put("msg_agree_num", bean.getAgree_num());
            SPUtils.getInstance().put("msg_coll_num", bean.getCollection_num());
            SPUtils.getInstance().put("msg_comm_num", bean.getComment_num());
            SPUtils.getInstance().put("msg_fans_num", bean.getFans_num());
            if (bean.getComment_num() == 0
                    && bean.getAgree_num()==0
                    && bean.getCollection_num()==0
                    && bean.getFans_num()==0){
                topMsgRed.setVisibility(View.INVISIBLE);
            }else{
                topMsgRed.setVisibility(View.VISIBLE);
            }
        }else{
            topMsgRed.setVisibility(View.INVISIBLE);
        }
    }


    @Subscriber(tag = "refresh_list_agree_coll")
    public void toAgreeColl(int argument){
        getDataList(true, false);
    }

    @Subscriber(tag = "hand_save_success")
    public void getHandRefresh(boolean save_success){
        if (save_success){
            getDataList(true, false);
        }
    }

    private int time = 0;
    private void getDataList(boolean isRefresh, boolean showLoading){
        try{
            if ("time".equals(mOrder)){
                if (isRefresh){
                    newPage = 1;
                    time = 0;
                }
                if (newData.size() > 0){
                    time = newData.get(0).getCreate_time();
                }
                mPresenter.getSquare(mOrder, newPage, time, mOrder, showLoading);
            }else if ("hot".equals(mOrder)){
                if (isRefresh){
                    hotPage = 1;
                    time = 0;
                }
                if (hotData.size() > 0){
                    time = hotData.get(0).getCreate_time();
                }
                mPresenter.getSquare(mOrder, hotPage, time, mOrder, showLoading);
            }else{
                if (isRefresh){
                    myPage = 1;
                    time = 0;
                }
                if (myData.size() > 0){
                    time = myData.get(0).getCreate_time();
                }
                mPresenter.getSquare(mOrder, myPage, time, mOrder, showLoading);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @BindView(R.id.view_needOffsetView)
    View viewNeedOffsetView;
    private void setSelectType(String type){
        if ("time".equals(type)){
            tvNew.setSelected(true);
            tvHot.setSelected(false);
            tvMy.setSelected(false);
        }else if ("hot".equals(type)){
            tvNew.setSelected(false);
            tvHot.setSelected(true);
            tvMy.setSelected(false);
        }else{
            tvNew.setSelected(false);
            tvHot.setSelected(false);
            tvMy.setSelected(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rvSquareView != null){
            rvSquareView.getDestroy();
        }
    }
}
