package com.dortanor.littlebearaccount.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dortanor.littlebearaccount.mvp.model.entity.VersionBean;
import com.dortanor.littlebearaccount.mvp.model.entity.request.LoginRequest;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;
import com.dortanor.littlebearaccount.mvp.model.entity.response.Student;

import io.reactivex.Observable;

import java.util.List;

/**
 * Main screen contract: version check, login and registration, logout and account cancellation.
 */
public interface MainContract {

    /**
     * codeState and loginState get raw status codes. In loginState, 000001 means a wrong
     * verification code in one step and an unknown user (go to register-and-login) in another.
     */
    interface View extends IView {

        /**
         * 设置数据
         *
         * @param isRefresh
         * @param list
         */
        void setData(boolean isRefresh, List<Student> list);

        /**
         * 更新版本信息
         */
        void updateVersion(VersionBean versionBean);

        /**
         * Carries no reason. Status codes are reported separately through loginState.
         */
        void loginFailed();

        /**
         * 获取验证码 000000正常 000001：手机号错误，或一分钟内发送频率过快 000002：验证码发送失败/service 990001：失败/service }
         *
         * @param message
         */
        void codeState(String message);

        /**
         * 登录状态 [000000正常 000001：验证码错误 990001：失败/service ] [000000:存在用户 000001：不存在，进行注册登录，999999：服务器异常]
         *
         * @param state
         */
        void loginState(String state);

        /**
         * 是否绑定手机号
         *
         * @param isLogin
         * @param loginRequest 登录信息
         */
        void isBindPhone(boolean isLogin, LoginRequest loginRequest);

        /**
         * 注销成功
         */
        void cancellation();

        /**
         * 退出成功
         */
        void loginOutSuccess();
    }

    /**
     * getVersionInfo takes a dotted version string such as 1.0.1. adStatus takes the channel
     * name and the version code. registerAndLogin produces a random nickname and avatar.
     */
    interface Model extends IModel {
        /**
         * 获取新版本
         *
         * @param version 版本号 例如：1.0.1
         * @return
         */
        Observable<ObserverResponse> getVersionInfo(String version);

        /**
         * 注销账号
         *
         * @return
         */
        Observable<ObserverResponse> cancellation();


        /**
         * 获取广告
         *
         * @return
         */
        Observable<ObserverResponse> getAdvert();

        /**
         * 广告状态
         *
         * @param channel     [渠道名, UMENG_CHANNEL]
         * @param versionCode [版本号]
         * @return
         */
        Observable<ObserverResponse> adStatus(String channel, int versionCode);


        /**
         * 退出登录
         *
         * @return
         */
        Observable<ObserverResponse> loginOut();

        /**
         * 随机生成用户昵称，用户头像
         *
         * @return
         */
        Observable<ObserverResponse> registerAndLogin(LoginRequest request);

        /**
         * 获取验证码
         *
         * @return
         */
        Observable<ObserverResponse> getCode(String phone);


        /**
         * 手机号登录
         *
         * @param request
         * @return
         */
        Observable<ObserverResponse> userLogin(LoginRequest request);

        /**
         * 第三方登录
         *
         * @param request 接收第三方返回信息
         * @return
         */
        Observable<ObserverResponse> thirdLogin(LoginRequest request);
    }
}
