/*
 * Exposes the hand-account editing endpoints: element and cover lists, the user's books, fonts,
 * the private-book password, text saving and a text reward. Each method obtains the Api service
 * from the stored IRepositoryManager. It then either forwards its arguments directly or first
 * packs them into a new HashMap keyed by the names the endpoint takes. The class holds no state
 * besides the manager.
 */
package com.dortanor.littlebearaccount.mvp.model.api.service;

import com.jess.arms.integration.IRepositoryManager;
import com.dortanor.littlebearaccount.mvp.model.api.Api;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class EditService {
    /**
     * Stored by the constructor and read on every call. It is the only state the class has.
     */
    IRepositoryManager mRepositoryManager;

    public EditService(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    /**
     * 获取元素列表
     */
    public Observable<ObserverResponse> getElement(int type){
        return mRepositoryManager.obtainRetrofitService(Api.class).getElement(type);
    }
    /**
     * 获取系统的手账列表
     */
    public Observable<ObserverResponse> getAllHandCover(int type,int id){
        // Unlike most list calls in these services, both type and id come from the caller here.
        return mRepositoryManager.obtainRetrofitService(Api.class).getAllHandCover(type,id);
    }

    /**
     * 获取用户的手账本
     */
    public Observable<ObserverResponse> getUserHand(){
        return mRepositoryManager.obtainRetrofitService(Api.class).getUserHand();
    }

    /**
     * 新增编辑用户手账本信息
     */
    public Observable<ObserverResponse> saveUserHand(int id, String name, String cover, int coverId, int authority){
        // A fresh map is built on each call, and all five keys are always present. coverId goes
        // under the key cover_id, while the other values use their parameter names. A null name or
        // cover is still stored under its key, because HashMap accepts null values.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("name", name);
        map.put("cover", cover);
        map.put("cover_id", coverId);
        map.put("authority", authority);
        return mRepositoryManager.obtainRetrofitService(Api.class).saveUserHand(map);
    }

    /**
     * 获取字体
     */
    public Observable<ObserverResponse> getFontStyle(){
        return mRepositoryManager.obtainRetrofitService(Api.class).getFontStyle();
    }

    /**
     * 是否设置密码
     */
    public Observable<ObserverResponse> isSetPwd(){
        return mRepositoryManager.obtainRetrofitService(Api.class).isSetPwd();
    }

    /**
     * 设置私密手账密码
     */
    public Observable<ObserverResponse> setPwd(String pwd){
        // The password is put in the map unchanged under the key pwd, with no length or content
        // check here.
        Map<String, Object> map = new HashMap<>();
        map.put("pwd", pwd);
        return mRepositoryManager.obtainRetrofitService(Api.class).setPwd(map);
    }

    /**
     * 删除手账本
     */
    public Observable<ObserverResponse> delHandBook(int id){
        return mRepositoryManager.obtainRetrofitService(Api.class).delHand(id);
    }

    /**
     * 保存手账页文字编辑记录
     */
    public Observable<ObserverResponse> saveText(Map<String, Object> map){
        // The caller's map is passed straight through, so its keys must already be the ones
        // saveText expects.
        return mRepositoryManager.obtainRetrofitService(Api.class).saveText(map);
    }

    /**
     * isVideo is forwarded unchanged, and no value is rejected here.
     */
    public Observable<ObserverResponse> textReward(int isVideo){
        return mRepositoryManager.obtainRetrofitService(Api.class).textReward(isVideo);
    }
}
