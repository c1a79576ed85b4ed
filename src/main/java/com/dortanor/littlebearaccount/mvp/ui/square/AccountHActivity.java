/*
 * Shows one user's profile page: a header with avatar, nickname, signature, counters and a follow
 * button, above a two-column list of that user's square posts. initData reads the uid from the
 * launching Intent, wires the adapter's like and collect callbacks and the refresh and load-more
 * listener, then asks the presenter for the profile and the first page of posts. Results come back
 * through the contract's View methods (account, squareList, agree, collection, follow), which
 * update the views. account also stores unum, follow and followType, which the follow button later
 * passes back to setFollow. Two EventBus subscribers reload the post list when another screen
 * posts under their tags.
 */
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
import androidx.recyclerview.widget.RecyclerView;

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
import com.dortanor.littlebearaccount.app.utils.StringUtils;
import com.dortanor.littlebearaccount.di.component.DaggerAccountHComponent;
import com.dortanor.littlebearaccount.mvp.contract.AccountHContract;
import com.dortanor.littlebearaccount.mvp.model.entity.SquareBean;
import com.dortanor.littlebearaccount.mvp.model.entity.UserBean;
import com.dortanor.littlebearaccount.mvp.presenter.AccountHPresenter;
import com.dortanor.littlebearaccount.mvp.ui.activity.VipActivity;
import com.dortanor.littlebearaccount.mvp.ui.adapter.SquareAdapter;
import com.dortanor.littlebearaccount.mvp.ui.dialog.HThumbPopup;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnSquareCollListener;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnSquareLikeListener;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.OtherUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUserInfo;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;
import com.dortanor.littlebearaccount.mvp.ui.widget.CircleImageView;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @Description: 个人主页
 */
public class AccountHActivity extends LBaseActivity<AccountHPresenter> implements AccountHContract.View {

    @BindView(R.id.needOffsetView)
    View needOffsetView;
    @BindView(R.id.user_head_img)
    CircleImageView userHeadImg;
    @BindView(R.id.user_head_w_img)
    ImageView userHeadWImg;
    @BindView(R.id.user_focus)
    TextView userFocus;
    @BindView(R.id.account_user_nickName_txt)
    TextView accountUserNickNameTxt;
    @BindView(R.id.account_user_signature)
    TextView accountUserSignature;
    @BindView(R.id.account_vip)
    ImageView accountVip;
    @BindView(R.id.account_focus_num)
    TextView accountFocusNum;
    @BindView(R.id.account_fan_num)
    TextView accountFanNum;
    @BindView(R.id.account_harvest_thumb_num)
    TextView accountHarvestThumbNum;
    @BindView(R.id.rv_list_view)
    BaseSmartRefreshLayout rvListView;
    @BindView(R.id.account_user_ID)
    TextView accountUserID;

    /**
     * Holds the post list; agree and collection patch its items by position and then notify that
     * one row.
     */
    private SquareAdapter squareAdapter;
    /**
     * Profile owner's id from the Intent extra "uid", 0 when the extra is missing; every presenter
     * request on this screen sends it.
     */
    private int uid = 0;
    /**
     * Last profile received in account; null until the first response, and passed as-is to
     * SquareListActivity from the focus and fan counters.
     */
    private UserBean userBean;
    /**
     * Set from getIdentity_num in account and sent to setFollow; it stays 0 until a profile
     * arrives.
     */
    private int unum = 0;   //被关注人ID号
    /**
     * account also maps 3 to the same button state as 0, and follow() reads this field to pick a
     * label after a follow result.
     */
    private int follow = 0;  //0未关注 1已关注 2相互关注
    /**
     * The action the next tap on the follow button requests; set by account and flipped by follow
     * after each result.
     */
    private int followType = 0;  //0取消关注 1关注

    private String mFrom = "";

