/*
 * Runs the "me" screen: a header with the avatar, nickname, signature, counts and VIP state, above
 * a two-column staggered list that switches between the user's notebooks and their drafts. The
 * Dagger-injected presenter fetches data and answers through the view callbacks (setUser,
 * setUserHandData, setBoxData, refreshBox, setPwd, bindCallBack). The shared field selectPos
 * decides which adapter sits on the list and what pull-to-refresh and load-more request. Opening a
 * notebook with authority 2 goes through set-password or enter-password popups first. In that case
 * the intent is stored in handIntent or handAccountIntent, and setPwd launches it later, with
 * mInType saying which one. EventBus subscribers reload the lists and the header when other
 * screens post events.
 */
package com.dortanor.littlebearaccount.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.arialyy.aria.core.Aria;
import com.bear.draw.DrawParams;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.base.AppConstant;
import com.dortanor.littlebearaccount.app.umeng.EventIDConstant;
import com.dortanor.littlebearaccount.app.utils.FileUtils;
import com.dortanor.littlebearaccount.app.utils.OnMultiClickListener;
import com.dortanor.littlebearaccount.app.utils.StringUtils;
import com.dortanor.littlebearaccount.di.component.DaggerUserComponent;
import com.dortanor.littlebearaccount.mvp.contract.UserContract;
import com.dortanor.littlebearaccount.mvp.model.entity.HandAccountBean;
import com.dortanor.littlebearaccount.mvp.model.entity.UserBean;
import com.dortanor.littlebearaccount.mvp.model.entity.UserHandBean;
import com.dortanor.littlebearaccount.mvp.model.entity.VersionBean;
import com.dortanor.littlebearaccount.mvp.model.entity.request.LoginRequest;
import com.dortanor.littlebearaccount.mvp.presenter.UserPresenter;
import com.dortanor.littlebearaccount.mvp.ui.activity.AccountActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.EditActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.HandAccountActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.HandActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.VipActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.WebActivity;
import com.dortanor.littlebearaccount.mvp.ui.adapter.DraftBoxAdapter;
import com.dortanor.littlebearaccount.mvp.ui.adapter.UserHandAdapter;
import com.dortanor.littlebearaccount.mvp.ui.dialog.BaseViewPopup;
import com.dortanor.littlebearaccount.mvp.ui.dialog.HThumbPopup;
import com.dortanor.littlebearaccount.mvp.ui.dialog.InputPwdPopup;
import com.dortanor.littlebearaccount.mvp.ui.dialog.SetPopup;
import com.dortanor.littlebearaccount.mvp.ui.dialog.SetPwdPopup;
import com.dortanor.littlebearaccount.mvp.ui.dialog.UPdatePwdPopup;
import com.dortanor.littlebearaccount.mvp.ui.dialog.VersionPopup;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnAuthClickListener;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnItemClickListener;
import com.dortanor.littlebearaccount.mvp.ui.square.SquareHandActivity;
import com.dortanor.littlebearaccount.mvp.ui.square.SquareListActivity;
import com.dortanor.littlebearaccount.mvp.ui.utils.AppChannelUtil;
import com.dortanor.littlebearaccount.mvp.ui.utils.AppUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.DownloadHelper;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.OtherUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUserInfo;
import com.dortanor.littlebearaccount.mvp.ui.utils.SoundPoolUtil;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.BaseSmartRefreshLayout;
import com.dortanor.littlebearaccount.mvp.ui.widget.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 我的fragment界面
 * 更多注释见{@link BaseFragment}
 */
