/*
 * Shows a centered update prompt built from a VersionBean and installs the new version. Pressing
 * update first tries to open the app's page in the store chosen from the UMENG_CHANNEL metadata.
 * If there is no such store or the jump fails, it downloads the APK through DownloadHelper, which
 * reports back through the DownloadListener methods here. A downloaded file is installed only when
 * its package name and signing certificates match the running app. Forced updates (is_constraint
 * 1) hide the later button and block dismissal by back press or outside touch.
 */
package com.dortanor.littlebearaccount.mvp.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.lxj.xpopup.core.CenterPopupView;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.utils.FileUtils;
import com.dortanor.littlebearaccount.app.utils.StringUtils;
import com.dortanor.littlebearaccount.mvp.model.api.download.DownloadHelper;
import com.dortanor.littlebearaccount.mvp.model.api.download.DownloadListener;
import com.dortanor.littlebearaccount.mvp.model.entity.VersionBean;
import com.dortanor.littlebearaccount.mvp.ui.utils.AppChannelUtil;
import com.dortanor.littlebearaccount.mvp.ui.utils.DateUtil;
import com.dortanor.littlebearaccount.mvp.ui.utils.OtherUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.SPUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.UpdateUtils;
import com.dortanor.littlebearaccount.mvp.ui.widget.CircleProgressBar;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class VersionPopup extends CenterPopupView implements View.OnClickListener , DownloadListener {
    private Context context;
    private TextView title,message,updateBtn,laterBtn;
    private CircleProgressBar bar;
    private RelativeLayout versionLayout;
    private VersionBean versionBean;

    /**
     * Created with this popup as its listener, so download start, progress, completion and failure
     * all come back to the overridden methods below.
     */
    DownloadHelper mDownloadHelper = new DownloadHelper("http://oss.download.example",this);

    public VersionPopup(Context context,VersionBean versionBean){
        super(context);
        this.context=context;
        this.versionBean=versionBean;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initalViews();
    }

    private void initalViews() {
        title=findViewById(R.id.version_title);
        message=findViewById(R.id.version_message);
        updateBtn=findViewById(R.id.version_update);
        laterBtn=findViewById(R.id.version_later);
        bar=findViewById(R.id.version_progress);
        versionLayout=findViewById(R.id.version_layout);

        message.setMovementMethod(ScrollingMovementMethod.getInstance());

        updateBtn.setOnClickListener(this);
        laterBtn.setOnClickListener(this);

        if (versionBean!=null){
            // Setting these popupInfo flags in onCreate overrides the builder's choice, so back
            // press and outside touch no longer close the popup.
            if (versionBean != null && versionBean.getIs_constraint() == 1) {//0选择更新 1强制更新
                laterBtn.setVisibility(View.INVISIBLE);
                popupInfo.isDismissOnBackPressed = false;
                popupInfo.isDismissOnTouchOutside = false;
            }
            message.setText(versionBean.getMessage());
        }

        // A tap on the background layout closes only an optional update (is_constraint below 1),
        // and only when autoDismiss is on; a null versionBean throws inside the try and is
        // ignored.
        versionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (versionBean.getIs_constraint()<1) {
                        if (popupInfo.autoDismiss) {
                            dismiss();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_version_layout;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.version_update:
                //跳转应用商店
                String launchPackageName;
                String appPackageName = context.getPackageName();
                String market = AppChannelUtil.getMetaData(context, "UMENG_CHANNEL");

                // An empty store package name skips the store attempt and goes straight to the
                // download; a failed launch shows a toast and then also falls through to the
                // download.
                launchPackageName = UpdateUtils.getStorePackageName(context, market);

                if (!StringUtils.isEmpty(launchPackageName)) {
                    boolean result = UpdateUtils.launchAppDetail(context, appPackageName, launchPackageName);
                    // On a successful store launch the method returns with the popup still showing
                    // and no download started.
                    if (result) {
                        return;
                    }else{
                        ToastUtils.showToast("自动跳转应用商店失败，建议手动打开应用商店更新");
                    }
                }

                // The update button is replaced by the progress bar before downloading, so it
                // cannot be pressed a second time.
                updateBtn.setVisibility(View.GONE);
                bar.setVisibility(View.VISIBLE);

                //手动重新下载更新
                if (versionBean!=null){
                    try {
                        // Default name, used when the bean's file_name is null or empty.
                        String fileName="littlebearaccount.apk";

                        if (versionBean.getFile_name()!=null&&versionBean.getFile_name().length()>0){
                            fileName=versionBean.getFile_name();
                        }

                        String url= OtherUtils.getHttpUrl(versionBean.getPath());
                        String fileSavePath=FileUtils.getDownApkPath();

                        mDownloadHelper.downloadFile(url, fileSavePath, fileName);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                break;

            case R.id.version_later:
                //稍后再更新
                SPUtils.getInstance("spUtils_V").put("VersionTime", DateUtil.getCurrentDate());
                dismiss();
                break;
        }
    }

    @Override
    public void onStartDownload() {
        ToastUtils.showToast("开始更新");
    }

    @Override
    public void onProgress(int progress) {
        bar.setProgress(progress);
    }

    @Override
    public void onFinishDownload(File file) {
        // The popup closes before verification, so the user sees only the toast or the installer.
        dismiss();
        // A file that fails the check is deleted and never handed to the installer.
        if (!isSignedLikeThisApp(file)) {
            if (file != null) {
                file.delete();
            }
            ToastUtils.showToast("更新失败");
            return;
        }
        // The cast requires the popup to have been built with an Activity context; any other
        // Context throws a ClassCastException here.
        installApk((Activity) context,file);
    }

    /**
     * 校验安装包的包名和签名与当前应用一致
     */
    private boolean isSignedLikeThisApp(File file) {
        try {
            // Returns false for a missing file, an archive that cannot be parsed or that names
            // another package, or an empty signature list on either side.
            if (file == null || !file.isFile()) {
                return false;
            }
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || !packageName.equals(archiveInfo.packageName)) {
                return false;
            }
            PackageInfo installedInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] archiveSigs = archiveInfo.signatures;
            Signature[] installedSigs = installedInfo.signatures;
            if (archiveSigs == null || installedSigs == null || archiveSigs.length == 0 || installedSigs.length == 0) {
                return false;
            }
            // Compared as sets, so order and duplicates do not matter: the archive must carry
            // exactly the same certificates as the installed app, no more and no fewer.
            return new HashSet<>(Arrays.asList(archiveSigs)).equals(new HashSet<>(Arrays.asList(installedSigs)));
        } catch (Exception e) {
            // Any failure, such as the package lookup throwing, counts as a mismatch.
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onFail(Throwable error) {
        dismiss();
        ToastUtils.showToast("更新失败");
    }

    /**
     * 解决app安装
     */
    public static void installApk(Activity activity, File file) {
        try {
            Intent installIntent = getInstallAppIntent(activity, file);
            // 此处检查是否有能够处理此intent的activity处理不了的话不做响应
            if (activity.getPackageManager().queryIntentActivities(installIntent, 0).size() > 0) {
                // Request code 99 is what the calling Activity receives in onActivityResult.
                activity.startActivityForResult(installIntent, 99);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Intent getInstallAppIntent(Context mContext, File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                Uri apkUri = FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName() + ".fileProvider", file);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            return intent;
        } catch (Exception e) {
            e.printStackTrace();
            // Returns null on failure, for example when the file lies outside the provider's
            // configured paths.
            return null;
        }
    }

}
