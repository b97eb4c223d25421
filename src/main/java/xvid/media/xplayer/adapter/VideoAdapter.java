/*
 * Binds device videos from a MediaStore cursor into list or grid rows and opens MenuActivitymain
 * for the video behind a row's menu button. bindView sets the title, duration, date added and
 * thumbnail from MediaStore columns and tags the menu button with the cursor position. onClick
 * reads that tag, moves the adapter's cursor there and assembles a Track field by field from the
 * same row. The cursor's projection must include the id, title, data, duration, date-added and
 * bucket columns these methods read.
 */
package xvid.media.xplayer.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;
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
import xvid.media.xplayer.model.Track;
import xvid.media.xplayer.utils.MyImageUtil;
import xvid.media.xplayer.utils.MyUtils;

public class VideoAdapter extends SimpleCursorAdapter implements
		View.OnClickListener {
	private FragmentActivity ctx;
	protected LayoutInflater mInflater;
	private MyImageUtil mMyImageUtil;
	/* for grid */
	private boolean isGrid;
	/**
	 * Layout that newView inflates; it is the grid layout whenever BaseActivity.sLayout is
	 * nonzero.
	 */
	private int row;

	public VideoAdapter(FragmentActivity context, int row, Cursor c,
			String[] uiBindFrom, int[] uiBindTo) {
		super(context, row, c, uiBindFrom, uiBindTo, 0);
		this.row = row;
		this.isGrid = BaseActivity.sLayout != 0;
		if (isGrid) {
			this.row = R.layout.row_video_grid;
		}

		ctx = context;
		mInflater = LayoutInflater.from(context);
		mMyImageUtil = MyApp.getInstance().getMyImageUtil();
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
		TextView title = row.findViewById(R.id.title);
		TextView publishedAt = row
				.findViewById(R.id.titlePublishedAt);
		TextView timeText = row.findViewById(R.id.time);

		String trackName = cursor.getString(cursor
				.getColumnIndex(MediaStore.Video.Media.TITLE));
		String trackPath = cursor.getString(cursor
				.getColumnIndex(MediaStore.Video.Media.DATA));
		// MediaStore stores duration in milliseconds, hence the division by 1000 before
		// formatting: 125000 becomes 125 seconds.
		Long duration = cursor.getLong(cursor
				.getColumnIndex(MediaStore.Video.Media.DURATION));
		// The raw DATE_ADDED value is passed unchanged to convertDateToString.
		long date = cursor.getLong(cursor
				.getColumnIndex(MediaStore.Video.Media.DATE_ADDED));

		title.setText(trackName);
		menuToggleButton.setTag(cursor.getPosition());
		menuToggleButton.setOnClickListener(this);
		timeText.setText("Duratation: "+MyUtils.secondsToString(duration / 1000));
		// Null when the inflated layout lacks titlePublishedAt, so the date is shown only in
		// layouts that have it.
		if (publishedAt != null) {
			publishedAt.setText("Date: "+MyUtils.convertDateToString(date));
		}

		ImageView image = row.findViewById(R.id.thumbnail);
		// The thumbnail is loaded from the video's file path in the DATA column.
		mMyImageUtil.loadImageLocalVideo(trackPath, image);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.menuButton:
			Integer position = (Integer) v.getTag();
			Cursor cursor = getCursor();
			// Repositions the adapter's shared cursor so that the reads below come from the tapped
			// row.
			cursor.moveToPosition(position);
			String id = cursor.getString(cursor.getColumnIndex(MediaColumns._ID));
			String trackName = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE));
			String trackPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
			// Every Track built here gets the type media, which does not come from any cursor
			// column.
			String type = "media";
			long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
			long date = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED));
			// The bucket id and display name fill the Track's channel fields.
			String catId = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID));
			String catTitle= cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
			
			Track track = new Track();
			track.setId(id);
			track.setChannelTitle(catTitle);
			track.setChannelId(catId);
			// Duration and date are stored as formatted strings using the same conversions as
			// bindView, so the menu receives the values the row displayed.
			track.setDuration(MyUtils.secondsToString(duration / 1000));
			track.setPath(trackPath);
			track.setType(type);
			track.setPublisgedAt(MyUtils.convertDateToString(date));
			track.setTitle(trackName);
			
			// EXTRA_IS_FAVORITE false tells the menu this video was not opened from a favorites
			// playlist.
			ctx.startActivity(new Intent(ctx, MenuActivitymain.class)
					.putExtra("EXTRA_TRACK", track)
					.putExtra("EXTRA_IS_FAVORITE", false));
			break;

		default:
			break;
		}
	}
}
