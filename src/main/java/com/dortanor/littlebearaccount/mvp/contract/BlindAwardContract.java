/*
 * Declares the blind-box prize flow. The Model fetches one page of won prizes and submits delivery
 * details, each as an Observable<ObserverResponse>. The View receives the prize list with a
 * refresh flag, and the submitted id, name, address and telephone.
 */
package com.dortanor.littlebearaccount.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dortanor.littlebearaccount.mvp.model.entity.DialBean;
import com.dortanor.littlebearaccount.mvp.model.entity.request.BlindAddrRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * The Model's blindAddr takes a single BlindAddrRequest, while the View's blindAddr receives id,
 * name, address and telephone as separate values.
 */
public interface BlindAwardContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * 盲盒奖品中奖列表
         *
         * @param isRefresh
         * @param list
         */
        void blindList(boolean isRefresh, List<DialBean> list);

        /**
         * 盲盒奖品提交中奖信息
         *
         * @param id
         * @param name
         * @param address
         * @param telephone
         */
        void blindAddr(int id, String name, String address, String telephone);

    }

    //对于经常使用的关于model的方法可以定义到IModel中
    interface Model extends IModel {

        /**
         * 盲盒奖品中奖列表
         *
         * @return
         */
        Observable<ObserverResponse> blindPrizeList(int page);

        /**
         * 盲盒奖品提交中奖信息
         *
         * @param blindAddrRequest
         * @return
         */
        Observable<ObserverResponse> blindAddr(BlindAddrRequest blindAddrRequest);

    }
}
