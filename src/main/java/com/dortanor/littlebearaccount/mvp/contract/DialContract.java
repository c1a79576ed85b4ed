/*
 * Declares the lucky-wheel and blind-box screen. Model methods return an
 * Observable<ObserverResponse> for draw status, the wheel's winner list, the prize list, a draw, a
 * blind-box prize, address submission, a purchase by payWay, extra chances and ad clicks. The View
 * callbacks receive typed beans: DrawStatusBean, DialBean lists, BlindAwardBean, DrawOperationBean
 * and PayBean. They also receive a plain message string for added chances.
 */
package com.dortanor.littlebearaccount.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dortanor.littlebearaccount.mvp.model.entity.BlindAwardBean;
import com.dortanor.littlebearaccount.mvp.model.entity.DialBean;
import com.dortanor.littlebearaccount.mvp.model.entity.DrawOperationBean;
import com.dortanor.littlebearaccount.mvp.model.entity.DrawStatusBean;
import com.dortanor.littlebearaccount.mvp.model.entity.request.BlindAddrRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;
import com.dortanor.littlebearaccount.mvp.model.entity.response.PayBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * Describe : 转转盘契约类
 * </p>
 * ================================================
 */
public interface DialContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * 获取轮盘次数及状态信息
         *
         * @param bean
         */
        void drawStatus(DrawStatusBean bean);

        /**
         * 转盘中奖列表
         *
         * @param list
         */
        void turntableInfo(List<DialBean> list);

        /**
         * 转盘/盲盒奖品列表[1：转盘 2：盲盒]
         *
         * @param bean
         */
        void blindList(BlindAwardBean bean);

        /**
         * 抽奖操作[1:转盘 2：盲盒操作]
         *
         * @param bean
         */
        void drawOperation(DrawOperationBean bean);

        /**
         * 盲盒中奖
         *
         * @param bean
         */
        void blindPrize(DialBean bean);

        /**
         * This is the only View callback here that takes a PayBean. The others take draw or prize
         * data, or a message string.
         */
        void blindPay(PayBean bean);

        /**
         * 广告点击
         *
         * @param message
         */
        void addChance(String message);
    }

    //对于经常使用的关于model的方法可以定义到IModel中
    interface Model extends IModel {

        /**
         * 获取轮盘次数及状态信息
         *
         * @return
         */
        Observable<ObserverResponse> drawStatus();

        /**
         * 转盘中奖列表
         *
         * @return
         */
        Observable<ObserverResponse> turntableInfo();


        /**
         * 转转盘、开盲盒奖品列表
         *
         * @return
         */
        Observable<ObserverResponse> blindList();

        /**
         * 抽奖操作
         *
         * @return
         */
        Observable<ObserverResponse> drawOperation();

        /**
         * 盲盒中奖奖品
         *
         * @return
         */
        Observable<ObserverResponse> blindPrize();

        /**
         * 盲盒中奖奖品提交信息
         *
         * @param blindAddrRequest 盲盒实体对象
         * @return
         */
        Observable<ObserverResponse> blindAddr(BlindAddrRequest blindAddrRequest);

        /**
         * payWay is the only input. The result reaches the view through blindPay.
         */
        Observable<ObserverResponse> blindBuyPay(int payWay);

        /**
         * addChance takes no arguments. The View's addChance receives a plain message String
         * rather than a bean.
         */
        Observable<ObserverResponse> addChance();

        /**
         * Takes the ad's id as its only input. LaunchContract's advertClick names the same
         * parameter advertId.
         */
        Observable<ObserverResponse> advertClick(int id);

    }
}
