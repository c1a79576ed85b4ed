/*
 * Contract for a sticker store detail screen. The model loads details by activity id and submits a
 * purchase built as a StickerPayRequest. The view receives the detail list and then a PayBean.
 */
package com.dortanor.littlebearaccount.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dortanor.littlebearaccount.mvp.model.entity.StickerDetailsBean;
import com.dortanor.littlebearaccount.mvp.model.entity.request.StickerPayRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;
import com.dortanor.littlebearaccount.mvp.model.entity.response.PayBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * @Description 贴纸商店详情
 */
public interface StickerDetailsContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void stickerDetails(List<StickerDetailsBean> stickerDetailsBeanList);

        void stickerBuy(PayBean payBean);
    }

    //使用IModel接口将Model返回的数据回调到Presenter中处理
    //必须要继承IModel接口
    interface Model extends IModel {
        Observable<ObserverResponse> getActivityDetails(int activityId);

        /**
         * The whole purchase goes in one request object rather than as separate arguments.
         */
        Observable<ObserverResponse> getGiftBuy(StickerPayRequest stickerPayRequest);
    }
}
