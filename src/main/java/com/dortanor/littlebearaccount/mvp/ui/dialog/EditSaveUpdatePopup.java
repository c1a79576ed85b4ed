/*
 * Shows a centred popup that POST-uploads the file at filePath with Aria and writes the running
 * progress into tvUp. upload() registers this popup for callbacks, which reach taskRunning and
 * taskComplete through the generated proxy class. onDismiss unregisters it.
 */
package com.dortanor.littlebearaccount.mvp.ui.dialog;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.HttpOption;
import com.arialyy.aria.core.common.RequestEnum;
import com.arialyy.aria.core.task.UploadTask;
import com.arialyy.aria.core.upload.UploadEntity;
import com.lxj.xpopup.core.CenterPopupView;
import com.dortanor.littlebearaccount.R;

public class EditSaveUpdatePopup extends CenterPopupView {

    private TextView tvUp;

    private UploadEntity mEntity;

    private String filePath;

    public EditSaveUpdatePopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_save_update;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvUp = findViewById(R.id.tv_up);
    }

    /**
     * 上传操作
     */
    void upload() {
        // Registering first lets the progress callbacks reach this instance once the task starts.
        Aria.upload(this).register();
        HttpOption option = new HttpOption();
        option.setRequestType(RequestEnum.POST);
        // The file is sent as the multipart field named "file".
        option.setAttachment("file");
        Aria.upload(this).load(filePath).setUploadUrl("http://192.168.0.109/journal/text_info/upload_file/")
                .ignoreFilePathOccupy().option(option).create();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Pairs with the register call in upload(), so no callbacks reach a closed popup.
        Aria.upload(this).unRegister();
    }

    public void taskRunning(UploadTask task) {
        tvUp.setText("正在下载 " + task.getEntity().getCurrentProgress());
    }

    public void taskComplete(UploadTask task) {
        Log.e("xxxx", "上传完成");
    }

}
