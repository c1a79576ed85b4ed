// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler): the app's handler of network errors.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
