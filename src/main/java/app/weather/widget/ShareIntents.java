/*
 * Builds a chooser that shares a plain-text market link for the given package, titled with
 * appName.
 */
package app.weather.widget;

import android.content.Intent;

public class ShareIntents {

	public static Intent create(String packageName, String appName) {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_TEXT, "market://details?id=" + packageName);
		return Intent.createChooser(send, appName);
	}
}
