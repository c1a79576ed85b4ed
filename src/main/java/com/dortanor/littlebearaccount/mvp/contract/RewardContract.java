/*
 * Declares the reward list screen. Its one Model call, getRewardList, returns an
 * Observable<ObserverResponse> for a String type. The View's single callback receives the result
 * as RewardBean items.
 */
package com.dortanor.littlebearaccount.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dortanor.littlebearaccount.mvp.model.entity.RewardBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import java.util.List;

public interface RewardContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * 获取分享列表
         *
         * @param list
         */
        void rewardList(List<RewardBean> list);
    }

    //对于经常使用的关于model的方法可以定义到IModel中
    interface Model extends IModel {
        /**
         * 获取分享列表
         *
         * @param type 1：广场 2：手账
         * @return
         */
        Observable<ObserverResponse> getRewardList(String type);
    }
}
