/*
 * Shows a paged, pull-to-refresh list of either the accounts a user follows or that user's fans,
 * choosing which by comparing the title string from the launch intent with two string resources.
 * initData reads the intent, wires the adapter and its listeners, and asks the presenter for the
 * first page. The presenter answers through followList, fansList and follow. Tapping a row opens
 * that account's home page and remembers the row in mPosition; a follow change later posted under
 * the "user_home_focus" tag is stored and applied to that same row in onResume. Follow toggles
 * pass through a confirm popup before the presenter is called.
 */
package com.dortanor.littlebearaccount.mvp.ui.square;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.base.LBaseActivity;
import com.dortanor.littlebearaccount.di.component.DaggerSquareListComponent;
import com.dortanor.littlebearaccount.mvp.contract.SquareListContract;
import com.dortanor.littlebearaccount.mvp.model.entity.SquareFFBean;
import com.dortanor.littlebearaccount.mvp.model.entity.UserBean;
import com.dortanor.littlebearaccount.mvp.presenter.SquareListPresenter;
import com.dortanor.littlebearaccount.mvp.ui.adapter.SquareFFAdapter;
import com.dortanor.littlebearaccount.mvp.ui.dialog.BaseViewPopup;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnSquareFFClickListener;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnSquareFocusListener;
import com.dortanor.littlebearaccount.mvp.ui.utils.DensityUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;

import java.util.List;

import me.zyq.picturelib.utils.bar.StatusBarUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 关注/粉丝列表
 */
public class SquareListActivity extends LBaseActivity<SquareListPresenter> implements SquareListContract.View {

    @BindView(R.id.title_bg_image)
    ImageView titleBgImage;
    @BindView(R.id.title_choose)
    TextView titleChoose;
    @BindView(R.id.view_needOffsetView)
    View viewNeedOffsetView;
    /**
     * Refresh widget that also carries the list calls used here: layout manager, adapter, setData,
     * addData and the paging finish methods.
     */
    @BindView(R.id.rv_list_view)
    BaseSmartRefreshLayout rvListView;

    /**
     * Title text that also selects the list kind; every branch compares it with the focus and fan
     * string resources, so a value matching neither makes the screen request and update nothing.
     */
    private String mViewType = "";
    /**
     * Per the comments in follow, true means the list is the user's own: unfollowed rows are
     * removed, tapped rows open without closing this screen, and a home refresh is posted after
     * each toggle.
     */
    private boolean isUser = false;
    /**
     * Whose list is loaded; stays 0 when no UserBean extra arrives.
     */
    private int uid = 0;
    /**
     * Row last tapped to open a home page; onResume updates this row when a follow change comes
     * back.
     */
    private int mPosition = 0;
    /**
     * Value from the last user_home_focus event; onResume treats 0 as an unfollow and 1 as a
     * follow.
     */
    private int mFollow = 0;
    /**
     * Set by the event subscriber and cleared on each row tap and in onResume, so each event is
     * applied once.
     */
    private boolean isResFollow = false;
    private UserBean userBean;
    private SquareFFAdapter squareFFAdapter;
    private String mContent="";


