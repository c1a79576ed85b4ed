package com.dortanor.littlebearaccount.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dortanor.littlebearaccount.mvp.model.entity.SquareFFBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * @Description 广场关注，粉丝列表
 */
public interface SquareListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Fans and follows share SquareFFBean; statue reports whether the page loaded.
         */
        void fansList(boolean statue, List<SquareFFBean> squareFFBeanList);

        void followList(boolean statue, List<SquareFFBean> followBeanList);

        /**
         * position is the row whose follow state changed, and isFollow is the value the view
         * applies.
         */
        void follow(int isFollow, int position);
    }

    //使用IModel接口将Model返回的数据回调到Presenter中处理
    //必须要继承IModel接口
    interface Model extends IModel {

        Observable<ObserverResponse> getFansList(int userId, int page);

        Observable<ObserverResponse> getFollowList(int userId, int page);

        /**
         * The argument order is uid, identityNum, followType; all are int, so a swap goes
         * unnoticed.
         */
        Observable<ObserverResponse> setFollow(int uid, int identityNum, int followType);
    }
}
