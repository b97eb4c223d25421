/*
 * Lists the device's videos: queries the media store's external video table sorted by title and
 * hands the cursor to a VideoAdapter, which fills the list view.
 */
package xvid.media.xplayer;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ListView;

import xvid.media.xplayer.adapter.VideoAdapter;

/**
 * Launcher screen: the device's videos from the media store, sorted by title.
 */
public class MainActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// A null projection returns every column; the title sort is why AppTest sees Beach above
		// Zoo.
		Cursor c = getContentResolver().query(
				MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null,
				MediaStore.Video.Media.TITLE);
		((ListView) findViewById(R.id.list)).setAdapter(new VideoAdapter(this,
				R.layout.row_video, c, new String[0], new int[0]));
	}
}
