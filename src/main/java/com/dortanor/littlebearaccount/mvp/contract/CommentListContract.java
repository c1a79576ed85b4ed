package com.dortanor.littlebearaccount.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dortanor.littlebearaccount.mvp.model.entity.CommentListBean;
import com.dortanor.littlebearaccount.mvp.model.entity.CommentRBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for a comment's detail page and its paged replies.
 */
public interface CommentListContract {

    /**
     * replyList items are CommentListBean, but commentDetails and addReply both use CommentRBean.
     */
    interface View extends IView {

        /**
         * 获取回复列表
         *
         * @param isRefresh
         * @param list      评论列表
         */
        void replyList(boolean isRefresh, List<CommentListBean> list);


        /**
         * 获取评论详情
         *
         * @param comment
         */
        void commentDetails(CommentRBean comment);

        /**
         * 发表回复
         */
        void addReply(CommentRBean comment);
    }

    /**
     * In addHandComment, parentId is the comment or reply answered and commentId the thread's
     * comment id; both are 0 for a comment on the post itself. content is limited to 2000
     * characters, punctuation included.
     */
    interface Model extends IModel {
        /**
         * 获取回复列表
         *
         * @param commentId 评论ID
         * @param page      列表多页分页数
         * @return
         */
        Observable<ObserverResponse> getReplyList(int commentId, int page);


        /**
         * 获取评论详情
         *
         * @param commentId 评论ID
         * @return
         */
        Observable<ObserverResponse> getCommentDetails(int commentId);

        /**
         * 添加评论
         *
         * @param textId    广场帖子ID
         * @param content   描述内容(中文2000字符以内,含标点字符)
         * @param parentId  回复的评论或回复ID，回复广场时传0
         * @param commentId 所属评论ID，回复广场时传0
         * @return
         */
        Observable<ObserverResponse> addHandComment(int textId, String content, int parentId, int commentId);
    }
}
