/*
 * Lists tracks from a cursor in a drag-to-reorder list and keeps a parallel list of their _ID
 * strings in display order. The constructor copies each row's _ID once. drop() lets the superclass
 * reorder its rows, then applies the same move to that list. getView fills each row's title and
 * thumbnail from the cursor row at the requested position, and callers read the current order
 * through getDragModel.
 */
package xvid.media.xplayer.adapter;

import android.content.Context;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedList;

import xvid.media.xplayer.R;
import xvid.media.xplayer.app.MyApp;
import com.mobeta.android.dslv.SimpleDragSortCursorAdapter;
import xvid.media.xplayer.utils.MyImageUtil;

public class DragListAdapter extends SimpleDragSortCursorAdapter {
	private static final String TAG = DragListAdapter.class.getSimpleName();
	protected LayoutInflater mInflater;
	private Context ctx;
	/**
	 * Row _ID values in on-screen order; starts in cursor order and changes only through drop.
	 */
	final LinkedList<String> dragModels = new LinkedList<String>();
	private int mLayoutId;
	private MyImageUtil mMyImageUtil;

	public DragListAdapter(Context context, int layout, Cursor c, String[] cols,
			int[] ids, int flags) {
		super(context, layout, c, cols, ids, flags);

		ctx = context;
		mInflater = LayoutInflater.from(context);
		this.mLayoutId = layout;
		this.mMyImageUtil = MyApp.getInstance().getMyImageUtil();
		// An empty cursor makes moveToFirst return false, leaving the list empty; the cursor must
		// carry an _ID column for getColumnIndex to find.
		if (c.moveToFirst()) {
			do {
				dragModels.add(c.getString(c.getColumnIndex(BaseColumns._ID)));
			} while (c.moveToNext());
		}

	}

	/**
	 * Returns the live list itself, so a caller holding it sees every later drop.
	 */
	public LinkedList<String> getDragModel() {
		return dragModels;
	}

	@Override
	public void drop(int from, int to) {
		super.drop(from, to);
		Log.i("drop old", dragModels.toString());
		// Removing and then inserting puts the item at index to of the final list: with [a, b, c,
		// d], drop(0, 2) removes a, giving [b, c, d], then inserts it at 2, giving [b, c, a, d].
		String dm = dragModels.remove(from);
		dragModels.add(to, dm);
		Log.i("drop new", dragModels.toString());
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {
		ViewHolder viewHolder;
		// Recycled rows keep their holder as the tag, so the two views are looked up only when a
		// row is first inflated.
		if (row == null) {
			row = mInflater.inflate(mLayoutId, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.title = row.findViewById(R.id.title);
			viewHolder.image = row.findViewById(R.id.image);
			row.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) row.getTag();
		}
		Cursor cursor = (Cursor) getItem(position);

		String trackName = "" + cursor.getString(cursor.getColumnIndex("track_name"));
		String mTrackDir = cursor.getString(cursor.getColumnIndex("stream"));

		viewHolder.title.setText(trackName);
		mMyImageUtil.loadImageLocalVideo("" + mTrackDir, viewHolder.image);
		return row;
	}

	private static class ViewHolder {
		private TextView title;
		private ImageView image;
	}

}
