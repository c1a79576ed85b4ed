/*
 * Loads and shows ads through the ad SDK: a rewarded video that reports completion only after the
 * reward is verified and the ad is closed, a full-screen video shown as soon as it loads, and
 * banner and small native express ads rendered into a given container. The constructor starts the
 * SDK when it reports that it has not yet initialised successfully, and creates the loader that
 * every method uses, so it must run before any load. The rewarded path shows the caller's dialog
 * while loading and keeps it in lDialog so the callbacks can dismiss it. Both express ads share
 * one listener factory and one expressAd field, so a new load destroys whichever express ad came
 * before.
 */
package com.dortanor.advertlib.pangolin;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.dortanor.advertlib.listener.OnAdListener;
import com.dortanor.advertlib.listener.OnShowListener;

import java.util.List;

/**
 * Pangolin (CSJ) ads, the counterpart of gdt.AdvertHelper: rewarded video, full-screen video,
 * banner and native express ads. Chosen by the callers when the ad platform is "CSJ".
 */
public class TTVfHelper {
	private static final String TAG = "TTVfHelper";

	/**
	 * Used for the rewarded video's toast and its show call, and as the liveness guard in
	 * hideDialog; fullScreenVideo uses its own parameter instead.
	 */
	private Activity activity;
	private TTAdNative adNative;
	/**
	 * One field for banner and native alike: loading either kind destroys the ad held here and
	 * takes its place.
	 */
	private TTNativeExpressAd expressAd;
	/**
	 * Holds the dialog from the latest getRewardVideo call, so hideDialog acts on that one only.
	 */
	private Dialog lDialog;

	public TTVfHelper(Activity activity) {
		this.activity = activity;
		//初始化 SDK
		if (!TTAdSdk.isInitSuccess()) {
			TTAdSdk.init(activity.getApplication(), "YOUR_CSJ_APP_ID");
		}
		// The loader is bound to the activity given here and serves every later load.
		adNative = TTAdSdk.getAdManager().createAdNative(activity);
	}

