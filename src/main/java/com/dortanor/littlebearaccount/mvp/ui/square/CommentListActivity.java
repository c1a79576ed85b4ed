/*
 * Shows one comment, passed in as a CommentRBean, above a paged list of its replies, and lets the
 * user reply either to that comment or to one reply in the list. startActivity puts the bean in
 * the intent extras. initData reads it, takes the ids, wires the list, its refresh and load-more
 * listener and the input popup, and then asks the presenter for the header details and the first
 * page. The presenter answers through commentDetails, replyList and addReply. commentType,
 * replyId, mPosition and mContent are set when the popup is opened or confirmed and are read again
 * in addReply, which inserts a locally built item at the top of the list instead of reloading it.
 */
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
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.base.LBaseActivity;
import com.dortanor.littlebearaccount.di.component.DaggerCommentListComponent;
import com.dortanor.littlebearaccount.mvp.contract.CommentListContract;
import com.dortanor.littlebearaccount.mvp.model.entity.CommentListBean;
import com.dortanor.littlebearaccount.mvp.model.entity.CommentRBean;
import com.dortanor.littlebearaccount.mvp.model.entity.PendantBean;
import com.dortanor.littlebearaccount.mvp.presenter.CommentListPresenter;
import com.dortanor.littlebearaccount.mvp.ui.adapter.CommentListAdapter;
import com.dortanor.littlebearaccount.mvp.ui.dialog.InputCommentPopup;
import com.dortanor.littlebearaccount.mvp.ui.utils.DateUtil;
import com.dortanor.littlebearaccount.mvp.ui.utils.DensityUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.OtherUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUserInfo;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;
import com.dortanor.littlebearaccount.mvp.ui.widget.CircleImageView;

import java.util.List;

import me.zyq.picturelib.utils.bar.StatusBarUtils;

public class CommentListActivity extends LBaseActivity<CommentListPresenter> implements CommentListContract.View {
    @BindView(R.id.title_bg_image)
    ImageView titleBgImage;
    @BindView(R.id.title_choose)
    TextView titleChoose;
    @BindView(R.id.view_needOffsetView)
    View viewNeedOffsetView;
    @BindView(R.id.comment_head)
    CircleImageView commentHead;
    @BindView(R.id.comment_head_w)
    ImageView commentHeadW;
    @BindView(R.id.comment_name)
    TextView commentName;
    @BindView(R.id.comment_time)
    TextView commentTime;
    @BindView(R.id.comment_content)
    TextView commentContent;
    @BindView(R.id.comment_topic)
    TextView commentTopic;
    @BindView(R.id.rv_list_view)
    BaseSmartRefreshLayout rvListView;
    /**
     * Set only when the bean is present, so all ids below stay 0 when it is missing.
     */
    private CommentListAdapter commentListAdapter;
    private InputCommentPopup inputCommentPopup;
    private CommentRBean commentRBean;
    private int mHandId = 0;//悄悄话id
    /**
     * Filled by commentDetails; until then it stays 0 for the header click and for top-level
     * replies.
     */
    private int mUId = 0;//评论者id
    private int mPosition = 0;//选中的位置
    private String mContent = "";//回复内容

    /**
     * Written each time the popup is opened and read by both onInputComment and addReply, so both
     * see the kind of reply last chosen.
     */
    private int commentType = 1;//判断是回复还是回复某人的评论  1回复 2回复某人
    private int commentId = 0;//评论的id
    private int replyId = 0;//回复某人id

    /**
     * The extra key must match the one initData reads, and the bean travels as a Serializable
     * because initData uses getSerializableExtra.
     */
    public static void startActivity(Activity activity, CommentRBean commentRBean) {
        Intent intent = new Intent(activity, CommentListActivity.class);
        intent.putExtra("commentRBean", commentRBean);
        activity.startActivity(intent);
    }


