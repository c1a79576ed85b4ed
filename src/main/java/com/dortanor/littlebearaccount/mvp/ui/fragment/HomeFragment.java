/*
 * Runs the home screen of a decorated room: a horizontally scrolling FrameLayout whose first child
 * is the scene background, followed by furniture views sorted by weight, then the bear view (id
 * -1), then collectable rubbish views. Server data arrives through the HomeContract.View
 * callbacks. homeInit loads the background first and only then places furniture and the bear,
 * because their screen positions are scaled with matrix values taken from the loaded background
 * bitmap. A long press copies a view into a draggable overlay (rlItem); confirming converts the
 * overlay position back to server coordinates and sends it to the presenter, whose success
 * callbacks move or remove the real view and leave edit mode. The fragment also drives the sign-in
 * popup and its tasks, rewarded videos, the once-a-day VIP, sign and ad popups kept in
 * SharedPreferences, the bear's speech bubble and GIF actions, and the honey and pot counters held
 * in AppConstant.
 */
package com.dortanor.littlebearaccount.mvp.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.umeng.analytics.MobclickAgent;
import com.dortanor.advertlib.gdt.AdvertHelper;
import com.dortanor.advertlib.listener.OnAdListener;
import com.dortanor.advertlib.listener.OnShowListener;
import com.dortanor.advertlib.pangolin.TTVfHelper;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.base.AppConstant;
import com.dortanor.littlebearaccount.app.umeng.EventIDConstant;
import com.dortanor.littlebearaccount.app.utils.OnMultiClickListener;
import com.dortanor.littlebearaccount.app.utils.StringUtils;
import com.dortanor.littlebearaccount.di.component.DaggerHomeComponent;
import com.dortanor.littlebearaccount.mvp.contract.HomeContract;
import com.dortanor.littlebearaccount.mvp.model.api.ConstantHelper;
import com.dortanor.littlebearaccount.mvp.model.entity.BannerBean;
import com.dortanor.littlebearaccount.mvp.model.entity.GiftBean;
import com.dortanor.littlebearaccount.mvp.model.entity.RubbishBean;
import com.dortanor.littlebearaccount.mvp.model.entity.SignInBean;
import com.dortanor.littlebearaccount.mvp.model.entity.TaskBean;
import com.dortanor.littlebearaccount.mvp.model.entity.UserBean;
import com.dortanor.littlebearaccount.mvp.model.entity.request.UploadBearRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.request.UploadFurnitureRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.response.FurnitureBlockSortResponse;
import com.dortanor.littlebearaccount.mvp.model.entity.response.FurnitureOwnListResponse;
import com.dortanor.littlebearaccount.mvp.model.entity.response.HomeInfoResponse;
import com.dortanor.littlebearaccount.mvp.presenter.HomePresenter;
import com.dortanor.littlebearaccount.mvp.ui.activity.DialActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.ShareActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.StickersActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.StoreActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.TemplateActivity;
import com.dortanor.littlebearaccount.mvp.ui.activity.VipActivity;
import com.dortanor.littlebearaccount.mvp.ui.adapter.DecorateBlockAdapter;
import com.dortanor.littlebearaccount.mvp.ui.adapter.DecorateItemAdapter;
import com.dortanor.littlebearaccount.mvp.ui.dialog.AdPopup;
import com.dortanor.littlebearaccount.mvp.ui.dialog.GarbagePopup;
import com.dortanor.littlebearaccount.mvp.ui.dialog.GiftPopup;
import com.dortanor.littlebearaccount.mvp.ui.dialog.LoadingDialog;
import com.dortanor.littlebearaccount.mvp.ui.dialog.SigninChartPopup;
import com.dortanor.littlebearaccount.mvp.ui.dialog.VipViewPopup;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnSigninClickListener;
import com.dortanor.littlebearaccount.mvp.ui.square.SquareActivity;
import com.dortanor.littlebearaccount.mvp.ui.utils.AdvertUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.AppUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.ConstUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.DensityUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.GlideUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.OtherUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUserInfo;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.SoundPoolUtil;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.TransformationUtil;
import com.dortanor.littlebearaccount.mvp.ui.utils.XTimeUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.MHorizontalScrollView;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zyq.picturelib.utils.bar.StatusBarUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Implements the presenter's view contract and OnSigninClickListener, so the sign-in and gift
 * popups built here report their button clicks back to onClick with the tapped view, day position
 * and sign day.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View, OnSigninClickListener {

    @BindView(R.id.fl_screen)
    FrameLayout flScreen;
    @BindView(R.id.iv_screen)
    ImageView ivScreen;
    @BindView(R.id.mhs_screen)
    MHorizontalScrollView mhsScreen;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.iv_confirm)
    ImageView ivConfirm;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.iv_item)
    ImageView ivItem;
    @BindView(R.id.rl_item)
    RelativeLayout rlItem;
    @BindView(R.id.rl_decorate)
    RelativeLayout rlDecorate;
    @BindView(R.id.ll_function)
    LinearLayout llFunction;

    /**
     * Last payload accepted by homeInit; its furniture list is sorted by weight and then edited in
     * place by the move, remove and change callbacks, so it keeps matching the views in flScreen.
     */
    private HomeInfoResponse homeInfo;

    /**
     * Single bear view, inflated once in initBearView and re-added to flScreen on every homeInit;
     * its id -1 marks it as the bear in the edit, save and ordering code.
     */
    private View bearView;
    private ImageView bearImageIv;
    private GifImageView bearImage;// gif图片父控件
    /**
     * Set by editItem and changeEditItem and cleared by setEditState(false); long presses do
     * nothing while it is non-null, so only one view is edited at a time.
     */
    private View editView;//正在编辑的view

    private Animation bearTipsAnimation;//小熊对话框的动画
    private Animation miguanTipsAnimation;
    private Animation migunTipsAnimation;
    private boolean isEdit = false;//是编辑模式
    private boolean isDecorate = false;//是装修模式
    /**
     * Display size from getScreenWidth, replaceable through setSize; used as the drag bounds for
     * the overlay and as the target size handed to TransformationUtil on every image request.
     */
    private int containerHeight;
    private int containerWidth;
    private LoadingDialog loadingDialog;

    private Handler bearHandler;//小熊消息控制
    /**
     * Scene size in server coordinates, read from the SCENE bean; screenWidth and screenHeight
     * hold the size of the bitmap actually loaded, and the ratio between the two pairs maps
     * positions in both directions.
     */
    private int backgroundWidth = 0;
    private int backgroundHeight = 0;
    private int screenWidth = 0;//显示的宽度
    private int screenHeight = 0;//显示的最大高度h
    /**
     * Filled in initBackground: index 0 and 4 are the x and y scale from server to screen, 2 and 5
     * the translations, which stay 0 here. Example: a 3000 px wide scene loaded as a 1000 px
     * bitmap gives index 0 = 0.333, so a furniture x of 1500 lands at 500 px.
     */
    private float[] scaleValues = new float[9]; //得到矩阵的九个值
    /**
     * Converted with dp2px, subtracted in editItem and added back in requestSetItem and the
     * success callbacks, so saving without dragging reproduces the original position.
     */
    private int DEVIATION_VALUE = 10;//移动组件时，手指与组件的偏差位置/dp
    private static int IMAGE_X_VALUE = 3;//图片渲染时宽高的缩小倍数
    /**
     * True while stopBearAction has a GIF action pending; bearView's click listener ignores taps
     * during that time.
     */
    private boolean isAction; //小熊任务状态
    private DecorateBlockAdapter blockAdapter;
    private DecorateItemAdapter itemAdapter;
    /**
     * Owned items per decorate block id, filled by setDecorateItem and cleared when the block list
     * reloads; the block click listener reads it before asking the presenter again.
     */
    private Map<Integer, List<FurnitureOwnListResponse>> ownFurniture = new HashMap<>();
    private BasePopupView signinChartPopup;//任务弹窗
    private BasePopupView giftPopup;//惊喜礼包弹窗
    /**
     * Tip currently shown in the bubble; tapping the bubble follows its skip URL only when its
     * type is QQ_GROUP.
     */
    private HomeInfoResponse.BearTips nowTips;
    private GifDrawable bearGifDrawable;
    private Map<String, Object> signInEvents = new HashMap<>();
    /**
     * GIF resources from which OtherUtils.getRandomGif picks one for each bear action.
     */
    private int[] gifData = {R.drawable.zhaoshou, R.drawable.zhayan, R.drawable.waitou};
    public Animation mGarbageAnim;

    /**
     * Set when a task opens another app and the user confirms; onResume then claims the task
     * reward once and clears the flag.
     */
    private boolean isThreeApp = false;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the contract view and injects this
        // fragment, which supplies the mPresenter used by every request below.
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @BindView(R.id.ll_honey)
    RelativeLayout llHoney;//蜂蜜信息
    @BindView(R.id.tv_miguan)
    TextView tvMiguan;//蜜罐值
    @BindView(R.id.tv_migun)
    TextView tvMigun;//蜂蜜值

    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;//贴纸动画
    @BindView(R.id.rl_signin)
    RelativeLayout rlSignin;//签到
    @BindView(R.id.rl_store)
    RelativeLayout rlStore;//商店
    @BindView(R.id.rl_square)
    RelativeLayout rlSquare;//广场
    @BindView(R.id.rl_furniture)
    RelativeLayout rlFurniture;//家具仓库
    @BindView(R.id.rl_game)
    RelativeLayout rlGame;//幸运大转盘
    @BindView(R.id.rv_block)
    RecyclerView rvBlock;//装修区块
    @BindView(R.id.rv_furniture)
    RecyclerView rvFurniture;//家具
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.rl_bear_tips)
    RelativeLayout rlBearTips;//气泡界面
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.iv_tips)
    ImageView ivTips;
    @BindView(R.id.iv_link)
    ImageView ivLink;//气泡跳转时，显示的图标

    @BindView(R.id.migun_layout)
    FrameLayout migunLayout;//蜂蜜父布局
    @BindView(R.id.migun_tips)
    RelativeLayout migunTips;//蜂蜜提示框
    @BindView(R.id.miguan_layout)
    FrameLayout miguanLayout;//蜜罐父布局
    @BindView(R.id.miguan_tips)
    RelativeLayout miguanTips;//蜜罐提示框

    @BindView(R.id.top_vip_ic)
    ImageView topVipIv;//VIP图标
    @BindView(R.id.iv_sign_prompt)
    ImageView ivSignPrompt;//签到提示
    @BindView(R.id.iv_furniture_prompt)
    ImageView ivFurniturePrompt;//家具提示
    @BindView(R.id.iv_game_prompt)
    ImageView ivGamePrompt;//转盘提示
    @BindView(R.id.iv_store_prompt)
    ImageView ivStorePrompt;//商店提示

    /**
     * Wires the buttons of the home screen. Most entries play the click sound, log an analytics
     * event, and post login_popup_visible instead of acting when the stored login flag is false.
     */
    private void initClick() {
        //保存移动后的position
        ivConfirm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The bear, recognised by id -1, is saved as a BEAR move and any other view as a
                // FURNITURE move; the presenter's success callback then moves the real view to the
                // overlay spot.
                if (editView != null) {
                    if (editView.getId() == -1) {
                        requestSetItem(editView, ConstantHelper.HOME_OPERATE.BEAR, ConstantHelper.HOME_FUR_SET_TYPE.MOVE);
                    } else {
                        requestSetItem(editView, ConstantHelper.HOME_OPERATE.FURNITURE, ConstantHelper.HOME_FUR_SET_TYPE.MOVE);
                    }
                }
            }
        });

        //取消移动后的position，回滚到原来的position
        ivCancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (editView != null) {
                    // Sends a FURNITURE REMOVE for the edited view; on success settingSuccess
                    // drops it from homeInfo and from flScreen. editItem hides this button for the
                    // bear.
                    requestSetItem(editView, ConstantHelper.HOME_OPERATE.FURNITURE, ConstantHelper.HOME_FUR_SET_TYPE.REMOVE);
                }
            }
        });

        //签到
        rlSignin.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                getSoundOne();
                EventIDConstant.setOnEvent(getActivity(), EventIDConstant.Top_sign_CK);
                if (!isLogin()) {
                    EventBus.getDefault().post(true, "login_popup_visible");

                    return;
                }
                mPresenter.getSignInfo();
            }
        });

        //商店
        rlStore.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                getSoundOne();
                EventIDConstant.setOnEvent(getActivity(), EventIDConstant.Top_store_CK);
                if (!isLogin()) {
                    EventBus.getDefault().post(true, "login_popup_visible");

                    return;
                }
                StoreActivity.startActivity(getActivity(), "HomeFragment");
            }
        });

        //广场
        rlSquare.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                getSoundOne();
                EventIDConstant.setOnEvent(getActivity(), EventIDConstant.Top_square_CK);
                if (!isLogin()) {
                    EventBus.getDefault().post(true, "login_popup_visible");

                    return;
                }

                SquareActivity.startActivity(getActivity());
            }
        });

        //贴纸
        rlActivity.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                getSoundOne();
                EventIDConstant.setOnEvent(getActivity(), EventIDConstant.Top_activity_CK);
                if (!isLogin()) {
                    EventBus.getDefault().post(true, "login_popup_visible");

                    return;
                }

                StickersActivity.startActivity(getActivity());
            }
        });

        //装修家具
        rlFurniture.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                getSoundOne();
                EventIDConstant.setOnEvent(getActivity(), EventIDConstant.Top_warehouse_CK);
                if (!isLogin()) {
                    EventBus.getDefault().post(true, "login_popup_visible");

                    return;
                }
                // Requests the block list and enters decorate mode; the bottom menu stays hidden
                // until ivClose leaves the mode and no item is being edited.
                mPresenter.getFurnitureBlockSort();
                isDecorate = true;
                EventBus.getDefault().post(false, "home_menu_visible");
                rlDecorate.setVisibility(View.VISIBLE);
            }
        });

        //幸运大转盘
        rlGame.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                getSoundOne();
                EventIDConstant.setOnEvent(getActivity(), EventIDConstant.Top_rotary_CK);
                if (!isLogin()) {
                    EventBus.getDefault().post(true, "login_popup_visible");

                    return;
                }
                DialActivity.startActivity(getActivity());
            }
        });

        ivClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                // The menu comes back here only when no item is being edited; otherwise
                // setEditState(false) restores it when editing ends.
                rlDecorate.setVisibility(View.GONE);
                isDecorate = false;
                if (!isEdit)
                    EventBus.getDefault().post(true, "home_menu_visible");
            }
        });

        rlBearTips.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                onBearTipsOnClick();
            }
        });

        // The pot, the honey counter and the VIP icon all lead to the same VIP entry through
        // toVIPView.
        miguanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                toVIPView();
            }
        });

        migunLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toVIPView();
            }
        });

        topVipIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toVIPView();
            }
        });

        // Starts the sticker button pulse once all listeners are set.
        showScale();
    }

    /**
     * Grows the sticker button from 100% to 110% around its centre and back without end; with
     * REVERSE and 500 ms per pass, one full pulse takes 1 s.
     */
    private void showScale() {
        //贴纸动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //设置动画持续时长
        scaleAnimation.setDuration(500);
        //设置动画播放次数
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        //重复的是一个方向，还是完全反向
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        rlActivity.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }


    private void toVIPView() {
        getSoundOne();
        EventIDConstant.setOnEvent(getActivity(), EventIDConstant.Vip_enter_Props);
        if (!isLogin()) {
            EventBus.getDefault().post(true, "login_popup_visible");

            return;
        }
        VipActivity.startActivity(getActivity());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads the display size before anything else, since every later image request and drag
        // bound depends on containerWidth and containerHeight; showVipDialog may already request
        // sign-in data here.
        StatusBarUtils.setTranslucentForImageView(getActivity(), 0, null);
        EventIDConstant.setOnEvent(getActivity(), EventIDConstant.Top_home_IM);
        getScreenWidth();

        showVipDialog();

        initBearView();

        //弹窗初始化
        loadingDialog = new LoadingDialog(getActivity());

        //小熊对话框动画
        bearTipsAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_bear_tips);
        // When the fade ends the bubble is hidden again, so each tip shows once; the null check
        // covers views that are no longer bound.
        bearTipsAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                if (rlBearTips != null) {
                    rlBearTips.clearAnimation();
                    rlBearTips.setVisibility(View.GONE);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The pot and honey hint boxes hide themselves the same way when their own fade animations
        // finish.
        miguanTipsAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_tips);
        miguanTipsAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                if (miguanTips != null) {
                    miguanTips.clearAnimation();
                    miguanTips.setVisibility(View.GONE);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        migunTipsAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_tips);
        migunTipsAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                if (migunTips != null) {
                    migunTips.clearAnimation();
                    migunTips.setVisibility(View.GONE);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        //初始化家具区域
        blockAdapter = new DecorateBlockAdapter();
        // Uses the cached list for the block when there is one: a non-empty list selects the block
        // and shows its items, an empty list shows the no-data image. Without a cache entry the
        // presenter fetches the list and setDecorateItem does the same work.
        blockAdapter.setListener(new DecorateBlockAdapter.BlockAdapterCallBack() {
            @Override
            public void blockOnClick(FurnitureBlockSortResponse block) {

                getSoundOne();
                if (ownFurniture.containsKey(block.getId())) {
                    List<FurnitureOwnListResponse> items = ownFurniture.get(block.getId());
                    if (items.size() > 0) {
                        rvFurniture.setVisibility(View.VISIBLE);
                        ivNoData.setVisibility(View.GONE);
                        ivError.setVisibility(View.GONE);
                        blockAdapter.setSelectById(block.getId());
                        itemAdapter.setType(block.getId());
                        itemAdapter.setItems(items);
                    } else {
                        rvFurniture.setVisibility(View.GONE);
                        ivNoData.setVisibility(View.VISIBLE);
                        ivError.setVisibility(View.GONE);
                    }
                } else {
                    mPresenter.getUserFurnitureList(block.getId());
                }
            }
        });

        rvBlock.setAdapter(blockAdapter);
        // One horizontal row whose vertical scrolling is turned off.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvBlock.setLayoutManager(layoutManager);
        rvBlock.setNestedScrollingEnabled(false);


        //初始化家具项目
        itemAdapter = new DecorateItemAdapter();
        itemAdapter.setListener(new DecorateItemAdapter.DecorateItemAdapterCallBack() {
            @Override
            public void itemOnClick(FurnitureOwnListResponse item, boolean isBear) {
                getSoundOne();
                //点击
                if (isBear) {
                    // Fallback location sent when no bear info has been loaded yet.
                    int x = 1059;
                    int y = 1411;
                    if (homeInfo != null && homeInfo.getBear_info() != null) {
                        x = homeInfo.getBear_info().getLocation_x();
                        y = homeInfo.getBear_info().getLocation_y();
                    }
                    UploadBearRequest request = new UploadBearRequest();
                    request.setBear(item.getId());
                    request.setX(x);
                    request.setY(y);
                    // false selects replacement rather than movement; settingSuccessBear then
                    // loads item.getCover() into the static bear image.
                    mPresenter.setBearInfo(false, request, item.getCover());
                } else {
                    mPresenter.changeFurniture(item.getFurniture_id());
                }
            }

        });

        rvFurniture.setAdapter(itemAdapter);
        LinearLayoutManager fuLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvFurniture.setLayoutManager(fuLayoutManager);

        initClick();

        // Makes the overlay image draggable; it only matters while the edit overlay is shown.
        setTouch();
    }

    //新手指引
    private void addNewbieGuide() {
        // The label together with setShowCounts(1) lets the guide library show these two pages
        // once per label, although refreshUi calls this method on every refresh.
        NewbieGuide.with(getActivity())
                .setLabel("home_store_guide")//设置引导层标示区分多个引导层
                .setShowCounts(1)//设置引导层显示次数
                .alwaysShow(false)//设置是否每次进入应用都展示引导
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_home_store_guide))
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_home_house_guide))
                .show();
    }

    //是否登录
    private boolean isLogin() {
        // Reads the stored login_status flag on each call, so it follows logins and logouts made
        // elsewhere.
        return SPUtils.getInstance().getBoolean("login_status");
    }

    //主界面初始化
    public void homeInfoRequest() {
        // Logged-in users get user data, home data and the ad popup list; others only request the
        // default data.
        if (isLogin()) {
            //请求用户信息
            mPresenter.getUserInfo();
            //请求主页数据
            mPresenter.getHomeInfo();
            mPresenter.getADPopup();
        } else {
            mPresenter.getDefaultInfo();
        }
    }

    //打开装修
    public void openDecorate() {
        // Public entry doing the same as the furniture button, without the click sound or
        // analytics event.
        if (!isLogin()) {
            EventBus.getDefault().post(true, "login_popup_visible");

            return;
        }
        mPresenter.getFurnitureBlockSort();
        isDecorate = true;
        EventBus.getDefault().post(false, "home_menu_visible");
        rlDecorate.setVisibility(View.VISIBLE);
    }

    //主界面初始化成功回调
    @Override
    public void homeInit(HomeInfoResponse data) {

        // A null payload leaves the current scene and homeInfo untouched.
        if (data == null) {
            return;
        }
        homeInfo = data;
        try {
            //移除背景以外的旧组件
            if (flScreen.getChildCount() > 1) {
                flScreen.removeViews(1, flScreen.getChildCount() - 1);
            }
            //设置QQ群
            if (data.getText() != null) {
                // The group tip found in the text list, if any, supplies the link stored in
                // AppConstant.
                HomeInfoResponse.BearTips QQInfo = OtherUtils.getQQGroupTips(data.getText());
                if (QQInfo != null)
                    AppConstant.getInstance().setQqGroup(QQInfo.getSkip_url());
            }

            //设置蜂蜜
            AppConstant.getInstance().setHoney(data.getHoney());
            AppConstant.getInstance().setHoneypot(data.getPot());
            showHoneyNum();
            showHoneyPot();

            //设置签到提示
            if (data.getSign_flag() == ConstantHelper.SIGN_FLAG.FLAG_NO) {
                ivSignPrompt.setVisibility(View.GONE);
            } else {
                ivSignPrompt.setVisibility(View.VISIBLE);
            }

            if (data.getTurntable_flag() == ConstantHelper.TURNTABLE_FLAG.FLAG_NO) {
                ivGamePrompt.setVisibility(View.GONE);
            } else {
                ivGamePrompt.setVisibility(View.VISIBLE);
            }

            //排序，根据层级排序
            Collections.sort(homeInfo.getFurniture(), new Comparator<HomeInfoResponse.FurnitureBean>() {
                @Override
                public int compare(HomeInfoResponse.FurnitureBean o1, HomeInfoResponse.FurnitureBean o2) {
                    return o1.getWeight() - o2.getWeight();
                }
            });

            //设置背景以及其他家具
            initBackground(new AddFurnitureCallBack() {
                @Override
                public void onLoadBack(View item) {

                    for (HomeInfoResponse.FurnitureBean bean : homeInfo.getFurniture()) {
                        if (bean.getFurniture_type_id() != ConstantHelper.FURNITURE_TYPE.SCENE) {
                            addItem(bean, -1, null);
                        }
                    }

                    // The bear is added after all furniture so it sits above them; itemChange
                    // depends on the bear being the last child when inserting new furniture.
                    if (data.getBear_info() != null) {
                        addBear(data.getBear_info());
                    }

                    if (isLogin()) {
                        //垃圾信息获取
                        mPresenter.getRubbishList();
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //加载背景
    private void initBackground(AddFurnitureCallBack callBack) {

        // Takes the first SCENE bean; without one the method returns before loading, the callback
        // never runs, and no furniture or bear is placed.
        HomeInfoResponse.FurnitureBean backgroundBean = null;
        for (HomeInfoResponse.FurnitureBean bean : homeInfo.getFurniture()) {
            if (bean.getFurniture_type_id() == ConstantHelper.FURNITURE_TYPE.SCENE) {
                backgroundBean = bean;
                break;
            }
        }

        if (backgroundBean == null)
            return;
        backgroundWidth = backgroundBean.getWidth();
        backgroundHeight = backgroundBean.getHeight();
        try {
            // skipMemoryCache makes Glide bypass its memory cache; the background passes width 0
            // to getOptions, so only its height is reduced by IMAGE_X_VALUE.
            Glide.with(this)
                    .asBitmap()
                    .load(OtherUtils.getHttpUrl(backgroundBean.getCover()))
                    .skipMemoryCache(true)
                    .apply(getOptions(0, backgroundBean.getHeight()))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                            ivScreen.setImageBitmap(resource);
                            // The ratio of loaded bitmap size to server scene size becomes the
                            // scale in scaleValues. Example: a 3000 x 2000 scene loaded as 1000 x
                            // 667 gives scales 0.333 and 0.3335.
                            screenWidth = resource.getWidth();
                            screenHeight = resource.getHeight();
                            float scaleWidth = ((float) screenWidth / backgroundWidth);
                            float scaleHeight = ((float) screenHeight / backgroundHeight);
                            Matrix matrix = new Matrix();
                            // 缩放原图
                            matrix.postScale(scaleWidth, scaleHeight);
                            matrix.getValues(scaleValues);
                            if (callBack != null)
                                callBack.onLoadBack(null);
                        }
                    });
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //初始化小熊组件
    private void initBearView() {
        // Inflated once with no parent; the static ImageView shows the bear cover and the
        // GifImageView, hidden by default, plays actions.
        bearView = LayoutInflater.from(getContext()).inflate(R.layout.home_item, null);
        bearImageIv = (ImageView) bearView.findViewById(R.id.iv_item);
        bearImage = (GifImageView) bearView.findViewById(R.id.iv_item_gif);
        bearImage.setVisibility(View.GONE);
    }

    //增加小熊
    private void addBear(HomeInfoResponse.BearInfoBean bean) {

        // Converts the server location to screen pixels through scaleValues; the view is then
        // placed with left and top margins.
        float locationX = bean.getLocation_x() * scaleValues[0] + scaleValues[2];
        float locationY = bean.getLocation_y() * scaleValues[4] + scaleValues[5];


        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins((int) locationX, (int) locationY, 0, 0);

        // Id -1 is how editItem, ivConfirm and itemChange recognise the bear.
        bearView.setId(-1);

        try {
            Glide.with(this)
                    .load(OtherUtils.getHttpUrl(bean.getBear_cover()))
                    .skipMemoryCache(true)
                    .apply(getOptions(bean.getWidth(), bean.getHeight()))
                    .into(bearImageIv);
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A long press starts moving the bear unless another view is already being edited;
        // logged-out users get the login popup instead.
        bearView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (editView == null) {
                    if (!isLogin()) {
                        EventBus.getDefault().post(true, "login_popup_visible");

                    } else {
                        bearImageIv.setVisibility(View.VISIBLE);
                        moveBear(v);
                    }
                }
                return true;
            }
        });


        try {
            if (bearView != null) {
                // bearView is reused across homeInit calls, so it has to be detached from any
                // previous parent first; addView throws for a view that still has one.
                ViewGroup parent = (ViewGroup) bearView.getParent();//获得parent
                if (parent != null) {
                    parent.removeView(bearView);//从parent中移除要删除的view
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            flScreen.addView(bearView, params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Taps show a random tip, but are ignored while a GIF action is running.
        bearView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!isAction) {
                    EventIDConstant.setOnEvent(getActivity(), EventIDConstant.Top_bear_CK);
                    if (!isLogin()) {
                        EventBus.getDefault().post(true, "login_popup_visible");

                    } else {
                        bearTips(OtherUtils.getRandomTips(homeInfo.getText()));
                    }
                }
            }
        });

        // The GIF view shows a random tip on every tap, without the isAction or login checks that
        // bearView applies.
        bearImage.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                EventIDConstant.setOnEvent(getActivity(), EventIDConstant.Top_bear_CK);
                bearTips(OtherUtils.getRandomTips(homeInfo.getText()));
            }
        });

        // Deferred with post so the bear's position is read after it has been added to flScreen.
        bearView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //横向滚动，使小熊居中
                    int offset = (int) bearView.getX() - containerWidth / 2 + bean.getWidth() / 2;

                    if (offset - mhsScreen.left != 0) {
                        mhsScreen.smoothScrollBy(offset - mhsScreen.left, 0);
                    }

                    // Then schedules the first default tip, shown two seconds later.
                    startTips();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    //移动小熊事件响应
    private void moveBear(View v) {
        // Hides any visible bubble and ends a running GIF action before entering edit mode, so the
        // overlay copies the static bear image.
        if (rlBearTips.getVisibility() == View.VISIBLE) {
            bearTipsAnimation.cancel();
            rlBearTips.clearAnimation();
            rlBearTips.setVisibility(View.GONE);
        }
        if (isAction) {
            if (bearHandler != null) {
                bearHandler.removeCallbacksAndMessages(null);
            }
            isAction = false;

            changeBearImage(false);

        }
        editItem(v);
        setEditState(true);
    }

    /**
     * true plays one random GIF sized to the scaled bear and schedules its end after three times
     * the GIF duration (a 1200 ms GIF stays 3600 ms); false shows the static image and hides the
     * GIF view.
     */
    private void changeBearImage(boolean isGif) {
        if (homeInfo == null)
            return;
        if (bearView == null)
            return;
        if (bearImageIv == null || bearImage == null)
            return;
        if (isGif) {
            // Skipped while an action is already pending, so actions never overlap.
            if (bearView != null && !isAction) {
                //如果没有小熊信息，不用显示动画
                if (homeInfo.getBear_info() == null)
                    return;
                try {
                    Log.e("bearGifDrawable", "bearGifDrawable------------1");
                    bearGifDrawable = new GifDrawable(getResources(), OtherUtils.getRandomGif(gifData));

                    //动画进行时，组件显示的大小
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            (int) (homeInfo.getBear_info().getWidth() * scaleValues[0]),
                            (int) (homeInfo.getBear_info().getHeight() * scaleValues[4]));

                    bearImage.setLayoutParams(params);
                    bearImage.setImageDrawable(bearGifDrawable);
                    bearImage.setVisibility(View.VISIBLE);
                    bearImageIv.setVisibility(View.INVISIBLE);


                    stopBearAction(bearGifDrawable.getDuration() * 3);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("HomeFragment", "gif loading error");
                }
            }
        } else {
            bearImageIv.setVisibility(View.VISIBLE);
            bearImage.setVisibility(View.GONE);

        }

    }

    /**
     * Each image request passes the container size and one third of the item's server size to
     * TransformationUtil; a 900 x 600 item gives 300 x 200, and integer division drops remainders.
     */
    private RequestOptions getOptions(int width, int height) {
        RequestOptions options = new RequestOptions();
        options.transform(new TransformationUtil(containerWidth, containerHeight,
                width / IMAGE_X_VALUE, height / IMAGE_X_VALUE));
        return options;
    }

    //添加家具-添加到编辑界面
    private void addItem(HomeInfoResponse.FurnitureBean itemBean, int index, AddFurnitureCallBack callBack) {
        float locationX = itemBean.getLocation_x() * scaleValues[0] + scaleValues[2];
        float locationY = itemBean.getLocation_y() * scaleValues[4] + scaleValues[5];


        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.home_item, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins((int) locationX, (int) locationY, 0, 0);

        //根据实际需要带上值
        itemView.setId(itemBean.getFurniture_id());

        ImageView item = (ImageView) itemView.findViewById(R.id.iv_item);
        try {
            Glide.with(this)
                    .asBitmap()
                    .load(OtherUtils.getHttpUrl(itemBean.getCover()))
                    .skipMemoryCache(true)
                    .apply(getOptions(itemBean.getWidth(), itemBean.getHeight()))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            item.setImageBitmap(resource);
                            if (callBack != null)
                                callBack.onLoadBack(itemView);
                        }
                    });
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //家具长按时
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (editView == null) {
                    if (!isLogin()) {
                        EventBus.getDefault().post(true, "login_popup_visible");

                    } else {
                        editItem(v);
                        setEditState(true);
                    }
                }
                return true;
            }
        });

        // Index 0 is never used for insertion because it holds the background.
        if (index > 0) {
            flScreen.addView(itemView, index, params);
        } else {
            flScreen.addView(itemView, params);
        }

    }

    //小熊说话
    private void bearTips(HomeInfoResponse.BearTips tips) {
        // Shows a tip beside the bear: to its right when the bear is in the left half of flScreen,
        // otherwise to its left with the tail image mirrored.
        if (bearView == null)
            return;
        if (tips == null)
            return;
        // A bubble already on screen has its fade cancelled so the new tip restarts the animation
        // from the beginning.
        if (rlBearTips.getVisibility() != View.GONE) {

            bearTipsAnimation.cancel();
            rlBearTips.clearAnimation();
        }

        nowTips = tips;

        float pointX = bearView.getX();
        float pointY = bearView.getY();
        // INVISIBLE, unlike GONE, keeps the bubble in layout, so its width has been measured by
        // the time the posted runnable reads it.
        if (rlBearTips.getVisibility() == View.GONE) {
            rlBearTips.setVisibility(View.INVISIBLE);
        }

        tvTips.setText(tips.getText());
        rlBearTips.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (pointX > (float) flScreen.getWidth() / 2) {
                        //右
                        Matrix matrix = new Matrix();
                        // Mirrors the bubble background horizontally about its centre so the tail
                        // points toward the bear on the right.
                        matrix.preScale(-1, 1, (float) rlBearTips.getWidth() / 2, (float) rlBearTips.getHeight() / 2);
                        ivTips.setImageMatrix(matrix);
                        // The bubble's right edge meets the bear's left edge; the top is aligned
                        // with the bear in both cases.
                        rlBearTips.setX(pointX - rlBearTips.getWidth());
                    } else {
                        //左
                        ivTips.setImageMatrix(null);
                        rlBearTips.setX(pointX + bearView.getWidth());
                    }

                    rlBearTips.setY(pointY);

                    // Only QQ_GROUP tips react to a tap, so only they show the link icon.
                    if (tips.getType() == ConstantHelper.TIPS_TYPE.QQ_GROUP) {
                        ivLink.setVisibility(View.VISIBLE);
                    } else {
                        ivLink.setVisibility(View.INVISIBLE);
                    }
                    rlBearTips.setVisibility(View.VISIBLE);
                    rlBearTips.startAnimation(bearTipsAnimation);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //开启小熊说话
    private void startTips() {
        // Clearing and replacing bearHandler cancels any pending action end or earlier tip before
        // the new tip is scheduled 2000 ms ahead.
        if (bearHandler != null)
            bearHandler.removeCallbacksAndMessages(null);
        bearHandler = new Handler();
        bearHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bearTips(OtherUtils.getDefaultTips(homeInfo.getText()));
            }
        }, 2000);
    }

    //停止小熊动作
    private void stopBearAction(int delayMs) {

        // Marks the action as running and, after delayMs, stops and recycles the GIF, shows the
        // static bear and clears isAction. bearHandler is shared with startTips, so scheduling
        // either one cancels the other's pending work.
        if (bearHandler != null)
            bearHandler.removeCallbacksAndMessages(null);
        isAction = true;
        bearHandler = new Handler();
        bearHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bearGifDrawable != null) {
                    if (bearGifDrawable.isRunning()) {
                        bearGifDrawable.stop();
                    }
                    if (!bearGifDrawable.isRecycled()) {
                        bearGifDrawable.recycle();
                    }
                    bearGifDrawable = null;
                }
                bearImage.setVisibility(View.GONE);
                bearImageIv.setVisibility(View.VISIBLE);

                changeBearImage(false);

                isAction = false;
            }
        }, delayMs);
    }

    //组件编辑状态
    private void editItem(View item) {

        // Hides the real view and shows a copy of its drawable in the rlItem overlay at the same
        // visible spot, shifted 10 dp up and left. Example at density 3: item x 800 with scroll
        // 300 gives overlay x 800 - 300 - 30 = 470.
        float positionX = item.getX() - mhsScreen.left - DensityUtils.dp2px(getContext(), DEVIATION_VALUE);
        float positionY = item.getY() - DensityUtils.dp2px(getContext(), DEVIATION_VALUE);
        item.setVisibility(View.GONE);
        ImageView target = (ImageView) item.findViewById(R.id.iv_item);
        ivItem.setImageDrawable(target.getDrawable());

        rlItem.setX(positionX);
        rlItem.setY(positionY);
        llEdit.setVisibility(View.VISIBLE);

        // The bear cannot be removed, so its cancel button is hidden; INVISIBLE keeps the button
        // row's layout unchanged.
        if (item.getId() == -1) {
            ivCancel.setVisibility(View.INVISIBLE);
        } else {
            ivCancel.setVisibility(View.VISIBLE);
        }

        editView = item;
    }

    //切换编辑的组件
    private void changeEditItem(View item) {
        // Switches the edit target to a replacement view without moving the overlay, so the
        // current drag position carries over to the new furniture.
        item.setVisibility(View.GONE);
        ImageView target = (ImageView) item.findViewById(R.id.iv_item);
        ivItem.setImageDrawable(target.getDrawable());
        editView = item;
    }


    //保存组件信息
    private void requestSetItem(View item, int operate, int type) {
        // For the bear (id -1) a bean matches only if some furniture has id -1; the BEAR branch
        // below does not use it.
        HomeInfoResponse.FurnitureBean target = null;
        for (HomeInfoResponse.FurnitureBean homeItem : homeInfo.getFurniture()) {
            if (item.getId() == homeItem.getFurniture_id()) {
                target = homeItem;
                break;
            }
        }

        // Inverse of the load scale, server size over bitmap size. Example: scene width 3000,
        // bitmap 1000, overlay x 470, scroll 300 and 10 dp = 30 px give (470 + 300 + 30) x 3 =
        // 2400.
        float scaleWidth = ((float) backgroundWidth / screenWidth);
        float scaleHeight = ((float) backgroundHeight / screenHeight);

        float[] values = new float[9]; //得到矩阵的九个值
        Matrix matrix = new Matrix();
        // 缩放原图
        matrix.postScale(scaleWidth, scaleHeight);
        matrix.getValues(values);

        float sX = (int) rlItem.getX() + mhsScreen.left + DensityUtils.dp2px(getContext(), DEVIATION_VALUE);
        float sY = rlItem.getY() + DensityUtils.dp2px(getContext(), DEVIATION_VALUE);

        float trueX = sX * values[0] + values[2];
        float trueY = sY * values[4] + values[5];


        //在背景图中的实际数据
        if (operate == ConstantHelper.HOME_OPERATE.FURNITURE && target != null) {
            UploadFurnitureRequest request = new UploadFurnitureRequest();
            request.setFurniture_id(target.getFurniture_id());
            request.setLocation_x((int) trueX);
            request.setLocation_y((int) trueY);
            request.setWeight(target.getWeight());
            request.setOperate(operate);
            request.setType(type);
            mPresenter.setFurnitureInfo(request);


        }

        //是编辑并且是小熊
        if (operate == ConstantHelper.HOME_OPERATE.BEAR) {
            UploadBearRequest request = new UploadBearRequest();
            // isMove true routes the answer to the move branch of settingSuccessBear; the bear
            // field is sent as 0.
            request.setBear(0);
            request.setX((int) trueX);
            request.setY((int) trueY);
            mPresenter.setBearInfo(true, request, "");

        }


    }


    //装修改变成功
    @Override
    public void settingSuccess(int blockId, UploadFurnitureRequest request) {
        // MOVE stores the server location in the bean and moves the real view to the overlay spot;
        // any other type removes the bean and view and, in decorate mode, refetches that block's
        // list. Both paths leave edit mode.
        if (request.getType() == ConstantHelper.HOME_FUR_SET_TYPE.MOVE) {
            //1  设置-操作后改变状态
            float posX = rlItem.getX() + mhsScreen.left + DensityUtils.dp2px(getContext(), DEVIATION_VALUE);
            float posY = rlItem.getY() + DensityUtils.dp2px(getContext(), DEVIATION_VALUE);

            for (HomeInfoResponse.FurnitureBean fbean : homeInfo.getFurniture()) {
                if (request.getFurniture_id() == fbean.getFurniture_id()) {
                    fbean.setLocation_x(request.getLocation_x());
                    fbean.setLocation_y(request.getLocation_y());
                    break;
                }
            }

            editView.setX(posX);
            editView.setY(posY);
            editView.setVisibility(View.VISIBLE);
        } else {
            // 2 装修 ， 移除
            HomeInfoResponse.FurnitureBean remove = null;
            for (HomeInfoResponse.FurnitureBean fbean : homeInfo.getFurniture()) {
                if (request.getFurniture_id() == fbean.getFurniture_id()) {
                    remove = fbean;
                    break;
                }
            }
            homeInfo.getFurniture().remove(remove);
            flScreen.removeView(editView);
            //刷新
            if(isDecorate){
                mPresenter.getUserFurnitureList(blockId);
            }

        }


        llEdit.setVisibility(View.GONE);
        setEditState(false);

    }

    @Override
    public void settingSuccessBear(boolean isMove, UploadBearRequest request, String cover) {
        // isMove true stores the server coordinates in bear_info and moves bearView; false loads
        // the new cover into the static bear image and refreshes the dress-up list.
        if (isMove) {
            //移动

            float posX = rlItem.getX() + mhsScreen.left + DensityUtils.dp2px(getContext(), DEVIATION_VALUE);
            float posY = rlItem.getY() + DensityUtils.dp2px(getContext(), DEVIATION_VALUE);

            if (homeInfo != null && homeInfo.getBear_info() != null) {
                homeInfo.getBear_info().setLocation_x(request.getX());
                homeInfo.getBear_info().setLocation_y(request.getY());
            }

            editView.setX(posX);
            editView.setY(posY);
            editView.setVisibility(View.VISIBLE);
        } else {
            //替换
            if (homeInfo == null)
                return;
            if (bearView == null)
                return;

            if (bearImageIv == null || bearImage == null)
                return;
            if (homeInfo.getBear_info() == null)
                return;
            try {
                Glide.with(this)
                        .load(OtherUtils.getHttpUrl(cover))
                        .skipMemoryCache(true)
                        .apply(getOptions(homeInfo.getBear_info().getWidth(), homeInfo.getBear_info().getHeight()))
                        .into(bearImageIv);

                mPresenter.getUserDressUpList();

            } catch (OutOfMemoryError error) {
                error.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        llEdit.setVisibility(View.GONE);
        setEditState(false);
    }

    @Override
    public void taskList(List<TaskBean> data) {
        // Forwards the task list to the sign-in popup only when one has been built.
        if (signinChartPopup != null) {
            try {
                SigninChartPopup view = (SigninChartPopup) signinChartPopup;
                view.setTaskData(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void rubbishList(List<RubbishBean> list) {

        // Adds views only for rubbish not yet received (is_receive 0); null entries are skipped.
        if (flScreen == null)
            return;
        if (list == null)
            return;

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == null)
                continue;
            if (list.get(i).getIs_receive() == 0) {
                addGarbageItem(list.get(i));
            }
        }
    }

    @Override
    public void reward(int position) {
        try {
            SigninChartPopup view = (SigninChartPopup) signinChartPopup;
            view.refreshTaskList(position);
            mPresenter.getUserInfo();
            ToastUtils.showToast("任务已完成");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void rubbish(TextView amountTv, View item) {
        try {
            garbageAnimation(amountTv, item);
            mPresenter.getUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void adBanner(List<BannerBean> list) {
        // An empty banner list skips the popup.
        if (list.size() > 0) {
            showAdPopup(list);
        }
    }

    //设置失败
    @Override
    public void settingError() {
        // Shows the hidden real view again at its old position and leaves edit mode.
        ToastUtils.showToast("操作失败，请稍后重试");
        if (editView != null) {
            editView.setVisibility(View.VISIBLE);
        }
        llEdit.setVisibility(View.GONE);
        setEditState(false);
    }

    //新增/改变家具
    @Override
    public void addOrChangeFurniture(HomeInfoResponse.FurnitureBean bean) {
        // Scenes replace the background image; other furniture replaces or joins the room. The
        // selected block's list is then refetched so ownership changes appear.
        if (bean.getFurniture_type_id() == ConstantHelper.FURNITURE_TYPE.SCENE) {
            //场景
            sceneChange(bean);
        } else {
            itemChange(bean);
        }

        //重新获取对应的的数据
        if (blockAdapter.getSelectBlock() != null) {
            mPresenter.getUserFurnitureList(blockAdapter.getSelectBlock().getId());
        }
    }

    //装修区域数据
    @Override
    public void setDecorateBlock(List<FurnitureBlockSortResponse> list) {

        //增加换装区块
        FurnitureBlockSortResponse responseChange = new FurnitureBlockSortResponse();
        // Prepends a synthetic block with id -1 for dress-up items, then clears the item cache and
        // loads the dress-up list.
        responseChange.setId(-1);
        responseChange.setName("换装");
        if (list != null) {
            list.add(0, responseChange);
        }


        blockAdapter.setBlocks(list);
        if (list != null && list.size() > 0) {
            ownFurniture.clear();
            mPresenter.getUserDressUpList();
        }
    }

    //装修区个人项目数据
    @Override
    public void setDecorateItem(int blockId, List<FurnitureOwnListResponse> list) {
        // Caches the list under blockId before showing it, so later taps on that block skip the
        // request.
        ownFurniture.put(blockId, list);
        if (list.size() > 0) {
            rvFurniture.setVisibility(View.VISIBLE);
            ivNoData.setVisibility(View.GONE);
            ivError.setVisibility(View.GONE);
            blockAdapter.setSelectById(blockId);
            itemAdapter.setType(blockId);
            itemAdapter.setItems(list);
        } else {
            rvFurniture.setVisibility(View.GONE);
            ivNoData.setVisibility(View.VISIBLE);
            ivError.setVisibility(View.GONE);
        }
    }

    //装修网络异常
    @Override
    public void netWorkError() {
        // Hides both the list and the no-data image and shows the error image.
        rvFurniture.setVisibility(View.GONE);
        ivNoData.setVisibility(View.GONE);
        ivError.setVisibility(View.VISIBLE);
    }

    //设置编辑模式
    private void setEditState(boolean isEdit) {
        // Leaving edit mode clears editView. The home menu returns only when decorate mode is also
        // off, matching ivClose, so it is visible only when neither mode is active.
        if (!isEdit)
            editView = null;
        this.isEdit = isEdit;
        llHoney.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        llFunction.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        if (isEdit) {
            EventBus.getDefault().post(false, "home_menu_visible");
        } else {
            if (!isDecorate) {
                EventBus.getDefault().post(true, "home_menu_visible");
            }
        }
    }

    //切换场景
    private void sceneChange(HomeInfoResponse.FurnitureBean bean) {
        //先移除旧的
        for (int i = 0; i < flScreen.getChildCount(); i++) {
            // Scans flScreen children for the scene's id before the new scene bean is appended to
            // homeInfo.
            if (flScreen.getChildAt(i).getId() == bean.getFurniture_id()) {
                homeInfo.getFurniture().remove(i);
                break;
            }
        }

        //添加新的
        homeInfo.getFurniture().add(bean);

        // Divides the height by IMAGE_X_VALUE just as getOptions does, with width 0.
        RequestOptions options = new RequestOptions();
        options.transform(new TransformationUtil(containerWidth, containerHeight,
                0, bean.getHeight() / IMAGE_X_VALUE));

        // Loads straight into ivScreen without updating scaleValues or the stored scene size, so
        // existing furniture keeps its positions.
        Glide.with(this)
                .load(OtherUtils.getHttpUrl(bean.getCover()))
                .skipMemoryCache(true)
                .apply(options)
                .into(ivScreen);
    }

    //改变家具项目
    private void itemChange(HomeInfoResponse.FurnitureBean bean) {
        //拿到相同类型的家具
        HomeInfoResponse.FurnitureBean exit = null;
        // First bean of the same furniture type in homeInfo; when one exists the new item replaces
        // it in place.
        for (HomeInfoResponse.FurnitureBean item : homeInfo.getFurniture()) {
            if (bean.getFurniture_type_id() == item.getFurniture_type_id()) {
                exit = item;
                break;
            }
        }
        if (exit != null) {
            //先移除掉旧的
            int replaceIndex = 0;
            for (int i = 1; i < flScreen.getChildCount(); i++) {
                if (flScreen.getChildAt(i).getId() == exit.getFurniture_id()) {
                    flScreen.removeViewAt(i);
                    replaceIndex = i;
                    break;
                }
            }

            homeInfo.getFurniture().remove(exit);
            homeInfo.getFurniture().add(bean);
            //插入新的
            addItem(bean, replaceIndex, new AddFurnitureCallBack() {
                @Override
                public void onLoadBack(View item) {
                    if (editView != null) {
                        //编辑的话，改变编辑的对象
                        changeEditItem(item);
                    }

                    // Scroll target that puts the item one third into the screen: x 2000 with
                    // width 1080 gives 2000 - 360 = 1640.
                    int cha = (int) item.getX() - containerWidth / 3;

                    if (cha - mhsScreen.left != 0) {
                        mhsScreen.smoothScrollBy(cha - mhsScreen.left, 0);
                    }
                }
            });
        } else {
            //查询当前家具子view里所有的weight
            //先假定没有,所以插入在最后
            int number = 0;
            // Finds the first child after the background whose bean weight is greater than the new
            // one; the new view goes just below it. Children with weights 1, 4, 6 and a new weight
            // 5 give number 3, the weight-6 child.
            for (int i = 1; i < flScreen.getChildCount(); i++) {
                boolean exitHere = false;
                for (HomeInfoResponse.FurnitureBean item : homeInfo.getFurniture()) {
                    if (flScreen.getChildAt(i).getId() == item.getFurniture_id()) {
                        if (item.getWeight() > bean.getWeight()) {
                            number = i;
                            exitHere = true;
                            break;
                        }
                    }
                }
                if (exitHere) {
                    break;
                }
            }

            //找到父布局中index里第一个大于bean.weight的索引
            //没有找到，在倒数第二添加，最后是小熊

            homeInfo.getFurniture().add(bean);
            if (number > 0) {
                addItem(bean, number, new AddFurnitureCallBack() {
                    @Override
                    public void onLoadBack(View item) {
                        if (editView != null) {
                            //编辑的话，改变编辑的对象
                            changeEditItem(item);
                        }
                        int cha = (int) item.getX() - containerWidth / 3;
                        if (cha - mhsScreen.left != 0) {
                            mhsScreen.smoothScrollBy(cha - mhsScreen.left, 0);
                        }
                    }
                });
            } else {
                // No heavier furniture: insert just below the bear when it is the last child,
                // otherwise append.
                if (flScreen.getChildAt(flScreen.getChildCount() - 1).getId() == -1) {
                    //最后一个是小熊
                    addItem(bean, flScreen.getChildCount() - 1, new AddFurnitureCallBack() {
                        @Override
                        public void onLoadBack(View item) {
                            if (editView != null) {
                                //编辑的话，改变编辑的对象
                                changeEditItem(item);
                            }
                            int cha = (int) item.getX() - containerWidth / 3;
                            if (cha - mhsScreen.left != 0) {
                                mhsScreen.smoothScrollBy(cha - mhsScreen.left, 0);
                            }
                        }
                    });
                } else {
                    addItem(bean, -1, new AddFurnitureCallBack() {
                        @Override
                        public void onLoadBack(View item) {
                            if (editView != null) {
                                //编辑的话，改变编辑的对象
                                changeEditItem(item);
                            }
                            int cha = (int) item.getX() - containerWidth / 3;
                            if (cha - mhsScreen.left != 0) {
                                mhsScreen.smoothScrollBy(cha - mhsScreen.left, 0);
                            }
                        }
                    });
                }
            }


        }

    }


    private Display getDisplay() {

        return getActivity().getWindowManager().getDefaultDisplay();
    }

    //设置布局宽高
    private void getScreenWidth() {
        // Full display size in pixels, used as the container size until setSize overrides it.
        Point point = new Point();
        getDisplay().getSize(point);
        containerHeight = point.y;
        containerWidth = point.x;
        //point.x和point.y就是我们要的屏幕高宽
    }


    /**
     * Raw screen position of the previous touch event during a drag.
     */
    float lastX;
    float lastY;

    private void setTouch() {
        // Moves the rlItem overlay with the finger. Each MOVE applies the finger delta, clamps the
        // overlay inside the container and, at the left or right edge, scrolls the room by 50 px
        // to reveal more of it.
        ivItem.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        // mhsScreen.flag is set to 0 while dragging and back to 1 on release.
                        mhsScreen.flag = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 计算手指移动了多少
                        float dx = lastX - event.getRawX();
                        float dy = lastY - event.getRawY();
                        float getAnimaY = rlItem.getY() - dy;
                        float getAnimaX = rlItem.getX() - dx;

                        //是否上下移动出边界
                        // 根据手指移动的值更新位置
                        if (getAnimaY < 0) {
                            getAnimaY = 0;
                        } else if (getAnimaY > containerHeight - ivItem.getHeight()) {
                            getAnimaY = containerHeight - ivItem.getHeight();
                        }

                        //是否左右移动出边界
                        if (getAnimaX < 0) {
                            // Scrolls left only while the room is not already at its start.
                            if (mhsScreen.left > 0) {
                                mhsScreen.smoothScrollBy(-50, 0);
                            }
                            getAnimaX = 0;

                        } else if (getAnimaX > containerWidth - ivItem.getWidth()) {
                            // Right edge: a 200 px overlay in a 1080 px container stops at x 880
                            // while the room scrolls on by 50 px per move.
                            getAnimaX = containerWidth - ivItem.getWidth();
                            mhsScreen.smoothScrollBy(50, 0);
                        }


                        ObjectAnimator animatorY = ObjectAnimator.ofFloat(rlItem, "y", rlItem.getY(), getAnimaY);
                        ObjectAnimator animatorX = ObjectAnimator.ofFloat(rlItem, "x", rlItem.getX(), getAnimaX);

                        AnimatorSet set = new AnimatorSet();
                        //两个动画同时开启
                        set.playTogether(animatorX, animatorY);
                        // Zero duration applies the new position at once; the set only updates x
                        // and y together.
                        set.setDuration(0);
                        set.start();

                        //动画移动
                        lastX = event.getRawX();
                        lastY = event.getRawY();

                        break;
                    case MotionEvent.ACTION_UP:
                        mhsScreen.flag = 1;
                        break;
                }
                return true;
            }
        });
    }

    @Override
    public void setData(Object data) {

    }

    public void setSize(int width, int height) {
        // Overrides the display size from getScreenWidth; later drags and image requests use these
        // values.
        containerWidth = width;
        containerHeight = height;
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }


    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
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

    }

    @Override
    public void signInfoInit(List<SignInBean> signInBeans) {
        // Builds a new popup on every call and routes task taps by task_mode: 4 plays a rewarded
        // video, 5 selects the sign day, 1 to 3 open another app, 6 to 10 open an in-app screen.
        // Paths other than 4 and 5 store position and id in the popup so getTaskReward can claim
        // the reward later.
        loadingDialog.dismiss();
        //签到图
        signinChartPopup = new XPopup.Builder(getActivity())
                .asCustom(new SigninChartPopup(getActivity(), signInBeans, this, new SigninChartPopup.TaskAdapterCallBack() {
                    @Override
                    public void onItemClick(TaskBean bean, int position) {
                        if (bean != null) {
                            switch (bean.getTask_mode()) {
                                case 4://视频
                                    // After the video, runRewardedAction case 3 claims the reward
                                    // with the task id and the position.
                                    playVideo(3, position, bean.getId(), null, null);

                                    break;
                                case 5://签到
                                    ((SigninChartPopup) signinChartPopup).setSign(position);
                                    ((SigninChartPopup) signinChartPopup).setTaskId(bean.getId());
                                    break;
                                case 3:
                                    AppUtils.openXHS(getContext(), bean.getTask_param(), new OnMultiClickListener() {
                                        @Override
                                        public void onMultiClick(View view) {
                                            // Set only when the other app is actually opened
                                            // through the confirm listener, so onResume claims the
                                            // reward on return.
                                            isThreeApp = true;
                                            ((SigninChartPopup) signinChartPopup).setTaskPosition(position);
                                            ((SigninChartPopup) signinChartPopup).setTaskId(bean.getId());
                                        }
                                    });

                                    break;
                                case 1:
                                    AppUtils.openTikTok(getContext(), bean.getTask_param(), new OnMultiClickListener() {
                                        @Override
                                        public void onMultiClick(View view) {
                                            isThreeApp = true;
                                            ((SigninChartPopup) signinChartPopup).setTaskPosition(position);
                                            ((SigninChartPopup) signinChartPopup).setTaskId(bean.getId());
                                        }
                                    });

                                    break;
                                case 2:
                                    AppUtils.openKWAI(getContext(), bean.getTask_param(), new OnMultiClickListener() {
                                        @Override
                                        public void onMultiClick(View view) {
                                            isThreeApp = true;
                                            ((SigninChartPopup) signinChartPopup).setTaskPosition(position);
                                            ((SigninChartPopup) signinChartPopup).setTaskId(bean.getId());
                                        }
                                    });

                                    break;
                                case 7:
                                // Modes 6 and 7 both open the template screen.
                                case 6:

                                    TemplateActivity.startActivity(getActivity());
                                    ((SigninChartPopup) signinChartPopup).setTaskPosition(position);
                                    ((SigninChartPopup) signinChartPopup).setTaskId(bean.getId());
                                    break;
                                case 8:
                                    //打开广场
                                    SquareActivity.startActivity(getActivity());
                                    ((SigninChartPopup) signinChartPopup).setTaskPosition(position);
                                    ((SigninChartPopup) signinChartPopup).setTaskId(bean.getId());
                                    break;
                                case 9:
                                    //打开商店
                                    StoreActivity.startActivity(getActivity(), "");
                                    ((SigninChartPopup) signinChartPopup).setTaskPosition(position);
                                    ((SigninChartPopup) signinChartPopup).setTaskId(bean.getId());
                                    break;
                                case 10:
                                    //分享
                                    ShareActivity.startActivity(getActivity(), true);
                                    ((SigninChartPopup) signinChartPopup).setTaskPosition(position);
                                    ((SigninChartPopup) signinChartPopup).setTaskId(bean.getId());
                                    break;
                            }
                        }
                    }
                }));

        signinChartPopup.show();
    }



    /**
     * Reward type 3 adds to the pot and 4 to the honey, through handler messages 2 and 1. Any
     * other reward type is used as message.what as is, so types 1 and 2 also add number to honey
     * or pot. Position 6 shows only a top toast.
     */
    @Override
    public void sign(int position, int number, SignInBean signInBean, int signType) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        // A gift popup that led to this sign-in is closed first.
        if (giftPopup != null) {
            giftPopup.dismiss();
            giftPopup = null;
        }

        if (homeInfo != null)
            homeInfo.setSign_flag(0);
        ivSignPrompt.setVisibility(View.GONE);
        try {
            SigninChartPopup popup = (SigninChartPopup) signinChartPopup;
            popup.refreshData(position);
            if(signType != 0 && signType != 1) //补签以外的签到刷新个人信息
                mPresenter.getUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (position != 6) {

            // Counters are bumped locally through handler with arg1 = number. Example: reward type
            // 4 with number 20 sends what 1 and adds 20 to the honey count.
            Message message = new Message();

            int getRewardType = 0;
            if (signInBean != null) {
                getRewardType = signInBean.getReward_type();
            }
            if (getRewardType == 3 && number > 0) {
                //蜜罐
                message.what = 2;
                ToastUtils.showToast(getResources().getString(R.string.dial_popup_msg_1) + "蜜罐:" + number, Gravity.CENTER);

            } else if (getRewardType == 4  && number > 0) {
                //蜂蜜
                message.what = 1;
                ToastUtils.showToast(getResources().getString(R.string.dial_popup_msg_2) + "蜂蜜:" + number, Gravity.CENTER);
            } else {
                message.what = getRewardType;
            }
            message.arg1 = number;
            handler.sendMessage(message);
        } else {
            ToastUtils.showToast("签到成功", Gravity.TOP);
        }

        // Analytics label: the reward name, or a fixed default when no bean is given.
        String eventName = "视频签到";
        if(signInBean!=null)
            eventName = signInBean.getReward_name();
        // signType 0 and 1 are make-up signs, 2 a normal sign, 3 and 4 the reward type passed on
        // by doubleSign, 5 a double sign and 6 a gift sign.
        switch (signType) {
            case 0:
            case 1:
                //补签
                EventIDConstant.setOnEvent(getActivity(), EventIDConstant.sign_repair_CK);
                break;
            case 2:
                //签到
                EventIDConstant.setOnEvent(getActivity(), EventIDConstant.sign_CK);
                break;
            case 3:
                signInEvents.put(EventIDConstant.sign_video_CK, "家具_" + eventName + "_CK");
                EventIDConstant.setOnEvent(getActivity(), EventIDConstant.sign_video_CK, signInEvents);
                break;
            case 4:
                signInEvents.put(EventIDConstant.sign_video_CK, "贴纸_" + eventName + "_CK");
                EventIDConstant.setOnEvent(getActivity(), EventIDConstant.sign_video_CK, signInEvents);
                break;
            case 5://双倍签到
                EventIDConstant.setOnEvent(getActivity(), EventIDConstant.sign_double_CK);
                break;
            case 6://礼包
                EventIDConstant.setOnEvent(getActivity(), EventIDConstant.sign_gift_CK);
                break;
            default:
                break;
        }
    }


    //惊喜礼包弹窗
    @Override
    public void gift(View view, SignInBean signInBean, int position, int signDay, List<GiftBean> giftBeans) {

        // Clears the sign prompt and opens the gift popup with this fragment as click listener; an
        // empty or null gift list shakes the tapped view instead.
        if (homeInfo != null)
            homeInfo.setSign_flag(0);
        ivSignPrompt.setVisibility(View.GONE);
        if (giftBeans != null && giftBeans.size() > 0) {
            XPopup.Builder builder = new XPopup.Builder(getActivity());
            giftPopup = builder.asCustom(new GiftPopup(getActivity(), position, signDay, giftBeans, signInBean, signInBean != null ? signInBean.getReward_type() : 0, this));
            giftPopup.show();
        } else {
            ToastUtils.showToast("数据异常");
            Animation shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
            view.startAnimation(shakeAnimation);
        }
    }

    @Override
    public void setUser(UserBean userBean) {
        // A null user keeps the stored counts but still redraws them.
        if (userBean != null) {
            AppConstant.getInstance().setHoneypot(userBean.getPot());
            AppConstant.getInstance().setHoney(userBean.getHoney());
        }
        showHoneyNum();
        showHoneyPot();
    }

    //补签
    private void retroactiveVideo(View v, int position, int day, int signType) {
        // Sends a make-up sign. Reward types 1 and 2 carry a numeric reward_info as the value and
        // other types send 0; a non-numeric reward_info makes Integer.valueOf throw into the catch
        // after the loading dialog is already shown.
        try {
            if (loadingDialog != null)
                loadingDialog.show();

            SignInBean bean = (SignInBean) v.getTag();
            int value = 0;
            if (bean.getReward_type() == 1
                    || bean.getReward_type() == 2) {
                value = Integer.valueOf(bean.getReward_info());
            }
            mPresenter.sign(day, position, 0, bean, value, signType);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    //双倍签到
    private void doubleSign(View v, int position, int day, int signType) {
        // Reward types 3 and 4 go through signIn with the reward type as signType; types 1 and 2
        // send twice the reward value with the double flag 1, so reward_info "15" sends 30.
        try {
            SignInBean bean = (SignInBean) v.getTag();
            if (bean.getReward_type() == 3
                    || bean.getReward_type() == 4) {
                signIn(v, position, day, bean.getReward_type());

            } else {
                if (bean != null) {
                    int value = 0;
                    if (bean.getReward_type() == 1
                            || bean.getReward_type() == 2) {
                        value = Integer.valueOf(bean.getReward_info()) * 2;
                    }
                    mPresenter.sign(day, position, 1, bean, value, signType);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * dayPosition is passed into the position parameter and signDay into day in the sign helpers,
     * which hand the presenter day first and then position.
     */
    @Override
    public void onClick(View view, int dayPosition, int signDay) {
        switch (view.getId()) {
            case R.id.popup_retroactive_btn:
                // A direct make-up sign uses signType 1, while the video route through
                // runRewardedAction uses 0.
                retroactiveVideo(view, dayPosition, signDay, 1);
                break;
            case R.id.retroactive_ad_btn:
                playVideo(1, dayPosition, signDay, view, null);
                break;
            case R.id.sign_btn:
            case R.id.popup_sign_btn:
                signIn(view, dayPosition, signDay, 2);
                break;
            case R.id.popup_gift_sign_btn:
                signIn(view, dayPosition, signDay, 6);
                break;

            case R.id.popup_double_sign_message:
                // VIP users double at once; others watch a video first, and runRewardedAction case 2
                // then doubles.
                if (SPUserInfo.getUserVip() == 1) {
                    doubleSign(view, dayPosition, signDay, 5);
                } else {
                    playVideo(2, dayPosition, signDay, view, null);
                }

                break;
            case R.id.surprise_layout:

                SignInBean signInBean = (SignInBean) view.getTag();
                if (signInBean != null) {
                    mPresenter.getGIftInfo(view, signInBean, signDay, dayPosition);
                }
                break;
        }
    }

    private void signIn(View v, int position, int day, int signType) {
        // Normal and gift signs; the tapped view's tag must hold the SignInBean, and a null tag
        // sends nothing while the loading dialog stays up.
        if (loadingDialog != null)
            loadingDialog.show();
        try {
            SignInBean bean = (SignInBean) v.getTag();
            if (bean != null) {
                int value = 0;
                if (bean.getReward_type() == 1
                        || bean.getReward_type() == 2) {
                    value = Integer.valueOf(bean.getReward_info());
                }
                mPresenter.sign(day, position, 0, bean, value, signType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    @Subscriber(tag = "home_ui_refresh")
    public void refreshUi(boolean refresh) {
        // A refresh reloads user, home and ad data and runs the VIP and sign popups; the newbie
        // guide call runs either way.
        if (refresh) {
            mPresenter.getUserInfo();
            mPresenter.getHomeInfo();
            showVipDialog();
            mPresenter.getADPopup();
        }
        //打开新手指引页面
        addNewbieGuide();
    }

    @Subscriber(tag = "store_buy_success")
    public void getStoreSticker(String buy) {
        // After a store purchase only the counters are redrawn from AppConstant.
        showHoneyNum();
        showHoneyPot();
    }

    @Subscriber(tag = "home_honey_refresh")
    public void honeyRefresh(String from) {
        // A refresh coming from DialActivity also clears the wheel prompt flag and dot.
        if ("DialActivity".equals(from)) {
            if (homeInfo != null)
                homeInfo.setTurntable_flag(0);
            ivGamePrompt.setVisibility(View.GONE);
        }
        showHoneyNum();
        showHoneyPot();
    }


    @Override
    public void onPause() {
        super.onPause();
        try {
            MobclickAgent.onPageEnd("HomeFragment");
            MobclickAgent.onResume(getActivity());

            // Stops any running GIF and shows the static bear; pending bearHandler callbacks stay
            // scheduled.
            isAction = false;
            if (bearGifDrawable != null && bearGifDrawable.isRunning()) {
                bearGifDrawable.stop();
            }

            bearImageIv.setVisibility(View.VISIBLE);
            bearImage.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("onPause", "gif loading error" + e.getMessage());
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HomeFragment");


        if (mPresenter != null) {
            // Stored VIP time is in seconds, hence the factor 1000. A non-zero time already in the
            // past with VIP flag 0 triggers a reload of home and user data.
            long time = SPUtils.getInstance().getLong("user_vip_time", 0) * 1000;
            if (SPUserInfo.getUserVip() == 0 && !(time == 0) && time < System.currentTimeMillis()) {
                mPresenter.getHomeInfo();
                mPresenter.getUserInfo();
            }
        }

        showHoneyNum();
        showHoneyPot();


        if (isThreeApp) {
            //三方跳转 完成任务
            getTaskReward(0);
            isThreeApp = false;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the animations and handler callbacks and recycles the GIF, so nothing runs
        // against views after destruction.
        super.onDestroy();
        if (bearTipsAnimation != null) {
            bearTipsAnimation.cancel();
        }
        if (migunTipsAnimation != null) {
            migunTipsAnimation.cancel();
        }
        if (miguanTipsAnimation != null) {
            miguanTipsAnimation.cancel();
        }
        if (bearHandler != null) {
            bearHandler.removeCallbacksAndMessages(null);
        }

        if (bearGifDrawable != null) {
            if (!bearGifDrawable.isRecycled()) {
                bearGifDrawable.recycle();
            }
            bearGifDrawable = null;
        }

        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //小熊冒泡点击
    private void onBearTipsOnClick() {
        // Only QQ_GROUP tips open a link; other tips ignore the tap.
        if (nowTips != null) {
            if (nowTips.getType() == ConstantHelper.TIPS_TYPE.QQ_GROUP) {
                OtherUtils.toQQ(getContext(), nowTips.getSkip_url());
            }
        }
    }

    //播放声音
    private void getSoundOne() {
        // Creates a new SoundPoolUtil for every click sound.
        SoundPoolUtil soundPoolUtil = new SoundPoolUtil(getActivity());
        soundPoolUtil.getSoundOne();
    }

    /**
     * Counts are shown when the VIP flag is 0 or the VIP time has passed. Otherwise the VIP icon
     * replaces them. showHoneyPot toggles the same views the same way.
     */
    private void showHoneyNum() {
        if (SPUserInfo.getUserVip() == 0 || SPUtils.getInstance().getLong("user_vip_time", 0) * 1000 < System.currentTimeMillis()) {
            tvMigun.setText(ConstUtils.numberFormat(AppConstant.getInstance().getHoney()));
            topVipIv.setVisibility(View.GONE);
            llHoney.setVisibility(View.VISIBLE);
        } else {
            topVipIv.setVisibility(View.VISIBLE);
            llHoney.setVisibility(View.GONE);
        }
    }

    private void showHoneyPot() {
        if (SPUserInfo.getUserVip() == 0 || SPUtils.getInstance().getLong("user_vip_time", 0) * 1000 < System.currentTimeMillis()) {
            tvMiguan.setText(ConstUtils.numberFormat(AppConstant.getInstance().getHoneypot()));
            topVipIv.setVisibility(View.GONE);
            llHoney.setVisibility(View.VISIBLE);
        } else {
            topVipIv.setVisibility(View.VISIBLE);
            llHoney.setVisibility(View.GONE);
        }
    }

    /**
     * Main-thread counter updates sent by sign: what 1 adds arg1 to honey, what 2 adds it to the
     * pot, and any other value does nothing.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1: // 蜂蜜
                    AppConstant.getInstance().setHoney(AppConstant.getInstance().getHoney() + msg.arg1);
                    showHoneyNum();
                    break;
                case 2: // 蜜罐
                    AppConstant.getInstance().setHoneypot(AppConstant.getInstance().getHoneypot() + msg.arg1);
                    showHoneyPot();
                    break;
            }
        }
    };

    /**
     * Acts only while the stored music flag is true. true posts play and false posts stop; the
     * flag is kept either way.
     */
    public void isOpenMusic(boolean isOpen) {
        if (SPUtils.getInstance("sound_music_sp").getBoolean("is_open_music", false)) {
            if (isOpen) {//开启
                EventBus.getDefault().post(true, "stop_or_play_music");
                SPUtils.getInstance("sound_music_sp").put("is_open_music", true);
            } else {//结束
                EventBus.getDefault().post(false, "stop_or_play_music");
            }
        }
    }

    //非Vip弹窗
    private void showVipDialog() {
        // VIP users go straight to the sign dialog. Others see the VIP popup at most once per
        // stored day, and its confirm opens the sign dialog. The stored day defaults to today, so
        // on first run the shown flag decides; once the stored day differs from today the popup
        // shows again and both values are rewritten. Nothing shows when logged out.
        if (SPUserInfo.getUserVip() == 1) {
            showSignDialog();
            return;
        }

        if (XTimeUtils.getTimesYMD().equals(SPUtils.getInstance("show_vip_sp").getString("show_vip_dialog_day", XTimeUtils.getTimesYMD()))) {
            if (!SPUtils.getInstance("show_vip_sp").getBoolean("show_vip_dialog", false)) {
                if (isLogin()) {
                    new XPopup.Builder(getActivity()).asCustom(new VipViewPopup(getActivity(), new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            showSignDialog();
                        }
                    })).show();
                    SPUtils.getInstance("show_vip_sp").put("show_vip_dialog_day", XTimeUtils.getTimesYMD());
                    SPUtils.getInstance("show_vip_sp").put("show_vip_dialog", true);
                }
            }
        } else {
            if (isLogin()) {
                new XPopup.Builder(getActivity()).asCustom(new VipViewPopup(getActivity(), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        showSignDialog();
                    }
                })).show();
                SPUtils.getInstance("show_vip_sp").put("show_vip_dialog_day", XTimeUtils.getTimesYMD());
                SPUtils.getInstance("show_vip_sp").put("show_vip_dialog", true);
            }
        }
    }

    //签到弹窗
    private void showSignDialog() {
        // Same once-a-day scheme with its own preferences file; the analytics event is logged even
        // when the user is logged out and nothing is requested.
        if (XTimeUtils.getTimesYMD().equals(SPUtils.getInstance("show_sign_sp").getString("show_sign_dialog_day", XTimeUtils.getTimesYMD()))) {
            if (!SPUtils.getInstance("show_sign_sp").getBoolean("show_sign_dialog", false)) {
                EventIDConstant.setOnEvent(getActivity(), EventIDConstant.Top_sign_CK);
                if (isLogin()) {
                    mPresenter.getSignInfo();
                    SPUtils.getInstance("show_sign_sp").put("show_sign_dialog_day", XTimeUtils.getTimesYMD());
                    SPUtils.getInstance("show_sign_sp").put("show_sign_dialog", true);
                }
            }
        } else {
            EventIDConstant.setOnEvent(getActivity(), EventIDConstant.Top_sign_CK);
            if (isLogin()) {
                mPresenter.getSignInfo();
                SPUtils.getInstance("show_sign_sp").put("show_sign_dialog_day", XTimeUtils.getTimesYMD());
                SPUtils.getInstance("show_sign_sp").put("show_sign_dialog", true);
            }
        }
    }


    //广告弹窗
    private void showAdPopup(List<BannerBean> beans) {
        // Same once-a-day scheme as the VIP popup, kept in the show_ad_sp preferences and applied
        // only when logged in.
        if (SPUtils.getInstance().getBoolean("login_status")) {
            if (XTimeUtils.getTimesYMD().equals(SPUtils.getInstance("show_ad_sp").getString("show_ad_dialog_day", XTimeUtils.getTimesYMD()))) {
                if (!SPUtils.getInstance("show_ad_sp").getBoolean("show_ad_dialog", false)) {
                    new XPopup.Builder(getActivity()).asCustom(new AdPopup(getActivity(), beans)).show();
                    SPUtils.getInstance("show_ad_sp").put("show_ad_dialog_day", XTimeUtils.getTimesYMD());
                    SPUtils.getInstance("show_ad_sp").put("show_ad_dialog", true);
                }
            } else {
                new XPopup.Builder(getActivity()).asCustom(new AdPopup(getActivity(), beans)).show();
                SPUtils.getInstance("show_ad_sp").put("show_ad_dialog_day", XTimeUtils.getTimesYMD());
                SPUtils.getInstance("show_ad_sp").put("show_ad_dialog", true);
            }
        }
    }

    private void playVideo(int type, int number, int signType, View v, TextView amountTv) {

        // With ads on, music is paused, a rewarded video plays from the helper selected by
        // getADType, and the reward runs after completion; with ads off the reward runs at once.
        // number and signType carry caller-specific values: a rubbish id as signType for type 0,
        // position and sign day for 1 and 2, position and task id for 3.
        if (AdvertUtils.isOpenAdvert()) {
            //关闭背景音乐
            isOpenMusic(false);
            if ("CSJ".equals(AdvertUtils.getADType())) {
                TTVfHelper helper = new TTVfHelper(getActivity());
                helper.getRewardVideo(loadingDialog, new OnAdListener() {
                    @Override
                    public void onComplete() {
                        //开启背景音乐
                        isOpenMusic(true);
                        runRewardedAction(type, number, signType, v, amountTv);
                    }
                }, new OnShowListener() {
                    @Override
                    public void onShow() {
                        //穿山甲广告有误操作
                        try {
                            // Only the "CSJ" path applies the misoperation check; both paths
                            // report advertClick(2) when the video shows.
                            if (AdvertUtils.isMackMisOperation()) {
                                AdvertUtils.adMisOperation();
                            }
                            mPresenter.advertClick(2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                AdvertHelper helper = new AdvertHelper(getActivity());
                helper.showVideo(loadingDialog, new OnAdListener() {
                    @Override
                    public void onComplete() {
                        //开启背景音乐
                        isOpenMusic(true);
                        runRewardedAction(type, number, signType, v, amountTv);
                    }
                }, new OnShowListener() {
                    @Override
                    public void onShow() {
                        try {
                            mPresenter.advertClick(2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } else {
            runRewardedAction(type, number, signType, v, amountTv);
        }

    }

    private void runRewardedAction(int type, int number, int signType, View v, TextView amountTv) {

        // Type 0 clears the rubbish whose id arrived as signType, 1 runs a make-up sign with
        // signType 0, 2 a double sign with signType 5, and 3 claims a task reward with the task id
        // and position.
        switch (type) {
            case 0://清除垃圾广告
                try {
                    mPresenter.clearRubbish(signType, amountTv, v);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 1://补签
                try {
                    retroactiveVideo(v, number, signType, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
            case 2://双倍签到
                try {
                    doubleSign(v, number, signType, 5);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 3://视频任务
                try {
                    mPresenter.getRewards(signType, number);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    private void addGarbageItem(RubbishBean rubbishBean) {
        if (rubbishBean == null)
            return;
        if (flScreen == null)
            return;
        //先移除掉旧的
        for (int i = 0; i < flScreen.getChildCount(); i++) {
            // Rubbish ids share the id space of furniture and bear views in flScreen, so any child
            // carrying the same id is removed.
            if (flScreen.getChildAt(i).getId() == rubbishBean.getId()) {
                flScreen.removeViewAt(i);
                break;
            }
        }

        // Placed near the bottom of the screen: screen height minus 190 dp minus
        // OtherUtils.getNum(0, 320), with a left margin from OtherUtils.getNum(100, 720).
        int positionY = DensityUtils.getScreenHeight(getActivity()) - DensityUtils.dp2px(190.0f) - OtherUtils.getNum(0, 320);

        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.home_item, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(OtherUtils.getNum(100, 720), positionY, 0, 0);

        //根据实际需要带上值
        itemView.setId(rubbishBean.getId());

        ImageView item = (ImageView) itemView.findViewById(R.id.iv_item);
        TextView tvqp = (TextView) itemView.findViewById(R.id.tv_item_qp);
        if (rubbishBean.getReward() != null) {
            GlideUtils.getInstance().glideLoad(getActivity(), rubbishBean.getReward().getCover(), item, R.drawable.ic_honey_jar_store);
        } else {
            // Rubbish without a reward is not added at all.
            return;
        }

        RelativeLayout.LayoutParams params2;
        // Type 1 is the large kind, 50 dp with a hint bubble; others are 30 dp without it.
        if (rubbishBean.getRubbish_type() == 1) {
            //大件垃圾
            tvqp.setVisibility(View.VISIBLE);
            params2 = new RelativeLayout.LayoutParams(DensityUtils.dp2px(50.0f), DensityUtils.dp2px(50.0f));
            tvqp.setText("点我有惊喜哦～");

        } else {
            tvqp.setVisibility(View.GONE);
            params2 = new RelativeLayout.LayoutParams(DensityUtils.dp2px(30.0f), DensityUtils.dp2px(30.0f));

        }
        item.setLayoutParams(params2);
        TextView amountTv = (TextView) itemView.findViewById(R.id.tv_item_num);
        if (rubbishBean.getReward() != null) {
            amountTv.setText("+" + rubbishBean.getReward().getValue());
        } else {
            amountTv.setText("");
        }
        //垃圾点击时
        itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                getSoundOne();
                if (!isLogin()) {
                    EventBus.getDefault().post(true, "login_popup_visible");

                } else {
                    if (rubbishBean.getIs_receive() == 0) {
                        //未领取
                        if (rubbishBean.getRubbish_type() == 1) {
                            EventIDConstant.setOnEvent(getActivity(), EventIDConstant.Props_big_CK);
                            if (SPUserInfo.getUserVip() == 1) {
                                mPresenter.clearRubbish(rubbishBean.getId(), amountTv, v);
                            } else {
                                if (AdvertUtils.isOpenAdvert()) {
                                    new XPopup.Builder(getActivity()).asCustom(new GarbagePopup(getActivity(), new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            playVideo(0, 0, rubbishBean.getId(), v, amountTv);
                                        }
                                    })).show();
                                } else {
                                    mPresenter.clearRubbish(rubbishBean.getId(), amountTv, v);
                                }
                            }

                        } else {
                            EventIDConstant.setOnEvent(getActivity(), EventIDConstant.Props_small_CK);
                            mPresenter.clearRubbish(rubbishBean.getId(), amountTv, v);
                        }
                    }

                }
            }
        });

        // Appended as the last child, so it draws above the bear.
        flScreen.addView(itemView, flScreen.getChildCount(), params);
    }


    private void garbageAnimation(TextView amountTv, View item) {

        try {
            amountTv.setVisibility(View.VISIBLE);
            // Moves the +value text from half its own height below its place up to 1 px over 500
            // ms, then removes the whole rubbish view when the animation ends.
            mGarbageAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.ABSOLUTE, 1);
            mGarbageAnim.setDuration(500);
            mGarbageAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    try {
                        flScreen.removeView(item);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            amountTv.startAnimation(mGarbageAnim);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Subscriber(tag = "get_task_list")
    public void getTaskData(String taskName) {
        // Reloads the task list, which taskList forwards to the popup, and the user counts.
        try {
            mPresenter.getTaskList();
            mPresenter.getUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Subscriber(tag = "get_task_reward")
    public void getTaskReward(int i) {
        // Claims the reward with the task id and position stored in the sign-in popup; an empty id
        // does nothing, and with no popup built the call throws into the catch.
        try {
            if (!StringUtils.isEmpty(((SigninChartPopup) signinChartPopup).getTaskId()))
                mPresenter.getRewards(((SigninChartPopup) signinChartPopup).getTaskId(), ((SigninChartPopup) signinChartPopup).getTaskPosition());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called when an image request finishes; item is the new furniture view, or null when
     * initBackground calls it.
     */
    public interface AddFurnitureCallBack {
        void onLoadBack(View item);
    }

}
