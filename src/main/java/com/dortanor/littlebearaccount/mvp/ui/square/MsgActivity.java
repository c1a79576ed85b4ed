package com.dortanor.littlebearaccount.mvp.ui.square;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.base.LBaseActivity;
import com.dortanor.littlebearaccount.di.component.DaggerMsgComponent;
import com.dortanor.littlebearaccount.mvp.contract.MsgContract;
import com.dortanor.littlebearaccount.mvp.model.entity.CommentRBean;
import com.dortanor.littlebearaccount.mvp.presenter.MsgPresenter;
import com.dortanor.littlebearaccount.mvp.ui.adapter.SquareMsgAdapter;
import com.dortanor.littlebearaccount.mvp.ui.utils.DensityUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.zyq.picturelib.utils.bar.StatusBarUtils;

/**
 * desc：消息通知
 */
public class MsgActivity extends LBaseActivity<MsgPresenter> implements MsgContract.View {

    @BindView(R.id.title_bg_image)
    ImageView titleBgImage;
    @BindView(R.id.title_choose)
    TextView titleChoose;
    @BindView(R.id.view_needOffsetView)
    View viewNeedOffsetView;
    @BindView(R.id.rv_list_view)
    BaseSmartRefreshLayout rvListView;
    @BindView(R.id.msg_thumb)
    TextView msgThumb;
    @BindView(R.id.msg_coll)
    TextView msgColl;
    @BindView(R.id.msg_comment)
    TextView msgComment;
    @BindView(R.id.msg_fans)
    TextView msgFans;
    @BindView(R.id.msg_thumb_num)
    TextView msgThumbNum;
    @BindView(R.id.msg_coll_num)
    TextView msgCollNum;
    @BindView(R.id.msg_comment_num)
    TextView msgCommentNum;
    @BindView(R.id.msg_fans_num)
    TextView msgFansNum;

    private SquareMsgAdapter squareMsgAdapter;
    /**
     * Each counter holds the next page to request: it is 1 until page 1 arrives, then 2, and so
     * on.
     */
    private int aPage = 1;
    private int cPage = 1;
    private int fPage = 1;
    private int comPage = 1;
    private List<CommentRBean> aListData = new ArrayList<>();
    private List<CommentRBean> cListData = new ArrayList<>();
    private List<CommentRBean> fListData = new ArrayList<>();
    private List<CommentRBean> comListData = new ArrayList<>();
    /**
     * Current tab index; it picks the counter and list used by refresh, load-more and the adapter
     * type.
     */
    private int select = 0;

