package xvid.media.xplayer;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's screens; sLayout is the global row layout mode, 0 for list rows and any other
 * value for grid rows.
 */
public class BaseActivity extends FragmentActivity {
	/**
	 * Static and shared by every screen and adapter, so setting it once switches all row layouts.
	 */
	public static int sLayout = 0;
}
