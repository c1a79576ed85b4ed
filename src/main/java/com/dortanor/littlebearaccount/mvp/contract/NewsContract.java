/*
 * Declares the system-message list. The Model fetches one page of messages as an
 * Observable<ObserverResponse>. The View gets the NewsBean list with an isRefresh flag, or gets
 * networkError on a failure.
 */
package com.dortanor.littlebearaccount.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dortanor.littlebearaccount.mvp.model.entity.NewsBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import java.util.List;

public interface NewsContract {

    interface View extends IView {

        /**
         * 获取系统消息列表
         *
         * @param isRefresh
         * @param list
         */
        void load(boolean isRefresh, List<NewsBean> list);

        /**
         * 网络或服务错误
         */
        void networkError();
    }

    interface Model extends IModel {
        /**
         * 获取系统消息列表
         *
         * @param page 多页分页数
         * @return
         */
        Observable<ObserverResponse> getMessage(int page);
    }
}
