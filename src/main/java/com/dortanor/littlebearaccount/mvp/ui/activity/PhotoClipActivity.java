/*
 * Lets the user crop a chosen picture in one of five modes, picked by the title string passed at
 * launch. It returns the result path to the caller under the extra "picture", with
 * PhotoPicker.REQUEST_CORP_CODE as the result code. initData compresses the picture into the cache
 * folder and shows it in the ClipImageLayout. For the "剪形状" and "加相框" modes it also fills a
 * horizontal list of shapes or frame previews, and list clicks update mPosition, the frame insets
 * and the layout's settings. The "next" click then clips, post-processes and saves according to
 * mTitle and mPosition, keeping the result in bmp until onDestroy recycles it.
 */
package com.dortanor.littlebearaccount.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.app.base.LBaseActivity;
import com.dortanor.littlebearaccount.app.utils.BitmapUtils;
import com.dortanor.littlebearaccount.app.utils.FileUtils;
import com.dortanor.littlebearaccount.app.utils.StringUtils;
import com.dortanor.littlebearaccount.di.component.DaggerPhotoClipComponent;
import com.dortanor.littlebearaccount.mvp.contract.PhotoClipContract;
import com.dortanor.littlebearaccount.mvp.presenter.PhotoClipPresenter;
import com.dortanor.littlebearaccount.mvp.ui.utils.DensityUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.ToastUtils;
import com.dortanor.littlebearaccount.mvp.ui.utils.compression.LuBanUtil;
import com.dortanor.littlebearaccount.mvp.ui.utils.compression.OnCompressListener;
import com.dortanor.littlebearaccount.mvp.ui.photo.PhotoPicker;

import java.io.File;
import java.util.ArrayList;

import me.zyq.picturelib.adapter.CropAdapter;
import me.zyq.picturelib.entity.PhotoBean;
import me.zyq.picturelib.event.OnSavePicListener;
import me.zyq.picturelib.event.RecyclerItemClickListener;
import me.zyq.picturelib.utils.bar.StatusBarUtils;
import me.zyq.picturelib.widget.ClipImageLayout;

public class PhotoClipActivity extends LBaseActivity<PhotoClipPresenter> implements PhotoClipContract.View {
	@BindView(R.id.title_back)
	ImageView titleBack;
	@BindView(R.id.title_choose)
	TextView titleChoose;
	@BindView(R.id.title_next)
	TextView titleNext;
	@BindView(R.id.title_bg_image)
	ImageView titleBgImage;
	@BindView(R.id.view_needOffsetView)
	View viewNeedOffsetView;
	@BindView(R.id.clipLayout)
	ClipImageLayout clipImageLayout;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;

	/**
	 * Default mode; initData replaces it with the "mTitle" extra, which is null when that extra is
	 * absent, and then no mode branch matches.
	 */
	private String mTitle = "剪形状";
	private String photoPath = "";
	/**
	 * Backs the adapter: entry 0 is a blank entry meaning no shape or frame, and entry i (i ≥ 1)
	 * holds drId[i - 1] or frId[i - 1], so list positions run one ahead of the arrays.
	 */
	private ArrayList<PhotoBean> selectedPhotos = new ArrayList<>();
	private CropAdapter cropAdapter;
	/**
	 * Nine shapes at list positions 1 to 9; the cases 1 to 9 in onClick depend on this order.
	 */
	private int[] drId = {
			R.drawable.nor_1_1, R.drawable.nor_3_4, R.drawable.nor_4_3, R.drawable.fillet_1_1, R.drawable.fillet_3_4,
			R.drawable.fillet_4_3, R.drawable.round_shape, R.drawable.fillet_3_4_m, R.drawable.fillet_4_3_m};
	/**
	 * Frame thumbnails for the list; frames holds the full images in the same order, so position p
	 * uses frames[p - 1] both on screen and in the final result.
	 */
	private int[] frId = {
			R.drawable.photo_frame_preview_01, R.drawable.photo_frame_preview_02, R.drawable.photo_frame_preview_03,
			R.drawable.photo_frame_preview_04, R.drawable.photo_frame_preview_05, R.drawable.photo_frame_preview_06,
			R.drawable.photo_frame_preview_07, R.drawable.photo_frame_preview_08};
	private int[] frames = {
			R.drawable.photo_frame_01, R.drawable.photo_frame_02, R.drawable.photo_frame_03, R.drawable.photo_frame_04,
			R.drawable.photo_frame_05, R.drawable.photo_frame_06, R.drawable.photo_frame_07, R.drawable.photo_frame_08};
	/**
	 * Frame offsets passed to BitmapUtils.addFrame, set together with the layout insets in
	 * setSelectFData.
	 */
	private float mFrameLeft = 0;
	private float mFrameTop = 0;
	/**
	 * Selected list position; 0 means none, which makes the next click return the picture without
	 * clipping.
	 */
	private int mPosition = 0;
	private int mHorizontalPadding;// 左右间距
	private boolean isClipRound = false;
	/**
	 * Last clipped result, held so onDestroy can recycle it.
	 */
	private Bitmap bmp = null;

