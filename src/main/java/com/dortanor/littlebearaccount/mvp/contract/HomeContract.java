/*
 * Declares the little-nest home screen. The Model fetches home, default and user info, owned
 * furniture by type, furniture block order, tasks and rewards, banners, gifts, sign-in data, and
 * rubbish lists. It also signs in, clears rubbish, and saves bear dressing and furniture settings,
 * each as an Observable<ObserverResponse>. The View receives those results, several of them
 * together with the list position, view or request involved.
 */
package com.dortanor.littlebearaccount.mvp.contract;

import android.widget.TextView;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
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
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * Describe : 精灵小窝契约类
 * </p>
 * ================================================
 */
public interface HomeContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Gets the whole sign-in list. The later sign and gift callbacks each get one SignInBean
         * along with its position.
         */
        void signInfoInit(List<SignInBean> list);

        /**
         * Receives the whole HomeInfoResponse. addOrChangeFurniture later gets a single
         * FurnitureBean, the type nested in that response.
         */
        void homeInit(HomeInfoResponse response);

        /**
         * Receives the furniture blocks in their sort order as FurnitureBlockSortResponse items.
         */
        void setDecorateBlock(List<FurnitureBlockSortResponse> list);

        /**
         * furnitureCid identifies the category this owned-item list belongs to. settingSuccess
         * carries a furnitureCid in the same way, alongside the saved UploadFurnitureRequest.
         */
        void setDecorateItem(int furnitureCid, List<FurnitureOwnListResponse> list);

        /**
         * Receives the banner entries as BannerBean items. The Model's getADPopup is described as
         * fetching the carousel.
         */
        void adBanner(List<BannerBean> list);

        /**
         * 获取任务清单
         *
         * @param list
         */
        void taskList(List<TaskBean> list);

        /**
         * 获取福利信息  资源服务
         *
         * @param giftBean
         */
        void gift(android.view.View view, SignInBean signInBean, int position, int signDay, List<GiftBean> giftBean);

        /**
         * 签到
         *
         * @param position
         * @param number
         * @param signInBean
         * @param signType
         */
        void sign(int position, int number, SignInBean signInBean, int signType);

        /**
         * Takes the rubbish TextView and the vRubbishPoint View rather than data. The rubbishList
         * callback carries the RubbishBean entries.
         */
        void rubbish(TextView tvRubbish, android.view.View vRubbishPoint);

        /**
         * 清除垃圾
         *
         * @param rubbishList
         */
        void rubbishList(List<RubbishBean> rubbishList);

        /**
         * 奖励到账
         *
         * @param position 任务位置
         */
        void reward(int position);

        /**
         * Receives an isRefresh flag, an UploadBearRequest and the bearMoodImgs string.
         * UploadBearRequest is the same request type the Model's setBear takes.
         */
        void settingSuccessBear(boolean isRefresh, UploadBearRequest uploadRequest, String bearMoodImgs);

        /**
         * Receives one furniture entry as a HomeInfoResponse.FurnitureBean. The Model's
         * changeFurniture takes only a cid and is described as switching or adding furniture.
         */
        void addOrChangeFurniture(HomeInfoResponse.FurnitureBean furniture);

        /**
         * Receives the furnitureCid with an UploadFurnitureRequest, which is the request type the
         * Model's setFurnitureInfo takes.
         */
        void settingSuccess(int furnitureCid, UploadFurnitureRequest furnitureRequest);

        /**
         * 获取用户信息
         *
         * @param user
         */
        void setUser(UserBean user);

        /**
         * Takes no arguments, so the view gets no detail about which request failed.
         */
        void netWorkError();

        /**
         * 设置挂件失败
         */
        void settingError();
    }

    //对于经常使用的关于model的方法可以定义到IModel中
    interface Model extends IModel {


        /**
         * 获取用户首界面信息
         *
         * @return
         */
        Observable<ObserverResponse> getHomeInfo();

        /**
         * 获取默认用户信息
         *
         * @return
         */
        Observable<ObserverResponse> getDefaultInfo();

        /**
         * 根据分类来获取家具列表已拥有的家具和未拥有的家具的列表
         *
         * @param type
         * @return
         */
        Observable<ObserverResponse> getUserFurnitureList(int type);

        /**
         * 获取家具块的排序
         *
         * @return
         */
        Observable<ObserverResponse> getFurnitureBlockSort();

        /**
         * 获取任务清单
         *
         * @return
         */
        Observable<ObserverResponse> getTaskList();

        /**
         * 领取任务奖励
         *
         * @return
         */
        Observable<ObserverResponse> getRewards(int taskId);

        /**
         * 获取轮播图
         *
         * @return
         */
        Observable<ObserverResponse> getADPopup();

        /**
         * 获取福利信息
         *
         * @return
         */
        Observable<ObserverResponse> getGiftInfo();

        /**
         * 签到
         *
         * @return
         */
        Observable<ObserverResponse> sign(int day, int isDouble);

        /**
         * 获取用户信息
         *
         * @return
         */
        Observable<ObserverResponse> getUserInfo();

        /**
         * 垃圾清理
         *
         * @return
         */
        Observable<ObserverResponse> rubbishList();

        /**
         * 清除垃圾
         *
         * @return
         */
        Observable<ObserverResponse> clearRubbish(int rubbishId);

        /**
         * 获取签到信息
         *
         * @return
         */
        Observable<ObserverResponse> getSignInfo();


        /**
         * 用户的挂件 头像框 背景修改
         *
         * @return
         */
        Observable<ObserverResponse> setBear(UploadBearRequest uploadRequest);

        /**
         * 设置用户家具信息
         *
         * @return
         */
        Observable<ObserverResponse> setFurnitureInfo(UploadFurnitureRequest request);

        /**
         * 切换家具或者添加家具
         *
         * @return
         */
        Observable<ObserverResponse> changeFurniture(int cid);

        /**
         * 获取用户穿戴信息
         *
         * @return
         */
        Observable<ObserverResponse> userDressUpList();


        /**
         * 广告奖励点击
         *
         * @return
         */
        Observable<ObserverResponse> advertClick(int id);
    }
}
