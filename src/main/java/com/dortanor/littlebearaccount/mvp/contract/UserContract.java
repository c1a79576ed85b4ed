/*
 * Contract for the personal center. The model exposes one Observable per server call: profile,
 * hand data, a paged box list, password, version, verification code, binding and journal deletion.
 * The view has a callback for most of these results, plus netWorkError. The view stays passive,
 * and each callback only receives data that is already decoded.
 */
package com.dortanor.littlebearaccount.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dortanor.littlebearaccount.mvp.model.entity.HandAccountBean;
import com.dortanor.littlebearaccount.mvp.model.entity.UserBean;
import com.dortanor.littlebearaccount.mvp.model.entity.UserHandBean;
import com.dortanor.littlebearaccount.mvp.model.entity.VersionBean;
import com.dortanor.littlebearaccount.mvp.model.entity.request.LoginRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * @Description 个人中心相关的接口
 */
public interface UserContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void setUser(UserBean user);

        void setUserHandData(List<UserHandBean> data);

        /**
         * isRefresh tells a first page from a later one; list holds the entries.
         */
        void setBoxData(boolean isRefresh, List<HandAccountBean> list);

        /**
         * position names the single box row to redraw rather than the whole list.
         */
        void refreshBox(int position);

        void updatePwd(boolean statue, String message);

        void updateVersion(VersionBean versionBean);

        void setPwd(String message, String inType);

        void netWorkError();

        void bindCallBack(int type);

        void codeState(String state);

    }

    //使用IModel接口将Model返回的数据回调到Presenter中处理
    //必须要继承IModel接口
    interface Model extends IModel {
        Observable<ObserverResponse> getUserInfo();

        Observable<ObserverResponse> getUserHand();

        /**
         * page selects which page of the box list to fetch; the view takes the result through
         * setBoxData.
         */
        Observable<ObserverResponse> getUserBox(int page);

        /**
         * All three values are Strings, so the compiler cannot catch a swapped order.
         */
        Observable<ObserverResponse> updatePwd(String mobile, String code, String pwd);

        Observable<ObserverResponse> setPwd(String pwd);

        /**
         * Checking a password is a separate call from setPwd; it takes upwd and returns its own
         * response.
         */
        Observable<ObserverResponse> checkPwd(String upwd);

        Observable<ObserverResponse> getVersionInfo(String version);

        Observable<ObserverResponse> getCode(String phoneNum);

        Observable<ObserverResponse> bind(LoginRequest loginRequest);

        /**
         * Takes a list of ids, so several journals can be removed in one request.
         */
        Observable<ObserverResponse> delJournal(List<Integer> journalId);

    }
}
