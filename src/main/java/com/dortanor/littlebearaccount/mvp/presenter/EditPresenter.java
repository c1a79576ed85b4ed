/*
 * Saves an edited template as a chain of asynchronous steps: save writes the rendered cover to a
 * file, upLoadCoverImg uploads it, upLoadImg uploads each distinct pending local image, upLoadJson
 * serializes and uploads the template, and saveText submits the collected fields. Each step is
 * started only from the previous step's success callback, so the order is fixed. The steps share
 * the template in temp and the growing field map in handMap. A failing step calls saveFail and
 * hideLoading on the view, and no later step runs. The remaining methods each make one model
 * request and pass a successful result to a matching view method.
 */
package com.dortanor.littlebearaccount.mvp.presenter;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.Log;

import com.bear.draw.entity.SerializeData;
import com.bear.draw.entity.TemplateData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dortanor.littlebearaccount.app.base.ErrorHandleSubscriberHelper;
import com.dortanor.littlebearaccount.app.utils.BitmapUtils;
import com.dortanor.littlebearaccount.app.utils.FileUtils;
import com.dortanor.littlebearaccount.app.utils.RxHelper;
import com.dortanor.littlebearaccount.app.utils.StringUtils;
import com.dortanor.littlebearaccount.mvp.contract.EditContract;
import com.dortanor.littlebearaccount.mvp.model.entity.ElementBean;
import com.dortanor.littlebearaccount.mvp.model.entity.FontBean;
import com.dortanor.littlebearaccount.mvp.model.entity.SaveHandBean;
import com.dortanor.littlebearaccount.mvp.model.entity.UserHandBean;
import com.dortanor.littlebearaccount.mvp.model.entity.response.UploadMoreResponse;
import com.dortanor.littlebearaccount.mvp.model.entity.response.UploadResponse;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The model and view come in through the constructor, and the four framework fields are set on the
 * instance after it has been constructed.
 */
