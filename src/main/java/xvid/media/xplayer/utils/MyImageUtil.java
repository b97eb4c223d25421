package xvid.media.xplayer.utils;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads video thumbnails on one background thread and sets them on the main thread.
 */
public class MyImageUtil {
	/**
	 * With a single thread, loads run one at a time in request order.
	 */
	private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	/**
	 * Sets the video file's thumbnail on the view, unless the view has since asked for another
	 * path; a file with no frame leaves the view as it is.
	 */
	public void loadImageLocalVideo(final String path, final ImageView image) {
		// The tag holds the latest path asked for by this view. If a recycled view is reassigned
		// before its load ends, the check below drops the stale frame.
		image.setTag(path);
		mExecutor.execute(() -> {
			final Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path,
					MediaStore.Video.Thumbnails.MINI_KIND);
			mHandler.post(() -> {
				if (bitmap != null && path.equals(image.getTag())) {
					image.setImageBitmap(bitmap);
				}
			});
		});
	}
}
