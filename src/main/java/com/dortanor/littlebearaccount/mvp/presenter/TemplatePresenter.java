/*
 * Loads a paged template list through TemplateContract.Model and hands each page to
 * TemplateContract.View.setData, keeping its own page counter that a refresh resets and each
 * successful load advances. The injected fields are set after construction and cleared in
 * onDestroy.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.littlebearaccount.app.base.ErrorHandleSubscriberHelper;
import com.dortanor.littlebearaccount.app.utils.RxHelper;
import com.dortanor.littlebearaccount.mvp.contract.TemplateContract;
import com.dortanor.littlebearaccount.mvp.model.entity.TemplateBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.PageData;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class TemplatePresenter extends BasePresenter<TemplateContract.Model, TemplateContract.View> {

    //标记当前第几页
    private int page = 1;

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public TemplatePresenter(TemplateContract.Model model, TemplateContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Drops the injected references after the base presenter is destroyed, so this presenter no
     * longer holds the Application or the managers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }


    /**
     * With isRefresh true the request restarts at page 1, otherwise it asks for the current page;
     * for example a refresh loads page 1, success moves page to 2, and the next call loads page 2.
     * There is no errorMessage override, so a failure is left to the base helper and page stays
     * where it was.
     */
    public void getData(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        mModel.getTemplate(page).compose(RxHelper.observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<PageData<TemplateBean>>(mErrorHandler, new TypeToken<PageData<TemplateBean>>() {

                }.getType()) {
                    @Override
                    public void success(PageData<TemplateBean> pageData) {
                        Log.e("xxxx", "成功！");
                        // isRefresh is passed through so the view can decide whether to replace
                        // its list or append this page to it.
                        mRootView.setData(isRefresh, pageData.getList());
                        page++;
                    }
                });
    }
}
