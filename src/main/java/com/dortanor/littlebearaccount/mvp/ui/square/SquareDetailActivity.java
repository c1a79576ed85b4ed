/*
 * Shows one square post with its comments and lets the user like, collect, report, follow the
 * author, comment, reply and open the post in the editor. initData sets up the list, the comment
 * popup and the click listeners, then asks the presenter for the post details and the first
 * comment page. Results come back through the contract's view callbacks. Item 0 of the comment
 * adapter is a header CommentBean that wraps the HandDetailsBean, and real comments start at index
 * 1. The reply listeners store the target and type in fields that are read when the popup returns
 * text and again when addComment arrives.
 */
package com.dortanor.littlebearaccount.mvp.ui.square;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bear.draw.DrawParams;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.base.LBaseActivity;
import com.dortanor.littlebearaccount.app.utils.FileUtils;
import com.dortanor.littlebearaccount.app.utils.StringUtils;
import com.dortanor.littlebearaccount.di.component.DaggerSquareDetailComponent;
import com.dortanor.littlebearaccount.mvp.contract.SquareDetailContract;
import com.dortanor.littlebearaccount.mvp.model.entity.CommentBean;
import com.dortanor.littlebearaccount.mvp.model.entity.CommentRBean;
import com.dortanor.littlebearaccount.mvp.model.entity.HandAccountBean;
import com.dortanor.littlebearaccount.mvp.model.entity.HandDetailsBean;
import com.dortanor.littlebearaccount.mvp.model.entity.PendantBean;
import com.dortanor.littlebearaccount.mvp.presenter.SquareDetailPresenter;
import com.dortanor.littlebearaccount.mvp.ui.activity.EditActivity;
import com.dortanor.littlebearaccount.mvp.ui.adapter.CommentAdapter;
import com.dortanor.littlebearaccount.mvp.ui.dialog.InputCommentPopup;
import com.dortanor.littlebearaccount.mvp.ui.utils.DensityUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.DownloadHelper;
import com.dortanor.littlebearaccount.mvp.ui.utils.OtherUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUserInfo;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.zyq.picturelib.utils.bar.StatusBarUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * MVP view for one post; mPresenter comes from the generic base activity and is filled by the
 * Dagger component built in setupActivityComponent.
 */
