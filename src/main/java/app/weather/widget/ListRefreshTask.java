/*
 * Runnable that ends a list fragment's loading state and, if a pull-to-refresh was showing, stops
 * its spinner and shows a short toast near the top.
 */
package app.weather.widget;

import android.view.Gravity;
import android.widget.Toast;

import app.theme.R;

class ListRefreshTask implements Runnable {
	final BaseListFragment fragment;

	ListRefreshTask(BaseListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.finishLoading();
		if (fragment.refreshLayout.isRefreshing()) {
			fragment.refreshLayout.setRefreshing(false);
			// The toast is skipped when the activity is null or already finishing.
			if (fragment.activity != null && !fragment.activity.isFinishing()) {
				Toast toast = Toast.makeText(fragment.activity,
						fragment.getString(R.string.loading_new_theme_list),
						Toast.LENGTH_SHORT);
				// The toast is placed at the top, offset 250 pixels down.
				toast.setGravity(Gravity.TOP, 0, 250);
				toast.show();
			}
		}
	}
}
