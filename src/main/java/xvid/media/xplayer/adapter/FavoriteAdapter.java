/*
 * Binds favorite-playlist rows from a cursor and opens MenuActivitymain for the track behind a
 * row's menu button. The constructor picks the row layout and newView inflates it. bindView lets
 * SimpleCursorAdapter fill the mapped columns, then sets the duration, published date and
 * thumbnail itself and tags the menu button with the cursor position. onClick uses that tag to
 * move the adapter's cursor back to the row, turns it into a Track through MySql.initTrack and
 * passes along the playlist name this adapter was built with.
 */
package xvid.media.xplayer.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import xvid.media.xplayer.BaseActivity;
import xvid.media.xplayer.MenuActivitymain;
import xvid.media.xplayer.R;
import xvid.media.xplayer.app.MyApp;
import xvid.media.xplayer.db.MySql;
import xvid.media.xplayer.model.Track;
import xvid.media.xplayer.utils.MyImageUtil;

public class FavoriteAdapter extends SimpleCursorAdapter implements
		View.OnClickListener {
	private Context ctx;
	protected LayoutInflater mInflater;
	private MyImageUtil mMyImageUtil;

	private String mPlaylistName;

	private boolean isGrid;
	/**
	 * Layout that newView inflates; it can differ from the one handed to the superclass.
	 */
	private int row;

	public FavoriteAdapter(FragmentActivity context, int row, Cursor c,
			String[] uiBindFrom, int[] uiBindTo, String playlistName) {
		super(context, row, c, uiBindFrom, uiBindTo, 0);
		this.row = row;
		this.mPlaylistName = playlistName;
		ctx = context;
		mInflater = LayoutInflater.from(context);
		mMyImageUtil = MyApp.getInstance().getMyImageUtil();
		// Any nonzero BaseActivity.sLayout switches to the grid row layout, overriding the layout
		// passed in.
		this.isGrid = BaseActivity.sLayout != 0;
		if (isGrid) {
			this.row = R.layout.row_video_grid;
		}
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return mInflater.inflate(row, null);
	}

	@Override
	public void bindView(View row, Context context, Cursor cursor) {
		super.bindView(row, context, cursor);

		ImageView menuToggleButton = row
				.findViewById(R.id.menuButton);
		TextView time = row.findViewById(R.id.time);
		TextView publishedAt = row
				.findViewById(R.id.titlePublishedAt);

		String trackPath = cursor.getString(cursor.getColumnIndex("stream"));
		String type = cursor.getString(cursor.getColumnIndex("type"));
		String artwork = cursor.getString(cursor.getColumnIndex("artwork"));
		String duration = cursor.getString(cursor
				.getColumnIndex("track_duration"));
		String publisgedAt = cursor.getString(cursor
				.getColumnIndex("publishedAt"));

		// onClick reads this position tag later to find the row's data, since the view itself
		// holds no track.
		menuToggleButton.setTag(cursor.getPosition());
		menuToggleButton.setOnClickListener(this);

		time.setVisibility(View.VISIBLE);
		time.setText(duration);

		ImageView image = row.findViewById(R.id.thumbnail);
		// Clears any image a recycled row still shows from its previous item before loading this
		// row's thumbnail from its stream path.
		image.setImageBitmap(null);
		mMyImageUtil.loadImageLocalVideo(trackPath, image);

		// A layout without a titlePublishedAt view gives null here, so the date is set only where
		// the view exists.
		if (publishedAt != null) {
			publishedAt.setText(publisgedAt);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.menuButton:
			Integer position = (Integer) v.getTag();
			Cursor cursor = getCursor();
			// Moves the adapter's shared cursor to the tagged row so that initTrack reads that
			// row's columns.
			cursor.moveToPosition(position);
			Track track = MySql.initTrack(cursor);
			ctx.startActivity(new Intent(ctx, MenuActivitymain.class)
					.putExtra("EXTRA_TRACK", track)
					.putExtra("EXTRA_IS_FAVORITE", true)
					.putExtra("EXTRA_PLAYLIST_NAME", mPlaylistName));

			break;

		default:
			break;
		}
	}
}