public class UserFragment extends BaseFragment<UserPresenter> implements UserContract.View, OnItemClickListener, UPdatePwdPopup.UpdatePwdCallBack {
    //头像
    @BindView(R.id.user_head_img)
    CircleImageView headImg;
    //底部头像
    @BindView(R.id.user_head_w_img)
    ImageView headWImg;
    //昵称
    @BindView(R.id.fragment_user_nickName_txt)
    TextView fragmentUserNickNameTxt;
    //个性签名
    @BindView(R.id.fragment_user_signature)
    TextView fragmentUserSignature;
    //收获的赞
    @BindView(R.id.fragment_harvest_thumb_num)
    TextView fragmentHThumbNum;
    //赞的数量
    @BindView(R.id.fragment_thumb_num)
    TextView fragmentThumbNum;
    //关注数量
    @BindView(R.id.fragment_focus_num)
    TextView fragmentFocusNum;
    //粉丝的数量
    @BindView(R.id.fragment_fan_num)
    TextView fragmentFanNum;
    /**
     * Draft-box tab; clicking it puts boxAdapter on the list and enables paging.
     */
    @BindView(R.id.fragment_user_draftbox)
    LinearLayout fragmentUserDraftbox;
    /**
     * Refresh layout wrapping the RecyclerView; its setData, addData and
     * finishLoadMoreWithNoMoreData calls feed whichever adapter is attached.
     */
    @BindView(R.id.fragment_user_list)
    BaseSmartRefreshLayout fragmentUserList;
    @BindView(R.id.fragment_user_set_img)
    ImageView fragmentUserSetImg;
    @BindView(R.id.fragment_vip)
    ImageView fragmentVip;
    //手帐
    @BindView(R.id.fragment_user_hand)
    LinearLayout fragmentUserHand;
    @BindView(R.id.fragment_user_choice_layout)
    RelativeLayout fragmentUserChoiceLayout;
    //开通会员
    @BindView(R.id.fragment_open_vip)
    TextView fragmentOpenVip;

    /**
     * QQ-group entry in the header; handled in onViewClicked.
     */
    @BindView(R.id.fragment_user_qq_img)
    ImageView fragmentUserQqImg;
    @BindView(R.id.user_sv_view)
    NestedScrollView userSvView;
    //我的手帐列表
    private UserHandAdapter handAdapter;
    /**
     * Notebook rows; changed in place with clear/addAll/add/set/remove, and handed to both
     * handAdapter and the list's setData.
     */
    private ArrayList<UserHandBean> handBeans = new ArrayList<>();
    private DraftBoxAdapter boxAdapter;
    /**
     * Draft rows, paged: a refresh replaces them and a load-more appends the next page.
     */
    private ArrayList<HandAccountBean> boxBeans = new ArrayList<>();
    private int selectPos = 0;//0 我的手帐 1草稿箱
    /**
     * Position of the last item clicked in either adapter; delJournal, onActivityResult and the
     * scroll calls use it to find which entry to delete, replace or show.
     */
    private int pos;

    /**
     * Stays null until the presenter delivers user info; isIntPutPWD, setPwd and the settings and
     * follow/fan screens read it.
     */
    private UserBean userBean;//用户信息
    /**
     * Built when a protected notebook's settings are tapped, then launched later by setPwd once
     * the password step finishes.
     */
    private Intent handIntent;//新增or编辑我的手帐
    /**
     * Built on every notebook tap; launched at once for open notebooks, or later by setPwd for
     * protected ones.
     */
    private Intent handAccountIntent;
    /**
     * Kept so setUser can cancel the pulse once the user is a VIP.
     */
    private ScaleAnimation scaleAnimation;
    /**
     * Kept so bindCallBack can dismiss the settings popup after an account bind.
     */
    private BasePopupView setPopupView;

    //类型
    private String mInType = "hand";//hand 手帐设置 handAccount 手帐内页


    /**
     * Takes no arguments; all state is loaded after the view is created.
     */
    public static UserFragment newInstance() {
        return new UserFragment();
    }

