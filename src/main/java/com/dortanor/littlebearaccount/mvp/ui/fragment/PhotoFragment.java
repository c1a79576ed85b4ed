/*
 * Shows the device's images in a grid inside its host activity and hands the checked paths back as
 * that activity's result. newInstance stores the options in the arguments bundle. initData reads
 * the column count, the maximum count and the GIF flag from that bundle and attaches the adapter,
 * which is built on first use. It then queries the photos on an IO thread and gives them to the
 * adapter on the main thread. An adapter data observer keeps the next button's count label
 * current, and the query's subscription is disposed in onDestroy.
 */
package com.dortanor.littlebearaccount.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.di.component.DaggerPhotoComponent;
import com.dortanor.littlebearaccount.mvp.contract.PhotoContract;
import com.dortanor.littlebearaccount.mvp.presenter.PhotoPresenter;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;
import com.dortanor.littlebearaccount.mvp.ui.photo.PhotoPicker;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import me.zyq.picturelib.adapter.PhotoGridAdapter;
import me.zyq.picturelib.utils.bar.StatusBarUtils;

/**
 * 相册网格 of PhotoPickerActivity: the device's images; "next" returns the checked paths to the
 * caller under "SELECTED_PHOTOS" (RESULT_OK). The grid has no camera cell and no preview.
 */
public class PhotoFragment extends BaseFragment<PhotoPresenter> implements PhotoContract.View {

    /**
     * Keys of the arguments bundle that newInstance fills and that initData and
     * getPhotoGridAdapter read back.
     */
    private static final String EXTRA_CAMERA = "camera";
    private static final String EXTRA_GIF = "gif";
    private static final String EXTRA_PREVIEW = "PREVIEW_ENABLED";
    private static final String EXTRA_COLUMN = "column";
    private static final String EXTRA_COUNT = "count";
    private static final String EXTRA_ORIGIN = "origin";

    @BindView(R.id.title_bg_image)
    ImageView titleBgImage;
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;
    @BindView(R.id.title_choose)
    TextView titleChoose;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_next)
    TextView titleNext;
    @BindView(R.id.view_needOffsetView)
    View viewNeedOffsetView;

    private PhotoGridAdapter photoGridAdapter;
    /**
     * Subscription of the photo query started in initData, kept so onDestroy can dispose it and no
     * result reaches the adapter after the fragment is gone.
     */
    private Disposable loading;

    /**
     * The originalPhotos list is stored as given, null included, and later handed to the
     * PhotoGridAdapter constructor.
     */
    public static PhotoFragment newInstance(boolean showCamera, boolean showGif, boolean previewEnable,
                                            int column, int maxCount, ArrayList<String> originalPhotos) {
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_CAMERA, showCamera);
        args.putBoolean(EXTRA_GIF, showGif);
        args.putBoolean(EXTRA_PREVIEW, previewEnable);
        args.putInt(EXTRA_COLUMN, column);
        args.putInt(EXTRA_COUNT, maxCount);
        args.putStringArrayList(EXTRA_ORIGIN, originalPhotos);
        PhotoFragment fragment = new PhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the contract view and injects it.
        DaggerPhotoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo, container, false);
    }

    /**
     * The activity sets its check listener right after adding this fragment, before the view
     * exists, so the adapter is made on first use.
     */
    public PhotoGridAdapter getPhotoGridAdapter() {
        if (photoGridAdapter == null) {
            // requireArguments throws IllegalStateException when the fragment was made without
            // newInstance, and the default column number applies only when the key is missing.
            Bundle args = requireArguments();
            photoGridAdapter = new PhotoGridAdapter(requireContext(), args.getInt(EXTRA_COLUMN, PhotoPicker.DEFAULT_COLUMN_NUMBER),
                    args.getStringArrayList(EXTRA_ORIGIN));
        }
        return photoGridAdapter;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTransparentForImageView(requireActivity(), viewNeedOffsetView);
        Bundle args = requireArguments();
        int column = args.getInt(EXTRA_COLUMN, PhotoPicker.DEFAULT_COLUMN_NUMBER);
        int maxCount = args.getInt(EXTRA_COUNT, PhotoPicker.DEFAULT_MAX_COUNT);
        boolean showGif = args.getBoolean(EXTRA_GIF, false);

        // Uses the same column value that the adapter was built with in getPhotoGridAdapter.
        rvPhotos.setLayoutManager(new GridLayoutManager(getContext(), column));
        rvPhotos.setAdapter(getPhotoGridAdapter());
        // Sets the label once before any adapter change, so it shows the current count before the
        // first observer call.
        showCount(maxCount);
        // Only full changes and range changes refresh the label; insertions, moves and removals
        // leave it as it was.
        getPhotoGridAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                showCount(maxCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                showCount(maxCount);
            }
        });

        titleBack.setOnClickListener(v -> requireActivity().finish());
        titleNext.setOnClickListener(v -> returnSelected());

        Activity activity = requireActivity();
        // queryPhotos runs on the IO scheduler and setPhotos on the main thread. A failed query is
        // only printed, and the adapter keeps what it had.
        loading = Observable.fromCallable(() -> PhotoGridAdapter.queryPhotos(activity.getApplicationContext(), showGif))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(photos -> getPhotoGridAdapter().setPhotos(photos), Throwable::printStackTrace);
    }

    private void showCount(int maxCount) {
        // titleNext is null until the view is bound, and the label is skipped in that case.
        if (titleNext != null) {
            titleNext.setText(getString(R.string.photo_next_count, getPhotoGridAdapter().getSelectedPhotos().size(), maxCount));
        }
    }

    private void returnSelected() {
        List<String> selected = getPhotoGridAdapter().getSelectedPhotos();
        // With nothing checked the activity stays open and only a toast is shown.
        if (selected.isEmpty()) {
            ToastUtils.showToast(R.string.photo_choose_none);
            return;
        }
        Intent intent = new Intent();
        // The selection is copied into a new ArrayList, the type that putStringArrayListExtra
        // takes.
        intent.putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(selected));
        // The result is set before finish, so the caller receives RESULT_OK together with this
        // intent.
        requireActivity().setResult(Activity.RESULT_OK, intent);
        requireActivity().finish();
    }

    @Override
    public void setData(@Nullable Object data) {
        // Nothing is passed in from outside: the options come with newInstance.
    }

    @Override
    public void onDestroy() {
        // loading is still null when initData never ran.
        if (loading != null) {
            loading.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on a null message before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // No result is set on this path, so the caller gets RESULT_CANCELED unless one was set
        // earlier.
        requireActivity().finish();
    }
}
