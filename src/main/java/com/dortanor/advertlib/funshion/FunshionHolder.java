/*
 * Initialises the Funshion SDK once per process. It installs a logging uncaught-exception handler
 * that passes each exception on to the handler it replaced. On Android 9 and later it also gives
 * the WebView data directory a per-process suffix in any process whose name differs from the
 * hard-coded main process name. getProcessName finds the current process name by matching this
 * process's pid.
 */
package com.dortanor.advertlib.funshion;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import com.fun.xm.ad.FSAD;

public class FunshionHolder {

	/**
	 * 初始化funshion
	 *
	 * @param context 全局上下文
	 */
	public static void initFs(Context context) {
		// Returning early once the SDK is initialised means later calls install no second handler
		// and do not set the suffix again.
		if(FSAD.isInitialized()){
			return;
		}
		// Replaces the process-wide default handler, so uncaught exceptions on any thread are logged
		// and then passed on to the previous handler.
		Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandler());
		// Android 9 及以上，非主进程需设置 WebView 数据目录后缀
		if (Build.VERSION.SDK_INT >= 28) {
			String processName = FunshionHolder.getProcessName(context);
			if (!"com.dortanor.littlebearaccount".equals(processName)) {
				// Android allows this only before any WebView is created in the process, so initFs
				// has to run early in a secondary process.
				android.webkit.WebView.setDataDirectorySuffix(processName);
			}
		}
		// Passes the application context rather than the context given to initFs.
		FSAD.init(context.getApplicationContext(), "YOUR_FUNSHION_APP_ID");
	}

	private static class UncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
		/**
		 * This is captured when initFs constructs the handler, before
		 * setDefaultUncaughtExceptionHandler replaces it, so it holds the handler that was in
		 * place before.
		 */
		private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

		@Override
		public void uncaughtException(Thread t, Throwable e) {
			String logTag = "FSAD_ERROR";
			String message = e.getMessage();
			Log.i(logTag, String.valueOf(message));
			e.printStackTrace();
			// Delegating keeps the earlier handler's behaviour. When no earlier handler was set,
			// the exception is only logged.
			if (previous != null) {
				previous.uncaughtException(t, e);
			}
		}
	}

	/**
	 * 获取进程的名字
	 */
	public static String getProcessName(Context context) {
		// Returns null for a null context, or when no running process has this pid.
		if (context == null) return null;
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
			if (processInfo.pid == android.os.Process.myPid()) {
				return processInfo.processName;
			}
		}
		return null;
	}

}