    /**
     * Builds the Dagger component for this view and injects it, which supplies the mPresenter that
     * initData and the listeners call.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommentListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views through
        // CommentListActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The base activity inflates this layout id.
        return R.layout.activity_comment_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleChoose.setText("评论");
        setStatusBar(viewNeedOffsetView);
        try {
            // The title background spans the status bar plus a 45dp bar; for example, a 72px
            // status bar plus 45dp at 3x density (135px) gives a height of 207px.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(CommentListActivity.this) + DensityUtils.dp2px(45.0F));
            titleBgImage.setLayoutParams(layoutParams);

            // Inside the try, so a missing or wrong extra only logs and leaves commentRBean null.
            commentRBean = (CommentRBean) getIntent().getSerializableExtra("commentRBean");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (commentRBean != null) {
            mHandId = commentRBean.getUser_text_id();
            commentId = commentRBean.getId();
            commentTopic.setVisibility(commentRBean.isShowTopic() ? View.VISIBLE : View.GONE);
        }
        commentListAdapter = new CommentListAdapter();
        commentListAdapter.setActivity(this);
        rvListView.setLayoutManager(new LinearLayoutManager(this));
        rvListView.setAdapter(commentListAdapter);
        // Load-more passes false and refresh passes true as the second argument, while the first
        // load in initData passes true for both flags.
        rvListView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getReplyList(commentId, false, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getReplyList(commentId, true, false);
            }
        });
        commentListAdapter.setOnItemCommentClickListener(new CommentListAdapter.onItemCommentClickListener() {
            @Override
            public void onItemClick(int position, CommentListBean commentListBean) {
                try {
                    mPosition = position;
                    replyId = commentListBean.getId();
                    commentType = 2;
                    inputCommentPopup.setInputHint("回复 " + commentListBean.getNick_name());
                    inputCommentPopup.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        inputCommentPopup = new InputCommentPopup(this, new InputCommentPopup.OnInputCommentListener() {

            @Override
            public void onInputComment(String comment) {
                // Kept in a field because addReply copies it into the row it inserts once the
                // server accepts the reply.
                mContent = comment;
                switch (commentType) {
                    case 1://评论
                        // For a reply to the header comment, the comment id fills both id
                        // arguments; a reply to someone puts replyId in the third slot instead.
                        mPresenter.addHandReply(mHandId, mContent, commentId, commentId);
                        break;
                    case 2://回复某人
                        mPresenter.addHandReply(mHandId, mContent, replyId, commentId);
                        break;
                }
            }
        });
        // Configures inputCommentPopup through XPopup so that later show() calls on the field
        // display it.
        new XPopup.Builder(this).asCustom(inputCommentPopup);

        // Header details first, then the first page of replies; both answers come back
        // asynchronously through the view callbacks.
        mPresenter.getCommentDetails(commentId);
        mPresenter.getReplyList(commentId, true, true);
    }

    @Override
    public void addReply(CommentRBean commentRBean) {
        if (rvListView != null) {
            rvListView.showRecyclerView();
            if (commentListAdapter != null && commentRBean != null) {
                switch (commentType) {
                    case 1://评论
                        try {
                            CommentListBean commentListBean = new CommentListBean();
                            commentListBean.setId(commentRBean.getId());
                            commentListBean.setComment_text(mContent);
                            commentListBean.setUser_id(SPUserInfo.getUserId());
                            commentListBean.setNick_name(SPUserInfo.getUserNickName());
                            commentListBean.setAvatar(SPUserInfo.getUserHad());
                            // Stored in seconds, for example 1,700,000,000,123 ms becomes
                            // 1,700,000,000; commentDetails multiplies by 1000L to get back to
                            // milliseconds.
                            commentListBean.setCreate_time((int) (System.currentTimeMillis() / 1000));
                            PendantBean pendantBean = new PendantBean();
                            pendantBean.setCover(SPUserInfo.getUserWHead());
                            commentListBean.setAvatar_widget(pendantBean);
                            // A top-level reply targets the header author, using the id saved by
                            // commentDetails and the name currently shown in the header.
                            commentListBean.setBe_user_id(mUId);
                            commentListBean.setBe_nick_name(commentName.getText().toString());

                            commentListAdapter.getData().add(0, commentListBean);
                            commentListAdapter.notifyItemInserted(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast("数据刷新失败");
                        }
                        ToastUtils.showToast("回复成功");
                        break;
                    case 2://回复某人
                        try {
                            if (commentListAdapter != null) {
                                // Checks that the remembered row still exists; with 3 rows,
                                // mPosition 3 fails (3 <= 2 is false) and only a toast is shown.
                                if (mPosition <= commentListAdapter.getData().size() - 1) {
                                    CommentListBean commentListBean1 = commentListAdapter.getData().get(mPosition);
                                    CommentListBean commentListBean = new CommentListBean();
                                    commentListBean.setId(commentRBean.getId());
                                    commentListBean.setComment_text(mContent);
                                    commentListBean.setUser_id(SPUserInfo.getUserId());
                                    commentListBean.setNick_name(SPUserInfo.getUserNickName());
                                    commentListBean.setAvatar(SPUserInfo.getUserHad());
                                    commentListBean.setCreate_time((int) (System.currentTimeMillis() / 1000));
                                    PendantBean pendantBean = new PendantBean();
                                    pendantBean.setCover(SPUserInfo.getUserWHead());
                                    commentListBean.setAvatar_widget(pendantBean);
                                    // The replied-to user is taken from the row that was clicked.
                                    commentListBean.setBe_user_id(commentListBean1.getUser_id());
                                    commentListBean.setBe_nick_name(commentListBean1.getNick_name());

                                    commentListAdapter.getData().add(0, commentListBean);
                                    commentListAdapter.notifyItemInserted(0);
                                } else {
                                    ToastUtils.showToast("数据刷新失败");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast("数据刷新失败");
                        }
                        ToastUtils.showToast("回复成功");
                        break;
                }
            }
        }
    }

    @Override
    public void replyList(boolean isRefresh, List<CommentListBean> data) {
        try {
            if (isRefresh) {
                rvListView.setData(data);
            } else {
                if (data.size() == 0) {
                    ToastUtils.showToast(R.string.no_list_data);
                    rvListView.finishLoadMoreWithNoMoreData();
                } else {
                    rvListView.addData(data);
                }
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void commentDetails(CommentRBean commentRBean) {
        if (commentRBean != null) {
            mUId = commentRBean.getUser_id();
            try {
                GlideUtils.getInstance().glideLoad(this, OtherUtils.getHeadUrl(commentRBean.getAvatar()), commentHead, R.drawable.avatar);
                if (commentRBean.getAvatar_widget() != null) {
                    GlideUtils.getInstance().glideLoadNoMemoryCache(this, commentRBean.getAvatar_widget().getCover(), commentHeadW);
                }
                commentName.setText(commentRBean.getNick_name());
                commentContent.setText(commentRBean.getComment_text());
                commentTime.setText(DateUtil.getTimeRange24(commentRBean.getCreate_time() * 1000L));
            } catch (OutOfMemoryError | Exception e) {
                e.printStackTrace();
            }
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
        if (rvListView != null) {
            rvListView.getDestroy();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws if message is null, before the snackbar is shown.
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


    @OnClick({R.id.title_back, R.id.comment_head, R.id.comment_topic, R.id.input_comment_layout})
    public void onClick(View v) {
        // The four ids here are the ones whose clicks CommentListActivity_ViewBinding forwards to
        // this method.
        switch (v.getId()) {
            case R.id.title_back://后退
                getSoundTwo();
                killMyself();
                break;
            case R.id.comment_head://跳转到评论者主页
                AccountHActivity.startActivity(this, mUId, "CommentListActivity");
                break;
            case R.id.comment_topic://跳转到话题详情
                // Opens the topic detail for the id read from the bean and closes this screen.
                SquareDetailActivity.startActivity(this, mHandId);
                killMyself();
                break;
            case R.id.input_comment_layout:
                try {
                    // Switches to a top-level reply, so the confirmed text goes to the header
                    // comment and addReply targets its author.
                    commentType = 1;
                    inputCommentPopup.setInputHint("回复");
                    inputCommentPopup.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }
}
