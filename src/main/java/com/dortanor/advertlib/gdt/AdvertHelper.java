/*
 * Wraps three GDT ad formats for one activity. A splash ad opens a target activity and finishes
 * the current one. A reward video shows a loading dialog while it loads. A native express ad is
 * placed into a container. The SDK is initialised by init or by the constructor, whichever runs
 * first. The splash shares the canJump flag with the host. The reward video keeps its dialog in
 * lDialog and its ad in rewardVideoAD. The native ad keeps its current view in
 * nativeExpressADView, which each load replaces and onDestroy destroys.
 */
package com.dortanor.advertlib.gdt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;
import com.dortanor.advertlib.listener.OnAdListener;
import com.dortanor.advertlib.listener.OnShowListener;

import java.util.List;
import java.util.Map;

public class AdvertHelper {

	/**
	 * This flag is public so the host activity can set it too. onADDismissed forwards only when it
	 * is already true; otherwise it just sets it.
	 */
	public boolean canJump = false;
	private Activity activity;
	private NativeExpressAD nativeExpressAD;
	private NativeExpressADView nativeExpressADView;
	private RewardVideoAD rewardVideoAD;

	/**
	 * Uses the same initialised check as the constructor, so calling both in either order
	 * initialises the SDK once.
	 */
	public static void init(Context context) {
		if (!GDTADManager.getInstance().isInitialized()) {
			GDTADManager.getInstance().initWith(context, "YOUR_GDT_APP_ID");
		}
	}

	public AdvertHelper(Activity activity) {
		this.activity = activity;
		//初始化 SDK
		if (!GDTADManager.getInstance().isInitialized()) {
			// The activity's Application is passed to the SDK rather than the activity itself.
			GDTADManager.getInstance().initWith(activity.getApplication(), "YOUR_GDT_APP_ID");
		}
	}

