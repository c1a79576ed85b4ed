package com.dortanor.littlebearaccount.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

/**
 * ================================================
 * Describe : 启动页契约类
 * </p>
 * ================================================
 */
public interface LaunchContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

    }

    //对于经常使用的关于model的方法可以定义到IModel中
    interface Model extends IModel {

        /**
         * 获取广告
         *
         * @return
         */
        Observable<ObserverResponse> getAdvert();

        /**
         * 广告状态
         *
         * @param channel     [渠道名, UMENG_CHANNEL]
         * @param versionCode [版本号]
         * @return
         */
        Observable<ObserverResponse> adStatus(String channel,int versionCode);

        /**
         * 广告点击
         *
         * @param advertId [广告ID]
         * @return
         */
        Observable<ObserverResponse> advertClick(int advertId);
    }
}
