/*
 * Builds an intent for PhotoPickerActivity whose extras carry picker options, and launches it for
 * a result only once storage permission is granted. Each builder setter writes one key into a
 * private Bundle, and getIntent copies that bundle into the intent along with the target class.
 * Every start overload goes through getPermission, which requests
 * PermissionsConstant.PERMISSIONS_EXTERNAL with RxPermissions and forwards the boolean result.
 * When the permission is granted, the picker is started from the activity or the fragment; when it
 * is refused and still not held, the user is prompted to open the app settings.
 */
package com.dortanor.littlebearaccount.mvp.ui.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dortanor.littlebearaccount.mvp.ui.activity.PhotoPickerActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import me.zyq.picturelib.utils.PermissionsConstant;
import me.zyq.picturelib.utils.PermissionsUtils;

/**
 * Holds only static members; all launching goes through builder() and the nested builder.
 */
public class PhotoPicker {

    //默认选中图片的数量
    public static final int DEFAULT_MAX_COUNT = 9;
    //默认网格列数
    public static final int DEFAULT_COLUMN_NUMBER = 3;
    //配置网格列数
    public static final String EXTRA_GRID_COLUMN = "column";
    //最大选定图片数量
    public static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    //是否展示gif图片
    public static final String EXTRA_SHOW_GIF = "SHOW_GIF";
    //初次默认选中的图片
    public static final String EXTRA_ORIGINAL_PHOTOS = "ORIGINAL_PHOTOS";
    //选择后的图片集合返回KEY
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    //是否展示照相机
    public static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
    //是否可以预览图片
    public static final String EXTRA_PREVIEW_ENABLED = "PREVIEW_ENABLED";
    //Activity请求码
    public static final int REQUEST_CODE = 1001;
    //选择框架请求码
    public static final int REQUEST_SELECT_CODE = 1002;
    public static final String CLIP_TITLE_HEAD = "剪切头像";
    public static final String CLIP_TITLE_BG = "背景剪切";
    public static final String CLIP_TITLE_SHAPE = "剪形状";
    public static final String CLIP_TITLE_FRAME = "加相框";
    public static final String CLIP_TITLE_HAND = "手帐本封面";
    /**
     * The four request codes, 1001 to 1004, are distinct, so a result handler can tell the
     * launches apart.
     */
    public static final int REQUEST_CORP_CODE = 1004;
    public static final int REQUEST_BG_CODE = 1003;