public class SquareDetailActivity extends LBaseActivity<SquareDetailPresenter> implements SquareDetailContract.View {
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.rv_list_view)
    BaseSmartRefreshLayout rvListView;
    @BindView(R.id.sq_detail_col)
    TextView sqDetailCol;
    @BindView(R.id.sq_detail_agree)
    TextView sqDetailAgree;
    @BindView(R.id.view_needOffsetView)
    View viewNeedOffsetView;
    @BindView(R.id.title_bg_image)
    ImageView titleBgImage;
    @BindView(R.id.title_choose)
    TextView titleChoose;

    /**
     * Post id read from the launching intent; it stays 0 if the extra is missing, and every
     * presenter request in this class sends this value.
     */
    private int mHandId = 0;
    private int mFollow = 0;
    /**
     * Local like and collection counts, seeded in handDetails and moved by one in agree and
     * collection so the labels update without a reload.
     */
    private int mAgreeNum = 0, mCollectionNum = 0;

    /**
     * Built near the end of initData and set to null in onDestroy; the click handlers wrap show()
     * in try/catch, so a failure there is only logged.
     */
    private InputCommentPopup inputCommentPopup;
    private CommentAdapter commentAdapter;
    /**
     * Stays null until handDetails receives a non-null bean; report, like, collect and edit do
     * nothing while it is null.
     */
    private HandDetailsBean handDetailsBean;
    /**
     * Adapter index of the comment being answered, counted with the header at 0, so the first real
     * comment is position 1.
     */
    private int mPosition = 0; //当前位置
    private int mPos = 0; //当前内容位置
    private String mContent = ""; //评论内容
    /**
     * Set by the click listeners just before the popup opens, and read both in onInputComment and
     * later in addComment, so its value picks both the request arguments and how the returned
     * comment is inserted.
     */
    private int commentType = 0;  //评论类型  0主贴评论  1回复(一级评论)  2回复(二级评论)
    private int commentId = 0; //评论ID
    private int replyId = 0; //回复ID
    private int totalCount = 0;//总数


    /**
     * Puts the post id under "HandId", the key initData reads back with getIntExtra.
     */
    public static void startActivity(Activity activity, int mHandId) {
        Intent intent = new Intent(activity, SquareDetailActivity.class);
        intent.putExtra("HandId", mHandId);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the generated component with the app component and this activity as the contract
        // view, then injects this activity.
        DaggerSquareDetailComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Keeps the keyboard hidden when the screen opens and pans the window instead of resizing
        // it when the comment popup asks for input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The base class inflates this layout id.
        return R.layout.activity_square_detail;
    }

    @Override public void initData(@Nullable Bundle savedInstanceState) {
        titleRight.setVisibility(View.VISIBLE);
        // The right title text acts as the report button; onClick handles it under title_right.
        titleRight.setText("举报");
        setStatusBar(viewNeedOffsetView);
        try {
            // The title background covers the status bar plus a 45dp bar; for example a 72px
            // status bar with 45dp equal to 135px gives a height of 207px.
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                StatusBarUtils.getStatusBarHeight(this)+ DensityUtils.dp2px(45));
            titleBgImage.setLayoutParams(layoutParams1);

            // getIntExtra returns 0 when "HandId" is absent, and the catch only logs failures
            // here.
            mHandId = getIntent().getIntExtra("HandId", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The adapter gets the activity and is shared by the refresh layout; its data list is
        // edited in place by the callbacks below.
        commentAdapter = new CommentAdapter();
        commentAdapter.setActivity(this);
        rvListView.setLayoutManager(new LinearLayoutManager(this));
        rvListView.setAdapter(commentAdapter);
        rvListView.setEmptyIvTopMargin(50);
        rvListView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page (false); the presenter answer lands in
                // commentList with isRefresh false.
                mPresenter.getCommentList(mHandId, false, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the first page; commentList then replaces the data and
                // puts the header back at index 0.
                mPresenter.getCommentList(mHandId, true, false);
            }
        });


        // Header follow button: states 0 (not following) and 3 (followed by them) send 1 to
        // follow, states 1 and 2 send 0 to unfollow. Any other value or a null bean sends nothing;
        // the result arrives in follow(type).
        commentAdapter.setOnItemFocusListener(new CommentAdapter.OnItemFocusListener() {
            @Override
            public void onItemClick(HandDetailsBean mHandDetailsBean) {
                if (mHandDetailsBean != null) {
                    switch (mHandDetailsBean.getIs_follow()) {
                        case 0://未关注状态
                        case 3://已被对方关注状态
                            mPresenter.setFollow(mHandDetailsBean.getUser_id(), mHandDetailsBean.getIdentity_num(), 1);
                            break;
                        case 1://已关注状态
                        case 2://互相关注状态
                            mPresenter.setFollow(mHandDetailsBean.getUser_id(), mHandDetailsBean.getIdentity_num(), 0);
                            break;
                    }
                }
            }
        });


        commentAdapter.setOnItemCommentClickListener(new CommentAdapter.onItemCommentClickListener() {
            @Override
            public void onItemClick(int position, CommentBean commentBean) {
                // Type 1 replies to a top-level comment; commentId is that comment's id and is
                // sent as both ids in onInputComment.
                commentType = 1;
                mPosition = position;
                try {
                    commentId = commentBean.getId();
                    inputCommentPopup.setInputHint("回复 " + commentBean.getNick_name());
                    inputCommentPopup.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        commentAdapter.setOnItemReplyClickListener(new CommentAdapter.onItemReplyClickListener() {
            @Override
            public void onItemClick(int position, int pos, CommentBean.ReplyBean.ListBean mReplyBean) {
                // Type 2 replies to a reply. mPos is the reply's index inside the comment's reply
                // list, replyId the reply's own id and commentId its parents_id.
                commentType = 2;
                mPosition = position;
                mPos = pos;
                try {
                    replyId = mReplyBean.getId();
                    commentId = mReplyBean.getParents_id();
                    inputCommentPopup.setInputHint("回复 " + mReplyBean.getNick_name());
                    inputCommentPopup.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        commentAdapter.setOnItemMoreClickListener(new CommentAdapter.onItemMoreClickListener() {
            @Override
            public void onItemMoreClick(CommentBean commentBean) {
                // Opens the full reply list for one comment, passing the comment id and this post
                // id with the topic header turned off.
                try {
                    CommentRBean mCommentR = new CommentRBean();
                    mCommentR.setShowTopic(false);
                    mCommentR.setId(commentBean.getId());
                    mCommentR.setUser_text_id(mHandId);
                    CommentListActivity.startActivity(SquareDetailActivity.this, mCommentR);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        //键盘输入评论
        inputCommentPopup = new InputCommentPopup(this, new InputCommentPopup.OnInputCommentListener() {
            @Override
            public void onInputComment(String content) {
                // Kept so addComment can build the local item with the same text once the server
                // answers.
                mContent = content;
                // Maps the reply target to the last two request arguments: type 0 sends (0, 0),
                // type 1 sends (commentId, commentId) and type 2 sends (replyId, commentId); for
                // example a reply to reply 57 under comment 12 sends (57, 12). Any other type
                // sends nothing.
                switch (commentType) {
                    case 0:
                        //添加主评论内容
                        mPresenter.addHandComment(mHandId, mContent, 0, 0);
                        break;
                    case 1:
                        //添加一级回复内容
                        mPresenter.addHandComment(mHandId, mContent, commentId, commentId);
                        break;
                    case 2:
                        //添加二级
                        mPresenter.addHandComment(mHandId, mContent, replyId, commentId);
                        break;
                }
            }
        });
        // Attaches XPopup's builder settings to the popup object held in the field, which the
        // click handlers later show.
        new XPopup.Builder(this).asCustom(inputCommentPopup);

        // Details and the first page are requested together and may return in either order:
        // handDetails inserts or replaces the header, and commentList adds it only when the
        // details have already arrived.
        mPresenter.getUserHandDetails(mHandId);
        mPresenter.getCommentList(mHandId, true, true);
    }


    @OnClick({R.id.sq_detail_edit, R.id.sq_detail_comment, R.id.sq_detail_agree, R.id.sq_detail_col, R.id.title_back, R.id.title_right})
    public void onClick(View view) {
        // Each case maps one clicked view id; ids not listed in the annotation never reach this
        // method.
        switch (view.getId()) {
            case R.id.title_back:
                getSoundTwo();
                // Plays the base class sound before finishing the activity.
                killMyself();
                break;
            case R.id.title_right: //举报
                if (handDetailsBean != null) {
                    // Reporting needs the loaded details because it passes the post author's user
                    // id.
                    ReportActivity.startActivity(this, handDetailsBean.getUser_id());
                }
                break;
            case R.id.sq_detail_comment: //评论
                // Type 0 makes the text a new top-level comment on the post.
                commentType = 0;
                try {
                    inputCommentPopup.setInputHint("评论");
                    inputCommentPopup.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.sq_detail_agree: //点赞
                if (handDetailsBean != null) {
                    // Sends 1 when the button is not selected (like) and 0 when it is (unlike);
                    // selection and count only change when agree reports success.
                    mPresenter.getAgree(handDetailsBean.getId(), !sqDetailAgree.isSelected() ? 1 : 0);
                }
                break;
            case R.id.sq_detail_col: //收藏
                if (handDetailsBean != null) {
                    // Same toggle rule as the like button, answered through collection.
                    mPresenter.getCollection(handDetailsBean.getId(), !sqDetailCol.isSelected() ? 1 : 0);
                }
                break;
            case R.id.sq_detail_edit: //编辑并保存
                if (handDetailsBean != null) {
                    // Downloads the post's resource JSON to temp.json in a folder per post before
                    // opening the editor.
                    String netUrl = OtherUtils.getHttpUrl(handDetailsBean.getResource());
                    try {
                        Log.e("down", "json url === " + netUrl);
                        String dirName = "";
                        // The viewer's own posts go under "UserCache/<id>" and others under "<id>"
                        // below the template path; for post 88 written by the viewer the file is
                        // template path + "UserCache/88/temp.json".
                        if (handDetailsBean.getUser_id() == SPUserInfo.getUserId()) {
                            dirName = FileUtils.getTemplatePath() + "UserCache/"+handDetailsBean.getId();
                        } else {
                            dirName = FileUtils.getTemplatePath() + handDetailsBean.getId();
                        }
                        File localFile = new File(dirName + "/temp.json");
                        DownloadHelper downloadHelper = new DownloadHelper(this);
                        downloadHelper.setDownUrl(netUrl).setSaveDir(dirName).setLocalFile(localFile).setCallBack(new DownloadHelper.DownloadCallBack() {
                            @Override
                            public void onFinish() {
                                // The helper is destroyed before the editor opens, both on success
                                // and in onFile.
                                downloadHelper.destroy();
                                DrawParams mDrawParams = new DrawParams().defaultParams().isNotBlank();
                                // Only the author of the post gets a HandAccountBean with its id,
                                // title, book, original flag and open_square set to true; other
                                // users open the editor with the draw parameters alone.
                                if (handDetailsBean.getUser_id() == SPUserInfo.getUserId()) {
                                    HandAccountBean handAccount = new HandAccountBean();
                                    handAccount.setId(handDetailsBean.getId());
                                    handAccount.setTitle(handDetailsBean.getTitle());
                                    handAccount.setBook_id(handDetailsBean.getBook_id());
                                    handAccount.setIs_original(handDetailsBean.getIs_original());
                                    handAccount.setOpen_square(true);
                                    EditActivity.startActivityForResult(SquareDetailActivity.this, mDrawParams, handAccount);
                                } else {
                                    EditActivity.startActivityForResult(SquareDetailActivity.this, mDrawParams);
                                }
                            }

                            @Override
                            public void onFile(String error) {
                                downloadHelper.destroy();
                                ToastUtils.showToast(error);
                            }
                        }).templateStart(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }


    @Override
    public void showLoading() {
        // Loading state is shown with the base class dialog.
        showDialog();
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the refresh layout and drops the popup, so popup calls made after this point
        // throw and are caught.
        if (rvListView != null) {
            rvListView.getDestroy();
        }
        inputCommentPopup = null;
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing it in a snackbar.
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

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
    }


    @Override
    public void agree(boolean success, int type) {
        try {
            // Nothing changes on failure or before the details have loaded.
            if (success && handDetailsBean != null) {
                sqDetailAgree.setSelected(type != 0);
                // Type 0 lowers the local count and any other type raises it; for example 41 likes
                // and type 1 shows 42, formatted by convertNum.
                sqDetailAgree.setText(StringUtils.convertNum(type == 0 ? --mAgreeNum : ++mAgreeNum));
                // Broadcasts the new type under "refresh_list_agree_coll" so subscribed lists can
                // update their own items.
                EventBus.getDefault().post(type, "refresh_list_agree_coll");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void collection(boolean success, int type) {
        try {
            // Same rule as agree: selection follows type != 0 and the local count moves by one.
            if (success && handDetailsBean != null) {
                sqDetailCol.setSelected(type != 0);
                sqDetailCol.setText(StringUtils.convertNum(type == 0 ? --mCollectionNum : ++mCollectionNum));
                EventBus.getDefault().post(type, "refresh_list_agree_coll");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void follow(int type) {
        try {
            // Rewrites the follow state of the header at index 0: states 0 and 1 become 1 on
            // follow and 0 on unfollow, states 2 and 3 become 2 on follow and 3 on unfollow. For
            // example, state 3 followed back becomes 2. An empty list or a missing header throws,
            // and the catch logs it.
            switch (commentAdapter.getData().get(0).getHandDetailsBean().getIs_follow()) {
                case 0://未关注
                case 1://已关注
                    commentAdapter.getData().get(0).getHandDetailsBean().setIs_follow(type == 1 ? 1 : 0);
                    break;
                case 2://互相关注
                case 3://未关注但是被关注了
                    commentAdapter.getData().get(0).getHandDetailsBean().setIs_follow(type == 1 ? 2 : 3);
                    break;
            }
            commentAdapter.notifyItemChanged(0);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void handDetails(HandDetailsBean mHandDetailsBean) {
        // A null result leaves the screen unchanged.
        if (mHandDetailsBean != null) {
            handDetailsBean = mHandDetailsBean;
            titleChoose.setText(handDetailsBean.getTitle());
            try {
                rvListView.showRecyclerView();
                titleChoose.setText(mHandDetailsBean.getTitle());
                // Values other than 0, 1 and 2 leave mFollow unchanged.
                switch (mHandDetailsBean.getIs_follow()) {
                    case 0: //未关注
                        mFollow = 1;
                        break;
                    case 1: //已关注(用户主动关注)
                        mFollow = 0;
                        break;
                    case 2: //已关注(已互相关注 朋友)
                        mFollow = 0;
                        break;
                }

                // Server counts replace the local counters, undoing any local adjustments made
                // since the last load.
                mAgreeNum = mHandDetailsBean.getAgree_num();
                mCollectionNum = mHandDetailsBean.getCollection_num();
                sqDetailAgree.setSelected(mHandDetailsBean.getIs_agree() != 0);
                sqDetailCol.setSelected(mHandDetailsBean.getIs_collection() != 0);
                sqDetailAgree.setText(StringUtils.convertNum(mAgreeNum));
                sqDetailCol.setText(StringUtils.convertNum(mCollectionNum));

                //更新
                CommentBean mCommentBean = new CommentBean();
                mCommentBean.setHandDetailsBean(mHandDetailsBean);
                // Replaces index 0 when it already holds a header and inserts otherwise, so
                // reloads from the EventBus subscribers never add a second header.
                if (commentAdapter.getData().size() > 0) {
                    if (commentAdapter.getData().get(0).getHandDetailsBean() != null) {
                        commentAdapter.getData().set(0, mCommentBean);
                    } else {
                        commentAdapter.getData().add(0, mCommentBean);
                    }
                } else {
                    commentAdapter.getData().add(0, mCommentBean);
                }
                commentAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    //添加回复/评论
    @Override
    public void addComment(CommentRBean commentR) {
        // Builds the new item locally from mContent and the stored user info rather than reloading
        // the list; commentType, mPosition and mPos still describe the target picked before the
        // popup opened.
        if (rvListView != null) {
            rvListView.showRecyclerView();
            if (commentAdapter != null && commentR != null) {
                switch (commentType) {
                    case 0:
                        //主贴评论
                        try {
                            CommentBean mCommentBean = new CommentBean();
                            mCommentBean.setId(commentR.getId());
                            mCommentBean.setComment_text(mContent);
                            mCommentBean.setAvatar(SPUserInfo.getUserHad());
                            mCommentBean.setNick_name(SPUserInfo.getUserNickName());
                            mCommentBean.setUser_id(SPUserInfo.getUserId());
                            // Creation time in whole seconds since the epoch.
                            mCommentBean.setCreate_time((int) (System.currentTimeMillis() / 1000));
                            PendantBean mPendant = new PendantBean();
                            mPendant.setCover(SPUserInfo.getUserWHead());
                            mCommentBean.setAvatar_widget(mPendant);
                            // Index 1 puts the comment right under the header; on an empty list
                            // add(1) throws IndexOutOfBoundsException, which the catch logs.
                            commentAdapter.getData().add(1, mCommentBean);
                            commentAdapter.notifyItemInserted(1);
                            rvListView.getRecyclerView().scrollToPosition(1);
                            ToastUtils.showToast("评论成功");
                            // Adds one to the header's comment count and redraws it.
                            addCommentCount();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 1:
                        //一级评论
                        try {
                            // Only positions inside the current data are updated; otherwise a
                            // failure toast is shown.
                            if (mPosition <= commentAdapter.getData().size() - 1) {
                                CommentBean.ReplyBean.ListBean mListBean = new CommentBean.ReplyBean.ListBean();
                                mListBean.setId(commentR.getId());
                                // A direct reply has the comment as both parent and target, with
                                // be_user_id 0 and an empty be_nick_name.
                                mListBean.setParents_id(commentAdapter.getData().get(mPosition).getId());
                                mListBean.setP_id(commentAdapter.getData().get(mPosition).getId());
                                mListBean.setComment_text(mContent);
                                mListBean.setUser_id(SPUserInfo.getUserId());
                                mListBean.setNick_name(SPUserInfo.getUserNickName());
                                mListBean.setBe_user_id(0);
                                mListBean.setBe_nick_name("");
                                CommentBean.ReplyBean mReplyBean = commentAdapter.getData().get(mPosition).getReply();

                                // The newest reply goes to list index 0 and the count goes up by
                                // one; a comment with no reply bean gets a new one with count 1.
                                if (mReplyBean != null) {
                                    mReplyBean.setNum(mReplyBean.getNum() + 1);
                                    mReplyBean.getList().add(0, mListBean);
                                } else {
                                    CommentBean.ReplyBean mReplyB = new CommentBean.ReplyBean();
                                    mReplyB.setNum(1);
                                    List<CommentBean.ReplyBean.ListBean> listBeans = new ArrayList<>();
                                    listBeans.add(mListBean);
                                    mReplyB.setList(listBeans);
                                    commentAdapter.getData().get(mPosition).setReply(mReplyB);
                                }
                                rvListView.refreshAdapter(mPosition);

                            } else {
                                ToastUtils.showToast("数据刷新失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast("数据刷新失败");
                        }

                        // This toast is shown after the try, whatever the update above did.
                        ToastUtils.showToast("回复成功");
                        break;
                    case 2:
                        //二级
                        if (commentAdapter != null) {
                            try {
                                if (mPosition <= commentAdapter.getData().size() - 1) {
                                    CommentBean.ReplyBean mReplyB = commentAdapter.getData().get(mPosition).getReply();
                                    // The reply count goes up before the mPos check, so an
                                    // out-of-range mPos changes the count but adds no item.
                                    mReplyB.setNum(mReplyB.getNum() + 1);
                                    if (mPos <= mReplyB.getList().size() - 1) {
                                        CommentBean.ReplyBean.ListBean mListBean = mReplyB.getList().get(mPos);
                                        CommentBean.ReplyBean.ListBean mListBean1 = new CommentBean.ReplyBean.ListBean();
                                        mListBean1.setId(commentR.getId());
                                        // The new reply keeps the target's parent comment, points
                                        // p_id at the target reply and names its author; replying
                                        // to reply 57 by user 9 under comment 12 gives parents 12,
                                        // p_id 57, be_user 9.
                                        mListBean1.setParents_id(mListBean.getParents_id());
                                        mListBean1.setP_id(mListBean.getId());
                                        mListBean1.setComment_text(mContent);
                                        mListBean1.setUser_id(SPUserInfo.getUserId());
                                        mListBean1.setNick_name(SPUserInfo.getUserNickName());
                                        mListBean1.setBe_user_id(mListBean.getUser_id());
                                        mListBean1.setBe_nick_name(mListBean.getNick_name());
                                        mReplyB.getList().add(0, mListBean1);
                                        rvListView.refreshAdapter(mPosition);
                                    }
                                } else {
                                    ToastUtils.showToast("数据刷新失败");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showToast("数据刷新失败");
                            }
                            ToastUtils.showToast("回复成功");
                        }
                        break;
                }
            }
        }
    }


    //刷新数据
    @Override
    public void commentList(boolean isRefresh, List<CommentBean> list) {
        // A null list ends whichever spinner matches the request and keeps the current data.
        if (list == null) {
            if (isRefresh) {
                rvListView.finishRefresh();
            } else {
                rvListView.finishLoadMore();
            }
        } else {
            if (isRefresh) {
                // On refresh the header is prepended before setData replaces the whole list, so it
                // stays at index 0.
                if (handDetailsBean != null) {
                    CommentBean commentBean = new CommentBean();
                    commentBean.setHandDetailsBean(handDetailsBean);
                    list.add(0, commentBean);
                }
                rvListView.setData(list);
            } else {
                // An empty next page shows a toast and stops further load-more.
                if (list.size() == 0) {
                    ToastUtils.showToast(R.string.no_list_data);
                    rvListView.finishLoadMoreWithNoMoreData();
                } else {
                    rvListView.addData(list);
                }
            }
        }
    }

    //添加评论成功
    public void addCommentCount() {
        // Changes only the count inside the header bean; without a header at index 0 nothing
        // happens.
        if (commentAdapter != null) {
            if (commentAdapter.getData().size() > 0) {
                if (commentAdapter.getData().get(0).getHandDetailsBean() != null) {
                    commentAdapter.getData().get(0).getHandDetailsBean().setComment_count(commentAdapter.getData().get(0).getHandDetailsBean().getComment_count() + 1);
                    commentAdapter.notifyItemChanged(0);
                }
            }
        }
    }


    //接收传递消息刷新关注
    @Subscriber(tag = "user_home_focus")
    public void toFollow(int type) {
        // Reloads the post details whatever type is received, so handDetails replaces the header
        // with the new follow state.
        try {
            mPresenter.getUserHandDetails(mHandId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //保存成功刷新数据
    @Subscriber(tag = "hand_save_success")
    public void getHandRefresh(boolean flag) {
        // A false flag is ignored; true reloads the details so the header and counts reflect the
        // saved post.
        if (flag) {
            try {
                mPresenter.getUserHandDetails(mHandId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
