/*
 * Handles the mood screen's network calls: loading a list of UserHandBean, uploading an image as a
 * multipart form part, and saving a mood entry. Each call gets an Rx stream from the MoodContract
 * model, composes it with RxHelper.observableIO2Main and the view, and subscribes an
 * ErrorHandleSubscriberHelper. That subscriber's success callback logs and passes the result to a
 * view method. No subscriber here overrides error handling, so failures go only to the helper's
 * base handling.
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
import com.dortanor.littlebearaccount.mvp.contract.MoodContract;
import com.dortanor.littlebearaccount.mvp.model.entity.UserHandBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.UploadResponse;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class MoodPresenter extends BasePresenter<MoodContract.Model, MoodContract.View> {
    /**
     * Set by field injection after construction and set to null in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MoodPresenter(MoodContract.Model model, MoodContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and drops the four injected references.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    public void getUserHand() {
        // The TypeToken tells the helper to parse the reply as List<UserHandBean>, and the list is
        // passed to the view unchanged.
        mModel.getUserHand()
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<UserHandBean>>(mErrorHandler, new TypeToken<List<UserHandBean>>() {
                }.getType()) {
                    @Override
                    public void success(List<UserHandBean> books) {
                        Log.e("xxxx", "成功！");
                        mRootView.getUserHandData(books);
                    }
                });
    }


    /**
     * 上传图片到服务器
     */
    public void upLoadImg(String path) {

        // The path is not checked here. OkHttp reads the file only when it writes the request
        // body, so a missing file fails during the upload, not at this line.
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field is named file and carries the file's own name; for example,
        // /sdcard/a/b.jpg is sent as b.jpg.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        mModel.updateFile(part)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<UploadResponse>(mErrorHandler, new TypeToken<UploadResponse>() {
                }.getType()) {

                    @Override
                    public void success(UploadResponse uploadResponse) {
                        Log.e("xxxx", "成功！");
                        mRootView.upDataFile(uploadResponse);
                    }

                });
    }


    /**
     * 上传图片到服务器
     */
    public void upLoadImg(File file) {

        // Same upload as the path overload, for callers that already hold a File.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        mModel.updateFile(part)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<UploadResponse>(mErrorHandler, new TypeToken<UploadResponse>() {
                }.getType()) {

                    @Override
                    public void success(UploadResponse uploadResponse) {
                        Log.e("xxxx", "成功！");
                        mRootView.upDataFile(uploadResponse);
                    }

                });
    }


    /**
     * 发布心情
     */
    public void saveMood(int id, int bookId, String cover, String title, String recordTime, String weatherText, String weatherPic) {
        // All values, including recordTime as a string, are passed unchanged to the
        // model.
        mModel.saveMood(id, bookId, cover, title, recordTime, weatherText, weatherPic)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    // The reply parameter id shadows the method's int id parameter, so the view
                    // receives the string the server returned, not the id passed in.
                    @Override
                    public void success(String id) {
                        Log.e("xxxx", "成功！");
                        mRootView.saveMood(id);
                    }

                });
    }


}
