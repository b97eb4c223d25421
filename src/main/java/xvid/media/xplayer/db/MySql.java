package xvid.media.xplayer.db;

import android.database.Cursor;

import xvid.media.xplayer.model.Track;

/**
 * Reads tracks from the app's playlist and last-view rows.
 */
public class MySql {

	/**
	 * Builds a Track from the cursor's current row.
	 */
	public static Track initTrack(Cursor cursor) {
		// Reads the playlist and last-view column names, not MediaStore's, and leaves channelId
		// and channelTitle null. A missing column gives index -1, which getString rejects.
		Track track = new Track();
		track.setId(cursor.getString(cursor.getColumnIndex("_id")));
		track.setTitle(cursor.getString(cursor.getColumnIndex("track_name")));
		track.setPath(cursor.getString(cursor.getColumnIndex("stream")));
		track.setType(cursor.getString(cursor.getColumnIndex("type")));
		track.setDuration(cursor.getString(cursor
				.getColumnIndex("track_duration")));
		track.setPublisgedAt(cursor.getString(cursor
				.getColumnIndex("publishedAt")));
		return track;
	}
}
