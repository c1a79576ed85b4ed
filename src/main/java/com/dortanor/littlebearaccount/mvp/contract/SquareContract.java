/*
 * Pairs a view with a model for the square feed. Each model method returns an RxJava Observable of
 * ObserverResponse, and each view method receives results as typed beans. A presenter sits between
 * them: it subscribes to a model call and passes the unwrapped data to the matching view method.
 */
package com.dortanor.littlebearaccount.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dortanor.littlebearaccount.mvp.model.entity.CommentRCountBean;
import com.dortanor.littlebearaccount.mvp.model.entity.SquareBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * @Description 广场接口
 */
public interface SquareContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * The view receives squareType alongside the beans, so a single callback can serve more
         * than one feed type.
         */
        void showSquare(String squareType,List<SquareBean> squareBeanList);

        void commentReplyCount(CommentRCountBean countBean);

        /**
         * position identifies the list row to update, and statue and squareBean are passed back
         * with it.
         */
        void agree(boolean statue, SquareBean squareBean, int position);

        void collection(boolean statue, SquareBean squareBean, int position);
    }

    //使用IModel接口将Model返回的数据回调到Presenter中处理
    //必须要继承IModel接口
    interface Model extends IModel {

        /**
         * page selects one page of the feed chosen by order and sinceTime.
         */
        Observable<ObserverResponse> getSquare(String order, int page, int sinceTime);

        Observable<ObserverResponse> getAgree(int id, int type);

        Observable<ObserverResponse> getCollection(int id, int type);

        Observable<ObserverResponse> getMessageCount();//评论未读数

    }
}
