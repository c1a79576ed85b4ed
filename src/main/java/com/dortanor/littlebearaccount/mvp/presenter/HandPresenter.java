/*
 * Drives the notebook editor. It fetches the covers to pick from, checks and sets the PIN, uploads
 * a custom cover image, and saves or deletes a notebook, handing each server reply to a matching
 * view method. Every call follows the same path: a model observable, then
 * RxHelper.observableIO2Main with the view, then an ErrorHandleSubscriberHelper given the exact
 * reply type. A failure therefore never reaches the success callbacks below. The class keeps no
 * state between calls, and ordering such as uploading before saving is left to the view.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.littlebearaccount.app.base.ErrorHandleSubscriberHelper;
import com.dortanor.littlebearaccount.app.utils.RxHelper;
import com.dortanor.littlebearaccount.mvp.contract.HandContract;
import com.dortanor.littlebearaccount.mvp.model.entity.SetPwdBean;
import com.dortanor.littlebearaccount.mvp.model.entity.UserHandBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.UploadResponse;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter for creating, editing and deleting a notebook (cover, name, visibility, PIN).
 */
@ActivityScope
public class HandPresenter extends BasePresenter<HandContract.Model, HandContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public HandPresenter(HandContract.Model model, HandContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Catalogue covers to choose from.
     */
    public void getAllHandCover(int type, int id) {
        // A null list is dropped without calling the view, so the view keeps whatever covers it
        // already shows.
        mModel.getAllHandCover(type, id)
                .compose(RxHelper.<List<UserHandBean>>observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<UserHandBean>>(mErrorHandler, new TypeToken<List<UserHandBean>>() {
                }.getType()) {
                    @Override
                    public void success(List<UserHandBean> result) {
                        if (result != null) mRootView.getHandData(result);
                    }
                });
    }

    public void isSetPwd() {
        // Only this query passes false to observableIO2Main; every other call in this class passes
        // true.
        mModel.isSetPwd()
                .compose(RxHelper.<SetPwdBean>observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<SetPwdBean>(mErrorHandler, new TypeToken<SetPwdBean>() {
                }.getType()) {
                    @Override
                    public void success(SetPwdBean result) {
                        mRootView.isSetPwd(result);
                    }
                });
    }

    public void setPwd(String pwd) {
        // The String reply goes to the view unchanged; this class neither checks nor stores the
        // PIN.
        mModel.setPwd(pwd)
                .compose(RxHelper.<String>observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String result) {
                        mRootView.setPwd(result);
                    }
                });
    }

    /**
     * Uploads a local cover image as the multipart part "file"; the view then saves with its URL.
     */
    public void upLoadHandCover(String path) {
        // Example: the path /storage/pics/cover.jpg becomes a part named file with the filename
        // cover.jpg. OkHttp reads the file's bytes when it writes the request, not here, so the
        // file must still exist at that point.
        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        mModel.updateFile(part)
                .compose(RxHelper.<UploadResponse>observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<UploadResponse>(mErrorHandler, new TypeToken<UploadResponse>() {
                }.getType()) {
                    @Override
                    public void success(UploadResponse result) {
                        mRootView.upDataFile(result);
                    }
                });
    }

    /**
     * id 0 creates a new notebook, any other id updates that one.
     */
    public void saveUserHand(int id, String name, String cover, int coverId, int authority) {
        // The view receives the notebook the server returns, not the arguments that were sent.
        mModel.saveUserHand(id, name, cover, coverId, authority)
                .compose(RxHelper.<UserHandBean>observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<UserHandBean>(mErrorHandler, new TypeToken<UserHandBean>() {
                }.getType()) {
                    @Override
                    public void success(UserHandBean result) {
                        mRootView.saveHand(result);
                    }
                });
    }

    public void delHandBook(int id) {
        // The String reply goes to the view unchanged; nothing here removes the notebook from any
        // local list.
        mModel.delHand(id)
                .compose(RxHelper.<String>observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String result) {
                        mRootView.delHankBook(result);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // After the base teardown, the injected references are cleared, so the presenter stops
        // holding the Application and the other shared objects.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
