package com.dortanor.littlebearaccount.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dortanor.littlebearaccount.mvp.model.entity.RankBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

/**
 * getUserRankList takes type as a String: "1" overall, "2" weekly. setFollow takes 1 to follow and
 * 2 to unfollow. followState 0 shows the follow prompt, 1 the unfollow prompt.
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
         * @param userId
         * @param followState
         */
        void follow(int userId, int followState);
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
         * @param userId      被关注的用户id
         * @param type        1：关注  2：取消关注
         * @param followState 关注类型[0：未关注(弹关注框) 1：已关注(弹取关框)]
         * @return
         */
        Observable<ObserverResponse> setFollow(int userId, int type, int followState);

    }

}
