/*
 * Keeps a static reference to the running Application and one MyImageUtil, so every caller shares
 * its single loader thread.
 */
package xvid.media.xplayer.app;

import android.app.Application;

import xvid.media.xplayer.utils.MyImageUtil;

/**
 * The application; holds the shared image loader.
 */
public class MyApp extends Application {
	private static MyApp sInstance;
	private MyImageUtil mMyImageUtil;

	@Override
	public void onCreate() {
		super.onCreate();
		// Until this runs, getInstance returns null.
		sInstance = this;
		mMyImageUtil = new MyImageUtil();
	}

	public static MyApp getInstance() {
		return sInstance;
	}

	public MyImageUtil getMyImageUtil() {
		return mMyImageUtil;
	}
}
