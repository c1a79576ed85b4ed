package com.dortanor.advertlib.utils;

import android.content.Context;
import android.view.View;

import com.fun.xm.ad.fsadview.FSSplashAD;

import java.lang.ref.WeakReference;

/**
 * Keeps a Funshion splash ad that zoomed out into a floating window, with its view and the decor
 * view of the splash screen, so the next screen can take it over. Held weakly: the splash
 * activity is finishing.
 */
public class FSSplashZoomOutManager {
	private static FSSplashZoomOutManager instance;

	private WeakReference<FSSplashAD> splashAD;
	private WeakReference<View> splashView;
	private WeakReference<View> decorView;
	// Where the splash view was on screen and its size when it zoomed out: x, y, width, height.
	private final int[] splashRect = new int[4];

	private FSSplashZoomOutManager() {
	}

	public static synchronized FSSplashZoomOutManager getInstance(Context context) {
		if (instance == null) {
			instance = new FSSplashZoomOutManager();
		}
		return instance;
	}

	public void setSplashInfo(FSSplashAD splashAD, View splashView, View decorView) {
		this.splashAD = new WeakReference<>(splashAD);
		this.splashView = new WeakReference<>(splashView);
		this.decorView = new WeakReference<>(decorView);
		if (splashView != null) {
			int[] pos = new int[2];
			splashView.getLocationOnScreen(pos);
			splashRect[0] = pos[0];
			splashRect[1] = pos[1];
			splashRect[2] = splashView.getWidth();
			splashRect[3] = splashView.getHeight();
		}
	}
}
