/*
 * Edits a small set of photos and hands the final paths back to the caller. Paths arrive in the
 * "photoData" extra and are compressed into the cache directory by setImages. Each compressed file
 * becomes a PhotoBean in photoData, which the horizontal strip adapter displays. The bean marked
 * selected is drawn large in showImage, with its path kept in photoPath and its index in
 * mPosition. Adding opens PhotoPicker for the slots left out of five, framing or cutting opens
 * PhotoClipActivity on the current photo, onActivityResult stores clipped paths or appends new
 * picks, and Next returns every path under "selectPhotoData".
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.base.LBaseActivity;
import com.dortanor.littlebearaccount.app.umeng.EventIDConstant;
import com.dortanor.littlebearaccount.app.utils.BitmapUtils;
import com.dortanor.littlebearaccount.app.utils.FileUtils;
import com.dortanor.littlebearaccount.di.component.DaggerPhotoSelectComponent;
import com.dortanor.littlebearaccount.mvp.contract.PhotoSelectContract;
import com.dortanor.littlebearaccount.mvp.presenter.PhotoSelectPresenter;
import com.dortanor.littlebearaccount.mvp.ui.listener.OnPhotoCompressListener;
import com.dortanor.littlebearaccount.mvp.ui.photo.PhotoPicker;
import com.dortanor.littlebearaccount.mvp.ui.utils.DensityUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.compression.LuBanUtil;
import com.dortanor.littlebearaccount.mvp.ui.utils.compression.OnCompressListener;

import java.io.File;
import java.util.ArrayList;

import me.zyq.picturelib.adapter.PhotoAdapter;
import me.zyq.picturelib.entity.PhotoBean;
import me.zyq.picturelib.utils.bar.StatusBarUtils;

/**
 * 照片处理
 */

public class PhotoSelectActivity extends LBaseActivity<PhotoSelectPresenter> implements PhotoSelectContract.View {

    private PhotoAdapter photoAdapter;
    /**
     * Raw paths waiting to be compressed: first the launch extra, later the picker's result; it is
     * cleared before each new pick.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Compressed photos in strip order; the adapter holds this same list, so changes show after
     * notifyDataSetChanged.
     */
    private ArrayList<PhotoBean> photoData = new ArrayList<>();

