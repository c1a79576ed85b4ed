/*
 * Shows the journals of one notebook in a paged pull-to-refresh list and lets the user switch
 * notebooks, toggle between a list and a two-column grid, delete, move, share and open journals.
 * The intent extras "item", "list" and "user" supply the current notebook, every notebook and the
 * user before initData runs. The fields id, page and size feed every mPresenter.load call, so
 * switching notebooks, refreshing and paging all work by changing them first. The presenter
 * reports back through the view callbacks (load, loadMore, delCallback, moveJournal, setPwd,
 * checkPwd, updatePwd), and these update the adapter, the title and the empty layout. Private
 * notebooks stay closed until a password has been set or checked.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bear.draw.DrawParams;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.message.PushAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.base.LBaseActivity;
import com.dortanor.littlebearaccount.app.umeng.EventIDConstant;
import com.dortanor.littlebearaccount.app.utils.BitmapUtils;
import com.dortanor.littlebearaccount.app.utils.FileUtils;
import com.dortanor.littlebearaccount.app.utils.OnMultiClickListener;
import com.dortanor.littlebearaccount.di.component.DaggerHandAccountComponent;
import com.dortanor.littlebearaccount.mvp.contract.HandAccountContract;
import com.dortanor.littlebearaccount.mvp.model.entity.HandAccountBean;
import com.dortanor.littlebearaccount.mvp.model.entity.UserBean;
import com.dortanor.littlebearaccount.mvp.model.entity.UserHandBean;
import com.dortanor.littlebearaccount.mvp.presenter.HandAccountPresenter;
import com.dortanor.littlebearaccount.mvp.ui.adapter.HandAccountAdapter;
import com.dortanor.littlebearaccount.mvp.ui.dialog.AttachPopup;
import com.dortanor.littlebearaccount.mvp.ui.dialog.EditSaveDialog;
import com.dortanor.littlebearaccount.mvp.ui.dialog.InputPwdPopup;
import com.dortanor.littlebearaccount.mvp.ui.dialog.SetPwdPopup;
import com.dortanor.littlebearaccount.mvp.ui.dialog.ShareBottomPopup;
import com.dortanor.littlebearaccount.mvp.ui.dialog.UPdatePwdPopup;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnCompleteListener;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnItemChangeListener;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnItemClickListener;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnShareListener;
import com.dortanor.littlebearaccount.mvp.ui.utils.DownloadHelper;
import com.dortanor.littlebearaccount.mvp.ui.utils.OtherUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * | 功能描述:手帐查看界面
 */
