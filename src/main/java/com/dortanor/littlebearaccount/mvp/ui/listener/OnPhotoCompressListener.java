/*
 * Argument-less callback signalled once an image compression succeeds, as its description states.
 */
package com.dortanor.littlebearaccount.mvp.ui.listener;

/**
 * Description:图片压缩成功监听
 * PackageName: com.dortanor.littlebearaccount.mvp.ui.listener
 */
public interface OnPhotoCompressListener {

    void onSuccess();
}
