package com.dortanor.littlebearaccount.mvp.ui.utils;

import android.content.Context;

import com.dortanor.littlebearaccount.app.utils.FileUtils;

import java.io.File;

/**
 * After an app update, downloaded templates and the editor's working files of the older version are
 * removed once (they are downloaded again when needed). Drafts are kept.
 */
public class ClearOldDataHelper {

    private static final String SP_NAME = "clear_old_data";
    private static final String KEY = "cleared_version";

    /** True when this version has already done its clean-up. */
    public static boolean isClear() {
        return SPUtils.getInstance(SP_NAME).getInt(KEY, 0) == AppUtils.getVersionCode();
    }

    public static void clearOldData(Context context) {
        SPUtils.getInstance(SP_NAME).put(KEY, AppUtils.getVersionCode());
        new Thread(() -> {
            FileUtils.deleteFiles(new File(FileUtils.getTemplatePath()));
            FileUtils.deleteFiles(new File(FileUtils.getTempPath2()));
            BitmapPool.clearAll();
        }).start();
    }
}