public class HandAccountActivity extends LBaseActivity<HandAccountPresenter>
        implements HandAccountContract.View, OnItemClickListener {

    @BindView(R.id.view_needOffsetView)
    View viewNeedOffsetView;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_drop)
    ImageView titleDrop;
    @BindView(R.id.title_del)
    ImageView titleDel;
    @BindView(R.id.title_switch)
    ImageView titleSwitch;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.account_confirm_txt)
    TextView accountConfirmTxt;
    @BindView(R.id.account_cancle_txt)
    TextView accountCancleTxt;
    @BindView(R.id.del_layout)
    RelativeLayout delLayout;
    @BindView(R.id.hand_account_list)
    BaseSmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_layout)
    RelativeLayout emptyLayout;
    @BindView(R.id.edit_img)
    ImageView editImg;

    /**
     * All of the user's notebooks, taken from the "list" extra. The switch popup and the move
     * dialog both read this list, and onActivityResult inserts newly created notebooks at index 0.
     */
    private List<UserHandBean> handBeans = new ArrayList<>();
    /**
     * Id of the notebook whose journals are shown. It is passed to every load call and is replaced
     * whenever the user switches notebooks.
     */
    private int id;
    private boolean isDel = false;//是否是删除模式
    private HandAccountAdapter adapter;
    /**
     * Journals picked for deletion at the last confirm. delCallback removes exactly these from the
     * adapter, so the list is rebuilt before each delJournal request.
     */
    List<HandAccountBean> delList = new ArrayList<>();
    private EditSaveDialog editSaveDialog;
    /**
     * 1-based page number. Refresh and notebook switches set it back to 1, and load-more adds one
     * before it requests a page of size items.
     */
    private int page = 1;
    private int size = 10;
    /**
     * Records which layout manager is in use, so the switch button can flip between linear and
     * grid.
     */
    private boolean isGrid = false;
    private UserBean userBean;//用户信息
    private UserHandBean userHandBean;//当前帐套对象
    /**
     * Holds the private notebook chosen in the title popup until checkPwd confirms the password.
     * checkPwd then reads it to switch.
     */
    private UserHandBean pwdBean;//等待输入密码的私密帐套

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource that the base activity inflates for this screen.
        return R.layout.activity_hand_account;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects it, which
        // sets mPresenter through HandAccountActivity_MembersInjector.
        DaggerHandAccountComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBar(viewNeedOffsetView);
        // If the "item" extra is absent, getId throws and the exception is caught. id then stays
        // 0, and the list and user extras are not read, so handBeans stays an empty list.
        try {
            userHandBean = (UserHandBean) getIntent().getSerializableExtra("item");
            id = userHandBean.getId();
            titleName.setText(userHandBean.getName());
            // getSerializableExtra returns null when the extra is absent, so handBeans can end up
            // null here.
            handBeans = (List<UserHandBean>) getIntent().getSerializableExtra("list");
            userBean = (UserBean) getIntent().getSerializableExtra("user");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The activity is the adapter's click listener, so row, move and share taps arrive in
        // onClick.
        adapter = new HandAccountAdapter(this);
        adapter.setOnItemClickListener(this);
        refreshLayout.setAdapter(adapter);
        // Load-more increments page before the request and refresh resets it. For example, after
        // two load-mores page is 3, and a pull-to-refresh asks for page 1 again.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                mPresenter.load(id, page, size);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.load(id, page, size);
            }
        });

        // First request, for page 1 of the notebook taken from the intent.
        mPresenter.load(id, page, size);
        initClick();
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
        // checkNotNull throws on a null message instead of showing an empty snackbar.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);// 绑定注解
        // Reports the app start to the Umeng push SDK.
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    protected void onDestroy() {
        // Drops the references held in fields and lets the refresh layout release its own
        // resources.
        super.onDestroy();
        if (userHandBean != null) {
            userHandBean = null;
        }
        if (userBean != null) {
            userBean = null;
        }
        if (editSaveDialog != null) {
            editSaveDialog = null;
        }
        if (refreshLayout != null) {
            refreshLayout.getDestroy();
        }
    }

    /**
     * 功能描述：初始化点击事件
     */
    private void initClick() {
        //帐套切换
        titleName.setOnClickListener(new OnMultiClickListener() {
            // Title tap: opens a popup listing handBeans, anchored under the title. The chosen
            // notebook arrives in OnItemChange.
            @Override
            public void onMultiClick(View v) {
                getSoundOne();
                AttachPopup popup = new AttachPopup(HandAccountActivity.this, handBeans, new OnItemChangeListener() {
                    @Override
                    public void OnItemChange(Object object) {
                        getSoundOne();
                        try {
                            UserHandBean bean = (UserHandBean) object;
                            if (bean != null) {
                                //如果这个帐本是私密的
                                if (bean.getAuthority() == 2) {
                                    pwdBean = bean;
                                    if (userBean != null) {
                                        // Set_pwd 0 means the user has no password yet, so one is
                                        // set first. After input the title, id and page switch at
                                        // once, and the list reloads in the setPwd callback.
                                        if (userBean.getSet_pwd() == 0) {
                                            XPopup.Builder builder = new XPopup.Builder(HandAccountActivity.this);
                                            builder.asCustom(new SetPwdPopup(HandAccountActivity.this, new SetPwdPopup.OnInputListener() {
                                                @Override
                                                public void inputFinish(String content) {
                                                    titleName.setText(bean.getName());
                                                    id = bean.getId();
                                                    page = 1;
                                                    mPresenter.setPwd(content);
                                                }
                                            })).show();
                                        } else {
                                            // A password already exists. The switch waits until
                                            // checkPwd accepts the entered password.
                                            inputHandPwd();
                                        }
                                    } else {
                                        // Without user information the code cannot tell whether a
                                        // password exists, so it asks for the existing one.
                                        inputHandPwd();
                                    }
                                } else {
                                    // A public notebook switches immediately, and the list reloads
                                    // from page 1.
                                    titleName.setText(bean.getName());
                                    id = bean.getId();
                                    page = 1;
                                    mPresenter.load(id, page, size);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                XPopup.Builder builder = new XPopup.Builder(HandAccountActivity.this);
                builder.atView(titleName)
                        .isCenterHorizontal(true)
                        .asCustom(popup)
                        .show();
            }
        });
        //列表/网格展示切换
        titleSwitch.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The adapter is told the mode as well as the layout manager being replaced, so
                // item layouts match. The grid uses 2 vertical columns, and the icon shows which
                // mode is active.
                if (isGrid) {
                    isGrid = false;
                    refreshLayout.setLayoutManager(new LinearLayoutManager(HandAccountActivity.this));
                    titleSwitch.setImageResource(R.drawable.ic_handdisplay_switch);
                    adapter.setGrid(false);
                } else {
                    isGrid = true;
                    adapter.setGrid(true);
                    GridLayoutManager manager = new GridLayoutManager(HandAccountActivity.this, 2, RecyclerView.VERTICAL, false);
                    refreshLayout.setLayoutManager(manager);
                    titleSwitch.setImageResource(R.drawable.ic_handdisplay_switch02);
                }
            }
        });

        //手帐编辑
        editImg.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The edit button opens the template picker.
                TemplateActivity.startActivity(HandAccountActivity.this);
            }
        });
    }

    /**
     * 功能描述：输入密码
     */
    private void inputHandPwd() {
        // Asks for the notebook password. A confirmed entry goes to mPresenter.checkPwd, and
        // success lands in checkPwd, which opens pwdBean. "Forget password" opens a popup that
        // requests a verification code for a phone number and submits the phone, code and new
        // password to updatePwd.
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.asCustom(new InputPwdPopup(this, new InputPwdPopup.OnInputListener() {
            @Override
            public void inputFinish(String content) {
                mPresenter.checkPwd(content);
            }

            @Override
            public void forgetPwd() {
                // 忘记密码，通过验证码修改密码
                XPopup.Builder builder = new XPopup.Builder(HandAccountActivity.this);
                builder.asCustom(new UPdatePwdPopup(HandAccountActivity.this, new UPdatePwdPopup.UpdatePwdCallBack() {
                    @Override
                    public void getCode(String phone) {
                        mPresenter.getCode(phone);
                    }

                    @Override
                    public void OnConfirm(String phone, String verificationCode, String newPwd) {
                        //调取更新密码
                        mPresenter.updatePwd(phone, verificationCode, newPwd);
                    }
                })).show();

            }
        })).show();

    }

    @OnClick({R.id.title_back, R.id.title_del, R.id.account_confirm_txt, R.id.account_cancle_txt})
    public void onViewClicked(View view) {
        // Back and the delete icon both leave edit mode when it is on. Otherwise back finishes the
        // activity, and the delete icon enters edit mode with notebook switching and the layout
        // toggle disabled.
        switch (view.getId()) {
            //返回
            case R.id.title_back:
                getSoundTwo();
                if (isDel) {
                    cancelDel();
                } else {
                    finish();
                }
                break;
            //编辑
            case R.id.title_del:
                getSoundOne();
                if (isDel) {
                    cancelDel();
                } else {
                    //禁用帐户切换和切换展示
                    titleDrop.setEnabled(false);
                    titleSwitch.setEnabled(false);
                    //编辑模式
                    isDel = true;
                    adapter.setEditMode(true);
                    delLayout.setVisibility(View.VISIBLE);
                }
                break;
            //确认
            case R.id.account_confirm_txt:
                // Collects the selected journals. For example, if items 1 and 3 of three are
                // ticked, ids holds their two ids and delList holds both beans. Nothing is sent
                // when none are ticked, and edit mode stays on until delCallback runs.
                List<Integer> ids = new ArrayList<>();
                List<HandAccountBean> data = adapter.getData();
                delList = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isSelect()) {
                        delList.add(data.get(i));
                        ids.add(data.get(i).getId());
                    }
                }
                if (ids.size() > 0) {
                    mPresenter.delJournal(ids);
                }
                break;
            //取消
            case R.id.account_cancle_txt:
                cancelDel();
                break;
        }
    }

    /**
     * 功能描述：删除模式取消
     */
    private void cancelDel() {
        // Selections are cleared on cancel so a later edit session starts with nothing ticked, and
        // book switching and the layout toggle, which edit mode disabled, work again.
        isDel = false;
        titleDrop.setEnabled(true);
        titleSwitch.setEnabled(true);
        adapter.setEditMode(false);
        delLayout.setVisibility(View.GONE);
        for (HandAccountBean bean : adapter.getData()) {
            bean.setSelect(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 功能描述：删除回调
     */
    @Override
    public void delCallback() {
        // Removes each journal in delList from the adapter data by equality, leaves edit mode and
        // shows the empty layout if nothing remains.
        adapter.setEditMode(false);
        for (HandAccountBean bean : delList) {
            adapter.getData().remove(bean);
        }
        adapter.notifyDataSetChanged();
        isDel = false;
        delLayout.setVisibility(View.GONE);
        ToastUtils.showToast("手帐删除成功");
        showEmptyView();

        // Notifies subscribers of "hand_refresh_user" so the notebook list elsewhere refreshes
        // after the deletion.
        EventBus.getDefault().post(true, "hand_refresh_user");//手帐书删除  更新用户列表
    }

    //列表为空时显示空布局
    private void showEmptyView() {
        // Only shows the empty state. Hiding it again happens in load when a non-empty page
        // arrives.
        if (adapter.getData().size() < 1) {
            emptyLayout.setVisibility(View.VISIBLE);
            titleSwitch.setVisibility(View.INVISIBLE);
            titleDel.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void moveJournal(int position) {
        ToastUtils.showToast("手帐移动成功");
        // position is the adapter index captured when the move dialog was opened, so the moved
        // journal disappears from this notebook's list.
        adapter.getData().remove(position);
        adapter.notifyDataSetChanged();
        showEmptyView();

        EventBus.getDefault().post(true, "hand_refresh_user");//手帐移动  更新用户列表
    }

    @Override
    public void setPwd(String pwd) {
        // Marks the user as having a password, so the next private notebook asks for input instead
        // of a new password. The list reloads for the id already switched in the set-password
        // popup.
        userBean.setSet_pwd(1);
        mPresenter.load(id, page, size);
    }

    @Override
    public void checkPwd(String pwd) {
        // The private book chosen from the title is taken once the presenter accepts the password.
        titleName.setText(pwdBean.getName());
        id = pwdBean.getId();
        page = 1;
        mPresenter.load(id, page, size);
    }

    @Override
    public void updatePwd(boolean isSuccess, String msg) {
        // Whatever the result, the password prompt is shown again so the user can enter the new or
        // old password.
        inputHandPwd();
    }

    @Override
    public void codeState(String msg) {
        ToastUtils.showToast("验证码已发送，请注意查收");
    }

    @Override
    public void onClick(View view, int position) {
        // Dispatches on the tapped view. A list row and a grid cell both open or select the
        // journal, while the move and share buttons act on the bean in the view's tag.
        switch (view.getId()) {
            case R.id.account_item_layout:
            case R.id.grid_layout:
                OnItemClick(position);
                break;
            case R.id.account_item_move:
                moveHand(view, position);
                break;
            case R.id.account_item_share:
                shareHand(view);
                break;
        }
    }

    /**
     * 功能描述：Item点击事件
     *
     * @param postion
     */
    private void OnItemClick(int postion) {
        // In edit mode a tap toggles the journal's selection. Otherwise a weather journal (flag 1)
        // opens MoodActivity, and any other journal is downloaded and then opened in the editor.
        HandAccountBean bean = adapter.getData().get(postion);
        if (isDel) {
            //编辑模式
            if (!bean.isSelect()) {
                bean.setSelect(true);
            } else {
                bean.setSelect(false);
            }
            adapter.notifyDataSetChanged();
        } else {
            //如果是天气类型
            if (bean.getIs_weather_journal() == 1) {
                MoodActivity.startActivity(this, bean);
            } else {
                downLoadFile(bean);
            }
        }
    }

    /**
     * 功能描述：下载文件
     */
    private void downLoadFile(HandAccountBean handAccountBean) {
        try {
            // Downloads the journal resource into a per-journal cache folder. For example, id 42
            // saves to the template path + "UserCache/42/temp.json".
            String url = OtherUtils.getHttpUrl(handAccountBean.getResource());
            //缓存地址
            String newPath = FileUtils.getTemplatePath() + "UserCache/" + handAccountBean.getId();
            File file = new File(newPath + "/" + "temp.json");
            //下载帮助类
            DownloadHelper downloadHelper = new DownloadHelper(this);
            downloadHelper.setDownUrl(url)
                    .setSaveDir(newPath)
                    .setLocalFile(file)
                    .setCallBack(new DownloadHelper.DownloadCallBack() {
                        @Override
                        public void onFinish() {
                            // The helper is destroyed on both success and failure. On success the
                            // editor opens for a result with default, non-blank drawing
                            // parameters.
                            downloadHelper.destroy();

                            DrawParams drawParams = new DrawParams().defaultParams().isNotBlank();
                            EditActivity.startActivityForResult(HandAccountActivity.this, drawParams, handAccountBean);
                        }

                        @Override
                        public void onFile(String msg) {
                            downloadHelper.destroy();
                            ToastUtils.showToast(msg);
                        }
                    })
                    .templateStart(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 功能描述：分享
     *
     * @param view
     */
    private void shareHand(View view) {
        try {
            // The bean comes from the tapped view's tag. Nothing is shown when the tag is null.
            HandAccountBean bean = (HandAccountBean) view.getTag();
            if (bean != null) {
                XPopup.Builder builder = new XPopup.Builder(this);
                builder.asCustom(new ShareBottomPopup(this, new OnShareListener() {
                    @Override
                    public void onWeChat() {
                        // Each share target logs its own analytics event and then shares the
                        // journal's cover image by URL.
                        EventIDConstant.setOnEvent(HandAccountActivity.this, EventIDConstant.share_vx_CK);
                        share(SHARE_MEDIA.WEIXIN, OtherUtils.getHttpUrl(bean.getCover()));
                    }

                    @Override
                    public void onWeChatMoments() {
                        EventIDConstant.setOnEvent(HandAccountActivity.this, EventIDConstant.share_circle_CK);
                        share(SHARE_MEDIA.WEIXIN_CIRCLE, OtherUtils.getHttpUrl(bean.getCover()));
                    }

                    @Override
                    public void onQQ() {
                        EventIDConstant.setOnEvent(HandAccountActivity.this, EventIDConstant.share_qq_CK);
                        share(SHARE_MEDIA.QQ, OtherUtils.getHttpUrl(bean.getCover()));
                    }

                    @Override
                    public void onSavePic() {
                        EventIDConstant.setOnEvent(HandAccountActivity.this, EventIDConstant.share_picture_CK);
                        try {
                            // Loads the cover as a bitmap and writes it to the media store. The
                            // timestamp in the file name keeps repeated saves from clashing.
                            Glide.with(HandAccountActivity.this)
                                    .asBitmap()
                                    .load(OtherUtils.getHttpUrl(bean.getCover()))
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            try {
                                                String fileName = "hand_book_cover_" + System.currentTimeMillis() + ".png";
                                                BitmapUtils.putBitmapToMedia(HandAccountActivity.this, fileName, resource);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                ToastUtils.showToast("保存图片失败");
                                            }
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onComplete() {
                    }
                })).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 功能描述：移动
     *
     * @param view
     * @param position
     */
    private void moveHand(View view, int position) {
        try {
            HandAccountBean accountBean = (HandAccountBean) view.getTag();
            if (accountBean != null) {
                // The dialog offers handBeans as move targets. It is kept in a field so
                // onActivityResult can refresh its notebook list after a new notebook is created
                // from it.
                editSaveDialog = new EditSaveDialog(this, handBeans, accountBean, null, false
                        , new OnCompleteListener() {
                    @Override
                    public void onComplete(String date, String title, int bookId, boolean isShow) {
                        // The chosen notebook, date and title go to the presenter with the journal id.
                        // position lets moveJournal drop the moved item afterwards.
                        mPresenter.moveJournal(position, accountBean.getId(), bookId, date, title);
                    }
                });
                editSaveDialog.showDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Forwarded to the Umeng share API so share results coming back from other apps reach
            // their callbacks.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //手帐本创建回调
        if (requestCode == HandActivity.REQUEST_SAVE_HAND_CODE && data != null) {
            // A notebook created from the move dialog comes back here. All notebooks are
            // deselected, the new one is put first as selected, and the open dialog reloads its
            // data.
            for (int i = 0; i < handBeans.size(); i++) {
                handBeans.get(i).setSelect(false);
            }
            UserHandBean userHandBean = (UserHandBean) data.getSerializableExtra("object");
            if (userHandBean != null) {
                userHandBean.setSelect(true);
                userHandBean.setLocalImage(false);
                handBeans.add(0, userHandBean);
            }
            if (editSaveDialog != null) {
                editSaveDialog.setData();
            }
        }
    }

    /**
     * 功能描述：分享
     *
     * @param share_media
     * @param url
     */
    private void share(SHARE_MEDIA share_media, String url) {
        UMImage umImage = new UMImage(this, url);
        umImage.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        umImage.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
        //微信分享使用PNG格式
        if (share_media == SHARE_MEDIA.WEIXIN) {
            umImage.compressFormat = Bitmap.CompressFormat.PNG;
        }
        new ShareAction(this)
                .setPlatform(share_media)//传入平台
                .withMedia(umImage)//分享内容
                .setCallback(shareListener)//回调监听器
                .share();
    }

    @Override
    public void load(List<HandAccountBean> list) {
        // A non-empty first page replaces the list and shows the layout toggle and delete icon. A
        // null or empty result clears the adapter and shows the empty layout with both hidden.
        if (list != null && list.size() > 0) {
            refreshLayout.setData(list);
            emptyLayout.setVisibility(View.GONE);
            titleSwitch.setVisibility(View.VISIBLE);
            titleDel.setVisibility(View.VISIBLE);
        } else {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            emptyLayout.setVisibility(View.VISIBLE);
            titleSwitch.setVisibility(View.INVISIBLE);
            titleDel.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void loadMore(List<HandAccountBean> list) {
        // Appends a further page after load-more.
        refreshLayout.addData(list);
    }

    /**
     * Another screen posts "hand_save_success" after saving a journal. A true value reloads page 1
     * of the current notebook.
     */
    @Subscriber(tag = "hand_save_success")
    public void getHandRefresh(boolean success) {
        if (success) {
            page = 1;
            mPresenter.load(id, page, size);
        }
    }
}