    /**
     * Dagger injection fills mPresenter, which initData needs right after.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * attachToRoot is false because the fragment host adds the returned view to the container
     * itself.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user, container, false);
    }

    /**
     * initalRecyclerView already requests user info and the notebook list, so this adds one more
     * getUserInfo request.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initalRecyclerView();
        mPresenter.getUserInfo();
    }

    /**
     * getDestroy releases the list's resources when the view is torn down; the null check covers a
     * view that was never bound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (fragmentUserList != null) {
            fragmentUserList.getDestroy();
        }
    }

    /**
     * Presenter messages appear as a snackbar.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Starts screens that the presenter asks for.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }


    //初始化recyclerView
    private void initalRecyclerView() {
        // The notebook adapter is attached first because selectPos starts at 0.
        handAdapter = new UserHandAdapter(getActivity(), handBeans);
        handAdapter.setOnItemClickListener(this);
        // Two columns, scrolling vertically, so items of different heights stack.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        fragmentUserList.setLayoutManager(layoutManager);
        fragmentUserList.setAdapter(handAdapter);
        // Paging starts off because the notebook tab loads everything at once; setSelect turns it
        // on for drafts.
        fragmentUserList.setEnableLoadMore(false);
        fragmentUserList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only drafts page; getUserBox(false) asks for the next page, which setBoxData
                // appends.
                if (selectPos == 1) {
                    mPresenter.getUserBox(false);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // On the notebook tab a refresh reloads the whole list; on drafts getUserBox(true)
                // starts again from the first page.
                if (selectPos == 0) {
                    mPresenter.getUserHand();
                } else {
                    mPresenter.getUserBox(true);
                }
            }
        });
        // Created now but attached only when the draft tab is clicked; it shares this fragment as
        // click listener, so onClick separates the item types by view id.
        boxAdapter = new DraftBoxAdapter(getActivity(), boxBeans);
        boxAdapter.setOnItemClickListener(this);

        //模块
        fragmentUserHand.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                EventIDConstant.setOnEvent(getActivity(), EventIDConstant.Personal_Pda_CK);
                getSoundOne();
                selectPos = 0;
                setSelect(0);
                fragmentUserList.setAdapter(handAdapter);
                mPresenter.getUserHand();
            }
        });
        // Draft tab: same sequence as the notebook tab, but with boxAdapter and a first-page draft
        // request.
        fragmentUserDraftbox.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                EventIDConstant.setOnEvent(getActivity(), EventIDConstant.Personal_draft_CK);
                getSoundOne();
                selectPos = 1;
                setSelect(1);
                fragmentUserList.setAdapter(boxAdapter);
                mPresenter.getUserBox(true);
            }
        });
        // First load of header data and notebooks.
        mPresenter.getUserInfo();
        mPresenter.getUserHand();
        // Matches the tab highlight to selectPos 0.
        fragmentUserHand.setSelected(true);
    }

    //点击样式切换
    public void setSelect(int type) {
        if (type == 0) {
            fragmentUserHand.setSelected(true);
            fragmentUserDraftbox.setSelected(false);
            fragmentUserList.setEnableLoadMore(false);
        } else {
            fragmentUserDraftbox.setSelected(true);
            fragmentUserHand.setSelected(false);
            fragmentUserList.setEnableLoadMore(true);
        }
    }


    /**
     * ButterKnife click handler for the header views; several ids share one branch.
     */
    @OnClick({R.id.user_head_img, R.id.fragment_user_nickName_txt, R.id.fragment_user_signature, R.id.fragment_user_news_img,
            R.id.fragment_user_set_img, R.id.fragment_harvest_thumb, R.id.fragment_thumb, R.id.fragment_focus, R.id.fragment_fan,
            R.id.fragment_user_qq_img, R.id.fragment_vip, R.id.fragment_open_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Avatar, nickname and signature all open the account page.
            case R.id.user_head_img:
            case R.id.fragment_user_nickName_txt:
            case R.id.fragment_user_signature:
                //个人信息
                AccountActivity.startActivity(getActivity());
                break;
            // Opens the tutorial page in the in-app browser, titled 教程.
            case R.id.fragment_user_news_img:
                //教程页
                getSoundOne();
                EventIDConstant.setOnEvent(getActivity(), EventIDConstant.Top_mail_CK);
                String url = "https://app.example/app_view/journal/message_detail_view.html?msg_id=1";
                WebActivity.startActivity(getActivity(),url,"教程");
                break;
            // The group number comes from AppConstant.
            case R.id.fragment_user_qq_img:
                //加群
                getSoundOne();
                EventIDConstant.setOnEvent(getActivity(), EventIDConstant.qq_CK);
                OtherUtils.toQQGroup(getContext(), AppConstant.getInstance().getQqGroup());
                break;
            // userBean may still be null here if user info has not arrived.
            case R.id.fragment_user_set_img:
                //设置
                getSoundOne();
                setPopupView = new SetPopup(getActivity(), userBean, new OnAuthClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            // Version check sends the UMENG_CHANNEL manifest meta-data; the answer
                            // comes back through updateVersion.
                            case R.id.set_version:
                                //版本更新
                                String channel = AppChannelUtil.getMetaData(getActivity(),"UMENG_CHANNEL");
                                mPresenter.getVersion(channel);
                                break;

                        }
                    }

                    @Override
                    public void onLoginClick(String channelId, String channelName) {

                    }
                }, new SetPopup.PopCallBack() {
                    // A null result is ignored; an object that is not a LoginRequest fails the
                    // cast, and the catch logs it.
                    @Override
                    public void OnBindCallBakc(Object o) {
                        if (o != null) {
                            try {
                                mPresenter.bind((LoginRequest) o);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                // The popup is kept in setPopupView so bindCallBack can close it.
                new XPopup.Builder(getActivity()).asCustom(setPopupView).show();
                break;
            // Passes the count's current text, so the popup shows the number from the last
            // setUser.
            case R.id.fragment_harvest_thumb:
                //收获的赞弹窗
                new XPopup.Builder(getActivity()).asCustom(new HThumbPopup(getActivity(), SPUserInfo.getUserNickName(), fragmentHThumbNum.getText().toString())).show();
                break;
            // Opens the liked-posts list titled with the square_thumb string.
            case R.id.fragment_thumb:
                //点赞列表
                SquareHandActivity.startActivity(getActivity(), getResources().getString(R.string.square_thumb));
                break;
            // Following and fans use the same list screen with the flag true and the current
            // userBean; only the title string differs.
            case R.id.fragment_focus:
                //关注列表
                SquareListActivity.startActivity(getActivity(), getResources().getString(R.string.square_focus), true, userBean);
                break;
            case R.id.fragment_fan:
                //粉丝列表
                SquareListActivity.startActivity(getActivity(), getResources().getString(R.string.square_fan), true, userBean);
                break;
            // The VIP badge and the open-VIP button lead to the same screen.
            case R.id.fragment_vip:
            case R.id.fragment_open_vip:
                //开通会员
                EventIDConstant.setOnEvent(getActivity(), EventIDConstant.Vip_enter_personal);
                VipActivity.startActivity(getActivity());
                break;
        }
    }

    /**
     * Replaces the whole notebook list; if setData throws, notifyDataSetChanged still shows the
     * new contents of handBeans.
     */
    @Override
    public void setUserHandData(List<UserHandBean> data) {
        handBeans.clear();
        handBeans.addAll(data);
        try {
            fragmentUserList.setData(handBeans);
        } catch (Exception e) {
            e.printStackTrace();
            handAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A refresh replaces boxBeans; a load-more appends. An empty page (size 0) shows a toast, ends
     * paging, and returns before boxBeans changes.
     */
    @Override
    public void setBoxData(boolean isRefresh, List<HandAccountBean> data) {
        try {
            if (isRefresh) {
                boxBeans.clear();
                boxBeans.addAll(data);
                fragmentUserList.setData(boxBeans);
            } else {
                if (data.size() == 0) {
                    ToastUtils.showToast(R.string.no_list_data);
                    fragmentUserList.finishLoadMoreWithNoMoreData();
                    return;
                }
                boxBeans.addAll(data);
                fragmentUserList.addData(data);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            boxAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called after the presenter deletes a draft, with the pos given to delJournal; an
     * out-of-range index throws and the catch logs it.
     */
    @Override
    public void refreshBox(int position) {
        try {
            //删除草稿箱
            boxBeans.remove(position);
            boxAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null item is ignored, so the previous userBean stays; setUser() then fills the header from
     * SPUserInfo, not from item's fields.
     */
    @Override
    public void setUser(UserBean item) {
        if (item != null) {
            this.userBean = item;
            setUser();
        }
    }

    /**
     * Updates only when the server's version_code is strictly greater: server 12 against installed
     * 11 shows the popup, and 11 against 11 shows 无更新.
     */
    @Override
    public void updateVersion(VersionBean item) {
        int code = AppUtils.getVersionCode();
        if (item.getVersion_code() > code) {
            new XPopup.Builder(getActivity()).asCustom(new VersionPopup(getActivity(), item)).show();
        } else {
            ToastUtils.showToast("无更新");
        }
    }

    /**
     * Shows the success toast whatever success holds, then reopens the enter-password popup so the
     * new password can be typed.
     */
    @Override
    public void updatePwd(boolean success, String msg) {
        ToastUtils.showToast("修改密码成功");
        inputHandPwd();
    }

    @Override
    public void codeState(String msg) {
        ToastUtils.showToast("短信验证码发送成功，请注意查收...");
    }

    /**
     * Only the set-password popup triggers this, and isIntPutPWD shows that popup only when
     * userBean is non-null. Setting set_pwd to 1 sends the next protected tap to the
     * enter-password popup.
     */
    @Override
    public void setPwd(String msg, String type) {
        //密码已设置，继续打开手帐
        userBean.setSet_pwd(1);
        // "hand" reopens notebook settings with a result; any other type opens the notebook pages.
        if ("hand".equals(type)) {
            startActivityForResult(handIntent, HandActivity.REQUEST_UPDATE_HAND_CODE);
        } else {
            startActivity(handAccountIntent);
        }

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void netWorkError() {

    }

    /**
     * Closes the settings popup if it is still showing, then reloads user info so the header
     * reflects the bind.
     */
    @Override
    public void bindCallBack(int type) {
        if (setPopupView != null && setPopupView.isShow()) {
            setPopupView.dismiss();
        }
        mPresenter.getUserInfo();
    }

    /**
     * Shared by both adapters; each clicked view carries its item as a tag, and pos is stored
     * before the branch.
     */
    @Override
    public void onClick(View view, int position) {
        pos = position;
        switch (view.getId()) {
            case R.id.item_draftbox_layout:
                //草稿箱编辑
                try {
                    // Downloads the draft's JSON resource to the draft folder's <id>/temp.json,
                    // then opens the editor; the catch covers a failed cast or a bad path.
                    HandAccountBean item = (HandAccountBean) view.getTag();
                    if (item != null) {
                        //下载json文件
                        String path = OtherUtils.getHttpUrl(item.getResource());
                        Log.e("down", "json url === " + path);
                        String saveDir = FileUtils.getDraftPath() + item.getId();
                        File  localFile = new File(saveDir + "/temp.json");

                        DownloadHelper downloadHelper = new DownloadHelper(getContext());
                        downloadHelper.setDownUrl(path).setSaveDir(saveDir).setLocalFile(localFile).setCallBack(new DownloadHelper.DownloadCallBack() {
                            @Override
                            public void onFinish() {
                                //下载json成功
                                DrawParams params = new DrawParams().defaultParams().isNotBlank();
                                EditActivity.startActivityForResult(getActivity(), params,  item);
                                downloadHelper.destroy();
                            }

                            @Override
                            public void onFile(String msg) {
                                // The failure message from the downloader is shown to the user.
                                ToastUtils.showToast(msg);
                                downloadHelper.destroy();
                            }
                        }).templateStart(getActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Deletion waits for confirmation; the tag and pos are read when onConfirm runs.
            case R.id.item_draftbox_del:
                //草稿箱删除
                new XPopup.Builder(getActivity()).asCustom(
                        new BaseViewPopup(getActivity(), getResources().getString(R.string.del_box),
                                getResources().getString(R.string.hand_del_no),
                                getResources().getString(R.string.hand_del_sure), new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                try {
                                    HandAccountBean item = (HandAccountBean) view.getTag();
                                    if (item != null) {
                                        // The presenter reports back through refreshBox with this
                                        // position.
                                        mPresenter.delJournal(pos, item.getId());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, null)).show();
                break;
            // The intent is built for every tap but started only for a non-null item, and only
            // right away when isIntPutPWD returns false.
            case R.id.user_hand_item_layout:
                UserHandBean object = (UserHandBean) view.getTag();
                handAccountIntent = new Intent(getActivity(), HandAccountActivity.class);
                // Sends the list from index 1 to the end, leaving out element 0; the subList view
                // is copied into an ArrayList so it can go in the intent as a Serializable.
                handAccountIntent.putExtra("list", new ArrayList<>(handBeans.subList(1, handBeans.size())));
                handAccountIntent.putExtra("item", object);
                handAccountIntent.putExtra("user", userBean);

                if (object != null) {
                    mInType = "handAccount";
                    if(!isIntPutPWD(object)) {
                        startActivity(handAccountIntent);
                    }
                }
                break;
            // pos 0 is what onActivityResult scrolls to after the new notebook is inserted.
            case R.id.user_hand_add_item_layout:
                //新增
                pos = 0;
                startActivityForResult(new Intent(getActivity(), HandActivity.class), HandActivity.REQUEST_SAVE_HAND_CODE);
                break;
            // Notebook settings; a protected notebook defers handIntent until the password step
            // finishes.
            case R.id.user_hand_item_setting:
                //编辑
                EventIDConstant.setOnEvent(getActivity(), EventIDConstant.Personal_set_CK);
                try {
                    UserHandBean item = (UserHandBean) view.getTag();
                    if (item != null) {
                        handIntent = new Intent(getActivity(), HandActivity.class);
                        handIntent.putExtra("object", item);
                        mInType = "hand";
                        if(!isIntPutPWD(item)) {
                            startActivityForResult(handIntent, HandActivity.REQUEST_UPDATE_HAND_CODE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Returns true for authority 2 so the caller holds its launch. With a known userBean that has
     * set_pwd 0 it asks for a new password; otherwise, including a null userBean, it asks for the
     * existing one.
     */
    private boolean isIntPutPWD(UserHandBean object) {
        //判断  输入密码或者没设置过密码
        if (object.getAuthority() == 2) {
            if (userBean != null) {
                if (userBean.getSet_pwd() == 0) {
                    //没设置过密码
                    //弹窗提示
                    new XPopup.Builder(getContext()).asCustom(new SetPwdPopup(getContext(), new SetPwdPopup.OnInputListener() {
                        @Override
                        public void inputFinish(String pass) {
                            //输入完成回调   设置密码
                            mPresenter.setPwd(pass, mInType);
                        }
                    })).show();
                } else {
                    //输入密码
                    inputHandPwd();
                }
            } else {
                inputHandPwd();
            }
            return true;
        }
        return false;
    }

    //输入密码
    private void inputHandPwd() {
        //设置过秘密
        new XPopup.Builder(getContext()).asCustom(new InputPwdPopup(getContext(), new InputPwdPopup.OnInputListener() {
            @Override
            public void inputFinish(String pass) {
                mPresenter.checkPwd(pass, mInType);
            }

            @Override
            public void forgetPwd() {
                //忘记密码
                new XPopup.Builder(getContext()).asCustom(new UPdatePwdPopup(getContext(), new UPdatePwdPopup.UpdatePwdCallBack() {
                    @Override
                    public void OnConfirm(String phone, String verificationCode, String newPwd) {
                        mPresenter.updatePwd(phone, verificationCode, newPwd);
                    }

                    @Override
                    public void getCode(String phone) {
                        mPresenter.getCode(phone);
                    }
                })).show();
            }
        })).show();
    }

    /**
     * HandActivity's result codes are compared against its request constants. Save inserts at
     * index 1, update replaces at pos, and delete removes at pos. For example, settings tapped on
     * item 3 makes pos 3, so an update result overwrites handBeans[3]. A null data throws, and the
     * catch logs it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            UserHandBean object = (UserHandBean) data.getSerializableExtra("object");
            //10012     新增我的手帐
            //10014     编辑我的手帐
            //10013     删除我的手帐
            if (resultCode == HandActivity.REQUEST_SAVE_HAND_CODE) {
                handBeans.add(1, object);
                handAdapter.notifyItemInserted(1);
                // pos is 0 after an add, so the list scrolls back to the top.
                fragmentUserList.getRecyclerView().smoothScrollToPosition(pos);
            } else if (resultCode == HandActivity.REQUEST_UPDATE_HAND_CODE) {
                handBeans.set(pos, object);
                handAdapter.notifyDataSetChanged();
                fragmentUserList.getRecyclerView().smoothScrollToPosition(pos);
            } else if (resultCode == HandActivity.REQUEST_DEL_HAND_CODE) {
                handBeans.remove(pos);
                handAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each resume starts page analytics, registers this fragment with Aria downloads, and reloads
     * user info so returning from other screens refreshes the header.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            MobclickAgent.onPageStart("UserFragment");
            Aria.download(this).register();
            mPresenter.getUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isVisible is unboxed before the try, so a null Boolean throws here. This path returns to the
     * notebook tab, setting selectPos as well.
     */
    @Subscriber(tag = "home_ui_refresh")
    public void refreshUi(Boolean isVisible) {
        if (isVisible) {
            try {
                mPresenter.getUserInfo();
                selectPos = 0;
                setSelect(0);
                fragmentUserList.setAdapter(handAdapter);
                mPresenter.getUserHand();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reloads the tab given by selectPos without changing it, then refreshes the header counts.
     */
    @Subscriber(tag = "hand_save_success")
    public void getHandRefresh(boolean flag) {
        if (flag) {
            try {
                if (selectPos == 0) {
                    setSelect(0);
                    fragmentUserList.setAdapter(handAdapter);
                    mPresenter.getUserHand();
                } else {
                    setSelect(1);
                    fragmentUserList.setAdapter(boxAdapter);
                    mPresenter.getUserBox(true);
                }
                mPresenter.getUserInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Ends the analytics page that onResume started.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("UserFragment");
    }

    //获取验证码
    @Override
    public void getCode(String phone) {
        mPresenter.getCode(phone);
    }

    //修改密码
    @Override
    public void OnConfirm(String phone, String verificationCode, String newPwd) {
        mPresenter.updatePwd(phone, verificationCode, newPwd);
    }

    /**
     * Forces the notebook tab and reloads it, whichever tab was showing.
     */
    @Subscriber(tag = "hand_refresh_user")
    public void refreshList(boolean flag) {
        if (flag) {
            try {
                selectPos = 0;
                setSelect(0);
                fragmentUserList.setAdapter(handAdapter);
                mPresenter.getUserHand();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Drops the references to the notebook adapter, its list, and both stored intents when the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handAdapter = null;
        handBeans = null;
        handAccountIntent = null;
        handIntent = null;
    }

    /**
     * Posts an empty string under store_buy_success before filling the header from SPUserInfo.
     * Image loads catch OutOfMemoryError as well as exceptions, so the text fields are still set
     * if a load fails.
     */
    private void setUser() {
        EventBus.getDefault().post("", "store_buy_success");
        try {
            GlideUtils.getInstance().glideLoad(getActivity(), SPUserInfo.getUserHad(), headImg, R.drawable.avatar);
            GlideUtils.getInstance().glideLoadNoMemoryCache(getActivity(), SPUserInfo.getUserWHead(), headWImg);
        } catch (OutOfMemoryError | Exception error) {
            error.printStackTrace();
        }
        try {
            fragmentUserNickNameTxt.setText(SPUserInfo.getUserNickName());
            fragmentUserSignature.setText(SPUserInfo.getUserSignature());
            fragmentFocusNum.setText(StringUtils.convertNum(SPUserInfo.getUserFollow()));
            fragmentFanNum.setText(StringUtils.convertNum(SPUserInfo.getUserBeFollow()));
            fragmentHThumbNum.setText(StringUtils.convertNum(SPUserInfo.getUserBeAgree()));
            fragmentThumbNum.setText(StringUtils.convertNum(SPUserInfo.getUserAgree()));
            // VIP 0 shows the pulsing open-VIP button; any other value shows the selected badge
            // and stops the pulse.
            if (SPUserInfo.getUserVip() == 0) {
                //未开通
                fragmentOpenVip.setVisibility(View.VISIBLE);
                fragmentVip.setVisibility(View.GONE);
                fragmentVip.setSelected(false);
                showScale();
            } else {
                //已开通
                fragmentVip.setVisibility(View.VISIBLE);
                fragmentVip.setSelected(true);
                if (scaleAnimation != null) {
                    scaleAnimation.cancel();
                    scaleAnimation = null;
                }
                fragmentOpenVip.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击声音
     */
    private void getSoundOne() {
        SoundPoolUtil soundPoolUtil = new SoundPoolUtil(getActivity());
        soundPoolUtil.getSoundOne();
    }

    //开通会员缩放动画
    private void showScale() {
        // Scales from 1.0 to 1.1 around the centre. At 500 ms per pass with reverse repeat, each
        // grow-and-shrink cycle takes one second and repeats without end.
        scaleAnimation = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        fragmentOpenVip.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }
}
