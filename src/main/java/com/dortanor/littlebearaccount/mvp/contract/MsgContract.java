package com.dortanor.littlebearaccount.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dortanor.littlebearaccount.mvp.model.entity.CommentRBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * The four message lists are paged by page on the Model side, but their view callbacks get no
 * isRefresh flag and all share CommentRBean. setFollow followType is 1 to follow and 2 to unfollow.
 * The view's follow receives back the followType and position.
 */
public interface MsgContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * 评论回复列表
         *
         * @param list
         */
        void commentReplyList(List<CommentRBean> list);

        /**
         * 收藏消息列表
         *
         * @param list
         */
        void collectionMessageList(List<CommentRBean> list);


        /**
         * 点赞消息列表
         *
         * @param list
         */
        void agreeMessageList(List<CommentRBean> list);

        /**
         * 粉丝消息列表
         *
         * @param list
         */
        void fansMessageList(List<CommentRBean> list);

        /**
         * 关注用户
         *
         * @param followType 是否关注
         * @param position   列表位置
         */
        void follow(int followType, int position);
    }

    //对于经常使用的关于model的方法可以定义到IModel中
    interface Model extends IModel {

        /**
         * 评论回复列表
         *
         * @return
         */
        Observable<ObserverResponse> getCommentReplyList(int page);

        /**
         * 收藏消息列表
         *
         * @return
         */
        Observable<ObserverResponse> collectionMessageList(int page);

        /**
         * 点赞消息列表
         *
         * @return
         */
        Observable<ObserverResponse> agreeMessageList(int page);

        /**
         * 粉丝消息列表
         *
         * @return
         */
        Observable<ObserverResponse> fansMessageList(int page);


        /**
         * 关注取消关注
         *
         * @param uid         被关注的用户id
         * @param identityNum 被关注用户的编号(unum)
         * @param followType  1：关注  2：取消关注
         * @return
         */
        Observable<ObserverResponse> setFollow(int uid, int identityNum, int followType);
    }

}
