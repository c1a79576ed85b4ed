/*
 * Presenter for the home screen. Each public method makes one call on the injected model, passes
 * the stream through RxHelper.observableIO2Main together with the view, and subscribes an
 * ErrorHandleSubscriberHelper built from mErrorHandler and a Gson TypeToken for the expected
 * payload. On success, most methods hand the result straight to one mRootView callback. Some first
 * check for null or unwrap the list inside a PageData, and getUserInfo also stores the user
 * through SPUserInfo. The methods keep no state between calls, but every one of them needs
 * mErrorHandler, which onDestroy clears.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.littlebearaccount.app.base.ErrorHandleSubscriberHelper;
import com.dortanor.littlebearaccount.app.utils.RxHelper;
import com.dortanor.littlebearaccount.mvp.contract.HomeContract;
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
import com.dortanor.littlebearaccount.mvp.model.entity.response.PageData;
import com.dortanor.littlebearaccount.mvp.model.entity.response.SignResponse;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUserInfo;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Scoped per fragment. The model and view arrive through the constructor, while the other four
 * dependencies are set by field injection after construction.
 */
@FragmentScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    /**
     * Handed to every subscriber below. It is not private, so HomePresenter_MembersInjector in the
     * same package can assign it directly.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;


    /**
     * Dagger reaches this through HomePresenter_Factory.newInstance, and field injection happens
     * only afterwards, so the injected fields are still null inside the constructor.
     */
    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once these are cleared, any request method started afterwards would build its subscriber
        // with a null mErrorHandler, so requests must not be made after onDestroy.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 首页资源
     */
    public void getHomeInfo() {
        // Passes true as the first argument to observableIO2Main. getDefaultInfo, getSignInfo,
        // sign, getGIftInfo and getTaskList do the same, and every other request here passes
        // false.
        mModel.getHomeInfo()
                .compose(RxHelper.<HomeInfoResponse>observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<HomeInfoResponse>(mErrorHandler, new TypeToken<HomeInfoResponse>() {
                }.getType()) {

                    @Override
                    public void success(HomeInfoResponse result) {
                        mRootView.homeInit(result);
                    }
                });
    }

    /**
     * 默认资源
     */
    public void getDefaultInfo() {
        // Reports through the same homeInit callback as getHomeInfo, so the view receives both
        // kinds of data the same way.
        mModel.getDefaultInfo()
                .compose(RxHelper.<HomeInfoResponse>observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<HomeInfoResponse>(mErrorHandler, new TypeToken<HomeInfoResponse>() {
                }.getType()) {

                    @Override
                    public void success(HomeInfoResponse result) {
                        mRootView.homeInit(result);
                    }
                });
    }

    /**
     * 装饰物分类列表
     */
    public void getFurnitureBlockSort() {
        // The anonymous TypeToken subclass keeps the full generic type
        // List<FurnitureBlockSortResponse> at runtime, which a plain class literal cannot express.
        mModel.getFurnitureBlockSort()
                .compose(RxHelper.<List<FurnitureBlockSortResponse>>observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<FurnitureBlockSortResponse>>(mErrorHandler, new TypeToken<List<FurnitureBlockSortResponse>>() {
                }.getType()) {

                    @Override
                    public void success(List<FurnitureBlockSortResponse> result) {
                        mRootView.setDecorateBlock(result);
                    }
                });
    }

    /**
     * 装饰物列表
     */
    public void getUserFurnitureList(int type_id) {
        // type_id is sent to the model and also echoed back to setDecorateItem, so the view knows
        // which category the returned list belongs to.
        mModel.getUserFurnitureList(type_id)
                .compose(RxHelper.<List<FurnitureOwnListResponse>>observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<FurnitureOwnListResponse>>(mErrorHandler, new TypeToken<List<FurnitureOwnListResponse>>() {
                }.getType()) {

                    @Override
                    public void success(List<FurnitureOwnListResponse> result) {
                        mRootView.setDecorateItem(type_id, result);
                    }

                    @Override
                    public void errorMessage(String error) {
                        // The base error handling runs first and the view is then told through
                        // netWorkError, so a failed load reaches both.
                        super.errorMessage(error);
                        mRootView.netWorkError();
                    }
                });
    }

    /**
     * 用户装扮列表
     */
    public void getUserDressUpList() {
        mModel.userDressUpList()
                .compose(RxHelper.<PageData<FurnitureOwnListResponse>>observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<PageData<FurnitureOwnListResponse>>(mErrorHandler, new TypeToken<PageData<FurnitureOwnListResponse>>() {
                }.getType()) {

                    @Override
                    public void success(PageData<FurnitureOwnListResponse> result) {
                        if (result != null) {
                            // The dress-up list goes through the same setDecorateItem callback as
                            // getUserFurnitureList, but with category id -1 in place of a real
                            // type_id. A null page is reported as netWorkError, the same as a
                            // failed request.
                            mRootView.setDecorateItem(-1, result.getList());
                        } else
                            mRootView.netWorkError();
                    }

                    @Override
                    public void errorMessage(String error) {
                        super.errorMessage(error);
                        mRootView.netWorkError();
                    }
                });
    }

    /**
     * 向服务器上传装饰物信息
     */
    public void setFurnitureInfo(final UploadFurnitureRequest furnitureInfo) {
        mModel.setFurnitureInfo(furnitureInfo)
                .compose(RxHelper.<String>observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {

                    @Override
                    public void success(String result) {
                        // The result arrives as a string and is parsed as blockId, e.g. "240"
                        // becomes 240. A non-integer such as "12.5" throws. That exception is only
                        // printed, and the view gets neither settingSuccess nor settingError.
                        try {
                            int blockId = Integer.parseInt(result);
                            mRootView.settingSuccess(blockId, furnitureInfo);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Unlike the list loaders, this override does not call super.errorMessage, so
                    // a failed upload only triggers the view's settingError.
                    @Override
                    public void errorMessage(String error) {
                        mRootView.settingError();
                    }
                });
    }

    /**
     * 添加或者切换装饰物
     */
    public void changeFurniture(int furniture_id) {
        // The returned FurnitureBean is passed to addOrChangeFurniture without a null check.
        mModel.changeFurniture(furniture_id)
                .compose(RxHelper.<HomeInfoResponse.FurnitureBean>observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<HomeInfoResponse.FurnitureBean>(mErrorHandler, new TypeToken<HomeInfoResponse.FurnitureBean>() {
                }.getType()) {

                    @Override
                    public void success(HomeInfoResponse.FurnitureBean result) {
                        mRootView.addOrChangeFurniture(result);
                    }
                });
    }

    /**
     * 签到信息
     */
    public void getSignInfo() {
        mModel.getSignInfo()
                .compose(RxHelper.<List<SignInBean>>observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<SignInBean>>(mErrorHandler, new TypeToken<List<SignInBean>>() {
                }.getType()) {

                    @Override
                    public void success(List<SignInBean> result) {
                        mRootView.signInfoInit(result);
                    }
                });
    }

    /**
     * 签到
     */
    public void sign(int day, final int position, final int isDouble, final SignInBean bean, final int number, final int sign_type) {
        // Only day and isDouble go to the server. position, bean, number and sign_type are carried
        // along for the view callback.
        mModel.sign(day, isDouble)
                .compose(RxHelper.<SignResponse>observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<SignResponse>(mErrorHandler, new TypeToken<SignResponse>() {
                }.getType()) {

                    @Override
                    public void success(SignResponse result) {
                        // The server's count is used only when the response exists and getNum is
                        // positive. For example, num 20 is shown as 20, while a null response or
                        // num 0 falls back to the caller's number, say 10.
                        if (result != null && result.getNum() > 0)
                            mRootView.sign(position, result.getNum(), bean, sign_type);
                        else
                            mRootView.sign(position, number, bean, sign_type);
                    }
                });
    }

    /**
     * 礼物信息
     */
    public void getGIftInfo(final View view, final SignInBean signInBean, final int day, final int position) {
        // None of the four arguments reaches the model; they are only returned to gift together
        // with the fetched list. gift receives position before day, the reverse of this method's
        // parameter order.
        mModel.getGiftInfo()
                .compose(RxHelper.<List<GiftBean>>observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<GiftBean>>(mErrorHandler, new TypeToken<List<GiftBean>>() {
                }.getType()) {

                    @Override
                    public void success(List<GiftBean> result) {
                        mRootView.gift(view, signInBean, position, day, result);
                    }
                });
    }

    /**
     * 广告点击
     */
    public void advertClick(final int advert_id) {
        // The click is only reported. The empty success handler ignores the response and does not
        // notify the view.
        mModel.advertClick(advert_id)
                .compose(RxHelper.<Object>observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<Object>(mErrorHandler, new TypeToken<Object>() {
                }.getType()) {

                    @Override
                    public void success(Object result) {

                    }
                });
    }

    /**
     * 更新用户信息
     */
    public void getUserInfo() {
        mModel.getUserInfo()
                .compose(RxHelper.<UserBean>observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<UserBean>(mErrorHandler, new TypeToken<UserBean>() {
                }.getType()) {

                    @Override
                    public void success(UserBean result) {
                        // The user is written to SPUserInfo before the view is updated, so
                        // anything setUser reads from SPUserInfo already sees the new user.
                        SPUserInfo.setUser(result);
                        mRootView.setUser(result);
                    }
                });
    }

    /**
     * 上传小熊信息
     *
     * @param bearInfo 小熊信息
     */
    public void setBearInfo(final boolean isMove, final UploadBearRequest bearInfo, final String cover_url) {
        // Only bearInfo is sent. isMove and cover_url are simply handed back to
        // settingSuccessBear.
        mModel.setBear(bearInfo)
                .compose(RxHelper.<Object>observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<Object>(mErrorHandler, new TypeToken<Object>() {
                }.getType()) {

                    @Override
                    public void success(Object result) {
                        // An exception thrown by the view callback is caught and printed here, so
                        // it never reaches errorMessage or settingError.
                        try {
                            mRootView.settingSuccessBear(isMove, bearInfo, cover_url);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void errorMessage(String error) {
                        // As in setFurnitureInfo, super.errorMessage is not called, so only
                        // settingError reacts to a failure.
                        mRootView.settingError();
                    }
                });
    }

    /**
     * 任务列表
     */
    public void getTaskList() {
        mModel.getTaskList()
                .compose(RxHelper.<PageData<TaskBean>>observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<PageData<TaskBean>>(mErrorHandler, new TypeToken<PageData<TaskBean>>() {
                }.getType()) {

                    @Override
                    public void success(PageData<TaskBean> result) {
                        // A null page is ignored without notifying the view, unlike
                        // getUserDressUpList, which reports netWorkError.
                        if (result != null)
                            mRootView.taskList(result.getList());
                    }
                });
    }

    /**
     * 垃圾列表
     */
    public void getRubbishList() {
        mModel.rubbishList()
                .compose(RxHelper.<PageData<RubbishBean>>observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<PageData<RubbishBean>>(mErrorHandler, new TypeToken<PageData<RubbishBean>>() {
                }.getType()) {

                    @Override
                    public void success(PageData<RubbishBean> result) {
                        if (result != null)
                            mRootView.rubbishList(result.getList());
                    }
                });
    }

    /**
     * 领取奖励
     */
    public void getRewards(int taskId, final int position) {
        // Only taskId is sent. position identifies the item to update in the view.
        mModel.getRewards(taskId)
                .compose(RxHelper.<Object>observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<Object>(mErrorHandler, new TypeToken<Object>() {
                }.getType()) {

                    @Override
                    public void success(Object result) {
                        mRootView.reward(position);
                    }
                });
    }

    /**
     * 清理删除
     */
    public void clearRubbish(int rubbishId, final TextView item, final View itemView) {
        // Only rubbishId is sent. The two views are handed back so the matching item can be
        // updated.
        mModel.clearRubbish(rubbishId)
                .compose(RxHelper.<Object>observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<Object>(mErrorHandler, new TypeToken<Object>() {
                }.getType()) {

                    @Override
                    public void success(Object result) {
                        mRootView.rubbish(item, itemView);
                    }
                });
    }

    /**
     * 广告弹窗
     */
    public void getADPopup() {
        mModel.getADPopup()
                .compose(RxHelper.<PageData<BannerBean>>observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<PageData<BannerBean>>(mErrorHandler, new TypeToken<PageData<BannerBean>>() {
                }.getType()) {

                    @Override
                    public void success(PageData<BannerBean> result) {
                        // The banners come from the list inside PageData. If the page is null,
                        // nothing is shown and nothing is reported.
                        if (result != null)
                            mRootView.adBanner(result.getList());
                    }
                });
    }
}
