/*
 * Checks the list adapters against hand-built cursors: which cells each row shows, how grid mode
 * changes rows, what Track and flags a row's menu button puts in the Intent for MenuActivitymain,
 * and drag reordering. Rows are inflated into a FrameLayout owned by a freshly set-up
 * BaseActivity, whose started intents Robolectric records for pressMenu to read.
 */
package xvid.media.xplayer.adapter;

import android.content.Intent;
import android.database.MatrixCursor;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import xvid.media.xplayer.BaseActivity;
import xvid.media.xplayer.MenuActivitymain;
import xvid.media.xplayer.R;
import xvid.media.xplayer.model.Track;
import xvid.media.xplayer.utils.UtilsTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
	/**
	 * JUnit builds a new test instance for each test, so each test gets its own activity and
	 * parent.
	 */
	private final BaseActivity activity = Robolectric.setupActivity(BaseActivity.class);
	private final FrameLayout parent = new FrameLayout(activity);

	/**
	 * sLayout is static and outlives a test; resetting it keeps grid mode from leaking into later
	 * tests.
	 */
	@After
	public void listMode() {
		BaseActivity.sLayout = 0;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Rows shaped like the media store's video table; duration is in ms and date_added in seconds.
	 */
	private static MatrixCursor videos() {
		MatrixCursor c = new MatrixCursor(new String[] { "_id", "title", "_data",
				"duration", "date_added", "bucket_id", "bucket_display_name" });
		c.addRow(new Object[] { 1, "Zoo", "/sdcard/zoo.mp4", 3723000, 1699963200, "3", "Camera" });
		c.addRow(new Object[] { 2, "Beach", "/sdcard/beach.mp4", 125000, 1700049600, "7", "Movies" });
		return c;
	}

	/**
	 * Rows with the column names MySql.initTrack reads; duration and date are already formatted
	 * strings, and artwork is null.
	 */
	private static MatrixCursor tracks() {
		MatrixCursor c = new MatrixCursor(new String[] { "_id", "track_name", "stream",
				"type", "artwork", "track_duration", "publishedAt" });
		c.addRow(new Object[] { 4, "Zoo", "/sdcard/zoo.mp4", "media", null, "1:02:03", "14/11/2023" });
		c.addRow(new Object[] { 9, "Beach", "/sdcard/beach.mp4", "media", null, "02:05", "15/11/2023" });
		return c;
	}

	private static String shownTrack(View row) {
		return text(row, R.id.title) + " " + text(row, R.id.time) + " "
				+ text(row, R.id.titlePublishedAt);
	}

	/** Presses the menu button of the second row and returns the started intent's Track. */
	private Track pressMenu(android.widget.Adapter adapter, Intent[] started) {
		adapter.getView(0, null, parent);
		adapter.getView(1, null, parent).findViewById(R.id.menuButton).performClick();
		// started is an out parameter: the caller gets the Intent through it to check extras,
		// while the Track is returned.
		started[0] = shadowOf(activity).getNextStartedActivity();
		assertEquals(MenuActivitymain.class.getName(), started[0].getComponent().getClassName());
		return started[0].getParcelableExtra("EXTRA_TRACK");
	}

	@Test
	public void videoRowShowsTitleDurationDateAndThumbnail() throws Exception {
		// Registers a frame for row 1's path so the adapter's thumbnail load finds it; awaitImage
		// waits because the load is asynchronous.
		android.graphics.Bitmap frame = UtilsTest.addVideo("/sdcard/beach.mp4");
		View row = new VideoAdapter(activity, R.layout.row_video, videos(),
				new String[0], new int[0]).getView(1, null, parent);
		assertEquals("Beach", text(row, R.id.title));
		// Row 1 is Beach: 125000 ms becomes 02:05, and the date_added seconds go through the
		// dd/MM/yyyy format.
		assertEquals("Duratation: 02:05", text(row, R.id.time));
		assertEquals("Date: 15/11/2023", text(row, R.id.titlePublishedAt));
		assertTrue(frame.sameAs(UtilsTest.awaitImage((ImageView) row
				.findViewById(R.id.thumbnail))));
	}

	@Test
	public void gridModeUsesTheGridRowInEveryAdapter() {
		// Any nonzero value selects the grid row.
		BaseActivity.sLayout = 1;
		View[] rows = {
				new VideoAdapter(activity, R.layout.row_video, videos(), new String[0],
						new int[0]).getView(1, null, parent),
				new FavoriteAdapter(activity, R.layout.row_video, tracks(), new String[0],
						new int[0], "Trip").getView(1, null, parent),
				new LastViewAdapter(activity, R.layout.row_video, tracks(), new String[0],
						new int[0]).getView(1, null, parent) };
		for (View row : rows) {
			// Grid rows have no date cell; replace strips the list prefix, so the time check
			// passes with or without it.
			assertNull(row.findViewById(R.id.titlePublishedAt));
			assertEquals("02:05", text(row, R.id.time).replace("Duratation: ", ""));
		}
	}

	@Test
	public void videoMenuOpensTheRowsTrack() {
		Intent[] started = new Intent[1];
		Track track = pressMenu(new VideoAdapter(activity, R.layout.row_video, videos(),
				new String[0], new int[0]), started);
		// The default is true, so this passes only if the adapter puts false.
		assertFalse(started[0].getBooleanExtra("EXTRA_IS_FAVORITE", true));
		// Id 2 and channel 7/Movies come from _id, bucket_id and bucket_display_name; type media
		// is set although videos() has no type column; duration and date are formatted from ms and
		// seconds.
		assertEquals("2 Beach /sdcard/beach.mp4 media 02:05 15/11/2023 7 Movies",
				track.getId() + " " + track.getTitle() + " " + track.getPath() + " "
						+ track.getType() + " " + track.getDuration() + " "
						+ track.getPublisgedAt() + " " + track.getChannelId() + " "
						+ track.getChannelTitle());
	}

	@Test
	public void playlistRowAndMenu() {
		// Trip is the playlist name the adapter later puts as EXTRA_PLAYLIST_NAME.
		FavoriteAdapter adapter = new FavoriteAdapter(activity, R.layout.row_video, tracks(),
				new String[] { "track_name" }, new int[] { R.id.title }, "Trip");
		assertEquals("Beach 02:05 15/11/2023", shownTrack(adapter.getView(1, null, parent)));
		Intent[] started = new Intent[1];
		Track track = pressMenu(adapter, started);
		// The default is false here, so true means the flag was put as true.
		assertTrue(started[0].getBooleanExtra("EXTRA_IS_FAVORITE", false));
		assertEquals("Trip", started[0].getStringExtra("EXTRA_PLAYLIST_NAME"));
		assertEquals("9 Beach /sdcard/beach.mp4 media 02:05 15/11/2023", track.getId() + " "
				+ track.getTitle() + " " + track.getPath() + " " + track.getType() + " "
				+ track.getDuration() + " " + track.getPublisgedAt());
	}

	@Test
	public void lastViewRowAndMenu() {
		LastViewAdapter adapter = new LastViewAdapter(activity, R.layout.row_video, tracks(),
				new String[] { "track_name" }, new int[] { R.id.title });
		assertEquals("Beach 02:05 15/11/2023", shownTrack(adapter.getView(1, null, parent)));
		Intent[] started = new Intent[1];
		Track track = pressMenu(adapter, started);
		// Opposite defaults on the two flags prove last-view rows put true for last view and false
		// for favorite.
		assertTrue(started[0].getBooleanExtra("EXTRA_FROM_LAST_VIEW", false));
		assertFalse(started[0].getBooleanExtra("EXTRA_IS_FAVORITE", true));
		assertEquals("9 Beach", track.getId() + " " + track.getTitle());
	}

	@Test
	public void searchRowsAndDropDownRows() {
		// A cursor with just _id, title and _data is enough for both the row and the drop-down
		// view.
		MatrixCursor c = new MatrixCursor(new String[] { "_id", "title", "_data" });
		c.addRow(new Object[] { 1, "Zoo", "/sdcard/zoo.mp4" });
		c.addRow(new Object[] { 2, "Beach", "/sdcard/beach.mp4" });
		SearchCursorAdapter adapter = new SearchCursorAdapter(activity, c, new String[0],
				new int[0]);
		assertEquals("Zoo", text(adapter.getView(0, null, parent), R.id.title));
		assertEquals("Beach", text(adapter.getDropDownView(1, null, parent), R.id.title));
	}

	@Test
	public void spinnerShowsItsStrings() {
		SpinnerAdapter adapter = new SpinnerAdapter(activity, new String[] { "Videos",
				"Folders" }, SpinnerAdapter.PageType.VIDEOS);
		assertEquals("Videos", text(adapter.getView(0, null, parent), R.id.text));
		assertEquals("Folders", text(adapter.getDropDownView(1, null, parent), R.id.text));
	}

	@Test
	public void dragDropReordersRowsAndIds() {
		MatrixCursor c = new MatrixCursor(new String[] { "_id", "track_name", "stream" });
		for (int i = 1; i <= 3; i++) {
			c.addRow(new Object[] { i, "t" + i, "/sdcard/" + i + ".mp4" });
		}
		DragListAdapter adapter = new DragListAdapter(activity, R.layout.row_drag, c,
				new String[0], new int[0], 0);
		assertEquals("t1", text(adapter.getView(0, null, parent), R.id.title));
		// Moving position 0 to 2 shifts the rest up: ids 1,2,3 become 2,3,1, and getView follows
		// the new order.
		adapter.drop(0, 2);
		assertEquals(Arrays.asList("2", "3", "1"), adapter.getDragModel());
		assertEquals("t2", text(adapter.getView(0, null, parent), R.id.title));
		assertEquals("t1", text(adapter.getView(2, null, parent), R.id.title));
	}

	@Test
	public void trackListNeedsABaseActivity() {
		ArrayList<Track> tracks = new ArrayList<Track>(Arrays.asList(new Track()));
		// Built from an Activity, the list adapter works; built from the Application, the
		// constructor throws ClassCastException, which the test expects, and fail() runs if it
		// does not.
		assertEquals(1, new MyBaseAdapter(activity, tracks).getCount());
		try {
			new MyBaseAdapter(RuntimeEnvironment.getApplication());
			fail();
		} catch (ClassCastException expected) {
		}
	}
}
