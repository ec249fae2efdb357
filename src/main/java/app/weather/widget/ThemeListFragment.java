/*
 * List fragment for themes. It builds a ThemeAdapter from the loaded themes. On a tap it clears
 * the item's new flag, starts a share intent for the theme's package and runs the action for the
 * fragment's position.
 */
package app.weather.widget;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.theme.R;
import app.theme.fragment.ThemeObj;

public class ThemeListFragment extends BaseListFragment {
	private static final String logTag = ThemeListFragment.class
			.getSimpleName();

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	protected void initAdapter() {
		// No adapter is built while themes is null, and each new adapter resets page to 0.
		if (themes != null) {
			Log.d(logTag, "initAdapter:");
			page = 0;
			adapter = new ThemeAdapter(activity, themes, 3, listener);
		}
	}

	@Override
	public void onThemeClicked(View v, ThemeObj.ThemeData themeData) {
		if (themeData.getNewFlag() == 1) {
			themeData.cancelFlag();
			adapter.notifyDataSetChanged();
		}
		String packageName = themeData.packageName;
		Log.d(logTag, "app_name:" + activity.getString(R.string.app_name));
		Intent intent = ShareIntents.create(packageName,
				activity.getString(R.string.app_name));
		// If the intent cannot be started, a share_failed toast is shown and the position action
		// still runs.
		try {
			startIntent(intent);
		} catch (Exception e) {
			Toast.makeText(activity, R.string.share_failed, Toast.LENGTH_SHORT).show();
		}
		ThemeActionRouter.forPosition(getPosition()).execute();
	}

}
