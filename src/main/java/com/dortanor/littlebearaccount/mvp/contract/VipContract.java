/*
 * Contract for the VIP screen. The model loads the user, the VIP option list and a payment for a
 * chosen option. The view receives these as a UserBean, a VipBean list and a PayBean.
 */
package com.dortanor.littlebearaccount.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dortanor.littlebearaccount.mvp.model.entity.UserBean;
import com.dortanor.littlebearaccount.mvp.model.entity.VipBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;
import com.dortanor.littlebearaccount.mvp.model.entity.response.PayBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * @Description vip接口
 */
public interface VipContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void setUser(UserBean userBean);

        void vipList(List<VipBean> vipBeanList);

        void vipPay(PayBean payBean);
    }

    //使用IModel接口将Model返回的数据回调到Presenter中处理
    //必须要继承IModel接口
    interface Model extends IModel {
        Observable<ObserverResponse> getUserInfo();

        /**
         * id and payType are both int, so their order must be kept at call sites.
         */
        Observable<ObserverResponse> getVipPay(int id, int payType);

        Observable<ObserverResponse> getVipList();
    }
}