    /**
     * Builds the Dagger component from the app-wide AppComponent and this view, then injects
     * mPresenter, which every later presenter call depends on.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAccountHComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(needOffsetView);

        // getIntExtra falls back to 0 and getStringExtra gives null when an extra is absent.
        try {
            uid = getIntent().getIntExtra("uid", 0);
            mFrom = getIntent().getStringExtra("from");
        } catch (Exception e) {
            e.printStackTrace();
        }

        squareAdapter = new SquareAdapter();
        squareAdapter.setActivity(this);
        squareAdapter.setType(3);

        // Two columns, vertical scrolling, not reversed.
        GridLayoutManager manager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        rvListView.setLManager(manager);

        rvListView.setAdapter(squareAdapter);

        //点赞
        squareAdapter.setOnSquareLikeListener(new OnSquareLikeListener() {
            @Override
            public void onClick(SquareBean squareBean, int position) {
                if (squareBean != null) {
                    mPresenter.getAgree(squareBean, position);
                }
            }
        });
        //收藏
        squareAdapter.setOnSquareCollListener(new OnSquareCollListener() {
            @Override
            public void onClick(SquareBean squareBean, int position) {
                if (squareBean != null) {
                    mPresenter.getCollection(squareBean, position);
                }
            }
        });

        // Pull-to-refresh reloads both the profile and the first page of posts; load-more asks
        // only for posts, with the second argument false, which lines up with the append branch of
        // squareList.
        rvListView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                mPresenter.getSquareList(uid, false, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPresenter.getAccountH(uid);
                mPresenter.getSquareList(uid, true, false);
            }
        });

        // Initial load; the third argument is true here and in the event-driven reloads, but false
        // for the pull gestures above.
        mPresenter.getAccountH(uid);
        mPresenter.getSquareList(uid, true, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_account_h;
    }

    /**
     * One handler for six views, chosen by id. The follow tap sends the stored uid, unum and
     * followType; the thumb popup is built from the nickname and like-count text currently on
     * screen; focus and fan open SquareListActivity with userBean, which is still null before the
     * profile loads.
     */
    @OnClick({R.id.account_fan, R.id.account_vip, R.id.account_focus, R.id.title_back, R.id.account_harvest_thumb, R.id.user_focus})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                getSoundTwo();
                killMyself();
                break;
            case R.id.user_focus:
                mPresenter.setFollow(uid, unum, followType);
                break;
            case R.id.account_harvest_thumb:
                new XPopup.Builder(this)
                        .asCustom(new HThumbPopup(this,
                                accountUserNickNameTxt.getText().toString(),
                                accountHarvestThumbNum.getText().toString()
                        ))
                        .show();
                break;
            case R.id.account_vip:
                VipActivity.startActivity(this);
                break;
            case R.id.account_focus:
                SquareListActivity.startActivity(this, getResources().getString(R.string.square_focus),false,userBean);
                break;
            case R.id.account_fan:
                SquareListActivity.startActivity(this, getResources().getString(R.string.square_fan),false,userBean);
                break;
        }
    }

    /**
     * Entry point for other screens: stores the uid and a "from" tag as extras, read back in
     * initData under the same keys.
     */
    public static void startActivity(Activity activity, int uid, String mFrom) {
        Intent intent = new Intent(activity, AccountHActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("from", mFrom);
        activity.startActivity(intent);
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }

    /**
     * Null-checked because the binding's unbind sets rvListView to null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rvListView != null) {
            rvListView.getDestroy();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on a null message before any snackbar is shown.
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

    /**
     * Applies a successful like toggle locally instead of reloading. squareBean holds the state
     * from before the request: is_agree 0 becomes 1 with count plus one, otherwise 0 with count
     * minus one floored at 0. Example: agree_num 5 and is_agree 1 give 4 and 0. A failed request
     * changes nothing. A position outside the adapter's data throws and is caught, leaving the
     * list as it was.
     */
    @Override
    public void agree(boolean isSuccess, SquareBean squareBean, int position) {
        if (isSuccess) {
            try {
                if (squareBean.getIs_agree() == 0) {
                    squareAdapter.getData().get(position).setAgree_num(squareBean.getAgree_num() + 1);
                    squareAdapter.getData().get(position).setIs_agree(1);
                } else {
                    squareAdapter.getData().get(position).setAgree_num(Math.max(squareBean.getAgree_num() - 1, 0));
                    squareAdapter.getData().get(position).setIs_agree(0);
                }
                squareAdapter.notifyItemChanged(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same toggle for collections; for example collection_num 0 with is_collection 1 stays 0
     * because of Math.max, and is_collection becomes 0.
     */
    @Override
    public void collection(boolean isSuccess, SquareBean squareBean, int position) {
        if (isSuccess) {
            try {
                if (squareBean.getIs_collection() == 0) {
                    squareAdapter.getData().get(position).setCollection_num(squareBean.getCollection_num() + 1);
                    squareAdapter.getData().get(position).setIs_collection(1);
                } else {
                    squareAdapter.getData().get(position).setCollection_num(Math.max(squareBean.getCollection_num() - 1, 0));
                    squareAdapter.getData().get(position).setIs_collection(0);
                }
                squareAdapter.notifyItemChanged(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void follow(int type) {
        // type 0 means now unfollowed, so the next tap follows (followType 1). Otherwise the label
        // comes from the follow state of the last profile load: 2 or 3 (he follows me) shows the
        // mutual label, 0 or 1 the followed label.
        if (type == 0) {
            followType = 1;
            userFocus.setText(R.string.square_focus);
        } else {
            followType = 0;
            switch (follow) {
                case 0:
                case 1:
                    userFocus.setText(R.string.square_focus_s);
                    break;
                case 2:
                case 3:
                    userFocus.setText(R.string.square_focus_a);
                    break;
            }
        }

        // Broadcasts the result type under "user_home_focus" so any subscriber to that tag can
        // update its own follow state.
        EventBus.getDefault().post(type, "user_home_focus");
    }

    /**
     * Fills the header from a profile and stores the fields the follow button and counters use; a
     * null bean leaves every view and field unchanged. Any exception stops the remaining updates
     * but is caught.
     */
    @Override
    public void account(UserBean bean) {
        if (bean != null) {
            userBean = bean;
            try {
                unum = bean.getIdentity_num();
                follow = bean.getIs_follow();
                // The follow button is hidden when the profile id matches the signed-in user's id.
                userFocus.setVisibility(bean.getId() == SPUserInfo.getUserId() ? View.GONE : View.VISIBLE);

                // is_follow 0 or 3 shows the follow label and sets followType 1; 1 shows the
                // followed label and 2 the mutual label, both setting followType 0. Any other
                // value keeps the previous text and followType.
                switch (follow) {
                    case 0:
                    case 3:
                        followType = 1;
                        userFocus.setText(R.string.square_focus);
                        break;
                    case 1:
                        followType = 0;
                        userFocus.setText(R.string.square_focus_s);
                        break;
                    case 2:
                        followType = 0;
                        userFocus.setText(R.string.square_focus_a);
                        break;
                }

                // Image loading has its own catch, which also covers OutOfMemoryError, so a failed
                // decode does not skip the text fields below.
                try {
                    //用户头像
                    GlideUtils.getInstance().glideLoad(this,
                            OtherUtils.getHeadUrl(bean.getAvatar()),
                            userHeadImg, R.drawable.avatar);
                    //用户头像挂件
                    if (bean.getAvatar_widget() != null) {
                        GlideUtils.getInstance().glideLoadNoMemoryCache(this,
                                OtherUtils.getHeadUrl(bean.getAvatar_widget().getCover()),
                                userHeadWImg);
                    }
                } catch (OutOfMemoryError | Exception error) {
                    error.printStackTrace();
                }

                //用户昵称
                accountUserNickNameTxt.setText(bean.getNick_name());
                //简介
                accountUserSignature.setText(StringUtils.isEmpty(bean.getUser_sign()) ? "与小熊一起记录生活~" : bean.getUser_sign());
                //ID
                accountUserID.setText("ID:" + bean.getIdentity_num());
                //关注人数
                accountFocusNum.setText(StringUtils.convertNum(bean.getFollow()));
                //粉丝人数
                accountFanNum.setText(StringUtils.convertNum(bean.getBe_follow()));
                //被点赞
                accountHarvestThumbNum.setText(StringUtils.convertNum(bean.getBe_agree()));
                //vip
                if (bean.getIs_vip() == 0) {
                    accountVip.setSelected(false);
                } else {
                    accountVip.setSelected(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With toRefresh the list is replaced. Otherwise an empty page shows a toast and marks
     * load-more as having no more data, and a nonempty page is appended. A null list on the
     * load-more path throws and is caught.
     */
    @Override
    public void squareList(boolean toRefresh, List<SquareBean> list) {
        try {
            if (toRefresh) {
                rvListView.setData(list);
            } else {
                if (list.size() == 0) {
                    ToastUtils.showToast(R.string.no_list_data);
                    rvListView.finishLoadMoreWithNoMoreData();
                } else {
                    rvListView.addData(list);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the first page when another screen posts under this tag; the int payload is ignored.
     */
    @Subscriber(tag = "refresh_list_agree_coll")
    public void toAgreeColl(int state) {
        try {
            mPresenter.getSquareList(uid, true, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the first page only when the payload is true.
     */
    @Subscriber(tag = "hand_save_success")
    public void getHandRefresh(boolean b) {
        if (b){
            try {
                mPresenter.getSquareList(uid, true, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
