/*
 * Spinner adapter over a string array that uses one layout for the closed spinner and another for
 * its drop-down list. Both getView and getDropDownView go through getCustomView, which inflates
 * the chosen layout and writes the item's string into its text view.
 */
package xvid.media.xplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import xvid.media.xplayer.R;

public class SpinnerAdapter extends ArrayAdapter<String> {

	public enum PageType {
		FAVORITE, FOLDERS, VIDEOS
	};

	private static int sLayout = R.layout.simple_spinner_item;
	private static int sLayouDropdown = R.layout.simple_spinner_dropdown_item;

	private Context activity;
	private PageType mPageType;
	private LayoutInflater inflater;

	public SpinnerAdapter(Context context, String[] objects, PageType pageType) {
		super(context, sLayout, objects);
		activity = context;
		mPageType = pageType;
		
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return getCustomView(sLayouDropdown, position, convertView, parent);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getCustomView(sLayout, position, convertView, parent);
	}

	/**
	 * Builds a fresh row on each call without reusing convertView, so both layouts need a TextView
	 * with the id text.
	 */
	public View getCustomView(int layout, int position, View convertView,
			ViewGroup parent) {
		View row = inflater.inflate(layout, parent, false);
		TextView text = row.findViewById(R.id.text);
		String item = getItem(position);
		text.setText(item);

		return row;
	}
}
