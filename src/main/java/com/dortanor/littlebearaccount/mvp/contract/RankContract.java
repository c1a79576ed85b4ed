package com.dortanor.littlebearaccount.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dortanor.littlebearaccount.mvp.model.entity.RankBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

/**
 * getUserRankList takes type as a String: "1" overall, "2" weekly. setFollow takes followType 1 to
 * follow and 2 to unfollow. The view's follow receives back the followType and position.
 */
public interface RankContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * 获取排名(-广场使用,切勿删除)
         *
         * @param rankBean
         */
        void rankList(RankBean rankBean);

        /**
         * 关注用户
         *
         * @param followType
         * @param position
         */
        void follow(int followType, int position);
    }

    //对于经常使用的关于model的方法可以定义到IModel中
    interface Model extends IModel {
        /**
         * 获取排名(-广场使用,切勿删除)
         *
         * @param type 1：总排行  2:每周排名
         * @return
         */
        Observable<ObserverResponse> getUserRankList(String type);

        /**
         * 关注用户
         *
         * @param uid         被关注的用户id
         * @param identityNum 被关注用户的编号(unum)
         * @param followType  1：关注  2：取消关注
         * @return
         */
        Observable<ObserverResponse> setFollow(int uid, int identityNum, int followType);

    }

}
