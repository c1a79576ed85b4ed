package com.dortanor.littlebearaccount.mvp.ui.utils.compression;

import java.io.File;

/**
 * Progress of LuBanUtil: onStart once, then onSuccess per image in input order, or onError for an
 * image that failed. All calls arrive on the main thread.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
