/*
 * Loads one Funshion splash ad into a caller-supplied LinearLayout and reports the end of the
 * splash through an OnAdListener. fsSplashAd stores the activity and layout, records the start
 * time and starts the loader. The SDK callbacks then act on the ad. onCreate adds the ad view to
 * the layout, onADClose destroys it and completes, and onZoomOut routes through next() to hand the
 * ad to FSSplashZoomOutManager. A load failure goes to onNoAD, which delays completion so the
 * splash lasts at least minSplashTimeWhenNoAD. The callbacks and next() share mFSSplashAD, canJump
 * and isZoomOut.
 */
package com.dortanor.advertlib.funshion;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.LinearLayout;

import com.fun.xm.ad.FSThirdAd;
import com.fun.xm.ad.adloader.FSSplashAdLoader;
import com.fun.xm.ad.callback.FSSplashAdCallBack;
import com.fun.xm.ad.fsadview.FSSplashAD;
import com.funshion.video.entity.FSADClickParams;
import com.dortanor.advertlib.listener.OnAdListener;
import com.dortanor.advertlib.utils.FSSplashZoomOutManager;

import java.util.List;

public class FunshionHelper {
	private static String TAG = "FunshionHelper";

	private FSSplashAdLoader mFSAdLoader;
	private FSSplashAD mFSSplashAD;
	/**
	 * Wall-clock time when fsSplashAd started loading; onNoAD subtracts it from the current time
	 * to find how long the splash has already shown.
	 */
	private long fetchSplashADTime = 0;
	private Activity activity;
	private LinearLayout mADLayout;
	/**
	 * Gate for next(): a call while false only sets it to true, and a call while true completes
	 * the splash.
	 */
	private boolean canJump = false;
	/**
	 * Bound to the main looper, so the delayed completion in onNoAD runs on the UI thread
	 * whichever thread reported the failure.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Set only by onZoomOut. It makes next() hand the ad to the zoom-out manager and turn off the
	 * transition animation.
	 */
	private boolean isZoomOut = false;

	/**
	 * Minimum splash duration in milliseconds when no ad could be loaded.
	 */
	private int minSplashTimeWhenNoAD = 2000;

	/**
	 * Each call replaces the loader and resets the start time. It touches the layout's views, so
	 * it must run on the thread that owns that layout.
	 */
	public void fsSplashAd(Activity activity, LinearLayout mADLayout, final OnAdListener adListener) {
		this.activity = activity;
		this.mADLayout = mADLayout;

		fetchSplashADTime = System.currentTimeMillis();
		// Clearing first means the view added in onCreate is child 0, which next() passes to the
		// zoom-out manager.
		mADLayout.removeAllViews();
		// 创建开屏广告
		mFSAdLoader = new FSSplashAdLoader(activity);
		mFSAdLoader.loadAD("YOUR_FUNSHION_SPLASH_POS_ID", new FSSplashAdCallBack() {
			@Override
			public void onCreate(FSSplashAD ad) {
				Log.d(TAG, "onCreate");
				// The reference is kept so that onADClose can destroy the ad and next() can pass
				// it on.
				mFSSplashAD = ad;
				mADLayout.addView(mFSSplashAD);
			}

			@Override
			public void onCreateThirdAD(List<FSThirdAd> list) {
				Log.e(TAG, "onCreateThirdAD");

				for (FSThirdAd fsThirdAd : list) {
					Log.e(TAG, "第三方广告IDappid:" + fsThirdAd.getAppID() + " posid:" + fsThirdAd.getADP());
				}
			}

			@Override
			public void onADClose() {
				Log.e(TAG, "onADClose");
				// The field is nulled after destroy, so a later callback sees null instead of the
				// destroyed ad.
				if (mFSSplashAD != null) {
					mFSSplashAD.destroy();
					mFSSplashAD = null;
				}
				if (adListener != null) {
					adListener.onComplete();
				}
			}

			@Override
			public void onZoomOut() {
				Log.e(TAG, "onZoomOut");
				isZoomOut = true;//广告缩小到悬浮窗模式
				// Zoom-out ends the splash, so next() may complete right away.
				canJump = true;
				next(adListener);
			}

			@Override
			public void onAdsTimeUpdate(int time) {
				Log.e(TAG, "onAdsTimeUpdate = " + time);
			}

			@Override
			public void onADShow() {//成功显示赞助商广告
				Log.e(TAG, "onADShow");
			}

			@Override
			public void onADClick(FSADClickParams paramsBean) {
				Log.e(TAG, "onADClick" + (paramsBean == null ? "" : (": " + paramsBean.getOpenType() + " - " + paramsBean.getOpenUrl())));
			}

			@Override
			public void onADLoadSuccess() {
				Log.e(TAG, "onADLoadSuccess");
			}

			@Override
			public void onADLoadedFail(int code, String msg) {
				String fail = "onAdLoadedFail code = " + code + " ; msg = " + msg;
				Log.e(TAG, fail);
				onNoAD(adListener);
			}
		});
	}




	/**
	 * 拉取广告失败
	 */
	private void onNoAD(final OnAdListener adListener) {
		// Remaining wait, for example: 500 ms elapsed gives 2000 - 500 = 1500 ms. At 2000 ms or
		// more the wait is 0 and completion is posted at once.
		long elapsedMillis = System.currentTimeMillis() - fetchSplashADTime;
		long remainingMillis = elapsedMillis > minSplashTimeWhenNoAD ? 0 : minSplashTimeWhenNoAD - elapsedMillis;
		this.handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (adListener != null) {
					adListener.onComplete();
				}
			}
		}, remainingMillis);
	}

	/**
	 * Completes the splash only when canJump is already true; otherwise it just arms the flag.
	 * onZoomOut sets the flag before calling, so that path always completes.
	 */
	private void next(OnAdListener adListener) {
		if (canJump) {
			if (isZoomOut) {
				try {
					// Passes the ad, the layout's first child and the window's decor view to the
					// zoom-out manager. A RuntimeException here is printed and swallowed, so
					// onComplete is still reached.
					FSSplashZoomOutManager.getInstance(activity.getApplicationContext())
							.setSplashInfo(mFSSplashAD, mADLayout.getChildAt(0),activity.getWindow().getDecorView());
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}

			if (adListener != null) {
				adListener.onComplete();
			}
			if (isZoomOut) {//广告缩小到悬浮窗模式则转场动画为透明动效
				// A zero animation pair removes the transition animation. It only has an effect if
				// onComplete has just started or finished an activity.
				activity.overridePendingTransition(0, 0);
			}
		} else {
			this.canJump = true;
		}
	}
}
