package com.dortanor.littlebearaccount.app.utils;

import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;
import com.jess.arms.mvp.IView;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxHelper {

    /**
     * Runs a backend request on the io scheduler and delivers its answer on the main thread. With
     * showLoading the view's loading indicator is shown when the request starts and hidden when it
     * ends, however it ends.
     * T names the payload type the caller will read from the envelope (callers write
     * RxHelper.<HomeInfoResponse>observableIO2Main(...)); the stream itself stays ObserverResponse.
     */
    public static <T> ObservableTransformer<ObserverResponse, ObserverResponse> observableIO2Main(boolean showLoading, IView view) {
        return upstream -> {
            if (!showLoading) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
            return upstream.subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> view.showLoading())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(view::hideLoading);
        };
    }
}
