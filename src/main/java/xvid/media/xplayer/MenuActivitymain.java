/*
 * Shows the title and duration of the Track parcelled into the launching Intent under EXTRA_TRACK.
 */
package xvid.media.xplayer;

import android.os.Bundle;
import android.widget.TextView;

import xvid.media.xplayer.model.Track;

/**
 * Track menu: shows the track handed in EXTRA_TRACK.
 */
public class MenuActivitymain extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);
		// Without that extra, track is null and the next line throws NullPointerException;
		// duration is shown as the stored string.
		Track track = getIntent().getParcelableExtra("EXTRA_TRACK");
		((TextView) findViewById(R.id.title)).setText(track.getTitle());
		((TextView) findViewById(R.id.time)).setText(track.getDuration());
	}
}
