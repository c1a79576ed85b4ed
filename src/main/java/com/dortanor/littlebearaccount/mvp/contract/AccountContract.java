package com.dortanor.littlebearaccount.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dortanor.littlebearaccount.mvp.model.entity.PendantBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;
import com.dortanor.littlebearaccount.mvp.model.entity.response.UploadResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Groups the account-editing screen's callbacks with its requests. Model calls return the raw
 * ObserverResponse, so turning it into PendantBean or UploadResponse happens outside these
 * interfaces.
 */
public interface AccountContract {

    /**
     * getAvatarWidget passes back whether the page was a refresh and the total count, so one
     * callback serves the first page and the ones after it.
     */
    interface View extends IView {

        /**
         * 修改用户信息
         *
         * @param response
         */
        void updateUser(Object response);

        /**
         * 获取挂件列表["-1:全部 0:头像  1:挂件"]
         *
         * @param isRefresh 是否刷新(第一页)
         * @param list      头像/挂件列表
         * @param total     总数
         */
        void getAvatarWidget(boolean isRefresh, List<PendantBean> list, int total);

        /**
         * 上传文件
         *
         * @param response
         */
        void upDataFile(UploadResponse response);
    }

    /**
     * The upload is named updateFile here but upDataFile on the View. They are paired by role, not
     * by name.
     */
    interface Model extends IModel {

        /**
         * 修改用户信息
         *
         * @param request 参数
         * @return
         */
        Observable<ObserverResponse> updateUser(Map<String, Object> request);

        /**
         * 获取挂件列表
         *
         * @param page 页码
         * @return
         */
        Observable<ObserverResponse> getAvatarWidget(int page);

        /**
         * 上传文件
         *
         * @param file
         * @return
         */
        Observable<ObserverResponse> updateFile(MultipartBody.Part file);
    }
}
