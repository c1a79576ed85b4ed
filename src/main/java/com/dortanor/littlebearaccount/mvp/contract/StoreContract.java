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
         * hasNext tells the view whether another page exists, so paging can stop; isSuccess false
         * reports a failed load.
         */
        void setList(boolean isSuccess, List<FurnitureSortResponse> datas,boolean hasNext);

        /**
         * type is a String here, but batchBuyProduct takes it as an int.
         */
        void batchBuySuccess(int productId, String type);

        /**
         * count is the number of units bought, and position is the row to update.
         */
        void oddBuySuccess(int productId, int count, int position);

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

        Observable<ObserverResponse> batchBuyProduct(int itemId,int type);

        /**
         * Both arguments are int; keep itemId before count.
         */
        Observable<ObserverResponse> oddBuyProduct(int itemId,int count);

        Observable<ObserverResponse> getFurnitureSort(int page,int pageSize);

        Observable<ObserverResponse> getFurnitureList(int sortId);

        Observable<ObserverResponse> advertClick(int advertId);
    }
}