	/**
	 * 展示闪屏
	 *
	 * @param cls        广告结束后跳转的activity
	 * @param container  广告容器布局
	 * @param onShowImpl 广告展示回调
	 */
	public void showSplash(final Class cls, ViewGroup container, final OnShowListener onShowImpl) {
		SplashAD mSplashAD = new SplashAD(activity, "YOUR_GDT_SPLASH_POS_ID", new SplashADListener() {
			@Override
			public void onADDismissed() {
				Log.e("onADDismissed", "onADDismissed");
				// With canJump false, the first dismiss only arms the flag. The jump then waits
				// for another dismiss after the flag is true, or for the host to act on it.
				if (canJump) {
					toActivity(activity, cls);
				} else {
					canJump = true;
				}
			}

			@Override
			public void onNoAD(AdError error) {
				Log.e("onNoAD", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(), error.getErrorMsg()));
				// When there is no ad, the code forwards to cls at once, whatever canJump holds.
				toActivity(activity, cls);
			}

			@Override
			public void onADPresent() {
				Log.e("onADPresent", "onADPresent");
				if (onShowImpl != null) {
					onShowImpl.onShow();
				}
			}

			@Override
			public void onADClicked() {
				Log.e("onADClicked", "onADClicked");
			}

			@Override
			public void onADTick(long l) {
				Log.e("onADTick", "" + l);
			}

			@Override
			public void onADExposure() {
				Log.e("onADExposure", "onADExposure");
			}

			@Override
			public void onADLoaded(long l) {
				Log.e("onADLoaded", "" + l);
			}
		}, 3000);
		mSplashAD.fetchAndShowIn(container);
	}


	/**
	 * Stores the dialog and shows it, then loads a new reward video that replaces any earlier one.
	 * onADLoad hides the dialog and shows the ad. onError shows a toast and hides the dialog
	 * without calling onAdListener. onAdListener is called only from onADClose.
	 */
	public void showVideo(Dialog dialog,final OnAdListener onAdListener,final OnShowListener onShowListener) {
		lDialog=dialog;
		showDialog();
		//激励视频广告
		this.rewardVideoAD = new RewardVideoAD(activity, "YOUR_GDT_REWARD_VIDEO_POS_ID", new RewardVideoADListener() {
			@Override
			public void onADLoad() {
				hideDialog();
				if (null != rewardVideoAD) {
					showGDTAd(rewardVideoAD);
				}
			}

			@Override
			public void onVideoCached() {

			}

			@Override
			public void onADShow() {
				if (onShowListener != null) {
					onShowListener.onShow();
				}
			}

			@Override
			public void onADExpose() {
			}

			@Override
			public void onReward(Map<String, Object> map) {
			}

			@Override
			public void onADClick() {

			}

			@Override
			public void onVideoComplete() {

			}

			@Override
			public void onADClose() {
				if (onAdListener != null) {
					onAdListener.onComplete();
				}
			}

			@Override
			public void onError(AdError error) {
				Log.e("onError", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(), error.getErrorMsg()));
				Toast.makeText(activity, "获取视频失败", Toast.LENGTH_SHORT).show();
				hideDialog();
			}
		}, true);
		// Loading is asynchronous; the callbacks above continue the flow.
		rewardVideoAD.loadAD();
	}
	/**
	 * Set only by showVideo. Until then it is null, and showDialog and hideDialog do nothing.
	 */
	private Dialog lDialog;

	/**
	 * 判断激励视频广告否可用，展示广告
	 */
	private void showGDTAd(RewardVideoAD rewardVideoAD) {
		// An ad is shown only if it has not been shown and is at least delta ms from expiry. For
		// example, with expiry 50000 and delta 1000, a time of 48500 shows it (48500 < 49000) and
		// a time of 49500 skips it.
		if (rewardVideoAD != null && !rewardVideoAD.hasShown()) {
			long delta = 1000;//距过期时间的余量，毫秒
			long expireTimestamp = rewardVideoAD.getExpireTimestamp();
			// Expiry is compared against SystemClock.elapsedRealtime, so the SDK's expiry value is
			// read on that clock.
			long currentTimestamp = SystemClock.elapsedRealtime();
			if (currentTimestamp < (expireTimestamp - delta)) {
				rewardVideoAD.showAD();
			}
		}
	}

	/**
	 * Every callback here does nothing. It is attached only to native ads whose pattern is
	 * NATIVE_VIDEO.
	 */
	private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
		@Override
		public void onVideoInit(NativeExpressADView adView) {

		}

		@Override
		public void onVideoLoading(NativeExpressADView adView) {

		}

		@Override
		public void onVideoCached(NativeExpressADView adView) {

		}

		@Override
		public void onVideoReady(NativeExpressADView adView, long videoDuration) {
		}

		@Override
		public void onVideoStart(NativeExpressADView adView) {

		}

		@Override
		public void onVideoPause(NativeExpressADView adView) {

		}

		@Override
		public void onVideoComplete(NativeExpressADView adView) {

		}

		@Override
		public void onVideoError(NativeExpressADView adView, com.qq.e.comm.util.AdError error) {

		}

		@Override
		public void onVideoPageOpen(NativeExpressADView adView) {
		}

		@Override
		public void onVideoPageClose(NativeExpressADView adView) {
		}
	};

	/**
	 * 展示模板广告
	 *
	 * @param container 广告容器布局
	 * @param isAppIcon 是否使用小尺寸广告位
	 */
	public void showNative(final ViewGroup container, boolean isAppIcon) {
		// The small format requests size 143 by 293 with the small position ID. Otherwise the size
		// is width 290 with automatic height, using the regular position ID.
		nativeExpressAD = new NativeExpressAD(activity, new ADSize(isAppIcon ? 143 : 290, isAppIcon ? 293 : ADSize.AUTO_HEIGHT), isAppIcon ? "YOUR_GDT_NATIVE_SMALL_POS_ID" : "YOUR_GDT_NATIVE_POS_ID", new NativeExpressAD.NativeExpressADListener() {
			// 广告请求成功调用
			@Override
			public void onADLoaded(List<NativeExpressADView> list) {
				// The previous view is destroyed before it is replaced, so only one native view is
				// held at a time.
				if (null != nativeExpressADView) {
					nativeExpressADView.destroy();
				}

				// Takes the first ad only, matching the count of 1 requested by loadAD.
				nativeExpressADView = list.get(0);


				if (nativeExpressADView.getBoundData().getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
					nativeExpressADView.setMediaListener(mediaListener);
				}
				// Clearing the container first leaves the new ad as its only child.
				if (container.getChildCount() > 0) {
					container.removeAllViews();
				}
				container.addView(nativeExpressADView);
				container.setVisibility(View.VISIBLE);
				// Rendering starts after the view has been added to the visible container.
				nativeExpressADView.render();
			}

			// 广告请求失败调用
			@Override
			public void onNoAD(AdError adError) {
				Log.i("AD_DEMO", String.format("onADError, error code: %d, error msg: %s",
						adError.getErrorCode(), adError.getErrorMsg()));
			}

			// 广告点击后开始调用
			@Override
			public void onADClicked(NativeExpressADView nativeExpressADView) {
			}

			// 广告关闭后调用
			@Override
			public void onADClosed(NativeExpressADView nativeExpressADView) {
				// Closing the ad empties the container and hides it. A container that is already
				// empty keeps its visibility.
				if (container != null && container.getChildCount() > 0) {
					container.removeAllViews();
					container.setVisibility(View.GONE);
				}
			}

			// 广告点击离开应用时调用
			@Override
			public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
			}

			@Override
			public void onADExposure(NativeExpressADView nativeExpressADView) {
			}

			@Override
			public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
			}

			@Override
			public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
			}

			// 渲染成功时调用
			@Override
			public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
			}

			// 渲染失败时调用
			@Override
			public void onRenderFail(NativeExpressADView nativeExpressADView) {
			}
		});
		nativeExpressAD.setVideoOption(new VideoOption.Builder()
				.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI network Auto play
				.setAutoPlayMuted(true) // Default mute
				.build()); // Video options
		nativeExpressAD.setVideoPlayPolicy(VideoOption.VideoPlayPolicy.AUTO); // Play video auto
		nativeExpressAD.loadAD(1);
	}

	/**
	 * Destroys only the current native ad view; the splash and reward video objects are not
	 * touched here.
	 */
	public void onDestroy() {
		if (null != nativeExpressADView) {
			nativeExpressADView.destroy();
		}
	}


	/**
	 * 页面跳转
	 */
	private void toActivity(Activity activity, Class cls) {
		// finish() removes the current activity, so pressing Back in cls does not return to it.
		activity.startActivity(new Intent(activity, cls));
		activity.finish();
	}

	/**
	 * 展示弹窗
	 */
	public void showDialog() {
		// The isShowing check keeps a repeated call from showing the dialog again.
		if (lDialog != null && !lDialog.isShowing()) {
			lDialog.show();
		}
	}

	/**
	 * 隐藏弹窗
	 */
	public void hideDialog() {
		try {
			// Dismissing is skipped once the activity is destroyed. Any exception from dismiss is
			// caught and printed, so the calling ad callback carries on.
			if (activity != null && !activity.isDestroyed()) {
				if (lDialog != null && lDialog.isShowing()) {
					lDialog.dismiss();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
