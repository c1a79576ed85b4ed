/*
 * Detects and resumes an unfinished editing draft, stored as template JSON in SPUtils under
 * "edit_draft". showDraftPopup asks the user what to do. Continuing parses the JSON, runs
 * DownloadHelper in draft mode into the temp folder and opens EditActivity once resources are
 * ready; declining erases the draft.
 */
package com.dortanor.littlebearaccount.mvp.ui.utils;

import android.app.Activity;

import com.bear.draw.DrawParams;
import com.bear.draw.entity.TemplateData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dortanor.littlebearaccount.app.utils.FileUtils;
import com.dortanor.littlebearaccount.app.utils.StringUtils;
import com.dortanor.littlebearaccount.mvp.ui.activity.EditActivity;
import com.dortanor.littlebearaccount.mvp.ui.dialog.BaseViewPopup;

import java.io.File;

public class DraftContinueHelper {

    public static boolean isDraft() {
        // Any non-empty stored string counts as a draft, even one that fails to parse.
        return !StringUtils.isEmpty(SPUtils.getInstance().getString("edit_draft"));
    }

    public static void setIsDraft(String json) {
        // Pass "" to clear the draft; showDraftPopup does this when the user declines.
        SPUtils.getInstance().put("edit_draft", json);
    }

    public static void showDraftPopup(final Activity activity) {
        XPopup.Builder builder = new XPopup.Builder(activity);
        BaseViewPopup popup = new BaseViewPopup(activity, "有未完成的草稿，是否继续编辑", "不了", "继续", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                try {
                    String json = SPUtils.getInstance().getString("edit_draft");
                    TemplateData template = new Gson().fromJson(json,
                            new TypeToken<TemplateData>() {
                            }.getType());
                    // The helper resolves resources into this folder and writes the updated JSON
                    // to temp.json there.
                    String localDir = FileUtils.getTempPath();
                    File localFile = new File(localDir + "/temp.json");
                    final DownloadHelper downloadHelper = new DownloadHelper(activity);
                    downloadHelper.setTemplate(template)
                            .setSaveDir(localDir)
                            .setLocalFile(localFile)
                            .setCallBack(new DownloadHelper.DownloadCallBack() {
                                @Override
                                public void onFinish() {
                                    // The helper is destroyed on both outcomes, so it unregisters
                                    // from Aria before moving on.
                                    downloadHelper.destroy();
                                    DrawParams params = new DrawParams().defaultParams().isNotBlank();
                                    EditActivity.startActivityForResult(activity, params);
                                }

                                @Override
                                public void onFile(String msg) {
                                    downloadHelper.destroy();
                                    ToastUtils.showToast(msg);
                                }
                            })
                            .templateStart(activity);
                } catch (Exception e) {
                    // A draft that fails to parse is only logged, and the stored draft is left in
                    // place.
                    e.printStackTrace();
                }
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
                setIsDraft("");
            }
        });
        builder.asCustom(popup).show();
    }

}