	/**
	 * 激励视频: onAdListener.onComplete runs only when the video was watched to its reward and
	 * then closed. On a load error only the dialog is hidden, as in AdvertHelper.showVideo.
	 */
	public void getRewardVideo(Dialog dialog, final OnAdListener onAdListener, final OnShowListener onShowListener) {
		// Stored before it is shown so that the load callbacks, which run later, can find and
		// dismiss it.
		lDialog = dialog;
		showDialog();
		AdSlot slot = new AdSlot.Builder()
				.setCodeId("YOUR_CSJ_REWARD_VIDEO_CODE_ID")
				.setExpressViewAcceptedSize(500, 500)
				.build();
		adNative.loadRewardVideoAd(slot, new TTAdNative.RewardVideoAdListener() {
			@Override
			public void onError(int code, String message) {
				// On a load error the dialog is hidden and a toast is shown, but onAdListener and
				// onShowListener are never called.
				Log.e(TAG, "reward video error " + code + ": " + message);
				Toast.makeText(activity, "获取视频失败", Toast.LENGTH_SHORT).show();
				hideDialog();
			}

			@Override
			public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
				// The dialog goes away as soon as the ad has loaded, before the video starts.
				hideDialog();
				ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
					// One flag per loaded ad, starting false: onRewardVerify sets it and onAdClose
					// reads it, so a video closed without verification calls nothing.
					private boolean rewarded = false;

					@Override
					public void onAdShow() {
						if (onShowListener != null) {
							onShowListener.onShow();
						}
					}

					@Override
					public void onAdVideoBarClick() {
					}

					@Override
					public void onAdClose() {
						// Closing before the reward was earned gives nothing.
						if (rewarded && onAdListener != null) {
							onAdListener.onComplete();
						}
					}

					@Override
					public void onVideoComplete() {
					}

					@Override
					public void onVideoError() {
						Log.e(TAG, "reward video play error");
					}

					@Override
					public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
						// Assigned, not combined: with onRewardVerify(true, ...) and then
						// onAdClose, onComplete runs once, but a later false would cancel the
						// reward.
						rewarded = rewardVerify;
					}

					@Override
					public void onSkippedVideo() {
					}
				});
				// When the activity is gone or finishing, the loaded ad is dropped unseen and no
				// listener fires; the dialog has already been hidden.
				if (activity != null && !activity.isFinishing()) {
					ad.showRewardVideoAd(activity);
				}
			}

			@Override
			public void onRewardVideoCached() {
			}
		});
	}

	/**
	 * 全屏视频, shown as soon as it is loaded; nothing is given for it.
	 */
	public void fullScreenVideo(final Activity activity) {
		AdSlot slot = new AdSlot.Builder()
				.setCodeId("YOUR_CSJ_FULL_SCREEN_VIDEO_CODE_ID")
				.setExpressViewAcceptedSize(500, 500)
				.build();
		adNative.loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
			@Override
			public void onError(int code, String message) {
				Log.e(TAG, "full screen video error " + code + ": " + message);
			}

			@Override
			public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
				// Checks the activity passed to this method, not the field; a finishing screen
				// gets no ad.
				if (activity.isFinishing()) {
					return;
				}
				// Every handler is empty, so the caller learns nothing about showing, closing or
				// skipping.
				ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
					@Override
					public void onAdShow() {
					}

					@Override
					public void onAdVideoBarClick() {
					}

					@Override
					public void onAdClose() {
					}

					@Override
					public void onVideoComplete() {
					}

					@Override
					public void onSkippedVideo() {
					}
				});
				ad.showFullScreenVideoAd(activity);
			}

			@Override
			public void onFullScreenVideoCached() {
			}
		});
	}

	/**
	 * Banner express ad in the container (exit and purchase popups).
	 */
	public void getBanner(ViewGroup container) {
		// Asks for one ad, 290 wide; the load result goes to the shared express listener bound to
		// this container.
		AdSlot slot = new AdSlot.Builder()
				.setCodeId("YOUR_CSJ_BANNER_CODE_ID")
				.setAdCount(1)
				.setExpressViewAcceptedSize(290, 0)
				.build();
		adNative.loadBannerExpressAd(slot, expressListener(container));
	}

	/**
	 * Small native express ad in the container (template grid slot), sized like AdvertHelper's
	 * small native slot.
	 */
	public void getNative(ViewGroup container) {
		// Asks for one ad sized 143 by 293, through the same listener as the banner.
		AdSlot slot = new AdSlot.Builder()
				.setCodeId("YOUR_CSJ_NATIVE_CODE_ID")
				.setAdCount(1)
				.setExpressViewAcceptedSize(143, 293)
				.build();
		adNative.loadNativeExpressAd(slot, expressListener(container));
	}

	/**
	 * Each call makes a listener bound to its own container, but all of them write the one
	 * expressAd field.
	 */
	private TTAdNative.NativeExpressAdListener expressListener(final ViewGroup container) {
		return new TTAdNative.NativeExpressAdListener() {
			@Override
			public void onError(int code, String message) {
				Log.i(TAG, "express ad error " + code + ": " + message);
			}

			@Override
			public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
				// An empty or null result leaves the container and the current ad as they are.
				if (ads == null || ads.isEmpty()) {
					return;
				}
				// Replaces a previous ad, which is released first.
				if (expressAd != null) {
					expressAd.destroy();
				}
				// Only the first ad is used, which matches the count of one in both slots.
				expressAd = ads.get(0);
				expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
					@Override
					public void onAdClicked(View view, int type) {
					}

					@Override
					public void onAdShow(View view, int type) {
					}

					@Override
					public void onRenderFail(View view, String msg, int code) {
						Log.i(TAG, "express ad render fail " + code + ": " + msg);
					}

					@Override
					public void onRenderSuccess(View view, float width, float height) {
						// Clearing first keeps exactly one ad view in the container when a new ad
						// replaces an old one.
						container.removeAllViews();
						container.addView(view);
						container.setVisibility(View.VISIBLE);
					}

					@Override
					public void onAdDismiss() {
						// Only a container that is showing something is cleared and hidden.
						if (container.getChildCount() > 0) {
							container.removeAllViews();
							container.setVisibility(View.GONE);
						}
					}
				});
				// The view reaches the container only through onRenderSuccess; a failed render is
				// just logged.
				expressAd.render();
			}
		};
	}

	/**
	 * 展示弹窗
	 */
	private void showDialog() {
		// Skipping a dialog that is already showing avoids showing it twice.
		if (lDialog != null && !lDialog.isShowing()) {
			lDialog.show();
		}
	}

	/**
	 * 隐藏弹窗
	 */
	private void hideDialog() {
		// No dismiss once the activity is destroyed, and any exception from dismissing is caught
		// so that it does not escape from the SDK callback.
		try {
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
