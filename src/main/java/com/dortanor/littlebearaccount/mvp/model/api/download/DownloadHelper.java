/*
 * The constructor builds a private Retrofit client, and downloadFile then runs the request and the
 * disk writing on RxJava io threads, with write() streaming the body to the file. Every listener
 * callback goes through one main-looper Handler, so callbacks arrive in posting order: start, then
 * progress steps, then a single finish or fail. Separate downloadFile calls share only the Api,
 * the listener and the Handler.
 */
package com.dortanor.littlebearaccount.mvp.model.api.download;

import android.os.Handler;
import android.os.Looper;

import com.dortanor.littlebearaccount.mvp.model.api.Api;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Downloads one file (the update APK) through Api.download and reports to the DownloadListener on
 * the main thread: onStartDownload, onProgress(0..100) as the percentage changes, then
 * onFinishDownload(file) or onFail(error). A failed download leaves no partial file.
 */
public class DownloadHelper {

    private final Api api;
    private final DownloadListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public DownloadHelper(String baseUrl, DownloadListener listener) {
        this.listener = listener;
        // Connecting may take up to 15 seconds, and each read may wait up to 60 seconds before the
        // call fails.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        this.api = new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    /** url: full link of the file; it is saved as saveDir/fileName. */
    public void downloadFile(String url, String saveDir, String fileName) {
        if (listener != null) {
            // Posted before the request starts, so it is queued ahead of every progress or result
            // message on the same Handler.
            main.post(listener::onStartDownload);
        }
        final File file = new File(saveDir, fileName);
        // Nothing here blocks the caller, and the subscription is not stored, so this class offers
        // no way to stop a running download.
        api.download(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(body -> {
                    // Exceptions from write are caught here and never reach the error consumer;
                    // the file is deleted before onFail is posted.
                    try {
                        write(body, file);
                    } catch (Throwable e) {
                        file.delete();
                        fail(e);
                        return;
                    }
                    if (listener != null) {
                        main.post(() -> listener.onFinishDownload(file));
                    }
                }, e -> {
                    // This path handles failures of the request itself. Deleting a file that was
                    // never created does nothing, but a file left under the same name is removed.
                    file.delete();
                    fail(e);
                });
    }

    private void write(ResponseBody body, File file) throws Exception {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IllegalStateException("cannot create " + dir);
        }
        // contentLength is -1 when no length is known; then no progress is posted and the final
        // size check is skipped.
        long total = body.contentLength();
        long done = 0;
        int lastPercent = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (total > 0) {
                    // done is a long, so done * 100 cannot overflow. For example, 24,576 of
                    // 250,000 bytes gives 2,457,600 / 250,000 = 9 after truncation.
                    final int percent = (int) (done * 100 / total);
                    // Posting only when the value changes keeps the messages to one per percentage
                    // step rather than one per 8 KB chunk.
                    if (percent != lastPercent && listener != null) {
                        lastPercent = percent;
                        main.post(() -> listener.onProgress(percent));
                    }
                }
            }
        } finally {
            // The body is closed even when byteStream() or opening the output file throws.
            body.close();
        }
        // Catches a stream that ends early: 900 of 1,000 bytes throws here, and the caller deletes
        // the file and reports onFail.
        if (total > 0 && done != total) {
            throw new IllegalStateException("download incomplete: " + done + " of " + total);
        }
    }

    private void fail(Throwable e) {
        if (listener != null) {
            main.post(() -> listener.onFail(e));
        }
    }
}
