/*
 * Groups the square, social and message endpoints: listing and searching posts, likes and
 * collections, following, user home pages, rankings, comments and unread counts. Each method
 * obtains the Api service from the stored IRepositoryManager. It then either passes its arguments
 * directly or packs them into a new HashMap under the keys the endpoint takes. Every paged call
 * fixes the page size at 10, so callers only pick the page. Nothing is kept between calls apart
 * from the manager.
 */
package com.dortanor.littlebearaccount.mvp.model.api.service;

import com.jess.arms.integration.IRepositoryManager;
import com.dortanor.littlebearaccount.mvp.model.api.Api;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class SquareService {
    IRepositoryManager mRepositoryManager;

    public SquareService(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    /**
     * 获取广场列表
     */
    public Observable<ObserverResponse> getSquare(String order,int page , int sinceTime) {
        // Arguments reach getUserSquare as order, then page, then the fixed size 10, then
        // sinceTime, so the size sits between page and sinceTime.
        return mRepositoryManager.obtainRetrofitService(Api.class).getUserSquare(order,page,10,sinceTime);
    }

    /**
     * 点赞或取消
     */
    public Observable<ObserverResponse> getAgree(int textId, int type) {
        // getAgree and getCollection build the same map, with the post id under the key text and
        // the action under type. Only the endpoint differs.
        Map<String, Object> map = new HashMap<>();
        map.put("text", textId);
        map.put("type", type);
        return mRepositoryManager.obtainRetrofitService(Api.class).getUserAgree(map);
    }

    /**
     * 取消或收藏
     */
    public Observable<ObserverResponse> getCollection(int textId, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("text", textId);
        map.put("type", type);
        return mRepositoryManager.obtainRetrofitService(Api.class).getUserCollection(map);
    }


    /**
     * 搜索列表
     */
    public Observable<ObserverResponse> getSearch(String name,int type,int p) {
        // The Api order differs from this method's: name, then p as the page, then size 10, then
        // type last. Swapping p and type here would send the type as the page.
        return mRepositoryManager.obtainRetrofitService(Api.class).getSearch(name,p,10,type);
    }

    /**
     * 关注或取消
     */
    public Observable<ObserverResponse> setFollow(int uid,int unum, int type) {
        // uid, unum and type go into the map under their own names, with no check on their values.
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("unum", unum);
        map.put("type", type);
        return mRepositoryManager.obtainRetrofitService(Api.class).follow(map);
    }

    /**
     * 关注列表
     */
    public Observable<ObserverResponse> getFollowList(int u,int page) {
        // The follow, fans and user square lists all send the user as u, plus page and size 10, in
        // a map rather than as separate arguments.
        Map<String, Object> map = new HashMap<>();
        map.put("u", u);
        map.put("page", page);
        map.put("size", 10);
        return mRepositoryManager.obtainRetrofitService(Api.class).follow_list(map);
    }

    /**
     * 粉丝列表
     */
    public Observable<ObserverResponse> getFansList(int u,int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("u", u);
        map.put("page", page);
        map.put("size", 10);
        return mRepositoryManager.obtainRetrofitService(Api.class).fans_list(map);
    }

    /**
     * 点赞列表
     */
    public Observable<ObserverResponse> getAgreeList(int page) {
    return mRepositoryManager.obtainRetrofitService(Api.class).user_agree_list(page,10);
    }

    /**
     * 获取收藏列表
     */
    public Observable<ObserverResponse> getCollectionList(int page) {
        return mRepositoryManager.obtainRetrofitService(Api.class).user_collection_list(page,10);
    }

    /**
     * 获取用户主页
     */
    public Observable<ObserverResponse> getAccountH(int userId) {
        // The user id goes under the key u, the same key the list methods use for the user.
        Map<String, Object> map = new HashMap<>();
        map.put("u", userId);
        return mRepositoryManager.obtainRetrofitService(Api.class).user_home_page(map);
    }

    /**
     * 获取用户的广场
     */
    public Observable<ObserverResponse> getUserSquareList(int u,int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("u", u);
        map.put("page", page);
        map.put("size", 10);
        return mRepositoryManager.obtainRetrofitService(Api.class).user_square_list(map);
    }

    /**
     * 获取用户榜
     */
    public Observable<ObserverResponse> getUserRankList(String time) {
        // time is forwarded unchanged. getRewardList sends the same kind of value to
        // user_ranking_record.
        return mRepositoryManager.obtainRetrofitService(Api.class).user_ranking(time);
    }

    /**
     * 获取奖励列表
     */
    public Observable<ObserverResponse> getRewardList(String time) {
        return mRepositoryManager.obtainRetrofitService(Api.class).user_ranking_record(time);
    }

    /**
     * 获取广场详情
     */
    public Observable<ObserverResponse> getUserHandDetails(int textId) {
        // The post id goes under the key text, the same key getAgree and getCollection use.
        Map<String, Object> map = new HashMap<>();
        map.put("text", textId);
        return mRepositoryManager.obtainRetrofitService(Api.class).user_hand_details(map);
    }

    /**
     * 添加评论消息
     */
    public Observable<ObserverResponse> addHandComment(int text,String content,int parent,int comment) {
        // All four keys are always present. parent and comment are sent as given, with no check
        // that they refer to each other.
        Map<String, Object> map = new HashMap<>();
        map.put("text", text);
        map.put("content", content);
        map.put("parent", parent);
        map.put("comment", comment);
        return mRepositoryManager.obtainRetrofitService(Api.class).add_user_hand_comment(map);
    }

    /**
     * 获取评论列表
     */
    public Observable<ObserverResponse> getCommentList(int textId, int page) {
        // After textId, page and size 10, the call always adds a fixed 2 as its last argument, and
        // callers cannot change it.
        return mRepositoryManager.obtainRetrofitService(Api.class).comment_list(textId, page, 10, 2);
    }

    /**
     * 获取评论回复消息未读数量
     */
    public Observable<ObserverResponse> getCommentReplyCount() {
        return mRepositoryManager.obtainRetrofitService(Api.class).comment_reply_count();
    }

    /**
     * 获取未读消息数量
     */
    public Observable<ObserverResponse> getMessageCount() {
        return mRepositoryManager.obtainRetrofitService(Api.class).unread_message_count();
    }

    /**
     * 获取评论回复消息
     */
    public Observable<ObserverResponse> getCommentReplyList(int page) {
        return mRepositoryManager.obtainRetrofitService(Api.class).comment_reply_list(page, 10);
    }

    /**
     * 获取用户未读回复消息列表
     */
    public Observable<ObserverResponse> getReplyList(int commentId,int page) {
        // commentId and page are both forwarded in that order, followed by the fixed size 10.
        return mRepositoryManager.obtainRetrofitService(Api.class).reply_list(commentId,page, 10);
    }

    /**
     * 获取评论详情
     */
    public Observable<ObserverResponse> getCommentDetails(int id) {
        // The comment id is passed straight through as the only argument.
        return mRepositoryManager.obtainRetrofitService(Api.class).comment_details(id);
    }

    /**
     * 点赞列表
     */
    public Observable<ObserverResponse> agreeMessageList(int page) {
        return mRepositoryManager.obtainRetrofitService(Api.class).agree_message_list(page,10);
    }

    /**
     * 收藏列表
     */
    public Observable<ObserverResponse> collectionMessageList(int page) {
        return mRepositoryManager.obtainRetrofitService(Api.class).collection_message_list(page,10);
    }

    /**
     * 粉丝列表
     */
    public Observable<ObserverResponse> fansMessageList(int page) {
        return mRepositoryManager.obtainRetrofitService(Api.class).fans_message_list(page,10);
    }
}
