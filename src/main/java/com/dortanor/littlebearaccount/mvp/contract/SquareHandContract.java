/*
 * Contract for a list of square items the user has acted on, split into two parallel flows: agree
 * and collection. Each flow has a paged list fetch in the model and a list callback in the view.
 * Each also has a toggle call whose result comes back to the view with the item and its row
 * position.
 */
package com.dortanor.littlebearaccount.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dortanor.littlebearaccount.mvp.model.entity.SquareBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * @Description 广场个人操作列表---点赞，收藏...
 */
public interface SquareHandContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * position lets the view update only the affected row instead of reloading the whole list.
         */
        void agree(boolean statue, SquareBean squareBean, int position);

        /**
         * isRefresh reports whether this page of items restarts the list.
         */
        void agreeList(boolean isRefresh, List<SquareBean> squareBeanList);

        void collection(boolean statue, SquareBean squareBean, int position);

        void collectionList(boolean isRefresh, List<SquareBean> squareBeanList);
    }

    //使用IModel接口将Model返回的数据回调到Presenter中处理
    //必须要继承IModel接口
    interface Model extends IModel {

        Observable<ObserverResponse> getAgree(int id, int type);

        Observable<ObserverResponse> getAgreeList(int page);

        Observable<ObserverResponse> getCollection(int id, int type);

        Observable<ObserverResponse> getCollectionList(int page);
    }
}
