/*
 * Each method asks the repository manager for the Retrofit implementation of Api, calls exactly
 * one of its methods, and returns that call's Observable<ObserverResponse> without mapping,
 * retrying or scheduling it. Methods differ only in how they shape arguments. Most pass them
 * straight through. Some pack them into a HashMap under constant string keys or into a newly built
 * request object. A few always send one extra numeric argument (5, 10, 11 or 12). The only state
 * is the injected manager, so the methods need no call order, and nothing here subscribes to the
 * returned streams.
 */
package com.dortanor.littlebearaccount.mvp.model.api.service;

import com.jess.arms.integration.IRepositoryManager;
import com.dortanor.littlebearaccount.mvp.model.api.Api;
import com.dortanor.littlebearaccount.mvp.model.entity.request.LoginRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.request.ReportRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.request.RewardRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.request.RubbishRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.request.StickerPayRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.request.UploadBearRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.request.UploadFurnitureRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Callers must subscribe to each returned Observable themselves and handle its errors, since no
 * method here adds error handling or thread switching.
 */
public class UserService {
    /**
     * 用来管理网络请求层,以及数据缓存层
     */
    IRepositoryManager mRepositoryManager;

    /**
     * repositoryManager is stored without a null check, so a null only fails later, with a
     * NullPointerException on the first method call.
     */
    public UserService(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    //获取用户首页信息
    public Observable<ObserverResponse> getHomeInfo() {
        // Api is looked up again on every call rather than held in a field; whatever reuse of the
        // service object happens is up to the manager.
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .getHomeInfo();
    }

    //获取首启动时默认信息、底纹样式、运营时间等
    public Observable<ObserverResponse> getDefaultInfo() {
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .getDefaultInfo();
    }

    //积木-家具类型
    public Observable<ObserverResponse> getFurnitureBlockSort() {
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .getFurnitureBlockSort();
    }

    //积木-家具列表
    public Observable<ObserverResponse> getUserFurnitureList(int pasteId) {
        // pasteId is forwarded unchecked, so 0 or negative ids reach the server as they are.
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .getUserFurnitureList(pasteId);
    }

    //获取上传积木-家具所需信息
    public Observable<ObserverResponse> setFurnitureInfo(UploadFurnitureRequest furnitureRequest) {
        // The request object goes out exactly as the caller built it; no field is filled in or
        // validated here.
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .setFurnitureInfo(furnitureRequest);
    }

    //变更当前使用家具
    public Observable<ObserverResponse> changeFurniture(int pasteId) {
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .changeFurniture(pasteId);
    }


    //上传文件(单个)
    public Observable<ObserverResponse> updateFile(MultipartBody.Part file) {
        // The part must already carry its form name and body; this method only forwards it.
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .updateFile(file);
    }

    //上传文件(多个)
    public Observable<ObserverResponse> batchUpdateFile(MultipartBody.Part[] files) {
        // The array is forwarded as-is, with no check here for null or for zero elements.
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .batchUpdateFile(files);
    }

    //获取验证码
    public Observable<ObserverResponse> getCode(String mobile) {
        // mobile is not trimmed or format-checked before it is sent.
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .getCode(mobile);
    }

    //手机号登录注册
    public Observable<ObserverResponse> registerAndLogin(LoginRequest loginRequest) {
        // registerAndLogin, thirdLogin, bind and userLogin all take a LoginRequest but each calls
        // a different Api method, so which fields a caller must fill depends on the endpoint, not
        // on this class.
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .registerAndLogin(loginRequest);
    }

    //第三方登录
    public Observable<ObserverResponse> thirdLogin(LoginRequest loginRequest) {
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .thirdLogin(loginRequest);
    }

    //绑定手机号/第三方账号
    public Observable<ObserverResponse> bind(LoginRequest loginRequest) {
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .bind(loginRequest);
    }

    //日历签到信息
    public Observable<ObserverResponse> getSignInfo() {
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .getSignInfo();
    }

    //家具分类列表
    public Observable<ObserverResponse> getFurnitureSort(int page, int size) {
        // page and size are both forwarded untouched; unlike getUserBox or shopDressUpList, the
        // caller chooses the second value here.
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .getFurnitureSort(page, size);
    }

    //家具列表
    public Observable<ObserverResponse> getFurnitureList(int sortId) {
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .getFurnitureList(sortId);
    }

    //幸运箱分类
    public Observable<ObserverResponse> getPasteSort(int page, int size) {
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .getPasteSort(page, size);
    }

    //幸运箱列表
    public Observable<ObserverResponse> getPasteList(int sortId) {
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .getPasteList(sortId);
    }

    //抽卡单抽
    public Observable<ObserverResponse> oddBuyProduct(int productId, int productFlag) {
        // Takes a product id and a productFlag, while batchBuyProduct below takes a sort id and an
        // isVideo value instead; the two are not interchangeable.
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .oddBuyProduct(productId, productFlag);
    }

    //抽卡十连抽
    public Observable<ObserverResponse> batchBuyProduct(int sortId, int isVideo) {
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .batchBuyProduct(sortId, isVideo);
    }

    //签到
    public Observable<ObserverResponse> sign(int day, int isDouble) {
        // day and isDouble are sent as plain ints; no range is enforced for either here.
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .sign(day, isDouble);
    }

    //礼包详情
    public Observable<ObserverResponse> getGiftInfo() {
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .getGiftInfo();
    }

    //获取用户拥有的饰品列表
    public Observable<ObserverResponse> getUserHand() {
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .getUserHand();
    }

    //获取用户抽卡记录
    public Observable<ObserverResponse> getUserBox(int page) {
        // The second argument is fixed at 5, so callers can choose only the page.
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .getUserBox(page, 5);
    }

    //删除日记
    public Observable<ObserverResponse> delJournal(List<Integer> list) {
        // The whole list is stored as one value under the single key "id", so all ids travel as
        // one entry rather than one entry per id. An empty list is still sent, and a null list is
        // accepted too, because HashMap allows null values.
        Map<String, Object> map = new HashMap<>();
        map.put("id", list);
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .delJournal(map);
    }

    //获取日记列表
    public Observable<ObserverResponse> getJournalList(int bookId, int page, int size) {
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .getJournalList(bookId, page, size);
    }

    //操作权限封号用户操作移至离线
    public Observable<ObserverResponse> moveJournal(int id, int bookId, String time, String title) {
        // time is sent as "record_time". The order of the puts does not matter for a HashMap.
        Map<String, Object> map = new HashMap<>();
        // Map keys are snake_case (book_id, record_time) while the parameters are camelCase;
        // renaming a parameter must not change its key.
        map.put("id", id);
        map.put("book_id", bookId);
        map.put("title", title);
        map.put("record_time", time);
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .moveJournal(map);
    }

    //获取用户信息
    public Observable<ObserverResponse> getUserInfo() {
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .getUserInfo();
    }

    //获取版本更新信息
    public Observable<ObserverResponse> getVersionInfo(String time) {
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .getVersionInfo(time);
    }

    //退出登录接口
    public Observable<ObserverResponse> loginOut() {
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .loginOut();
    }

    //注销接口
    public Observable<ObserverResponse> cancellation() {
        // The Api method called here is getCancellation, not cancellation.
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .getCancellation();
    }

    //修改密码
    public Observable<ObserverResponse> updatePwd(String mobile, String code, String pwd) {
        // The map has three keys, mobile, code and pwd, all with String values; a null argument is
        // stored as a null value rather than rejected.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("pwd", pwd);
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .updatePwd(map);
    }

    //设置密码
    public Observable<ObserverResponse> setPwd(String pwd) {
        // setPwd and checkPwd build the same one-key map {"pwd": pwd} and differ only in which Api
        // method receives it.
        Map<String, Object> map = new HashMap<>();
        map.put("pwd", pwd);
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .setPwd(map);
    }

    //验证密码
    public Observable<ObserverResponse> checkPwd(String pwd) {
        Map<String, Object> map = new HashMap<>();
        map.put("pwd", pwd);
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .checkPwd(map);
    }

    //用户点击首页运营图
    public Observable<ObserverResponse> adStatus(String channel, int versionCode) {
        // channel and versionCode are forwarded as separate arguments, not packed into a map.
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .adStatus(channel, versionCode);
    }

    //设置用户信息
    public Observable<ObserverResponse> updateUser(Map<String, Object> map) {
        // The caller's map is passed on unchanged, so its keys and values alone decide what is
        // sent.
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .updateUser(map);
    }

    //点击登录界面中轮播图统计接口
    public Observable<ObserverResponse> advertClick(int type) {
        // type is autoboxed to Integer when it is put into the map.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .advertClick(map);
    }

    //发现广告位
    public Observable<ObserverResponse> getAdvert() {
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .getAdvert();
    }

    //获取VIP列表
    public Observable<ObserverResponse> getVipList() {
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .getVipList();
    }

    //购买VIP
    public Observable<ObserverResponse> getVipPay(int id, int pay_type) {
        // id is sent under the key "i" and pay_type under the key "p"; changing either key changes
        // what the server receives.
        Map<String, Object> map = new HashMap<>();
        map.put("i", id);
        map.put("p", pay_type);
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .getVipPay(map);
    }

    //登录注册
    public Observable<ObserverResponse> userLogin(LoginRequest request) {
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .userLogin(request);
    }

    //用户已拥有装扮信息
    public Observable<ObserverResponse> userDressUpList() {
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .userDressUpList();
    }

    //商城装扮列表
    public Observable<ObserverResponse> shopDressUpList(int page) {
        // The second argument is always 10, so only the page varies; compare getUserBox, which
        // always sends 5.
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .shopDressUpList(page, 10);
    }

    //保存所选角色
    public Observable<ObserverResponse> setBear(UploadBearRequest uploadBearRequest) {
        // Forwards to the snake_case Api method set_bear.
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .set_bear(uploadBearRequest);
    }

    //垃圾分类
    public Observable<ObserverResponse> rubbishList() {
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .rubbish_list();
    }

    //返回任务列表数据
    public Observable<ObserverResponse> getTaskList() {
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .get_task_list();
    }

    //领取奖励
    public Observable<ObserverResponse> getRewards(int id) {
        // A new RewardRequest is built on every call with only task set, so any other field it has
        // keeps its default value.
        RewardRequest rewardRequest = new RewardRequest();
        rewardRequest.setTask(id);
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .get_the_rewards(rewardRequest);
    }

    //问答模块-领取奖励
    public Observable<ObserverResponse> clearRubbish(int id) {
        // Same pattern as getRewards: a new RubbishRequest whose rubbish field is set to id, sent
        // to clear_the_rubbish.
        RubbishRequest rubbishRequest = new RubbishRequest();
        rubbishRequest.setRubbish(id);
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .clear_the_rubbish(rubbishRequest);
    }

    //返回用户举报内容列表
    public Observable<ObserverResponse> getReportList() {
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .get_report_list();
    }

    //提交举报
    public Observable<ObserverResponse> report(int u, String reason) {
        // u and reason are copied into a new ReportRequest; reason is not trimmed or checked for
        // empty.
        ReportRequest request = new ReportRequest();
        request.setU(u);
        request.setReason(reason);
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .report(request);
    }

    //返回禁止主题分享信息
    public Observable<ObserverResponse> disable_release() {
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .disable_release();
    }

    //获取头像挂件（拥有）
    public Observable<ObserverResponse> getAvatarWidget(int page) {
        // The second argument follows from page. page 1 sends 11, and any other page (0, 2, -5)
        // sends 12. The shop overload below always sends 12.
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .avatar_widget(page, page == 1 ? 11 : 12);
    }

    //获取头像挂件(商城)
    public Observable<ObserverResponse> getAvatarWidget(int page, int type) {
        // Unlike the owned overload, the second argument here is fixed at 12 whatever page is, and
        // type is passed as a third value.
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .get_avatar_widget(page, 12, type);
    }

    //返回活动地址和有效期
    public Observable<ObserverResponse> getActivity(int page) {
        // The second argument is always 10, as in shopDressUpList.
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .get_activity(page, 10);
    }

    //购买礼物 物品列表
    public Observable<ObserverResponse> getActivityDetails(int id) {
        // id is forwarded unchecked to activity_details.
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .activity_details(id);
    }

    //购买礼物
    public Observable<ObserverResponse> getGiftBuy(StickerPayRequest stickerPayRequest) {
        // The caller builds the StickerPayRequest, and it goes to purchase_activity_gift_bag
        // unchanged.
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .purchase_activity_gift_bag(stickerPayRequest);
    }

    //广告弹窗
    public Observable<ObserverResponse> getADPopup() {
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .get_advert_popup();
    }
}
