package com.dortanor.littlebearaccount.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dortanor.littlebearaccount.mvp.model.entity.response.FurnitureSortResponse;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import java.util.List;

public interface StoreContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * isRefresh replaces the list instead of appending a page; isFurniture picks the
         * one-row-per-category layout.
         */
        void setList(boolean isFurniture, List<FurnitureSortResponse> list,boolean isRefresh);

        /**
         * position is the row to mark owned, and sortName is the bought dress-up's name.
         */
        void batchBuySuccess(int position, String sortName);

        /**
         * price is what the item cost, and position is the row to update.
         */
        void oddBuySuccess(int productId, int price, int position);

        void networkError();


    }

    //使用IModel接口将Model返回的数据回调到Presenter中处理
    //必须要继承IModel接口
    interface Model extends IModel {
        /**
         * Categories are paged by page and pageSize; the items of one category come from
         * getPasteList(sortId).
         */
        Observable<ObserverResponse> getPasteSort(int page,int pageSize);

        Observable<ObserverResponse> getPasteList(int sortId);

        Observable<ObserverResponse> shopDressUpList(int page);

        Observable<ObserverResponse> batchBuyProduct(int sortId,int isVideo);

        /**
         * Both arguments are int; keep productId before productFlag.
         */
        Observable<ObserverResponse> oddBuyProduct(int productId,int productFlag);

        Observable<ObserverResponse> getFurnitureSort(int page,int pageSize);

        Observable<ObserverResponse> getFurnitureList(int sortId);

        Observable<ObserverResponse> advertClick(int advertId);
    }
}
