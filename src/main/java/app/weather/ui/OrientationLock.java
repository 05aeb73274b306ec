/*
 * Holds an activity and a requested orientation, and when its method a runs it applies that
 * orientation through setRequestedOrientation.
 */
package app.weather.ui;

import android.app.Activity;

public final class OrientationLock implements K.E{
	public final Activity activity;
	public final int orientation;

	public OrientationLock(Activity activity, int orientation) {
		super();
		this.activity = activity;
		this.orientation = orientation;
	}

	@Override
	public final void a(){
		Activity activity = this.activity;
		// A null activity makes the call do nothing.
		if (activity != null) {
			activity.setRequestedOrientation(this.orientation);
		}
	}
}
