package com.dortanor.littlebearaccount.app.base;

import com.dortanor.littlebearaccount.mvp.model.entity.response.ObserverResponse;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Reads the envelope of a backend answer: on success the data is parsed into T (the given type)
 * and handed to success(T); otherwise the server's message goes to errorMessage(String).
 * Transport and parse failures go to onError(Throwable), i.e. to the RxErrorHandler.
 */
public abstract class ErrorHandleSubscriberHelper<T> extends ErrorHandleSubscriber<ObserverResponse> {
    private static final Gson GSON = new Gson();
    private final Type type;

    public ErrorHandleSubscriberHelper(RxErrorHandler rxErrorHandler, Type type) {
        super(rxErrorHandler);
        this.type = type;
    }

    public abstract void success(T t);

    @Override
    public void onNext(ObserverResponse response) {
        if (response == null || !response.isSuccess()) {
            errorMessage(response == null ? null : response.getMsg());
            return;
        }
        T data;
        try {
            data = parse(response.getData());
        } catch (RuntimeException e) {
            onError(e);
            return;
        }
        success(data);
    }

    @SuppressWarnings("unchecked")
    private T parse(JsonElement data) {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        // A String is asked for where only the fact of success matters; take any payload as text.
        if (type == String.class && !data.isJsonPrimitive()) {
            return (T) data.toString();
        }
        return GSON.fromJson(data, type);
    }

    /**
     * The server refused the request; shows its message. Override to react as well.
     */
    public void errorMessage(String msg) {
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showToast(msg);
        }
    }
}