    public static void startActivity(Activity callerActivity){
        callerActivity.startActivity(new Intent(callerActivity, MsgActivity.class));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // inject(this) is what sets mPresenter, and view(this) hands this activity to the
        // presenter as its View.
        DaggerMsgComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_msg; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views live in the content view, so binding comes after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleChoose.setText("消息通知");
        msgCommentNum.setVisibility(View.GONE);
        msgThumbNum.setVisibility(View.GONE);
        msgCollNum.setVisibility(View.GONE);
        msgFansNum.setVisibility(View.GONE);
        setStatusBar(viewNeedOffsetView);
        // The title background height is the status bar height plus 45dp converted to px. Any
        // failure here is only logged, so the default size stays.
        try {
            RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    (StatusBarUtils.getStatusBarHeight(this)+ DensityUtils.dp2px(45)));
            titleBgImage.setLayoutParams(linearParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A badge shows only when its stored count is nonzero; all four were hidden above, so a
        // zero count leaves the badge hidden.
        if (SPUtils.getInstance().getInt("msg_comm_num",0)!=0){
            msgCommentNum.setVisibility(View.VISIBLE);
            msgCommentNum.setText(""+SPUtils.getInstance().getInt("msg_comm_num"));
        }

        if (SPUtils.getInstance().getInt("msg_coll_num",0)!=0){
            msgCollNum.setVisibility(View.VISIBLE);
            msgCollNum.setText(""+SPUtils.getInstance().getInt("msg_coll_num"));
        }

        if (SPUtils.getInstance().getInt("msg_fans_num",0)!=0){
            msgFansNum.setVisibility(View.VISIBLE);
            msgFansNum.setText(""+SPUtils.getInstance().getInt("msg_fans_num"));
        }

        squareMsgAdapter = new SquareMsgAdapter();//初始化adapter
        squareMsgAdapter.setActivity(this);
        // The type is set to 0 before the adapter is attached, matching the likes tab that is
        // loaded first below.
        squareMsgAdapter.setType(select);
        rvListView.setLayoutManager(new LinearLayoutManager(this));
        rvListView.setAdapter(squareMsgAdapter);

        squareMsgAdapter.setOnItemFocusListener(new SquareMsgAdapter.OnItemFocusListener() {
            @Override
            public void onItemClick(CommentRBean data,int position) {
                if (data == null) return;
                // States 0 and 3 send 1; states 1 and 2 send 0. Any other value sends no request.
                switch (data.getIs_follow()){
                    case 0:
                    case 3:
                        mPresenter.setFollow(data.getUser_id(),data.getIdentity_num(),1,position);
                        break;
                    case 1:
                    case 2:
                        mPresenter.setFollow(data.getUser_id(),data.getIdentity_num(),0,position);
                        break;
                }
            }
        });

        rvListView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多
                switch (select){
                    case 0:
                        mPresenter.agreeMessageList(aPage);
                        break;
                    case 1:
                        mPresenter.collectionMessageList(cPage);
                        break;
                    case 2:
                        mPresenter.getCommentReplyList(comPage);
                        break;
                    case 3:
                        mPresenter.fansMessageList(fPage);
                        break;
                }
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                switch (select){
                    case 0:
                        aPage = 1;
                        mPresenter.agreeMessageList(aPage);
                        break;
                    case 1:
                        cPage = 1;
                        mPresenter.collectionMessageList(cPage);
                        break;
                    case 2:
                        comPage = 1;
                        mPresenter.getCommentReplyList(comPage);
                        break;
                    case 3:
                        fPage = 1;
                        mPresenter.fansMessageList(fPage);
                        break;
                }
            }
        });
        // The initial request is for the likes tab, which matches select = 0.
        mPresenter.agreeMessageList(aPage);
        setSelectView(true,false,false,false);
    }

    @OnClick({
            R.id.title_back,
            R.id.msg_thumb, R.id.msg_coll, R.id.msg_comment, R.id.msg_fans,
            R.id.msg_thumb_rl, R.id.msg_coll_rl, R.id.msg_comment_rl, R.id.msg_fans_rl})
    public void onClick(View view) {
        // Switching tabs clears that tab's badge and stored count, then shows the cached list. A
        // request is sent only when the cache is empty, so a tab keeps its pages and counter
        // between visits.
        switch (view.getId()) {
            case R.id.title_back:
                getSoundTwo();
                killMyself();
                break;
            case R.id.msg_thumb:
            case R.id.msg_thumb_rl:
                msgThumbNum.setVisibility(View.GONE);
                SPUtils.getInstance().put("msg_agree_num",0);
                select = 0;
                setSelectView(true,false,false,false);
                squareMsgAdapter.setType(select);
                rvListView.setData(aListData);
                if (aListData.size() == 0){
                    aPage = 1;
                    mPresenter.agreeMessageList(aPage);
                }
                break;
            case R.id.msg_coll:
            case R.id.msg_coll_rl:
                msgCollNum.setVisibility(View.GONE);
                SPUtils.getInstance().put("msg_coll_num",0);
                select = 1;
                setSelectView(false,true,false,false);
                squareMsgAdapter.setType(select);
                rvListView.setData(cListData);
                if (cListData.size() == 0){
                    cPage = 1;
                    mPresenter.collectionMessageList(cPage);
                }
                break;
            case R.id.msg_comment:
            case R.id.msg_comment_rl:
                msgCommentNum.setVisibility(View.GONE);
                SPUtils.getInstance().put("msg_comm_num",0);
                select = 2;
                setSelectView(false,false,true,false);
                squareMsgAdapter.setType(select);
                rvListView.setData(comListData);
                if (comListData.size() == 0){
                    comPage = 1;
                    mPresenter.getCommentReplyList(comPage);
                }
                break;
            case R.id.msg_fans:
            case R.id.msg_fans_rl:
                msgFansNum.setVisibility(View.GONE);
                SPUtils.getInstance().put("msg_fans_num",0);
                select = 3;
                setSelectView(false,false,false,true);
                squareMsgAdapter.setType(select);
                rvListView.setData(fListData);
                if (fListData.size() == 0){
                    fPage = 1;
                    mPresenter.fansMessageList(fPage);
                }
                break;
        }
    }

    @Override
    public void commentReplyList(List<CommentRBean> list) {
        try {
            if (comPage == 1){//第一页
                comListData.clear();
                comListData.addAll(list);
                if (select == 2) rvListView.setData(list);
            }else {
                if (list.size()==0){
                    if (select == 2) {
                        ToastUtils.showToast(R.string.no_list_data);
                        rvListView.finishLoadMoreWithNoMoreData();
                    }
                    return;
                }
                comListData.addAll(list);
                if (select == 2) rvListView.addData(list);
            }
            comPage++;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fansMessageList(List<CommentRBean> list) {
        try {
            if (fPage == 1) {//第一页
                fListData.clear();
                fListData.addAll(list);
                if (select == 3) rvListView.setData(list);
            }else {
                if (list.size()==0){
                    if (select == 3) {
                        ToastUtils.showToast(R.string.no_list_data);
                        rvListView.finishLoadMoreWithNoMoreData();
                    }
                    return;
                }
                fListData.addAll(list);
                if (select == 3) rvListView.addData(list);
            }
            fPage++;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void collectionMessageList(List<CommentRBean> list) {
        try {
            if (cPage == 1) {//第一页
                cListData.clear();
                cListData.addAll(list);
                if (select == 1) rvListView.setData(list);
            }else {
                if (list.size()==0){
                    if (select == 1) {
                        ToastUtils.showToast(R.string.no_list_data);
                        rvListView.finishLoadMoreWithNoMoreData();
                    }
                    return;
                }
                cListData.addAll(list);
                if (select == 1) rvListView.addData(list);
            }
            cPage++;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void agreeMessageList(List<CommentRBean> list) {
        try {
            if (aPage == 1) {//第一页
                aListData.clear();
                aListData.addAll(list);
                if (select == 0) rvListView.setData(list);
            }else {
                if (list.size()==0){
                    if (select == 0) {
                        ToastUtils.showToast(R.string.no_list_data);
                        rvListView.finishLoadMoreWithNoMoreData();
                    }
                    return;
                }
                aListData.addAll(list);
                if (select == 0) rvListView.addData(list);
            }
            aPage++;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void follow(int i,int position) {
        try {
            switch (squareMsgAdapter.getData().get(position).getIs_follow()){
                case 0:
                case 1:
                    squareMsgAdapter.getData().get(position).setIs_follow((i==1)?1:0);
                    break;
                case 2:
                case 3:
                    squareMsgAdapter.getData().get(position).setIs_follow((i==1)?2:3);
                    break;
            }
            squareMsgAdapter.notifyItemChanged(position);
            fListData.clear();
            fListData.addAll(squareMsgAdapter.getData());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setSelectView(boolean t, boolean c, boolean com, boolean fans){
        msgThumb.setSelected(t);
        msgColl.setSelected(c);
        msgComment.setSelected(com);
        msgFans.setSelected(fans);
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
        if (rvListView!=null){
            rvListView.getDestroy();
        }
    }


    @Override
    public void showMessage(@NonNull String message) {
        // Throws if message is null.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws if intent is null.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
