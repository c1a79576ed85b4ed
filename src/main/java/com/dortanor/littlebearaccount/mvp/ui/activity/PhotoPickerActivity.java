/*
 * Lets the user pick photos from the gallery through a PhotoFragment configured from intent
 * extras. initData reads the camera, preview, count, column and original-photo extras. It then
 * reuses a fragment already attached under the tag "tag", or adds a new one and runs the
 * transaction at once. Finally it installs a check listener on the fragment's grid adapter that
 * enforces the selection limit. With a limit of one or less, tapping a new photo empties the
 * earlier selection, so picking works as a single choice.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.base.LBaseActivity;
import com.dortanor.littlebearaccount.di.component.DaggerPhotoPickerComponent;
import com.dortanor.littlebearaccount.mvp.contract.PhotoPickerContract;
import com.dortanor.littlebearaccount.mvp.presenter.PhotoPickerPresenter;
import com.dortanor.littlebearaccount.mvp.ui.fragment.PhotoFragment;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;
import com.dortanor.littlebearaccount.mvp.ui.photo.PhotoPicker;

import java.util.ArrayList;
import java.util.List;

import me.zyq.picturelib.entity.Photo;
import me.zyq.picturelib.event.OnPicCheckListener;

/**
 * 相册选择
 */

public class PhotoPickerActivity extends LBaseActivity<PhotoPickerPresenter> implements PhotoPickerContract.View {

    private PhotoFragment photoFragment;
    /**
     * Upper bound on selected photos; it is replaced by the MAX_COUNT extra in initData and read
     * by the check listener on every tap.
     */
    private int maxCount = PhotoPicker.DEFAULT_MAX_COUNT;
    private boolean showGif = false;
    /**
     * Paths from the ORIGINAL_PHOTOS extra, handed on to the fragment only when a new one is
     * created.
     */
    private ArrayList<String> originalPhotos = null;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPhotoPickerComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_photo_picker;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        boolean showCamera = getIntent().getBooleanExtra(
                "SHOW_CAMERA", true);
        // GIF display is fixed to off here; no extra is read for it.
        showGif = false;
        boolean enablePreview = getIntent().getBooleanExtra(
                "PREVIEW_ENABLED", true);
        setShowGif(showGif);
        maxCount = getIntent()
                .getIntExtra("MAX_COUNT",
                        PhotoPicker.DEFAULT_MAX_COUNT);
        int column = getIntent().getIntExtra("column",
                PhotoPicker.DEFAULT_COLUMN_NUMBER);
        originalPhotos = getIntent().getStringArrayListExtra(
                "ORIGINAL_PHOTOS");
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A fragment found under this tag is kept with its state instead of being replaced by a
        // new one.
        photoFragment = (PhotoFragment) fragmentManager.findFragmentByTag("tag");
        // 第二次加载 不会 重建
        if (photoFragment == null) {
            // 添加图片选择器fragment
            photoFragment = PhotoFragment.newInstance(showCamera, showGif,
                    enablePreview, column, maxCount, originalPhotos);
            // Adding under the same tag is what lets the lookup above find this fragment on a
            // later creation.
            fragmentManager.beginTransaction()
                    .replace(R.id.container, photoFragment, "tag").commit();
            // 确保fragment的生命周期方法同步执行 避免fragment的空指针异常
            fragmentManager.executePendingTransactions();
        }
        // The listener is set on every creation, including a reused fragment, because it refers to
        // this activity's maxCount and photoFragment.
        photoFragment.getPhotoGridAdapter().setOnPicCheckListener(new OnPicCheckListener() {
            //  直接返回fase不选中，及选中的数量大于你设定的值
            @Override
            public boolean onItemCheck(int position, Photo photo, final int selectedItemCount) {
                // Single-choice mode: if the tapped photo is not already among the selected paths,
                // the old selection is emptied and the grid redrawn before the check is allowed.
                // For example, with maxCount 1 and photo A selected, tapping B clears A first.
                if (maxCount <= 1) {
                    List<String> photos = photoFragment.getPhotoGridAdapter()
                            .getSelectedPhotos();
                    if (!photos.contains(photo.getPath())) {
                        photos.clear();
                        photoFragment.getPhotoGridAdapter().notifyDataSetChanged();
                    }
                    return true;
                }
                // A count equal to maxCount still passes. For example, with maxCount 9 a count of
                // 10 shows the limit toast and returns false, so the item is not checked.
                if (selectedItemCount > maxCount) {
                    ToastUtils.showToast(getString(R.string.__picker_over_max_count_tips,
                            maxCount));
                    return false;
                }
                return true;
            }
        });
    }


    public boolean isShowGif() {
        return showGif;
    }

    public void setShowGif(boolean showGif) {
        this.showGif = showGif;
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Returns this activity itself, typed as PhotoPickerActivity.
     */
    public PhotoPickerActivity getActivity() {
        return this;
    }

}
