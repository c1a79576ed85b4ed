/*
 * Declares reporting. The Model fetches the report topics and submits a report from an int id and
 * a reason string. The View gets the ReportBean list, and a no-argument report() once a report
 * goes through.
 */
package com.dortanor.littlebearaccount.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dortanor.littlebearaccount.mvp.model.entity.ReportBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import java.util.List;

public interface ReportContract {

    interface View extends IView {
        /**
         * 获取举报主题列表回调
         *
         * @param list
         */
        void reportList(List<ReportBean> list);

        /***
         * 举报回调
         */
        void report();

    }

    interface Model extends IModel {
        /**
         * 获取举报主题列表
         */
        Observable<ObserverResponse> getReportList();


        /**
         * 举报
         *
         * @param id
         * @param reason
         */
        Observable<ObserverResponse> report(int id,String reason);

    }

}
