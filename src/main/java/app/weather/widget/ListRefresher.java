/*
 * Redraws the visible rows of a ListActivity's list without reloading adapter data. Any other
 * activity type makes the cast throw ClassCastException.
 */
package app.weather.widget;

import android.app.Activity;
import android.app.ListActivity;

public class ListRefresher {

	public static void refresh(Activity activity) {
		((ListActivity) activity).getListView().invalidateViews();
	}
}