	/**
	 * Launches for a result; callers receive it with REQUEST_CORP_CODE as the result code, not
	 * RESULT_OK.
	 */
	public static void startActivity(Activity activity, String mTitle, String photoPath) {
		Intent intent = new Intent();
		intent.putExtra("mTitle", mTitle);
		intent.putExtra("photoPath", photoPath);
		intent.setClass(activity, PhotoClipActivity.class);
		activity.startActivityForResult(intent, PhotoPicker.REQUEST_CORP_CODE);
	}

	@Override
	public void setupActivityComponent(AppComponent appComponent) {
		DaggerPhotoClipComponent //如找不到该类,请编译一下项目
				.builder()
				.appComponent(appComponent)
				.view(this)
				.build()
				.inject(this);
	}

	/**
	 * 初始化视图
	 */
	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.activity_photo_clip;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		setStatusBar(viewNeedOffsetView);
		// The title background spans the status bar plus 45dp; for example, a 72px status bar at
		// density 3 gives 72 + 135 = 207px.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				StatusBarUtils.getStatusBarHeight(PhotoClipActivity.this) + DensityUtils.dp2px(45));
		titleBgImage.setLayoutParams(layoutParams);

		Intent intent = getIntent();
		if (intent != null) {
			photoPath = intent.getStringExtra("photoPath");
			mTitle = intent.getStringExtra("mTitle");
		}
		titleChoose.setText(mTitle);
		titleNext.setVisibility(View.VISIBLE);
		// Without a path there is nothing to crop, so the screen closes; the return also skips the
		// compression and list setup below.
		if (StringUtils.isEmpty(photoPath)) {
			ToastUtils.showToast("请选择图片");
			killMyself();
			return;
		}

		if ("剪形状".equals(mTitle)) {
			recyclerView.setVisibility(View.VISIBLE);
			// Padding is one fifth of the screen width on each side, for example 216px on a
			// 1080px-wide screen.
			int width = getWindowManager().getDefaultDisplay().getWidth();
			mHorizontalPadding = width / 5;

			// The blank first entry starts selected, matching mPosition 0 and scale code 0.
			PhotoBean p = new PhotoBean();
			p.setSelect(true);
			selectedPhotos.add(p);
			clipImageLayout.setScale(0);
			for (int i = 0; i < drId.length; i++) {
				PhotoBean p1 = new PhotoBean();
				p1.setRid(drId[i]);
				p1.setSelect(false);
				selectedPhotos.add(p1);
			}

		} else if ("加相框".equals(mTitle)) {
			recyclerView.setVisibility(View.VISIBLE);
			int width = getWindowManager().getDefaultDisplay().getWidth();
			mHorizontalPadding = width / 5;

			PhotoBean p = new PhotoBean();
			p.setSelect(true);
			selectedPhotos.add(p);
			clipImageLayout.setScale(0);
			for (int i = 0; i < frId.length; i++) {
				PhotoBean p1 = new PhotoBean();
				p1.setRid(frId[i]);
				p1.setSelect(false);
				selectedPhotos.add(p1);
			}

		} else if ("背景剪切".equals(mTitle)) {
			// The three modes without a list hide it and give the layout a fixed padding and their
			// own scale code; onClick handles these modes before the list logic.
			recyclerView.setVisibility(View.GONE);
			mHorizontalPadding = 40;
			clipImageLayout.setScale(100);

		} else if ("手帐本封面".equals(mTitle)) {
			recyclerView.setVisibility(View.GONE);
			mHorizontalPadding = 0;
			clipImageLayout.setScale(101);

		} else if ("剪切头像".equals(mTitle)) {
			recyclerView.setVisibility(View.GONE);
			mHorizontalPadding = 0;
			clipImageLayout.setScale(103);

		}