    /**
     * Each call returns a fresh builder with an empty option bundle, so options set for one launch
     * never carry over to another.
     */
    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }


    public static class PhotoPickerBuilder {

        //选择器的配置Bundle
        private Bundle mPickerOptionsBundle;
        //选择器的意图
        private Intent mPickerIntent;

        /**
         * The bundle and the intent are created once per builder, so every getIntent call returns
         * the same Intent object with the extras merged in again.
         */
        public PhotoPickerBuilder() {
            mPickerOptionsBundle = new Bundle();
            mPickerIntent = new Intent();
        }

        /**
         * 设置图片的展示数量
         *
         * @param count
         * @return
         */
        public PhotoPickerBuilder setPhotoCount(int count) {
            // Options that are never set stay absent from the bundle; nothing here fills in
            // DEFAULT_MAX_COUNT or DEFAULT_COLUMN_NUMBER.
            mPickerOptionsBundle.putInt(EXTRA_MAX_COUNT, count);
            return this;
        }

        /**
         * 设置展示的网格数量
         *
         * @param columnCount
         * @return
         */
        public PhotoPickerBuilder setGridColumnCount(int columnCount) {
            mPickerOptionsBundle.putInt(EXTRA_GRID_COLUMN, columnCount);
            return this;
        }

        /**
         * 是否显示gif的图片
         *
         * @param showGif
         * @return
         */
        public PhotoPickerBuilder setShowGif(boolean showGif) {
            mPickerOptionsBundle.putBoolean(EXTRA_SHOW_GIF, showGif);
            return this;
        }

        /**
         * 是否显示照相机
         *
         * @param showCamera
         * @return
         */
        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            mPickerOptionsBundle.putBoolean(EXTRA_SHOW_CAMERA, showCamera);
            return this;
        }

        /**
         * 初始选择的图片
         *
         * @param photos
         * @return
         */
        public PhotoPickerBuilder setSelected(ArrayList<String> photos) {
            mPickerOptionsBundle.putStringArrayList(EXTRA_ORIGINAL_PHOTOS, photos);
            return this;
        }

        /**
         * 设置是否可以预览
         */
        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            mPickerOptionsBundle.putBoolean(EXTRA_PREVIEW_ENABLED, previewEnabled);
            return this;
        }

        /**
         * Setters called after this only reach the intent through a later getIntent call, because
         * the extras are copied at this moment.
         */
        public Intent getIntent(Context context) {
            mPickerIntent.setClass(context, PhotoPickerActivity.class);
            mPickerIntent.putExtras(mPickerOptionsBundle);
            return mPickerIntent;
        }

        /**
         * 打开图片选择页面
         */
        public void start(Activity activity, int requestCode) {

            // The launch happens only inside the permission callback, so nothing opens until the
            // storage permission result arrives.
            getPermission(activity, new OnPermissionListener() {
                @Override
                public void accept(Boolean bool) {
                    if (bool) {
                        activity.startActivityForResult(getIntent(activity), requestCode);
                    } else {
                        // After a refusal, the settings prompt appears only if the permission is
                        // still not held; otherwise nothing happens.
                        if (!PermissionsUtils.judgePermission(activity, PermissionsConstant.PERMISSIONS_EXTERNAL)) {
                            PermissionsUtils.toAppSetting(activity, "该功能缺乏必要的存储权限，是否前往手动授予该权限？");
                        }
                    }
                }
            });
        }

        /**
         * Permission is requested through the fragment's host activity, the intent is built from
         * the given context, and the result is delivered to the fragment rather than the activity.
         */
        public void start(Context context, Fragment fragment, int requestCode) {

            getPermission(fragment.getActivity(), new OnPermissionListener() {
                @Override
                public void accept(Boolean bool) {
                    if (bool) {
                        fragment.startActivityForResult(getIntent(context), requestCode);
                    } else {
                        if (!PermissionsUtils.judgePermission(fragment.getActivity(), PermissionsConstant.PERMISSIONS_EXTERNAL)) {
                            PermissionsUtils.toAppSetting(fragment.getActivity(), "该功能缺乏必要的存储权限，是否前往手动授予该权限？");
                        }
                    }
                }
            });

        }

        /**
         * Same as the previous overload, but the request code is fixed at REQUEST_CODE, 1001.
         */
        public void start(Context context, Fragment fragment) {

            getPermission(fragment.getActivity(), new OnPermissionListener() {
                @Override
                public void accept(Boolean bool) {
                    if (bool) {
                        fragment.startActivityForResult(getIntent(context), REQUEST_CODE);
                    } else {
                        if (!PermissionsUtils.judgePermission(fragment.getActivity(), PermissionsConstant.PERMISSIONS_EXTERNAL)) {
                            PermissionsUtils.toAppSetting(fragment.getActivity(), "该功能缺乏必要的存储权限，是否前往手动授予该权限？");
                        }
                    }
                }
            });

        }

        /**
         * Convenience overload that launches with REQUEST_CODE, 1001.
         */
        public void start(Activity activity) {
            start(activity, REQUEST_CODE);
        }

    }

    /**
     * 获取权限
     *
     * @param activity
     * @param listener
     */
    public static void getPermission(Activity activity, OnPermissionListener listener) {

        // The activity must be a FragmentActivity; otherwise the cast throws, the catch below
        // prints the trace, and the listener is never called.
        try {
            RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
            // RxPermissions emits one Boolean, true only when every permission in
            // PERMISSIONS_EXTERNAL is granted.
            rxPermissions.request(PermissionsConstant.PERMISSIONS_EXTERNAL).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean bool) throws Exception {
                    // A null listener still triggers the permission request; only the callback is
                    // skipped.
                    if (listener != null) {
                        listener.accept(bool);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Receives the combined grant result from getPermission, where true means all requested
     * storage permissions were granted.
     */
    public interface OnPermissionListener {
        void accept(Boolean bool);
    }


}
