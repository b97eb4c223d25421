/*
 * Tests the formatting helpers, the thumbnail loader and Track parcelling. addVideo and awaitImage
 * are shared with AdaptersTest: they register video frames with Robolectric's shadow metadata
 * retriever and wait for the loader's main-thread post.
 */
package xvid.media.xplayer.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.Parcel;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import xvid.media.xplayer.app.MyApp;
import xvid.media.xplayer.model.Track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	/** Makes path a 2 s, 320x240 video whose middle frame is returned. */
	public static Bitmap addVideo(String path) {
		// A small filled bitmap lets sameAs compare pixels with what the view receives.
		Bitmap frame = Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888);
		frame.eraseColor(0xFF00FF00);
		ShadowMediaMetadataRetriever.addMetadata(path,
				MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
		ShadowMediaMetadataRetriever.addMetadata(path,
				MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
		ShadowMediaMetadataRetriever.addMetadata(path,
				MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
		// Frame time is in microseconds: 1000000 µs is 1 s, the middle of the 2000 ms duration.
		ShadowMediaMetadataRetriever.addFrame(path, 1000000, frame);
		return frame;
	}

	/** Runs the main looper until the background load has set an image, for up to 5 s. */
	public static Bitmap awaitImage(ImageView image) throws InterruptedException {
		// Idling the main looper runs the runnable the loader posted; if none arrives in 500
		// tries, getDrawable is null and getBitmap throws NullPointerException.
		for (int i = 0; i < 500 && image.getDrawable() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return ((BitmapDrawable) image.getDrawable()).getBitmap();
	}

	@Test
	public void durationsAndDates() {
		// 125/3600 = 0 h, so the mm:ss form is used: 125/60 = 2 and 125%60 = 5.
		assertEquals("02:05", MyUtils.secondsToString(125));
		assertEquals("1:02:03", MyUtils.secondsToString(3723));
		assertEquals("15/11/2023", MyUtils.convertDateToString(1700049600));
	}

	@Test
	public void aViewGetsOnlyAFrameOfTheLastPathItAskedFor() throws Exception {
		MyImageUtil util = MyApp.getInstance().getMyImageUtil();
		ImageView recycled = new ImageView(RuntimeEnvironment.getApplication());
		ImageView known = new ImageView(RuntimeEnvironment.getApplication());
		addVideo("/sdcard/old.mp4");
		Bitmap frame = addVideo("/sdcard/known.mp4");
		util.loadImageLocalVideo("/sdcard/old.mp4", recycled);
		// This second request retags recycled, so the old.mp4 frame fails the tag check;
		// no-frame.mp4 has no registered frame, so its bitmap is null.
		util.loadImageLocalVideo("/sdcard/no-frame.mp4", recycled);
		util.loadImageLocalVideo("/sdcard/known.mp4", known);
		assertTrue(frame.sameAs(awaitImage(known)));
		// The single loader thread runs the three loads in order and posts each result to the main
		// looper in that order, so once known has its image, both posts for recycled have run.
		assertNull(recycled.getDrawable());
	}

	@Test
	public void trackParcelsBack() {
		Track track = new Track();
		track.setId("1");
		track.setTitle("Beach");
		track.setPath("/sdcard/beach.mp4");
		track.setType("media");
		track.setDuration("02:05");
		track.setPublisgedAt("15/11/2023");
		track.setChannelId("7");
		track.setChannelTitle("Movies");
		Parcel parcel = Parcel.obtain();
		track.writeToParcel(parcel, 0);
		// Rewinds before reading; otherwise createFromParcel would start past the written data.
		parcel.setDataPosition(0);
		Track back = Track.CREATOR.createFromParcel(parcel);
		assertEquals("1 Beach /sdcard/beach.mp4 media 02:05 15/11/2023 7 Movies",
				back.getId() + " " + back.getTitle() + " " + back.getPath() + " "
						+ back.getType() + " " + back.getDuration() + " "
						+ back.getPublisgedAt() + " " + back.getChannelId() + " "
						+ back.getChannelTitle());
	}
}
