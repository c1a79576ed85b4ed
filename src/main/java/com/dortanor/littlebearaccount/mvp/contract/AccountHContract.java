package com.dortanor.littlebearaccount.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dortanor.littlebearaccount.mvp.model.entity.SquareBean;
import com.dortanor.littlebearaccount.mvp.model.entity.UserBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for a user's account home page: profile, square posts, and the follow, like and collect
 * toggles.
 */
public interface AccountHContract {

    /**
     * agree and collection hand back the changed SquareBean and its list position, so one row can
     * be updated without reloading the list. follow gets only the followType.
     */
    interface View extends IView {

        /**
         * 用户账本个人信息
         *
         * @param user
         */
        void account(UserBean user);


        /**
         * 广场列表
         *
         * @param isRefresh
         * @param list
         */
        void squareList(boolean isRefresh, List<SquareBean> list);


        /**
         * 关注用户
         *
         * @param followType
         */
        void follow(int followType);

        /**
         * 点赞取消点赞
         *
         * @param isAgree
         * @param square
         * @param position
         */
        void agree(boolean isAgree, SquareBean square, int position);

        /**
         * 收藏取消收藏
         *
         * @param isCollection
         * @param square
         * @param position
         */
        void collection(boolean isCollection, SquareBean square, int position);
    }

    /**
     * Each toggle takes type 1 to set and 2 to undo. getUserSquareList is paged by page, and
     * passing another user's id gives that user's home page.
     */
    interface Model extends IModel {
        /**
         * 用户账本个人信息
         *
         * @param userId 用户id
         */
        Observable<ObserverResponse> getAccountH(int userId);

        /**
         * 广场列表
         *
         * @param userId 用户ID  传入为他人账户首页
         * @param page
         * @return
         */
        Observable<ObserverResponse> getUserSquareList(int userId, int page);

        /**
         * 关注取消关注
         *
         * @param uid         被关注的用户id
         * @param identityNum 被关注用户的编号(unum)
         * @param followType  1：关注  2：取消关注
         * @return
         */
        Observable<ObserverResponse> setFollow(int uid, int identityNum, int followType);

        /**
         * * 点赞取消点赞
         *
         * @param squareId 广场id
         * @param type     1：点赞  2：取消点赞
         * @return
         */
        Observable<ObserverResponse> getAgree(int squareId, int type);

        /**
         * 收藏取消收藏
         *
         * @param squareId 广场id
         * @param type     1：收藏  2：取消收藏
         * @return
         */
        Observable<ObserverResponse> getCollection(int squareId, int type);
    }

}
