package xvid.media.xplayer.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyUtils {

	/**
	 * mm:ss, or h:mm:ss from an hour on: 125 gives 02:05, 3723 gives 1:02:03.
	 */
	public static String secondsToString(long seconds) {
		// Hours are not wrapped: 90000 gives 25:00:00.
		long h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
		return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s)
				: String.format(Locale.US, "%02d:%02d", m, s);
	}

	/**
	 * Seconds since the epoch as a dd/MM/yyyy date.
	 */
	public static String convertDateToString(long seconds) {
		// Date takes milliseconds, hence the factor 1000. The default time zone applies;
		// 1700049600 gives 15/11/2023 in UTC.
		return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date(
				seconds * 1000));
	}
}
