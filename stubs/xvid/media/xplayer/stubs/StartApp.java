package xvid.media.xplayer.stubs;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import xvid.media.xplayer.MainActivity;
import xvid.media.xplayer.MenuActivitymain;
import xvid.media.xplayer.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the app under Robolectric, its host here, on the videos in the
 * file named by -Dvideos, one a line: title, path, duration in ms, date added in seconds since the
 * epoch, folder, tab-separated. Not a test; mvn test leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Robolectric.buildContentProvider(MediaProvider.class).create("media");
		for (String line : Files.readAllLines(Paths.get(System.getProperty("videos")))) {
			String[] f = line.split("\t");
			ContentValues v = new ContentValues();
			v.put("title", f[0]);
			v.put("_data", f[1]);
			v.put("duration", Long.parseLong(f[2]));
			v.put("date_added", Long.parseLong(f[3]));
			v.put("bucket_id", f[4].hashCode());
			v.put("bucket_display_name", f[4]);
			RuntimeEnvironment.getApplication().getContentResolver()
					.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
		}
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		ListView list = main.findViewById(R.id.list);
		for (int i = 0; i < list.getChildCount(); i++) {
			System.out.println(text(list.getChildAt(i), R.id.title) + " | "
					+ text(list.getChildAt(i), R.id.time) + " | "
					+ text(list.getChildAt(i), R.id.titlePublishedAt));
		}
		list.getChildAt(0).findViewById(R.id.menuButton).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		MenuActivitymain menu = Robolectric.buildActivity(MenuActivitymain.class,
				intent).setup().get();
		View screen = menu.findViewById(android.R.id.content);
		System.out.println("Menu: " + text(screen, R.id.title) + " | "
				+ text(screen, R.id.time));
	}

	private static CharSequence text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText();
	}
}
