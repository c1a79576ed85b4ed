/*
 * Downloads either a single image or a drawing template together with the images and fonts it
 * references, showing a cancellable progress popup. In template mode the JSON is fetched to
 * localFile, or taken from setTemplate, and parsed on a worker thread. crateDownList then queues
 * one Aria download per missing resource, and taskComplete fills each view's local path. Once the
 * queue empties, ThreadWrite converts images to .zd files, preloads bitmaps and writes the updated
 * JSON. Worker threads report back through the handler, so callbacks and progress run on the
 * thread that created the helper, and destroy unregisters from Aria and drops pending messages.
 */
package com.dortanor.littlebearaccount.mvp.ui.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.bear.draw.entity.SerializeData;
import com.bear.draw.entity.TemplateData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dortanor.littlebearaccount.app.utils.BitmapUtils;
import com.dortanor.littlebearaccount.app.utils.FileUtils;
import com.dortanor.littlebearaccount.app.utils.Md5Utils;
import com.dortanor.littlebearaccount.app.utils.StringUtils;
import com.dortanor.littlebearaccount.mvp.ui.dialog.GifLoadingPopup;
import com.dortanor.picturecipher.JniManager;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import me.zyq.picturelib.utils.PermissionsConstant;
import me.zyq.picturelib.utils.PermissionsUtils;

public class DownloadHelper {

