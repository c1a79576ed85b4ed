package com.dortanor.littlebearaccount.mvp.ui.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;

import com.dortanor.littlebearaccount.app.base.BaseApp;
import com.dortanor.littlebearaccount.app.utils.OnMultiClickListener;

public class AppUtils {

    private static PackageInfo packageInfo() {
        Context context = BaseApp.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** Name of the process this code runs in (the package name for the main process). */
    public static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == android.os.Process.myPid()) {
                    return info.processName;
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && Application.getProcessName() != null) {
            return Application.getProcessName();
        }
        return context.getApplicationInfo().processName;
    }

    /** Opens this app's page in the installed app store, so the user can rate it. */
    public static void openScore() {
        Context context = BaseApp.getInstance();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            ToastUtils.showToast("未找到应用商店");
            return;
        }
        context.startActivity(intent);
    }

    /** Xiaohongshu (task type 3). */
    public static void openXHS(Context context, String param, OnMultiClickListener onOpened) {
        openApp(context, "com.xingin.xhs", "小红书", param, onOpened);
    }

    /** Douyin (task type 1). */
    public static void openTikTok(Context context, String param, OnMultiClickListener onOpened) {
        openApp(context, "com.ss.android.ugc.aweme", "抖音", param, onOpened);
    }

    /** Kuaishou (task type 2). */
    public static void openKWAI(Context context, String param, OnMultiClickListener onOpened) {
        openApp(context, "com.smile.gifmaker", "快手", param, onOpened);
    }

    /**
     * Opens the task's link (param) in the app, or the app itself when param is no link. onOpened
     * runs (with a null view) only when the app was opened; otherwise the user is told it is
     * not installed.
     */
    private static void openApp(Context context, String pkg, String name, String param, OnMultiClickListener onOpened) {
        Intent intent = null;
        if (param != null && param.contains("://")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(param)).setPackage(pkg);
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                intent = null;
            }
        }
        if (intent == null) {
            intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
        }
        if (intent == null) {
            ToastUtils.showToast("未安装" + name);
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (onOpened != null) {
            onOpened.onMultiClick(null);
        }
    }
}
