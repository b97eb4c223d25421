/*
 * Runs the app under Robolectric: seeds the media provider with videos, starts MainActivity and
 * checks its list rows, then starts the track menu with a parcelled Track.
 */
package xvid.media.xplayer;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import xvid.media.xplayer.app.MyApp;
import xvid.media.xplayer.model.Track;
import xvid.media.xplayer.stubs.MediaProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Writes one row with MediaStore column names through the resolver; duration is in
	 * milliseconds.
	 */
	private static void insertVideo(String title, long duration) {
		ContentValues v = new ContentValues();
		v.put("title", title);
		v.put("_data", "/sdcard/" + title + ".mp4");
		v.put("duration", duration);
		v.put("date_added", 1700049600L);
		RuntimeEnvironment.getApplication().getContentResolver()
				.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
	}

	private static String text(android.view.View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	@Test
	public void startListsTheDeviceVideosInTitleOrder() {
		// Proves MyApp is the Application Robolectric created and that its onCreate set the
		// instance.
		assertSame(RuntimeEnvironment.getApplication(), MyApp.getInstance());
		// Registers the provider under the media authority so inserts and MainActivity's query
		// reach it; this must come before insertVideo.
		Robolectric.buildContentProvider(MediaProvider.class).create("media");
		insertVideo("Zoo", 3723000);
		insertVideo("Beach", 125000);
		ListView list = Robolectric.setupActivity(MainActivity.class)
				.findViewById(R.id.list);
		// Zoo goes in first, but the title sort lists Beach first. 125000 ms is 125 s, shown as
		// 02:05; 3723000 ms is 3723 s: 3723/3600 = 1 h, 3723/60%60 = 2 min, 3723%60 = 3 s, shown
		// as 1:02:03.
		assertEquals(2, list.getChildCount());
		assertEquals("Beach", text(list.getChildAt(0), R.id.title));
		assertEquals("Duratation: 02:05", text(list.getChildAt(0), R.id.time));
		assertEquals("Zoo", text(list.getChildAt(1), R.id.title));
		assertEquals("Duratation: 1:02:03", text(list.getChildAt(1), R.id.time));
	}

	@Test
	public void menuShowsTheTrackItIsHanded() {
		Track track = new Track();
		track.setTitle("Beach");
		track.setDuration("02:05");
		MenuActivitymain menu = Robolectric.buildActivity(MenuActivitymain.class,
				new Intent().putExtra("EXTRA_TRACK", track)).setup().get();
		assertEquals("Beach", text(menu.getWindow().getDecorView(), R.id.title));
		assertEquals("02:05", text(menu.getWindow().getDecorView(), R.id.time));
	}
}
