package com.dortanor.littlebearaccount.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dortanor.littlebearaccount.mvp.model.entity.SearchBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * Describe : 搜索契约类
 * </p>
 * ================================================
 */
public interface SearchContract {

    /**
     * isRefresh tells a first page of search results from later pages.
     */
    interface View extends IView {
        /**
         * 搜索列表
         *
         * @param isRefresh
         * @param list
         */
        void search(boolean isRefresh, List<SearchBean> list);
    }

    /**
     * type 1 searches sprites and users, 2 diaries, 3 square posts. Results are paged by page.
     */
    interface Model extends IModel {
        /**
         * 搜索
         *
         * @param name 搜索名称
         * @param type 1：精灵、用户  2: 日记，3：广场帖子
         * @param page
         * @return
         */
        Observable<ObserverResponse> getSearch(String name, int type, int page);
    }
}
