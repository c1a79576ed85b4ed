/*
 * Wraps the lucky wheel, sign-in draw and blind-box endpoints of the Api interface in plain
 * methods that each return an Observable of ObserverResponse. Every method asks the stored
 * IRepositoryManager for the Api service on each call and forwards its arguments, so the class
 * keeps no state beyond that manager. Only blindBuyPay builds a request object itself. blindAddr
 * passes the caller's request through, and blindPrizeList fixes the page size.
 */
package com.dortanor.littlebearaccount.mvp.model.api.service;

import com.jess.arms.integration.IRepositoryManager;
import com.dortanor.littlebearaccount.mvp.model.api.Api;
import com.dortanor.littlebearaccount.mvp.model.entity.request.BlindAddrRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.request.BlindPayRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

public class DialService {
    /**
     * Set only in the constructor. Every method reads it to obtain the Api service before making
     * its call.
     */
    IRepositoryManager mRepositoryManager;
    public DialService(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    /**
     * 获取大转盘基本信息
     * @return
     */
    public Observable<ObserverResponse> turntableInfo(){
        return mRepositoryManager.obtainRetrofitService(Api.class).turntableInfo();
    }

    /**
     * 获取签到情况
     * @return
     */
    public Observable<ObserverResponse> drawStatus(){
        return mRepositoryManager.obtainRetrofitService(Api.class).drawStatus();
    }

    /**
     * 抽奖（用一次抽奖机会）
     * @return
     */
    public Observable<ObserverResponse> drawOperation(){
        return mRepositoryManager.obtainRetrofitService(Api.class).drawOperation();
    }


    /**
     * 签到增加抽奖次数
     * @return
     */
    public Observable<ObserverResponse> addChance(){
        return mRepositoryManager.obtainRetrofitService(Api.class).addChance();
    }

    /**
     * list（盲盒结果，用户购买次数以及总次数
     * @return
     */
    public Observable<ObserverResponse> blindList(){
        return mRepositoryManager.obtainRetrofitService(Api.class).blind_list();
    }

    /**
     * 购买盲盒
     * @param payWay 支付方式 (1:微信 2:支付宝)
     * @return
     */
    public Observable<ObserverResponse> blindBuyPay(int payWay){
        BlindPayRequest request = new BlindPayRequest();
        // The pay way goes into the request body as p with no range check, so any other value
        // reaches the server as given.
        request.setP(payWay);
        return mRepositoryManager.obtainRetrofitService(Api.class).blind_pay(request);
    }

    /**
     * 开盲盒获取奖品
     */
    public Observable<ObserverResponse> blindPrize(){
        return mRepositoryManager.obtainRetrofitService(Api.class).blind_prize();
    }

    /**
     * 提交盲盒地址信息
     */
    public Observable<ObserverResponse> blindAddr(BlindAddrRequest request){
        // The caller builds and fills the request, and it is forwarded with no checks on its
        // fields.
        return mRepositoryManager.obtainRetrofitService(Api.class).blind_addr(request);
    }

    /**
     * The page number is forwarded unchanged and the size is always 10, so callers page through
     * prize records ten at a time.
     */
    public Observable<ObserverResponse> blindPrizeList(int page){
        return mRepositoryManager.obtainRetrofitService(Api.class).blind_prize_list(page,10);
    }
}
