/*
 * Shows search results from a cursor of video rows, each with a title and a thumbnail loaded from
 * the file path in the MediaStore DATA column. bindView and getDropDownView share one private
 * helper that fills an already inflated row, so list rows and drop-down rows look the same.
 */
package xvid.media.xplayer.adapter;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import xvid.media.xplayer.R;
import xvid.media.xplayer.app.MyApp;
import xvid.media.xplayer.utils.MyImageUtil;

public class SearchCursorAdapter extends SimpleCursorAdapter {

	/**
	 * One row layout serves both the list and the drop-down views.
	 */
	private static int sLayout = R.layout.row_search_video;
	protected Context ctx;
	protected LayoutInflater mInflater;
	private final MyImageUtil mMyImageUtil;

	public SearchCursorAdapter(Context context, Cursor c,
			String[] uiBindFrom, int[] uiBindTo) {
		super(context, sLayout, c, uiBindFrom, uiBindTo, 0);
		ctx = context;
		mInflater = LayoutInflater.from(context);
		mMyImageUtil = MyApp.getInstance().getMyImageUtil();
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return mInflater.inflate(sLayout, null);
	}

	@Override
	public void bindView(View row, Context context, Cursor cursor) {
		super.bindView(row, context, cursor);
		// Runs after superclass binding, so the title and thumbnail set here win over any column
		// mapping to the same views.
		getView(row, cursor);
	}

	private View getView(View row, Cursor cursor) {
		TextView title = row.findViewById(R.id.title);
		ImageView image = row.findViewById(R.id.thumbnail);

		// The cursor must supply a column named title as well as the DATA column.
		String name = cursor.getString(cursor.getColumnIndex("title"));
		String thumbnailUrl = cursor.getString(cursor
				.getColumnIndex(MediaStore.Video.Media.DATA));

		title.setText(name);
		image.setImageBitmap(null);
		mMyImageUtil.loadImageLocalVideo(thumbnailUrl, image);
		return row;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// Inflates a new row on every call instead of reusing convertView; getItem moves the
		// cursor to position and returns it for the helper to read.
		View row = mInflater.inflate(sLayout, parent, false);
		return getView(row, (Cursor) getItem(position));
	}
}
