/*
 * Base ArrayAdapter of Track that gives subclasses the hosting BaseActivity, a layout inflater,
 * the application instance and its shared image loader. Both constructors set the same fields; one
 * starts empty and the other wraps the given list.
 */
package xvid.media.xplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import xvid.media.xplayer.BaseActivity;
import xvid.media.xplayer.app.MyApp;
import xvid.media.xplayer.model.Track;
import xvid.media.xplayer.utils.MyImageUtil;

public class MyBaseAdapter extends ArrayAdapter<Track> {

	protected static final String TAG = MyBaseAdapter.class.getSimpleName();
	protected BaseActivity ctx;
	protected LayoutInflater mInflater;
	protected MyApp app;
	protected MyImageUtil mImageUtil;

	public MyBaseAdapter(Context context) {
		// A layout id of 0 leaves ArrayAdapter with no row layout, so a subclass that shows rows
		// must build its own views.
		super(context, 0);
		// Throws ClassCastException unless the context is a BaseActivity.
		this.ctx = (BaseActivity) context;
		this.mInflater = LayoutInflater.from(context);
		app = MyApp.getInstance();
		mImageUtil = app.getMyImageUtil();
	}

	public MyBaseAdapter(Context context, ArrayList<Track> objects) {
		super(context, 0, objects);
		this.ctx = (BaseActivity) context;
		this.mInflater = LayoutInflater.from(context);
		app = MyApp.getInstance();
		mImageUtil = app.getMyImageUtil();

	}
}
