/*
 * Binds recently viewed videos from a cursor and opens MenuActivitymain for the track behind a
 * row's menu button. Rows use the passed layout or, when BaseActivity.sLayout is nonzero, the grid
 * row layout, and newView inflates that choice. bindView fills the duration, published date and
 * thumbnail on top of the columns SimpleCursorAdapter maps. The menu button carries the row's
 * cursor position, which onClick uses to reposition the adapter's cursor, build a Track with
 * MySql.initTrack and mark the launch as coming from the last-viewed list rather than favorites.
 */
package xvid.media.xplayer.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public class LastViewAdapter extends SimpleCursorAdapter implements
		View.OnClickListener {
	private Context ctx;
	protected LayoutInflater mInflater;
	private MyImageUtil mMyImageUtil;

	private boolean isGrid;
	/**
	 * Layout that newView inflates; it is set once in the constructor.
	 */
	private int row;

	public LastViewAdapter(FragmentActivity context, int row, Cursor c,
			String[] uiBindFrom, int[] uiBindTo) {
		super(context, row, c, uiBindFrom, uiBindTo, 0);
		this.row = row;
		ctx = context;
		mInflater = LayoutInflater.from(context);
		mMyImageUtil = MyApp.getInstance().getMyImageUtil();
		this.isGrid = BaseActivity.sLayout != 0;
		// Grid mode replaces the layout argument for newView, while the superclass keeps the
		// original one.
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
		// SimpleCursorAdapter first fills the views named in uiBindTo from the uiBindFrom columns;
		// the code below then sets the remaining views.
		super.bindView(row, context, cursor);

		// Read as an ImageButton here, so the menuButton in both row layouts must be an ImageButton.
		ImageButton menuToggleButton = row
				.findViewById(R.id.menuButton);
		TextView publishedAt = row
				.findViewById(R.id.titlePublishedAt);
		TextView time = row.findViewById(R.id.time);

		String publisgedAt = cursor.getString(cursor
				.getColumnIndex("publishedAt"));
		String trackPath = cursor.getString(cursor.getColumnIndex("stream"));
		String type = cursor.getString(cursor.getColumnIndex("type"));
		String artwork = cursor.getString(cursor.getColumnIndex("artwork"));
		String duration = cursor.getString(cursor
				.getColumnIndex("track_duration"));

		boolean isVideo = true;

		// onClick reads this stored position back; a recycled row gets its new position on each
		// bind.
		menuToggleButton.setTag(cursor.getPosition());
		menuToggleButton.setOnClickListener(this);

		if (isVideo) {
			menuToggleButton.setVisibility(View.VISIBLE);
			time.setVisibility(View.VISIBLE);
			time.setText(duration);
		} else {
			menuToggleButton.setVisibility(View.GONE);
			time.setVisibility(View.GONE);
		}

		ImageView image = row.findViewById(R.id.thumbnail);
		// Clears the previous item's thumbnail on a recycled row before loading this row's image
		// from its stream path.
		image.setImageBitmap(null);
		mMyImageUtil.loadImageLocalVideo(trackPath, image);

		// Null when the inflated layout has no titlePublishedAt view, so the date is skipped
		// there.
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
			// Repositions the adapter's cursor so that initTrack builds the Track from the row at
			// the tagged position.
			cursor.moveToPosition(position);
			Track track = MySql.initTrack(cursor);
			// The extras mark this as a non-favorite opened from the last-viewed list;
			// FavoriteAdapter instead sends a playlist name.
			ctx.startActivity(new Intent(ctx, MenuActivitymain.class)
					.putExtra("EXTRA_TRACK", track)
					.putExtra("EXTRA_IS_FAVORITE", false)
					.putExtra("EXTRA_FROM_LAST_VIEW", true));

			break;

		default:
			break;
		}
	}
}