    private static String TAG = "DOWN_HELPER";
    private String downUrl = "";
    private String saveDir = "";
    private File localFile;
    private Context mContext;
    private DownloadCallBack callBack;
    /**
     * Pending resource downloads, keyed by the resolved URL that Aria reports as the task key and
     * mapped to the owning view's "id/type". An empty map means every resource is present, which
     * triggers writeAndCopyFile.
     */
    private Map<String, String> downTasks = new HashMap<>();
    /**
     * Paths of finished type 2 image downloads, which zdSave converts to .zd files; type 4 images
     * stay as downloaded.
     */
    private List<String> downFiles = new ArrayList<>();
    private JniManager jniManager = new JniManager();
    private GifLoadingPopup gifPopup;
    private BasePopupView gifLoadingPopup;
    private ThreadWrite threadWrite;
    /**
     * Number of downloads queued by the last crateDownList, used as the denominator for the 10 to
     * 70 progress range.
     */
    private int count = 0;
    /**
     * isDownTemplate selects template mode over single-image mode in taskComplete and onTaskFail.
     * isDraftTemplate is set by setTemplate. isStartLoad marks a template load the popup may still
     * cancel. isLoadTemp records that a resource finished, so cancelling removes saveDir.
     * isWriteTemp marks that ThreadWrite has started.
     */
    private boolean isDownTemplate, isDraftTemplate, isStartLoad = false, isLoadTemp = false, isWriteTemp = false;
    private TemplateData template;
    // what: 0 finished, 1 download failed, 2 template read, 3 template read failed, 4 progress in arg1
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (callBack != null) {
                    callBack.onFinish();
                }
            } else if (msg.what == 1) {
                if (callBack != null) {
                    callBack.onFile("下载失败");
                }
            } else if (msg.what == 2) {
                System.gc();
                crateDownList();
            } else if (msg.what == 3) {
                onError("模板文件读取失败");
            } else if (msg.what == 4) {
                setProgress(msg.arg1);
            }
        }
    };

    public interface DownloadCallBack {

        void onFinish();

        void onFile(String msg);

    }

    public interface OnPermissionListener {
        void accept(Boolean isOK);
    }

    public DownloadHelper(Context context) {
        this.mContext = context;
        // Registering lets Aria deliver this helper's task events through the listener proxy;
        // destroy undoes it.
        Aria.download(this).register();
    }

    public DownloadHelper setDownUrl(String downUrl) {
        this.downUrl = downUrl;
        return this;
    }

    public DownloadHelper setSaveDir(String saveDir) {
        this.saveDir = saveDir;
        return this;
    }

    public DownloadHelper setLocalFile(File localFile) {
        this.localFile = localFile;
        return this;
    }

    public DownloadHelper setCallBack(DownloadCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Draft mode: templateStart skips the JSON download, and ThreadWrite skips the extra copy
     * under getTempPath.
     */
    public DownloadHelper setTemplate(TemplateData template) {
        this.template = template;
        isDraftTemplate = true;
        return this;
    }

    /**
     * Removes any Aria tasks, dismisses the popup and clears queued handler messages, so no queued
     * finish or failure reaches the callback afterwards.
     */
    public void destroy() {
        dismissPopup();
        if (Aria.download(this).getTotalTaskList().size() > 0) {
            Aria.download(this).removeAllTask(false);
        }
        Aria.download(this).destroy();
        Aria.download(this).unRegister();
        handler.removeCallbacksAndMessages(null);
        template = null;
        jniManager = null;
        if (downTasks != null) {
            downTasks.clear();
        }
        if (downFiles != null) {
            downFiles.clear();
        }
        // Dropping the field does not stop a ThreadWrite that is already running; it keeps its own
        // template reference and still writes its files.
        if (threadWrite != null) {
            threadWrite = null;
        }
    }

    /**
     * Single-file mode. If localFile already exists, the callback finishes at once. Otherwise the
     * file is created and one download to it starts, and its completion reaches onFinish through
     * taskComplete.
     */
    public void imageStart(final Activity activity) {
        getPermission(activity, new OnPermissionListener() {
            @Override
            public void accept(Boolean isOK) {
                if (isOK) {
                    showPopup();
                    isDownTemplate = false;
                    if (!FileUtils.isFileExists(localFile.getPath())) {
                        if (FileUtils.createFile(localFile)) {
                            Aria.download(this).load(downUrl).setFilePath(localFile.getPath()).create();
                        } else {
                            if (callBack != null) {
                                callBack.onFile("文件创建失败");
                            }
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onFinish();
                        }
                    }
                } else {
                    callBack.onFile("请开启文件储存权限");
                }
            }
        });
    }

    /**
     * Resets the flags for a fresh template load. With a template already set, resource queuing
     * starts at once. Otherwise any old localFile is deleted so the JSON is fetched anew, and its
     * completion drives readJson.
     */
    public void templateStart(final Activity activity) {
        getPermission(activity, new OnPermissionListener() {
            @Override
            public void accept(Boolean isOK) {
                if (isOK) {
                    showPopup();
                    // Progress runs 5 at start, 10 when parsing, 10 to 70 across resource
                    // downloads, 90 while writing and 100 when done.
                    setProgress(5);
                    isDownTemplate = true;
                    isWriteTemp = false;
                    isStartLoad = true;
                    isLoadTemp = false;
                    if (template != null) {
                        crateDownList();
                    } else {
                        if (FileUtils.isFileExists(localFile.getPath())) {
                            String path = localFile.getPath();
                            FileUtils.deleteFile(localFile);
                            localFile = new File(path);
                        }
                        if (FileUtils.createFile(localFile)) {
                            Aria.download(this).load(downUrl).setFilePath(localFile.getPath()).create();
                        } else {
                            if (callBack != null) {
                                callBack.onFile("文件创建失败");
                            }
                        }
                    }
                } else {
                    callBack.onFile("请开启文件储存权限");
                }
            }
        });
    }

    /**
     * Requests read and write storage together, and calls the listener only when both are granted.
     * On denial, if the permission is still missing, the user is offered a jump to the app
     * settings and the listener is not called.
     */
    private void getPermission(Activity activity, OnPermissionListener onPermissionListener) {
        new RxPermissions((FragmentActivity) activity)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            if (onPermissionListener != null) {
                                onPermissionListener.accept(true);
                            }
                        } else {
                            if (!PermissionsUtils.judgePermission(activity, PermissionsConstant.PERMISSIONS_EXTERNAL)) {
                                PermissionsUtils.toAppSetting(activity, "该功能缺乏必要的存储权限，是否前往手动授予该权限？");
                            }
                        }
                    }
                });
    }

    /**
     * Parses localFile into template on a new thread so file reading stays off the handler's
     * thread. The result comes back as what 2, which calls crateDownList, or as what 3, which
     * reports a read error.
     */
    private void readJson() {
        setProgress(10);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                try {
                    Reader reader = new FileReader(localFile.getPath());
                    template = new Gson().fromJson(reader,
                            new TypeToken<TemplateData>() {
                            }.getType());
                    reader.close();
                    message.what = 2;
                } catch (Exception e) {
                    e.printStackTrace();
                    message.what = 3;
                }
                handler.sendMessage(message);
            }
        }).start();
    }

    void taskComplete(DownloadTask task) {
        if (task == null) {
            if (callBack != null) {
                callBack.onFile("下载失败");
            }
            return;
        }
        if (isDownTemplate) {
            // The task whose key equals downUrl is the template JSON itself; every other task is a
            // resource from downTasks.
            if (task.getKey().equals(downUrl)) {
                readJson();
            } else {
                isLoadTemp = true;
                // The view whose "id/type" matches gets the downloaded path. The loop stops at the
                // first match, because views sharing a URL already received the path in
                // crateDownList.
                if (downTasks.size() > 0 && downTasks.containsKey(task.getKey())) {
                    String key = downTasks.get(task.getKey());
                    for (SerializeData data : template.getViews()) {
                        if (key.equals(data.getId() + "/" + data.getType())) {
                            data.setResLocalPath(task.getFilePath());
                            if (data.getType() == 2) {
                                downFiles.add(task.getFilePath());
                            }
                            break;
                        }
                    }
                    downTasks.remove(task.getKey());
                }
                if (count > 0) {
                    // Maps finished downloads into 10 to 70. With count 4 and 3 still pending,
                    // this gives 10 + 60*1/4 = 25, and it reaches 70 when none remain.
                    setProgress(10 + (60 * (count - downTasks.size())) / count);
                }
                // The last resource to finish starts the write step.
                if (downTasks.size() <= 0) {
                    writeAndCopyFile();
                }
            }
        } else {
            if (callBack != null) {
                callBack.onFinish();
            }
        }
    }

    /**
     * Running events are ignored; the popup moves only at fixed steps and once per finished
     * resource.
     */
    void running(DownloadTask task) {

    }

    /**
     * One failed task removes all Aria tasks. In template mode, zdSave still converts the images
     * already fetched, on a worker thread, before the failure reaches the callback as what 1.
     */
    void onTaskFail(DownloadTask task) {
        if (task != null) {
            Aria.download(this).removeAllTask(true);
            if (isDownTemplate) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        zdSave();
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                }).start();
            } else {
                if (callBack != null) {
                    callBack.onFile("下载失败");
                }
            }
        }
    }

    /**
     * Walks the template's views and queues a download for each image (types 2 and 4) or font
     * (type 1) not already on disk, recording its view in downTasks. An error stops the walk and
     * reports through onError. When nothing needs fetching, it goes straight to writeAndCopyFile.
     */
    private void crateDownList() {
        downTasks.clear();
        if (template != null && template.getViews() != null && template.getViews().size() > 0) {
            for (SerializeData data : template.getViews()) {
                if (data.getType() == 2 || data.getType() == 4) {
                    if (!StringUtils.isEmpty(data.getImageUrl())) {
                        String url = OtherUtils.getHttpUrl(data.getImageUrl());
                        Log.e(TAG, "url ==== " + url);
                        // Images are named by the MD5 of the raw imageUrl, so the same image
                        // reuses saveDir/<md5>.png or its converted <md5>.zd.
                        String md5 = Md5Utils.digest(data.getImageUrl());
                        if (StringUtils.isEmpty(md5)) {
                            onError("资源链接错误");
                            return;
                        }
                        StringBuilder file = new StringBuilder(saveDir).append("/").append(md5).append(".png");
                        StringBuilder temp = new StringBuilder(saveDir).append("/").append(md5).append(".zd");
                        Log.e(TAG, "file ==== " + file);
                        if (FileUtils.isFileExists(file.toString()) || FileUtils.isFileExists(temp.toString())) {
                            // The .png path is stored even when only the .zd exists;
                            // preloadingBitmap falls back to the .zd twin of that path.
                            data.setResLocalPath(file.toString());
                        } else {
                            File localFile = new File(file.toString());
                            if (FileUtils.createFile(localFile)) {
                                // A second view with the same URL shares the download already
                                // queued and only takes the path; only the first view is recorded
                                // in downTasks.
                                if (downTasks.containsKey(url)) {
                                    data.setResLocalPath(file.toString());
                                } else {
                                    downTasks.put(url, data.getId() + "/" + data.getType());
                                    Aria.download(this).load(url).setFilePath(localFile.getPath()).create();
                                }
                            } else {
                                onError("文件创建错误");
                                return;
                            }
                        }
                    }
                } else if (data.getType() == 1) {
                    if (!StringUtils.isEmpty(data.getFontUrl())) {
                        String url = OtherUtils.getHttpUrl(data.getFontUrl());
                        Log.e(TAG, "ttf url ==== " + url);
                        String[] temp = data.getFontUrl().split("/");
                        int length = temp.length;
                        if (length <= 0) {
                            onError("资源链接错误");
                            return;
                        }
                        // Fonts are stored in the font directory under the last segment of
                        // fontUrl, so "x/y/a.ttf" becomes getFontPath() + "a.ttf".
                        String end = temp[temp.length - 1];
                        String file = FileUtils.getFontPath() + end;
                        Log.e(TAG, "file ==== " + file);
                        if (FileUtils.isFileExists(file)) {
                            File localFile = new File(file);
                            // An existing font under 1000 bytes is downloaded again onto the same
                            // path; a larger one is used as is.
                            if (localFile.length() < 1000) {
                                if (downTasks.containsKey(url)) {
                                    data.setResLocalPath(file);
                                } else {
                                    downTasks.put(url, data.getId() + "/" + data.getType());
                                    Aria.download(this).load(url).setFilePath(localFile.getPath(), true).create();
                                }
                            } else {
                                data.setResLocalPath(file);
                            }
                        } else {
                            if (downTasks.containsKey(url)) {
                                data.setResLocalPath(file);
                            } else {
                                File localFile = new File(file);
                                if (FileUtils.createFile(localFile)) {
                                    downTasks.put(url, data.getId() + "/" + data.getType());
                                    Aria.download(this).load(url).setFilePath(localFile.getPath()).create();
                                } else {
                                    onError("文件创建错误");
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // count fixes the denominator for the progress steps in taskComplete.
        count = downTasks.size();
        if (downTasks.size() <= 0) {
            writeAndCopyFile();
        }
    }

    /**
     * Marks writing as started, which changes how the popup's cancel cleans up, then hands the
     * remaining work to ThreadWrite.
     */
    private void writeAndCopyFile() {
        if (template == null) {
            onError("模板文件读取失败");
        } else {
            isWriteTemp = true;
            threadWrite = new ThreadWrite();
            threadWrite.start();
        }
    }

    /**
     * Final stage on its own thread. It converts downloaded images, preloads type 2 bitmaps into
     * BitmapPool, fills missing font paths, writes the JSON and signals finish.
     */
    private class ThreadWrite extends Thread {

        private volatile boolean mRunning;
        private final TemplateData template;

        ThreadWrite() {
            mRunning = true;
            // Keeps its own reference, so destroy() nulling the outer template does not affect a
            // running write.
            template = DownloadHelper.this.template;
        }

        @Override
        public void run() {
            // mRunning can be cleared by close() from the popup's cancel. Files are still written,
            // but the finish message is then skipped and saveDir is deleted here instead.
            Message message = new Message();
            message.arg1 = 90;
            message.what = 4;
            handler.sendMessage(message);
            zdSave();
            // The pool is emptied before this pass adds the template's bitmaps.
            BitmapPool.clearAll();
            System.gc();
            if (StringUtils.isEmpty(template)) {
                return;
            }
            if (template.getViews() != null) {
                for (SerializeData data : template.getViews()) {
                    if (data.getType() == 2 || data.getType() == 4) {
                        if (!StringUtils.isEmpty(data.getImageUrl())) {
                            Log.e(TAG, "temp res path === " + data.getResLocalPath());
                            if (data.getType() == 2) {
                                preloadingBitmap(data);
                            }
                        }
                    } else if (data.getType() == 1) {
                        // A font view left without a path gets one only if the file already exists
                        // in the font directory. Unlike in crateDownList, a fontUrl with no slash
                        // is skipped here.
                        if (StringUtils.isEmpty(data.getResLocalPath()) && !StringUtils.isEmpty(data.getFontUrl())) {
                            Log.e(TAG, "temp res font url === " + data.getFontUrl());
                            if (!StringUtils.isEmpty(data.getFontUrl())) {
                                String[] temp = data.getFontUrl().split("/");
                                if (temp.length > 1) {
                                    String end = temp[temp.length - 1];
                                    String path = FileUtils.getFontPath() + end;
                                    Log.e(TAG, "temp res font path === " + path);
                                    if (FileUtils.isFileExists(path)) {
                                        data.setResLocalPath(path);
                                    }
                                    Log.e(TAG, "temp res ttf path === " + data.getResLocalPath());
                                }
                            }
                        }
                    }
                }
            }
            // The JSON now carries every resolved local path.
            String json = new Gson().toJson(template);
            File local = new File(saveDir + "/temp.json");
            FileUtils.createFile(local);
            FileUtils.writeFile(local, json);

            // Outside draft mode, the getTempPath2 folder is emptied and a second copy is written
            // as temp.json under getTempPath.
            if (!isDraftTemplate) {
                FileUtils.deleteFiles(new File(FileUtils.getTempPath2()));
                File file = new File(FileUtils.getTempPath() + "temp.json");
                FileUtils.createFile(file);
                FileUtils.writeFile(file, json);
            }

            Message message1 = new Message();
            message1.arg1 = 100;
            message1.what = 4;
            handler.sendMessage(message1);

            if (mRunning) {
                // Clearing isStartLoad makes a later popup cancel do nothing.
                isStartLoad = false;
                Message message2 = new Message();
                message2.what = 0;
                handler.sendMessage(message2);
            } else if (isLoadTemp) {
                FileUtils.deleteFiles(new File(saveDir));
                FileUtils.deleteDir(new File(saveDir));
            }
        }

        public void close() {
            mRunning = false;
        }
    }

    /**
     * Decodes the view's image into BitmapPool, keyed by its resLocalPath. If that file is gone,
     * the .zd twin is read through JniManager, and the returned hex is turned into bytes first.
     */
    public void preloadingBitmap(SerializeData data) {
        try {
            if (FileUtils.isFileExists(data.getResLocalPath())) {
                Bitmap bitmap = BitmapUtils.getBitmapWithStream(data.getResLocalPath());
                if (bitmap != null) {
                    BitmapPool.addBitmap(data.getResLocalPath(), bitmap);
                }
            } else {
                String zdPath = "";
                // Derives the twin by swapping the extension. "/d/abc.png" splits into two parts
                // and gives "/d/abc.zd". A path with more than one dot gives no twin, and nothing
                // is loaded.
                String[] temp = data.getResLocalPath().split("\\.");
                if (temp.length > 0 && temp.length <= 2) {
                    zdPath = temp[0] + ".zd";
                }
                if (!StringUtils.isEmpty(zdPath) && FileUtils.isFileExists(zdPath)) {
                    byte[] value = FileUtils.hex2byte(JniManager.readPicture(zdPath));
                    if (value != null) {
                        Bitmap bitmap = BitmapUtils.getBitmapWithStream(value);
                        if (bitmap != null) {
                            BitmapPool.addBitmap(data.getResLocalPath(), bitmap);
                        }
                    }
                }
            }
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
    }

    // Writes downloaded images through JniManager and renames them to .zd files
    public void zdSave() {
        try {
            if (downFiles.size() > 0) {
                for (String img : downFiles) {
                    File srcFile = new File(img);
                    String data = FileUtils.getImageHex(srcFile);
                    if (!StringUtils.isEmpty(data)) {
                        // Runs for each path in downFiles, on both the success route and the
                        // failure route; the third argument is a random value from 0 to 99.
                        JniManager.writePicture(img, data, new Random().nextInt(100));
                    }
                    // The source is renamed to its .zd name by the same one-dot rule as
                    // preloadingBitmap, even when no hex data was read.
                    String[] temp = img.split("\\.");
                    if (temp.length > 0 && temp.length <= 2) {
                        String filePath = temp[0] + ".zd";
                        File desFile = new File(filePath);
                        srcFile.renameTo(desFile);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
    }

    /**
     * Cancels outstanding downloads only while resources are still queued, then reports msg to the
     * callback.
     */
    public void onError(String msg) {
        if (downTasks.size() > 0) {
            Aria.download(this).removeAllTask(true);
        }
        if (callBack != null) {
            callBack.onFile(msg);
        }
    }

    /**
     * The cancel handler acts only while a template load is in progress. It stops an active
     * ThreadWrite through close() and tears everything down with destroy(), and it calls no
     * callback method itself.
     */
    private void showPopup() {
        gifPopup = new GifLoadingPopup(mContext, new OnCancelListener() {
            @Override
            public void onCancel() {
                if (isDownTemplate && isStartLoad) {
                    // Cleared first, so a second cancel does nothing.
                    isStartLoad = false;
                    if (isWriteTemp) {
                        if (threadWrite != null) {
                            threadWrite.close();
                        }
                        try {
                            BitmapPool.clearAll();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    destroy();
                    // After any resource has arrived, the whole saveDir is deleted, by ThreadWrite
                    // when writing has started. In draft mode that is the getTempPath folder.
                    if (isLoadTemp && !isWriteTemp) {
                        FileUtils.deleteFiles(new File(saveDir));
                        FileUtils.deleteDir(new File(saveDir));
                    }
                }
            }
        });
        gifLoadingPopup = new XPopup.Builder(mContext)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(gifPopup)
                .show();
    }

    private void dismissPopup() {
        if (gifLoadingPopup != null && gifLoadingPopup.isShow()) {
            gifLoadingPopup.dismiss();
        }
        gifLoadingPopup = null;
    }

    /**
     * Ignored until showPopup has created the popup.
     */
    private void setProgress(int pro) {
        if (gifPopup != null) {
            gifPopup.setPro(pro);
        }
    }

}
