/*
 * Shows one of two dialogs, chosen by the "prompt_saved" preference. Until that flag is set, a
 * custom dialog with settings, uninstall, close and ok buttons appears, and each button gets its
 * own listener holding this activity. Once the flag is set, a plain alert with a single button
 * appears instead. saveState, openSettings and uninstall are the actions those listeners call back
 * into.
 */
package app.theme.two.hearts.together.bicycleandweekend;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.theme.R;
import app.weather.widget.AlertDismissListener;
import app.weather.widget.DialogCloseListener;
import app.weather.widget.DialogHolder;
import app.weather.widget.DismissAndFinishListener;
import app.weather.widget.SettingsClickListener;
import app.weather.widget.UninstallClickListener;

public class PromptActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("prompt_saved", false)) {
			DialogHolder dialog = new DialogHolder(this);
			dialog.findViewById(R.id.prompt_settings).setOnClickListener(new SettingsClickListener(this));
			dialog.findViewById(R.id.prompt_uninstall).setOnClickListener(new UninstallClickListener(this));
			dialog.findViewById(R.id.prompt_close).setOnClickListener(new DialogCloseListener(this, dialog));
			dialog.findViewById(R.id.prompt_ok).setOnClickListener(new DismissAndFinishListener(this, dialog));
			dialog.show();
		} else {
			AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.prompt_title)
					.setPositiveButton(R.string.prompt_ok, null).create();
			dialog.show();
			// The positive button is created with a null listener and replaced only after show(),
			// because getButton returns the button only once the dialog is shown. Replacing it
			// also bypasses the alert's automatic dismiss, so AlertDismissListener alone decides
			// what a click does.
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new AlertDismissListener(this, dialog));
		}
	}

	public void saveState() {
		// apply() writes asynchronously, but the in-memory value changes at once, so the next
		// onCreate in this process already takes the alert branch.
		PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("prompt_saved", true).apply();
	}

	public void openSettings() {
		startActivity(new Intent(this, WidgetConfigActivity.class));
	}

	public void uninstall(String key) {
		// ACTION_DELETE with a "package:" URI asks the system to uninstall the package named by
		// key. The test passes this app's own package name.
		startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + key)));
	}
}
