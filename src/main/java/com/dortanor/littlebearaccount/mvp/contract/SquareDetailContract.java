package com.dortanor.littlebearaccount.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dortanor.littlebearaccount.mvp.model.entity.CommentBean;
import com.dortanor.littlebearaccount.mvp.model.entity.CommentRBean;
import com.dortanor.littlebearaccount.mvp.model.entity.HandDetailsBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * @Description 广场详情
 */
public interface SquareDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * The view receives a bean already parsed from the response, not the raw ObserverResponse.
         */
        void handDetails(HandDetailsBean handDetails);

        void follow(int type);

        void agree(boolean statue, int type);

        void collection(boolean statue, int type);

        /**
         * statue reports whether the request succeeded; the list holds one page of comments.
         */
        void commentList(boolean statue, List<CommentBean> commentBeanList);

        void addComment(CommentRBean commentRBean);
    }

    //使用IModel接口将Model返回的数据回调到Presenter中处理
    //必须要继承IModel接口
    interface Model extends IModel {

        Observable<ObserverResponse> getAgree(int id, int type);//文章，绘账操作类型

        Observable<ObserverResponse> getCollection(int id, int type);//文章，绘账操作类型

        /**
         * All three arguments are int, so a wrong order still compiles; keep uid, identityNum,
         * followType.
         */
        Observable<ObserverResponse> setFollow(int uid, int identityNum, int followType);

        Observable<ObserverResponse> getUserHandDetails(int textId);

        /**
         * textId, parentId and commentId are all int, so callers must keep this order exactly.
         */
        Observable<ObserverResponse> addHandComment(int textId, String content, int parentId, int commentId);

        /**
         * page counts pages of comments under textId.
         */
        Observable<ObserverResponse> getCommentList(int textId, int page);

    }
}