    /**
     * The extra keys written here must match the ones initData reads back.
     */
    public static void startActivity(Activity context, String mViewType, boolean isUser, UserBean data){
        Intent intent = new Intent(context, SquareListActivity.class);
        intent.putExtra("viewType", mViewType);
        intent.putExtra("UserBean", data);
        intent.putExtra("isUser", isUser);
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_square_list;
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSquareListComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar(viewNeedOffsetView);
        // Any failure in this block is only printed, so later fields keep whatever was assigned
        // before the throw.
        try{
            // Title background height is the status bar height plus 45dp; for example, a 72px
            // status bar at density 3 gives 72 + 135 = 207px.
            RelativeLayout.LayoutParams linearParams = new  RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(this) + DensityUtils.dp2px(45.0F));
            titleBgImage.setLayoutParams(linearParams);
            mViewType = getIntent().getStringExtra("viewType");
            isUser = getIntent().getBooleanExtra("isUser", false);
            userBean = (UserBean) getIntent().getSerializableExtra("UserBean");
        }catch (Exception e){
            e.printStackTrace();
        }
        if (userBean != null){
            uid = userBean.getId();
        }
        titleChoose.setText(mViewType);
        squareFFAdapter = new SquareFFAdapter();
        squareFFAdapter.setActivity(this);
        rvListView.setLayoutManager(new LinearLayoutManager(this));
        rvListView.setAdapter(squareFFAdapter);
        //item点击监听
        squareFFAdapter.setOnSquareFFListener(new OnSquareFFClickListener() {
            @Override
            public void onClick(SquareFFBean data, int position) {
                // mPosition and a cleared isResFollow are set before leaving, so an event from the
                // opened page is matched to this row in onResume.
                if (data != null){
                    mPosition = position;
                    isResFollow = false;
                    //如果是关注
                    if (getResources().getString(R.string.square_focus).equals(mViewType)){
                        AccountHActivity.startActivity(SquareListActivity.this, data.getFollow_user_id(), "SquareListActivity");
                    }else if (getResources().getString(R.string.square_fan).equals(mViewType)){
                        //如果是粉丝进入主页
                        AccountHActivity.startActivity(SquareListActivity.this, data.getUser_id(), "SquareListActivity");
                    }
                    // For another user's list this screen finishes once the home page has been
                    // started.
                    if (!isUser){
                        killMyself();
                    }

                }
            }
        });
        //关注点击监听
        squareFFAdapter.setOnSquareFocusListener(new OnSquareFocusListener() {
            @Override
            public void onClick(SquareFFBean data2, int position2) {
                if (data2 != null){
                    //1、已关注、2、互相关注  取消关注
                    if (data2.getIs_follow() == 0 || data2.getIs_follow() == 3){
                        mContent = "确定关注"+ data2.getNick_name() +"？";
                    }else {
                        mContent = "确定取消关注吗？";
                    }
                    new XPopup.Builder(SquareListActivity.this)
                            .asCustom(new BaseViewPopup(SquareListActivity.this,  mContent, "残忍拒绝", "确定", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // The target id is follow_user_id in the focus list and
                                    // user_id in the fan list; it stays 0 if the type matches
                                    // neither.
                                    int follow_user_id = 0;
                                    //如果是关注
                                    if (getResources().getString(R.string.square_focus).equals(mViewType)){
                                        follow_user_id = data2.getFollow_user_id();
                                    }else if (getResources().getString(R.string.square_fan).equals(mViewType)){
                                        //如果是粉丝
                                        follow_user_id = data2.getUser_id();
                                    }
                                    // Fall-through pairs: 1 and 2 send 0 (unfollow), and 0 and 3
                                    // send 1 (follow). The row position travels with the request
                                    // so follow() can update that row.
                                    switch (data2.getIs_follow()){
                                        case 1:
                                            //已关注
                                        case 2:
                                            //互相关注  取消关注
                                            mPresenter.setFollow(follow_user_id, data2.getIdentity_num(), 0, position2);
                                            break;
                                        case 0:
                                            //未关注   需要关注
                                        case 3:
                                            mPresenter.setFollow(follow_user_id, data2.getIdentity_num(), 1, position2);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }, null))
                            .show();
                }
            }
        });
        //刷新或上拉加载
        rvListView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Load-more asks for the next page and refresh for the first, both with isFirst false.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(false,false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(true,false);
            }
        });

        // Only this initial load passes isFirst true.
        getData(true, true);
    }

    /**
     * 按列表类型请求关注或粉丝数据
     * @param isRefresh 是否刷新
     * @param isFirst 是否首次加载
     */
    private void getData(boolean isRefresh, boolean isFirst) {
        //如果是关注
        if (getResources().getString(R.string.square_focus).equals(mViewType)){
            mPresenter.getFollowList(uid, isRefresh, isFirst);
        }else if (getResources().getString(R.string.square_fan).equals(mViewType)){
            //如果是粉丝
            mPresenter.getFansList(uid, isRefresh, isFirst);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the back-button click; each lookup throws if its view is
        // absent from the window.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_back:
                getSoundTwo();
                killMyself();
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
        // Guarded because unbinding the views sets this field to null.
        if(rvListView != null){
            rvListView.getDestroy();
        }

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before showing it as a snackbar.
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
    public void follow(int isFollow, int position) {
        //如果是关注
        if (getResources().getString(R.string.square_focus).equals(mViewType)){
            // In the user's own focus list the row is removed once the request returns.
            if (isUser){
                //自己 并吧这个人移除列表
                try{
                    squareFFAdapter.getData().remove(position);
                    squareFFAdapter.notifyItemRemoved(position);
                    // Example: removing row 2 of 5 leaves 4 rows, so rows 2 to 3 are rebound to
                    // refresh their positions; removing the last row leaves size equal to position
                    // and skips this.
                    if(position != squareFFAdapter.getData().size()){
                        squareFFAdapter.notifyItemRangeChanged(position, squareFFAdapter.getData().size() - position);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else {
                //别人
                try{
                    // Another user's list: 0 and 1 swap with each other, and 2 and 3 likewise. A
                    // row at 3 followed (isFollow 1) becomes 2, and a row at 1 unfollowed becomes
                    // 0.
                    switch (squareFFAdapter.getData().get(position).getIs_follow()){
                        case 1:
                            //已关注
                        case 0:
                            //未关注
                            squareFFAdapter.getData().get(position).setIs_follow(isFollow ==1?1:0);
                            break;
                        case 2:
                            //互相关注
                        case 3:
                            squareFFAdapter.getData().get(position).setIs_follow(isFollow == 1?2:3);
                            break;
                        default:
                            break;
                    }
                    squareFFAdapter.notifyItemChanged(position);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }else {
            // Fan rows move only between 2 after a follow and 3 after an unfollow.
            try{
                if (isFollow == 1){
                    squareFFAdapter.getData().get(position).setIs_follow(2);
                }else {
                    squareFFAdapter.getData().get(position).setIs_follow(3);
                }
                squareFFAdapter.notifyItemChanged(position);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Any subscriber on the home_ui_refresh tag receives true.
        if (isUser){
            //通知主页刷新
            EventBus.getDefault().post(true, "home_ui_refresh");
        }
    }

    /**
     * A null list marks a failed request: only the spinner for that direction stops and the rows
     * stay as they are.
     */
    @Override
    public void followList(boolean isRefresh, List<SquareFFBean> data) {
        //请求失败时结束刷新或加载
        if(data == null){
            if(isRefresh){
                rvListView.finishRefresh();
            }else{
                rvListView.finishLoadMore();
            }
        }else{
            if(isRefresh){
                // A refresh hands the whole page to the widget, while a load-more appends it.
                rvListView.setData(data);
            }else{
                // An empty load-more page shows a toast and stops further paging.
                if(data.size() == 0){
                    ToastUtils.showToast(R.string.no_list_data);
                    //停止上拉并无数据
                    rvListView.finishLoadMoreWithNoMoreData();
                }else{
                    rvListView.addData(data);
                }
            }
        }
    }

    /**
     * Same handling as followList, except the widget calls are wrapped so a thrown exception is
     * only printed.
     */
    @Override
    public void fansList(boolean isRefresh, List<SquareFFBean> data) {
        if(data == null){
            if(isRefresh){
                rvListView.finishRefresh();
            }else{
                rvListView.finishLoadMore();
            }
        }else{
            try{
                if(isRefresh){
                    rvListView.setData(data);
                }else{
                    if(data.size() == 0){
                        ToastUtils.showToast(R.string.no_list_data);
                        //停止上拉并无数据
                        rvListView.finishLoadMoreWithNoMoreData();
                    }else{
                        rvListView.addData(data);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Only records the value, so the list changes when this screen resumes rather than while
     * another screen is in front.
     */
    @Subscriber(tag = "user_home_focus")
    public void toFollow(int isFollow){
        isResFollow = true;
        mFollow = isFollow;
    }


    @Override
    protected void onResume() {
        super.onResume();
        //从用户主页返回后同步关注状态
        if (isResFollow){
            // Cleared first so the stored event is applied once.
            isResFollow = false;
            if (getResources().getString(R.string.square_focus).equals(mViewType)){
                // Only an unfollow changes the focus list, removing the row at mPosition with the
                // same range rebind as in follow; a follow leaves the list alone.
                if (mFollow == 0){
                    //如果用户自己页面主页内修改了关注状态，需要刷新列表，只有取消关注
                    //自己 并吧这个人移除列表
                    try{
                        squareFFAdapter.getData().remove(mPosition);
                        squareFFAdapter.notifyItemRemoved(mPosition);
                        if(mPosition != squareFFAdapter.getData().size()){
                            squareFFAdapter.notifyItemRangeChanged(mPosition, squareFFAdapter.getData().size() - mPosition);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }else if (getResources().getString(R.string.square_fan).equals(mViewType)){
                try{
                    // In the fan list the row becomes 2 after a follow and 3 otherwise, as in
                    // follow.
                    if (mFollow == 1){
                        squareFFAdapter.getData().get(mPosition).setIs_follow(2);
                    }else {
                        squareFFAdapter.getData().get(mPosition).setIs_follow(3);
                    }
                    squareFFAdapter.notifyItemChanged(mPosition);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }

    }
}