@ActivityScope
public class EditPresenter extends BasePresenter<EditContract.Model, EditContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * The template being saved. Only save sets it, and upLoadImg reads temp.getViews() directly,
     * so save must run before any later step of the chain.
     */
    private TemplateData temp;

    /**
     * Fields sent by saveText. The caller supplies entries such as is_draft and id, which
     * upLoadJson reads, and the chain adds cover and resource. Nothing here clears it, so entries
     * from an earlier save stay in the map.
     */
    public Map<String, Object> handMap = new HashMap<>();

    @Inject
    public EditPresenter(EditContract.Model model, EditContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Entry point of the save chain. The loading indicator shown here is hidden only by a failure,
     * by upLoadJson's success, or by saveText's result.
     */
    public void save(Bitmap bitmap, TemplateData temp) {
        mRootView.showLoading();
        this.temp = temp;

        // The cover is written to a fixed file name, so each save overwrites the cover from the
        // previous save.
        String tempCoverPath = FileUtils.getTempPath() + "temp_cover_icon.png";
        boolean coverIcon = BitmapUtils.saveCoverBitmap(bitmap, tempCoverPath);
        // If the cover cannot be written, the chain stops before any network request is made.
        if (!coverIcon) {
            ToastUtils.showToast("封面图片保存失败");
            mRootView.saveFail();
            mRootView.hideLoading();
            return;
        }
        upLoadCoverImg(tempCoverPath);
    }

    /**
     * Uploads one file as a multipart part named "file". On success it stores the returned URL
     * under "cover" and starts the image uploads from the first view.
     */
    public void upLoadCoverImg(String path) {
        File file = new File(path);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        mModel.updateFile(body)
                .compose(RxHelper.observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<UploadResponse>(mErrorHandler, new TypeToken<UploadResponse>() {
                }.getType()) {
                    @Override
                    public void success(UploadResponse data) {
                        Log.e("xxxx", "成功！");
                        handMap.put("cover", data.getObject_url());
                        upLoadImg(0);
                    }

                    @Override
                    public void errorMessage(String msg) {
                        super.errorMessage(msg);
                        mRootView.saveFail();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Collects image views from index onward that still need uploading, meaning type 2 or type 4
     * views with an empty image URL and a local path. It groups them by local path so each file is
     * sent only once. imgMenu keeps the first view seen for each path, so its size always matches
     * upMenu and can size the parts array. For example, pending views A(p1), B(p1) and C(p2) give
     * upMenu {p1:[A,B], p2:[C]} and imgMenu [A,C], which means two parts are sent.
     */
    public void upLoadImg(int index) {
        List<SerializeData> imgMenu = new ArrayList<>();
        // views sharing the same local file are grouped so each file is uploaded once
        Map<String, List<SerializeData>> upMenu = new HashMap<>();
        for (int i = index; i < temp.getViews().size(); i++) {
            SerializeData view = temp.getViews().get(i);
            if (view.getType() == 2 && StringUtils.isEmpty(view.getImageUrl()) && !StringUtils.isEmpty(view.getResLocalPath())) {
                if (upMenu.containsKey(view.getResLocalPath())) {
                    List<SerializeData> temp = upMenu.get(view.getResLocalPath());
                    temp.add(view);
                } else {
                    List<SerializeData> temp = new ArrayList<>();
                    temp.add(view);
                    upMenu.put(view.getResLocalPath(), temp);
                    imgMenu.add(view);
                }
            }
            if (view.getType() == 4 && StringUtils.isEmpty(view.getImageUrl())
                    && !StringUtils.isEmpty(view.getResLocalPath()) && !StringUtils.isEmpty(view.getResLocalPath())) {
                if (upMenu.containsKey(view.getResLocalPath())) {
                    List<SerializeData> temp = upMenu.get(view.getResLocalPath());
                    temp.add(view);
                } else {
                    List<SerializeData> temp = new ArrayList<>();
                    temp.add(view);
                    upMenu.put(view.getResLocalPath(), temp);
                    imgMenu.add(view);
                }
            }
        }
        // When there is nothing to upload, the chain goes straight to the JSON step.
        if (imgMenu.size() <= 0) {
            upLoadJson();
        } else {
            MultipartBody.Part[] parts = new MultipartBody.Part[upMenu.size()];
            int i = 0;
            for (SerializeData view : imgMenu) {
                File images = new File(view.getResLocalPath());
                RequestBody requestImages =
                        RequestBody.create(MediaType.parse("multipart/form-data"), images);
                // The part's form name is the view id. The server response carries that id back,
                // and the success handler uses it to match each returned URL to its views.
                MultipartBody.Part bodyImage = MultipartBody.Part.createFormData(view.getId() + "", images.getName(), requestImages);
                parts[i] = bodyImage;
                i++;
            }
            mModel.batchUpdateFile(parts)
                    .compose(RxHelper.observableIO2Main(false, mRootView))
                    .subscribe(new ErrorHandleSubscriberHelper<List<UploadMoreResponse>>(mErrorHandler, new TypeToken<List<UploadMoreResponse>>() {
                    }.getType()) {
                        @Override
                        public void success(List<UploadMoreResponse> data) {
                            Log.e("xxxx", "成功！");
                            // Matches each pending view to the response entry with the same id,
                            // then copies that URL to every view that shares the matched local
                            // path. Example: A (id 5) and B share p1, and the response {id 5, url
                            // u} gives both A and B the URL u. This must finish before upLoadJson
                            // so the serialized template contains the new URLs.
                            for (SerializeData view : temp.getViews()) {
                                if ((view.getType() == 2 && StringUtils.isEmpty(view.getImageUrl()))
                                        || (view.getType() == 4 && StringUtils.isEmpty(view.getImageUrl())
                                        && !StringUtils.isEmpty(view.getResLocalPath()))) {
                                    for (UploadMoreResponse res : data) {
                                        if (view.getId() == res.getId() && upMenu.containsKey(view.getResLocalPath())) {
                                            List<SerializeData> temps = upMenu.get(view.getResLocalPath());
                                            for (SerializeData temp : temps) {
                                                temp.setImageUrl(res.getObject_url());
                                            }
                                        }
                                    }
                                }
                            }
                            upLoadJson();
                        }

                        @Override
                        public void errorMessage(String msg) {
                            super.errorMessage(msg);
                            mRootView.saveFail();
                            mRootView.hideLoading();
                        }
                    });
        }
    }

    /**
     * Serializes temp with Gson, writes it to a fixed temporary file, may also write a local copy,
     * and uploads the temporary file. Any exception thrown before the request is subscribed is
     * caught below and reported as a save failure.
     */
    public void upLoadJson() {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(temp);
            String tempFilePath = FileUtils.getTempPath() + "temp.json";

            File jsonFile = new File(tempFilePath);
            boolean createFile = FileUtils.createFile(jsonFile);
            // A failure to create or write the temporary file stops the chain before the upload.
            if (!createFile) {
                ToastUtils.showToast("保存失败");
                mRootView.saveFail();
                mRootView.hideLoading();
                return;
            }
            boolean writeFile = FileUtils.writeFile(jsonFile, json);
            if (!writeFile) {
                ToastUtils.showToast("保存失败");
                mRootView.saveFail();
                mRootView.hideLoading();
                return;
            }
            //保存本地json文件
            if (handMap != null) {
                String localName = "";
                // Objects.equals compares against a boxed Integer 0, so only an Integer 0 for
                // is_draft selects the user cache folder. Any other value, or a missing key,
                // selects the draft folder. An Integer id of 0 means no local copy is written.
                // Example: is_draft 0 and id 12 give getTemplatePath() + "UserCache/12/temp.json".
                if (Objects.equals(handMap.get("is_draft"), 0)) {
                    if (!Objects.equals(handMap.get("id"), 0)) {
                        localName = FileUtils.getTemplatePath() + "UserCache/" + handMap.get("id") + "/temp.json";
                    }
                } else {
                    if (!Objects.equals(handMap.get("id"), 0)) {
                        localName = FileUtils.getDraftPath() + handMap.get("id") + "/temp.json";
                    }
                }
                if (!StringUtils.isEmpty(localName)) {
                    File jsonLocalFile = new File(localName);
                    // An existing copy is deleted first so the write starts from a new file.
                    if (FileUtils.isFileExists(localName)) {
                        FileUtils.deleteFile(jsonLocalFile);
                    }
                    // The result of createFile is not checked here; only a failed write stops the
                    // chain.
                    FileUtils.createFile(jsonLocalFile);
                    boolean writeLocalFile = FileUtils.writeFile(jsonLocalFile, json);
                    if (!writeLocalFile) {
                        ToastUtils.showToast("保存失败");
                        mRootView.saveFail();
                        mRootView.hideLoading();
                        return;
                    }
                }
            }

            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), jsonFile);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", jsonFile.getName(), requestFile);
            mModel.updateFile(body)
                    .compose(RxHelper.observableIO2Main(false, mRootView))
                    .subscribe(new ErrorHandleSubscriberHelper<UploadResponse>(mErrorHandler, new TypeToken<UploadResponse>() {
                    }.getType()) {
                        @Override
                        public void success(UploadResponse data) {
                            Log.e("xxxx", "成功！");
                            // The uploaded JSON URL is stored under "resource", and the map, now
                            // holding cover and resource, is submitted next.
                            handMap.put("resource", data.getObject_url());
                            mRootView.hideLoading();
                            saveText(handMap);
                        }

                        @Override
                        public void errorMessage(String msg) {
                            super.errorMessage(msg);
                            mRootView.saveFail();
                            mRootView.hideLoading();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            mRootView.saveFail();
            mRootView.hideLoading();
        }
    }

    /**
     * Last step of the chain. It submits the field map and passes the returned SaveHandBean to the
     * view.
     */
    public void saveText(Map<String, Object> map) {
        mModel.saveText(map)
                .compose(RxHelper.observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<SaveHandBean>(mErrorHandler, new TypeToken<SaveHandBean>() {
                }.getType()) {
                    @Override
                    public void success(SaveHandBean data) {
                        mRootView.hideLoading();
                        mRootView.saveText(data);
                    }

                    @Override
                    public void errorMessage(String msg) {
                        super.errorMessage(msg);
                        mRootView.saveFail();
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * type_id is captured in the callback so the view knows which element category the returned
     * list belongs to.
     */
    public void getElement(int type_id) {
        mModel.getElement(type_id)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<ElementBean>>(mErrorHandler, new TypeToken<List<ElementBean>>() {
                }.getType()) {
                    @Override
                    public void success(List<ElementBean> data) {
                        mRootView.setElementData(type_id, data);
                    }
                });
    }

    public void getUserHand() {
        mModel.getUserHand()
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<UserHandBean>>(mErrorHandler, new TypeToken<List<UserHandBean>>() {
                }.getType()) {
                    @Override
                    public void success(List<UserHandBean> data) {
                        mRootView.getUserHandData(data);
                    }
                });
    }

    public void getFontStyle() {
        mModel.getFontStyle()
                .compose(RxHelper.observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<FontBean>>(mErrorHandler, new TypeToken<List<FontBean>>() {
                }.getType()) {
                    @Override
                    public void success(List<FontBean> data) {
                        mRootView.getFontData(data);
                    }
                });
    }

    /**
     * Forwards the server's string result for the given isVideo value to the view.
     */
    public void textReward(int isVideo) {
        mModel.textReward(isVideo)
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, new TypeToken<String>() {
                }.getType()) {
                    @Override
                    public void success(String data) {
                        mRootView.textReward(data);
                    }
                });
    }

    /**
     * Reports an advert click by id. The success result is discarded.
     */
    public void advertClick(int id) {
        mModel.advertClick(id)
                .compose(RxHelper.observableIO2Main(false, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<Object>(mErrorHandler, new TypeToken<Object>() {
                }.getType()) {
                    @Override
                    public void success(Object data) {
                    }
                });
    }

    /**
     * Forwards the returned SaveHandBean to the view's disableRelease.
     */
    public void disableRelease() {
        mModel.disable_release()
                .compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<SaveHandBean>(mErrorHandler, new TypeToken<SaveHandBean>() {
                }.getType()) {
                    @Override
                    public void success(SaveHandBean data) {
                        mRootView.disableRelease(data);
                    }
                });
    }
}
