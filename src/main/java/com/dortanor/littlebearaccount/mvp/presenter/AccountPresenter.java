/*
 * Presenter for editing a user's account: it uploads an image file, sends profile changes and
 * pages through avatar widget items. Each method asks AccountContract.Model for a request, runs it
 * through RxHelper.observableIO2Main with the root view, and on success passes the result to the
 * view. A page counter shared by getAvatarWidget calls drives paging, and onDestroy clears the
 * injected fields.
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
import com.dortanor.littlebearaccount.mvp.contract.AccountContract;
import com.dortanor.littlebearaccount.mvp.model.entity.PendantBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.PageData;
import com.dortanor.littlebearaccount.mvp.model.entity.response.UploadResponse;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class AccountPresenter extends BasePresenter<AccountContract.Model, AccountContract.View> {
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    ImageLoader mImageLoader;
    /**
     * Next widget page to request; it is reset to 1 when isR is true and raised by one after each
     * non-null page.
     */
    private int page = 1;

    @Inject
    public AccountPresenter(AccountContract.Model model, AccountContract.View rootView) {
        super(model, rootView);
    }


    /**
     * The path is wrapped in a File without any check here, so the file is only read when the
     * request body is written.
     */
    public void upLoadImg(String path){
        File file = new File(path);
        // The body carries the file's bytes with the media type multipart/form-data.
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Sends the file under the form field name file, with the file's own name as the file
        // name.
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file", file.getName(), photoRequestBody);
        mModel.updateFile(photo).compose(RxHelper.observableIO2Main(true, mRootView)).subscribe(new ErrorHandleSubscriberHelper<UploadResponse>(mErrorHandler, new TypeToken<UploadResponse>() {
        }.getType()) {
            @Override
            public void success(UploadResponse data) {
                Log.e("xxxx", "成功！");
                mRootView.upDataFile(data);
            }
        });
    }

    //修改用户信息
    public void updateUser(String head, String name, String signature,int widget) {
        // Sends all four keys on every call, even when some values are null; widget is autoboxed
        // to Integer.
        Map<String, Object> extra = new HashMap<>();
        extra.put("avatar", head);
        extra.put("nickname", name);
        extra.put("user_sign", signature);
        extra.put("widget", widget);
        mModel.updateUser(extra).compose(RxHelper.observableIO2Main(true, mRootView)).subscribe(new ErrorHandleSubscriberHelper<Object>(mErrorHandler, new TypeToken<Object>() {
        }.getType()) {
            @Override
            public void success(Object data) {
                Log.e("xxxx", "成功！");
                mRootView.updateUser(data);
            }
        });
    }

    /**
     * Same paging scheme as the account page's post list: a refresh requests page 1, and each
     * non-null result moves to the next page.
     */
    public void getAvatarWidget(boolean isR){
        if (isR) {
            page = 1;
        }
        mModel.getAvatarWidget(page).compose(RxHelper.observableIO2Main(false, mRootView)).subscribe(new ErrorHandleSubscriberHelper<PageData<PendantBean>>(mErrorHandler, new TypeToken<PageData<PendantBean>>() {
        }.getType()) {
            @Override
            public void success(PageData<PendantBean> data) {
                if (data != null) {
                    // Also passes data.getTotal(), so the view can compare the total with the
                    // items it has already loaded.
                    mRootView.getAvatarWidget(isR,data.getList(),data.getTotal());
                    page++;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