		clipImageLayout.setHorizontalPadding(mHorizontalPadding);
		// The picture is compressed into the cache folder first. On success, photoPath points at
		// the compressed copy, which is also what the no-clip result returns. On error nothing is
		// shown and photoPath keeps the original path.
		new LuBanUtil().LuBan(PhotoClipActivity.this, FileUtils.getCachePath(), 100, photoPath, new OnCompressListener() {
			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(File file) {
				try {
					photoPath = file.getPath();
					Bitmap bitmap = BitmapUtils.getBitmapWithStream(photoPath);
					if (bitmap != null)
						clipImageLayout.setImageBitmapSecure(bitmap);

				} catch (OutOfMemoryError | Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Throwable e) {
			}
		});

		// The adapter is set for every mode; in the modes without a list, selectedPhotos stays
		// empty.
		cropAdapter = new CropAdapter(this, selectedPhotos);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(cropAdapter);
		recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(PhotoClipActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				if ("剪形状".equals(mTitle)) {
					setSelectData(position);
				} else {
					setSelectFData(position);
				}
			}
		}));
	}

	/**
	 * Marks only the clicked entry as selected and passes its position straight to setScale, so
	 * entries 0 to 9 become scale codes 0 to 9. A position outside the list selects nothing and
	 * keeps mPosition unchanged.
	 */
	private void setSelectData(int position) {
		if (selectedPhotos.size() > 0) {
			for (int i = 0; i < selectedPhotos.size(); i++) {
				if (position == i) {
					mPosition = position;
					selectedPhotos.get(position).setSelect(true);
					clipImageLayout.setScale(position);
				} else {
					selectedPhotos.get(i).setSelect(false);
				}
			}
		}
		cropAdapter.notifyDataSetChanged();
	}

	/**
	 * Frame selection: the layout switches to scale code 102 on every click. Entry 0 removes the
	 * frame, and any other entry decodes frames[position - 1].
	 */
	private void setSelectFData(int position) {
		if (selectedPhotos.size() > 0) {
			clipImageLayout.setScale(102);
			for (int i = 0; i < selectedPhotos.size(); i++) {
				if (position == i) {
					selectedPhotos.get(position).setSelect(true);
					if (position == 0) {
						mPosition = position;
						clipImageLayout.setFrameBitmap(null);
					} else {
						try {
							// If decoding throws, setFrameBitmap is never called, so the previous
							// frame stays, the clicked entry is deselected and mPosition keeps its
							// old value.
							clipImageLayout.setFrameBitmap(BitmapUtils.decodeBitmap(this, frames[i - 1]));
							mPosition = position;
						} catch (OutOfMemoryError | Exception e) {
							e.printStackTrace();
							System.gc();
							selectedPhotos.get(position).setSelect(false);
						}
					}
				} else {
					selectedPhotos.get(i).setSelect(false);
				}
			}

			// 按相框设置内边距
			switch (mPosition) {
				case 1:
				case 2:
					mFrameLeft = clipImageLayout.dp2px(18);
					mFrameTop = clipImageLayout.dp2px(18);
					clipImageLayout.setWithin(clipImageLayout.dp2px(18), clipImageLayout.dp2px(24), clipImageLayout.dp2px(18), clipImageLayout.dp2px(24));
					break;
				case 3:
				case 4:
				case 7:
				case 8:
					mFrameLeft = 0;
					mFrameTop = 0;
					clipImageLayout.setWithin(0, 0, 0, 0);
					break;
				case 5:
					mFrameLeft = clipImageLayout.dp2px(12);
					mFrameTop = clipImageLayout.dp2px(12);
					clipImageLayout.setWithin(clipImageLayout.dp2px(12), clipImageLayout.dp2px(12), clipImageLayout.dp2px(12), clipImageLayout.dp2px(12));
					break;
				case 6:
					mFrameLeft = clipImageLayout.dp2px(40);
					mFrameTop = clipImageLayout.dp2px(40);
					clipImageLayout.setWithin(clipImageLayout.dp2px(40), clipImageLayout.dp2px(40), clipImageLayout.dp2px(45), clipImageLayout.dp2px(30));
					break;
			}
		}

		cropAdapter.notifyDataSetChanged();
	}

	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.title_back:
				finish();
				break;
			case R.id.title_next:
				// These modes always clip the current crop box, save it as a bg_ PNG named by the
				// current time and return its path. A save failure shows a toast and keeps the
				// screen open, and the return keeps these modes out of the list logic below.
				if ("背景剪切".equals(mTitle) || "手帐本封面".equals(mTitle) || "剪切头像".equals(mTitle)) {// 100背景 101手帐本封面 102相框 103头像
					try {
						bmp = clipImageLayout.clip(clipImageLayout.getCropX(),
								clipImageLayout.getCropY(),
								clipImageLayout.getCropW(),
								clipImageLayout.getCropH());
						BitmapUtils.saveBitmap(bmp, FileUtils.getCachePath() + "bg_" + System.currentTimeMillis() + ".png", new OnSavePicListener() {
							@Override
							public void onSaveFile(boolean isSave, String picPath) {
								if (isSave) {
									Intent intent = new Intent();
									intent.putExtra("picture", picPath);
									setResult(PhotoPicker.REQUEST_CORP_CODE, intent);
									finish();

								} else {
									ToastUtils.showToast("剪切失败");
								}
							}
						});

					} catch (OutOfMemoryError | Exception e) {
						e.printStackTrace();
						System.gc();
						ToastUtils.showToast("剪切失败");
					}
					return;
				}

				// With no shape or frame chosen, the compressed picture is returned as it is and
				// nothing is clipped.
				if (mPosition == 0) {
					isClipRound = false;
				} else {
					isClipRound = true;
				}
				if ("剪形状".equals(mTitle)) {
					// Cases follow the drId order; in cases 8 and 9 the corner radius is half the
					// crop width, for example 300 for a 600-wide crop.
					switch (mPosition) {
						case 1://1:1比例,存png
						case 2://3:4比例,存png
						case 3://4:3比例,存png
							try {
								bmp = clipImageLayout.clip(clipImageLayout.getCropX(),
										clipImageLayout.getCropY(),
										clipImageLayout.getCropW(),
										clipImageLayout.getCropH());
							} catch (OutOfMemoryError | Exception e) {
								e.printStackTrace();
								ToastUtils.showToast("剪切失败");
							}
							break;
						case 4://1:1比例,圆角10像素,存png
						case 5://3:4比例,圆角10像素,存png
						case 6://4:3比例,圆角10像素,存png
							try {
								bmp = BitmapUtils.getRoundedCornerBitmap(clipImageLayout.clip(clipImageLayout.getCropX(),
										clipImageLayout.getCropY(),
										clipImageLayout.getCropW(),
										clipImageLayout.getCropH()), 10);
							} catch (OutOfMemoryError | Exception e) {
								e.printStackTrace();
								ToastUtils.showToast("剪切失败");
							}
							break;
						case 7://圆形剪切
							try {
								bmp = BitmapUtils.getCircleBitmap(clipImageLayout.clip(clipImageLayout.getCropX(),
										clipImageLayout.getCropY(),
										clipImageLayout.getCropW(),
										clipImageLayout.getCropH()));
							} catch (OutOfMemoryError | Exception e) {
								e.printStackTrace();
								ToastUtils.showToast("剪切失败");
							}
							break;
						case 8://圆角为宽度一半
						case 9:
							try {
								bmp = BitmapUtils.getRoundedCornerBitmap(clipImageLayout.clip(clipImageLayout.getCropX(),
										clipImageLayout.getCropY(),
										clipImageLayout.getCropW(),
										clipImageLayout.getCropH()), clipImageLayout.getCropW() / 2);
							} catch (OutOfMemoryError | Exception e) {
								e.printStackTrace();
								ToastUtils.showToast("剪切失败");
							}
							break;
					}
				} else {
					if (mPosition != 0) {
						try {
							// Frame mode clips first, then draws frames[mPosition - 1] over the
							// clip at the offsets chosen in setSelectFData.
							bmp = BitmapUtils.addFrame(this,
									clipImageLayout.clip(clipImageLayout.getCropX(),
											clipImageLayout.getCropY(),
											clipImageLayout.getCropW(),
											clipImageLayout.getCropH()),
									frames[mPosition - 1], mFrameLeft, mFrameTop);
						} catch (OutOfMemoryError | Exception e) {
							e.printStackTrace();
							ToastUtils.showToast("剪切失败");
						}
					}
				}
				// If a clip was expected but not produced, the screen stays open and no result is set.
				if (isClipRound && bmp == null)
					return;

				// 返回选择图片
				final Intent intent = getIntent();
				// The launching intent is reused, so its mTitle and photoPath extras travel back
				// along with "picture".
				if (!isClipRound) {
					intent.putExtra("picture", photoPath);
					setResult(PhotoPicker.REQUEST_CORP_CODE, intent);
					finish();
				} else {
					// Saved as an ic_ PNG named by the current time; only a successful save sets
					// the result and closes the screen.
					BitmapUtils.saveBitmap(bmp, FileUtils.getCachePath() + "ic_" + System.currentTimeMillis() + ".png", new OnSavePicListener() {
						@Override
						public void onSaveFile(boolean isSave, String picPath) {
							if (isSave) {
								intent.putExtra("picture", picPath);
								setResult(PhotoPicker.REQUEST_CORP_CODE, intent);
								finish();
							} else {
								ToastUtils.showToast("剪切失败");
							}
						}
					});
				}
				break;
		}
	}

	@Override
	public void showMessage(String message) {
		// Null messages are rejected by Preconditions.checkNotNull.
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
	protected void onDestroy() {
		super.onDestroy();
		// bmp is null if nothing was clipped, and recycling is skipped when the bitmap is already
		// recycled.
		if (bmp != null && !bmp.isRecycled()) {
			try {
				bmp.recycle();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		bmp = null;
	}
}
