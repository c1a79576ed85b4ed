package com.dortanor.littlebearaccount.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dortanor.littlebearaccount.mvp.model.entity.ElementBean;
import com.dortanor.littlebearaccount.mvp.model.entity.FontBean;
import com.dortanor.littlebearaccount.mvp.model.entity.SaveHandBean;
import com.dortanor.littlebearaccount.mvp.model.entity.UserHandBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Diary editor contract. saveText carries only a saved SaveHandBean, so failure needs its own
 * saveFail callback. disableRelease also returns a SaveHandBean when the diary is kept locally
 * instead of published. batchUpdateFile takes an array of parts where updateFile takes one.
 */
public interface EditContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * 保存日记文本
         *
         * @param bean
         */
        void saveText(SaveHandBean bean);

        /**
         * 保存日记文本失败处理
         */
        void saveFail();

        /**
         * 获取字体样式
         *
         * @param list
         */
        void getFontData(List<FontBean> list);

        /**
         * 获取用户主页账本信息
         * @param list
         */
        void getUserHandData(List<UserHandBean> list);

        /**
         * 设置用户的贴纸等内容
         *
         * @param type
         * @param list
         */
        void setElementData(int type, List<ElementBean> list);

        /**
         * 不再发日记保存到本地
         *
         * @param bean
         */
        void disableRelease(SaveHandBean bean);

        /**
         * Receives the message from the Model's textReward(isVideo) diary-reward request.
         */
        void textReward(String message);
    }

    //对于经常使用的关于model的方法可以定义到IModel中
    interface Model extends IModel {

        /**
         * 获取元素
         *
         * @param type
         * @return
         */
        Observable<ObserverResponse> getElement(int type);

        /**
         * 获取字体
         *
         * @return
         */
        Observable<ObserverResponse> getFontStyle();


        /**
         * 保存或更新日记
         *
         * @param request
         * @return
         */
        Observable<ObserverResponse> saveText(Map<String, Object> request);

        /**
         * 上传文件
         *
         * @param file
         * @return
         */
        Observable<ObserverResponse> updateFile(MultipartBody.Part file);


        /**
         * 批量上传文件
         *
         * @param files
         * @return
         */
        Observable<ObserverResponse> batchUpdateFile(MultipartBody.Part[] files);

        /**
         * 用户主页账本套餐、样式、账本列表
         *
         * @return
         */
        Observable<ObserverResponse> getUserHand();

        /**
         * 不再发日记保存到本地
         *
         * @return
         */
        Observable<ObserverResponse> disable_release();

        /**
         * 日记奖励
         *
         * @return
         */
        Observable<ObserverResponse> textReward(int isVideo);

        /**
         * Reports an ad click by ad id, the same call as in the Dial, Home and Launch contracts.
         */
        Observable<ObserverResponse> advertClick(int id);

    }
}