    @BindView(R.id.title_bg_image)
    ImageView titleBgImage;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_choose)
    TextView titleChoose;
    @BindView(R.id.title_next)
    TextView titleNext;
    @BindView(R.id.cut_shape)
    TextView cutShape;
    @BindView(R.id.add_frame)
    TextView addFrame;
    @BindView(R.id.show_image)
    ImageView showImage;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.view_needOffsetView)
    View viewNeedOffsetView;

    /**
     * Path of the photo in the large view; it is what framing and cutting are applied to.
     */
    private String photoPath = "";
    /**
     * Index in photoData whose path is overwritten when a clipped image comes back.
     */
    private int mPosition = 0;
    /**
     * Files compressed so far in the current batch; the batch is complete when this equals the
     * number of input paths.
     */
    private int mCompressNum = 0;


    /**
     * Starts the editor for a result under REQUEST_SELECT_CODE; the caller receives the edited
     * paths in its own onActivityResult.
     */
    public static void startActivity(Activity context, ArrayList<String> dataList) {
        Intent intent = new Intent();
        intent.putExtra("photoData", dataList);
        intent.setClass(context, PhotoSelectActivity.class);
        context.startActivityForResult(intent, PhotoPicker.REQUEST_SELECT_CODE);
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPhotoSelectComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_photo_select;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBar(viewNeedOffsetView);
        // The title background spans the 45dp bar plus the status bar height, so it also fills the
        // area behind the status bar.
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(45) + StatusBarUtils.getStatusBarHeight(this));
        titleBgImage.setLayoutParams(rlp);

        titleChoose.setVisibility(View.GONE);
        titleNext.setVisibility(View.VISIBLE);
        titleNext.setText(R.string.title_next);

        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is absent this yields null, and setImages then does nothing.
            selectedPhotos = intent.getStringArrayListExtra("photoData");
        }

        // The adapter shares photoData itself, so later additions and removals reach the strip
        // once notifyDataSetChanged runs.
        photoAdapter = new PhotoAdapter(this, photoData);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(photoAdapter);
        // isOne is true only for this first load, so setImages itself selects and shows the first
        // compressed photo.
        setImages(selectedPhotos, true, new OnPhotoCompressListener() {
            @Override
            public void onSuccess() {
                photoAdapter.notifyDataSetChanged();
            }
        });


        photoAdapter.setOnItemAddListener(new PhotoAdapter.OnItemAddListener() {
            @Override
            public void onAdd() {
                // Cleared so the picker opens with nothing pre-selected; the picked paths refill
                // it in onActivityResult.
                selectedPhotos.clear();
                // Asks only for the slots left out of five; for example, with 3 photos in the
                // strip the picker allows 2 more.
                PhotoPicker.builder()
                        .setPhotoCount(5 - photoData.size())
                        .setShowCamera(false)
                        .setPreviewEnabled(false)
                        .setSelected(selectedPhotos)
                        .start(PhotoSelectActivity.this);
            }
        });
        photoAdapter.setOnItemClickListener(new PhotoAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {

                // Marks only the tapped bean as selected, shows it, and records its index and
                // path; with an empty list the large view is cleared instead.
                if (photoData.size() > 0) {
                    mPosition = position;
                    for (int i = 0; i < photoData.size(); i++) {
                        if (position == i) {
                            photoData.get(position).setSelect(true);
                            photoPath = photoData.get(position).getPath();
                            showImageView(photoPath);
                        } else {
                            photoData.get(i).setSelect(false);
                        }
                    }
                } else {
                    showImage.setImageBitmap(null);
                }
                photoAdapter.notifyDataSetChanged();
            }
        });

        photoAdapter.setOnItemDelListener(new PhotoAdapter.OnItemDelListener() {
            @Override
            public void onItemDel(int position) {
                // After the removal, the first bean still marked selected keeps the selection and
                // its new index. If the deleted bean was the selected one, the first photo takes
                // over. For example, deleting index 1 of three while index 1 was selected makes
                // index 0 selected and shown.
                if (photoData.size() > 0) {
                    photoData.remove(position);
                    if (photoData.size() > 0) {
                        boolean hasSelection = false;
                        for (int i = 0; i < photoData.size(); i++) {
                            if (photoData.get(i).isSelect()) {
                                mPosition = i;
                                hasSelection = true;
                                break;
                            }
                        }
                        if (!hasSelection) {
                            mPosition = 0;
                            photoData.get(0).setSelect(true);
                            photoPath = photoData.get(0).getPath();
                            showImageView(photoPath);
                        }
                    } else {
                        // The last photo was deleted, so the large view is emptied.
                        showImage.setImageBitmap(null);
                    }
                    photoAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 裁剪界面的返回值
        if (resultCode == PhotoPicker.REQUEST_CORP_CODE) {
            photoPath = data.getStringExtra("picture");
            showImageView(photoPath);
            // An mPosition outside the list is caught here, so the strip still refreshes below.
            try {
                photoData.get(mPosition).setPath(photoPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            photoAdapter.notifyDataSetChanged();
        } else if (requestCode == PhotoPicker.REQUEST_CODE) {
            ArrayList<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            selectedPhotos.clear();
            if (photos != null) {
                selectedPhotos.addAll(photos);
            }
            setImages(selectedPhotos, false, new OnPhotoCompressListener() {
                @Override
                public void onSuccess() {
                    // Keeps the bean that is already selected. When none is, for example because
                    // the strip was empty before this pick, the first photo is selected and shown.
                    boolean hasSelection = false;
                    for (int i = 0; i < photoData.size(); i++) {
                        if (photoData.get(i).isSelect()) {
                            mPosition = i;
                            photoData.get(i).setSelect(true);
                            photoPath = photoData.get(i).getPath();
                            hasSelection = true;

                            showImageView(photoPath);
                            break;
                        }
                    }
                    if (!hasSelection) {
                        mPosition = 0;
                        photoData.get(0).setSelect(true);
                        photoPath = photoData.get(0).getPath();
                        showImageView(photoPath);
                    }
                    photoAdapter.notifyDataSetChanged();
                }
            });
        }
    }


    @OnClick({R.id.title_back, R.id.title_next, R.id.add_frame, R.id.cut_shape})
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.title_back) {
            getSoundTwo();
            finish();
        } else if (resId == R.id.title_next) {
            getSoundOne();
            // Collects each bean's current path, including clipped replacements, and returns them
            // with REQUEST_SELECT_CODE as the result code.
            if (photoData.size() > 0) {
                Intent intent = new Intent();
                ArrayList<String> imageList = new ArrayList<>();
                for (int i = 0; i < photoData.size(); i++) {
                    imageList.add(photoData.get(i).getPath());
                }
                intent.putStringArrayListExtra("selectPhotoData", imageList);
                setResult(PhotoPicker.REQUEST_SELECT_CODE, intent);
                finish();
            } else {
                ToastUtils.showToast("请选择图片");
            }
        } else if (resId == R.id.add_frame) {
            EventIDConstant.setOnEvent(PhotoSelectActivity.this, EventIDConstant.picture_frame_CK);
            getSoundOne();
            if (photoData.size() > 0) {
                // Framing and cutting both open PhotoClipActivity, differing only in the title
                // text passed; both act on photoPath, the photo in the large view.
                PhotoClipActivity.startActivity(this, "加相框", photoPath);
            } else {
                ToastUtils.showToast("请选择图片");
            }
        } else if (resId == R.id.cut_shape) {
            EventIDConstant.setOnEvent(PhotoSelectActivity.this, EventIDConstant.picture_cut_CK);
            getSoundOne();
            if (photoData.size() > 0) {
                PhotoClipActivity.startActivity(this, "剪形状", photoPath);
            } else {
                ToastUtils.showToast("请选择图片");
            }

        }
    }


    /**
     * 加载并显示图片
     */
    private void showImageView(String photoPath) {
        // A decoding failure, including running out of memory, leaves the previous image in place;
        // a null bitmap is ignored the same way.
        try {
            Bitmap resizeBitmap = BitmapUtils.getBitmapWithStream(photoPath);
            if (resizeBitmap != null) {
                showImage.setImageBitmap(resizeBitmap);
            }
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
            System.gc();
        }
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
        // Shows the base class's loading dialog; setImages sets its title just before calling
        // this.
        showDialog();
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }


    /**
     * 图片压缩
     */
    private void setImages(ArrayList<String> imagePaths, boolean isOne, OnPhotoCompressListener onPhotoCompressListener) {

        // Nothing happens for a null or empty list. Otherwise the dialog opens in onStart, each
        // compressed file arrives through onSuccess, and the dialog closes when the count reaches
        // the input size or on an error.
        if (imagePaths != null && imagePaths.size() > 0) {
            // Reset so the completion check counts only this batch, not files from an earlier
            // pick.
            mCompressNum = 0;
            try {
                new LuBanUtil().LuBan(PhotoSelectActivity.this, FileUtils.getCachePath(), 100, imagePaths, new OnCompressListener() {
                    @Override
                    public void onStart() {
                        try {
                            setDialogTitle("图片处理中");
                            showLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Beans are appended in the order the callbacks arrive. For example, with
                        // three paths the third success sets mCompressNum to 3, closes the dialog
                        // and fires the caller's listener.
                        ++mCompressNum;
                        PhotoBean photoBean = new PhotoBean();
                        photoBean.setPath(file.getAbsolutePath());
                        photoBean.setSelect(false);
                        photoData.add(photoBean);
                        if (mCompressNum == imagePaths.size()) {
                            try {
                                hideLoading();
                                // Only on the first load is the first photo selected here; later
                                // batches leave the choice to the caller's listener.
                                if (isOne) {
                                    if (photoData.size() > 0) {
                                        photoData.get(0).setSelect(true);
                                        photoPath = photoData.get(0).getPath();
                                        showImageView(photoPath);
                                    }
                                }
                                if (onPhotoCompressListener != null) {
                                    onPhotoCompressListener.onSuccess();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only closes the dialog; it does not count toward mCompressNum.
                        try {
                            hideLoading();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
            } catch (OutOfMemoryError | Exception e) {
                e.printStackTrace();
            }
        }
    }


}
