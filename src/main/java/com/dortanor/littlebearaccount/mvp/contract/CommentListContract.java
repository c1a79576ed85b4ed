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
     * In addHandComment, pid depends on type: 1 takes the square post id, 2 a comment id, 3 a
     * reply id. Type 3 is only for the comment detail page. content is limited to 2000 characters,
     * punctuation included.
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
         * @param id      单据id
         * @param content 描述内容(中文2000字符以内,含标点字符)
         * @param type    1：回复广场  2：回复评论  3：回复回复（仅限评论详情）
         * @param pid     回复的id，type=1时传回复广场帖子ID，type=2：传回复评论ID，type=3：传回复ID
         * @return
         */
        Observable<ObserverResponse> addHandComment(int id, String content, int type, int pid);
    }
}
