package com.dortanor.littlebearaccount.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dortanor.littlebearaccount.mvp.model.entity.UserHandBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;
import com.dortanor.littlebearaccount.mvp.model.entity.response.UploadResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * saveMood id is 0 for a new mood, otherwise the saved mood's id. bookId names the notebook.
 * cover, title, recordTime, weatherText and weatherPic are passed as strings.
 */
public interface MoodContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * 保存心情
         *
         * @param id
         */
        void saveMood(String id);

        /**
         * 上传文件
         *
         * @param response
         */
        void upDataFile(UploadResponse response);

        /**
         * 获取用户所有日记本信息
         * @param data
         */
        void getUserHandData(List<UserHandBean> data);
    }

    //对于经常使用的关于model的方法可以定义到IModel中
    interface Model extends IModel {

        /**
         * 保存日记
         *
         * @param id          心情ID (0:新建)
         * @param bookId      手账本ID
         * @param cover       封面
         * @param title       标题
         * @param recordTime  记录时间
         * @param weatherText 心情留言
         * @param weatherPic  心情图片
         * @return
         */
        Observable<ObserverResponse> saveMood(int id, int bookId, String cover, String title, String recordTime, String weatherText, String weatherPic);

        /**
         * 上传文件
         *
         * @param file
         * @return
         */
        Observable<ObserverResponse> updateFile(MultipartBody.Part file);

        /**
         * 获取用户所有日记本信息
         * @return
         */
        Observable<ObserverResponse> getUserHand();
    }

}
