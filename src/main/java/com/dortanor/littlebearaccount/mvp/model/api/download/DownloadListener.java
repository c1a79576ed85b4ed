package com.dortanor.littlebearaccount.mvp.model.api.download;

import java.io.File;

/**
 * 下载时的回调
 */
public interface DownloadListener {

    /**
     * 下载进度回调
     * @param progress
     */
    void onProgress(int progress);

    /**
     * 开始下载时的回调
     */
    void onStartDownload();

    /*
    下载完成后的回调
     */
    void onFinishDownload(File file);


    /**
     * 下载失败回调
     * @param e
     */
    void onFail(Throwable e);
}
