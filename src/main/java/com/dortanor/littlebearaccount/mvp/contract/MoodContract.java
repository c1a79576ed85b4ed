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
 * saveMood cid is 0 treasure book, 1 single image, 2 three images, 3 five images, 4 voice, 5
 * video. fileId names the uploaded file package. longitude and latitude are passed as strings.
 */
public interface MoodContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * 保存心情
         *
         * @param message
         */
        void saveMood(String message);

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
         * @param cid            类型 (0:百宝书 1:单图 2:三图 3:五张图 4:语音 5:视频)
         * @param fileId         关联文件包ID
         * @param address        地址
         * @param diaryTime      日记显示时间
         * @param videoThumbnail 视频封面
         * @return
         */
        Observable<ObserverResponse> saveMood(int cid, int fileId, String address, String diaryTime, String videoThumbnail, String longitude, String latitude);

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
