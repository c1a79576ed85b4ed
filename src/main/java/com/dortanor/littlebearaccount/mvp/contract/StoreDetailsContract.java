package com.dortanor.littlebearaccount.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dortanor.littlebearaccount.mvp.model.entity.response.FurnitureListResponse;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

public interface StoreDetailsContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * The whole list response is passed on, not unpacked into a list.
         */
        void setPasteList(FurnitureListResponse data);

        /**
         * productType is the type passed to batchBuyProduct (1 furniture set, 6 sticker pack), and
         * price is what the purchase cost.
         */
        void batchBuySuccess(int productType, int price);
    }

    //使用IModel接口将Model返回的数据回调到Presenter中处理
    //必须要继承IModel接口
    interface Model extends IModel {
        /**
         * The items of one sort are fetched in a single call, with no page.
         */
        Observable<ObserverResponse> getPasteList(int productSortId);

        Observable<ObserverResponse> batchBuyProduct(int sortId,int isVideo);

        Observable<ObserverResponse> advertClick(int advertId);
    }
}
